/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the produce server's
 * figures, made from its project tasks (ProduceTask: level 1 a project, 2 a module, 3 a function, state 1 done).
 * The progress summary (ProgressSummary) has a row per project and per module with the share of its tasks done, its
 * leader and its time; the completion statistics (TaskCompleteCollection) have a row per person and project with
 * the modules and functions done of theirs (done/all, in the fields the app's row reads).
 */
package stubs.server;

import static stubs.server.Store.text;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProduceFigures {

    private ProduceFigures() {
    }

    /** The progress rows, kept as the ProduceProgressSummary records that the summary lists (by name). */
    static void progress(Store store) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> task : store.list("ProduceTask")) {
            String project = text(task.get("firstLevelName"));
            String module = text(task.get("secondLevelName"));
            add(rows, project, task, store).put("type", 1);
            if (module != null) {
                Map<String, Object> row = add(rows, project + ">" + module, task, store);
                row.put("type", 2);
                row.put("name", module);
                row.put("levelTwo", module);
            }
        }
        List<Map<String, Object>> kept = store.list("ProduceProgressSummary");
        kept.clear();
        for (Map<String, Object> row : rows.values()) {
            int all = (Integer) row.remove("all");
            row.put("progress", Math.round(100f * (Integer) row.remove("done") / all));
            kept.add(row);
        }
    }

    private static Map<String, Object> add(Map<String, Map<String, Object>> rows, String key, Map<String, Object> task,
                                           Store store) {
        Map<String, Object> row = rows.computeIfAbsent(key, k -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("name", text(task.get("firstLevelName")));
            r.put("levelOne", text(task.get("firstLevelName")));
            r.put("leader", store.userName(text(task.get("user_id"))));
            r.put("startTime", task.get("startTime"));
            r.put("endTime", task.get("endTime"));
            r.put("all", 0);
            r.put("done", 0);
            return r;
        });
        row.put("all", (Integer) row.get("all") + 1);
        row.put("done", (Integer) row.get("done") + ("1".equals(text(task.get("state"))) ? 1 : 0));
        row.put("startTime", Math.min(number(row.get("startTime")), number(task.get("startTime"))));
        row.put("endTime", Math.max(number(row.get("endTime")), number(task.get("endTime"))));
        return row;
    }

    /** The completion rows, kept as the ProduceTaskCompleteCollection records that the statistics list. */
    static void completion(Store store) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> task : store.list("ProduceTask")) {
            String level = text(task.get("level"));
            Map<String, Object> row = rows.computeIfAbsent(text(task.get("user_id")) + "/" + text(task.get("firstLevelName")), k -> {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("name", store.userName(text(task.get("user_id"))));
                r.put("phone", text(task.get("firstLevelName")));
                for (String f : new String[]{"email", "department", "position", "avatar"}) {
                    r.put(f, 0);
                }
                return r;
            });
            boolean done = "1".equals(text(task.get("state")));
            if ("2".equals(level) || "3".equals(level)) {
                String[] fields = "2".equals(level) ? new String[]{"email", "department"} : new String[]{"position", "avatar"};
                row.put(fields[0], (Integer) row.get(fields[0]) + (done ? 1 : 0));
                row.put(fields[1], (Integer) row.get(fields[1]) + 1);
            }
        }
        List<Map<String, Object>> kept = store.list("ProduceTaskCompleteCollection");
        kept.clear();
        kept.addAll(rows.values());
    }

    private static long number(Object v) {
        return Long.parseLong(text(v));
    }
}
