/*
 * Stands in for the API server's rent house endpoints (RentHouseService), answered from the
 * houses (type 3082, for rent), agents, fitments and users records of ApiServer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.NewHouseEndpoints.array;
import static server.NewHouseEndpoints.pick;
import static server.NewHouseEndpoints.text;

final class RentHouseEndpoints {

    /** The house type of rentals. */
    static final int RENT = 3082;

    /** Bus speed for the commute time, metres per second (about 20 km/h). */
    private static final double BUS_SPEED = 20000 / 3600.0;

    private RentHouseEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("GET", "rentHouse/headInfo", r -> {
            JsonObject house = house(server, r.param("houseCode"));
            JsonObject info = house.deepCopy();
            for (String detail : new String[]{"photos", "fullscreenUrl", "describe", "fitments", "ownerRecommend"}) {
                info.remove(detail);
            }
            info.add("houseId", house.get("id"));
            info.add("community", house.get("communityName"));
            info.add("rentPrice", house.get("price"));
            return info;
        });
        server.on("GET", "rentHouse/media", r -> pick(server.require("houses", "id", r.param("houseId")), "photos", "fullscreenUrl"));
        server.on("GET", "rentHouse/maintainAgent", r -> NewHouseEndpoints.maintainAgent(
                server.find("agents", "id", text(house(server, r.param("houseCode")), "maintainAgentId"))));
        server.on("GET", "rentHouse/attention", r -> {
            JsonObject state = new JsonObject();
            state.addProperty("attention", array(r.requireUser(), "focus").contains(house(server, r.param("houseCode")).get("id")));
            return state;
        });
        server.on("GET", "rentHouse/sameCommunity", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject house : server.filter("houses", h -> h.get("type").getAsInt() == RENT && text(h, "communityId").equals(r.param("communityId")))) {
                JsonObject item = pick(house, "id", "houseCode", "houseTypeCode", "communityId", "houseType", "rentUnit");
                item.addProperty("price", Double.parseDouble(text(house, "price")));
                item.add("url", house.get("coverImageUrl"));
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.addProperty("houseNum", list.size());
            result.add("sameCommunityRentInfoVOList", list);
            return result;
        });
        server.on("POST", "rentHouse/ownerRecommend", r -> house(server, text(r.body().getAsJsonObject(), "houseCode")).get("ownerRecommend"));
        server.on("GET", "rentHouse/fitments", r -> {
            JsonArray own = array(house(server, r.param("houseCode")), "fitments");
            JsonArray result = new JsonArray();
            for (JsonElement element : server.list("fitments")) {
                JsonObject fitment = element.getAsJsonObject().deepCopy();
                fitment.addProperty("high", own.contains(fitment.get("type")));
                result.add(fitment);
            }
            return result;
        });
        server.on("POST", "rentHouse/commuteDistance", r -> {
            JsonObject query = r.body().getAsJsonObject();
            JsonObject house = house(server, text(query, "houseCode"));
            JsonObject result = pick(house, "district", "busDistance");
            if (query.has("latitude") && !query.get("latitude").isJsonNull()) {
                result.addProperty("origin", text(house, "longitude") + "," + text(house, "latitude"));
                result.addProperty("destination", text(query, "longitude") + "," + text(query, "latitude"));
                result.addProperty("time", Math.round(MapEndpoints.distance(house, query) * 1000 / BUS_SPEED));
            }
            return result;
        });
        server.on("POST", "rentHouse/describe", r -> {
            JsonObject house = house(server, text(r.body().getAsJsonObject(), "houseCode"));
            return describe(server, house);
        });
    }

    private static JsonObject house(ApiServer server, String houseCode) throws ApiServer.ApiError {
        return server.require("houses", "houseCode", houseCode);
    }

    /** The house's description with its agent's card, or null. */
    static JsonObject describe(ApiServer server, JsonObject house) {
        if (!house.has("describe")) {
            return null;
        }
        JsonObject describe = house.getAsJsonObject("describe").deepCopy();
        describe.add("maintainAgentInfo", SecondHouseEndpoints.agentInfo(server, text(describe, "agentId")));
        return describe;
    }
}
