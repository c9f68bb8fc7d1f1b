/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the rectification (整改) of a
 * cadre assessment, once its task goes on (整改进行, 10). The task (CorrectTask, set by addCorrectTask on the assessment
 * as taskId) names its clauses (clausesJson), each with the member responsible for it. Each responsible member enters a
 * measure and its deadline per clause (CorrectMeasures: status 0 submitted, 1 passed, 2 rejected), which the creator
 * passes or rejects; on a passed measure the member reports its completion (CorrectComplete: status 2 to audit, 3
 * rejected, 4 done), which the creator replies on (relayAuditByComplete). In 我的整改 the member sees the assessment in his own state: measures to enter (12), to audit
 * (13), rejected (14), completion going on (15), until the creator ends the rectification (11).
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

final class CadreRectifications {

    private CadreRectifications() {
    }

    /** The answer of a rectification call, or null when another handles it. */
    static Object answer(Store store, StubServer.Request req, String method, JsonObject session) {
        String me = session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString();
        switch (method) {
            case "getPersonalCorrectTaskDetail": {
                Map<String, Object> task = task(store, req.param("taskId"));
                Map<String, Object> detail = new LinkedHashMap<>();
                if (task != null) {
                    detail.put("taskId", str(task.get("id")));
                    detail.put("itemId", req.param("taskId"));
                    detail.put("title", str(task.get("title")));
                    detail.put("content", str(task.get("content")));
                    detail.put("submitDeadline", millis(str(task.get("deadline"))));
                    detail.put("itemList", clauses(task, req.param("userId")));
                }
                return detail;
            }
            case "commitCorrectMeasures": {
                List<Map<String, Object>> measures = store.list("CorrectMeasures");
                for (JsonElement e : JsonParser.parseString(req.param("itemList")).getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    measures.removeIf(m -> me.equals(m.get("userId")) && item.get("itemId").getAsString().equals(m.get("itemId")));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("measuresId", store.newId());
                    m.put("itemId", item.get("itemId").getAsString());
                    m.put("correctTaskId", req.param("taskId"));
                    m.put("userId", me);
                    m.put("content", item.get("content").getAsString());
                    m.put("completeDeadline", millis(item.get("completeDeadline").getAsString()));
                    m.put("submitTime", System.currentTimeMillis());
                    m.put("status", "0");
                    measures.add(m);
                }
                return true;
            }
            case "commitCorrectMeasuresAudit": {
                JsonObject audit = JsonParser.parseString(req.param("commitBeanJson")).getAsJsonObject();
                for (JsonElement e : audit.getAsJsonArray("measuresList")) {
                    Map<String, Object> m = find(store.list("CorrectMeasures"), "measuresId", e.getAsJsonObject().get("measuresId").getAsString());
                    m.put("status", e.getAsJsonObject().get("status").getAsString());
                    m.put("auditContent", audit.get("auditContent").getAsString());
                    if ("2".equals(m.get("status"))) {
                        m.put("rejectedTime", System.currentTimeMillis());
                    }
                }
                return "1";
            }
            case "getCorrectMeasuresDetail": {
                Map<String, Object> detail = new LinkedHashMap<>();
                List<Map<String, Object>> rows = rows(store, req.param("recordId"), req.param("userId"), false);
                detail.put("measuresDto", rows);
                for (Map<String, Object> row : rows) {
                    Object measures = row.get("measures");
                    detail.put("auditContent", measures == null ? null : ((Map<?, ?>) measures).get("auditContent"));
                }
                return detail;
            }
            case "queryCompleteCorrectTasks":
            case "getCorrectTaskCompleteList":
                return rows(store, req.param("taskId"), req.param("userId"), true);
            case "insertRectificationComplete": {
                List<Map<String, Object>> completes = store.list("CorrectComplete");
                completes.removeIf(c -> req.param("measuresId").equals(c.get("measuresId")));
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("completeId", store.newId());
                c.put("measuresId", req.param("measuresId"));
                c.put("content", req.param("contentText"));
                c.put("files", req.param("str"));
                c.put("submitTime", System.currentTimeMillis());
                c.put("status", "2");
                completes.add(c);
                return Integer.parseInt(str(c.get("completeId")));
            }
            case "getCorrectMeasuresCompleteDetail":
            case "getRectificationCompleteInfo": {
                // a completion reported, with the measure and the clause it carries out (its audit names it correctTaskId,
                // 落实详情 id)
                Map<String, Object> c = find(store.list("CorrectComplete"), "completeId", req.param(method.startsWith("getCorrect") ? "id" : "correctTaskId"));
                Map<String, Object> m = find(store.list("CorrectMeasures"), "measuresId", str(c.get("measuresId")));
                Map<String, Object> info = new LinkedHashMap<>(c);
                info.put("completeDeadline", m.get("completeDeadline"));
                info.put("rectificationMeasures", m.get("content"));
                info.put("rectificationContent", c.get("content"));
                String files = str(c.get("files"));
                info.put("returnFiles", files.isEmpty() ? new JsonArray() : JsonParser.parseString(files));
                return info;
            }
            case "relayAuditByComplete": {
                // the creator's reply on a completion: done (4) or rejected (3)
                Map<String, Object> c = find(store.list("CorrectComplete"), "completeId", req.param("completeId"));
                c.put("status", req.param("status"));
                c.put("relayTime", System.currentTimeMillis());
                c.put("4".equals(req.param("status")) ? "throughTime" : "rejectedTime", System.currentTimeMillis());
                c.put("rejectContent", req.param("content"));
                return 1;
            }
            case "addDelayRecord": {
                // a member's rectification put off (延期): kept as sent, with the names its delay records show
                JsonObject sent = JsonParser.parseString(req.param("responseJson")).getAsJsonObject();
                Map<String, Object> delay = new LinkedHashMap<>();
                sent.entrySet().forEach(e -> delay.put(e.getKey(), str(e.getValue())));
                delay.put("id", store.newId());
                delay.put("targetDelayTime", millis(str(sent.get("targetDelayTime"))));
                delay.put("operationUserName", store.userName(str(sent.get("operationUserId"))));
                delay.put("responsibleUserName", store.userName(str(sent.get("responsibleUserId"))));
                store.list("DelayRecord").add(0, delay);
                return Integer.parseInt(str(delay.get("id")));
            }
            case "getCorrectTaskDelayRecords": {
                // the delays of the task (its businessId) given to the member
                List<Map<String, Object>> delays = new ArrayList<>();
                for (Map<String, Object> delay : store.list("DelayRecord")) {
                    if (str(delay.get("businessId")).equals(req.param("taskId")) && str(delay.get("responsibleUserId")).equals(req.param("userId"))) {
                        delays.add(delay);
                    }
                }
                return delays;
            }
            default:
                return null;
        }
    }

    /** The rectification task set on the assessment, or null. */
    static Map<String, Object> task(Store store, String assessmentId) {
        for (Map<String, Object> task : store.list("CorrectTask")) {
            if (str(task.get("taskId")).equals(assessmentId)) {
                return task;
            }
        }
        return null;
    }

    /** The member a questionnaire assesses (the userId of its commitBeanJson, as the item form keeps it), or null. */
    static String examinee(Store store, Object questionnaireId) {
        for (Map<String, Object> q : store.list("Questionnaire")) {
            if (str(q.get("id")).equals(str(questionnaireId)) && q.get("commitBeanJson") != null) {
                JsonElement bean = JsonParser.parseString(str(q.get("commitBeanJson")));
                return bean.isJsonObject() && bean.getAsJsonObject().has("userId") ? bean.getAsJsonObject().get("userId").getAsString() : null;
            }
        }
        return null;
    }

    /** The task's clauses (of one responsible member, or all when userId is null), as the beans read them. */
    static List<Map<String, Object>> clauses(Map<String, Object> task, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonArray given = task.get("clausesJson") == null ? new JsonArray() : JsonParser.parseString(str(task.get("clausesJson"))).getAsJsonArray();
        for (int i = 0; i < given.size(); i++) {
            JsonObject c = given.get(i).getAsJsonObject();
            if (c.has("responsibleUserId") && (userId == null || userId.equals(c.get("responsibleUserId").getAsString()))) {
                Map<String, Object> clause = new LinkedHashMap<>();
                clause.put("clauseId", str(task.get("id")) + "-" + i);
                clause.put("categoryName", c.get("categoryName").getAsString());
                clause.put("clauseContent", c.get("assessmentContent").getAsString());
                clause.put("responsibleUserId", c.get("responsibleUserId").getAsString());
                clause.put("contentNumber", c.has("contentNumber") ? c.get("contentNumber").getAsString() : null);
                clause.put("taskId", str(task.get("id")));
                out.add(clause);
            }
        }
        return out;
    }

    /** Each clause of the member with its measure and completion; with passedOnly, the clauses whose measure passed. */
    private static List<Map<String, Object>> rows(Store store, String assessmentId, String userId, boolean passedOnly) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> task = task(store, assessmentId);
        for (Map<String, Object> clause : task == null ? new ArrayList<Map<String, Object>>() : clauses(task, userId)) {
            Map<String, Object> measures = measure(store, clause);
            if (passedOnly && (measures == null || !"1".equals(measures.get("status")))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("clause", clause);
            row.put("measures", measures);
            for (Map<String, Object> c : store.list("CorrectComplete")) {
                if (measures != null && measures.get("measuresId").equals(c.get("measuresId"))) {
                    row.put("complete", c);
                }
            }
            rows.add(row);
        }
        return rows;
    }

    private static Map<String, Object> measure(Store store, Map<String, Object> clause) {
        for (Map<String, Object> m : store.list("CorrectMeasures")) {
            if (clause.get("clauseId").equals(m.get("itemId")) && clause.get("responsibleUserId").equals(m.get("userId"))) {
                return m;
            }
        }
        return null;
    }

    /** A member's measures as a whole: -1 none entered, 0 to audit, 2 some rejected, 3 all passed. */
    static int measuresState(Store store, Map<String, Object> task, String userId) {
        int state = 3;
        for (Map<String, Object> clause : clauses(task, userId)) {
            Map<String, Object> m = measure(store, clause);
            String status = m == null ? null : str(m.get("status"));
            if (status == null) {
                return -1;
            } else if ("2".equals(status)) {
                state = 2;
            } else if ("0".equals(status) && state == 3) {
                state = 0;
            }
        }
        return state;
    }

    /** The people responsible for the task's clauses, each with what they entered and completed (userTableList, progressOf). */
    static void people(Store store, Map<String, Object> task, JsonArray users, Map<String, Object> detail) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> clause : clauses(task, null)) {
            if (!ids.contains(clause.get("responsibleUserId"))) {
                ids.add(str(clause.get("responsibleUserId")));
            }
        }
        List<Map<String, Object>> table = new ArrayList<>();
        int[] counts = new int[5];
        for (String id : ids) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("responsibleUserId", id);
            for (JsonElement u : users) {
                JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                if (login.get("user_id").getAsString().equals(id)) {
                    row.put("responsibleUserName", login.get("name").getAsString());
                }
            }
            int state = measuresState(store, task, id);
            row.put("measuresState", state);
            int done = 0;
            for (Map<String, Object> r : rows(store, str(task.get("taskId")), id, true)) {
                done += r.get("complete") != null && "4".equals(((Map<?, ?>) r.get("complete")).get("status")) ? 1 : 0;
            }
            row.put("clauseCountNumber", String.valueOf(clauses(task, id).size()));
            row.put("completeCountNumber", String.valueOf(done));
            table.add(row);
            counts[state + 1]++;
        }
        Map<String, Object> progress = new LinkedHashMap<>();
        progress.put("totalNumber", ids.size());
        progress.put("uncommittedNumber", counts[0]);
        progress.put("submitNumber", counts[1]);
        progress.put("rejectedNumber", counts[3]);
        progress.put("throughNumber", counts[4]);
        detail.put("userTableList", table);
        detail.put("progressOf", progress);
    }

    /**
     * The assessments under rectification that I'm responsible in, in my own state, for 我的整改 (the list also
     * holds those I'm assessed in).
     */
    static List<Map<String, Object>> mine(Store store, List<Map<String, Object>> all, String me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : all) {
            Map<String, Object> task = task(store, str(a.get("assessmentId")));
            if (task != null && Integer.parseInt(str(a.get("status"))) >= 10 && !clauses(task, me).isEmpty()) {
                Map<String, Object> row = new LinkedHashMap<>(a);
                if ("10".equals(str(a.get("status")))) { // once ended (11), it reads as ended
                    row.put("status", String.valueOf(new int[]{12, 13, 0, 14, 15}[measuresState(store, task, me) + 1]));
                }
                out.add(row);
            }
        }
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String key, String id) {
        for (Map<String, Object> m : all) {
            if (id.equals(str(m.get(key)))) {
                return m;
            }
        }
        throw new Store.Refusal(1, "整改措施不存在");
    }

    private static Long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** A value as Store.text reads it, none as "". */
    private static String str(Object v) {
        String text = Store.text(v);
        return text == null ? "" : text;
    }
}
