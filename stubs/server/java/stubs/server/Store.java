/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the
 * records kept per Entity, the sessions handed out at login, the files, and the answers.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class Store {

    static class Reply {
        int status = 200;
        Object body;
        byte[] file;
    }

    /** A call that the server refuses, with the code the envelope carries. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final List<String> PAGE_KEYS = Arrays.asList("page", "pageNum", "pageNo", "pageIndex",
            "currentPage", "curPage", "current", "pageNumber");
    private static final List<String> SIZE_KEYS = Arrays.asList("pageSize", "rows", "limit", "size", "count", "pageLimit");
    private static final List<String> DELETE_VERBS = Arrays.asList("delete", "remove", "del");
    private static final List<String> READ_VERBS = Arrays.asList("get", "list", "search", "query", "select", "load",
            "find", "fetch", "check", "is", "count", "statistics", "export", "download", "verify", "validate", "my");
    private static final List<String> OWNER_KEYS = Arrays.asList("userid", "uid", "user_id", "deptid", "companyid",
            "orgid", "creatorid", "eid", "pid");

    /**
     * Entities the app names two ways for one set of records: a meeting is edited as Meet and read as Meeting (and
     * as MeetingCollect in the party class list, CustomMeeting in the meeting system's), meeting notices
     * (PublishNotice, MeetingNotice) are notices, a
     * target index saved as TargetIndex is listed as TargetGroup, decisions, public-sentiment reports, published
     * collections (Release, ReleaseTasks), democratic-life meeting notices, duty reports (Integrity) and theme activities (ThemeActivity, listed as
     * OrganizeActivity) are notices, my manuscript's
     * detail (MyContributionCheckModal) is the Manuscript record, and the study tasks of a type (theme activities,
     * special study, central group: TaskListNotReal, ReceivedTask), a task's detail (TaskDetail2) and a study task handed
     * out from its form (task/AddUpdate) are the Task records they are saved as; a video's last watch (RecentViewHistory) is the ViewHistory record its player keeps.
     */
    private static final Map<String, String> SAME_ENTITY = new HashMap<>();

    static {
        SAME_ENTITY.put("Meeting", "Meet");
        SAME_ENTITY.put("MeetingCollect", "Meet");
        SAME_ENTITY.put("CustomMeeting", "Meet");
        SAME_ENTITY.put("PublishNotice", "Notice");
        SAME_ENTITY.put("MeetingNotice", "Notice");
        SAME_ENTITY.put("TargetGroup", "TargetIndex");
        SAME_ENTITY.put("ToDoFacade", "TaskManage");
        SAME_ENTITY.put("ToDoUser", "TaskManage"); // a handed-out report task's row, deleted from its task list
        SAME_ENTITY.put("ReportTask", "TaskManage");
        SAME_ENTITY.put("Implement", "Notice"); // cadre assessment notices I published, saved as notices
        SAME_ENTITY.put("OrganizationMeeting", "Notice"); // integrity meeting notices I organised, saved as notices
        SAME_ENTITY.put("PartyBuildNotice", "Notice"); // to-be-first notices, read as notices (NoticeList2, detail)
        SAME_ENTITY.put("NoticeList2", "Notice");
        for (String search : new String[]{"AllNotice", "AllNotice2", "AllHistoryNotice", "AllHistoryNotice2", "HistoryNotice"}) {
            SAME_ENTITY.put(search, "Notice"); // the notice searches read the notices
        }
        SAME_ENTITY.put("Assessment", "CadreAssessment"); // a cadre assessment's detail as its voters read it
        SAME_ENTITY.put("MyContributionCheckModal", "Manuscript");
        SAME_ENTITY.put("MyContribution", "Manuscript"); // my manuscript deleted from its detail (text)
        SAME_ENTITY.put("ManuscriptDraft", "Manuscript"); // (pictures, videos)
        SAME_ENTITY.put("Research", "Notice"); // a research's detail: the notice it is saved as
        SAME_ENTITY.put("ResearchReport", "Notice"); // a research's report, a notice of the reports' kind
        SAME_ENTITY.put("ManuscriptTasks", "Notice"); // the manuscript invitations I receive: notices of their kind
        SAME_ENTITY.put("DemocraticAppraisal", "Notice"); // the collections and appraisals I receive: notices of their kind
        SAME_ENTITY.put("TaskListNotReal", "Task");
        SAME_ENTITY.put("ReceivedTask", "Task");
        SAME_ENTITY.put("TaskDetail2", "Task");
        SAME_ENTITY.put("TaskSystem", "Task"); // a task's detail as its cancel page reads it
        SAME_ENTITY.put("CompanyPlan", "Notice"); // a company plan's detail and publishing: the notice it is saved as
        SAME_ENTITY.put("duesPay", "DuesStatistics"); // the dues paid in, searched (listStatistics) as listed
        SAME_ENTITY.put("TaskMilepost", "Milepost"); // a task's milestones, listed from the milestones added to it
        SAME_ENTITY.put("task", "Task");
        SAME_ENTITY.put("TaskRemarks", "TaskWorkMemo"); // a study task's memo, kept as its task's memo
        SAME_ENTITY.put("RecentViewHistory", "ViewHistory");
        SAME_ENTITY.put("ResourceThought", "Thought"); // a feeling deleted from 我的心得 (deleteResourceThought)
        SAME_ENTITY.put("ResourceViewHistory", "BrowsingHistory"); // a basic-system video's last watch, as its player keeps it
        SAME_ENTITY.put("NewsContent", "HomeNews"); // a home news article opened in its detail
        SAME_ENTITY.put("Prjt", "Project"); // a project changed or removed from its list
        SAME_ENTITY.put("ManagerResource", "Resource"); // the resources I publish (党建研究 我的发布), drafts included
        SAME_ENTITY.put("NormalResource", "Resource"); // the resources of a column or module, as the study and file lists read them
        SAME_ENTITY.put("BranchDataTable", "CompanyReport"); // a branch's change reports, as its unit lists them
        SAME_ENTITY.put("ChangeTeamFiles", "CompanyReport"); // the party committee's change reports
        SAME_ENTITY.put("PublishedSpecialTask", "Notice"); // special tasks (专项管理) are notices of their kind
        SAME_ENTITY.put("PartyCommitteeChangeReport", "CompanyReport");
        SAME_ENTITY.put("AppraiseDiscussionStatistics", "AppraiseDiscussion"); // the discussions summed up with their score
        SAME_ENTITY.put("ParticipateAppraiseDiscussion", "AppraiseDiscussion"); // the discussions I take part in
        SAME_ENTITY.put("DisciplineProsecution", "ImpeachReport"); // a discipline report deleted by its handler
        for (String notice : new String[]{"DecisionImplement", "ImplementNotice", "ImplementHistory",
                "CommitPublicSentiment", "Release", "DemocracyLive", "ReleaseTasks", "Integrity", "ThemeActivity",
                "OrganizeActivity"}) {
            SAME_ENTITY.put(notice, "Notice");
        }
    }

    private final JsonObject data;
    /** path -> {envelope, token, shape} */
    private final Map<String, String[]> shapes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Map<Integer, byte[]>> chunks = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /**
     * The ids of new records: above every seeded one, and never given twice in the process (after a reset a screen
     * may still hold an earlier record's id).
     */
    private static final AtomicLong made = new AtomicLong(100000);
    private final SubApp subApp;
    private final PartyTools partyTools;
    /** The member whose session sends the call being answered (null without one): the author of what it saves. */
    private JsonObject caller;

    Store(String json, String shapeTable, File dir) throws IOException {
        data = JsonParser.parseString(json).getAsJsonObject();
        subApp = new SubApp(this, data);
        partyTools = new PartyTools(this, data);
        for (String line : shapeTable.split("\n")) {
            String[] cols = line.split("\t");
            if (cols.length == 4 && !line.startsWith("#")) {
                shapes.put(cols[0], new String[]{cols[1], cols[2], cols[3]});
            }
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("entities").entrySet()) {
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                Map<String, Object> rec = new LinkedHashMap<>();
                r.getAsJsonObject().entrySet().forEach(f -> rec.put(f.getKey(), f.getValue()));
                rec.putIfAbsent("id", String.valueOf(ids.incrementAndGet()));
                list(e.getKey()).add(rec);
            }
        }
        Path root = new File(dir, "files").toPath();
        if (Files.isDirectory(root)) {
            try (Stream<Path> walk = Files.walk(root)) {
                for (Path p : walk.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    files.put(root.relativize(p).toString().replace(File.separatorChar, '/'), Files.readAllBytes(p));
                }
            }
        }
    }

    /** The seeded users (account, password, login details). */
    JsonArray users() {
        return data.getAsJsonArray("users");
    }

    /** The name of the user of that id, or "" where no user has it. */
    String userName(String userId) {
        for (JsonElement u : users()) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            if (login.get("user_id").getAsString().equals(userId)) {
                return login.get("name").getAsString();
            }
        }
        return "";
    }

    List<Map<String, Object>> list(String entity) {
        return records.computeIfAbsent(entity, k -> new ArrayList<>());
    }

    String newId() {
        return String.valueOf(made.incrementAndGet());
    }

    synchronized Reply answer(StubServer.Request req) {
        String path = req.path;
        if (req.prefix.equals("java") && path.startsWith("cspwiifiles/")) {
            return file(path.substring("cspwiifiles/".length()));
        }
        if (req.prefix.equals("produce") && path.startsWith("Documents/")) {
            return file(path.substring("Documents/".length()));
        }
        if (req.prefix.equals("java") && path.startsWith("cspwii/") && files.containsKey(path.substring("cspwii/".length()))) {
            return file(path.substring("cspwii/".length())); // a page on the Java server (a column article's innerUrl)
        }
        if (files.containsKey(path) || path.substring(path.lastIndexOf('/') + 1).contains(".")) {
            return file(path); // a file's name (no call's path has a dot): the file kept, or 404; it files no record
        }
        if (path.startsWith("geoconv/")) {
            return geoconv(req.param("coords"));
        }
        boolean java = req.prefix.equals("java") && path.startsWith("cspwii/");
        if (java) {
            path = path.substring("cspwii/".length());
        }
        String[] seg = path.split("/");
        if (seg.length < 2) {
            Reply r = new Reply();
            r.status = 404;
            r.body = "not found";
            return r;
        }
        // a path two servers share with different answers has a row of its own per server, named "<prefix>/<path>"
        String[] shape = shapes.getOrDefault(req.prefix + "/" + path, shapes.get(path));
        if (shape != null && req.prefix.equals("stat") && shape[0].equals("code")) {
            // a path the statistics server shares with another server: it answers in its own envelope, without a session
            shape = new String[]{"status", "-", shape[2]};
        }
        String env = shape != null ? shape[0]
                : java || req.prefix.equals("stat") ? "status" : "code";
        String token = req.param("token") != null ? req.param("token") : req.headers.get("dj_token");
        JsonObject user = token == null ? null : sessions.get(token);
        if (user == null && token != null) {
            // the cadre assessment's questionnaire and task forms send the user's uid (Constants.getUid) as the token
            user = sessions.values().stream().filter(s -> s.getAsJsonObject("login") != null
                    && token.equals(s.getAsJsonObject("login").get("uid").getAsString())).findFirst().orElse(null);
        }
        if (shape != null && shape[1].equals("token") && user == null) {
            return envelope(env, -1, "未登录或凭证已过期", null);
        }
        String method = seg[seg.length - 1];
        caller = user;
        try {
            Object out = special(req, method, user);
            if (out == null && !req.prefix.equals("kaoqin")) {
                out = partyTools.answer(req, seg[seg.length - 2], method, user);
            }
            if (out == null && req.prefix.equals("kaoqin")) {
                out = subApp.answer(req, seg[seg.length - 2], method, user);
            }
            if (out == null) {
                // the produce server keeps records of its own (its project tasks are not the party tasks)
                String entity = (req.prefix.equals("produce") ? "Produce" : "") + seg[seg.length - 2];
                out = Tasks.forViewer(this, entity, generic(req, entity, method, shape == null ? null : shape[2]), user);
            }
            if (out instanceof byte[]) {
                Reply r = new Reply();
                r.file = (byte[]) out;
                return r;
            }
            return envelope(env, 0, "成功", out == NOTHING ? null : out);
        } catch (Refusal e) {
            return envelope(env, e.code, e.getMessage(), null);
        }
    }

    static final Object NOTHING = new Object();

    private Reply envelope(String env, int code, String msg, Object payload) {
        Reply r = new Reply();
        Map<String, Object> m = new LinkedHashMap<>();
        if (env.equals("raw") && code == 0) {
            r.body = payload;
            return r;
        }
        m.put(env.equals("status") ? "status" : "code", code);
        m.put("msg", msg);
        m.put("data", payload);
        r.body = m;
        return r;
    }

    private Reply file(String path) {
        Reply r = new Reply();
        byte[] b = files.get(path);
        if (b == null) {
            r.status = 404;
            r.body = "no such file";
        } else {
            r.file = b;
        }
        return r;
    }

    /**
     * The map service's coordinate conversion (geoconv/v1, "lng,lat;lng,lat"), which the car screens ask for before
     * placing markers: the stand-in map has no datum of its own, so each point comes back as given, in the map
     * service's {"status":0,"result":[{"x":lng,"y":lat}]}.
     */
    private Reply geoconv(String coords) {
        List<Map<String, Object>> points = new ArrayList<>();
        for (String pair : coords == null ? new String[0] : coords.split(";")) {
            String[] xy = pair.split(",");
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("x", Double.parseDouble(xy[0].trim()));
            point.put("y", Double.parseDouble(xy[1].trim()));
            points.add(point);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", 0);
        body.put("result", points);
        Reply r = new Reply();
        r.body = body;
        return r;
    }

    /**
     * The plan system: a plan is named by its PID (the name the plan beans read and the plan calls send), keeps who
     * created it, and tells each viewer whether they did (IsOper, which lets them manage it).
     */
    @SuppressWarnings("unchecked")
    private Object plan(StubServer.Request req, String method, JsonObject session) {
        String pid = req.params.remove("PID");
        if (pid != null) {
            req.params.put("id", pid);
        }
        String me = session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString();
        if (method.equals("savePlan") && req.param("subject") != null) {
            // a party-committee arrangement is a notice of its content type, as its company-plan twin's plans are
            req.params.put("title", req.params.remove("subject"));
            req.params.put("status", req.params.remove("state"));
            NoticeForms.published(generic(req, "Notice", method, null), session);
            return NOTHING;
        }
        if (method.equals("getPlanDelay")) {
            // the plan's latest delay, asked for by the plan's id (pID)
            return list("PlanDelay").stream().filter(d -> String.valueOf(req.param("pID")).equals(text(d.get("pID"))))
                    .findFirst().orElse(new LinkedHashMap<>());
        }
        if (method.equals("savePlanFeedback")) {
            // my feedback on a plan pushed to me shows beside my name among the plan's people (plan_join)
            String planId = String.valueOf(req.param("plan_id"));
            Map<String, Object> pushed = list("Plan").stream().filter(p -> planId.equals(text(p.get("plan_id")))
                    || planId.equals(text(p.get("id")))).findFirst().orElseThrow(() -> new Refusal(1, "没有该计划"));
            JsonArray people = pushed.get("plan_join") instanceof JsonArray ? (JsonArray) pushed.get("plan_join") : new JsonArray();
            JsonObject mine = null;
            for (JsonElement p : people) {
                if (me.equals(p.getAsJsonObject().get("eid").getAsString())) {
                    mine = p.getAsJsonObject();
                }
            }
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("eid", me);
                mine.addProperty("ename", session.getAsJsonObject("login").get("name").getAsString());
                people.add(mine);
            }
            mine.addProperty("plan_feedback_content", req.param("plan_feedback_content"));
            pushed.put("plan_join", people);
            return NOTHING;
        }
        if (!method.equals("savePlan")) {
            return Plans.answer(this, req, method, me);
        }
        Map<String, Object> plan = (Map<String, Object>) generic(req, "Plan", method, null);
        plan.put("PID", plan.get("id"));
        plan.putIfAbsent("creatorId", me);
        Plans.saved(this, plan, users());
        return NOTHING;
    }

    // ------------------------------------------------------------------ special endpoints

    private Object special(StubServer.Request req, String method, JsonObject session) {
        switch (method) {
            case "login":
                return login(req.param("account"), req.param("password"), true);
            case "GetUserInfoByUserNamePwd":
                return login(req.param("user_name"), req.param("user_pwd"), false);
            case "changeTaskCompleteStatus":
                return Tasks.changeCompleteStatus(this, req, session);
            case "updateTaskProcess":
                return Tasks.updateProgress(this, req, session);
            case "cancelTaskDelay":
                return Tasks.delay(this, req, session);
            case "cancelTask":
                return Tasks.cancel(this, req, session);
            case "addOrUpdateTaskGroup": { // a task group is named by its groupId, as the group list reads it
                if (req.param("groupId") != null) {
                    req.params.put("id", req.param("groupId"));
                    req.params.remove("userId"); // a member renaming it sends herself: its maker (userId) stays its host
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> group = (Map<String, Object>) generic(req, "TaskGroup", method, null);
                group.put("groupId", group.get("id"));
                return NOTHING;
            }
            case "getTaskGroupList":
                return Tasks.groups(this, req);
            case "getGroupMembers":
            case "updateGroupMembers":
                return Tasks.groupMembers(this, req, method, users());
            case "AddUpdate": // a study task from its forms (task/AddUpdate, api/Task/saveTask)
            case "saveTask":
            case "addOrUpdateTask":
                // 任务管控's forms send the reminder as remindPerson; the task's edit form reads it as alertTypePerson
                if (req.param("remindPerson") != null) {
                    req.params.put("alertTypePerson", req.params.remove("remindPerson"));
                }
                return Tasks.changed(this, req, Tasks.created(Tasks.filed(generic(req, "Task", method, null), req), session), session);
            case "UpdateRemarksById": // a study task's 工作备忘: the task's memo (taskMessage), as getTaskRemarks reads it
                req.params.put("taskMessage", req.params.remove("taskRemark"));
                Tasks.log(this, Tasks.task(this, req.param("taskId")), session, "更新工作备忘");
                return generic(req, "TaskWorkMemo", method, null);
            case "GetLogs": // a study task's 操作日志: the lines of its history
                return generic(req, "TaskLogs", "getTaskLogs", null);
            case "GetRelationListByTaskId": // a study task's 分级下达: its subtasks
                return Tasks.subtasks(this, req);
            case "confirmTask": // a cadre assessment task's confirmation (任务确认): no screen reads it, and it is no task
                return generic(req, "TaskConfirmation", method, null);
            case "concernTask":
                return Tasks.concern(this, req, session);
            case "getTaskPieStat":
            case "getTaskStatistics":
                return Tasks.statistics(this, session, method.equals("getTaskPieStat"));
            case "getTaskColumnList":
                return Tasks.columns(this, req, session);
            case "addMilepost":
            case "getMilestone":
            case "getMilestoneDetail":
            case "commitMilestoneData":
            case "deleteMilestone":
            case "updateMilepostStatus":
            case "updateMilestoneCompleteStatus":
                return Tasks.milestone(this, req, method, session);
            case "addDelTaskFiles":
                return Tasks.addFiles(this, req, session);
            case "saveTaskPlan":
                return Tasks.linkPlans(this, req, session);
            case "getPlanIdsByTaskId":
                return Tasks.linkedPlans(this, req);
            case "saveTargetIndex": { // an index is named by its targetGroupId, as the index beans read it
                if (req.param("targetGroupId") != null) {
                    req.params.put("id", req.param("targetGroupId"));
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> index = (Map<String, Object>) generic(req, "TargetIndex", method, null);
                index.put("targetGroupId", index.get("id"));
                return NOTHING;
            }
            case "saveTarget":
            case "updateTargetSetup": {
                // a target's months (monthN) or the completion submitted for them (completeN): each quarter's target and
                // completion are the sums of its months', and once completions are kept each is rated against its target
                @SuppressWarnings("unchecked")
                Map<String, Object> target = (Map<String, Object>) generic(req, "Target", method, null);
                if (req.param("deId") != null && !"0".equals(text(target.get("targetType")))) {
                    // a department target's departments (deId, comma-joined) with their companies, as its form reopens them
                    List<Map<String, Object>> depts = new ArrayList<>();
                    for (String deptId : req.param("deId").split(",")) {
                        Map<String, Object> dept = byId(list("Dept"), deptId);
                        Map<String, Object> info = new LinkedHashMap<>();
                        info.put("companyId", dept == null ? null : dept.get("parentId"));
                        info.put("deptId", deptId);
                        info.put("deptName", dept == null ? null : dept.get("deptName"));
                        depts.add(info);
                    }
                    target.put("deptCompanyList", depts);
                }
                boolean completed = target.get("complete1") != null;
                double year = 0; // the year's target (allYear), which its form shows again, is the sum of the quarters'
                for (int q = 1; q <= 4; q++) {
                    double aim = 0;
                    double done = 0;
                    for (int m = q * 3 - 2; m <= q * 3; m++) {
                        aim += figure(target, "month" + m);
                        done += figure(target, "complete" + m);
                        if (completed) {
                            target.put("month" + m + "CompletionRate", rate(figure(target, "complete" + m), figure(target, "month" + m)));
                        }
                    }
                    target.put("quarter" + q, aim);
                    year += aim;
                    if (completed) {
                        target.put("quarterComplete" + q, done);
                        target.put("quarterCompletionRate" + q, rate(done, aim));
                    }
                }
                target.put("allYear", year);
                return NOTHING;
            }
            case "addUpdateTaskShareEmp":
                return Tasks.share(this, req, session);
            case "getTaskShareEmpList":
                return Tasks.shares(this, req);
            case "deleteTaskShareEmp":
                return Tasks.unshare(this, req, session);
            case "getTaskList":
            case "getTaskTreeList": {
                if (method.equals("getTaskList") && req.param("userId") != null) {
                    return Tasks.column(this, req, session); // a column of my tasks
                }
                if (method.equals("getTaskList") && req.param("queryType") == null) {
                    return null;
                }
                // the task management and participation lists: the tasks as the viewer sees them, in the tree bean the
                // lists read
                @SuppressWarnings("unchecked")
                Map<String, Object> tree = (Map<String, Object>) generic(req, "Task", method, "page list");
                Tasks.forViewer(this, "Task", tree.get("list"), session);
                tree.put("pie", new ArrayList<>());
                return tree;
            }
            case "getManagerResourceList": // the resources I published (党建研究 我的发布), drafts included
            case "getReceivedTaskList": // the study tasks of a type I published (专项学习 发布任务), drafts included
                req.params.remove("userId");
                req.params.put("publisherId", session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString());
                return null;
            case "getCustomMeetingListWithStatus": // the meetings I published (会议系统 发布列表)
            case "getCustomMeetingList": // and the branch meetings I published (支部会议 发布)
                req.params.put("author", session == null ? "" : session.getAsJsonObject("login").get("name").getAsString());
                return null;
            case "getTaskTree":
                if (req.param("sid") == null) {
                    return Tasks.columns(this, req, session); // the task system's columns, asked for by userId
                }
                // the study tasks of a type (taskType: 5 theme activities, 8 special study) I take part in (我参与的)
                req.params.put("type", req.params.remove("taskType"));
                return Tasks.mine(Tasks.forViewer(this, "Task", generic(req, "Task", method, "list"), session), null);
            case "getTaskListByType": // 任务统计's tab pages
                return Tasks.ofTab(this, req, session);
            case "addBranchConstructionManageTask":
            case "addQuarterlyReportTask":
            case "addToDoFacade":
                return Tasks.handOut(this, req, data);
            case "savePlan":
            case "cancelPlan":
            case "deletePlan":
            case "getPlanById":
            case "selectPlanList":
            case "updatePlanProcess":
            case "getPlanDelayStat":
            case "getPlanJoinPeople":
            case "deletePlanJoinPeople":
            case "getPlanDelay":
            case "savePlanFeedback":
                return plan(req, method, session);
            case "addThoughtComment":
                if (req.prefix.equals("produce") && req.param("code") == null) {
                    // the produce server: a personal task of mine (by its id) is submitted and reads as done
                    list("ProduceTask").stream().filter(task -> String.valueOf(req.param("id")).equals(text(task.get("id"))))
                            .forEach(task -> task.put("state", 1));
                    return NOTHING;
                }
                if (!req.prefix.equals("produce")) {
                    return null;
                }
                // the produce server: a project item of mine (by its code) is committed and leaves the items to commit
                list("ProducePersonalProject").removeIf(item -> req.param("code").equals(text(item.get("code"))));
                return NOTHING;
            case "getReportList":
                if (req.param("democracyId") != null) {
                    // 民主生活会's reports on its notice (democracyId): all of them for the organiser's list (param8), else
                    // mine, which my 上报 form edits
                    req.params.put("reportId", req.params.remove("democracyId"));
                    if (!"true".equals(req.param("param8"))) {
                        req.params.put("publisherId", session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString());
                    }
                    return null;
                }
                if (req.param("reportId") != null) {
                    // an integrity meeting's report, asked by the notice it was written on (reportId): the notice of its
                    // kind (contentType) that saveReport keeps under that notice
                    return page(list("Notice").stream().filter(r -> req.param("reportId").equals(text(r.get("replyToId")))
                            && String.valueOf(req.param("contentType")).equals(text(r.get("ctype")))).collect(Collectors.toList()), req);
                }
                if (req.param("dutyType") == null) {
                    return null;
                }
                // my main-duty reports of a kind (dutyType) are the notices of that type they are saved as
                req.params.put("ctype", req.params.remove("dutyType"));
                return page(NoticeForms.tabs(generic(req, "Notice", method, null), session, true), req);
            case "removeReport":
                // that report, removed by the notice it was written on (reportId)
                list("Notice").removeIf(r -> String.valueOf(req.param("reportId")).equals(text(r.get("replyToId"))));
                return NOTHING;
            case "getImplementList":
            case "getPublishList":
            case "getPublishNoticeList": // 重要会议's 发布会议
            case "getReleaseList":
            case "getOrganizationMeetingList":
            case "getNoticeListByQuarter":
            case "getNoticeListByType":
            case "getCommitPublicSentimentList":
            case "getAllHistoryNotice":
            case "getAllHistoryNotice2":
            case "getHistoryNoticeListByTitle":
            case "getNoticeListByTitle":
            case "searchHistoryNotices":
            case "getDemocraticAppraisalList":
            case "getAllNotice":
            case "getAllNotice2":
            case "getNoticeRecordListByTitle":
            case "searchNotices":
                // a kind's two tabs and the searches inside them, by the words typed: the notices I published, drafts
                // too, or else (the received tab and its searches) the published ones sent to me
                return page(NoticeForms.tabs(generic(req, "Notice", method, null), session,
                        NoticeForms.organised(method, req.param("ctype"))), req);
            case "publish":
                // a notice kept as a draft (a democratic-life notice), published from its detail
                return list("Notice").stream().anyMatch(n -> String.valueOf(req.param("noticeId")).equals(text(n.get("id"))))
                        ? Notices.answer(this, req, "publishNotice", session) : null;
            case "publishNotice":
            case "publishAppraisal":
            case "forwardNotice":
            case "transpond":
            case "reportToLeaders":
            case "markNoticesRead":
            case "getMyNoticeReceiveCount":
                return Notices.answer(this, req, method, session);
            case "getMyNoticeReceiveList": {
                // the home page's received notices of a kind (receiveSendType: 2 its announcements, 9999 all)
                String kind = req.params.remove("receiveSendType");
                List<Map<String, Object>> mine = Notices.mine(generic(req, "MyNoticeReceive", method, null), session);
                mine.removeIf(r -> kind != null && !"9999".equals(kind) && !kind.equals(text(r.get("noticeType"))));
                return page(mine, req);
            }
            case "getNoticeDetail":
                // a notice I received, opened, is read
                Notices.read(this, req.param("noticeId"), session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString());
                return Replies.answer(this, req, method, session);
            case "getReportInfoList":
            case "getNoticeRecList":
            case "getPublicSentimentList":
                // the reports of a kind (ctype) sent up to me (report information, 舆情列表): the notices they are saved as,
                // published and naming me among their receivers
                req.params.remove("userId");
                return page(asList(NoticeForms.forMember(generic(req, "Notice", method, null), session, false)), req);
            case "addPublishedSpecialTask":
                // a special task: kept with who published it and when, as its detail shows them
                NoticeForms.published(generic(req, "PublishedSpecialTask", method, null), session);
                return NOTHING;
            case "addNotice": {
                if (req.param("noticeDeptData") == null) {
                    return null;
                }
                // an issue's publicity result (公示), published to the people picked: each receives it as a notice
                // its text read as contentreal where the notice's detail shows it, its uploads (attachmentData) as its files
                req.params.put("contentreal", req.param("content"));
                String uploads = req.params.remove("attachmentData");
                if (uploads != null && uploads.startsWith("[")) {
                    req.params.put("filesJson", uploads);
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> notice = (Map<String, Object>) NoticeForms.published(generic(req, "Notice", method, "bean"), session);
                Notices.added(this, notice);
                return notice;
            }
            case "getSubmittedSpecialTaskList":
                // the special tasks sent to me (任务提交): the published notices of their kind naming me among their receivers
                req.params.remove("userId");
                return NoticeForms.forMember(generic(req, "Notice", method, "list"), session, false);
            case "addNoticeListMultipart": {
                // a cadre task's feedback (a reply), or else a meeting notice (重要会议 ...) with its people, kept as below
                Object reply = Replies.answer(this, req, method, session);
                if (reply != null) {
                    return reply;
                }
            }
            // fall through
            case "saveNoticeList": {
                // a notice of its kind from its form (an integrity meeting notice ...): kept with who published it and when.
                // An edit (its id, noticeId) sends only the files it adds, and the fileIds of those it removes (delids,
                // delFileFlags): the others stay
                String id = req.param("id") != null ? req.param("id") : req.param("noticeId");
                Object had = list("Notice").stream().filter(r -> id != null && id.equals(text(r.get("id")))).findFirst()
                        .map(r -> r.get("files")).orElse(null);
                @SuppressWarnings("unchecked")
                Map<String, Object> rec = (Map<String, Object>) NoticeForms.published(generic(req, "Notice", method, null), session);
                Object removed = rec.containsKey("delids") ? rec.remove("delids") : rec.remove("delFileFlags");
                if (had instanceof JsonArray) {
                    java.util.Set<String> seen = new java.util.HashSet<>(); // the files removed, then each file kept
                    for (JsonElement gone : removed instanceof JsonArray ? (JsonArray) removed : new JsonArray()) {
                        seen.add(gone.getAsString());
                    }
                    JsonArray files = new JsonArray();
                    // the record's files, then those added (or, none sent, the record's own again)
                    for (JsonArray part : new JsonArray[]{(JsonArray) had, (JsonArray) rec.get("files")}) {
                        for (JsonElement f : part) {
                            if (seen.add(text(f.getAsJsonObject().get("fileId")))) {
                                files.add(f);
                            }
                        }
                    }
                    rec.put("files", files);
                }
                return NOTHING;
            }
            case "saveNotice":
                if (req.param("relimit") != null && "33".equals(req.param("ctype"))) {
                    // a company plan (the party-building form, of its own kind) is kept with who published it
                    return NoticeForms.published(generic(req, "Notice", method, "bean"), session);
                }
                if (req.param("noticeId") == null && (req.param("relimit") == null || !String.valueOf(req.param("ctype")).matches("[12]"))) {
                    // a notice of its kind from its form (a democratic appraisal of members ...): kept with who published
                    // it and when, which its rows and each branch's count read
                    return NoticeForms.published(generic(req, "Notice", method, "bean"), session);
                }
                return Replies.answer(this, req, method, session);
            case "getNoticeList":
            case "getOrganizeActivityList":
                if (req.param("receiveSendType") != null) {
                    return Notices.answer(this, req, method, session); // the party-building notices received
                }
                if (req.param("param3") == null && req.param("noticeId") == null && req.param("meetingId") == null) {
                    // a list asked of no tab (大数据 首页's ticker asks with no fields): the notices published, no draft
                    // (status 0), its author's neither, who asks for his drafts where he keeps them (草稿箱)
                    List<Map<String, Object>> rows = asList(generic(req, "Notice", method, null));
                    rows.removeIf(r -> "0".equals(text(r.get("status"))));
                    return page(rows, req);
                }
                if (req.param("param3") == null || req.param("noticeId") != null || req.param("meetingId") != null) {
                    return Replies.answer(this, req, method, session); // a class's reports (meetingId) are the class's, its organiser's too
                }
                // a kind's two tabs (received, organised: a company plan's, an arrangement's ...): the notices sent
                // to me, or the ones I published
                return page(NoticeForms.tabs(generic(req, "Notice", method, null), session,
                        NoticeForms.organised(method, req.param("ctype"))), req);
            case "publishCompanyPlan":
            case "publishNoticeList":
            case "publishThought":
            case "releaseNotice":
            case "publishIntegrity":
                // a kept notice (a theme activity, an arrangement, a democratic-life notice, a central-group publicity, a
                // to-be-first selection, a duty report) named by its noticeId (a duty report: its id) is
                // published: the notice record takes the published state
                req.params.put("status", "1");
                return null;
            case "getDuesStatistics":
            case "listStatistics":
                DuesFigures.owed(this);
                return null;
            case "getAllBranchPaidDetail":
            case "getAllBranchPaidMoney":
            case "getAllBranchPaidPeopleNum":
            case "getAllBranchPeoplePaidDetail":
            case "getBranchPeoplePaidDetail":
            case "getBranchStatisticsDetailList":
            case "getDeptPartyDuesMonthStatistics":
                return DuesFigures.paid(this, req, method);
            case "getMonthPartyDuesStatistics":
                return DuesFigures.months(this, req, session);
            case "getPersonalPaidDetail": // a member's dues records of the year asked (time, yyyy)
                req.params.put("year", req.params.remove("time"));
                return null;
            case "detail": // a branch's dues paid in, as its record opens
                return req.path.endsWith("duesPay/detail") ? Dues.detail(this, req) : null;
            case "getUserAllDetail":
                return session.get("detail");
            case "modifyEmployeeInfo": {
                // my profile as I changed it; a new head (addFile, its address) is the one my detail and login show
                JsonObject detail = session.getAsJsonObject("detail");
                String[][] names = {{"Name", "name"}, {"Phone", "phone"}, {"Tel", "tel"}, {"Email", "email"},
                        {"Job_Address", "job_Address"}, {"ThumbPath", "addFile"}};
                for (String[] n : names) {
                    if (req.param(n[1]) != null) {
                        detail.addProperty(n[0], req.param(n[1]));
                    }
                }
                session.getAsJsonObject("login").add("user_head", detail.get("ThumbPath"));
                JsonObject changed = new JsonObject();
                changed.add("thumbPath", detail.get("ThumbPath"));
                return changed;
            }
            case "getLinkmanList":
                return subApp.pickList(req.param("deptId"));
            case "releaseAssessment":
            case "updateLeaveRegister":
            case "getMyApplyList":
            case "getAbroadApplyDetail":
            case "getToAuditList":
            case "getToBeLetterList":
            case "commitAudit":
            case "auditPrivateAffairsAbroad":
            case "applyLetters":
            case "sendLetters":
            case "applyCertificates":
            case "auditLeave":
            case "registerReturn":
            case "getIdentityCertificateList":
            case "getCertificatesHandleList":
                return AbroadApplies.answer(this, req, method, session);
            case "getCompanyChangeList":
            case "getDeptChangeList":
            case "addOrUpdateChangeTeam":
            case "addCompanyReport":
            case "addPartyCommitteeChangeReport":
                return ChangeTeams.answer(this, req, method, data.getAsJsonArray("users"));
            case "getNoticeRecordList":
                // the notices of a kind (ctype) sent to me: researches (调研通知), their reports, meeting reports, the
                // division-of-work reports to reply to (报备批复)
                return NoticeForms.forMember(generic(req, "Notice", method, "list"), session, false);
            case "addDecisionImplement":
                req.params.put("contentreal", req.param("content")); // its text, where the notice's detail (the ticker's) shows it
                return NoticeForms.published(generic(req, "DecisionImplement", method, "bean"), session);
            case "addPartyBuildNotice":
                return NoticeForms.published(generic(req, "PartyBuildNotice", method, "bean"), session);
            case "saveThemeActivity":
                // a theme activity keeps when it was first saved (date), which its rows and each branch's count read
                NoticeForms.published(generic(req, "ThemeActivity", method, null), session);
                return NOTHING;
            case "saveNoticeWithReply":
                if (!"25".equals(req.param("ctype"))) {
                    return Replies.answer(this, req, method, session);
                }
                // a four-good group selection's report (评选报告, kind 25): filed under the selection, and kept with the
                // selections, where its list (getSelectionNotices) and detail (getSelectionDetail) read it
                Replies.answer(this, req, method, session);
                // fall through
            case "saveFourGoodGroup":
            case "addNoticeListMultipartWithDate":
                // a four-good group selection, a manuscript invitation (its state as dbid: 0 saved, 1 published): kept
                // with who published it
                req.params.putIfAbsent("status", req.params.remove("dbid"));
                NoticeForms.published(generic(req, method.startsWith("save") ? "FourGoodGroup" : "Notice", method, null), session);
                return NOTHING;
            case "searchNotice":
            case "searchHistoryNotice":
                if (!String.valueOf(req.param("ctype")).matches("14|23|25")) {
                    return null;
                }
                // the invitation and four-good group searches: among what their tabs list (the history search: the
                // ones I published; else the published ones sent to me)
                return NoticeForms.forMember(generic(req, "14".equals(req.param("ctype")) ? "Notice" : "FourGoodGroup", method, "list"),
                        session, method.equals("searchHistoryNotice"));
            case "getManuscriptTasks":
            case "getSelectionNotices":
            case "getReleaseTasks":
            case "getReleaseSelections":
            case "getNoticeList2":
                // the invitations and selections sent to me, or the ones I published (发起任务, 发布评选, 组织开展)
                return NoticeForms.forMember(generic(req, method.contains("Selection") ? "FourGoodGroup" : "Notice", method, "list"),
                        session, !method.equals("getManuscriptTasks") && !method.equals("getSelectionNotices"));
            case "getImplementNoticeList":
            case "getImplementHistoryList":
                // a level's decision documents I receive, or the decisions I published (发布决策)
                return NoticeForms.forMember(generic(req, "ImplementNotice", method, "list"), session, method.equals("getImplementHistoryList"));
            case "addIssue": {
                // an issue collection is read back with its deadline and creation as milliseconds
                @SuppressWarnings("unchecked")
                Map<String, Object> issue = (Map<String, Object>) generic(req, "Issue", method, null);
                try {
                    issue.put("endTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(req.param("endTime")).getTime());
                } catch (java.text.ParseException | NullPointerException e) {
                    throw new Refusal(1, "bad endTime");
                }
                issue.putIfAbsent("createTime", System.currentTimeMillis());
                Issues.enclosures(this, issue, req);
                return NOTHING;
            }
            case "addTalentPlan":
            case "updateTalentPlan":
            case "getTalentPlanDetail":
            case "getOrganizationDevelopDetail":
            case "deleteTalentPlan":
            case "publishTalentPlan":
            case "auditTalentPlan":
            case "getAuditRecordList":
            case "getOrganizationDevelopPlanList":
            case "getOrganizationDevelopMyAuditList":
            case "getOrganizationDevelopReceivedList":
            case "saveCompleteTarget":
                return TalentPlans.answer(this, req, method, data.getAsJsonArray("users"), session);
            case "addDemocraticAppraisal":
            case "insertOrUpdateCadreAssessment":
            case "getCadreAssessmentByCreator":
            case "getCadreAssessmentByCollaborator":
            case "getCadreAssessmentByVoter":
            case "getCadreAssessmentByExaminee":
            case "getCadreAssessmentByAuditor":
            case "updateAuditorId":
            case "checkAssessmentIntoAudit":
            case "updateAssessmentAudit":
            case "reportReleasedTask":
            case "openTaskAudit":
            case "completeTaskReply":
            case "releaseSelfHelpTask":
            case "mandatoryEndTask":
            case "updateCollaborationUsers":
            case "commitQuestionnaireAnswers":
            case "getRectificationTaskDetail":
            case "getCorrectTaskDetail":
            case "getCorrectCondition":
            case "getRectificationMeasuresDetail":
            case "getLeaderReplyDetail":
            case "getTaskReplyContent":
                return CadreAssessments.answer(this, req, method, session);
            case "getPersonalCorrectTaskDetail":
            case "commitCorrectMeasures":
            case "commitCorrectMeasuresAudit":
            case "getCorrectMeasuresDetail":
            case "queryCompleteCorrectTasks":
            case "getCorrectTaskCompleteList":
            case "insertRectificationComplete":
            case "getRectificationCompleteInfo":
            case "getCorrectMeasuresCompleteDetail":
            case "relayAuditByComplete":
            case "addDelayRecord":
            case "getCorrectTaskDelayRecords":
                return CadreRectifications.answer(this, req, method, session);
            case "addCorrectTask":
                // a rectification task set on a finished assessment (taskId) puts it under rectification (整改编辑)
                for (Map<String, Object> rec : list("CadreAssessment")) {
                    if (String.valueOf(req.param("taskId")).equals(text(rec.get("assessmentId")))) {
                        rec.put("status", "6");
                    }
                }
                return null;
            case "forceEndVotes":
                return CadreAssessments.answer(this, req, method, session);
            case "editQuestionnaire":
            case "editQuestionnaireByComprehensive": {
                // an appraisal item kept as a questionnaire: its form reads the new id as qid
                @SuppressWarnings("unchecked")
                Map<String, Object> item = (Map<String, Object>) generic(req, "Questionnaire", method, null);
                item.put("qid", item.get("id"));
                if (method.equals("editQuestionnaire")) {
                    CadreAssessmentVotes.asked(this, item);
                }
                return item;
            }
            case "getCadreAssessmentInfo":
            case "getComprehensiveExamDetail":
            case "addCafeQuestionnaireResult":
                return ComprehensiveAppraisals.answer(this, req, method, session);
            case "getAssessmentVoteList":
            case "getVoteRealtimeStatistics": {
                // the tracking, and the result once voting ended: a comprehensive appraisal's scores, else the votes
                List<Map<String, Object>> scored = ComprehensiveAppraisals.tracking(this, req.param("assessmentId"));
                return scored != null ? scored : CadreAssessmentVotes.tracking(this, req.param("assessmentId"));
            }
            case "getQuestionnaireSummaryList": {
                List<Map<String, Object>> people = new ArrayList<>(CadreAssessmentVotes.summary(this, req.param("itemId")));
                people.addAll(ComprehensiveAppraisals.summary(this, req.param("itemId")));
                return page(people, req);
            }
            case "publishSelection":
                // a four-good group selection kept unpublished is published: its record reads as published
                for (Map<String, Object> rec : list("FourGoodGroup")) {
                    if (String.valueOf(req.param("noticeId")).equals(text(rec.get("id")))) {
                        rec.put("status", "1");
                    }
                }
                return NOTHING;
            case "getMapInitialCoordinate":
                // the map's starting point: the one the seed keeps
                return list("MapInitialCoordinate").isEmpty() ? new LinkedHashMap<>() : list("MapInitialCoordinate").get(0);
            case "getUserScore":
                return Scores.userScore(this, String.valueOf(req.param("userId")));
            case "getScoreRanking":
            case "getScoreRole":
            case "getMyScore":
            case "getScoreDetailList":
            case "getOrganScoreData":
                return Scores.answer(this, req, method);
            case "addImpeachReport":
            case "getMyImpeachReportList":
            case "getDisciplineProsecutionList":
            case "getMyImpeachReportDetail":
            case "getImpeachReportDetail":
            case "replyDisciplineProsecution":
            case "getImpeachGuideDetail":
            case "getImpeachReportGuide":
                return ImpeachReports.answer(this, req, method);
            case "getTrialRunInfo":
                return ExamMarking.history(this, req);
            case "addTrialRunInfo":
                ExamMarking.mark(this, req);
                return null;
            case "getExamReportList":
            case "getReportExamPaperList":
                return ExamMarking.report(this, req);
            case "getParticipateAppraiseDiscussionList":
            case "getAppraiseDiscussionStatistics":
                Appraisals.sumUpDiscussions(this);
                return null;
            case "getAppraiseDiscussionRank":
                return Appraisals.discussionRank(this, req.param("businessId"));
            case "getProgressSummary":
                ProduceFigures.progress(this);
                return null;
            case "getTaskCompleteCollection":
                ProduceFigures.completion(this);
                return null;
            case "getMyAnswerPaperList":
                ExamMarking.countParticipants(this);
                return ExamMarking.mine(this, generic(req, "MyAnswerPaper", method, "page aaData recordsTotal recordsPages"), req.param("userId"));
            case "getModuleList":
                return moduleTree("0");
            case "getUserRoleModuleChildren":
                for (String v : req.params.values()) {
                    if (v.startsWith("menu-")) {
                        return moduleTree(v);
                    }
                }
                return moduleTree("0");
            case "searchModule": {
                String name = req.param("searchName");
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement m : data.getAsJsonArray("modules")) {
                    if (name == null || m.getAsJsonObject().get("modularName").getAsString().contains(name)) {
                        out.add(m.getAsJsonObject());
                    }
                }
                return out;
            }
            case "getParticipantsSituation":
            case "modifyParticipants":
            case "signInOrLeave":
            case "submitMeetingSign":
            case "getMeetStatistics":
            case "confirmMeetAttendance":
            case "commitMeetingSignIn":
            case "modifyMeetingAttendee":
            case "editMeetWithEndTime":
            case "getMeetListByNoticeId":
            case "getMeetingCollectList":
            case "getMeetingList":
            case "saveNoticeListForMeeting":
            case "saveMeetReport":
            case "getThreeMeetOneClassStatistics":
            case "exportThreeMeetOneClassStatistics":
            case "adjustMeetAttendees":
            case "updateMeetAttendees":
            case "cancelMeeting":
            case "modifyMeetStatusWithRemark":
            case "updateMeetState":
            case "setMeetingEndTime":
            case "saveExperience":
            case "getMeetingSummarizeList":
            case "getOtherSummarizeList":
            case "getResolutionFeedbackDetail":
            case "getExperienceDetail":
            case "getMyMeetingList":
            case "getJoinedMeetingList":
            case "leaveMeetingById":
            case "getMeetLeaveList":
            case "editSummary":
            case "getMeetingSummaryList":
            case "getMeetSummaryDetails":
            case "addMeetingParticipants":
            case "getAllographListForUser":
            case "modifyMeetConfirm":
            case "getMeetConfirmDetail":
            case "getMeetSignInStat":
            case "modSummary":
            case "updateMeetingSummary":
            case "getMeetingDetail":
            case "editMeet":
            case "editMeetingExperience":
            case "getExperienceList":
            case "getMeetExperienceDetails":
            case "commitMeeting":
            case "getMeetEmpStatistics":
            case "exportMeetEmpStatisticsPdf":
                return Meetings.answer(this, req, method, session);
            case "saveFeedback": {
                // a meeting's feedback, or else feedback on a decision (a reply filed under it)
                Object out = Meetings.answer(this, req, method, session);
                return out != null ? out : Replies.answer(this, req, method, session);
            }
            case "saveThoughtPublicity":
            case "GetNoticeList":
            case "GetNoticeRecList":
                return CentralGroupStudy.answer(this, req, method, session);
            case "validateFileByMd5": {
                JsonObject done = merged(req.param("md5value"));
                if (done == null) {
                    throw new Refusal(1, "文件不存在");
                }
                return done;
            }
            case "uploadFileChunk": {
                String md5 = req.param("md5value");
                int index = Integer.parseInt(req.param("chunkNumber"));
                chunks.computeIfAbsent(md5, k -> new TreeMap<>()).put(index, req.files.get(0).bytes);
                if (req.param("totalChunks").equals("1") && md5(req.files.get(0).bytes).equalsIgnoreCase(md5)) {
                    // a file sent whole, as one chunk, is kept at once: the app merges only files of several chunks
                    chunks.remove(md5);
                    files.put("upload/" + md5 + "/" + req.files.get(0).filename, req.files.get(0).bytes);
                    return merged(md5);
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("md5value", md5);
                bean.addProperty("chunkNumber", index);
                bean.addProperty("totalChunks", Integer.parseInt(req.param("totalChunks")));
                return bean;
            }
            case "mergeFileChunks": {
                String md5 = req.param("md5value");
                Map<Integer, byte[]> parts = chunks.remove(md5);
                if (parts == null) {
                    throw new Refusal(1, "没有上传的分片");
                }
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                parts.values().forEach(b -> all.write(b, 0, b.length));
                byte[] bytes = all.toByteArray();
                if (!md5(bytes).equalsIgnoreCase(md5)) {
                    throw new Refusal(1, "文件校验失败");
                }
                String path = "upload/" + md5 + "/" + req.param("filename");
                files.put(path, bytes);
                return merged(md5);
            }
            default:
                Object out = Appraisals.answer(this, req, method);
                out = out != null ? out : Audits.answer(this, req, method, session);
                out = out != null ? out : Replies.answer(this, req, method, session);
                out = out != null ? out : Issues.answer(this, req, method);
                out = out != null ? out : Manuscripts.answer(this, req, method, session);
                out = out != null ? out : ExamMarking.questions(this, req, method);
                out = out != null || !req.prefix.equals("java") ? out : OnlineStudy.answer(this, req, method);
                out = out != null ? out : BigData.answer(this, req, method, session);
                return out != null ? out : ResourceCollections.answer(this, req, method);
        }
    }

    private JsonObject login(String account, String password, boolean party) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("account").getAsString().equals(account) && u.get("password").getAsString().equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                String sid = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, u);
                JsonObject out = party ? u.getAsJsonObject("login").deepCopy() : new JsonObject();
                out.addProperty("token", token);
                out.addProperty("sid", sid);
                if (party) {
                    JsonArray roles = new JsonArray();
                    for (JsonElement m : data.getAsJsonArray("modules")) {
                        JsonObject role = new JsonObject();
                        for (String k : new String[]{"modularName", "modularId", "modularParentId"}) {
                            role.add(k, m.getAsJsonObject().get(k));
                        }
                        roles.add(role);
                    }
                    for (JsonElement code : u.getAsJsonArray("roles")) {
                        // and the member's own role codes, which name no module (三会一课's creator codes: 我发起的, 添加)
                        JsonObject role = new JsonObject();
                        role.add("modularId", code);
                        roles.add(role);
                    }
                    out.add("user_moudle", roles);
                } else {
                    out.addProperty("eid", u.getAsJsonObject("login").get("user_id").getAsString());
                    out.add("user_head", u.getAsJsonObject("login").get("user_head"));
                }
                return out;
            }
        }
        throw new Refusal(1, "账号或密码错误");
    }

    /** The modules below parentId, each with its own children. */
    private List<JsonObject> moduleTree(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("modules")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("modularParentId").getAsString().equals(parentId)) {
                JsonObject copy = m.deepCopy();
                JsonArray children = new JsonArray();
                moduleTree(m.get("modularId").getAsString()).forEach(children::add);
                copy.add("modularChildren", children);
                out.add(copy);
            }
        }
        return out;
    }

    private JsonObject merged(String md5) {
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            if (f.getKey().startsWith("upload/" + md5 + "/")) {
                JsonObject bean = new JsonObject();
                bean.addProperty("filename", f.getKey().substring(f.getKey().lastIndexOf('/') + 1));
                bean.addProperty("filepath", f.getKey());
                bean.addProperty("md5value", md5);
                bean.addProperty("contentSourceSize", String.valueOf(f.getValue().length));
                return bean;
            }
        }
        return null;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ records per Entity

    Object generic(StubServer.Request req, String entity, String method, String shape) {
        String name = Character.toLowerCase(method.charAt(0)) + method.substring(1);
        String verb = name.replaceAll("^([a-z]+).*", "$1");
        String kind = shape == null ? null : shape.split(" ")[0];
        entity = SAME_ENTITY.getOrDefault(entity, entity);
        List<Map<String, Object>> all = list(entity);
        String action;
        if (DELETE_VERBS.contains(verb)) {
            action = "delete";
        } else if (name.matches(".*(Count|Num)$") || "count".equals(kind)) {
            action = "count";
        } else if (READ_VERBS.contains(verb)) {
            action = "list".equals(kind) || "page".equals(kind) || "file".equals(kind)
                    || (kind == null && !name.matches(".*(Detail|Details|ById|Info)$")) ? "list" : "detail";
        } else {
            action = "upsert";
        }
        Object result;
        int n = 0;
        switch (action) {
            case "delete":
                n = delete(all, req);
                result = null;
                break;
            case "count":
                n = filter(all, req).size();
                result = null;
                break;
            case "list":
                result = withEntityNames(filter(Meetings.ofKind(all, req, method), req), entity);
                n = ((List<?>) result).size();
                break;
            case "detail":
                result = find(all, req, entity);
                break;
            default:
                result = upsert(all, req, entity);
        }
        if (kind == null) {
            return result == null ? (action.equals("count") ? n : NOTHING) : result;
        }
        switch (kind) {
            case "list":
                return action.equals("list") ? page(asList(result), req) : all;
            case "page": {
                List<Map<String, Object>> rows = action.equals("list") ? asList(result) : all;
                Map<String, Object> bean = new LinkedHashMap<>();
                String[] cols = shape.split(" ");
                List<Map<String, Object>> slice = page(rows, req);
                bean.put(cols[1], slice);
                for (int i = 2; i < cols.length; i++) {
                    bean.put(cols[i], pageNumber(cols[i], rows.size(), req));
                }
                return bean;
            }
            case "count": {
                Map<String, Object> bean = new LinkedHashMap<>();
                for (String f : shape.substring(6).split(" ")) {
                    bean.put(f, n);
                }
                return bean;
            }
            case "int":
                return result instanceof Map ? Long.parseLong(String.valueOf(((Map<?, ?>) result).get("id"))) : n;
            case "str":
                return result instanceof Map ? String.valueOf(((Map<?, ?>) result).get("id")) : String.valueOf(n);
            case "bool":
                return true;
            case "none":
                return NOTHING;
            case "file":
                return StubServer.GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            default: // bean
                return result instanceof Map ? result : new LinkedHashMap<>();
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> asList(Object o) {
        return (List<Map<String, Object>>) o;
    }

    /** A value as the beans read it: a JSON string or number as text, other JSON as written, none as null. */
    static String text(Object v) {
        if (v instanceof JsonElement) {
            JsonElement e = (JsonElement) v;
            return e.isJsonPrimitive() ? e.getAsString() : e.isJsonNull() ? null : e.toString();
        }
        return v == null ? null : String.valueOf(v);
    }

    /** The record of that id (its id, or an exam's unId), or null. */
    static Map<String, Object> byId(List<Map<String, Object>> records, String id) {
        for (Map<String, Object> rec : records) {
            if (id != null && (id.equals(text(rec.get("id"))) || id.equals(text(rec.get("unId"))))) {
                return rec;
            }
        }
        return null;
    }

    private static boolean skipped(String key, String value) {
        String k = key.toLowerCase();
        return k.equals("token") || k.equals("sid") || PAGE_KEYS.contains(key) || SIZE_KEYS.contains(key)
                || value == null || value.isEmpty() || value.equals("9999"); // 9999: "all"
    }

    /**
     * Records that match the request's fields. A field the record has matches by part for a name or title, as a
     * period for a time, date, year, quarter, month or day (from and to for a start and end), else by equality. A
     * search word (or a name or title the record lacks) matches any of the record's text. A list kind (ctype,
     * moduleType, taskType ...) or a resource (resourceId) that some records carry leaves out the records without it; a period (a time, date,
     * start or end) a record lacks is its own first time or date; other fields a record lacks don't filter it.
     */
    private List<Map<String, Object>> filter(List<Map<String, Object>> all, StubServer.Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : all) {
            boolean ok = true;
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                String k = p.getKey();
                String v = p.getValue();
                if (skipped(k, v)) {
                    continue;
                }
                String lower = k.toLowerCase();
                if (rec.containsKey(k)) {
                    String has = text(rec.get(k));
                    ok &= lower.matches(".*(name|title)") ? has != null && has.contains(v)
                            : lower.matches(".*(time|date|year|quarter|month|day|start|end).*") ? inPeriod(has, v, lower)
                            : v.equals(has);
                } else if (lower.matches(".*(search|keyword|key|content).*|notice|name|title")) {
                    ok &= rec.values().stream().anyMatch(x -> {
                        String s = text(x);
                        return s != null && s.contains(v);
                    });
                } else if (k.matches("ctype|moduleType|(task|plan|commit|report)Type|resourceId")) {
                    ok &= all.stream().noneMatch(r -> r.containsKey(k));
                } else if (lower.matches(".*(time|date|start|end).*") && v.matches("\\d{4}-\\d{1,2}.*|\\d{12,13}")) {
                    // a period asked under a name the record lacks: its own date (a branch's dues by confirmTime)
                    String own = rec.keySet().stream().filter(f -> f.toLowerCase().matches(".*(time|date)"))
                            .findFirst().orElse(null);
                    ok &= own == null || inPeriod(text(rec.get(own)), v, lower);
                }
            }
            if (ok) {
                out.add(rec);
            }
        }
        return out;
    }

    /** A record's time against a period asked for: its start (from), its end (to), or the same day, month or year. */
    private static boolean inPeriod(String has, String asked, String key) {
        if (has == null) {
            return false;
        }
        if (has.matches("\\d{12,13}") && !asked.matches("\\d{12,13}")) {
            has = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(Long.parseLong(has)));
        }
        if (has.matches("\\d+") && asked.matches("\\d+")) {
            return Long.parseLong(has) == Long.parseLong(asked)
                    || key.contains("start") && Long.parseLong(has) >= Long.parseLong(asked)
                    || key.contains("end") && Long.parseLong(has) <= Long.parseLong(asked);
        }
        String head = has.length() > asked.length() ? has.substring(0, asked.length()) : has;
        int order = head.compareTo(asked);
        return order == 0 || key.contains("start") && order > 0 || key.contains("end") && order < 0;
    }

    /** The page of the rows the request asks for (a page number, or the offset of its first row), else all. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, StubServer.Request req) {
        Integer page = number(req, PAGE_KEYS);
        Integer size = number(req, SIZE_KEYS);
        Integer offset = number(req, Arrays.asList("offset"));
        if (page == null && offset != null && size != null && size > 0) {
            int from = Math.min(rows.size(), Math.max(offset, 0));
            return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
        }
        if (page == null) {
            return rows;
        }
        if (size == null || size <= 0) {
            return page <= 1 ? rows : new ArrayList<>();
        }
        int from = Math.min(rows.size(), (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static Integer number(StubServer.Request req, List<String> keys) {
        for (String k : keys) {
            String v = req.param(k);
            if (v != null && v.matches("-?\\d+")) {
                return Integer.parseInt(v);
            }
        }
        return null;
    }

    private static int pageNumber(String field, int total, StubServer.Request req) {
        String f = field.toLowerCase();
        Integer size = number(req, SIZE_KEYS);
        Integer page = number(req, PAGE_KEYS);
        if (f.contains("size")) {
            return size == null ? total : size;
        }
        if (f.contains("pages") || f.contains("totalpage") || f.contains("pagecount")) {
            return size == null || size <= 0 ? 1 : (total + size - 1) / size;
        }
        if (f.contains("page") || f.contains("current")) {
            return page == null ? 1 : page;
        }
        // the rows' number; a figure of another kind (members, manuscripts ...) is counted by the call's own rule, none here
        return f.matches("total|totalcount|recordstotal|recordsfiltered|count|num") ? total : 0;
    }

    /**
     * List rows also carry each field under the entity's own prefix (a Task's "title" as "taskTitle"), as list beans
     * read them where the forms and details use the plain names.
     */
    static List<Map<String, Object>> withEntityNames(List<Map<String, Object>> rows, String entity) {
        String prefix = Character.toLowerCase(entity.charAt(0)) + entity.substring(1);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : rows) {
            Map<String, Object> row = new LinkedHashMap<>(rec);
            rec.forEach((k, v) -> row.putIfAbsent(prefix + Character.toUpperCase(k.charAt(0)) + k.substring(1), v));
            out.add(row);
        }
        return out;
    }

    private static String idKey(String entity) {
        return Character.toLowerCase(entity.charAt(0)) + entity.substring(1) + "Id";
    }

    /** The record the request names by id: "id" or "<entity>Id" first, then any other *Id field. */
    private Map<String, Object> find(List<Map<String, Object>> all, StubServer.Request req, String entity) {
        for (int pass = 0; pass < 2; pass++) {
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                String k = p.getKey();
                boolean first = k.equals("id") || k.equalsIgnoreCase(idKey(entity));
                boolean idLike = k.toLowerCase().endsWith("id") && !OWNER_KEYS.contains(k.toLowerCase());
                if (p.getValue() == null || p.getValue().isEmpty() || (pass == 0 ? !first : !idLike || first)) {
                    continue;
                }
                for (Map<String, Object> rec : all) {
                    if (p.getValue().equals(text(rec.get(k))) || p.getValue().equals(text(rec.get("id")))) {
                        return rec;
                    }
                }
            }
        }
        return null;
    }

    private int delete(List<Map<String, Object>> all, StubServer.Request req) {
        List<String> wanted = new ArrayList<>();
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            String k = p.getKey().toLowerCase();
            if ((k.endsWith("id") || k.endsWith("ids")) && !OWNER_KEYS.contains(k) && p.getValue() != null) {
                for (String v : p.getValue().split("[,\\[\\]\" ]+")) {
                    if (!v.isEmpty()) {
                        wanted.add(v);
                    }
                }
            }
        }
        int before = all.size();
        all.removeIf(rec -> wanted.contains(text(rec.get("id")))
                || req.params.entrySet().stream().anyMatch(p -> p.getKey().toLowerCase().endsWith("id")
                && !OWNER_KEYS.contains(p.getKey().toLowerCase()) && rec.containsKey(p.getKey())
                && p.getValue() != null && wanted.contains(text(rec.get(p.getKey())))));
        return before - all.size();
    }

    /**
     * Adds a record, or merges into the one the request names (by id, or the id under the form's own name: issueId or
     * issuesId, recordId, reportId); uploaded files are kept and named in it.
     */
    private Map<String, Object> upsert(List<Map<String, Object>> all, StubServer.Request req, String entity) {
        Map<String, Object> rec = null;
        for (String k : new String[]{"id", idKey(entity), idKey(entity + "s"), entity.toLowerCase() + "_id", "recordId", "reportId"}) {
            String v = req.param(k);
            // a record or report id names the record itself; on other records it may name the one they belong to
            boolean own = k.equals("recordId") || k.equals("reportId");
            if (v != null && rec == null) {
                rec = all.stream().filter(r -> !own && v.equals(text(r.get(k))) || v.equals(text(r.get("id"))))
                        .findFirst().orElse(null);
            }
        }
        boolean made = rec == null;
        if (made) {
            rec = new LinkedHashMap<>();
            all.add(0, rec);
        }
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            String k = p.getKey();
            if (k.equals("token") || k.equals("sid") || p.getValue() == null) {
                continue;
            }
            // a content written as a JSON object (an invitation's plan) is read back as the text it was sent as
            rec.put(k, k.equals("content") && p.getValue().trim().startsWith("{") ? p.getValue() : value(p.getValue()));
        }
        if (made && caller != null) {
            // a new record keeps the member who wrote it, and when
            rec.putIfAbsent("publisherId", caller.getAsJsonObject("login").get("user_id").getAsString());
            rec.putIfAbsent("publisher", caller.getAsJsonObject("login").get("name").getAsString());
            rec.putIfAbsent("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        }
        if (text(rec.get("id")) == null || text(rec.get("id")).isEmpty() || !text(rec.get("id")).matches("\\d+")) {
            rec.put("id", newId());
        }
        if (text(rec.get(idKey(entity))) == null || text(rec.get(idKey(entity))).isEmpty()) {
            rec.put(idKey(entity), rec.get("id"));
        }
        // the beans that read a record back by "<entity>_id" (meet_id) find the same id
        rec.putIfAbsent(entity.toLowerCase() + "_id", rec.get("id"));
        for (StubServer.Upload f : req.files) {
            String path = keep(String.valueOf(rec.get("id")), f);
            Object old = rec.get(f.field);
            if (old instanceof JsonArray) {
                ((JsonArray) old).add(path);
            } else if (old != null && text(old).startsWith("upload/")) {
                JsonArray both = new JsonArray();
                both.add(text(old));
                both.add(path);
                rec.put(f.field, both);
            } else {
                rec.put(f.field, path);
            }
        }
        if (entity.equals("Notice") || entity.equals("FourGoodGroup") || entity.equals("Report")) {
            NoticeForms.shape(rec, this);
        }
        return rec;
    }

    /** Keeps an uploaded file, served back at the path returned (under /java/cspwiifiles/ and /produce/Documents/). */
    String keep(String folder, StubServer.Upload f) {
        String path = "upload/" + folder + "/" + f.filename;
        files.put(path, f.bytes);
        return path;
    }

    /** A target's figure (a month's target or completion), 0 where none is kept. */
    private static double figure(Map<String, Object> target, String key) {
        return target.get(key) == null ? 0 : Double.parseDouble(text(target.get(key)));
    }

    /** A completion's share of its target as a percent (完成率), none where nothing is aimed at. */
    private static String rate(double done, double aim) {
        return aim == 0 ? null : Math.round(done * 100 / aim) + "%";
    }

    /** A field sent as JSON text (a list of people, files ...) is kept as JSON, so it comes back as such. */
    private static Object value(String v) {
        String t = v.trim();
        if (t.startsWith("[") || t.startsWith("{")) {
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException e) {
                return v;
            }
        }
        return v;
    }
}
