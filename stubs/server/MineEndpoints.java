/*
 * Stands in for the API server's "mine" endpoints (MineService, OrderService, HouseApiService):
 * update check, passwords with SMS codes, exclusive agents, contacted agents, e-contract pages,
 * sign and property certificate, the user's houses and their prices, points tasks, order
 * comments and the paged store search, answered from the users, appVersions, smsCodes, agents, contacts,
 * properties, ownedHouses, tasks, orders and stores records of ApiServer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Registers handlers that change records of the server in place, so their effects show in later
 * requests. A user's password, exclusive agent, agent list, contract and task statuses are fields
 * on the record from requireUser. Agent and task lists are created when first needed. sms/code
 * replaces any earlier code for the phone with a random six-digit one, which user/password/modify
 * checks and then removes. contract/sign stores the name and an 18-character idCard, and
 * property/certificate passes only when the certificate's owner idCard matches it. List replies
 * are paged from a 1-based pageNum, and store/search keeps stores within the query's distance,
 * nearest first, when a latitude is given.
 */
final class MineEndpoints {

    private static final Random RANDOM = new Random();

    private MineEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("GET", "app/checkUpdate", r -> {
            int current = Integer.parseInt(r.param("versionCode"));
            return server.filter("appVersions", v -> v.get("versionCode").getAsInt() > current).stream()
                    .max(Comparator.comparingInt(v -> v.get("versionCode").getAsInt())).orElse(null);
        });
        server.on("POST", "user/password", r -> {
            r.requireUser().add("password", body(r).get("password"));
            return null;
        });
        server.on("POST", "sms/code", r -> {
            String phone = text(body(r), "phone");
            server.list("smsCodes").remove(server.find("smsCodes", "phone", phone));
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            server.list("smsCodes").add(code);
            return null;
        });
        server.on("POST", "user/password/modify", r -> {
            JsonObject body = body(r);
            JsonObject code = server.find("smsCodes", "phone", text(body, "phone"));
            if (code == null || !text(code, "code").equals(text(body, "code"))) {
                throw new ApiServer.ApiError(410002, "验证码错误");
            }
            server.require("users", "phone", text(body, "phone")).add("password", body.get("password"));
            server.list("smsCodes").remove(code);
            return null;
        });
        server.on("GET", "agent/exclusive/list", r -> {
            JsonObject user = r.requireUser();
            JsonArray result = new JsonArray();
            for (JsonElement id : NewHouseEndpoints.array(user, "agentIds")) {
                JsonObject agent = server.find("agents", "id", id.getAsString());
                if (agent != null) {
                    JsonObject vo = new JsonObject();
                    vo.add("exclusiveAgentId", agent.get("id"));
                    vo.add("protectAgentName", agent.get("name"));
                    vo.add("protectAgentVirNum", agent.get("virtualPhone"));
                    vo.add("protectAgentPortrait", agent.get("portrait"));
                    vo.addProperty("isEffect", agent.get("id").equals(user.get("exclusiveAgentId")));
                    result.add(vo);
                }
            }
            return result;
        });
        server.on("POST", "agent/exclusive/set", r -> setExclusive(server, r));
        server.on("POST", "agent/exclusive/change", r -> setExclusive(server, r));
        server.on("POST", "agent/exclusive/cancel", r -> {
            JsonObject user = r.requireUser();
            if (!new JsonPrimitive(Integer.valueOf(r.param("agentId"))).equals(user.get("exclusiveAgentId"))) {
                throw new ApiServer.ApiError(400, "该经纪人不是您的专属经纪人");
            }
            user.remove("exclusiveAgentId");
            return null;
        });
        server.on("POST", "contact/list", r -> {
            JsonObject body = body(r);
            String phone = text(body.getAsJsonObject("query"), "phone");
            JsonObject user = server.find("users", "phone", phone);
            JsonArray rows = new JsonArray();
            for (JsonObject contact : server.filter("contacts", c -> text(c, "userPhone").equals(phone))) {
                JsonObject agent = server.require("agents", "id", text(contact, "agentId"));
                JsonObject vo = new JsonObject();
                vo.add("propertyId", agent.get("id"));
                vo.add("propertyName", agent.get("name"));
                vo.add("propertyPhone", agent.get("virtualPhone"));
                vo.add("phone", agent.get("phone"));
                vo.add("portrait", agent.get("portrait"));
                vo.add("contactTime", contact.get("time"));
                vo.addProperty("isExclusive", user != null && agent.get("id").equals(user.get("exclusiveAgentId")));
                rows.add(vo);
            }
            return page(rows, body.getAsJsonObject("pageInfo"));
        });
        server.on("GET", "contract/payPage", r -> {
            JsonObject user = r.requireUser();
            JsonObject vo = new JsonObject();
            vo.add("url", server.records().get("payPageUrl"));
            vo.add("accessToken", user.get("token"));
            return vo;
        });
        server.on("GET", "contract/account", r -> {
            JsonObject user = r.requireUser();
            return user.has("contract") ? user.get("contract") : new JsonObject();
        });
        server.on("GET", "contract/url", r ->
                server.records().get("contractUrl").getAsString() + "?phone=" + text(r.requireUser(), "phone"));
        server.on("POST", "contract/sign", r -> {
            JsonObject user = r.requireUser();
            JsonObject body = body(r);
            if (text(body, "idCard").length() != 18) {
                throw new ApiServer.ApiError(400, "身份证号格式不正确");
            }
            user.add("contract", NewHouseEndpoints.pick(body, "name", "idCard"));
            return null;
        });
        server.on("POST", "property/certificate", r -> {
            JsonObject user = r.requireUser();
            JsonObject property = server.find("properties", "certificateNo", text(body(r), "certificateNo"));
            String idCard = user.has("contract") ? text(user.getAsJsonObject("contract"), "idCard") : "";
            JsonObject result = new JsonObject();
            if (property == null) {
                result.addProperty("pass", false);
                result.addProperty("reason", "未查到该产权证");
            } else if (!text(property, "ownerIdCard").equals(idCard)) {
                result.addProperty("pass", false);
                result.addProperty("reason", "产权人与签约人不一致");
            } else {
                property.add("verifiedBy", user.get("phone"));
                result.addProperty("pass", true);
            }
            return result;
        });
        server.on("POST", "property/price", r -> {
            JsonObject user = r.requireUser();
            JsonObject body = body(r);
            JsonObject house = server.require("ownedHouses", "eallId", text(body, "houseId"));
            if (!text(house, "ownerPhone").equals(text(user, "phone"))) {
                throw new ApiServer.ApiError(403, "不是您的房源");
            }
            house.addProperty("price", Double.parseDouble(text(body, "price")));
            return null;
        });
        server.on("GET", "mine/houses", r -> {
            String phone = text(r.requireUser(), "phone");
            JsonArray houses = new JsonArray();
            server.filter("ownedHouses", h -> text(h, "ownerPhone").equals(phone)).forEach(houses::add);
            return page(houses, null);
        });
        server.on("GET", "integral/tasks", r -> {
            JsonObject statuses = status(r.requireUser());
            JsonArray tasks = new JsonArray();
            for (JsonElement element : server.list("tasks")) {
                JsonObject task = element.getAsJsonObject().deepCopy();
                task.add("status", statuses.get(text(task, "id")));
                tasks.add(task);
            }
            return tasks;
        });
        server.on("POST", "integral/task/claim", r -> {
            server.require("tasks", "id", r.param("taskId"));
            status(r.requireUser()).addProperty(r.param("taskId"), "去完成");
            return null;
        });
        server.on("POST", "order/detail", r -> order(server, r));
        server.on("POST", "order/evaluate", r -> {
            JsonObject order = order(server, r);
            if (order.has("comment")) {
                throw new ApiServer.ApiError(400, "订单已评价");
            }
            order.add("score", body(r).get("score"));
            order.add("comment", body(r).get("content"));
            return "评价成功";
        });
        server.on("POST", "store/search", r -> {
            JsonObject body = body(r);
            JsonObject query = body.getAsJsonObject("point");
            List<JsonObject> stores = new ArrayList<>();
            for (JsonObject store : server.filter("stores", s -> true)) {
                JsonObject vo = NewHouseEndpoints.pick(store, "id", "name", "address", "phone");
                if (query.has("latitude") && !query.get("latitude").isJsonNull()) {
                    double km = distance(query.get("latitude").getAsDouble(), query.get("longitude").getAsDouble(),
                            store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
                    if (km > query.get("distance").getAsDouble()) {
                        continue;
                    }
                    vo.addProperty("distance", km);
                }
                stores.add(vo);
            }
            stores.sort(Comparator.comparingDouble(s -> s.has("distance") ? s.get("distance").getAsDouble() : 0));
            JsonArray rows = new JsonArray();
            stores.forEach(rows::add);
            return page(rows, body.getAsJsonObject("pageInfo"));
        });
    }

    private static Object setExclusive(ApiServer server, ApiServer.Request r) throws ApiServer.ApiError {
        JsonObject user = r.requireUser();
        JsonElement agentId = body(r).get("agentId");
        if (agentId == null || agentId.isJsonNull() || server.find("agents", "id", agentId.getAsString()) == null) {
            throw new ApiServer.ApiError(400, "经纪人不存在");
        }
        user.add("exclusiveAgentId", agentId);
        JsonArray agentIds = NewHouseEndpoints.array(user, "agentIds");
        if (!agentIds.contains(agentId)) {
            agentIds.add(agentId);
        }
        return null;
    }

    private static JsonObject order(ApiServer server, ApiServer.Request r) throws ApiServer.ApiError {
        return server.require("orders", "orderCode", text(body(r), "orderCode"));
    }

    private static JsonObject status(JsonObject user) {
        if (!user.has("taskStatus")) {
            user.add("taskStatus", new JsonObject());
        }
        return user.getAsJsonObject("taskStatus");
    }

    /** One page of rows ({totalSize, data}); pageInfo null means all rows. */
    private static JsonObject page(JsonArray rows, JsonObject pageInfo) {
        JsonObject result = new JsonObject();
        result.addProperty("totalSize", rows.size());
        JsonArray data = new JsonArray();
        int size = pageInfo == null ? rows.size() : pageInfo.get("pageSize").getAsInt();
        int from = pageInfo == null ? 0 : (pageInfo.get("pageNum").getAsInt() - 1) * size;
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            data.add(rows.get(i));
        }
        result.add("data", data);
        return result;
    }

    /** Great-circle distance in kilometres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static JsonObject body(ApiServer.Request r) {
        JsonElement body = r.body();
        return body == null || body instanceof JsonNull ? new JsonObject() : body.getAsJsonObject();
    }

    private static String text(JsonObject record, String field) {
        return NewHouseEndpoints.text(record, field);
    }
}
