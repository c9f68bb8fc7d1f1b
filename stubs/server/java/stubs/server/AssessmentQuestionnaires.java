/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the questionnaires of a
 * cadre assessment notice (考核实施 → a notice → 发布考核). Its publisher adds questionnaires to the notice (the form
 * sends the notice where the questionnaire module sends its people: kept as the questionnaire's assessmentId) and
 * publishes the notice's questionnaires to the people picked (publishQuestionnaireByIds); each of them finds the
 * published ones among their assessments (考核, ctype 28), by part of the title too, and answers them as a questionnaire.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AssessmentQuestionnaires {

    private AssessmentQuestionnaires() {
    }

    /** The notice's questionnaires (assessmentId), or the published ones I am asked to answer. */
    static List<Map<String, Object>> list(Store store, StubServer.Request req, JsonObject me) {
        String notice = req.param("assessmentId");
        String uid = me.get("user_id").getAsString();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> q : store.list("Questionnaire")) {
            String of = q.get("assessmentId") == null ? null : String.valueOf(q.get("assessmentId"));
            boolean mine = false;
            if (q.get("cafe_emp") instanceof JsonArray) {
                for (JsonElement e : (JsonArray) q.get("cafe_emp")) {
                    mine |= uid.equals(e.getAsJsonObject().get("eid").getAsString());
                }
            }
            if (notice != null ? notice.equals(of) : of != null && mine && "1".equals(String.valueOf(q.get("examination_status")))
                    && (req.param("title") == null || String.valueOf(q.get("title")).contains(req.param("title")))) {
                rows.add(q);
            }
        }
        return Store.page(rows, req);
    }

    /** publishQuestionnaireByIds: each questionnaire named (ids, a JSON list) is published to the people given. */
    static Object publish(Store store, StubServer.Request req) {
        JsonArray people = JsonParser.parseString(req.param("people")).getAsJsonArray();
        for (JsonElement id : JsonParser.parseString(req.param("ids")).getAsJsonArray()) {
            for (Map<String, Object> q : store.list("Questionnaire")) {
                if (id.getAsString().equals(String.valueOf(q.get("id")))) {
                    q.put("examination_status", "1");
                    q.put("cafe_emp", people.deepCopy());
                }
            }
        }
        return Store.NOTHING;
    }
}
