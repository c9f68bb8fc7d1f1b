/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): online study. A study
 * score is obtained (getResourceScoreStatus 1) once the user has a ResourceScore record for the resource. A feeling
 * (Thought) is kept with its author, time and resource as the lists read them; its detail counts the praises kept
 * (ThoughtPraise, one per user and feeling) and tells mine. A friend application (applyFriend) is kept for the person
 * asked (FriendApply) and answers 1 applied, 2 friends already, 3 waiting. The histories kept are dated when added.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OnlineStudy {

    private OnlineStudy() {
    }

    /** The answer for an online study call, null to let the records answer it (after filling in what it keeps). */
    static Object answer(Store store, StubServer.Request req, String method) {
        String userId = req.param("userId");
        switch (method) {
            case "getResourceScoreStatus":
                return store.list("ResourceScore").stream().anyMatch(s -> same(s, "resourceId", req.param("resourceId"))
                        && same(s, "userId", userId)) ? 1 : 0;
            case "addThought": {
                if (userId == null) {
                    return null;
                }
                req.params.put("creatorId", userId);
                req.params.put("creator", user(store, userId).toString());
                req.params.put("createDate", String.valueOf(System.currentTimeMillis()));
                Map<String, Object> resource = byId(store.list("Resource"), req.param("resourceId"));
                if (resource != null) {
                    JsonObject vo = new JsonObject();
                    vo.addProperty("id", text(resource.get("id")));
                    vo.addProperty("name", text(resource.get("name")));
                    vo.addProperty("contentSourceType", text(resource.get("contentSourceType")));
                    if (resource.get("resourceColumnVo") instanceof JsonObject) {
                        vo.add("resourceColumnVo", (JsonObject) resource.get("resourceColumnVo"));
                    }
                    req.params.put("resource", vo.toString());
                }
                return null;
            }
            case "getThoughtDetail": {
                Map<String, Object> thought = byId(store.list("Thought"), req.param("feelingsId"));
                if (thought == null) {
                    return null;
                }
                Map<String, Object> detail = new LinkedHashMap<>(thought);
                int praises = 0;
                int mine = 0;
                for (Map<String, Object> p : store.list("ThoughtPraise")) {
                    if (same(p, "feelingsId", text(thought.get("id")))) {
                        praises += "1".equals(text(p.get("type"))) ? 1 : 0;
                        mine = same(p, "userId", userId) ? Integer.parseInt(text(p.get("type"))) : mine;
                    }
                }
                detail.put("praiseCount", praises);
                detail.put("myPraiseType", mine);
                return detail;
            }
            case "addThoughtPraise":
            case "deleteThoughtPraise":
                // one praise (1) or degrade (-1) per user and feeling; delete takes mine back
                store.list("ThoughtPraise").removeIf(p -> same(p, "feelingsId", req.param("feelingsId")) && same(p, "userId", userId));
                return method.startsWith("delete") ? Store.NOTHING : null;
            case "applyFriend": {
                String to = req.param("creatorUserId");
                for (Map<String, Object> a : store.list("FriendApply")) {
                    boolean between = same(a, "fromUserId", userId) && same(a, "toUserId", to)
                            || same(a, "fromUserId", to) && same(a, "toUserId", userId);
                    if (between) {
                        return "1".equals(text(a.get("status"))) ? 2 : 3;
                    }
                }
                Map<String, Object> apply = new LinkedHashMap<>();
                apply.put("id", store.newId());
                apply.put("fromUserId", userId);
                apply.put("fromUser", user(store, userId));
                apply.put("toUserId", to);
                apply.put("toUser", user(store, to));
                apply.put("status", 0);
                apply.put("createDate", System.currentTimeMillis());
                store.list("FriendApply").add(0, apply);
                return 1;
            }
            case "addViewHistory":
            case "addBrowsingHistory":
            case "addReadHistory":
            case "saveReadHistory":
                req.params.put("createDate", String.valueOf(System.currentTimeMillis()));
                return null;
            default:
                return null;
        }
    }

    /** The user as the study beans read a person (userId, realName, deptNames, profilePhoto). */
    static JsonObject user(Store store, String userId) {
        JsonObject vo = new JsonObject();
        for (JsonElement u : store.users()) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            if (login.get("user_id").getAsString().equals(userId)) {
                vo.addProperty("userId", userId);
                vo.addProperty("realName", login.get("name").getAsString());
                vo.addProperty("deptNames", login.get("dept").getAsString());
                vo.addProperty("profilePhoto", login.get("user_head").getAsString());
                vo.addProperty("sex", login.get("sex").getAsString());
            }
        }
        return vo;
    }

    private static boolean same(Map<String, Object> rec, String field, String value) {
        return value != null && value.equals(text(rec.get(field)));
    }

    static Map<String, Object> byId(List<Map<String, Object>> records, String id) {
        for (Map<String, Object> rec : records) {
            if (id != null && id.equals(text(rec.get("id")))) {
                return rec;
            }
        }
        return null;
    }

    static String text(Object v) {
        if (v instanceof JsonElement) {
            JsonElement e = (JsonElement) v;
            return e.isJsonPrimitive() ? e.getAsString() : e.isJsonNull() ? null : e.toString();
        }
        return v == null ? null : String.valueOf(v);
    }
}
