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
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            body = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
            apiKey = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            String path = exchange.getRequestURI().getPath();
            byte[] reply;
            if (path.equals("/gzip")) {
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (OutputStream gzip = new GZIPOutputStream(bytes)) {
                    gzip.write("{\"other\":[1],\"nextRequestWaitMillis\":1234}".getBytes(StandardCharsets.UTF_8));
                }
                reply = bytes.toByteArray();
            } else {
                reply = "{\"nextRequestWaitMillis\":\"42\"}".getBytes(StandardCharsets.UTF_8);
            }
            if (path.equals("/moved")) {
                exchange.getResponseHeaders().add("Location", "http://127.0.0.1/elsewhere");
            }
            int code = path.equals("/moved") ? 302 : path.equals("/missing") ? 404 : 200;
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

    private d_2.b_2 send(String path, List<?> logRequests, String key) throws IOException {
        return send(server.getAddress().getPort(), path, logRequests, key);
    }

    private static d_2.b_2 send(int port, String path, List<?> logRequests, String key) throws IOException {
        URL url = new URL("http://127.0.0.1:" + port + path);
        return (d_2.b_2) new TaskDispatcher(new d_2(10000)).apply(new d_2.a_2(url, new BatchedLogRequest(logRequests), key));
    }

    @Test
    public void batchGoesOutAsGzipJsonAndTheWaitComesBack() throws IOException {
        d_2.b_2 response = send("/gzip", List.of(Map.of("source", "app"), List.of(1, true)), "key-1");
        assertEquals(200, response.a);
        assertEquals(1234L, response.c);
        assertEquals("{\"logRequest\":[{\"source\":\"app\"},[1,true]]}", body);
        assertEquals("key-1", apiKey);

        response = send("/plain", List.of("only"), null);
        assertEquals(200, response.a);
        assertEquals(42L, response.c);
        assertNull(apiKey);
    }

    @Test
    public void redirectsAndOtherCodesComeBackUnread() throws IOException {
        d_2.b_2 moved = send("/moved", List.of(), null);
        assertEquals(302, moved.a);
        assertEquals(new URL("http://127.0.0.1/elsewhere"), moved.b);
        assertEquals(0L, moved.c);
        d_2.b_2 missing = send("/missing", List.of(), null);
        assertEquals(404, missing.a);
        assertNull(missing.b);
    }

    @Test
    public void noConnectionGives500AndAnUnencodableBatchGives400() throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(500, send(closedPort, "/", List.of(), null).a);
        assertEquals(400, send("/plain", List.of(new Object()), null).a);
        assertNull(body);
    }
}
