/*
 * Stands in for the API server's statistics endpoints (StatService): each report is kept in
 * the stats records with its kind, so a run or a test can read what the app reported.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StatEndpoints {

    private StatEndpoints() {
    }

    static void register(ApiServer server) {
        for (String kind : new String[]{"agent", "house", "vr", "click", "browse"}) {
            server.on("POST", "stat/" + kind, r -> {
                for (JsonElement item : r.body().isJsonArray() ? r.body().getAsJsonArray() : single(r.body())) {
                    JsonObject stat = item.getAsJsonObject().deepCopy();
                    stat.addProperty("kind", kind);
                    server.list("stats").add(stat);
                }
                return null;
            });
        }
    }

    private static Iterable<JsonElement> single(JsonElement element) {
        return java.util.Collections.singletonList(element);
    }
}
