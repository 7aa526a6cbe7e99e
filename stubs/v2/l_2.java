// Stand-in for the transport runtime's work initializer: the store it reads and the scheduler it feeds.
package v2;

public final class l_2 {
    public final w2.c_2 b;
    public final a_2 c;

    public l_2(w2.c_2 b, a_2 c) {
        this.b = b;
        this.c = c;
    }
}
