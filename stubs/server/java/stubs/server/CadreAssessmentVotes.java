/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the voting in a cadre
 * assessment. A voter hands in the assessment's questionnaires (QuestionnaireAnswers/commitQuestionnaireAnswers, one
 * record a vote, its json naming each questionnaire by id); the assessment's tracking asks how many of its voters
 * (voteUsers, a JSON list) have voted on each of its questionnaires and how many have not.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CadreAssessmentVotes {

    private CadreAssessmentVotes() {
    }

    /** getAssessmentVoteList: [{list: [one row a questionnaire: questionnaire_id, _title, _sum, _not_sum]}]. */
    static List<Map<String, Object>> tracking(Store store, String assessmentId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> assessment : store.list("CadreAssessment")) {
            if (assessmentId == null || !assessmentId.equals(text(assessment.get("assessmentId")))) {
                continue;
            }
            JsonElement voters = json(assessment.get("voteUsers"));
            int total = voters != null && voters.isJsonArray() ? voters.getAsJsonArray().size() : 0;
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
                rows.add(row);
            }
        }
        Map<String, Object> tracking = new LinkedHashMap<>();
        tracking.put("list", rows);
        return Collections.singletonList(tracking);
    }

    private static String title(Store store, String questionnaireId) {
        for (Map<String, Object> q : store.list("Questionnaire")) {
            if (questionnaireId != null && questionnaireId.equals(text(q.get("id")))) {
                return text(q.get("title"));
            }
        }
        return null;
    }

    private static JsonElement json(Object v) {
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

    private static String text(Object v) {
        if (v instanceof JsonElement) {
            return ((JsonElement) v).isJsonPrimitive() ? ((JsonElement) v).getAsString() : null;
        }
        return v == null ? null : String.valueOf(v);
    }
}
