/*
 * Robolectric tests that drive the study, exam, feelings, collection, follow and big-data screens
 * the way a user does, against the stub server started before each test. Each step finds a view by
 * its text or id, clicks it, and opens the intent the previous screen started with
 * `Robolectric.buildActivity`. Screens started for a result get that result back by hand through
 * `receiveResult`. The tests share Robolectric's latest dialog and toast, the `ShadowMediaPlayer`
 * streams registered before `watch` opens a player, and the `JzvdMgr` current player. Score,
 * history and statistics checks depend on earlier steps of the same test, such as `handIn` or a
 * video watched to nine tenths, so each test's order of steps matters.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.mikephil.charting.charts.BarChart;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.activity.BigDataPartyDuesMonthCollectionActivity;
import com.taldedor.intelligentparty.view.onlineexam.activity.ExamAnswerActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.AddFriendActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.MyAttentionActivity;
import com.taldedor.intelligentparty.view.party_building_study.fragment.ManagerPartyBuildingStudyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Study and exams: online study from the home grid, online exams. */
@RunWith(RobolectricTestRunner.class)
public class StudyAndExamTest {

    /**
     * Runs before every test, so every screen a test opens loads its data from the stub server.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Tears down the router singleton after each test so no routing state carries into the
        // next one.
        ARouter.getInstance().destroy();
    }

    /**
     * Resolves the screen class for the intent, then drives it through `setup()` (create, start,
     * resume, visible). The controller is dropped and only the live activity is returned, so tests
     * that must pause or resume a screen build their own controller instead.
     */
    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    /** Taps the view showing this text, or the nearest clickable view holding it. */
    private static void tap(Activity activity, String text) throws Exception {
        // Lays the screen out tall enough to hold every row, then looks for the text; the lambda
        // is passed to `waitFor`, so a list still loading gets time to show it.
        View view = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(activity), text));
        // Text usually sits in a non-clickable `TextView` inside a row, so the loop climbs to the
        // first clickable ancestor. If none is clickable, the click lands on the topmost `View` of
        // the hierarchy.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Opens online study from the home grid, as a user does. */
    private static Activity openStudy() throws Exception {
        // Logs in and lands on the main screen first, so every study test starts from a fresh home
        // grid.
        return openStudy(TestApp.loginToMain());
    }

    private static Activity openStudy(Activity main) throws Exception {
        // The grid cell is found by its label, and the click goes to the image in the same cell
        // (the label's parent), because that image carries the cell's click.
        View tile = TestApp.findText(main.findViewById(R.id.rv_module_list), "在线学习");
        ((View) tile.getParent()).findViewById(R.id.iv_image).performClick();
        // The main screen only records the start request; the study screen is built from that
        // intent here.
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** The 心得 list of the seeded file resource, opened from the main screen given (its study grid, 文件资料). */
    private static Intent bookFeelings(Activity main) throws Exception {
        // Returns the feelings intent rather than the screen, so callers can open it again later
        // to see a freshly loaded list.
        Activity book = openFileResource(openStudy(main));
        book.findViewById(R.id.fl_feelings).performClick();
        return shadowOf(book).getNextStartedActivity();
    }

    /** From the study grid: 文件资料, then the seeded file resource. */
    private static Activity openFileResource(Activity study) throws Exception {
        // 文件资料 opens the file list, whose seeded row 党员教育学习读本 opens the detail; each hop builds
        // the screen its predecessor started.
        tap(study, "文件资料");
        Activity files = open(shadowOf(study).getNextStartedActivity());
        tap(files, "党员教育学习读本");
        Activity detail = open(shadowOf(files).getNextStartedActivity());
        // Waits until the detail shows the book's title, so callers act only on a detail whose
        // data has arrived.
        TestApp.waitFor(() -> "党员教育学习读本".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
        return detail;
    }

    @Test
    public void onlineStudyFromTheHomeGridOpensAFileResourceAndShowsTheFile() throws Exception {
        // The description shown must match the seeded resource before the file itself is compared.
        Activity detail = openFileResource(openStudy());
        assertEquals("党员日常学习材料", ((TextView) detail.findViewById(R.id.tv_des)).getText().toString());

        // The viewer's `url` extra is a local path, and its bytes must equal the stub server's
        // document on disk, so the file was downloaded whole.
        Intent viewer = viewFile(detail);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/docs/party-study.pdf").toPath()),
                Files.readAllBytes(new File(viewer.getStringExtra("url")).toPath()));
    }

    @Test
    public void anExamTakenIsMarkedAndItsScoreShows() throws Exception {
        // 李华 hands in the first paper with both answers right, giving the 10 of 10 that sets the
        // highest score and her rank 1 below.
        handIn("lihua", 0, "实现共产主义", "党的全国代表大会和它所产生的中央委员会");
        // `myScore` returns the big-data score as five digits, so at the end
        // `String.format("%05d", before + 5)` rebuilds that form; for example, 37 before becomes
        // "00042".
        int before = Integer.parseInt(myScore(null));
        Activity exams = TestApp.openModule("在线考试");
        // The paper list view may not exist until its tab's page is built, so it is fetched inside
        // the wait.
        ListView papers = TestApp.waitFor(() -> exams.findViewById(R.id.listview_exam_paper_list));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(exams), "党章知识测试"));
        // Clicks the first paper once its title 党章知识测试 has shown. The click raises a confirmation
        // dialog whose 确定 starts the answer screen.
        shadowOf(papers).performItemClick(0);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestApp.findText(dialog, "确定").performClick();

        // The exam list starts the answer screen only after the confirmation, so the started
        // intent is waited for rather than read at once.
        Activity answer = open(TestApp.waitFor(() -> shadowOf(exams).getNextStartedActivity()));
        // The first question is answered right and `tv_commit` moves on. The second gets the wrong
        // option, so the paper scores one of two questions.
        tap(answer, "实现共产主义");
        answer.findViewById(R.id.tv_commit).performClick();
        tap(answer, "党的地方各级委员会");
        TextView commit = answer.findViewById(R.id.tv_commit);
        // On the last question the commit button reads 提交, which hands the paper in instead of
        // moving to the next question.
        assertEquals("提交", commit.getText().toString());
        // Handing in raises a confirmation whose positive button submits; the answer screen then
        // closes itself.
        commit.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(answer::isFinishing);

        ((ViewPager) exams.findViewById(R.id.viewpager_contents)).setCurrentItem(1);
        // The score page (pager item 1) shows 5 of 10: two questions worth 10 in all, one right,
        // gives 5.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(exams), "得分 5 / 10"));
        // 李华 handed in full marks before
        assertTrue(TestApp.textOf(TestApp.layoutTall(exams)).contains("排名 2"));

        // the paper handed in opens with my answers, my score and rank among those who took it
        View row = Member.row(exams, TestApp.layoutTall(exams), "得分 5 / 10");
        // The row's parent is the score list, and its child index is used as the item position.
        // That holds only while the list starts at its first item.
        ListView scores = (ListView) row.getParent();
        shadowOf(scores).performItemClick(scores.indexOfChild(row));
        // Clicking the handed-in paper opens its history screen, which is built from the intent
        // the exam list started.
        Activity history = open(TestApp.waitFor(() -> shadowOf(exams).getNextStartedActivity()));
        // Waits until the question text has loaded before reading everything shown, so the figures
        // below are complete.
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(history)).contains("实现共产主义"));
        String shown = TestApp.textOf(history.getWindow().getDecorView());
        // 满分:10 and 最高分:10 come from 李华's full marks; 平均成绩:7.5 is (10 + 5) / 2; 参考人:2/2 is both
        // members handing in; 排名:2 places 5 below 10.
        for (String figure : new String[]{"党章知识测试", "满分:10", "最高分:10", "平均成绩:7.5", "参考人:2/2", "得分:5", "排名:2"}) {
            assertTrue(figure + " in " + shown, shown.contains(figure));
        }
        // of its two questions, the one answered wrong shows so
        assertTrue(shown, shown.contains("此题正确 答案为:") && shown.contains("此题错误 答案为:"));
        // 李华, who handed in full marks before, reads her own score and rank (我的成绩), not the last hand-in's
        Activity hers = Member.openModule("lihua", "在线考试");
        ((ViewPager) hers.findViewById(R.id.viewpager_contents)).setCurrentItem(1);
        // 李华's own score row must read rank 1 on her screen, not the last hand-in's rank 2.
        assertTrue(TestApp.textOf(Member.row(hers, hers.getWindow().getDecorView(), "得分 10 / 10")).contains("排名 1"));

        // my score on the party big data has the paper's 5 added, and lists the exam
        assertEquals(String.format("%05d", before + 5), myScore("党章知识测试"));
    }

    /** This member takes the paper at this row of 在线考试 and hands it in, choosing these options question by question. */
    static void handIn(String account, int paper, String... options) throws Exception {
        // Opens 在线考试 as the member with this account, so the hand-in is recorded as theirs.
        Activity exams = Member.openModule(account, "在线考试");
        ListView papers = TestApp.waitFor(() -> exams.findViewById(R.id.listview_exam_paper_list));
        // The adapter must hold more rows than the index clicked; for example, `paper` 1 needs at
        // least two papers listed.
        TestApp.waitFor(() -> papers.getAdapter() != null && papers.getAdapter().getCount() > paper);
        shadowOf(papers).performItemClick(paper);
        // Each paper asks for confirmation before it opens; its 确定 starts the answer screen.
        TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Activity answer = open(TestApp.waitFor(() -> shadowOf(exams).getNextStartedActivity()));
        // Each option is one question's answer, in order. The commit after the last option hands
        // the paper in, which raises the confirmation accepted below, so the number of options
        // must equal the number of questions.
        for (String option : options) {
            tap(answer, option);
            answer.findViewById(R.id.tv_commit).performClick();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Returns only once the answer screen is closing, so the hand-in has been sent before the
        // caller reads scores.
        TestApp.waitFor(answer::isFinishing);
    }

    /** My score on the party big data's home, once its score detail lists the item given (if any). */
    private static String myScore(String item) throws Exception {
        // Logs in again, so the score read is always the logged-in member's, even after another
        // member acted.
        Activity main = TestApp.loginToMain();
        main.findViewById(R.id.ll_big_data).performClick();
        // Advances the main looper one second of virtual time, so work the big-data tap posted
        // with a delay runs before the started screen is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Activity bigData = open(TestApp.waitFor(() -> TestApp.nextScreen(main)));
        StringBuilder shown = new StringBuilder();
        // The buffer is cleared on each poll, so a half-filled read never carries into the next
        // try.
        TestApp.waitFor(() -> {
            shown.setLength(0);
            for (int id : new int[]{R.id.tv_my_score1, R.id.tv_my_score2, R.id.tv_my_score3, R.id.tv_my_score4, R.id.tv_my_score5}) {
                shown.append(((TextView) bigData.findViewById(id)).getText());
            }
            // Done once the five score boxes hold five characters in all; with one digit each, all
            // five are filled.
            return shown.length() == 5;
        });
        // With a null item, the detail is never opened and only the digits are returned.
        if (item != null) {
            bigData.findViewById(R.id.ll_score_layout).performClick();
            Activity detail = open(TestApp.waitFor(() -> TestApp.nextScreen(bigData)));
            // The digits were read before this wait; it only holds the caller back until the score
            // detail lists the item, so the score behind them is recorded.
            TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), item));
        }
        return shown.toString();
    }

    @Test
    public void bigDataRecommendsTheStudyRanksMembersByScoreAndShowsMyInformation() throws Exception {
        Activity main = TestApp.loginToMain();
        // Opens big data through the main screen's button, the same way `dashboardPage` reaches
        // its dashboard.
        Activity bigData = Member.open(main, main.findViewById(R.id.ll_big_data));
        // The recommended-study tab must list the seeded book.
        bigData.findViewById(R.id.rb_recommend_study).performClick();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(bigData), "党员教育学习读本"));

        // The score-rank tab must list both seeded members before the test moves on.
        bigData.findViewById(R.id.rb_score_rank).performClick();
        TestApp.waitFor(() -> {
            String shown = TestApp.textOf(TestApp.layoutTall(bigData));
            return shown.contains("张明") && shown.contains("李华");
        });

        // My information names my branch; the whole window is then searched for the gender shown
        // beside it.
        bigData.findViewById(R.id.rb_my_info).performClick();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(bigData), "第一党支部"));
        assertTrue(TestApp.textOf(bigData.getWindow().getDecorView()).contains("男"));
    }

    @Test
    public void theMembersDashboardChartsTheAverageScoreOfEachExam() throws Exception {
        // Only 李华 hands in, with 10 of 10, so the exam's average bar must be exactly 10.
        handIn("lihua", 0, "实现共产主义", "党的全国代表大会和它所产生的中央委员会");
        BarChart chart = dashboardPage(2).findViewById(R.id.bc_my_exam);
        float average = TestApp.waitFor(() -> {
            // The loop is bounded by the first data set's entry count and stops early while the
            // chart has no data. The x-axis formatter maps each index to an exam title.
            for (int i = 0; chart.getData() != null && i < chart.getData().asDataSet(chart.getData().getDataSetByIndex(0)).getEntryCount(); i++) {
                if ("党章知识测试".equals(chart.getXAxis().getValueFormatter().getFormattedValue(i, chart.getXAxis()))) {
                    return chart.getData().asDataSet(chart.getData().getDataSetByIndex(0)).getEntryForIndex(i).getY();
                }
            }
            // Returning null keeps the wait going until the chart has a bar labelled with the
            // exam.
            return null;
        });
        assertEquals(10f, average, 0f);
    }

    @Test
    public void leaveAskedFromAPartyClassCountsInMyThreeMeetingsAndAClass() throws Exception {
        // A party class is published from the 三会一课党课 list's add button, then read back through the
        // dashboard's party-class chart.
        Activity classes = TestApp.openModule("三会一课党课");
        Activity add = Member.open(classes, classes.findViewById(R.id.iv_add));
        MeetingTest.fillClass(add, "党的建设专题党课", null, true);
        add.findViewById(R.id.tv_publish).performClick();
        // The add form closes only after publishing, so the class exists before the chart is read.
        TestApp.waitFor(add::isFinishing);
        // the class begun now lists me: 应参 1, 缺勤 1
        assertArrayEquals(new float[]{1, 0, 1, 0, 0}, myPartyClasses(), 0);

        // Pulls the list down to reload it, so the class just published appears.
        TestApp.pullDown(classes.findViewById(R.id.srl_refreshLayout));
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(classes), "党的建设专题党课"));
        // Unlike `tap`, this climbs to the first ancestor that has a click listener, which is the
        // row that opens the class detail.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Activity detail = Member.open(classes, row);
        // Waits for the detail's fragment to be attached before switching tabs; the second tab
        // (index 1) holds the leave button.
        TestApp.waitFor(() -> ((android.view.ViewGroup) detail.findViewById(R.id.fl_content)).getChildCount() > 0);
        ((BottomNavigationBar) detail.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        // The leave button exists only once the tab's fragment is built, and it is visible only
        // when leave may be asked, so both are checked.
        View leave = TestApp.waitFor(() -> {
            View view = detail.findViewById(R.id.tv_leave);
            return view != null && view.getVisibility() == View.VISIBLE ? view : null;
        });
        leave.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("外出培训");
        // The reason is typed into the dialog before confirming; the wait below ends once the
        // dialog closes.
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestApp.waitFor(() -> !dialog.isShowing());

        // After asking leave, the absence becomes a leave: bars go from 应参 1, 缺勤 1 to 应参 1, 请假 1.
        assertArrayEquals(new float[]{1, 0, 0, 1, 0}, myPartyClasses(), 0);
    }

    @Test
    public void aMonthsBarOfTheBranchDuesOpensTheBranchesCollectionOfThatMonth() throws Exception {
        // Opens the dashboard as 支部工作者; page 1 of its pager holds the branch work charts.
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "支部工作者");
        View work = TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, 1));
        // Picks the seeded dues year, so the monthly bars come from the seeded payments.
        TestApp.pickYear(work.findViewById(R.id.tv_year), TestApp.DUES_YEAR);

        // November: 张明's 50 paid, 李华's 30 not; its collection screen asks for that month of the year picked and
        // lists them under their branch
        tapBar(analysis, work.findViewById(R.id.bc_party_dues_collect), "十一月", 80);
        // Tapping November's bar needs at least 80: 张明's 50 paid plus 李华's 30 unpaid. Its
        // collection screen is the next one started.
        Intent collection = TestApp.waitFor(() -> TestApp.nextScreen(analysis));
        assertEquals(BigDataPartyDuesMonthCollectionActivity.class.getName(), collection.getComponent().getClassName());
        // The month travels as the int extra `month`; 0 is the default if it is missing.
        assertEquals(11, collection.getIntExtra("month", 0));
        Activity month = open(collection);
        // 已缴 1 and 未缴 1 count the two members; 金额 50.0 sums only the paid dues.
        assertEquals("第一党支部\n已缴 1  未缴 1\n金额 50.0\n", TestApp.textOf(Member.row(month, month.findViewById(R.id.rv_list), "第一党支部")));
    }

    /** The page at this position of my big data dashboard (统计分析), opened as a user does. */
    private static View dashboardPage(int position) throws Exception {
        // Each call logs in and walks main screen, big data, then the protruding button to the
        // dashboard. Positions used here are 0 (三会一课), 2 (exams) and 3 (我的学习).
        Activity main = TestApp.loginToMain();
        Activity bigData = Member.open(main, main.findViewById(R.id.ll_big_data));
        Activity analysis = Member.open(bigData, bigData.findViewById(R.id.img_protruding));
        // The pager page is fetched inside the wait, because pages are built lazily after the
        // dashboard opens.
        return TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, position));
    }

    /** The score I obtained in the column, as my big data dashboard's 我的学习 charts it. */
    private static float myColumnScore(String column) throws Exception {
        BarChart chart = dashboardPage(3).findViewById(R.id.bc_column_score);
        // Returns the bar's value once `columnScore` finds the column; a missing bar keeps the
        // wait going.
        return TestApp.waitFor(() -> columnScore(chart, column));
    }

    /** The chart's bar of this column, null while it has none. */
    private static Float columnScore(BarChart chart, String column) {
        // The loop is bounded by the entry count of the whole chart data, while the value is read
        // from the first data set.
        for (int i = 0; chart.getData() != null && i < chart.getData().getEntryCount(); i++) {
            // Labels come from the x-axis formatter, so the index found is the bar's index in the
            // first data set.
            if (column.equals(chart.getXAxis().getValueFormatter().getFormattedValue(i, chart.getXAxis()))) {
                return chart.getData().asDataSet(chart.getData().getDataSetByIndex(0)).getEntryForIndex(i).getY();
            }
        }
        // Null, rather than 0, means no bar yet; callers can then tell a missing bar from a score
        // of 0.
        return null;
    }

    /** The big data dashboard's 三会一课 tab: my party classes' bars (应参, 实参, 缺勤, 请假, 会后心得). */
    private static float[] myPartyClasses() throws Exception {
        BarChart chart = dashboardPage(0).findViewById(R.id.bc_party_class);
        // Waits only until the chart has data, then reads five bars, so the first data set must
        // hold at least five entries.
        TestApp.waitFor(() -> chart.getData());
        float[] bars = new float[5];
        for (int i = 0; i < bars.length; i++) {
            // Bars are read in chart order: 应参, 实参, 缺勤, 请假, 会后心得.
            bars[i] = chart.getData().asDataSet(chart.getData().getDataSetByIndex(0)).getEntryForIndex(i).getY();
        }
        return bars;
    }

    @Test
    public void aCollectedResourceIsListedInMyCollectionsUntilDeleted() throws Exception {
        Activity study = openStudy();
        // Collecting from the file detail must answer 收藏成功 before 我的收藏 is opened.
        collect(openFileResource(study), "收藏成功");

        tap(study, "我的收藏");
        Activity mine = open(shadowOf(study).getNextStartedActivity());
        // The collected book must appear in 我的收藏 once its list loads.
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(mine), "党员教育学习读本"));
        ((View) row.getParent().getParent()).findViewById(R.id.tv_delete).performClick();
        // Deleting answers with a toast; the book must be gone from the list right after it.
        TestApp.waitFor(() -> "删除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(TestApp.findText(TestApp.layoutTall(mine), "党员教育学习读本"));
    }

    /** A course file (网络课程) and a research result (党建研究) collected show in 我的收藏; the course file reopens collected. */
    @Test
    public void aCollectedCourseFileAndResearchResultAreListedInMyCollections() throws Exception {
        Activity courses = TestApp.openModule("网络课程");
        ((ViewPager) courses.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // Pager item 1 holds the course files; the course file's intent is kept so it can be
        // reopened later.
        tap(courses, "党课：新时代党的建设");
        Intent courseFile = shadowOf(courses).getNextStartedActivity();
        collect(open(courseFile), "收藏成功");
        Activity research = TestApp.openModule("党建研究");
        tap(research, "基层党建工作研究报告");
        // The research result is collected from its own detail, reached from 党建研究.
        collect(open(shadowOf(research).getNextStartedActivity()), "收藏成功");

        Activity study = openStudy();
        tap(study, "我的收藏");
        Activity mine = open(shadowOf(study).getNextStartedActivity());
        // Both titles must appear in 我的收藏; each is waited for on its own.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(mine), "党课：新时代党的建设"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(mine), "基层党建工作研究报告"));
        // Reopening the course file and touching the star again must answer 取消收藏成功, which shows it
        // reopened already collected.
        collect(open(courseFile), "取消收藏成功");
    }

    /** Touches 收藏's star on a resource's detail once it has loaded, as a finger does, and waits for the answer's toast. */
    private static void collect(Activity detail, String toast) throws Exception {
        // The star is touched only after the loading dialog closes, so the tap acts on a detail
        // whose collected state has loaded.
        loaded();
        // Clears earlier toasts, so an older 收藏成功 cannot satisfy this wait.
        ShadowToast.reset();
        int[] at = new int[2];
        // Takes the star's position in window coordinates, after laying the screen out tall enough
        // to hold it.
        TestApp.layoutTall(detail).findViewById(R.id.iv_collect).getLocationInWindow(at);
        // Sends a down and an up to the decor view 10 px inside the star's top-left corner, so the
        // touch is routed through the hierarchy as a finger's would be.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            detail.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 10, at[1] + 10, 0));
        }
        // `String.valueOf` turns a missing toast into the text "null", which never equals the
        // expected answer.
        TestApp.waitFor(() -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * A basic-system video or file collected by touching its star is in 我的收藏 by name, shows collected when reopened,
     * and leaves 我的收藏 on the second touch.
     */
    @Test
    public void aBasicSystemVideoOrFileCollectedByItsStarIsInMyCollectionsUntilTouchedAgain() throws Exception {
        Activity study = openStudy();
        // The book is collected first, so 我的收藏 always has a row that shows the list has loaded.
        collect(openFileResource(study), "收藏成功");
        for (String title : new String[]{"党支部工作制度解读", "党支部基本制度汇编"}) {
            // 基本制度 is opened anew each round, and its item intent is kept so the same video or
            // file can be reopened.
            Activity system = TestApp.openModule("基本制度");
            tap(system, title);
            Intent item = shadowOf(system).getNextStartedActivity();
            collect(open(item), "收藏成功");
            tap(study, "我的收藏");
            Activity mine = open(shadowOf(study).getNextStartedActivity());
            // Finding the row by title checks the item collected this round is listed.
            Member.row(mine, mine.getWindow().getDecorView(), title);

            Activity again = open(item);
            ImageView star = again.findViewById(R.id.iv_collect);
            TestApp.waitFor(() -> star.getDrawable() != null);
            // The reopened star's drawable must come from `icon_yishoucang`, the collected icon;
            // the title labels a failure.
            assertEquals(title, R.mipmap.icon_yishoucang, shadowOf(star.getDrawable()).getCreatedFromResId());
            // The second touch must answer 取消收藏成功.
            collect(again, "取消收藏成功");
            tap(study, "我的收藏");
            Activity after = open(shadowOf(study).getNextStartedActivity());
            // The book's row shows the list has loaded, so the absence check below does not pass
            // on a list that is still empty.
            Member.row(after, after.getWindow().getDecorView(), "党员教育学习读本");
            assertNull(TestApp.findText(TestApp.layoutTall(after), title));
        }
    }

    /** 我的收藏 filtered by type: 视频资料 lists the videos collected and not the files, 文件资料 the files and not the videos. */
    @Test
    public void myCollectionsFilteredByTypeListThatTypeOnly() throws Exception {
        Activity system = TestApp.openModule("基本制度");
        tap(system, "党支部工作制度解读");
        // A basic-system video and the study book are collected, so each filter has one row to
        // keep and one to hide.
        collect(open(shadowOf(system).getNextStartedActivity()), "收藏成功");
        Activity study = openStudy();
        collect(openFileResource(study), "收藏成功");
        tap(study, "我的收藏");
        Activity mine = open(shadowOf(study).getNextStartedActivity());
        Member.row(mine, mine.getWindow().getDecorView(), "党支部工作制度解读");
        // Each entry is {type picked, title kept, title hidden}; the second round filters the list
        // again from the first round's result.
        for (String[] type : new String[][]{{"视频资料", "党支部工作制度解读", "党员教育学习读本"}, {"文件资料", "党员教育学习读本", "党支部工作制度解读"}}) {
            mine.findViewById(R.id.tv_commit).performClick();
            // The filter screen is started for a result, so its request intent is taken and reused
            // below to hand the result back.
            Intent filterIntent = shadowOf(mine).getNextStartedActivityForResult().intent;
            Activity filter = open(filterIntent);
            filter.findViewById(R.id.ll_type).performClick();
            // The type picker is itself started for a result from the filter screen.
            Intent typesIntent = shadowOf(filter).getNextStartedActivityForResult().intent;
            Activity types = open(typesIntent);
            tap(types, type[0]);
            types.findViewById(R.id.tv_commit).performClick();
            // The picker's result goes back to the filter screen by hand, with the request intent
            // it was started for.
            shadowOf(filter).receiveResult(typesIntent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
            filter.findViewById(R.id.tv_commit).performClick();
            // The filter's result then goes back to 我的收藏, which reloads with that type.
            shadowOf(mine).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
            // Waits for the other type's title to vanish, then checks this type's title is still
            // listed.
            TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(mine), type[2]) == null);
            Member.row(mine, mine.getWindow().getDecorView(), type[1]);
        }
    }

    @Test
    public void examManagementListsOpenPapersAndOpensOneToAnswer() throws Exception {
        // 李华 answers paper 1's only question with 正确.
        handIn("lihua", 1, "正确");
        // The admin's 考试管理 lists the open papers; 入党誓词测试 is waited for, and its row's text must
        // count one hand-in of two.
        Activity papers = TestApp.openModule("考试管理");
        View title = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(papers), "入党誓词测试"));
        // counted from the papers kept: 李华 handed hers in (above), of the two members it is given to
        assertTrue(TestApp.textOf((View) title.getParent()).contains("参考人数量:1/2"));
        tap(papers, "入党誓词测试");
        Intent answer = shadowOf(papers).getNextStartedActivity();
        assertEquals(ExamAnswerActivity.class.getName(), answer.getComponent().getClassName());
        // Tapping the paper opens the answer screen for it, whose exam id must be "812".
        assertEquals("812", answer.getStringExtra("examId"));
    }

    @Test
    public void feelingsWrittenOnAResourceShowInItsFeelingsList() throws Exception {
        Activity detail = openFileResource(openStudy());
        // The feelings list is started from the detail; its intent is kept so the list can be
        // reopened to reload.
        detail.findViewById(R.id.fl_feelings).performClick();
        Intent listIntent = shadowOf(detail).getNextStartedActivity();
        Activity list = open(listIntent);
        // The list's more button opens the new-feeling form.
        list.findViewById(R.id.iv_more).performClick();
        Activity form = open(shadowOf(list).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.et_title)).setText("学习党员读本的体会");
        // Committing with only a title is refused with a toast asking for content or a document.
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写心得的内容或上传文档", ShadowToast.getTextOfLatestToast());
        // Lets the toast's posted work run before the form is filled in.
        shadowOf(Looper.getMainLooper()).idle();
        writeFeeling(form, "学习党员读本的体会", "要牢记入党初心。");

        Activity again = open(listIntent);
        View row = Member.row(again, again.getWindow().getDecorView(), "学习党员读本的体会");
        // The row names the logged-in account's member, 张明, as publisher.
        assertTrue(TestApp.textOf(row).contains("发布人：张明"));
        // Today's date is formatted as yyyy-MM-dd in the JVM's default zone, and the row must
        // contain it.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(TestApp.textOf(row).contains(today));
        // and under the resource itself, with its date
        Activity resource = open(detail.getIntent());
        // The detail is reopened from its own intent, and its feelings row for the new title must
        // carry today's date too.
        assertTrue(TestApp.textOf(Member.row(resource, resource.getWindow().getDecorView(), "学习党员读本的体会")).contains(today));
    }

    /** In the feeling form: types the title, the content on its own screen, and saves. */
    private static void writeFeeling(Activity form, String title, String text) throws Exception {
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        // The content is typed on its own screen, started for a result.
        form.findViewById(R.id.ll_content).performClick();
        Intent contentIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity content = open(contentIntent);
        ((EditText) content.findViewById(R.id.et_content)).setText(text);
        // The right button of the content screen sets its result and finishes.
        content.findViewById(R.id.ll_right_layout).performClick();
        // The content screen's result is handed back to the form with the request intent it was
        // started for.
        shadowOf(form).receiveResult(contentIntent, shadowOf(content).getResultCode(), shadowOf(content).getResultIntent());
        // Lets the form apply the returned content before committing; committing first would save
        // without it.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_commit).performClick();
        // The form closes only after saving, so callers can reopen lists straight away.
        TestApp.waitFor(form::isFinishing);
    }

    @Test
    public void aFeelingWrittenFromANetworkCourseVideoShowsUnderTheVideo() throws Exception {
        Activity courses = TestApp.openModule("网络课程");
        // The course video's intent is kept, so reopening it reloads the detail with its feelings.
        tap(courses, "网络课程：党的建设专题视频");
        Intent videoIntent = shadowOf(courses).getNextStartedActivity();
        Activity video = open(videoIntent);
        video.findViewById(R.id.fl_feelings).performClick();
        // The feeling form is opened from the video's feelings entry and saved with
        // `writeFeeling`.
        writeFeeling(open(shadowOf(video).getNextStartedActivity()), "看专题片的体会", "铭记党史。");
        Activity again = open(videoIntent);
        // The reopened video detail must show the new feeling's title.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "看专题片的体会"));
    }

    @Test
    public void aResourcesExamOpensToBeTaken() throws Exception {
        Activity detail = openFileResource(openStudy());
        // The resource's exam entry starts the answer screen, possibly after a request, so the
        // started intent is waited for.
        detail.findViewById(R.id.fl_exam).performClick();
        Intent exam = TestApp.waitFor(() -> shadowOf(detail).getNextStartedActivity());
        assertEquals(ExamAnswerActivity.class.getName(), exam.getComponent().getClassName());
        // The exam id extra must be "812", the same id 考试管理 opens.
        assertEquals("812", exam.getStringExtra("examId"));
    }

    /** Waits until the screen's loading dialog has closed (its first answer is in). */
    private static void loaded() throws Exception {
        // Passes at once if no dialog was ever shown; it does not tell which dialog was shown
        // last.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void studyVideosFilteredByAColumnPickedAndPartOfANameShowThoseVideos() throws Exception {
        Activity study = openStudy();
        tap(study, "视频资料");
        Intent videosIntent = shadowOf(study).getNextStartedActivity();
        // The controller is kept so the video list can be paused while the filter is open and
        // resumed afterwards, as a real return would.
        org.robolectric.android.controller.ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(TestApp.activityClass(videosIntent), videosIntent).setup();
        Activity videos = screen.get();
        // The unfiltered list must first show a video the filter will hide.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(videos), "集团党建工作获央视报道"));
        videos.findViewById(R.id.tv_commit).performClick();
        Intent filterIntent = shadowOf(videos).getNextStartedActivityForResult().intent;
        // Pauses the list before the filter screen opens, matching the lifecycle of going to
        // another screen.
        screen.pause();
        Activity filter = open(filterIntent);
        filter.findViewById(R.id.ll_column).performClick();
        Intent columnsIntent = shadowOf(filter).getNextStartedActivityForResult().intent;
        Activity columns = open(columnsIntent);
        tap(columns, "党员教育");
        // Lets the tap on a column apply before 确定 returns the choice.
        shadowOf(Looper.getMainLooper()).idle();
        columns.findViewById(R.id.tv_commit).performClick();
        shadowOf(filter).receiveResult(columnsIntent, shadowOf(columns).getResultCode(), shadowOf(columns).getResultIntent());
        // The filter shows the column picked.
        assertTrue(TestApp.textOf(filter.findViewById(R.id.ll_column)).contains("党员教育"));
        ((EditText) filter.findViewById(R.id.et_name)).setText("专题片");
        // Lets the typed name settle before the filter is committed.
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.tv_commit).performClick();
        shadowOf(videos).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Resuming after the result lets the list reload with the column and name applied.
        screen.resume();
        // Waits for the unmatched video to go, then checks the one matching both the column and
        // 专题片 is shown.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(videos), "集团党建工作获央视报道") == null);
        assertTrue(TestApp.textOf(videos.getWindow().getDecorView()).contains("党史学习教育专题片"));
    }

    @Test
    public void onlineStudyFilesFilteredByPartOfANameShowThatFile() throws Exception {
        Activity menu = TestApp.openModule("在线学习");
        // Builds a second instance of the 在线学习 screen from the module's class and intent, so this
        // test holds its controller for pause and resume.
        org.robolectric.android.controller.ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(menu.getClass(), menu.getIntent()).setup();
        Activity study = screen.get();
        ((ViewPager) study.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // the files' first load answers before the user filters (a refresh asked during a load is dropped)
        TestApp.settle(study);
        // The filter is opened only after the files page has settled.
        study.findViewById(R.id.tv_commit).performClick();
        Intent filterIntent = shadowOf(study).getNextStartedActivityForResult().intent;
        screen.pause();
        Activity filter = open(filterIntent);
        ((EditText) filter.findViewById(R.id.et_name)).setText("党课");
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.tv_commit).performClick();
        // The filter's result goes back by hand, then the screen resumes.
        shadowOf(study).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        screen.resume();
        View files = Member.page(study, R.id.vp_viewPager, 1);
        // The files page must show the file whose name contains 党课 and no longer show the book.
        TestApp.waitFor(() -> TestApp.layoutTall(study) != null && TestApp.findText(files, "党课：新时代党的建设") != null
                && TestApp.findText(files, "党员教育学习读本") == null);
    }

    @Test
    public void aNoteOnAResourceShowsWhenReopenedWithItsChange() throws Exception {
        Activity detail = openFileResource(openStudy());
        String kept = "";
        // Three openings: the first must show a field with the value `kept` starts with; each save
        // becomes what the next opening shows; the final null round saves nothing and only checks
        // the second note.
        for (String note : new String[]{"第三章要反复读", "第三章要反复读，第五章做摘抄", null}) {
            detail.findViewById(R.id.fl_note).performClick();
            Activity form = open(shadowOf(detail).getNextStartedActivity());
            // The saved note arrives with the form's first load, so it is read only after the
            // loading dialog closes.
            loaded();
            EditText text = form.findViewById(R.id.et_content);
            assertEquals(kept, text.getText().toString());
            if (note != null) {
                text.setText(note);
                form.findViewById(R.id.tv_commit).performClick();
                // The form closes only after saving, so the next opening reads the saved note.
                TestApp.waitFor(form::isFinishing);
                kept = note;
            }
        }
    }

    @Test
    public void myFeelingsListMineUnderTheirTabWithTheirResourceAndAnEditIsKept() throws Exception {
        Activity study = openStudy();
        tap(study, "我的心得");
        Activity mine = open(shadowOf(study).getNextStartedActivity());
        // Pager page 0 holds resource feelings and page 1 topic feelings; each tab must list its
        // own and not the other's.
        View resourceTab = Member.page(mine, R.id.vp_viewPager, 0);
        View row = Member.row(mine, resourceTab, "学习之后的体会");
        // A resource feeling's row names its resource.
        assertTrue(TestApp.textOf(row).contains("党员教育学习读本"));
        assertNull(TestApp.findText(resourceTab, "读《党员教育学习读本》有感"));
        assertNull(TestApp.findText(resourceTab, "专题学习心得"));
        View topicTab = Member.page(mine, R.id.vp_viewPager, 1);
        Member.row(mine, topicTab, "专题学习心得");
        assertNull(TestApp.findText(topicTab, "学习之后的体会"));

        // The row's edit entry opens the form filled with the feeling.
        Activity form = Member.open(mine, row.findViewById(R.id.ll_edit));
        loaded();
        ((EditText) form.findViewById(R.id.et_title)).setText("学习之后的体会（修改）");
        // The column is picked before the resource, and the resource becomes one from 基本制度.
        pick(form, R.id.ll_select_column, "基本制度");
        pick(form, R.id.ll_select_resource, "党支部基本制度汇编");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        tap(study, "我的心得");
        Activity again = open(shadowOf(study).getNextStartedActivity());
        // Reopened, the renamed feeling must name its new resource.
        assertTrue(TestApp.textOf(Member.row(again, Member.page(again, R.id.vp_viewPager, 0), "学习之后的体会（修改）")).contains("党支部基本制度汇编"));
    }

    @Test
    public void aFeelingPraisedCountsMyPraiseUntilTakenBack() throws Exception {
        Activity detail = openFileResource(openStudy());
        detail.findViewById(R.id.fl_feelings).performClick();
        Activity list = open(shadowOf(detail).getNextStartedActivity());
        // The feeling detail is opened from the row's inner layout, which carries the click.
        Activity feeling = Member.open(list, Member.row(list, list.getWindow().getDecorView(), "读《党员教育学习读本》有感").findViewById(R.id.ll_layout));
        TextView praise = feeling.findViewById(R.id.tv_praise);
        // The seeded feeling starts with no praise.
        TestApp.waitFor(() -> "赞 0".contentEquals(praise.getText()));
        feeling.findViewById(R.id.ll_add_praise).performClick();
        TestApp.waitFor(() -> "赞 1".contentEquals(praise.getText()));
        // Waits for the first praise request to finish before tapping again, so the second tap
        // takes the praise back.
        loaded();
        feeling.findViewById(R.id.ll_add_praise).performClick();
        TestApp.waitFor(() -> "赞 0".contentEquals(praise.getText()));
    }

    @Test
    public void aFileReadInTheViewerShowsInTheBrowsingHistory() throws Exception {
        Activity study = openStudy();
        Activity detail = openFileResource(study);
        // Opens the book in the viewer, then runs the viewer from setup through destroy, as a user
        // reading and closing it.
        Intent viewer = viewFile(detail);
        Robolectric.buildActivity(TestApp.activityClass(viewer), viewer).setup().pause().stop().destroy();

        tap(study, "浏览历史");
        // 浏览历史 must list the book with today's date.
        Activity history = open(shadowOf(study).getNextStartedActivity());
        View row = Member.row(history, history.getWindow().getDecorView(), "党员教育学习读本");
        assertTrue(TestApp.textOf(row).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        // the history offers no 提交, which it has no use for
        assertEquals(View.GONE, history.findViewById(R.id.tv_commit).getVisibility());

        // the party big data's 我的学习 counts the day I read on
        TextView days = dashboardPage(3).findViewById(R.id.tv_study_day);
        // Dashboard page 3's study days must count the one day read.
        TestApp.waitFor(() -> "1".contentEquals(days.getText()));
    }

    /** A network course (网络课程) video played shows scored on its row to me alone, in my browsing history dated today, and adds to my study time. */
    @Test
    public void aNetworkCourseVideoPlayedShowsScoredToMeAloneInTheBrowsingHistoryOfTodayAndInMyStudyTime() throws Exception {
        // The study hours are read before watching, so a later increase can be checked.
        TextView hours = dashboardPage(3).findViewById(R.id.tv_study_hour);
        float before = Float.parseFloat(TestApp.waitFor(() -> hours.getText().length() > 0 ? hours.getText().toString() : null));
        // A five-minute (300000 ms) stream with no preparing delay; its first frame shows 100 ms
        // in. It is registered under the URL the course video plays.
        ShadowMediaPlayer.MediaInfo stream = new ShadowMediaPlayer.MediaInfo(300000, 0);
        stream.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(UrlUtil.getJavaImgUrl() + "video/party-history.m3u8"), stream);
        // Before watching, the course row shows the not-yet-obtained score icon.
        Activity courses = showing(TestApp.openModule("网络课程"), "网络课程：党的建设专题视频", R.mipmap.icon_weihuodejifen);
        ActivityController<? extends Activity> watching = watch(courses, "网络课程：党的建设专题视频", R.id.tv_name);
        // the player reports the time played every 5 seconds of the clock
        long until = System.currentTimeMillis() + 11000;
        // Runs for 11 seconds of real time, enough for two five-second reports. Each pass idles
        // the looper 10 ms and sleeps 50 ms.
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(50);
        }
        // on to nine tenths (4:30), where the screen claims the video's score
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(270500 - JzvdMgr.getCurrentJzvd().getCurrentPositionWhenPlaying()));
        // For example, at a position of 11000 ms the looper is idled 259500 ms, landing at 270.5
        // s, just past nine tenths of 300 s; the score text then reads 已获取3积分.
        TestApp.waitFor(() -> "已获取3积分".contentEquals(((TextView) watching.get().findViewById(R.id.tv_score)).getText()));
        // Leaving runs the screen's pause, stop and destroy.
        watching.pause().stop().destroy();
        // Waits until 积分明细 lists the video, so its score is recorded before the rows below are
        // checked.
        myScore("网络课程：党的建设专题视频"); // in my 积分明细
        // its row in 网络课程 shows it scored to me, not to 李华
        showing(TestApp.openModule("网络课程"), "网络课程：党的建设专题视频", R.mipmap.icon_jifen);
        // 李华's row of the same video still shows the not-obtained icon.
        showing(Member.openModule("lihua", "网络课程"), "网络课程：党的建设专题视频", R.mipmap.icon_weihuodejifen);

        Activity study = openStudy();
        tap(study, "浏览历史");
        Activity history = open(shadowOf(study).getNextStartedActivity());
        View row = Member.row(history, history.getWindow().getDecorView(), "网络课程：党的建设专题视频");
        // The history row of the video must carry today's date.
        assertTrue(TestApp.textOf(row).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        TextView after = dashboardPage(3).findViewById(R.id.tv_study_hour);
        // The hours are read from a freshly opened dashboard and must exceed the value read
        // before.
        TestApp.waitFor(() -> after.getText().length() > 0 && Float.parseFloat(after.getText().toString()) > before);
    }

    /** 网络课程's 视频资料 lists the course video and not the course file, its 文件资料 the file and not the video, to either member. */
    @Test
    public void aNetworkCoursesVideoTabListsTheCourseVideoAndItsFileTabTheCourseFile() throws Exception {
        // Each pair is {title listed, title not listed} for pager pages 0 (videos) and 1 (files).
        String[][] tabs = {{"网络课程：党的建设专题视频", "党课：新时代党的建设"}, {"党课：新时代党的建设", "网络课程：党的建设专题视频"}};
        for (String account : new String[]{TestApp.ACCOUNT, "lihua"}) {
            Activity courses = Member.openModule(account, "网络课程");
            for (int tab = 0; tab < tabs.length; tab++) {
                // The same checks run for both accounts, so neither member sees the other tab's
                // item.
                View page = Member.page(courses, R.id.vp_viewPager, tab);
                Member.row(courses, page, tabs[tab][0]);
                // The message names the account and tab of a failing check.
                assertNull(account + " " + tab, TestApp.findText(page, tabs[tab][1]));
            }
        }
    }

    /** 学习统计's 支部明细: a branch picked in 支部选择 and a column give the column's scored resources, each with how many of the branch studied it. */
    @Test
    public void aBranchAndAColumnPickedInBranchDetailListTheColumnsResourcesWithTheBranchsLearners() throws Exception {
        // 张明 opens the book, which the statistics should count as studied.
        openFileResource(openStudy());
        // Lets background work finish before 李华 opens the statistics.
        TestApp.finishWork();
        Activity statistics = Member.openModule("lihua", "学习统计");
        tap(statistics, "支部明细");
        // each picker lists the one picked and another
        for (String[] choice : new String[][]{{"支部选择", "第一党支部", "第二党支部"}, {"选择栏目", "党员教育", "基本制度"}}) {
            // The picker is started for a result, so its request intent is awaited and reused to
            // return the choice.
            tap(statistics, choice[0]);
            Intent pick = TestApp.waitFor(() -> shadowOf(statistics).getNextStartedActivityForResult()).intent;
            Activity picker = open(pick);
            tap(picker, choice[1]);
            // The picker must also list the alternative named in the choice.
            assertTrue(choice[2], TestApp.findText(TestApp.layoutTall(picker), choice[2]) != null);
            // Some pickers close on the tap alone; others need 确认, which is clicked only while the
            // screen is still open.
            if (!picker.isFinishing()) {
                picker.findViewById(R.id.tv_commit).performClick();
            }
            shadowOf(statistics).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        // of 第一党支部, 张明 studied the book and no one the video
        View rows = ((View) statistics.findViewById(R.id.ll_dept).getParent()).findViewById(R.id.rv_list);
        // Rows are found in the list next to the branch field. The book counts one learner (张明)
        // and the video none.
        assertEquals("1", ((TextView) Member.row(statistics, rows, "党员教育学习读本").findViewById(R.id.tv_count)).getText().toString());
        assertEquals("0", ((TextView) Member.row(statistics, rows, "党史学习教育专题片").findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void aVideoPlayedNearlyToItsEndGivesItsScoreShownWhenReopenedAndInTheStudyStatistics() throws Exception {
        // My column score starts at 0 for 党员教育.
        assertEquals(0, myColumnScore("党员教育"), 0);
        java.text.SimpleDateFormat minute = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The minute before watching is kept; the score's time must fall in it or in the minute it
        // was earned.
        String before = minute.format(new java.util.Date());
        Activity study = openStudy();
        // The video row first shows the not-obtained score icon.
        Activity videos = videosShowing(study, R.mipmap.icon_weihuodejifen);
        ShadowMediaPlayer.MediaInfo stream = new ShadowMediaPlayer.MediaInfo(300000, 0);
        stream.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(UrlUtil.getJavaImgUrl() + "video/party-history.m3u8"), stream);
        // `tv_score` is read from the player screen that `watch` opened.
        TextView score = watch(videos, "党史学习教育专题片", R.id.tv_name).get().findViewById(R.id.tv_score);
        TestApp.waitFor(() -> {
            // Each poll advances the looper 10 s of virtual time, until the score text reads
            // 已获取2积分.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return "已获取2积分".contentEquals(score.getText());
        });
        String earned = minute.format(new java.util.Date());

        // a minute on, the list opened again shows it scored (to me, not to 李华) and opens it scored, not scoring it anew
        while (minute.format(new java.util.Date()).equals(earned)) {
            // Loops until the wall-clock minute changes, so a score given anew on reopening would
            // carry a later minute than the one kept.
            Thread.sleep(100);
        }
        // The reopened list shows the obtained icon for me.
        Activity list = videosShowing(study, R.mipmap.icon_jifen);
        tap(list, "党史学习教育专题片");
        Activity again = open(shadowOf(list).getNextStartedActivity());
        // Reopened, the video must show its earlier score and not claim a new one.
        TestApp.waitFor(() -> "已获取2积分".contentEquals(((TextView) again.findViewById(R.id.tv_score)).getText()));
        // 李华's list still shows the not-obtained icon for the same video.
        videosShowing(openStudy(Member.loginAs("lihua", TestApp.PASSWORD)), R.mipmap.icon_weihuodejifen);

        // the study statistics: my branch, then its column 党员教育, then me, each with the score obtained
        Activity statistics = TestApp.openModule("学习统计");
        // The branch chart must exist before its bar is tapped.
        BarChart branches = TestApp.waitFor(() -> statistics.findViewById(R.id.bc_branch));
        // Tapping 第一党支部's bar (at least 2) opens the branch screen.
        Activity branch = Member.open(statistics, tapBar(statistics, branches, "第一党支部", 2));
        // of the branch's two members, 李华 has not studied the video yet
        assertTrue(TestApp.textOf(Member.row(branch, branch.findViewById(R.id.rv_list), "党史学习教育专题片")).contains("1人未学习"));
        // The column chart's 党员教育 bar must show at least 2.
        BarChart columns = branch.findViewById(R.id.bc_column_score);
        tapBar(branch, columns, "党员教育", 2);
        // Tapping 张明's bar opens his personal statistics.
        Activity person = Member.open(branch, tapBar(branch, branch.findViewById(R.id.bc_people_score), "张明", 2));
        tapBar(person, person.findViewById(R.id.bc_column_score), "党员教育", 2);
        // his history there has the time of his play
        View played = Member.row(person, person.findViewById(R.id.rv_list), "党史学习教育专题片");
        // The time shown uses slashes, so the yyyy-MM-dd date of `before` has its dashes replaced:
        // a "yyyy-MM-dd HH:mm" value becomes a "yyyy/MM/dd" prefix.
        assertTrue(((TextView) played.findViewById(R.id.tv_time)).getText().toString().startsWith(before.substring(0, 10).replace('-', '/')));

        // my big data's 我的学习 charts it under its column, among this year's figures, not next year's
        View myStudy = dashboardPage(3);
        // My dashboard's column chart must show the 2 under 党员教育.
        BarChart myColumns = myStudy.findViewById(R.id.bc_column_score);
        assertEquals(2, TestApp.waitFor(() -> columnScore(myColumns, "党员教育")), 0);
        // Picking another year must show 0 under the same column; `Float.valueOf(0)` separates a
        // bar of 0 from a missing bar (null).
        TestApp.pickTime(myStudy.findViewById(R.id.tv_year), 1);
        TestApp.waitFor(() -> Float.valueOf(0).equals(columnScore(myColumns, "党员教育")));

        // 积分排名 counts it: 张明 first with 2, his 积分明细 lists the video; 支部排名 gives his branch the 2
        Activity ranking = TestApp.openModule("积分排名");
        // The podium's first place must read 2 and name 张明.
        TestApp.waitFor(() -> "2".contentEquals(((TextView) ranking.findViewById(R.id.tv_first_score)).getText()));
        assertEquals("张明", ((TextView) ranking.findViewById(R.id.tv_first_name)).getText().toString());
        // My own position reads 第1名.
        TestApp.waitFor(() -> "第1名".contentEquals(((TextView) ranking.findViewById(R.id.tv_my_position)).getText()));
        // two ranked: the list below the podium gets no rows and leaves no blank above my rank
        assertEquals(0, TestApp.layoutTall(ranking).findViewById(R.id.lv_score).getHeight());
        // his 积分明细 dates the video's score when it was earned, not when it was reopened a minute on
        String item = myScoreItem(ranking, "党史学习教育专题片");
        // The 积分明细 row must contain 2 and the minute before watching or the minute the score was
        // earned, not the minute of reopening.
        assertTrue(item, item.contains("2") && (item.contains(before) || item.contains(earned)));
        // 支部排名 gives 第一党支部 the score of 2.
        Activity branchRanking = TestApp.openModule("支部排名");
        View first = Member.row(branchRanking, branchRanking.getWindow().getDecorView(), "第一党支部");
        assertEquals("2", ((TextView) first.findViewById(R.id.tv_score)).getText().toString());
    }

    /** My 积分明细 row of this item, opened from 积分排名. */
    private static String myScoreItem(Activity ranking, String item) throws Exception {
        // 积分排名's my-score layout opens 积分明细; the row holding the item is returned as text.
        Activity mine = Member.open(ranking, ranking.findViewById(R.id.ll_my_score_layout));
        return TestApp.textOf(Member.row(mine, mine.getWindow().getDecorView(), item));
    }

    /** Opens 视频资料 from the study grid; its row of 党史学习教育专题片 shows this score icon (obtained or not). */
    private static Activity videosShowing(Activity study, int scoreIcon) throws Exception {
        tap(study, "视频资料");
        // The score icon distinguishes obtained (`icon_jifen`) from not obtained
        // (`icon_weihuodejifen`).
        return showing(open(shadowOf(study).getNextStartedActivity()), "党史学习教育专题片", scoreIcon);
    }

    /** The list's row of this video shows this score icon (obtained or not); returns the list. */
    private static Activity showing(Activity videos, String video, int scoreIcon) throws Exception {
        View row = Member.row(videos, videos.getWindow().getDecorView(), video);
        // Compares the resource id the icon's drawable was created from with the expected icon.
        assertEquals(scoreIcon, shadowOf(((ImageView) row.findViewById(R.id.iv_icon_jf)).getDrawable()).getCreatedFromResId());
        return videos;
    }

    @Test
    public void aVideoLeftHalfWayPlaysOnFromThereWhenOpenedAgain() throws Exception {
        Activity study = openStudy();
        tap(study, "视频资料");
        Activity videos = open(shadowOf(study).getNextStartedActivity());
        // the device's media: the video's 5-minute stream, its first frame shown a moment in
        ShadowMediaPlayer.MediaInfo stream = new ShadowMediaPlayer.MediaInfo(300000, 0);
        // The stream is registered before any player opens, so `watch` finds it.
        stream.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(UrlUtil.getJavaImgUrl() + "video/party-history.m3u8"), stream);

        // Plays 150 s, lets the position be reported, and leaves the screen.
        playOnAndLeave(watch(videos, "党史学习教育专题片", R.id.tv_name), 150);
        watch(videos, "党史学习教育专题片", R.id.tv_name);
        // The reopened player's current-time text starts with "02:3" (2:30 to 2:39), so it went on
        // from about 150 s instead of from the start.
        TextView time = ((JzvdStd) JzvdMgr.getCurrentJzvd()).currentTimeTextView;
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return time.getText().toString().startsWith("02:3");
        });
    }

    @Test
    public void aBasicSystemVideoLeftHalfWayPlaysOnFromThereAndWatchedToNineTenthsGivesItsScore() throws Exception {
        // 李华 reads a study file: her reading, not in 张明's history below
        Intent viewer = viewFile(openFileResource(openStudy(Member.loginAs("lihua", TestApp.PASSWORD))));
        // 李华's viewer is set up and left open; the test later checks her reading does not enter
        // 张明's history.
        Robolectric.buildActivity(TestApp.activityClass(viewer), viewer).setup();
        // My score is read before the basic-system video is watched.
        int before = Integer.parseInt(myScore(null));
        Activity system = TestApp.openModule("基本制度");
        ShadowMediaPlayer.MediaInfo stream = new ShadowMediaPlayer.MediaInfo(300000, 0);
        stream.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // The basic-system video plays an mp4 URL, so its own stream is registered.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(UrlUtil.getJavaImgUrl() + "video/system-reading.mp4"), stream);

        playOnAndLeave(watch(system, "党支部工作制度解读", R.id.tv_title), 150);
        ActivityController<? extends Activity> watching = watch(system, "党支部工作制度解读", R.id.tv_title);
        // The feelings count is read from the second opening of the video.
        TextView feelings = watching.get().findViewById(R.id.tv_feelings_size);
        // its feelings (心得) are its own: the topic feeling, of another resource, is not among them
        assertEquals("(0条)", TestApp.waitFor(() -> feelings.getText().length() > 0 ? feelings.getText().toString() : null));
        // The current player is taken after the reopening, once it plays.
        JzvdStd player = (JzvdStd) JzvdMgr.getCurrentJzvd();
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // "02:3" shows play went on from 150 s.
            return player.currentTimeTextView.getText().toString().startsWith("02:3");
        });
        // on to nine tenths (4:30), where the screen claims the video's score
        java.text.SimpleDateFormat minute = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        String claimed = minute.format(new java.util.Date());
        // Idles to 270.5 s, just past nine tenths of the 300 s stream.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(270500 - player.getCurrentPositionWhenPlaying()));
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // A progress of 90 is 270 s of 300.
            return player.progressBar.getProgress() == 90;
        });
        // Zero seconds more: only the real-time wait for a report, then the screen is left.
        playOnAndLeave(watching, 0);
        // Reads the score again until it is one above `before`.
        TestApp.waitFor(() -> Integer.parseInt(myScore(null)) == before + 1);
        String earned = minute.format(new java.util.Date());

        // 学习统计's history of 张明 (his branch, the column, him) lists his play of it, with its score
        Activity statistics = TestApp.openModule("学习统计");
        // Tapping the branch bar needs at least 1, the one point the video gave.
        Activity branch = Member.open(statistics, tapBar(statistics, TestApp.waitFor(() -> statistics.findViewById(R.id.bc_branch)), "第一党支部", 1));
        tapBar(branch, branch.findViewById(R.id.bc_column_score), "基本制度", 1);
        Activity person = Member.open(branch, tapBar(branch, branch.findViewById(R.id.bc_people_score), "张明", 1));
        View played = Member.row(person, person.findViewById(R.id.rv_list), "党支部工作制度解读");
        // The play's row carries its score of 1.
        assertEquals("1", ((TextView) played.findViewById(R.id.tv_score)).getText().toString());
        // 李华's reading of the book must not be in 张明's list.
        assertNull(TestApp.findText(person.findViewById(R.id.rv_list), "党员教育学习读本"));

        // replayed a minute on from there (nine tenths), its one score keeps in 积分明细 the time it was earned
        while (minute.format(new java.util.Date()).equals(earned)) {
            // Waits for the next wall-clock minute, so a second score would carry a different
            // minute.
            Thread.sleep(100);
        }
        watch(system, "党支部工作制度解读", R.id.tv_title);
        // The reopened player picks up at nine tenths.
        JzvdStd replay = (JzvdStd) JzvdMgr.getCurrentJzvd();
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return replay.progressBar.getProgress() == 90;
        });
        // Lets background work finish before 积分明细 is read.
        TestApp.finishWork();
        String item = myScoreItem(TestApp.openModule("积分排名"), "党支部工作制度解读");
        // The one score keeps the minute it was claimed or earned.
        assertTrue(item, item.contains(claimed) || item.contains(earned));
    }

    /** Plays the video on for these seconds, lets the screen report where it is (every 5 s, while it plays) and leaves it. */
    private static void playOnAndLeave(ActivityController<? extends Activity> watching, int seconds) throws Exception {
        // Advances the player's virtual time by the seconds given, for example 150 s from the
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // Then six real seconds of 10 ms idles, long enough for one five-second report of the
        // position.
        long until = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(50);
        }
        // Leaving runs pause, stop and destroy on the player screen.
        watching.pause().stop().destroy();
    }

    /** Opens the video of this title from the list and lets its player start, once the screen shows the title. */
    private static ActivityController<? extends Activity> watch(Activity list, String title, int titleView) throws Exception {
        // The list's row for the title is tapped, and the intent it starts is built into a
        // controller the caller keeps.
        tap(list, title);
        Intent watch = shadowOf(list).getNextStartedActivity();
        ActivityController<? extends Activity> watching = Robolectric.buildActivity(TestApp.activityClass(watch), watch).setup();
        // The title view differs by screen (`tv_name` or `tv_title`), so its id is passed in.
        TestApp.waitFor(() -> title.contentEquals(((TextView) watching.get().findViewById(titleView)).getText()));
        // Hands the shared media manager a 720 by 405 surface backed by texture 0 before waiting
        // for play.
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 405);
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Advances the looper 100 ms at a time until the current player reports the playing
            // state.
            return JzvdMgr.getCurrentJzvd().currentState == Jzvd.CURRENT_STATE_PLAYING;
        });
        return watching;
    }

    /** Waits for the chart's bar of this label, checks it shows at least this score and taps it; returns the chart. */
    static BarChart tapBar(Activity screen, BarChart chart, String label, int atLeast) throws Exception {
        // Looks up the bar's index by its axis label, laying the screen out on each poll so the
        // chart gets its size.
        int index = TestApp.waitFor(() -> {
            TestApp.layoutTall(screen);
            for (int i = 0; chart.getData() != null && i < chart.getData().getEntryCount(); i++) {
                if (label.equals(chart.getXAxis().getValueFormatter().getFormattedValue(i, chart.getXAxis()))) {
                    return i;
                }
            }
            return null;
        });
        float score = chart.getData().asDataSet(chart.getData().getDataSetByIndex(0)).getEntryForIndex(index).getY();
        // The bar must hold at least `atLeast`; the message shows the label and value.
        assertTrue(label + " " + score, score >= atLeast);
        // the bar as the chart drew it (where it finds a tap's entry)
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // Reads the chart's private `mHits` list, which drawing fills with each entry's drawn
        // area.
        java.lang.reflect.Field hits = com.github.mikephil.charting.charts.Chart.class.getDeclaredField("mHits");
        hits.setAccessible(true);
        android.graphics.RectF bar = null;
        for (Object hit : (java.util.List<?>) hits.get(chart)) {
            java.lang.reflect.Field entry = hit.getClass().getDeclaredField("entry");
            java.lang.reflect.Field area = hit.getClass().getDeclaredField("area");
            entry.setAccessible(true);
            area.setAccessible(true);
            // Matches hits by entry x, so the bar's x value must equal its index. If no hit
            // matches, `bar` stays null and the touch below throws.
            if (((com.github.mikephil.charting.data.Entry) entry.get(hit)).getX() == index) {
                bar = (android.graphics.RectF) area.get(hit);
            }
        }
        // Down and up at the bar's centre, 50 ms apart, make a tap.
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.centerX(), bar.centerY(), 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bar.centerX(), bar.centerY(), 0));
        // Runs the click work the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
        return chart;
    }

    /** 张明 opens 李华's feeling on the file resource and follows her from its detail, which he gets back. */
    private static Activity followTheFeelingsAuthor() throws Exception {
        // 张明 opens 李华's seeded feeling on the book.
        Activity detail = openFileResource(openStudy());
        detail.findViewById(R.id.fl_feelings).performClick();
        Activity list = open(shadowOf(detail).getNextStartedActivity());
        Activity feeling = Member.open(list, Member.row(list, list.getWindow().getDecorView(), "读《党员教育学习读本》有感").findViewById(R.id.ll_layout));
        loaded();
        // Follows her, then waits until the followed state shows.
        feeling.findViewById(R.id.ll_attention).performClick();
        TestApp.waitFor(() -> feeling.findViewById(R.id.ll_already_attention).getVisibility() == View.VISIBLE);
        return feeling;
    }

    /** Taps 确定 on the confirmation shown last. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aFeelingsAuthorFollowedAndAskedAsFriendShowsInMyFollowsTheDynamicsAndTheirApplications() throws Exception {
        Activity feeling = followTheFeelingsAuthor();
        // Asks her as friend, then waits for the request's dialog to close.
        feeling.findViewById(R.id.ll_friend).performClick();
        loaded();

        Activity follows = TestApp.openModule("我的关注");
        // 我的关注 lists 李华 with her branch.
        assertTrue(TestApp.textOf(Member.row(follows, follows.getWindow().getDecorView(), "李华")).contains("第一党支部"));
        Activity dynamics = TestApp.openModule("党员动态");
        View dynamic = Member.row(dynamics, dynamics.getWindow().getDecorView(), "读《党员教育学习读本》有感");
        // Her feeling shows in 党员动态 under her name.
        assertTrue(TestApp.textOf(dynamic).contains("李华"));
        assertEquals(View.VISIBLE, dynamic.findViewById(R.id.ll_already_attention).getVisibility()); // 已关注, as kept
        Activity applications = Member.openModule("lihua", "好友申请");
        // Her 好友申请 lists 张明 with 同意.
        assertTrue(TestApp.textOf(Member.row(applications, applications.getWindow().getDecorView(), "张明")).contains("同意"));
    }

    @Test
    public void aFollowedMemberAskedAsFriendFromTheDynamicsHasTheApplication() throws Exception {
        followTheFeelingsAuthor();
        Activity dynamics = TestApp.openModule("党员动态");
        // Asks her as friend from the dynamics row instead.
        Member.row(dynamics, dynamics.getWindow().getDecorView(), "读《党员教育学习读本》有感").findViewById(R.id.ll_friend).performClick();
        loaded();
        Activity applications = Member.openModule("lihua", "好友申请");
        assertTrue(TestApp.textOf(Member.row(applications, applications.getWindow().getDecorView(), "张明")).contains("同意"));
    }

    @Test
    public void myFollowsAddOpensTheAddFriendScreen() throws Exception {
        Activity follows = TestApp.openModule("我的关注");
        // The right button of 我的关注 opens `AddFriendActivity`.
        assertTrue(Member.open(follows, follows.findViewById(R.id.ll_right_layout)) instanceof AddFriendActivity);
    }

    /** 我的关注 left with back while it still loads lets its answer go. */
    @Test
    public void myFollowsLeftWhileTheyLoadLetTheirAnswerGo() throws Exception {
        TestApp.loginToMain();
        // Logs in first, then builds 我的关注 directly and hands its controller over to leave it while
        // it loads.
        TestApp.leaveWhileItLoads(Robolectric.buildActivity(MyAttentionActivity.class).setup());
    }

    @Test
    public void aFollowTakenBackAndGivenAgainFromTheDynamicsOrFromMyFollowsIsKeptAsLastSet() throws Exception {
        followTheFeelingsAuthor();
        Activity dynamics = TestApp.openModule("党员动态");
        View dynamic = Member.row(dynamics, dynamics.getWindow().getDecorView(), "读《党员教育学习读本》有感");
        // Unfollowing asks for confirmation.
        dynamic.findViewById(R.id.ll_already_attention).performClick();
        confirm();
        // After confirming, the row offers 关注 again.
        TestApp.waitFor(() -> dynamic.findViewById(R.id.ll_attention).getVisibility() == View.VISIBLE);
        Activity follows = TestApp.openModule("我的关注");
        // Waits for the list to stop refreshing, so the absence check runs on the loaded list.
        TestApp.waitFor(() -> !((com.scwang.smartrefresh.layout.SmartRefreshLayout) follows.findViewById(R.id.srl_refreshLayout)).isRefreshing());
        assertNull(TestApp.findText(TestApp.layoutTall(follows), "李华"));

        // followed again from her 党员动态 row: reopened, 我的关注 lists her and 党员动态 shows 已关注
        dynamic.findViewById(R.id.ll_attention).performClick();
        // Follows her again from the same row, then waits for 已关注 to show.
        TestApp.waitFor(() -> dynamic.findViewById(R.id.ll_already_attention).getVisibility() == View.VISIBLE);
        Activity again = TestApp.openModule("我的关注");
        // The status text is kept to toggle her from 我的关注 later.
        TextView status = Member.row(again, again.getWindow().getDecorView(), "李华").findViewById(R.id.tv_status);
        Activity reopened = TestApp.openModule("党员动态");
        View kept = Member.row(reopened, reopened.getWindow().getDecorView(), "读《党员教育学习读本》有感");
        // The reopened 党员动态 shows 已关注.
        assertEquals(View.VISIBLE, kept.findViewById(R.id.ll_already_attention).getVisibility());

        // taken back from 我的关注: her dynamics offer 关注, as kept
        status.performClick();
        // Unfollowing from 我的关注 also asks for confirmation.
        confirm();
        TestApp.waitFor(() -> "关注".contentEquals(status.getText()));
        // The old dynamics row's avatar opens her page, which loads its own follow state.
        Activity person = Member.open(dynamics, dynamic.findViewById(R.id.iv_header));
        TestApp.waitFor(() -> "李华".contentEquals(((TextView) person.findViewById(R.id.tv_name)).getText()));
        // Her page offers 关注, as last set.
        assertEquals(View.VISIBLE, person.findViewById(R.id.ll_attention).getVisibility());
        // and followed again there: reopened, 我的关注 still lists her
        status.performClick();
        // Following from 我的关注 again shows 已关注.
        TestApp.waitFor(() -> "已关注".contentEquals(status.getText()));
        Activity last = TestApp.openModule("我的关注");
        // Reopened, 我的关注 still reads 已关注.
        assertEquals("已关注", ((TextView) Member.row(last, last.getWindow().getDecorView(), "李华").findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void aPublicFeelingIsSeenByOthersAndAPrivateOneByItsAuthorAloneInTheResourcesListAndTheDynamics() throws Exception {
        // As 李华, opens the book's feelings list; its intent is kept to reload.
        Activity hers = openFileResource(openStudy(Member.loginAs("lihua", TestApp.PASSWORD)));
        hers.findViewById(R.id.fl_feelings).performClick();
        Intent hersIntent = shadowOf(hers).getNextStartedActivity();
        Activity list = open(hersIntent);
        list.findViewById(R.id.iv_more).performClick();
        // A public feeling is written first.
        writeFeeling(open(shadowOf(list).getNextStartedActivity()), "公开的读本体会", "人人可看。");
        list.findViewById(R.id.iv_more).performClick();
        Activity form = open(shadowOf(list).getNextStartedActivity());
        // The second form is set to 私密 before writing.
        makePrivate(form);
        writeFeeling(form, "私密的读本体会", "仅自己可见。");
        Activity again = open(hersIntent);
        // Her own list shows both feelings.
        Member.row(again, again.getWindow().getDecorView(), "私密的读本体会");
        Member.row(again, again.getWindow().getDecorView(), "公开的读本体会");

        // 张明 sees her public feeling, not her private one, on the resource and, once he follows her, in the dynamics
        Activity detail = openFileResource(openStudy());
        detail.findViewById(R.id.fl_feelings).performClick();
        Activity his = open(shadowOf(detail).getNextStartedActivity());
        // 张明 sees her public feeling and not the private one.
        View row = Member.row(his, his.getWindow().getDecorView(), "公开的读本体会");
        assertNull(TestApp.findText(TestApp.layoutTall(his), "私密的读本体会"));
        Activity feeling = Member.open(his, row.findViewById(R.id.ll_layout));
        loaded();
        // Follows her, so her feelings appear in his dynamics.
        feeling.findViewById(R.id.ll_attention).performClick();
        TestApp.waitFor(() -> feeling.findViewById(R.id.ll_already_attention).getVisibility() == View.VISIBLE);
        Activity dynamics = TestApp.openModule("党员动态");
        View dynamic = Member.row(dynamics, dynamics.getWindow().getDecorView(), "公开的读本体会");
        // His dynamics lack her private feeling.
        assertNull(TestApp.findText(TestApp.layoutTall(dynamics), "私密的读本体会"));
        // her avatar opens her own dynamics, named first
        Activity person = Member.open(dynamics, dynamic.findViewById(R.id.iv_header));
        // Her page is named first, and it lists only the public feeling.
        TestApp.waitFor(() -> "李华".contentEquals(((TextView) person.findViewById(R.id.tv_name)).getText()));
        Member.row(person, person.getWindow().getDecorView(), "公开的读本体会");
        assertNull(TestApp.findText(TestApp.layoutTall(person), "私密的读本体会"));
    }

    /** In the feeling form: 谁可以看 set to 私密. */
    private static void makePrivate(Activity form) throws Exception {
        // 谁可以看 is picked on its own screen, started for a result.
        form.findViewById(R.id.ll_public_type).performClick();
        Intent typeIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity type = open(typeIntent);
        // The 私密 row's select layout carries the click.
        Member.row(type, type.getWindow().getDecorView(), "私密").findViewById(R.id.ll_top_select).performClick();
        type.findViewById(R.id.tv_commit).performClick();
        // The choice goes back to the form with its request intent.
        shadowOf(form).receiveResult(typeIntent, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
    }

    /** The form of 我的心得's 新建 (online study, as the member on this main screen) with 资料心得, the column and its resource picked. */
    private static Activity newFeeling(Activity main, String column, String resource) throws Exception {
        // Opens 我的心得 as the member on the main screen given, so the feeling is theirs.
        Activity study = openStudy(main);
        tap(study, "我的心得");
        Activity mine = open(shadowOf(study).getNextStartedActivity());
        // `tv_commit` on 我的心得 opens the new-feeling form.
        Activity form = Member.open(mine, mine.findViewById(R.id.tv_commit));
        pick(form, R.id.ll_feelings_type, "资料心得");
        // The column is picked first, then a resource from it.
        pick(form, R.id.ll_select_column, column);
        pick(form, R.id.ll_select_resource, resource);
        return form;
    }

    /** Taps the form's field, taps the row showing this text on the screen it opens and hands that screen's result back. */
    private static void pick(Activity form, int field, String text) throws Exception {
        form.findViewById(field).performClick();
        // The picker is started for a result; no 确认 is clicked, so the picker's result is taken
        // right after the tap.
        Intent selectIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity select = open(selectIntent);
        tap(select, text);
        // The result goes back by hand with the request intent.
        shadowOf(form).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /**
     * Runs on a 360 by 640 dp xhdpi screen, so the layout check matches a phone.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFeelingNewInMyFeelingsOnAPickedResourceIsListedThereAndInTheResourcesFeelings() throws Exception {
        writeFeeling(newFeeling(TestApp.loginToMain(), "党员教育", "党员教育学习读本"), "新建的读本心得", "从我的心得写下。");
        // The topic feeling starts as 资料心得 and switches to 专题心得 below.
        Activity topic = newFeeling(TestApp.loginToMain(), "党建研究", "基层党建工作研究报告");
        pick(topic, R.id.ll_feelings_type, "专题心得");
        writeFeeling(topic, "新建的专题心得", "从我的心得写下。");
        Activity study = openStudy();
        tap(study, "我的心得");
        Activity mine = open(shadowOf(study).getNextStartedActivity());
        // on a phone the list fills the window down to its 添加, with no empty box or idle "more" beside it
        View pager = mine.findViewById(R.id.vp_viewPager);
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // The pager must reach past three quarters of the window height; at 640 dp and xhdpi,
        // about 1280 px high, past 960 px.
        assertTrue(at[1] + pager.getHeight() > mine.getWindow().getDecorView().getHeight() * 3 / 4);
        // Neither the empty box nor the more button shows beside the list.
        assertFalse(mine.findViewById(R.id.iv_icon2).isShown() || mine.findViewById(R.id.iv_more).isShown());
        assertTrue(TestApp.textOf(Member.row(mine, Member.page(mine, R.id.vp_viewPager, 0), "新建的读本心得")).contains("党员教育学习读本"));
        // the 专题心得, opened to edit (修改) and saved, stays under its tab
        Activity edit = Member.open(mine, Member.row(mine, Member.page(mine, R.id.vp_viewPager, 1), "新建的专题心得").findViewById(R.id.ll_edit));
        // Opened to edit, it is saved unchanged after loading.
        loaded();
        edit.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(edit::isFinishing);
        tap(study, "我的心得");
        Activity again = open(shadowOf(study).getNextStartedActivity());
        // Reopened, it stays under the topic tab (1).
        Member.row(again, Member.page(again, R.id.vp_viewPager, 1), "新建的专题心得");
        Activity detail = openFileResource(study);
        detail.findViewById(R.id.fl_feelings).performClick();
        Activity list = open(shadowOf(detail).getNextStartedActivity());
        // The new resource feeling is also listed on the book's feelings.
        Member.row(list, list.getWindow().getDecorView(), "新建的读本心得");
    }

    @Test
    public void aFeelingDeletedFromMyFeelingsStaysGoneThereAndFromItsResourceForTheOtherMember() throws Exception {
        writeFeeling(newFeeling(TestApp.loginToMain(), "党员教育", "党员教育学习读本"), "要删去的读本心得", "写下又删去。");
        Activity study = openStudy();
        tap(study, "我的心得");
        Activity mine = open(shadowOf(study).getNextStartedActivity());
        View page = Member.page(mine, R.id.vp_viewPager, 0);
        // The row's delete asks for confirmation.
        Member.row(mine, page, "要删去的读本心得").findViewById(R.id.ll_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row must leave the open page.
        TestApp.waitFor(() -> TestApp.findText(page, "要删去的读本心得") == null);
        tap(study, "我的心得");
        Activity again = open(shadowOf(study).getNextStartedActivity());
        View reopened = Member.page(again, R.id.vp_viewPager, 0);
        // A seeded row shows the reopened page has loaded before the absence check.
        Member.row(again, reopened, "学习之后的体会");
        assertNull(TestApp.findText(reopened, "要删去的读本心得"));
        // 李华 no longer finds it among the resource's feelings
        Activity list = open(bookFeelings(Member.loginAs("lihua", TestApp.PASSWORD)));
        // 李华's list of the book shows the seeded feeling but not the deleted one.
        Member.row(list, list.getWindow().getDecorView(), "学习之后的体会");
        assertNull(TestApp.findText(TestApp.layoutTall(list), "要删去的读本心得"));
    }

    /** A private feeling (私密) deleted from its resource's 心得 list (its row's 删除) stays gone when the list reopens. */
    @Test
    public void aPrivateFeelingDeletedFromItsResourcesFeelingsStaysGone() throws Exception {
        // The intent is kept so the list can be reopened after writing and after deleting.
        Intent listIntent = bookFeelings(TestApp.loginToMain());
        Activity list = open(listIntent);
        list.findViewById(R.id.iv_more).performClick();
        Activity form = open(shadowOf(list).getNextStartedActivity());
        makePrivate(form);
        writeFeeling(form, "要删去的私密体会", "只留给自己。");
        Activity again = open(listIntent);
        View delete = Member.row(again, again.getWindow().getDecorView(), "要删去的私密体会").findViewById(R.id.ll_delete);
        // The author sees 删除 on the private row.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the row leaves the open list.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "要删去的私密体会") == null);
        Activity reopened = open(listIntent);
        // A seeded row shows the reopened list has loaded.
        Member.row(reopened, reopened.getWindow().getDecorView(), "学习之后的体会");
        assertNull(TestApp.findText(TestApp.layoutTall(reopened), "要删去的私密体会"));
    }

    /**
     * A feeling reported to 李华 no longer offers 汇报 while my others do; she replies (批复) on its detail, which offers her
     * 关注, and 张明 reads her reply there, where his own feeling offers him no 已关注, 关注 nor 添加好友.
     */
    @Test
    public void aFeelingOfMineReportedToAMemberPickedNoLongerOffersItsReportWhileMyOthersDo() throws Exception {
        writeFeeling(newFeeling(TestApp.loginToMain(), "党员教育", "党员教育学习读本"), "要汇报的读本心得", "汇报给李华。");
        Activity study = openStudy();
        tap(study, "我的心得");
        Activity mine = open(shadowOf(study).getNextStartedActivity());
        // Before reporting, the new feeling offers 汇报.
        View report = Member.row(mine, Member.page(mine, R.id.vp_viewPager, 0), "要汇报的读本心得").findViewById(R.id.ll_report);
        assertEquals(View.VISIBLE, report.getVisibility());
        // the people it may go to, by name and branch: 李华, not me
        Activity people = Member.open(mine, report);
        // The report screen lists 李华 with her branch and not 张明.
        View her = Member.row(people, people.getWindow().getDecorView(), "李华");
        assertEquals("第一党支部", ((TextView) her.findViewById(R.id.tv_dept)).getText().toString());
        assertNull(TestApp.findText(TestApp.layoutTall(people), "张明"));
        her.findViewById(R.id.ll_layout).performClick();
        // The pick is confirmed in a dialog, and the screen closes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestApp.waitFor(people::isFinishing);
        tap(study, "我的心得");
        Activity again = open(shadowOf(study).getNextStartedActivity());
        View page = Member.page(again, R.id.vp_viewPager, 0);
        // Reopened, the reported feeling hides 汇报 while the seeded one still offers it.
        assertEquals(View.GONE, Member.row(again, page, "要汇报的读本心得").findViewById(R.id.ll_report).getVisibility());
        assertEquals(View.VISIBLE, Member.row(again, page, "学习之后的体会").findViewById(R.id.ll_report).getVisibility());
        Activity hers = feelingOnTheBook(Member.loginAs("lihua", TestApp.PASSWORD), "要汇报的读本心得");
        // 李华 sees 关注 on 张明's feeling.
        assertEquals(View.VISIBLE, hers.findViewById(R.id.ll_attention).getVisibility());
        hers.findViewById(R.id.ll_add_reply).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("体会深刻，望继续保持。");
        // Her reply is published from the dialog.
        dialog.findViewById(R.id.tv_publish).performClick();
        Activity his = feelingOnTheBook(TestApp.loginToMain(), "要汇报的读本心得");
        // 张明 opens the replies on his feeling detail.
        his.findViewById(R.id.tv_reply).performClick();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(his), "体会深刻，望继续保持。"));
        // His own feeling offers him no follow or friend controls.
        for (int id : new int[] {R.id.ll_already_attention, R.id.ll_attention, R.id.ll_friend}) {
            assertEquals(View.GONE, his.findViewById(id).getVisibility());
        }
    }

    /** The detail of the feeling of this title on 党员教育学习读本, opened from the book's 心得 list by the member on this main screen. */
    private static Activity feelingOnTheBook(Activity main, String title) throws Exception {
        Activity list = open(bookFeelings(main));
        // The detail is opened from the row's inner layout, and returned after loading.
        Activity feeling = Member.open(list, Member.row(list, list.getWindow().getDecorView(), title).findViewById(R.id.ll_layout));
        loaded();
        return feeling;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void feelingsOnABasicSystemDocumentShowOnItsDetailToThoseWhoMaySeeThem() throws Exception {
        // 张明 writes a public feeling, 李华 a private one, on the same document.
        writeFeeling(newFeeling(TestApp.loginToMain(), "基本制度", "党支部基本制度汇编"), "制度汇编的公开体会", "人人可看。");
        Activity form = newFeeling(Member.loginAs("lihua", TestApp.PASSWORD), "基本制度", "党支部基本制度汇编");
        makePrivate(form);
        writeFeeling(form, "制度汇编的私密体会", "仅自己可见。");
        // 李华 sees both, her private one too; 张明 his public one alone
        assertEquals("(2条)", basicSystemDocumentsFeelings("lihua").getText().toString());
        // 张明's detail shows a count of one.
        TextView his = basicSystemDocumentsFeelings(TestApp.ACCOUNT);
        assertEquals("(1条)", his.getText().toString());
        // The text view's context is the detail screen, whose list must hold his public feeling.
        Member.row((Activity) his.getContext(), ((Activity) his.getContext()).findViewById(R.id.rv_feelings_list), "制度汇编的公开体会");
    }

    /** The count of 心得 on the 基本制度 document's detail, as this member opens it, once they have come. */
    private static TextView basicSystemDocumentsFeelings(String account) throws Exception {
        // Opens 基本制度 as the given member.
        Activity system = Member.openModule(account, "基本制度");
        tap(system, "党支部基本制度汇编");
        Activity detail = open(shadowOf(system).getNextStartedActivity());
        return TestApp.waitFor(() -> {
            TextView size = detail.findViewById(R.id.tv_feelings_size);
            // Returns the count view once it has text, so callers read a loaded count.
            return size.getText().length() > 0 ? size : null;
        });
    }

    @Test
    public void theScoreSummaryShowsEachExamsParticipantsAndScores() throws Exception {
        // 李华's full marks set 最高分:10, and one hand-in of two.
        handIn("lihua", 0, "实现共产主义", "党的全国代表大会和它所产生的中央委员会");
        Activity exams = TestApp.openModule("在线考试");
        ((BottomNavigationBar) exams.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(3);
        // Summary tab 3 lists each exam's figures on its row.
        View title = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(exams), "党章知识测试"));
        String row = TestApp.textOf((View) title.getParent());
        assertTrue(row, row.contains("最高分:10"));
        assertTrue(row, row.contains("参考人数量:1/2"));

        // the summary's search finds the exams by part of their title
        exams.findViewById(R.id.tv_commit).performClick();
        // Search opens from `tv_commit`.
        Activity search = open(TestApp.waitFor(() -> TestApp.nextScreen(exams)));
        ((EditText) search.findViewById(R.id.et_search_content)).setText("誓词");
        // Part of a title, 誓词, finds only the matching paper.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(search), "入党誓词测试"));
        assertNull(TestApp.findText(search.getWindow().getDecorView(), "党章知识测试"));
    }

    @Test
    public void aPracticeQuestionShowsItsAnswerAndOnceCollectedIsInTheFavourites() throws Exception {
        Activity exams = TestApp.openModule("在线考试");
        BottomNavigationBar tabs = exams.findViewById(R.id.bnb_bottomNavigationBar);
        tabs.selectTab(1);
        // Practice tab 1 shows the question with its answer.
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(exams)).contains("党的根本宗旨是什么？"));
        assertTrue(TestApp.textOf(TestApp.layoutTall(exams)).contains("答案为:A"));
        tap(exams, "收藏");
        // Collecting shows 已收藏.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(exams), "已收藏"));

        tabs.selectTab(2);
        // Favourites tab 2 lists the collected question.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(exams), "已收藏"));
        assertTrue(TestApp.textOf(TestApp.layoutTall(exams)).contains("党的根本宗旨是什么？"));
    }

    @Test
    public void aFavouritesPageNumberTooLongToCountIsRefusedWithItsHint() throws Exception {
        Activity exams = TestApp.openModule("在线考试");
        ((BottomNavigationBar) exams.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        EditText page = TestApp.waitFor(() -> exams.findViewById(R.id.et_page));
        // Eleven digits exceed the int maximum 2147483647, so the page cannot be read as an int.
        page.setText("99999999999");
        exams.findViewById(R.id.tv_jump_page).performClick();
        // The jump is refused with the hint toast.
        assertEquals("请输入正确的页数", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void randomPracticeShowsAsManyPracticeQuestionsAsAsked() throws Exception {
        Activity exams = TestApp.openModule("在线考试");
        ((BottomNavigationBar) exams.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        // The practice pager's page 1 holds random practice.
        ViewPager practice = TestApp.waitFor(() -> exams.findViewById(R.id.vp_viewPager));
        practice.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) exams.findViewById(R.id.et_num)).setText("1");
        exams.findViewById(R.id.tv_start).performClick();
        // Asking for one question opens a screen numbered from 1.
        Activity random = open(TestApp.waitFor(() -> TestApp.nextScreen(exams)));
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(random)).contains("1. 党的根本宗旨是什么？"));
    }

    @Test
    public void anExamsPeopleAreSplitByHandedInAndTheOthersAreReminded() throws Exception {
        // 李华 hands in paper 1.
        handIn("lihua", 1, "正确");
        Activity exams = TestApp.openModule("在线考试");
        ((BottomNavigationBar) exams.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(3);
        tap(exams, "入党誓词测试");
        Activity people = open(shadowOf(exams).getNextStartedActivity());
        // Page 0 lists those who handed in, with 李华's score 10.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(people), "姓名:李华"));
        assertTrue(TestApp.textOf(TestApp.layoutTall(people)).contains("成绩:10"));
        ((ViewPager) people.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // Page 1 lists those who have not, 张明.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(people), "姓名:张明"));
        people.findViewById(R.id.tv_commit).performClick();
        // Reminding answers 提醒成功.
        TestApp.waitFor(() -> "提醒成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // 张明, who has handed nothing in, receives the reminder on his home page; 李华, who handed in, does not
        Activity his = Member.loginAs(TestApp.ACCOUNT, TestApp.PASSWORD);
        // 张明's home shows the reminder.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(his), "考试提醒：入党誓词测试"));
        Activity hers = Member.loginAs("lihua", TestApp.PASSWORD);
        // A seeded notice on her home shows it has loaded before the absence check.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(hers), "关于开展主题党日活动的通知"));
        assertNull(TestApp.findText(TestApp.layoutTall(hers), "考试提醒：入党誓词测试"));
    }

    /** A course file (网络课程) opens its own file in the viewer, and the read shows in 我的学习's 学习记录. */
    @Test
    public void onlineCourseManagementListsCourseFilesAndOpensOne() throws Exception {
        Activity courses = TestApp.openModule("网络课程");
        ((ViewPager) courses.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        tap(courses, "党课：新时代党的建设");
        Activity detail = open(shadowOf(courses).getNextStartedActivity());
        // Waits for the course file's detail to load before checking its title.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "网络课程课件"));
        assertEquals("党课：新时代党的建设", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        // The viewer's file must equal the course document on disk.
        Intent viewer = viewFile(detail);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/docs/party-course.pdf").toPath()),
                Files.readAllBytes(new File(viewer.getStringExtra("url")).toPath()));
        // The viewer runs its full lifecycle, as read and closed.
        Robolectric.buildActivity(TestApp.activityClass(viewer), viewer).setup().pause().stop().destroy();
        View records = dashboardPage(3).findViewById(R.id.rv_study_data);
        // 学习记录 on dashboard page 3 lists the course file.
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall((Activity) records.getContext())).contains("党课：新时代党的建设"));
    }

    /** Taps the file on a resource's detail (confirming the download off Wi-Fi); the viewer it opens. */
    private static Intent viewFile(Activity detail) throws Exception {
        // Tapping the file may ask to confirm the download.
        detail.findViewById(R.id.iv_file_img).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Only a showing alert is confirmed, so a loading dialog is never clicked.
        if (confirm instanceof AlertDialog && confirm.isShowing()) {
            ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The viewer start is waited for.
        return TestApp.waitFor(() -> shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void basicSystemListsItsDocumentsAndOpensOne() throws Exception {
        Activity system = TestApp.openModule("基本制度");
        tap(system, "党支部基本制度汇编");
        Activity detail = open(shadowOf(system).getNextStartedActivity());
        // The document detail shows its title.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "党支部基本制度汇编"));
    }

    @Test
    public void aResearchResultPutOnTheShelfShowsWithItsTitleAndFileUntilTakenOff() throws Exception {
        Activity study = TestApp.openModule("党建研究");
        // The more button opens the new-result form.
        Activity form = Member.open(study, study.findViewById(R.id.iv_more));
        loaded();
        ((EditText) form.findViewById(R.id.et_title)).setText("党支部工作调研报告");
        ((EditText) form.findViewById(R.id.et_content)).setText("基层党支部工作调研");
        form.findViewById(R.id.ll_main_file).performClick();
        // The main file is picked through `AuditAndIssueTest.pickFile`.
        AuditAndIssueTest.pickFile(form, "diaoyan.pdf");
        form.findViewById(R.id.tv_commit).performClick();
        // The form closes after saving.
        TestApp.waitFor(form::isFinishing);

        // 李华 opens it among the results (研究成果)
        Activity hers = Member.openModule("lihua", "党建研究");
        tap(hers, "党支部工作调研报告");
        Activity read = open(shadowOf(hers).getNextStartedActivity());
        // 李华's detail shows the file's size, 11 B.
        TestApp.waitFor(() -> "11 B".contentEquals(((TextView) TestApp.layoutTall(read).findViewById(R.id.tv_size)).getText()));

        Activity results = TestApp.openModule("党建研究");
        Member.row(results, results.getWindow().getDecorView(), "党支部工作调研报告");
        ((BottomNavigationBar) results.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        // opened from my publications (我的发布), where I am its publisher, not from the public list beside them
        View mine = TestApp.waitFor(() -> ((androidx.fragment.app.FragmentActivity) results).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ManagerPartyBuildingStudyFragment).findFirst().map(f -> f.getView()).orElse(null));
        // The detail is opened from my publications' fragment view.
        Activity detail = Member.open(results, Member.row(results, mine, "党支部工作调研报告"));
        // 下架 is visible only there, to me.
        View soldOut = TestApp.waitFor(() -> detail.findViewById(R.id.tv_sold_out).getVisibility() == View.VISIBLE ? detail.findViewById(R.id.tv_sold_out) : null);
        assertEquals("11 B", ((TextView) detail.findViewById(R.id.tv_size)).getText().toString());
        soldOut.performClick();
        // Taking it off closes the detail.
        TestApp.waitFor(detail::isFinishing);
        Activity again = TestApp.openModule("党建研究");
        Member.row(again, again.getWindow().getDecorView(), "基层党建工作研究报告");
        // Reopened, the list keeps the seeded result and drops mine.
        assertNull(TestApp.findText(TestApp.layoutTall(again), "党支部工作调研报告"));
    }

    @Test
    public void partyBuildingStudyListsResearchResultsAndOpensOne() throws Exception {
        Activity study = TestApp.openModule("党建研究");
        tap(study, "基层党建工作研究报告");
        Activity detail = open(shadowOf(study).getNextStartedActivity());
        // The detail loads with its label, and it hides 删除.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "党建研究成果"));
        // a result on the shelf offers no 删除 (its publisher's, once taken off)
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete).getVisibility());
    }
}
