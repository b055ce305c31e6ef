/*
 * Stands in for the API server's second-hand house endpoints (SecondHouseService), answered
 * from the houses (type 3081, on sale), communities, deals, visitFeedbacks, looks, agents,
 * brands, places, quickConsultations and users records of ApiServer. Reminds and the comparison
 * list are kept in the user's reminds and contrast arrays.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static server.NewHouseEndpoints.array;
import static server.NewHouseEndpoints.pick;
import static server.NewHouseEndpoints.text;

final class SecondHouseEndpoints {

    private SecondHouseEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("GET", "secondHouse/headInfo", r -> {
            JsonObject house = house(server, r.param("houseCode"));
            JsonObject info = house.deepCopy();
            info.remove("photos");
            info.remove("describe");
            info.add("houseId", house.get("id"));
            info.add("community", house.get("communityName"));
            info.add("salePrice", house.get("price"));
            JsonObject user = r.user();
            info.addProperty("lookNum", user == null ? 0 : server.filter("looks", l -> text(l, "houseId").equals(text(house, "id"))
                    && text(l, "userId").equals(text(user, "id"))).size());
            return info;
        });
        server.on("GET", "secondHouse/media", r -> pick(house(server, r.param("houseCode")), "photos", "fullscreenUrl"));
        server.on("GET", "secondHouse/maintainAgent", r -> {
            JsonObject house = house(server, r.param("houseCode"));
            return NewHouseEndpoints.maintainAgent(server.find("agents", "id", text(house, "maintainAgentId")));
        });
        server.on("GET", "secondHouse/watermark", r -> {
            String brandId = r.param("brandId") != null ? r.param("brandId") : text(server.require("houses", "id", r.param("houseId")), "brandId");
            JsonObject brand = server.find("brands", "id", brandId);
            return brand == null ? null : text(brand, "watermarkUrl");
        });
        server.on("GET", "secondHouse/remindState", r -> {
            JsonObject user = r.requireUser();
            JsonObject house = house(server, r.param("houseCode"));
            JsonObject state = new JsonObject();
            state.addProperty("attention", array(user, "focus").contains(house.get("id")));
            state.addProperty("isRemind", array(user, "reminds").contains(house.get("houseCode")));
            return state;
        });
        server.on("POST", "secondHouse/remind", r -> {
            JsonElement houseCode = r.body().getAsJsonObject().get("houseCode");
            house(server, houseCode.getAsString());
            JsonArray reminds = array(r.requireUser(), "reminds");
            if (!reminds.contains(houseCode)) {
                reminds.add(houseCode);
            }
            return null;
        });
        server.on("POST", "secondHouse/remind/cancel", r -> array(r.requireUser(), "reminds").remove(new JsonPrimitive(r.param("houseCode"))) ? null : fail("未设置降价提醒"));
        server.on("GET", "secondHouse/recommend", r -> houses(server, r, h -> text(h, "communityId").equals(r.param("communityId"))));
        server.on("GET", "secondHouse/hot", r -> houses(server, r, h -> h.has("hot") && h.get("hot").getAsBoolean()));
        server.on("GET", "secondHouse/similar", r -> {
            JsonObject house = house(server, r.param("houseCode"));
            return houses(server, r, h -> text(h, "room").equals(text(house, "room")) && !text(h, "communityId").equals(r.param("communityId")));
        });
        server.on("POST", "secondHouse/describe", r -> {
            JsonObject house = house(server, text(r.body().getAsJsonObject(), "houseCode"));
            if (!house.has("describe")) {
                return null;
            }
            JsonObject describe = house.getAsJsonObject("describe").deepCopy();
            describe.add("maintainAgentInfo", agentInfo(server, text(describe, "agentId")));
            return describe;
        });
        server.on("GET", "secondHouse/visitFeedback", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject feedback : server.filter("visitFeedbacks", f -> text(f, "houseId").equals(r.param("houseId")))) {
                JsonObject vo = pick(feedback, "num", "visitTime", "content");
                vo.add("maintainAgentInfo", agentInfo(server, text(feedback, "agentId")));
                result.add(vo);
            }
            return result;
        });
        server.on("GET", "secondHouse/lookCount", r -> {
            JsonObject user = r.requireUser();
            return server.filter("looks", l -> text(l, "houseId").equals(r.param("houseId")) && text(l, "userId").equals(text(user, "id"))).size();
        });
        server.on("POST", "community/houseInfo", r -> {
            JsonObject community = server.require("communities", "id", text(r.body().getAsJsonObject(), "communityId"));
            JsonObject info = pick(community, "communityImg", "propertyType", "builtYear");
            info.add("community", community.get("name"));
            return info;
        });
        server.on("POST", "deal/page", r -> dealPage(server, r.body().getAsJsonObject()));
        server.on("POST", "contrast/add", r -> {
            JsonArray contrast = array(r.requireUser(), "contrast");
            for (JsonElement houseCode : r.body().getAsJsonArray()) {
                house(server, houseCode.getAsString());
                if (!contrast.contains(houseCode)) {
                    contrast.add(houseCode);
                }
            }
            return null;
        });
        server.on("GET", "config/quickConsultation", r -> server.list("quickConsultations"));
        // the detail's map block asks by the type's number (a place tag) when it has no type name
        server.on("POST", "map/peripheral", r -> {
            JsonObject query = r.body().getAsJsonObject();
            return MapEndpoints.peripheral(server, text(query, "id"), text(query, query.has("type") ? "type" : "typeNumber"));
        });
    }

    private static JsonObject house(ApiServer server, String houseCode) throws ApiServer.ApiError {
        return server.require("houses", "houseCode", houseCode);
    }

    private static Object fail(String message) throws ApiServer.ApiError {
        throw new ApiServer.ApiError(400, message);
    }

    /** Other houses on sale that pass the test, as list items. */
    private static JsonArray houses(ApiServer server, ApiServer.Request r, Predicate<JsonObject> test) {
        JsonArray result = new JsonArray();
        for (JsonObject house : server.filter("houses", h -> h.get("type").getAsInt() == CommunityEndpoints.SALE
                && !text(h, "houseCode").equals(r.param("houseCode")) && !text(h, "status").contains("成交") && test.test(h))) {
            result.add(pick(house, "id", "houseCode", "houseTypeCode", "communityId", "communityName", "title", "room", "area", "price", "coverImageUrl"));
        }
        return result;
    }

    static JsonObject agentInfo(ApiServer server, String agentId) {
        JsonObject agent = server.find("agents", "id", agentId);
        if (agent == null) {
            return null;
        }
        JsonObject info = pick(agent, "avatar", "deptName", "enableFilings");
        info.add("agentId", agent.get("id"));
        info.add("agentName", agent.get("name"));
        info.add("agentPhone", agent.get("phone"));
        return info;
    }

    /**
     * The deals matching query.communityId (a list of {code}), in query.cityId (deals without a
     * city are in every one) and with query.communityName in their community, sorted by the first
     * sort field (the column completeDate is the records' dealTime) and cut to the page; totalSize
     * counts all matches.
     */
    private static JsonObject dealPage(ApiServer server, JsonObject query) {
        JsonObject filter = query.has("query") && query.get("query").isJsonObject() ? query.getAsJsonObject("query") : new JsonObject();
        JsonArray communities = filter.has("communityId") && filter.get("communityId").isJsonArray() ? filter.getAsJsonArray("communityId") : null;
        List<JsonObject> deals = server.filter("deals", d -> {
            if (filter.has("cityId") && d.has("cityId") && !text(d, "cityId").equals(text(filter, "cityId"))
                    || !text(d, "community").contains(text(filter, "communityName"))) {
                return false;
            }
            if (communities == null) {
                return true;
            }
            for (JsonElement code : communities) {
                if (text(code.getAsJsonObject(), "code").equals(text(d, "communityId"))) {
                    return true;
                }
            }
            return false;
        });
        JsonObject sort = query.getAsJsonArray("sorts").get(0).getAsJsonObject();
        String field = "completeDate".equals(text(sort, "field")) ? "dealTime" : text(sort, "field");
        Comparator<JsonObject> order = Comparator.comparing(d -> text(d, field));
        deals.sort("DESC".equals(text(sort, "order")) ? order.reversed() : order);
        int size = query.get("pageSize").getAsInt();
        int from = Math.min(deals.size(), (query.get("pageNum").getAsInt() - 1) * size);
        JsonObject page = new JsonObject();
        page.add("data", ApiServer.GSON.toJsonTree(deals.subList(from, Math.min(deals.size(), from + size))));
        page.addProperty("totalSize", deals.size());
        return page;
    }
}
