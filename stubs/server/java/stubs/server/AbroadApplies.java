/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the applications for a
 * private trip abroad. The app creates one through Assessment/releaseAssessment (with a title), edits it through
 * LeaveRegister/updateLeaveRegister and reads it as MyApply (my list) and AbroadApply (detail) - one set of records,
 * kept under AbroadApply. The form sends its days as "yyyy-MM-dd"; the screens read them as milliseconds.
 * Its states: saved 0, sent for audit 1 (to the auditor's ToAudit list), passed 2, rejected 3, letters asked for 4
 * (to the letters person's ToBeLetter list), letters sent 5 (shown as its leaveLetter), certificates asked for 6 (to the
 * certificates person's 待处理), certificates given 7 (未归还) and returned 8, what was said of each kept as its
 * identityCertificate's leaveAssociated. Each step is kept as a process record (AbroadProcessRecords) named after the
 * member who took it.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AbroadApplies {

    /** Saved, not yet sent for audit (the screens let the applicant edit it). */
    private static final int SAVED = 0;

    private AbroadApplies() {
    }

    /** The answer of an application call, or null when the generic records answer it. */
    static Object answer(Store store, StubServer.Request req, String method, JsonObject session) {
        List<Map<String, Object>> all = store.list("AbroadApply");
        String me = session == null ? "" : session.getAsJsonObject("login").get("user_id").getAsString();
        for (Map<String, Object> apply : all) {
            // its applicant, by name where the certificate lists read them (the reminder's greeting)
            JsonObject applicant = new JsonObject();
            applicant.addProperty("Name", store.userName(Store.text(apply.get("creatorId"))));
            apply.put("createUser", applicant);
        }
        switch (method) {
            case "releaseAssessment":
                if (req.param("title") == null) {
                    return CadreAssessments.answer(store, req, method, session); // an assessment's own release
                }
                Map<String, Object> apply = new LinkedHashMap<>();
                apply.put("id", store.newId());
                apply.put("status", SAVED);
                apply.put("createTime", System.currentTimeMillis());
                apply.put("creatorId", me);
                fill(apply, req);
                all.add(0, apply);
                return Integer.parseInt((String) apply.get("id"));
            case "updateLeaveRegister":
                fill(find(all, req.param("recordId")), req);
                return 1;
            case "getMyApplyList":
                return page(all, req, a -> a.get("creatorId") == null || me.equals(String.valueOf(a.get("creatorId")).replace("\"", "")));
            case "getToAuditList":
                return page(all, req, a -> me.equals(a.get("auditorId")) && status(a) >= 1 && status(a) <= 3);
            case "getToBeLetterList":
                return page(all, req, a -> me.equals(a.get("letterUserId")) && status(a) >= 4);
            case "getAbroadApplyDetail":
                return find(all, req.param("recordId"));
            case "commitAudit":
                return step(store, session, find(all, req.param("applyId")), 1, "提交审核", "auditorId", req.param("selectedUserId"));
            case "auditPrivateAffairsAbroad": {
                Map<String, Object> audited = find(all, req.param("id"));
                audited.put("auditContent", req.param("auditContent"));
                audited.put("auditTime", System.currentTimeMillis());
                return step(store, session, audited, Integer.parseInt(req.param("status")),
                        ("2".equals(req.param("status")) ? "审核通过：" : "审核驳回：") + req.param("auditContent"), null, null);
            }
            case "applyLetters":
                return step(store, session, find(all, req.param("applyId")), 4, "申请函件", "letterUserId", req.param("selectedUserId"));
            case "sendLetters": {
                Map<String, Object> sent = find(all, req.param("letterId"));
                JsonObject letter = new JsonObject();
                letter.addProperty("id", req.param("letterId"));
                letter.addProperty("leaveId", req.param("letterId"));
                letter.addProperty("sendUserId", me);
                letter.addProperty("sendTime", System.currentTimeMillis());
                letter.addProperty("createTime", System.currentTimeMillis());
                letter.addProperty("status", 1);
                JsonElement files = JsonParser.parseString(req.param("content"));
                letter.addProperty("files", req.param("content"));
                letter.add("filesList", files.isJsonArray() ? files : new com.google.gson.JsonArray());
                sent.put("leaveLetter", letter);
                return step(store, session, sent, 5, "发送函件", null, null);
            }
            case "applyCertificates":
                return step(store, session, find(all, req.param("applyId")), 6, "申请证件", "certificatesUserId", req.param("selectedUserId"));
            case "auditLeave": {
                Map<String, Object> lent = find(all, req.param("recordId"));
                JsonObject associated = new JsonObject();
                associated.addProperty("leaveId", req.param("recordId"));
                associated.addProperty("lendInfo", req.param("content"));
                associated.addProperty("lendTime", System.currentTimeMillis());
                JsonObject certificate = new JsonObject();
                certificate.add("leaveAssociated", associated);
                lent.put("identityCertificate", certificate);
                return step(store, session, lent, 7, "发放证件：" + req.param("content"), null, null);
            }
            case "registerReturn": {
                Map<String, Object> back = find(all, req.param("returnId"));
                JsonObject associated = ((JsonObject) back.get("identityCertificate")).getAsJsonObject("leaveAssociated");
                associated.addProperty("backInfo", req.param("remark"));
                try {
                    associated.addProperty("backTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(req.param("returnTime")).getTime());
                } catch (java.text.ParseException e) {
                    throw new Store.Refusal(1, "归还时间有误");
                }
                return step(store, session, back, 8, "归还证件：" + req.param("remark"), null, null);
            }
            case "getIdentityCertificateList":
            case "getCertificatesHandleList": {
                // flag 1 to hand out (待处理), 2 handed out and not back (未归还), 3 all I handle
                int flag = Integer.parseInt(req.param("flag"));
                java.util.function.Predicate<Map<String, Object>> handled = a -> me.equals(a.get("certificatesUserId")) && status(a) >= 6;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("leaveRegisterVOList", page(all, req, a -> handled.test(a) && (flag == 3 || status(a) == 5 + flag)));
                bean.put("notReturn", ((Number) page(all, req, a -> handled.test(a) && status(a) == 7).get("totalCount")).intValue());
                bean.put("sendBack", ((Number) page(all, req, a -> handled.test(a) && status(a) == 8).get("totalCount")).intValue());
                return bean;
            }
            default:
                return null;
        }
    }

    private static void fill(Map<String, Object> apply, StubServer.Request req) {
        apply.put("title", req.param("title"));
        apply.put("reason", req.param("reason"));
        apply.put("startTime", millis(req.param("startTime")));
        apply.put("endTime", millis(req.param("endTime")));
    }

    private static Long millis(String day) {
        return day == null ? null
                : LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String id) {
        for (Map<String, Object> apply : all) {
            if (String.valueOf(apply.get("id")).replace("\"", "").equals(id)) {
                return apply;
            }
        }
        throw new Store.Refusal(1, "申请不存在");
    }

    private static int status(Map<String, Object> apply) {
        return Integer.parseInt(String.valueOf(apply.get("status")).replace("\"", ""));
    }

    /** The application takes the step's state (and the person it goes to, under that name) and keeps it as a process record. */
    private static int step(Store store, JsonObject session, Map<String, Object> apply, int status, String content,
                            String to, String userId) {
        apply.put("status", status);
        if (to != null) {
            apply.put(to, userId);
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", store.newId());
        record.put("recordId", String.valueOf(apply.get("id")).replace("\"", ""));
        record.put("operatorName", session == null ? "" : session.getAsJsonObject("login").get("name").getAsString());
        record.put("operatorContent", content);
        record.put("createTime", System.currentTimeMillis());
        store.list("AbroadProcessRecords").add(0, record);
        return 1;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, StubServer.Request req,
                                            java.util.function.Predicate<Map<String, Object>> listed) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> apply : all) {
            if (listed.test(apply) && (req.param("searchName") == null || String.valueOf(apply.get("title")).contains(req.param("searchName")))) {
                rows.add(apply);
            }
        }
        int size = Math.max(1, Integer.parseInt(req.param("pageSize") == null ? "10" : req.param("pageSize")));
        String pageNo = req.param("pageNum") != null ? req.param("pageNum") : req.param("pageIndex");
        int no = Math.max(1, Integer.parseInt(pageNo == null ? "1" : pageNo));
        int pages = (rows.size() + size - 1) / size;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("pageData", new ArrayList<>(rows.subList(Math.min(rows.size(), (no - 1) * size),
                Math.min(rows.size(), no * size))));
        bean.put("currentPage", no);
        bean.put("totalCount", rows.size());
        bean.put("pageCount", pages);
        bean.put("totalPage", pages);
        return bean;
    }
}
