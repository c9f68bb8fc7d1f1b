/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the news manuscripts'
 * task load. Each department's yearly load (设置任务量: setConCollectTask, webDeptId and taskCount) is kept; the table
 * (getCompleteCollectTable, currentYear) gives each department its load (task), its members' manuscripts of that
 * year under audit (underway, indicatorStatus 2) and through audit (access, 3), and what is left to do (surplus).
 * A manuscript sent to an auditor (insertApproveOpinion, in Audits) waits in that auditor's list (getPendingAuditList)
 * with its detail to audit (loadApproveModal, getManuscriptAuditDetail, a picture's or video's getAuditorDetail); the auditor passes it (submitManuscriptAudit:
 * done (3), or on to the next handler), or rejects it (updateManuscriptAudit, 4). Each step is kept as the
 * manuscript's handling history (getManuscriptHandleHistoryDetail), and the manuscripts an auditor handled make their
 * audit history (getAuditHistoryList). A manuscript through audit is contributed (投稿: saveContribution, a picture's or
 * video's contributeManuscript) to a manager, whose new contributions (getFirstTypeManageManuscripts: 1 new, 4 sent
 * back) and history (getOtherTypeManageManuscripts) list it, each opening as the contribution it is (loadCheckModal, a
 * picture's or video's getManageDetail, by the contribution's id). A contribution its manager sent to an auditor
 * (insertApproveOpinion's type 2, in Audits) waits and is audited in the same lists and calls, as approveType 2 by its
 * own id (a picture's or video's audit screen sends its manuscript's), with steps and a status (approceStruts) of its
 * own: passed it is done (3) in the manager's history, rejected (4) it is back in his new contributions.
 * Each person's figures (人员投稿统计: getPeopleManuscriptStatistics, one person as targetId, else everyone: the
 * module menu hands the screen its own id there) count what they did in the period: manuscripts submitted to
 * invitations (约稿, myConNum), contributions (subConNum), their manuscripts by kind (textNum, picNum, addNum), and
 * those published (publishManuscript, outSideNum); the big data's manuscript statistics sum them per branch and year
 * (by quarter for my branch) beside the loads set and the manuscripts through audit. A person's figures are handed out
 * as a PDF file too (downloadIndividualStatisticsPdf).
 */
package stubs.server;

import static stubs.server.Store.text;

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
    @SuppressWarnings("unchecked")
    static Object answer(Store store, StubServer.Request req, String method, JsonObject session) {
        String me = session == null ? null : session.getAsJsonObject("login").get("user_id").getAsString();
        switch (method) {
            case "getManuscriptList": {
                // my manuscripts of a kind (我的稿件: 1 text, 2 pictures, 3 videos)
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> manuscript : store.list("Manuscript")) {
                    if (String.valueOf(me).equals(text(manuscript.get("userId"))) && req.param("type").equals(text(manuscript.get("type")))) {
                        mine.add(manuscript);
                    }
                }
                int from = Math.min(mine.size(), Integer.parseInt(req.param("offset")));
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("aaData", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + Integer.parseInt(req.param("size"))))));
                page.put("recordsFiltered", mine.size());
                return page;
            }
            case "publishManuscript":
                manuscript(store, req.param("manuscriptId")).put("published", "1");
                return Store.NOTHING;
            case "getPeopleManuscriptStatistics": {
                List<Map<String, Object>> rows = people(store, req.param("targetId"), req.param("startTime"), req.param("endTime"));
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("aaData", rows);
                page.put("recordsFiltered", rows.size());
                return page;
            }
            case "downloadIndividualStatisticsPdf": {
                // the same figures of the person over the period, as a file
                List<String> lines = new ArrayList<>();
                lines.add("姓名  约稿  投稿  文字  图文  视频  发表");
                for (Map<String, Object> row : people(store, req.param("targetId"), req.param("startTime"), req.param("endTime"))) {
                    lines.add(row.get("name") + "  " + row.get("myConNum") + "  " + row.get("subConNum") + "  " + row.get("textNum")
                            + "  " + row.get("picNum") + "  " + row.get("addNum") + "  " + row.get("outSideNum"));
                }
                return Pdf.page("人员投稿汇总统计（" + req.param("startTime") + " - " + req.param("endTime") + "）", lines);
            }
            case "getManuscriptCompleteStatistics":
            case "getZbRwhzStat": {
                // my branch's year: its members' manuscripts to invitations (约稿), contributions (投稿) and published (发布)
                String dept = session == null ? null : session.getAsJsonObject("login").get("deptId").getAsString();
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("yueGaoNum", 0);
                bean.put("touGaoNum", 0);
                bean.put("releaseNum", 0);
                for (Map<String, Object> row : people(store, null, req.param("year") + "-01-01", req.param("year") + "-12-31")) {
                    if (row.get("webDeptId").equals(dept)) {
                        bean.merge("yueGaoNum", row.get("myConNum"), (a, b) -> (int) a + (int) b);
                        bean.merge("touGaoNum", row.get("subConNum"), (a, b) -> (int) a + (int) b);
                        bean.merge("releaseNum", row.get("outSideNum"), (a, b) -> (int) a + (int) b);
                    }
                }
                return bean;
            }
            case "getPendingAuditList":
            case "getAuditHistoryList": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> manuscript : store.list("Manuscript")) {
                    if (method.equals("getAuditHistoryList") ? handled(manuscript, req.param("userId"))
                            : req.param("userId").equals(text(manuscript.get("auditorId"))) && "2".equals(text(manuscript.get("indicatorStatus")))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        for (String k : new String[]{"manuscriptId", "title", "type", "style", "releaseDate", "indicatorStatus"}) {
                            row.put(k, text(manuscript.get(k)));
                        }
                        row.put("id", row.get("manuscriptId"));
                        row.put("approveType", "1");
                        row.put("realName", store.userName(text(manuscript.get("userId"))));
                        rows.add(row);
                    }
                }
                for (Map<String, Object> contribution : store.list("Contribution")) {
                    if (method.equals("getAuditHistoryList") ? handled(contribution, req.param("userId"))
                            : req.param("userId").equals(contribution.get("auditorId")) && "2".equals(contribution.get("approceStruts"))) {
                        Map<String, Object> row = contributed(store, contribution);
                        row.put("approveType", "2");
                        rows.add(row);
                    }
                }
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("aaData", Store.page(rows, req));
                return page;
            }
            case "loadApproveModal":
            case "getAuditorDetail":
            case "getManuscriptAuditDetail": {
                Map<String, Object> audited = audited(store, req, me);
                Map<String, Object> manuscript = manuscript(store, text(audited.get("manuscriptId")));
                JsonObject context = (JsonObject) manuscript.get("context");
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("id", audited == manuscript ? text(manuscript.get("manuscriptId")) : audited.get("id"));
                detail.put("newsId", text(manuscript.get("manuscriptId")));
                detail.put("approveType", audited == manuscript ? "1" : "2");
                detail.put("types", text(manuscript.get("type")));
                detail.put("style", text(manuscript.get("style")));
                detail.put("userName", store.userName(text(manuscript.get("userId"))));
                detail.put("organName", context.get("deptName").getAsString());
                JsonObject content = context.getAsJsonArray("contextBlobsChild").get(0).getAsJsonObject();
                detail.put("wordContext", content.get("wordContext").getAsString());
                detail.put("picAddress", content.get("picAddress").getAsString());
                detail.put("context", context);
                List<Map<String, Object>> approvers = new ArrayList<>();
                for (JsonElement u : store.users()) {
                    JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                    Map<String, Object> approver = new LinkedHashMap<>();
                    approver.put("userId", login.get("user_id").getAsString());
                    approver.put("username", login.get("name").getAsString());
                    approver.put("deptid", login.get("deptId").getAsString());
                    approver.put("deptname", login.get("dept").getAsString());
                    approvers.add(approver);
                }
                detail.put("approverList", approvers);
                return detail;
            }
            case "submitManuscriptAudit":
            case "updateManuscriptAudit": {
                Map<String, Object> audited = audited(store, req, me);
                String next = req.param("nextUserId");
                boolean reject = method.equals("updateManuscriptAudit");
                String status = reject ? "4" : next == null ? "3" : "2";
                // a contribution's status is the one its manager's lists read, a manuscript's the one its author's read
                if (audited.containsKey("approceStruts")) {
                    audited.put("approceStruts", status);
                } else {
                    audited.put("indicatorStatus", status);
                    ((JsonObject) audited.get("context")).addProperty("indicatorStatus", status);
                }
                Map<String, Object> step = new LinkedHashMap<>();
                step.put("exeUserId", me);
                step.put("executor", store.userName(me));
                step.put("action", (reject ? "驳回：" : next == null ? "审核通过：" : "转交" + store.userName(next) + "：") + req.param("opinion"));
                step.put("executeDate", System.currentTimeMillis());
                step.put("newsId", text(audited.get("manuscriptId")));
                ((List<Map<String, Object>>) audited.computeIfAbsent("steps", k -> new ArrayList<>())).add(step);
                if (next != null && !reject) {
                    audited.put("auditorId", next);
                }
                return Store.NOTHING;
            }
            case "contributeManuscript":
            case "saveContribution": {
                Map<String, Object> manuscript = manuscript(store, req.param("manuscriptId"));
                Map<String, Object> contribution = new LinkedHashMap<>();
                contribution.put("id", store.newId());
                contribution.put("manuscriptId", text(manuscript.get("manuscriptId")));
                contribution.put("receiveId", req.param("auditorId"));
                contribution.put("contributeId", me);
                contribution.put("submitDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
                contribution.put("approceStruts", "1");
                store.list("Contribution").add(0, contribution);
                return Store.NOTHING;
            }
            case "getFirstTypeManageManuscripts":
            case "getOtherTypeManageManuscripts": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> contribution : store.list("Contribution")) {
                    boolean fresh = "1".equals(contribution.get("approceStruts")) || "4".equals(contribution.get("approceStruts"));
                    if (req.param("userId").equals(contribution.get("receiveId")) && fresh == method.startsWith("getFirst")) {
                        rows.add(contributed(store, contribution));
                    }
                }
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("aaData", Store.page(rows, req));
                return page;
            }
            case "getManageDetail":
            case "loadCheckModal": {
                for (Map<String, Object> contribution : store.list("Contribution")) {
                    if (contribution.get("id").equals(req.param(method.equals("getManageDetail") ? "recordId" : "articleId"))) {
                        Map<String, Object> manuscript = manuscript(store, (String) contribution.get("manuscriptId"));
                        JsonObject context = (JsonObject) manuscript.get("context");
                        JsonObject content = context.getAsJsonArray("contextBlobsChild").get(0).getAsJsonObject();
                        Map<String, Object> detail = new LinkedHashMap<>();
                        detail.put("id", contribution.get("id"));
                        detail.put("newsId", contribution.get("manuscriptId"));
                        detail.put("types", text(manuscript.get("type")));
                        detail.put("style", text(manuscript.get("style")));
                        detail.put("userName", store.userName(text(manuscript.get("userId"))));
                        detail.put("organName", context.get("deptName").getAsString());
                        detail.put("wordContext", content.get("wordContext").getAsString());
                        detail.put("picAddress", content.get("picAddress").getAsString());
                        detail.put("context", contributed(store, contribution));
                        detail.put("contextBlobs", content);
                        detail.put("conApproveStepsList", manuscript.getOrDefault("steps", new ArrayList<>()));
                        return detail;
                    }
                }
                throw new Store.Refusal(1, "稿件不存在");
            }
            case "getManuscriptHandleHistoryDetail": {
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("aaData", manuscript(store, req.param("manuscriptId")).getOrDefault("steps", new ArrayList<>()));
                return page;
            }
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
            case "getManuscriptStatistics":
            case "getSecretaryManuscriptStatistics":
            case "getManuscriptQuarterStatistics": {
                // the year's manuscripts: each branch's people, manuscripts to invitations (约稿) and contributions (投稿),
                // the loads set (应收 ysgj) and those through audit (实收 ssgj); my branch's by quarter with what it
                // contributed (tdgj), published (fbgj) and the share of its load done (wcl, a percent)
                String year = req.param("year") != null ? req.param("year") : req.param("currentYear");
                boolean quarterly = method.equals("getManuscriptQuarterStatistics");
                String mine = session == null ? null : session.getAsJsonObject("login").get("deptId").getAsString();
                Map<String, Object> bean = new LinkedHashMap<>();
                List<Map<String, Object>> rows = new ArrayList<>();
                int task = 0;
                int access = 0;
                for (Map<String, Object> dept : store.list("Dept")) {
                    String deptId = text(dept.get("deptId"));
                    if (quarterly && !deptId.equals(mine)) {
                        continue;
                    }
                    Map<String, Object> load = load(store, deptId);
                    task += load == null ? 0 : (Integer) load.get("taskCount");
                    for (Map<String, Object> manuscript : store.list("Manuscript")) {
                        access += deptId.equals(deptOf(store, text(manuscript.get("userId"))))
                                && String.valueOf(text(manuscript.get("releaseDate"))).startsWith(year)
                                && "3".equals(text(manuscript.get("indicatorStatus"))) ? 1 : 0;
                    }
                    int[] sums = new int[4]; // people, invited, contributed, published
                    for (Map<String, Object> person : people(store, null, year + "-01-01", year + "-12-31")) {
                        if (deptId.equals(person.get("webDeptId"))) {
                            sums[0]++;
                            sums[1] += (int) person.get("myConNum");
                            sums[2] += (int) person.get("subConNum");
                            sums[3] += (int) person.get("outSideNum");
                        }
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("deptId", deptId);
                    row.put("deptName", text(dept.get("deptName")));
                    row.put("empCount", String.valueOf(sums[0]));
                    row.put("receiveYueGaoCount", String.valueOf(sums[1]));
                    row.put("receiveYueGaoCountToInt", sums[1]);
                    row.put("receiveTouGaoCount", String.valueOf(sums[2]));
                    row.put("receiveTouGaoCountToInt", sums[2]);
                    long sent = store.list("Notice").stream().filter(n -> "14".equals(text(n.get("ctype")))
                            && deptId.equals(deptOf(store, text(n.get("publisherId"))))
                            && String.valueOf(text(n.get("date"))).startsWith(year)).count();
                    row.put("sendYueGaoCount", String.valueOf(sent));
                    row.put("sendYueGaoCountToInt", sent);
                    rows.add(row);
                    bean.put("tdgj", sums[2]);
                    bean.put("fbgj", sums[3]);
                }
                if (quarterly) {
                    List<Map<String, Object>> quarters = new ArrayList<>();
                    for (int q = 1; q <= 4; q++) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("quarter", String.valueOf(q));
                        row.put("receiveYueGaoCount", 0);
                        row.put("receiveTouGaoCount", 0);
                        String from = year + String.format("-%02d-01", q * 3 - 2);
                        String to = year + String.format("-%02d-31", q * 3);
                        for (Map<String, Object> person : people(store, null, from, to)) {
                            if (person.get("webDeptId").equals(mine)) {
                                row.merge("receiveYueGaoCount", person.get("myConNum"), (a, b) -> (int) a + (int) b);
                                row.merge("receiveTouGaoCount", person.get("subConNum"), (a, b) -> (int) a + (int) b);
                            }
                        }
                        quarters.add(row);
                    }
                    bean.put("statNetManuscriptZbVOS", quarters);
                    bean.putIfAbsent("tdgj", 0);
                    bean.putIfAbsent("fbgj", 0);
                    bean.put("wcl", task == 0 ? 0 : access * 100 / task);
                    return bean;
                }
                bean.clear();
                bean.put("gjtjYsSs", rows);
                bean.put("ysgj", task);
                bean.put("ssgj", access);
                bean.put("wcl", task == 0 ? 0 : access * 100f / task);
                return bean;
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

    /** A contribution as the management lists and detail read it: the manuscript's own fields with the contribution's. */
    private static Map<String, Object> contributed(Store store, Map<String, Object> contribution) {
        Map<String, Object> manuscript = manuscript(store, (String) contribution.get("manuscriptId"));
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : new String[]{"title", "type", "style", "releaseDate"}) {
            row.put(k, text(manuscript.get(k)));
        }
        row.putAll(contribution);
        return row;
    }

    /** Whether a day (yyyy-MM-dd, a time may follow) lies in the period from-to ("yyyy-MM-dd HH:mm:ss"; open ends). */
    /** Each person's figures in the period (one person as targetId, else everyone), as 人员投稿统计 lists them. */
    private static List<Map<String, Object>> people(Store store, String targetId, String from, String to) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement u : store.users()) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            String id = login.get("user_id").getAsString();
            if (deptOf(store, targetId) != null && !targetId.equals(id)) {
                continue;
            }
            int invited = 0;
            for (Map<String, Object> reply : store.list("Reply")) {
                String notice = text(reply.get("replyToId"));
                if (id.equals(reply.get("userId")) && within(text(reply.get("date")), from, to)
                        && store.list("Notice").stream().anyMatch(n -> notice != null && notice.equals(text(n.get("id"))) && "14".equals(text(n.get("ctype"))))) {
                    invited++;
                }
            }
            int sent = 0;
            for (Map<String, Object> contribution : store.list("Contribution")) {
                sent += id.equals(contribution.get("contributeId")) && within((String) contribution.get("submitDate"), from, to) ? 1 : 0;
            }
            int[] kinds = new int[4];
            int published = 0;
            for (Map<String, Object> manuscript : store.list("Manuscript")) {
                if (id.equals(text(manuscript.get("userId"))) && within(text(manuscript.get("releaseDate")), from, to)) {
                    kinds[Math.min(3, Math.max(0, Integer.parseInt(text(manuscript.get("type")))))]++;
                    published += "1".equals(text(manuscript.get("published"))) ? 1 : 0;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", login.get("name").getAsString());
            row.put("webDeptId", login.get("deptId").getAsString());
            row.put("myConNum", invited);
            row.put("subConNum", sent);
            row.put("outSideNum", published);
            row.put("textNum", kinds[1]);
            row.put("picNum", kinds[2]);
            row.put("addNum", kinds[3]);
            rows.add(row);
        }
        return rows;
    }

    private static boolean within(String day, String from, String to) {
        return day != null && (from == null || day.compareTo(from.substring(0, 10)) >= 0)
                && (to == null || day.substring(0, 10).compareTo(to.substring(0, 10)) <= 0);
    }

    /** Whether this member took a step of the manuscript's or contribution's audit. */
    @SuppressWarnings("unchecked")
    private static boolean handled(Map<String, Object> audited, String userId) {
        return ((List<Map<String, Object>>) audited.getOrDefault("steps", new ArrayList<>())).stream()
                .anyMatch(step -> userId.equals(step.get("exeUserId")));
    }

    /**
     * What an audit call is about: for approveType 2 the contribution of this id, or the one of this manuscript
     * waiting for me; else the manuscript.
     */
    private static Map<String, Object> audited(Store store, StubServer.Request req, String me) {
        String id = req.param("manuscriptId");
        if (!"2".equals(req.param("approveType"))) {
            return manuscript(store, id);
        }
        for (Map<String, Object> contribution : store.list("Contribution")) {
            if (contribution.get("id").equals(id) || contribution.get("manuscriptId").equals(id)
                    && "2".equals(contribution.get("approceStruts")) && String.valueOf(me).equals(contribution.get("auditorId"))) {
                return contribution;
            }
        }
        throw new Store.Refusal(1, "稿件不存在");
    }

    private static Map<String, Object> manuscript(Store store, String id) {
        for (Map<String, Object> manuscript : store.list("Manuscript")) {
            if (String.valueOf(id).equals(text(manuscript.get("manuscriptId")))) {
                return manuscript;
            }
        }
        throw new Store.Refusal(1, "稿件不存在");
    }

    /** The branch (deptId) of a member. */
    static String deptOf(Store store, String userId) {
        for (JsonElement u : store.users()) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            if (login.get("user_id").getAsString().equals(userId)) {
                return login.get("deptId").getAsString();
            }
        }
        return null;
    }
}
