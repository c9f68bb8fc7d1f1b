/*
 * Robolectric tests that reach the discipline and integrity modules as a user does. They cover
 * filing reports from the Mine tab and answering or deleting them as the handler, the reporting
 * guide, a trip-abroad application, integrity talks and their search, integrity meeting notices,
 * copies and reports, duty reports, and searches inside a tab. Private helpers carry the recurring
 * steps: tap climbs to a clickable ancestor and then runs the clock, and nextForResult and build
 * turn a recorded start into a built Activity. Results are delivered back by hand with
 * receiveResult. Several tests switch to the lihua account to check what a receiver or reporter
 * sees.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Discipline and integrity modules: reports (举报), integrity talks and construction, as a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegrityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        // The application's recorded starts are cleared, so that an Intent left from an earlier
        // start is not taken as this test's next screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /**
     * Walking up the parents stops at the first clickable view or at the root, whose parent is not
     * a View. If nothing on the way is clickable, the root itself gets the click.
     */
    private static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Each tap runs the clock on, so animations and delayed posts started by the click have
        // run before the next step.
        idle();
    }

    /** Runs the main looper with the clock moving, for screens that refresh after an animation. */
    private static void idle() {
        // idleFor moves the looper's clock forward by one second and runs every task due in that
        // time. A plain idle would run only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ShadowActivity.IntentForResult nextForResult(Activity from) throws Exception {
        // Starts made with startActivityForResult are read from their own queue, which returns
        // null until one is recorded, so waitFor retries. The returned entry keeps the Intent
        // needed later for receiveResult.
        return TestApp.waitFor(() -> shadowOf(from).getNextStartedActivityForResult());
    }

    private static Activity build(Intent intent) throws Exception {
        // setup drives the built Activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    /** The reports I filed (我的 → 我的举报), opened from the main screen's Mine tab. */
    private static Activity myReports(Activity main) throws Exception {
        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        // The Mine tab's content appears only after selectTab(2), so the 我的举报 entry is awaited
        // before it is tapped.
        tap(TestApp.waitFor(() -> main.findViewById(R.id.ll_my_impeach_report)));
        return build(TestApp.waitFor(() -> TestApp.nextScreen(main)));
    }

    /** From 我的举报 (+): files a report of the type 违反廉洁纪律 with this content, and sees it listed unanswered. */
    private static void fileReport(Activity mine, String content) throws Exception {
        tap(mine.findViewById(R.id.iv_more));
        // The form is started for result, and its IntentForResult is kept so the form's outcome
        // can later be delivered back to the list.
        ShadowActivity.IntentForResult formIntent = nextForResult(mine);
        Activity form = build(formIntent.intent);
        tap(form.findViewById(R.id.ll_type));
        ShadowActivity.IntentForResult typeIntent = nextForResult(form);
        Activity types = build(typeIntent.intent);
        // The type list fills in from an answer, so the 违反廉洁纪律 entry is awaited and laid out
        // before it is tapped.
        tap(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(types), "违反廉洁纪律")));
        tap(types.findViewById(R.id.tv_commit));
        // The type picker's result must be delivered before the form can show the chosen type.
        shadowOf(form).receiveResult(typeIntent.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("违反廉洁纪律", TestApp.textOf(form.findViewById(R.id.tv_type)).trim());

        ((EditText) form.findViewById(R.id.et_content)).setText(content);
        // tv_add submits the report. On success the form finishes and shows the toast 提交成功, and
        // both are checked.
        tap(form.findViewById(R.id.tv_add));
        TestApp.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Delivering the form's result lets the list reload. The retry then runs the clock each
        // time until the new report shows its content, its type and 未回复.
        shadowOf(mine).receiveResult(formIntent.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        TestApp.waitFor(() -> {
            idle();
            String shown = TestApp.textOf(TestApp.layoutTall(mine));
            return shown.contains(content) && shown.contains("违反廉洁纪律") && shown.contains("未回复");
        });
    }

    @Test
    public void aReportFiledFromMineIsAnsweredByTheHandler() throws Exception {
        fileReport(myReports(TestApp.loginToMain()), "某单位违规发放津贴");

        // The handler finds it in the reports and replies; the reporter sees it answered.
        Activity handler = TestApp.openModule("举报投诉");
        // The handler's list fills in after its answer, so the clock is run on each retry until
        // the report's content appears.
        tap(TestApp.waitFor(() -> {
            idle();
            return TestApp.findText(TestApp.layoutTall(handler), "某单位违规发放津贴");
        }));
        // The report's detail is started for result from the handler's list and built from that
        // Intent.
        Activity report = build(nextForResult(handler).intent);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(report), "举报类型:违反廉洁纪律"));
        // The 回复 control must be tapped before the reply field is shown, so the field is awaited
        // afterwards.
        tap(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(report), "回复")));
        ((EditText) TestApp.waitFor(() -> TestApp.layoutTall(report).findViewById(R.id.et_content))).setText("已转纪委调查");
        tap(report.findViewById(R.id.tv_reply));
        TestApp.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));

        // Starts recorded during the handler's steps are cleared, so myReports follows the new
        // main screen's own start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity mine2 = myReports(TestApp.loginToMain());
        // Back on the reporter's side, the same report must now show as 已回复.
        TestApp.waitFor(() -> {
            idle();
            String shown = TestApp.textOf(TestApp.layoutTall(mine2));
            return shown.contains("某单位违规发放津贴") && shown.contains("已回复");
        });
    }

    /** A report the handler deletes (举报投诉, 删除) stays gone from the reports, and from 李华's 我的举报. */
    @Test
    public void aReportDeletedByTheHandlerStaysGone() throws Exception {
        Activity mine = myReports(TestApp.loginToMain());
        // Two reports are filed so that, after one is deleted, the remaining one gives a fresh
        // load something to wait for.
        fileReport(mine, "某单位违规发放津贴");
        fileReport(mine, "某干部违规接受宴请");
        Activity handler = TestApp.openModule("举报投诉");
        tap(Member.row(handler, handler.getWindow().getDecorView(), "某单位违规发放津贴").findViewById(R.id.ll_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> {
            idle();
            return !TestApp.textOf(TestApp.layoutTall(handler)).contains("某单位违规发放津贴");
        });

        // A newly opened module screen checks the deletion against a new load of the list rather
        // than the one just edited. The assert runs only after the kept report has shown.
        Activity again = TestApp.openModule("举报投诉");
        TestApp.waitFor(() -> {
            idle();
            return TestApp.textOf(TestApp.layoutTall(again)).contains("某干部违规接受宴请");
        });
        assertFalse(TestApp.textOf(again.getWindow().getDecorView()).contains("某单位违规发放津贴"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The deletion must also reach the reporter, so lihua logs in and her 我的举报 is checked the
        // same way.
        Activity hers = myReports(Member.loginAs("lihua", TestApp.PASSWORD));
        TestApp.waitFor(() -> {
            idle();
            return TestApp.textOf(TestApp.layoutTall(hers)).contains("某干部违规接受宴请");
        });
        assertFalse(TestApp.textOf(hers.getWindow().getDecorView()).contains("某单位违规发放津贴"));
    }

    @Test
    public void theReportingGuideShowsInTheHandlersModule() throws Exception {
        Activity impeach = TestApp.openModule("举报投诉");
        // The reporting guide is page 1 of the handler's pager, and its text appears after the
        // clock has run.
        View guide = Member.page(impeach, R.id.vp_viewPager, 1);
        TestApp.waitFor(() -> {
            idle();
            return TestApp.textOf(guide).contains("举报人应据实反映问题");
        });
    }

    /** Confirms the date the picker the field opened shows (today). */
    private static void pickDate(Activity form, int field) {
        // The field opens a date dialog, and 确定 accepts the date the dialog starts on.
        tap(form.findViewById(field));
        tap(TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void aTripAbroadApplicationShowsInMyApplications() throws Exception {
        Activity abroad = TestApp.openModule("因私出国");
        tap(abroad.findViewById(R.id.iv_more));
        Activity form = build(TestApp.waitFor(() -> TestApp.nextScreen(abroad)));
        ((EditText) form.findViewById(R.id.et_title)).setText("赴新加坡探亲");
        ((EditText) form.findViewById(R.id.et_content)).setText("探望在新加坡工作的子女");
        pickDate(form, R.id.ll_start_time);
        pickDate(form, R.id.ll_end_time);
        // Confirming the end picker must leave a date in the end-time field.
        assertEquals(false, TestApp.textOf(form.findViewById(R.id.tv_end_time)).trim().isEmpty());
        tap(form.findViewById(R.id.tv_commit));
        // 保存成功 is the save toast. Reopening the module must list the new application.
        TestApp.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = TestApp.openModule("因私出国");
        TestApp.waitFor(() -> {
            idle();
            return TestApp.textOf(TestApp.layoutTall(again)).contains("赴新加坡探亲");
        });
    }

    @Test
    public void incorruptTalksListByColumnAndSearchByName() throws Exception {
        Activity talks = TestApp.openModule("廉政谈话");
        // The talks list must show the column 廉政谈话记录 and both sample talks before searching.
        TestApp.waitFor(() -> {
            idle();
            String shown = TestApp.textOf(TestApp.layoutTall(talks));
            return shown.contains("廉政谈话记录") && shown.contains("新任职干部廉政谈话") && shown.contains("节前廉政提醒谈话");
        });

        tap(talks.findViewById(R.id.iv_icon2));
        ShadowActivity.IntentForResult searchIntent = nextForResult(talks);
        Activity search = build(searchIntent.intent);
        ((EditText) search.findViewById(R.id.et_name)).setText("节前");
        tap(search.findViewById(R.id.tv_commit));
        // The search screen returns its query as a result, delivered to the talks list by hand.
        // The list must then drop the talk that does not match.
        shadowOf(talks).receiveResult(searchIntent.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestApp.waitFor(() -> {
            idle();
            String shown = TestApp.textOf(TestApp.layoutTall(talks));
            return shown.contains("节前廉政提醒谈话") && !shown.contains("新任职干部廉政谈话");
        });
    }

    /** Publishes (保存并发布) an integrity meeting notice of this title and content to the first branch, with two files. */
    private static void publishMeetingNotice(String title, String content) throws Exception {
        Activity integrity = TestApp.openModule("廉洁文化建设");
        tap(integrity.findViewById(R.id.iv_more));
        Activity form = build(TestApp.waitFor(() -> TestApp.nextScreen(integrity)));
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText(content);
        RecyclerView people = form.findViewById(R.id.rv_people);
        // layoutTall gives the people list its children, so its first child's header can be tapped
        // to open the branch picker.
        TestApp.layoutTall(form);
        tap(people.getChildAt(0).findViewById(R.id.iv_header));
        ShadowActivity.IntentForResult pick = nextForResult(form);
        Activity picker = build(pick.intent);
        View branch = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(picker), "第一党支部"));
        ((View) branch.getParent()).findViewById(R.id.iv_select_icon).performClick();
        tap(picker.findViewById(R.id.tv_commit));
        // The picker's result, which carries the first branch, is delivered to the form before
        // files are attached.
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tap(form.findViewById(R.id.tv_select_file));
        // Two files are chosen through AuditAndIssueTest.pickFile, and the notice lists them as
        // 文档(2).
        AuditAndIssueTest.pickFile(form, "廉洁从业若干规定.txt", "专题会议程.txt");
        tap(form.findViewById(R.id.tv_commit));
        // tv_commit here saves and publishes, and the toast 保存并发布成功 confirms it.
        TestApp.waitFor(() -> "保存并发布成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPublishedIntegrityMeetingNoticeShowsInTheNotices() throws Exception {
        publishMeetingNotice("廉洁从业专题会", "学习廉洁从业若干规定");

        // 李华, of the branch picked, receives it
        Activity again = Member.openModule("lihua", "廉洁文化建设");
        TestApp.waitFor(() -> {
            idle();
            return TestApp.textOf(TestApp.layoutTall(again)).contains("廉洁从业专题会");
        });

        // the notices' search (搜索) finds it by its title
        tap(again.findViewById(R.id.iv_icon2));
        // The notices' search is started from iv_icon2 and built by hand. Its results list,
        // recycle, must contain the title.
        Activity search = build(TestApp.waitFor(() -> TestApp.nextScreen(again)));
        ((EditText) search.findViewById(R.id.et_search)).setText("廉洁从业专题会");
        tap(search.findViewById(R.id.tv_search));
        TestApp.waitFor(() -> TestApp.layoutTall(search) != null
                && TestApp.findText(search.findViewById(R.id.recycle), "廉洁从业专题会") != null);

        // she opens it with the two files attached
        Activity notice = Member.open(again, Member.row(again, Member.page(again, R.id.vp_viewPager, 0), "廉洁从业专题会"));
        // 文档(2) shows once the notice's detail has loaded, so the button checks below run on the
        // loaded screen.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(notice), "文档(2)"));
        // with none of its publisher's buttons (督办, 上报, 发起会议, 复制)
        for (int button : new int[]{R.id.tv_supervise, R.id.tv_sendReport, R.id.tv_sendMeeting, R.id.tv_copy}) {
            assertEquals(View.GONE, notice.findViewById(button).getVisibility());
        }
    }

    /** A copy (复制) of a published notice with one of its two files removed is published with the other. */
    @Test
    public void aCopyWithOneFileRemovedIsPublishedWithTheOther() throws Exception {
        publishMeetingNotice("廉洁从业专题会", "学习廉洁从业若干规定");
        Activity mine = TestApp.openModule("廉洁文化建设");
        // Page 1 of the publisher's module lists the notices they published.
        Activity notice = Member.open(mine, Member.row(mine, Member.page(mine, R.id.vp_viewPager, 1), "廉洁从业专题会"));
        // tv_copy becomes visible only once the detail has loaded, so it is awaited before it is
        // tapped.
        Activity copy = Member.open(notice, TestApp.waitFor(() -> notice.findViewById(R.id.tv_copy).isShown() ? notice.findViewById(R.id.tv_copy) : null));
        assertEquals(View.GONE, notice.findViewById(R.id.tv_reply).getVisibility()); // 回复 is for a received notice
        // Deleting 专题会议程.txt from the copy's file list leaves only 廉洁从业若干规定.txt for the copy.
        tap(Member.row(copy, copy.findViewById(R.id.rv_file), "专题会议程.txt").findViewById(R.id.tv_delete));
        ((EditText) copy.findViewById(R.id.et_title)).setText("廉洁从业专题续会");
        tap(copy.findViewById(R.id.tv_commit));
        TestApp.waitFor(copy::isFinishing);

        Activity hers = Member.openModule("lihua", "廉洁文化建设");
        Activity read = Member.open(hers, Member.row(hers, Member.page(hers, R.id.vp_viewPager, 0), "廉洁从业专题续会"));
        // The receiver's copy lists 文档(1), the removed file's name is absent, and 回复 is shown to
        // her.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(read), "文档(1)"));
        assertEquals(null, TestApp.findText(read.getWindow().getDecorView(), "专题会议程.txt"));
        assertEquals(View.VISIBLE, read.findViewById(R.id.tv_reply).getVisibility());
    }

    /** On a phone, a notice of about 3000 characters scrolls to its last button, 复制, which opens the copy's form. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongNoticeScrollsToItsCopyButtonOnAPhone() throws Exception {
        // Three hundred repeats of a ten-character phrase make a body of 3000 characters.
        publishMeetingNotice("廉洁长文通知", String.join("", java.util.Collections.nCopies(300, "廉洁从业若干规定要求")));
        Activity mine = TestApp.openModule("廉洁文化建设");
        Activity notice = Member.open(mine, Member.row(mine, Member.page(mine, R.id.vp_viewPager, 1), "廉洁长文通知"));
        View copy = TestApp.waitFor(() -> notice.findViewById(R.id.tv_copy).isShown() ? notice.findViewById(R.id.tv_copy) : null);
        // The layout is requested again after the long body has loaded, and the clock is run, so
        // the scroll works on final sizes.
        notice.getWindow().getDecorView().requestLayout();
        idle();
        copy.requestRectangleOnScreen(new android.graphics.Rect(0, 0, copy.getWidth(), copy.getHeight()), true); // scrolled to
        int[] at = new int[2];
        copy.getLocationInWindow(at);
        // After scrolling, the button's top must be at or below 0 and its bottom within the
        // window's height. That means it is fully visible on the 360 by 640 dp screen.
        assertTrue(at[1] >= 0 && at[1] + copy.getHeight() <= notice.getWindow().getDecorView().getHeight());
        Activity form = Member.open(notice, copy);
        TestApp.waitFor(() -> "廉洁长文通知".contentEquals(((EditText) form.findViewById(R.id.et_title)).getText()));
    }

    /** As the organiser, writes (上报) a report of this title on the integrity meeting notice; returns the notice's detail. */
    private static Activity reportOnTheMeetingNotice(String title) throws Exception {
        Activity integrity = TestApp.openModule("廉洁文化建设");
        // Page 1 lists the organiser's notices, and 廉洁文化建设月专题会通知 is the notice reported on.
        Activity notice = Member.open(integrity, Member.row(integrity, Member.page(integrity, R.id.vp_viewPager, 1), "廉洁文化建设月专题会通知"));
        // 上报 becomes visible only after the detail loads, so the button is awaited before use. 复制
        // must show for the organiser too.
        View send = TestApp.waitFor(() -> notice.findViewById(R.id.tv_sendReport).getVisibility() == View.VISIBLE ? notice.findViewById(R.id.tv_sendReport) : null);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.tv_copy).getVisibility());
        Activity form = Member.open(notice, send);
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText("会议按期召开");
        tap(form.findViewById(R.id.tv_commit));
        TestApp.waitFor(form::isFinishing);
        return notice;
    }

    @Test
    public void aMeetingReportWrittenOnANoticeShowsInTheMeetingReportsAndOpens() throws Exception {
        reportOnTheMeetingNotice("廉洁专题会报告");

        Activity again = Member.openModule("lihua", "廉洁文化建设");
        // Page 2 of lihua's module lists the meeting reports, and the new report opens from there.
        Activity report = Member.open(again, Member.row(again, Member.page(again, R.id.vp_viewPager, 2), "廉洁专题会报告"));
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(report)).contains("廉洁专题会报告"));
        // the report is a record of its own: the notice it was written on is still among the meeting notices
        Activity mine = Member.openModule(TestApp.ACCOUNT, "廉洁文化建设");
        // The row lookup on the organiser's page 1 shows that the notice is still listed after the
        // report was written.
        Member.row(mine, Member.page(mine, R.id.vp_viewPager, 1), "廉洁文化建设月专题会通知");
    }

    /** A second 上报 on the notice opens the report written, to edit (编辑); its 删除 takes it out of 李华's 会议报告. */
    @Test
    public void aSecondReportOnTheNoticeOpensTheReportWrittenWhichDeletes() throws Exception {
        Activity notice = reportOnTheMeetingNotice("廉洁专题会报告");
        // A second 上报 reopens the written report. Its title field fills in and the heading reads
        // 编辑.
        Activity form = Member.open(notice, notice.findViewById(R.id.tv_sendReport));
        TestApp.waitFor(() -> "廉洁专题会报告".contentEquals(((EditText) form.findViewById(R.id.et_title)).getText()));
        assertEquals("编辑", TestApp.textOf(form.findViewById(R.id.tv_title)).trim());
        tap(form.findViewById(R.id.tv_delete));
        TestApp.waitFor(form::isFinishing);

        Activity hers = Member.openModule("lihua", "廉洁文化建设");
        View reports = Member.page(hers, R.id.vp_viewPager, 2);
        // Pending work finishes and the screen is laid out before the absence check. Without that,
        // an empty list not yet loaded would pass as well.
        TestApp.finishWork();
        TestApp.layoutTall(hers);
        assertEquals(null, TestApp.findText(reports, "廉洁专题会报告"));
    }

    /** A duty report saved for the branch and published (发布) from its detail reads as published and reaches 李华. */
    @Test
    public void aDutyReportSavedThenPublishedFromItsDetailReachesItsReceiver() throws Exception {
        Activity integrity = TestApp.openModule("述职述廉");
        Activity form = Member.open(integrity, integrity.findViewById(R.id.iv_more));
        // The duty-report form must offer 接收人. The whole branch is picked as receiver, and tv_save
        // saves a draft.
        org.junit.Assert.assertNotNull(TestApp.findText(form.getWindow().getDecorView(), "接收人"));
        ((EditText) form.findViewById(R.id.et_title)).setText("IR年度述职报告");
        ((EditText) form.findViewById(R.id.et_content)).setText("履职尽责情况");
        Member.pickWholeBranch(form, R.id.rv_people);
        form.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity mine = TestApp.openModule("述职述廉");
        Activity saved = Member.open(mine, Member.row(mine, Member.page(mine, R.id.vp_viewPager, 1), "IR年度述职报告"));
        // A saved draft's detail offers 发布 on tv_commit, and tapping it publishes and closes the
        // detail.
        TestApp.waitFor(() -> "发布".contentEquals(((android.widget.TextView) saved.findViewById(R.id.tv_commit)).getText()));
        assertEquals(View.GONE, saved.findViewById(R.id.tv_copy).getVisibility()); // 复制 is for a published report
        saved.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(saved::isFinishing);

        Activity again = TestApp.openModule("述职述廉");
        Activity published = Member.open(again, Member.row(again, Member.page(again, R.id.vp_viewPager, 1), "IR年度述职报告"));
        // Reopened from the author's page 1, the report's heading reads 已发布的.
        TestApp.waitFor(() -> "已发布的".contentEquals(((android.widget.TextView) published.findViewById(R.id.tv_title)).getText()));
        Activity hers = Member.openModule("lihua", "述职述廉");
        // Page 0 of lihua's module lists received reports. Once the title has loaded, her
        // tv_commit is visible while 复制 and 督办 are hidden.
        Activity received = Member.open(hers, Member.row(hers, Member.page(hers, R.id.vp_viewPager, 0), "IR年度述职报告"));
        // she may report on it (汇报), with none of its author's buttons (复制, 督办)
        TestApp.waitFor(() -> "IR年度述职报告".contentEquals(((android.widget.TextView) received.findViewById(R.id.tv_notice_title)).getText()));
        assertEquals(View.VISIBLE, received.findViewById(R.id.tv_commit).getVisibility());
        assertEquals(View.GONE, received.findViewById(R.id.tv_copy).getVisibility());
        assertEquals(View.GONE, received.findViewById(R.id.tv_supervise).getVisibility());
    }

    /** A search inside a tab answers what the tab lists: my draft meeting notice is found from my 组织会议, not from 李华's 会议通告. */
    @Test
    public void aSearchInsideATabFindsWhatTheTabListsOnly() throws Exception {
        Activity integrity = TestApp.openModule("廉洁文化建设");
        tap(integrity.findViewById(R.id.iv_more));
        Activity form = build(TestApp.waitFor(() -> TestApp.nextScreen(integrity)));
        ((EditText) form.findViewById(R.id.et_title)).setText("廉洁专题会草稿");
        ((EditText) form.findViewById(R.id.et_content)).setText("待定");
        Member.pickWholeBranch(form, R.id.rv_people);
        // tv_save keeps the notice as a draft, so it is never sent to the branch.
        tap(form.findViewById(R.id.tv_save));
        TestApp.waitFor(form::isFinishing);

        // lihua's tab 0 search waits for a title it does list. The draft must then be absent from
        // those same results, although 廉洁 matches its title too.
        org.junit.Assert.assertNull(TestApp.findText(searchOnTab(Member.openModule("lihua", "廉洁文化建设"), 0, "廉洁文化建设月专题会通知"), "廉洁专题会草稿"));
        // The owner's tab 1 search does find the draft, so the search follows the tab rather than
        // the word alone.
        searchOnTab(Member.openModule(TestApp.ACCOUNT, "廉洁文化建设"), 1, "廉洁专题会草稿");
    }

    /** Searches the module's tab for 廉洁 and returns the results once they show this title. */
    private static View searchOnTab(Activity module, int tab, String found) throws Exception {
        ((androidx.viewpager.widget.ViewPager) module.findViewById(R.id.vp_viewPager)).setCurrentItem(tab);
        // Running the clock lets the page change finish before the search is opened from iv_icon2.
        idle();
        tap(module.findViewById(R.id.iv_icon2));
        Activity search = build(TestApp.waitFor(() -> TestApp.nextScreen(module)));
        ((EditText) search.findViewById(R.id.et_search)).setText("廉洁");
        tap(search.findViewById(R.id.tv_search));
        // The results list is returned only once it is laid out and shows the title expected.
        // Until then the lambda gives null and waitFor retries.
        return TestApp.waitFor(() -> TestApp.layoutTall(search) != null
                && TestApp.findText(search.findViewById(R.id.recycle), found) != null ? search.findViewById(R.id.recycle) : null);
    }
}
