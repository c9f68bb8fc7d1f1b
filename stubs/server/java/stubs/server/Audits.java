/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the audit system. An audit
 * item is saved (status "0") or sent to its auditor (status "1", waiting); its auditor passes ("2") or rejects ("3") it
 * with an opinion, or hands it on to another auditor, and each of these steps is kept as the item's process, named
 * after the auditor who took it. The lists: type 1 the items waiting for an audit, 2 the items sent, 3 the finished
 * ones, each of the user whose session calls (waiting for me, sent by me, finished of either); a title's part
 * (searchName) narrows them. An item keeps who sent it (creator) and its files (fileList; an edit adds its new ones).
 * A manuscript of mine or a contribution I manage sent to an auditor (insertApproveOpinion, a picture's submitAudit, a
 * video's submitForAudit) is under audit, waiting for him (Manuscripts). A meeting sent to an auditor is such an item (its
 * verifyId), and its pass or rejection is the meeting's audit state (verifyStatus).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Audits {

    private Audits() {
    }

    /** The answer of an audit-system call, or null when the call is not one of them. */
    static Object answer(Store store, StubServer.Request req, String method, JsonObject session) {
        List<Map<String, Object>> all = store.list("AuditInformation");
        String me = session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString();
        switch (method) {
            case "addAuditInformation":
            case "updateAuditInformation": {
                Map<String, Object> item = req.param("auditId") == null ? null : find(all, req.param("auditId"));
                item = item != null ? item : newItem(store, me);
                if (req.param("fileList") != null) {
                    ((JsonArray) item.get("fileList")).addAll(com.google.gson.JsonParser.parseString(req.param("fileList")).getAsJsonArray());
                }
                for (String k : new String[]{"title", "content", "priority", "approverId"}) {
                    item.put(k, req.param(k));
                }
                item.put("itemId", req.param("toAuditId"));
                item.put("itemType", req.param("toAuditType"));
                item.put("status", "1".equals(req.param("submitType")) ? "1" : "0");
                return Long.parseLong((String) item.get("id"));
            }
            case "publishAuditInformation":
                find(all, req.param("id")).put("status", "1");
                return 1;
            case "getAuditInformationList": {
                String type = req.param("type");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> item : all) {
                    String status = (String) item.get("status");
                    boolean sent = me.equals(item.get("createUserId"));
                    boolean mine = me.equals(item.get("approverId"));
                    String search = req.param("searchName");
                    if ((("2".equals(type) && sent) || ("1".equals(type) && mine && status.equals("1"))
                            || ("3".equals(type) && (sent || mine) && (status.equals("2") || status.equals("3"))))
                            && (search == null || String.valueOf(item.get("title")).contains(search))) {
                        rows.add(item);
                    }
                }
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("pageData", Store.page(rows, req));
                return page;
            }
            case "getAuditInformationDetail": {
                // the item with who sent it (creator) and its auditor (approver), as people
                Map<String, Object> detail = new LinkedHashMap<>(find(all, req.param("auditId")));
                detail.put("creator", person(store, (String) detail.get("createUserId")));
                detail.put("approver", person(store, (String) detail.get("approverId")));
                return detail;
            }
            case "auditInformation": {
                Map<String, Object> item = find(all, req.param("auditId"));
                String status = req.param("auditStatus");
                step(store, item, ("2".equals(status) ? "审核通过：" : "审核驳回：") + req.param("content"));
                item.put("status", status);
                store.list("Meet").stream().filter(m -> item.get("id").equals(m.get("verifyId"))).forEach(m -> m.put("verifyStatus", status));
                return "1";
            }
            case "auditToOther": {
                Map<String, Object> item = find(all, req.param("auditId"));
                step(store, item, "转交" + store.userName(req.param("auditorId")) + "审核：" + req.param("content"));
                item.put("approverId", req.param("auditorId"));
                return "1";
            }
            case "getAuditProcessList":
                for (Map<String, Object> item : all) {
                    if (String.valueOf(item.get("id")).equals(req.param("processId"))) {
                        return item.get("steps");
                    }
                }
                return null;
            case "submitForAudit":
                // a video manuscript of mine (sign 1, ta) sent to its auditor, as a picture one is
                req.params.put("status", req.param("sign"));
                req.params.put("operateIds", req.param("ta"));
                req.params.put("userId", req.param("auditor"));
                // fall through
            case "submitAudit":
                // a picture manuscript of mine (status 1) sent to its auditor (userId), or a contribution under management (2),
                // is under audit as a text one is (insertApproveOpinion's type 1 or 2)
                req.params.put("type", req.param("status"));
                req.params.put("docId", req.param("operateIds"));
                req.params.put("auditorId", req.param("userId"));
                // fall through
            case "insertApproveOpinion":
                // a contribution under management (type 2) is under audit ("2") in the manager's list, waiting for its auditor
                for (Map<String, Object> contribution : store.list("Contribution")) {
                    if ("2".equals(req.param("type")) && String.valueOf(contribution.get("id")).equals(req.param("docId"))) {
                        contribution.put("approceStruts", "2");
                        contribution.put("auditorId", req.param("auditorId"));
                        return Store.NOTHING;
                    }
                }
                // my manuscript (type 1) sent to an auditor is under audit ("2") in my list and in its detail
                for (Map<String, Object> manuscript : store.list("Manuscript")) {
                    if ("1".equals(req.param("type")) && String.valueOf(req.param("docId")).equals(String.valueOf(manuscript.get("manuscriptId")).replace("\"", ""))) {
                        manuscript.put("indicatorStatus", "2");
                        manuscript.put("auditorId", req.param("auditorId"));
                        ((JsonObject) manuscript.get("context")).addProperty("indicatorStatus", "2");
                        return Store.NOTHING;
                    }
                }
                return null;
            default:
                return null;
        }
    }

    /** The item a meeting sent to its auditor waits in (sent again after a rejection: the same item, waiting again); its id. */
    static String meeting(Store store, StubServer.Request req, String me) {
        Map<String, Object> item = req.param("verifyId") == null ? null
                : store.list("AuditInformation").stream().filter(i -> req.param("verifyId").equals(i.get("id"))).findFirst().orElse(null);
        item = item != null ? item : newItem(store, me);
        item.put("title", req.param("meet_title"));
        item.put("content", req.param("meet_content"));
        item.put("priority", req.param("auditFlag"));
        item.put("approverId", req.param("selectedAuditorId"));
        item.put("status", "1");
        return (String) item.get("id");
    }

    /** A new item, sent by me, first in the list. */
    private static Map<String, Object> newItem(Store store, String me) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", store.newId());
        item.put("createTime", System.currentTimeMillis());
        item.put("steps", new ArrayList<Map<String, Object>>());
        item.put("createUserId", me);
        item.put("fileList", new JsonArray());
        store.list("AuditInformation").add(0, item);
        return item;
    }

    /** A step taken by the item's present auditor. */
    @SuppressWarnings("unchecked")
    private static void step(Store store, Map<String, Object> item, String content) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("id", store.newId());
        step.put("itemId", item.get("id"));
        step.put("operatorId", item.get("approverId"));
        step.put("operatorName", store.userName((String) item.get("approverId")));
        step.put("operatorContent", content);
        step.put("createTime", System.currentTimeMillis());
        ((List<Map<String, Object>>) item.get("steps")).add(0, step);
    }

    private static Map<String, Object> person(Store store, String userId) {
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("userId", userId);
        person.put("realName", userId == null ? null : store.userName(userId));
        return person;
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String id) {
        for (Map<String, Object> item : all) {
            if (String.valueOf(item.get("id")).equals(id)) {
                return item;
            }
        }
        throw new Store.Refusal(1, "审核不存在");
    }
}
