/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): marks a submitted exam
 * paper (TrialRun/addTrialRunInfo) against the Exam record's paper, keeping each question's verdict (isWrong) in the
 * answer kept, and shows each member their own best score and rank on the MyAnswerPaper rows, which the app's score
 * list reads, with how many handed the paper in; sums the papers handed in per exam for the score summary;
 * keeps the practice questions a user collects; picks practice questions at random; lists who handed in a paper and who did not,
 * and reminds those who did not (sendNoticeToNonExamUsers) with a notice each receives as the notices' receivers do.
 */
package stubs.server;

import static stubs.server.Store.byId;
import static stubs.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ExamMarking {

    private ExamMarking() {
    }

    /**
     * The answer holds the paper's sections in order, each subject with its options, the chosen ones with
     * isAnswer 1. A subject scores when the chosen options are exactly the paper's right ones, else it is wrong
     * (isWrong). The score, the marked answer and the time handed in (createDate) are put in the request, so the
     * submission kept under TrialRun holds them.
     */
    static void mark(Store store, StubServer.Request req) {
        String examId = req.param("examId");
        Map<String, Object> exam = byId(store.list("Exam"), examId);
        if (exam == null || req.param("answer") == null) {
            throw new Store.Refusal(1, "试卷不存在");
        }
        JsonArray paper = JsonParser.parseString(text(exam.get("examinationPaper"))).getAsJsonArray();
        JsonArray answer = JsonParser.parseString(req.param("answer")).getAsJsonArray();
        int score = 0;
        for (int n = 0; n < paper.size() && n < answer.size(); n++) {
            JsonObject section = paper.get(n).getAsJsonObject();
            JsonArray subjects = section.getAsJsonArray("subjects");
            JsonArray answered = answer.get(n).getAsJsonObject().getAsJsonArray("subjects");
            for (int i = 0; subjects != null && answered != null && i < subjects.size() && i < answered.size(); i++) {
                JsonObject subject = subjects.get(i).getAsJsonObject();
                boolean right = chosen(subject).equals(chosen(answered.get(i).getAsJsonObject()));
                answered.get(i).getAsJsonObject().addProperty("isWrong", !right);
                if (right) {
                    int each = subject.has("score") ? subject.get("score").getAsInt() : 0;
                    score += each > 0 ? each : section.get("score").getAsInt();
                }
            }
        }
        req.params.put("score", String.valueOf(score));
        req.params.put("answer", answer.toString());
        req.params.put("createDate", String.valueOf(System.currentTimeMillis()));
    }

    /** The exam list's page (aaData) as this member reads it: their own best score and rank on the papers they handed in. */
    @SuppressWarnings("unchecked")
    static Object mine(Store store, Object page, String userId) {
        List<Map<String, Object>> rows = new java.util.ArrayList<>();
        for (Map<String, Object> paper : (List<Map<String, Object>>) ((Map<String, Object>) page).get("aaData")) {
            Map<String, Object> row = new java.util.LinkedHashMap<>(paper);
            Map<String, Integer> best = best(store, text(paper.get("unId")));
            Integer score = best.get(userId);
            row.put("myScore", score == null ? null : String.valueOf(score));
            row.put("myRank", score == null ? null : String.valueOf(1 + best.values().stream().filter(s -> s > score).count()));
            rows.add(row);
        }
        ((Map<String, Object>) page).put("aaData", rows);
        return page;
    }

    /** Each member's best score on the exam, from the papers handed in. */
    private static Map<String, Integer> best(Store store, String examId) {
        Map<String, Integer> best = new java.util.LinkedHashMap<>();
        for (Map<String, Object> run : store.list("TrialRun")) {
            if (String.valueOf(examId).equals(text(run.get("examId")))) {
                best.merge(text(run.get("userId")), Integer.parseInt(text(run.get("score"))), Math::max);
            }
        }
        return best;
    }

    /**
     * A paper I handed in (TrialRun/getTrialRunInfo) as the history screen reads it: the exam's paper and my answer
     * (my best), my score and rank, and the highest and average score and the number who took it of how many were to.
     */
    static Object history(Store store, StubServer.Request req) {
        String examId = req.param("examId");
        String userId = String.valueOf(req.param("userId"));
        Map<String, Object> exam = byId(store.list("Exam"), examId);
        if (exam == null) {
            throw new Store.Refusal(1, "试卷不存在");
        }
        Map<String, Integer> best = new java.util.LinkedHashMap<>();
        Map<String, Object> mine = null;
        for (Map<String, Object> run : store.list("TrialRun")) {
            if (examId.equals(text(run.get("examId")))) {
                int score = Integer.parseInt(text(run.get("score")));
                if (userId.equals(text(run.get("userId"))) && (mine == null || score > best.get(userId))) {
                    mine = run;
                }
                best.merge(text(run.get("userId")), score, Math::max);
            }
        }
        Map<String, Object> bean = new java.util.LinkedHashMap<>(exam);
        bean.put("examinationPaper", text(exam.get("examinationPaper")));
        bean.put("answer", mine == null ? null : text(mine.get("answer")));
        bean.put("forecastParticipant", givenTo(store));
        bean.put("actualParticipant", best.size());
        bean.put("maxScore", best.values().stream().mapToInt(Integer::intValue).max().orElse(0));
        bean.put("avgScore", String.format("%.1f", best.values().stream().mapToInt(Integer::intValue).average().orElse(0)));
        Integer myScore = best.get(userId);
        bean.put("myScore", myScore == null ? 0 : myScore);
        bean.put("myRank", myScore == null ? 0 : 1 + best.values().stream().filter(s -> s > myScore).count());
        return bean;
    }

    /** The number of members an exam is given to (its 应参): every member, as no exam names a chosen few. */
    static int givenTo(Store store) {
        return store.users().size();
    }

    /**
     * Each paper of the exam list shows how many have handed it in (actualParticipant), from the papers kept, of how
     * many it is given to (forecastParticipant).
     */
    static void countParticipants(Store store) {
        for (Map<String, Object> paper : store.list("MyAnswerPaper")) {
            paper.put("forecastParticipant", givenTo(store));
            Set<String> handedIn = new HashSet<>();
            for (Map<String, Object> run : store.list("TrialRun")) {
                if (text(paper.get("unId")).equals(text(run.get("examId")))) {
                    handedIn.add(text(run.get("userId")));
                }
            }
            paper.put("actualParticipant", handedIn.size());
        }
    }

    /**
     * The score summary (ExamReport/getExamReportList): per exam, how many took it of how many were to, and the
     * highest, lowest and average score of the papers handed in.
     */
    static Object report(Store store, StubServer.Request req) {
        List<Map<String, Object>> rows = new java.util.ArrayList<>();
        for (Map<String, Object> exam : store.list("Exam")) {
            String examId = text(exam.get("unId"));
            Map<String, Object> paper = byId(store.list("MyAnswerPaper"), examId);
            if (req.param("keyword") != null && !text(exam.get("title")).contains(req.param("keyword"))) {
                continue; // the summary's search (ReportExamPaper): the exams whose title has the words
            }
            Map<String, Integer> best = best(store, examId);
            Map<String, Object> row = new java.util.LinkedHashMap<>();
            row.put("unId", examId);
            row.put("title", exam.get("title"));
            row.put("expiryDate", paper == null ? null : paper.get("expiryDate"));
            row.put("forecastParticipant", String.valueOf(givenTo(store)));
            row.put("actualParticipant", String.valueOf(best.size()));
            if (!best.isEmpty()) {
                java.util.IntSummaryStatistics stats = best.values().stream().mapToInt(Integer::intValue).summaryStatistics();
                row.put("highestAchievement", String.valueOf(stats.getMax()));
                row.put("minimumAchievement", String.valueOf(stats.getMin()));
                row.put("averageAchievement", String.format("%.1f", stats.getAverage()));
            }
            rows.add(row);
        }
        Map<String, Object> bean = new java.util.LinkedHashMap<>();
        bean.put("aaData", Store.page(rows, req));
        bean.put("recordsTotal", String.valueOf(rows.size()));
        bean.put("recordsPages", "1");
        return bean;
    }

    /**
     * Practice questions (ExamOrder) and the ones a user keeps: collecting a question keeps a row (unId, userId) and
     * answers its id, which the question then carries as examSubjectId until the row is cancelled; the kept
     * questions list (CollectedSubjects) shows the user's kept questions. Null for any other call.
     */
    static Object questions(Store store, StubServer.Request req, String method) {
        List<Map<String, Object>> kept = store.list("CollectSubject");
        String userId = req.param("userId");
        switch (method) {
            case "collectSubject": {
                Map<String, Object> row = new java.util.LinkedHashMap<>();
                row.put("id", store.newId());
                row.put("unId", req.param("unId"));
                row.put("userId", userId);
                kept.add(row);
                return row.get("id");
            }
            case "cancelCollectSubject":
                kept.removeIf(row -> String.valueOf(req.param("examSubjectId")).equals(text(row.get("id"))));
                return Store.NOTHING;
            case "getExamOrderList":
            case "getCollectedSubjects": {
                List<Map<String, Object>> rows = new java.util.ArrayList<>();
                for (Map<String, Object> question : store.list("ExamOrder")) {
                    Map<String, Object> row = new java.util.LinkedHashMap<>(question);
                    row.put("examSubjectId", null);
                    for (Map<String, Object> k : kept) {
                        if (text(question.get("unId")).equals(text(k.get("unId"))) && String.valueOf(userId).equals(text(k.get("userId")))) {
                            row.put("examSubjectId", k.get("id"));
                        }
                    }
                    if (method.equals("getExamOrderList") || row.get("examSubjectId") != null) {
                        rows.add(row);
                    }
                }
                String pageKey = req.param("pageIndex") != null ? "pageIndex" : "pageNum";
                int page = req.param(pageKey) == null ? 1 : Math.max(1, Integer.parseInt(req.param(pageKey)));
                int size = req.param("pageSize") == null ? rows.size() : Integer.parseInt(req.param("pageSize"));
                int from = Math.min(rows.size(), (page - 1) * size);
                Map<String, Object> bean = new java.util.LinkedHashMap<>();
                bean.put("aaData", new java.util.ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
                bean.put("recordsTotal", rows.size());
                bean.put("recordsFiltered", rows.size());
                return bean;
            }
            case "getRandomExaminationPaper": {
                // random practice: as many of the practice questions of the kinds and groups picked (lists, or all) as asked
                List<String> types = req.param("type") == null ? null : java.util.Arrays.asList(req.param("type").split(","));
                List<String> groups = req.param("group") == null ? null : java.util.Arrays.asList(req.param("group").split(","));
                List<Map<String, Object>> picked = new java.util.ArrayList<>();
                for (Map<String, Object> question : store.list("ExamOrder")) {
                    if ((types == null || types.contains(text(question.get("type"))))
                            && (groups == null || question.get("groupId") == null || groups.contains(text(question.get("groupId"))))) {
                        picked.add(question);
                    }
                }
                java.util.Collections.shuffle(picked);
                return new java.util.ArrayList<>(picked.subList(0, Math.min(picked.size(), Integer.parseInt(req.param("exerciseNum")))));
            }
            case "sendNoticeToNonExamUsers": {
                // a reminder: each member who handed in no paper for the exam receives it, as a notice sent to them
                req.params.put("status", "2");
                Map<String, Object> paper = byId(store.list("MyAnswerPaper"), req.param("examId"));
                Map<String, Object> reminder = new java.util.LinkedHashMap<>();
                reminder.put("id", "exam-" + req.param("examId"));
                reminder.put("title", "考试提醒：" + text(paper.get("title")));
                reminder.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                JsonArray receivers = new JsonArray();
                for (Object row : (List<?>) ((Map<?, ?>) questions(store, req, "getTrialRunTranscriptList")).get("aaData")) {
                    JsonObject eid = new JsonObject();
                    eid.addProperty("eid", text(((Map<?, ?>) row).get("empId")));
                    receivers.add(eid);
                }
                reminder.put("empList", receivers);
                Notices.deliver(store, reminder, 1);
                return "提醒成功";
            }
            case "getTrialRunTranscriptList": {
                // the members who handed in a paper for the exam (status 1, with their best score) or not (status 2)
                String examId = req.param("examId");
                boolean done = !"2".equals(req.param("status"));
                Map<String, Integer> best = best(store, examId);
                List<Map<String, Object>> rows = new java.util.ArrayList<>();
                for (JsonElement u : store.users()) {
                    JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                    String empId = login.get("user_id").getAsString();
                    if (best.containsKey(empId) == done) {
                        Map<String, Object> row = new java.util.LinkedHashMap<>();
                        row.put("empId", empId);
                        row.put("name", login.get("name"));
                        row.put("gender", login.get("sex"));
                        row.put("deptId", login.get("deptId"));
                        row.put("deptName", login.get("dept"));
                        row.put("postName", login.get("post"));
                        row.put("phone", login.get("phone"));
                        row.put("score", done ? String.valueOf(best.get(empId)) : null);
                        rows.add(row);
                    }
                }
                Map<String, Object> bean = new java.util.LinkedHashMap<>();
                bean.put("aaData", Store.page(rows, req));
                bean.put("recordsTotal", rows.size());
                bean.put("recordsPages", 1);
                return bean;
            }
            default:
                return null;
        }
    }

    private static Set<String> chosen(JsonObject subject) {
        Set<String> titles = new HashSet<>();
        JsonArray options = subject.getAsJsonArray("options");
        for (JsonElement o : options == null ? new JsonArray() : options) {
            JsonObject option = o.getAsJsonObject();
            if (option.has("isAnswer") && option.get("isAnswer").getAsInt() == 1) {
                titles.add(option.get("title").getAsString());
            }
        }
        return titles;
    }
}
