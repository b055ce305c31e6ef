/*
 * Stands in for the API server's focus-list endpoints (FocusService): what the user follows (the ids
 * in the user's "focus", written by the detail screens' focus/add and focus/remove), found among the
 * houses (types 3080 and 3081 for sale, 3082 for rent), newHouses and communities records, filtered,
 * sorted and counted. A record is new when its listDate (yyyy-MM-dd) is within the last 7 days, and
 * its price has dropped when its lastPrice is above its price (price, rentPrice, unitPay or avgPrice).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.NewHouseEndpoints.array;
import static server.NewHouseEndpoints.pick;
import static server.NewHouseEndpoints.text;

/**
 * Registers handlers on the given ApiServer that start from followed, which walks the user's focus
 * ids in order and picks the matching houses, newHouses or communities, keeping only houses of the
 * asked type. query then drops records that fail the body's community name, status, isNew or
 * downPrice filters, where a missing status counts as 1 and passes all. It sorts the rest only for
 * PRICE or AREA sort codes, so any other code keeps the followed order. price reads the first
 * number in price, rentPrice, unitPay or avgPrice, so "300万" gives 300, and dropped compares
 * lastPrice with that number. focus/communityNames keeps one entry per name, and
 * focus/newHouseNames keeps every followed new house.
 */
final class FocusEndpoints {

    /** The sorts this server knows (code and label): by price or area; the alternate ones for new houses. */
    private static final String[][] SORTS = {
            {"PRICE_ASC", "总价从低到高"}, {"PRICE_DESC", "总价从高到低"},
            {"AREA_ASC", "面积从小到大"}, {"AREA_DESC", "面积从大到小"}};

    private static final String[][] ALTERNATE_SORTS = {{"PRICE_ASC", "单价从低到高"}, {"PRICE_DESC", "单价从高到低"}};

    /** Status filter: 1 all, 2 on sale / on rent, 3 stopped, 4 dealt. */
    private static final List<List<String>> STATUS = Arrays.asList(null, null,
            Arrays.asList("在售", "在租"), Arrays.asList("停售", "停租"), Arrays.asList("已成交"));

    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    private FocusEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("POST", "focus/houses", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject house : query(server, r)) {
                JsonObject vo = pick(house, "id", "houseCode", "houseTypeCode", "communityId", "communityName", "title",
                        "room", "area", "coverImageUrl");
                vo.addProperty("price", price(house));
                result.add(vo);
            }
            return result;
        });
        server.on("POST", "focus/newHouses", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject house : query(server, r)) {
                result.add(pick(house, "id", "communityId", "title", "imgUrl", "address", "unitPay"));
            }
            return result;
        });
        server.on("POST", "focus/communities", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject community : query(server, r)) {
                result.add(name(community.get("id").getAsInt(), text(community, "name"), pick(community, "avgPrice")));
            }
            return result;
        });
        server.on("GET", "focus/count", r -> {
            List<JsonObject> followed = followed(server, r.requireUser(), Integer.parseInt(r.param("houseType")));
            JsonObject count = new JsonObject();
            count.addProperty("totalSize", followed.size());
            count.addProperty("downSize", followed.stream().filter(FocusEndpoints::dropped).count());
            return count;
        });
        server.on("GET", "focus/communityNames", r -> {
            Map<String, JsonObject> names = new LinkedHashMap<>();
            names.put("", all());
            int type = Integer.parseInt(r.param("houseType"));
            for (JsonObject record : followed(server, r.requireUser(), type)) {
                String name = type == 4 ? text(record, "name") : text(record, "communityName");
                int id = (type == 4 ? record.get("id") : record.get("communityId")).getAsInt();
                names.putIfAbsent(name, name(id, name, new JsonObject()));
            }
            return new ArrayList<>(names.values());
        });
        server.on("GET", "focus/newHouseNames", r -> {
            JsonArray result = new JsonArray();
            result.add(all());
            for (JsonObject house : followed(server, r.requireUser(), 3)) {
                result.add(name(house.get("communityId").getAsInt(), text(house, "communityName"), new JsonObject()));
            }
            return result;
        });
        server.on("GET", "focus/sorts", r -> {
            JsonArray result = new JsonArray();
            for (String[] sort : "true".equals(r.param("alternate")) ? ALTERNATE_SORTS : SORTS) {
                JsonObject vo = new JsonObject();
                vo.addProperty("code", sort[0]);
                vo.addProperty("value", sort[1]);
                result.add(vo);
            }
            return result;
        });
    }

    /** The user's followed records of the query's type, filtered and sorted as it asks. */
    private static List<JsonObject> query(ApiServer server, ApiServer.Request r) throws ApiServer.ApiError {
        JsonObject query = r.body().getAsJsonObject();
        int type = query.get("type").getAsInt();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : followed(server, r.requireUser(), type)) {
            String community = type == 4 ? text(record, "name") : text(record, "communityName");
            int status = query.has("status") && !query.get("status").isJsonNull() ? query.get("status").getAsInt() : 1;
            if (!text(query, "communityName").isEmpty() && !text(query, "communityName").equals(community)
                    || status > 1 && !STATUS.get(status).contains(text(record, "status"))
                    || query.has("isNew") && query.get("isNew").getAsBoolean() && !isNew(record)
                    || query.has("downPrice") && !query.get("downPrice").isJsonNull() && !dropped(record)) {
                continue;
            }
            found.add(record);
        }
        String sort = text(query, "sort");
        if (sort.startsWith("PRICE") || sort.startsWith("AREA")) {
            Comparator<JsonObject> order = Comparator.comparingDouble(h -> sort.startsWith("PRICE") ? price(h)
                    : h.has("area") ? h.get("area").getAsDouble() : 0);
            found.sort(sort.endsWith("DESC") ? order.reversed() : order);
        }
        return found;
    }

    /** The records the user follows, in the order followed: 2 rent, 3 new houses, 4 communities, 3079 all for sale. */
    private static List<JsonObject> followed(ApiServer server, JsonObject user, int type) {
        JsonArray focus = array(user, "focus");
        String kind = type == 3 ? "newHouses" : type == 4 ? "communities" : "houses";
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < focus.size(); i++) {
            String id = focus.get(i).getAsString();
            for (JsonObject record : server.filter(kind, h -> text(h, "id").equals(id))) {
                int houseType = record.has("type") ? record.get("type").getAsInt() : 0;
                if (kind.equals("houses") && !(type == 2 ? houseType == 3082
                        : type == 3079 ? houseType == 3080 || houseType == 3081 : houseType == type)) {
                    continue;
                }
                found.add(record);
            }
        }
        return found;
    }

    /** The first entry of a name list: no filter, with no id. */
    private static JsonObject all() {
        JsonObject all = new JsonObject();
        all.addProperty("communityName", "全部");
        return all;
    }

    private static JsonObject name(int id, String name, JsonObject vo) {
        vo.addProperty("communityId", id);
        vo.addProperty("communityName", name);
        return vo;
    }

    private static boolean isNew(JsonObject record) {
        return record.has("listDate") && !LocalDate.parse(text(record, "listDate")).isBefore(LocalDate.now().minusDays(7));
    }

    private static boolean dropped(JsonObject record) {
        return record.has("lastPrice") && record.get("lastPrice").getAsDouble() > price(record);
    }

    private static double price(JsonObject record) {
        for (String field : new String[]{"price", "rentPrice", "unitPay", "avgPrice"}) {
            Matcher number = NUMBER.matcher(text(record, field));
            if (number.find()) {
                return Double.parseDouble(number.group());
            }
        }
        return 0;
    }
}
