/*
 * Stands in for the API server's home, city, house, new-house and community list, house-search
 * and one-click login endpoints (HomeService, LoginService), answered from the cities, iconGroups,
 * adIcons, variableIcons, advertisements, houses, communities, newHouses, carrierTokens and users
 * records of ApiServer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.NewHouseEndpoints.pick;
import static server.NewHouseEndpoints.text;

/**
 * Registers handlers on the given ApiServer, most of which read records through inCity. The house,
 * newHouse and community page endpoints share housePage, which filters by city, type, name,
 * community codes and distance. housePage then sorts by each requested field compared as text, so
 * "10" sorts before "9", with later sorts breaking the ties of earlier ones. It returns the asked
 * page along with the total counted before paging. search keeps the first record for each matching
 * name, in record order. oneClickLogin creates a user with the next id when the phone is new, and
 * issues a fresh token either way.
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("GET", "city/list", r -> server.list("cities"));
        server.on("GET", "home/icons", r -> {
            List<JsonObject> groups = inCity(server, "iconGroups", r.param("cityId"));
            groups.removeIf(g -> !g.get("type").getAsString().equals(r.param("type")));
            groups.sort(Comparator.comparingInt(g -> g.get("sequence").getAsInt()));
            return groups;
        });
        server.on("GET", "home/adIcons", r -> inCity(server, "adIcons", r.param("cityId")));
        server.on("GET", "home/variableIcon", r -> {
            List<JsonObject> icons = inCity(server, "variableIcons", r.param("cityId"));
            return icons.isEmpty() ? null : icons.get(0);
        });
        server.on("GET", "home/advertisements", r -> inCity(server, "advertisements", r.param("cityId")));
        server.on("POST", "house/page", r -> housePage(server, "houses", "communityName", "communityId", r.body().getAsJsonObject()));
        server.on("POST", "newHouse/page", r -> housePage(server, "newHouses", "title", "communityId", r.body().getAsJsonObject()));
        server.on("POST", "community/page", r -> {
            JsonObject page = housePage(server, "communities", "name", "id", r.body().getAsJsonObject());
            JsonArray communities = new JsonArray();
            for (JsonElement community : page.getAsJsonArray("data")) {
                JsonObject vo = pick(community.getAsJsonObject(), "avgPrice", "latitude", "longitude");
                vo.add("communityId", community.getAsJsonObject().get("id"));
                vo.add("communityName", community.getAsJsonObject().get("name"));
                communities.add(vo);
            }
            page.add("data", communities);
            return page;
        });
        server.on("GET", "search/house", r -> search(server, r.param("keyword"), r.param("type"), r.param("cityId")));
        server.on("POST", "login/oneClick", r -> oneClickLogin(server, r.body().getAsJsonObject()));
    }

    /** Records of a kind in the city (all of them when no city is asked for; records without a city are everywhere). */
    private static List<JsonObject> inCity(ApiServer server, String kind, String cityId) {
        return server.filter(kind, o -> cityId == null || !o.has("cityId") || o.get("cityId").getAsString().equals(cityId));
    }

    /**
     * The records of a kind in the query's city (houses: of its type) whose name field holds its
     * communityName, of its communityId codes (the id field) and within its point's distance (km),
     * sorted by the query's sorts, one page of them.
     */
    private static JsonObject housePage(ApiServer server, String kind, String nameField, String idField, JsonObject page) {
        JsonObject query = page.has("query") ? page.getAsJsonObject("query") : new JsonObject();
        String cityId = query.has("cityId") ? query.get("cityId").getAsString() : null;
        List<JsonObject> houses = inCity(server, kind, cityId);
        if (kind.equals("houses") && query.has("type")) {
            houses.removeIf(h -> h.get("type").getAsInt() != query.get("type").getAsInt());
        }
        houses.removeIf(h -> !text(h, nameField).contains(text(query, "communityName")));
        if (query.has("communityId")) {
            List<String> codes = new ArrayList<>();
            query.getAsJsonArray("communityId").forEach(code -> codes.add(text(code.getAsJsonObject(), "code")));
            houses.removeIf(h -> !codes.contains(text(h, idField)));
        }
        if (query.has("point")) {
            JsonObject point = query.getAsJsonObject("point");
            houses.removeIf(h -> !h.has("latitude") || MapEndpoints.distance(point, h) > point.get("distance").getAsDouble());
        }
        Comparator<JsonObject> order = (a, b) -> 0;
        if (page.has("sorts")) {
            for (JsonElement sort : page.getAsJsonArray("sorts")) {
                String field = sort.getAsJsonObject().get("field").getAsString();
                Comparator<JsonObject> byField = Comparator.comparing(h -> h.has(field) ? h.get(field).getAsString() : "");
                order = order.thenComparing("DESC".equals(sort.getAsJsonObject().get("order").getAsString()) ? byField.reversed() : byField);
            }
        }
        houses.sort(order);
        int size = page.get("pageSize").getAsInt();
        int from = Math.min(houses.size(), (page.get("pageNum").getAsInt() - 1) * size);
        JsonObject result = new JsonObject();
        result.add("data", ApiServer.GSON.toJsonTree(houses.subList(from, Math.min(houses.size(), from + size))));
        result.addProperty("total", houses.size());
        return result;
    }

    /**
     * Names holding the keyword: new houses by title; communities for community and deal searches;
     * for second, first and rent the communities of the city's houses of that type.
     */
    private static List<JsonObject> search(ApiServer server, String keyword, String type, String cityId) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        if ("new".equals(type)) {
            for (JsonObject house : inCity(server, "newHouses", cityId)) {
                add(found, house.get("id"), house.get("title").getAsString(), keyword);
            }
        } else if ("community".equals(type) || "deal".equals(type)) {
            for (JsonObject community : inCity(server, "communities", cityId)) {
                add(found, community.get("id"), community.get("name").getAsString(), keyword);
            }
        } else {
            int houseType = "first".equals(type) ? 3080 : "rent".equals(type) ? 3082 : 3081;
            for (JsonObject house : inCity(server, "houses", cityId)) {
                if (house.get("type").getAsInt() == houseType) {
                    add(found, house.get("communityId"), house.get("communityName").getAsString(), keyword);
                }
            }
        }
        return new ArrayList<>(found.values());
    }

    private static void add(Map<String, JsonObject> found, JsonElement id, String name, String keyword) {
        if (keyword != null && name.contains(keyword) && !found.containsKey(name)) {
            JsonObject result = new JsonObject();
            result.add("id", id);
            result.addProperty("name", name);
            found.put(name, result);
        }
    }

    /**
     * The carrier's token names a phone number; its user (made on first login) gets a new session
     * token, answered with the user's phone and id.
     */
    private static JsonObject oneClickLogin(ApiServer server, JsonObject login) throws ApiServer.ApiError {
        JsonElement carrierToken = login.get("token");
        JsonObject number = carrierToken == null ? null : server.find("carrierTokens", "token", carrierToken.getAsString());
        if (number == null) {
            throw new ApiServer.ApiError(410001, "本机号码认证失败");
        }
        String phone = number.get("phone").getAsString();
        JsonObject user = server.find("users", "phone", phone);
        boolean newUser = user == null;
        if (newUser) {
            user = new JsonObject();
            user.addProperty("id", server.list("users").size() + 1);
            user.addProperty("phone", phone);
            user.add("focus", new JsonArray());
            user.add("coupons", new JsonArray());
            server.list("users").add(user);
        }
        user.addProperty("token", "token-" + UUID.randomUUID());
        JsonObject result = new JsonObject();
        result.add("token", user.get("token"));
        result.addProperty("newUser", newUser);
        result.addProperty("phone", phone);
        result.add("userId", user.get("id"));
        return result;
    }
}
