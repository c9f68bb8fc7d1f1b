/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the task system's own
 * answers. Task rows carry the viewer's part in the task (ePtypes, from the people the task was saved with: 2 leader,
 * 1 participant), a task is marked complete (status "4") or taken back to open and takes the progress submitted for
 * it and the delay asked for it, and goes to the people it is shared with, reported or entrusted to. A periodic
 * report task handed out
 * for several periods to several people becomes one TaskManage row per period and person, as the task lists read them
 * (also when they ask for it as ToDoFacade).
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

final class Tasks {

    private static final String COMPLETE = "4";

    private Tasks() {
    }

    /** changeTaskCompleteStatus: each task named in the JSON list is completed (1) or opened again (0). */
    static Object changeCompleteStatus(Store store, StubServer.Request req) {
        boolean complete = "1".equals(req.param("completeStatus"));
        List<String> ids = new ArrayList<>();
        for (JsonElement id : JsonParser.parseString(req.param("taskIdsJson")).getAsJsonArray()) {
            ids.add(id.getAsString());
        }
        for (Map<String, Object> task : store.list("Task")) {
            if (ids.contains(String.valueOf(task.get("id")))) {
                JsonArray statuses = new JsonArray();
                if (complete) {
                    statuses.add(COMPLETE);
                }
                task.put("taskStatuses", statuses);
                task.put("taskStatusesName", complete ? "已完成" : "进行中");
            }
        }
        return Store.NOTHING;
    }

    /** updateTaskProcess: each task named in the JSON list takes the progress given for it (process). */
    static Object updateProgress(Store store, StubServer.Request req) {
        for (JsonElement e : JsonParser.parseString(req.param("updateTaskProgressBeansJson")).getAsJsonArray()) {
            JsonObject given = e.getAsJsonObject();
            for (Map<String, Object> task : store.list("Task")) {
                if (given.get("taskId").getAsString().equals(String.valueOf(task.get("id")))) {
                    task.put("progress", given.get("process").getAsInt());
                }
            }
        }
        return Store.NOTHING;
    }

    /** cancelTaskDelay: the task is put off to the time given, for the reason given (its detail's delay). */
    static Object delay(Store store, StubServer.Request req) {
        for (Map<String, Object> task : store.list("Task")) {
            if (String.valueOf(req.param("taskId")).equals(String.valueOf(task.get("id")))) {
                JsonObject delay = new JsonObject();
                delay.addProperty("delayTime", req.param("delayTime"));
                delay.addProperty("delayRemark", req.param("delayRemark"));
                task.put("delay", delay);
            }
        }
        return Store.NOTHING;
    }

    /** addUpdateTaskShareEmp: each person picked gets the task, of the kind asked for (shared, reported, entrusted). */
    static Object share(Store store, StubServer.Request req, JsonObject viewer) {
        for (JsonElement e : JsonParser.parseString(req.param("jsonStrByList")).getAsJsonArray()) {
            JsonObject person = e.getAsJsonObject();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("seId", store.newId());
            row.put("taskId", req.param("taskId"));
            row.put("eId", person.get("eId").getAsString());
            row.put("eName", person.get("eName").getAsString());
            row.put("shareType", person.get("type").getAsInt());
            row.put("createEId", viewer.getAsJsonObject("login").get("user_id").getAsString());
            row.put("createEName", viewer.getAsJsonObject("login").get("name").getAsString());
            row.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            store.list("TaskShareEmp").add(0, row);
        }
        return Store.NOTHING;
    }

    /** getTaskShareEmpList: the people a task went to, of the kinds asked for (statusListJson). */
    static Object shares(Store store, StubServer.Request req) {
        List<String> kinds = new ArrayList<>();
        for (JsonElement kind : JsonParser.parseString(req.param("statusListJson")).getAsJsonArray()) {
            kinds.add(kind.getAsString());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.list("TaskShareEmp")) {
            if (String.valueOf(row.get("taskId")).equals(req.param("taskId")) && kinds.contains(String.valueOf(row.get("shareType")))) {
                rows.add(row);
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", rows);
        return bean;
    }

    /** Task list rows as the viewer sees them: ePtypes lists the viewer's parts in each task. */
    @SuppressWarnings("unchecked")
    static Object forViewer(String entity, Object out, JsonObject viewer) {
        if (!"Task".equals(entity) || !(out instanceof List) || viewer == null) {
            return out;
        }
        String me = viewer.getAsJsonObject("login").get("user_id").getAsString();
        for (Object row : (List<Object>) out) {
            Object people = ((Map<String, Object>) row).getOrDefault("commitPeopleJson", ((Map<String, Object>) row).get("particiPanter"));
            if (!(people instanceof JsonArray)) {
                continue;
            }
            StringBuilder parts = new StringBuilder();
            for (JsonElement p : (JsonArray) people) {
                JsonObject person = p.getAsJsonObject();
                if (person.has("eId") && me.equals(person.get("eId").getAsString())) {
                    parts.append(parts.length() == 0 ? "" : ",").append(person.get("type").getAsString());
                }
            }
            ((Map<String, Object>) row).put("ePtypes", parts.toString());
        }
        return out;
    }

    /**
     * The tasks I take part in, in the tree bean the study tabs read: as its list and, for the chart, by state (pie:
     * 1 done, 2 not done, 3 put off, 4 none, 5 past its end).
     */
    @SuppressWarnings("unchecked")
    static Object mine(Object tasks) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<List<Map<String, Object>>> states = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            states.add(new ArrayList<>());
        }
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        for (Map<String, Object> task : (List<Map<String, Object>>) tasks) {
            if (task.get("ePtypes") == null || String.valueOf(task.get("ePtypes")).isEmpty()) {
                continue;
            }
            list.add(task);
            Object end = task.get("endTime") instanceof JsonElement ? ((JsonElement) task.get("endTime")).getAsString() : task.get("endTime");
            int state = String.valueOf(task.get("taskStatuses")).contains(COMPLETE) ? 1
                    : task.get("delay") != null ? 3 : end != null && String.valueOf(end).compareTo(now) < 0 ? 5 : 2;
            states.get(state - 1).add(task);
        }
        List<Map<String, Object>> pie = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Map<String, Object> slice = new LinkedHashMap<>();
            slice.put("status", i + 1);
            slice.put("count", states.get(i).size());
            slice.put("list", states.get(i));
            pie.add(slice);
        }
        Map<String, Object> tree = new LinkedHashMap<>();
        tree.put("list", list);
        tree.put("pie", pie);
        return tree;
    }

    /**
     * A report task handed out (addBranchConstructionManageTask, addQuarterlyReportTask, addToDoFacade): a row per
     * period and receiver, with the receiver's name and branch, under the task type each task list asks by.
     */
    static Object handOut(Store store, StubServer.Request req, JsonObject data) {
        String type = req.param("reportType");
        String year = either(req, "year", "selectedYear");
        int added = 0;
        for (String period : either(req, "qualityReportPeriods", "quarters").split(",")) {
            for (String userId : either(req, "qualityReportUserIds", "userIds").split(",")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", store.newId());
                row.put("type", type);
                row.put("moduleType", type);
                row.put("taskType", type);
                if (req.param("title") != null) {
                    row.put("title", req.param("title"));
                }
                row.put("year", year);
                row.put("code", period);
                row.put("quarter", period);
                row.put("userId", userId);
                for (JsonElement u : data.getAsJsonArray("users")) {
                    JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                    if (userId.equals(login.get("user_id").getAsString())) {
                        JsonObject dept = new JsonObject();
                        dept.add("deptName", login.get("dept"));
                        JsonObject employee = new JsonObject();
                        employee.add("name", login.get("name"));
                        employee.add("deptInfo", dept);
                        row.put("employee", employee);
                    }
                }
                store.list("TaskManage").add(0, row);
                added++;
            }
        }
        return added;
    }

    private static String either(StubServer.Request req, String name, String otherName) {
        return req.param(name) != null ? req.param(name) : req.param(otherName);
    }
}
