/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): meetings and party
 * classes. A meeting is kept as a Meet record (edited as Meet, read as Meeting) with its attendees in
 * meet_attendees (attendee_type 1 compere, 2 participant, 3 summary, 4 assistant; assistants are set on their
 * own). Its participants' attendance is made from the attendees and what each reported (ParticipantsSituation:
 * checkStatus 0 nothing yet, 1 signed in, 2 on leave; a scanned meeting code signs in too), and its figures from
 * that. Feedback (content type 1) and experiences (2) written on a meeting are kept as MeetingSummarize records
 * with their author, time, files and status (2: published), and listed and read back per meeting; its 纪要 (summary and
 * result, with their files) is kept on the meeting. My meetings are those I am an attendee of; a
 * leave I ask (with its reason and the approver I picked) is kept as what I reported, so is the reason I give for
 * not joining (MeetConfirm), which the sign-in statistics list with each participant; and the people I set to sign
 * in for me (Allograph) per meeting. A meeting saved unpublished is kept with its audit state (verifyStatus); one sent to an auditor is an item of the audit system (verifyId), whose pass or rejection is the meeting's state. A meeting cancelled leaves the lists.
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

final class Meetings {

    private Meetings() {
    }

    /** The answer for a meeting call, or null for any other call (or the same name used by another module). */
    static Object answer(Store store, StubServer.Request req, String method, JsonObject session) {
        String meetingId = req.param("meetingId") != null ? req.param("meetingId") : req.param("meetId");
        switch (method) {
            case "getParticipantsSituation":
                return participants(store, meetingId);
            case "signInOrLeave":
            case "submitMeetingSign":
                return report(store, meetingId, req.param("currentEmpId"), req.param("type"), req.param("content"));
            case "modifyParticipants": // the same from a 三会一课 meeting's detail: the meeting as id, the leave's reason as signinReset
                return report(store, req.param("id"), req.param("userId"), req.param("participateType"), req.param("signinReset"));
            case "getMeetStatistics":
                // a meeting's sign-in figures; asked with a year and topCount, the party committee's branches' meetings (BigData)
                return meetingId != null ? statistics(store, meetingId)
                        : req.param("topCount") != null ? BigData.answer(store, req, "getWorkerMeetStatistics", session) : null;
            case "modifyMeetingAttendee":
            case "adjustMeetAttendees":
            case "updateMeetAttendees":
                return replaceAttendees(store, meetingId, req.param("attendee_type"), req.param("people"));
            case "commitMeeting":
                // the 三会一课 form's own names for a meeting's fields, kept under the names its lists and detail read
                String[][] names = {{"request_meeting_id", "id"}, {"request_meetting_type", "meet_type"},
                        {"request_meetting_title", "meet_title"}, {"request_meetting_content", "meet_content"},
                        {"request_meetting_start_time", "begin_time"}, {"request_author_deptId", "author_deptId"},
                        {"request_status", "meeting_status"}, {"attendees", "meet_attendees"}};
                for (String[] name : names) {
                    String value = req.params.remove(name[0]);
                    if (value != null) {
                        req.params.put(name[1], value);
                    }
                }
                req.params.keySet().removeIf(k -> k.startsWith("requst_") || k.equals("request_meetting_start_time2"));
                parts(store, req);
                // fall through
            case "editMeet":
                // a class (党课管理) or an 议题's meeting saved (type 1) or published (2), in its state by its time
                req.params.putIfAbsent("meeting_status", req.param("type"));
                req.params.put("state", state(req.param("begin_time"), null));
                authored(req, session);
                named(store, req);
                return null;
            case "editMeetWithEndTime":
                authored(req, session);
                listed(store, req, "file");
                // a meeting saved unpublished waits to be edited (verifyStatus 0), one sent to an auditor waits for them (1),
                // who is named with the priority sent (auditFlag) as its detail reads them
                if (req.param("selectedAuditorId") != null && !req.param("selectedAuditorId").isEmpty()) {
                    req.params.put("verifyStatus", "1");
                    req.params.put("verifyEId", req.param("selectedAuditorId"));
                    req.params.put("verifyEName", store.userName(req.param("selectedAuditorId")));
                    req.params.put("verifyPriority", req.param("auditFlag"));
                    req.params.put("verifyId", Audits.meeting(store, req, me(session)));
                    req.params.putIfAbsent("meeting_status", "1");
                } else if ("1".equals(req.param("meeting_status"))) {
                    req.params.put("verifyStatus", "0");
                }
                req.params.put("state", state(req.param("begin_time"), req.param("end_plan_time")));
                return null;
            case "getMeetingCollectList":
            case "getMeetingList":
                if (method.equals("getMeetingList") && req.param("meetingType") != null) {
                    // 三会一课's 我发起的: the meetings of its kind (meetingType) I started (their author), kept ones too
                    String me = session == null ? null : text(session.getAsJsonObject("login").get("name"));
                    List<Map<String, Object>> started = new ArrayList<>();
                    store.list("Meet").stream().filter(m -> req.param("meetingType").equals(text(m.get("meet_type")))
                            && String.valueOf(me).equals(text(m.get("author")))).forEach(started::add);
                    return started;
                }
                if (req.param("noticeid") == null) {
                    // the meetings listed (党课管理's lists, 全部会议): another's kept unpublished (meeting_status 1) are his alone
                    return Store.page(published(store.generic(req, "Meeting", method, null), me(session)), req);
                }
                // fall through
            case "getMeetListByNoticeId": {
                // the meetings called under a notice (saved with it as noticeid); its supervision (督办) asks for state 2
                // (getMeetListByNoticeId's internetOutside 2): the published ones (meeting_status 2, as updateMeetState's
                // state sets it), not those saved (1); its 会议情况 (isMe true) those I made (their author), kept ones too
                String status = req.param("state") != null ? req.param("state") : req.param("internetOutside");
                boolean mine = "true".equals(req.param("isMe"));
                List<Map<String, Object>> out = new ArrayList<>();
                store.list("Meet").stream().filter(m -> String.valueOf(req.param("noticeid")).equals(text(m.get("noticeid")))
                        && (status == null || status.equals(text(m.get("meeting_status"))))
                        && (!mine || session != null && text(session.getAsJsonObject("login").get("name")).equals(text(m.get("author"))))).forEach(out::add);
                return Store.page(out, req);
            }
            case "saveNoticeListForMeeting":
            case "saveMeetReport":
                // a meeting's report (党课报告, 上报): a notice of its kind (ctype) under the meeting (meetingId)
                receivers(req);
                return null;
            case "getThreeMeetOneClassStatistics":
                return threeMeetOneClass(store, req, false);
            case "getMeetEmpStatistics":
                return threeMeetOneClass(store, req, true);
            case "exportThreeMeetOneClassStatistics": {
                List<String> lines = new ArrayList<>();
                lines.add("支部  召开次数  应出席  实际出席  缺席");
                for (Map<String, Object> row : threeMeetOneClass(store, req, false)) {
                    lines.add(row.get("DpetName") + "  " + row.get("ConveneSum") + "  " + row.get("ShouldSum") + "  "
                            + row.get("ActualSum") + "  " + row.get("AbsenceSum"));
                }
                return Pdf.page("三会一课统计（" + req.param("startTime") + " - " + req.param("endTime") + "）", lines);
            }
            case "exportMeetEmpStatisticsPdf": {
                // the 人员统计 page's file: its members' rows over the dates it shows
                req.params.put("startTime", req.param("selectedStartDate"));
                req.params.put("endTime", req.param("selectedEndDate"));
                List<String> lines = new ArrayList<>();
                lines.add("姓名  应出席  实际出席  缺席");
                for (Map<String, Object> row : threeMeetOneClass(store, req, true)) {
                    lines.add(row.get("EName") + "  " + row.get("ShouldSum") + "  " + row.get("ActualSum") + "  " + row.get("AbsenceSum"));
                }
                return Pdf.page("人员统计（" + req.param("startTime") + " - " + req.param("endTime") + "）", lines);
            }
            case "updateMeetState":
                // a meeting passed by its auditor is published (meeting_status 2)
                store.list("Meet").stream().filter(m -> String.valueOf(meetingId).equals(text(m.get("id")))).forEach(m -> m.put("meeting_status", req.param("state")));
                return Store.NOTHING;
            case "setMeetingEndTime":
                // a meeting ended (会议结束) at the time given, in the state that time gives it
                store.list("Meet").stream().filter(m -> String.valueOf(req.param("id")).equals(text(m.get("id")))).forEach(m -> {
                    m.put("end_time", req.param("time"));
                    m.put("state", state(text(m.get("begin_time")), req.param("time")));
                });
                return Store.NOTHING;
            case "cancelMeeting":
            case "modifyMeetStatusWithRemark":
                return cancel(store, meetingId, req.param("remark"));
            case "confirmMeetAttendance":
                return signIn(store, req.param("id"), req.param("attendeeBeanListJson"), me(session));
            case "commitMeetingSignIn": // 会议签到 from a meeting's detail: the meeting as scanResult
                return signIn(store, req.param("scanResult"), req.param("listJson"), me(session));
            case "saveFeedback":
                return meetingId == null ? null : summarize(store, req, meetingId, "1", session);
            case "saveExperience":
                return meetingId == null ? null : summarize(store, req, meetingId, "2", session);
            case "getMeetingSummarizeList":
                return summaries(store, meetingId, "1");
            case "getOtherSummarizeList":
                return summaries(store, meetingId, "2");
            case "getResolutionFeedbackDetail":
            case "getExperienceDetail":
            case "getMeetSummaryDetails":
                return req.param("summary_id") == null ? null : summary(store, req.param("summary_id"));
            case "editSummary":
                return meetingId == null ? null : summarize(store, req, meetingId, "1", session);
            case "getMeetingSummaryList":
                return Store.page(feedback(store, meetingId, "1", "1".equals(req.param("isMine")) ? me(session) : null,
                        req.param("feedbackStatus")), req);
            case "editMeetingExperience":
                // an experience written in the meeting system (on the meeting id, or changing experienceId): its text,
                // files (meetingInfoPdf) and state (saveMode), kept with the experiences its lists read
                String[][] sent = {{"contentText", "content"}, {"experienceId", "summary_id"}, {"meetingInfoPdf", "files_id"}, {"saveMode", "status"}};
                for (String[] name : sent) {
                    if (req.param(name[0]) != null) {
                        req.params.put(name[1], req.param(name[0]));
                    }
                }
                return summarize(store, req, req.param("id"), "2", session);
            case "getExperienceList":
                return Store.page(feedback(store, meetingId, "2", "1".equals(req.param("isMine")) ? me(session) : null,
                        req.param("experienceStatus")), req);
            case "getMeetExperienceDetails":
                return summary(store, String.valueOf(req.param("experienceId")));
            case "getMyMeetingList":
            case "getJoinedMeetingList":
                return published(mine(store, req, me(session)), me(session));
            case "leaveMeetingById":
                report(store, req.param("id"), me(session), "2", req.param("content"));
                reported(store, req.param("id"), me(session)).put("verifyEmpId", req.param("selectedUserId"));
                return Store.NOTHING;
            case "getMeetLeaveList":
                return leave(store, meetingId, me(session));
            case "addMeetingParticipants":
                return signHelpers(store, req.param("meetId"), me(session), req.param("stringListJson"));
            case "getAllographListForUser":
                return helpersOf(store, req.param("meetId"), req.param("userId"));
            case "modifyMeetConfirm":
                if (reported(store, meetingId, me(session)) == null) {
                    report(store, meetingId, me(session), req.param("mconfirm"), null);
                }
                reported(store, meetingId, me(session)).put("mconfirmDetail", req.param("mconfirmDetail"));
                return Store.NOTHING;
            case "getMeetConfirmDetail":
                Map<String, Object> said = reported(store, meetingId, me(session));
                return said == null ? new LinkedHashMap<>() : said;
            case "getMeetSignInStat":
                return meetingId == null ? null : signInStatistics(store, meetingId);
            case "getMeetingDetail":
                return meetingId == null ? null : detail(store, meetingId, me(session));
            case "modSummary":
            case "updateMeetingSummary": {
                // a meeting's 纪要 (its summary and its result, with their files) as its tab's 完成 sends it (三会一课's modSummary
                // under names of its own, its new files as parts; the others upload theirs first and send what the uploads
                // answered), kept on the meeting as its detail reads them
                boolean threeMeetings = method.equals("modSummary");
                Map<String, Object> meeting = Store.byId(store.list("Meet"), threeMeetings ? meetingId : req.param("meet_id"));
                if (meeting == null) {
                    throw new Store.Refusal(1, "会议不存在");
                }
                meeting.put("summary_detail", req.param(threeMeetings ? "summaryDetail" : "summary_detail"));
                meeting.put("summary_result", req.param(threeMeetings ? "summaryResult" : "summary_result"));
                meeting.put("meet_files", threeMeetings
                        ? files(meeting, req.param("summary_appendix_rm"), sent(store, req), req.param("file_types"))
                        : files(meeting, req.param("delete_file"), summaryFiles(store, req.param("upload_file")), req.param("fileType")));
                return Store.NOTHING;
            }
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ attendance

    /** Puts the people given in place of the meeting's attendees of that type (4: assistants). */
    private static Object replaceAttendees(Store store, String meetingId, String type, String people) {
        Map<String, Object> meeting = store.list("Meet").stream().filter(r -> String.valueOf(meetingId).equals(text(r.get("id"))))
                .findFirst().orElse(null);
        if (meeting == null || type == null || people == null) {
            throw new Store.Refusal(1, "会议不存在");
        }
        JsonArray kept = new JsonArray();
        Object attendees = meeting.get("meet_attendees");
        if (attendees instanceof JsonElement && ((JsonElement) attendees).isJsonArray()) {
            for (JsonElement e : ((JsonElement) attendees).getAsJsonArray()) {
                if (!type.equals(text(e.getAsJsonObject().get("attendee_type")))) {
                    kept.add(e);
                }
            }
        }
        for (JsonElement e : JsonParser.parseString(people).getAsJsonArray()) {
            e.getAsJsonObject().addProperty("attendee_type", type);
            kept.add(e);
        }
        meeting.put("meet_attendees", kept);
        return Store.NOTHING;
    }

    /**
     * The meetings of a kind (meetingType: 1 party member meetings, 2 branch committees, 3 group meetings, 4 party
     * classes) begun within the period, per department (named as the departments kept name it): how many were held, how
     * many participants should have come, came (signed in) and did not; perMember, each participant of one department's
     * meetings (deptId) with the same figures.
     */
    private static List<Map<String, Object>> threeMeetOneClass(Store store, StubServer.Request req, boolean perMember) {
        String type = req.param("meetingType");
        String from = String.valueOf(req.param("startTime"));
        String to = String.valueOf(req.param("endTime"));
        to = to.length() <= 10 ? to + " 23:59:59" : to;
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> meeting : store.list("Meet")) {
            String meetType = text(meeting.get("meet_type"));
            String begin = text(meeting.get("begin_time"));
            String deptId = text(meeting.get("author_deptId"));
            boolean ofType = "4".equals(type) ? java.util.Arrays.asList("4", "9", "10", "11").contains(meetType) : String.valueOf(type).equals(meetType);
            if (!ofType || begin == null || begin.compareTo(from) < 0 || begin.compareTo(to) > 0
                    || perMember && !String.valueOf(deptId).equals(req.param("deptId"))) {
                continue;
            }
            List<Map<String, Object>> people = participants(store, text(meeting.get("id")));
            if (!perMember) {
                Map<String, Object> dept = Store.byId(store.list("Dept"), deptId);
                String name = dept != null ? text(dept.get("deptName")) : text(meeting.get("author_deptName"));
                Map<String, Object> row = rows.computeIfAbsent(deptId, id -> figures("DeptId", id, "DpetName", name));
                row.merge("ConveneSum", 1, (a, b) -> (Integer) a + (Integer) b);
                count(row, people);
            }
            for (Map<String, Object> person : perMember ? people : new ArrayList<Map<String, Object>>()) {
                count(rows.computeIfAbsent(text(person.get("empId")), id -> figures("EId", id, "EName", person.get("empName"))),
                        java.util.Collections.singletonList(person));
            }
        }
        return new ArrayList<>(rows.values());
    }

    /** A row of figures, all 0, for the one named. */
    private static Map<String, Object> figures(String idKey, String id, String nameKey, Object name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(idKey, id);
        row.put(nameKey, name);
        for (String k : new String[]{"ConveneSum", "ShouldSum", "ActualSum", "AbsenceSum"}) {
            row.put(k, 0);
        }
        return row;
    }

    /** Adds the participants to the row: each should have come, those signed in came, the others were absent. */
    private static void count(Map<String, Object> row, List<Map<String, Object>> people) {
        int came = (int) people.stream().filter(p -> "1".equals(text(p.get("checkStatus")))).count();
        row.merge("ShouldSum", people.size(), (a, b) -> (Integer) a + (Integer) b);
        row.merge("ActualSum", came, (a, b) -> (Integer) a + (Integer) b);
        row.merge("AbsenceSum", people.size() - came, (a, b) -> (Integer) a + (Integer) b);
    }

    /**
     * One member's three meetings and a class (三会一课) of a year, per type (1 党员大会, 2 支委会, 3 党小组会, 4 党课 with
     * the other party-class types): the meetings begun that year listing them as participant, those they signed in to,
     * were on leave from or missed, and the experiences (心得) they wrote on them.
     */
    static List<Map<String, Object>> joinStat(Store store, String year, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            int should = 0;
            int real = 0;
            int leave = 0;
            int felt = 0;
            for (Map<String, Object> meeting : store.list("Meet")) {
                String meetType = text(meeting.get("meet_type"));
                boolean ofType = type == 4 ? java.util.Arrays.asList("4", "9", "10", "11").contains(meetType) : String.valueOf(type).equals(meetType);
                String begin = text(meeting.get("begin_time"));
                if (!ofType || begin == null || !begin.startsWith(String.valueOf(year))) {
                    continue;
                }
                for (Map<String, Object> person : participants(store, text(meeting.get("id")))) {
                    if (String.valueOf(userId).equals(person.get("empId"))) {
                        should++;
                        real += "1".equals(text(person.get("checkStatus"))) ? 1 : 0;
                        leave += "2".equals(text(person.get("checkStatus"))) ? 1 : 0;
                    }
                }
                for (Map<String, Object> summary : summaries(store, text(meeting.get("id")), "2")) {
                    felt += String.valueOf(userId).equals(summary.get("user_id")) ? 1 : 0;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", type);
            row.put("shouldJoin", should);
            row.put("realJoin", real);
            row.put("notJoin", should - real - leave);
            row.put("leave", leave);
            row.put("heartFeel", felt);
            out.add(row);
        }
        return out;
    }

    /**
     * A year's meetings (begun in it) of a branch (its author's department; null: all): how many of each type (1 党员大会, 2 支部委员会, 3 党小组会, 4 党课, 5 the other
     * meetings), or each meeting of the first three types with its attendance (name, attendanceRate: signed in of its
     * participants, a percent).
     */
    static List<Map<String, Object>> yearFigures(Store store, String year, boolean counts, String dept) {
        int[] byType = new int[6];
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> meeting : store.list("Meet")) {
            String type = text(meeting.get("meet_type"));
            String begin = text(meeting.get("begin_time"));
            if (type == null || begin == null || !begin.startsWith(String.valueOf(year))
                    || dept != null && !dept.equals(text(meeting.get("author_deptId")))) {
                continue;
            }
            int kind = type.matches("[123]") ? Integer.parseInt(type) : java.util.Arrays.asList("4", "9", "10", "11").contains(type) ? 4 : 5;
            byType[kind]++;
            if (!counts && kind <= 3) {
                Map<String, Object> figures = statistics(store, text(meeting.get("id")));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", text(meeting.get("meet_title")));
                row.put("attendanceRate", (int) figures.get("allCount") == 0 ? 0 : (long) figures.get("realCount") * 100f / (int) figures.get("allCount"));
                out.add(row);
            }
        }
        for (int type = 1; counts && type <= 5; type++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", type);
            row.put("count", byType[type]);
            out.add(row);
        }
        return out;
    }

    /** A branch's meetings of a year: {meetings, participants to come, signed in}. */
    static int[] attendance(Store store, String year, String dept) {
        return attendance(store, year, dept, 0);
    }

    /** A year's meetings of a type (1 to 5, as yearFigures; 0 any) of a branch (null: all): {meetings, participants to come, signed in}. */
    static int[] attendance(Store store, String year, String dept, int kind) {
        int[] figures = new int[3];
        for (Map<String, Object> meeting : store.list("Meet")) {
            String type = String.valueOf(text(meeting.get("meet_type")));
            int ofType = type.matches("[123]") ? Integer.parseInt(type) : java.util.Arrays.asList("4", "9", "10", "11").contains(type) ? 4 : 5;
            if (String.valueOf(text(meeting.get("begin_time"))).startsWith(String.valueOf(year)) && (kind == 0 || kind == ofType)
                    && (dept == null || dept.equals(text(meeting.get("author_deptId"))))) {
                Map<String, Object> one = statistics(store, text(meeting.get("id")));
                figures[0]++;
                figures[1] += (int) one.get("allCount");
                figures[2] += (long) one.get("realCount");
            }
        }
        return figures;
    }

    /** The meetings held under these notices (their noticeid, as a central group study's): {meetings, participants to come, signed in}. */
    static int[] heldUnder(Store store, java.util.Set<String> noticeIds) {
        int[] figures = new int[3];
        for (Map<String, Object> meeting : store.list("Meet")) {
            if (noticeIds.contains(text(meeting.get("noticeid")))) {
                Map<String, Object> one = statistics(store, text(meeting.get("id")));
                figures[0]++;
                figures[1] += (int) one.get("allCount");
                figures[2] += (long) one.get("realCount");
            }
        }
        return figures;
    }

    /** A year's meetings of each type (1 to 5, as yearFigures) in each quarter. */
    static List<Map<String, Object>> quarterFigures(Store store, String year) {
        List<Map<String, Object>> out = new ArrayList<>();
        String[] quarters = {"firstQuarter", "secondQuarter", "thirdQuarter", "fouthQuarter"};
        for (int type = 1; type <= 5; type++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", type);
            for (int q = 0; q < 4; q++) {
                int count = 0;
                for (int month = q * 3 + 1; month <= q * 3 + 3; month++) {
                    count += (int) yearFigures(store, year + String.format("-%02d", month), true, null).get(type - 1).get("count");
                }
                row.put(quarters[q], count);
            }
            out.add(row);
        }
        return out;
    }

    /** A new meeting (no id sent) is kept with its author's name, as its list rows show it. */
    private static void authored(StubServer.Request req, JsonObject session) {
        if (req.param("id") == null && req.param("meet_id") == null && session != null) {
            req.params.put("author", text(session.getAsJsonObject("login").get("name")));
        }
    }

    /** A meeting's department and type under the names its detail reads, and its uploads (json) as its files (meet_files). */
    private static void named(Store store, StubServer.Request req) {
        Map<String, Object> dept = Store.byId(store.list("Dept"), req.param("author_deptId"));
        if (dept != null) {
            req.params.put("author_deptName", text(dept.get("deptName")));
        }
        store.list("MeetType").stream().filter(t -> text(t.get("meetType")).equals(req.param("meet_type"))).findFirst()
                .ifPresent(t -> req.params.put("meetTypeName", text(t.get("meetTypeName"))));
        listed(store, req, "json");
    }

    /** The files a meeting's form sends as one list of its uploads (党课管理's json, 会议系统's file) as its files (meet_files). */
    private static void listed(Store store, StubServer.Request req, String name) {
        if (req.param(name) != null) {
            List<Map<String, Object>> files = summaryFiles(store, req.params.remove(name));
            files.forEach(f -> f.put("file_type", "1"));
            req.params.put("meet_files", new com.google.gson.Gson().toJson(files));
        }
    }

    /**
     * A 三会一课 class's files (meet_files, as 党课信息 reads them): those it had, less the ones its form removed
     * (removeFileIds), and the ones it sent as parts (file).
     */
    private static void parts(Store store, StubServer.Request req) {
        Map<String, Object> had = Store.byId(store.list("Meet"), req.param("id"));
        req.params.put("meet_files", files(had, req.params.remove("removeFileIds"), sent(store, req), null).toString());
    }

    /**
     * A meeting's files (meet_files): those it had, less the ones removed (a JSON list of their ids), then the ones added,
     * each of the type sent for it in the same order (types, a JSON list: 2 the summary's, 3 the result's) or else 1.
     */
    private static JsonArray files(Map<String, Object> had, String removed, List<Map<String, Object>> added, String types) {
        List<String> gone = new ArrayList<>();
        for (JsonElement id : removed == null ? new JsonArray() : JsonParser.parseString(removed).getAsJsonArray()) {
            gone.add(id.getAsString());
        }
        JsonArray files = new JsonArray();
        for (JsonElement f : had != null && had.get("meet_files") instanceof JsonArray ? (JsonArray) had.get("meet_files") : new JsonArray()) {
            if (!gone.contains(text(f.getAsJsonObject().get("file_id")))) {
                files.add(f);
            }
        }
        JsonArray type = types == null ? new JsonArray() : JsonParser.parseString(types).getAsJsonArray();
        for (int i = 0; i < added.size(); i++) {
            added.get(i).put("file_type", i < type.size() ? type.get(i).getAsString() : "1");
            files.add(new com.google.gson.Gson().toJsonTree(added.get(i)));
        }
        return files;
    }

    /** The files a request sent as parts, each kept under an id of its own. */
    private static List<Map<String, Object>> sent(Store store, StubServer.Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (StubServer.Upload part : req.files) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("file_id", store.newId());
            file.put("file_name", part.filename);
            file.put("file_path", store.keep(text(file.get("file_id")), part));
            file.put("file_ext", part.filename.substring(part.filename.lastIndexOf('.') + 1));
            out.add(file);
        }
        req.files.clear();
        return out;
    }

    /** A meeting's state by its times: 1 not begun, 0 under way, 2 ended. */
    private static String state(String begin, String end) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        return begin == null || now.compareTo(begin) < 0 ? "1" : end == null || now.compareTo(end) < 0 ? "0" : "2";
    }

    /** The people a notice is sent to (people: each department with its options), one by one as its empList reads them. */
    static void receivers(StubServer.Request req) {
        if (req.param("people") == null) {
            return;
        }
        JsonArray emps = new JsonArray();
        for (JsonElement d : JsonParser.parseString(req.param("people")).getAsJsonArray()) {
            JsonObject dept = d.getAsJsonObject();
            for (JsonElement o : dept.getAsJsonArray("options")) {
                JsonObject emp = o.getAsJsonObject().deepCopy();
                for (String k : new String[]{"deptId", "deptName", "company", "companyname"}) {
                    emp.add(k, dept.get(k));
                }
                emp.addProperty("status", 0);
                emps.add(emp);
            }
        }
        req.params.put("empList", emps.toString());
    }

    /** A meeting cancelled leaves the meetings (the app has no state for it); it is kept aside with the reason given. */
    private static Object cancel(Store store, String meetingId, String remark) {
        Map<String, Object> meeting = store.list("Meet").stream().filter(r -> String.valueOf(meetingId).equals(text(r.get("id"))))
                .findFirst().orElseThrow(() -> new Store.Refusal(1, "会议不存在"));
        store.list("Meet").remove(meeting);
        meeting.put("remark", remark);
        store.list("MeetCancel").add(meeting);
        return Store.NOTHING;
    }

    /** The meeting's participants (attendee type 2), each with what they reported. */
    private static List<Map<String, Object>> participants(Store store, String meetingId) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> meeting = store.list("Meet").stream().filter(r -> String.valueOf(meetingId).equals(text(r.get("id"))))
                .findFirst().orElse(null);
        Object attendees = meeting == null ? null : meeting.get("meet_attendees");
        if (!(attendees instanceof JsonElement) || !((JsonElement) attendees).isJsonArray()) {
            return out;
        }
        for (JsonElement e : ((JsonElement) attendees).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (!"2".equals(text(a.get("attendee_type")))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("empId", text(a.get("attendee_id")));
            row.put("empName", text(a.get("attendee_name")));
            row.put("departId", text(a.get("dept_id")));
            row.put("checkStatus", "0");
            Map<String, Object> said = reported(store, meetingId, text(a.get("attendee_id")));
            if (said != null) {
                row.putAll(said);
            }
            out.add(row);
        }
        return out;
    }

    /** A meeting as one attendee sees it: each attendee with their own state (mconfirm, mconfirmDetail), mine as the meeting's. */
    private static Map<String, Object> detail(Store store, String meetingId, String me) {
        Map<String, Object> meeting = store.list("Meet").stream().filter(r -> meetingId.equals(text(r.get("id"))))
                .findFirst().orElse(null);
        if (meeting == null) {
            return null;
        }
        Map<String, Object> seen = new LinkedHashMap<>(meeting);
        Object attendees = meeting.get("meet_attendees");
        if (attendees instanceof JsonElement && ((JsonElement) attendees).isJsonArray()) {
            JsonArray each = new JsonArray();
            for (JsonElement e : ((JsonElement) attendees).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                String[] state = confirmState(store, meetingId, text(a.get("attendee_id")));
                a.addProperty("mconfirm", state[0]);
                a.addProperty("mconfirmDetail", state[1]);
                each.add(a);
            }
            seen.put("meet_attendees", each);
        }
        String[] mine = confirmState(store, meetingId, me);
        seen.put("mconfirm", mine[0]);
        seen.put("mconfirmDetail", mine[1]);
        if (seen.get("qrCode") == null) {
            // the code its attendees scan to sign in: the meeting's id, type and title, the title as the unicode escapes of
            // its characters, which the home page's scan reads (decodeUnicode)
            JsonObject code = new JsonObject();
            code.addProperty("id", meetingId);
            code.addProperty("type", text(meeting.get("meet_type")));
            StringBuilder title = new StringBuilder();
            text(meeting.get("meet_title")).chars().forEach(c -> title.append(String.format("\\u%04x", c)));
            code.addProperty("title", title.toString());
            seen.put("qrCode", "data:image/png;base64," + qrPng(code.toString()));
        }
        return seen;
    }

    /** The text as a QR code, a PNG in base64. */
    private static String qrPng(String text) {
        try {
            java.util.Map<com.google.zxing.EncodeHintType, Object> hints = new java.util.HashMap<>();
            hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
            com.google.zxing.common.BitMatrix bits = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240, hints);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    image.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One attendee's state (0 nothing yet, 1 signed in, 2 on leave, 4 leave awaiting its approver) and the reason they gave. */
    private static String[] confirmState(Store store, String meetingId, String empId) {
        Map<String, Object> said = reported(store, meetingId, empId);
        if (said == null) {
            return new String[]{"0", null};
        }
        String state = text(said.get("checkStatus"));
        if ("2".equals(state) && said.get("verifyEmpId") != null) {
            state = "4";
        }
        Object why = said.get("absentResult") != null ? said.get("absentResult") : said.get("mconfirmDetail");
        return new String[]{state == null ? "0" : state, text(why)};
    }

    /**
     * The meetings of the kind a list asks for (its kind argument: 1 meetings, 2 party classes, 3 branch meetings of
     * the types given); a party class is a meeting of one of the app's party-class types (Constants.typeIdsSecondary).
     * Other lists come as they are.
     */
    static List<Map<String, Object>> ofKind(List<Map<String, Object>> all, StubServer.Request req, String method) {
        String kind = method.equals("getCustomMeetingListWithStatus") ? req.param("param10")
                : method.equals("getCustomMeetingList") || method.equals("getMeetingCollectList")
                || method.equals("getMeetingList") ? req.param("param8") : null;
        if (kind == null) {
            return all;
        }
        String types = req.param("types") == null ? null : "," + req.param("types").replaceAll("[\\[\\]\" ]", "") + ",";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> meeting : all) {
            String type = text(meeting.get("meet_type"));
            boolean partyClass = java.util.Arrays.asList("4", "9", "10", "11").contains(type);
            if ("2".equals(kind) ? partyClass : !partyClass && (types == null || types.contains("," + type + ","))) {
                out.add(meeting);
            }
        }
        return out;
    }

    private static Map<String, Object> reported(Store store, String meetingId, String empId) {
        return store.list("ParticipantsSituation").stream().filter(r -> String.valueOf(meetingId).equals(text(r.get("meetingId")))
                && String.valueOf(empId).equals(text(r.get("empId")))).findFirst().orElse(null);
    }

    /** A participant signs in (1), asks leave with a reason (2) or takes the leave back (0). */
    private static Object report(Store store, String meetingId, String empId, String type, String content) {
        if (empId == null || meetingId == null || type == null) {
            throw new Store.Refusal(1, "参数错误");
        }
        Map<String, Object> said = reported(store, meetingId, empId);
        if (said == null) {
            said = new LinkedHashMap<>();
            said.put("meetingId", meetingId);
            said.put("empId", empId);
            store.list("ParticipantsSituation").add(said);
        }
        said.put("checkStatus", type);
        said.put("absentResult", "2".equals(type) ? content : null);
        // when one signs in, which a sign-in after the meeting's start makes late
        said.put("signTime", "1".equals(type) ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) : null);
        return Store.NOTHING;
    }

    /**
     * The people a scanned meeting code signs in (the scanner, or those signed for), each as signed in; one the scanner
     * signs for is signed in by proxy (代签: allographName, the scanner's name).
     */
    private static Object signIn(Store store, String meetingId, String attendees, String by) {
        if (meetingId == null || attendees == null) {
            throw new Store.Refusal(1, "参数错误");
        }
        for (JsonElement e : JsonParser.parseString(attendees).getAsJsonArray()) {
            String attendee = text(e.getAsJsonObject().get("attendee_id"));
            report(store, meetingId, attendee, "1", null);
            reported(store, meetingId, attendee).put("allographName", by == null || by.equals(attendee) ? null : store.userName(by));
        }
        return Store.NOTHING;
    }

    /** One meeting's figures: participants, signed in (late: after its start; by proxy), on leave, not signed. */
    private static Map<String, Object> statistics(Store store, String meetingId) {
        List<Map<String, Object>> rows = participants(store, meetingId);
        String begin = store.list("Meet").stream().filter(r -> String.valueOf(meetingId).equals(text(r.get("id"))))
                .map(r -> text(r.get("begin_time"))).findFirst().orElse(null);
        long real = rows.stream().filter(r -> "1".equals(r.get("checkStatus"))).count();
        long leave = rows.stream().filter(r -> "2".equals(r.get("checkStatus"))).count();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("allCount", rows.size());
        bean.put("realCount", real);
        bean.put("leaveCount", leave);
        bean.put("absentCount", rows.size() - real - leave);
        bean.put("lateCount", rows.stream().filter(r -> "1".equals(r.get("checkStatus")) && begin != null && r.get("signTime") != null
                && text(r.get("signTime")).compareTo(begin) > 0).count());
        bean.put("allographCount", rows.stream().filter(r -> "1".equals(r.get("checkStatus")) && r.get("allographName") != null).count());
        return bean;
    }

    /** Who should sign in, how many are in each state (mconfirm: checkStatus), and each participant with the reason they gave for not joining. */
    private static Map<String, Object> signInStatistics(Store store, String meetingId) {
        List<Map<String, Object>> rows = participants(store, meetingId);
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            counts.merge(text(row.get("checkStatus")), 1, Integer::sum);
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("name", row.get("empName"));
            person.put("mconfirm", text(row.get("checkStatus")));
            person.put("mconfirmDetail", row.get("mconfirmDetail"));
            people.add(person);
        }
        List<Map<String, Object>> states = new ArrayList<>();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("mconfirm", c.getKey());
            state.put("count", c.getValue());
            states.add(state);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("count", rows.size());
        bean.put("mconfirm", states);
        bean.put("list", people);
        return bean;
    }

    // ------------------------------------------------------------------ feedback and experiences

    /** Adds a feedback or experience to the meeting, or changes the one summary_id names. */
    private static Object summarize(Store store, StubServer.Request req, String meetingId, String kind, JsonObject session) {
        String content = req.param("contentEt") != null ? req.param("contentEt") : req.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Store.Refusal(1, "内容不能为空");
        }
        String id = req.param("summary_id");
        Map<String, Object> rec = id == null ? null : summaryRecord(store, id);
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("summary_id", store.newId());
            rec.put("meet_id", meetingId);
            rec.put("kind", kind);
            JsonObject me = session == null ? null : session.getAsJsonObject("login");
            if (me != null) {
                rec.put("author", text(me.get("name")));
                rec.put("user_id", text(me.get("user_id")));
                rec.put("author_deptId", text(me.get("deptId")));
                rec.put("author_deptName", text(me.get("dept")));
            }
            store.list("MeetingSummarize").add(0, rec);
        }
        rec.put("summary_details", content);
        rec.put("summary_files", summaryFiles(store, req.param("files_id")));
        rec.put("status", req.param("status"));
        rec.put("summary_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return Store.NOTHING;
    }

    /** The files a feedback or experience is saved with (files_id: the form's whole list, as uploaded), as its detail reads them. */
    private static List<Map<String, Object>> summaryFiles(Store store, String sent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : sent == null ? new JsonArray() : JsonParser.parseString(sent).getAsJsonArray()) {
            JsonObject up = e.getAsJsonObject();
            String name = text(up.has("filename") ? up.get("filename") : up.get("name"));
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("file_id", store.newId());
            file.put("file_name", name);
            file.put("file_path", text(up.has("filepath") ? up.get("filepath") : up.get("contentSourcePath")));
            file.put("file_ext", name.substring(name.lastIndexOf('.') + 1));
            out.add(file);
        }
        return out;
    }

    private static Map<String, Object> summaryRecord(Store store, String id) {
        return store.list("MeetingSummarize").stream().filter(r -> id.equals(text(r.get("summary_id"))))
                .findFirst().orElse(null);
    }

    private static List<Map<String, Object>> summaries(Store store, String meetingId, String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : store.list("MeetingSummarize")) {
            if (kind.equals(rec.get("kind")) && String.valueOf(meetingId).equals(text(rec.get("meet_id")))) {
                out.add(rec);
            }
        }
        return out;
    }

    /** A meeting's feedback: mine only when I am named, of the status asked for when one is. */
    private static List<Map<String, Object>> feedback(Store store, String meetingId, String kind, String me, String status) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : summaries(store, meetingId, kind)) {
            if ((me == null || me.equals(rec.get("user_id"))) && (status == null || status.equals(rec.get("status")))) {
                out.add(rec);
            }
        }
        return out;
    }

    private static Object summary(Store store, String id) {
        Map<String, Object> rec = summaryRecord(store, id);
        return rec == null ? new LinkedHashMap<>() : rec;
    }

    // ------------------------------------------------------------------ my meetings and leave

    private static String me(JsonObject session) {
        return session == null ? null : text(session.getAsJsonObject("login").get("user_id"));
    }

    /** The meetings I am an attendee of, of the types asked for (a JSON list, or the one type a filter picked) and with the title searched for. */
    private static List<Map<String, Object>> mine(Store store, StubServer.Request req, String me) {
        String title = req.param("searchTitle") != null ? req.param("searchTitle") : req.param("searchStr");
        String types = req.param("meet_type") == null ? null : "," + req.param("meet_type").replaceAll("[\\[\\]\" ]", "") + ",";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> meeting : store.list("Meet")) {
            Object attendees = meeting.get("meet_attendees");
            boolean mine = false;
            if (attendees instanceof JsonElement && ((JsonElement) attendees).isJsonArray()) {
                for (JsonElement e : ((JsonElement) attendees).getAsJsonArray()) {
                    mine |= String.valueOf(me).equals(text(e.getAsJsonObject().get("attendee_id")));
                }
            }
            if (mine && (title == null || String.valueOf(text(meeting.get("meet_title"))).contains(title))
                    && (types == null || types.contains("," + text(meeting.get("meet_type")) + ","))
                    && (req.param("typeId") == null || req.param("typeId").equals(text(meeting.get("meet_type"))))) {
                out.add(meeting);
            }
        }
        String page = req.param("pageNum");
        return page == null || page.equals("1") ? out : new ArrayList<>();
    }

    /** The meetings but those another kept unpublished (meeting_status 1), which reach their people once published (2). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> published(Object meetings, String me) {
        List<Map<String, Object>> out = (List<Map<String, Object>>) meetings;
        out.removeIf(m -> "1".equals(text(m.get("meeting_status"))) && !String.valueOf(me).equals(text(m.get("publisherId"))));
        return out;
    }

    /** My leave from the meeting, as the leave form shows it: the reason and the approver. */
    private static Map<String, Object> leave(Store store, String meetingId, String me) {
        Map<String, Object> said = reported(store, meetingId, me);
        Map<String, Object> bean = new LinkedHashMap<>();
        if (said == null || !"2".equals(said.get("checkStatus"))) {
            return bean;
        }
        bean.put("mconfirmDetail", said.get("absentResult"));
        for (JsonElement u : store.users()) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            if (text(login.get("user_id")).equals(said.get("verifyEmpId"))) {
                Map<String, Object> approver = new LinkedHashMap<>();
                approver.put("eId", text(login.get("user_id")));
                approver.put("eName", text(login.get("name")));
                approver.put("eHeadPic", text(login.get("user_head")));
                bean.put("verifyEmp", approver);
            }
        }
        return bean;
    }

    /** Puts the people named (a JSON list of user ids) as the ones who sign in for me at the meeting. */
    private static Object signHelpers(Store store, String meetingId, String me, String ids) {
        if (meetingId == null || me == null || ids == null) {
            throw new Store.Refusal(1, "参数错误");
        }
        store.list("Allograph").removeIf(r -> meetingId.equals(r.get("meetId")) && me.equals(r.get("userId")));
        for (JsonElement id : JsonParser.parseString(ids).getAsJsonArray()) {
            for (JsonElement u : store.users()) {
                JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                if (id.getAsString().equals(text(login.get("user_id")))) {
                    Map<String, Object> rec = new LinkedHashMap<>();
                    rec.put("meetId", meetingId);
                    rec.put("userId", me);
                    rec.put("helperId", id.getAsString());
                    rec.put("userName", text(login.get("name")));
                    store.list("Allograph").add(rec);
                }
            }
        }
        return Store.NOTHING;
    }

    private static List<Map<String, Object>> helpersOf(Store store, String meetingId, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : store.list("Allograph")) {
            if (rec.get("meetId").equals(meetingId) && rec.get("userId").equals(userId)) {
                out.add(rec);
            }
        }
        return out;
    }
}
