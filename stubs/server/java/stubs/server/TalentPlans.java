/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the organisation
 * development plans. The app saves a plan through TalentPlan/addTalentPlan and lists the plans as
 * OrganizationDevelopPlan - one set of records, kept under OrganizationDevelopPlan. A plan only saved is 101
 * (未提交); saved and sent on (publish true) it waits for its auditors, 102 (审核中). Receivers and auditors come back
 * as the users they name, the objectives as sent.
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
    static Object answer(Store store, StubServer.Request req, String method, JsonArray users) {
        List<Map<String, Object>> all = store.list("OrganizationDevelopPlan");
        switch (method) {
            case "addTalentPlan": {
                Map<String, Object> plan = new LinkedHashMap<>();
                String id = store.newId();
                plan.put("id", id);
                plan.put("talentPlanId", id);
                plan.put("name", req.param("name"));
                plan.put("ofYear", req.param("year") == null ? null : Integer.parseInt(req.param("year")));
                plan.put("explanation", req.param("explain"));
                plan.put("status", "true".equals(req.param("publish")) ? "102" : "101");
                plan.put("createTime", System.currentTimeMillis());
                plan.put("receiveUsers", people(users, req.param("re")));
                plan.put("auditUsers", people(users, req.param("au")));
                plan.put("objectiveInfos", req.param("objectiveListJson") == null ? new JsonArray()
                        : JsonParser.parseString(req.param("objectiveListJson")));
                all.add(0, plan);
                return 1; // the form reads 1 as saved
            }
            case "getOrganizationDevelopPlanList": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> plan : all) {
                    if ((req.param("searchName") == null || String.valueOf(plan.get("name")).contains(req.param("searchName")))
                            && (req.param("searchYear") == null || req.param("searchYear").equals(String.valueOf(plan.get("ofYear"))))) {
                        rows.add(plan);
                    }
                }
                int size = Math.max(1, Integer.parseInt(req.param("pageSize") == null ? "10" : req.param("pageSize")));
                int no = Math.max(1, Integer.parseInt(req.param("pageNum") == null ? "1" : req.param("pageNum")));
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
            default:
                return null;
        }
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
