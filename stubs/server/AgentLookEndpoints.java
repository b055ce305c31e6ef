/*
 * Stands in for the API server's agent search (hot tags, agents by keyword), viewing management
 * (the user's viewings) and house card endpoints, answered from the agents, users, looks, houses
 * and communities records of ApiServer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

import static server.NewHouseEndpoints.text;

final class AgentLookEndpoints {

    private AgentLookEndpoints() {
    }

    static void register(ApiServer server) {
        // Hot tags: the agents' tags, the most used first
        server.on("GET", "agent/searchInfo", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement agent : server.list("agents")) {
                for (JsonElement tag : tags(agent.getAsJsonObject())) {
                    counts.merge(tag.getAsString(), 1, Integer::sum);
                }
            }
            JsonArray tags = new JsonArray();
            counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10)
                    .forEach(e -> tags.add(e.getKey()));
            JsonObject info = new JsonObject();
            info.add("hotTags", tags);
            return info;
        });
        // Agents whose name, phone, company or a tag holds the keyword
        server.on("GET", "agent/search", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            JsonObject user = r.user();
            JsonArray result = new JsonArray();
            for (JsonObject agent : server.filter("agents", a -> text(a, "name").contains(keyword)
                    || text(a, "phone").contains(keyword) || text(a, "company").contains(keyword)
                    || tags(a).toString().contains(keyword))) {
                JsonObject vo = new JsonObject();
                vo.add("exclusiveAgentId", agent.get("id"));
                vo.add("protectAgentName", agent.get("name"));
                vo.add("protectAgentVirNum", agent.get("virtualPhone"));
                vo.add("protectAgentPortrait", agent.get("portrait"));
                vo.addProperty("isEffect", user != null && agent.get("id").equals(user.get("exclusiveAgentId")));
                result.add(vo);
            }
            return result;
        });
        // The user's viewings, one row a house: latest time and status, and how many times
        server.on("GET", "look/list", r -> {
            JsonObject user = r.requireUser();
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonObject look : server.filter("looks", l -> text(l, "userId").equals(text(user, "id")))) {
                JsonObject house = server.require("houses", "id", text(look, "houseId"));
                JsonObject row = rows.get(text(house, "id"));
                if (row == null) {
                    row = new JsonObject();
                    JsonObject community = server.find("communities", "id", text(house, "communityId"));
                    row.add("houseName", house.get("title"));
                    row.addProperty("address", community == null ? "" : text(community, "address"));
                    row.addProperty("price", text(house, "price") + (house.get("type").getAsInt() == 3082 ? "元/月" : "万"));
                    row.addProperty("lookNum", 0);
                    rows.put(text(house, "id"), row);
                }
                row.addProperty("lookNum", row.get("lookNum").getAsInt() + 1);
                if (!row.has("lookTime") || text(look, "time").compareTo(text(row, "lookTime")) > 0) {
                    row.add("lookTime", look.get("time"));
                    row.add("status", look.get("status"));
                }
            }
            JsonArray result = new JsonArray();
            rows.values().forEach(result::add);
            return result;
        });
        // The house card: how many houses, their kinds and room counts
        server.on("GET", "houseCard", r -> {
            Map<Integer, String> kinds = Map.of(3080, "一手房", 3081, "二手房", 3082, "租房");
            TreeSet<Integer> types = new TreeSet<>();
            TreeSet<Integer> rooms = new TreeSet<>();
            for (JsonElement house : server.list("houses")) {
                types.add(house.getAsJsonObject().get("type").getAsInt());
                if (house.getAsJsonObject().has("room")) {
                    rooms.add(house.getAsJsonObject().get("room").getAsInt());
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("houseNum", server.list("houses").size());
            card.add("types", new JsonArray());
            types.forEach(t -> card.getAsJsonArray("types").add(kinds.get(t)));
            card.add("rooms", new JsonArray());
            rooms.forEach(n -> card.getAsJsonArray("rooms").add(n + "室"));
            return card;
        });
    }

    private static JsonArray tags(JsonObject agent) {
        return agent.has("tags") ? agent.getAsJsonArray("tags") : new JsonArray();
    }
}
