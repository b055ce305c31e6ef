/*
 * Stands in for the API server's community endpoints (CommunityService): a community's detail
 * with its sale / rent / deal counts, its agents' statistics, its (or a store's) houses on sale,
 * for rent or dealt page by page, and its recommended communities and new houses, answered from
 * the communities, houses (type 3081 on sale, 3082 for rent), deals, agents and newHouses
 * records of ApiServer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;

import static server.NewHouseEndpoints.pick;
import static server.NewHouseEndpoints.text;

/**
 * Registers handlers on the given ApiServer. The info, stats and houses handlers count or list
 * through the houses and deals filters at the end of the class. The houses handler passes its list
 * to sortAndPage, which sorts that list once for each requested numeric field. Because List.sort
 * is stable, the last requested sort decides the order first, and earlier sorts only break its
 * ties. sortAndPage then returns the asked page as a subList, with pageNum counted from 1, so a
 * page past the end gives an empty list.
 */
final class CommunityEndpoints {

    static final int SALE = 3081;
    static final int RENT = 3082;

    private CommunityEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("GET", "community/info", r -> {
            JsonObject community = server.require("communities", "id", r.param("communityId"));
            JsonObject info = pick(community, "address", "avgPrice", "builtYear", "latitude", "longitude", "vrUrl", "europeImage");
            info.add("communityName", community.get("name"));
            info.add("url", community.has("photos") ? community.get("photos") : new JsonArray());
            String id = r.param("communityId");
            info.addProperty("saleHouse", houses(server, "communityId", id, SALE).size() + "套");
            info.addProperty("rentHouse", houses(server, "communityId", id, RENT).size() + "套");
            info.addProperty("dealHouse", deals(server, "communityId", id).size() + "套");
            return info;
        });
        server.on("GET", "community/stats", r -> {
            String id = r.param("communityId");
            JsonArray result = new JsonArray();
            for (JsonObject agent : server.filter("agents", a -> a.has("communityIds")
                    && a.getAsJsonArray("communityIds").contains(new JsonPrimitive(Integer.valueOf(id))))) {
                String agentId = text(agent, "id");
                JsonObject stat = pick(agent, "portrait");
                stat.add("agentId", agent.get("id"));
                stat.add("agentName", agent.get("name"));
                stat.addProperty("saleNum", houses(server, "communityId", id, SALE).stream().filter(h -> text(h, "agentId").equals(agentId)).count());
                stat.addProperty("dealNum", deals(server, "communityId", id).stream().filter(d -> text(d, "agentId").equals(agentId)).count());
                result.add(stat);
            }
            return result;
        });
        server.on("POST", "community/houses", r -> {
            JsonObject page = r.body().getAsJsonObject();
            JsonObject query = page.getAsJsonObject("query");
            String field = query.has("communityId") ? "communityId" : "storeId";
            String value = text(query, field);
            int type = query.get("type").getAsInt();
            return sortAndPage(type == 2 ? deals(server, field, value) : houses(server, field, value, type == 1 ? RENT : SALE), page);
        });
        server.on("POST", "community/recommend", r -> {
            JsonObject community = server.require("communities", "id", text(r.body().getAsJsonObject(), "communityId"));
            JsonArray result = new JsonArray();
            for (JsonObject other : server.filter("communities", c -> !c.get("id").equals(community.get("id"))
                    && text(c, "cityId").equals(text(community, "cityId")))) {
                JsonObject vo = pick(other, "avgPrice", "latitude", "longitude");
                vo.add("communityId", other.get("id"));
                vo.add("communityName", other.get("name"));
                result.add(vo);
            }
            return result;
        });
        server.on("GET", "community/newHouses", r -> {
            JsonObject community = server.require("communities", "id", r.param("communityId"));
            JsonArray result = new JsonArray();
            for (JsonObject house : server.filter("newHouses", h -> text(h, "cityId").equals(text(community, "cityId")))) {
                result.add(pick(house, "id", "communityId", "title", "imgUrl", "address", "unitPay"));
            }
            return result;
        });
    }

    /** The records sorted by the request's sorts (numeric fields), and its page of them. */
    static List<JsonObject> sortAndPage(List<JsonObject> found, JsonObject page) {
        if (page.has("sorts") && !page.get("sorts").isJsonNull()) {
            for (JsonElement sort : page.getAsJsonArray("sorts")) {
                String by = text(sort.getAsJsonObject(), "field");
                Comparator<JsonObject> order = Comparator.comparingDouble(h -> h.has(by) ? h.get(by).getAsDouble() : 0);
                found.sort("DESC".equals(text(sort.getAsJsonObject(), "order")) ? order.reversed() : order);
            }
        }
        int size = page.get("pageSize").getAsInt();
        int from = Math.min(found.size(), (page.get("pageNum").getAsInt() - 1) * size);
        return found.subList(from, Math.min(found.size(), from + size));
    }

    static List<JsonObject> houses(ApiServer server, String field, String value, int type) {
        return server.filter("houses", h -> text(h, field).equals(value) && h.get("type").getAsInt() == type);
    }

    private static List<JsonObject> deals(ApiServer server, String field, String value) {
        return server.filter("deals", d -> text(d, field).equals(value));
    }
}
