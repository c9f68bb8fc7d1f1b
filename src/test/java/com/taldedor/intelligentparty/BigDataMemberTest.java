package com.taldedor.intelligentparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The big data dashboard (统计分析) of a member: the roles each member holds, and the member's own pages. */
@RunWith(RobolectricTestRunner.class)
public class BigDataMemberTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** 李华 holds 党委书记, whose pages open from her role picker; 支部书记 is 张明's and is not offered to her. */
    @Test
    public void eachMemberIsOfferedTheRolesSheHolds() throws Exception {
        Activity analysis = Member.dashboard(Member.loginAs("lihua", TestApp.PASSWORD), "党委书记");
        ViewPager pager = analysis.findViewById(R.id.vp_viewPager);
        TestApp.waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment);
        analysis.findViewById(R.id.ll_role).performClick();
        View roles = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String offered = TestApp.waitFor(() -> {
            roles.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            roles.layout(0, 0, 720, 1280);
            return TestApp.findText(roles, "党委书记") != null ? TestApp.textOf(roles) : null;
        });
        assertTrue(offered, offered.contains("党员") && offered.contains("党委书记"));
        assertFalse(offered, offered.contains("支部书记"));
    }

    /** 我的信息 shows the dates my profile holds, and my politics status; on a phone it scrolls to 入党时间, labelled so. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myInformationShowsTheDatesOfMyProfile() throws Exception {
        Activity main = TestApp.loginToMain();
        Activity bigData = Member.open(main, main.findViewById(R.id.ll_big_data));
        bigData.findViewById(R.id.rb_my_info).performClick();
        TestApp.waitFor(() -> "共产党员".contentEquals(((TextView) TestApp.layoutTall(bigData).findViewById(R.id.tv_politics_status)).getText()));
        assertEquals("1980-05-12", TestApp.textOf(bigData.findViewById(R.id.tv_birthday)).trim());
        assertEquals("2005-07-01", TestApp.textOf(bigData.findViewById(R.id.tv_join_party_time)).trim());
        assertEquals("2003-07-15", TestApp.textOf(bigData.findViewById(R.id.tv_start_work_date)).trim());
        View joined = bigData.findViewById(R.id.tv_join_party_time);
        bigData.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle(); // laid out in the phone's window again
        assertEquals(TestApp.findText(joined.getRootView(), "入党时间").getTop(), joined.getTop()); // labelled on its line
        ((androidx.core.widget.NestedScrollView) joined.getParent().getParent()).scrollTo(0, joined.getBottom());
        assertTrue(joined.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** 大数据's 首页: 积分规则 reads the rules my score is counted by. */
    @Test
    public void theScoreRulesReadHowMyScoreIsCounted() throws Exception {
        Activity main = TestApp.loginToMain();
        Activity bigData = Member.open(main, main.findViewById(R.id.ll_big_data));
        TestApp.waitFor(() -> bigData.<View>findViewById(R.id.iv_score_help)).performClick();
        TextView rules = ShadowDialog.getLatestDialog().findViewById(R.id.tv_score_role);
        TestApp.waitFor(() -> rules.getText().toString().matches("(?s)学习得分：.+考试得分：.+"));
    }

    /** 积分排行, the big data screen closed before its ranking comes, takes it no more: no error shows. */
    @Test
    public void theScoreRankingLeftBeforeItComesShowsNoError() throws Exception {
        Activity main = TestApp.loginToMain();
        main.findViewById(R.id.ll_big_data).performClick();
        Intent opened = TestApp.waitFor(() -> TestApp.nextScreen(main));
        ActivityController<?> bigData = Robolectric.buildActivity(TestApp.activityClass(opened), opened).setup();
        TestApp.finishWork();
        bigData.get().findViewById(R.id.rb_score_rank).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the tab's fragment comes
        TestApp.layoutTall(bigData.get()); // and its ranking shows and asks for its rows
        bigData.get().findViewById(R.id.ll_exit).performClick();
        bigData.pause().stop().destroy(); // and is closed before they come
        TestApp.finishWork();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** 支部概况 charts the branch's people by the age of their birthdays, and lists whose political birthday is this month. */
    @Test
    public void theBranchsAgesAndPoliticalBirthdaysComeFromItsPeoplesProfiles() throws Exception {
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "支部工作者");
        View page = TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, 0));
        BarChart ages = page.findViewById(R.id.bc_age_statistics);
        String shown = TestApp.waitFor(() -> {
            StringBuilder bars = new StringBuilder();
            for (int i = 1; ages.getData() != null && i <= ages.getData().getEntryCount(); i++) {
                bars.append(ages.getXAxis().getValueFormatter().getFormattedValue(i, ages.getXAxis())).append(' ')
                        .append((int) ages.getData().asDataSet(ages.getData().getDataSetByIndex(0)).getEntryForIndex(i - 1).getY()).append(' ');
            }
            return bars.length() > 0 ? bars.toString() : null;
        });
        // 李华 was born 1992-09-20, 张明 1980-05-12: each counts in the group of the age they are today
        int[] inGroup = new int[4];
        for (String birthday : new String[]{"1992-09-20", "1980-05-12"}) {
            int age = java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now()).getYears();
            inGroup[age < 30 ? 0 : age < 40 ? 1 : age < 50 ? 2 : 3]++;
        }
        assertEquals(String.format("30岁以下 %d 30-39岁 %d 40-49岁 %d 50岁及以上 %d ", inGroup[0], inGroup[1], inGroup[2], inGroup[3]), shown);
        // 李华 joined in December, 张明 in July
        int month = java.time.LocalDate.now().getMonthValue();
        TestApp.finishWork();
        TestApp.layoutTall(analysis);
        String birthdays = TestApp.textOf(page.findViewById(R.id.rv_party_member_month_party_birthday));
        assertEquals(month == 12, birthdays.contains("李华") && birthdays.contains("2016-12-20"));
        assertEquals(month == 7, birthdays.contains("张明"));
    }

    /**
     * 我的学习's 学习记录 lists the files I read, and its study time (学习时长) counts the 36 minutes I read, as 党委书记's
     * 教育学习 counts them in my branch's study time per member: the file viewer times the reading by the clock, which
     * this test's clock moves.
     */
    @Test
    @Config(instrumentedPackages = "com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity")
    public void aFileReadShowsInMyStudyRecordAndStudyTime() throws Exception {
        float perMember = branchStudyHours();
        View before = studyPage();
        assertFalse(TestApp.textOf(before.findViewById(R.id.rv_study_data)).contains("党员教育学习读本"));
        float hours = Float.parseFloat(TestApp.textOf(before.findViewById(R.id.tv_study_hour)).trim());
        Activity main = TestApp.loginToMain();
        View tile = TestApp.findText(main.findViewById(R.id.rv_module_list), "在线学习");
        Activity study = Member.open(main, ((View) tile.getParent()).findViewById(R.id.iv_image));
        Activity files = Member.open(study, clickable(study, "文件资料"));
        Activity detail = Member.open(files, clickable(files, "党员教育学习读本"));
        TestApp.<View>waitFor(() -> TestApp.layoutTall(detail).findViewById(R.id.iv_file_img)).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        if (confirm instanceof AlertDialog && confirm.isShowing()) {
            ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Intent viewer = TestApp.waitFor(() -> TestApp.nextScreen(detail));
        ActivityController<?> reading = Robolectric.buildActivity(TestApp.activityClass(viewer), viewer).setup();
        TestApp.finishWork();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(36));
        reading.pause().stop().destroy();
        TestApp.finishWork();
        View after = studyPage();
        assertTrue(TestApp.textOf(after.findViewById(R.id.rv_study_data)).contains("党员教育学习读本"));
        assertEquals(hours + 0.6, Float.parseFloat(TestApp.textOf(after.findViewById(R.id.tv_study_hour)).trim()), 0.01);
        // 张明 and 李华 are the branch's two members
        assertEquals(perMember + 0.3, branchStudyHours(), 0.01);
    }

    /** 第一党支部's study time per member (hours) on 李华's 党委书记 教育学习 page. */
    private static float branchStudyHours() throws Exception {
        Activity analysis = Member.dashboard(Member.loginAs("lihua", TestApp.PASSWORD), "党委书记");
        return BigDataPartyCommitteeTest.branchValue(BigDataPartyCommitteeTest.page(analysis, 4), R.id.bc_average_duration_statistics);
    }

    /**
     * 稿件统计's pie of the year my manuscripts are of (the year the detail shows) counts them by state: one sent for audit
     * moves from 未发布 to 审核; the year after has none.
     */
    @Test
    public void aManuscriptSentForAuditMovesInMyManuscriptsPie() throws Exception {
        Activity manuscripts = TestApp.openModule("新闻稿件");
        Activity detail = SuggestionAndManuscriptTest.openManuscript(manuscripts, "第一党支部开展主题党日活动");
        int year = Integer.parseInt(((TextView) detail.findViewById(R.id.tv_time)).getText().subSequence(0, 4).toString());
        assertEquals("通过稿件 0 审核稿件 0 驳回稿件 0 已发布稿件 0 未发布稿件 4 ", manuscriptPie(year));
        SuggestionAndManuscriptTest.operate(detail, "提交审核");
        SuggestionAndManuscriptTest.pickAuditorLiHua(detail);
        TestApp.waitFor(detail::isFinishing);
        assertEquals("通过稿件 0 审核稿件 1 驳回稿件 0 已发布稿件 0 未发布稿件 3 ", manuscriptPie(year));
        View page = dashboardPage(1);
        assertTrue(page.findViewById(R.id.rl_video_manuscript).getHeight() > 0); // the last tile (视频) too can be tapped: the page scrolls
        TestApp.pickYear(page.findViewById(R.id.tv_year), year);
        TestApp.waitFor(() -> "4".contentEquals(((TextView) page.findViewById(R.id.tv_text_total_manuscript_num)).getText()));
        TestApp.pickTime(page.findViewById(R.id.tv_year), 1);
        TestApp.waitFor(() -> "0".contentEquals(((TextView) page.findViewById(R.id.tv_text_total_manuscript_num)).getText()));
        assertNull(((PieChart) page.findViewById(R.id.pc_manuscript)).getData());
    }

    /** 我的考试, left two pages off before its figures come, takes them no more (no error shows); come back, it asks again. */
    @Test
    public void myExamsLeftBeforeTheirFiguresComeShowNoError() throws Exception {
        Activity main = TestApp.loginToMain();
        Activity bigData = Member.open(main, main.findViewById(R.id.ll_big_data));
        Activity analysis = Member.open(bigData, bigData.findViewById(R.id.img_protruding));
        TestApp.leavePageWhileItLoads(analysis, 2); // 我的考试
        BarChart exams = TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, 2)).findViewById(R.id.bc_my_exam);
        TestApp.waitFor(() -> exams.getData() != null);
    }

    /** 工作统计's dues of a month count that year's payments only: 2026's November, then none in 2027's. */
    @Test
    public void theBranchsDuesOfAYearCountThatYearsPayments() throws Exception {
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "支部工作者");
        View work = TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, 1));
        BarChart dues = work.findViewById(R.id.bc_party_dues_collect);
        TestApp.pickYear(work.findViewById(R.id.tv_year), TestApp.DUES_YEAR);
        // 张明's 50 paid, 李华's 30 not
        TestApp.waitFor(() -> "80 50".equals(novemberDues(dues)));
        TestApp.pickTime(work.findViewById(R.id.tv_year), 1);
        TestApp.waitFor(() -> "0 0".equals(novemberDues(dues)));
    }

    /** 发展党员, left and come back to before its members come, counts them once (the branch's two, 张明 and 李华). */
    @Test
    public void theDevelopPageComeBackToBeforeItsMembersComeCountsThemOnce() throws Exception {
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "支部工作者");
        ViewPager pager = analysis.findViewById(R.id.vp_viewPager);
        TestApp.waitFor(() -> pager.getAdapter() != null);
        TestApp.finishWork();
        pager.setCurrentItem(3);
        TestApp.layoutTall(analysis); // the page shows and asks for its members
        pager.setCurrentItem(0);
        TestApp.layoutTall(analysis); // is left before they come
        pager.setCurrentItem(3);
        TestApp.layoutTall(analysis); // and shown again, asks again
        TestApp.finishWork();
        assertEquals("2名", ((TextView) Member.page(analysis, R.id.vp_viewPager, 3).findViewById(R.id.tv_party_member_num)).getText().toString());
    }

    /** 任务汇总's dues pie turned from the year of the branch's payments to a year without dues shows none of that year's. */
    @Test
    public void theTaskSummarysYearWithoutDuesShowsNoneOfTheYearBefore() throws Exception {
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "支部工作者");
        View tasks = TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, 2));
        PieChart pie = tasks.findViewById(R.id.pc_party_dues);
        TestApp.pickYear(tasks.findViewById(R.id.tv_year), TestApp.DUES_YEAR);
        TestApp.waitFor(pie::getData);
        TestApp.pickYear(tasks.findViewById(R.id.tv_year), TestApp.DUES_YEAR + 1);
        assertNull(pie.getData());
    }

    /**
     * 工作统计's year, below its charts, is reached by scrolling on a phone's screen; turned to 2019, July's bar opens
     * that month's collection (of 2019, the year picked): 张明's 50 paid, 李华's 30 not.
     */
    @Test
    public void theYearBelowTheWorkChartsIsScrolledToAndItsMonthOpensItsMembers() throws Exception {
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "支部工作者");
        View work = TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, 1));
        analysis.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewPager) analysis.findViewById(R.id.vp_viewPager)).computeScroll(); // the tab's slide ends, as a frame drawn ends it
        View year = work.findViewById(R.id.tv_year);
        work.findViewById(R.id.nsv_view).scrollTo(0, year.getBottom()); // as far down as the year lies, or the scroll's end
        assertTrue(year.getGlobalVisibleRect(new android.graphics.Rect()));
        TestApp.pickYear(year, 2019);
        Activity month = Member.open(analysis, StudyAndExamTest.tapBar(analysis, work.findViewById(R.id.bc_party_dues_collect), "七月", 80));
        assertEquals("第一党支部\n已缴 1  未缴 1\n金额 50.0\n", TestApp.textOf(Member.row(month, month.findViewById(R.id.rv_list), "第一党支部")));
    }

    /** 工作统计's exams: 应参 the members an exam is given to, 实参 those who handed a paper in. */
    @Test
    public void anExamsPeopleAreTheMembersItIsGivenToAndThoseWhoTookIt() throws Exception {
        assertEquals("2 0", examPeople("入党誓词测试"));
        StudyAndExamTest.handIn("lihua", 1, "正确");
        assertEquals("2 1", examPeople("入党誓词测试"));
    }

    /** The exam's bars on 张明's 工作统计 (支部工作者): its 应参 and 实参. */
    private static String examPeople(String exam) throws Exception {
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "支部工作者");
        BarChart people = TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, 1)).findViewById(R.id.bc_exam_people_num);
        return TestApp.waitFor(() -> {
            for (int i = 0; people.getData() != null && i < people.getData().getEntryCount(); i++) {
                if (exam.equals(people.getXAxis().getValueFormatter().getFormattedValue(i, people.getXAxis()))) {
                    return (int) people.getData().asDataSet(people.getData().getDataSetByIndex(0)).getEntryForIndex(i).getY() + " "
                            + (int) people.getData().asDataSet(people.getData().getDataSetByIndex(1)).getEntryForIndex(i).getY();
                }
            }
            return null;
        });
    }

    /** November's bars of the dues chart: asked and paid. */
    private static String novemberDues(BarChart dues) {
        return (int) dues.getData().asDataSet(dues.getData().getDataSetByIndex(0)).getEntryForIndex(10).getY() + " "
                + (int) dues.getData().asDataSet(dues.getData().getDataSetByIndex(1)).getEntryForIndex(10).getY();
    }

    /** The slices of my dashboard's 稿件统计 pie of the year, each state's name and number. */
    private static String manuscriptPie(int year) throws Exception {
        View page = dashboardPage(1);
        TestApp.pickYear(page.findViewById(R.id.tv_year), year);
        PieChart pie = page.findViewById(R.id.pc_manuscript);
        return TestApp.waitFor(() -> {
            StringBuilder slices = new StringBuilder();
            for (int i = 0; pie.getData() != null && i < pie.getData().getDataSet().getEntryCount(); i++) {
                slices.append(pie.getData().getDataSet().getEntryForIndex(i).getData()).append(' ')
                        .append((int) pie.getData().getDataSet().getEntryForIndex(i).getY()).append(' ');
            }
            return slices.length() > 0 ? slices.toString() : null;
        });
    }

    /** The page at this position of my dashboard (统计分析), as 党员. */
    private static View dashboardPage(int position) throws Exception {
        Activity main = TestApp.loginToMain();
        Activity bigData = Member.open(main, main.findViewById(R.id.ll_big_data));
        Activity analysis = Member.open(bigData, bigData.findViewById(R.id.img_protruding));
        return TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, position));
    }

    /** My dashboard's 我的学习 page, once it has loaded. */
    private static View studyPage() throws Exception {
        View page = dashboardPage(3);
        TestApp.finishWork();
        TestApp.layoutTall((Activity) page.getContext());
        return page;
    }

    /** The view showing this text, or the nearest clickable view holding it. */
    private static View clickable(Activity activity, String text) throws Exception {
        View view = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(activity), text));
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
