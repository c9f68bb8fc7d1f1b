/*
 * Drives the app's resource, system-page, dues-ledger, branch-change, appraisal and
 * online-statistics screens under Robolectric against the stub server, the way a member reaches
 * them from the module menu, the home page or the helper. Most tests open a module with
 * TestApp.openModule, find a row by its text, climb to the view that takes the click with
 * clickable, and open the next screen with Member.open. Screens started for a result are built
 * from their intent with Robolectric.buildActivity, and their result is handed back to the caller
 * with receiveResult. Main-looper idling is interleaved with polling so that loads posted to the
 * main thread reach the views before each check.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * System and resource modules (commendations, party-committee, talent and company standards, talks abroad, the
 * system pages) and the branch-work helper, as a user reaches them from the module menu or the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceModulesTest {

    @Before
    public void setUp() throws Exception {
        // Each test talks to the stub server started here.
        TestApp.startServer();
        // Drops intents left by earlier tests so that next-screen lookups in this test see only
        // the screens it started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // Resets the ARouter singleton so routing state from one test does not carry into the
        // next.
        ARouter.getInstance().destroy();
    }

    /** Opens the module, waits for the resource row under its column, opens it and sees its detail. */
    private static Activity openResource(String module, String column, String resource) throws Exception {
        // Steps are taken in order: the column header first, when one is given, then the resource
        // row under it, then the resource's detail.
        Activity list = TestApp.openModule(module);
        // A null column is for modules listed without columns, such as 出国谈话 and 企业标准, where only
        // the row is awaited.
        if (column != null) {
            TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(list), column));
        }
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(list), resource));
        // The matched view is the title text; clickable climbs from it to the row that carries the
        // listener.
        Activity detail = Member.open(list, clickable(row));
        TestApp.waitFor(() -> {
            // The main looper is idled on every poll so the detail's load, posted to the main
            // thread, is delivered before its title is looked for.
            shadowOf(Looper.getMainLooper()).idle();
            return TestApp.findText(TestApp.layoutTall(detail), resource);
        });
        return detail;
    }

    @Test
    public void commendationsBrowsedByColumnOpenOne() throws Exception {
        openResource("表彰", "先进典型", "优秀共产党员表彰决定");
    }

    @Test
    public void partyCommitteeSystemsBrowsedByColumnOpenOne() throws Exception {
        openResource("党委制度", "党委工作制度", "党委会议议事规则");
    }

    @Test
    public void talentSystemsBrowsedByColumnOpenOne() throws Exception {
        openResource("人才制度", "人才培养", "青年人才培养办法");
    }

    @Test
    public void cadreSystemsBrowsedByColumnOpenOne() throws Exception {
        openResource("干部制度", "干部管理制度", "干部选拔任用工作条例");
    }

    @Test
    public void mediaReportsOpenWithTheirTitle() throws Exception {
        openResource("媒体宣传", "媒体报道", "集团党建工作获央视报道");
    }

    @Test
    public void theDuesLedgerListsTheDuesPaidAsIncome() throws Exception {
        Activity ledger = TestApp.openModule("党费台账");
        // The whole decor view is searched because the ledger's rows are not looked up under a
        // list id here.
        View row = Member.row(ledger, ledger.getWindow().getDecorView(), "李华 10月党费");
        // The row for a dues payment must also label it as income (收入).
        assertTrue(TestApp.textOf(row).contains("收入"));
        assertTrue(TestApp.textOf(TestApp.layoutTall(ledger)).contains("张明 11月党费"));
    }

    @Test
    public void theDuesLedgerKeepsItsRowsWhenPulledUpForMore() throws Exception {
        Activity ledger = TestApp.openModule("党费台账");
        Member.row(ledger, ledger.getWindow().getDecorView(), "李华 10月党费");
        SmartRefreshLayout list = ledger.findViewById(R.id.srl_refreshLayout);
        // Loading more must add to the first page: the first page's 李华 row is checked again once
        // loading has stopped.
        list.autoLoadMore();
        TestApp.waitFor(() -> !list.isLoading());
        assertTrue(TestApp.textOf(TestApp.layoutTall(ledger)).contains("李华 10月党费"));
    }

    @Test
    public void theDuesLedgerEndsItsPullsAndSaysWhenALoadFails() throws Exception {
        // The port is kept so the server can be brought back on the same port after it is stopped
        // below.
        int port = TestApp.startServer();
        Activity ledger = TestApp.openModule("党费台账");
        SmartRefreshLayout list = ledger.findViewById(R.id.srl_refreshLayout);
        // A full refresh is finished first so that the failing load-more starts from a settled
        // list.
        TestApp.pullDown(list);
        TestApp.waitFor(() -> !list.isRefreshing());
        // With the server down, the next load has to fail.
        StubServer.stop();
        try {
            list.autoLoadMore();
            // Passes once loading has ended and any toast has appeared; the toast's wording is not
            // checked.
            TestApp.waitFor(() -> !list.isLoading() && ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // Restarts the server even when the wait above throws.
            StubServer.start(port);
        }
    }

    @Test
    public void cadreAbroadTalksListedOpenOne() throws Exception {
        openResource("出国谈话", null, "出国（境）前廉洁提醒谈话");
    }

    @Test
    public void companyStandardsListedOpenOne() throws Exception {
        Activity standard = openResource("企业标准", null, "企业安全生产标准");
        // Taps the file image and runs what the click posts; nothing is asserted on the result.
        standard.findViewById(R.id.iv_file_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // its column, offered by the filter's column picker
        Activity list = TestApp.openModule("企业标准");
        // tv_commit on the standards list opens the filter, and ll_column on the filter opens its
        // column picker.
        Activity filter = Member.open(list, list.findViewById(R.id.tv_commit));
        Activity columns = Member.open(filter, filter.findViewById(R.id.ll_column));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(columns), "安全标准"));
    }

    /** Opens the module's page, sees its title and leaves it by the back arrow. */
    private static void showPage(String module, String title) throws Exception {
        Activity page = TestApp.openModule(module);
        // The page's title bar must show the expected title, for example 支部制度 for the 支部制度 module.
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        page.findViewById(R.id.iv_back).performClick();
        // The back arrow has to finish the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void branchSystemPageShows() throws Exception {
        showPage("支部制度", "支部制度");
    }

    @Test
    public void organizationSystemPageShows() throws Exception {
        showPage("组织制度", "组织制度");
    }

    @Test
    public void helperFollowsAWorkFlowStepIntoItsModule() throws Exception {
        Activity main = TestApp.loginToMain();
        // ll_small_helper on the home page opens the helper's list of work flows.
        Activity modules = Member.open(main, main.findViewById(R.id.ll_small_helper));
        Activity flow = Member.open(modules, clickable(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(modules), "三会一课"))));
        assertEquals("三会一课", ((TextView) flow.findViewById(R.id.tv_title)).getText().toString());
        // A flow lists its steps; the step 学习支部制度 leads into the 支部制度 module, whose title is
        // checked below.
        View step = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(flow), "学习支部制度"));
        Activity module = Member.open(flow, clickable(step));
        assertEquals("支部制度", ((TextView) module.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aDutyReportSavedShowsInMyReports() throws Exception {
        Activity integrity = TestApp.openModule("述职述廉");
        Activity form = Member.open(integrity, integrity.findViewById(R.id.iv_more));
        ((EditText) form.findViewById(R.id.et_title)).setText("2026年度述职述廉报告");
        ((EditText) form.findViewById(R.id.et_content)).setText("履行党风廉政建设责任情况");
        form.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = TestApp.openModule("述职述廉");
        TestApp.waitFor(() -> {
            // Each poll advances the main looper's clock by one second, so work posted with a
            // delay is also delivered before the list is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return TestApp.findText(TestApp.layoutTall(again), "2026年度述职述廉报告");
        });
    }

    @Test
    public void aGroupPartyClassPublishedToABranchShowsInItsList() throws Exception {
        Activity classes = TestApp.openModule("集团公司党课");
        // The form is opened with the view pager on its second page (index 1).
        Member.page(classes, R.id.vp_viewPager, 1);
        Activity form = Member.open(classes, classes.findViewById(R.id.iv_more));
        ((EditText) form.findViewById(R.id.et_title)).setText("集团公司专题党课");
        ((EditText) form.findViewById(R.id.et_content)).setText("学习新修订的党章");
        tap(form.findViewById(R.id.tv_commit));
        // Committing with no recipient is refused with 请选择接收人, and the form stays open.
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());

        RecyclerView people = form.findViewById(R.id.rv_people);
        // The form is laid out first so rv_people has its children; the first child is the entry
        // that opens the recipient picker.
        TestApp.layoutTall(form);
        tap(clickable(people.getChildAt(0)));
        // The picker is started for a result, so the test builds it from the intent itself and
        // later feeds its result back to the form.
        Intent pickerIntent = TestApp.waitFor(() -> TestApp.nextScreen(form));
        Activity picker = Robolectric.buildActivity(TestApp.activityClass(pickerIntent), pickerIntent).setup().get();
        View branch = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(picker), "第一党支部"));
        // The select icon sits beside the branch name under the same parent row, so it is found
        // through the name's parent.
        tap(((View) branch.getParent()).findViewById(R.id.iv_select_icon));
        tap(picker.findViewById(R.id.tv_commit));
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The second commit now has a recipient and must publish the class (保存并发布成功).
        tap(form.findViewById(R.id.tv_commit));
        TestApp.waitFor(() -> "保存并发布成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = TestApp.openModule("集团公司党课");
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return TestApp.findText(TestApp.layoutTall(again), "集团公司专题党课");
        });
    }

    @Test
    public void branchChangeTasksListEachBranchWithItsLeaderAndOpenItsReports() throws Exception {
        Activity change = TestApp.openModule("支部换届");
        View row = TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            View task = TestApp.findText(TestApp.layoutTall(change), "第一党支部");
            // Climbs from the branch name to the direct child of the RecyclerView, which is the
            // whole task row.
            while (task != null && !(task.getParent() instanceof RecyclerView)) {
                task = (View) task.getParent();
            }
            // A row is accepted only when it also names the leader 张明; otherwise null is returned
            // and the poll goes on.
            return task != null && TestApp.textOf(task).contains("张明") ? task : null;
        });

        // Clicks the branch name within the accepted row, not anywhere else on the screen.
        Activity reports = Member.open(change, clickable(TestApp.findText(row, "第一党支部")));
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            String shown = TestApp.textOf(TestApp.layoutTall(reports));
            return shown.contains("第一党支部换届选举报告") && shown.contains("第一党支部增补委员报告");
        });
    }

    @Test
    public void appraiseDiscussionsITakePartInListAndATicketFilledInIsKept() throws Exception {
        // First, as lihua, 李华's ticket is handed in with a score of 90.
        Activity hers = discussion("lihua");
        handInTicket(hers, Member.page(hers, R.id.vp_viewPager, 0), "李华（组织委员）", "90");
        // The same discussion is then opened as the test account. Page 1 of its pager shows the
        // discussion's information, and page 0 lists the tickets.
        Activity detail = discussion(TestApp.ACCOUNT);
        View page = Member.page(detail, R.id.vp_viewPager, 1);
        TestApp.waitFor(() -> TestApp.findText(page, "2026年度支部班子评议"));

        View tickets = Member.page(detail, R.id.vp_viewPager, 0);
        // each ticket shows whether it is handed in: 李华's is (above), 王强's not yet
        assertEquals("已完成", TestApp.textOf(Member.row(detail, tickets, "李华（组织委员）").findViewById(R.id.tv_state)).trim());
        assertEquals("未完成", TestApp.textOf(Member.row(detail, tickets, "王强（宣传委员）").findViewById(R.id.tv_state)).trim());
        handInTicket(detail, tickets, "王强（宣传委员）", "85");

        // The handed-in ticket reopens with its total of 85.00 and with the commit button gone
        // (GONE).
        Activity again = Member.open(detail, Member.row(detail, tickets, "王强（宣传委员）"));
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "85.00".equals(totalScore(again))
                    && again.findViewById(R.id.tv_commit).getVisibility() == View.GONE;
        });

        // both tickets are in (李华's 90 and 王强's 85): the list counts them, the summary averages them
        Activity listed = TestApp.openModule("评议讨论");
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(listed), "2026年度支部班子评议"));
        // Two tickets handed in out of two show as 2/2.
        assertTrue(TestApp.textOf(clickable(row)).contains("2/2"));
        Activity summary = TestApp.openModule("评议汇总");
        View summed = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(summary), "2026年度支部班子评议"));
        // The summary score is the mean of the two tickets: (90 + 85) / 2 = 87.5.
        assertTrue(TestApp.textOf(clickable(summed)).contains("综合得分：87.5"));
        // its people ranked by the scores handed in on them (综合排名)
        Activity ranked = Member.open(summary, clickable(summed));
        assertEquals("评议汇总", ((TextView) ranked.findViewById(R.id.tv_title)).getText().toString());
        View ranks = Member.page(ranked, R.id.vp_viewPager, 0);
        View second = Member.row(ranked, ranks, "王强（宣传委员）");
        // The text from 得分 onward must read score 85 and rank 2, behind 李华's 90.
        assertEquals("得分 85\n排名 2\n", TestApp.textOf(second).substring(TestApp.textOf(second).indexOf("得分")));
        View information = Member.page(ranked, R.id.vp_viewPager, 1);
        TestApp.waitFor(() -> TestApp.findText(information, "2026年度支部班子评议"));
    }

    @Test
    public void onlineStatisticsCountMeOnlineTodayAndThisMonthAndListMeAmongTodaysPeople() throws Exception {
        Activity statistics = TestApp.openModule("上线统计");
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // The poll waits until the member total shows 2, which means the stub's statistics
            // have been loaded.
            return "2".contentEquals(((TextView) statistics.findViewById(R.id.tv_all_user_num)).getText());
        });
        int today = Integer.parseInt(((TextView) statistics.findViewById(R.id.tv_today_online_num)).getText().toString());
        int month = Integer.parseInt(((TextView) statistics.findViewById(R.id.tv_month_online_num)).getText().toString());
        int never = Integer.parseInt(((TextView) statistics.findViewById(R.id.tv_not_online_num)).getText().toString());
        assertTrue(today >= 1);
        assertTrue(month >= today);
        // Members never online are the total minus this month's: for example, with month 1 the
        // screen must show never 1.
        assertEquals(2 - month, never);

        // today's online people (今日上线) list me with my branch
        Activity todaysPeople = Member.open(statistics, statistics.findViewById(R.id.ll_today_online));
        // The list of today's online members must include 张明, and that row must show the branch
        // 第一党支部.
        View row = Member.row(todaysPeople, todaysPeople.getWindow().getDecorView(), "张明");
        assertTrue(TestApp.textOf(row).contains("第一党支部"));

        // the chart of each day's people online: today's point grows once 李华 has been online too
        float before = todaysPoint(statistics);
        Member.loginAs("lihua", TestApp.PASSWORD);
        // After lihua logs in, a freshly opened statistics screen must show today's point exactly
        // one higher, compared with no tolerance.
        assertEquals(before + 1, todaysPoint(TestApp.openModule("上线统计")), 0);
    }

    /** The chart's point for today on the online statistics. */
    private static float todaysPoint(Activity statistics) throws Exception {
        com.github.mikephil.charting.charts.LineChart chart = statistics.findViewById(R.id.line_chart);
        // Today is formatted in the same yyyy-MM-dd shape the x-axis labels are compared against,
        // using the default locale and time zone.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        return TestApp.waitFor(() -> {
            // getData is checked on every pass because the chart is filled only once the
            // statistics arrive; until a label matches, null is returned and the poll repeats.
            for (int i = 0; chart.getData() != null && i < chart.getData().getEntryCount(); i++) {
                // Each entry index is turned into its x-axis label through the axis's own
                // formatter, and that label is compared with today.
                if (today.equals(chart.getXAxis().getValueFormatter().getFormattedValue(i, chart.getXAxis()))) {
                    // The value is read from the first data set only.
                    return chart.getData().asDataSet(chart.getData().getDataSetByIndex(0)).getEntryForIndex(i).getY();
                }
            }
            return null;
        });
    }

    @Test
    public void branchChangeReportsSearchedByTitle() throws Exception {
        Activity change = TestApp.openModule("支部换届");
        ((BottomNavigationBar) change.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            String shown = TestApp.textOf(TestApp.layoutTall(change));
            return shown.contains("第一党支部换届选举报告") && shown.contains("第一党支部增补委员报告");
        });

        // iv_icon2 starts the search screen for a result; that intent is taken from the shadow and
        // built by hand.
        tap(change.findViewById(R.id.iv_icon2));
        ShadowActivity.IntentForResult searchIntent = TestApp.waitFor(() -> shadowOf(change).getNextStartedActivityForResult());
        Activity search = Robolectric.buildActivity(TestApp.activityClass(searchIntent.intent), searchIntent.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_title)).setText("增补");
        tap(search.findViewById(R.id.tv_commit));
        // The search screen's result code and intent are handed back so the report list filters
        // itself.
        shadowOf(change).receiveResult(searchIntent.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            String shown = TestApp.textOf(TestApp.layoutTall(change));
            // A search for 增补 must keep only the 增补委员 report and drop the 换届选举 report.
            return shown.contains("第一党支部增补委员报告") && !shown.contains("第一党支部换届选举报告");
        });
    }

    /** 2026年度支部班子评议 opened from 评议讨论 as this member. */
    private static Activity discussion(String account) throws Exception {
        // Member.openModule opens the module as the given account, so the same discussion can be
        // seen by two members.
        Activity discussions = Member.openModule(account, "评议讨论");
        View title = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(discussions), "2026年度支部班子评议"));
        return Member.open(discussions, clickable(title));
    }

    /** Opens this person's ticket from a discussion's tickets, scores its question and hands it in. */
    private static void handInTicket(Activity detail, View tickets, String person, String score) throws Exception {
        Activity ticket = Member.open(detail, Member.row(detail, tickets, person));
        RecyclerView questions = ticket.findViewById(R.id.rv_appraise_discussion_list);
        View question = TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // The ticket is laid out on every poll so the question list has a child to return once
            // its text has loaded.
            TestApp.layoutTall(ticket);
            return TestApp.textOf(questions).contains("履职尽责情况") ? questions.getChildAt(0) : null;
        });
        // The ticket's header must name the person being appraised.
        assertTrue(TestApp.textOf(ticket.findViewById(R.id.tv_by_appraise_discussion)).contains(person));
        ((EditText) question.findViewById(R.id.et_score)).setText(score);
        // With a single question, the total equals that question's score, shown with two decimals:
        // for example, "90" becomes "90.00".
        assertEquals(score + ".00", totalScore(ticket));
        tap(ticket.findViewById(R.id.tv_commit));
        // Committing shows a dialog; the poll returns its back-to-list button only while that
        // dialog is showing.
        View done = TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.tv_back_list) : null;
        });
        tap(done);
        // The back-to-list button must finish the ticket.
        assertTrue(ticket.isFinishing());
    }

    /** The ticket's total score (the form's own score box, in its scrolled part, not a question's). */
    private static String totalScore(Activity ticket) {
        // Only the direct children of the scroll view's single child are searched, because each
        // question row also holds a view with the id et_score, and a findViewById search could
        // return that one instead.
        ViewGroup form = (ViewGroup) ((ViewGroup) ticket.findViewById(R.id.nsv_scroll_view)).getChildAt(0);
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i).getId() == R.id.et_score) {
                return ((EditText) form.getChildAt(i)).getText().toString();
            }
        }
        // Returns null when no direct child of the form has the id et_score.
        return null;
    }

    /** Taps the view and lets the main looper run (a ButterKnife click holds the next until then). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View clickable(View view) {
        // The climb also stops at the root, whose parent is not a View; in that case the topmost
        // view is returned even if it has no listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
