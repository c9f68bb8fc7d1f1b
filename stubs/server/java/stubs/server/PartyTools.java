/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the party tools whose
 * answers are made from other records, so that what one user sends shows where the app reads it - notices
 * published to receivers (each receiver's own list and read state) and to-dos by day and month.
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

    PartyTools(Store store) {
        this.store = store;
    }

    /** The answer for the calls made here, or null for the others. */
    Object answer(StubServer.Request req, String method, JsonObject session) {
        if (session == null) {
            return null;
        }
        JsonObject me = session.getAsJsonObject("login");
        switch (method) {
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
