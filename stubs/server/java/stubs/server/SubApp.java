/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the calls
 * of the attendance/car sub-app (prefix /kaoqin/) whose answers are made from other records rather
 * than kept as sent - departments and contacts from the users (on leave, 请假, while an agreed leave of
 * today is not closed), punches into daily records and
 * monthly figures, leave requests with their approvals, feedback on access records, and the cars
 * with their use applications. The rest of the sub-app's calls are generic records per Entity.
 */
package stubs.server;

import static stubs.server.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SubApp {

    /** Working hours of the stand-in: a first punch by 09:00 is on time, a last punch from 18:00 is. */
    private static final LocalTime WORK_START = LocalTime.of(9, 0);
    private static final LocalTime WORK_END = LocalTime.of(18, 0);
    /** Above this a body temperature counts as abnormal. */
    private static final float FEVER = 37.2f;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/M/d");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final JsonObject data;

    SubApp(Store store, JsonObject data) {
        this.store = store;
        this.data = data;
    }

    /** The answer of a sub-app call made from other records, or null when the generic records answer it. */
    Object answer(StubServer.Request req, String entity, String method, JsonObject session) {
        String me = session == null ? null : text(session.getAsJsonObject("login").get("user_id"));
        switch (entity + "/" + method) {
            case "Dept/GetAllDeptInfo":
                return depts(session, true);
            case "Dept/GetDeptInfoList":
                return depts(session, false);
            case "User/GetAllLinkman":
                return linkmen();
            case "Base_Settings/GetBase_SendMsg":
                return store.list("Base_Settings").isEmpty() ? new LinkedHashMap<>() : store.list("Base_Settings").get(0);
            case "Office_KQReadList/AddKQRadList":
                punch(req, me);
                return Store.NOTHING;
            case "OfficeKQRecord/GetKQRecordDetail":
                return days(or(req.param("user_id"), me), month(req.param("date")));
            case "OfficeKQRecord/GetMyKQRecord":
                return summary(or(req.param("user_id"), me), month(req.param("date")));
            case "OfficeKQRecord/GetDeptKQRecord":
                return deptWork(req.param("dept_id"), month(req.param("date")));
            case "OfficeKQRecord/GetKQRecordDetailByBodyTemperaturEx":
                return fevers(or(req.param("user_id"), me), month(req.param("date")));
            case "OfficeLeave/AddOfficeLeaveInfo":
                applyLeave(req, me);
                return Store.NOTHING;
            case "OfficeLeave/GetMyOfficeLeaveList":
                return firstPage(req.param("page"), where(store.list("OfficeLeave"), "EID", me));
            case "OfficeLeave/GetMyOfficeLeave":
                return leave(req.param("leave_id"));
            case "OfficeLeave/UpdateOfficeLeaveByBackTime":
                backFromLeave(req.param("leave_id"));
                return Store.NOTHING;
            case "OfficeLeaveCheck/GetOfficeLeaveCheckByEIdList":
                return firstPage(req.param("page"), where(store.list("OfficeLeaveCheck"), "EID", me));
            case "OfficeLeaveCheck/AddOfficeLeaveInfo":
                approveLeave(req, me);
                return Store.NOTHING;
            case "OfficeAccessRecords/GetAccessRecords":
                return accessRecords(req);
            case "OfficeAccessRecords/AddRecordMessage":
                accessFeedback(req);
                return Store.NOTHING;
            case "Car_Type/GetListFireTruck":
                return carGroups("fire");
            case "Car_Type/GetListPublicCar":
                return carGroups("public");
            case "Pad_Car_Info/ChangeCarStatus":
                return changeCarStatus(req.param("car_id"), req.param("status"));
            case "Car_Info/GetAllListLocation":
                return store.list("Car_Info");
            case "OBDHand/GetCarInfoByOBD": {
                List<Map<String, Object>> found = where(store.list("Car_Info"), "car_id", req.param("car_id"));
                return found.isEmpty() ? new LinkedHashMap<>() : found.get(0);
            }
            case "Car_Access/GetListByCarId":
                return carAccess(req);
            case "Car_OfficialCar_Apply/AddCarApply":
                return applyCar(req, session);
            case "Car_OfficialCar_Apply/SelectCarApplyDataList":
                return carApplications(me);
            case "Car_OfficialCar_Apply/AddCarExamine":
                return examineCar(req, session);
            case "Car_OfficialCar_Apply/SelectCarExamineList":
                return where(store.list("Car_Examine"), "apply_for_id", req.param("apply_for_id"));
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ people and departments

    private List<JsonObject> users() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("users")) {
            out.add(e.getAsJsonObject().getAsJsonObject("login"));
        }
        return out;
    }

    private JsonObject user(String userId) {
        for (JsonObject u : users()) {
            if (text(u.get("user_id")).equals(userId)) {
                return u;
            }
        }
        return null;
    }

    /** The departments as {dept_Id, dept_name}; with ownFirst the caller's department leads. */
    private List<Map<String, Object>> depts(JsonObject session, boolean ownFirst) {
        String own = session == null ? null : text(session.getAsJsonObject("login").get("deptId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : store.list("Dept")) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("dept_Id", text(d.get("deptId")));
            bean.put("dept_name", text(d.get("deptName")));
            if (ownFirst && bean.get("dept_Id").equals(own)) {
                out.add(0, bean);
            } else {
                out.add(bean);
            }
        }
        return out;
    }

    private List<Map<String, Object>> linkmen() {
        Map<String, List<Map<String, Object>>> byDept = new LinkedHashMap<>();
        for (JsonObject u : users()) {
            Map<String, Object> man = new LinkedHashMap<>();
            man.put("user_id", text(u.get("user_id")));
            man.put("name", text(u.get("name")));
            man.put("sex", text(u.get("sex")));
            man.put("post", text(u.get("post")));
            man.put("phone", text(u.get("phone")));
            man.put("user_header", text(u.get("user_head")));
            man.put("user_state", onLeave(text(u.get("user_id"))) ? "请假" : "在岗");
            byDept.computeIfAbsent(text(u.get("dept")), k -> new ArrayList<>()).add(man);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        byDept.forEach((dept, people) -> {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("deptname", dept);
            group.put("emlist", people);
            out.add(group);
        });
        return out;
    }

    /**
     * The people picker's level: the departments under deptId ("0": those whose parent is no department) and the
     * people in it, in the picker's raw {code, msg, data: {dept_data, linkman_data}}.
     */
    Map<String, Object> pickList(String deptId) {
        List<String> ids = new ArrayList<>();
        store.list("Dept").forEach(d -> ids.add(text(d.get("deptId"))));
        List<Map<String, Object>> depts = new ArrayList<>();
        for (Map<String, Object> d : store.list("Dept")) {
            String parent = text(d.get("parentId"));
            if ("0".equals(deptId) ? !ids.contains(parent) : String.valueOf(deptId).equals(parent)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("dept_Id", text(d.get("deptId")));
                bean.put("dept_name", text(d.get("deptName")));
                depts.add(bean);
            }
        }
        List<Map<String, Object>> people = new ArrayList<>();
        for (JsonObject u : users()) {
            if (text(u.get("deptId")).equals(deptId)) {
                Map<String, Object> man = new LinkedHashMap<>();
                man.put("id", text(u.get("user_id")));
                man.put("name", text(u.get("name")));
                man.put("user_header", text(u.get("user_head")));
                people.add(man);
            }
        }
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("dept_data", depts);
        level.put("linkman_data", people);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 0);
        body.put("msg", "成功");
        body.put("data", level);
        return body;
    }

    // ------------------------------------------------------------------ punches and attendance

    /** The first punch of a day is the on-duty one, every later punch moves the off-duty one. */
    private void punch(StubServer.Request req, String me) {
        LocalDateTime now = LocalDateTime.now();
        String day = now.format(DAY) + " 0:00:00";
        Map<String, Object> rec = null;
        for (Map<String, Object> r : where(store.list("OfficeKQRecord"), "user_id", me)) {
            if (day.equals(text(r.get("date")))) {
                rec = r;
            }
        }
        String type = or(req.param("CheckInType"), "1");
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("id", store.newId());
            rec.put("user_id", me);
            rec.put("date", day);
            rec.put("onduty_time", now.format(TIME));
            rec.put("onduty_status", now.toLocalTime().isAfter(WORK_START) ? "迟到" : "正常");
            rec.put("StartCheckInType", Integer.parseInt(type));
            rec.put("StartCheckInAddress", req.param("CheckInAddress"));
            rec.put("StartRemark", req.param("Remark"));
            rec.put("offduty_status", "无签退");
            rec.put("overtime", "0");
            store.list("OfficeKQRecord").add(rec);
        } else {
            boolean late = now.toLocalTime().isBefore(WORK_END);
            rec.put("offduty_time", now.format(TIME));
            rec.put("offduty_status", late ? "早退" : "正常");
            rec.put("EndCheckInType", Integer.parseInt(type));
            rec.put("EndCheckInAddress", req.param("CheckInAddress"));
            rec.put("EndRemark", req.param("Remark"));
            long minutes = late ? 0 : java.time.Duration.between(WORK_END, now.toLocalTime()).toMinutes();
            rec.put("overtime", String.valueOf(Math.round(minutes / 6.0) / 10.0));
        }
        rec.put("status", rec.get("onduty_status") + "," + rec.get("offduty_status"));
        rec.put("num_status", ("正常".equals(rec.get("onduty_status")) ? "1" : "0") + ","
                + ("正常".equals(rec.get("offduty_status")) ? "1" : "0"));
    }

    /** The month a "yyyy-MM..." or "yyyy/M..." text names; this month when it names none. */
    private static LocalDate month(String text) {
        Matcher m = Pattern.compile("(\\d{4})[-/](\\d{1,2})").matcher(text == null ? "" : text);
        return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), 1)
                : LocalDate.now().withDayOfMonth(1);
    }

    private static LocalDate dayOf(Object date) {
        Matcher m = Pattern.compile("(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})").matcher(or(text(date), ""));
        return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3))) : null;
    }

    private List<Map<String, Object>> days(String userId, LocalDate month) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : where(store.list("OfficeKQRecord"), "user_id", userId)) {
            LocalDate d = dayOf(r.get("date"));
            if (d != null && d.withDayOfMonth(1).equals(month)) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Monthly figures: a day with both punches on time is normal, any other punched day abnormal; a
     * past working day (Monday to Friday) without a punch is absent; overtime is summed in hours.
     */
    private Map<String, Object> summary(String userId, LocalDate month) {
        List<Map<String, Object>> days = days(userId, month);
        int normal = 0;
        int abnormal = 0;
        double overtime = 0;
        List<LocalDate> punched = new ArrayList<>();
        for (Map<String, Object> r : days) {
            punched.add(dayOf(r.get("date")));
            if ("1,1".equals(text(r.get("num_status")))) {
                normal++;
            } else {
                abnormal++;
            }
            overtime += Double.parseDouble(or(text(r.get("overtime")), "0"));
        }
        int absent = 0;
        for (LocalDate d = month; d.isBefore(month.plusMonths(1)) && d.isBefore(LocalDate.now()); d = d.plusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY && !punched.contains(d)) {
                absent++;
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("normal_day", String.valueOf(normal));
        bean.put("abnormal_day", String.valueOf(abnormal));
        bean.put("absenteeism_day", String.valueOf(absent));
        bean.put("overtime", String.valueOf(Math.round(overtime * 10) / 10.0));
        return bean;
    }

    private List<Map<String, Object>> fevers(String userId, LocalDate month) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : days(userId, month)) {
            for (String key : new String[]{"StartBodyTemperature", "EndBodyTemperature"}) {
                String t = text(r.get(key));
                if (t != null && Float.parseFloat(t) > FEVER) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("KQDate", r.get("date"));
                    bean.put("BodyTemperature", t);
                    out.add(bean);
                }
            }
        }
        return out;
    }

    /** A department's month: each member's figures, the share of normal days and the feverish people. */
    private Map<String, Object> deptWork(String deptId, LocalDate month) {
        List<Map<String, Object>> people = new ArrayList<>();
        int normal = 0;
        int all = 0;
        int feverish = 0;
        double overtime = 0;
        for (JsonObject u : users()) {
            if (deptId != null && !deptId.equals(text(u.get("deptId")))) {
                continue;
            }
            String id = text(u.get("user_id"));
            Map<String, Object> person = summary(id, month);
            int fevers = fevers(id, month).size();
            person.put("userid", id);
            person.put("username", text(u.get("name")));
            person.put("duty", text(u.get("post")));
            person.put("user_header", text(u.get("user_head")));
            person.put("dept", text(u.get("dept")));
            person.put("exboyt", fevers);
            people.add(person);
            int days = Integer.parseInt((String) person.get("normal_day"));
            normal += days;
            all += days + Integer.parseInt((String) person.get("abnormal_day"))
                    + Integer.parseInt((String) person.get("absenteeism_day"));
            overtime += Double.parseDouble((String) person.get("overtime"));
            feverish += fevers > 0 ? 1 : 0;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("attendance_rate", all == 0 ? "0%" : Math.round(normal * 100.0 / all) + "%");
        bean.put("overtime", String.valueOf(Math.round(overtime * 10) / 10.0));
        bean.put("exbodytemperaturecount", feverish);
        bean.put("people", people);
        return bean;
    }

    // ------------------------------------------------------------------ leave

    private Map<String, Object> approver(String leaveId, String userId) {
        JsonObject u = user(userId);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("LID", leaveId);
        p.put("EID", userId);
        p.put("CheckResult", 0);
        p.put("CheckRemark", "");
        p.put("approve_name", u == null ? userId : text(u.get("name")));
        p.put("sex", u == null ? "" : text(u.get("sex")));
        p.put("url_head", u == null ? "" : text(u.get("user_head")));
        return p;
    }

    /** Each approver gets a check record that holds the leave itself. */
    private void addApprovers(Map<String, Object> leave, String ids) {
        if (ids == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> people = (List<Map<String, Object>>) leave.get("approve_people");
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            people.add(approver(text(leave.get("leave_id")), id.trim()));
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("LID", leave.get("leave_id"));
            check.put("GroupID", store.newId());
            check.put("EID", id.trim());
            check.put("CheckResult", 0);
            check.put("CheckRemark", "");
            check.put("Leave", leave);
            store.list("OfficeLeaveCheck").add(0, check);
        }
        List<String> names = new ArrayList<>();
        people.forEach(p -> names.add(text(p.get("approve_name"))));
        leave.put("approve_name", String.join(",", names));
    }

    private void applyLeave(StubServer.Request req, String me) {
        String id = store.newId();
        String typeName = null;
        for (Map<String, Object> t : where(store.list("OfficeLeaveType"), "LTypeID", req.param("leave_type"))) {
            typeName = text(t.get("LTypeName"));
        }
        Map<String, Object> leave = new LinkedHashMap<>();
        leave.put("leave_id", id);
        leave.put("type", req.param("leave_type"));
        leave.put("typename", typeName);
        leave.put("status", "未批复");
        leave.put("reason", req.param("leave_reason"));
        leave.put("start_time", req.param("start_time"));
        leave.put("end_time", req.param("end_time"));
        leave.put("total_day", Double.parseDouble(or(req.param("range"), "0")));
        leave.put("EID", me);
        leave.put("LType", req.param("LType"));
        leave.put("BackTime", "0");
        leave.put("approve_people", new ArrayList<Map<String, Object>>());
        addApprovers(leave, req.param("approve_id"));
        store.list("OfficeLeave").add(0, leave);
    }

    /** Whether the person is on an agreed leave (通过) of today's date, not closed on return. */
    private boolean onLeave(String userId) {
        String today = LocalDate.now().toString().replace("-", "");
        for (Map<String, Object> leave : where(store.list("OfficeLeave"), "EID", userId)) {
            String from = or(text(leave.get("start_time")), "").replaceAll("\\D", "");
            String to = or(text(leave.get("end_time")), "").replaceAll("\\D", "");
            if ("通过".equals(text(leave.get("status"))) && from.length() >= 8 && to.length() >= 8
                    && today.compareTo(from.substring(0, 8)) >= 0 && today.compareTo(to.substring(0, 8)) <= 0) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> leave(String leaveId) {
        List<Map<String, Object>> found = where(store.list("OfficeLeave"), "leave_id", leaveId);
        if (found.isEmpty()) {
            throw new Store.Refusal(1, "请假记录不存在");
        }
        return found.get(0);
    }

    private void backFromLeave(String leaveId) {
        Map<String, Object> leave = leave(leaveId);
        leave.put("BackTime", LocalDateTime.now().format(STAMP));
        leave.put("status", "已销假");
    }

    /** 1 agrees, 2 refuses; agreeing with a next approver passes the request on to them. */
    @SuppressWarnings("unchecked")
    private void approveLeave(StubServer.Request req, String me) {
        Map<String, Object> leave = leave(req.param("leave_id"));
        int result = Integer.parseInt(or(req.param("approve_result"), "0"));
        String reason = or(req.param("approve_reason"), "");
        for (Map<String, Object> check : where(store.list("OfficeLeaveCheck"), "LID", text(leave.get("leave_id")))) {
            if (me.equals(text(check.get("EID")))) {
                check.put("CheckResult", result);
                check.put("CheckRemark", reason);
            }
        }
        for (Map<String, Object> p : (List<Map<String, Object>>) leave.get("approve_people")) {
            if (me.equals(text(p.get("EID")))) {
                p.put("CheckResult", result);
                p.put("CheckRemark", reason);
            }
        }
        if (result == 2) {
            leave.put("status", "未通过");
            return;
        }
        addApprovers(leave, req.param("next_approve_id"));
        boolean done = true;
        for (Map<String, Object> p : (List<Map<String, Object>>) leave.get("approve_people")) {
            done &= "1".equals(text(p.get("CheckResult")));
        }
        leave.put("status", done ? "通过" : "批复中");
    }

    // ------------------------------------------------------------------ access records

    /** A person's or everyone's records, of one day when "time" names a day, ten a page by default. */
    private List<Map<String, Object>> accessRecords(StubServer.Request req) {
        LocalDate day = dayOf(req.param("time"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : store.list("OfficeAccessRecords")) {
            if ((req.param("eid") == null || req.param("eid").equals(text(r.get("eid"))))
                    && (day == null || day.equals(dayOf(r.get("access_time"))))) {
                rows.add(r);
            }
        }
        int page = Math.max(1, Integer.parseInt(or(req.param("pageIndex"), "1")));
        int size = Integer.parseInt(or(req.param("pageSize"), "10"));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private void accessFeedback(StubServer.Request req) {
        List<Map<String, Object>> found = where(store.list("OfficeAccessRecords"), "id", req.param("acid"));
        if (found.isEmpty()) {
            throw new Store.Refusal(1, "出入记录不存在");
        }
        Map<String, Object> r = found.get(0);
        r.put("state", Integer.parseInt(or(req.param("state"), "0")));
        if (req.param("type") != null) {
            r.put("type", Integer.parseInt(req.param("type")));
        }
        r.put("message", req.param("message"));
    }

    // ------------------------------------------------------------------ cars

    /** Car_Type records are groups {kind: fire|public, type, cars: [...]}; the answer leaves kind out. */
    private List<Map<String, Object>> carGroups(String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : where(store.list("Car_Type"), "kind", kind)) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("type", g.get("type"));
            group.put("cars", g.get("cars"));
            out.add(group);
        }
        return out;
    }

    private JsonObject car(String carId) {
        for (Map<String, Object> g : store.list("Car_Type")) {
            for (JsonElement c : ((JsonElement) g.get("cars")).getAsJsonArray()) {
                if (text(c.getAsJsonObject().get("id")).equals(carId)) {
                    return c.getAsJsonObject();
                }
            }
        }
        throw new Store.Refusal(1, "车辆不存在");
    }

    /** Status "1" gives the car back: it is free ("正常") again; any other puts it out on duty ("出勤"). */
    private Map<String, Object> changeCarStatus(String carId, String status) {
        dispatch(car(carId), !"1".equals(status));
        return new LinkedHashMap<>();
    }

    /** A car out on duty can be given back (is_give_back 1). */
    private static void dispatch(JsonObject car, boolean out) {
        car.addProperty("status", out ? "出勤" : "正常");
        car.addProperty("is_give_back", out ? 1 : 0);
    }

    private List<Map<String, Object>> carAccess(StubServer.Request req) {
        String from = or(req.param("start_time"), "");
        String to = or(req.param("end_time"), "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : where(store.list("Car_Access"), "car_id", req.param("id"))) {
            String t = or(text(r.get("time")), "");
            if (t.compareTo(from) >= 0 && (to.isEmpty() || t.compareTo(to) <= 0 || t.startsWith(to))) {
                out.add(r);
            }
        }
        return out;
    }

    private Map<String, Object> applyCar(StubServer.Request req, JsonObject session) {
        JsonObject me = session.getAsJsonObject("login");
        JsonObject car = car(req.param("id"));
        Map<String, Object> apply = new LinkedHashMap<>();
        apply.put("apply_for_id", store.newId());
        apply.put("car_id", req.param("id"));
        apply.put("car_numner", text(car.get("car_numner")));
        apply.put("brand", text(car.get("brand")));
        apply.put("apply_for", text(me.get("name")));
        apply.put("applicant_id", text(me.get("user_id")));
        apply.put("apply_for_time", req.param("apply_for_time"));
        apply.put("start_time", req.param("start_time"));
        apply.put("end_time", req.param("end_time"));
        apply.put("site", req.param("site"));
        apply.put("drive", names(req.param("driver")));
        apply.put("use_reason", req.param("use_reason"));
        apply.put("assessing_officer_id", req.param("assessing_officer"));
        apply.put("status", "待审批");
        store.list("Car_OfficialCar_Apply").add(0, apply);
        return apply;
    }

    /** My applications (type 1) and those waiting on me or decided by me (type 2). */
    private List<Map<String, Object>> carApplications(String me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : store.list("Car_OfficialCar_Apply")) {
            boolean mine = me.equals(text(a.get("applicant_id")));
            boolean toMe = (("," + text(a.get("assessing_officer_id")) + ",").contains("," + me + ","));
            if (mine || toMe) {
                Map<String, Object> row = new LinkedHashMap<>(a);
                row.put("type", mine ? 1 : 2);
                out.add(row);
            }
        }
        return out;
    }

    /** 1 agrees, 2 refuses; a next approver takes the application over while it waits. An agreed car goes out on duty. */
    private Map<String, Object> examineCar(StubServer.Request req, JsonObject session) {
        JsonObject me = session.getAsJsonObject("login");
        List<Map<String, Object>> found = where(store.list("Car_OfficialCar_Apply"), "apply_for_id", req.param("id"));
        if (found.isEmpty()) {
            throw new Store.Refusal(1, "申请不存在");
        }
        Map<String, Object> apply = found.get(0);
        boolean agree = "1".equals(req.param("status"));
        String next = req.param("next_approve_id");
        if (agree && next != null && !next.isEmpty()) {
            apply.put("assessing_officer_id", next);
        } else {
            apply.put("status", agree ? "同意" : "不同意");
            if (agree) {
                dispatch(car(text(apply.get("car_id"))), true);
            }
        }
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("apply_for_id", apply.get("apply_for_id"));
        history.put("assessing_officer", text(me.get("name")));
        history.put("user_head", text(me.get("user_head")));
        history.put("result", agree ? "同意" : "不同意");
        history.put("assessing_officer_idea", req.param("opinion_idea"));
        store.list("Car_Examine").add(history);
        return apply;
    }

    private String names(String ids) {
        if (ids == null) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject u = user(id.trim());
            out.add(u == null ? id.trim() : text(u.get("name")));
        }
        return String.join(",", out);
    }

    // ------------------------------------------------------------------ helpers

    private static List<Map<String, Object>> where(List<Map<String, Object>> all, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : all) {
            if (value != null && value.equals(text(r.get(key)))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The sub-app's lists come whole on page 1 and empty after it. */
    private static List<Map<String, Object>> firstPage(String page, List<Map<String, Object>> rows) {
        return page == null || Integer.parseInt(page) <= 1 ? rows : new ArrayList<>();
    }

    private static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
