/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the notice-like records that
 * forms save (decisions, researches, invitations, to-be-first and four-good group selections). A form sends its people
 * as the picker's tree (departments with their options) and its files as the uploads it made (UploadFileBean JSON)
 * or as file parts; the details read them as the people (empList: eid, ename, dept) and files (fileName, filePath) of
 * the record. A record keeps who published it; the lists a member receives hold the published records sent to them,
 * and what one publishes is listed for them alone.
 */
package stubs.server;

import static stubs.server.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class NoticeForms {

    /**
     * Whether a kind's list or search (its ctype) asks for what I published, organised or reported (else for what I
     * receive). The received tabs ask getNoticeList, getDemocraticAppraisalList, getNoticeRecordListByTitle,
     * getAllNotice and searchNotices, the others their publisher's; but the researches and their reports (8, 10) list
     * their publisher's tab by getNoticeList, and so does 中心组学习's 发起学习 (13), the studies I started; the
     * suggestion collections (48) search their received tab by getNoticeListByTitle.
     */
    static boolean organised(String method, String kind) {
        switch (method) {
            case "getNoticeList":
                return "8".equals(kind) || "10".equals(kind) || "13".equals(kind);
            case "getNoticeListByTitle":
                return !"48".equals(kind);
            default:
                return !method.matches("getDemocraticAppraisalList|getAllNotice2?|getNoticeRecordListByTitle|searchNotices");
        }
    }

    private NoticeForms() {
    }

    /** The record's people and files in the form its detail reads them (each file named by an id of its own). */
    static void shape(Map<String, Object> rec, Store store) {
        // an edit (民主生活会's report) sends the files it adds (addFiles) and the fileIds of those it removes
        // (deleteFileIds): the others stay
        if (rec.get("addFiles") instanceof JsonArray && rec.get("files") instanceof JsonArray) {
            JsonArray both = ((JsonArray) rec.get("files")).deepCopy();
            both.addAll((JsonArray) rec.get("addFiles"));
            rec.put("addFiles", both);
        }
        Object removed = rec.remove("deleteFileIds");
        // the forms that send their people as peopleJson, receiveUsers, selectPeopleStr, noticeDeptData, eList, optionsString or
        // pempList (a theme activity) and their files as filesJson, fileJson, fileList, pfiles (a theme activity's uploads), docs
        // (saveNoticeList's uploads), fileStr (重要会议's uploads), addFiles (民主生活会's report's uploads) or file parts named file
        for (String[] name : new String[][]{{"peopleJson", "empList"}, {"receiveUsers", "empList"}, {"selectPeopleStr", "empList"},
                {"noticeDeptData", "empList"}, {"eList", "empList"}, {"optionsString", "empList"}, {"pempList", "empList"},
                {"filesJson", "files"}, {"fileJson", "files"}, {"fileList", "files"}, {"pfiles", "files"}, {"docs", "files"},
                {"fileStr", "files"}, {"addFiles", "files"}, {"file", "files"}}) {
            if (rec.get(name[0]) != null) {
                rec.put(name[1], rec.remove(name[0]));
            }
        }
        if (rec.get("empList") instanceof JsonArray) {
            JsonArray emps = new JsonArray();
            for (JsonElement d : (JsonArray) rec.get("empList")) {
                JsonObject dept = d.getAsJsonObject();
                if (!dept.has("options")) {
                    emps.add(dept);
                    continue;
                }
                for (JsonElement o : dept.getAsJsonArray("options")) {
                    JsonObject emp = o.getAsJsonObject().deepCopy();
                    for (String k : new String[]{"deptId", "deptName", "company", "companyname"}) {
                        emp.add(k, dept.get(k));
                    }
                    emp.addProperty("status", 0);
                    emps.add(emp);
                }
            }
            rec.put("empList", emps);
        }
        Object files = rec.get("files");
        if (files instanceof String && ((String) files).startsWith("upload/")) {
            JsonArray one = new JsonArray();
            one.add((String) files);
            files = one;
        }
        if (files instanceof JsonArray) {
            JsonArray out = new JsonArray();
            for (JsonElement f : (JsonArray) files) {
                if (removed instanceof JsonArray && f.isJsonObject() && ((JsonArray) removed).contains(f.getAsJsonObject().get("fileId"))) {
                    continue;
                }
                if (f.isJsonPrimitive()) {
                    JsonObject file = new JsonObject();
                    file.addProperty("fileName", f.getAsString().substring(f.getAsString().lastIndexOf('/') + 1));
                    file.addProperty("filePath", f.getAsString());
                    out.add(file);
                } else if (f.getAsJsonObject().has("contentSourcePath") || f.getAsJsonObject().has("filepath")) {
                    // an upload (UploadFileBean: name/filename, contentSourcePath/filepath) keeps its names and takes the detail's
                    JsonObject up = f.getAsJsonObject();
                    JsonObject file = up.deepCopy();
                    file.add("fileName", up.has("filename") ? up.get("filename") : up.get("name"));
                    file.add("filePath", up.has("filepath") ? up.get("filepath") : up.get("contentSourcePath"));
                    out.add(file);
                } else {
                    out.add(f);
                }
            }
            for (JsonElement f : out) {
                if (!f.getAsJsonObject().has("fileId")) {
                    f.getAsJsonObject().addProperty("fileId", store.newId()); // as a form names the files it removes
                }
            }
            rec.put("files", out);
        }
    }

    /** A record just saved by this member keeps them as its publisher (the first time) and the time it was saved. */
    static Object published(Object saved, JsonObject session) {
        if (saved instanceof Map && session != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> rec = (Map<String, Object>) saved;
            JsonObject me = session.getAsJsonObject("login");
            rec.putIfAbsent("publisherId", me.get("user_id").getAsString());
            rec.putIfAbsent("publisher", me.get("name").getAsString());
            rec.putIfAbsent("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        }
        return saved;
    }

    /**
     * The rows this member sees: the ones they published (mine), or else the published ones sent to them (a record
     * without people reaches everyone but its publisher).
     */
    @SuppressWarnings("unchecked")
    static Object forMember(Object rows, JsonObject session, boolean mine) {
        String me = session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : (List<Map<String, Object>>) rows) {
            boolean own = me.equals(text(rec.get("publisherId")));
            boolean draft = rec.containsKey("status") && !"1".equals(text(rec.get("status")));
            if (mine ? own : !draft && sentTo(rec, me)) {
                out.add(rec);
            }
        }
        return out;
    }

    /**
     * A kind's notices as its two tabs list them: the ones I published, drafts too (organised), or else the published
     * ones sent to me. A notice that names no publisher (of a kind whose form keeps none) shows on both,
     * but a draft (status 0, as every form saves one) is received by none of the people it names: it is not sent yet
     * (its author, who may name themselves, still finds it among the organised).
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> tabs(Object rows, JsonObject session, boolean organised) {
        String me = session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : (List<Map<String, Object>>) rows) {
            boolean published = !"0".equals(text(rec.get("status")));
            boolean unsent = "0".equals(text(rec.get("status"))) && names(rec, me);
            if (!rec.containsKey("publisherId") ? organised || !unsent
                    : organised ? me.equals(text(rec.get("publisherId"))) : published && sentTo(rec, me)) {
                out.add(rec);
            }
        }
        return out;
    }

    /** The record is sent to me: it names me, or names nobody and is not mine (its publisher doesn't receive his own). */
    private static boolean sentTo(Map<String, Object> rec, String me) {
        return receivers(rec).contains(me) || receivers(rec).isEmpty() && !me.equals(text(rec.get("publisherId")));
    }

    /** The record names me among its people. */
    private static boolean names(Map<String, Object> rec, String me) {
        return receivers(rec).contains(me);
    }

    /** The ids of the people a record is sent to: its people (empList), and those a form sent as receiveUserIds. */
    private static List<String> receivers(Map<String, Object> rec) {
        List<String> ids = new ArrayList<>();
        if (rec.get("empList") instanceof JsonArray) {
            for (JsonElement e : (JsonArray) rec.get("empList")) {
                if (e.getAsJsonObject().has("eid")) {
                    ids.add(e.getAsJsonObject().get("eid").getAsString());
                }
            }
        }
        if (rec.get("receiveUserIds") != null) {
            ids.addAll(java.util.Arrays.asList(text(rec.get("receiveUserIds")).split(",")));
        }
        return ids;
    }
}
