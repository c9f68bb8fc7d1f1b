package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.taldedor.intelligentparty.view.onlinestudy.activity.ColumnStudyDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The branch secretary's (支部书记) big data pages, as 张明, who holds that post, opens them from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class BigDataBranchSecretaryTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** The page at this position of 张明's dashboard as 支部书记. */
    private static View page(int position) throws Exception {
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "支部书记");
        return TestApp.waitFor(() -> {
            View page = Member.page(analysis, R.id.vp_viewPager, position);
            return page == null ? null : TestApp.layoutTall(analysis) != null ? page : null;
        });
    }

    /** The text of the view once it shows one. */
    private static String shown(View page, int id) throws Exception {
        TextView text = page.findViewById(id);
        return TestApp.waitFor(() -> text.getText().length() > 0 ? text.getText().toString() : null);
    }

    /** The bar at this index of the chart's data set, once the chart has data. */
    private static float bar(View page, int chartId, int set, int index) throws Exception {
        BarChart chart = page.findViewById(chartId);
        TestApp.waitFor(chart::getData);
        return chart.getData().asDataSet(chart.getData().getDataSetByIndex(set)).getEntryForIndex(index).getY();
    }

    /**
     * 支部概况: the branch's next change of term is the date the party committee sets for it in 党委换届; its people's
     * political birthdays of this month are listed (李华 joined in December).
     */
    @Test
    public void theBranchsNextChangeOfTermIsTheOneSetForIt() throws Exception {
        Activity change = TestApp.openModule("党委换届");
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(change), "第一党支部"));
        while (row.findViewById(R.id.tv_edit) == null) {
            row = (View) row.getParent();
        }
        Activity form = Member.open(change, row.findViewById(R.id.tv_edit));
        OrganizationTest.pickBranch(form, form.findViewById(R.id.ll_leader));
        form.findViewById(R.id.ll_select_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        String nextDate = ((TextView) form.findViewById(R.id.tv_next_time)).getText().toString();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        View general = page(0);
        assertEquals(nextDate, shown(general, R.id.tv_next_change_time));
        assertEquals("2", shown(general, R.id.tv_branch_people_num));
        View birthdays = general.findViewById(R.id.rv_party_member_month_party_birthday);
        if (Calendar.getInstance().get(Calendar.MONTH) == Calendar.DECEMBER) {
            TestApp.waitFor(() -> TestApp.layoutTall((Activity) general.getContext()) != null && TestApp.textOf(birthdays).contains("李华"));
        }
    }

    /** 收支统计: the branch's dues of the year its payments are of, paid and unpaid, are its months' dues summed. */
    @Test
    public void theBranchsDuesOfTheYearAreItsMonthsSummed() throws Exception {
        View dues = page(1);
        TestApp.pickYear(dues.findViewById(R.id.tv_year), TestApp.DUES_YEAR);
        PieChart pie = dues.findViewById(R.id.pc_party_dues);
        TestApp.waitFor(pie::getData);
        float paid = 0;
        float asked = 0;
        for (int month = 0; month < 12; month++) {
            asked += bar(dues, R.id.bc_party_dues, 0, month);
            paid += bar(dues, R.id.bc_party_dues, 1, month);
        }
        assertEquals(paid, pie.getData().getDataSet().getEntryForIndex(0).getY(), 0.01);
        assertEquals(asked - paid, pie.getData().getDataSet().getEntryForIndex(1).getY(), 0.01);
    }

    /** 收支统计 turned from the year of the branch's payments to a year without dues shows none of that year's. */
    @Test
    public void aYearWithoutDuesShowsNoneOfTheYearBefore() throws Exception {
        View dues = page(1);
        PieChart pie = dues.findViewById(R.id.pc_party_dues);
        TestApp.pickYear(dues.findViewById(R.id.tv_year), TestApp.DUES_YEAR);
        TestApp.waitFor(pie::getData);
        TestApp.pickYear(dues.findViewById(R.id.tv_year), TestApp.DUES_YEAR + 1);
        assertNull(pie.getData());
    }

    /**
     * 工作开展: a video studied gives the branch's two members its 2 points (1 a member, the first branch), a theme
     * activity published is one more of this month's, a party class begun now with 张明 one more to attend this quarter.
     */
    @Test
    public void theBranchsStudyThemeActivitiesAndClassesCountOnItsWorkPage() throws Exception {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        View before = page(2);
        float activities = bar(before, R.id.bc_theme_activity, 0, month);
        float toAttend = bar(before, R.id.bc_party_class_attention, 0, month / 3);

        watchTheHistoryFilm();
        Activity form = ThemeStudyTest.writeThemeActivity(TestApp.openModule("我的活动"), "重温入党誓词主题活动", "全体党员重温入党誓词");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        MeetingTest.publishPartyClass(TestApp.openModule("党课管理"), true);

        View after = page(2);
        assertEquals("1.0", shown(after, R.id.tv_people_average_score));
        assertEquals("1", shown(after, R.id.tv_branch_rank));
        assertEquals(activities + 1, bar(after, R.id.bc_theme_activity, 0, month), 0);
        assertEquals(toAttend + 1, bar(after, R.id.bc_party_class_attention, 0, month / 3), 0);
    }

    /** 工作开展's manuscript bars: a manuscript 李华 sends to an invitation is one 约稿 of this quarter, no 投稿. */
    @Test
    public void aManuscriptSentToAnInvitationIsAnInvitedOneOfTheQuarter() throws Exception {
        Activity invite = Member.openModule("lihua", "约稿");
        Activity received = Member.open(invite, TestApp.waitFor(() -> clickable(TestApp.findText(TestApp.layoutTall(invite), "党建宣传月约稿"))));
        View reply = received.findViewById(R.id.tv_reply);
        TestApp.waitFor(() -> reply.getVisibility() == View.VISIBLE);
        Activity form = Member.open(received, reply);
        TestApp.settle(form);
        ((EditText) form.findViewById(R.id.et_title)).setText("学习二十大精神心得");
        ((EditText) form.findViewById(R.id.et_content)).setText("对照要求逐项落实");
        form.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(form::isFinishing);

        View work = page(2);
        BarChart chart = work.findViewById(R.id.bc_manuscript);
        int quarter = Calendar.getInstance().get(Calendar.MONTH) / 3;
        assertEquals("0", shown(work, R.id.tv_send_manuscript_num));
        TestApp.waitFor(chart::getData);
        StringBuilder bars = new StringBuilder();
        for (int set = 0; set < chart.getData().getDataSetCount(); set++) {
            com.github.mikephil.charting.data.DataSet<?> bar = chart.getData().asDataSet(chart.getData().getDataSetByIndex(set));
            bars.append(bar.getLabel()).append(' ').append((int) bar.getEntryForIndex(quarter).getY()).append(' ');
        }
        assertEquals("约稿 1 投稿 0 ", bars.toString());
    }

    /** 发展党员: 李华, once she applies to join, is no longer among the branch's party members. */
    @Test
    public void aMemberWhoAppliesToJoinLeavesTheBranchsPartyMembers() throws Exception {
        assertEquals("2名", shown(page(3), R.id.tv_party_member_num));
        PartyAffairsTest.handInApplication();
        assertEquals("1名", shown(page(3), R.id.tv_party_member_num));
    }

    /** The study videos (在线学习's 视频资料), from the home grid. */
    private static Activity studyVideos() throws Exception {
        Activity main = TestApp.loginToMain();
        View tile = TestApp.waitFor(() -> TestApp.findText(main.findViewById(R.id.rv_module_list), "在线学习"));
        Activity study = Member.open(main, ((View) tile.getParent()).findViewById(R.id.iv_image));
        return Member.open(study, TestApp.waitFor(() -> clickable(TestApp.findText(TestApp.layoutTall(study), "视频资料"))));
    }

    /** I watch 党史学习教育专题片 through, for its 2 points. */
    private static void watchTheHistoryFilm() throws Exception {
        Activity study = studyVideos();
        Activity video = Member.open(study, TestApp.waitFor(() -> clickable(TestApp.findText(TestApp.layoutTall(study), "党史学习教育专题片"))));
        TestApp.waitFor(() -> "已获取2积分".contentEquals(((TextView) video.findViewById(R.id.tv_score)).getText()));
    }

    private static View clickable(View view) {
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A file resource opened from its list gives its score, which its detail then shows obtained. */
    @Test
    public void aFileResourceOpenedShowsItsScoreObtained() throws Exception {
        Activity main = TestApp.loginToMain();
        View tile = TestApp.waitFor(() -> TestApp.findText(main.findViewById(R.id.rv_module_list), "在线学习"));
        Activity study = Member.open(main, ((View) tile.getParent()).findViewById(R.id.iv_image));
        Activity files = Member.open(study, TestApp.waitFor(() -> clickable(TestApp.findText(TestApp.layoutTall(study), "文件资料"))));
        Activity file = Member.open(files, TestApp.waitFor(() -> clickable(TestApp.findText(TestApp.layoutTall(files), "党员教育学习读本"))));
        TestApp.finishWork();
        file.finish();
        Activity again = Member.open(files, TestApp.waitFor(() -> clickable(TestApp.findText(TestApp.layoutTall(files), "党员教育学习读本"))));
        TestApp.waitFor(() -> "已获取2积分".contentEquals(((TextView) again.findViewById(R.id.tv_score)).getText()));
    }

    /** 学习统计's column detail: a video one member studied leaves one of the two not studied. */
    @Test
    public void aColumnsDetailCountsTheMembersWhoHaveNotStudiedEachResource() throws Exception {
        watchTheHistoryFilm();

        Activity statistics = TestApp.openModule("学习统计");
        BarChart columns = TestApp.waitFor(() -> statistics.findViewById(R.id.bc_column));
        Activity detail = Member.open(statistics, StudyAndExamTest.tapBar(statistics, columns, "党员教育", 2));
        View row = Member.row(detail, detail.findViewById(R.id.rv_list), "党史学习教育专题片");
        assertTrue(TestApp.textOf(row), TestApp.textOf(row).contains("1人未学习"));
    }

    /** 学习统计: the column bar tapped again, back from its detail, opens the detail again. */
    @Test
    public void aColumnsBarTappedAgainOpensItsDetailAgain() throws Exception {
        watchTheHistoryFilm();

        Activity statistics = TestApp.openModule("学习统计");
        BarChart columns = TestApp.waitFor(() -> statistics.findViewById(R.id.bc_column));
        Member.open(statistics, StudyAndExamTest.tapBar(statistics, columns, "党员教育", 2)).finish();
        StudyAndExamTest.tapBar(statistics, columns, "党员教育", 2);
        Intent again = TestApp.nextScreen(statistics);
        assertEquals(ColumnStudyDetailActivity.class.getName(), again == null ? null : again.getComponent().getClassName());
    }

    /** 学习统计: a branch's study detail left with back while its figures still load lets their answer go. */
    @Test
    public void aBranchsStudyDetailLeftWhileItLoadsLetsItsAnswerGo() throws Exception {
        watchTheHistoryFilm();

        Activity statistics = TestApp.openModule("学习统计");
        BarChart branches = TestApp.waitFor(() -> statistics.findViewById(R.id.bc_branch));
        StudyAndExamTest.tapBar(statistics, branches, "第一党支部", 2);
        Intent detail = TestApp.waitFor(() -> TestApp.nextScreen(statistics));
        // left as it opens, its answers not yet shown
        TestApp.leaveWhileItLoads(Robolectric.buildActivity(TestApp.activityClass(detail), detail).create().start().resume());
        assertNull(ShadowToast.getTextOfLatestToast()); // their answer reached none of its views
    }

    /** 人员投稿统计's 生成统计文件: a PDF of my figures over the period shown. */
    @Test
    public void myManuscriptFiguresAreHandedOutAsAPdf() throws Exception {
        Activity figures = TestApp.openModule("人员投稿统计");
        Member.row(figures, figures.getWindow().getDecorView(), "张明");
        figures.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Member.findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 0, 0);
        PartyDayTest.assertReport(TestApp.waitFor(() -> TestApp.nextScreen(figures)), "人员投稿汇总统计", "张明");
    }
}
