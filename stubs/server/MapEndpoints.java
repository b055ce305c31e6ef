/*
 * Stands in for the API server's map endpoints (MapService): communities, stores and places
 * (schools, hospitals, ...) near a point, the map's communities with houses of a type and their
 * houses page by page, and the map and commute keyword searches, answered from
 * the communities, stores, places, houses and newHouses records of ApiServer. A place's "tags"
 * name the kinds it is found under (e.g. ["全部学校", "学校", "小学"]).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;

import static server.NewHouseEndpoints.pick;
import static server.NewHouseEndpoints.text;

final class MapEndpoints {

    /** How far around a community its places are looked for, in kilometres. */
    private static final double PLACE_RADIUS_KM = 3;

    private MapEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("POST", "map/communities", r -> {
            JsonObject dto = r.body().getAsJsonObject();
            JsonArray result = new JsonArray();
            for (JsonObject community : near(server, "communities", dto, page(r.param("pageNum")), page(r.param("pageSize")))) {
                JsonObject vo = pick(community, "avgPrice", "latitude", "longitude");
                vo.add("communityId", community.get("id"));
                vo.add("communityName", community.get("name"));
                result.add(vo);
            }
            return result;
        });
        server.on("POST", "store/list", r -> {
            JsonObject dto = r.body().getAsJsonObject();
            JsonObject pageInfo = dto.getAsJsonObject("pageInfo");
            JsonArray result = new JsonArray();
            for (JsonObject store : near(server, "stores", dto.getAsJsonObject("point"),
                    pageInfo.get("pageNum").getAsInt(), pageInfo.get("pageSize").getAsInt())) {
                JsonObject vo = pick(store, "address", "phone", "latitude", "longitude");
                vo.add("storeId", store.get("id"));
                vo.add("storeName", store.get("name"));
                result.add(vo);
            }
            return result;
        });
        server.on("GET", "map/peripheral", r -> peripheral(server, r.param("communityId"), r.param("type")));
        server.on("GET", "map/search", r -> {
            String keyword = r.param("keyword");
            String houseType = r.param("houseType");
            JsonArray result = new JsonArray();
            for (JsonObject community : server.filter("communities", c -> text(c, "name").contains(keyword))) {
                JsonObject vo = pick(community, "address", "avgPrice", "latitude", "longitude");
                vo.add("communityId", community.get("id"));
                vo.add("communityName", community.get("name"));
                vo.addProperty("houseNum", houseCount(server, community, houseType));
                result.add(vo);
            }
            return result;
        });
        server.on("POST", "map/houseCommunities", r -> {
            JsonObject map = r.body().getAsJsonObject();
            String houseType = text(map, "houseType");
            JsonArray result = new JsonArray();
            for (JsonObject community : server.filter("communities", c -> !map.has("cityId") || map.get("cityId").isJsonNull()
                    || text(c, "cityId").equals(text(map, "cityId")))) {
                int houseNum = houseCount(server, community, houseType);
                if (houseNum > 0) {
                    JsonObject vo = pick(community, "address", "avgPrice", "latitude", "longitude");
                    vo.add("communityId", community.get("id"));
                    vo.add("communityName", community.get("name"));
                    vo.addProperty("houseNum", houseNum);
                    result.add(vo);
                }
            }
            return result;
        });
        server.on("POST", "map/houseList", r -> {
            JsonObject map = r.body().getAsJsonObject();
            String communityId = text(map, "communityId");
            if ("new".equals(text(map, "houseType"))) {
                JsonArray result = new JsonArray();
                for (JsonObject house : CommunityEndpoints.sortAndPage(server.filter("newHouses", h -> text(h, "communityId").equals(communityId)), map)) {
                    result.add(pick(house, "id", "communityId", "title", "imgUrl", "address", "unitPay"));
                }
                return result;
            }
            return CommunityEndpoints.sortAndPage(CommunityEndpoints.houses(server, "communityId", communityId, type(text(map, "houseType"))), map);
        });
        server.on("GET", "map/address", r -> {
            String keyword = r.param("keyword");
            JsonArray result = new JsonArray();
            for (JsonObject place : server.filter("places", p -> text(p, "name").contains(keyword)
                    || text(p, "address").contains(keyword))) {
                result.add(pick(place, "name", "address", "latitude", "longitude"));
            }
            return result;
        });
    }

    /** The places tagged with the type near the community, with their distance in metres. */
    static JsonArray peripheral(ApiServer server, String communityId, String type) throws ApiServer.ApiError {
        JsonObject community = server.require("communities", "id", communityId);
        JsonPrimitive tag = new JsonPrimitive(type);
        JsonArray result = new JsonArray();
        for (JsonObject place : server.filter("places", p -> p.has("tags") && p.getAsJsonArray("tags").contains(tag)
                && distance(community, p) <= PLACE_RADIUS_KM)) {
            JsonObject vo = pick(place, "name", "address", "latitude", "longitude");
            vo.addProperty("distance", Math.round(distance(community, place) * 1000));
            result.add(vo);
        }
        return result;
    }

    /** Houses of the community for a house type of the map: new, first-hand (3080), second-hand or rent houses. */
    static int houseCount(ApiServer server, JsonObject community, String houseType) {
        String id = text(community, "id");
        if ("new".equals(houseType)) {
            return server.filter("newHouses", h -> text(h, "communityId").equals(id)).size();
        }
        return CommunityEndpoints.houses(server, "communityId", id, type(houseType)).size();
    }

    /** The houses records' type code of a map house type: rent, first-hand or second-hand. */
    private static int type(String houseType) {
        return "rent".equals(houseType) ? CommunityEndpoints.RENT : "first".equals(houseType) ? 3080 : CommunityEndpoints.SALE;
    }

    /** Records of a kind within point.distance km of the point, nearest first, one page of them. */
    private static List<JsonObject> near(ApiServer server, String kind, JsonObject point, int pageNum, int pageSize) {
        List<JsonObject> found = server.filter(kind, record -> record.has("latitude")
                && distance(point, record) <= point.get("distance").getAsDouble());
        found.sort(Comparator.comparingDouble(record -> distance(point, record)));
        return found.subList(Math.min(found.size(), (pageNum - 1) * pageSize), Math.min(found.size(), pageNum * pageSize));
    }

    private static int page(String value) {
        return Integer.parseInt(value);
    }

    /** Great-circle distance between two records' latitude/longitude, in kilometres. */
    static double distance(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLng = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
