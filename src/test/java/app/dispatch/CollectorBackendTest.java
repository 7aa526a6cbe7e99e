/*
 * Sends uploads through a TaskDispatcher that wraps a CctTransportBackend to a local HttpServer,
 * then checks the HttpResponse it returns. The server's one handler ungzips each request body and
 * stores it, along with the X-Goog-Api-Key header, in volatile fields, because the handler runs on
 * the server's own threads; the request path chooses the reply. JUnit builds a new instance for
 * each test, so each test gets a new server with null fields, and stop() shuts that server down
 * afterwards.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import transport.BatchedLogRequest;

@RunWith(RobolectricTestRunner.class)
public class CollectorBackendTest {
    private final HttpServer server;
    private volatile String body;
    private volatile String apiKey;

    public CollectorBackendTest() throws IOException {
        // Port 0 lets the system pick a free port, which send reads back through getAddress(); a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, so this one handler serves /gzip, /plain, /moved,
        // /missing and any other path.
        server.createContext("/", exchange -> {
            // The body is read as gzip, so the assertions on body also check that the backend
            // compresses its uploads.
            body = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
            // getFirst gives null when the header is absent, and the null-key checks rely on that.
            apiKey = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            String path = exchange.getRequestURI().getPath();
            byte[] reply;
            // /gzip replies with a gzip-encoded body that carries an unknown field, which checks
            // that the client inflates the response and ignores extra fields.
            if (path.equals("/gzip")) {
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Closing the GZIP stream writes its trailer before toByteArray runs; without the
                // close, the reply would be cut short.
                try (OutputStream gzip = new GZIPOutputStream(bytes)) {
                    gzip.write("{\"other\":[1],\"nextRequestWaitMillis\":1234}".getBytes(StandardCharsets.UTF_8));
                }
                reply = bytes.toByteArray();
            } else {
                // Every other path gets a plain body in which the wait is a JSON string rather
                // than a number, so the client must accept both forms.
                reply = "{\"nextRequestWaitMillis\":\"42\"}".getBytes(StandardCharsets.UTF_8);
            }
            if (path.equals("/moved")) {
                exchange.getResponseHeaders().add("Location", "http://127.0.0.1/elsewhere");
            }
            // /moved gives 302, /missing gives 404 and every other path gives 200; the body is
            // sent in every case, so the 302 and 404 checks show the client leaves it unread.
            int code = path.equals("/moved") ? 302 : path.equals("/missing") ? 404 : 200;
            // A length above zero fixes Content-Length to the exact byte count of the reply.
            exchange.sendResponseHeaders(code, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private CctTransportBackend.HttpResponse send(String path, List<?> logRequests, String key) throws IOException {
        return send(server.getAddress().getPort(), path, logRequests, key);
    }

    private static CctTransportBackend.HttpResponse send(int port, String path, List<?> logRequests, String key) throws IOException {
        URL url = new URL("http://127.0.0.1:" + port + path);
        // Passes 10000 as readTimeout; the TaskDispatcher's apply performs the upload and returns
        // the response.
        return (CctTransportBackend.HttpResponse) new TaskDispatcher(new CctTransportBackend(10000)).apply(new CctTransportBackend.HttpRequest(url, new BatchedLogRequest(logRequests), key));
    }

    @Test
    public void batchGoesOutAsGzipJsonAndTheWaitComesBack() throws IOException {
        // The batch mixes a map with a list, to check that both come out, in order, as JSON values
        // inside logRequest.
        CctTransportBackend.HttpResponse response = send("/gzip", List.of(Map.of("source", "app"), List.of(1, true)), "key-1");
        assertEquals(200, response.code);
        assertEquals(1234L, response.nextRequestMillis);
        assertEquals("{\"logRequest\":[{\"source\":\"app\"},[1,true]]}", body);
        assertEquals("key-1", apiKey);

        // A null key must send no header at all, so apiKey reads back as null.
        response = send("/plain", List.of("only"), null);
        assertEquals(200, response.code);
        assertEquals(42L, response.nextRequestMillis);
        assertNull(apiKey);
    }

    @Test
    public void redirectsAndOtherCodesComeBackUnread() throws IOException {
        CctTransportBackend.HttpResponse moved = send("/moved", List.of(), null);
        assertEquals(302, moved.code);
        assertEquals(new URL("http://127.0.0.1/elsewhere"), moved.redirectUrl);
        // The 302 reply still carries a wait of 42, so 0 here shows that the body was never
        // parsed.
        assertEquals(0L, moved.nextRequestMillis);
        CctTransportBackend.HttpResponse missing = send("/missing", List.of(), null);
        assertEquals(404, missing.code);
        assertNull(missing.redirectUrl);
    }

    @Test
    public void noConnectionGives500AndAnUnencodableBatchGives400() throws IOException {
        int closedPort;
        // Binding port 0 and closing the socket at once gives a loopback port with nothing
        // listening on it, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(500, send(closedPort, "/", List.of(), null).code);
        // new Object() matches no encoder, so encoding fails before any connection opens; body
        // staying null shows the server never received a request.
        assertEquals(400, send("/plain", List.of(new Object()), null).code);
        assertNull(body);
    }
}
