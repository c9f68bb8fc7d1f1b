/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the central group's study
 * publicity. A publicity is saved as the notice it is read as (status 0 kept, 1 published; ctype the kind of notice;
 * empList the people it is sent to; files those it keeps, each with its fileName, filePath and fileId) with its
 * publisher and time taken from the session, and comes back in its publisher's list (NoticeList/GetNoticeList) and,
 * published, in its receivers' (NoticeList/GetNoticeRecList) as the rows read it: id, title, publisher, date, status,
 * emp_status (the receiver's own state).
 */
package stubs.server;

import static stubs.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CentralGroupStudy {

    private CentralGroupStudy() {
    }

    /** The answer for a publicity call, or null for any other call. */
    static Object answer(Store store, StubServer.Request req, String method, JsonObject session) {
        JsonObject me = session == null ? null : session.getAsJsonObject("login");
        if (me == null) {
            throw new Store.Refusal(-1, "未登录或凭证已过期");
        }
        switch (method) {
            case "saveThoughtPublicity":
                return save(store, req, me);
            case "GetNoticeList":
                return published(store, req, text(me.get("user_id")), false);
            case "GetNoticeRecList":
                return published(store, req, text(me.get("user_id")), true);
            default:
                return null;
        }
    }

    private static JsonObject receiver(Map<String, Object> rec, String myId) {
        if (rec.get("empList") instanceof JsonArray) {
            for (JsonElement e : (JsonArray) rec.get("empList")) {
                if (myId.equals(text(e.getAsJsonObject().get("eid")))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Adds a publicity, or changes the one "pid" names; the form sends the state as "stus", the kind as "ctypebd". */
    private static Object save(Store store, StubServer.Request req, JsonObject me) {
        String title = req.param("title");
        if (title == null || title.trim().isEmpty()) {
            throw new Store.Refusal(1, "标题不能为空");
        }
        String id = req.param("pid");
        Map<String, Object> rec = id == null ? null : store.list("Notice").stream()
                .filter(r -> id.equals(text(r.get("id")))).findFirst().orElse(null);
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("id", store.newId());
            rec.put("publisherId", text(me.get("user_id")));
            rec.put("publisher", text(me.get("name")));
            store.list("Notice").add(0, rec);
        }
        rec.put("title", title);
        rec.put("content", req.param("content"));
        rec.put("ctype", req.param("ctypebd"));
        rec.put("status", req.param("stus"));
        req.params.put("people", req.param("deptPeople"));
        Meetings.receivers(req);
        rec.put("empList", JsonParser.parseString(req.params.getOrDefault("empList", "[]")));
        // its files: those it had, those kept from the study it copies (copyFiles, their paths), then the ones uploaded
        JsonArray files = rec.get("files") instanceof JsonArray ? (JsonArray) rec.get("files") : new JsonArray();
        if (req.param("copyFiles") != null) {
            files.addAll(JsonParser.parseString(req.param("copyFiles")).getAsJsonArray());
        }
        for (StubServer.Upload f : req.files) {
            files.add(store.keep(text(rec.get("id")), f));
        }
        rec.put("files", files);
        NoticeForms.shape(rec, store);
        rec.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return Store.NOTHING;
    }

    /**
     * The publicities of this kind that I published or kept (or, received, that were published to me), newest first,
     * titles matching the search if given.
     */
    private static List<Map<String, Object>> published(Store store, StubServer.Request req, String myId, boolean received) {
        String ctype = req.param("ctype");
        String title = req.param("title");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> rec : store.list("Notice")) {
            JsonObject mine = received ? receiver(rec, myId) : null;
            if (!(received ? mine != null && "1".equals(text(rec.get("status"))) : String.valueOf(myId).equals(text(rec.get("publisherId"))))
                    || rec.get("date") == null
                    || (ctype != null && !ctype.equals(text(rec.get("ctype"))))
                    || (title != null && !title.isEmpty() && !String.valueOf(rec.get("title")).contains(title))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", rec.get("id"));
            row.put("title", rec.get("title"));
            row.put("publisher", rec.get("publisher"));
            row.put("date", rec.get("date"));
            row.put("status", text(rec.get("status")) == null ? 0 : Integer.parseInt(text(rec.get("status"))));
            row.put("emp_status", mine == null ? 0 : mine.get("status").getAsInt());
            rows.add(row);
        }
        String page = req.param("page");
        String count = req.param("count");
        if (page == null || count == null || !page.matches("\\d+") || !count.matches("\\d+") || Integer.parseInt(count) == 0) {
            return rows;
        }
        int from = Math.min(rows.size(), (Math.max(Integer.parseInt(page), 1) - 1) * Integer.parseInt(count));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + Integer.parseInt(count))));
    }
}
