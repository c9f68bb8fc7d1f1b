/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the change-of-term tasks
 * of the party committee. The app lists them as CompanyChange (the branches' list as DeptChange) and updates one
 * (next date, person in charge) through ChangeTeam/addOrUpdateChangeTeam by its department - one set of records,
 * kept under CompanyChange. The person in charge is shown as the task's employee; the form sends the next date as
 * "yyyy-MM-dd", the list reads milliseconds.
 * The change reports that a branch or the party committee uploads are the unit's CompanyReport records.
 */
package stubs.server;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChangeTeams {

    private ChangeTeams() {
    }

    /** The answer of a change-of-term call, or null when the generic records answer it. */
    static Object answer(Store store, StubServer.Request req, String method, Iterable<JsonElement> users) {
        List<Map<String, Object>> all = store.list("CompanyChange");
        switch (method) {
            case "getCompanyChangeList":
            case "getDeptChangeList": // the branches' list: the same tasks, which the branch's update changes
                return all;
            case "addOrUpdateChangeTeam": {
                Map<String, Object> task = null;
                for (Map<String, Object> t : all) {
                    if (String.valueOf(t.get("deptId")).replace("\"", "").equals(req.param("deptId"))) {
                        task = t;
                    }
                }
                if (task == null) {
                    task = new LinkedHashMap<>();
                    task.put("id", store.newId());
                    task.put("deptId", req.param("deptId"));
                    all.add(task);
                }
                if (req.param("nextTime") != null) {
                    task.put("nextTime", LocalDate.parse(req.param("nextTime")).atStartOfDay(ZoneId.systemDefault())
                            .toInstant().toEpochMilli());
                }
                if (req.param("leaderId") != null) {
                    task.put("chargeUserId", req.param("leaderId"));
                    for (JsonElement u : users) {
                        if (u.getAsJsonObject().getAsJsonObject("login").get("user_id").getAsString()
                                .equals(req.param("leaderId"))) {
                            Map<String, Object> employee = new LinkedHashMap<>();
                            employee.put("Name", u.getAsJsonObject().getAsJsonObject("login").get("name").getAsString());
                            employee.put("ImgPath", u.getAsJsonObject().getAsJsonObject("login").get("user_head").getAsString());
                            task.put("employee", employee);
                        }
                    }
                }
                return 1;
            }
            case "addCompanyReport":
            case "addPartyCommitteeChangeReport":
                // a change report, kept as the unit's CompanyReport: its change date read back as milliseconds
                req.params.put("changeTime", String.valueOf(LocalDate.parse(req.param("changeTime"))
                        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                req.params.put("createTime", String.valueOf(System.currentTimeMillis()));
                return null;
            default:
                return null;
        }
    }
}
