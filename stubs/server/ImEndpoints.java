/*
 * Stands in for the API server's chat-side endpoints (StatService's im/* reports, HouseBidService):
 * reports are kept in the busyReports, conversations and agentAsks records; a house's offer count
 * is the number of its offers records.
 */
package server;

import com.google.gson.JsonObject;

/**
 * Registers handlers that append im reports to the server's record lists, skipping a conversation
 * equal to one already kept, and that count a house's offers, its distinct users and its highest
 * price.
 */
final class ImEndpoints {

    private ImEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("POST", "im/agent/busy", r -> keep(server, "busyReports", r.body().getAsJsonObject().deepCopy()));
        server.on("POST", "im/conversation", r -> {
            JsonObject conversation = r.body().getAsJsonObject();
            boolean known = !server.filter("conversations", c -> c.equals(conversation)).isEmpty();
            return known ? null : keep(server, "conversations", conversation.deepCopy());
        });
        server.on("POST", "im/agent/ask", r -> {
            JsonObject ask = new JsonObject();
            ask.addProperty("type", r.param("type"));
            ask.add("card", r.body().deepCopy());
            return keep(server, "agentAsks", ask);
        });
        server.on("GET", "house/offer/count", r -> {
            JsonObject count = new JsonObject();
            java.util.List<JsonObject> offers = server.filter("offers", o -> NewHouseEndpoints.text(o, "houseCode").equals(r.param("houseCode")));
            count.addProperty("count", offers.size());
            count.addProperty("totalNum", offers.stream().map(o -> NewHouseEndpoints.text(o, "userId")).distinct().count());
            offers.stream().map(o -> o.get("price")).filter(java.util.Objects::nonNull).max(java.util.Comparator.comparing(p -> p.getAsDouble()))
                    .ifPresent(p -> count.add("price", p));
            return count;
        });
    }

    private static Object keep(ApiServer server, String kind, JsonObject record) {
        server.list(kind).add(record);
        return null;
    }
}
