/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the cadre assessments
 * (干部考核). A democratic appraisal (type 1) or a comprehensive one (type 2) is saved by its creator in edit (0); sent to
 * an auditor it waits (1), is seen (2) and rejected (3) or published (4; once seen, by its creator too); a
 * rectification reported waits (7), is seen (8) and rejected (9) or goes on (10; once seen, by its creator too) until it
 * is ended (11). The five lists of the module are the assessments I created, help with (collaborationUsers), vote in
 * (voteUsers), am assessed in (examineeUsers) or rectify in (CadreRectifications) or audit. People are kept as the
 * JSON text the forms send, which the beans read as text.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CadreAssessments {

    private CadreAssessments() {
    }

    /** The answer of an assessment call, or null when the generic records answer it. */
    static Object answer(Store store, StubServer.Request req, String method, JsonObject session) {
        List<Map<String, Object>> all = store.list("CadreAssessment");
        String me = session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString();
        switch (method) {
            case "addDemocraticAppraisal":
            case "insertOrUpdateCadreAssessment":
                return save(store, all, req, session);
            case "getCadreAssessmentByCreator":
            case "getCadreAssessmentByCollaborator":
            case "getCadreAssessmentByVoter":
            case "getCadreAssessmentByExaminee":
            case "getCadreAssessmentByAuditor": {
                List<Map<String, Object>> rows = new ArrayList<>();
                List<Map<String, Object>> rectified = method.endsWith("Examinee") ? CadreRectifications.mine(store, all, me) : new ArrayList<>();
                for (Map<String, Object> a : all) {
                    if (mine(a, method.substring("getCadreAssessmentBy".length()), me) && (req.param("searchTitle") == null
                            || text(a.get("title")).contains(req.param("searchTitle")))) {
                        rows.add(a);
                    }
                }
                // in 我的整改 an assessment I rectify in shows in my own state
                for (Map<String, Object> r : rectified) {
                    rows.removeIf(a -> a.get("assessmentId").equals(r.get("assessmentId")));
                    if (req.param("searchTitle") == null || text(r.get("title")).contains(req.param("searchTitle"))) {
                        rows.add(r);
                    }
                }
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("pageData", Store.page(rows, req));
                return page;
            }
            case "updateAuditorId":
                find(all, req.param("recordId")).put("auditorId", req.param("userId"));
                return step(all, req.param("recordId"), "1");
            case "checkAssessmentIntoAudit":
                return step(all, req.param("assessmentId"), "2");
            case "forceEndVotes":
                // its voting ended in its tracking (结束): the assessment ends (考核结束)
                return step(all, req.param("assessmentId"), "5");
            case "updateAssessmentAudit": {
                // the auditor's reply is kept with who gave it and when, as the 领导批复 tab shows it
                Map<String, Object> a = find(all, req.param("assessmentId"));
                a.put("replyComment", req.param("comment"));
                a.put("replyTime", System.currentTimeMillis());
                a.put("replyUserName", store.userName(me));
                return step(all, req.param("assessmentId"), "4".equals(req.param("replyResult")) ? "4" : "3");
            }
            case "getLeaderReplyDetail": {
                Map<String, Object> a = find(all, req.param("replyId"));
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("auditContent", a.get("replyComment"));
                reply.put("auditTime", a.get("replyTime"));
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("realName", a.get("replyUserName"));
                reply.put("auditUser", user);
                reply.put("status", a.get("status"));
                return reply;
            }
            case "reportReleasedTask":
                find(all, req.param("assessmentId")).put("auditorId", req.param("auditorId"));
                return String.valueOf(step(all, req.param("assessmentId"), "7"));
            case "openTaskAudit":
                return step(all, req.param("assessmentId"), "8");
            case "completeTaskReply":
                find(all, req.param("assessmentId")).put("replyComment", req.param("comment"));
                step(all, req.param("assessmentId"), "2".equals(req.param("replyResult")) ? "10" : "9");
                return Store.NOTHING;
            case "getTaskReplyContent":
                // the reason its rectification was rejected for, as its creator's 领导批复 shows it
                return find(all, req.param("replyId")).get("replyComment");
            case "releaseAssessment":
                // seen by its auditor, who has not replied, it is published by its creator (手动发布)
                return step(all, req.param("replyId"), "4");
            case "releaseSelfHelpTask":
                // a rectification seen by its auditor, who has not replied, goes on as its creator publishes it (手动发布)
                step(all, req.param("replyId"), "10");
                return Store.NOTHING;
            case "mandatoryEndTask":
                return step(all, req.param("assessmentId"), "11");
            case "updateCollaborationUsers":
                find(all, req.param("appraisalId")).put("collaborationUsers", req.param("collaborationListJson"));
                return 1;
            case "commitQuestionnaireAnswers":
                return vote(store, req, me);
            case "getRectificationTaskDetail":
            case "getCorrectTaskDetail":
            case "getCorrectCondition":
            case "getRectificationMeasuresDetail":
                return correctTask(store, req.param("taskId"));
            default:
                return null;
        }
    }

    private static Object save(Store store, List<Map<String, Object>> all, StubServer.Request req, JsonObject session) {
        Map<String, Object> a = req.param("assessmentId") == null ? null : find(all, req.param("assessmentId"));
        if (a == null) {
            a = new LinkedHashMap<>();
            String id = store.newId();
            a.put("id", id);
            a.put("assessmentId", id);
            a.put("status", "0");
            a.put("creatorId", session.getAsJsonObject("login").get("user_id").getAsString());
            JsonObject creator = new JsonObject();
            creator.add("EId", session.getAsJsonObject("login").get("user_id"));
            creator.add("Name", session.getAsJsonObject("login").get("name"));
            a.put("creatorUser", creator);
            a.put("creatTime", System.currentTimeMillis());
            all.add(0, a);
        }
        for (String k : new String[]{"title", "content", "type", "voteUsers", "examineeUsers"}) {
            if (req.param(k) != null) {
                a.put(k, req.param(k));
            }
        }
        try {
            a.put("effectiveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(req.param("effectiveTime")).getTime());
        } catch (ParseException | NullPointerException e) {
            // no deadline given: none kept
        }
        // the appraisal items picked (questionnaires saved from the item forms), by id
        String ids = req.param("commitId") != null ? req.param("commitId") : req.param("needenceBuilder");
        JsonArray items = new JsonArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            for (Map<String, Object> q : store.list("Questionnaire")) {
                if (!id.trim().isEmpty() && id.trim().equals(text(q.get("id")))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("examination_id", id.trim());
                    Object title = q.get("commitBeanJson") != null ? q.get("commitBeanJson") : q.get("title");
                    item.addProperty("examination_title", title instanceof JsonElement && !((JsonElement) title).isJsonPrimitive()
                            ? title.toString() : text(title));
                    items.add(item);
                }
            }
        }
        if (ids != null) {
            a.put("questionnaireList", items);
        }
        return Integer.parseInt(text(a.get("assessmentId")));
    }

    /** Whether the assessment is in my list of that kind (unpublished ones reach their creator and auditor only). */
    private static boolean mine(Map<String, Object> a, String kind, String me) {
        int status = Integer.parseInt(text(a.get("status")));
        switch (kind) {
            case "Creator":
                return me.equals(text(a.get("creatorId")));
            case "Collaborator":
                return names(a.get("collaborationUsers"), me);
            case "Voter":
                return status >= 4 && names(a.get("voteUsers"), me);
            case "Examinee":
                return status >= 4 && names(a.get("examineeUsers"), me);
            default:
                return me.equals(text(a.get("auditorId")));
        }
    }

    /** Whether a people list (JSON text: EId, or eid under a department's options) names the user. */
    private static boolean names(Object people, String me) {
        return people != null && text(people).matches("(?s).*\"(?i:eid)\"\\s*:\\s*\"" + me + "\".*");
    }

    private static int step(List<Map<String, Object>> all, String id, String status) {
        find(all, id).put("status", status);
        return 1;
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String id) {
        for (Map<String, Object> a : all) {
            if (text(a.get("assessmentId")).equals(id)) {
                return a;
            }
        }
        throw new Store.Refusal(1, "考核不存在");
    }

    /**
     * A voter's answers: the questionnaires answered with nothing chosen are not counted, and a voter's new answer to a
     * questionnaire takes the place of the earlier one.
     */
    private static Object vote(Store store, StubServer.Request req, String me) {
        JsonArray given = JsonParser.parseString(req.param("json")).getAsJsonArray();
        JsonArray answered = new JsonArray();
        List<String> ids = new ArrayList<>();
        for (JsonElement e : given) {
            JsonElement answers = e.getAsJsonObject().get("answers");
            if (answers != null && answers.isJsonArray() && answers.getAsJsonArray().size() > 0) {
                answered.add(e);
                ids.add(text(e.getAsJsonObject().get("id")));
            }
        }
        for (Map<String, Object> earlier : store.list("QuestionnaireAnswers")) {
            if (me.equals(earlier.get("voterId"))) {
                JsonArray kept = new JsonArray();
                for (JsonElement e : JsonParser.parseString(text(earlier.get("json"))).getAsJsonArray()) {
                    if (!ids.contains(text(e.getAsJsonObject().get("id")))) {
                        kept.add(e);
                    }
                }
                earlier.put("json", kept.toString());
            }
        }
        Map<String, Object> vote = new LinkedHashMap<>();
        vote.put("id", store.newId());
        vote.put("voterId", me);
        vote.put("json", answered.toString());
        store.list("QuestionnaireAnswers").add(vote);
        return new ArrayList<>();
    }

    /** The rectification task set on an assessment (addCorrectTask: the assessment as taskId), as its tabs read it. */
    private static Map<String, Object> correctTask(Store store, String assessmentId) {
        Map<String, Object> detail = new LinkedHashMap<>();
        for (Map<String, Object> task : store.list("CorrectTask")) {
            if (text(task.get("taskId")).equals(assessmentId)) {
                Map<String, Object> details = new LinkedHashMap<>();
                details.put("taskId", text(task.get("id")));
                details.put("itemId", assessmentId);
                details.put("title", text(task.get("title")));
                details.put("content", text(task.get("content")));
                details.put("remindTime", text(task.get("remindTimeValue")));
                details.put("remindCycle", text(task.get("remindCycleValue")));
                details.put("files", task.get("attachment") == null ? null : text(task.get("attachment")));
                try {
                    details.put("submitDeadline", new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text(task.get("deadline"))).getTime());
                } catch (ParseException e) {
                    // no deadline kept
                }
                detail.put("taskDetails", details);
                CadreRectifications.people(store, task, store.users(), detail);
            }
        }
        return detail;
    }

    /** A value as Store.text reads it, none as "". */
    private static String text(Object v) {
        String text = Store.text(v);
        return text == null ? "" : text;
    }
}
