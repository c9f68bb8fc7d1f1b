/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the calls whose
 * answers are made from other records, so that what one user sends shows where the app reads it - notices
 * published to receivers (each receiver's own list and read state), votes and questionnaires (drafted,
 * published to their participants, answered, counted), party-day applications through their approvers (and counted
 * per branch), to-dos by day, month and search words, the people picker's departments, a user's own password
 * change, and who was online on which day (上线统计: a user who calls with a session is online that day).
 */
package stubs.server;

import static stubs.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class PartyTools {

    private final Store store;
    private final JsonObject data;

    /** The days (yyyy-MM-dd) on which each user (by id) was online. */
    private final Map<String, java.util.Set<String>> onlineDays = new java.util.concurrent.ConcurrentHashMap<>();

    PartyTools(Store store, JsonObject data) {
        this.store = store;
        this.data = data;
    }

    /** The answer for the calls made here, or null for the others. */
    Object answer(StubServer.Request req, String entity, String method, JsonObject session) {
        if ((entity + "/" + method).equals("Depart/getDepartList")) {
            return partyDayChoices("Dept");
        }
        if ((entity + "/" + method).equals("Auditor/getAuditorList")) {
            return partyDayChoices("users");
        }
        if ((entity + "/" + method).equals("PartyDay/getPartyDayDetail")) {
            return partyDayDetail(partyDay(req.param("unId")));
        }
        if ((entity + "/" + method).equals("PartyDay/auditPartyDay")) {
            return auditPartyDay(partyDay(req.param("activityId")), req);
        }
        if ((entity + "/" + method).equals("PartyDayReport/downloadPartyDayReport")) {
            // the application's report, from what it holds and the steps it went through
            Map<String, Object> rec = partyDay(req.param("unId"));
            List<String> lines = new ArrayList<>();
            String[][] fields = {{"申请支部", "applicationDepartment"}, {"活动主题", "activityTheme"},
                    {"参加人员", "departmentAndPartyMemberCount"}, {"负责人", "ownerName"}, {"联系电话", "ownerMoble"},
                    {"预算", "budget"}, {"指导思想", "guidingIdeology"}, {"活动内容", "description"}, {"申请人", "declarantName"}};
            for (String[] f : fields) {
                lines.add(f[0] + "：" + text(rec.get(f[1])));
            }
            for (Object step : (List<?>) rec.get("infoList")) {
                Map<?, ?> audit = (Map<?, ?>) step;
                lines.add("审批：" + audit.get("approverName") + " " + audit.get("approvalResult") + " " + text(audit.get("approvalOpinion")));
            }
            return Pdf.page("党日活动情况报表", lines);
        }
        if ((entity + "/" + method).equals("PartyDayStatisticsPdf/downloadPartyDayStatisticsPdf")) {
            // the statistics of the time range, a line per branch
            List<String> lines = new ArrayList<>();
            for (Map<String, Object> row : partyDayStatistics(req.param("startTime"), req.param("endTime"))) {
                lines.add(row.get("deptName") + "：申请 " + row.get("sponsor") + "，通过 " + row.get("pass")
                        + "，受理 " + row.get("accept") + "，预算 " + row.get("budgetStat"));
            }
            return Pdf.page("党日活动统计（" + req.param("startTime") + " - " + req.param("endTime") + "）", lines);
        }
        if ((entity + "/" + method).equals("PartyDayStatistics/getPartyDayStatistics")) {
            return partyDayStatistics(req.param("startTime"), req.param("endTime"));
        }
        if ((entity + "/" + method).equals("LearnQuestionsContent/getLearnQuestionsContent")) {
            // a party-building question's answer, kept with the question in its group
            for (Map<String, Object> group : store.list("LearnQuestions")) {
                for (JsonElement q : (JsonArray) group.get("learnQuestionVoList")) {
                    if (q.getAsJsonObject().get("id").getAsString().equals(req.param("id"))) {
                        return q.getAsJsonObject().get("answer").getAsString();
                    }
                }
            }
            throw new Store.Refusal(1, "没有该问题");
        }
        if ((entity + "/" + method).equals("DfSum/getDfSum")) {
            // the dues on a monthly salary for a number of months, at the party's rate for the salary: up to 3000
            // 0.5%, up to 5000 1%, up to 10000 1.5%, above 2%
            int salary = num(req, "salary");
            double rate = salary <= 3000 ? 0.005 : salary <= 5000 ? 0.01 : salary <= 10000 ? 0.015 : 0.02;
            return String.format("%.2f", salary * rate * num(req, "month"));
        }
        if ((entity + "/" + method).equals("SoftwareUpdate/checkSoftwareUpdate")) {
            // the latest release (highest versionCode); an app already at it is told there is nothing to update (reserved3 1)
            Map<String, Object> latest = new LinkedHashMap<>(store.list("SoftwareUpdate").stream()
                    .max(java.util.Comparator.comparingInt(r -> Integer.parseInt(text(r.get("versionCode")))))
                    .orElseThrow(() -> new Store.Refusal(1, "没有版本信息")));
            if (Integer.parseInt(text(latest.get("versionCode"))) <= num(req, "localVersion")) {
                latest.put("reserved3", "1");
            }
            return latest;
        }
        if ((entity + "/" + method).equals("ToDoFeedback/submitToDoFeedback")) {
            // the progress reported on a to-do is kept on it, where its feedback screen reads it again
            Map<String, Object> toDo = schedule(req.param("scheduleId"));
            toDo.put("feedbackProgress", req.param("progress"));
            toDo.put("feedbackReason", req.param("reason"));
            return Store.NOTHING;
        }
        if (session == null) {
            // the party-day screens send the user's id ("uid"/"webUserId") instead of a session
            session = user(req.param("uid") != null ? req.param("uid") : req.param("webUserId"));
        }
        if (session == null) {
            return null;
        }
        JsonObject me = session.getAsJsonObject("login");
        // a user who calls the server with a session is online that day
        onlineDays.computeIfAbsent(me.get("user_id").getAsString(), k -> new java.util.concurrent.ConcurrentSkipListSet<>())
                .add(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        switch (entity + "/" + method) {
            case "Online/getOnlineCount":
                return onlineCount();
            case "OnlineStatistics/getOnlineStatistics": {
                // each day anyone was online in the range (yyyy-M-d HH:mm, days compared): how many were
                java.util.TreeMap<String, Integer> byDay = new java.util.TreeMap<>();
                for (Map<String, Object> person : onlinePeople("1", req.param("startTime"), req.param("endTime"))) {
                    for (String day : onlineDays.get(String.valueOf(person.get("eId")))) {
                        byDay.merge(day, 1, Integer::sum);
                    }
                }
                List<Map<String, Object>> days = new ArrayList<>();
                byDay.forEach((day, count) -> {
                    if (within(day, req.param("startTime"), req.param("endTime"))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("time", day);
                        row.put("count", count);
                        days.add(row);
                    }
                });
                return days;
            }
            case "OnlinePeople/getOnlinePeopleList":
                return Store.page(onlinePeople(req.param("isOnline"), req.param("startTime"), req.param("endTime")), req);
            case "Password/modifyPassword":
                // the session holds the user's own record, so the next login asks for the new password
                if (!session.get("password").getAsString().equals(req.param("oldPwd"))) {
                    throw new Store.Refusal(1, "原密码错误");
                }
                session.addProperty("password", req.param("newPwd1"));
                return Store.NOTHING;
            case "DeptPeople/getDeptPeople":
                return deptPeople(null);
            case "People/getPeopleByCompany":
            case "AllDept/getAllDeptByCompany":
                return deptTypes(req.param("companyId") == null ? me.get("company").getAsString() : req.param("companyId"),
                        method.equals("getPeopleByCompany"));
            case "Group/addOrUpdateGroup":
                return saveGroup(req, me);
            case "PeopleGroups/getPeopleGroups":
                return groups(me);
            case "Group/deleteGroups":
            case "PeopleGroups/deletePeopleGroups": {
                String ids = req.param(method.equals("deleteGroups") ? "groupIdsJson" : "delIdsJson");
                JsonArray gone = JsonParser.parseString(ids == null ? "[]" : ids).getAsJsonArray();
                store.list("Group").removeIf(g -> gone.contains(new com.google.gson.JsonPrimitive(text(g.get("groupId")))));
                return Store.NOTHING;
            }
            case "PeopleGroups/sortPeopleGroups":
                for (JsonElement e : JsonParser.parseString(req.param("selectPeopleGroupSortCommitBeansJson")).getAsJsonArray()) {
                    group(e.getAsJsonObject().get("groupId").getAsString()).put("groupSort", e.getAsJsonObject().get("groupSort").getAsInt());
                }
                return Store.NOTHING;
            case "People/searchPeople": {
                @SuppressWarnings("unchecked")
                // the people whose name or phone holds the words, from every branch, each once
                Map<String, Map<String, Object>> found = new LinkedHashMap<>();
                for (Map<String, Object> dept : deptPeople(null)) {
                    for (Object emp : (List<?>) dept.get("empList")) {
                        Map<?, ?> e = (Map<?, ?>) emp;
                        String trim = req.param("trim") == null ? "" : req.param("trim");
                        if (String.valueOf(e.get("name")).contains(trim) || String.valueOf(e.get("phone")).contains(trim)) {
                            found.putIfAbsent(String.valueOf(e.get("eid")), (Map<String, Object>) emp);
                        }
                    }
                }
                return Store.page(new ArrayList<>(found.values()), req);
            }
            case "Dept/getDeptListByType":
                // the units (typeId DW) the people picker (人员选择) shows as its tabs: the companies; asked with no type
                // (学习统计's 支部选择), the branches
                return picker(req.param("typeId") == null ? store.list("Dept") : store.list("Company").stream().map(c -> {
                    Map<String, Object> unit = new LinkedHashMap<>();
                    unit.put("deptid", text(c.get("Company")));
                    unit.put("deptname", text(c.get("CompanyName")));
                    return unit;
                }).collect(java.util.stream.Collectors.toList()));
            case "EmployeeDept/getEmployeeDeptByType": {
                // a unit's departments, each with its people, as the people picker lists them
                List<Map<String, Object>> depts = new ArrayList<>();
                for (Map<String, Object> d : deptPeople(req.param("deptId"))) {
                    Map<String, Object> dept = new LinkedHashMap<>();
                    dept.put("deptid", d.get("deptId"));
                    dept.put("deptname", d.get("deptName"));
                    List<Map<String, Object>> people = new ArrayList<>();
                    for (Object o : (List<?>) d.get("empList")) {
                        Map<?, ?> e = (Map<?, ?>) o;
                        Map<String, Object> person = new LinkedHashMap<>();
                        String[][] names = {{"userId", "eid"}, {"name", "name"}, {"user_header", "imgPath"}, {"post", "postName"},
                                {"phone", "phone"}, {"tel", "tel"}, {"email", "email"}, {"dept", "deptName"}, {"address", "address"}};
                        for (String[] n : names) {
                            person.put(n[0], e.get(n[1]));
                        }
                        people.add(person);
                    }
                    dept.put("emlist", people);
                    depts.add(dept);
                }
                return picker(depts);
            }
            case "Project/addProject":
            case "ProjectPlan/addProjectPlan":
                // a project keeps who added it (its manager, pm), a plan who made it (its creater)
                req.params.put("creatorId", me.get("user_id").getAsString());
                return null;
            case "Project/getProjectInfoPage":
                return Store.page(projects(), req);
            case "PlanManage/getPlanManageInfoList": {
                // 计划管理: the plans added to the projects, newest first
                List<Map<String, Object>> plans = new ArrayList<>();
                for (Map<String, Object> p : store.list("ProjectPlan")) {
                    Map<String, Object> plan = new LinkedHashMap<>(p);
                    plan.put("plan_id", text(p.get("id")));
                    plan.put("plan_title", text(p.get("title")));
                    plan.put("creater", store.userName(text(p.get("creatorId"))));
                    for (String t : new String[]{"start_time", "end_time"}) {
                        plan.put(t, planTime(p.get(t)));
                    }
                    plans.add(plan);
                }
                return Store.page(plans, req);
            }
            case "Plan/getPlanInfoListByProjectId": {
                // a project's plans (addProjectPlan keeps them), each with its executor's name and its times as the rows read them
                List<Map<String, Object>> plans = new ArrayList<>();
                for (Map<String, Object> p : store.list("ProjectPlan")) {
                    if (String.valueOf(req.param("projectId")).equals(text(p.get("projectId")))) {
                        Map<String, Object> plan = new LinkedHashMap<>(p);
                        plan.put("prjtID", text(p.get("projectId")));
                        plan.put("person_id", text(p.get("personId")));
                        plan.put("person", text(user(text(p.get("personId"))).getAsJsonObject("login").get("name")));
                        for (String t : new String[]{"start_time", "end_time"}) {
                            plan.put(t, planTime(p.get(t)));
                        }
                        plans.add(plan);
                    }
                }
                return plans;
            }
            case "BranchContacts/getBranchContactsList":
                return branchContacts(me.get("deptId").getAsString());
            case "Notice/publishNotice":
                return req.param("biaoti") == null ? null : publishNotice(req, me);
            case "Notice/saveNotice":
                // the party-building form: a notice (ctype 1) or an announcement (2) with its reply setting (relimit)
                return req.param("relimit") == null || !req.param("ctype").matches("[12]") ? null : savePartyBuildNotice(req, me);
            case "Notice/deleteNotices":
                // the party-building notices ticked in 党建公告's list, their ids as a JSON list
                for (JsonElement id : JsonParser.parseString(req.param("idsJson")).getAsJsonArray()) {
                    store.list("Notice").remove(notice(id.getAsString()));
                }
                return Store.NOTHING;
            case "NoticeRecipients/replaceNoticeRecipients": {
                // receivers added to a notice I published (their ids), beside those it has; each gets a copy of it
                Map<String, Object> notice = notice(req.param("noticeId"));
                JsonArray emps = notice.get("empList") instanceof JsonArray ? (JsonArray) notice.get("empList") : new JsonArray();
                notice.put("empList", emps);
                for (JsonElement id : JsonParser.parseString(req.param("empString")).getAsJsonArray()) {
                    JsonObject u = user(id.getAsString()).getAsJsonObject("login");
                    if (receiver(notice, id.getAsString()) == null) {
                        JsonObject emp = new JsonObject();
                        String[][] names = {{"eid", "user_id"}, {"ename", "name"}, {"deptId", "deptId"}, {"deptName", "dept"},
                                {"company", "company"}, {"companyname", "companyname"}};
                        for (String[] n : names) {
                            emp.add(n[0], u.get(n[1]));
                        }
                        emp.addProperty("status", 0);
                        emps.add(emp);
                    }
                }
                Notices.added(store, notice);
                return Store.NOTHING;
            }
            case "Notice/distributeNotice": {
                // a notice forwarded to the people picked: they become its receivers (each with a copy of it), and each
                // forward is kept in its record (NoticeDistributeLog), which the forward screen lists
                Map<String, Object> notice = notice(req.param("noticeId"));
                JsonArray emps = notice.get("empList") instanceof JsonArray ? (JsonArray) notice.get("empList") : new JsonArray();
                notice.put("empList", emps);
                for (JsonElement id : JsonParser.parseString(req.param("receiveId")).getAsJsonArray()) {
                    JsonObject u = user(id.getAsString()).getAsJsonObject("login");
                    if (receiver(notice, id.getAsString()) == null) {
                        JsonObject emp = new JsonObject();
                        emp.add("eid", u.get("user_id"));
                        emp.add("ename", u.get("name"));
                        emp.add("deptId", u.get("deptId"));
                        emp.add("deptName", u.get("dept"));
                        emp.addProperty("status", 0);
                        emps.add(emp);
                    }
                    Map<String, Object> forward = new LinkedHashMap<>();
                    forward.put("noticeId", req.param("noticeId"));
                    forward.put("forwarderId", me.get("user_id").getAsString());
                    forward.put("deptId", text(u.get("deptId")));
                    forward.put("deptName", text(u.get("dept")));
                    forward.put("eName", text(u.get("name")));
                    forward.put("eHeadPic", text(u.get("user_head")));
                    forward.put("historyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                    store.list("NoticeDistributeLog").add(forward);
                }
                Notices.added(store, notice);
                return Store.NOTHING;
            }
            case "NoticeReceiveSituation/getNoticeReceiveSituation": {
                // a notice's receivers by department, as its detail groups them
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonElement e : (JsonArray) notice(req.param("noticeId")).getOrDefault("empList", new JsonArray())) {
                    JsonObject emp = e.getAsJsonObject();
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("deptId", text(emp.get("deptId")));
                    row.put("deptName", text(emp.get("deptName")));
                    row.put("eName", text(emp.get("ename")));
                    row.put("eHeadPic", text(user(text(emp.get("eid"))).getAsJsonObject("login").get("user_head")));
                    rows.add(row);
                }
                return rows;
            }
            case "MyNoticeSend/getMyNoticeSendList":
                return Store.page(sentNotices(req, me), req);
            case "Notice/searchNoticeList":
                return Store.page(notices(me, false, req.param("searchName")), req);
            case "NoticeRecord/getNoticeRecordListByTime":
                return Store.page(notices(me, true, req.param("searchName")), req);
            case "NoticeReadStatus/getNoticeReadStatus":
                for (Map<String, Object> report : store.list("Report")) {
                    if (String.valueOf(req.param("id")).equals(text(report.get("id")))) {
                        return noticeFor(report, me); // a report filed on a notice (民主生活会报告) opens as the notices do
                    }
                }
                return noticeFor(notice(req.param("id")), me);
            case "NoticeReadStatus/modifyNoticeReadStatus":
                markRead(notice(req.param("id")), me);
                return Store.NOTHING;
            case "MyNoticeTagEmp/updateMyNoticeTagEmp":
                // my notice labels (type 1: a label's id) and starred people (type 2: a user's id), kept as I set them
                store.list("MyNoticeTagEmp").removeIf(r -> me.get("user_id").getAsString().equals(r.get("eid")));
                for (JsonElement e : JsonParser.parseString(req.param("submitObjJson")).getAsJsonArray()) {
                    Map<String, Object> rec = new LinkedHashMap<>();
                    rec.put("eid", me.get("user_id").getAsString());
                    rec.put("type", e.getAsJsonObject().get("type").getAsInt());
                    rec.put("nteId", e.getAsJsonObject().get("nteId").getAsString());
                    store.list("MyNoticeTagEmp").add(rec);
                }
                return Store.NOTHING;
            case "MyNoticeTagEmp/getMyNoticeTagEmpList":
                return noticeLabels(me);
            case "Vote/addOrUpdateVoteList":
                return saveVote(req, me);
            case "Vote/publishVoteList":
                vote(req.param("voteId")).put("status", 1);
                return Store.NOTHING;
            case "Vote/deleteVoteList":
                store.list("Vote").remove(vote(req.param("voteId")));
                return Store.NOTHING;
            case "MyVoteCreate/getMyVoteCreateList": {
                // 干部考察's 投票列表 sends its notice's id as voteId; 投票管理 sends none; its search part of the title
                List<Map<String, Object>> votes = votes(me, false, req.param("voteId"));
                votes.removeIf(v -> req.param("title") != null && !String.valueOf(v.get("title")).contains(req.param("title")));
                return Store.page(votes, req);
            }
            case "MyVoteInvolvement/getMyVoteInvolvementList":
                return Store.page(votes(me, true, null), req);
            case "Vote/getVoteDetail":
                return vote(req.param("voteId"));
            case "VoteResult/addVoteResult":
                return castVote(vote(req.param("voteId")), me, JsonParser.parseString(req.param("json")).getAsJsonArray());
            case "Vote/abstainVoteList":
            case "Vote/waiveVote": // a cadre inspection vote waived (干部考察 弃权)
                return castVote(vote(req.param("voteId")), me, null);
            case "VoteSummary/getVoteSummary":
                return voteSummary(vote(req.param("voteId")));
            case "Questionnaire/saveQuestionnaire":
                return saveQuestionnaire(req, me);
            case "Questionnaire/getQuestionnaireList":
                // the publisher's own list; the cadre assessment screens ask this path with pageNum
                return req.param("pageNum") != null ? AssessmentQuestionnaires.list(store, req, me) : Store.page(questionnaires(me, false), req);
            case "Questionnaire/publishQuestionnaireByIds":
                return AssessmentQuestionnaires.publish(store, req);
            case "CafeQuestion/getCafeQuestionList":
                return Store.page(questionnaires(me, true), req);
            case "Examination/publishExamination":
                questionnaire(req.param("examination_id")).put("examination_status", "1");
                return Store.NOTHING;
            case "Examination/closeExamination":
                questionnaire(req.param("examination_id")).put("examination_status", "2");
                return Store.NOTHING;
            case "Examination/deleteExamination":
                store.list("Questionnaire").remove(questionnaire(req.param("examination_id")));
                return Store.NOTHING;
            case "Examination/getExaminationList": {
                // the appraisal library (干部考核 选择考评题目): the tables its forms keep as questionnaires, a comprehensive
                // one by title and categories (editQuestionnaireByComprehensive), a democratic one by examinee (editQuestionnaire)
                List<Map<String, Object>> tables = new ArrayList<>();
                for (Map<String, Object> q : store.list("Questionnaire")) {
                    JsonElement examinee = q.get("commitBeanJson") == null ? null : JsonParser.parseString(String.valueOf(q.get("commitBeanJson")));
                    if (q.get("json") != null || examinee != null) {
                        Map<String, Object> table = new LinkedHashMap<>();
                        table.put("examination_id", text(q.get("id")));
                        table.put("examination_title", examinee != null ? text(examinee.getAsJsonObject().get("title")) : text(q.get("title")));
                        table.put("examination_status", q.get("examination_status"));
                        tables.add(table);
                    }
                }
                int size = Integer.parseInt(req.param("pageSize")), from = Math.min(tables.size(), (Integer.parseInt(req.param("pageNum")) - 1) * size);
                return new ArrayList<>(tables.subList(from, Math.min(tables.size(), from + size)));
            }
            case "Questionnaire/getQuestionnaireDetail":
                return questionnaire(req.param("questionnaireId"));
            case "QuestionnaireResponse/getQuestionnaireResponse":
                return questionnaireToAnswer(questionnaire(req.param("questionnaireId")));
            case "CafeQuestionnaireResult/addCafeQuestionnaireResult":
                return answerQuestionnaire(questionnaire(req.param("questionnaireId")), me, req.param("json"));
            case "QuestionnaireStatistics/getQuestionnaireStatistics":
                return questionnaireStatistics(questionnaire(req.param("questionId")));
            case "JoinPartyTemplate/getJoinPartyTemplate":
            case "JoinPartyPeople/getJoinPartyPeopleList":
            case "FlowStepForm/getFlowStepForm":
            case "FlowStepForm/submitFlowStepForm":
                return JoinParties.answer(store, req, method, me);
            case "PartyDay/submitPartyDay":
                return submitPartyDay(req, me);
            case "PartyDay/getPartyDayList":
                return partyDays(me, req.param("partyDayType"), num(req, "pageIndex"));
            case "Schedule/addSchedule":
            case "Schedule/updateSchedule":
                return saveSchedule(req, me);
            case "Schedule/listSchedulesByKeyword": {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("pageListObject", searchSchedules(me, req.param("key")));
                return bean;
            }
            case "Task/delayTask": {
                if (req.param("scheduleId") == null) {
                    return null;
                }
                // a to-do delayed ends at the delay's time; the delay screen reads the time and reason again
                Map<String, Object> toDo = schedule(req.param("scheduleId"));
                toDo.put("delayTime", String.valueOf(millis(req.param("startTime"))));
                toDo.put("delayCause", req.param("delay_cause"));
                toDo.put("endTime", millis(req.param("startTime")));
                return Store.NOTHING;
            }
            case "DaySchedule/getDayScheduleList":
            case "Schedule/listSchedulesByDate":
                return daySchedules(me, num(req, "year"), num(req, "month"), num(req, "day"));
            case "MonthSchedule/getMonthScheduleList": {
                List<Map<String, Object>> days = new ArrayList<>();
                for (Integer day : monthSchedules(me, num(req, "year"), num(req, "month")).keySet()) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("day", day);
                    days.add(bean);
                }
                return days;
            }
            case "Schedule/listScheduleByYearAndMonth": {
                List<Map<String, Object>> days = new ArrayList<>();
                for (Map.Entry<Integer, List<Map<String, Object>>> e
                        : monthSchedules(me, num(req, "year"), num(req, "month")).entrySet()) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("day", String.valueOf(e.getKey()));
                    bean.put("dayDataList", e.getValue());
                    days.add(bean);
                }
                return days;
            }
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ people

    /** How many users there are, how many were never online, online today and online this month. */
    private Map<String, Object> onlineCount() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        int all = data.getAsJsonArray("users").size();
        int day = 0;
        int month = 0;
        for (java.util.Set<String> days : onlineDays.values()) {
            day += days.contains(today) ? 1 : 0;
            month += days.stream().anyMatch(d -> d.startsWith(today.substring(0, 7))) ? 1 : 0;
        }
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("allCount", all);
        count.put("notOnLineCount", all - onlineDays.size());
        count.put("onlineDayCount", day);
        count.put("onlineMonthCount", month);
        return count;
    }

    /** Whether the day (yyyy-MM-dd) is within the time range (yyyy-M-d HH:mm, days compared; none: any). */
    private static boolean within(String day, String start, String end) {
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-M-d HH:mm");
        SimpleDateFormat days = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return (start == null || day.compareTo(days.format(minute.parse(start))) >= 0)
                    && (end == null || day.compareTo(days.format(minute.parse(end))) <= 0);
        } catch (ParseException e) {
            throw new Store.Refusal(1, "时间格式错误");
        }
    }

    /**
     * The users by online state: 9999 all, 0 never online, 1 online on a day within the time range
     * (yyyy-M-d HH:mm, days compared), each with the last day they were online.
     */
    private List<Map<String, Object>> onlinePeople(String isOnline, String start, String end) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().getAsJsonObject("login");
            java.util.Set<String> days = onlineDays.getOrDefault(u.get("user_id").getAsString(), java.util.Collections.emptySet());
            boolean wanted = "9999".equals(isOnline) || ("0".equals(isOnline) && days.isEmpty())
                    || ("1".equals(isOnline) && days.stream().anyMatch(d -> within(d, start, end)));
            if (!wanted) {
                continue;
            }
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("eId", text(u.get("user_id")));
            person.put("eName", text(u.get("name")));
            person.put("deptName", text(u.get("dept")));
            person.put("loginTime", days.isEmpty() ? null : ((java.util.NavigableSet<String>) days).last());
            out.add(person);
        }
        return out;
    }

    /** The users of one branch, as the party-member roster lists them. */
    private List<Map<String, Object>> branchContacts(String deptId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().getAsJsonObject("login");
            if (!u.get("deptId").getAsString().equals(deptId)) {
                continue;
            }
            Map<String, Object> contact = new LinkedHashMap<>();
            String[][] names = {{"eid", "user_id"}, {"ename", "name"}, {"gender", "sex"}, {"phone", "phone"},
                    {"tel", "tel"}, {"email", "email"}, {"postname", "post"}, {"deptId", "deptId"},
                    {"depaName", "dept"}, {"company", "company"}, {"companyname", "companyname"},
                    {"imgpath", "user_head"}, {"jobAddress", "address"}};
            for (String[] n : names) {
                contact.put(n[0], text(u.get(n[1])));
            }
            out.add(contact);
        }
        return out;
    }

    /**
     * A company's kinds of department (DeptType), each with its departments: with their people for the people picker
     * (dTypeId, dType_Name, deptList), or as the department picker's tree (deptId, deptName, children).
     */
    private List<Map<String, Object>> deptTypes(String company, boolean people) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : store.list("DeptType")) {
            if (!company.equals(text(t.get("company")))) {
                continue;
            }
            List<Map<String, Object>> depts = new ArrayList<>();
            for (Map<String, Object> dept : deptPeople(company)) {
                if (text(t.get("dtypeId")).equals(dept.remove("dtypeId"))) {
                    depts.add(dept);
                }
            }
            Map<String, Object> type = new LinkedHashMap<>();
            type.put(people ? "dTypeId" : "deptId", text(t.get("dtypeId")));
            type.put(people ? "dType_Name" : "deptName", text(t.get("title")));
            type.put(people ? "deptList" : "children", depts);
            out.add(type);
        }
        return out;
    }

    /** A people group of mine (new, or the one named by groupId): its name, its place in my list, its people's ids. */
    private Object saveGroup(StubServer.Request req, JsonObject me) {
        Map<String, Object> group = req.param("groupId") == null ? null : group(req.param("groupId"));
        if (group == null) {
            group = new LinkedHashMap<>();
            group.put("groupId", store.newId());
            group.put("eid", me.get("user_id").getAsString());
            group.put("groupSort", groups(me).size() + 1);
            store.list("Group").add(group);
        }
        group.put("groupName", req.param("groupName"));
        if (req.param("groupSort") != null) {
            group.put("groupSort", num(req, "groupSort"));
        }
        group.put("userIds", JsonParser.parseString(req.param("userIdsJson")).getAsJsonArray());
        return group;
    }

    private Map<String, Object> group(String groupId) {
        return store.list("Group").stream().filter(g -> groupId.equals(text(g.get("groupId"))))
                .findFirst().orElseThrow(() -> new Store.Refusal(1, "分组不存在"));
    }

    /** My people groups in their order, each with its people as the picker shows them. */
    private List<Map<String, Object>> groups(JsonObject me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : store.list("Group")) {
            if (!me.get("user_id").getAsString().equals(text(g.get("eid")))) {
                continue;
            }
            Map<String, Object> group = new LinkedHashMap<>(g);
            List<Map<String, Object>> people = new ArrayList<>();
            for (JsonElement id : (JsonArray) g.get("userIds")) {
                JsonObject u = user(id.getAsString()).getAsJsonObject("login");
                Map<String, Object> person = new LinkedHashMap<>();
                String[][] names = {{"eId", "user_id"}, {"eName", "name"}, {"company", "company"},
                        {"companyName", "companyname"}, {"deptId", "deptId"}, {"deptName", "dept"}, {"eHeadPic", "user_head"}};
                for (String[] n : names) {
                    person.put(n[0], text(u.get(n[1])));
                }
                people.add(person);
            }
            group.put("groupEmpList", people);
            group.remove("userIds");
            out.add(group);
        }
        out.sort(java.util.Comparator.comparingInt(g -> Integer.parseInt(text(g.get("groupSort")))));
        return out;
    }

    /** The people picker's answer (人员选择: DeptBean, which carries its own code). */
    private static Map<String, Object> picker(List<Map<String, Object>> rows) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("code", 0);
        bean.put("msg", "成功");
        bean.put("data", rows);
        return bean;
    }

    /** The departments (of a company, or all), each with the users who belong to it, for the people picker. */
    private List<Map<String, Object>> deptPeople(String company) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : store.list("Dept")) {
            if (company != null && !company.equals(text(d.get("parentId")))) {
                continue;
            }
            Map<String, Object> dept = new LinkedHashMap<>();
            dept.put("deptId", text(d.get("deptId")));
            dept.put("deptName", text(d.get("deptName")));
            List<Map<String, Object>> emps = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject().getAsJsonObject("login");
                if (!u.get("deptId").getAsString().equals(dept.get("deptId"))) {
                    continue;
                }
                Map<String, Object> emp = new LinkedHashMap<>();
                String[][] names = {{"eid", "user_id"}, {"name", "name"}, {"gender", "sex"}, {"phone", "phone"},
                        {"tel", "tel"}, {"email", "email"}, {"company", "company"}, {"companyName", "companyname"},
                        {"address", "address"}, {"imgPath", "user_head"}, {"deptId", "deptId"}, {"deptName", "dept"},
                        {"postName", "post"}, {"postId", "postid"}};
                for (String[] n : names) {
                    emp.put(n[0], text(u.get(n[1])));
                }
                emps.add(emp);
            }
            dept.put("empList", emps);
            dept.put("dtypeId", text(d.get("dtypeId")));
            out.add(dept);
        }
        return out;
    }

    // ------------------------------------------------------------------ notices

    /** A notice (type 1, to the people in jssj) or an announcement (type 2, to everyone), kept in the Notice records. */
    private Object publishNotice(StubServer.Request req, JsonObject me) {
        Map<String, Object> rec = new LinkedHashMap<>();
        String type = req.param("type");
        rec.put("id", store.newId());
        rec.put("title", req.param("biaoti"));
        rec.put("content", req.param("neirong"));
        rec.put("contentreal", req.param("neirong"));
        rec.put("publisher", me.get("name").getAsString());
        rec.put("publisherId", me.get("user_id").getAsString());
        rec.put("date", req.param("xssj"));
        rec.put("ctype", type);
        rec.put("ctypename", "2".equals(type) ? "公告" : "通知");
        rec.put("isgg", "2".equals(type) ? 1 : 0);
        rec.put("status", 1);
        rec.put("empList", receivers("2".equals(type) ? null : req.param("jssj")));
        if (req.param("zylj2") != null) {
            JsonArray files = new JsonArray();
            for (JsonElement f : JsonParser.parseString(req.param("zylj2")).getAsJsonArray()) {
                JsonObject file = new JsonObject();
                file.add("fileName", f.getAsJsonObject().get("filename"));
                file.add("filePath", f.getAsJsonObject().get("filepath"));
                files.add(file);
            }
            rec.put("files", files);
        }
        store.list("Notice").add(0, rec);
        Notices.deliver(store, rec, "2".equals(type) ? 2 : 1);
        return Store.NOTHING;
    }

    /** The receivers picked by department ([{deptId, deptName, company, companyname, options: [{eid, ename}]}]), none read yet. */
    private static JsonArray receivers(String json) {
        JsonArray emps = new JsonArray();
        for (JsonElement d : json == null ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject dept = d.getAsJsonObject();
            for (JsonElement o : dept.getAsJsonArray("options")) {
                JsonObject emp = new JsonObject();
                emp.add("eid", o.getAsJsonObject().get("eid"));
                emp.add("ename", o.getAsJsonObject().get("ename"));
                emp.add("deptId", dept.get("deptId"));
                emp.add("deptName", dept.get("deptName"));
                emp.add("company", dept.get("company"));
                emp.add("companyname", dept.get("companyname"));
                emp.addProperty("status", 0);
                emps.add(emp);
            }
        }
        return emps;
    }

    /**
     * A party-building notice (ctype 1, to the people picked) or announcement (ctype 2, to everyone), kept as a draft
     * (status 0) or published (1) in the Notice records; once published it reaches its receivers (MyNoticeReceive).
     */
    private Object savePartyBuildNotice(StubServer.Request req, JsonObject me) {
        String id = req.param("recordId");
        Map<String, Object> rec = id == null ? null : notice(id);
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("id", store.newId());
            rec.put("publisher", me.get("name").getAsString());
            rec.put("publisherId", me.get("user_id").getAsString());
            store.list("Notice").add(0, rec);
        }
        for (String k : new String[]{"title", "content", "ctype", "relimit", "isSMS"}) {
            rec.put(k, req.param(k));
        }
        rec.put("contentreal", req.param("content"));
        rec.put("ctypename", num(req, "ctype") == 2 ? "公告" : "通知");
        rec.put("isgg", num(req, "ctype") == 2 ? 1 : 0);
        rec.put("status", num(req, "status"));
        rec.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        rec.put("empList", receivers(req.param("peopleJson")));
        JsonArray files = new JsonArray();
        for (JsonElement f : req.param("filesJson") == null ? new JsonArray() : JsonParser.parseString(req.param("filesJson")).getAsJsonArray()) {
            JsonObject file = new JsonObject();
            file.add("fileName", f.getAsJsonObject().get("name"));
            file.add("filePath", f.getAsJsonObject().get("contentSourcePath"));
            files.add(file);
        }
        rec.put("files", files);
        if (num(req, "status") == 1) {
            Notices.deliver(store, rec, num(req, "ctype"));
        }
        Map<String, Object> saved = new LinkedHashMap<>();
        saved.put("id", rec.get("id"));
        return saved;
    }

    /** The party-building notices I published or keep as drafts (status), of a kind (receiveSendType), with their counts. */
    private List<Map<String, Object>> sentNotices(StubServer.Request req, JsonObject me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : store.list("Notice")) {
            if (me.get("user_id").getAsString().equals(text(rec.get("publisherId"))) && rec.containsKey("relimit")
                    && String.valueOf(text(rec.get("status"))).equals(req.param("status"))
                    && String.valueOf(text(rec.get("ctype"))).equals(req.param("receiveSendType"))) {
                JsonArray emps = (JsonArray) rec.get("empList");
                int read = 0;
                for (JsonElement e : emps) {
                    read += e.getAsJsonObject().get("status").getAsInt();
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("noticeId", rec.get("id"));
                row.put("title", rec.get("title"));
                row.put("status", rec.get("status"));
                row.put("insertTime", rec.get("date"));
                row.put("reLimit", rec.get("relimit"));
                row.put("empCount", emps.size());
                row.put("readCount", read);
                row.put("replyCount", store.list("Reply").stream().filter(r -> text(rec.get("id")).equals(r.get("replyToId"))).count());
                out.add(row);
            }
        }
        return out;
    }

    /** The notices (ctype 1) and announcements (2) I published, or those published to me (announcements reach everyone); a search word matches titles. */
    private List<Map<String, Object>> notices(JsonObject me, boolean received, String word) {
        List<Map<String, Object>> out = new ArrayList<>();
        String uid = me.get("user_id").getAsString();
        for (Map<String, Object> rec : store.list("Notice")) {
            if (!rec.containsKey("publisherId") || !String.valueOf(text(rec.get("ctype"))).matches("[12]") || "0".equals(text(rec.get("status")))) {
                continue; // other kinds of notice that keep their publisher (plans, decisions ...) are not notices here, nor drafts
            }
            boolean mine = uid.equals(text(rec.get("publisherId")));
            boolean toMe = "1".equals(text(rec.get("isgg"))) || receiver(rec, uid) != null;
            if ((received ? toMe : mine) && (word == null || String.valueOf(rec.get("title")).contains(word))) {
                out.add(noticeFor(rec, me));
            }
        }
        return out;
    }

    private Map<String, Object> notice(String id) {
        for (Map<String, Object> rec : store.list("Notice")) {
            if (id != null && id.equals(text(rec.get("id")))) {
                return rec;
            }
        }
        throw new Store.Refusal(1, "通知不存在");
    }

    /** The notice as this user sees it: readstatus is the user's own; its text, kept as content, is read as contentreal. */
    private Map<String, Object> noticeFor(Map<String, Object> rec, JsonObject me) {
        Map<String, Object> copy = new LinkedHashMap<>(rec);
        copy.putIfAbsent("contentreal", rec.get("content"));
        JsonObject emp = receiver(rec, me.get("user_id").getAsString());
        List<?> readers = (List<?>) rec.getOrDefault("readers", new ArrayList<>());
        copy.put("readstatus", emp != null ? emp.get("status").getAsInt()
                : readers.contains(me.get("user_id").getAsString()) ? 1 : 0);
        copy.remove("readers");
        return copy;
    }

    @SuppressWarnings("unchecked")
    private void markRead(Map<String, Object> rec, JsonObject me) {
        String uid = me.get("user_id").getAsString();
        Notices.read(store, text(rec.get("id")), uid);
        JsonObject emp = receiver(rec, uid);
        if (emp != null) {
            emp.addProperty("status", 1);
        } else if (Integer.valueOf(1).equals(rec.get("isgg"))) {
            ((List<String>) rec.computeIfAbsent("readers", k -> new ArrayList<String>())).add(uid);
        }
    }

    private static JsonObject receiver(Map<String, Object> rec, String uid) {
        Object emps = rec.get("empList");
        if (emps instanceof JsonArray) {
            for (JsonElement e : (JsonArray) emps) {
                if (uid.equals(e.getAsJsonObject().get("eid").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** My notice labels (tagList) and starred people (empList), as the label settings read them. */
    private Map<String, Object> noticeLabels(JsonObject me) {
        List<Map<String, Object>> tags = new ArrayList<>();
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map<String, Object> rec : store.list("MyNoticeTagEmp")) {
            if (!me.get("user_id").getAsString().equals(rec.get("eid"))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nteId", rec.get("nteId"));
            if (Integer.valueOf(1).equals(rec.get("type"))) {
                store.list("NoticeTag").stream().filter(t -> rec.get("nteId").equals(text(t.get("ntId"))))
                        .findFirst().ifPresent(t -> row.put("nteName", text(t.get("ntName"))));
                tags.add(row);
            } else {
                JsonObject u = user(String.valueOf(rec.get("nteId"))).getAsJsonObject("login");
                String[][] names = {{"nteName", "name"}, {"deptId", "deptId"}, {"deptName", "dept"},
                        {"eHeadPic", "user_head"}, {"company", "company"}, {"companyName", "companyname"}};
                for (String[] n : names) {
                    row.put(n[0], text(u.get(n[1])));
                }
                people.add(row);
            }
        }
        Map<String, Object> labels = new LinkedHashMap<>();
        labels.put("tagList", tags);
        labels.put("empList", people);
        return labels;
    }

    // ------------------------------------------------------------------ votes

    /** A vote is kept as a draft (status 0) of its creator until published; options and participants come as JSON. */
    private Object saveVote(StubServer.Request req, JsonObject me) {
        Map<String, Object> rec = null;
        for (Map<String, Object> r : store.list("Vote")) {
            if (req.param("voteId") != null && req.param("voteId").equals(r.get("voteId"))) {
                rec = r;
            }
        }
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("voteId", store.newId());
            rec.put("eid", me.get("user_id").getAsString());
            rec.put("ename", me.get("name").getAsString());
            rec.put("noticeId", req.param("noticeId"));
            rec.put("status", 0);
            rec.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            rec.put("results", new LinkedHashMap<String, List<String>>());
            store.list("Vote").add(0, rec);
        }
        rec.put("title", req.param("voteTitle"));
        rec.put("deadline", req.param("deadline"));
        rec.put("maxSelect", req.param("selectNums"));
        rec.put("anonymous", num(req, "anonymousType"));
        rec.put("remarks", req.param("groupName"));
        JsonArray options = new JsonArray();
        for (JsonElement o : JsonParser.parseString(req.param("option")).getAsJsonArray()) {
            JsonObject option = new JsonObject();
            option.addProperty("optionId", store.newId());
            option.add("option_title", o);
            options.add(option);
        }
        rec.put("option", options);
        JsonArray emps = JsonParser.parseString(req.param("voteMemString")).getAsJsonArray();
        for (JsonElement e : emps) {
            JsonObject emp = e.getAsJsonObject();
            emp.add("imgPath", emp.get("imgpath"));
        }
        rec.put("vote_emp", emps);
        return Store.NOTHING;
    }

    private Map<String, Object> vote(String id) {
        for (Map<String, Object> rec : store.list("Vote")) {
            if (id != null && id.equals(rec.get("voteId"))) {
                return rec;
            }
        }
        throw new Store.Refusal(1, "投票不存在");
    }

    /** The votes I created (under the notice given, if one is), or the published ones I take part in. */
    private List<Map<String, Object>> votes(JsonObject me, boolean involved, String noticeId) {
        String uid = me.get("user_id").getAsString();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : store.list("Vote")) {
            boolean in = false;
            for (JsonElement e : (JsonArray) rec.get("vote_emp")) {
                in |= uid.equals(text(e.getAsJsonObject().get("eid")));
            }
            if (involved ? in && Integer.valueOf(1).equals(rec.get("status"))
                    : uid.equals(rec.get("eid")) && (noticeId == null || noticeId.equals(rec.get("noticeId")))) {
                out.add(rec);
            }
        }
        return out;
    }

    /** My answers (option ids) replace any I gave before; null answers abstain. */
    @SuppressWarnings("unchecked")
    private Object castVote(Map<String, Object> vote, JsonObject me, JsonArray answers) {
        List<String> picked = null;
        if (answers != null) {
            picked = new ArrayList<>();
            for (JsonElement a : answers) {
                picked.add(a.getAsJsonObject().get("answer_id").getAsString());
            }
        }
        ((Map<String, List<String>>) vote.get("results")).put(me.get("user_id").getAsString(), picked);
        return Store.NOTHING;
    }

    /** Counts per option and of participants who voted, did not, or abstained. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> voteSummary(Map<String, Object> vote) {
        Map<String, List<String>> results = (Map<String, List<String>>) vote.get("results");
        JsonArray emps = (JsonArray) vote.get("vote_emp");
        Map<String, Object> bean = new LinkedHashMap<>();
        for (String k : new String[]{"voteId", "title", "deadline", "maxSelect", "anonymous"}) {
            bean.put(k, vote.get(k));
        }
        int voted = 0;
        int waived = 0;
        List<Map<String, Object>> people = new ArrayList<>();
        for (JsonElement e : emps) {
            String eid = text(e.getAsJsonObject().get("eid"));
            if (!results.containsKey(eid)) {
                continue;
            }
            List<String> picked = results.get(eid);
            if (picked == null) {
                waived++;
            } else {
                voted++;
            }
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("eid", eid);
            person.put("ename", text(e.getAsJsonObject().get("ename")));
            List<String> titles = new ArrayList<>();
            for (JsonElement o : (JsonArray) vote.get("option")) {
                if (picked != null && picked.contains(text(o.getAsJsonObject().get("optionId")))) {
                    titles.add(text(o.getAsJsonObject().get("option_title")));
                }
            }
            person.put("option_Result", titles);
            people.add(person);
        }
        List<Map<String, Object>> options = new ArrayList<>();
        for (JsonElement o : (JsonArray) vote.get("option")) {
            String id = text(o.getAsJsonObject().get("optionId"));
            int sum = 0;
            for (List<String> picked : results.values()) {
                sum += picked != null && picked.contains(id) ? 1 : 0;
            }
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("optionId", id);
            option.put("option_title", text(o.getAsJsonObject().get("option_title")));
            option.put("option_selection_sum", sum);
            option.put("option_selection_rate", voted == 0 ? "0%" : Math.round(100.0 * sum / voted) + "%");
            options.add(option);
        }
        bean.put("empcount", emps.size());
        bean.put("alreadycount", voted);
        bean.put("notcount", emps.size() - voted - waived);
        bean.put("waivercount", waived);
        bean.put("option", options);
        bean.put("vote_emp", vote.get("anonymous").equals(1) ? people : new ArrayList<>());
        return bean;
    }

    // ------------------------------------------------------------------ questionnaires

    /** A questionnaire is its publisher's draft (examination_status 0) until published (1) or closed (2). */
    private Object saveQuestionnaire(StubServer.Request req, JsonObject me) {
        Map<String, Object> rec = null;
        for (Map<String, Object> r : store.list("Questionnaire")) {
            if (req.param("questionnaireId") != null && req.param("questionnaireId").equals(r.get("id"))) {
                rec = r;
            }
        }
        if (rec == null) {
            rec = new LinkedHashMap<>();
            String id = store.newId();
            rec.put("id", id);
            rec.put("examination_id", id);
            rec.put("eid", me.get("user_id").getAsString());
            rec.put("ename", me.get("name").getAsString());
            rec.put("publisher", me.get("user_id").getAsString());
            rec.put("publishername", me.get("name").getAsString());
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            rec.put("time", now);
            rec.put("creat_time", now);
            rec.put("examination_status", "0");
            rec.put("results", new LinkedHashMap<String, JsonArray>());
            store.list("Questionnaire").add(0, rec);
        }
        rec.put("title", req.param("name"));
        rec.put("examination_title", req.param("name"));
        JsonArray problems = JsonParser.parseString(req.param("problems")).getAsJsonArray();
        for (JsonElement p : problems) {
            JsonObject problem = p.getAsJsonObject();
            String qid = store.newId();
            problem.addProperty("question_id", qid);
            JsonArray list = new JsonArray();
            for (JsonElement o : problem.getAsJsonArray("option")) {
                JsonObject option = new JsonObject();
                option.addProperty("OptionId", store.newId());
                option.add("Title", o);
                option.addProperty("QId", qid);
                list.add(option);
            }
            if ("3".equals(text(problem.get("type")))) {
                // a question answered in words takes its answer in one empty option
                JsonObject option = new JsonObject();
                option.addProperty("OptionId", store.newId());
                option.addProperty("Title", "");
                option.addProperty("QId", qid);
                list.add(option);
            }
            problem.add("optionlist", list);
        }
        rec.put("problem", problems);
        JsonElement people = JsonParser.parseString(req.param("cafe_emp"));
        if (!people.isJsonArray()) {
            // a cadre assessment notice's questionnaire (AssessmentQuestionnaires): the notice, its people picked later
            rec.put("assessmentId", req.param("cafe_emp"));
        }
        rec.put("cafe_emp", people.isJsonArray() ? people : new JsonArray());
        return Store.NOTHING;
    }

    private Map<String, Object> questionnaire(String id) {
        for (Map<String, Object> rec : store.list("Questionnaire")) {
            if (id != null && id.equals(text(rec.get("id")))) {
                return rec;
            }
        }
        throw new Store.Refusal(1, "问卷不存在");
    }

    /** The ones I published, or the published ones I am asked to answer. */
    private List<Map<String, Object>> questionnaires(JsonObject me, boolean toAnswer) {
        String uid = me.get("user_id").getAsString();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : store.list("Questionnaire")) {
            boolean in = false;
            // an appraisal table of the library (editQuestionnaireByComprehensive) names no people
            Object people = rec.get("cafe_emp") != null ? rec.get("cafe_emp") : new JsonArray();
            for (JsonElement e : (JsonArray) people) {
                in |= uid.equals(text(e.getAsJsonObject().get("eid")));
            }
            if (toAnswer ? in && "1".equals(rec.get("examination_status")) : uid.equals(rec.get("eid"))) {
                out.add(rec);
            }
        }
        return out;
    }

    private Map<String, Object> questionnaireToAnswer(Map<String, Object> rec) {
        Map<String, Object> bean = new LinkedHashMap<>();
        for (String k : new String[]{"examination_id", "examination_title", "publisher", "creat_time"}) {
            bean.put(k, rec.get(k));
        }
        bean.put("EName", rec.get("publishername"));
        List<Map<String, Object>> questions = new ArrayList<>();
        for (JsonElement p : (JsonArray) rec.get("problem")) {
            JsonObject problem = p.getAsJsonObject();
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("question_id", text(problem.get("question_id")));
            question.put("title", text(problem.get("title")));
            question.put("type", text(problem.get("type")));
            List<Map<String, Object>> options = new ArrayList<>();
            for (JsonElement o : problem.getAsJsonArray("optionlist")) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("answer_id", text(o.getAsJsonObject().get("OptionId")));
                option.put("answer_content", text(o.getAsJsonObject().get("Title")));
                options.add(option);
            }
            question.put("options", options);
            questions.add(question);
        }
        bean.put("examination_list", questions);
        return bean;
    }

    /** My answers (one entry per chosen option or written answer) replace any I gave before. */
    @SuppressWarnings("unchecked")
    private Object answerQuestionnaire(Map<String, Object> rec, JsonObject me, String json) {
        JsonArray answers = JsonParser.parseString(json).getAsJsonArray();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        for (JsonElement a : answers) {
            a.getAsJsonObject().addProperty("insertTime", now);
        }
        // a seeded questionnaire has no answers kept yet
        ((Map<String, JsonArray>) rec.computeIfAbsent("results", k -> new LinkedHashMap<String, JsonArray>()))
                .put(me.get("user_id").getAsString(), answers);
        return Store.NOTHING;
    }

    /** Per question: how many answered it, each option's count and share, and the written answers. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> questionnaireStatistics(Map<String, Object> rec) {
        // a questionnaire nobody has answered yet keeps no answers
        Map<String, JsonArray> results = (Map<String, JsonArray>) rec.getOrDefault("results", new LinkedHashMap<String, JsonArray>());
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("questionnaire_id", rec.get("id"));
        bean.put("questionnaire_title", rec.get("title"));
        bean.put("questionnaire_sum", String.valueOf(results.size()));
        bean.put("questionnaire_status", rec.get("examination_status"));
        bean.put("questionnaire_createtime", rec.get("creat_time"));
        List<Map<String, Object>> questions = new ArrayList<>();
        for (JsonElement p : (JsonArray) rec.get("problem")) {
            JsonObject problem = p.getAsJsonObject();
            String qid = text(problem.get("question_id"));
            List<JsonObject> given = new ArrayList<>();
            int people = 0;
            for (JsonArray answers : results.values()) {
                boolean answered = false;
                for (JsonElement a : answers) {
                    if (qid.equals(text(a.getAsJsonObject().get("question_id")))) {
                        given.add(a.getAsJsonObject());
                        answered = true;
                    }
                }
                people += answered ? 1 : 0;
            }
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("question_title", text(problem.get("title")));
            question.put("question_type", text(problem.get("type")));
            question.put("question_sum", String.valueOf(people));
            List<Map<String, Object>> options = new ArrayList<>();
            List<Map<String, Object>> written = new ArrayList<>();
            if ("3".equals(text(problem.get("type")))) {
                for (JsonObject a : given) {
                    Map<String, Object> answer = new LinkedHashMap<>();
                    answer.put("insertTime", text(a.get("insertTime")));
                    answer.put("result", text(a.get("short_answer")));
                    written.add(answer);
                }
            } else {
                for (JsonElement o : problem.getAsJsonArray("optionlist")) {
                    String oid = text(o.getAsJsonObject().get("OptionId"));
                    int sum = 0;
                    for (JsonObject a : given) {
                        sum += oid.equals(text(a.get("answer_id"))) ? 1 : 0;
                    }
                    Map<String, Object> option = new LinkedHashMap<>();
                    option.put("option_title", text(o.getAsJsonObject().get("Title")));
                    option.put("option_selection_sum", String.valueOf(sum));
                    option.put("option_selection_rate", people == 0 ? "0%" : Math.round(100.0 * sum / people) + "%");
                    options.add(option);
                }
            }
            question.put("question_options", options);
            question.put("question_briefanswer", written);
            questions.add(question);
        }
        bean.put("questionnaire_questions", questions);
        return bean;
    }

    // ------------------------------------------------------------------ party-day applications

    /** A plan's time as the plan rows read it: "2026年12月15日10:00" as "2026/12/15 10:00". */
    private static String planTime(Object time) {
        return String.valueOf(text(time)).replaceAll("(\\d+)年(\\d+)月(\\d+)日", "$1/$2/$3 ");
    }

    /** The project types as the project form offers them (AddProjectActivity), by type_id from 1. */
    private static final String[] PROJECT_TYPES = {"设计类项目", "咨询类项目", "工程总承包类项目", "建设施工类项目", "科研课题"};

    /**
     * The projects as their rows read them: their type's name (ctype), their manager (pm, who added it) and how many
     * people take part (member_count: the executors of its plans).
     */
    private List<Map<String, Object>> projects() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : store.list("Project")) {
            Map<String, Object> row = new LinkedHashMap<>(p);
            String type = String.valueOf(text(p.get("type_id")));
            row.put("ctype", type.matches("[1-5]") ? PROJECT_TYPES[Integer.parseInt(type) - 1] : null);
            row.put("pm", store.userName(text(p.get("creatorId"))));
            row.put("member_count", String.valueOf(store.list("ProjectPlan").stream()
                    .filter(plan -> text(p.get("id")).equals(text(plan.get("projectId"))))
                    .map(plan -> text(plan.get("personId"))).distinct().count()));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject user(String uid) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (uid != null && uid.equals(e.getAsJsonObject().getAsJsonObject("login").get("user_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The branches an application is made for, or the people who may approve it, as {"data": [...]}. */
    private Map<String, Object> partyDayChoices(String kind) {
        List<Map<String, Object>> items = new ArrayList<>();
        if (kind.equals("Dept")) {
            for (Map<String, Object> d : store.list("Dept")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", text(d.get("deptName")));
                items.add(item);
            }
        } else {
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject().getAsJsonObject("login");
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userName", u.get("name").getAsString());
                item.put("userId", u.get("user_id").getAsString());
                items.add(item);
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("data", items);
        return bean;
    }

    /** A submitted application waits for the approver it names (currentNodeId 1 until approved, -2, or refused, -3). */
    private Object submitPartyDay(StubServer.Request req, JsonObject me) {
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("unId", Integer.parseInt(store.newId()));
        for (String k : new String[]{"applicationDepartment", "activityTheme", "departmentAndPartyMemberCount",
                "ownerName", "ownerMoble", "ownerPost", "partyMemberRate", "otherPersonAndCount", "budget",
                "guidingIdeology", "description", "approverId", "approverName"}) {
            rec.put(k, req.param(k));
        }
        rec.put("declarantId", Integer.parseInt(me.get("user_id").getAsString()));
        rec.put("declarantName", me.get("name").getAsString());
        rec.put("dateOfApplication", System.currentTimeMillis());
        rec.put("startNodeId", "1");
        rec.put("currentNodeId", "1");
        rec.put("isDelete", 0);
        rec.put("handledBy", new ArrayList<String>());
        rec.put("infoList", new ArrayList<Map<String, Object>>());
        store.list("PartyDay").add(0, rec);
        return Store.NOTHING;
    }

    private Map<String, Object> partyDay(String unId) {
        for (Map<String, Object> rec : store.list("PartyDay")) {
            if (unId != null && unId.equals(String.valueOf(rec.get("unId")))) {
                return rec;
            }
        }
        throw new Store.Refusal(1, "申请不存在");
    }

    /** The application, the step it waits at with its approver, the people who may approve next and the steps done. */
    private Map<String, Object> partyDayDetail(Map<String, Object> rec) {
        Map<String, Object> basic = new LinkedHashMap<>(rec);
        basic.remove("handledBy");
        basic.remove("infoList");
        basic.put("budget", Float.parseFloat(String.valueOf(rec.get("budget"))));
        List<?> steps = (List<?>) rec.get("infoList");
        Map<String, Object> flow = new LinkedHashMap<>();
        flow.put("unId", rec.get("unId"));
        flow.put("activityId", rec.get("unId"));
        flow.put("stepId", String.valueOf(steps.size() + 1));
        flow.put("previousStepId", String.valueOf(steps.size()));
        flow.put("nextStepId", String.valueOf(steps.size() + 2));
        flow.put("approverId", rec.get("approverId"));
        flow.put("nowFlowWebUserId", rec.get("approverId"));
        flow.put("approverName", rec.get("approverName"));
        flow.put("isDelete", 0);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("partyDayBasic", basic);
        bean.put("nowFlow", flow);
        bean.put("userList", ((Map<?, ?>) partyDayChoices("users")).get("data"));
        bean.put("infoList", steps);
        bean.put("appendList", new ArrayList<>());
        return bean;
    }

    /** The approver of the current step agrees (on to the next approver, or done: -2) or refuses (-3). */
    @SuppressWarnings("unchecked")
    private Object auditPartyDay(Map<String, Object> rec, StubServer.Request req) {
        List<Map<String, Object>> steps = (List<Map<String, Object>>) rec.get("infoList");
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("unId", Integer.parseInt(store.newId()));
        step.put("activityId", rec.get("unId"));
        step.put("stepId", String.valueOf(steps.size() + 1));
        step.put("approvalResult", req.param("approvalResult"));
        step.put("approvalOpinion", req.param("approvalOpinion"));
        step.put("approverId", rec.get("approverId"));
        step.put("approverName", rec.get("approverName"));
        step.put("approverDate", System.currentTimeMillis());
        step.put("isDelete", 0);
        steps.add(step);
        ((List<String>) rec.get("handledBy")).add(String.valueOf(rec.get("approverId")));
        if (req.param("consumption") != null) {
            rec.put("consumptionPerPerson", req.param("consumption"));
        }
        if (!"1".equals(req.param("approvalResult"))) {
            rec.put("currentNodeId", "-3");
        } else if (req.param("nextUserId") == null) {
            rec.put("currentNodeId", "-2");
        } else {
            JsonObject next = user(req.param("nextUserId"));
            rec.put("approverId", req.param("nextUserId"));
            rec.put("approverName", next == null ? null : next.getAsJsonObject("login").get("name").getAsString());
            rec.put("currentNodeId", String.valueOf(steps.size() + 1));
        }
        return Store.NOTHING;
    }

    /** Tab 1: the ones I made; 2: the ones waiting for me; 3: the ones I handled. One page holds them all. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> partyDays(JsonObject me, String tab, int page) {
        String uid = me.get("user_id").getAsString();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : page > 1 ? new ArrayList<Map<String, Object>>() : store.list("PartyDay")) {
            if (!rec.containsKey("handledBy")) {
                continue;
            }
            boolean waiting = !"-2".equals(rec.get("currentNodeId")) && !"-3".equals(rec.get("currentNodeId"));
            if ("1".equals(tab) ? uid.equals(String.valueOf(rec.get("declarantId")))
                    : "2".equals(tab) ? waiting && uid.equals(rec.get("approverId"))
                    : ((List<String>) rec.get("handledBy")).contains(uid)) {
                out.add(rec);
            }
        }
        return out;
    }

    /**
     * Per branch, the applications made in the range (days as yyyy-MM-dd, or with a time): made (sponsor), passed by
     * an approver at least once (pass), approved to the end (accept), and the approved budgets' sum (budgetStat).
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> partyDayStatistics(String startTime, String endTime) {
        long from = dayTime(startTime, " 00:00:00");
        long to = dayTime(endTime, " 23:59:59");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> dept : store.list("Dept")) {
            String name = text(dept.get("deptName"));
            int sponsor = 0, pass = 0, accept = 0;
            double budget = 0;
            for (Map<String, Object> rec : store.list("PartyDay")) {
                Object made = rec.get("dateOfApplication");
                if (!name.equals(rec.get("applicationDepartment")) || !(made instanceof Long)
                        || (Long) made < from || (Long) made > to) {
                    continue;
                }
                sponsor++;
                for (Map<String, Object> step : (List<Map<String, Object>>) rec.get("infoList")) {
                    if ("1".equals(step.get("approvalResult"))) {
                        pass++;
                        break;
                    }
                }
                if ("-2".equals(rec.get("currentNodeId"))) {
                    accept++;
                    budget += Double.parseDouble(String.valueOf(rec.get("budget")));
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("deptName", name);
            row.put("sponsor", sponsor);
            row.put("pass", pass);
            row.put("accept", accept);
            row.put("budgetStat", String.format("%.4f", budget));
            out.add(row);
        }
        return out;
    }

    /** A day (yyyy-MM-dd, this time of day added) or a day and time (yyyy-MM-dd HH:mm:ss) in ms. */
    private static long dayTime(String time, String timeOfDay) {
        if (time == null) {
            throw new Store.Refusal(1, "时间不能为空");
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.length() == 10 ? time + timeOfDay : time).getTime();
        } catch (ParseException e) {
            throw new Store.Refusal(1, "时间格式不对: " + time);
        }
    }

    // ------------------------------------------------------------------ to-dos

    /** Adds a to-do of this user, or updates the one named by id; times come as "yyyy-MM-dd HH:mm" and are kept in ms. */
    private Object saveSchedule(StubServer.Request req, JsonObject me) {
        Map<String, Object> rec = null;
        for (Map<String, Object> r : store.list("Schedule")) {
            if (req.param("id") != null && req.param("id").equals(text(r.get("id")))) {
                rec = r;
            }
        }
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("id", store.newId());
            rec.put("eid", me.get("user_id").getAsString());
            store.list("Schedule").add(0, rec);
        }
        rec.put("name", req.param("name"));
        rec.put("address", req.param("address"));
        rec.put("isAllDay", num(req, "allDay"));
        rec.put("startTime", millis(req.param("start_time")));
        rec.put("endTime", millis(req.param("end_time")));
        rec.put("repeatRegex", req.param("repeatRegex"));
        rec.put("warnRegex", req.param("remindValue"));
        rec.put("description", req.param("description"));
        return Store.NOTHING;
    }

    private Map<String, Object> schedule(String id) {
        return store.list("Schedule").stream().filter(r -> id != null && id.equals(text(r.get("id"))))
                .findFirst().orElseThrow(() -> new Store.Refusal(1, "待办不存在"));
    }

    private List<Map<String, Object>> daySchedules(JsonObject me, int year, int month, int day) {
        List<Map<String, Object>> all = monthSchedules(me, year, month).get(day);
        return all == null ? new ArrayList<>() : all;
    }

    /** This user's to-dos that start in the month, by day of month. */
    private TreeMap<Integer, List<Map<String, Object>>> monthSchedules(JsonObject me, int year, int month) {
        TreeMap<Integer, List<Map<String, Object>>> days = new TreeMap<>();
        for (Map<String, Object> rec : store.list("Schedule")) {
            String start = text(rec.get("startTime"));
            if (start == null || !start.matches("\\d+") || !me.get("user_id").getAsString().equals(text(rec.get("eid")))) {
                continue;
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Long.parseLong(start));
            if (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month) {
                days.computeIfAbsent(c.get(Calendar.DAY_OF_MONTH), k -> new ArrayList<>()).add(rec);
            }
        }
        return days;
    }

    /** This user's to-dos whose name, place or description holds the key, grouped by the day they start. */
    private List<Map<String, Object>> searchSchedules(JsonObject me, String key) {
        TreeMap<String, List<Map<String, Object>>> days = new TreeMap<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (Map<String, Object> rec : store.list("Schedule")) {
            String start = text(rec.get("startTime"));
            if (start == null || !start.matches("\\d+") || !me.get("user_id").getAsString().equals(text(rec.get("eid")))) {
                continue;
            }
            boolean hit = key == null;
            for (String field : new String[]{"name", "address", "description"}) {
                String value = text(rec.get(field));
                hit |= value != null && value.contains(key == null ? "" : key);
            }
            if (hit) {
                days.computeIfAbsent(day.format(new java.util.Date(Long.parseLong(start))), k -> new ArrayList<>()).add(rec);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (List<Map<String, Object>> found : days.values()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("dayData", found);
            out.add(group);
        }
        return out;
    }

    private static long millis(String time) {
        if (time == null) {
            throw new Store.Refusal(1, "时间不能为空");
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (ParseException e) {
            throw new Store.Refusal(1, "时间格式不对: " + time);
        }
    }

    private static int num(StubServer.Request req, String name) {
        String v = req.param(name);
        return v == null ? 0 : Integer.parseInt(v);
    }
}
