// Stand-in for the transport runtime's collector backend: its JSON encoder for a batch, its read timeout,
// and the request and response of one upload.
package app.dispatch;

import encoders.DataEncoder;
import encoders.JsonDataEncoder;
import encoders.JsonEncoderConfig;
import encoders.ObjectEncoder;

import java.net.URL;
import com.google.firebase.encoders.EncodingException;

import java.util.Map;

import transport.BatchedLogRequest;

public final class d_2 {
    public final DataEncoder a;
    public final int g_3;

    public d_2(int g_3) {
        ObjectEncoder noEncoder = (value, context) -> {
            throw new EncodingException("No encoder for " + value.getClass().getName());
        };
        ObjectEncoder batchEncoder = (batch, context) -> context.add("logRequest", ((BatchedLogRequest) batch).logRequests);
        this.a = new JsonDataEncoder(new JsonEncoderConfig(Map.of(BatchedLogRequest.class, batchEncoder), noEncoder, true, ""));
        this.g_3 = g_3;
    }

    public static final class a_2 {
        public final URL a;
        public final BatchedLogRequest b;
        public final String c;

        public a_2(URL a, BatchedLogRequest b, String c) {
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
