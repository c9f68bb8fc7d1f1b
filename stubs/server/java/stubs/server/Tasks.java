/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the task system's own
 * answers. Task rows carry the viewer's part in the task (ePtypes, from the people the task was saved with: 2 leader,
 * 1 participant, 3 creator; and the kinds it went to the viewer as), a task is marked complete (status "4") or taken
 * back to open and takes the progress submitted for it and the delay asked for it, and goes to the people it is shared
 * with, reported or entrusted to. A periodic report task handed out
 * for several periods to several people becomes one TaskManage row per period and person, as the task lists read them
 * (also when they ask for it as ToDoFacade).
 */
package stubs.server;

import static stubs.server.Store.text;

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
    static Object changeCompleteStatus(Store store, StubServer.Request req, JsonObject viewer) {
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
                log(store, task, viewer, complete ? "提交任务完成" : "撤销完成状态");
            }
        }
        return Store.NOTHING;
    }

    /** updateTaskProcess: each task named in the JSON list takes the progress given for it (process). */
    static Object updateProgress(Store store, StubServer.Request req, JsonObject viewer) {
        for (JsonElement e : JsonParser.parseString(req.param("updateTaskProgressBeansJson")).getAsJsonArray()) {
            JsonObject given = e.getAsJsonObject();
            for (Map<String, Object> task : store.list("Task")) {
                if (given.get("taskId").getAsString().equals(String.valueOf(task.get("id")))) {
                    task.put("progress", given.get("process").getAsInt());
                    log(store, task, viewer, "更新进度：" + given.get("process").getAsInt() + "%");
                }
            }
        }
        return Store.NOTHING;
    }

    /** cancelTaskDelay: the task is put off to the time given, for the reason given (its detail's delay). */
    static Object delay(Store store, StubServer.Request req, JsonObject viewer) {
        for (Map<String, Object> task : store.list("Task")) {
            if (String.valueOf(req.param("taskId")).equals(String.valueOf(task.get("id")))) {
                JsonObject delay = new JsonObject();
                delay.addProperty("delayTime", req.param("delayTime"));
                delay.addProperty("delayRemark", req.param("delayRemark"));
                task.put("delay", delay);
                log(store, task, viewer, "任务延期：" + req.param("delayRemark"));
            }
        }
        return Store.NOTHING;
    }

    /** cancelTask: the task is cancelled at the time given, for the reason given (its detail's cancel). */
    static Object cancel(Store store, StubServer.Request req, JsonObject viewer) {
        Map<String, Object> task = task(store, req.param("taskId"));
        JsonObject cancel = new JsonObject();
        cancel.addProperty("isCancel", 1);
        cancel.addProperty("cancelTime", req.param("timeStr"));
        cancel.addProperty("cancelRemark", req.param("reason"));
        task.put("cancel", cancel);
        log(store, task, viewer, "取消任务：" + req.param("reason"));
        return Store.NOTHING;
    }

    static Map<String, Object> task(Store store, String id) {
        return store.list("Task").stream().filter(t -> String.valueOf(id).equals(String.valueOf(t.get("id"))))
                .findFirst().orElseThrow(() -> new Store.Refusal(1, "没有该任务"));
    }

    /** A line of the task's operation history (getTaskLogs), written by each change made to the task. */
    static void log(Store store, Map<String, Object> task, JsonObject viewer, String message) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("lgId", store.newId());
        line.put("taskId", String.valueOf(task.get("id")));
        line.put("taskTitle", text(task.get("title")));
        line.put("taskEndTime", text(task.get("endTime")));
        line.put("taskProgress", task.get("progress") == null ? 0 : Integer.parseInt(text(task.get("progress"))));
        line.put("lgEname", viewer.getAsJsonObject("login").get("name").getAsString());
        line.put("lgMessage", message);
        line.put("lgCreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        store.list("TaskLogs").add(0, line);
    }

    /**
     * A task's milestones, kept as the Milepost records they are added as and named by their tmId (the id the
     * milestone screens send as milestoneId): added or edited, read, given their data, completed, deleted.
     */
    static Object milestone(Store store, StubServer.Request req, String method, JsonObject viewer) {
        List<Map<String, Object>> all = store.list("Milepost");
        String id = req.param("milestoneId");
        Map<String, Object> milestone = all.stream().filter(m -> String.valueOf(id).equals(text(m.get("tmId")))).findFirst().orElse(null);
        switch (method) {
            case "addMilepost":
                if (milestone == null) {
                    milestone = new LinkedHashMap<>();
                    milestone.put("id", store.newId());
                    milestone.put("tmId", milestone.get("id"));
                    milestone.put("createEName", viewer.getAsJsonObject("login").get("name").getAsString());
                    milestone.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                    all.add(0, milestone);
                }
                for (String k : new String[]{"taskId", "title", "startTime", "endTime", "content"}) {
                    milestone.put(k, req.param(k));
                }
                milestone.put("tmNum", req.param("tmNum") == null ? null : Integer.parseInt(req.param("tmNum")));
                milestone.put("status", Integer.parseInt(req.param("milestoneStatus") == null ? "0" : req.param("milestoneStatus")));
                milestone.put("addFiles", files(req.param("jsonArray")));
                return milestone;
            case "getMilestone":
            case "getMilestoneDetail":
                return milestone == null ? new LinkedHashMap<>() : milestone;
            case "commitMilestoneData":
                milestone.put("submitRemark", req.param("content"));
                milestone.put("addSubmitFiles", files(req.param("submitFileStrs")));
                return Store.NOTHING;
            case "deleteMilestone":
                all.remove(milestone);
                return Store.NOTHING;
            default: { // updateMilepostStatus, updateMilestoneCompleteStatus: the milestones named are (un)done
                String ids = req.param("listJson") != null ? req.param("listJson") : req.param("milestoneIdsJson");
                String status = req.param("status") != null ? req.param("status") : req.param("completeStatus");
                for (JsonElement e : JsonParser.parseString(ids).getAsJsonArray()) {
                    all.stream().filter(m -> e.getAsString().equals(text(m.get("tmId"))))
                            .forEach(m -> m.put("status", Integer.parseInt(status)));
                }
                return Store.NOTHING;
            }
        }
    }

    /**
     * Uploaded files sent as JSON (UploadFileBean: name and contentSourcePath, or filename and filepath), as the task
     * beans read them (fileName, filePath).
     */
    private static List<Map<String, Object>> files(String json) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (json == null || !json.trim().startsWith("[")) {
            return out;
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("fileName", text(f.has("name") ? f.get("name") : f.get("filename")));
            file.put("filePath", text(f.has("contentSourcePath") ? f.get("contentSourcePath") : f.get("filepath")));
            out.add(file);
        }
        return out;
    }

    /** addDelTaskFiles: the files uploaded to a task's associated files (getTaskFiles). */
    static Object addFiles(Store store, StubServer.Request req, JsonObject viewer) {
        Map<String, Object> task = task(store, req.param("taskId"));
        for (Map<String, Object> file : files(req.param("objectJson"))) {
            file.put("fileId", store.newId());
            file.put("taskId", req.param("taskId"));
            file.put("createEid", viewer.getAsJsonObject("login").get("user_id").getAsString());
            file.put("createEName", viewer.getAsJsonObject("login").get("name").getAsString());
            file.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            store.list("TaskFiles").add(0, file);
            log(store, task, viewer, "上传文件：" + file.get("fileName"));
        }
        return Store.NOTHING;
    }

    /** saveTaskPlan: the plans picked are the task's linked plans (getPlanIdsByTaskId), as the plan records hold them. */
    static Object linkPlans(Store store, StubServer.Request req, JsonObject viewer) {
        Map<String, Object> task = task(store, req.param("taskId"));
        List<String> ids = new ArrayList<>();
        JsonParser.parseString(req.param("selectPlanIdListJson")).getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        task.put("planIds", ids);
        log(store, task, viewer, "关联计划");
        return Store.NOTHING;
    }

    @SuppressWarnings("unchecked")
    static Object linkedPlans(Store store, StubServer.Request req) {
        Map<String, Object> task = task(store, req.param("taskId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> plan : store.list("Plan")) {
            if (task.get("planIds") != null && ((List<String>) task.get("planIds")).contains(text(plan.get("id")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("planId", text(plan.get("id")));
                row.put("planTitle", text(plan.get("Title")));
                row.put("planEndTime", text(plan.get("EndTime")));
                row.put("planProgress", plan.get("PValue") == null ? 0 : (int) Double.parseDouble(text(plan.get("PValue"))));
                row.put("planStatus", plan.get("CancellationTime") != null ? "已取消" : "进行中");
                rows.add(row);
            }
        }
        return rows;
    }

    /** getTaskGroupList: the groups the user (userId) made and those he is a member of (updateGroupMembers). */
    @SuppressWarnings("unchecked")
    static Object groups(Store store, StubServer.Request req) {
        String userId = String.valueOf(req.param("userId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> group : store.list("TaskGroup")) {
            List<Map<String, Object>> members = (List<Map<String, Object>>) group.get("members");
            if (userId.equals(text(group.get("userId")))
                    || members != null && members.stream().anyMatch(m -> userId.equals(m.get("eId")))) {
                rows.add(group);
            }
        }
        return rows;
    }

    /**
     * A task group's members (getGroupMembers): its creator, who hosts it, and the people added to it
     * (updateGroupMembers: peopleJson added, idsJson taken off; the host taken off dissolves it), with their branch and head from the users.
     */
    @SuppressWarnings("unchecked")
    static Object groupMembers(Store store, StubServer.Request req, String method, JsonArray users) {
        Map<String, Object> group = store.list("TaskGroup").stream().filter(g -> String.valueOf(req.param("groupId"))
                .equals(text(g.get("groupId")))).findFirst().orElseThrow(() -> new Store.Refusal(1, "没有该群组"));
        List<Map<String, Object>> members = (List<Map<String, Object>>) group.computeIfAbsent("members", k -> new ArrayList<>());
        if (members.isEmpty() && group.get("userId") != null) {
            members.add(member(users, text(group.get("userId")), 1));
        }
        if (req.param("peopleJson") != null) {
            for (JsonElement e : JsonParser.parseString(req.param("peopleJson")).getAsJsonArray()) {
                String eId = e.getAsJsonObject().get("eId").getAsString();
                if (members.stream().noneMatch(m -> eId.equals(m.get("eId")))) {
                    members.add(member(users, eId, 0));
                }
            }
        }
        if (req.param("idsJson") != null) {
            for (JsonElement e : JsonParser.parseString(req.param("idsJson")).getAsJsonArray()) {
                members.removeIf(m -> e.getAsString().equals(m.get("eId")));
                if (e.getAsString().equals(text(group.get("userId")))) {
                    // its host quitting dissolves the group (TeamworkMoreActivity: 您是群主，退出群组将解散群组)
                    store.list("TaskGroup").remove(group);
                }
            }
        }
        if (method.equals("updateGroupMembers")) {
            return Store.NOTHING;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("count", members.size());
        bean.put("list", members);
        return bean;
    }

    private static Map<String, Object> member(JsonArray users, String eId, int host) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("geId", eId);
        member.put("eId", eId);
        member.put("isHost", host);
        for (JsonElement u : users) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            if (eId.equals(login.get("user_id").getAsString())) {
                member.put("eName", login.get("name").getAsString());
                member.put("eHeadPic", login.get("user_head").getAsString());
                member.put("deptId", login.get("deptId").getAsString());
                member.put("deptName", login.get("dept").getAsString());
            }
        }
        return member;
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
            log(store, task(store, req.param("taskId")), viewer, "分享任务给" + row.get("eName"));
        }
        return Store.NOTHING;
    }

    /** deleteTaskShareEmp: the people named by their rows (seId, in idListJson) no longer have the task. */
    static Object unshare(Store store, StubServer.Request req, JsonObject viewer) {
        JsonArray named = JsonParser.parseString(req.param("idListJson")).getAsJsonArray();
        for (Map<String, Object> row : new ArrayList<>(store.list("TaskShareEmp"))) {
            if (named.contains(new com.google.gson.JsonPrimitive(text(row.get("seId"))))) {
                store.list("TaskShareEmp").remove(row);
                log(store, task(store, text(row.get("taskId"))), viewer, "取消分享：" + row.get("eName"));
            }
        }
        return Store.NOTHING;
    }

    /** getTaskShareEmpList: the people a task went to, of the kinds asked for (statusListJson), or of every kind. */
    static Object shares(Store store, StubServer.Request req) {
        // the 分享任务 tab of a study task asks for no kinds
        String asked = req.param("statusListJson");
        List<String> kinds = new ArrayList<>();
        for (JsonElement kind : JsonParser.parseString(asked == null ? "[]" : asked).getAsJsonArray()) {
            kinds.add(kind.getAsString());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.list("TaskShareEmp")) {
            if (String.valueOf(row.get("taskId")).equals(req.param("taskId"))
                    && (asked == null || kinds.contains(String.valueOf(row.get("shareType"))))) {
                rows.add(row);
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", rows);
        return bean;
    }

    /**
     * Task list rows as the viewer sees them: ePtypes lists the viewer's parts in each task, among them the kinds it
     * went to the viewer as (shareType: 4 reported, 5 entrusted, 6 shared).
     */
    @SuppressWarnings("unchecked")
    static Object forViewer(Store store, String entity, Object out, JsonObject viewer) {
        if (!"Task".equals(entity) || !(out instanceof List) || viewer == null) {
            return out;
        }
        String me = viewer.getAsJsonObject("login").get("user_id").getAsString();
        for (Object row : (List<Object>) out) {
            Object people = ((Map<String, Object>) row).get("particiPanter");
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
            for (Map<String, Object> share : store.list("TaskShareEmp")) {
                if (me.equals(text(share.get("eId")))
                        && String.valueOf(((Map<String, Object>) row).get("id")).equals(text(share.get("taskId")))) {
                    parts.append(parts.length() == 0 ? "" : ",").append(share.get("shareType"));
                }
            }
            ((Map<String, Object>) row).put("ePtypes", parts.toString());
        }
        for (Object row : (List<Object>) out) {
            Map<String, Object> task = (Map<String, Object>) row;
            task.put("taskNoViewComplateStatus", state(task));
            task.put("isConcern", String.valueOf(task.get("concernEIds")).contains("\"" + me + "\"") ? 1 : 0);
        }
        return out;
    }

    /** The state the task lists show: 5 cancelled, 4 complete, 2 not begun, 3 under way. */
    private static int state(Map<String, Object> task) {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        return task.get("cancel") != null ? 5 : String.valueOf(task.get("taskStatuses")).contains(COMPLETE) ? 4
                : String.valueOf(text(task.get("startTime"))).compareTo(now) > 0 ? 2 : 3;
    }

    /**
     * addOrUpdateTask and a study task's forms: a new task keeps who created it (the 我创建的 tab) and when, and its
     * creator stays among its people as the participant of type 3 (its detail's 创建人), also once edited.
     */
    static Object created(Object task, JsonObject viewer) {
        @SuppressWarnings("unchecked")
        Map<String, Object> rec = (Map<String, Object>) task;
        rec.putIfAbsent("createEId", viewer.getAsJsonObject("login").get("user_id").getAsString());
        rec.putIfAbsent("createEName", viewer.getAsJsonObject("login").get("name").getAsString());
        rec.putIfAbsent("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        if (rec.get("particiPanter") instanceof JsonArray && !rec.get("particiPanter").toString().contains("\"type\":3")) {
            JsonObject creator = new JsonObject();
            creator.addProperty("eId", text(rec.get("createEId")));
            creator.addProperty("eName", text(rec.get("createEName")));
            creator.addProperty("type", 3);
            ((JsonArray) rec.get("particiPanter")).add(creator);
        }
        return rec;
    }

    /**
     * A task's form sent for a task kept (its taskId) writes a line of the task's history; a new task sent with a task
     * kept as its parentId (添加子任务) writes one of its parent's.
     */
    @SuppressWarnings("unchecked")
    static Object changed(Store store, StubServer.Request req, Object task, JsonObject viewer) {
        if (req.param("taskId") != null && !req.param("taskId").isEmpty()) {
            log(store, (Map<String, Object>) task, viewer, "修改任务");
        } else {
            store.list("Task").stream().filter(parent -> String.valueOf(parent.get("id")).equals(req.param("parentId")))
                    .findFirst().ifPresent(parent -> log(store, parent, viewer, "添加子任务：" + req.param("title")));
        }
        return task;
    }

    /** GetRelationListByTaskId (a study task's 分级下达): the subtasks kept with the task (taskId) as their parentId. */
    static Object subtasks(Store store, StubServer.Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> task : Store.withEntityNames(store.list("Task"), "Task")) {
            if (String.valueOf(req.param("taskId")).equals(text(task.get("parentId")))) {
                rows.add(task);
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("list", rows);
        return list;
    }

    /** A task saved from a form keeps the files uploaded with it (sent as json, addFiles or file) as its addFiles. */
    static Object filed(Object task, StubServer.Request req) {
        @SuppressWarnings("unchecked")
        Map<String, Object> rec = (Map<String, Object>) task;
        for (String sent : new String[]{"json", "addFiles", "file"}) {
            if (req.param(sent) != null) {
                rec.put("addFiles", files(req.param(sent)));
            }
        }
        return rec;
    }

    /**
     * Whether a task belongs to a tab of my tasks (taskType: 0 all mine, 1 followed, 2 created by me, 3 I take part
     * in, 4 shared with me, 5 completed).
     */
    private static boolean inTab(Store store, Map<String, Object> task, String me, int tab) {
        boolean created = me.equals(text(task.get("createEId")));
        boolean part = String.valueOf(task.get("ePtypes")).matches("(.*,)?[12](,.*)?"); // its leader or a participant
        boolean shared = store.list("TaskShareEmp").stream().anyMatch(share -> me.equals(text(share.get("eId")))
                && String.valueOf(task.get("id")).equals(text(share.get("taskId"))));
        switch (tab) {
            case 1:
                return Integer.valueOf(1).equals(task.get("isConcern"));
            case 2:
                return created;
            case 3:
                return part;
            case 4:
                return shared;
            case 5:
                return (created || part || shared) && state(task) == 4;
            default:
                return created || part || shared;
        }
    }

    /**
     * The columns of a tab of my tasks (getTaskTree by userId, getTaskColumnList): its tasks at the top of their tree
     * (or below taskPId), each with the tab as its type and its subtasks as taskChildren.
     */
    @SuppressWarnings("unchecked")
    static Object columns(Store store, StubServer.Request req, JsonObject viewer) {
        String me = viewer.getAsJsonObject("login").get("user_id").getAsString();
        String tab = req.param("type") != null ? req.param("type") : req.param("taskType");
        String parent = req.param("taskPId");
        List<Map<String, Object>> all = (List<Map<String, Object>>) forViewer(store, "Task", Store.withEntityNames(store.list("Task"), "Task"), viewer);
        List<Map<String, Object>> columns = new ArrayList<>();
        for (Map<String, Object> task : all) {
            String above = text(task.get("parentId"));
            if ((parent == null ? above == null || above.isEmpty() : parent.equals(above))
                    && inTab(store, task, me, Integer.parseInt(tab == null ? "0" : tab))) {
                task.put("type", tab);
                task.put("taskChildren", below(all, String.valueOf(task.get("id"))));
                columns.add(task);
            }
        }
        Map<String, Object> tree = new LinkedHashMap<>();
        tree.put("list", columns);
        tree.put("pie", new ArrayList<>());
        return tree;
    }

    /**
     * getTaskList by userId: the tasks of the column the task picked (selectedTaskId) stands in, those beside it under
     * the same parent task (the top of the tree for a task without one), as far as they are in the tab (selectedType).
     */
    @SuppressWarnings("unchecked")
    static Object column(Store store, StubServer.Request req, JsonObject viewer) {
        String me = viewer.getAsJsonObject("login").get("user_id").getAsString();
        String tab = req.param("selectedType");
        List<Map<String, Object>> all = (List<Map<String, Object>>) forViewer(store, "Task", Store.withEntityNames(store.list("Task"), "Task"), viewer);
        Map<String, Object> picked = all.stream().filter(t -> String.valueOf(t.get("id")).equals(req.param("selectedTaskId")))
                .findFirst().orElse(null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> task : all) {
            String parent = text(task.get("parentId"));
            if (picked != null && String.valueOf(parent == null ? "" : parent).equals(String.valueOf(
                    text(picked.get("parentId")) == null ? "" : text(picked.get("parentId"))))
                    && inTab(store, task, me, Integer.parseInt(tab == null ? "0" : tab))) {
                rows.add(task);
            }
        }
        return rows;
    }

    private static List<Map<String, Object>> below(List<Map<String, Object>> all, String id) {
        List<Map<String, Object>> children = new ArrayList<>();
        for (Map<String, Object> task : all) {
            if (id.equals(text(task.get("parentId")))) {
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("taskChildren", below(all, String.valueOf(task.get("id"))));
                children.add(child);
            }
        }
        return children;
    }

    /** concernTask: I follow (1) or stop following (0) the task. */
    static Object concern(Store store, StubServer.Request req, JsonObject viewer) {
        String me = viewer.getAsJsonObject("login").get("user_id").getAsString();
        for (Map<String, Object> task : store.list("Task")) {
            if (String.valueOf(req.param("taskId")).equals(String.valueOf(task.get("id")))) {
                JsonArray followers = task.get("concernEIds") instanceof JsonArray ? (JsonArray) task.get("concernEIds") : new JsonArray();
                followers.remove(new com.google.gson.JsonPrimitive(me));
                if ("1".equals(req.param("concernFlag"))) {
                    followers.add(me);
                }
                task.put("concernEIds", followers);
            }
        }
        return Store.NOTHING;
    }

    /**
     * The task statistics (getTaskPieStat: my tasks; getTaskStatistics: all the tasks managed), counted from the task
     * records: 0 not complete and 1 complete, then 2 not begun, 3 under way, 4 put off, 5 past their end, 6 cancelled.
     */
    @SuppressWarnings("unchecked")
    static Object statistics(Store store, JsonObject viewer, boolean mine) {
        String me = viewer.getAsJsonObject("login").get("user_id").getAsString();
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        String[] names = {"未完成", "已完成", "未开始", "进行中", "已延期", "已超期", "已取消"};
        int[] counts = new int[names.length];
        for (Map<String, Object> task : (List<Map<String, Object>>) forViewer(store, "Task", Store.withEntityNames(store.list("Task"), "Task"), viewer)) {
            if (mine && !inTab(store, task, me, 0)) {
                continue;
            }
            int state = state(task);
            counts[state == 4 ? 1 : 0]++;
            if (state != 4) {
                String end = text(task.get("endTime"));
                counts[state == 5 ? 6 : task.get("delay") != null ? 4 : end != null && end.compareTo(now) < 0 ? 5 : state]++;
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> slice = new LinkedHashMap<>();
            slice.put("status", i);
            slice.put("statusName", names[i]);
            slice.put("count", counts[i]);
            out.add(slice);
        }
        return out;
    }

    /** getTaskListByType: the tasks of a tab of 任务统计 (type, as inTab reads it), by state as mine groups them. */
    static Object ofTab(Store store, StubServer.Request req, JsonObject viewer) {
        String me = viewer.getAsJsonObject("login").get("user_id").getAsString();
        return mine(forViewer(store, "Task", Store.withEntityNames(store.list("Task"), "Task"), viewer),
                task -> inTab(store, task, me, Integer.parseInt(req.param("type"))));
    }

    /**
     * The tasks handed out that I take part in (or, given a tab, those in it), in the tree bean the study tabs read: as its
     * list and, for the chart, by state (pie: 1 done, 2 not done, 3 put off, 4 cancelled, 5 past its end).
     */
    @SuppressWarnings("unchecked")
    static Object mine(Object tasks, java.util.function.Predicate<Map<String, Object>> tab) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<List<Map<String, Object>>> states = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            states.add(new ArrayList<>());
        }
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        for (Map<String, Object> task : (List<Map<String, Object>>) tasks) {
            if (tab != null ? !tab.test(task) : task.get("ePtypes") == null || String.valueOf(task.get("ePtypes")).matches("[3,]*")
                    || "0".equals(text(task.get("taskStatus")))) {
                continue; // not in the tab; with none, not mine (or made by me alone), or only saved: not handed out yet
            }
            list.add(task);
            Object end = task.get("endTime") instanceof JsonElement ? ((JsonElement) task.get("endTime")).getAsString() : task.get("endTime");
            int state = task.get("cancel") != null ? 4 : String.valueOf(task.get("taskStatuses")).contains(COMPLETE) ? 1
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
