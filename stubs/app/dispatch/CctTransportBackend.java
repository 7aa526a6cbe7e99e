// Stand-in for the transport runtime's collector backend: its JSON encoder for a batch, its read timeout,
// and the request and response of one upload.
package app.dispatch;

import com.google.firebase.encoders.EncodingException;

import encoders.DataEncoder;
import encoders.JsonDataEncoder;
import encoders.JsonEncoderConfig;
import encoders.ObjectEncoder;

import java.net.URL;
import java.util.Map;

import transport.BatchedLogRequest;

public final class CctTransportBackend {
    public final DataEncoder dataEncoder;
    public final int readTimeout;

    public CctTransportBackend(int readTimeout) {
        ObjectEncoder noEncoder = (value, context) -> {
            throw new EncodingException("No encoder for " + value.getClass().getName());
        };
        // This stub writes the batch's list under logRequest as plain JSON values; the transport
        // runtime encodes each LogRequest through its generated encoders.
        ObjectEncoder batchEncoder = (batch, context) -> context.add("logRequest", ((BatchedLogRequest) batch).logRequests);
        this.dataEncoder = new JsonDataEncoder(new JsonEncoderConfig(Map.of(BatchedLogRequest.class, batchEncoder), noEncoder, true, ""));
        this.readTimeout = readTimeout;
    }

    public static final class HttpRequest {
        public final URL url;
        public final BatchedLogRequest requestBody;
        public final String apiKey;

        public HttpRequest(URL url, BatchedLogRequest requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
