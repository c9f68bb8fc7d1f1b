package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.google.android.material.tabs.TabLayout;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The party committee's big data (统计分析): the pages of 党委书记 (李华 holds it) and the charts of 党委工作者 (张明's),
 * each counted from what the members did through the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BigDataPartyCommitteeTest {

    private static final String BRANCH = "第一党支部";
    private static final String CENTRAL_GROUP_MEETING = "党委理论学习中心组会议";

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.finishWork();
        ARouter.getInstance().destroy();
    }

    /**
     * 党委书记's seven pages, each read before and after the members' work: a study video watched to its score (概况's and
     * 教育学习's branch score), the central group's meeting signed in (政治建设's attendance of its year), a democratic
     * appraisal and a theme activity published and reported on, and 李华 made an activist in the join-party flow
     * (组织建设: one activist more, one party member fewer), a central group study published (宣传思想), a discipline
     * report filed and an integrity meeting notice published (廉政), an exam handed in and a special study task begun
     * next year (干部人才).
     */
    @Test
    public void thePartyCommitteeSecretarysPagesCountWhatTheMembersDid() throws Exception {
        int meetingYear = meetingYear(CENTRAL_GROUP_MEETING);
        Map<String, Float> before = secretaryPages(meetingYear);
        watchTheStudyVideo();
        signIn(CENTRAL_GROUP_MEETING);
        publishDemocraticAppraisal();
        publishThemeActivity();
        publishCentralGroupStudy();
        fileDisciplineReport();
        publishIntegrityMeetingNotice();
        handInTheExam();
        makeLiHuaAnActivist();
        Activity special = TestApp.openModule("专项学习");
        Activity task = ThemeStudyTest.addTask(special, "通读党章专项学习", "通读党章并写读书笔记");
        task.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(task::isFinishing);
        Map<String, Float> after = secretaryPages(meetingYear);

        assertEquals(before.get("branch score") + 1, after.get("branch score"), 0.01);
        assertEquals(0, before.get("meetings attended in the meeting's year"), 0);
        assertEquals(100, after.get("meetings attended in the meeting's year"), 0);
        assertEquals(before.get("democratic appraisals") + 1, after.get("democratic appraisals"), 0);
        assertEquals(before.get("theme activities") + 1, after.get("theme activities"), 0);
        assertEquals(before.get("theme activities reported") + 1, after.get("theme activities reported"), 0);
        assertEquals(before.get("theme activities not reported"), after.get("theme activities not reported"), 0);
        assertEquals(before.get("party members") - 1, after.get("party members"), 0);
        assertEquals(before.get("activists") + 1, after.get("activists"), 0);
        assertEquals(before.get("central group studies") + 1, after.get("central group studies"), 0);
        assertEquals(before.get("branch average score") + 1, after.get("branch average score"), 0.01);
        assertEquals(before.get("reports") + 1, after.get("reports"), 0);
        assertEquals(before.get("integrity meetings") + 1, after.get("integrity meetings"), 0);
        assertEquals(before.get("papers handed in") + 25, after.get("papers handed in"), 0.01);
        assertEquals(before.get("special studies next year") + 1, after.get("special studies next year"), 0);
    }

    /**
     * 党委工作者's charts of the branch that stayed empty: the attendance of its meetings of the central group meeting's
     * year (政治建设), its democratic appraisals (组织建设), its central group studies (宣传思想), and its meetings'
     * attendance of that year (教育学习).
     */
    @Test
    public void thePartyCommitteeWorkersChartsCountWhatTheMembersDid() throws Exception {
        int meetingYear = meetingYear(CENTRAL_GROUP_MEETING);
        Map<String, Float> before = workerCharts(meetingYear);
        signIn(CENTRAL_GROUP_MEETING);
        publishDemocraticAppraisal();
        publishCentralGroupStudy();
        Map<String, Float> after = workerCharts(meetingYear);

        assertEquals(before.get("attendance in the meeting's year") + 50, after.get("attendance in the meeting's year"), 0.01);
        assertEquals(before.get("democratic appraisals") + 1, after.get("democratic appraisals"), 0);
        assertEquals(before.get("central group studies") + 1, after.get("central group studies"), 0);
        assertEquals(before.get("education attendance in the meeting's year") + 50, after.get("education attendance in the meeting's year"), 0.01);
    }

    /** 党委工作者's 宣传思想, left two pages off before its figures come, takes them no more (no error shows); come back, it asks again. */
    @Test
    public void theWorkersPublicityPageLeftBeforeItsFiguresComeShowsNoError() throws Exception {
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "党委工作者");
        TestApp.leavePageWhileItLoads(analysis, 3); // 宣传思想
        BarChart counts = page(analysis, 3).findViewById(R.id.bc_count_statistics);
        TestApp.waitFor(() -> counts.getData() != null);
    }

    /** 党委书记's 政治建设, swiped two pages off before its figures come, takes them no more (no error shows); come back, it asks again. */
    @Test
    public void theSecretarysPoliticalPageLeftBeforeItsFiguresComeShowsNoError() throws Exception {
        Activity analysis = Member.dashboard(Member.loginAs("lihua", TestApp.PASSWORD), "党委书记");
        ViewPager pager = analysis.findViewById(R.id.vp_viewPager);
        TestApp.waitFor(() -> pager.getAdapter() != null);
        TestApp.finishWork();
        pager.setCurrentItem(1);
        TestApp.layoutTall(analysis); // 政治建设 shows and asks for its figures
        pager.setCurrentItem(2);
        pager.setCurrentItem(3);
        TestApp.layoutTall(analysis); // and is left before they come (the page next to the first stays when the first shows)
        TestApp.finishWork();
        assertNull(ShadowToast.getTextOfLatestToast());
        View political = page(analysis, 1);
        TestApp.waitFor(() -> number(political, R.id.tv_meet_rate) != null);
    }

    /** 党委书记's 宣传思想: a branch's two manuscript bars (应收, 实收) stand side by side, neither hidden behind the other. */
    @Test
    public void aBranchsTwoManuscriptBarsStandSideBySide() throws Exception {
        Activity analysis = Member.dashboard(Member.loginAs("lihua", TestApp.PASSWORD), "党委书记");
        BarChart manuscripts = page(analysis, 3).findViewById(R.id.bc_manuscript_num);
        BarData bars = TestApp.waitFor(manuscripts::getData);
        // each bar is drawn centred on its entry's x
        float due = bars.asDataSet(bars.getDataSetByIndex(0)).getEntryForIndex(0).getX();
        float received = bars.asDataSet(bars.getDataSetByIndex(1)).getEntryForIndex(0).getX();
        assertTrue(due + " " + received, received - due >= bars.getBarWidth());
    }

    /** On a phone, every tab word of 大数据 reads whole on one line: the home's five tabs and 党委书记's seven page tabs. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyBigDataTabWordReadsWholeOnAPhone() throws Exception {
        Activity main = Member.loginAs("lihua", TestApp.PASSWORD);
        Activity bigData = Member.open(main, main.findViewById(R.id.ll_big_data));
        Activity analysis = Member.dashboard(main, "党委书记");
        TabLayout pageTabs = analysis.findViewById(R.id.tl_tabLayout);
        ViewGroup homeTabs = TestApp.layoutTall(bigData).findViewById(R.id.rg_oper);
        TestApp.layoutTall(analysis);
        assertEquals(7, pageTabs.getTabCount());
        for (int i = 0; i < homeTabs.getChildCount() + pageTabs.getTabCount(); i++) {
            TextView word = (TextView) (i < homeTabs.getChildCount() ? homeTabs.getChildAt(i) : pageTabs.getTabAt(i - homeTabs.getChildCount()).getCustomView());
            assertTrue(word.getText() + " on " + word.getLineCount() + " lines in " + word.getWidth() + "px", word.getLineCount() == 1 && word.getLayout().getEllipsisCount(0) == 0
                    && word.getLayout().getLineWidth(0) <= word.getWidth() - word.getTotalPaddingLeft() - word.getTotalPaddingRight());
        }
    }

    /** 李华's 党委书记 pages, one by one: the figures the test's work changes (政治建设's of the meeting's year). */
    private static Map<String, Float> secretaryPages(int meetingYear) throws Exception {
        Activity analysis = Member.dashboard(Member.loginAs("lihua", TestApp.PASSWORD), "党委书记");
        Map<String, Float> figures = new LinkedHashMap<>();
        View general = page(analysis, 0);
        View rank = Member.row(analysis, general.findViewById(R.id.rv_list), BRANCH);
        figures.put("branch score", Float.parseFloat(((TextView) rank.findViewById(R.id.tv_average_score)).getText().toString()));
        View political = page(analysis, 1);
        TestApp.waitFor(() -> number(political, R.id.tv_meet_rate));
        TestApp.pickYear(political.findViewById(R.id.tv_year), meetingYear);
        figures.put("meetings attended in the meeting's year", number(political, R.id.tv_meet_rate));
        View organization = page(analysis, 2);
        figures.put("democratic appraisals", branchValue(organization, R.id.bc_democratic_appraisal));
        figures.put("theme activities", TestApp.waitFor(() -> number(organization, R.id.tv_theme_activity_num)));
        PieChart reported = organization.findViewById(R.id.pc_theme_activity_status);
        figures.put("theme activities reported", TestApp.waitFor(() -> slice(reported, "已汇报")));
        figures.put("theme activities not reported", slice(reported, "未汇报"));
        figures.put("party members", TestApp.waitFor(() -> number(organization, R.id.tv_party_member_num)));
        figures.put("activists", number(organization, R.id.tv_active_num));
        figures.put("central group studies", TestApp.waitFor(() -> number(page(analysis, 3), R.id.tv_meet_num)));
        figures.put("branch average score", branchValue(page(analysis, 4), R.id.bc_average_score_statistics));
        View integrity = page(analysis, 5);
        figures.put("reports", TestApp.waitFor(() -> number(integrity, R.id.tv_receive_report)));
        figures.put("integrity meetings", TestApp.waitFor(() -> number(integrity, R.id.tv_meet_count)));
        View cadres = page(analysis, 6);
        figures.put("papers handed in", TestApp.waitFor(() -> number(cadres, R.id.tv_exam_attention_rate)));
        TestApp.pickTime(cadres.findViewById(R.id.tv_year), 1);
        TestApp.finishWork();
        figures.put("special studies next year", number(cadres, R.id.tv_special_study));
        return figures;
    }

    /** 张明's 党委工作者 charts: his branch's bars and points (the attendance of the meeting's year). */
    private static Map<String, Float> workerCharts(int meetingYear) throws Exception {
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "党委工作者");
        Map<String, Float> figures = new LinkedHashMap<>();
        View political = page(analysis, 1);
        branchValue(political, R.id.bc_meet_count);
        TestApp.pickYear(political.findViewById(R.id.tv_year), meetingYear);
        figures.put("attendance in the meeting's year", branchValue(political, R.id.lc_meet_attention));
        figures.put("democratic appraisals", branchValue(page(analysis, 2), R.id.bc_democratic_appraisal));
        figures.put("central group studies", branchValue(page(analysis, 3), R.id.bc_count_statistics));
        View education = page(analysis, 4);
        branchValue(education, R.id.lc_attention_rate);
        TestApp.pickYear(education.findViewById(R.id.tv_year), meetingYear);
        figures.put("education attendance in the meeting's year", branchValue(education, R.id.lc_attention_rate));
        return figures;
    }

    /** The dashboard's page at this tab, once built. */
    static View page(Activity analysis, int position) throws Exception {
        return TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, position));
    }

    /** The number a text shows (a trailing % dropped), or null while it shows none. */
    private static Float number(View page, int id) {
        String shown = ((TextView) page.findViewById(id)).getText().toString().replace("%", "");
        return shown.isEmpty() ? null : Float.parseFloat(shown);
    }

    /** The pie's slice of this name, or null while the pie has none. */
    private static Float slice(PieChart pie, String name) {
        for (int i = 0; pie.getData() != null && i < pie.getData().getDataSet().getEntryCount(); i++) {
            if (name.equals(pie.getData().getDataSet().getEntryForIndex(i).getLabel())) {
                return pie.getData().getDataSet().getEntryForIndex(i).getY();
            }
        }
        return null;
    }

    /** The chart's value for my branch (the x labels are the branches, from 1). */
    static float branchValue(View page, int chartId) throws Exception {
        BarLineChartBase<?> chart = page.findViewById(chartId);
        return TestApp.waitFor(() -> {
            ChartData<?> data = chart.getData();
            for (int x = 1; data != null && x <= data.getEntryCount(); x++) {
                if (BRANCH.equals(chart.getXAxis().getValueFormatter().getFormattedValue(x, chart.getXAxis()))) {
                    return valueAt(data, x - 1);
                }
            }
            return null;
        });
    }

    private static <T> float valueAt(ChartData<T> data, int index) {
        return data.asDataSet(data.getDataSetByIndex(0)).getEntryForIndex(index).getY();
    }

    /** 张明 plays the study video 党史学习教育专题片 from 在线学习 till it gives its 2 points. */
    private static void watchTheStudyVideo() throws Exception {
        Activity main = TestApp.loginToMain();
        View tile = TestApp.findText(main.findViewById(R.id.rv_module_list), "在线学习");
        Activity study = Member.open(main, ((View) tile.getParent()).findViewById(R.id.iv_image));
        Activity videos = Member.open(study, clickable(study, "视频资料"));
        Activity video = Member.open(videos, clickable(videos, "党史学习教育专题片"));
        TestApp.waitFor(() -> "已获取2积分".contentEquals(((TextView) video.findViewById(R.id.tv_score)).getText()));
    }

    /** 张明 signs in (会议签到) to the meeting of this title in 会议系统's list of his meetings. */
    private static void signIn(String title) throws Exception {
        View row = myMeetingRow(title);
        Activity detail = Member.open((Activity) row.getContext(), row);
        TestApp.waitFor(() -> "会议签到".contentEquals(((TextView) detail.findViewById(R.id.tv_commit)).getText())
                && detail.findViewById(R.id.tv_commit).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The year the meeting of this title begins in, as its row in 张明's 会议系统 list shows its time. */
    private static int meetingYear(String title) throws Exception {
        java.util.regex.Matcher time = java.util.regex.Pattern.compile("(\\d{4})-\\d{2}-\\d{2}").matcher(TestApp.textOf(myMeetingRow(title)));
        org.junit.Assert.assertTrue(time.find());
        return Integer.parseInt(time.group(1));
    }

    /** The row of the meeting of this title in 会议系统's list of 张明's meetings. */
    private static View myMeetingRow(String title) throws Exception {
        Activity meetings = TestApp.openModule("会议系统");
        View mine = ((FragmentActivity) meetings).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeetSystemListFragment).map(Fragment::getView).findFirst().get();
        View row = TestApp.waitFor(() -> TestApp.layoutTall(meetings) == null ? null : TestApp.findText(mine, title));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** 张明 publishes a democratic appraisal of party members (民主评议党员, 我的发布's +). */
    private static void publishDemocraticAppraisal() throws Exception {
        Activity appraisal = TestApp.openModule("民主评议党员");
        ((androidx.viewpager.widget.ViewPager) appraisal.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Activity form = Member.open(appraisal, appraisal.findViewById(R.id.iv_more));
        ((EditText) form.findViewById(R.id.et_title)).setText("2026年度民主评议党员工作");
        ((EditText) form.findViewById(R.id.et_content)).setText("开展党员自评和互评");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
    }

    /** 张明 publishes a theme activity (我的活动, 组织活动's +) and 李华, as it reaches her, reports on it. */
    private static void publishThemeActivity() throws Exception {
        Activity mine = TestApp.openModule("我的活动");
        ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Activity form = Member.open(mine, mine.findViewById(R.id.iv_more));
        ((EditText) form.findViewById(R.id.et_title)).setText("重走长征路主题活动");
        ((EditText) form.findViewById(R.id.et_content)).setText("组织党员重走长征路");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        ThemeStudyTest.reportOn(Member.openModule("lihua", "我的活动"), "重走长征路主题活动", "重走长征路活动汇报", "支部党员重走长征路，接受革命传统教育");
    }

    /** 张明 publishes an integrity meeting notice (廉洁文化建设's +) to the whole 第一党支部. */
    private static void publishIntegrityMeetingNotice() throws Exception {
        Activity integrity = TestApp.openModule("廉洁文化建设");
        Activity form = Member.open(integrity, integrity.findViewById(R.id.iv_more));
        ((EditText) form.findViewById(R.id.et_title)).setText("廉洁从业专题会");
        ((EditText) form.findViewById(R.id.et_content)).setText("学习廉洁从业若干规定");
        android.view.ViewGroup people = form.findViewById(R.id.rv_people);
        TestApp.layoutTall(form);
        tap(people.getChildAt(0).findViewById(R.id.iv_header));
        Intent pick = TestApp.waitFor(() -> shadowOf(form).getNextStartedActivityForResult()).intent;
        Activity picker = org.robolectric.Robolectric.buildActivity(TestApp.activityClass(pick), pick).setup().get();
        View branch = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(picker), BRANCH));
        tap(((View) branch.getParent()).findViewById(R.id.iv_select_icon));
        tap(picker.findViewById(R.id.tv_commit));
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tap(form.findViewById(R.id.tv_commit));
        TestApp.waitFor(() -> "保存并发布成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 张明 publishes a central group study (中心组学习) to 张明 and 李华. */
    private static void publishCentralGroupStudy() throws Exception {
        Activity study = TestApp.openModule("中心组学习");
        ((TabLayout) study.findViewById(R.id.tl_tabLayout)).getTabAt(1).select();
        TestApp.settle(study);
        Activity form = Member.open(study, study.findViewById(R.id.iv_more));
        ((EditText) form.findViewById(R.id.et_title)).setText("学习新修订的党章");
        ((EditText) form.findViewById(R.id.et_content)).setText("中心组集中学习党章，每人交流学习体会");
        View people = TestApp.layoutTall(form).findViewById(R.id.rv_people);
        ((android.view.ViewGroup) people).getChildAt(((android.view.ViewGroup) people).getChildCount() - 1).findViewById(R.id.iv_header).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("select",
                "[{\"deptId\":\"2001\",\"userId\":\"10001\",\"userName\":\"张明\"},{\"deptId\":\"2001\",\"userId\":\"10002\",\"userName\":\"李华\"}]"));
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
    }

    /** 张明 files a discipline report (我的 → 我的举报, +) of the type 违反廉洁纪律. */
    private static void fileDisciplineReport() throws Exception {
        Activity main = TestApp.loginToMain();
        ((com.ashokvarma.bottomnavigation.BottomNavigationBar) main.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        Activity mine = Member.open(main, TestApp.waitFor(() -> main.findViewById(R.id.ll_my_impeach_report)));
        tap(mine.findViewById(R.id.iv_more));
        Intent formIntent = TestApp.waitFor(() -> shadowOf(mine).getNextStartedActivityForResult()).intent;
        Activity form = org.robolectric.Robolectric.buildActivity(TestApp.activityClass(formIntent), formIntent).setup().get();
        tap(form.findViewById(R.id.ll_type));
        Intent typeIntent = TestApp.waitFor(() -> shadowOf(form).getNextStartedActivityForResult()).intent;
        Activity types = org.robolectric.Robolectric.buildActivity(TestApp.activityClass(typeIntent), typeIntent).setup().get();
        tap(clickable(types, "违反廉洁纪律"));
        tap(types.findViewById(R.id.tv_commit));
        shadowOf(form).receiveResult(typeIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        ((EditText) form.findViewById(R.id.et_content)).setText("某单位违规发放津贴");
        tap(form.findViewById(R.id.tv_add));
        TestApp.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 李华 hands in her application to join; the branch (张明, 发展党员) holds her talk and makes her an activist. */
    private static void makeLiHuaAnActivist() throws Exception {
        PartyAffairsTest.handInApplication();
        for (String[] step : new String[][]{{"党组织派人谈话", "已谈话，入党动机端正"}, {"确定入党积极分子", "支部委员会同意"}}) {
            Activity people = Member.openModule(TestApp.ACCOUNT, "发展党员");
            PartyAffairsTest.handleStep(Member.open(people, Member.row(people, people.findViewById(R.id.rv_join_party_list), "李华")
                    .findViewById(R.id.ll_layout)), step[0], step[1]);
        }
    }

    /** 李华 takes the first paper of 在线考试 and hands it in. */
    private static void handInTheExam() throws Exception {
        Activity exams = Member.openModule("lihua", "在线考试");
        ListView papers = TestApp.waitFor(() -> exams.findViewById(R.id.listview_exam_paper_list));
        TestApp.waitFor(() -> papers.getAdapter() != null && papers.getAdapter().getCount() > 0);
        shadowOf(papers).performItemClick(0);
        TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Intent answering = TestApp.waitFor(() -> shadowOf(exams).getNextStartedActivity());
        Activity answer = org.robolectric.Robolectric.buildActivity(TestApp.activityClass(answering), answering).setup().get();
        for (String option : new String[]{"实现共产主义", "党的全国代表大会和它所产生的中央委员会"}) {
            clickable(answer, option).performClick();
            answer.findViewById(R.id.tv_commit).performClick();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(answer::isFinishing);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clickable view holding this text on the screen, once it shows. */
    private static View clickable(Activity screen, String text) throws Exception {
        View view = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(screen), text));
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
