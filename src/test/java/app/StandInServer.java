package app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.network.api.AppApi;
import server.ApiServer;

/**
 * The API stand-in for tests: started once in-process on a free port, with the app pointed at
 * it; each test loads its own records.
 */
public final class StandInServer {

    private static ApiServer server;

    private StandInServer() {
    }

    /** Loads records given as JSON text and returns the server. */
    public static ApiServer load(String json) throws Exception {
        JsonObject records = JsonParser.parseString(json).getAsJsonObject();
        if (server == null) {
            server = new ApiServer(records);
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.start(0) + "/");
            // AppApi keeps the base URL it was first created with; an earlier test may have made it
            Field instance = AppApi.SingleInstanceHolder.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, new AppApi());
        } else {
            server.load(records);
        }
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
