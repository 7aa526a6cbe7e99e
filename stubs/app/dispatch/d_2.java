// Stand-in for the transport runtime's collector backend: its JSON encoder for a batch, its read timeout,
// and the request and response of one upload.
package app.dispatch;

import java.net.URL;
import com.google.firebase.encoders.EncodingException;

import java.util.Map;

public final class d_2 {
    public final z4.a_2 a;
    public final int g_3;

    public d_2(int g_3) {
        z4.b_2 noEncoder = (value, context) -> {
            throw new EncodingException("No encoder for " + value.getClass().getName());
        };
        z4.b_2 batchEncoder = (batch, context) -> context.a("logRequest", ((q2.o_2) batch).a);
        this.a = new b5.d_2(new b5.e_2(Map.of(q2.o_2.class, batchEncoder), noEncoder, true, ""));
        this.g_3 = g_3;
    }

    public static final class a_2 {
        public final URL a;
        public final q2.o_2 b;
        public final String c;

        public a_2(URL a, q2.o_2 b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int a, URL b, long c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
