/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the plan system's own
 * answers. A plan saved keeps its times to the second (as the plan screens read them back), its leader's name and its
 * participants (PlanJoinPeople, one per person of participantStr); the lists pick plans by the tab's planType and
 * the words asked for; progress, cancellation and the statistics are read from the plan records kept.
 */
package stubs.server;

import static stubs.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Plans {

    private Plans() {
    }

    static Object answer(Store store, StubServer.Request req, String method, String me) {
        switch (method) {
            case "selectPlanList":
                return list(store, req, me);
            case "getPlanById": {
                Map<String, Object> plan = find(store, req.param("id"));
                if (plan == null) {
                    return new LinkedHashMap<>();
                }
                Map<String, Object> detail = new LinkedHashMap<>(plan);
                List<Map<String, Object>> people = new ArrayList<>();
                for (Map<String, Object> join : people(store, text(plan.get("id")))) {
                    Map<String, Object> person = new LinkedHashMap<>();
                    person.put("PAID", join.get("PID"));
                    person.put("name", join.get("EName"));
                    person.put("Eid", join.get("EID"));
                    person.put("ImgPath", join.get("ImgPath"));
                    people.add(person);
                }
                detail.put("participatePeople", people);
                detail.put("IsOper", operation(plan, me));
                return detail;
            }
            case "getPlanJoinPeople":
                return people(store, req.param("planID"));
            case "deletePlanJoinPeople":
                // the row's PID (sent as deptId) names the person's place in the plan
                store.list("PlanJoinPeople").removeIf(join -> String.valueOf(req.param("deptId")).equals(text(join.get("PID"))));
                return Store.NOTHING;
            case "cancelPlan": {
                Map<String, Object> plan = find(store, req.param("id"));
                if (plan == null) {
                    throw new Store.Refusal(1, "没有该计划");
                }
                plan.put("CancellationTime", seconds(req.param("start_time")));
                plan.put("CancellationReasons", req.param("content"));
                return Boolean.TRUE;
            }
            case "updatePlanProcess": {
                Map<String, Object> plan = find(store, req.param("planId"));
                if (plan == null) {
                    throw new Store.Refusal(1, "没有该计划");
                }
                int progress = Integer.parseInt(req.param("progress"));
                plan.put("PValue", progress);
                plan.put("CompleteTime", progress >= 100 ? now() : null);
                return Boolean.TRUE;
            }
            case "getPlanDelayStat": {
                int completed = 0;
                for (Map<String, Object> plan : store.list("Plan")) {
                    completed += done(plan) ? 1 : 0;
                }
                Map<String, Object> stat = new LinkedHashMap<>();
                stat.put("TotalCount", store.list("Plan").size());
                stat.put("CompletedCount", completed);
                stat.put("RoughCount", store.list("Plan").size() - completed);
                return stat;
            }
            default:
                return null;
        }
    }

    /**
     * savePlan: the plan's times to the second, its reminder (remindSeconds, remindTypeStr) as the detail reads it
     * (Remind, RemindType), its leader's name and head, and one PlanJoinPeople per participant.
     */
    static void saved(Store store, Map<String, Object> plan, JsonArray users) {
        plan.put("StartTime", seconds(text(plan.get("StartTime"))));
        plan.put("EndTime", seconds(text(plan.get("EndTime"))));
        plan.put("Remind", plan.remove("remindSeconds"));
        plan.put("RemindType", plan.remove("remindTypeStr"));
        plan.putIfAbsent("CreateTime", now());
        plan.putIfAbsent("PValue", 0);
        JsonObject leader = user(users, text(plan.get("ResponsibleID")));
        if (leader != null) {
            plan.put("ResponsibleName", leader.get("name").getAsString());
            plan.put("ResponsibleIcon", leader.get("user_head").getAsString());
        }
        String planId = text(plan.get("id"));
        store.list("PlanJoinPeople").removeIf(join -> planId.equals(text(join.get("planID"))));
        String given = text(plan.get("participantStr"));
        for (String eid : given == null ? new String[0] : given.split(",")) {
            JsonObject person = user(users, eid.trim());
            if (person != null) {
                Map<String, Object> join = new LinkedHashMap<>();
                join.put("PID", store.newId());
                join.put("planID", planId);
                join.put("EID", eid.trim());
                join.put("EName", person.get("name").getAsString());
                join.put("ImgPath", person.get("user_head").getAsString());
                store.list("PlanJoinPeople").add(join);
            }
        }
    }

    /**
     * selectPlanList: the plans of the tab's planType (0 all, 1 created by me, 2 I take part in, 3 either, 4 completed,
     * 5 not completed, 6 put off, 7 past their end, 8 cancelled, 9 completed before their end), whose title or text
     * holds messageStr and whose time meets start_time..end_time, a page of them as the list bean reads it.
     */
    private static Object list(Store store, StubServer.Request req, String me) {
        int type = Integer.parseInt(req.param("planType") == null ? "0" : req.param("planType"));
        String words = req.param("messageStr");
        String from = req.param("start_time");
        String to = req.param("end_time");
        String now = now();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> plan : store.list("Plan")) {
            String end = text(plan.get("EndTime"));
            boolean mine = me.equals(text(plan.get("creatorId")));
            boolean part = me.equals(text(plan.get("ResponsibleID"))) || people(store, text(plan.get("id"))).stream()
                    .anyMatch(join -> me.equals(text(join.get("EID"))));
            boolean cancelled = plan.get("CancellationTime") != null;
            boolean[] kinds = {true, mine, part, mine || part, done(plan), !done(plan) && !cancelled,
                    store.list("PlanDelay").stream().anyMatch(d -> text(plan.get("id")).equals(text(d.get("pID")))),
                    !done(plan) && end != null && end.compareTo(now) < 0, cancelled,
                    done(plan) && end != null && String.valueOf(plan.get("CompleteTime")).compareTo(end) < 0};
            boolean said = words == null || words.isEmpty() || Arrays.asList(text(plan.get("Title")), text(plan.get("Message")))
                    .stream().anyMatch(text -> text != null && text.contains(words));
            boolean inTime = (from == null || from.isEmpty() || end == null || end.compareTo(from) >= 0)
                    && (to == null || to.isEmpty() || text(plan.get("StartTime")) == null || text(plan.get("StartTime")).compareTo(to) <= 0);
            if (type < kinds.length && kinds[type] && said && inTime) {
                Map<String, Object> row = new LinkedHashMap<>(plan);
                row.put("IsOper", operation(plan, me));
                rows.add(row);
            }
        }
        int page = Integer.parseInt(req.param("pageIndex") == null ? "1" : req.param("pageIndex"));
        int size = Integer.parseInt(req.param("pageSize") == null ? "10" : req.param("pageSize"));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("TaskModel", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        bean.put("totalCount", rows.size());
        bean.put("currentPage", page);
        bean.put("totalPage", (rows.size() + size - 1) / size);
        bean.put("pageCount", (rows.size() + size - 1) / size);
        return bean;
    }

    /** IsOper: 1 lets the plan's creator manage it; a cancelled plan (2) and anyone else's (0) are only shown. */
    private static int operation(Map<String, Object> plan, String me) {
        return plan.get("CancellationTime") != null ? 2 : me.equals(text(plan.get("creatorId"))) ? 1 : 0;
    }

    private static boolean done(Map<String, Object> plan) {
        return plan.get("PValue") != null && Double.parseDouble(text(plan.get("PValue"))) >= 100;
    }

    private static List<Map<String, Object>> people(Store store, String planId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> join : store.list("PlanJoinPeople")) {
            if (String.valueOf(planId).equals(text(join.get("planID")))) {
                out.add(join);
            }
        }
        return out;
    }

    private static Map<String, Object> find(Store store, String id) {
        return store.list("Plan").stream().filter(p -> String.valueOf(id).equals(text(p.get("id")))).findFirst().orElse(null);
    }

    private static JsonObject user(JsonArray users, String id) {
        for (JsonElement u : users) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            if (login.get("user_id").getAsString().equals(id)) {
                return login;
            }
        }
        return null;
    }

    /** A time picked to the minute, as the plan screens read it back: to the second. */
    private static String seconds(String time) {
        return time != null && time.trim().length() == 16 ? time.trim() + ":00" : time;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
