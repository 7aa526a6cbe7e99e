// Stand-in for the transport runtime's transport context: the backend its events go to.
package r2;

public final class i_2 {
    public final String a;

    public i_2(String a) {
        this.a = a;
    }
}
