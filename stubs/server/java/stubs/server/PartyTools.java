/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the calls whose
 * answers are made from other records, so that what one user sends shows where the app reads it - notices
 * published to receivers (each receiver's own list and read state), votes (drafted, published to their
 * participants, cast or abstained, counted), to-dos by day and month, the people picker's departments and
 * a user's own password change.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class PartyTools {

    private final Store store;
    private final JsonObject data;

    PartyTools(Store store, JsonObject data) {
        this.store = store;
        this.data = data;
    }

    /** The answer for the calls made here, or null for the others. */
    Object answer(StubServer.Request req, String method, JsonObject session) {
        if (session == null) {
            return null;
        }
        JsonObject me = session.getAsJsonObject("login");
        switch (method) {
            case "modifyPassword":
                // the session holds the user's own record, so the next login asks for the new password
                if (!session.get("password").getAsString().equals(req.param("oldPwd"))) {
                    throw new Store.Refusal(1, "原密码错误");
                }
                session.addProperty("password", req.param("newPwd1"));
                return Store.NOTHING;
            case "getDeptPeople":
                return deptPeople();
            case "publishNotice":
                return req.param("biaoti") == null ? null : publishNotice(req, me);
            case "searchNoticeList":
                return notices(me, false);
            case "getNoticeRecordListByTime":
                return notices(me, true);
            case "getNoticeReadStatus":
                return noticeFor(notice(req.param("id")), me);
            case "modifyNoticeReadStatus":
                markRead(notice(req.param("id")), me);
                return Store.NOTHING;
            case "addOrUpdateVoteList":
                return saveVote(req, me);
            case "publishVoteList":
                vote(req.param("voteId")).put("status", 1);
                return Store.NOTHING;
            case "deleteVoteList":
                store.list("Vote").remove(vote(req.param("voteId")));
                return Store.NOTHING;
            case "getMyVoteCreateList":
                return votes(me, false);
            case "getMyVoteInvolvementList":
                return votes(me, true);
            case "getVoteDetail":
                return vote(req.param("voteId"));
            case "addVoteResult":
                return castVote(vote(req.param("voteId")), me, JsonParser.parseString(req.param("json")).getAsJsonArray());
            case "abstainVoteList":
                return castVote(vote(req.param("voteId")), me, null);
            case "getVoteSummary":
                return voteSummary(vote(req.param("voteId")));
            case "addSchedule":
            case "updateSchedule":
                return saveSchedule(req, me);
            case "getDayScheduleList":
                return daySchedules(me, num(req, "year"), num(req, "month"), num(req, "day"));
            case "getMonthScheduleList": {
                List<Map<String, Object>> days = new ArrayList<>();
                for (Integer day : monthSchedules(me, num(req, "year"), num(req, "month")).keySet()) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("day", day);
                    days.add(bean);
                }
                return days;
            }
            case "listScheduleByYearAndMonth": {
                List<Map<String, Object>> days = new ArrayList<>();
                for (Map.Entry<Integer, List<Map<String, Object>>> e
                        : monthSchedules(me, num(req, "year"), num(req, "month")).entrySet()) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("day", String.valueOf(e.getKey()));
                    bean.put("dayDataList", e.getValue());
                    days.add(bean);
                }
                return days;
            }
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ people

    /** The departments, each with the users who belong to it, for the people picker. */
    private List<Map<String, Object>> deptPeople() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : store.list("Dept")) {
            Map<String, Object> dept = new LinkedHashMap<>();
            dept.put("deptId", text(d.get("deptId")));
            dept.put("deptName", text(d.get("deptName")));
            List<Map<String, Object>> emps = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject().getAsJsonObject("login");
                if (!u.get("deptId").getAsString().equals(dept.get("deptId"))) {
                    continue;
                }
                Map<String, Object> emp = new LinkedHashMap<>();
                String[][] names = {{"eid", "user_id"}, {"name", "name"}, {"gender", "sex"}, {"phone", "phone"},
                        {"tel", "tel"}, {"email", "email"}, {"company", "company"}, {"companyName", "companyname"},
                        {"address", "address"}, {"imgPath", "user_head"}, {"deptId", "deptId"}, {"deptName", "dept"},
                        {"postName", "post"}, {"postId", "postid"}};
                for (String[] n : names) {
                    emp.put(n[0], text(u.get(n[1])));
                }
                emps.add(emp);
            }
            dept.put("empList", emps);
            out.add(dept);
        }
        return out;
    }

    // ------------------------------------------------------------------ notices

    /** A notice (type 1, to the people in jssj) or an announcement (type 2, to everyone), kept in the Notice records. */
    private Object publishNotice(StubServer.Request req, JsonObject me) {
        Map<String, Object> rec = new LinkedHashMap<>();
        String type = req.param("type");
        rec.put("id", store.newId());
        rec.put("title", req.param("biaoti"));
        rec.put("content", req.param("neirong"));
        rec.put("contentreal", req.param("neirong"));
        rec.put("publisher", me.get("name").getAsString());
        rec.put("publisherId", me.get("user_id").getAsString());
        rec.put("date", req.param("xssj"));
        rec.put("ctype", type);
        rec.put("ctypename", "2".equals(type) ? "公告" : "通知");
        rec.put("isgg", "2".equals(type) ? 1 : 0);
        rec.put("status", 1);
        JsonArray emps = new JsonArray();
        if (!"2".equals(type) && req.param("jssj") != null) {
            for (JsonElement d : JsonParser.parseString(req.param("jssj")).getAsJsonArray()) {
                JsonObject dept = d.getAsJsonObject();
                for (JsonElement o : dept.getAsJsonArray("options")) {
                    JsonObject emp = new JsonObject();
                    emp.add("eid", o.getAsJsonObject().get("userId"));
                    emp.add("ename", o.getAsJsonObject().get("userName"));
                    emp.add("deptId", dept.get("deptId"));
                    emp.add("deptName", dept.get("deptName"));
                    emp.add("company", dept.get("company"));
                    emp.add("companyname", dept.get("companyname"));
                    emp.addProperty("status", 0);
                    emps.add(emp);
                }
            }
        }
        rec.put("empList", emps);
        if (req.param("zylj2") != null) {
            JsonArray files = new JsonArray();
            for (JsonElement f : JsonParser.parseString(req.param("zylj2")).getAsJsonArray()) {
                JsonObject file = new JsonObject();
                file.add("fileName", f.getAsJsonObject().get("filename"));
                file.add("filePath", f.getAsJsonObject().get("filepath"));
                files.add(file);
            }
            rec.put("files", files);
        }
        store.list("Notice").add(0, rec);
        return Store.NOTHING;
    }

    /** The notices I published, or those published to me (announcements reach everyone). */
    private List<Map<String, Object>> notices(JsonObject me, boolean received) {
        List<Map<String, Object>> out = new ArrayList<>();
        String uid = me.get("user_id").getAsString();
        for (Map<String, Object> rec : store.list("Notice")) {
            if (!rec.containsKey("publisherId")) {
                continue;
            }
            boolean mine = uid.equals(rec.get("publisherId"));
            boolean toMe = Integer.valueOf(1).equals(rec.get("isgg")) || receiver(rec, uid) != null;
            if (received ? toMe : mine) {
                out.add(noticeFor(rec, me));
            }
        }
        return out;
    }

    private Map<String, Object> notice(String id) {
        for (Map<String, Object> rec : store.list("Notice")) {
            if (id != null && id.equals(text(rec.get("id")))) {
                return rec;
            }
        }
        throw new Store.Refusal(1, "通知不存在");
    }

    /** The notice as this user sees it: readstatus is the user's own. */
    private Map<String, Object> noticeFor(Map<String, Object> rec, JsonObject me) {
        Map<String, Object> copy = new LinkedHashMap<>(rec);
        JsonObject emp = receiver(rec, me.get("user_id").getAsString());
        List<?> readers = (List<?>) rec.getOrDefault("readers", new ArrayList<>());
        copy.put("readstatus", emp != null ? emp.get("status").getAsInt()
                : readers.contains(me.get("user_id").getAsString()) ? 1 : 0);
        copy.remove("readers");
        return copy;
    }

    @SuppressWarnings("unchecked")
    private void markRead(Map<String, Object> rec, JsonObject me) {
        String uid = me.get("user_id").getAsString();
        JsonObject emp = receiver(rec, uid);
        if (emp != null) {
            emp.addProperty("status", 1);
        } else if (Integer.valueOf(1).equals(rec.get("isgg"))) {
            ((List<String>) rec.computeIfAbsent("readers", k -> new ArrayList<String>())).add(uid);
        }
    }

    private static JsonObject receiver(Map<String, Object> rec, String uid) {
        Object emps = rec.get("empList");
        if (emps instanceof JsonArray) {
            for (JsonElement e : (JsonArray) emps) {
                if (uid.equals(e.getAsJsonObject().get("eid").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ votes

    /** A vote is kept as a draft (status 0) of its creator until published; options and participants come as JSON. */
    private Object saveVote(StubServer.Request req, JsonObject me) {
        Map<String, Object> rec = null;
        for (Map<String, Object> r : store.list("Vote")) {
            if (req.param("voteId") != null && req.param("voteId").equals(r.get("voteId"))) {
                rec = r;
            }
        }
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("voteId", store.newId());
            rec.put("eid", me.get("user_id").getAsString());
            rec.put("ename", me.get("name").getAsString());
            rec.put("status", 0);
            rec.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            rec.put("results", new LinkedHashMap<String, List<String>>());
            store.list("Vote").add(0, rec);
        }
        rec.put("title", req.param("voteTitle"));
        rec.put("deadline", req.param("deadline"));
        rec.put("maxSelect", req.param("selectNums"));
        rec.put("anonymous", num(req, "anonymousType"));
        rec.put("remarks", req.param("groupName"));
        JsonArray options = new JsonArray();
        for (JsonElement o : JsonParser.parseString(req.param("option")).getAsJsonArray()) {
            JsonObject option = new JsonObject();
            option.addProperty("optionId", store.newId());
            option.add("option_title", o);
            options.add(option);
        }
        rec.put("option", options);
        JsonArray emps = JsonParser.parseString(req.param("voteMemString")).getAsJsonArray();
        for (JsonElement e : emps) {
            JsonObject emp = e.getAsJsonObject();
            emp.add("imgPath", emp.get("imgpath"));
        }
        rec.put("vote_emp", emps);
        return Store.NOTHING;
    }

    private Map<String, Object> vote(String id) {
        for (Map<String, Object> rec : store.list("Vote")) {
            if (id != null && id.equals(rec.get("voteId"))) {
                return rec;
            }
        }
        throw new Store.Refusal(1, "投票不存在");
    }

    /** The votes I created, or the published ones I take part in. */
    private List<Map<String, Object>> votes(JsonObject me, boolean involved) {
        String uid = me.get("user_id").getAsString();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : store.list("Vote")) {
            boolean in = false;
            for (JsonElement e : (JsonArray) rec.get("vote_emp")) {
                in |= uid.equals(text(e.getAsJsonObject().get("eid")));
            }
            if (involved ? in && Integer.valueOf(1).equals(rec.get("status")) : uid.equals(rec.get("eid"))) {
                out.add(rec);
            }
        }
        return out;
    }

    /** My answers (option ids) replace any I gave before; null answers abstain. */
    @SuppressWarnings("unchecked")
    private Object castVote(Map<String, Object> vote, JsonObject me, JsonArray answers) {
        List<String> picked = null;
        if (answers != null) {
            picked = new ArrayList<>();
            for (JsonElement a : answers) {
                picked.add(a.getAsJsonObject().get("answer_id").getAsString());
            }
        }
        ((Map<String, List<String>>) vote.get("results")).put(me.get("user_id").getAsString(), picked);
        return Store.NOTHING;
    }

    /** Counts per option and of participants who voted, did not, or abstained. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> voteSummary(Map<String, Object> vote) {
        Map<String, List<String>> results = (Map<String, List<String>>) vote.get("results");
        JsonArray emps = (JsonArray) vote.get("vote_emp");
        Map<String, Object> bean = new LinkedHashMap<>();
        for (String k : new String[]{"voteId", "title", "deadline", "maxSelect", "anonymous"}) {
            bean.put(k, vote.get(k));
        }
        int voted = 0;
        int waived = 0;
        List<Map<String, Object>> people = new ArrayList<>();
        for (JsonElement e : emps) {
            String eid = text(e.getAsJsonObject().get("eid"));
            if (!results.containsKey(eid)) {
                continue;
            }
            List<String> picked = results.get(eid);
            if (picked == null) {
                waived++;
            } else {
                voted++;
            }
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("eid", eid);
            person.put("ename", text(e.getAsJsonObject().get("ename")));
            List<String> titles = new ArrayList<>();
            for (JsonElement o : (JsonArray) vote.get("option")) {
                if (picked != null && picked.contains(text(o.getAsJsonObject().get("optionId")))) {
                    titles.add(text(o.getAsJsonObject().get("option_title")));
                }
            }
            person.put("option_Result", titles);
            people.add(person);
        }
        List<Map<String, Object>> options = new ArrayList<>();
        for (JsonElement o : (JsonArray) vote.get("option")) {
            String id = text(o.getAsJsonObject().get("optionId"));
            int sum = 0;
            for (List<String> picked : results.values()) {
                sum += picked != null && picked.contains(id) ? 1 : 0;
            }
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("optionId", id);
            option.put("option_title", text(o.getAsJsonObject().get("option_title")));
            option.put("option_selection_sum", sum);
            option.put("option_selection_rate", voted == 0 ? "0%" : Math.round(100.0 * sum / voted) + "%");
            options.add(option);
        }
        bean.put("empcount", emps.size());
        bean.put("alreadycount", voted);
        bean.put("notcount", emps.size() - voted - waived);
        bean.put("waivercount", waived);
        bean.put("option", options);
        bean.put("vote_emp", vote.get("anonymous").equals(1) ? people : new ArrayList<>());
        return bean;
    }

    // ------------------------------------------------------------------ to-dos

    /** Adds a to-do of this user, or updates the one named by id; times come as "yyyy-MM-dd HH:mm" and are kept in ms. */
    private Object saveSchedule(StubServer.Request req, JsonObject me) {
        Map<String, Object> rec = null;
        for (Map<String, Object> r : store.list("Schedule")) {
            if (req.param("id") != null && req.param("id").equals(text(r.get("id")))) {
                rec = r;
            }
        }
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("id", store.newId());
            rec.put("eid", me.get("user_id").getAsString());
            store.list("Schedule").add(0, rec);
        }
        rec.put("name", req.param("name"));
        rec.put("address", req.param("address"));
        rec.put("isAllDay", num(req, "allDay"));
        rec.put("startTime", millis(req.param("start_time")));
        rec.put("endTime", millis(req.param("end_time")));
        rec.put("repeatRegex", req.param("repeatRegex"));
        rec.put("warnRegex", req.param("remindValue"));
        rec.put("description", req.param("description"));
        return Store.NOTHING;
    }

    private List<Map<String, Object>> daySchedules(JsonObject me, int year, int month, int day) {
        List<Map<String, Object>> all = monthSchedules(me, year, month).get(day);
        return all == null ? new ArrayList<>() : all;
    }

    /** This user's to-dos that start in the month, by day of month. */
    private TreeMap<Integer, List<Map<String, Object>>> monthSchedules(JsonObject me, int year, int month) {
        TreeMap<Integer, List<Map<String, Object>>> days = new TreeMap<>();
        for (Map<String, Object> rec : store.list("Schedule")) {
            String start = text(rec.get("startTime"));
            if (start == null || !start.matches("\\d+") || !me.get("user_id").getAsString().equals(text(rec.get("eid")))) {
                continue;
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Long.parseLong(start));
            if (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month) {
                days.computeIfAbsent(c.get(Calendar.DAY_OF_MONTH), k -> new ArrayList<>()).add(rec);
            }
        }
        return days;
    }

    /** A field as text, whether seeded (JSON) or sent. */
    private static String text(Object v) {
        if (v instanceof JsonElement) {
            return ((JsonElement) v).isJsonPrimitive() ? ((JsonElement) v).getAsString() : null;
        }
        return v == null ? null : String.valueOf(v);
    }

    private static long millis(String time) {
        if (time == null) {
            throw new Store.Refusal(1, "时间不能为空");
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (ParseException e) {
            throw new Store.Refusal(1, "时间格式不对: " + time);
        }
    }

    private static int num(StubServer.Request req, String name) {
        String v = req.param(name);
        return v == null ? 0 : Integer.parseInt(v);
    }
}
