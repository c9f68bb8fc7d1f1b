/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the discipline reports.
 * The app files a report as ImpeachReport, reads the reports back as MyImpeachReport (the reporter's list and
 * detail) and as DisciplineProsecution (the handler's list and reply) - one set of records, kept under
 * ImpeachReport. A report gets its type's name, the time it came in and its reply state. The java server's calls
 * carry no session, so the reporter's list holds every report.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ImpeachReports {

    private ImpeachReports() {
    }

    /** The answer of a report call, or null when the call is not one of them. */
    static Object answer(Store store, StubServer.Request req, String method) {
        List<Map<String, Object>> all = store.list("ImpeachReport");
        switch (method) {
            case "addImpeachReport":
                return add(store, all, req);
            case "getMyImpeachReportList":
            case "getDisciplineProsecutionList":
                return page(all, req);
            case "getImpeachGuideDetail":
            case "getImpeachReportGuide":
                // the reporting guide: the one the server keeps, read by both of the app's guide screens
                return store.list("ImpeachReportGuide").stream().findFirst().orElse(new LinkedHashMap<>());
            case "getMyImpeachReportDetail":
                return find(all, req.param("id"));
            case "getImpeachReportDetail":
                return find(all, req.param("reportId"));
            case "replyDisciplineProsecution": {
                Map<String, Object> report = find(all, req.param("impeachId"));
                report.put("isReply", "已回复");
                Map<String, Object> step = new LinkedHashMap<>();
                step.put("createTime", System.currentTimeMillis());
                step.put("itemId", report.get("id"));
                step.put("operatorContent", req.param("content"));
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> steps = (List<Map<String, Object>>) report.get("processList");
                steps.add(step);
                return 1;
            }
            default:
                return null;
        }
    }

    private static long add(Store store, List<Map<String, Object>> all, StubServer.Request req) {
        if (req.param("typeId") == null || req.param("context") == null) {
            throw new Store.Refusal(1, "举报类型和内容不能为空");
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("id", store.newId());
        report.put("typeId", req.param("typeId"));
        for (Map<String, Object> type : store.list("ImpeachReportType")) {
            if (req.param("typeId").equals(String.valueOf(type.get("id")).replace("\"", ""))) {
                report.put("typeName", type.get("name"));
            }
        }
        report.put("context", req.param("context"));
        report.put("files", req.param("files"));
        List<Map<String, Object>> files = new ArrayList<>();
        if (req.param("files") != null) {
            for (JsonElement f : JsonParser.parseString(req.param("files")).getAsJsonArray()) {
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("file_name", f.getAsJsonObject().get("file_name").getAsString());
                file.put("file_path", f.getAsJsonObject().get("file_path").getAsString());
                files.add(file);
            }
        }
        report.put("filesList", files);
        report.put("type", Integer.parseInt(req.param("type") == null ? "2" : req.param("type")));
        report.put("createTime", System.currentTimeMillis());
        report.put("isReply", "未回复");
        report.put("processList", new ArrayList<>());
        all.add(0, report);
        return Long.parseLong((String) report.get("id"));
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, String id) {
        for (Map<String, Object> report : all) {
            if (String.valueOf(report.get("id")).equals(id)) {
                return report;
            }
        }
        throw new Store.Refusal(1, "举报不存在");
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, StubServer.Request req) {
        int size = Math.max(1, Integer.parseInt(req.param("pageSize") == null ? "10" : req.param("pageSize")));
        int no = Math.max(1, Integer.parseInt(req.param("pageNo") == null ? "1" : req.param("pageNo")));
        int pages = (all.size() + size - 1) / size;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("pageData", new ArrayList<>(all.subList(Math.min(all.size(), (no - 1) * size),
                Math.min(all.size(), no * size))));
        bean.put("currentPage", no);
        bean.put("totalCount", all.size());
        bean.put("pageCount", pages);
        bean.put("totalPage", pages);
        return bean;
    }
}
