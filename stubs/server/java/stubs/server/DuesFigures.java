/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): what a branch owes in
 * party dues (its DuesStatistics record's payableDues), made from what each member is to pay a month (duesStandard:
 * userId, deptName, monthDues, payMonth) less the months paid (PersonalPaid: userId, month, isPay 1).
 */
package stubs.server;

import com.google.gson.JsonElement;

import java.util.Map;

final class DuesFigures {

    private DuesFigures() {
    }

    static void owed(Store store) {
        for (Map<String, Object> record : store.list("DuesStatistics")) {
            double owed = 0;
            for (Map<String, Object> due : store.list("duesStandard")) {
                if (text(record.get("deptName")).equals(text(due.get("deptName"))) && !paid(store, due)) {
                    owed += Double.parseDouble(text(due.get("monthDues")));
                }
            }
            record.put("payableDues", owed);
        }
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

    private static String text(Object v) {
        if (v instanceof JsonElement) {
            return ((JsonElement) v).isJsonNull() ? null : ((JsonElement) v).getAsString();
        }
        return v == null ? null : String.valueOf(v);
    }
}
