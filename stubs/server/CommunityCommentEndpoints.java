/*
 * Stands in for the API server's community comment endpoints (CommunityService): a community's
 * comments, and liking and replying to one as the signed-in user, answered from and written to
 * the comments records of ApiServer (likedBy: user ids, replies: {userId, content}); the like and
 * reply counts are counted from those.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.NewHouseEndpoints.array;
import static server.NewHouseEndpoints.pick;
import static server.NewHouseEndpoints.text;

final class CommunityCommentEndpoints {

    private CommunityCommentEndpoints() {
    }

    static void register(ApiServer server) {
        server.on("GET", "community/comments", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject comment : server.filter("comments", c -> text(c, "communityId").equals(r.param("communityId")))) {
                result.add(vo(comment));
            }
            return result;
        });
        server.on("POST", "community/comment/like", r -> {
            JsonObject user = r.requireUser();
            JsonObject comment = server.require("comments", "id", text(r.body().getAsJsonObject(), "commentId"));
            JsonArray likedBy = array(comment, "likedBy");
            if (!likedBy.contains(user.get("id"))) {
                likedBy.add(user.get("id"));
            }
            return vo(comment);
        });
        server.on("POST", "community/comment/reply", r -> {
            JsonObject user = r.requireUser();
            JsonObject form = r.body().getAsJsonObject();
            JsonObject comment = server.require("comments", "id", text(form, "commentId"));
            JsonObject reply = new JsonObject();
            reply.add("userId", user.get("id"));
            reply.add("content", form.get("content"));
            array(comment, "replies").add(reply);
            return vo(comment);
        });
    }

    private static JsonObject vo(JsonObject comment) {
        JsonObject vo = pick(comment, "id", "userName", "createTime", "content", "shareNum");
        vo.addProperty("likeNum", array(comment, "likedBy").size());
        vo.addProperty("replyNum", array(comment, "replies").size());
        return vo;
    }
}
