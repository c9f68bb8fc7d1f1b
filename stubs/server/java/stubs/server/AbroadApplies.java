/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the applications for a
 * private trip abroad. The app creates one through Assessment/releaseAssessment (with a title), edits it through
 * LeaveRegister/updateLeaveRegister and reads it as MyApply (my list) and AbroadApply (detail) - one set of records,
 * kept under AbroadApply. The form sends its days as "yyyy-MM-dd"; the screens read them as milliseconds.
 */
package stubs.server;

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
    static Object answer(Store store, StubServer.Request req, String method) {
        List<Map<String, Object>> all = store.list("AbroadApply");
        switch (method) {
            case "releaseAssessment":
                if (req.param("title") == null) {
                    return null; // an assessment's own release
                }
                Map<String, Object> apply = new LinkedHashMap<>();
                apply.put("id", store.newId());
                apply.put("status", SAVED);
                apply.put("createTime", System.currentTimeMillis());
                fill(apply, req);
                all.add(0, apply);
                return Integer.parseInt((String) apply.get("id"));
            case "updateLeaveRegister":
                fill(find(all, req.param("recordId")), req);
                return 1;
            case "getMyApplyList":
                return page(all, req);
            case "getAbroadApplyDetail":
                return find(all, req.param("recordId"));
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
            if (String.valueOf(apply.get("id")).equals(id)) {
                return apply;
            }
        }
        throw new Store.Refusal(1, "申请不存在");
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, StubServer.Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> apply : all) {
            if (req.param("searchName") == null || String.valueOf(apply.get("title")).contains(req.param("searchName"))) {
                rows.add(apply);
            }
        }
        int size = Math.max(1, Integer.parseInt(req.param("pageSize") == null ? "10" : req.param("pageSize")));
        int no = Math.max(1, Integer.parseInt(req.param("pageNum") == null ? "1" : req.param("pageNum")));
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
