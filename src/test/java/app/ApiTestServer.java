package app;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The API stand-in (stubs/server) for the tests: started once in-process on a free local port,
 * before AppApi fixes its base URL; each test loads the records it needs.
 */
public final class ApiTestServer {

    private static ApiServer server;

    public static synchronized ApiServer start() throws IOException {
        if (server == null) {
            server = new ApiServer(new JsonObject());
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.start(0) + "/");
        }
        return server;
    }

    /** Starts the server if needed and replaces its records with the given JSON. */
    public static ApiServer load(String records) throws IOException {
        start().load(JsonParser.parseString(records).getAsJsonObject());
        return server;
    }

    /** Runs the main looper until the condition holds (answers come back on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The records of one kind that have the given field values ("field", "value", ...). */
    public static int count(String kind, String... fieldValues) {
        return server.filter(kind, record -> {
            for (int i = 0; i < fieldValues.length; i += 2) {
                if (!record.has(fieldValues[i]) || !record.get(fieldValues[i]).getAsString().equals(fieldValues[i + 1])) {
                    return false;
                }
            }
            return true;
        }).size();
    }
}
