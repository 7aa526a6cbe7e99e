// Stand-in for AndroidX's activity-result callback.
package e;

public interface b_2 {
    void a(Object result);
}
