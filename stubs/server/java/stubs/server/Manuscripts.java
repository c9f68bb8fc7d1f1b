/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the news manuscripts'
 * task load. Each department's yearly load (设置任务量: setConCollectTask, webDeptId and taskCount) is kept; the table
 * (getCompleteCollectTable, currentYear) gives each department its load (task), its members' manuscripts of that
 * year under audit (underway, indicatorStatus 2) and through audit (access, 3), and what is left to do (surplus).
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Manuscripts {

    private Manuscripts() {
    }

    /** The answer of a task-load call, or null when the call is not one of them. */
    static Object answer(Store store, StubServer.Request req, String method) {
        switch (method) {
            case "setConCollectTask": {
                Map<String, Object> load = load(store, req.param("webDeptId"));
                if (load == null) {
                    load = new LinkedHashMap<>();
                    load.put("webDeptId", req.param("webDeptId"));
                    store.list("ConCollectTask").add(load);
                }
                load.put("taskCount", Integer.parseInt(req.param("taskCount")));
                return Store.NOTHING;
            }
            case "getCompleteCollectTable": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> dept : store.list("Dept")) {
                    String deptId = text(dept.get("deptId"));
                    Map<String, Object> load = load(store, deptId);
                    int task = load == null ? 0 : (Integer) load.get("taskCount");
                    int underway = 0;
                    int access = 0;
                    for (Map<String, Object> manuscript : store.list("Manuscript")) {
                        if (deptId.equals(deptOf(store, text(manuscript.get("userId"))))
                                && String.valueOf(text(manuscript.get("releaseDate"))).startsWith(req.param("currentYear"))) {
                            underway += "2".equals(text(manuscript.get("indicatorStatus"))) ? 1 : 0;
                            access += "3".equals(text(manuscript.get("indicatorStatus"))) ? 1 : 0;
                        }
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("deptId", Integer.parseInt(deptId));
                    row.put("webDeptId", deptId);
                    row.put("deptName", text(dept.get("deptName")));
                    row.put("task", task);
                    row.put("underway", underway);
                    row.put("access", access);
                    row.put("surplus", Math.max(0, task - access));
                    rows.add(row);
                }
                Map<String, Object> table = new LinkedHashMap<>();
                table.put("aaData", rows);
                return table;
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> load(Store store, String deptId) {
        for (Map<String, Object> load : store.list("ConCollectTask")) {
            if (load.get("webDeptId").equals(deptId)) {
                return load;
            }
        }
        return null;
    }

    private static String deptOf(Store store, String userId) {
        for (JsonElement u : store.users()) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            if (login.get("user_id").getAsString().equals(userId)) {
                return login.get("deptId").getAsString();
            }
        }
        return null;
    }

    private static String text(Object v) {
        return v instanceof JsonElement ? ((JsonElement) v).getAsString() : v == null ? null : String.valueOf(v);
    }
}
