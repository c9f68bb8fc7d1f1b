/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): party member appraisals
 * ("Ping"). The form saves an appraisal under the names it sends (appraisalTitle, appraisalType, groupInfosJson,
 * targetUser ... with times as "yyyy-MM-dd HH:mm"); the lists and details read it as title, pingType, groupInfos,
 * times in milliseconds. The appraisals to take part in, the people to appraise in each, and their state are made
 * from the published appraisals and the results handed in (MyPingResult), and an appraisal's detail shows what an
 * appraiser handed in for a person; the people an appraisal appraises are ranked by the totals handed in for them,
 * each with who appraises them.
 * These calls carry no user, so every published appraisal is listed as one to take part in. Appraisal discussions
 * (AppraiseDiscussion) list their tickets (ParticipantsTicket, by busineId); a ticket handed in keeps its score.
 */
package stubs.server;

import static stubs.server.Store.text;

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

final class Appraisals {

    private Appraisals() {
    }

    /**
     * Each appraisal discussion's figures from its tickets: how many there are (totalNumber) and are handed in
     * (completedNumber), the average score handed in (totalScore) and the discussion's place by it (ranking).
     */
    static void sumUpDiscussions(Store store) {
        List<Map<String, Object>> discussions = store.list("AppraiseDiscussion");
        for (Map<String, Object> d : discussions) {
            int total = 0;
            int done = 0;
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            for (Map<String, Object> t : store.list("ParticipantsTicket")) {
                if (java.util.Objects.equals(text(t.get("busineId")), text(d.get("id")))) {
                    total++;
                    if ("2".equals(text(t.get("state"))) && t.get("score") != null) {
                        done++;
                        sum = sum.add(new java.math.BigDecimal(text(t.get("score"))));
                    }
                }
            }
            d.put("totalNumber", total);
            d.put("completedNumber", done);
            d.put("totalScore", done == 0 ? "0" : sum.divide(java.math.BigDecimal.valueOf(done), 1,
                    java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        }
        for (Map<String, Object> d : discussions) {
            long higher = discussions.stream().filter(o -> Double.parseDouble(text(o.get("totalScore")))
                    > Double.parseDouble(text(d.get("totalScore")))).count();
            d.put("ranking", String.valueOf(higher + 1));
        }
    }

    /**
     * A discussion's people (getAppraiseDiscussionRank, 综合排名): each person the tickets appraise (targetInfo) with the
     * average score of the tickets handed in on them (totalScore) and their place by it (ranking).
     */
    static Map<String, Object> discussionRank(Store store, String businessId) {
        Map<String, java.math.BigDecimal[]> sums = new LinkedHashMap<>();
        for (Map<String, Object> t : store.list("ParticipantsTicket")) {
            if (text(t.get("busineId")).equals(businessId) && "2".equals(text(t.get("state"))) && t.get("score") != null) {
                java.math.BigDecimal[] sum = sums.computeIfAbsent(text(t.get("targetInfo")),
                        k -> new java.math.BigDecimal[]{java.math.BigDecimal.ZERO, java.math.BigDecimal.ZERO});
                sum[0] = sum[0].add(new java.math.BigDecimal(text(t.get("score"))));
                sum[1] = sum[1].add(java.math.BigDecimal.ONE);
            }
        }
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map.Entry<String, java.math.BigDecimal[]> e : sums.entrySet()) {
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("targetInfo", e.getKey());
            person.put("totalScore", e.getValue()[0].divide(e.getValue()[1], 1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            people.add(person);
        }
        people.sort((a, b) -> Double.compare(Double.parseDouble(text(b.get("totalScore"))), Double.parseDouble(text(a.get("totalScore")))));
        for (Map<String, Object> person : people) {
            person.put("ranking", String.valueOf(people.stream().filter(o -> Double.parseDouble(text(o.get("totalScore")))
                    > Double.parseDouble(text(person.get("totalScore")))).count() + 1));
        }
        Map<String, Object> rank = new LinkedHashMap<>();
        for (Map<String, Object> d : store.list("AppraiseDiscussion")) {
            if (text(d.get("id")).equals(businessId)) {
                rank.put("title", d.get("title"));
            }
        }
        rank.put("evaluationId", businessId);
        rank.put("targetScoreAndRanking", people);
        return rank;
    }

    /** The answer for an appraisal call, or null for any other call. */
    static Object answer(Store store, StubServer.Request req, String method) {
        switch (method) {
            case "getPingList": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> ping : store.list("Ping")) {
                    rows.add(view(ping));
                }
                return page(rows, req.param("pageNo"), req.param("pageSize"));
            }
            case "getPingInfo": {
                Map<String, Object> ping = ping(store, req.param("appraisalId"));
                return ping == null ? new LinkedHashMap<>() : view(ping);
            }
            case "getMyAppraisal": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> ping : store.list("Ping")) {
                    if ("2".equals(text(ping.get("status")))) {
                        Map<String, Object> row = view(ping);
                        row.put("pingId", ping.get("id"));
                        int done = 0;
                        for (JsonObject target : targets(ping)) {
                            done += "2".equals(state(store, text(ping.get("id")), text(target.get("eid")))) ? 1 : 0;
                        }
                        row.put("appraisedUserCount", done);
                        row.put("totalUserCount", targets(ping).size()); // the progress: of the people to appraise
                        rows.add(row);
                    }
                }
                return page(rows, req.param("pageNo"), req.param("pageSize"));
            }
            case "getMyPingUserList": {
                Map<String, Object> ping = ping(store, req.param("appraisalId"));
                List<Object> rows = new ArrayList<>();
                for (JsonObject target : ping == null ? new ArrayList<JsonObject>() : targets(ping)) {
                    String eid = text(target.get("eid"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("targetEmpId", eid);
                    row.put("targetEmpName", text(target.get("ename")));
                    row.put("status", state(store, text(ping.get("id")), eid));
                    int total = 0;
                    for (Map<String, Object> result : results(store, text(ping.get("id")), eid)) {
                        String score = text(result.get("score"));
                        total += score == null ? 0 : (int) Double.parseDouble(score);
                    }
                    row.put("totalScore", String.valueOf(total));
                    rows.add(row);
                }
                return rows;
            }
            case "getAppraisalManagePeople": {
                // each person appraised, ranked by the average of the totals their appraisers handed in
                Map<String, Object> ping = ping(store, req.param("appraisalId"));
                List<Map<String, Object>> rows = new ArrayList<>();
                JsonElement depts = ping == null ? null : json(ping.get("targetUser"));
                for (JsonElement d : depts == null || !depts.isJsonArray() ? new JsonArray() : depts.getAsJsonArray()) {
                    JsonArray people = d.getAsJsonObject().getAsJsonArray("options");
                    for (JsonElement p : people == null ? new JsonArray() : people) {
                        String eid = text(p.getAsJsonObject().get("eid"));
                        Map<String, Double> totals = new LinkedHashMap<>();
                        for (Map<String, Object> r : results(store, text(ping.get("id")), eid)) {
                            if ("1".equals(text(r.get("commitType")))) {
                                String score = text(r.get("score"));
                                totals.merge(text(r.get("appraiseUserId")),
                                        score == null || score.isEmpty() ? 0 : Double.parseDouble(score), Double::sum);
                            }
                        }
                        // self appraisal: the person alone; mutual: everyone else appraised; otherwise the appraisers named
                        int type = number(ping.get("appraisalType"));
                        int appraisers = type == 1 ? 1 : type == 2 ? targets(ping).size() - 1 : appraisers(ping);
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("pingId", ping.get("id"));
                        row.put("targetUserId", eid);
                        row.put("userName", text(p.getAsJsonObject().get("ename")));
                        row.put("deptName", text(d.getAsJsonObject().get("deptName")));
                        double sum = totals.values().stream().mapToDouble(Double::doubleValue).sum();
                        row.put("average", totals.isEmpty() ? null : score(sum / totals.size()));
                        row.put("maxScore", totals.isEmpty() ? "-1" : score(java.util.Collections.max(totals.values())));
                        row.put("mixScore", totals.isEmpty() ? "-1" : score(java.util.Collections.min(totals.values())));
                        row.put("yiping", totals.size());
                        row.put("weiping", Math.max(0, appraisers - totals.size()));
                        rows.add(row);
                    }
                }
                rows.sort(java.util.Comparator.comparingDouble((Map<String, Object> r) ->
                        r.get("average") == null ? -1 : Double.parseDouble((String) r.get("average"))).reversed());
                return page(new ArrayList<>(rows), req.param("pageNum"), req.param("pageSize"));
            }
            case "getAppraisalManagePeopleAppraisal": {
                // who appraises one person (self: the person; mutual: the others appraised; else the appraisers named),
                // each with the total handed in, -1 while not handed in
                Map<String, Object> ping = ping(store, req.param("appraisalId"));
                String target = req.param("personUserId");
                List<Object> rows = new ArrayList<>();
                int type = ping == null ? 0 : number(ping.get("appraisalType"));
                JsonElement depts = ping == null ? null : json(ping.get(type == 1 || type == 2 ? "targetUser" : "appraisalUser"));
                for (JsonElement d : depts == null || !depts.isJsonArray() ? new JsonArray() : depts.getAsJsonArray()) {
                    JsonArray people = d.getAsJsonObject().getAsJsonArray("options");
                    for (JsonElement p : people == null ? new JsonArray() : people) {
                        String eid = text(p.getAsJsonObject().get("eid"));
                        if ((type == 1 && !eid.equals(target)) || (type == 2 && eid.equals(target))) {
                            continue;
                        }
                        double total = 0;
                        boolean handedIn = false;
                        for (Map<String, Object> r : results(store, text(ping.get("id")), target)) {
                            if (eid.equals(text(r.get("appraiseUserId"))) && "1".equals(text(r.get("commitType")))) {
                                String score = text(r.get("score"));
                                total += score == null || score.isEmpty() ? 0 : Double.parseDouble(score);
                                handedIn = true;
                            }
                        }
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("pingId", ping.get("id"));
                        row.put("targetUserId", target);
                        row.put("appraiseUserId", eid);
                        row.put("userName", text(p.getAsJsonObject().get("ename")));
                        row.put("deptName", text(d.getAsJsonObject().get("deptName")));
                        row.put("gainedScore", handedIn ? (int) Math.round(total) : -1);
                        row.put("appraiseStatus", handedIn ? 2 : 0);
                        rows.add(row);
                    }
                }
                return rows;
            }
            case "getParticipantsListDetail": {
                // an appraisal discussion with the tickets I fill in for it (ParticipantsTicket, by busineId)
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map<String, Object> d : store.list("AppraiseDiscussion")) {
                    out = java.util.Objects.equals(text(d.get("id")), req.param("businessId")) ? new LinkedHashMap<>(d) : out;
                }
                List<Object> tickets = new ArrayList<>();
                for (Map<String, Object> t : store.list("ParticipantsTicket")) {
                    if (java.util.Objects.equals(text(t.get("busineId")), req.param("businessId"))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("ticketId", t.get("ticketId"));
                        row.put("targetInfo", t.get("targetInfo"));
                        row.put("state", t.get("state"));
                        tickets.add(row);
                    }
                }
                out.put("participantsEvaluationList", tickets);
                return out;
            }
            case "getParticipantsTicketDetail":
            case "saveParticipantTicket": {
                // a ticket filled in keeps its score, answers and advice and is done (state 2)
                for (Map<String, Object> t : store.list("ParticipantsTicket")) {
                    if (java.util.Objects.equals(text(t.get("ticketId")), req.param("ticketId"))) {
                        if (method.equals("getParticipantsTicketDetail")) {
                            return t;
                        }
                        t.put("score", req.param("score"));
                        t.put("content", req.param("content"));
                        t.put("advice", req.param("suggest"));
                        t.put("state", "2");
                        return req.param("ticketId");
                    }
                }
                return method.equals("getParticipantsTicketDetail") ? new LinkedHashMap<>() : null;
            }
            case "getAppraisalDetail":
            case "getAppraisalDetails": {
                if (req.param("appraisalId") == null) {
                    return null; // a democratic appraisal's notice (api/Notice/getAppraisalDetail, by id)
                }
                // an appraisal with what one appraiser handed in for one person
                Map<String, Object> ping = ping(store, req.param("appraisalId"));
                if (ping == null) {
                    return new LinkedHashMap<>();
                }
                String target = req.param(method.equals("getAppraisalDetail") ? "targetUserId" : "targetEmpId");
                String appraiser = req.param(method.equals("getAppraisalDetail") ? "appraisalUserId" : "userId");
                Map<String, Object> out = view(ping);
                out.put("pingId", ping.get("id"));
                JsonObject who = new JsonObject();
                who.addProperty("EId", appraiser);
                out.put("appraiseUser", who);
                JsonElement groups = json(ping.get("groupInfosJson"));
                for (JsonElement g : groups == null || !groups.isJsonArray() ? new JsonArray() : groups.getAsJsonArray()) {
                    JsonArray standards = g.getAsJsonObject().getAsJsonArray("pingStandardVOS");
                    for (JsonElement st : standards == null ? new JsonArray() : standards) {
                        JsonObject standard = st.getAsJsonObject();
                        if (standard.has("optionInfo") && standard.get("optionInfo").isJsonPrimitive()) {
                            standard.add("optionInfoList", JsonParser.parseString(standard.get("optionInfo").getAsString()));
                        }
                    }
                }
                out.put("groupInfo", groups == null ? null : groups.toString());
                List<Map<String, Object>> handedIn = new ArrayList<>();
                for (Map<String, Object> r : results(store, text(ping.get("id")), target)) {
                    if (appraiser == null || appraiser.equals(text(r.get("appraiseUserId")))) {
                        handedIn.add(r);
                    }
                }
                out.put("pingAppraiseResultVOList", handedIn);
                return out;
            }
            case "insertMyPingResult": {
                // One row per standard; a new hand-in for the same appraiser and person replaces the last one.
                JsonArray rows = JsonParser.parseString(req.param("content")).getAsJsonArray();
                List<Map<String, Object>> kept = store.list("MyPingResult");
                String id = store.newId();
                for (JsonElement e : rows) {
                    JsonObject row = e.getAsJsonObject();
                    kept.removeIf(r -> same(r, row, "pingId") && same(r, row, "targetUserId") && same(r, row, "appraiseUserId")
                            && same(r, row, "standardId"));
                    Map<String, Object> rec = new LinkedHashMap<>();
                    row.entrySet().forEach(f -> rec.put(f.getKey(), f.getValue()));
                    rec.put("id", id);
                    rec.put("commitType", req.param("commitType"));
                    kept.add(rec);
                }
                return Long.parseLong(id);
            }
            default:
                return null;
        }
    }

    /** An appraisal as the lists and details read it. */
    private static Map<String, Object> view(Map<String, Object> ping) {
        Map<String, Object> out = new LinkedHashMap<>(ping);
        out.put("title", ping.get("appraisalTitle"));
        out.put("description", ping.get("appraisalContent"));
        out.put("pingType", number(ping.get("appraisalType")));
        out.put("remindType", number(ping.get("remindType")));
        out.put("status", number(ping.get("status")));
        out.put("startTime", millis(text(ping.get("startTime"))));
        out.put("endTime", millis(text(ping.get("endTime"))));
        out.put("targetUser", ping.get("targetUser"));
        out.put("appraiseUser", ping.get("appraisalUser"));
        out.put("targetUserCount", targets(ping).size());
        JsonElement groups = json(ping.get("groupInfosJson"));
        out.put("groupInfos", groups);
        int standards = 0;
        for (JsonElement g : groups == null || !groups.isJsonArray() ? new JsonArray() : groups.getAsJsonArray()) {
            JsonArray list = g.getAsJsonObject().getAsJsonArray("pingStandardVOS");
            standards += list == null ? 0 : list.size();
        }
        out.put("groupCount", groups == null || !groups.isJsonArray() ? 0 : groups.getAsJsonArray().size());
        out.put("standardCount", standards);
        return out;
    }

    private static Map<String, Object> ping(Store store, String id) {
        for (Map<String, Object> ping : store.list("Ping")) {
            if (id != null && id.equals(text(ping.get("id")))) {
                return ping;
            }
        }
        return null;
    }

    /** The people appraised: targetUser is a list of departments, each with its people under "options". */
    private static List<JsonObject> targets(Map<String, Object> ping) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement depts = json(ping.get("targetUser"));
        for (JsonElement d : depts == null || !depts.isJsonArray() ? new JsonArray() : depts.getAsJsonArray()) {
            JsonArray people = d.getAsJsonObject().getAsJsonArray("options");
            for (JsonElement p : people == null ? new JsonArray() : people) {
                out.add(p.getAsJsonObject());
            }
        }
        return out;
    }

    /** How many appraisers an appraisal names (appraisalUser: departments, each with its people under "options"). */
    private static int appraisers(Map<String, Object> ping) {
        int n = 0;
        JsonElement depts = json(ping.get("appraisalUser"));
        for (JsonElement d : depts == null || !depts.isJsonArray() ? new JsonArray() : depts.getAsJsonArray()) {
            JsonArray people = d.getAsJsonObject().getAsJsonArray("options");
            n += people == null ? 0 : people.size();
        }
        return n;
    }

    /** A score as the lists show it: 8.0 as "8", 8.25 as "8.25". */
    private static String score(double value) {
        return java.math.BigDecimal.valueOf(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static List<Map<String, Object>> results(Store store, String pingId, String targetId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : store.list("MyPingResult")) {
            if (pingId.equals(text(r.get("pingId"))) && targetId != null && targetId.equals(text(r.get("targetUserId")))) {
                out.add(r);
            }
        }
        return out;
    }

    /** "0" to appraise, "1" saved but not handed in, "2" handed in (commitType 1). */
    private static String state(Store store, String pingId, String targetId) {
        String state = "0";
        for (Map<String, Object> r : results(store, pingId, targetId)) {
            state = "1".equals(text(r.get("commitType"))) ? "2" : state.equals("2") ? "2" : "1";
        }
        return state;
    }

    private static boolean same(Map<String, Object> rec, JsonObject row, String key) {
        String a = text(rec.get(key));
        String b = row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : null;
        return a == null ? b == null : a.equals(b);
    }

    private static Map<String, Object> page(List<Object> rows, String pageNo, String pageSize) {
        int page = pageNo == null ? 1 : Math.max(1, Integer.parseInt(pageNo));
        int size = pageSize == null ? rows.size() : Integer.parseInt(pageSize);
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("pageData", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return bean;
    }

    private static JsonElement json(Object v) {
        if (v instanceof JsonElement && !((JsonElement) v).isJsonPrimitive()) {
            return (JsonElement) v;
        }
        String t = text(v);
        return t == null || t.isEmpty() ? null : JsonParser.parseString(t);
    }

    private static int number(Object v) {
        String t = text(v);
        return t == null || t.isEmpty() ? 0 : Integer.parseInt(t);
    }

    private static Long millis(String time) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (ParseException e) {
            return time.matches("\\d+") ? Long.parseLong(time) : null;
        }
    }
}
