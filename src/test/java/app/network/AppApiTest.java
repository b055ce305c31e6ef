/*
 * Tests AppApi's request headers, result handling and error mapping against a local JDK HttpServer
 * whose contexts return fixed JSON bodies or HTTP statuses. startServer first starts the shared
 * ApiTestServer and the AppApi singleton, then points the "api.base.url" system property at this
 * test's own server. stopServer puts the earlier URL back. The call helper builds a fresh AppApi,
 * runs one request through networkTransformer and pumps the main looper until a value or an error
 * arrives. The error helper then pulls out the ApiException. The server handlers record every
 * request header into a shared map for the header assertions.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.galveren.basic_lib.model.ResultVO;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.ApiTestServer;
import app.AppContext;
import app.network.api.AppApi;
import app.network.error.ExceptionHandler.ApiException;
import app.network.error.ExceptionHandler.ErrorCode;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import retrofit2.http.GET;
import retrofit2.http.Path;

@RunWith(RobolectricTestRunner.class)
public class AppApiTest {

    interface TestService {
        @GET("reply/{name}")
        Observable<ResultVO<String>> reply(@Path("name") String name);
    }

    private HttpServer server;
    /**
     * The server handlers run on HttpServer's threads while the test reads from its own thread,
     * hence a concurrent map. Keys are lowercased for lookup, and only a header's first value is
     * kept. A later request overwrites an earlier one's entries.
     */
    private final Map<String, String> headers = new ConcurrentHashMap<>();
    private SharedPreferences preferences;

    /**
     * Holds the URL that ApiTestServer set, so stopServer can restore it for the tests that
     * follow.
     */
    private String sharedUrl;

    @Before
    public void startServer() throws Exception {
        // the app's singleton keeps the shared test server; this test's own AppApi instances use its server
        ApiTestServer.start();
        AppApi.getInstance();
        sharedUrl = System.getProperty("api.base.url");
        // Port 0 lets the OS pick a free port, which is read back from getAddress once the server
        // is bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/api/reply/ok", 200, "{\"statusCode\":200,\"message\":\"成功\",\"data\":\"house\"}");
        reply("/api/reply/refused", 200, "{\"statusCode\":410099,\"message\":\"房源已下架\"}");
        reply("/api/reply/ignored", 200, "{\"statusCode\":410026,\"message\":\"已关注\"}");
        reply("/api/reply/expired", 200, "{\"statusCode\":401,\"message\":\"请重新登录\"}");
        // The empty body makes reply send length -1, so the 404 goes out with no body at all.
        reply("/api/reply/missing", 404, "");
        // statusCode holds a string where a number is expected, which is meant to make response
        // parsing fail.
        reply("/api/reply/broken", 200, "{\"statusCode\":\"ok\"}");
        server.start();
        // This is set only after start, so the real bound port is known. AppApi objects created
        // from here on take this URL, while the singleton keeps the shared one.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        preferences = AppContext.getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.setProperty("api.base.url", sharedUrl);
    }

    private void reply(String path, int status, String body) {
        server.createContext(path, exchange -> {
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For sendResponseHeaders, -1 means no response body, while 0 would switch to chunked
            // encoding. So empty bodies must map to -1.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private TestObserver<ResultVO<String>> call(String name) throws InterruptedException {
        AppApi api = new AppApi();
        TestObserver<ResultVO<String>> observer = api.createService(TestService.class).reply(name)
                .compose(api.<ResultVO<String>>networkTransformer())
                .test();
        // results are delivered on the main thread
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            // Each round waits up to 10 ms and then runs queued main-looper work. After 500 rounds
            // (about 5 s) the observer is returned as it is, so a timeout shows up as a failed
            // assertion rather than a hang.
            observer.await(10, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    /**
     * This expects at least one error and no values. If the first error is not an ApiException,
     * the cast throws ClassCastException.
     */
    private ApiException error(TestObserver<?> observer) {
        observer.assertNoValues();
        return (ApiException) observer.errors().get(0);
    }

    @Test
    public void okResultReachesTheBaseUrlWithTheAppHeaders() throws Exception {
        // commit writes synchronously, so the token is stored before AppApi builds the request
        // headers.
        preferences.edit().putString("token", "t-123").commit();

        TestObserver<ResultVO<String>> observer = call("ok");

        observer.assertNoErrors();
        assertEquals("house", observer.values().get(0).getData());
        assertEquals("t-123", headers.get("token"));
        assertEquals("1", headers.get("miniappcode"));
        assertEquals("app-android", headers.get("terminal"));
    }

    @Test
    public void serverStatusesBecomeServerErrorsUnlessIgnored() throws Exception {
        ApiException refused = error(call("refused"));
        assertEquals(Integer.valueOf(410099), refused.code);
        assertEquals("房源已下架", refused.message);
        // A refused status both fails the stream and shows the server's message as a toast.
        assertEquals("房源已下架", ShadowToast.getTextOfLatestToast());

        // Status 410026 is not turned into an error: the result passes through as a normal value
        // that still carries its status code.
        assertEquals(Integer.valueOf(410026), call("ignored").values().get(0).getStatusCode());

        // The login flag is set first so that the 401 reply can be seen to clear it. The default
        // of true in the check below passes only if false was actually written.
        preferences.edit().putBoolean("login", true).commit();
        assertEquals(Integer.valueOf(401), error(call("expired")).code);
        assertFalse(preferences.getBoolean("login", true));
    }

    @Test
    public void requestsGoToTheBaseUrlRatherThanTheFallback() {
        // Port 1 is never contacted. Only the base URL that createRetrofit picks between the two
        // overrides is checked.
        BaseApi api = new BaseApi() {
            @Override public String getBaseUrl() { return "http://127.0.0.1:1/base/"; }
            @Override public String getFallbackUrl() { return "http://127.0.0.1:1/fallback/"; }
        };
        assertEquals("http://127.0.0.1:1/base/", api.createRetrofit(TestService.class).baseUrl().toString());
    }

    @Test
    public void transportErrorsBecomeApiExceptions() throws Exception {
        ApiException http = error(call("missing"));
        assertEquals(Integer.valueOf(ErrorCode.HTTP_ERROR), http.code);
        assertEquals("服务不存在", http.message);

        ApiException parse = error(call("broken"));
        assertEquals(Integer.valueOf(ErrorCode.PARSE_ERROR), parse.code);
        assertEquals("解析错误", parse.message);

        int closedPort;
        // The socket is opened on a free port and closed again at once, leaving a port where a
        // connection is expected to be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Only the AppApi created inside call sees this URL. stopServer restores the shared URL
        // afterwards.
        System.setProperty("api.base.url", "http://127.0.0.1:" + closedPort + "/api/");
        ApiException refused = error(call("ok"));
        assertEquals(Integer.valueOf(ErrorCode.NETWORK_ERROR), refused.code);
        assertTrue(refused.message.contains("连接失败"));
    }
}
