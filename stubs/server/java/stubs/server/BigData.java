/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the party big data's lists
 * made from what is kept. My dashboard's roles (UserRoles) are those the seed gives me; my basic information
 * (UserBasic/getUserBasicInfo) is my profile, with the dates the seed holds and the politics status of my stage in the
 * join-party flow; the ages and this month's political birthdays (PartyBirthdayUser) are my branch's people's, by their
 * profiles; my study record (MyStudy) is my browsing history; my manuscripts of a year are counted by kind and state;
 * the recommended study (RecommendStudy) is the study resources, newest first; the score rankings
 * (ThreeLevelAllUserScoreSort, all members; SameDeptScoreSort, my branch's) rank the members' scores (Scores) highest
 * first, with mine beside them; my three meetings and a class (MyJoinStat) count the meetings kept (Meetings.joinStat);
 * the members by kind (正式党员 offical, 预备党员 probationary, 入党积极分子 activist) are the users at their stage of the join-party
 * flow (JoinParties.kind), my branch's (with its people, men and women) or all of them with the branches
 * (DeptInfoStatistics); my branch's exams, meetings (Meetings.yearFigures), dues of a year (DuesFigures.year) and
 * change of term (CompanyChange) are counted from those records, and so are the party committee's: its dues by quarter
 * and of the year, each branch's dues, meetings (with their attendance), people, papers handed in and theme activities,
 * its meetings by quarter, and the study scores obtained per branch and column; each branch's study time per member,
 * democratic appraisals and central group studies (notices of their kind) with their meetings' attendance, the
 * meetings of a type with theirs, the studies and integrity meeting notices by quarter, the theme activities reported
 * on, the integrity talks by column, the discipline reports replied to, the cadres (the people cadre assessments
 * assess) and the special study tasks and exams handed in. The branch secretary's pages count my
 * branch's theme activities by month, its meetings' attendance by type and quarter, and its place among the branches by
 * the study score per member, with its share of exams taken.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BigData {

    private BigData() {
    }

    /** The answer for a big data list, or null for any other call. */
    @SuppressWarnings("unchecked")
    static Object answer(Store store, StubServer.Request req, String method, JsonObject session) {
        switch (method) {
            case "getUserBasicInfo":
                for (JsonElement u : store.users()) {
                    JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                    if (login.get("user_id").getAsString().equals(req.param("userId"))) {
                        return basicInfo(store, login, u.getAsJsonObject().getAsJsonObject("detail"));
                    }
                }
                return new LinkedHashMap<>();
            case "getUserRoles": {
                // the dashboard's roles (UserRoles) the seed gives the calling member (roles)
                List<Map<String, Object>> mine = new ArrayList<>();
                if (session != null && session.has("roles")) {
                    for (Map<String, Object> role : store.list("UserRoles")) {
                        if (session.getAsJsonArray("roles").contains(new com.google.gson.JsonPrimitive(Store.text(role.get("value"))))) {
                            mine.add(role);
                        }
                    }
                }
                return mine;
            }
            case "getPartyBirthdayUserList":
            case "getPoliticalBirthdayList": {
                // my branch's members whose political birthday (the day they joined, Party_Time) falls in this month
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonElement u : store.users()) {
                    JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                    Map<String, Object> info = basicInfo(store, login, u.getAsJsonObject().getAsJsonObject("detail"));
                    if ((session == null || login.get("deptId").equals(session.getAsJsonObject("login").get("deptId")))
                            && java.time.LocalDate.parse(String.valueOf(info.get("Party_Time"))).getMonth() == java.time.LocalDate.now().getMonth()) {
                        rows.add(info);
                    }
                }
                return rows;
            }
            case "getRecommendStudyList": {
                List<Map<String, Object>> resources = new ArrayList<>();
                for (Map<String, Object> r : store.list("Resource")) {
                    if (r.get("moduleType") == null && r.get("createDate") != null) {
                        resources.add(r);
                    }
                }
                resources.sort((a, b) -> Long.compare(date(b), date(a)));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> r : resources) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("resourceName", Store.text(r.get("name")));
                    row.put("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(date(r))));
                    rows.add(row);
                }
                return rows;
            }
            case "getThreeLevelAllUserScoreSort":
            case "getSameDeptScoreSort": {
                if (session == null) {
                    throw new Store.Refusal(-1, "未登录或凭证已过期");
                }
                JsonObject me = session.getAsJsonObject("login");
                List<Map<String, Object>> sorted = new ArrayList<>();
                for (JsonElement u : store.users()) {
                    JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                    if (method.equals("getThreeLevelAllUserScoreSort") || login.get("deptId").equals(me.get("deptId"))) {
                        sorted.add(Scores.userScore(store, login.get("user_id").getAsString()));
                    }
                }
                sorted.sort((a, b) -> Integer.compare((Integer) b.get("accumulativeScore"), (Integer) a.get("accumulativeScore")));
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("currentUser", Scores.userScore(store, me.get("user_id").getAsString()));
                bean.put("sortList", sorted);
                return bean;
            }
            case "getPartyMemberManuscripts":
            case "getMyManuscriptNum": {
                // my manuscripts (Manuscript, by userId) of the year asked (their releaseDate) of a kind (type 1 文字, 2 图文,
                // 3 视频; 0 all), and their numbers
                List<Map<String, Object>> mine = new ArrayList<>();
                int[] byType = new int[4];
                // by state: not yet sent to audit (indicatorStatus 1), under audit (2), through audit (3) and not
                // published, rejected (4), published
                Map<String, Integer> byState = new LinkedHashMap<>();
                for (String state : new String[]{"passNum", "auditNum", "rejectNum", "releaseNum", "unpublishedNum"}) {
                    byState.put(state, 0);
                }
                for (Map<String, Object> m : store.list("Manuscript")) {
                    if (String.valueOf(req.param("userId")).equals(Store.text(m.get("userId")))
                            && String.valueOf(Store.text(m.get("releaseDate"))).startsWith(String.valueOf(req.param("year")))) {
                        int type = Integer.parseInt(Store.text(m.get("type")));
                        byType[Math.min(type, 3)]++;
                        String status = Store.text(m.get("indicatorStatus"));
                        byState.merge("1".equals(Store.text(m.get("published"))) ? "releaseNum" : "2".equals(status) ? "auditNum"
                                : "3".equals(status) ? "passNum" : "4".equals(status) ? "rejectNum" : "unpublishedNum", 1, Integer::sum);
                        if (req.param("type") == null || "0".equals(req.param("type")) || req.param("type").equals(String.valueOf(type))) {
                            mine.add(m);
                        }
                    }
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                if (method.equals("getMyManuscriptNum")) {
                    bean.put("allNum", mine.size());
                    bean.put("wordNum", byType[1]);
                    bean.put("wordAndPicNum", byType[2]);
                    bean.put("urlNum", byType[3]);
                    bean.putAll(byState);
                    return bean;
                }
                bean.put("list", mine);
                bean.put("num", mine.size());
                return bean;
            }
            case "getMyExamStatistics":
            case "getExamStatistics": {
                // each exam: how many were to take it and took it (the rate, a percent), its full, average and my best score
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> exam : store.list("Exam")) {
                    Map<String, Integer> best = new LinkedHashMap<>();
                    for (Map<String, Object> run : store.list("TrialRun")) {
                        if (Store.text(exam.get("unId")).equals(Store.text(run.get("examId")))) {
                            best.merge(Store.text(run.get("userId")), Integer.parseInt(Store.text(run.get("score"))), Math::max);
                        }
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("examinationPaperName", Store.text(exam.get("title")));
                    row.put("shouldAttendNumber", ExamMarking.givenTo(store));
                    row.put("realAttendNumber", best.size());
                    row.put("participateRate", (int) row.get("shouldAttendNumber") == 0 ? 0 : best.size() * 100f / (int) row.get("shouldAttendNumber"));
                    row.put("totalScore", Integer.parseInt(Store.text(exam.get("totalScore"))));
                    row.put("avgScore", best.values().stream().mapToInt(Integer::intValue).average().orElse(0));
                    row.put("userScore", best.getOrDefault(String.valueOf(req.param("userId")), 0));
                    rows.add(row);
                }
                return rows;
            }
            case "getStudyDuration": {
                // the time I spent on study resources in the year asked (the durations my histories keep) and on how many days
                long seconds = studySeconds(store, String.valueOf(req.param("userId")), year(req));
                java.util.Set<String> days = new java.util.HashSet<>();
                for (String entity : new String[]{"ReadHistory", "BrowsingHistory", "ResourceHistory", "ViewHistory"}) {
                    for (Map<String, Object> seen : store.list(entity)) {
                        if (String.valueOf(req.param("userId")).equals(Store.text(seen.get("userId"))) && seen.get("createDate") != null) {
                            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(Store.text(seen.get("createDate")))));
                            if (day.startsWith(year(req))) {
                                days.add(day);
                            }
                        }
                    }
                }
                float hours = seconds / 3600f;
                int dayOfYear = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("userId", req.param("userId"));
                bean.put("sumDuration", seconds);
                bean.put("countDay", days.size());
                bean.put("yearTotalInHour", hours);
                bean.put("perDayInHour", hours / dayOfYear);
                bean.put("perWeekInHour", hours / Math.max(1, (dayOfYear + 6) / 7));
                bean.put("perMonthInHour", hours / (java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1));
                bean.put("perQuarterInHour", hours / (java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) / 3 + 1));
                return bean;
            }
            case "getMyStudyList": {
                // my study record: what I read and watched (my browsing history), newest first, each resource and when
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object seen : (List<?>) ((Map<?, ?>) ResourceCollections.answer(store, req, "getResourceBrowsingHistory")).get("pageData")) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("resourceName", Store.text(((Map<?, ?>) seen).get("resourceName")));
                    row.put("createDate", ((Map<?, ?>) seen).get("createDate"));
                    rows.add(row);
                }
                return rows;
            }
            case "getStudyColumnStatistics":
                return OnlineStudy.columnStudy(store, req.param("userId"), year(req));
            case "getMyJoinStat":
                return Meetings.joinStat(store, req.param("year"), req.param("userId"));
            case "getDuesManageList":
                return DuesLedger.ledger(store, req);
            case "getBranchMeetCountStatistics":
            case "getGroupMeetAttentionRateStatistics":
                return Meetings.yearFigures(store, req.param("year"), method.equals("getBranchMeetCountStatistics"), myDept(session));
            case "getMeetQuarterCountStatistics": {
                // the party committee's meetings of each type by quarter; one type's row where a type is asked
                List<Map<String, Object>> rows = Meetings.quarterFigures(store, req.param("year") != null ? req.param("year") : req.param("currentYear"));
                return req.param("type") == null ? rows : rows.stream().filter(r -> req.param("type").equals(String.valueOf(r.get("type"))))
                        .findFirst().orElse(new LinkedHashMap<>());
            }
            case "getBranchMonthDuesStatistics":
                return DuesFigures.months(store, req, session);
            case "getPartyDuesCollectionStatistics":
            case "getQuarterPartyDuesIncomeExpensesStatistics":
                return DuesFigures.quarters(store, req.param("year"));
            case "getPartyDuesStatistics": {
                // the party committee's dues of the year: asked (ysdf), paid (ssdf), the rate paid (jnl); the income is
                // what was paid (shourudf), nothing kept is spent (zhichudf), so all of it is left (jyl)
                double[] dues = DuesFigures.year(store, req.param("year"), null);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("ysdf", Math.round(dues[0]));
                bean.put("ssdf", Math.round(dues[1]));
                bean.put("jnl", dues[0] == 0 ? 0 : dues[1] * 100 / dues[0]);
                bean.put("shourudf", Math.round(dues[1]));
                bean.put("zhichudf", 0);
                bean.put("jyl", dues[1] == 0 ? 0 : 100);
                return bean;
            }
            case "getBranchAverageScoreStatistics":
            case "getBranchAverageScores":
            case "getBranchAverageScoreList":
            case "getColumnStudyPeopleStatistics":
            case "getStudyDataStatistics": {
                // the study scores obtained: each branch's average per member, each column's people who obtained one,
                // and the study resources, feelings and the average score per member of the party committee
                List<Map<String, Object>> rows = OnlineStudy.scores(store, method.equals("getColumnStudyPeopleStatistics") ? "column" : "dept", null, null, null);
                int people = store.users().size();
                int all = 0;
                for (Map<String, Object> row : rows) {
                    all += (Integer) row.get("score");
                    int members = 0;
                    java.util.Set<String> learners = new java.util.HashSet<>();
                    for (JsonElement u : store.users()) {
                        JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                        members += login.get("deptId").getAsString().equals(row.get("id")) ? 1 : 0;
                        String id = login.get("user_id").getAsString();
                        if (OnlineStudy.scores(store, "column", null, String.valueOf(row.get("id")), id).stream()
                                .anyMatch(c -> (Integer) c.get("score") > 0)) {
                            learners.add(id);
                        }
                    }
                    row.put("averageScore", members == 0 ? 0 : (Integer) row.get("score") / (float) members);
                    row.put("viewUserCount", learners.size());
                }
                if (!method.equals("getStudyDataStatistics")) {
                    return rows;
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("totalResourceCount", store.list("Resource").stream().filter(r -> r.get("score") != null).count());
                bean.put("totalResourceThoughtCount", store.list("Thought").size());
                bean.put("personAvgScore", people == 0 ? 0 : all / people);
                return bean;
            }
            case "getDeptExamCountStatistics":
            case "getWorkerMeetStatistics":
            case "getDeptCountJoinStat":
            case "getPartyDuesDeptStatistics":
            case "getMeetCountStatistics":
            case "getBranchPeopleStatistics": {
                // each branch (Dept): its dues of the year asked and paid, its meetings of the year by type, its people
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> dept : store.list("Dept")) {
                    String id = Store.text(dept.get("deptId"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("deptName", Store.text(dept.get("deptName")));
                    row.put("name", Store.text(dept.get("deptName")));
                    double[] dues = DuesFigures.year(store, req.param("year"), id);
                    row.put("sumy", dues[0]);
                    row.put("sums", dues[1]);
                    row.put("list", Meetings.yearFigures(store, req.param("year"), true, id));
                    int people = 0;
                    for (JsonElement u : store.users()) {
                        people += id.equals(u.getAsJsonObject().getAsJsonObject("login").get("deptId").getAsString()) ? 1 : 0;
                    }
                    row.put("count", people);
                    // its members' papers handed in (exams), its meetings of the year with their attendance
                    int papers = 0;
                    for (Map<String, Object> run : store.list("TrialRun")) {
                        for (JsonElement u : store.users()) {
                            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                            papers += login.get("user_id").getAsString().equals(Store.text(run.get("userId")))
                                    && id.equals(login.get("deptId").getAsString()) ? 1 : 0;
                        }
                    }
                    row.put("number", papers);
                    if (method.equals("getWorkerMeetStatistics") || method.equals("getDeptCountJoinStat")) {
                        int[] meetings = Meetings.attendance(store, year(req), id);
                        row.put("count", meetings[0]);
                        row.put("realJoin", meetings[2]);
                        row.put("attendanceRate", meetings[1] == 0 ? 0 : meetings[2] * 100f / meetings[1]);
                    }
                    rows.add(row);
                }
                // asked for a number of rows (limit, topCount): the branches with the most meetings
                String top = req.param("limit") != null ? req.param("limit") : req.param("topCount");
                if (top != null) {
                    rows.sort((a, b) -> Integer.compare((Integer) b.get("count"), (Integer) a.get("count")));
                    return new ArrayList<>(rows.subList(0, Math.min(rows.size(), Integer.parseInt(top))));
                }
                return rows;
            }
            case "getThemeActivityCountStatistics": {
                // each branch's theme activities (notices of kind 19) its members published in the year
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> dept : store.list("Dept")) {
                    String id = Store.text(dept.get("deptId"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("deptName", Store.text(dept.get("deptName")));
                    row.put("count", store.list("Notice").stream().filter(n -> "19".equals(Store.text(n.get("ctype")))
                            && "1".equals(Store.text(n.get("status"))) && String.valueOf(Store.text(n.get("date"))).startsWith(String.valueOf(req.param("year")))
                            && id.equals(Manuscripts.deptOf(store, Store.text(n.get("publisherId"))))).count());
                    rows.add(row);
                }
                return rows;
            }
            case "getDuesIncomeAnalysis":
            case "getBranchDuesStatistics": {
                // my branch's dues of the year: asked (应收), paid (实缴), unpaid (未缴); none is kept as handed up (上报)
                double[] dues = DuesFigures.year(store, req.param("year"), myDept(session));
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("yingShou", dues[0]);
                bean.put("shiJiao", dues[1]);
                bean.put("weiJiao", dues[0] - dues[1]);
                bean.put("shangBao", 0);
                return bean;
            }
            case "getThemeActivityMonthStatistics": {
                // my branch's theme activities (notices of kind 19) its members published in each month of the year
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int month = 1; month <= 12; month++) {
                    String prefix = req.param("currentYear") + String.format("-%02d", month);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("monthName", month + "月");
                    row.put("count", store.list("Notice").stream().filter(n -> "19".equals(Store.text(n.get("ctype")))
                            && "1".equals(Store.text(n.get("status"))) && String.valueOf(Store.text(n.get("date"))).startsWith(prefix)
                            && String.valueOf(myDept(session)).equals(Manuscripts.deptOf(store, Store.text(n.get("publisherId"))))).count());
                    rows.add(row);
                }
                return rows;
            }
            case "getQuarterMeetAttentionStatistics": {
                // my branch's meetings of each type (1 党员大会, 2 支委会, 3 党小组会, 4 党课) by quarter of the year: their
                // participants (shouldJoin) and those who signed in (realJoin)
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int type = 1; type <= 4; type++) {
                    List<Map<String, Object>> quarters = new ArrayList<>();
                    for (int quarter = 0; quarter < 4; quarter++) {
                        int[] figures = new int[3];
                        for (int month = quarter * 3 + 1; month <= quarter * 3 + 3; month++) {
                            int[] ofMonth = Meetings.attendance(store, req.param("currentYear") + String.format("-%02d", month), myDept(session), type);
                            figures[1] += ofMonth[1];
                            figures[2] += ofMonth[2];
                        }
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("shouldJoin", figures[1]);
                        row.put("realJoin", figures[2]);
                        quarters.add(row);
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("type", type);
                    row.put("list", quarters);
                    rows.add(row);
                }
                return rows;
            }
            case "getSameDeptScoreStat": {
                // my branch's study: its place among the branches by the study score obtained per member, that score,
                // and the share of its members' exams taken (papers handed in of each exam, a percent)
                Map<String, Integer> people = new LinkedHashMap<>();
                List<String> members = new ArrayList<>();
                for (JsonElement u : store.users()) {
                    JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                    people.merge(login.get("deptId").getAsString(), 1, Integer::sum);
                    if (login.get("deptId").getAsString().equals(myDept(session))) {
                        members.add(login.get("user_id").getAsString());
                    }
                }
                Map<String, Float> averages = new LinkedHashMap<>();
                for (Map<String, Object> row : OnlineStudy.scores(store, "dept", null, null, null)) {
                    averages.put(String.valueOf(row.get("id")), (Integer) row.get("score") / (float) people.get(String.valueOf(row.get("id"))));
                }
                float mine = averages.getOrDefault(myDept(session), 0f);
                java.util.Set<String> taken = new java.util.HashSet<>();
                for (Map<String, Object> run : store.list("TrialRun")) {
                    if (members.contains(Store.text(run.get("userId")))) {
                        taken.add(Store.text(run.get("examId")) + "/" + Store.text(run.get("userId")));
                    }
                }
                int papers = store.list("Exam").size() * members.size();
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("sortName", "支部排名");
                bean.put("sortValue", 1 + averages.values().stream().filter(a -> a > mine).count());
                bean.put("scoreName", "人均积分");
                bean.put("scoreValue", mine);
                bean.put("paperName", "考试参与率");
                bean.put("paperValue", papers == 0 ? 0 : taken.size() * 100f / papers);
                return bean;
            }
            case "getChangeTeamOfficeStatistics":
            case "getDeptChangeTeam": {
                // my branch's change of term (CompanyChange): the last and the next
                String dept = session == null ? null : session.getAsJsonObject("login").get("deptId").getAsString();
                for (Map<String, Object> change : store.list("CompanyChange")) {
                    if (String.valueOf(dept).equals(Store.text(change.get("deptId")))) {
                        Map<String, Object> bean = new LinkedHashMap<>();
                        bean.put("prevsTime", change.get("prevsTime"));
                        bean.put("nextTime", change.get("nextTime"));
                        return bean;
                    }
                }
                return new LinkedHashMap<>();
            }
            case "getBranchWorkerPartyMemberStatistics":
            case "getBranchWorkerBranchInfo":
            case "getBranchInfo":
            case "getPartyMemberList":
            case "getDeptInfoStatistics":
            case "getSubordinateDepts": {
                // the members by kind, each a kind's list and its number: my branch's, or the party committee's with
                // its branches (Dept)
                String dept = session == null || method.equals("getDeptInfoStatistics") || method.equals("getSubordinateDepts") ? null
                        : session.getAsJsonObject("login").get("deptId").getAsString();
                Map<String, Object> bean = new LinkedHashMap<>();
                for (String kind : new String[]{"offical", "probationary", "activist"}) {
                    bean.put(kind + "List", new ArrayList<Map<String, Object>>());
                }
                int[] people = new int[3]; // all, men, women
                int[] ages = new int[AGE_GROUPS.length];
                for (JsonElement u : store.users()) {
                    JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                    String kind = JoinParties.kind(store, login.get("user_id").getAsString());
                    if (dept == null || dept.equals(login.get("deptId").getAsString())) {
                        people[0]++;
                        people["女".equals(login.get("sex").getAsString()) ? 2 : 1]++;
                        // the age group of the birthday the profile holds: under 30, each ten years, 50 and over
                        java.time.LocalDate birthday = java.time.LocalDate.parse(u.getAsJsonObject().getAsJsonObject("detail").get("Birthday").getAsString());
                        ages[Math.max(0, Math.min(3, java.time.Period.between(birthday, java.time.LocalDate.now()).getYears() / 10 - 2))]++;
                        if (kind != null) {
                            ((List<Map<String, Object>>) bean.get(kind + "List")).add(basicInfo(store, login, u.getAsJsonObject().getAsJsonObject("detail")));
                        }
                    }
                }
                bean.put("all", people[0]);
                bean.put("boy", people[1]);
                bean.put("girl", people[2]);
                List<Map<String, Object>> ageList = new ArrayList<>();
                for (int i = 0; i < ages.length; i++) {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("ageGroup", AGE_GROUPS[i]);
                    group.put("count", ages[i]);
                    ageList.add(group);
                }
                bean.put("ageList", ageList);
                for (String kind : new String[]{"offical", "probationary", "activist"}) {
                    int n = ((List<?>) bean.get(kind + "List")).size();
                    bean.put(kind + "Num", n);
                    bean.put(kind, n);
                }
                bean.put("deptList", store.list("Dept"));
                bean.put("deptNum", store.list("Dept").size());
                return bean;
            }
            case "getSecretaryMeetAttendance": {
                // the party committee's meetings of the year of a type (as Meetings.yearFigures: 4 党课, 5 the others):
                // the people signed in, and their share of the people to come (a percent)
                int[] meetings = Meetings.attendance(store, year(req), null, Integer.parseInt(req.param("type")));
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("realJoin", meetings[2]);
                bean.put("attendanceRate", meetings[1] == 0 ? 0 : meetings[2] * 100f / meetings[1]);
                return bean;
            }
            case "getDeptPeopleAverageDuration":
            case "getDeptPeopleAverageDurationStatistics":
            case "getDemocraticAppraisalStatistics":
            case "getDemocraticAppraisalCountStatistics":
            case "getCentreGroupStudyCount":
            case "getCentreGroupAttendanceRate": {
                // each branch's study time of the year per member (in hours, as getStudyDuration counts it), its democratic
                // appraisals of members (notices of kind 12) and central group studies (kind 13) published in the year, and
                // the attendance of the meetings held under the studies
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> dept : store.list("Dept")) {
                    String id = Store.text(dept.get("deptId"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("deptName", Store.text(dept.get("deptName")));
                    long seconds = 0;
                    int members = 0;
                    for (JsonElement u : store.users()) {
                        JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                        if (id.equals(login.get("deptId").getAsString())) {
                            members++;
                            seconds += studySeconds(store, login.get("user_id").getAsString(), year(req));
                        }
                    }
                    row.put("personAvgInHour", members == 0 ? 0 : seconds / 3600f / members);
                    row.put("cnt", published(store, "12", year(req), id).size());
                    row.put("count", published(store, "13", year(req), id).size());
                    row.put("attendanceRate", attendedRate(store, published(store, "13", year(req), id)));
                    rows.add(row);
                }
                return rows;
            }
            case "getSecretaryCenterGroupStudyStatistics": {
                // the party committee's central group studies of the year, and the attendance of the meetings held under them
                List<Map<String, Object>> studies = published(store, "13", year(req), null);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("count", studies.size());
                bean.put("rate", attendedRate(store, studies));
                return bean;
            }
            case "getCenterGroupStudyQuarterStatistics":
            case "getPartyIntegrityMeetStats": {
                // the year's central group studies (kind 13) or integrity meeting notices (kind 35) published in each quarter
                List<Map<String, Object>> rows = new ArrayList<>();
                String[] names = {"第一季度", "第二季度", "第三季度", "第四季度"};
                for (int q = 0; q < 4; q++) {
                    int count = 0;
                    for (int month = q * 3 + 1; month <= q * 3 + 3; month++) {
                        count += published(store, method.equals("getPartyIntegrityMeetStats") ? "35" : "13", year(req) + String.format("-%02d", month), null).size();
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("quarterName", names[q]);
                    row.put("count", count);
                    rows.add(row);
                }
                return rows;
            }
            case "getThemeActivityCountStatusStatistics": {
                // the theme activities (kind 19) published in the year: those reported on (汇报, a reply filed under one)
                // and not, and the share reported on (a percent)
                List<Map<String, Object>> activities = published(store, "19", year(req), null);
                long reported = activities.stream().filter(a -> store.list("Reply").stream()
                        .anyMatch(r -> String.valueOf(Store.text(a.get("id"))).equals(Store.text(r.get("replyToId"))))).count();
                List<Map<String, Object>> states = new ArrayList<>();
                for (Object[] state : new Object[][]{{"已汇报", reported}, {"未汇报", activities.size() - reported}}) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", state[0]);
                    row.put("count", state[1]);
                    states.add(row);
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("count", activities.size());
                bean.put("rate", activities.isEmpty() ? 0 : reported * 100f / activities.size());
                bean.put("statusCountList", states);
                return bean;
            }
            case "getPartyIntegrityTalkStats": {
                // the integrity talks (resources of module 22) made in the year, by their column
                Map<String, Integer> byColumn = new LinkedHashMap<>();
                for (Map<String, Object> talk : store.list("Resource")) {
                    if ("22".equals(Store.text(talk.get("moduleType"))) && talk.get("createDate") != null
                            && new SimpleDateFormat("yyyy").format(new Date(date(talk))).equals(year(req))) {
                        Object column = talk.get("resourceColumnVo") instanceof Map ? ((Map<?, ?>) talk.get("resourceColumnVo")).get("name")
                                : talk.get("resourceColumnVo") instanceof JsonObject ? ((JsonObject) talk.get("resourceColumnVo")).get("name") : null;
                        byColumn.merge(String.valueOf(Store.text(column)), 1, Integer::sum);
                    }
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                byColumn.forEach((name, count) -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", name);
                    row.put("resourceCount", count);
                    rows.add(row);
                });
                return rows;
            }
            case "getIntegrityReportStat": {
                // the discipline reports received, those replied to and the share replied (a whole), by their type
                List<Map<String, Object>> reports = store.list("ImpeachReport");
                int replied = (int) reports.stream().filter(r -> "已回复".equals(Store.text(r.get("isReply")))).count();
                Map<String, Integer> byType = new LinkedHashMap<>();
                reports.forEach(r -> byType.merge(String.valueOf(Store.text(r.get("typeName"))), 1, Integer::sum));
                List<Map<String, Object>> types = new ArrayList<>();
                byType.forEach((name, count) -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("typeName", name);
                    row.put("count", count);
                    types.add(row);
                });
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("totalCount", reports.size());
                bean.put("yhfCount", replied);
                bean.put("hfl", reports.isEmpty() ? 0 : replied / reports.size());
                bean.put("typeVOList", types);
                return bean;
            }
            case "getCadreStatistics": {
                // the cadres: the people assessed in the cadre assessments (examineeUsers, and the one each democratic item's
                // questionnaire names: commitBeanJson), each once, by sex, post and age
                java.util.Set<String> cadres = new java.util.HashSet<>();
                for (Map<String, Object> assessment : store.list("CadreAssessment")) {
                    if (assessment.get("examineeUsers") != null) {
                        for (JsonElement d : com.google.gson.JsonParser.parseString(Store.text(assessment.get("examineeUsers"))).getAsJsonArray()) {
                            d.getAsJsonObject().getAsJsonArray("options").forEach(o -> cadres.add(o.getAsJsonObject().get("eid").getAsString()));
                        }
                    }
                    if (assessment.get("questionnaireList") instanceof com.google.gson.JsonArray) {
                        for (JsonElement item : (com.google.gson.JsonArray) assessment.get("questionnaireList")) {
                            Map<String, Object> q = Store.byId(store.list("Questionnaire"), Store.text(item.getAsJsonObject().get("examination_id")));
                            String named = q == null ? null : Store.text(q.get("commitBeanJson"));
                            if (named != null && named.trim().startsWith("{") && com.google.gson.JsonParser.parseString(named).getAsJsonObject().has("userId")) {
                                cadres.add(com.google.gson.JsonParser.parseString(named).getAsJsonObject().get("userId").getAsString());
                            }
                        }
                    }
                }
                int[] sexes = new int[2];
                Map<String, Integer> posts = new LinkedHashMap<>();
                Map<String, Integer> ages = new LinkedHashMap<>();
                for (String group : new String[]{"35岁以下", "36-45岁", "46-55岁", "56岁以上"}) {
                    ages.put(group, 0);
                }
                for (JsonElement u : store.users()) {
                    JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                    JsonObject detail = u.getAsJsonObject().getAsJsonObject("detail");
                    if (cadres.contains(login.get("user_id").getAsString())) {
                        sexes["女".equals(login.get("sex").getAsString()) ? 1 : 0]++;
                        posts.merge(login.get("post").getAsString(), 1, Integer::sum);
                        if (detail.has("Birthday")) {
                            int age = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - Integer.parseInt(detail.get("Birthday").getAsString().substring(0, 4));
                            ages.merge(age <= 35 ? "35岁以下" : age <= 45 ? "36-45岁" : age <= 55 ? "46-55岁" : "56岁以上", 1, Integer::sum);
                        }
                    }
                }
                List<Map<String, Object>> major = new ArrayList<>();
                posts.forEach((name, count) -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", name);
                    row.put("count", count);
                    major.add(row);
                });
                List<Map<String, Object>> ageList = new ArrayList<>();
                ages.forEach((group, count) -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ageGroup", group);
                    row.put("count", count);
                    ageList.add(row);
                });
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("all", cadres.size());
                bean.put("boy", sexes[0]);
                bean.put("girl", sexes[1]);
                bean.put("major", major);
                bean.put("ageList", ageList);
                return bean;
            }
            case "getCadreTrainStatistics": {
                // the company's special study tasks (Task of type 8) begun in the year, its exams, and the papers handed in of
                // the papers its members are to hand in (each member each exam, a percent)
                java.util.Set<String> handedIn = new java.util.HashSet<>();
                store.list("TrialRun").forEach(run -> handedIn.add(Store.text(run.get("examId")) + "/" + Store.text(run.get("userId"))));
                int exams = store.list("Exam").size();
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("companyName", store.users().get(0).getAsJsonObject().getAsJsonObject("login").get("companyname").getAsString());
                bean.put("learningCount", store.list("Task").stream().filter(t -> "8".equals(Store.text(t.get("type")))
                        && String.valueOf(Store.text(t.get("startTime"))).startsWith(year(req))).count());
                bean.put("trainingCount", exams);
                bean.put("trainingRate", exams == 0 ? 0 : handedIn.size() * 100f / (exams * store.users().size()));
                return bean;
            }
            default:
                return null;
        }
    }

    /** The year asked (currentYear or year). */
    private static String year(StubServer.Request req) {
        return req.param("currentYear") != null ? req.param("currentYear") : req.param("year");
    }

    /** The notices of a kind published in a year (or a month, yyyy-MM) by a member of the branch (null: any). */
    private static List<Map<String, Object>> published(Store store, String ctype, String when, String dept) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : store.list("Notice")) {
            if (ctype.equals(Store.text(n.get("ctype"))) && "1".equals(Store.text(n.get("status")))
                    && String.valueOf(Store.text(n.get("date"))).startsWith(String.valueOf(when))
                    && (dept == null || dept.equals(Manuscripts.deptOf(store, Store.text(n.get("publisherId")))))) {
                out.add(n);
            }
        }
        return out;
    }

    /** Of the people to come to the meetings held under the notices (their noticeid), the share signed in, a percent. */
    private static float attendedRate(Store store, List<Map<String, Object>> notices) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        notices.forEach(n -> ids.add(Store.text(n.get("id"))));
        int[] meetings = Meetings.heldUnder(store, ids);
        return meetings[1] == 0 ? 0 : meetings[2] * 100f / meetings[1];
    }

    /**
     * The seconds a member spent on study resources in a year, as the durations their histories keep: in seconds, but
     * for a file read in the meeting summaries' viewer (a ReadHistory it opens with addReadHistory, which keeps its
     * itemId), which times the reading in milliseconds.
     */
    private static long studySeconds(Store store, String userId, String year) {
        long seconds = 0;
        for (String entity : new String[]{"ReadHistory", "BrowsingHistory", "ResourceHistory", "ViewHistory"}) {
            for (Map<String, Object> seen : store.list(entity)) {
                if (userId.equals(Store.text(seen.get("userId"))) && seen.get("duration") != null && seen.get("createDate") != null
                        && new SimpleDateFormat("yyyy").format(new Date(Long.parseLong(Store.text(seen.get("createDate"))))).equals(year)) {
                    seconds += Long.parseLong(Store.text(seen.get("duration"))) / (seen.get("itemId") != null ? 1000 : 1);
                }
            }
        }
        return seconds;
    }

    /** The session's branch (deptId), or null. */
    private static String myDept(JsonObject session) {
        return session == null ? null : session.getAsJsonObject("login").get("deptId").getAsString();
    }

    private static final String[] AGE_GROUPS = {"30岁以下", "30-39岁", "40-49岁", "50岁及以上"};

    /** A member's profile: from the seed, with the politics status (Party_Id) of the member's stage in the join-party flow. */
    private static Map<String, Object> basicInfo(Store store, JsonObject login, JsonObject detail) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("EId", login.get("user_id").getAsString());
        bean.put("Name", login.get("name").getAsString());
        bean.put("Gender", "女".equals(login.get("sex").getAsString()) ? 2 : 1);
        bean.put("Dept_Id", login.get("deptId").getAsString());
        bean.put("Tel", login.get("tel").getAsString());
        bean.put("Phone", login.get("phone").getAsString());
        bean.put("Email", login.get("email").getAsString());
        bean.put("Job_Address", login.get("address").getAsString());
        bean.put("ThumbPath", login.get("user_head").getAsString());
        bean.put("Company", login.get("company").getAsString());
        Map<String, Object> dept = new LinkedHashMap<>();
        dept.put("DeptId", login.get("deptId").getAsString());
        dept.put("DeptName", login.get("dept").getAsString());
        bean.put("DeptInfo", dept);
        bean.put("Post", detail.get("Post"));
        for (String date : new String[]{"Birthday", "Party_Time", "Induction_Time"}) {
            bean.put(date, detail.get(date).getAsString());
        }
        String kind = JoinParties.kind(store, login.get("user_id").getAsString());
        // 1231 共产党员, 1234 中共预备党员, 1235 积极分子, 1233 群众 (an applicant not yet an activist)
        bean.put("Party_Id", "offical".equals(kind) ? 1231 : "probationary".equals(kind) ? 1234 : "activist".equals(kind) ? 1235 : 1233);
        return bean;
    }

    private static long date(Map<String, Object> resource) {
        return Long.parseLong(Store.text(resource.get("createDate")));
    }
}
