/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): what a branch owes in
 * party dues (its DuesStatistics record's payableDues), made from what each member is to pay a month (duesStandard:
 * userId, deptName, monthDues, payYear, payMonth) less the months paid (PersonalPaid: userId, month, isPay 1), and
 * what its members paid (paidDues: the payFee of their payments, isPay 1, of the years its members are asked). And the dues
 * statistics (党费统计) of a month (date yyyy-MM) or a year: each member's dues record of the month (PersonalPaid: userId,
 * month, payFee, isPay) counts them paid (1) or unpaid (0) in their branch, and what is paid sums into payFee (all
 * they are asked into dueFee); the party big data's monthly collection of a branch (months) and of a month is the same.
 */
package stubs.server;

import static stubs.server.Store.text;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DuesFigures {

    private DuesFigures() {
    }

    static void owed(Store store) {
        for (Map<String, Object> record : store.list("DuesStatistics")) {
            double owed = 0;
            Set<String> years = new HashSet<>();
            for (Map<String, Object> due : store.list("duesStandard")) {
                if (text(record.get("deptName")).equals(text(due.get("deptName")))) {
                    years.add(text(due.get("payYear")));
                    owed += paid(store, due) ? 0 : Double.parseDouble(text(due.get("monthDues")));
                }
            }
            record.put("payableDues", owed);
            double paid = 0;
            for (Map<String, Object> payment : store.list("PersonalPaid")) {
                if ("1".equals(text(payment.get("isPay"))) && text(record.get("deptName")).equals(dept(store, text(payment.get("userId"))))
                        && (payment.get("year") == null || years.contains(text(payment.get("year"))))) {
                    paid += Double.parseDouble(text(payment.get("payFee")));
                }
            }
            record.put("paidDues", paid);
        }
    }

    /** The statistics call's rows, or null for a call that is not one of them. */
    static Object paid(Store store, StubServer.Request req, String method) {
        switch (method) {
            case "getAllBranchPaidDetail":
            case "getAllBranchPaidMoney":
            case "getAllBranchPeoplePaidDetail":
                return new ArrayList<>(branches(store, req.param("date")).values());
            case "getDeptPartyDuesMonthStatistics": // the big data's collection of a month, its branches as above
                return new ArrayList<>(branches(store, req.param("year") + "-" + req.param("month")).values());
            case "getBranchPeoplePaidDetail": {
                Map<String, Object> branch = branches(store, req.param("date")).get(req.param("deptId"));
                return branch == null ? new ArrayList<>() : branch.get("userPayFeeList");
            }
            case "getBranchStatisticsDetailList": { // a branch's months of a year (统计明细), counted as its members above
                List<Map<String, Object>> months = new ArrayList<>();
                for (int month = 1; month <= 12; month++) {
                    Map<String, Object> branch = branches(store, req.param("selectedYear") + "-" + month).get(req.param("deptId"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("month", month);
                    row.put("payNum", branch == null ? 0 : branch.get("payNum"));
                    row.put("notPayNum", branch == null ? 0 : branch.get("notPayNum"));
                    row.put("payFee", branch == null ? 0.0 : branch.get("payFee"));
                    months.add(row);
                }
                return months;
            }
            case "getAllBranchPaidPeopleNum": {
                List<Map<String, Object>> months = new ArrayList<>();
                for (int month = 1; month <= 12; month++) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("month", month);
                    row.put("payNum", 0);
                    row.put("notPayNum", 0);
                    for (Map<String, Object> branch : branches(store, req.param("year") + "-" + month).values()) {
                        row.put("payNum", (int) row.get("payNum") + (int) branch.get("payNum"));
                        row.put("notPayNum", (int) row.get("notPayNum") + (int) branch.get("notPayNum"));
                    }
                    months.add(row);
                }
                return months;
            }
            default:
                return null;
        }
    }

    /**
     * The big data's months of a year for my branch (the session's): the dues its members' records ask (sumy), those
     * paid (sums) and the rate paid (jnl, a percent).
     */
    static List<Map<String, Object>> months(Store store, StubServer.Request req, JsonObject session) {
        String dept = session == null ? null : session.getAsJsonObject("login").get("deptId").getAsString();
        double[][] dues = monthsOf(store, req.param("year"), dept);
        List<Map<String, Object>> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            int asked = (int) Math.round(dues[month - 1][0]);
            int paid = (int) Math.round(dues[month - 1][1]);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("wmouth", month);
            row.put("sumy", asked);
            row.put("sums", paid);
            row.put("jnl", asked == 0 ? 0 : paid * 100f / asked);
            months.add(row);
        }
        return months;
    }

    /** A branch's (deptId) dues of a year, every month's: {asked, paid}. */
    static double[] year(Store store, String year, String dept) {
        double[] dues = new double[2];
        for (double[] month : monthsOf(store, year, dept)) {
            dues[0] += month[0];
            dues[1] += month[1];
        }
        return dues;
    }

    /** The dues of each month (0-11) of a year of a branch (deptId), or of all branches (null): {asked, paid}. */
    static double[][] monthsOf(Store store, String year, String dept) {
        double[][] months = new double[12][2];
        for (int month = 1; month <= 12; month++) {
            for (Map.Entry<String, Map<String, Object>> branch : branches(store, year + "-" + month).entrySet()) {
                if (dept == null || dept.equals(branch.getKey())) {
                    months[month - 1][0] += branch.getValue().get("dueFee") == null ? 0 : (double) branch.getValue().get("dueFee");
                    months[month - 1][1] += (double) branch.getValue().get("payFee");
                }
            }
        }
        return months;
    }

    /** The party committee's dues of each quarter of a year: asked (sumy), paid (sums) and the rate paid (jnl, a percent). */
    static List<Map<String, Object>> quarters(Store store, String year) {
        double[][] months = monthsOf(store, year, null);
        List<Map<String, Object>> quarters = new ArrayList<>();
        for (int quarter = 1; quarter <= 4; quarter++) {
            double asked = 0;
            double paid = 0;
            for (int month = quarter * 3 - 3; month < quarter * 3; month++) {
                asked += months[month][0];
                paid += months[month][1];
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("quarter", quarter);
            row.put("sumy", asked);
            row.put("sums", paid);
            row.put("jnl", asked == 0 ? 0 : paid * 100 / asked);
            quarters.add(row);
        }
        return quarters;
    }

    @SuppressWarnings("unchecked")
    /** The branches whose members have a dues record of the month (yyyy-MM), by deptId: counts, sum, members. */
    private static Map<String, Map<String, Object>> branches(Store store, String date) {
        Map<String, Map<String, Object>> branches = new LinkedHashMap<>();
        String[] asked = date == null ? new String[0] : date.split("-");
        for (Map<String, Object> record : store.list("PersonalPaid")) {
            // a record that names no year is of the month in any year, as the generic lists filter
            if (asked.length < 2 || record.get("year") != null && !asked[0].equals(text(record.get("year")))
                    || Integer.parseInt(asked[1]) != Integer.parseInt(text(record.get("month")))) {
                continue;
            }
            for (JsonElement u : store.users()) {
                JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                if (!login.get("user_id").getAsString().equals(text(record.get("userId")))) {
                    continue;
                }
                Map<String, Object> branch = branches.computeIfAbsent(login.get("deptId").getAsString(), id -> {
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("deptId", id);
                    b.put("deptName", login.get("dept").getAsString());
                    b.put("payNum", 0);
                    b.put("notPayNum", 0);
                    b.put("payFee", 0.0);
                    b.put("userPayFeeList", new ArrayList<Map<String, Object>>());
                    return b;
                });
                boolean paid = "1".equals(text(record.get("isPay")));
                double fee = paid ? Double.parseDouble(text(record.get("payFee"))) : 0;
                branch.put(paid ? "payNum" : "notPayNum", (int) branch.get(paid ? "payNum" : "notPayNum") + 1);
                branch.put("payFee", (double) branch.get("payFee") + fee);
                branch.merge("dueFee", record.get("payFee") == null ? 0 : Double.parseDouble(text(record.get("payFee"))), (a, b) -> (double) a + (double) b);
                Map<String, Object> member = new LinkedHashMap<>();
                member.put("userId", login.get("user_id").getAsString());
                member.put("userName", login.get("name").getAsString());
                member.put("payFee", fee);
                member.put("isPay", paid ? 1 : 0);
                ((List<Map<String, Object>>) branch.get("userPayFeeList")).add(member);
            }
        }
        return branches;
    }

    /** The branch (dept) a member belongs to. */
    private static String dept(Store store, String userId) {
        for (JsonElement u : store.users()) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            if (login.get("user_id").getAsString().equals(userId)) {
                return login.get("dept").getAsString();
            }
        }
        return null;
    }

    private static boolean paid(Store store, Map<String, Object> due) {
        for (Map<String, Object> payment : store.list("PersonalPaid")) {
            if (text(due.get("userId")).equals(text(payment.get("userId"))) && "1".equals(text(payment.get("isPay")))
                    && Integer.parseInt(text(due.get("payMonth"))) == Integer.parseInt(text(payment.get("month")))) {
                return true;
            }
        }
        return false;
    }
}
