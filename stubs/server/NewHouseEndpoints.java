/*
 * Stands in for the API server's new-house endpoints (NewHouseService), answered from the
 * newHouses, houseTypes, agents, brands and users records of ApiServer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Registers handlers that look up a new house by houseId and reply with copies of chosen fields,
 * so a reply never shares objects with the stored records. A user's focus and coupon lists are
 * arrays on the user record, created empty on first use. Focus additions skip ids already present,
 * and a coupon event is added only once. The top information flags which of the house's coupon
 * events the user holds and stamps the flash sale with the current time in seconds. House types
 * are grouped into tabs by room count in ascending order, and text treats a missing or null field
 * as empty.
 */
final class NewHouseEndpoints {

    private NewHouseEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("GET", "newHouse/topInformation", r -> topInformation(server, r));
        server.on("GET", "newHouse/propertyDetails", r -> house(server, r).get("propertyDetails"));
        server.on("GET", "newHouse/media", r -> media(house(server, r)));
        server.on("GET", "newHouse/houseTypes", r -> houseTypes(server, r.param("houseId")));
        server.on("GET", "newHouse/preferential", r -> pick(house(server, r), "preferential"));
        server.on("GET", "newHouse/recommend", r -> recommend(server, house(server, r)));
        server.on("GET", "newHouse/maintainAgent", r -> {
            JsonElement agentId = house(server, r).get("maintainAgentId");
            return agentId == null ? null : maintainAgent(server.find("agents", "id", agentId.getAsString()));
        });
        server.on("GET", "newHouse/watermark", r -> {
            String brandId = r.param("brandId") != null ? r.param("brandId") : text(house(server, r), "brandId");
            JsonObject brand = brandId == null ? null : server.find("brands", "id", brandId);
            return brand == null ? null : text(brand, "watermarkUrl");
        });
        server.on("GET", "agent/store", r -> maintainAgent(server.find("agents", "id", r.param("basicId"))));
        server.on("GET", "agent/recommend", r -> recommendAgents(server, r.param("communityId")));
        server.on("GET", "agent/filing", r -> server.require("agents", "id", r.param("agentId")).get("filing"));
        server.on("GET", "focus/check", r -> {
            JsonObject result = new JsonObject();
            boolean attention = false;
            for (JsonElement id : array(r.requireUser(), "focus")) {
                attention |= id.getAsString().equals(r.param("houseId"));
            }
            result.addProperty("attention", attention);
            return result;
        });
        server.on("POST", "focus/add", r -> {
            JsonArray focus = array(r.requireUser(), "focus");
            for (JsonElement id : r.body().getAsJsonArray()) {
                if (!focus.contains(id)) {
                    focus.add(id);
                }
            }
            return null;
        });
        server.on("POST", "focus/remove", r -> {
            JsonArray focus = array(r.requireUser(), "focus");
            for (JsonElement id : r.body().getAsJsonArray()) {
                focus.remove(id);
            }
            return null;
        });
        server.on("POST", "coupon/claim", r -> {
            JsonArray coupons = array(r.requireUser(), "coupons");
            JsonElement eventId = r.body().getAsJsonObject().get("eventId");
            if (coupons.contains(eventId)) {
                return new ApiServer.Reply("当前礼券已领取", null);
            }
            coupons.add(eventId);
            return new ApiServer.Reply("当前礼券领取成功", null);
        });
    }

    private static JsonObject house(ApiServer server, ApiServer.Request r) throws ApiServer.ApiError {
        return server.require("newHouses", "id", r.param("houseId"));
    }

    private static JsonObject topInformation(ApiServer server, ApiServer.Request r) throws ApiServer.ApiError {
        JsonObject house = house(server, r);
        JsonObject info = pick(house, "title", "unitPay", "referenceTotalPrice", "openDate", "constructionArea",
                "houseType", "mainHouseType", "address", "purpose", "category", "primaryUserTel",
                "buildingDiscount", "buildingFloorPrice", "flashSaleCoupon");
        JsonObject user = r.user();
        JsonArray claimed = user == null ? new JsonArray() : array(user, "coupons");
        info.addProperty("hasCoupon", claimedEvent(claimed, house, "buildingDiscount"));
        info.addProperty("receiveCoupon", claimedEvent(claimed, house, "buildingFloorPrice"));
        if (house.has("flashSaleCoupon")) {
            JsonObject flashSale = house.getAsJsonObject("flashSaleCoupon").deepCopy();
            flashSale.addProperty("nowTime", System.currentTimeMillis() / 1000);
            info.add("flashSaleCoupon", flashSale);
        }
        return info;
    }

    private static boolean claimedEvent(JsonArray claimed, JsonObject house, String coupon) {
        return house.has(coupon) && claimed.contains(house.getAsJsonObject(coupon).get("eventId"));
    }

    private static JsonObject media(JsonObject house) {
        JsonObject media = pick(house, "fullscreenUrl", "fullscreen", "europeImageUrl");
        media.add("coverImageUrl", house.has("photos") ? house.get("photos") : new JsonArray());
        return media;
    }

    /** Groups the house's types by room count: one tab ("N室") per count, in ascending order. */
    private static JsonObject houseTypes(ApiServer server, String houseId) {
        Map<Integer, List<JsonObject>> byRooms = new TreeMap<>();
        List<JsonObject> types = server.filter("houseTypes", t -> text(t, "houseId").equals(houseId));
        for (JsonObject type : types) {
            byRooms.computeIfAbsent(type.get("roomCount").getAsInt(), k -> new ArrayList<>()).add(type);
        }
        JsonArray roomType = new JsonArray();
        JsonArray mainHouseType = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> entry : byRooms.entrySet()) {
            JsonObject size = new JsonObject();
            size.addProperty("roomType", entry.getKey() + "室");
            size.addProperty("roomSize", entry.getValue().size());
            roomType.add(size);
            JsonObject group = size.deepCopy();
            group.add("roomList", ApiServer.GSON.toJsonTree(entry.getValue()));
            mainHouseType.add(group);
        }
        JsonObject result = new JsonObject();
        result.add("roomType", roomType);
        result.addProperty("allSize", types.size());
        result.add("mainHouseType", mainHouseType);
        return result;
    }

    /** Other new houses of the same city. */
    private static JsonArray recommend(ApiServer server, JsonObject house) {
        JsonArray result = new JsonArray();
        for (JsonObject other : server.filter("newHouses", h -> !h.get("id").equals(house.get("id"))
                && text(h, "cityId").equals(text(house, "cityId")))) {
            result.add(pick(other, "id", "communityId", "title", "imgUrl", "address", "unitPay"));
        }
        return result;
    }

    private static JsonArray recommendAgents(ApiServer server, String communityId) {
        JsonArray result = new JsonArray();
        for (JsonObject agent : server.filter("agents", a -> a.has("communityIds")
                && a.getAsJsonArray("communityIds").contains(new JsonPrimitive(Integer.valueOf(communityId))))) {
            JsonObject vo = pick(agent, "phone", "portrait", "company", "channelId");
            vo.add("agentId", agent.get("id"));
            vo.add("agentName", agent.get("name"));
            result.add(vo);
        }
        return result;
    }

    static JsonObject maintainAgent(JsonObject agent) {
        if (agent == null) {
            return null;
        }
        JsonObject vo = pick(agent, "virtualPhone", "channelId", "showCause", "brandId", "enableFilings");
        vo.add("principalUserId", agent.get("id"));
        vo.add("principalUsername", agent.get("name"));
        vo.add("principalUserPrtrait", agent.get("portrait"));
        vo.add("agentCompany", agent.get("company"));
        return vo;
    }

    /** A copy of the named fields that the record has. */
    static JsonObject pick(JsonObject record, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            if (record.has(field)) {
                copy.add(field, record.get(field).deepCopy());
            }
        }
        return copy;
    }

    /** The record's array field, created empty when missing. */
    static JsonArray array(JsonObject record, String field) {
        if (!record.has(field)) {
            record.add(field, new JsonArray());
        }
        return record.getAsJsonArray(field);
    }

    static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }
}
