/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): collecting study
 * resources. Resource/collectResource collects a resource for the user or, when it is collected already, takes it
 * back; the collection list (CollectionResources/searchCollectionResources) shows each collected resource with its
 * name, type and column; deleting a collection row takes it back too. The resource's detail tells whether it is
 * collected (isCollection).
 */
package stubs.server;

import com.google.gson.JsonElement;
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
            case "collectResource": {
                String userId = req.param("userId");
                String resourceId = req.param("id");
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
                    JsonElement column = resource.get("resourceColumnVo") instanceof JsonElement
                            ? (JsonElement) resource.get("resourceColumnVo") : null;
                    JsonObject vo = new JsonObject();
                    vo.addProperty("id", resourceId);
                    vo.addProperty("name", text(resource.get("name")));
                    vo.addProperty("columnId", text(resource.get("columnId")));
                    vo.addProperty("contentSourceType", text(resource.get("contentSourceType")));
                    if (column != null && column.isJsonObject()) {
                        vo.add("resourceColumnVo", column);
                        row.put("columnName", text(column.getAsJsonObject().get("name")));
                    }
                    row.put("resourceVo", vo);
                    kept.add(0, row);
                }
                resource.put("isCollection", !taken);
                return Store.NOTHING;
            }
            case "searchCollectionResources": {
                String userId = req.param("userId");
                String name = req.param("searchName");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> c : kept) {
                    if ((userId == null || userId.equals(text(c.get("userId"))))
                            && (name == null || String.valueOf(text(c.get("resourceName"))).contains(name))
                            && (req.param("columnId") == null || req.param("columnId").equals(text(
                            ((JsonObject) c.get("resourceVo")).get("columnId"))))) {
                        rows.add(c);
                    }
                }
                int page = req.param("pageNum") == null ? 1 : Integer.parseInt(req.param("pageNum"));
                int size = req.param("pageSize") == null ? rows.size() : Integer.parseInt(req.param("pageSize"));
                int from = Math.min(rows.size(), (Math.max(page, 1) - 1) * size);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("pageData", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
                return bean;
            }
            case "deleteResourceCollection": {
                Map<String, Object> row = byId(kept, req.param("id"));
                if (row != null) {
                    kept.remove(row);
                    Map<String, Object> resource = byId(store.list("Resource"), text(row.get("resourceId")));
                    if (resource != null) {
                        resource.put("isCollection", false);
                    }
                }
                return Store.NOTHING;
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> byId(List<Map<String, Object>> records, String id) {
        for (Map<String, Object> rec : records) {
            if (id != null && id.equals(text(rec.get("id")))) {
                return rec;
            }
        }
        return null;
    }

    private static String text(Object v) {
        if (v instanceof JsonElement) {
            JsonElement e = (JsonElement) v;
            return e.isJsonPrimitive() ? e.getAsString() : e.isJsonNull() ? null : e.toString();
        }
        return v == null ? null : String.valueOf(v);
    }
}
