// Stand-in for the encoders library's JSON data encoder: it holds its configuration.
package b5;

public final class d_2 implements z4.a_2 {
    public final e_2 a;

    public d_2(e_2 a) {
        this.a = a;
    }
}
