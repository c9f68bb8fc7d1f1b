/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the voting in a cadre
 * assessment. A voter hands in the assessment's questionnaires (QuestionnaireAnswers/commitQuestionnaireAnswers, one
 * record a vote, its json naming each questionnaire by id); the assessment's tracking asks how many of its voters
 * (voteUsers, a JSON list) have voted on each of its questionnaires and how many have not, and how many picked each
 * option of each question. The assessment's outcome (getQuestionnaireSummaryList, what its rectification picks from) is
 * each person assessed (a questionnaire's question) at the level (优秀, 称职 ...: the question's options, in order) that
 * most of their votes picked.
 */
package stubs.server;

import static stubs.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CadreAssessmentVotes {

    private CadreAssessmentVotes() {
    }

    /**
     * getAssessmentVoteList: [{list: [one row a questionnaire: questionnaire_id, _title, _sum, _not_sum,
     * questionnaire_questions: [question_id, question_title, question_options: [option_title, option_selection_sum]]]}].
     */
    static List<Map<String, Object>> tracking(Store store, String assessmentId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> assessment : store.list("CadreAssessment")) {
            if (assessmentId == null || !assessmentId.equals(text(assessment.get("assessmentId")))) {
                continue;
            }
            // the voters: each person the list names (by EId, or eid under a department's options)
            String voters = text(assessment.get("voteUsers"));
            int total = voters == null ? 0 : voters.split("\"(?i:eid)\"").length - 1;
            JsonElement questionnaires = json(assessment.get("questionnaireList"));
            for (JsonElement q : questionnaires != null && questionnaires.isJsonArray() ? questionnaires.getAsJsonArray() : new JsonArray()) {
                String id = text(q.getAsJsonObject().get("examination_id"));
                int voted = 0;
                for (Map<String, Object> vote : store.list("QuestionnaireAnswers")) {
                    JsonElement answers = json(vote.get("json"));
                    for (JsonElement a : answers != null && answers.isJsonArray() ? answers.getAsJsonArray() : new JsonArray()) {
                        if (id != null && id.equals(text(a.getAsJsonObject().get("id")))) {
                            voted++;
                        }
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("questionnaire_id", id);
                row.put("questionnaire_title", title(store, id));
                row.put("questionnaire_sum", String.valueOf(voted));
                row.put("questionnaire_not_sum", String.valueOf(Math.max(0, total - voted)));
                row.put("questionnaire_questions", questions(store, id));
                rows.add(row);
            }
        }
        Map<String, Object> tracking = new LinkedHashMap<>();
        tracking.put("list", rows);
        return Collections.singletonList(tracking);
    }

    /** getQuestionnaireSummaryList: a row a person voted on in the assessment's questionnaires, at the level most picked. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> summary(Store store, String assessmentId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : (List<Map<String, Object>>) tracking(store, assessmentId).get(0).get("list")) {
            for (Map<String, Object> question : (List<Map<String, Object>>) row.get("questionnaire_questions")) {
                List<Map<String, Object>> options = (List<Map<String, Object>>) question.get("question_options");
                int level = 0;
                int votes = 0;
                for (int i = 0; i < options.size(); i++) {
                    votes += (int) options.get(i).get("option_selection_sum");
                    if ((int) options.get(i).get("option_selection_sum") > (int) options.get(level).get("option_selection_sum")) {
                        level = i;
                    }
                }
                if (votes == 0) {
                    continue;
                }
                Map<String, Object> asked = new LinkedHashMap<>();
                asked.put("question_id", question.get("question_id"));
                asked.put("question_title", question.get("question_title"));
                asked.put("question_sum", String.valueOf(votes));
                Map<String, Object> questionnaire = new LinkedHashMap<>();
                questionnaire.put("questionnaire_id", row.get("questionnaire_id"));
                questionnaire.put("questionnaire_title", row.get("questionnaire_title"));
                questionnaire.put("questionnaire_questions", Collections.singletonList(asked));
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("number", String.valueOf(rows.size() + 1));
                person.put("questionnaireId", row.get("questionnaire_id"));
                person.put("questionnaireTitle", row.get("questionnaire_title"));
                person.put("rectificationName", question.get("question_title"));
                person.put("assessorEid", CadreRectifications.examinee(store, row.get("questionnaire_id")));
                person.put("level", String.valueOf(level + 1));
                person.put("levelName", options.get(level).get("option_title"));
                person.put("list", Collections.singletonList(questionnaire));
                rows.add(person);
            }
        }
        return rows;
    }

    /** The questionnaire's questions, each option with the number of votes that picked it. */
    private static List<Map<String, Object>> questions(Store store, String questionnaireId) {
        List<String> picked = new ArrayList<>();
        for (Map<String, Object> vote : store.list("QuestionnaireAnswers")) {
            JsonElement answers = json(vote.get("json"));
            for (JsonElement a : answers != null && answers.isJsonArray() ? answers.getAsJsonArray() : new JsonArray()) {
                JsonElement given = a.getAsJsonObject().get("answers");
                if (questionnaireId != null && questionnaireId.equals(text(a.getAsJsonObject().get("id"))) && given != null && given.isJsonArray()) {
                    for (JsonElement answer : given.getAsJsonArray()) {
                        picked.add(text(answer.getAsJsonObject().get("answer_id")));
                    }
                }
            }
        }
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Map<String, Object> q : store.list("Questionnaire")) {
            JsonElement problems = json(q.get("problem"));
            if (questionnaireId == null || !questionnaireId.equals(text(q.get("id"))) || problems == null || !problems.isJsonArray()) {
                continue;
            }
            for (JsonElement p : problems.getAsJsonArray()) {
                JsonObject problem = p.getAsJsonObject();
                List<Map<String, Object>> options = new ArrayList<>();
                for (JsonElement o : problem.has("optionlist") ? problem.getAsJsonArray("optionlist") : new JsonArray()) {
                    Map<String, Object> option = new LinkedHashMap<>();
                    option.put("option_title", text(o.getAsJsonObject().get("Title")));
                    option.put("option_selection_sum", Collections.frequency(picked, text(o.getAsJsonObject().get("OptionId"))));
                    options.add(option);
                }
                Map<String, Object> question = new LinkedHashMap<>();
                question.put("question_id", text(problem.get("question_id")));
                question.put("question_title", text(problem.get("title")));
                question.put("question_options", options);
                questions.add(question);
            }
        }
        return questions;
    }

    /**
     * A democratic appraisal item as its form sent it (questions: their titles; commitBeanJson: the person assessed, whose
     * title names it), kept as its vote screen lists it: each question a problem with the levels the appraisal screens
     * offer (优秀, 称职, 基本称职, 不称职) as its options.
     */
    static void asked(Store store, Map<String, Object> item) {
        JsonElement examinee = json(item.get("commitBeanJson"));
        if (examinee != null && examinee.isJsonObject() && examinee.getAsJsonObject().has("title")) {
            item.put("title", text(examinee.getAsJsonObject().get("title")));
        }
        JsonElement questions = json(item.get("questions"));
        JsonArray problems = new JsonArray();
        for (JsonElement q : questions != null && questions.isJsonArray() ? questions.getAsJsonArray() : new JsonArray()) {
            JsonObject problem = q.getAsJsonObject().deepCopy();
            String id = store.newId();
            problem.addProperty("question_id", id);
            JsonArray options = new JsonArray();
            for (String level : new String[]{"优秀", "称职", "基本称职", "不称职"}) {
                JsonObject option = new JsonObject();
                option.addProperty("OptionId", store.newId());
                option.addProperty("Title", level);
                option.addProperty("QId", id);
                option.addProperty("ListId", id);
                options.add(option);
            }
            problem.add("optionlist", options);
            problems.add(problem);
        }
        item.put("problem", problems);
    }

    private static String title(Store store, String questionnaireId) {
        for (Map<String, Object> q : store.list("Questionnaire")) {
            if (questionnaireId != null && questionnaireId.equals(text(q.get("id")))) {
                return text(q.get("title"));
            }
        }
        return null;
    }

    static JsonElement json(Object v) {
        if (v instanceof JsonElement) {
            JsonElement e = (JsonElement) v;
            return e.isJsonPrimitive() ? json(e.getAsString()) : e;
        }
        try {
            return v == null ? null : JsonParser.parseString(String.valueOf(v));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
