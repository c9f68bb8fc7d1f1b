/*
 * Drives the app's democratic-life, classroom, appraisal, cadre-assessment, trip-abroad and award
 * modules end to end under Robolectric, as a user would: each test opens a module through TestApp
 * or Member, types into forms, clicks buttons and checks what the following screens and lists
 * show. Robolectric records started activities but does not launch them, so every screen change is
 * made by hand. next() builds the screen an activity started, and reopen() rebuilds a module from
 * its own intent so that its lists load again. Picker screens are not built; they are answered
 * with receiveResult. After each click, idle() drains the main looper so posted work and delivered
 * results have run before anything is asserted.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.taldedor.intelligentparty.view.cadreassessment.activity.CadreAssessmentDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Democratic life and cadres: democratic-life reports, democratic appraisals, cadre work, as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class DemocracyAndCadreTest {

    /**
     * Runs before every test, so the screens each test opens read from the server
     * TestApp.startServer brings up for that test.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    /**
     * Destroys the ARouter singleton after each test, so the next test's application does not
     * inherit a router set up by this one.
     */
    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /**
     * Drains the tasks queued on the main looper: click handlers' posted work, fragment
     * transactions and activity results only take effect once this has run, so most clicks in this
     * class are followed by it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the next screen the activity started. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = TestApp.waitFor(() -> TestApp.nextScreen(from));
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    /** Taps the view showing this text, or the nearest clickable view holding it. */
    private static void tap(Activity activity, String text) throws Exception {
        View view = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(activity), text));
        // The instanceof check stops the climb at the top View, whose parent is the view root and
        // not a View; if nothing on the way is clickable, that top view is the one clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Casts whatever view has this id to TextView; EditText extends TextView, so the same helper
     * reads typed fields as well as labels.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as the Activity overload, but scoped to a row or page so that ids repeated in every
     * list row resolve inside the given root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Files a democratic-life report on a seeded notice, refiles it with its files changed, then
     * reads it from the organiser's side; finally checks that another member's report form starts
     * empty.
     */
    @Test
    public void aDemocraticLifeReportFiledOnANoticeOpensAgainAndShowsAmongTheNoticesReports() throws Exception {
        // openModule with no account is used for the default account, which Member.openModule also
        // names explicitly as TestApp.ACCOUNT elsewhere.
        Activity democracy = TestApp.openModule("民主生活会");
        tap(democracy, "关于召开2026年度民主生活会的通知");
        Activity detail = next(democracy);
        // The notice's content text is the signal that the detail has loaded; its report button is
        // only clicked after that.
        TestApp.waitFor(() -> "各支部按要求召开并报送情况".equals(text(detail, R.id.tv_content)));
        detail.findViewById(R.id.tv_report).performClick();
        Activity form = next(detail);
        ((EditText) form.findViewById(R.id.et_title)).setText("第一党支部民主生活会情况");
        // The first submit has a title but no content, so the form's validation toast is raised
        // and no report is filed; idle then lets that toast's queued work finish before the form
        // is filled in.
        form.findViewById(R.id.tv_report).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) form.findViewById(R.id.et_content)).setText("会前谈心谈话全覆盖");
        form.findViewById(R.id.tv_select_file).performClick();
        // Two files are picked here; with the later edit (one dropped, one added) the report ends
        // with two again.
        AuditAndIssueTest.pickFile(form, "谈心谈话记录.txt", "对照检查.txt");
        form.findViewById(R.id.tv_report).performClick();
        // The form closing itself is what marks a successful submit; the toast is read only after
        // it, so it is the success message and not the earlier validation one.
        TestApp.waitFor(form::isFinishing);
        assertEquals("汇报成功", ShadowToast.getTextOfLatestToast());

        // Clicking report again on the same, still-open detail opens the form prefilled with what
        // was filed, which is why the title and content are expected back.
        detail.findViewById(R.id.tv_report).performClick();
        Activity again = next(detail);
        TestApp.waitFor(() -> "第一党支部民主生活会情况".equals(text(again, R.id.et_title)));
        assertEquals("会前谈心谈话全覆盖", text(again, R.id.et_content));
        // reported again with one file dropped and one picked
        ((View) TestApp.findText(TestApp.layoutTall(again), "谈心谈话记录.txt").getParent()).findViewById(R.id.tv_delete).performClick();
        again.findViewById(R.id.tv_select_file).performClick();
        AuditAndIssueTest.pickFile(again, "整改清单.txt");
        again.findViewById(R.id.tv_report).performClick();
        TestApp.waitFor(again::isFinishing);

        // Tab 1 of the module is the organiser's list; reopen rebuilds the module so that list is
        // fetched again rather than read from the first instance.
        Activity organiser = reopen(democracy, 1);
        tapOnTab(organiser, 1, "关于召开2026年度民主生活会的通知");
        Activity organised = next(organiser);
        // From the organiser's notice detail, the report list holds every branch's report on it;
        // the row is found by the report's title.
        organised.findViewById(R.id.tv_report_list).performClick();
        Activity reports = next(organised);
        tap(reports, "第一党支部民主生活会情况");
        Activity report = next(reports);
        TestApp.waitFor(() -> "会前谈心谈话全覆盖".equals(text(report, R.id.tv_content)));
        assertEquals("第一党支部民主生活会情况", text(report, R.id.tv_notice_title));
        // Worked count: two files filed, one deleted and one picked on refiling gives 2 - 1 + 1 =
        // 2, so the label must read 文档(2).
        assertEquals("文档(2)", text(report, R.id.tv_file));
        assertNotNull(TestApp.findText(TestApp.layoutTall(report), "整改清单.txt"));
        // layoutTall already ran on the line before, so the decor view is searched as laid out
        // there.
        assertNotNull(TestApp.findText(report.getWindow().getDecorView(), "对照检查.txt"));

        // 李华's 上报 on the notice opens her own report's form, empty
        Activity hers = Member.openModule("lihua", "民主生活会");
        tap(hers, "关于召开2026年度民主生活会的通知");
        Activity herNotice = next(hers);
        TestApp.waitFor(() -> "各支部按要求召开并报送情况".equals(text(herNotice, R.id.tv_content)));
        // Clears earlier toasts, so the null check below only sees a toast the second member's
        // form might raise.
        ShadowToast.reset();
        herNotice.findViewById(R.id.tv_report).performClick();
        Activity herForm = next(herNotice);
        // the form's answer has come (its progress closed, no error told): none of hers, so it stays empty
        TestApp.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(shown -> !shown.isShowing()
                && ((android.content.ContextWrapper) shown.getContext()).getBaseContext() == herForm));
        assertNull(ShadowToast.getLatestToast());
        // An empty title after the answer shows that the form loaded no report for this member,
        // although the first member's report exists on the same notice.
        assertEquals("", text(herForm, R.id.et_title));
    }

    /**
     * A meeting a receiver calls under a democratic-life notice (添加会议) shows in his own 会议情况 and not in another
     * receiver's, and in its organiser's (督办) once published: one 李华 kept (保存) shows in her 会议情况 alone. His
     * 会议情况 pulled up at its end (load more) still shows his meeting once.
     */
    @Test
    public void aMeetingCalledUnderADemocraticLifeNoticeShowsInItsCallersMeetingsAndOncePublishedForTheOrganiser() throws Exception {
        // The default account publishes its meeting and the second member only saves hers; the
        // button id passed in chooses which.
        Activity hisMeetings = addMeetingUnderTheNotice(TestApp.ACCOUNT, "DL第一党支部民主生活会", R.id.tv_publish);
        Activity herMeetings = addMeetingUnderTheNotice("lihua", "DL李华保存的会议", R.id.tv_save);
        // The second member's meeting list, as returned, must not contain the default account's
        // meeting.
        assertNull(TestApp.findText(herMeetings.getWindow().getDecorView(), "DL第一党支部民主生活会"));

        Activity organiser = reopen(Member.openModule(TestApp.ACCOUNT, "民主生活会"), 1);
        // Rebuilt from its own intent so the list is fetched afresh after both meetings exist, not
        // read from the instance that was open while the second one was added.
        Activity his = Robolectric.buildActivity(hisMeetings.getClass(), hisMeetings.getIntent()).setup().get();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(his), "DL第一党支部民主生活会"));
        assertNull(TestApp.findText(his.getWindow().getDecorView(), "DL李华保存的会议"));
        // Exactly one row after load more: his single meeting, not repeated by the next page and
        // not joined by her saved one.
        assertEquals(1, rowsPulledUp(his));
        tapOnTab(organiser, 1, "关于召开2026年度民主生活会的通知");
        Activity organised = next(organiser);
        // The organiser's supervise screen lists the meetings called under the notice; only the
        // published one is expected there.
        organised.findViewById(R.id.tv_supervise).performClick();
        Activity supervised = next(organised);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(supervised), "DL第一党支部民主生活会"));
        assertNull(TestApp.findText(supervised.getWindow().getDecorView(), "DL李华保存的会议"));
    }

    /** The democratic-life 会议情况 list pulled up at its end (load more) lists each meeting once. */
    @Test
    public void theDemocraticLifeMeetingsListPulledUpShowsEachMeetingOnce() throws Exception {
        TestApp.loginToMain();
        Activity meetings = Robolectric.buildActivity(com.taldedor.intelligentparty.view.democracy.activity.DemocracyLiveSuperviseActivity.class).setup().get();
        TestApp.settle(meetings);
        // The count before load more is the baseline; it must be above zero or the equality below
        // would prove nothing.
        int shown = ((RecyclerView) meetings.findViewById(R.id.rv_list)).getAdapter().getItemCount();
        assertTrue(shown > 0);
        // If the second page repeated rows, the count after load more would exceed the baseline;
        // for example, 3 shown and 3 repeated would give 6.
        assertEquals(shown, rowsPulledUp(meetings));
    }

    /** The rows the screen's list shows once pulled up at its end (load more). */
    private static int rowsPulledUp(Activity screen) throws Exception {
        // SmartRefreshLayout drives both the pull-down refresh and the load more of the list with
        // id rv_list.
        com.scwang.smartrefresh.layout.SmartRefreshLayout list = screen.findViewById(R.id.srl_refreshLayout);
        // Load more is only started once the first refresh is over, so the two requests do not
        // overlap.
        TestApp.waitFor(() -> !list.isRefreshing());
        // autoLoadMore triggers the same load a user gets by pulling up at the list's end; the
        // count is read only after isLoading turns false and the screen settles.
        list.autoLoadMore();
        TestApp.waitFor(() -> !list.isLoading());
        TestApp.settle(screen);
        return ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    /** A meeting the member adds (添加会议) under the democratic-life notice, published or kept by the button given: its 会议情况, once listed there. */
    private static Activity addMeetingUnderTheNotice(String account, String title, int button) throws Exception {
        // Opens the module as the given account and goes notice detail, then 添加会议, then the
        // meeting list, then its commit button, then the meeting form.
        Activity democracy = Member.openModule(account, "民主生活会");
        tap(democracy, "关于召开2026年度民主生活会的通知");
        Activity notice = next(democracy);
        TestApp.waitFor(() -> "各支部按要求召开并报送情况".equals(text(notice, R.id.tv_content)));
        notice.findViewById(R.id.tv_add_meeting).performClick();
        Activity meetings = next(notice);
        // The meeting list is settled before its commit button is clicked, so the form opens over
        // a loaded list.
        TestApp.settle(meetings);
        meetings.findViewById(R.id.tv_commit).performClick();
        Activity form = next(meetings);
        // MeetingTest.fillClass fills the meeting form with this title; the null second argument
        // is passed through as is.
        MeetingTest.fillClass(form, title, null);
        form.findViewById(button).performClick();
        TestApp.waitFor(form::isFinishing);
        // Pulling the list down refreshes it after the form closed; the wait then lasts until the
        // new title appears, and the list activity is returned for the caller's checks.
        TestApp.pullDown(meetings.findViewById(R.id.srl_refreshLayout));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(meetings), title));
        return meetings;
    }

    @Test
    public void aStudyClassroomRowOpensItsOwnDetailWhereItsReportAndMeetingAreRead() throws Exception {
        // The second argument is the package segment of the module's screens, spelled as the
        // package is.
        aClassroomRowOpensItsOwnScreens("集团公司党课", "gruop_company_party_class");
    }

    @Test
    public void aMoralityClassroomRowOpensItsOwnDetailWhereItsReportAndMeetingAreRead() throws Exception {
        aClassroomRowOpensItsOwnScreens("道德讲堂", "morality_classroom");
    }

    /** A classroom notice just published is found by its module's search: the organiser's tab (发布) and 李华's, opening the module's detail. */
    @Test
    public void aClassroomNoticeJustPublishedIsFoundFromItsModulesSearch() throws Exception {
        // Runs the same publish-and-search check for both classroom modules; each pair holds the
        // module's name and its package segment.
        for (String[] module : new String[][]{{"道德讲堂", "morality_classroom"}, {"集团公司党课", "gruop_company_party_class"}}) {
            // The title joins the module name and a shared phrase, so each module's search word 榜样
            // matches its own notice.
            String title = module[0] + "：榜样的力量";
            Activity classroom = TestApp.openModule(module[0]);
            // iv_more on the module opens the new-notice form.
            classroom.findViewById(R.id.iv_more).performClick();
            Activity form = next(classroom);
            ((EditText) form.findViewById(R.id.et_title)).setText(title);
            ((EditText) form.findViewById(R.id.et_content)).setText("各支部组织党员学习");
            // The people list's first row only exists once the form is laid out, and
            // findViewHolderForAdapterPosition(0) returns null before that.
            TestApp.layoutTall(form);
            answerPeoplePicker(form, ((RecyclerView) form.findViewById(R.id.rv_people)).findViewHolderForAdapterPosition(0).itemView, PICKED_LIHUA_OF_THE_FIRST_BRANCH_WITH_HER_HEAD);
            form.findViewById(R.id.tv_commit).performClick();
            TestApp.waitFor(form::isFinishing);
            // The organiser's tab 1 search must find the notice just published.
            search(reopen(classroom, 1), "榜样", title);

            Activity receiver = Member.openModule("lihua", module[0]);
            // iv_icon2 is the module's search button; the result row is tapped by the full title.
            receiver.findViewById(R.id.iv_icon2).performClick();
            Activity search = next(receiver);
            ((EditText) search.findViewById(R.id.et_search)).setText("榜样");
            search.findViewById(R.id.tv_search).performClick();
            tap(search, title);
            // The opened screen's class name is checked against the module's own package, so a
            // search that opened another module's detail class would fail here.
            assertEquals("com.taldedor.intelligentparty.view." + module[1] + ".activity.DemocracyLiveDetailActivity", next(search).getClass().getName());
        }
    }

    /**
     * A classroom notice sent to 李华 opens, from either of its module's lists, the module's own detail; a report she
     * filed and a meeting she called there are read, from the organiser's detail, in the module's own report and meeting screens.
     */
    private static void aClassroomRowOpensItsOwnScreens(String module, String screens) throws Exception {
        // Prefix of the module's own screen classes; the three class checks below all append to
        // it.
        String own = "com.taldedor.intelligentparty.view." + screens + ".activity.";
        Activity classroom = TestApp.openModule(module);
        classroom.findViewById(R.id.iv_more).performClick();
        Activity form = next(classroom);
        ((EditText) form.findViewById(R.id.et_title)).setText("讲堂：身边的榜样");
        ((EditText) form.findViewById(R.id.et_content)).setText("各支部组织党员学习");
        TestApp.layoutTall(form);
        answerPeoplePicker(form, ((RecyclerView) form.findViewById(R.id.rv_people)).findViewHolderForAdapterPosition(0).itemView, PICKED_LIHUA_OF_THE_FIRST_BRANCH_WITH_HER_HEAD);
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // Tab 0 is the receiver's list; the same notice is later found on tab 1 by the organiser.
        Activity received = reopen(Member.openModule("lihua", module), 0);
        tapOnTab(received, 0, "讲堂：身边的榜样");
        Activity detail = next(received);
        assertEquals(own + "DemocracyLiveDetailActivity", detail.getClass().getName());
        TestApp.waitFor(() -> "各支部组织党员学习".equals(text(detail, R.id.tv_content)));
        // The report and the meeting are both created from the receiver's notice detail, which
        // stays open between them.
        detail.findViewById(R.id.tv_report).performClick();
        Activity report = next(detail);
        ((EditText) report.findViewById(R.id.et_title)).setText("第一党支部学习情况");
        ((EditText) report.findViewById(R.id.et_content)).setText("全体党员参加学习");
        report.findViewById(R.id.tv_report).performClick();
        TestApp.waitFor(report::isFinishing);
        detail.findViewById(R.id.tv_add_meeting).performClick();
        Activity meetings = next(detail);
        // Settled before commit, as in addMeetingUnderTheNotice, so the meeting form opens from a
        // loaded list.
        TestApp.settle(meetings);
        meetings.findViewById(R.id.tv_commit).performClick();
        Activity meeting = next(meetings);
        MeetingTest.fillClass(meeting, "讲堂学习会", null);
        meeting.findViewById(R.id.tv_publish).performClick();
        TestApp.waitFor(meeting::isFinishing);

        Activity organiser = reopen(Member.openModule(TestApp.ACCOUNT, module), 1);
        tapOnTab(organiser, 1, "讲堂：身边的榜样");
        Activity organised = next(organiser);
        // The organiser's report list and supervise screen are both opened from the same notice
        // detail, which is why organised is clicked twice.
        organised.findViewById(R.id.tv_report_list).performClick();
        Activity reports = next(organised);
        tap(reports, "第一党支部学习情况");
        Activity read = next(reports);
        assertEquals(own + "SuperviseReportDetailActivity", read.getClass().getName());
        TestApp.waitFor(() -> "全体党员参加学习".equals(text(read, R.id.tv_content)));
        // supervise opens from the same detail after the report screens; the meeting row is tapped
        // by its title.
        organised.findViewById(R.id.tv_supervise).performClick();
        Activity supervised = next(organised);
        tap(supervised, "讲堂学习会");
        Activity held = next(supervised);
        assertEquals(own + "MeetingDetailActivity", held.getClass().getName());
        // The meeting detail has loaded once its content reads the text checked here; the class
        // check above already shows which screen opened.
        TestApp.waitFor(() -> "全体党员学习党章".equals(text(held, R.id.tv_content)));
    }

    @Test
    public void aDemocraticLifeNoticeKeptAsADraftKeepsItsReceiversAndIsPublishedFromItsDetail() throws Exception {
        Activity democracy = TestApp.openModule("民主生活会");
        democracy.findViewById(R.id.iv_more).performClick();
        Activity form = next(democracy);
        ((EditText) form.findViewById(R.id.et_title)).setText("DL民主生活会草稿");
        ((EditText) form.findViewById(R.id.et_content)).setText("会前征求意见");
        TestApp.layoutTall(form);
        answerPeoplePicker(form, ((RecyclerView) form.findViewById(R.id.rv_people)).findViewHolderForAdapterPosition(0).itemView, PICKED_LIHUA_OF_THE_FIRST_BRANCH_WITH_HER_HEAD);
        // tv_save keeps the notice as a draft, where tv_commit in the other tests publishes it at
        // once.
        form.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(form::isFinishing);

        // Not sent yet: 李华, among its people, doesn't receive it.
        Activity notSent = Member.openModule("lihua", "民主生活会");
        // Relies on the adapter's getItem(0) returning the fragment already in the pager: a new
        // instance would have no view, and received would be null.
        View received = ((FragmentPagerAdapter) ((ViewPager) notSent.findViewById(R.id.vp_viewPager)).getAdapter()).getItem(0).getView();
        // layoutTall is called on every try for its side effect; the ternary passes a null root
        // while it has no result. The seeded notice showing proves the received list has loaded,
        // so the absence check below tests a loaded list.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(notSent) == null ? null : received, "关于召开2026年度民主生活会的通知"));
        org.junit.Assert.assertNull(TestApp.findText(received, "DL民主生活会草稿"));

        Activity organiser = reopen(Member.openModule(TestApp.ACCOUNT, "民主生活会"), 1);
        tapOnTab(organiser, 1, "DL民主生活会草稿");
        Activity draft = next(organiser);
        // 参与人(1): the one person picked before saving was kept with the draft.
        TestApp.waitFor(() -> "参与人(1)".equals(text(draft, R.id.tv_participation)));
        // A draft's detail offers 发布 on its commit button; after publishing, the same button is
        // expected to read 汇报.
        assertEquals("发布", text(draft, R.id.tv_commit));
        draft.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(draft::isFinishing);

        // The first module instance is reopened, since its intent still addresses the default
        // account's module.
        Activity again = reopen(democracy, 1);
        tapOnTab(again, 1, "DL民主生活会草稿");
        Activity published = next(again);
        TestApp.waitFor(() -> "汇报".equals(text(published, R.id.tv_commit)));
        Activity receiver = Member.openModule("lihua", "民主生活会");
        // tapOnTab only returns once the row is found and clicked, so reaching the receiver's tab
        // 0 row is the check.
        tapOnTab(receiver, 0, "DL民主生活会草稿");
    }

    @Test
    public void aDemocraticLifeNoticeShowsTheFileSentWithIt() throws Exception {
        Activity democracy = TestApp.openModule("民主生活会");
        democracy.findViewById(R.id.iv_more).performClick();
        Activity form = next(democracy);
        ((EditText) form.findViewById(R.id.et_title)).setText("DL民主生活会材料");
        ((EditText) form.findViewById(R.id.et_content)).setText("对照检查材料");
        TestApp.layoutTall(form);
        answerPeoplePicker(form, ((RecyclerView) form.findViewById(R.id.rv_people)).findViewHolderForAdapterPosition(0).itemView, PICKED_LIHUA_OF_THE_FIRST_BRANCH_WITH_HER_HEAD);
        form.findViewById(R.id.tv_select_file).performClick();
        AuditAndIssueTest.pickFile(form, "对照检查材料.txt");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        Activity receiver = Member.openModule("lihua", "民主生活会");
        tapOnTab(receiver, 0, "DL民主生活会材料");
        Activity detail = next(receiver);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "对照检查材料.txt"));
    }

    /** Opens the module again (its lists load on opening) on the given tab. */
    private static Activity reopen(Activity module, int tab) throws Exception {
        Intent intent = module.getIntent();
        Activity again = Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
        ((ViewPager) again.findViewById(R.id.vp_viewPager)).setCurrentItem(tab);
        // setCurrentItem only queues the page change, so idle lets the pager settle before the
        // caller looks at the tab.
        idle();
        return again;
    }

    /** Taps the row showing this text on the given tab of a tabbed module (a record can show on several tabs). */
    private static void tapOnTab(Activity module, int tab, String text) throws Exception {
        ViewPager pager = module.findViewById(R.id.vp_viewPager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        // layoutTall runs on each try so rows added by a late list load are measured and found;
        // waitFor returns the first non-null text view.
        View row = TestApp.waitFor(() -> {
            TestApp.layoutTall(module);
            return TestApp.findText(page, text);
        });
        // Climbs to the first clickable ancestor, as tap does, but without the stop at the view
        // root.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    @Test
    public void aFourGoodGroupSelectionKeptUnpublishedIsPublishedFromItsDetail() throws Exception {
        Activity fggb = TestApp.openModule("四好班子");
        ((ViewPager) fggb.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        fggb.findViewById(R.id.iv_more).performClick();
        Activity form = next(fggb);
        ((EditText) form.findViewById(R.id.et_title)).setText("2026年度四好班子初评");
        ((EditText) form.findViewById(R.id.et_content)).setText("先由各支部自评");
        form.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        Activity list = reopen(fggb, 1);
        tapOnTab(list, 1, "2026年度四好班子初评");
        Activity draft = next(list);
        // The detail's title bar reads 未发布的 for a saved record and 已发布的 once published; both
        // states are checked through tv_title.
        TestApp.waitFor(() -> "未发布的".equals(text(draft, R.id.tv_title)));
        assertEquals("发布", text(draft, R.id.tv_commit));
        draft.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(draft::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        Activity again = reopen(fggb, 1);
        tapOnTab(again, 1, "2026年度四好班子初评");
        Activity published = next(again);
        TestApp.waitFor(() -> "已发布的".equals(text(published, R.id.tv_title)));
    }

    /** A branch's result on a four-good group selection keeps the people picked for it: opened again, it shows them. */
    @Test
    public void aFourGoodGroupResultKeepsThePeoplePickedForIt() throws Exception {
        // Opens the four-good-group result form directly on record id 6301, through the shared
        // helper.
        reportPickingLihuaShowsHerAgain(com.taldedor.intelligentparty.view.four_good_group_build.activity.ReplyActivity.class, "6301");
    }

    /** Saves a report form of the given kind on the record with 李华 picked, and opens it again to see her. */
    private static void reportPickingLihuaShowsHerAgain(Class<? extends Activity> form, String id) throws Exception {
        // Logs in without opening a module and builds the form straight from an intent whose only
        // extra is the record id.
        TestApp.loginToMain();
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), form).putExtra("id", id);
        Activity reply = Robolectric.buildActivity(TestApp.activityClass(open), open).setup().get();
        ((EditText) reply.findViewById(R.id.et_title)).setText("自评结果");
        ((EditText) reply.findViewById(R.id.et_content)).setText("推荐参评");
        // layoutTall returns the laid-out root, so the people list is looked up in it after layout
        // and its children exist.
        ViewGroup people = (ViewGroup) TestApp.layoutTall(reply).findViewById(R.id.rv_people);
        // The picker is opened from the iv_header of the list's last laid-out child; the picked
        // person is handed back without a picker screen being built.
        answerPeoplePicker(reply, people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header), PICKED_LIHUA_OF_THE_FIRST_BRANCH);
        reply.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(reply::isFinishing);
        // The same intent is built again, so the form reloads the saved record and must show the
        // picked name.
        Activity again = Robolectric.buildActivity(TestApp.activityClass(open), open).setup().get();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "李华"));
    }

    @Test
    public void aDemocraticAppraisalPublishedShowsInMyReleasesAndAMembersReportOnItInItsResults() throws Exception {
        Activity appraisal = TestApp.openModule("民主评议党员");
        ((ViewPager) appraisal.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        appraisal.findViewById(R.id.iv_more).performClick();
        Activity form = next(appraisal);
        ((EditText) form.findViewById(R.id.et_title)).setText("2026年度民主评议党员工作");
        ((EditText) form.findViewById(R.id.et_content)).setText("开展党员自评和互评");
        // tv_commit saves and publishes at once, as its toast says.
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        assertEquals("保存并发布成功", ShadowToast.getTextOfLatestToast());

        Activity again = reopen(appraisal, 1);
        // The rebuilt tab 1 must list the appraisal before its search is tried.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "2026年度民主评议党员工作"));
        search(again, "民主评议", "2026年度民主评议党员工作");

        // a member reports on it (回复); the publisher finds the report among its results (督办)
        Activity received = Member.openModule("lihua", "民主评议党员");
        tapOnTab(received, 0, "2026年度民主评议党员工作");
        Activity detail = next(received);
        TestApp.waitFor(() -> "开展党员自评和互评".equals(text(detail, R.id.tv_content)));
        // On a received appraisal, the publisher's supervise and copy buttons are gone.
        for (int button : new int[]{R.id.tv_supervise, R.id.tv_copy}) { // its publisher's
            assertEquals(View.GONE, detail.findViewById(button).getVisibility());
        }
        detail.findViewById(R.id.tv_reply).performClick();
        Activity reply = next(detail);
        ((EditText) reply.findViewById(R.id.et_title)).setText("DA李华回复标题");
        ((EditText) reply.findViewById(R.id.et_content)).setText("已完成自评");
        reply.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(reply::isFinishing);
        Activity released = reopen(TestApp.openModule("民主评议党员"), 1);
        tapOnTab(released, 1, "2026年度民主评议党员工作");
        Activity mine = next(released);
        // On the publisher's own appraisal, supervise becomes visible once the detail has loaded,
        // and reply stays hidden.
        TestApp.waitFor(() -> mine.findViewById(R.id.tv_supervise).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_reply).getVisibility()); // 回复 is for a received one
        mine.findViewById(R.id.tv_supervise).performClick();
        Activity results = next(mine);
        // Results opened from supervise list the reply by its title.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(results), "DA李华回复标题"));
    }

    /** A report on a democratic appraisal keeps the people picked for it: opened again, it shows them. */
    @Test
    public void aReportOnADemocraticAppraisalKeepsThePeoplePickedForIt() throws Exception {
        // Same check as the four-good-group result, on the democratic-appraisal reply form with
        // record id 8802.
        reportPickingLihuaShowsHerAgain(com.taldedor.intelligentparty.view.democratic_appraisal.activity.ReplyActivity.class, "8802");
    }

    /** So does a reply to a suggestion collection (意见建议征集). */
    @Test
    public void aReplyToASuggestionCollectionKeepsThePeoplePickedForIt() throws Exception {
        // Same check on the suggestion-collection reply form, record id 8804.
        reportPickingLihuaShowsHerAgain(com.taldedor.intelligentparty.view.collect_suggest.activity.ReplyActivity3.class, "8804");
    }

    /**
     * A saved appraisal (publishAppraisal) or suggestion collection (意见建议征集, publishNotice) is listed for its author
     * alone (李华 has it neither as received nor as hers); published from its detail, it opens as published.
     */
    @Test
    public void aSavedDemocraticAppraisalOrSuggestionCollectionIsItsAuthorsAloneTillPublishedFromItsDetail() throws Exception {
        // The same draft flow runs for both modules in turn; each draft title is the module name
        // plus 草稿, so the two loop runs look for different rows.
        for (String module : new String[]{"民主评议党员", "意见建议征集"}) {
            Activity appraisal = TestApp.openModule(module);
            ((ViewPager) appraisal.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
            appraisal.findViewById(R.id.iv_more).performClick();
            Activity form = next(appraisal);
            ((EditText) form.findViewById(R.id.et_title)).setText(module + "草稿");
            ((EditText) form.findViewById(R.id.et_content)).setText("先保存后发布");
            form.findViewById(R.id.tv_save).performClick();
            TestApp.waitFor(form::isFinishing);
            // The second member's tab 1 is settled and searched at once; it must not list the
            // other account's draft.
            Activity hers = reopen(Member.openModule("lihua", module), 1);
            TestApp.settle(hers);
            assertEquals(null, TestApp.findText(TestApp.layoutTall(hers), module + "草稿"));

            // The author's list is opened with Member.openModule and the explicit default account,
            // after the second member's login.
            Activity list = reopen(Member.openModule(TestApp.ACCOUNT, module), 1);
            tapOnTab(list, 1, module + "草稿");
            Activity draft = next(list);
            TestApp.waitFor(() -> "未发布的".equals(text(draft, R.id.tv_title)));
            draft.findViewById(R.id.tv_commit).performClick();
            TestApp.waitFor(draft::isFinishing);

            // Reopened from the author's list instance, so the published state is read from a
            // fresh load.
            Activity again = reopen(list, 1);
            tapOnTab(again, 1, module + "草稿");
            Activity published = next(again);
            TestApp.waitFor(() -> "已发布的".equals(text(published, R.id.tv_title)));
        }
    }

    /** The notice search (getAllNotice) reads the notices: part of a title finds one of the tab's kind only. */
    @Test
    public void aCadreAssessmentSearchFindsItsNoticesByPartOfTheTitle() throws Exception {
        Activity assessment = Member.openModule("lihua", "考核实施");
        ((ViewPager) assessment.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        idle();
        assessment.findViewById(R.id.iv_icon2).performClick();
        Activity search = next(assessment);
        ((EditText) search.findViewById(R.id.et_search)).setText("干部");
        search.findViewById(R.id.tv_search).performClick();
        // Both seeded titles contain 干部, so the second one's absence shows that the search is
        // limited to the tab's kind of notice, not only to matching words.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(search), "2026年度干部考核实施方案"));
        assertEquals(null, TestApp.findText(TestApp.layoutTall(search), "中层干部述职材料报送"));
    }

    /** A seeded notice names its publisher: 张明's 开展考核 lists it and 李华 receives it, neither on the other tab. */
    @Test
    public void aSeededCadreNoticeIsOnItsPublishersTabAndReachesTheOtherMemberAlone() throws Exception {
        Activity his = Member.openModule(TestApp.ACCOUNT, "考核实施");
        cadreRow(his, 2, "2026年度干部考核实施方案");
        assertEquals(null, shownOnTab(his, 1, "2026年度干部考核实施方案"));
        Activity hers = Member.openModule("lihua", "考核实施");
        cadreRow(hers, 1, "2026年度干部考核实施方案");
        assertEquals(null, shownOnTab(hers, 2, "2026年度干部考核实施方案"));
    }

    /** The view showing this text on the tab once its list has loaded, or null. */
    private static View shownOnTab(Activity module, int tab, String text) throws Exception {
        // Unlike cadreRow, nothing is waited for here: the tab is switched, pending work finished
        // and the screen settled, then the page is searched once, so a missing row yields null
        // instead of a wait.
        ViewPager pager = module.findViewById(R.id.vp_viewPager);
        pager.setCurrentItem(tab);
        TestApp.finishWork();
        TestApp.settle(module);
        return TestApp.findText(((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView(), text);
    }

    @Test
    public void aCadreAssessmentNoticePublishedToItsReceiversOpensAsPublishedWithThem() throws Exception {
        Activity assessment = TestApp.openModule("考核实施");
        ((ViewPager) assessment.findViewById(R.id.vp_viewPager)).setCurrentItem(2);
        idle();
        assessment.findViewById(R.id.iv_more).performClick();
        Activity form = next(assessment);
        ((EditText) form.findViewById(R.id.et_title)).setText("关于开展2026年度干部考核的通知");
        ((EditText) form.findViewById(R.id.et_content)).setText("考核对象为中层干部");
        form.findViewById(R.id.tv_commit).performClick();
        // The first commit has no receivers; the toast is read before idle, then the form is laid
        // out so its people list's first row can be clicked.
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        idle();
        TestApp.layoutTall(form);
        answerPeoplePicker(form, ((RecyclerView) form.findViewById(R.id.rv_people)).getChildAt(0).findViewById(R.id.iv_header), PICKED_LIHUA_OF_THE_FIRST_BRANCH);
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        Activity again = reopen(assessment, 2);
        tapOnTab(again, 2, "关于开展2026年度干部考核的通知");
        Activity detail = next(again);
        // Compares the class itself, so a subclass or another detail screen would not pass.
        assertEquals(CadreAssessmentDetailActivity.class, detail.getClass());
        TestApp.waitFor(() -> "参与人(1)".equals(text(detail, R.id.tv_participation)));
    }

    /**
     * Each 干部考察 notice's 投票列表 lists the votes made under it: 张明's second notice lists none of his first's, and the first's,
     * pulled up at its end, shows its vote once.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCadreInspectionNoticesVoteListListsTheVotesMadeUnderItAloneAndEachOnce() throws Exception {
        // AppraisalTest.inspectionPublished publishes a notice with this title, and
        // inspectionVoteAdded adds a vote under it; it returns the vote list screen, which is kept
        // for the end of the test.
        Activity firstVotes = AppraisalTest.inspectionVoteAdded(AppraisalTest.inspectionPublished("关于考察王强同志的通知"));
        Activity inspections = AppraisalTest.inspectionPublished("关于考察赵刚同志的通知");
        tap(inspections, "关于考察赵刚同志的通知");
        Activity second = next(inspections);
        second.findViewById(R.id.tv_vote_list).performClick();
        Activity secondVotes = next(second);
        // The second notice's vote list is settled after finishWork and checked once: no vote from
        // the first notice, and its no-data view shown.
        TestApp.finishWork();
        TestApp.settle(secondVotes);
        assertNull(TestApp.findText(TestApp.layoutTall(secondVotes), "CV是否同意李华同志任职"));
        assertEquals(View.VISIBLE, secondVotes.findViewById(R.id.tv_no_data).getVisibility());

        // The first notice's vote list is rebuilt from its intent, so it loads afresh, and must
        // hold its one vote once even after load more.
        Activity first = Robolectric.buildActivity(firstVotes.getClass(), firstVotes.getIntent()).setup().get();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(first), "CV是否同意李华同志任职"));
        assertEquals(1, rowsPulledUp(first));
    }

    /** A 干部考察 notice's vote search (投票列表 → search) finds its vote by part of the title, and none by a word not in it. */
    @Test
    public void aCadreInspectionVoteSearchFindsTheVoteByPartOfItsTitleAlone() throws Exception {
        Activity votes = AppraisalTest.inspectionVoteAdded(AppraisalTest.inspectionPublished("关于考察王强同志的通知"));
        votes.findViewById(R.id.iv_icon2).performClick();
        Activity search = next(votes);
        ((EditText) search.findViewById(R.id.et_search)).setText("李华同志");
        search.findViewById(R.id.tv_search).performClick();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(search), "CV是否同意李华同志任职"));
        ((EditText) search.findViewById(R.id.et_search)).setText("王强同志");
        search.findViewById(R.id.tv_search).performClick();
        TestApp.waitFor(() -> "搜索结果 (0)".equals(text(search, R.id.tv_search_result)));
    }

    @Test
    public void aVoteInADemocraticAssessmentIsCountedOnceInItsTrackingAndItsOptionsStatistics() throws Exception {
        // The seeded appraisal has to be passed by its auditor before it can be voted on from tab
        // 2.
        audit("2026年度中层干部民主测评", true, "同意发布");
        Activity assessment = TestApp.openModule("干部考核");
        ((ViewPager) assessment.findViewById(R.id.vp_viewPager)).setCurrentItem(2);
        idle();
        tapOnTab(assessment, 2, "2026年度中层干部民主测评");
        Activity first = next(assessment);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(first), "优秀"));
        // Submitting with no level picked is refused with this toast; idle clears it before 优秀 is
        // tapped.
        first.findViewById(R.id.tv_commit).performClick();
        assertEquals("必须全部测评", ShadowToast.getTextOfLatestToast());
        idle();
        tap(first, "优秀");
        first.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(first::isFinishing);
        // voting again replaces my vote
        tapOnTab(assessment, 2, "2026年度中层干部民主测评");
        Activity vote = next(assessment);
        tap(vote, "称职");
        vote.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(vote::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Tab 0 of the rebuilt module is the creator's list; the detail's page 1 is the tracking
        // page.
        Activity mine = reopen(assessment, 0);
        tapOnTab(mine, 0, "2026年度中层干部民主测评");
        Activity detail = next(mine);
        ((ViewPager) detail.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        idle();
        // Worked numbers: one of the two voters voted, so 已投人数:1 and 未投人数:1. Voting twice from the
        // same member must not turn this into 2 and 0.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "已投人数:1") != null
                && TestApp.findText(detail.getWindow().getDecorView(), "未投人数:1") != null);
        // The row holding the voted count also holds the statistics button, which reads 详情.
        View row = (View) TestApp.findText(TestApp.layoutTall(detail), "已投人数:1").getParent();
        assertEquals("详情", text(row, R.id.tv_statistics));
        row.findViewById(R.id.tv_statistics).performClick();
        Activity statistics = next(detail);
        assertEquals("李华（组织委员）", text(statistics, R.id.tv_name));
        // The pie data set is read straight from the chart, one entry per level.
        PieDataSet votes = ((PieChart) statistics.findViewById(R.id.pc_statistics)).getData().getDataSet();
        assertEquals("称职", votes.getEntryForIndex(1).getLabel());
        // The later vote, 称职, sits at index 1 with value 1. Entries 0 and 2 summing to 0 shows
        // that the replaced first vote left no count in any other level.
        assertEquals(1f, votes.getEntryForIndex(1).getY(), 0f);
        assertEquals(0f, votes.getEntryForIndex(0).getY() + votes.getEntryForIndex(2).getY(), 0f);
    }

    /**
     * A published comprehensive appraisal (综合考评) is scored by its evaluator, person by person; its creator reads the
     * score in its tracking (跟踪统计) and, once ended there, the person's level among those to rectify (整改人选择).
     */
    @Test
    public void aComprehensiveAppraisalScoredByItsEvaluatorShowsTheScoreInItsTrackingAndTheLevelOnceEnded() throws Exception {
        audit("2026年度机关干部综合考评", true, "同意发布");
        Activity evaluator = Member.openModule("lihua", "干部考核");
        TestApp.settle(evaluator);
        // The evaluator's tab 2 lists what she has to score; clicking the row opens the list of
        // people being appraised.
        cadreRow(evaluator, 2, "2026年度机关干部综合考评").performClick();
        Activity people = next(evaluator);
        // Member.row finds the row in the given list by its text; the status reads 未评 before
        // scoring and 已评 after.
        View paper = Member.row(people, people.findViewById(R.id.rv_assessment_list), "被考核人:张明");
        assertEquals("未评", text(paper, R.id.tv_assessment_status));
        paper.findViewById(R.id.ll_layout).performClick();
        Activity scoring = next(people);
        // The scoring screen's first EditText is where the score goes; it is found by type, not by
        // id.
        EditText score = TestApp.waitFor(() -> TestApp.find(TestApp.layoutTall(scoring), EditText.class));
        score.setText("85");
        scoring.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(scoring::isFinishing);
        // The people list is rebuilt from its intent so the new status comes from a fresh load.
        Activity again = Robolectric.buildActivity(people.getClass(), people.getIntent()).setup().get();
        assertEquals("已评", text(Member.row(again, again.findViewById(R.id.rv_assessment_list), "被考核人:张明"), R.id.tv_assessment_status));

        Activity creator = TestApp.openModule("干部考核");
        cadreRow(creator, 0, "2026年度机关干部综合考评").performClick();
        Activity detail = next(creator);
        View tracking = Member.page(detail, R.id.vp_viewPager, 1);
        // The tracking page lists one entry per appraised person, named by the form's title with
        // the person in brackets; the row is the found text's parent.
        View scored = (View) TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail) == null ? null : tracking, "机关干部综合考评表（张明）")).getParent();
        assertEquals("已投人数:1", text(scored, R.id.tv_vote_num));
        scored.findViewById(R.id.tv_statistics).performClick();
        Activity categories = next(detail);
        ((View) TestApp.findText(TestApp.layoutTall(categories), "工作实绩").getParent()).findViewById(R.id.tv_statistics).performClick();
        PieDataSet scores = ((PieChart) next(categories).findViewById(R.id.pc_statistics)).getData().getDataSet();
        assertEquals("完成年度目标任务", scores.getEntryForIndex(0).getLabel());
        // The single score of 85 is the first item's value in that pie.
        assertEquals(85f, scores.getEntryForIndex(0).getY(), 0f);

        // Ending from the tracking page closes the detail; the creator's reopened tab 0 then reads
        // 考核结束.
        tracking.findViewById(R.id.tv_force_finish).performClick();
        TestApp.waitFor(detail::isFinishing);
        Activity list = reopen(creator, 0);
        View ended = cadreRow(list, 0, "2026年度机关干部综合考评");
        assertEquals("考核结束", text(ended, R.id.tv_assessment_status));
        ended.findViewById(R.id.ll_correct).performClick();
        Activity form = next(list);
        form.findViewById(R.id.ll_add_correct_people).performClick();
        // The picker of people to rectify is started for a result, so its intent is read from
        // Robolectric's for-result queue and the screen is built by hand.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity assessed = Robolectric.buildActivity(TestApp.activityClass(pick), pick).setup().get();
        View person = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(assessed), "张明"));
        // The level shown for the appraised person is the one the server gives for this appraisal;
        // the test only checks the text 及格.
        assertEquals("及格", text((View) person.getParent(), R.id.tv_level_name));
    }

    /**
     * An assessment its auditor rejected (考核驳回) is changed in its detail (考评人) and resubmitted (重新提交审核): it waits
     * for audit again and opens with the new evaluator; a draft is deleted from its detail (删除).
     */
    @Test
    public void aRejectedAssessmentChangedAndResubmittedWaitsForAuditWithItsChangeAndADraftIsDeleted() throws Exception {
        // The seeded assessment is rejected with the reason passed here before the creator opens
        // it.
        audit("2026年度后备干部综合考评", false, "考评人须为支部党员");
        Activity assessment = TestApp.openModule("干部考核");
        View rejected = cadreRow(assessment, 0, "2026年度后备干部综合考评");
        assertEquals("考核驳回", text(rejected, R.id.tv_assessment_status));
        rejected.performClick();
        Activity detail = next(assessment);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "机关干部综合考评表"));
        // Picking an evaluator on the rejected detail is what makes the save button offer
        // resubmission.
        answerPeoplePicker(detail, detail.findViewById(R.id.iv_add_evaluation_people), PICKED_LIHUA_OF_THE_FIRST_BRANCH);
        assertEquals("重新提交审核", text(detail, R.id.tv_save));
        detail.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(detail::isFinishing);
        assertEquals("重新提交成功", ShadowToast.getTextOfLatestToast());
        Activity again = reopen(assessment, 0);
        View waiting = cadreRow(again, 0, "2026年度后备干部综合考评");
        assertEquals("考核待审", text(waiting, R.id.tv_assessment_status));
        waiting.performClick();
        Activity resubmitted = next(again);
        // The evaluator list of the resubmitted detail must now contain the second member.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(resubmitted).findViewById(R.id.rv_evaluation_people), "李华"));

        again.findViewById(R.id.iv_more).performClick();
        // iv_more opens a PopupWindow, not an activity; Robolectric keeps the latest one, and its
        // items are found by text inside its content view.
        View menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View comprehensive = TestApp.waitFor(() -> TestApp.findText(menu, "综合考评"));
        while (!comprehensive.isClickable()) {
            comprehensive = (View) comprehensive.getParent();
        }
        comprehensive.performClick();
        Activity form = next(again);
        ((EditText) form.findViewById(R.id.et_title)).setText("CE待删除考评");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        // Reopened on tab 0; the draft row is opened and waited on by its title field before
        // delete is clicked.
        Activity drafts = reopen(again, 0);
        cadreRow(drafts, 0, "CE待删除考评").performClick();
        Activity draft = next(drafts);
        TestApp.waitFor(() -> "CE待删除考评".equals(text(draft, R.id.et_title)));
        draft.findViewById(R.id.tv_delete).performClick();
        TestApp.waitFor(draft::isFinishing);
        Activity left = reopen(drafts, 0);
        // The rejected assessment's row is found first so the list is known to have loaded before
        // the deleted draft's absence is checked.
        cadreRow(left, 0, "2026年度后备干部综合考评");
        assertEquals(null, TestApp.findText(TestApp.layoutTall(left), "CE待删除考评"));
    }

    /**
     * 张明 creates a democratic appraisal (民主评测) of that title, open to votes for a year, with one item (添加考评题目: 李华, 党员) and 李华 and himself
     * to vote; gives the module.
     */
    private static Activity newDemocraticAppraisal(String title) throws Exception {
        // Built from the default account's module; the type of appraisal is chosen from the popup
        // menu iv_more opens.
        Activity assessment = TestApp.openModule("干部考核");
        assessment.findViewById(R.id.iv_more).performClick();
        View menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View democratic = TestApp.waitFor(() -> TestApp.findText(menu, "民主评测"));
        while (!democratic.isClickable()) {
            democratic = (View) democratic.getParent();
        }
        democratic.performClick();
        Activity form = next(assessment);
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        // The date row is set with TestApp.pickTime and the argument 1; the appraisal is saved
        // with whatever period that gives.
        TestApp.pickTime(form.findViewById(R.id.ll_select_date), 1);
        form.findViewById(R.id.ll_add_appraisal).performClick();
        // The add-item screen is started for a result, so its intent is taken from the for-result
        // queue and built here.
        Intent adding = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity item = Robolectric.buildActivity(TestApp.activityClass(adding), adding).setup().get();
        ((EditText) item.findViewById(R.id.et_title)).setText("班子成员测评");
        // This picker answer carries postName, which the item's label later shows as 职务:党员.
        answerPeoplePicker(item, item.findViewById(R.id.ll_select_people),
                "[{\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userId\":\"10002\",\"userName\":\"李华\",\"postName\":\"党员\"}]");
        item.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(item::isFinishing);
        // Hands the item screen's own result code and intent back to the form, the step
        // Robolectric does not take by itself when the item finishes.
        shadowOf(form).receiveResult(adding, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        idle();
        // Tapping add-evaluators starts the picker for a result; its answer is built inline with
        // two people, the second member and the default account.
        form.findViewById(R.id.iv_add_evaluation_people).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("select", "[{\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userId\":\"10002\",\"userName\":\"李华\"},"
                        + "{\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userId\":\"10001\",\"userName\":\"张明\"}]"));
        idle();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        // Returns the module the form was opened from, not a refreshed one; callers reopen it
        // before reading its list.
        return assessment;
    }

    /** 张明 sends the appraisal of that title (发布) to 李华, its auditor. */
    private static void sendToAuditor(Activity assessment, String title) throws Exception {
        // The row's ll_publish opens the send-for-audit screen; the one person picked there
        // becomes the auditor.
        Activity mine = reopen(assessment, 0);
        cadreRow(mine, 0, title).findViewById(R.id.ll_publish).performClick();
        Activity publish = next(mine);
        answerPeoplePicker(publish, publish.findViewById(R.id.ll_select_people), PICKED_LIHUA);
        publish.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(publish::isFinishing);
    }

    @Test
    public void aDemocraticAppraisalCreatedIsListedAsMineWithItsItemSentToItsAuditorAndPublishedByHim() throws Exception {
        Activity assessment = newDemocraticAppraisal("CD2027年度班子民主测评");

        Activity mine = reopen(assessment, 0);
        View row = cadreRow(mine, 0, "CD2027年度班子民主测评");
        // A newly created appraisal reads 考核编辑 and is dated today; the first ten characters of its
        // time are compared in yyyy-MM-dd.
        assertEquals("考核编辑", text(row, R.id.tv_assessment_status));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), text(row, R.id.tv_time).substring(0, 10));
        // its detail lists the item it was created with
        row.performClick();
        Activity withItem = next(mine);
        // The detail lists the item made in the form with its person and post.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(withItem), "被考核人:李华,职务:党员"));
        // ll_publish is clicked on the row view of the earlier list instance, which is still
        // attached after the detail opened.
        row.findViewById(R.id.ll_publish).performClick();
        idle();
        Intent publishing = TestApp.waitFor(() -> TestApp.nextScreen(mine));
        Activity publish = Robolectric.buildActivity(TestApp.activityClass(publishing), publishing).setup().get();
        answerPeoplePicker(publish, publish.findViewById(R.id.ll_select_people), PICKED_LIHUA);
        publish.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(publish::isFinishing);
        // After sending, the creator's rebuilt list reads 考核待审.
        assertEquals("考核待审", text(cadreRow(reopen(assessment, 0), 0, "CD2027年度班子民主测评"), R.id.tv_assessment_status));

        Activity auditor = Member.openModule("lihua", "干部考核");
        TestApp.settle(auditor);
        // Tab 4 is the auditor's list to audit. Tab 0 is the list of appraisals she created, and
        // it must not list a seeded appraisal of the default account.
        View audited = cadreRow(auditor, 4, "CD2027年度班子民主测评");
        View created = ((FragmentPagerAdapter) ((ViewPager) auditor.findViewById(R.id.vp_viewPager)).getAdapter()).getItem(0).getView();
        assertEquals(null, TestApp.findText(created, "2026年度中层干部民主测评"));
        audited.performClick();
        Activity detail = next(auditor);
        ViewPager tabs = detail.findViewById(R.id.vp_viewPager);
        tabs.setCurrentItem(1);
        idle();
        View reply = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView();
        // Choosing pass hides the reply box, so it is checked with isShown and not by visibility
        // alone.
        reply.findViewById(R.id.ll_pass).performClick();
        idle();
        // passing asks for no reply: the reply box is gone
        assertEquals(false, reply.findViewById(R.id.et_content).isShown());
        reply.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each try rebuilds the auditor's list, so the status is read from a fresh load until it
        // reads 考核已发布.
        TestApp.waitFor(() -> "考核已发布".equals(text(cadreRow(reopen(auditor, 4), 4, "CD2027年度班子民主测评"), R.id.tv_assessment_status)));
    }

    /**
     * An appraisal its auditor rejects (驳回) on a phone, with a reason of 400 characters that she scrolls past to 提交, shows
     * its creator the reply in its 领导批复 tab: the text, who gave it and when.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDemocraticAppraisalRejectedByItsAuditorShowsItsCreatorTheReply() throws Exception {
        // Worked length: the phrase has 8 characters, and 50 copies make 400, a reason long enough
        // to push the commit button below the phone-sized screen these qualifiers set.
        String reason = String.join("", java.util.Collections.nCopies(50, "请补充测评对象。"));
        sendToAuditor(newDemocraticAppraisal("CR班子民主测评"), "CR班子民主测评");
        // audit checks that 提交 can be scrolled fully into view before it is clicked, so a reply
        // this long also tests the layout.
        audit("CR班子民主测评", false, reason);

        View replied = creatorsReply("CR班子民主测评", "考核驳回", 1);
        assertEquals("李华", text(replied, R.id.tv_name));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), text(replied, R.id.tv_date).substring(0, 10));
        // The WebView's last loadDataWithBaseURL data must equal the reason exactly, so the reply
        // text reaches the page as typed.
        assertEquals(reason, shadowOf((android.webkit.WebView) replied.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data);
    }

    /**
     * The 领导批复 tab (at this position) of 张明's assessment of that title, its row reading this state, once its reply has
     * come; a reply given offers no 发布.
     */
    private static View creatorsReply(String title, String state, int tab) throws Exception {
        // Opens the default account's module and finds the assessment on tab 0, checking its
        // status before opening it.
        Activity creator = TestApp.openModule("干部考核");
        View rejected = cadreRow(creator, 0, title);
        assertEquals(state, text(rejected, R.id.tv_assessment_status));
        rejected.performClick();
        // Member.page returns the view of the detail's pager page at the given position; the reply
        // page's position differs between kinds of records.
        View replied = Member.page(next(creator), R.id.vp_viewPager, tab);
        // The reply page is ready once its WebView has been given data; waitFor returns as soon as
        // the last load is not null.
        TestApp.waitFor(() -> shadowOf((android.webkit.WebView) replied.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL());
        assertEquals(false, replied.findViewById(R.id.tv_publish).isShown());
        return replied;
    }

    /**
     * A rejected appraisal looked over (领导批复, 协作人管理 and back to its detail) and resubmitted (重新提交审核) keeps its one
     * item: once passed, a vote on that item is taken.
     */
    @Test
    public void aRejectedAppraisalLookedOverAndResubmittedKeepsItsItemOnceForItsVoters() throws Exception {
        sendToAuditor(newDemocraticAppraisal("CS班子民主测评"), "CS班子民主测评");
        audit("CS班子民主测评", false, "请补充测评对象");
        Activity creator = TestApp.openModule("干部考核");
        cadreRow(creator, 0, "CS班子民主测评").performClick();
        Activity detail = next(creator);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "被考核人:李华,职务:党员"));
        // The detail's tab titles are tapped one after another, ending back on the detail tab,
        // before page 0 is read again.
        tap(detail, "领导批复");
        tap(detail, "协作人管理");
        tap(detail, "考核详情");
        View basic = Member.page(detail, R.id.vp_viewPager, 0);
        // Page 0 must still list the one item after that round trip through the other tabs.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail) == null ? null : basic, "被考核人:李华,职务:党员"));
        ((EditText) basic.findViewById(R.id.et_content)).setText("已补充测评对象");
        // Saving on the rejected detail resubmits it and closes the detail.
        basic.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(detail::isFinishing);
        audit("CS班子民主测评", true, "同意发布");

        Activity voting = TestApp.openModule("干部考核");
        // cadreRow waits for the row on tab 2 before tapOnTab clicks it there.
        cadreRow(voting, 2, "CS班子民主测评");
        tapOnTab(voting, 2, "CS班子民主测评");
        Activity vote = next(voting);
        tap(vote, "优秀");
        vote.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(vote::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** An item made in the appraisal's form is voted on with the appraisal levels, and its tracking (跟踪统计) names it with the vote. */
    @Test
    public void aDemocraticAppraisalItemCreatedInItsFormIsVotedOnAndTrackedUnderItsTitle() throws Exception {
        sendToAuditor(newDemocraticAppraisal("CV班子民主测评"), "CV班子民主测评");
        audit("CV班子民主测评", true, "同意发布");

        Activity voting = TestApp.openModule("干部考核");
        cadreRow(voting, 2, "CV班子民主测评");
        tapOnTab(voting, 2, "CV班子民主测评");
        Activity vote = next(voting);
        // The vote screen shows the item label without a colon after 被考核人, while the detail and
        // tracking show it with one.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(vote), "被考核人李华,职务:党员"));
        // 基本称职 is one of the levels offered with the item.
        org.junit.Assert.assertNotNull(TestApp.findText(vote.getWindow().getDecorView(), "基本称职"));
        tap(vote, "优秀");
        vote.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(vote::isFinishing);

        Activity created = reopen(voting, 0);
        cadreRow(created, 0, "CV班子民主测评").performClick();
        Activity detail = next(created);
        View tracking = Member.page(detail, R.id.vp_viewPager, 1);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail) == null ? null : tracking, "被考核人:李华,职务:党员"));
        // The tracking page's whole text must contain the voted count of 1.
        assertTrue(TestApp.textOf(tracking).contains("已投人数:1"));
    }

    @Test
    public void aTripAbroadSentForAuditIsPassedByItsAuditorAndItsDetailShowsEachStep() throws Exception {
        sendTripForAudit();
        Activity auditor = Member.openModule("lihua", "因私出国");
        // The auditor's tab 1 lists trips waiting for her; the commit-audit button is hidden on
        // her row.
        View waiting = Member.row(auditor, Member.page(auditor, R.id.vp_viewPager, 1), "赴德国参加培训");
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_commit_audit).getVisibility());
        waiting.findViewById(R.id.tv_pass).performClick();
        TestApp.waitFor(() -> "审核通过".equals(ShadowToast.getTextOfLatestToast()));

        Activity applicant = TestApp.openModule("因私出国");
        View passed = Member.row(applicant, Member.page(applicant, R.id.vp_viewPager, 0), "赴德国参加培训");
        // Once passed, the applicant's row offers letters.
        assertEquals(View.VISIBLE, passed.findViewById(R.id.tv_apply_letters).getVisibility());
        Activity detail = abroadDetail(applicant, passed);
        // The detail's tab 2 holds the records of each step; Member.row waits on it by the step's
        // text.
        View records = TestApp.waitFor(() -> Member.page(detail, R.id.vp_viewPager, 2));
        View submitted = Member.row(detail, records, "张明 提交审核");
        // each step shows when it was taken, to the minute
        assertTrue(TestApp.textOf(submitted.findViewById(R.id.tv_time)).trim().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        Member.row(detail, records, "李华 审核通过：审核通过");

        // letters asked for (申请函件) reach the letters person's 函件办理, to be sent
        Activity letters = Member.open(applicant, passed.findViewById(R.id.tv_apply_letters));
        // The letters request names the person who will handle letters; that person's tab 2 then
        // lists the trip with a send button.
        answerPeoplePicker(letters, letters.findViewById(R.id.ll_people_select), PICKED_LIHUA);
        letters.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(letters::isFinishing);
        Activity handler = Member.openModule("lihua", "因私出国");
        View asked = Member.row(handler, Member.page(handler, R.id.vp_viewPager, 2), "赴德国参加培训");
        assertEquals(View.VISIBLE, asked.findViewById(R.id.tv_send_letters).getVisibility());

        // sent with a file (发送), the letter shows among the application's letters (函件展示) by the file's name
        Activity send = Member.open(handler, asked.findViewById(R.id.tv_send_letters));
        send.findViewById(R.id.tv_upload_file).performClick();
        // A real file is written in a new temporary directory, so the path handed back names a
        // file that exists.
        java.io.File letter = new java.io.File(java.nio.file.Files.createTempDirectory("picked").toFile(), "出国函件.pdf");
        java.nio.file.Files.write(letter.toPath(), "函".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The file picker is answered with the path under SELECTED_PHOTOS, an ArrayList of
        // strings, as the send screen reads it.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new java.util.ArrayList<>(java.util.Arrays.asList(letter.getPath()))));
        idle();
        send.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(send::isFinishing);
        Activity withLetters = TestApp.openModule("因私出国");
        View sent = Member.row(withLetters, Member.page(withLetters, R.id.vp_viewPager, 0), "赴德国参加培训");
        Activity shown = abroadDetail(withLetters, sent);
        // The applicant's detail tab 1 lists the letter by the file's name.
        Member.row(shown, Member.page(shown, R.id.vp_viewPager, 1), "出国函件.pdf");

        // certificates asked for (申请) are handed out (发证) by the certificates person (证件办理 待处理), then returned (未归还 退回)
        Activity certificates = Member.open(withLetters, sent.findViewById(R.id.tv_apply_certificates));
        answerPeoplePicker(certificates, certificates.findViewById(R.id.ll_people_select), PICKED_LIHUA);
        certificates.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(certificates::isFinishing);
        Activity keeper = Member.openModule("lihua", "因私出国");
        ((com.ashokvarma.bottomnavigation.BottomNavigationBar) keeper.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        idle();
        View toHand = Member.row(keeper, handlingPage(keeper, 0), "赴德国参加培训");
        // On the to-hand-out tab, return is hidden.
        assertEquals(View.GONE, toHand.findViewById(R.id.tv_return).getVisibility());
        Activity lend = Member.open(keeper, toHand.findViewById(R.id.tv_send));
        ((EditText) lend.findViewById(R.id.et_content)).setText("护照一本");
        lend.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(lend::isFinishing);
        // After lending, the trip moves to handlingPage tab 1, where the remind and return buttons
        // are used.
        View lent = Member.row(keeper, handlingPage(keeper, 1), "赴德国参加培训");
        // its reminder (催还) greets its applicant by name
        Activity remind = Member.open(keeper, lent.findViewById(R.id.tv_remind));
        // The failure message names the opened screen's class and its content, so a wrong screen
        // shows what it was.
        assertTrue(remind.getClass().getSimpleName() + ": " + text(remind, R.id.tv_content), text(remind, R.id.tv_content).startsWith("张明，同志"));
        Activity back = Member.open(keeper, lent.findViewById(R.id.tv_return));
        // The return-time row opens a date dialog; its confirm button is found by text in the
        // latest dialog's window.
        back.findViewById(R.id.ll_return_time).performClick();
        idle();
        TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) back.findViewById(R.id.et_content)).setText("护照已归还");
        back.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(back::isFinishing);
        // After the return, the trip is found on handlingPage tab 2, and its detail shows the
        // return remark.
        Activity returned = abroadDetail(keeper, Member.row(keeper, handlingPage(keeper, 2), "赴德国参加培训"));
        TestApp.waitFor(() -> "护照已归还".equals(text(returned, R.id.tv_back_info)));
    }

    /** 张明 sends his saved trip abroad (赴德国参加培训) for audit (审核) to 李华. */
    private static void sendTripForAudit() throws Exception {
        // Before audit, the saved trip's row shows no pass or letters button; its commit-audit
        // button opens the screen where the auditor is picked.
        Activity abroad = TestApp.openModule("因私出国");
        View saved = Member.row(abroad, Member.page(abroad, R.id.vp_viewPager, 0), "赴德国参加培训");
        assertEquals(View.GONE, saved.findViewById(R.id.tv_pass).getVisibility());
        assertEquals(View.GONE, saved.findViewById(R.id.tv_apply_letters).getVisibility());
        Activity commit = Member.open(abroad, saved.findViewById(R.id.tv_commit_audit));
        answerPeoplePicker(commit, commit.findViewById(R.id.ll_people_select), PICKED_LIHUA);
        commit.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(commit::isFinishing);
    }

    @Test
    public void aTripAbroadRejectedByItsAuditorShowsItsApplicantTheReasonAndIsOfferedForAuditAgain() throws Exception {
        sendTripForAudit();
        Activity auditor = Member.openModule("lihua", "因私出国");
        View waiting = Member.row(auditor, Member.page(auditor, R.id.vp_viewPager, 1), "赴德国参加培训");
        // Rejection opens a screen whose et_value field holds the reason.
        Activity reject = Member.open(auditor, waiting.findViewById(R.id.tv_reject));
        ((EditText) reject.findViewById(R.id.et_value)).setText("行程材料不全");
        reject.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(reject::isFinishing);

        Activity applicant = TestApp.openModule("因私出国");
        View rejected = Member.row(applicant, Member.page(applicant, R.id.vp_viewPager, 0), "赴德国参加培训");
        assertEquals("行程材料不全", text(rejected, R.id.tv_audit_content));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.tv_commit_audit).getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.tv_apply_letters).getVisibility());
    }

    /** A trip abroad's detail opened from its row, once it shows the application. */
    private static Activity abroadDetail(Activity list, View row) throws Exception {
        // Member.open clicks the row and returns the detail it started; the caller checks the
        // application through the returned screen.
        Activity detail = Member.open(list, row);
        // on a device its tabs are laid out on the first frame, before the detail comes: here the stand-in answers first
        TestApp.layoutTall(detail);
        ((com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadDetailActivity) detail).initData();
        // The detail is returned only once its laid-out text shows the trip's title.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "赴德国参加培训"));
        return detail;
    }

    /** The page of 证件办理's tab at this position (the 证件申请 part holds a pager too). */
    private static View handlingPage(Activity abroad, int tab) {
        // Takes the view of the last CertificatesHandleFragment among the activity's fragments;
        // the bottom tab must be selected first, or handling stays null.
        View handling = null;
        for (androidx.fragment.app.Fragment part : ((androidx.fragment.app.FragmentActivity) abroad).getSupportFragmentManager().getFragments()) {
            if (part instanceof com.taldedor.intelligentparty.view.private_affairs_abroad.fragment.CertificatesHandleFragment) {
                handling = part.getView();
            }
        }
        ViewPager pager = handling.findViewById(R.id.vp_viewPager);
        // That part's own pager is switched to the tab and idled, then the tab's fragment view is
        // returned, as the module's pager is handled elsewhere.
        pager.setCurrentItem(tab);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    @Test
    public void searchesOfTheCadreDemocraticLifeAndDiscussionModulesFindARecordByPartOfItsTitle() throws Exception {
        Activity assessment = Member.openModule("lihua", "考核实施");
        ((ViewPager) assessment.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        idle();
        search(assessment, "干部考核", "2026年度干部考核实施方案");
        search(Member.openModule("lihua", "民主生活会"), "民主生活会", "关于召开2026年度民主生活会的通知");

        // the appraisal discussions are filtered by part of their title
        Activity discussions = TestApp.openModule("评议讨论");
        discussions.findViewById(R.id.iv_icon2).performClick();
        // The discussions' filter screen is started for a result; its answer is handed back by
        // hand and the list is settled before it is searched.
        Intent asked = shadowOf(discussions).getNextStartedActivityForResult().intent;
        Activity filter = Robolectric.buildActivity(TestApp.activityClass(asked), asked).setup().get();
        ((EditText) filter.findViewById(R.id.et_title)).setText("班子");
        filter.findViewById(R.id.tv_commit).performClick();
        shadowOf(discussions).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        TestApp.settle(discussions);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(discussions), "2026年度支部班子评议"));
    }

    /** Searches the module's current tab (iv_icon2) for the word, and waits for the notice among the results. */
    static void search(Activity module, String word, String found) throws Exception {
        // Clicks the search button of the module's current tab, so callers switch tabs first; the
        // search screen is built with next.
        module.findViewById(R.id.iv_icon2).performClick();
        Activity search = next(module);
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(search), found));
    }

    /** The row of a cadre-assessment tab that shows this title, once the tab has loaded. */
    private static View cadreRow(Activity module, int tab, String title) throws Exception {
        // Selects the tab and idles, then searches only that tab's fragment view, laying the
        // module out on each try so rows loaded late can be found.
        ViewPager pager = module.findViewById(R.id.vp_viewPager);
        pager.setCurrentItem(tab);
        idle();
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        // Returns the parent of the title's text view, taken to be the row; callers read
        // tv_assessment_status and row buttons from it.
        return (View) TestApp.waitFor(() -> {
            TestApp.layoutTall(module);
            return TestApp.findText(page, title);
        }).getParent();
    }

    /** 李华, the assessment's auditor, passes (通过) or rejects (驳回) it with this reply from her list to audit, scrolling to 提交. */
    private static void audit(String title, boolean pass, String reply) throws Exception {
        // Goes through seenByAuditor first, so the record is marked read before any reply.
        View page = seenByAuditor(title);
        // Pass and reject are two choices on the reply page; the reply text is typed after
        // choosing.
        page.findViewById(pass ? R.id.ll_pass : R.id.ll_reject).performClick();
        idle();
        ((EditText) page.findViewById(R.id.et_content)).setText(reply);
        View commit = page.findViewById(R.id.tv_commit);
        // A layout pass after the text is set lets a long reply grow the page before the button is
        // placed.
        page.getRootView().requestLayout();
        idle();
        // requestRectangleOnScreen with immediate=true asks each scrolling parent to bring the
        // whole button into view.
        commit.requestRectangleOnScreen(new android.graphics.Rect(0, 0, commit.getWidth(), commit.getHeight()), true); // scrolled to
        int[] at = new int[2];
        commit.getLocationInWindow(at);
        // Worked bounds: at 360x640dp xhdpi the window is about 1280px tall, so a 100px button
        // must have its top at 0 or more and its top plus 100 at or below the root view's height.
        assertTrue("提交 at " + at[1] + ", " + commit.getHeight() + "px tall", commit.getHeight() > 0 && at[1] >= 0
                && at[1] + commit.getHeight() <= page.getRootView().getHeight());
        ShadowToast.reset(); // an audit before it was told 提交成功 too
        commit.performClick();
        TestApp.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 李华, the assessment's auditor, opens it from her list to audit; gives its 领导批复 tab (its last), once it reads 已查看. */
    private static View seenByAuditor(String title) throws Exception {
        // The auditor is the second member; her tab 4 lists what she has to audit.
        Activity auditor = Member.openModule("lihua", "干部考核");
        TestApp.settle(auditor);
        cadreRow(auditor, 4, title).performClick();
        Activity detail = next(auditor);
        // Takes the last page of the detail's pager, counted from the adapter, as the reply page.
        View page = Member.page(detail, R.id.vp_viewPager, ((ViewPager) detail.findViewById(R.id.vp_viewPager)).getAdapter().getCount() - 1);
        // the detail marks it read (已查看) as it opens: that answer, read back in her list, comes before her reply
        TestApp.waitFor(() -> text(cadreRow(auditor, 4, title), R.id.tv_assessment_status).endsWith("已查看"));
        // The page is returned for audit and the publish tests to act on.
        return page;
    }

    @Test
    public void aRectificationTaskSetOnAFinishedAssessmentShowsInItsTabAndIsReportedForAudit() throws Exception {
        Activity again = reopen(rectificationTaskSet(), 0);
        View row = cadreRow(again, 0, "2026年度中层干部综合考评");
        // A rectification just set reads 整改编辑 on the creator's tab 0.
        assertEquals("整改编辑", text(row, R.id.tv_assessment_status));

        // the task shows in its tab; a collaborator added is kept and finds it in 我协作的
        row.performClick();
        Activity detail = next(again);
        // The detail's page 2 is the task page; its title and remind cycle are the values
        // rectificationTaskSet entered.
        View task = Member.page(detail, R.id.vp_viewPager, 2);
        TestApp.waitFor(() -> "中层干部作风整改".equals(text(task, R.id.et_title)));
        // 7 is the remind cycle entered when the task was set.
        assertEquals("7", text(task, R.id.tv_remind_cycle));
        // the person it was set for is listed in it again
        TestApp.layoutTall(detail);
        assertNotNull(TestApp.findText(task.findViewById(R.id.rv_correct_people), "李华（组织委员）"));
        // Page 3 is collaborator management; a collaborator added there then finds the assessment
        // on her tab 1.
        View collaborators = Member.page(detail, R.id.vp_viewPager, 3);
        answerPeoplePicker(detail, collaborators.findViewById(R.id.iv_add_people), PICKED_LIHUA_OF_THE_FIRST_BRANCH);
        collaborators.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity helper = Member.openModule("lihua", "干部考核");
        TestApp.settle(helper);
        cadreRow(helper, 1, "2026年度中层干部综合考评");

        // reopened, it keeps its collaborator; reported (上报), it waits for its audit
        Activity creator = TestApp.openModule("干部考核");
        cadreRow(creator, 0, "2026年度中层干部综合考评").performClick();
        Activity reopened = next(creator);
        View kept = Member.page(reopened, R.id.vp_viewPager, 3);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(reopened) == null ? null : kept, "李华"));
        // ll_report on the creator's row reports the task; the rebuilt list then reads 整改待审.
        cadreRow(creator, 0, "2026年度中层干部综合考评").findViewById(R.id.ll_report).performClick();
        TestApp.waitFor(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("整改待审", text(cadreRow(reopen(creator, 0), 0, "2026年度中层干部综合考评"), R.id.tv_assessment_status));

        // its auditor passes it (领导批复), so the rectification goes on (整改进行) until its creator ends it (结束)
        Activity auditor = Member.openModule("lihua", "干部考核");
        TestApp.settle(auditor);
        cadreRow(auditor, 4, "2026年度中层干部综合考评").performClick();
        Activity audit = next(auditor);
        // On the auditor's detail, page 3 is the reply page for a rectification.
        View reply = Member.page(audit, R.id.vp_viewPager, 3);
        reply.findViewById(R.id.ll_pass).performClick();
        idle();
        ((EditText) reply.findViewById(R.id.et_content)).setText("同意整改方案");
        reply.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // its creator puts 李华's measure off (延期) before she enters it; once it passes, its delay record shows the delay
        Activity delaying = TestApp.openModule("干部考核");
        cadreRow(delaying, 0, "2026年度中层干部综合考评").performClick();
        Activity toDelay = next(delaying);
        // The delay is set on the creator's page 3 row for the person responsible.
        Member.row(toDelay, Member.page(toDelay, R.id.vp_viewPager, 3), "李华").findViewById(R.id.ll_task_delay).performClick();
        Activity delay = next(toDelay);
        TestApp.pickTime(delay.findViewById(R.id.ll_time), 1);
        ((EditText) delay.findViewById(R.id.et_content)).setText("调研推迟到下月");
        delay.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(delay::isFinishing);

        // 李华, responsible for its clause, enters a measure with its deadline (我的整改 整改措施), which its creator passes
        Activity corrector = Member.openModule("lihua", "干部考核");
        TestApp.settle(corrector);
        // Tab 3 is the corrector's own rectifications; before the measure is entered it reads
        // 措施未提交.
        View toEnter = cadreRow(corrector, 3, "2026年度中层干部综合考评");
        assertEquals("措施未提交", text(toEnter, R.id.tv_assessment_status));
        toEnter.performClick();
        Activity entering = next(corrector);
        View entry = Member.page(entering, R.id.vp_viewPager, 1);
        // The measure field is the first EditText on page 1, found by type.
        EditText measure = TestApp.waitFor(() -> TestApp.find(TestApp.layoutTall(entering) == null ? null : entry, EditText.class));
        measure.setText("每月到基层调研两次");
        ViewGroup question = (ViewGroup) measure.getParent();
        // The deadline picker is the view right after the measure field in their shared parent, so
        // it is taken by index plus one.
        TestApp.pickTime(question.getChildAt(question.indexOfChild(measure) + 1), 1);
        entry.findViewById(R.id.tv_measures_commit).performClick();
        TestApp.waitFor(entering::isFinishing);
        // After submitting the measure, the rebuilt list reads 措施待审.
        assertEquals("措施待审", text(cadreRow(reopen(corrector, 3), 3, "2026年度中层干部综合考评"), R.id.tv_assessment_status));
        Activity creating = TestApp.openModule("干部考核");
        cadreRow(creating, 0, "2026年度中层干部综合考评").performClick();
        Activity measured = next(creating);
        View measuresTab = Member.page(measured, R.id.vp_viewPager, 3);
        // The creator's measures page offers 审阅 once the measure is in; it is clicked as soon as
        // it is found.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(measured) == null ? null : measuresTab, "审阅")).performClick();
        Activity review = next(measured);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(review), "每月到基层调研两次"));
        review.findViewById(R.id.cb_pass).performClick();
        ((EditText) review.findViewById(R.id.et_content)).setText("措施可行");
        review.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(review::isFinishing);
        Activity delayed = TestApp.openModule("干部考核");
        cadreRow(delayed, 0, "2026年度中层干部综合考评").performClick();
        Activity passedMeasures = next(delayed);
        // ll_record opens the delay records; the record is found by the creator's name and names
        // the responsible person.
        Member.row(passedMeasures, Member.page(passedMeasures, R.id.vp_viewPager, 3), "李华").findViewById(R.id.ll_record).performClick();
        Activity records = next(passedMeasures);
        View record = Member.row(records, records.findViewById(R.id.rv_record_list), "张明");
        assertEquals("李华", text(record, R.id.tv_responsible_user_name));

        // its measure passed (落实进行中), 李华 reports it carried out (落实提交), which its creator finds to audit (整改落实)
        Activity carrying = Member.openModule("lihua", "干部考核");
        TestApp.settle(carrying);
        View passed = cadreRow(carrying, 3, "2026年度中层干部综合考评");
        // Once the measure has passed, the corrector's row reads 落实进行中.
        assertEquals("落实进行中", text(passed, R.id.tv_assessment_status));
        passed.performClick();
        Activity carried = next(carrying);
        View done = Member.page(carried, R.id.vp_viewPager, 1);
        // The row text joins the person's name with post and the measure, separated by two spaces.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(carried) == null ? null : done, "李华（组织委员）  每月到基层调研两次")).performClick();
        Activity report = next(carried);
        ((EditText) report.findViewById(R.id.et_content)).setText("已完成两次调研");
        report.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(report::isFinishing);
        Activity tracking = TestApp.openModule("干部考核");
        cadreRow(tracking, 0, "2026年度中层干部综合考评").performClick();
        Activity conditions = next(tracking);
        // Page 4 is the statistics page with the count rows tapped below.
        Member.page(conditions, R.id.vp_viewPager, 4);
        // Empties Robolectric's queue of started activities, so the next intent read belongs to
        // the tap below.
        while (shadowOf(conditions).getNextStartedActivity() != null) {
            idle(); // the screens started before (a login's main screen): the next one is opened once the server answers
        }
        // One clause is counted under rectification items; tapping its count opens the list of
        // clauses awaiting audit.
        tap(conditions, "整改项目：1");
        Intent opened = TestApp.waitFor(() -> shadowOf(conditions).getNextStartedActivity());
        Activity completed = Robolectric.buildActivity(TestApp.activityClass(opened), opened).setup().get();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(completed), "待审核"));
        // passed (审核 → 通过 → 发送), the clause counts as rectified (完成整改)
        tap(completed, "审核");
        Activity completion = next(completed);
        TestApp.waitFor(() -> "每月到基层调研两次".equals(text(completion, R.id.tv_measures_content)));
        // The completion screen shows the passed measure and what was handed in.
        assertEquals("已完成两次调研", text(completion, R.id.tv_correct_content));
        completion.findViewById(R.id.tv_pass).performClick();
        Activity passing = next(completion);
        ((EditText) passing.findViewById(R.id.et_content)).setText("落实到位");
        passing.findViewById(R.id.tv_send).performClick();
        TestApp.waitFor(passing::isFinishing);
        Activity rectified = TestApp.openModule("干部考核");
        cadreRow(rectified, 0, "2026年度中层干部综合考评").performClick();
        Activity counted = next(rectified);
        Member.page(counted, R.id.vp_viewPager, 4);
        // After the audit passes, the completed count reads 1; tapping it opens the rectified
        // clauses.
        tap(counted, "完成整改：1");
        // its 查看详情 (落实详情) shows what 李华 handed in, on the measure passed, with the reply
        Activity rectifiedClauses = next(counted);
        tap(rectifiedClauses, "查看详情");
        Activity handedIn = next(rectifiedClauses);
        TestApp.waitFor(() -> "已完成两次调研".equals(text(handedIn, R.id.tv_correct_content)));
        // Two fields are joined with a space so that one comparison checks both the measure and
        // the reply.
        assertEquals("每月到基层调研两次 落实到位", text(handedIn, R.id.tv_measures_content) + " " + text(handedIn, R.id.tv_complete_reply));

        Activity ending = TestApp.openModule("干部考核");
        View going = cadreRow(ending, 0, "2026年度中层干部综合考评");
        // Before ending, the creator's row reads 整改进行; ll_end ends it, and the rebuilt list reads
        // 整改结束.
        assertEquals("整改进行", text(going, R.id.tv_assessment_status));
        going.findViewById(R.id.ll_end).performClick();
        TestApp.waitFor(() -> "结束成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("整改结束", text(cadreRow(reopen(ending, 0), 0, "2026年度中层干部综合考评"), R.id.tv_assessment_status));
        // ended, it reads ended in 李华's 我的整改 too
        Activity ended = Member.openModule("lihua", "干部考核");
        TestApp.settle(ended);
        assertEquals("整改结束", text(cadreRow(ended, 3, "2026年度中层干部综合考评"), R.id.tv_assessment_status));
    }

    /** A rectification reported (上报) and rejected (驳回) by its auditor shows its creator the reason in its 领导批复 tab. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aRectificationRejectedByItsAuditorShowsItsCreatorTheReason() throws Exception {
        cadreRow(reopen(rectificationTaskSet(), 0), 0, "2026年度中层干部综合考评").findViewById(R.id.ll_report).performClick();
        TestApp.waitFor(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        audit("2026年度中层干部综合考评", false, "整改措施须细化到每个季度");
        // For a rectification the reply page is at position 3, while an appraisal's is at 1.
        View replied = creatorsReply("2026年度中层干部综合考评", "整改驳回", 3);
        assertEquals("整改措施须细化到每个季度", shadowOf((android.webkit.WebView) replied.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data);
    }

    /**
     * An appraisal its auditor has seen (已查看) and not replied to is published by its creator from its 领导批复 (发布): his
     * list reads it published, it reaches its voters (both members) and stays in her list to audit.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anAppraisalSeenByItsAuditorIsPublishedByItsCreatorAndReachesItsVoters() throws Exception {
        sendToAuditor(newDemocraticAppraisal("CM班子民主测评"), "CM班子民主测评");
        seenByAuditor("CM班子民主测评");
        Activity creator = TestApp.openModule("干部考核");
        View seen = cadreRow(creator, 0, "CM班子民主测评");
        assertEquals("考核已查看", text(seen, R.id.tv_assessment_status));
        seen.performClick();
        Activity detail = next(creator);
        View publish = Member.page(detail, R.id.vp_viewPager, 1).findViewById(R.id.tv_publish);
        assertTrue(publish.isShown());
        publish.performClick();
        TestApp.waitFor(detail::isFinishing);
        Activity published = reopen(creator, 0);
        assertEquals("考核已发布", text(cadreRow(published, 0, "CM班子民主测评"), R.id.tv_assessment_status));
        // After publishing, the appraisal is found on the creator's tab 2, as well as on the
        // auditor's tab 2, so both members can vote on it.
        cadreRow(published, 2, "CM班子民主测评");
        Activity auditor = Member.openModule("lihua", "干部考核");
        TestApp.settle(auditor);
        cadreRow(auditor, 2, "CM班子民主测评");
        // It also stays on the auditor's tab 4, now reading 考核已发布.
        assertEquals("考核已发布", text(cadreRow(auditor, 4, "CM班子民主测评"), R.id.tv_assessment_status));
    }

    /** A rectification its auditor has seen (已查看) and not replied to goes on (整改进行) once its creator publishes it (领导批复's 发布). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aRectificationSeenByItsAuditorIsPublishedByItsCreatorAndGoesOn() throws Exception {
        cadreRow(reopen(rectificationTaskSet(), 0), 0, "2026年度中层干部综合考评").findViewById(R.id.ll_report).performClick();
        // Only the toast marks the report as done here; the list is not read before the auditor
        // opens it.
        TestApp.waitFor(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        seenByAuditor("2026年度中层干部综合考评");
        Activity creator = TestApp.openModule("干部考核");
        cadreRow(creator, 0, "2026年度中层干部综合考评").performClick();
        Activity detail = next(creator);
        // For a rectification, publish sits on page 3; publishing closes the detail and the
        // rebuilt list reads 整改进行.
        View publish = Member.page(detail, R.id.vp_viewPager, 3).findViewById(R.id.tv_publish);
        assertTrue(publish.isShown());
        publish.performClick();
        TestApp.waitFor(detail::isFinishing);
        assertEquals("整改进行", text(cadreRow(reopen(creator, 0), 0, "2026年度中层干部综合考评"), R.id.tv_assessment_status));
    }

    /**
     * 张明's 2026年度中层干部综合考评, passed by its auditor, ended and voted on, is given a rectification task (整改: 中层干部作风整改,
     * for 李华 at the level her votes give, reminded every 7 days); gives the module.
     */
    private static Activity rectificationTaskSet() throws Exception {
        // the democratic appraisal and the assessment that share a 测评表 are passed by their auditor; the assessment is
        // ended by its creator in its tracking (结束)
        audit("2026年度中层干部民主测评", true, "同意发布");
        // Both seeded records are passed before the creator can end the assessment.
        audit("2026年度中层干部综合考评", true, "同意发布");
        Activity finishing = TestApp.openModule("干部考核");
        cadreRow(finishing, 0, "2026年度中层干部综合考评").performClick();
        Activity tracked = next(finishing);
        View trackingPage = Member.page(tracked, R.id.vp_viewPager, 1);
        // The end button is looked for in the tracking page only after the detail has laid out,
        // then clicked, and the detail closes.
        TestApp.<View>waitFor(() -> TestApp.layoutTall(tracked) == null ? null : trackingPage.findViewById(R.id.tv_force_finish)).performClick();
        TestApp.waitFor(tracked::isFinishing);
        // its 测评表 is voted on (称职 for 李华) in the democratic appraisal that shares it
        Activity voting = TestApp.openModule("干部考核");
        ((ViewPager) voting.findViewById(R.id.vp_viewPager)).setCurrentItem(2);
        idle();
        // A 称职 vote is cast on the democratic appraisal that shares the assessment's form.
        tapOnTab(voting, 2, "2026年度中层干部民主测评");
        Activity vote = next(voting);
        tap(vote, "称职");
        vote.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(vote::isFinishing);

        Activity assessment = TestApp.openModule("干部考核");
        ViewPager pager = assessment.findViewById(R.id.vp_viewPager);
        View mine = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // The row is found on tab 0 of a fresh module, laying it out on each try, and must read
        // 考核结束 before the task can be set.
        View title = TestApp.waitFor(() -> {
            TestApp.layoutTall(assessment);
            return TestApp.findText(mine, "2026年度中层干部综合考评");
        });
        assertEquals("考核结束", text((View) title.getParent(), R.id.tv_assessment_status));
        // The rectification link is looked for inside the row only, then climbed to its clickable
        // ancestor.
        View correct = TestApp.findText((View) title.getParent(), "整改");
        while (!correct.isClickable()) {
            correct = (View) correct.getParent();
        }
        correct.performClick();
        Activity form = next(assessment);
        ((EditText) form.findViewById(R.id.et_title)).setText("中层干部作风整改");
        ((EditText) form.findViewById(R.id.et_content)).setText("每月深入基层调研不少于两次");
        TestApp.pickTime(form.findViewById(R.id.ll_select_date), 1);
        form.findViewById(R.id.ll_add_correct_people).performClick();
        // The picker of people to rectify is started for a result; its screen is built, one person
        // checked, and its result handed back to the form.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity people = Robolectric.buildActivity(TestApp.activityClass(pick), pick).setup().get();
        // the people assessed, each at the level most of their votes picked
        View person = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(people), "李华（组织委员）"));
        // The single vote cast was 称职, so the majority of one vote gives that level.
        assertEquals("称职", text((View) person.getParent(), R.id.tv_level_name));
        ((View) person.getParent()).findViewById(R.id.cb_checked).performClick();
        people.findViewById(R.id.tv_commit).performClick();
        shadowOf(form).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        idle();
        // The remind time is entered first and commit is tried: it is refused for the empty remind
        // cycle, so each field is required on its own.
        assertEquals("提醒时间", enter(form, R.id.ll_remind_time, "3"));
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("提醒周期不能为空", ShadowToast.getTextOfLatestToast());
        idle();
        // Each enter call returns the title of the screen it opened, which shows the row opened
        // the screen for its own field.
        assertEquals("提醒周期", enter(form, R.id.ll_remind_cycle, "7"));
        assertEquals("7", text(form, R.id.tv_remind_cycle));
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Returns the module opened at the start of the final step; callers reopen it before
        // reading its rows.
        return assessment;
    }

    /** Opens the screen a form row starts for a value, types the value and confirms it; gives the screen's title. */
    private static String enter(Activity form, int row, String value) throws Exception {
        // The row starts its value screen for a result; the screen is built, the value typed into
        // et_time, and its result handed back to the form.
        form.findViewById(row).performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(TestApp.activityClass(asked), asked).setup().get();
        ((EditText) screen.findViewById(R.id.et_time)).setText(value);
        screen.findViewById(R.id.tv_commit).performClick();
        shadowOf(form).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        // The title is read from the value screen after its result has been handed over.
        return text(screen, R.id.tv_title);
    }

    /** A cadre assessment notice kept as a draft (保存) reopens in its form; changed and saved it shows once, deleted it is gone. */
    @Test
    public void aCadreAssessmentNoticeDraftIsEditedAndDeletedFromItsForm() throws Exception {
        // Opened on tab 2, the tab where drafts are later found and where iv_more opens the form.
        Activity assessment = reopen(TestApp.openModule("考核实施"), 2);
        assessment.findViewById(R.id.iv_more).performClick();
        Activity form = next(assessment);
        ((EditText) form.findViewById(R.id.et_title)).setText("CA考核实施草稿");
        ((EditText) form.findViewById(R.id.et_content)).setText("先存草稿");
        TestApp.layoutTall(form);
        answerPeoplePicker(form, ((RecyclerView) form.findViewById(R.id.rv_people)).getChildAt(0).findViewById(R.id.iv_header), PICKED_LIHUA_OF_THE_FIRST_BRANCH);
        form.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(form::isFinishing);

        Activity drafts = reopen(assessment, 2);
        tapOnTab(drafts, 2, "CA考核实施草稿");
        Activity draft = next(drafts);
        // The draft's content reads back the saved text before the title is changed.
        TestApp.waitFor(() -> "先存草稿".equals(text(draft, R.id.et_content)));
        ((EditText) draft.findViewById(R.id.et_title)).setText("CA考核实施草稿（修改）");
        draft.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(draft::isFinishing);
        Activity edited = reopen(assessment, 2);
        tapOnTab(edited, 2, "CA考核实施草稿（修改）");
        // After the edit, the old title must no longer be found in the laid-out list.
        assertEquals(null, TestApp.findText(TestApp.layoutTall(edited), "CA考核实施草稿"));
        Activity again = next(edited);
        TestApp.waitFor(() -> "先存草稿".equals(text(again, R.id.et_content)));
        // Delete is clicked on the reopened edited draft; the rebuilt list must then no longer
        // show its title.
        again.findViewById(R.id.tv_delete).performClick();
        TestApp.waitFor(again::isFinishing);
        Activity left = reopen(assessment, 2);
        TestApp.settle(left);
        assertEquals(null, TestApp.findText(TestApp.layoutTall(left), "CA考核实施草稿（修改）"));
    }

    /**
     * A questionnaire added to a cadre assessment notice (发布考核 → 添加问卷) and published to 李华 reaches her assessments
     * (考核), where she answers it; its publisher opens it from the notice's assessments, with its statistics.
     */
    @Test
    public void aCadreAssessmentQuestionnaireAddedToANoticeAndPublishedIsAnsweredAndItsPublisherSeesItsStatistics() throws Exception {
        Activity published = reopen(TestApp.openModule("考核实施"), 2);
        tapOnTab(published, 2, "2026年度干部考核实施方案");
        Activity notice = next(published);
        notice.findViewById(R.id.tv_publish_assessment).performClick();
        Activity list = next(notice);
        list.findViewById(R.id.iv_more).performClick();
        Activity add = next(list);
        // Tapping the name field opens an AlertDialog; the name is typed into its et_content and
        // confirmed with the positive button.
        add.findViewById(R.id.tv_name).performClick();
        androidx.appcompat.app.AlertDialog named = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) named.findViewById(R.id.et_content)).setText("CA干部作风评议表");
        named.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Adding a questionnaire puts a question row at the top of rv_list; its name field gets
        // the question text.
        add.findViewById(R.id.tv_add_questionnaire).performClick();
        idle();
        View question = ((RecyclerView) TestApp.layoutTall(add).findViewById(R.id.rv_list)).getChildAt(0);
        ((EditText) question.findViewById(R.id.et_name)).setText("李华（组织委员）");
        question.findViewById(R.id.tv_add_option).performClick();
        idle();
        ((ViewGroup) TestApp.layoutTall(add).findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_add_option).performClick();
        idle();
        // Each option is a group whose first child is its text field; two options are filled.
        ViewGroup options = ((ViewGroup) TestApp.layoutTall(add).findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.ll_options);
        ((EditText) ((ViewGroup) options.getChildAt(0)).getChildAt(0)).setText("称职");
        ((EditText) ((ViewGroup) options.getChildAt(1)).getChildAt(0)).setText("优秀");
        add.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(add::isFinishing);
        // The questionnaire list is rebuilt from its intent so the new questionnaire is loaded
        // before receivers are picked and it is published.
        Activity questionnaires = Robolectric.buildActivity(list.getClass(), list.getIntent()).setup().get();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(questionnaires), "CA干部作风评议表"));
        answerPeoplePicker(questionnaires, questionnaires.findViewById(R.id.ll_select_people), PICKED_LIHUA_OF_THE_FIRST_BRANCH);
        questionnaires.findViewById(R.id.ll_publish).performClick();
        TestApp.waitFor(questionnaires::isFinishing);

        Activity assessments = Member.openModule("lihua", "考核实施");
        tapOnTab(assessments, 0, "CA干部作风评议表");
        Activity answer = next(assessments);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(answer), "称职"));
        answer.findViewById(R.id.tv_commit).performClick();
        // Submitting with nothing chosen is refused with this toast; one option is then tapped and
        // the answer submitted.
        assertEquals("至少回答一道题", ShadowToast.getTextOfLatestToast());
        idle();
        tap(answer, "称职");
        answer.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(answer::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The publisher's list is rebuilt again, and the questionnaire is opened from it by name.
        Activity again = Robolectric.buildActivity(list.getClass(), list.getIntent()).setup().get();
        tap(again, "CA干部作风评议表");
        Activity questionnaire = next(again);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(questionnaire), "李华（组织委员）"));
        questionnaire.findViewById(R.id.tv_commit).performClick();
        Activity statistics = next(questionnaire);
        // The statistics heading numbers the question and marks it single choice.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(statistics), "1. 李华（组织委员）(单选)"));
    }

    @Test
    public void aTaskPublishedOnACadreAssessmentNoticeReachesItsReceiverWhoseFeedbackItsPublisherReadsAndConfirms() throws Exception {
        Activity assessments = reopen(TestApp.openModule("考核实施"), 2);
        tapOnTab(assessments, 2, "2026年度干部考核实施方案");
        Activity notice = next(assessments);
        notice.findViewById(R.id.tv_publish_task).performClick();
        Activity tasks = next(notice);
        tasks.findViewById(R.id.iv_more).performClick();
        Activity form = next(tasks);
        ((EditText) form.findViewById(R.id.et_title)).setText("CT提交述职报告");
        ((EditText) form.findViewById(R.id.et_content)).setText("本周内提交个人述职报告");
        TestApp.layoutTall(form);
        answerPeoplePicker(form, ((RecyclerView) form.findViewById(R.id.rv_people)).getChildAt(0).findViewById(R.id.iv_header), PICKED_LIHUA_OF_THE_FIRST_BRANCH_WITH_HER_HEAD);
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        // The task list is rebuilt from its own intent, so the new task loads before it is looked
        // for.
        Activity listed = Robolectric.buildActivity(TestApp.activityClass(tasks.getIntent()), tasks.getIntent()).setup().get();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(listed), "CT提交述职报告"));

        // its receiver finds it among 我的任务 and feeds back on it (反馈)
        Activity received = reopen(Member.openModule("lihua", "考核实施"), 3);
        tapOnTab(received, 3, "CT提交述职报告");
        Activity task = next(received);
        TestApp.waitFor(() -> "本周内提交个人述职报告".equals(text(task, R.id.tv_content)));
        task.findViewById(R.id.tv_feedback).performClick();
        Activity feedbacks = next(task);
        feedbacks.findViewById(R.id.iv_more).performClick();
        Activity feedback = next(feedbacks);
        ((EditText) feedback.findViewById(R.id.et_title)).setText("李华述职报告");
        ((EditText) feedback.findViewById(R.id.et_content)).setText("已按要求完成述职");
        feedback.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(feedback::isFinishing);

        // its publisher reads the feedback among the task's feedbacks (反馈列表)
        Activity publisher = Robolectric.buildActivity(TestApp.activityClass(tasks.getIntent()), tasks.getIntent()).setup().get();
        tap(publisher, "CT提交述职报告");
        Activity published = next(publisher);
        TestApp.waitFor(() -> published.findViewById(R.id.tv_feedback_list).getVisibility() == View.VISIBLE);
        published.findViewById(R.id.tv_feedback_list).performClick();
        Activity replies = next(published);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(replies), "李华述职报告"));

        // its publisher confirms it (任务确认); the confirmation is no task of the task system (任务管控)
        published.findViewById(R.id.tv_confirm).performClick();
        Activity confirm = next(published);
        ((EditText) confirm.findViewById(R.id.et_title)).setText("CT述职材料已确认");
        ((EditText) confirm.findViewById(R.id.et_content)).setText("材料齐全");
        confirm.findViewById(R.id.tv_feedback).performClick();
        TestApp.waitFor(confirm::isFinishing);
        Activity manage = TestApp.openModule("任务管控");
        // Waiting for a seeded task first shows the task module's list has loaded, so the
        // confirmation's absence is checked on a loaded list.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(manage), "学习党章党规"));
        assertEquals(null, TestApp.findText(TestApp.layoutTall(manage), "CT述职材料已确认"));
    }

    @Test
    public void aToBeFirstSelectionOrganisedShowsAndOpensAsPublished() throws Exception {
        Activity tbf = TestApp.openModule("创优争先");
        ((ViewPager) tbf.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        idle();
        tbf.findViewById(R.id.iv_more).performClick();
        Activity form = next(tbf);
        ((EditText) form.findViewById(R.id.et_title)).setText("2026年度创优争先活动");
        ((EditText) form.findViewById(R.id.et_content)).setText("评选先进基层党组织");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        assertEquals("保存并发布成功", ShadowToast.getTextOfLatestToast());

        Activity again = reopen(tbf, 1);
        tapOnTab(again, 1, "2026年度创优争先活动");
        Activity detail = next(again);
        TestApp.waitFor(() -> "已发布的".equals(text(detail, R.id.tv_title)));
        assertEquals("评选先进基层党组织", text(detail, R.id.tv_content));
    }

    /**
     * Picker answers are JSON arrays of one person, handed back under the select extra; this one
     * carries ids and name only.
     */
    private static final String PICKED_LIHUA = "[{\"deptId\":\"2001\",\"userId\":\"10002\",\"userName\":\"李华\"}]";
    /**
     * Adds the branch name; most forms that show the picked person's branch are handed this one.
     */
    private static final String PICKED_LIHUA_OF_THE_FIRST_BRANCH = "[{\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userId\":\"10002\",\"userName\":\"李华\"}]";
    /**
     * Adds a userHead key to the branch form; the notice and task forms are answered with this
     * variant.
     */
    private static final String PICKED_LIHUA_OF_THE_FIRST_BRANCH_WITH_HER_HEAD = "[{\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userId\":\"10002\",\"userName\":\"李华\",\"userHead\":\"\"}]";

    /** Taps the view that opens the people picker (on this screen) and hands back the people picked. */
    private static void answerPeoplePicker(Activity screen, View tapped, String pickedPeople) {
        // The tapped view has to start an activity for a result on this screen, else the queue
        // read below is empty and its intent cannot be taken.
        tapped.performClick();
        // The picker screen is never built: RESULT_OK and the select extra go straight to the
        // screen's onActivityResult, and idle lets the screen take in the people before the caller
        // goes on.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("select", pickedPeople));
        idle();
    }
}
