/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the replies to a notice-like
 * record (a suggestion collection, a research, a decision ...). A reply is saved (saveReply) with the id of the record it
 * answers (replyToId), by the member whose session sends it, who shows as its publisher; the record's replies are
 * listed by getNoticeListByReply or getNoticeList (the record's id as noticeId) and one is read by getNoticeById
 * (getNoticeReadStatus for a party-building notice's reply), as notices are, and each receiver of a party-building notice
 * comes with their replies to it (getNoticeReplySituation, getReplySituation); a member's own reply to a record comes back from getQuestionList (the record's id as questionId), to be edited. A theme
 * activity's reports are its replies (addResourceThought on the notice server, getThemeActivityResults), and so is the
 * feedback on a meeting notice (submitFeedbackMultipart, getMeetingFeedbackList).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Replies {

    private Replies() {
    }

    /** The answer of a reply call, or null when the call is not one of them (or names no reply). */
    static Object answer(Store store, StubServer.Request req, String method, JsonObject session) {
        List<Map<String, Object>> all = store.list("Reply");
        switch (method) {
            case "addReplyMultipart":
                // a manuscript submitted to an invitation (target_id), named by its own id once kept
                req.params.put("resourceihId", req.param("id"));
                req.params.put("replyToId", req.param("target_id"));
                return answer(store, req, "saveReply", session);
            case "submitNotice":
                // a branch's reply to a four-good group selection (id), named by its own id (dataId) once kept
                req.params.put("resourceihId", req.param("dataId"));
                req.params.put("replyToId", req.param("id"));
                return answer(store, req, "saveReply", session);
            case "replyNoticeWithStatus":
                if (req.param("id") == null) {
                    if (req.param("noticeId") == null) {
                        return null;
                    }
                    // a reply to an integrity meeting notice (noticeId), named by its own id (recordId) once kept
                    req.params.put("resourceihId", req.param("recordId"));
                    req.params.put("replyToId", req.param("noticeId"));
                    return answer(store, req, "saveReply", session);
                }
                // a branch's reply to a to-be-first selection (id), named by its own id (replyId) once kept
                req.params.put("resourceihId", req.param("replyId"));
                req.params.put("replyToId", req.param("id"));
                req.params.put("ctype", req.param("contentType"));
                return answer(store, req, "saveReply", session);
            case "submitDemocracyLiveReport":
            case "saveDemocracyLiveReport":
                // a report on a classroom notice (道德讲堂, 集团公司党课: replyToId), named by its own id once kept
                req.params.put("resourceihId", req.param("id"));
                return answer(store, req, "saveReply", session);
            case "submitReply":
                // a report on a plan or arrangement received (planId), named by its own id (renoticeid) once kept
                req.params.put("resourceihId", req.param("renoticeid"));
                req.params.put("replyToId", req.param("planId"));
                return answer(store, req, "saveReply", session);
            case "getCompanyPlanResults":
            case "getNoticeListForReply":
            case "getNoticeListByReplyWithStatus": {
                // the reports on a plan or arrangement (id, planId): a member's own (userId), or all of them, of the
                // person picked (selectedPersonId)
                String person = req.params.containsKey("userId") ? req.params.remove("userId") : req.params.remove("selectedPersonId");
                req.params.put("noticeId", req.param("id") != null ? req.params.remove("id") : req.params.remove("planId"));
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> reports = (List<Map<String, Object>>) answer(store, req, "getNoticeListByReply", session);
                reports.removeIf(r -> r.get("userId") == null || person != null && !person.isEmpty() && !person.equals(r.get("userId")));
                return reports;
            }
            case "addNoticeReply":
                // a member's reply to a party-building notice (noticeId), named by its own id once kept
                req.params.put("resourceihId", req.param("id"));
                req.params.put("replyToId", req.param("noticeId"));
                return answer(store, req, "saveReply", session);
            case "saveFeedback":
                if (req.param("noticeId") == null) {
                    return null;
                }
                // feedback on a decision (noticeId), named by its own id once kept; published (1) or a draft
                req.params.put("resourceihId", req.param("id"));
                req.params.put("replyToId", req.param("noticeId"));
                return answer(store, req, "saveReply", session);
            case "addNoticeListMultipart":
                if (req.param("feedbackId") == null) {
                    Meetings.receivers(req); // a meeting notice, with the people it is sent to
                    return null;
                }
                // a cadre task's feedback (feedbackId), named by its own id once kept; state: published (1) or a draft
                req.params.put("resourceihId", req.param("id"));
                req.params.put("replyToId", req.param("feedbackId"));
                req.params.put("status", req.param("state"));
                return answer(store, req, "saveReply", session);
            case "saveNotice":
            case "saveNoticeWithReply":
            case "addNoticeList":
            case "saveReport":
                if (req.param("noticeId") == null) {
                    return null;
                }
                // a cadre task published under a notice (noticeId), a to-be-first report on a selection notice, a reply
                // to a division-of-work report, a special task's item, an integrity meeting's report: a notice of its
                // own, filed under that notice
                req.params.put("replyToId", req.params.remove("noticeId"));
                return null;
            case "submitFeedbackMultipart":
                // a reply (反馈) to a meeting notice it was sent on (noticeId), named by its own id once kept
                req.params.put("resourceihId", req.param("id"));
                req.params.put("replyToId", req.param("noticeId"));
                return answer(store, req, "saveReply", session);
            case "addResourceThought":
                if (!req.prefix.equals("question2")) {
                    return null;
                }
                // a theme activity's report (汇报): a reply to the activity (id) of its kind (thems), named by its own id
                // (informationId) once kept
                req.params.put("resourceihId", req.param("informationId"));
                req.params.put("replyToId", req.param("id"));
                req.params.put("ctype", req.param("thems"));
                // fall through
            case "saveReply": {
                Map<String, Object> reply = find(all, req.param("resourceihId"));
                if (reply == null) {
                    reply = new LinkedHashMap<>();
                    reply.put("id", store.newId());
                    all.add(0, reply);
                }
                for (String k : new String[]{"title", "content", "ctype", "replyToId"}) {
                    reply.put(k, req.param(k));
                }
                reply.put("status", req.param("status") == null ? 1 : Integer.parseInt(req.param("status")));
                JsonObject login = session.getAsJsonObject("login");
                reply.put("userId", login.get("user_id").getAsString());
                reply.put("publisher", login.get("name").getAsString());
                reply.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                reply.put("files", files(store, reply.get("files"), req));
                if (req.param("peopleJson") != null) {
                    // the people a report names (the picker's departments with their options), as its form reads them (empList)
                    reply.put("peopleJson", JsonParser.parseString(req.param("peopleJson")));
                    NoticeForms.shape(reply, store);
                }
                return Store.NOTHING;
            }
            case "getThemeActivityResults":
                // the reports on a theme activity (activityId)
                req.params.put("noticeId", req.param("activityId"));
                // fall through
            case "getFeedbackList":
            case "getMeetingFeedbackList":
            case "getNoticeList":
            case "getRenoticeList":
            case "getRenoticeListFiltered":
                // a notice's list asked by its noticeId: the records filed under it (submissions, results, feedback)
                if (req.param("noticeId") == null) {
                    return null;
                }
                // fall through
            case "getNoticeListByReply": {
                // a form that opens the member's own record asks for its one row, not all of them (param8 false): the
                // caller's record of the kind asked (contentType or ctype)
                boolean own = "false".equals(req.param("param8")) && "1".equals(req.param("pageSize"));
                String kind = req.param("contentType") != null ? req.param("contentType") : req.param("ctype");
                String me = session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString();
                List<Map<String, Object>> rows = new ArrayList<>();
                List<Map<String, Object>> filed = new ArrayList<>(all);
                filed.addAll(store.list("Notice"));
                filed.addAll(store.list("FourGoodGroup")); // a four-good selection's reports, kept with the selections
                // of a kind (type): replies (1, the default) or what the notice's author filed under it (2: the tasks
                // published under it, a report sent up with saveNoticeWithReply); the lists that send no type send it as
                // status, the replies published (1) or the author's own, drafts too, of the kind asked (2, contentType: a
                // publicity list or a report form opens a draft to edit)
                String type = req.param("type") != null ? req.param("type") : req.param("status");
                for (Map<String, Object> reply : filed) {
                    if (String.valueOf(reply.get("replyToId")).equals(req.param("noticeId"))
                            && (type == null || type.equals(String.valueOf(reply.getOrDefault("type", "1"))))
                            && (req.param("status") == null || ("2".equals(req.param("status")) ? String.valueOf(reply.get("ctype")).equals(req.param("contentType"))
                                    : req.param("status").equals(String.valueOf(reply.get("status")))))
                            && (!own || (me.equals(Store.text(reply.get("userId"))) || me.equals(Store.text(reply.get("publisherId"))))
                                    && (reply.get("ctype") == null || kind == null || kind.equals(Store.text(reply.get("ctype")))))) {
                        rows.add(reply);
                    }
                }
                return Store.page(rows, req);
            }
            case "getQuestionList": {
                // my own reply to the record (questionId), which the reply form opens to edit
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> reply : all) {
                    if (String.valueOf(reply.get("replyToId")).equals(req.param("questionId"))
                            && reply.get("userId").equals(session.getAsJsonObject("login").get("user_id").getAsString())) {
                        mine.add(reply);
                    }
                }
                return mine;
            }
            case "getNoticeReplySituation":
            case "getReplySituation": {
                // a party-building notice's receivers (noticeId: a notice's people; an announcement, or a notice seeded without
                // people, reaches everyone), each with the replies they kept on it, as its 回复 and 回复情况 read them
                Map<String, Object> notice = store.list("Notice").stream().filter(n -> String.valueOf(req.param("noticeId")).equals(Store.text(n.get("id"))))
                        .findFirst().orElseThrow(() -> new Store.Refusal(1, "通知不存在"));
                List<Map<String, Object>> people = new ArrayList<>();
                boolean named = "1".equals(Store.text(notice.get("ctype"))) && notice.get("empList") instanceof JsonArray;
                for (JsonElement e : named ? (JsonArray) notice.get("empList") : store.users()) {
                    JsonObject person = e.getAsJsonObject();
                    String eid = person.has("eid") ? person.get("eid").getAsString() : person.getAsJsonObject("login").get("user_id").getAsString();
                    List<Map<String, Object>> replies = new ArrayList<>();
                    for (Map<String, Object> reply : all) {
                        if (String.valueOf(reply.get("replyToId")).equals(req.param("noticeId")) && eid.equals(reply.get("userId"))) {
                            Map<String, Object> row = new LinkedHashMap<>();
                            row.put("replyNoticeId", reply.get("id"));
                            row.put("replyTitle", reply.get("title"));
                            row.put("replyTime", reply.get("date"));
                            replies.add(row);
                        }
                    }
                    Map<String, Object> situation = new LinkedHashMap<>();
                    situation.put("eId", eid);
                    situation.put("eName", store.userName(eid));
                    situation.put("replyStatus", replies.isEmpty() ? 0 : 1);
                    situation.put("replyList", replies);
                    people.add(situation);
                }
                return people;
            }
            case "getNoticeById":
            case "getNoticeDetail":
                return find(all, req.param("noticeId"));
            case "getNoticeReadStatus": {
                // one reply opened from a notice's replies, in the notice's own detail (its text read as contentreal)
                Map<String, Object> reply = find(all, req.param("id"));
                if (reply == null) {
                    return null;
                }
                Map<String, Object> shown = new LinkedHashMap<>(reply);
                shown.put("contentreal", reply.get("content"));
                return shown;
            }
            default:
                return null;
        }
    }

    /**
     * A reply's files as its detail reads them (fileName, filePath, fileId): those it had, less the ones taken off
     * (or all but those kept: existingIds), then the ones sent as uploaded (files, attachments, addList, fileList or
     * fileJson: filename/name, filepath/contentSourcePath).
     */
    private static JsonArray files(Store store, Object had, StubServer.Request req) {
        JsonArray out = new JsonArray();
        List<String> kept = ids(req.param("existingIds"));
        List<String> gone = new ArrayList<>();
        for (String k : new String[]{"deleteFileIds", "removeList", "deletedFiles", "removeIds"}) {
            gone.addAll(ids(req.param(k)));
        }
        for (JsonElement f : had instanceof JsonArray ? (JsonArray) had : new JsonArray()) {
            String id = f.getAsJsonObject().get("fileId").getAsString();
            if (req.param("existingIds") != null ? kept.contains(id) : !gone.contains(id)) {
                out.add(f);
            }
        }
        for (String k : new String[]{"files", "attachments", "addList", "fileList", "fileJson"}) {
            String sent = req.param(k);
            if (sent != null && sent.trim().startsWith("[")) {
                for (JsonElement f : JsonParser.parseString(sent).getAsJsonArray()) {
                    JsonObject up = f.getAsJsonObject();
                    JsonObject file = new JsonObject();
                    file.add("fileName", up.has("filename") ? up.get("filename") : up.get("name"));
                    file.add("filePath", up.has("filepath") ? up.get("filepath") : up.get("contentSourcePath"));
                    file.addProperty("fileId", store.newId());
                    out.add(file);
                }
            }
        }
        return out;
    }

    /** The ids in a list sent as text ("[1,2]", "1,2", "[\"1\"]"). */
    private static List<String> ids(String text) {
        return text == null ? new ArrayList<>() : java.util.Arrays.asList(text.split("\\D+"));
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String id) {
        for (Map<String, Object> reply : all) {
            if (String.valueOf(reply.get("id")).equals(id)) {
                return reply;
            }
        }
        return null;
    }
}
