// Stand-in for the transport runtime's batched log request: the log requests that one upload carries.
package q2;

import java.util.List;

public final class o_2 {
    public final List<?> a;

    public o_2(List<?> a) {
        this.a = a;
    }
}
