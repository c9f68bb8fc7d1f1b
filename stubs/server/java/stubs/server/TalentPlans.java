/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the organisation
 * development plans. The app saves a plan through TalentPlan/addTalentPlan and lists the plans as
 * OrganizationDevelopPlan - one set of records, kept under OrganizationDevelopPlan. A plan only saved is 101
 * (未提交); saved and sent on (publish true) it waits for its auditors, 102 (审核中): each auditor gets an audit record
 * (AuditRecord, item type 5: 1 未审核, 2 passed, 3 rejected), which 我审核的 lists with the plan. All passed, the plan
 * waits to be published, 103 (待发布); one rejection sends it back, 101. Published, 104, it reaches its receivers
 * (我接收的), who report what each objective achieved. Receivers and auditors come back as the users they name, the
 * objectives as sent.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TalentPlans {

    private TalentPlans() {
    }

    /** The answer of a plan call, or null when the generic records answer it. */
    static Object answer(Store store, StubServer.Request req, String method, JsonArray users, JsonObject session) {
        List<Map<String, Object>> all = store.list("OrganizationDevelopPlan");
        String me = session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString();
        switch (method) {
            case "addTalentPlan":
            case "updateTalentPlan": {
                Map<String, Object> plan = method.equals("updateTalentPlan") ? find(all, req.param("activityId")) : new LinkedHashMap<>();
                if (plan.isEmpty()) {
                    String id = store.newId();
                    plan.put("id", id);
                    plan.put("talentPlanId", id);
                    plan.put("createUserId", me);
                    plan.put("createUser", people(users, me).get(0));
                    all.add(0, plan);
                }
                plan.put("name", req.param("name"));
                plan.put("ofYear", req.param("year") == null ? null : Integer.parseInt(req.param("year")));
                plan.put("explanation", req.param("explain"));
                plan.put("status", "true".equals(req.param("publish")) ? "102" : "101");
                plan.put("createTime", System.currentTimeMillis());
                plan.put("receiveUsers", people(users, req.param("re")));
                plan.put("auditUsers", people(users, req.param("au")));
                plan.put("objectiveInfos", req.param("objectiveListJson") == null ? new JsonArray()
                        : JsonParser.parseString(req.param("objectiveListJson")));
                List<Map<String, Object>> records = store.list("AuditRecord");
                records.removeIf(r -> plan.get("id").equals(r.get("itemId")));
                if ("102".equals(plan.get("status"))) {
                    for (Map<String, Object> auditor : people(users, req.param("au"))) {
                        Map<String, Object> record = new LinkedHashMap<>();
                        record.put("id", store.newId());
                        record.put("itemType", 5);
                        record.put("itemId", plan.get("id"));
                        record.put("auditorId", auditor.get("userId"));
                        record.put("auditUser", auditor);
                        record.put("status", 1);
                        record.put("createId", me);
                        record.put("createUser", plan.get("createUser"));
                        record.put("createTime", System.currentTimeMillis());
                        records.add(record);
                    }
                }
                return 1; // the form reads 1 as saved
            }
            case "getTalentPlanDetail":
                return find(all, req.param("activityId"));
            case "getOrganizationDevelopDetail":
                return find(all, req.param("recordId"));
            case "deleteTalentPlan":
                all.remove(find(all, req.param("id")));
                return 1;
            case "publishTalentPlan": {
                Map<String, Object> plan = find(all, req.param("id"));
                plan.put("status", "104");
                plan.put("publishTime", System.currentTimeMillis());
                return 1;
            }
            case "auditTalentPlan": {
                Map<String, Object> plan = find(all, req.param("id"));
                boolean allPassed = true;
                for (Map<String, Object> record : store.list("AuditRecord")) {
                    if (plan.get("id").equals(record.get("itemId"))) {
                        if (me.equals(record.get("auditorId"))) {
                            record.put("status", Integer.parseInt(req.param("auditResult")));
                            record.put("auditContent", req.param("content"));
                            record.put("auditTime", System.currentTimeMillis());
                        }
                        allPassed &= Integer.valueOf(2).equals(record.get("status"));
                    }
                }
                plan.put("status", "3".equals(req.param("auditResult")) ? "101" : allPassed ? "103" : "102");
                return 1;
            }
            case "getAuditRecordList": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> record : store.list("AuditRecord")) {
                    if (String.valueOf(record.get("itemId")).equals(req.param("id"))) {
                        rows.add(record);
                    }
                }
                return page(rows, req);
            }
            case "getOrganizationDevelopMyAuditList": {
                // the plans I audit, each with my audit's state
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> record : store.list("AuditRecord")) {
                    if (me.equals(record.get("auditorId"))) {
                        Map<String, Object> row = new LinkedHashMap<>(find(all, String.valueOf(record.get("itemId"))));
                        row.put("status", String.valueOf(record.get("status")));
                        rows.add(row);
                    }
                }
                return page(search(rows, req), req);
            }
            case "getOrganizationDevelopReceivedList": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> plan : all) {
                    if ("104".equals(plan.get("status")) && ((List<?>) plan.get("receiveUsers")).stream().anyMatch(u -> me.equals(((Map<?, ?>) u).get("userId")))) {
                        rows.add(plan);
                    }
                }
                return page(search(rows, req), req);
            }
            case "saveCompleteTarget": {
                // what each objective achieved, and its rate of the goal
                JsonArray objectives = JsonParser.parseString(req.param("data")).getAsJsonArray();
                for (JsonElement o : objectives) {
                    JsonObject objective = o.getAsJsonObject();
                    if (objective.has("goal") && objective.has("achievedGoal") && objective.get("goal").getAsDouble() != 0) {
                        objective.addProperty("rate", objective.get("achievedGoal").getAsDouble() * 100 / objective.get("goal").getAsDouble());
                    }
                }
                find(all, req.param("recordId")).put("objectiveInfos", objectives);
                return 1;
            }
            case "getOrganizationDevelopPlanList": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> plan : all) {
                    if (plan.get("createUserId") == null || me.equals(plan.get("createUserId"))) {
                        rows.add(plan);
                    }
                }
                return page(search(rows, req), req);
            }
            default:
                return null;
        }
    }

    private static List<Map<String, Object>> search(List<Map<String, Object>> plans, StubServer.Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> plan : plans) {
            if ((req.param("searchName") == null || String.valueOf(plan.get("name")).contains(req.param("searchName")))
                    && (req.param("searchYear") == null || req.param("searchYear").equals(String.valueOf(plan.get("ofYear"))))) {
                rows.add(plan);
            }
        }
        return rows;
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, StubServer.Request req) {
        String pageNo = req.param("pageNum") != null ? req.param("pageNum") : req.param("pageIndex");
        int size = Math.max(1, Integer.parseInt(req.param("pageSize") == null ? "10" : req.param("pageSize")));
        int no = Math.max(1, Integer.parseInt(pageNo == null ? "1" : pageNo));
        int pages = (rows.size() + size - 1) / size;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("pageData", new ArrayList<>(rows.subList(Math.min(rows.size(), (no - 1) * size),
                Math.min(rows.size(), no * size))));
        bean.put("currentPage", no);
        bean.put("totalCount", rows.size());
        bean.put("pageCount", pages);
        bean.put("totalPage", pages);
        return bean;
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String id) {
        for (Map<String, Object> plan : all) {
            if (String.valueOf(plan.get("id")).equals(id)) {
                return plan;
            }
        }
        throw new Store.Refusal(1, "计划不存在");
    }

    /** The users a comma-separated id list names, as the plan's user beans. */
    private static List<Map<String, Object>> people(JsonArray users, String ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (ids == null) {
            return out;
        }
        for (String id : ids.split(",")) {
            for (JsonElement u : users) {
                JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                if (login.get("user_id").getAsString().equals(id.trim())) {
                    Map<String, Object> person = new LinkedHashMap<>();
                    person.put("userId", id.trim());
                    person.put("realName", login.get("name").getAsString());
                    person.put("profilePhoto", login.get("user_head").getAsString());
                    person.put("deptId", login.get("deptId").getAsString());
                    person.put("deptName", login.get("dept").getAsString());
                    out.add(person);
                }
            }
        }
        return out;
    }
}
