/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): the dues paid in (党费缴纳)
 * as one branch's record opens (duesPay/detail): the DuesStatistics record the list shows, with its month, files and
 * figures (DuesFigures.owed).
 */
package stubs.server;

import static stubs.server.Store.text;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

final class Dues {

    private Dues() {
    }

    static Object detail(Store store, StubServer.Request req) {
        DuesFigures.owed(store);
        for (Map<String, Object> dues : store.list("DuesStatistics")) {
            if (String.valueOf(req.param("id")).equals(text(dues.get("id")))) {
                Map<String, Object> detail = new LinkedHashMap<>(dues);
                if (dues.get("confirmTime") != null) {
                    Date confirmed = new Date(Long.parseLong(text(dues.get("confirmTime"))));
                    detail.putIfAbsent("year", new SimpleDateFormat("yyyy").format(confirmed));
                    detail.putIfAbsent("month", new SimpleDateFormat("M").format(confirmed));
                }
                detail.putIfAbsent("files", new ArrayList<>());
                return detail;
            }
        }
        throw new Store.Refusal(1, "没有该记录");
    }
}
