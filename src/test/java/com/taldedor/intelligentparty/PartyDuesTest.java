/*
 * Checks the party dues screens under Robolectric against TestApp's server. It covers a member's
 * own monthly dues reached from the Mine tab and their year-and-month search, and the income rates
 * of the dues standard. It also covers the per-branch dues list, its search and a branch's record.
 * Each screen is built from the Intent the screen before it started, and the expected sums come
 * from the dues records of the two member accounts.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My dues, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class PartyDuesTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debounce re-enable itself before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying ARouter's instance leaves the next test to set routing up again.
        ARouter.getInstance().destroy();
    }

    private static Activity myDues() throws Exception {
        // Logs in to the main screen; tab 2 of the bottom bar holds the dues entry, which is
        // waited for before it is tapped.
        Activity main = TestApp.loginToMain();
        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        TestApp.<View>waitFor(() -> main.findViewById(R.id.ll_my_party_cost)).performClick();
        Intent next = TestApp.waitFor(() -> TestApp.nextScreen(main));
        return Robolectric.buildActivity(TestApp.activityClass(next), next).setup().get();
    }

    @Test
    public void myDuesListShowsMyOwnMonths() throws Exception {
        Activity dues = myDues();
        // The wait on November means the list has loaded; the later checks read the same text
        // once.
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(dues)).contains("2026 - 11"));
        String shown = TestApp.textOf(TestApp.layoutTall(dues));
        // Only the user's own months are listed, so the other member's name must be absent.
        assertFalse(shown, shown.contains("李华"));
        // Fails if either the 50.00 amount or October is missing.
        assertFalse(shown, !shown.contains("党费金额：50.00元") || !shown.contains("2026 - 10"));
    }

    /** The search asks the months of a year: a month of another year, or another month, is not among them. */
    @Test
    public void duesSearchedByYearAndMonthShowThatMonthOnly() throws Exception {
        Activity dues = myDues();
        // The search icon opens the dues search screen.
        dues.findViewById(R.id.iv_icon2).performClick();
        Intent next = TestApp.waitFor(() -> TestApp.nextScreen(dues));
        Activity search = Robolectric.buildActivity(TestApp.activityClass(next), next).setup().get();
        ((TextView) search.findViewById(R.id.edit_start_time)).setText("2026");
        ((TextView) search.findViewById(R.id.edit_end_time)).setText("10");
        // edit_start_time takes the year and edit_end_time the month, so this asks for October
        // 2026; November must not be among the results.
        search.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(search)).contains("2026 - 10"));
        assertFalse(TestApp.textOf(TestApp.layoutTall(search)).contains("2026 - 11"));
        ((TextView) search.findViewById(R.id.edit_start_time)).setText("2025");
        // Same month in 2025: nothing matches, so the no-data view must show 暂无数据.
        search.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> search.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertTrue("暂无数据".contentEquals(((TextView) search.findViewById(R.id.tv_no_data)).getText()));
    }

    @Test
    public void duesStandardShowsTheRatesOfIncome() throws Exception {
        // All three rate lines must be on the laid-out standard screen.
        Activity standard = TestApp.openModule("党费标准");
        String shown = TestApp.textOf(TestApp.layoutTall(standard));
        assertTrue(shown, shown.contains("3000元以下（含3000元）：0.5%") && shown.contains("10000元以上：2%")
                && shown.contains("农民党员：每月0.2元至1元"));
    }

    @Test
    public void branchDuesAreListedPerBranchSearchedByBranchAndOpenAsTheirRecord() throws Exception {
        Activity dues = TestApp.openModule("党费缴纳");
        TestApp.waitFor(() -> {
            String shown = TestApp.textOf(TestApp.layoutTall(dues));
            // owed: 张明's October (50) and 李华's November (30) are not paid
            return shown.contains("第一党支部") && shown.contains("应缴80.0元") && shown.contains("第二党支部");
        });
        dues.findViewById(R.id.iv_search_red).performClick();
        // The search icon's Intent is read back from the shadow and built into the query screen.
        Intent queryIntent = shadowOf(dues).getNextStartedActivity();
        Activity query = Robolectric.buildActivity(TestApp.activityClass(queryIntent), queryIntent).setup().get();
        ((android.widget.EditText) query.findViewById(R.id.edit_name)).setText("第二");
        // A name filter of 第二 must list the second branch and leave the first out of the result
        // list.
        query.findViewById(R.id.tv_commit).performClick();
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(query), "第二党支部"));
        assertFalse(TestApp.textOf(query.findViewById(R.id.recycler_query)).contains("第一党支部"));

        // Climbs from the branch text to its clickable row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent detailIntent = shadowOf(query).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(TestApp.activityClass(detailIntent), detailIntent).setup().get();
        TestApp.waitFor(() -> TestApp.textOf(detail.findViewById(R.id.tv_name_party)).contains("第二党支部")
                && TestApp.textOf(detail.findViewById(R.id.tv_start_money)).equals("0.0\n")); // no member owes
    }

    /** The month range asked is the records' own confirmation months; a branch's 实缴 is what its members paid. */
    @Test
    public void branchDuesSearchedByMonthRangeOpenWithWhatTheBranchPaid() throws Exception {
        Activity dues = TestApp.openModule("党费缴纳");
        dues.findViewById(R.id.iv_search_red).performClick();
        Intent queryIntent = shadowOf(dues).getNextStartedActivity();
        Activity query = Robolectric.buildActivity(TestApp.activityClass(queryIntent), queryIntent).setup().get();
        ((TextView) query.findViewById(R.id.edit_start_time)).setText("2025-11");
        ((TextView) query.findViewById(R.id.edit_end_time)).setText("2025-12");
        // The months 2025-11 to 2025-12 hold both payments of the first branch, 30 and 50, giving
        // 80.0.
        query.findViewById(R.id.tv_commit).performClick();
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(query), "第一党支部"));
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent detailIntent = shadowOf(query).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(TestApp.activityClass(detailIntent), detailIntent).setup().get();
        // paid: 李华's October (30) and 张明's November (50)
        TestApp.waitFor(() -> TestApp.textOf(detail.findViewById(R.id.tv_end_money)).equals("80.0\n"));
        ((TextView) query.findViewById(R.id.edit_start_time)).setText("2026-01");
        ((TextView) query.findViewById(R.id.edit_end_time)).setText("2026-03");
        query.findViewById(R.id.tv_commit).performClick();
        // January to March 2026 has no records, so no branch name may be left on the screen.
        TestApp.waitFor(() -> !TestApp.textOf(TestApp.layoutTall(query)).contains("党支部"));
    }
}
