/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): a member's score
 * (UserScore/getUserScore) as the big-data home reads it, made from what the member did: each study score obtained
 * (ResourceScore, once per resource, worth the resource's score) and the best paper handed in per exam (TrialRun),
 * listed as its items (each dated when the record that earned it was kept) and summed; the rank is one more than
 * the number of members with a higher sum. The score ranking (积分排名: ScoreRanking, MyScore), a member's score
 * items (积分明细: Score/getScoreDetailList) and the branch ranking (支部排名: OrganScore, each branch's members' sums
 * added up) are counted from the same records. The rules
 * (积分规则: ScoreRole/getScoreRole) are the seed's, one per kind of record scored, naming its items.
 */
package stubs.server;

import static stubs.server.Store.byId;
import static stubs.server.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Scores {

    private Scores() {
    }

    /** The answer of a score ranking or detail call (its page bean, or my row). */
    static Object answer(Store store, StubServer.Request req, String method) {
        List<Map<String, Object>> rows = new ArrayList<>();
        switch (method) {
            case "getMyScore":
                return row(store, String.valueOf(req.param("userId")));
            case "getScoreRole": {
                StringBuilder rules = new StringBuilder();
                for (Map<String, Object> role : store.list("ScoreRole")) {
                    rules.append("<p>").append(text(role.get("scoreItem"))).append("：").append(text(role.get("rule"))).append("</p>");
                }
                return rules.toString();
            }
            case "getScoreRanking":
                for (JsonElement u : store.users()) {
                    rows.add(row(store, u.getAsJsonObject().getAsJsonObject("login").get("user_id").getAsString()));
                }
                rows.sort((a, b) -> Integer.compare((Integer) b.get("sumScore"), (Integer) a.get("sumScore")));
                break;
            case "getScoreDetailList":
                for (Map<String, Object> item : items(store, String.valueOf(req.param("userId")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("Seqnum", rows.size() + 1);
                    row.put("ScoreItem", item.get("scoreItem"));
                    row.put("score", item.get("score"));
                    row.put("LearnNanme", item.get("learnName"));
                    row.put("InsertTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((Long) item.get("insertTime"))));
                    rows.add(row);
                }
                break;
            default: // getOrganScoreData: each branch, its members' sums added up, highest first
                for (Map<String, Object> dept : store.list("Dept")) {
                    int sum = 0;
                    for (JsonElement u : store.users()) {
                        JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                        if (login.get("deptId").getAsString().equals(text(dept.get("deptId")))) {
                            sum += sum(items(store, login.get("user_id").getAsString()));
                        }
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("deptId", text(dept.get("deptId")));
                    row.put("deptName", text(dept.get("deptName")));
                    row.put("score", sum);
                    rows.add(row);
                }
                rows.sort((a, b) -> Integer.compare((Integer) b.get("score"), (Integer) a.get("score")));
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("aaData", Store.page(rows, req));
        bean.put("recordsTotal", rows.size());
        bean.put("recordsFiltered", rows.size());
        return bean;
    }

    /** A member's row of the score ranking: rank, sum, name, post and photo. */
    private static Map<String, Object> row(Store store, String userId) {
        Map<String, Object> score = userScore(store, userId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("eid", userId);
        row.put("ranking", score.get("rankingValue"));
        row.put("sumScore", score.get("accumulativeScore"));
        row.put("realName", score.get("realName"));
        for (JsonElement u : store.users()) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            if (login.get("user_id").getAsString().equals(userId)) {
                row.put("position", login.get("post").getAsString());
                row.put("profilePhoto", login.get("user_head").getAsString());
            }
        }
        return row;
    }

    static Map<String, Object> userScore(Store store, String userId) {
        Map<String, Object> bean = new LinkedHashMap<>();
        List<Map<String, Object>> items = items(store, userId);
        int total = sum(items);
        int rank = 1;
        for (JsonElement u : store.users()) {
            String other = u.getAsJsonObject().getAsJsonObject("login").get("user_id").getAsString();
            if (!other.equals(userId) && sum(items(store, other)) > total) {
                rank++;
            }
            if (other.equals(userId)) {
                bean.put("realName", u.getAsJsonObject().getAsJsonObject("login").get("name").getAsString());
            }
        }
        bean.put("webUserId", userId);
        bean.put("accumulativeScore", total);
        bean.put("rankingValue", rank);
        bean.put("scoreDetailList", items);
        return bean;
    }

    /** The user's score items: the study scores obtained, then the best paper handed in per exam. */
    private static List<Map<String, Object>> items(Store store, String userId) {
        Map<String, Map<String, Object>> items = new LinkedHashMap<>();
        for (Map<String, Object> s : store.list("ResourceScore")) {
            Map<String, Object> resource = byId(store.list("Resource"), text(s.get("resourceId")));
            if (userId.equals(text(s.get("userId"))) && resource != null && resource.get("score") != null) {
                int score = Integer.parseInt(text(resource.get("score")));
                items.putIfAbsent("r" + text(resource.get("id")), item(userId, resource.get("name"), kind(store, "ResourceScore"), score, score, s));
            }
        }
        for (Map<String, Object> run : store.list("TrialRun")) {
            Map<String, Object> exam = byId(store.list("Exam"), text(run.get("examId")));
            if (userId.equals(text(run.get("userId"))) && exam != null) {
                Map<String, Object> item = item(userId, exam.get("title"), kind(store, "TrialRun"), Integer.parseInt(text(run.get("score"))),
                        Integer.parseInt(text(exam.get("totalScore"))), run);
                items.merge("e" + text(exam.get("id")), item,
                        (a, b) -> (Integer) a.get("score") >= (Integer) b.get("score") ? a : b);
            }
        }
        return new ArrayList<>(items.values());
    }

    /** The name the seed's rule (ScoreRole) gives the items scored from an entity's records. */
    private static String kind(Store store, String entity) {
        for (Map<String, Object> role : store.list("ScoreRole")) {
            if (entity.equals(text(role.get("entity")))) {
                return text(role.get("scoreItem"));
            }
        }
        return null;
    }

    /** An item scored by the record that earned it, at the time that record was kept. */
    private static Map<String, Object> item(String userId, Object name, String kind, int score, int full, Map<String, Object> earnedBy) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("eid", userId);
        item.put("learnName", name);
        item.put("scoreItem", kind);
        item.put("score", score);
        item.put("fullScore", full);
        item.put("insertTime", Long.parseLong(text(earnedBy.get("createDate"))));
        return item;
    }

    private static int sum(List<Map<String, Object>> items) {
        return items.stream().mapToInt(i -> (Integer) i.get("score")).sum();
    }
}
