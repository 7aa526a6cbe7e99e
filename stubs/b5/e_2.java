// Stand-in for the JSON encoder's configuration, in the order that f_2 takes it.
package b5;

import java.util.Map;

public final class e_2 {
    public final Map<Class<?>, z4.b_2> a;
    public final z4.b_2 b;
    public final boolean c;
    public final String d;

    /**
     * @param a encoders by class; b the encoder for any other class; c whether null fields are left
     * out; d the indent, empty for compact JSON.
     */
    public e_2(Map<Class<?>, z4.b_2> a, z4.b_2 b, boolean c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
