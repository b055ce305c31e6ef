/*
 * Stands in for the API server's first-hand house endpoints (FirstHouseService), answered from
 * the houses (type 3080, first-hand), newHouses and users records of ApiServer. A first-hand house
 * belongs to a new house (newHouseId) and a building; coupons are the user's. Its media, watermark,
 * maintaining agent and focus state come from the second-hand endpoints, which serve every house.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.NewHouseEndpoints.array;
import static server.NewHouseEndpoints.pick;
import static server.NewHouseEndpoints.text;

/**
 * Registers handlers on the given ApiServer that look each house up by houseCode through house,
 * which goes through server.require. The stock, stats and nearby lists come from onSale, which
 * keeps first-hand houses whose status holds neither 成交 nor 停售 and that pass the given test.
 * headInfo reports a coupon as claimed only when the signed-in user's coupons hold that coupon's
 * eventId, and with no user it reports neither coupon as claimed.
 */
final class FirstHouseEndpoints {

    /** The house type of first-hand houses. */
    static final int FIRST = 3080;

    private FirstHouseEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("GET", "firstHouse/headInfo", r -> {
            JsonObject house = house(server, r.param("houseCode"));
            JsonObject info = house.deepCopy();
            for (String detail : new String[]{"photos", "fullscreenUrl", "describe"}) {
                info.remove(detail);
            }
            info.add("houseId", house.get("id"));
            info.add("community", house.get("communityName"));
            info.add("salePrice", house.get("price"));
            JsonArray claimed = r.user() == null ? new JsonArray() : array(r.user(), "coupons");
            info.addProperty("hasCoupon", claimed(claimed, house, "buildingDiscount"));
            info.addProperty("receiveCoupon", claimed(claimed, house, "buildingFloorPrice"));
            if (house.has("flashSaleCoupon")) {
                info.getAsJsonObject("flashSaleCoupon").addProperty("nowTime", System.currentTimeMillis() / 1000);
            }
            return info;
        });
        server.on("GET", "firstHouse/newHouse", r -> {
            JsonObject newHouse = server.find("newHouses", "id", text(house(server, r.param("houseCode")), "newHouseId"));
            JsonObject details = newHouse == null || !newHouse.has("propertyDetails") ? new JsonObject()
                    : newHouse.getAsJsonObject("propertyDetails").deepCopy();
            if (newHouse != null) {
                details.add("newHouseId", newHouse.get("id"));
            }
            return details;
        });
        server.on("GET", "firstHouse/stats", r -> {
            JsonObject house = house(server, r.param("houseCode"));
            JsonObject stats = new JsonObject();
            stats.addProperty("houseNum", onSale(server, h -> text(h, "newHouseId").equals(text(house, "newHouseId"))
                    && text(h, "building").equals(text(house, "building"))).size());
            return stats;
        });
        server.on("GET", "firstHouse/nearby", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject other : onSale(server, h -> text(h, "communityId").equals(r.param("communityId"))
                    && !text(h, "houseCode").equals(r.param("houseCode")))) {
                JsonObject item = pick(other, "id", "communityId", "title", "address", "unitPay");
                item.add("imgUrl", other.get("coverImageUrl"));
                result.add(item);
            }
            return result;
        });
        server.on("GET", "firstHouse/dynamics", r -> {
            JsonObject newHouse = server.find("newHouses", "id", text(house(server, r.param("houseCode")), "newHouseId"));
            return newHouse == null ? null : pick(newHouse, "preferential");
        });
        server.on("GET", "firstHouse/housingStock", r -> {
            JsonObject house = house(server, r.param("houseCode"));
            JsonArray list = new JsonArray();
            for (JsonObject other : onSale(server, h -> text(h, "newHouseId").equals(text(house, "newHouseId"))
                    && !text(h, "houseCode").equals(text(house, "houseCode")))) {
                JsonObject item = pick(other, "id", "houseCode", "title", "houseType", "area");
                item.add("salePrice", other.get("price"));
                list.add(item);
            }
            JsonObject stock = new JsonObject();
            stock.add("housingStockResultVOList", list);
            return stock;
        });
        server.on("POST", "firstHouse/describe", r -> RentHouseEndpoints.describe(server,
                house(server, text(r.body().getAsJsonObject(), "houseCode"))));
    }

    static JsonObject house(ApiServer server, String houseCode) throws ApiServer.ApiError {
        return server.require("houses", "houseCode", houseCode);
    }

    private static java.util.List<JsonObject> onSale(ApiServer server, java.util.function.Predicate<JsonObject> test) {
        return server.filter("houses", h -> h.get("type").getAsInt() == FIRST && !text(h, "status").contains("成交") && !text(h, "status").contains("停售") && test.test(h));
    }

    private static boolean claimed(JsonArray claimed, JsonObject house, String coupon) {
        return house.has(coupon) && claimed.contains(house.getAsJsonObject(coupon).get("eventId"));
    }
}
