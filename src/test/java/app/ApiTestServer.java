package app;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The app's server for the tests, on a free local port: keeps each request ("POST /path query body")
 * and answers in the ResultVO envelope; the offer count is the number of offers the test records for
 * the house. Started once, before AppApi fixes its base URL.
 */
public final class ApiTestServer {

    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public static final Map<String, Integer> offers = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + path + " " + URLDecoder.decode(query == null ? "" : query, "UTF-8")
                    + " " + URLDecoder.decode(body, "UTF-8"));
            String data = "null";
            if (path.equals("/house/offer/count")) {
                data = "{\"count\":" + offers.getOrDefault(query.substring(query.indexOf('=') + 1), 0) + "}";
            }
            byte[] out = ("{\"statusCode\":200,\"message\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Runs the main looper until the condition holds (answers come back on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Whether a request holding the given text has come in. */
    public static boolean received(String text) {
        synchronized (requests) {
            for (String request : requests) {
                if (request.contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
