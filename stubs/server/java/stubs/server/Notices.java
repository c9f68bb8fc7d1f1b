/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the state changes of a
 * notice-like record that the modules share. Publishing (publishNotice by noticeId, publishAppraisal by id) gives the
 * Notice record the published status (1); a forward (forwardNotice: the notice as transpondId) and a report to leaders
 * (reportToLeaders: the notice as reportId) make the people picked (departments with their options) receivers of the
 * notice, unread, where its detail and the receivers' lists read them (empList); so does a special task's forward
 * (transpond: the task as transpondId, its people as json). A party-building or 通知公告 notice
 * published reaches each receiver (an announcement: everyone) as a received copy of their own (MyNoticeReceive, eid),
 * which the home page lists; one seeded without eid reaches everyone, and is read by each who read it (readers).
 * People added to a published notice later (a forward, 添加接收人) get their copies too; the message centre lists my
 * copies (getNoticeList by receiveSendType). Reading it (its detail opened)
 * or marking notices read (markNoticesRead, their ids as a JSON list) sets my received copies read, which the unread
 * counts and badges (getMyNoticeReceiveCount) count.
 */
package stubs.server;

import static stubs.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Notices {

    private Notices() {
    }

    /** The answer of a notice state call, or null when the call is not one of them. */
    static Object answer(Store store, StubServer.Request req, String method, JsonObject session) {
        switch (method) {
            case "publishNotice":
                if (req.param("biaoti") != null) {
                    return null; // a party-building notice written and published at once (PartyTools)
                }
                notice(store, req.param("noticeId")).put("status", 1);
                return Store.NOTHING;
            case "publishAppraisal":
                notice(store, req.param("id")).put("status", 1);
                return Store.NOTHING;
            case "forwardNotice":
            case "transpond": // a forward of a special task (专项工作), its people picked as json
                added(store, receive(notice(store, req.param("transpondId")), req.param(method.equals("transpond") ? "json" : "users")));
                return Store.NOTHING;
            case "reportToLeaders":
                added(store, receive(notice(store, req.param("reportId")), req.param("peopleJson")));
                return Store.NOTHING;
            case "markNoticesRead":
                for (JsonElement id : JsonParser.parseString(String.valueOf(req.param("noticeIdsJson"))).getAsJsonArray()) {
                    read(store, id.getAsString(), session.getAsJsonObject("login").get("user_id").getAsString());
                }
                return Store.NOTHING;
            case "getMyNoticeReceiveCount":
                return unread(mine(store.list("MyNoticeReceive"), session));
            case "getNoticeList": {
                // the party-building notices I received (消息中心, 收到的通知/公告): my copies, of a kind (receiveSendType,
                // 9999 all), found by title and time
                List<Map<String, Object>> rows = new ArrayList<>();
                String word = req.param("searchName");
                String from = req.param("startTime");
                String to = req.param("endTime");
                for (Map<String, Object> r : mine(store.list("MyNoticeReceive"), session)) {
                    String time = String.valueOf(text(r.get("insertTime")));
                    if (("9999".equals(req.param("receiveSendType")) || req.param("receiveSendType").equals(text(r.get("noticeType"))))
                            && (word == null || String.valueOf(text(r.get("title"))).contains(word))
                            && (from == null || from.isEmpty() || time.compareTo(from) >= 0)
                            && (to == null || to.isEmpty() || time.substring(0, Math.min(time.length(), to.length())).compareTo(to) <= 0)) {
                        rows.add(r);
                    }
                }
                return Store.page(rows, req);
            }
            default:
                return null;
        }
    }

    /** The received copies that are mine, and those seeded for everyone, read if I read them. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> mine(Object received, JsonObject session) {
        String me = session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : (List<Map<String, Object>>) received) {
            if (!r.containsKey("eid")) {
                Map<String, Object> own = new LinkedHashMap<>(r);
                if (readers(r).contains(me)) {
                    own.put("status", 1);
                }
                own.remove("readers");
                out.add(own);
            } else if (me.equals(text(r.get("eid")))) {
                out.add(r);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> readers(Map<String, Object> received) {
        return (List<String>) received.computeIfAbsent("readers", k -> new ArrayList<String>());
    }

    /** People added to a published notice or announcement (ctype 1, 2) get their unread copies, as its receivers did. */
    static void added(Store store, Map<String, Object> notice) {
        String kind = text(notice.get("ctype"));
        if ("1".equals(text(notice.get("status"))) && kind != null && kind.matches("[12]")) {
            deliver(store, notice, Integer.parseInt(kind));
        }
    }

    /** A notice published (type 1, to its receivers; 2, an announcement to everyone) reaches each as an unread copy. */
    static void deliver(Store store, Map<String, Object> notice, int type) {
        List<String> eids = new ArrayList<>();
        for (JsonElement e : type == 2 ? store.users() : (JsonArray) notice.getOrDefault("empList", new JsonArray())) {
            JsonObject person = e.getAsJsonObject();
            eids.add(type == 2 ? person.getAsJsonObject("login").get("user_id").getAsString() : person.get("eid").getAsString());
        }
        List<Map<String, Object>> received = store.list("MyNoticeReceive");
        for (String eid : eids) {
            if (received.stream().anyMatch(r -> (!r.containsKey("eid") || eid.equals(text(r.get("eid"))))
                    && text(notice.get("id")).equals(text(r.get("noticeId"))))) {
                continue;
            }
            Map<String, Object> copy = new LinkedHashMap<>();
            copy.put("eid", eid);
            copy.put("noticeId", notice.get("id"));
            copy.put("title", notice.get("title"));
            copy.put("content", notice.get("content"));
            copy.put("eName", notice.get("publisher"));
            copy.put("insertTime", notice.get("date"));
            copy.put("status", 0);
            copy.put("replyStatus", 0);
            copy.put("isStar", 0);
            copy.put("receiveSendType", type);
            copy.put("noticeType", type);
            received.add(0, copy);
        }
    }

    /** A notice I received, read: my copies of it are read, and so am I among its receivers. */
    static void read(Store store, String noticeId, String me) {
        boolean mine = false;
        for (Map<String, Object> r : store.list("MyNoticeReceive")) {
            if (noticeId == null || !noticeId.equals(text(r.get("noticeId")))) {
                continue;
            }
            if (!r.containsKey("eid")) {
                // a copy seeded for everyone is read by me alone
                if (!readers(r).contains(me)) {
                    readers(r).add(me);
                }
                mine = true;
            } else if (me.equals(text(r.get("eid")))) {
                r.put("status", 1);
                mine = true;
            }
        }
        if (!mine) {
            return;
        }
        for (Map<String, Object> n : store.list("Notice")) {
            if (noticeId.equals(text(n.get("id"))) && n.get("empList") instanceof JsonArray) {
                for (JsonElement e : (JsonArray) n.get("empList")) {
                    if (e.getAsJsonObject().has("eid") && me.equals(e.getAsJsonObject().get("eid").getAsString())) {
                        e.getAsJsonObject().addProperty("status", 1);
                    }
                }
            }
        }
    }

    private static Map<String, Object> notice(Store store, String id) {
        List<Map<String, Object>> notices = new ArrayList<>(store.list("Notice"));
        notices.addAll(store.list("FourGoodGroup")); // a four-good group selection is forwarded as notices are
        for (Map<String, Object> rec : notices) {
            if (id != null && id.equals(text(rec.get("id")))) {
                return rec;
            }
        }
        throw new Store.Refusal(1, "通知不存在");
    }

    /** The people picked (departments with their options) become the notice's receivers, unread; none twice. */
    private static Map<String, Object> receive(Map<String, Object> notice, String people) {
        JsonArray depts = people == null ? null : JsonParser.parseString(people).getAsJsonArray();
        if (depts == null || depts.size() == 0) {
            throw new Store.Refusal(1, "请选择接收人");
        }
        JsonArray emps = notice.get("empList") instanceof JsonArray ? (JsonArray) notice.get("empList") : new JsonArray();
        for (JsonElement d : depts) {
            JsonObject dept = d.getAsJsonObject();
            for (JsonElement o : dept.getAsJsonArray("options")) {
                String eid = o.getAsJsonObject().get("eid").getAsString();
                boolean known = false;
                for (JsonElement e : emps) {
                    known |= eid.equals(e.getAsJsonObject().get("eid").getAsString());
                }
                if (!known) {
                    JsonObject emp = new JsonObject();
                    emp.addProperty("eid", eid);
                    emp.add("ename", o.getAsJsonObject().get("ename"));
                    for (String k : new String[]{"deptId", "deptName", "company", "companyname"}) {
                        emp.add(k, dept.get(k));
                    }
                    emp.addProperty("status", 0);
                    emps.add(emp);
                }
            }
        }
        notice.put("empList", emps);
        return notice;
    }

    /** My unread notices (tzCount, alltzCount) and announcements (ggCount), and all unread (count); starred ones. */
    private static Map<String, Object> unread(List<Map<String, Object>> received) {
        int notices = 0;
        int announcements = 0;
        int starred = 0;
        for (Map<String, Object> r : received) {
            boolean unread = !"1".equals(text(r.get("status")));
            boolean announcement = "2".equals(text(r.get("noticeType")));
            notices += unread && !announcement ? 1 : 0;
            announcements += unread && announcement ? 1 : 0;
            starred += "1".equals(text(r.get("isStar"))) ? 1 : 0;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("count", notices + announcements);
        bean.put("tzCount", notices);
        bean.put("ggCount", announcements);
        bean.put("starCount", starred);
        bean.put("alltzCount", notices);
        return bean;
    }
}
