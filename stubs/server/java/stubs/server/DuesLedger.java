/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the party dues ledger
 * (DuesManage/getDuesManageList, 党费台账), made from the dues paid (PersonalPaid, isPay 1): each payment is an income
 * row (direction 1) dated in its month of its year, and the statistics sum the income; nothing kept is spent (spend 0).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DuesLedger {

    private DuesLedger() {
    }

    static Map<String, Object> ledger(Store store, StubServer.Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        double income = 0;
        for (Map<String, Object> payment : store.list("PersonalPaid")) {
            if (!"1".equals(Store.text(payment.get("isPay")))) {
                continue;
            }
            String name = OnlineStudy.user(store, Store.text(payment.get("userId"))).get("realName").getAsString();
            int month = Integer.parseInt(Store.text(payment.get("month")));
            Calendar day = Calendar.getInstance();
            day.set(payment.get("year") == null ? day.get(Calendar.YEAR) : Integer.parseInt(Store.text(payment.get("year"))), month - 1, 1, 9, 0, 0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("direction", 1);
            row.put("duesLedgerName", name + " " + month + "月党费");
            row.put("createTime", day.getTimeInMillis());
            row.put("transactorName", name);
            row.put("amount", Store.text(payment.get("payFee")));
            rows.add(row);
            income += Double.parseDouble(Store.text(payment.get("payFee")));
        }
        Map<String, Object> spend = new LinkedHashMap<>();
        spend.put("spendAmount", 0);
        Map<String, Object> incomeBean = new LinkedHashMap<>();
        incomeBean.put("incomeAmount", income);
        Map<String, Object> statistics = new LinkedHashMap<>();
        statistics.put("spend", spend);
        statistics.put("income", incomeBean);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", Store.page(rows, req));
        bean.put("statistics", statistics);
        return bean;
    }
}
