/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the scoring in a cadre
 * assessment's comprehensive appraisal (综合考评, type 2). Each person assessed (examineeUsers) gets a paper of each
 * appraisal table the assessment picked (a library table, kept as a questionnaire with its categories: json, typename,
 * questions with a title and a passing score); each voter (voteUsers) scores every question of a paper
 * (CafeQuestionnaireResult/addCafeQuestionnaireResult, the paper as questionnaireId). The tracking and the result count,
 * per paper, the voters who scored it and, per question, the sum of the scores given; the outcome that rectification
 * picks from is each person with a paper scored, 及格 where each question's mean score reaches its passing score, else
 * 不及格.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ComprehensiveAppraisals {

    private ComprehensiveAppraisals() {
    }

    /** The answer of a scoring call, or null where the call is not about a comprehensive appraisal's papers. */
    static Object answer(Store store, StubServer.Request req, String method, JsonObject session) {
        String me = session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString();
        switch (method) {
            case "getCadreAssessmentInfo": {
                // the assessment, with the papers of each person assessed, each marked scored (1) by me or not (0)
                Map<String, Object> assessment = assessment(store, req.param("assessmentId"));
                if (assessment == null || !"2".equals(text(assessment.get("type")))) {
                    return null;
                }
                Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
                for (Map<String, Object> paper : papers(store, assessment)) {
                    Map<String, Object> group = groups.computeIfAbsent(text(paper.get("eid")), eid -> new LinkedHashMap<>());
                    group.put("eid", paper.get("eid"));
                    group.put("ename", paper.get("ename"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("examination_id", paper.get("id"));
                    row.put("examination_title", paper.get("title"));
                    row.put("creat_time", paper.get("creat_time"));
                    row.put("status", scores(paper).has(me) ? "1" : "0");
                    @SuppressWarnings("unchecked")
                    List<Object> rows = (List<Object>) group.computeIfAbsent("questionnaireList", k -> new ArrayList<>());
                    rows.add(row);
                }
                Map<String, Object> detail = new LinkedHashMap<>(assessment);
                detail.put("questionListGroupList", new ArrayList<>(groups.values()));
                return detail;
            }
            case "getComprehensiveExamDetail": {
                Map<String, Object> paper = paper(store, req.param("assessmentId"));
                if (paper == null) {
                    throw new Store.Refusal(1, "考评不存在");
                }
                Map<String, Object> detail = new LinkedHashMap<>();
                for (String k : new String[]{"id", "title", "eid", "ename", "sonlist"}) {
                    detail.put(k, paper.get(k));
                }
                return detail;
            }
            case "addCafeQuestionnaireResult": {
                // my scores on a paper take the place of any I gave before
                Map<String, Object> paper = paper(store, req.param("questionnaireId"));
                if (paper == null) {
                    return null;
                }
                scores(paper).add(me, JsonParser.parseString(req.param("json")));
                return Store.NOTHING;
            }
            default:
                return null;
        }
    }

    /**
     * getAssessmentVoteList, getVoteRealtimeStatistics of a comprehensive appraisal: a row a paper (model: the table and
     * the person, its voters who scored it and those who have not), with its categories, each question with the sum of
     * the scores given (question_sum) and its passing score (jige_score). Null for another kind of assessment.
     */
    static List<Map<String, Object>> tracking(Store store, String assessmentId) {
        Map<String, Object> assessment = assessment(store, assessmentId);
        if (assessment == null || !"2".equals(text(assessment.get("type")))) {
            return null;
        }
        int voters = text(assessment.get("voteUsers")).split("\"(?i:eid)\"").length - 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> paper : papers(store, assessment)) {
            int scored = scores(paper).size();
            Map<String, Object> model = counts(text(paper.get("id")), paper.get("title") + "（" + paper.get("ename") + "）", scored, voters);
            model.put("assessor_eid", paper.get("eid"));
            List<Map<String, Object>> categories = new ArrayList<>();
            for (JsonElement c : (JsonArray) paper.get("sonlist")) {
                Map<String, Object> category = counts(text(paper.get("id")), text(c.getAsJsonObject().get("title")), scored, voters);
                category.put("questionnaire_questions", questions(paper, c.getAsJsonObject()));
                categories.add(category);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("model", model);
            row.put("list", categories);
            rows.add(row);
        }
        return rows;
    }

    /** getQuestionnaireSummaryList of a comprehensive appraisal: a row a person's paper scored, at 及格 or 不及格. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> summary(Store store, String assessmentId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> papers = tracking(store, assessmentId);
        for (Map<String, Object> paper : papers == null ? new ArrayList<Map<String, Object>>() : papers) {
            Map<String, Object> model = (Map<String, Object>) paper.get("model");
            int scored = Integer.parseInt(text(model.get("questionnaire_sum")));
            if (scored == 0) {
                continue;
            }
            boolean passed = true;
            for (Map<String, Object> category : (List<Map<String, Object>>) paper.get("list")) {
                for (Map<String, Object> question : (List<Map<String, Object>>) category.get("questionnaire_questions")) {
                    passed &= Integer.parseInt(text(question.get("question_sum"))) >= scored * Integer.parseInt(text(question.get("jige_score")));
                }
            }
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("number", String.valueOf(rows.size() + 1));
            person.put("assessorEid", model.get("assessor_eid"));
            person.put("questionnaireId", model.get("questionnaire_id"));
            Map<String, Object> kept = paper(store, text(model.get("questionnaire_id")));
            person.put("questionnaireTitle", kept.get("title"));
            person.put("rectificationName", kept.get("ename"));
            person.put("level", passed ? "1" : "2");
            person.put("levelName", passed ? "及格" : "不及格");
            person.put("list", paper.get("list"));
            rows.add(person);
        }
        return rows;
    }

    private static Map<String, Object> counts(String id, String title, int scored, int voters) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("questionnaire_id", id);
        row.put("questionnaire_title", title);
        row.put("questionnaire_sum", String.valueOf(scored));
        row.put("questionnaire_not_sum", String.valueOf(Math.max(0, voters - scored)));
        return row;
    }

    /** A category's questions, each with the sum of the scores its voters gave and its passing score. */
    private static List<Map<String, Object>> questions(Map<String, Object> paper, JsonObject category) {
        List<Map<String, Object>> questions = new ArrayList<>();
        for (JsonElement p : category.getAsJsonArray("problem")) {
            String id = text(p.getAsJsonObject().get("question_id"));
            int sum = 0;
            for (Map.Entry<String, JsonElement> given : scores(paper).entrySet()) {
                for (JsonElement answer : given.getValue().getAsJsonArray()) {
                    if (id.equals(text(answer.getAsJsonObject().get("question_id")))) {
                        sum += Integer.parseInt(text(answer.getAsJsonObject().get("short_answer")));
                    }
                }
            }
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("question_id", id);
            question.put("question_title", text(p.getAsJsonObject().get("title")));
            question.put("question_sum", String.valueOf(sum));
            question.put("jige_score", text(p.getAsJsonObject().get("score")));
            questions.add(question);
        }
        return questions;
    }

    /**
     * The papers of the assessment: one a person assessed and a table picked that the library keeps with its categories,
     * made the first time they are asked for, each question given its own id.
     */
    private static List<Map<String, Object>> papers(Store store, Map<String, Object> assessment) {
        List<Map<String, Object>> papers = new ArrayList<>();
        JsonElement tables = CadreAssessmentVotes.json(assessment.get("questionnaireList"));
        JsonElement examinees = CadreAssessmentVotes.json(assessment.get("examineeUsers"));
        if (tables == null || !tables.isJsonArray() || examinees == null || !examinees.isJsonArray()) {
            return papers;
        }
        for (JsonElement t : tables.getAsJsonArray()) {
            Map<String, Object> table = null;
            for (Map<String, Object> q : store.list("Questionnaire")) {
                JsonElement categories = CadreAssessmentVotes.json(q.get("json"));
                if (text(q.get("id")).equals(text(t.getAsJsonObject().get("examination_id"))) && categories != null && categories.isJsonArray()) {
                    table = q;
                }
            }
            for (JsonElement dept : table == null ? new JsonArray() : examinees.getAsJsonArray()) {
                JsonArray people = dept.getAsJsonObject().getAsJsonArray("options");
                for (JsonElement person : people == null ? new JsonArray() : people) {
                    papers.add(paper(store, assessment, table, person.getAsJsonObject()));
                }
            }
        }
        return papers;
    }

    private static Map<String, Object> paper(Store store, Map<String, Object> assessment, Map<String, Object> table, JsonObject person) {
        String eid = text(person.get("eid"));
        for (Map<String, Object> paper : store.list("ComprehensiveExam")) {
            if (paper.get("assessmentId").equals(text(assessment.get("assessmentId"))) && paper.get("examinationId").equals(text(table.get("id")))
                    && paper.get("eid").equals(eid)) {
                return paper;
            }
        }
        JsonArray sonlist = new JsonArray();
        for (JsonElement c : CadreAssessmentVotes.json(table.get("json")).getAsJsonArray()) {
            JsonObject category = new JsonObject();
            category.add("title", c.getAsJsonObject().get("typename"));
            JsonArray problems = new JsonArray();
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject problem = q.getAsJsonObject().deepCopy();
                problem.addProperty("question_id", store.newId());
                problems.add(problem);
            }
            category.add("problem", problems);
            sonlist.add(category);
        }
        Map<String, Object> paper = new LinkedHashMap<>();
        paper.put("id", store.newId());
        paper.put("assessmentId", text(assessment.get("assessmentId")));
        paper.put("examinationId", text(table.get("id")));
        paper.put("eid", eid);
        paper.put("ename", text(person.get("ename")));
        paper.put("title", text(table.get("title")));
        paper.put("creat_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        paper.put("sonlist", sonlist);
        paper.put("scores", new JsonObject());
        store.list("ComprehensiveExam").add(paper);
        return paper;
    }

    /** Each voter's scores on the paper, by voter. */
    private static JsonObject scores(Map<String, Object> paper) {
        return (JsonObject) paper.get("scores");
    }

    private static Map<String, Object> paper(Store store, String id) {
        for (Map<String, Object> paper : store.list("ComprehensiveExam")) {
            if (paper.get("id").equals(id)) {
                return paper;
            }
        }
        return null;
    }

    private static Map<String, Object> assessment(Store store, String id) {
        for (Map<String, Object> a : store.list("CadreAssessment")) {
            if (text(a.get("assessmentId")).equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** A value as Store.text reads it, none as "". */
    private static String text(Object v) {
        String text = Store.text(v);
        return text == null ? "" : text;
    }
}
