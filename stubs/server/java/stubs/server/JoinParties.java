/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the join-party flow. Its
 * steps are the seeded JoinPartyFlow template (groups of steps); each applicant's progress is a JoinPartyInstance
 * record. An applicant hands in the first step (the application, with its files), which puts them in the list of
 * people being developed; the organisation then handles the steps in order: a step's form submitted passes it
 * (step_option 2) and the next step is in progress (1); the steps not reached are 0.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class JoinParties {

    private JoinParties() {
    }

    /** The answer of a join-party call, or null for the others. */
    static Object answer(Store store, StubServer.Request req, String method, JsonObject me) {
        String userId = req.param("userId") != null ? req.param("userId") : me.get("user_id").getAsString();
        switch (method) {
            case "getJoinPartyTemplate":
                return template(store, instanceOf(store, userId));
            case "getJoinPartyPeopleList":
                return store.list("JoinPartyInstance");
            case "getFlowStepForm":
                return form(store, instanceOf(store, userId), req.param("stepId"));
            case "submitFlowStepForm":
                return req.param("instanceId") == null ? apply(store, req, me) : handle(store, req);
            default:
                return null;
        }
    }

    private static JsonObject flow(Store store) {
        Map<String, Object> flow = store.list("JoinPartyFlow").get(0);
        JsonObject out = new JsonObject();
        flow.forEach((k, v) -> out.add(k, v instanceof JsonElement ? (JsonElement) v : new JsonPrimitive(String.valueOf(v))));
        return out;
    }

    /** The step ids in their order. */
    private static List<String> steps(Store store) {
        List<String> ids = new ArrayList<>();
        for (JsonElement group : flow(store).getAsJsonArray("flow_step")) {
            for (JsonElement step : group.getAsJsonObject().getAsJsonArray("step_list")) {
                ids.add(step.getAsJsonObject().get("step_id").getAsString());
            }
        }
        return ids;
    }

    private static Map<String, Object> instanceOf(Store store, String userId) {
        for (Map<String, Object> rec : store.list("JoinPartyInstance")) {
            if (userId.equals(rec.get("user_id"))) {
                return rec;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<String> passed(Map<String, Object> instance) {
        return instance == null ? new ArrayList<>() : (List<String>) instance.get("passed");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> answers(Map<String, Object> instance) {
        return instance == null ? new LinkedHashMap<>() : (Map<String, String>) instance.get("answers");
    }

    /**
     * What a member is by the flow's groups of steps passed: one with no application is a party member (offical), as
     * is one who passed every group; one past the probationary members' admission (预备党员的接收) is probationary, one
     * past the activists' group (the second) an activist; an applicant before that is none (null).
     */
    static String kind(Store store, String userId) {
        Map<String, Object> instance = instanceOf(store, userId);
        if (instance == null) {
            return "offical";
        }
        String kind = null;
        JsonArray groups = flow(store).getAsJsonArray("flow_step");
        for (int i = 0; i < groups.size(); i++) {
            for (JsonElement step : groups.get(i).getAsJsonObject().getAsJsonArray("step_list")) {
                if (!passed(instance).contains(step.getAsJsonObject().get("step_id").getAsString())) {
                    return kind;
                }
            }
            String title = groups.get(i).getAsJsonObject().get("step_group_title").getAsString();
            kind = i == groups.size() - 1 ? "offical" : title.contains("预备党员") ? "probationary" : i >= 1 ? "activist" : null;
        }
        return kind;
    }

    /** The step in progress: the first one not passed (none before the application is handed in). */
    private static String current(Store store, Map<String, Object> instance) {
        for (String id : steps(store)) {
            if (instance != null && !passed(instance).contains(id)) {
                return id;
            }
        }
        return null;
    }

    /** The template with each step's state for this applicant. */
    private static JsonObject template(Store store, Map<String, Object> instance) {
        JsonObject flow = flow(store).deepCopy();
        String current = current(store, instance);
        for (JsonElement group : flow.getAsJsonArray("flow_step")) {
            for (JsonElement e : group.getAsJsonObject().getAsJsonArray("step_list")) {
                JsonObject step = e.getAsJsonObject();
                String id = step.get("step_id").getAsString();
                step.addProperty("step_option", passed(instance).contains(id) ? "2" : id.equals(current) ? "1" : "0");
            }
        }
        if (instance != null) {
            flow.addProperty("instance_id", String.valueOf(instance.get("instance_id")));
        }
        return flow;
    }

    /** The first step's form holds the application's files; the others what the organisation wrote. */
    private static List<Map<String, Object>> form(Store store, Map<String, Object> instance, String stepId) {
        boolean first = steps(store).get(0).equals(stepId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("form_item_id", stepId);
        item.put("form_item_type", first ? "4" : "3");
        item.put("form_item_title", first ? "入党申请书" : "办理情况");
        item.put("form_item_answer", answers(instance).get(stepId));
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(item);
        return items;
    }

    /** The applicant hands in the application (at least one file): the first step is passed. */
    private static Object apply(Store store, StubServer.Request req, JsonObject me) {
        String userId = me.get("user_id").getAsString();
        if (instanceOf(store, userId) != null) {
            throw new Store.Refusal(1, "已提交入党申请");
        }
        if (req.files.isEmpty()) {
            throw new Store.Refusal(1, "请选择附件");
        }
        JsonObject flow = flow(store);
        Map<String, Object> rec = new LinkedHashMap<>();
        String id = store.newId();
        rec.put("instance_id", id);
        rec.put("flow_id", flow.get("flow_id").getAsString());
        rec.put("flow_title", flow.get("flow_title").getAsString());
        rec.put("user_id", userId);
        for (String k : new String[]{"name", "phone", "email", "post", "address", "tel"}) {
            rec.put(k, me.has(k) ? me.get(k).getAsString() : null);
        }
        rec.put("thumPath", me.has("user_head") ? me.get("user_head").getAsString() : null);
        rec.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        List<Map<String, Object>> files = new ArrayList<>();
        for (StubServer.Upload f : req.files) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("file_id", store.newId());
            file.put("file_name", f.filename);
            file.put("file_type", f.filename.substring(f.filename.lastIndexOf('.') + 1));
            file.put("file_url", store.keep(id, f));
            files.add(file);
        }
        String first = steps(store).get(0);
        Map<String, String> answers = new LinkedHashMap<>();
        answers.put(first, StubServer.GSON.toJson(files));
        List<String> passed = new ArrayList<>();
        passed.add(first);
        rec.put("answers", answers);
        rec.put("passed", passed);
        store.list("JoinPartyInstance").add(rec);
        return Store.NOTHING;
    }

    /** The organisation submits the form of the step in progress: it is passed, with what was written. */
    private static Object handle(Store store, StubServer.Request req) {
        Map<String, Object> instance = instanceOf(store, String.valueOf(req.param("id")));
        if (instance == null || !req.param("instanceId").equals(instance.get("instance_id"))) {
            throw new Store.Refusal(1, "没有这份入党申请");
        }
        String stepId = req.param("stepId");
        if (stepId == null || !stepId.equals(current(store, instance))) {
            throw new Store.Refusal(1, "该步骤不在办理中");
        }
        answers(instance).put(stepId, req.param("form_item_answer"));
        passed(instance).add(stepId);
        return Store.NOTHING;
    }
}
