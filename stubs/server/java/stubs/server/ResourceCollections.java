/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): collecting study
 * resources, and the resources a user opened. Resource/collectResource (a course file's Collect/toggleCollect, a
 * research result's Collection/toggleCollection, a basic-system or media video's
 * ResourceCollection/addResourceCollection, a basic-system file's Collect/addCollect) collects a resource for the user
 * or, when it is collected already, takes it back; the collection list (CollectionResources/searchCollectionResources)
 * shows each collected resource with its name, type and column, of the type asked (typeId: 1 videos, 2 files) if any;
 * deleting a collection row takes it back too. The resource's
 * detail tells whether the user collected it (isCollection, in OnlineStudy). The browsing history (ResourceBrowsingHistory) lists the
 * resources the user opened; 学习统计's history of a person (BrowsingHistory/getBrowsingHistoryList) lists the same.
 */
package stubs.server;

import static stubs.server.Store.byId;
import static stubs.server.Store.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ResourceCollections {

    private ResourceCollections() {
    }

    /** The answer for a collection call, or null for any other call. */
    static Object answer(Store store, StubServer.Request req, String method) {
        List<Map<String, Object>> kept = store.list("ResourceCollection");
        switch (method) {
            case "addCollect": // a basic-system file's, the resource as detailId
                req.params.put("resourceId", req.param("detailId"));
                // fall through
            case "toggleCollect":
            case "toggleCollection":
            case "addResourceCollection":
            case "collectResource": {
                String userId = req.param("userId");
                String resourceId = req.param(method.equals("collectResource") ? "id" : "resourceId");
                Map<String, Object> resource = byId(store.list("Resource"), resourceId);
                if (resource == null) {
                    throw new Store.Refusal(1, "资料不存在");
                }
                boolean taken = kept.removeIf(c -> resourceId.equals(text(c.get("resourceId")))
                        && String.valueOf(userId).equals(text(c.get("userId"))));
                if (!taken) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", store.newId());
                    row.put("userId", userId);
                    row.put("resourceId", resourceId);
                    row.put("resourceName", resource.get("name"));
                    row.put("contentSourceType", resource.get("contentSourceType"));
                    row.put("createDate", System.currentTimeMillis());
                    JsonObject vo = resourceVo(resource);
                    if (vo.has("resourceColumnVo")) {
                        row.put("columnName", text(vo.getAsJsonObject("resourceColumnVo").get("name")));
                    }
                    row.put("resourceVo", vo);
                    kept.add(0, row);
                }
                return Store.NOTHING;
            }
            case "searchCollectionResources": {
                String userId = req.param("userId");
                String name = req.param("searchName");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> c : kept) {
                    if ((userId == null || userId.equals(text(c.get("userId"))))
                            && (name == null || String.valueOf(text(c.get("resourceName"))).contains(name))
                            && (req.param("typeId") == null
                            || req.param("typeId").equals("1") == "1".equals(text(c.get("contentSourceType"))))
                            && (req.param("columnId") == null || req.param("columnId").equals(text(
                            ((JsonObject) c.get("resourceVo")).get("columnId"))))) {
                        rows.add(c);
                    }
                }
                return page(rows, req);
            }
            case "deleteResourceCollection": {
                kept.remove(byId(kept, req.param("id")));
                return Store.NOTHING;
            }
            case "getBrowsingHistoryList":
                // 学习统计's history of a person (studyId), page by page (page)
                req.params.put("userId", req.param("studyId"));
                req.params.put("pageNum", req.param("page"));
                return answer(store, req, "getResourceBrowsingHistory");
            case "getResourceBrowsingHistory": {
                // what the user opened: files read in the viewer (ReadHistory, by enclosureId) and videos watched
                // (BrowsingHistory, ResourceHistory, ViewHistory, by resourceId), newest first, each with its resource
                String userId = req.param("userId");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (String entity : new String[]{"ReadHistory", "BrowsingHistory", "ResourceHistory", "ViewHistory"}) {
                    for (Map<String, Object> seen : store.list(entity)) {
                        String resourceId = text(seen.get(entity.equals("ReadHistory") ? "enclosureId" : "resourceId"));
                        Map<String, Object> resource = byId(store.list("Resource"), resourceId);
                        if (resource == null || (userId != null && !userId.equals(text(seen.get("userId"))))) {
                            continue;
                        }
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", seen.get("id"));
                        row.put("resourceId", resourceId);
                        row.put("resourceName", resource.get("name"));
                        row.put("contentSourceType", resource.get("contentSourceType"));
                        row.put("viewerId", userId);
                        row.put("creattime", seen.get("currentTime") != null ? seen.get("currentTime")
                                : seen.get("start") != null ? seen.get("start") : seen.get("time"));
                        row.put("createDate", seen.get("createDate"));
                        row.put("duration", seen.get("duration"));
                        row.put("resourceVo", resourceVo(resource));
                        rows.add(row);
                    }
                }
                rows.sort((a, b) -> Long.compare(Long.parseLong(text(b.get("id"))), Long.parseLong(text(a.get("id")))));
                return page(rows, req);
            }
            default:
                return null;
        }
    }

    private static JsonObject resourceVo(Map<String, Object> resource) {
        JsonObject vo = new JsonObject();
        vo.addProperty("id", text(resource.get("id")));
        vo.addProperty("name", text(resource.get("name")));
        vo.addProperty("columnId", text(resource.get("columnId")));
        vo.addProperty("contentSourceType", text(resource.get("contentSourceType")));
        vo.addProperty("score", text(resource.get("score")));
        if (resource.get("resourceColumnVo") instanceof JsonObject) {
            vo.add("resourceColumnVo", (JsonObject) resource.get("resourceColumnVo"));
        }
        return vo;
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, StubServer.Request req) {
        int page = req.param("pageNum") == null ? 1 : Integer.parseInt(req.param("pageNum"));
        int size = req.param("pageSize") == null ? rows.size() : Integer.parseInt(req.param("pageSize"));
        int from = Math.min(rows.size(), (Math.max(page, 1) - 1) * size);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("pageData", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        bean.put("currentPage", page);
        bean.put("totalCount", rows.size());
        bean.put("totalPage", size <= 0 ? 1 : (rows.size() + size - 1) / size);
        bean.put("pageCount", size);
        return bean;
    }
}
