/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the meeting issue collections
 * after they are published (status 2, collecting). Each participant submits their issue (IssueCollect); the collection's
 * leader screens what came in and sends the result on to a deliberator (status 4, under deliberation); the deliberator
 * hands it on to another, passes it (6) or rejects it (5). Every step is kept in the collection's process record, and
 * what each user may do next decides the detail's tabs (getCollectionDetailDisplay): once passed, its creator and
 * leader publish its meeting and result, change it (kept for getIssueChange), end or cancel it. The leader may end the
 * collecting early (finishCollect). The calls name the user by userId.
 * Statuses: 1 draft, 2 collecting, 3 collection ended, 4 under deliberation, 5 rejected, 6 passed, 7 ended, 8 cancelled.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Issues {

    private Issues() {
    }

    /** The answer of an issue-process call, or null when the call is not one of them. */
    @SuppressWarnings("unchecked")
    static Object answer(Store store, StubServer.Request req, String method) {
        String me = req.param("userId");
        switch (method) {
            case "getIssueList": {
                int type = Integer.parseInt(req.param("issuesType"));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> issue : store.list("Issue")) {
                    boolean created = String.valueOf(issue.get("userId")).equals(me);
                    boolean joined = participants(issue).contains(me);
                    int status = status(issue);
                    if ((type == 1 || (type == 2 && created) || (type == 3 && joined) || (type == 4 && (created || joined))
                            || (type == 5 && status >= 5) || (type == 6 && status == 4 && me.equals(issue.get("deliberatorId"))))
                            && (req.param("searchTitle") == null || String.valueOf(issue.get("name")).contains(req.param("searchTitle")))) {
                        Map<String, Object> row = new LinkedHashMap<>(issue);
                        row.put("creatorId", issue.get("userId"));
                        row.put("status", status);
                        rows.add(row);
                    }
                }
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("pageData", Store.page(rows, req));
                page.put("currentPage", 1);
                page.put("totalCount", rows.size());
                return page;
            }
            case "getIssue":
            case "getIssueCollectionDetail": {
                Map<String, Object> issue = issue(store, req.param("getIssue".equals(method) ? "issuesId" : "collectionId"));
                Map<String, Object> detail = new LinkedHashMap<>(issue);
                detail.put("status", status(issue));
                detail.put("creator", store.userName(String.valueOf(issue.get("userId"))));
                detail.put("functionary", person(store, String.valueOf(issue.get("leaderId"))));
                List<Map<String, Object>> people = new ArrayList<>();
                participants(issue).forEach(p -> people.add(person(store, p)));
                detail.put("participants", people);
                return detail;
            }
            case "getCollectionDetailDisplay": {
                Map<String, Object> issue = issue(store, req.param("issueId"));
                int status = status(issue);
                boolean leads = me.equals(issue.get("leaderId"));
                Map<String, Object> shown = new LinkedHashMap<>();
                shown.put("showIssueDetail", true);
                shown.put("showSubmitIssue", status == 2 && participants(issue).contains(me));
                shown.put("showIssueScreen", leads && (status == 2 || status == 3));
                shown.put("showIssueAudit", status == 4 && me.equals(issue.get("deliberatorId")));
                shown.put("showIssueProcess", true);
                boolean passed = status == 6 && (leads || me.equals(issue.get("userId")));
                for (String tab : new String[]{"showIssueMeeting", "showIssueResult", "showIssueChange", "showIssueEnd"}) {
                    shown.put(tab, passed);
                }
                return shown;
            }
            case "finishCollect": {
                Map<String, Object> issue = issue(store, req.param("collectionId"));
                issue.put("status", 3);
                step(store, issue, me, "结束征集");
                return Store.NOTHING;
            }
            case "finishIssue":
            case "cancelIssue": {
                Map<String, Object> issue = issue(store, req.param("issueId"));
                boolean end = method.equals("finishIssue");
                issue.put("status", end ? 7 : 8);
                step(store, issue, me, end ? "结束议题" : "取消议题：" + req.param("content"));
                return Store.NOTHING;
            }
            case "changeIssue": {
                Map<String, Object> issue = issue(store, req.param("issueId"));
                Map<String, Object> change = new LinkedHashMap<>();
                change.put("changeReason", req.param("content"));
                // the documents it keeps (docIds) and the ones just uploaded (path)
                Object old = issue.get("change") == null ? null : ((Map<?, ?>) issue.get("change")).get("documents");
                change.put("documents", files(store, old, req.param("docIds"), req.param("path")));
                issue.put("change", change);
                if ("2".equals(req.param("saveMode"))) {
                    step(store, issue, me, "变更议题：" + req.param("content"));
                }
                return Store.NOTHING;
            }
            case "getIssueChange": {
                return issue(store, req.param("issueId")).getOrDefault("change", new LinkedHashMap<>());
            }
            case "addIssueCollect": {
                Map<String, Object> issue = issue(store, req.param("issueId"));
                Map<String, Object> mine = submission(store, req.param("issueId"), me);
                if (mine == null) {
                    mine = new LinkedHashMap<>();
                    mine.put("id", store.newId());
                    mine.put("issueId", req.param("issueId"));
                    mine.put("participantId", me);
                    mine.put("participantName", store.userName(me));
                    mine.put("enclosures", new ArrayList<>());
                    store.list("IssueCollect").add(mine);
                }
                mine.put("content", req.param("content"));
                enclosures(store, mine, req);
                mine.put("createTime", System.currentTimeMillis());
                mine.put("isRelease", "2".equals(req.param("saveStatus")));
                if ("2".equals(req.param("saveStatus"))) {
                    step(store, issue, me, "提交了议题");
                }
                return Store.NOTHING;
            }
            case "getIssueCollectDetail": {
                // mine to a collection (issueId), or one submission read from the collection's results by its own id
                Map<String, Object> mine = req.param("issuesId") == null ? submission(store, req.param("issueId"), me)
                        : store.list("IssueCollect").stream().filter(s -> req.param("issuesId").equals(s.get("id"))).findFirst().orElse(null);
                return mine == null ? new LinkedHashMap<>() : mine;
            }
            case "getCollectResultList": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> sent : store.list("IssueCollect")) {
                    if (sent.get("issueId").equals(req.param("issueId")) && Boolean.TRUE.equals(sent.get("isRelease"))) {
                        rows.add(sent);
                    }
                }
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("pageData", Store.page(rows, req));
                page.put("currentPage", 1);
                page.put("totalCount", rows.size());
                return page;
            }
            case "saveFilterResult": {
                Map<String, Object> issue = issue(store, req.param("collectionId"));
                issue.put("screenContent", req.param("content"));
                // the files it keeps (stringBuffer: their ids) and the ones just uploaded (fileJson)
                issue.put("screenFiles", files(store, issue.get("screenFiles"), req.param("stringBuffer"), req.param("fileJson")));
                issue.put("deliberatorId", req.param("userId2"));
                if ("2".equals(req.param("saveType"))) {
                    issue.put("status", 4);
                    step(store, issue, me, "筛选议题，提交" + store.userName(req.param("userId2")) + "审议");
                }
                return Store.NOTHING;
            }
            case "getFirstAuditResult":
            case "getIssueReport": {
                Map<String, Object> issue = issue(store, req.param("getIssueReport".equals(method) ? "issueId" : "collectionId"));
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("status", status(issue));
                result.put("issueContent", issue.get("screenContent"));
                result.put("issueEnclosure", issue.getOrDefault("screenFiles", new JsonArray()));
                if (issue.get("deliberatorId") != null) {
                    result.put("auditor", person(store, (String) issue.get("deliberatorId")));
                }
                return result;
            }
            case "auditIssue": {
                Map<String, Object> issue = issue(store, req.param("issueId"));
                issue.put("deliberatorId", req.param("userId2"));
                step(store, issue, me, "转交" + store.userName(req.param("userId2")) + "审议：" + req.param("content"));
                return Store.NOTHING;
            }
            case "finishIssueAudit":
            case "rejectIssueAudit": {
                Map<String, Object> issue = issue(store, req.param("issueId"));
                boolean pass = method.equals("finishIssueAudit");
                issue.put("status", pass ? 6 : 5);
                step(store, issue, me, (pass ? "审议通过：" : "审议驳回：") + req.param("content"));
                return Store.NOTHING;
            }
            case "getIssueProcessRecords":
                return issue(store, req.param("issuesId")).getOrDefault("steps", new ArrayList<>());
            default:
                return null;
        }
    }

    /**
     * A collection's or a submission's files as its detail reads them (enclosures: id, name, path): those it kept that
     * the form sends back (enclosureIdSb, sb), then the ones just uploaded (extraFilesStr, fileInfos).
     */
    static void enclosures(Store store, Map<String, Object> issue, StubServer.Request req) {
        issue.put("enclosures", files(store, issue.get("enclosures"), req.param(req.param("sb") != null ? "sb" : "enclosureIdSb"),
                req.param(req.param("fileInfos") != null ? "fileInfos" : "extraFilesStr")));
    }

    /** The files (id, name, path) of old whose ids are among keptIds, then the uploads (UploadFileBean JSON). */
    private static JsonArray files(Store store, Object old, String keptIds, String uploaded) {
        List<String> kept = Arrays.asList(String.valueOf(keptIds).split(","));
        JsonArray files = new JsonArray();
        if (old instanceof JsonArray) {
            for (JsonElement f : (JsonArray) old) {
                if (kept.contains(f.getAsJsonObject().get("id").getAsString())) {
                    files.add(f);
                }
            }
        }
        if (uploaded != null) {
            for (JsonElement f : JsonParser.parseString(uploaded).getAsJsonArray()) {
                JsonObject up = f.getAsJsonObject();
                JsonObject file = new JsonObject();
                file.addProperty("id", store.newId());
                file.add("name", up.has("filename") ? up.get("filename") : up.get("name"));
                file.add("path", up.has("filepath") ? up.get("filepath") : up.get("contentSourcePath"));
                files.add(file);
            }
        }
        return files;
    }

    private static Map<String, Object> issue(Store store, String id) {
        for (Map<String, Object> issue : store.list("Issue")) {
            if (String.valueOf(issue.get("id")).equals(id)) {
                return issue;
            }
        }
        throw new Store.Refusal(1, "议题不存在");
    }

    /** A published collection collects (2) until a step moves it on. */
    private static int status(Map<String, Object> issue) {
        Object status = issue.get("status");
        return status instanceof Integer ? (Integer) status : "2".equals(String.valueOf(issue.get("saveMode"))) ? 2 : 1;
    }

    private static List<String> participants(Map<String, Object> issue) {
        Object ids = issue.get("participantIdsSb");
        return ids == null ? new ArrayList<>() : Arrays.asList(String.valueOf(ids).split(","));
    }

    private static Map<String, Object> submission(Store store, String issueId, String userId) {
        for (Map<String, Object> sent : store.list("IssueCollect")) {
            if (sent.get("issueId").equals(issueId) && sent.get("participantId").equals(userId)) {
                return sent;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void step(Store store, Map<String, Object> issue, String userId, String content) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("id", store.newId());
        step.put("issueId", Integer.parseInt(String.valueOf(issue.get("id"))));
        step.put("operatorId", userId);
        step.put("operatorName", store.userName(userId));
        step.put("operatorContent", content);
        step.put("createTime", System.currentTimeMillis());
        ((List<Map<String, Object>>) issue.computeIfAbsent("steps", k -> new ArrayList<>())).add(0, step);
    }

    private static Map<String, Object> person(Store store, String userId) {
        Map<String, Object> person = new LinkedHashMap<>();
        for (JsonElement u : store.users()) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            if (login.get("user_id").getAsString().equals(userId)) {
                person.put("eid", userId);
                person.put("name", login.get("name").getAsString());
                person.put("deptId", login.get("deptId").getAsString());
                person.put("deptName", login.get("dept").getAsString());
            }
        }
        return person;
    }
}
