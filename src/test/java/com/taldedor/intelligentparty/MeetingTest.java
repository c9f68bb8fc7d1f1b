/*
 * End-to-end Robolectric tests of the meeting modules: party classes, the meeting system, branch
 * meetings, central group studies, major meeting notices, integrity notices and the statistics
 * screens. Each test opens a module through TestApp, taps views, and answers the pickers a screen
 * starts by feeding results through shadowOf(...).receiveResult. It then builds each next Activity
 * from the Intent the previous one started, since Robolectric never launches started activities by
 * itself. Form helpers chain: publishPartyClass calls fillClass, and fillAndPublishMeeting calls
 * fillMeeting. Both kinds use pickTime, turn and collect on the time picker dialogs, and await
 * idles the main looper 50 ms per try around TestApp.waitFor. The static startTime carries the
 * start picked by the last fillClass or non-begun fillMeeting to later assertions. Tests needing a
 * meeting already under way sleep to a minute boundary, because the forms take starts by the
 * minute.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemDetailActivity;
import com.taldedor.intelligentparty.view.meet.fragment.MeetAuditInfoFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetDecisionEditFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetDetailMeetInfoFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetPeopleChangeFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetRejectAuditInfoFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSelectHelperFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSummaryEditFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemPostponeFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemPublishReportFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemReportFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemCancelFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemFeedbackFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemListFragment;
import com.taldedor.intelligentparty.view.meet.fragment.PublishMeetSystemFragment;
import com.taldedor.intelligentparty.view.meeting.fragment.MeetingPublishFragment;
import com.taldedor.intelligentparty.view.meeting_part_manage.fragment.MeetingCollectFragment2;
import com.taldedor.intelligentparty.view.meeting_part_manage.fragment.MeetingPublishFragment2;
import com.taldedor.intelligentparty.view.thought.fragment.StudyAnnouncementFragment;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meeting modules' jobs, from the module menu on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    @Before
    public void setUp() throws Exception {
        // A server is started before every test, so each module opened afterwards has one to load
        // from and save to.
        TestApp.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // the screens' last posted work runs while this test's session still holds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // TestApp.finishWork runs after the looper has idled. ARouter's process-wide instance is
        // destroyed last, so it still exists while the two calls before it complete their work.
        TestApp.finishWork();
        ARouter.getInstance().destroy();
    }

    @Test
    public void addAPartyClassAndSeeItInThePublishList() throws Exception {
        Activity manage = TestApp.openModule("党课管理");
        // publishPartyClass returns the unique title and also sets startTime through fillClass,
        // which the row check below relies on.
        String title = publishPartyClass(manage);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        View row = await(() -> TestApp.findText(TestApp.layoutTall(manage), title));
        // The row's parent holds the whole list item, so its combined text must show the start
        // picked on the form.
        assertTrue(TestApp.textOf((View) row.getParent()).contains(startTime));
    }

    @Test
    public void aPublishedClassIsInThePartyClassListAndOpensFromIt() throws Exception {
        Activity manage = TestApp.openModule("党课管理");
        String title = publishPartyClass(manage);
        ((TabLayout) manage.findViewById(R.id.tl_tabLayout)).getTabAt(0).select();
        TestApp.settle(manage);
        View classes = ((FragmentActivity) manage).getSupportFragmentManager().getFragments().get(0).getView();
        // pullDown refreshes the class list, so the class just published is loaded into it.
        TestApp.pullDown((SmartRefreshLayout) classes.findViewById(R.id.srl_refreshLayout));
        View row = await(() -> {
            // The whole screen is laid out on each try, so the class list's rows exist and can be
            // found by findText.
            TestApp.layoutTall(manage);
            return TestApp.findText(classes, title);
        });
        // Climbs from the title's TextView to the row that owns the click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // nextScreen returns the Intent the list started. The detail Activity is then built and
        // set up from it by hand.
        Intent next = TestApp.nextScreen(manage);
        Activity detail = Robolectric.buildActivity(TestApp.activityClass(next), next).setup().get();
        assertEquals(title, ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The detail's content is awaited as well, since it arrives after the title from the
        // intent.
        await(() -> TestApp.findText(TestApp.layoutTall(detail), "全体党员学习党章"));
    }

    @Test
    public void filterThePublishedClassesByTitle() throws Exception {
        Activity manage = TestApp.openModule("党课管理");
        // Two classes are published, so the filter has one to keep and one to drop.
        String wanted = publishPartyClass(manage);
        String other = publishPartyClass(manage);
        // Both titles must be listed before filtering. Otherwise the later absence of the other
        // title would prove nothing.
        await(() -> TestApp.findText(TestApp.layoutTall(manage), wanted) != null
                && TestApp.findText(TestApp.layoutTall(manage), other) != null);

        manage.findViewById(R.id.iv_icon2).performClick();
        // The filter screen is started for a result, so the shadow hands back its intent, which is
        // also the key for returning the result.
        ShadowActivity.IntentForResult filtering = shadowOf(manage).getNextStartedActivityForResult();
        Activity filter = Robolectric.buildActivity(TestApp.activityClass(filtering.intent), filtering.intent).setup().get();
        ((EditText) filter.findViewById(R.id.et_name)).setText(wanted);
        filter.findViewById(R.id.tv_commit).performClick();
        // A finishing filter screen means the commit was accepted and a result was set.
        assertTrue(filter.isFinishing());
        // The filter's result code and Intent go back to the manage screen, as the system would
        // deliver them when the filter finishes.
        shadowOf(manage).receiveResult(filtering.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        // Fragment index 1 is the publish list, where the filter applies. It is pulled down to
        // reload with the filter.
        TestApp.pullDown((SmartRefreshLayout) ((FragmentActivity) manage).getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.srl_refreshLayout));
        // The wait ends only when the other class has left the list. The wanted class is then
        // checked to still be there.
        await(() -> TestApp.findText(TestApp.layoutTall(manage), other) == null);
        assertNotNull(TestApp.findText(TestApp.layoutTall(manage), wanted));
    }

    @Test
    public void askLeaveFromAPartyClassThatListsMe() throws Exception {
        // openPublished returns the controller, and get() gives the detail Activity it built.
        Activity detail = openPublished(TestApp.openModule("党课管理")).get();
        ((BottomNavigationBar) detail.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        // The statistics text is awaited until it counts one person in total, the one participant
        // fillClass picked, so the leave count read next belongs to loaded figures.
        TextView figures = await(() -> {
            TextView view = detail.findViewById(R.id.tv_statistics);
            return view != null && view.getText().toString().contains("共计:1") ? view : null;
        });
        assertTrue(figures.getText().toString().contains("请假0"));
        View leaveRow = detail.findViewById(R.id.rl_layout_leave);
        View leave = leaveRow.findViewById(R.id.tv_leave);
        assertEquals(View.VISIBLE, leaveRow.getVisibility());
        assertEquals(View.VISIBLE, leave.getVisibility());

        leave.performClick();
        // The leave button opens a dialog. The latest one Robolectric has seen is the reason form.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming with an empty reason is refused with a toast, and the dialog stays open for
        // the next attempt.
        assertEquals("请填写请假内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("外出培训");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Success is awaited by its toast. The figures then go from no leave to one, the dialog
        // closes, and the leave button hides.
        await(() -> "请假成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        await(() -> figures.getText().toString().contains("请假1"));
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, leave.getVisibility());

        // my row among the participants says 请假, and tapping it shows the reason given
        View marked = await(() -> TestApp.findText(TestApp.layoutTall(detail).findViewById(R.id.rv_people_list), "请假"));
        // From the leave label in the people list, climbs to the row with the click listener.
        while (!marked.hasOnClickListeners()) {
            marked = (View) marked.getParent();
        }
        marked.performClick();
        // The row's tap shows a dialog whose view tree must contain the reason typed above.
        assertNotNull(TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "外出培训"));
    }

    @Test
    public void postponeAPartyClassThenCancelIt() throws Exception {
        Activity manage = TestApp.openModule("党课管理");
        String title = publishPartyClass(manage);
        ((TabLayout) manage.findViewById(R.id.tl_tabLayout)).getTabAt(0).select();
        TestApp.settle(manage);
        // openClass pulls the class list down and opens the class by title, with no time filter.
        Activity detail = openClass(manage, title, null);
        // The postpone button is built and shown only once the detail has loaded, so the wait
        // covers both.
        await(() -> detail.findViewById(R.id.tv_delay) != null && detail.findViewById(R.id.tv_delay).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_delay).performClick();
        // The postpone screen is started for a result. Its intent builds the date screen below.
        Intent dateIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity date = Robolectric.buildActivity(TestApp.activityClass(dateIntent), dateIntent).setup().get();
        // The time row's text is kept before picking, to prove that the pick changed it.
        String was = ((TextView) date.findViewById(R.id.tv_column_name)).getText().toString();
        // pickTime moves the year one ahead and the hour to anotherHour(), so the new start cannot
        // equal the old one.
        pickTime(date, R.id.ll_column, anotherHour());
        String later = ((TextView) date.findViewById(R.id.tv_column_name)).getText().toString();
        assertFalse(later.equals(was));
        date.findViewById(R.id.tv_commit).performClick();
        // The date screen finishes once the new time is sent.
        await(date::isFinishing);

        // the class list shows the class at its new time; cancelled, the class leaves the list
        Activity reopened = openClass(manage, title, later);
        // Opened again, the class shows a cancel button once loaded. openClass found the row only
        // when its text showed the new time.
        await(() -> reopened.findViewById(R.id.tv_cancel) != null && reopened.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
        reopened.findViewById(R.id.tv_cancel).performClick();
        // Cancelling finishes the detail screen.
        await(reopened::isFinishing);
        // The class list is reloaded, and the wait ends once the cancelled title is no longer
        // found in it.
        View classes = ((FragmentActivity) manage).getSupportFragmentManager().getFragments().get(0).getView();
        TestApp.pullDown((SmartRefreshLayout) classes.findViewById(R.id.srl_refreshLayout));
        await(() -> TestApp.layoutTall(manage) != null && TestApp.findText(classes, title) == null);
    }

    @Test
    public void reportOnAPartyClassThatHasBegunAndReadTheReport() throws Exception {
        // The begun class is published from one manage screen. A fresh manage screen is opened
        // below for the rest of the flow.
        String begun = publishPartyClass(TestApp.openModule("党课管理"), true);
        Activity manage = TestApp.openModule("党课管理");
        // The report button is shown only for a class that has begun, hence the begun flag above.
        Activity detail = openClass(manage, begun, null);
        await(() -> detail.findViewById(R.id.tv_report) != null && detail.findViewById(R.id.tv_report).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_report).performClick();
        // started skips any other screens the detail started and returns the report form's intent.
        Intent formIntent = started(detail, "AddMeetReportActivity");
        Activity form = Robolectric.buildActivity(TestApp.activityClass(formIntent), formIntent).setup().get();
        // idle lets the form finish setting itself up before its buttons are read.
        idle();
        // its one send button is 发布报告: the layout's 提交, which this form never handles, doesn't show
        assertEquals("发布报告", ((TextView) form.findViewById(R.id.tv_save)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.tv_commit).getVisibility());
        // System.nanoTime makes the title unique, so findText cannot match another report's row.
        String title = "党课情况报告 " + System.nanoTime();
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText("全体党员参加了党课学习");
        ViewGroup people = TestApp.layoutTall(form).findViewById(R.id.rv_people);
        // The last child of the people list is the add tile. Its iv_header opens the people
        // picker, which is answered with the one-member JSON.
        answerPeoplePicker(form, people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header), PICKED_LIHUA);
        form.findViewById(R.id.tv_save).performClick();
        // The form finishes once the report is sent.
        await(form::isFinishing);

        // the class's report button now opens the report, sent to 李华 alone; it is among her party class reports
        detail.findViewById(R.id.tv_report).performClick();
        Intent readIntent = started(detail, "MeetReportDetailActivity");
        Activity read = Robolectric.buildActivity(TestApp.activityClass(readIntent), readIntent).setup().get();
        // The detail shows the report's title once it has loaded.
        await(() -> title.contentEquals(((TextView) read.findViewById(R.id.tv_notice_title)).getText()));
        // it offers no 提交, which the report's screen doesn't handle
        assertEquals(View.GONE, read.findViewById(R.id.tv_commit).getVisibility());
        // Member.openModule logs in as the named account and opens the module for that account.
        Activity hers = Member.openModule("lihua", "党课管理");
        ((TabLayout) hers.findViewById(R.id.tl_tabLayout)).getTabAt(2).select();
        TestApp.settle(hers);
        // Fragment index 2 is the reports page of the tab selected above.
        View reports = ((FragmentActivity) hers).getSupportFragmentManager().getFragments().get(2).getView();
        TestApp.pullDown((SmartRefreshLayout) reports.findViewById(R.id.srl_refreshLayout));
        // layoutTall runs first in the condition, so the reports page is laid out before it is
        // searched.
        await(() -> TestApp.layoutTall(hers) != null && TestApp.findText(reports, title) != null);
        // searchFinds must find the report by part of its title.
        searchFinds(hers, "党课情况", title);
    }

    /** 李华, only a participant of 张明's class, gets none of the organiser's buttons (取消, 延期, 协办, 复制, 上报) on it. */
    @Test
    public void aParticipantSeesNoneOfTheOrganisersButtonsOnTheClass() throws Exception {
        // The class is published to the second member alone, who then opens it from her own manage
        // screen.
        String title = publishPartyClass(TestApp.openModule("党课管理"), false, PICKED_LIHUA);
        Activity detail = openClass(Member.openModule("lihua", "党课管理"), title, null);
        // The content text is awaited first, so the buttons are checked on a fully loaded detail.
        await(() -> TestApp.findText(TestApp.layoutTall(detail), "全体党员学习党章"));
        // Every organiser button must be GONE for a plain participant.
        for (int button : new int[]{R.id.tv_cancel, R.id.tv_delay, R.id.tv_set_ass_people, R.id.tv_copy, R.id.tv_report}) {
            assertEquals(View.GONE, detail.findViewById(button).getVisibility());
        }
    }

    /** A class copied (复制) and published stands beside its original: both in 发布党课, and in 李华's 党课列表. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCopiedClassIsPublishedBesideItsOriginal() throws Exception {
        Activity manage = TestApp.openModule("党课管理");
        // The class goes to the second member, so her list can be checked later.
        String title = publishPartyClass(manage, false, PICKED_LIHUA);
        View row = await(() -> TestApp.findText(TestApp.layoutTall(manage), title));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        // Member.open taps the row and builds the detail it starts.
        Activity original = Member.open(manage, row);
        // awaitShown waits until the copy button is visible, then opening it gives the copy form.
        Activity copy = Member.open(original, awaitShown(original, R.id.tv_copy));
        EditText copyTitle = copy.findViewById(R.id.et_title);
        // The copy form arrives filled from the original. Its title is awaited before it is
        // changed.
        await(() -> title.contentEquals(copyTitle.getText()));
        String copied = title + " 第二期";
        copyTitle.setText(copied);
        // The copy is published from its form, which finishes on success.
        copy.findViewById(R.id.tv_publish).performClick();
        await(copy::isFinishing);

        // page finds the manage screen's publish fragment by class, and it is pulled down to show
        // the copy.
        TestApp.pullDown(page(manage, MeetingPublishFragment2.class).findViewById(R.id.srl_refreshLayout));
        // layoutTall runs first in the condition, so the second findText searches a decor view
        // that is already laid out.
        await(() -> TestApp.findText(TestApp.layoutTall(manage), copied) != null && TestApp.findText(manage.getWindow().getDecorView(), title) != null);
        Activity hers = Member.openModule("lihua", "党课管理");
        // Fragment index 0 of the second member's manage screen is her class list.
        View classes = ((FragmentActivity) hers).getSupportFragmentManager().getFragments().get(0).getView();
        TestApp.pullDown(classes.findViewById(R.id.srl_refreshLayout));
        // Both the copy and the original must be listed to her, side by side.
        await(() -> TestApp.layoutTall(hers) != null && TestApp.findText(classes, copied) != null && TestApp.findText(classes, title) != null);
    }

    @Test
    public void countThePartyClassesHeldAndExportThemAsAPdf() throws Exception {
        // the year up to today that the statistics show holds a seeded class once its day has passed
        int[] before = firstBranchClasses(TestApp.openModule("党课统计"));
        // A class that has begun counts in the statistics. One that starts a year on would not yet
        // count.
        publishPartyClass(TestApp.openModule("党课管理"), true);
        // The statistics module is opened again, so its figures include the new class.
        Activity stats = TestApp.openModule("党课统计");
        assertEquals("党课统计", ((TextView) stats.findViewById(R.id.tv_title)).getText().toString());
        // the class held now, 张明 its one participant, not signed in
        int[] after = firstBranchClasses(stats);
        // Each figure must rise by exactly one. For example, before {3, 5, 2} must become after
        // {4, 6, 3}.
        assertArrayEquals(new int[]{before[0] + 1, before[1] + 1, before[2] + 1}, after);

        // The more button shows a popup whose list item 0 produces the file.
        stats.findViewById(R.id.iv_more).performClick();
        TestApp.find(latestPopup().getContentView(), ListView.class).performItemClick(null, 0, 0);
        // The file screen is awaited, and its "url" extra is the path of the produced file.
        Intent shown = await(() -> TestApp.nextScreen(stats));
        // The file is read as US-ASCII bytes, which is enough to see its header and the hex runs
        // searched below.
        String pdf = new String(java.nio.file.Files.readAllBytes(new java.io.File(shown.getStringExtra("url")).toPath()),
                java.nio.charset.StandardCharsets.US_ASCII);
        StringBuilder dept = new StringBuilder();
        // Every character of the expected row is turned into four upper-case hex digits. For
        // example, '1' becomes 0031 and a space becomes 0020, so the row is searched in the form
        // its text is written in the file.
        for (char c : ("第一党支部  " + after[0] + "  " + after[1] + "  0  " + after[2]).toCharArray()) {
            dept.append(String.format("%04X", (int) c));
        }
        // The file must start with the PDF header and contain the branch's row with the figures
        // read on screen.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains(dept));
    }

    /** 第一党支部's row of 党课统计, once its figures came: classes convened, people to attend, absent (none without a row). */
    private static int[] firstBranchClasses(Activity stats) throws Exception {
        // finishWork runs before reading, so the figures have arrived when the row is searched.
        TestApp.finishWork();
        View row = TestApp.findText(TestApp.layoutTall(stats), "第一党支部");
        // With no branch row, the result is {0, 0, 0}. A first class then counts up from zero.
        if (row == null) {
            return new int[3];
        }
        // Climbs from the branch name to the ancestor that also holds the figure fields.
        while (row.findViewById(R.id.tv_convoke) == null) {
            row = (View) row.getParent();
        }
        int[] figures = new int[3];
        int[] ids = {R.id.tv_convoke, R.id.tv_should_join, R.id.tv_absent};
        for (int i = 0; i < ids.length; i++) {
            // Each field's text is parsed as an int, in the order of ids. Text that is not a
            // number makes parseInt throw.
            figures[i] = Integer.parseInt(((TextView) row.findViewById(ids[i])).getText().toString());
        }
        return figures;
    }

    /**
     * A party class added in 三会一课党课 (+, 发布), its people, end time and two files picked by touching the form's words
     * (选择参会人员, 结束时间, 选择文件), is listed there for its participant, and opens its detail, whose 党课信息 names the files.
     */
    @Test
    public void aClassAddedInTheThreeMeetingsAndAClassIsListedThereForItsParticipant() throws Exception {
        Activity classes = TestApp.openModule("三会一课党课");
        // iv_add opens the add form of this module.
        Activity add = Member.open(classes, classes.findViewById(R.id.iv_add));
        String title = "三会一课党课 " + System.nanoTime();
        // No type list is passed, so fillClass takes any popup list that has items as the
        // department list.
        fillClass(add, title, null);
        // touch taps the label as a finger would, at its position in the window, rather than
        // calling a click on a view.
        touch(add, "选择参会人员");
        answerPeoplePicker(add, PICKED_ZHANGMING_AND_LIHUA);
        touch(add, "结束时间");
        // The end time dialog is confirmed without changing its wheels, which must still set the
        // end time text.
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(((TextView) add.findViewById(R.id.tv_end_time)).getText().length() > 0);
        touch(add, "选择文件");
        // pickFile is a shared helper that answers the file picker with the two named files.
        AuditAndIssueTest.pickFile(add, "党课讲稿.txt", "学习提纲.txt");
        add.findViewById(R.id.tv_publish).performClick();
        await(add::isFinishing);
        // The success toast is checked after the form has finished.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The list the add form came from is pulled down to load the new class.
        TestApp.pullDown(classes.findViewById(R.id.srl_refreshLayout));
        View row = await(() -> TestApp.findText(TestApp.layoutTall(classes), title));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Activity detail = Member.open(classes, row);
        assertEquals(title, ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Both file names must appear. The decor view searched second is already laid out by the
        // layoutTall call before it.
        await(() -> TestApp.findText(TestApp.layoutTall(detail), "党课讲稿.txt") != null && TestApp.findText(detail.getWindow().getDecorView(), "学习提纲.txt") != null);
    }

    /** A class published in 党课管理 (saved through editMeet) is listed in 三会一课党课 for its participant and opens from there. */
    @Test
    public void aClassPublishedInThePartyClassManagementOpensFromTheThreeMeetingsAndAClass() throws Exception {
        // The class is published in the management module, then looked for in the other module.
        String title = publishPartyClass(TestApp.openModule("党课管理"));
        Activity classes = TestApp.openModule("三会一课党课");
        assertEquals("党课", ((TextView) classes.findViewById(R.id.tv_title)).getText().toString());
        // The row is found on the screen as it first loads, with no pull needed.
        View row = await(() -> TestApp.findText(TestApp.layoutTall(classes), title));
        // a class naming 李华 alone is not among those I take part in (我参与的)
        assertNull(TestApp.findText(Member.page(classes, R.id.vp_meeting_viewPager, 0), "党的历史专题党课"));
        // Climbs to the tappable row so it can be opened.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        // Opening the row must show the same title in the detail.
        Activity detail = Member.open(classes, row);
        assertEquals(title, ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * A class 张明 keeps (保存) in 三会一课党课 for himself and 李华 is his alone, in his 发布党课, until he publishes it (发布)
     * from his list: only then 李华 sees it in 三会一课党课, in 党课管理's 党课列表 and in 全部会议.
     */
    @Test
    public void aClassKeptReachesItsParticipantOnlyOncePublished() throws Exception {
        Activity classes = TestApp.openModule("三会一课党课");
        Activity add = Member.open(classes, classes.findViewById(R.id.iv_add));
        String title = "三会一课党课 " + System.nanoTime();
        fillClass(add, title, null);
        touch(add, "选择参会人员");
        answerPeoplePicker(add, PICKED_ZHANGMING_AND_LIHUA);
        // Saving, not publishing, keeps the class as the creator's alone.
        add.findViewById(R.id.tv_save).performClick();
        await(add::isFinishing);
        Activity manage = TestApp.openModule("党课管理");
        ((TabLayout) manage.findViewById(R.id.tl_tabLayout)).getTabAt(1).select();
        // Member.row waits until the kept class is listed in the management publish page.
        Member.row(manage, page(manage, MeetingPublishFragment2.class), title);
        Activity system = TestApp.openModule("会议系统");
        // The kept class must also be listed in the meeting system's list for its creator.
        Member.row(system, page(system, MeetSystemListFragment.class), title);
        // All four answers must be false while the class is only kept.
        assertArrayEquals(new boolean[4], listedToLihua(title));

        Activity mine = TestApp.openModule("三会一课党课");
        // The kept class is opened from its row's ll_layout child, which opens its form.
        Activity kept = Member.open(mine, Member.row(mine, mine.getWindow().getDecorView(), title).findViewById(R.id.ll_layout));
        // The form shows the kept title once loaded, and only then is it published.
        await(() -> title.contentEquals(((EditText) kept.findViewById(R.id.et_title)).getText()));
        kept.findViewById(R.id.tv_publish).performClick();
        await(kept::isFinishing);
        // Once published, every one of the four lists shows the class to the second member.
        assertArrayEquals(new boolean[]{true, true, true, true}, listedToLihua(title));
    }

    /**
     * 张明, who holds the creator code, finds in 三会一课党课's 我发起的 the class he kept (保存) and the seeded class he
     * started (党的历史专题党课), not 李华's class naming him, which his 我参与的 lists, nor her 会议系统 meeting; 添加
     * shows to him and not to 李华, who holds no creator code.
     */
    @Test
    public void theClassesIStartedAreListedInMyStartedTabAlone() throws Exception {
        // The second member publishes a class first, naming the default account through
        // fillClass's participant pick.
        String hers = publishPartyClass(Member.openModule("lihua", "党课管理"));
        Activity classes = TestApp.openModule("三会一课党课");
        Activity add = Member.open(classes, classes.findViewById(R.id.iv_add));
        String title = "三会一课党课 " + System.nanoTime();
        fillClass(add, title, null);
        // The new class is kept by saving, which still counts as one the creator started.
        add.findViewById(R.id.tv_save).performClick();
        await(add::isFinishing);
        Activity mine = TestApp.openModule("三会一课党课");
        // Page 0 of the ViewPager must list her class, in which the default account takes part.
        Member.row(mine, Member.page(mine, R.id.vp_meeting_viewPager, 0), hers);
        View started = Member.page(mine, R.id.vp_meeting_viewPager, 1);
        // Page 1 must hold the class just kept and the seeded class this account started.
        Member.row(mine, started, title);
        Member.row(mine, started, "党的历史专题党课");
        // Her class and the seeded meeting-system meeting must not be on page 1.
        assertNull(TestApp.findText(started, hers));
        assertNull(TestApp.findText(started, "党委扩大会议"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_add).getVisibility());
        // The add button is hidden for an account with no creator code.
        assertEquals(View.GONE, Member.openModule("lihua", "三会一课党课").findViewById(R.id.iv_add).getVisibility());
    }

    /**
     * 张明's 支部委员会, begun now with 李华 as its 纪要人, shows 暂无数据 and no edit box on its 会议纪要 tab; the summary and
     * the result he writes there (编辑, 完成) are kept, with the file each has and less the one he deletes: 李华, opening it
     * from her 支部委员会, reads both on the tab, not in boxes, and the file left.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aMeetingsSummaryWrittenOnItsTabIsReadThereByItsMinuteTaker() throws Exception {
        Activity meetings = TestApp.openModule("支部委员会");
        Activity add = Member.open(meetings, meetings.findViewById(R.id.iv_add));
        String title = "支部委员会 " + System.nanoTime();
        // The meeting is begun now, so its summary tab can be written.
        fillClass(add, title, null, true);
        // ll_summary_people opens the people picker for the minute taker, answered with the
        // one-member JSON.
        answerPeoplePicker(add, add.findViewById(R.id.ll_summary_people), PICKED_LIHUA);
        add.findViewById(R.id.tv_publish).performClick();
        await(add::isFinishing);

        // summaryTab opens the meeting by title and switches to its summary tab.
        Activity his = summaryTab(TestApp.openModule("支部委员会"), title);
        assertEquals("暂无数据", ((TextView) awaitShown(his, R.id.tv_no_data_summary)).getText().toString());
        // Neither edit box shows before editing.
        assertFalse(his.findViewById(R.id.et_content).isShown() || his.findViewById(R.id.et_result_content).isShown());
        // The edit button turns the tab into its editing state, where the boxes can be typed into.
        his.findViewById(R.id.tv_edit).performClick();
        ((EditText) his.findViewById(R.id.et_content)).setText("学习贯彻支部工作条例");
        ((EditText) his.findViewById(R.id.et_result_content)).setText("每月开展一次主题党日");
        // idle lets the typed text and the editing state settle before the file tiles are used.
        idle();
        // with a file picked on each grid's add tile; opened again, the tab lists both, and the summary's, deleted there, goes
        String summaryFile = pickFiles(his, tile(his, R.id.rv_enclosure, -1).findViewById(R.id.ll_layout), "会议记录")[0];
        String resultFile = pickFiles(his, tile(his, R.id.rv_result_enclosure, -1).findViewById(R.id.ll_layout), "会议决议")[0];
        // The same button tapped again finishes editing and keeps what was typed and picked.
        // finishWork then lets the save complete.
        his.findViewById(R.id.tv_edit).performClick();
        TestApp.finishWork();
        // A fresh detail is opened to prove the summary, the result and their files were kept.
        Activity again = summaryTab(TestApp.openModule("支部委员会"), title);
        // The summary grid is searched in a laid-out tree, so the file tiles exist before findText
        // runs.
        await(() -> TestApp.findText(TestApp.layoutTall(again).findViewById(R.id.rv_enclosure), summaryFile));
        assertNotNull(TestApp.findText(again.findViewById(R.id.rv_result_enclosure), resultFile));
        again.findViewById(R.id.tv_edit).performClick();
        // Tile 0 of the summary grid is the file kept there. Its delete button asks for
        // confirmation.
        tile(again, R.id.rv_enclosure, 0).findViewById(R.id.iv_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The edit button is tapped again to keep the deletion, and finishWork lets the save
        // complete.
        again.findViewById(R.id.tv_edit).performClick();
        TestApp.finishWork();

        Activity hers = summaryTab(Member.openModule("lihua", "支部委员会"), title);
        // As a reader, the second member sees the texts in TextViews, not in edit boxes.
        await(() -> "学习贯彻支部工作条例".contentEquals(((TextView) hers.findViewById(R.id.tv_content)).getText()));
        assertEquals("每月开展一次主题党日", ((TextView) hers.findViewById(R.id.tv_result_content)).getText().toString());
        assertFalse(hers.findViewById(R.id.et_content).isShown() || hers.findViewById(R.id.et_result_content).isShown());
        // The result's file is still listed, while the summary's deleted file must be gone.
        assertNotNull(TestApp.findText(TestApp.layoutTall(hers).findViewById(R.id.rv_result_enclosure), resultFile));
        assertNull(TestApp.findText(hers.findViewById(R.id.rv_enclosure), summaryFile));
    }

    /** The tile at this place (-1: the last, the add tile) of the tab's file grid, laid out. */
    private static View tile(Activity tab, int grid, int place) {
        // layoutTall lays the screen out, so the grid's tiles exist as children.
        ViewGroup files = TestApp.layoutTall(tab).findViewById(grid);
        // A negative place counts from the end. With 3 tiles, -1 gives index 2. Non-negative
        // places index from the start.
        return files.getChildAt(place < 0 ? files.getChildCount() + place : place);
    }

    /** Opens the meeting of that title from the list and its 会议纪要 tab. */
    private static Activity summaryTab(Activity meetings, String title) throws Exception {
        // The row's ll_layout child is what opens the meeting's detail.
        Activity detail = Member.open(meetings, Member.row(meetings, meetings.getWindow().getDecorView(), title).findViewById(R.id.ll_layout));
        // The tab label is awaited inside the bottom bar, since the bar's items are built after
        // the detail starts.
        View tab = await(() -> TestApp.findText(detail.findViewById(R.id.bnb_bottomNavigationBar), "会议纪要"));
        // Climbs from the label to the bar item that takes the tap.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        // settle lets the tab switch finish before the summary views are read.
        TestApp.settle(detail);
        return detail;
    }

    /** Whether 李华 sees the class in 三会一课党课, 党课管理's 党课列表, 全部会议 and 会议系统's 会议列表, each list showing a seeded row. */
    private static boolean[] listedToLihua(String title) throws Exception {
        Activity classes = Member.openModule("lihua", "三会一课党课");
        // In each list a seeded row is awaited first, so a missing title means the class is
        // absent, not that the list has not loaded yet.
        await(() -> TestApp.findText(TestApp.layoutTall(classes), "党的历史专题党课"));
        Activity manage = Member.openModule("lihua", "党课管理");
        View list = page(manage, MeetingCollectFragment2.class);
        // The condition returns null until a layout pass has happened, and only then searches the
        // collect page.
        await(() -> TestApp.layoutTall(manage) == null ? null : TestApp.findText(list, "党的历史专题党课"));
        Activity all = Member.openModule("lihua", "全部会议");
        await(() -> TestApp.findText(TestApp.layoutTall(all), "党委理论学习中心组会议"));
        Activity system = Member.openModule("lihua", "会议系统");
        // The seeded meeting's row is found in the meeting system list, and its parent, the list
        // itself, is searched for the title.
        View meetings = Member.row(system, page(system, MeetSystemListFragment.class), "第一党支部组织生活会");
        // Results are in the order of the javadoc: the module list, the collect page, all
        // meetings, then the meeting system list.
        return new boolean[]{TestApp.findText(classes.getWindow().getDecorView(), title) != null,
                TestApp.findText(list, title) != null, TestApp.findText(all.getWindow().getDecorView(), title) != null,
                TestApp.findText((View) meetings.getParent(), title) != null};
    }

    /**
     * A class begun now in 党课管理, 张明 its participant, counts in 党课统计: its branch's row (by the branch's name) opens
     * 张明's figures (应出席, 实际出席, 缺席), the one class to attend and missed, and its file (生成文件) holds them.
     */
    @Test
    public void aClassHeldCountsInThePartyClassStatisticsOfItsBranchAndOfItsParticipant() throws Exception {
        publishPartyClass(TestApp.openModule("党课管理"), true);
        // firstBranchMembers opens the branch's member figures once they have arrived.
        Activity members = firstBranchMembers();
        int[] after = figures(members, "张明");
        // One class to attend, none attended, one absent.
        assertArrayEquals(new int[]{1, 0, 1}, after);

        members.findViewById(R.id.iv_more).performClick();
        // List item 0 of the more popup produces the file.
        TestApp.find(latestPopup().getContentView(), ListView.class).performItemClick(null, 0, 0);
        Intent shown = await(() -> TestApp.nextScreen(members));
        // The file is read as US-ASCII, so the hex runs below can be matched.
        String pdf = new String(java.nio.file.Files.readAllBytes(new java.io.File(shown.getStringExtra("url")).toPath()),
                java.nio.charset.StandardCharsets.US_ASCII);
        StringBuilder row = new StringBuilder();
        // The member's name is followed by the three figures, each separated by two spaces. Each
        // character becomes four hex digits, for example '0' gives 0030.
        for (char c : ("张明  " + after[0] + "  " + after[1] + "  " + after[2]).toCharArray()) {
            row.append(String.format("%04X", (int) c));
        }
        // The file must be a PDF and contain the member's row as read on screen.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains(row));
    }

    /** 党课统计's 第一党支部 row opened (人员统计), once its members' figures have come. */
    private static Activity firstBranchMembers() throws Exception {
        Activity stats = TestApp.openModule("党课统计");
        // The branch name is awaited in the laid-out statistics screen.
        View branch = await(() -> TestApp.findText(TestApp.layoutTall(stats), "第一党支部"));
        // Climbs to the row holding tv_convoke, the branch's whole statistics row.
        while (branch.findViewById(R.id.tv_convoke) == null) {
            branch = (View) branch.getParent();
        }
        // The row's linearLayout child opens the members screen.
        Activity people = Member.open(stats, branch.findViewById(R.id.linearLayout));
        // finishWork lets the members' figures load before the screen is returned.
        TestApp.finishWork();
        return people;
    }

    /** A member's 应出席, 实际出席 and 缺席 among the members shown (0 where the member has no row). */
    private static int[] figures(Activity people, String member) {
        // The member's name is searched in the laid-out member list. null means the member has no
        // row.
        View row = TestApp.findText(TestApp.layoutTall(people).findViewById(R.id.rv_list), member);
        int[] figures = new int[3];
        int[] ids = {R.id.tv_should_join, R.id.tv_real_join, R.id.tv_absent};
        // With no row, the loop never runs and all three stay 0. Otherwise each field is read from
        // the name's parent row.
        for (int i = 0; row != null && i < 3; i++) {
            figures[i] = Integer.parseInt(((TextView) ((View) row.getParent()).findViewById(ids[i])).getText().toString());
        }
        return figures;
    }

    /** The screen of that name the activity starts next (others it started before are passed over). */
    private static Intent started(Activity from, String screen) throws Exception {
        return await(() -> {
            // Each try takes the next started intent off the shadow's queue. Intents for other
            // screens are discarded, not returned to the queue.
            Intent next = shadowOf(from).getNextStartedActivity();
            // The class name is matched by suffix with a leading dot, so a screen whose name
            // merely ends with the same letters is not taken.
            return next != null && next.getComponent().getClassName().endsWith("." + screen) ? next : null;
        });
    }

    /** Pulls the party class list down and opens the class of that title (its row showing the time, if given). */
    private static Activity openClass(Activity manage, String title, String time) throws Exception {
        // Fragment index 0 is the class list, pulled down so the latest classes load.
        View classes = ((FragmentActivity) manage).getSupportFragmentManager().getFragments().get(0).getView();
        TestApp.pullDown((SmartRefreshLayout) classes.findViewById(R.id.srl_refreshLayout));
        View row = await(() -> {
            View found = TestApp.findText(TestApp.layoutTall(manage), title);
            // When a time is given, the row is taken only once its parent's text contains that
            // time. A stale row with the old time keeps the wait going.
            return found != null && (time == null || TestApp.textOf((View) found.getParent()).contains(time)) ? found : null;
        });
        // Climbs to the row with the click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = TestApp.nextScreen(manage);
        // The detail is built from the started intent, as the system would launch it.
        return Robolectric.buildActivity(TestApp.activityClass(next), next).setup().get();
    }

    /** The branch's meetings of the year by type (大数据, 支部工作者's 工作统计): a class begun now is one more 党课. */
    @Test
    public void aPartyClassBegunThisYearCountsAmongTheBranchsClasses() throws Exception {
        // The bar value is read before publishing, so the increase can be measured.
        float before = branchClassesThisYear();
        publishPartyClass(TestApp.openModule("党课管理"), true);
        // The 党课 bar must be exactly one higher, with a delta of 0 since counts are whole numbers.
        assertEquals(before + 1, branchClassesThisYear(), 0);
    }

    /** 工作统计's attendance bars of the year of a 支部委员会 go, turned to a year without meetings. */
    @Test
    public void theBranchsAttendanceOfAYearWithoutMeetingsShowsNoneOfTheYearBefore() throws Exception {
        // fillAndPublishMeeting's time picks move the year one ahead, so this meeting falls in the
        // next year.
        fillAndPublishMeeting(addBranchMeeting(TestApp.openModule("支部会议"))); // next year
        int nextYear = java.time.Year.now().getValue() + 1;
        // Member.dashboard opens the analysis screen of the named role from the main screen.
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "支部工作者");
        // Page 1 of the analysis ViewPager holds the work statistics, including the year selector.
        View work = await(() -> Member.page(analysis, R.id.vp_viewPager, 1));
        com.github.mikephil.charting.charts.BarChart rate = work.findViewById(R.id.bc_attention_rate);
        // Picking the meeting's year loads chart data, which is awaited as non-null.
        TestApp.pickYear(work.findViewById(R.id.tv_year), nextYear);
        await(rate::getData);
        // The year after has no meetings, so the bars of the previous pick must be cleared to null
        // data.
        TestApp.pickYear(work.findViewById(R.id.tv_year), nextYear + 1);
        assertNull(rate.getData());
    }

    /** The 党课 bar (the fourth type) of the branch's meetings of this year. */
    private static float branchClassesThisYear() throws Exception {
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "支部工作者");
        // Page 1 of the analysis holds the meeting count bar chart.
        com.github.mikephil.charting.charts.BarChart chart = await(() -> Member.page(analysis, R.id.vp_viewPager, 1)).findViewById(R.id.bc_meet_count);
        // The chart's data is null until it loads.
        await(chart::getData);
        // The x-axis label at value 4 must be 党课 for the entry at index 3 to be the party class
        // bar.
        assertEquals("党课", chart.getXAxis().getValueFormatter().getFormattedValue(4, chart.getXAxis()));
        // The first data set's entry at index 3 gives the bar height, its y value.
        return chart.getData().asDataSet(chart.getData().getDataSetByIndex(0)).getEntryForIndex(3).getY();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanAPartyClassCodeFromTheHomePageToSignIn() throws Exception {
        // a class begun now: a sign-in comes after its start
        Activity detail = openPublished(TestApp.openModule("党课管理"), true).get();
        ImageView code = detail.findViewById(R.id.iv_qrcode);
        // The code is taken only once the drawable is a BitmapDrawable. A placeholder of another
        // kind keeps the wait going.
        Bitmap qr = await(() -> code.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) code.getDrawable()).getBitmap() : null);
        // The title is awaited until it is non-empty, so the dialog can be compared with it later.
        String title = await(() -> {
            TextView shown = detail.findViewById(R.id.tv_meet_title);
            return shown == null || shown.length() == 0 ? null : shown.getText().toString();
        });

        Activity main = TestApp.loginToMain();
        // scanFromHome feeds the bitmap to the scanner and returns its result to the main screen.
        scanFromHome(main, qr);

        View details = await(() -> {
            // Before any dialog exists, the latest dialog is null, so the wait continues.
            Dialog done = ShadowDialog.getLatestDialog();
            return done == null ? null : TestApp.findText(done.getWindow().getDecorView(), "查看党课详情");
        });
        // the dialog names the class
        assertEquals(title, ((TextView) details.getRootView().findViewById(R.id.tv_qr_title)).getText().toString());
        // The link in the dialog opens the class detail.
        details.performClick();
        Intent next = TestApp.nextScreen(main);
        Activity signed = Robolectric.buildActivity(TestApp.activityClass(next), next).setup().get();
        // The detail's content is awaited before its bottom bar is used.
        await(() -> ((ViewGroup) signed.findViewById(R.id.fl_content)).getChildCount() > 0);
        ((BottomNavigationBar) signed.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        await(() -> {
            TextView figures = signed.findViewById(R.id.tv_statistics);
            // Runs of whitespace are collapsed to single spaces, so figures split over lines or
            // padded still match. The late count is 1 because the sign-in came after the start.
            return figures != null && figures.getText().toString().replaceAll("\\s+", " ").contains("签到:1 代签:0 迟到:1");
        });
        // The signed-in state label must appear in the participant list.
        assertNotNull(await(() -> TestApp.findText(TestApp.layoutTall(signed).findViewById(R.id.rv_people_list), "已签到")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMeetingsDetailShowsTheCodeItsAttendeesScan() throws Exception {
        // its organiser's (发布) detail shows the code
        Activity meetings = TestApp.openModule("会议系统");
        ((SlidingTabLayout) meetings.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        // settle lets tab 1, the publish list, attach before rows are searched.
        TestApp.settle(meetings);
        // openPublishedMeeting opens the seeded meeting and waits until its tabs exist.
        Activity detail = openPublishedMeeting(meetings, "党委理论学习中心组会议");
        // The title is checked, so the code shown belongs to this meeting.
        await(() -> {
            TextView title = detail.findViewById(R.id.tv_meet_title);
            return title != null && "党委理论学习中心组会议".contentEquals(title.getText());
        });
        // The code icon shows a dialog holding the QR image.
        detail.findViewById(R.id.iv_icon2).performClick();
        ImageView shown = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr);
        // scanned from the home page, it signs me in and the dialog names the meeting
        scanFromHome(TestApp.loginToMain(), ((BitmapDrawable) shown.getDrawable()).getBitmap());
        // The dialog that follows the scan is awaited until it holds tv_qr_title.
        TextView named = await(() -> {
            Dialog done = ShadowDialog.getLatestDialog();
            return done == null ? null : done.getWindow().getDecorView().findViewById(R.id.tv_qr_title);
        });
        assertEquals("党委理论学习中心组会议", named.getText().toString());
    }

    @Test
    public void aLinkCodeWithoutATitleScannedFromTheHomePageSignsMeIn() throws Exception {
        Activity main = TestApp.loginToMain();
        // The explicit View type argument lets performClick be called on waitFor's result.
        TestApp.<View>waitFor(() -> main.findViewById(R.id.iv_meet_sign)).performClick();
        // The home page's sign-in icon starts the scanner for a result.
        Intent scanning = shadowOf(main).getNextStartedActivityForResult().intent;
        // The scanner's result is answered directly with a link-style id string that has an id and
        // a type but no title, skipping the camera.
        shadowOf(main).receiveResult(scanning, Activity.RESULT_OK, new Intent().putExtra("id", "http://meet/sign?id=7001&type=5"));
        // The sign-in must still succeed, shown by the dialog's meeting detail link.
        assertNotNull(await(() -> {
            Dialog done = ShadowDialog.getLatestDialog();
            return done == null ? null : TestApp.findText(done.getWindow().getDecorView(), "查看会议详情");
        }));
    }

    /** Scans the code from the home page's sign-in (iv_meet_sign), the camera seeing the picture. */
    static void scanFromHome(Activity main, Bitmap qr) throws Exception {
        // The sign-in icon is awaited, since the home page builds it after loading.
        TestApp.<View>waitFor(() -> main.findViewById(R.id.iv_meet_sign)).performClick();
        ShadowActivity.IntentForResult scanning = shadowOf(main).getNextStartedActivityForResult();
        // The scanner Activity is built from the started intent, so its QR view exists.
        Activity scan = Robolectric.buildActivity(TestApp.activityClass(scanning.intent), scanning.intent).setup().get();
        // The camera's preview size is set to the bitmap's size, so the decoder reads the frame
        // with the right width and height.
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(qr.getWidth(), qr.getHeight());
        camera.setParameters(parameters);
        ((QRCodeView) scan.findViewById(R.id.zxingview)).onPreviewFrame(previewFrame(qr), camera);
        // The scanner finishes once it has decoded the frame and set its result.
        await(scan::isFinishing);
        // The scanner's result intent goes back to the main screen as its answer to the sign-in
        // request.
        shadowOf(main).receiveResult(scanning.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
    }

    /** A camera preview frame (NV21: the luminance plane, then grey chroma) of the picture. */
    private static byte[] previewFrame(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        // getPixels copies the bitmap's width-by-height ARGB pixels row by row into this array.
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        // An NV21 frame is a full-size luminance plane followed by interleaved chroma at a quarter
        // size each. A 200 by 200 picture needs 40000 + 20000 = 60000 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Every byte starts at 128, the neutral chroma value. The loop below overwrites only the
        // luminance plane, so the chroma stays grey.
        java.util.Arrays.fill(frame, (byte) 128);
        for (int i = 0; i < pixels.length; i++) {
            // Luminance is the plain mean of red, green and blue. Black gives 0, and white gives
            // 255, stored as the byte -1 but read as unsigned 255.
            frame[i] = (byte) ((Color.red(pixels[i]) + Color.green(pixels[i]) + Color.blue(pixels[i])) / 3);
        }
        return frame;
    }

    @Test
    public void setAnAssistantForAPartyClass() throws Exception {
        Activity detail = openPublished(TestApp.openModule("党课管理")).get();
        // The assistant form is started for a result, and its intent is kept to return the result.
        detail.findViewById(R.id.tv_set_ass_people).performClick();
        ShadowActivity.IntentForResult setting = shadowOf(detail).getNextStartedActivityForResult();
        Activity form = Robolectric.buildActivity(TestApp.activityClass(setting.intent), setting.intent).setup().get();
        form.findViewById(R.id.tv_commit).performClick();
        // Committing with no one picked is refused with a toast.
        assertEquals("请选择协办人", ShadowToast.getTextOfLatestToast());
        // idle lets the toast's posted work run before the picker is used.
        idle();

        ViewGroup people = (ViewGroup) TestApp.layoutTall(form).findViewById(R.id.rv_people);
        // The add tile, the list's last child, opens the picker, which is answered with the
        // one-member JSON.
        answerPeoplePicker(form, people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header), PICKED_LIHUA);
        // The form's label counts one picked person.
        assertNotNull(TestApp.findText(TestApp.layoutTall(form), "选择协办人(已选1人)"));
        form.findViewById(R.id.tv_commit).performClick();
        await(form::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The form's result is returned to the detail as the system would deliver it.
        shadowOf(detail).receiveResult(setting.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        ((BottomNavigationBar) detail.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        // The assistant list is searched in the laid-out tree, and null until built keeps the wait
        // going.
        await(() -> {
            View assistants = TestApp.layoutTall(detail).findViewById(R.id.rv_assist_list);
            return assistants != null && TestApp.findText(assistants, "李华") != null;
        });
    }

    @Test
    public void writeFeedbackOnAPartyClassAndReadIt() throws Exception {
        // The controller is kept, so the detail can be paused and resumed later as when returning
        // from a screen.
        ActivityController<? extends Activity> opened = openPublished(TestApp.openModule("党课管理"));
        Activity detail = opened.get();
        ((BottomNavigationBar) detail.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(3);
        // The feedback list is awaited on tab 3 before its add icon is tapped.
        await(() -> detail.findViewById(R.id.rv_meeting_summarize_list));
        detail.findViewById(R.id.iv_icon2).performClick();
        Intent formIntent = TestApp.nextScreen(detail);
        Activity form = Robolectric.buildActivity(TestApp.activityClass(formIntent), formIntent).setup().get();
        form.findViewById(R.id.tv_confirm).performClick();
        // Confirming with no content is refused with a toast.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        // idle runs the toast's work before text is typed.
        idle();
        ((EditText) form.findViewById(R.id.et_content)).setText("学习后深受教育，要把党章要求落到实处");
        // with a file of notes, picked from the phone
        form.findViewById(R.id.ll_select_file).performClick();
        // The file picker is started for a result, and this is its intent.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // createTempFile appends random digits and .txt to the prefix, so the listed name is the
        // temp file's name, not the prefix.
        java.io.File notes = java.io.File.createTempFile("学习笔记", ".txt");
        java.nio.file.Files.write(notes.toPath(), "党章学习笔记".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(notes.getPath());
        // The file picker's answer is a string list extra of file paths under SELECTED_DOCS.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        // idle lets the form take in the picked file before confirming.
        idle();
        form.findViewById(R.id.tv_confirm).performClick();
        await(form::isFinishing);
        // The added toast confirms the feedback was kept.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Pause and resume run the detail's lifecycle again, as returning from the form would, so
        // anything it reloads on resume is reloaded.
        opened.pause().resume();
        // The feedback row is found in the laid-out detail by its author's feedback label.
        View row = await(() -> TestApp.findText(TestApp.layoutTall(detail), "张明的反馈"));
        // Climbs to the row that opens the feedback.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent readIntent = TestApp.nextScreen(detail);
        Activity read = Robolectric.buildActivity(TestApp.activityClass(readIntent), readIntent).setup().get();
        TextView content = read.findViewById(R.id.tv_content);
        // The content is awaited until it shows the text typed on the form.
        await(() -> "学习后深受教育，要把党章要求落到实处".contentEquals(content.getText()));
        // The author name shown is the account that wrote it.
        assertEquals("张明", ((TextView) read.findViewById(R.id.tv_name)).getText().toString());

        // its file downloads and opens in the app's file reader, showing what was handed in
        View file = await(() -> TestApp.findText(TestApp.layoutTall(read), notes.getName()));
        // Climbs from the file name to the view that takes the tap.
        while (!file.hasOnClickListeners()) {
            file = (View) file.getParent();
        }
        file.performClick();
        // forgetStartedScreens drops the intents started so far, so the reader's intent is the
        // next one nextScreen returns.
        TestApp.forgetStartedScreens();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // After the download dialog is confirmed, the reader screen's intent is awaited.
        Intent readerIntent = await(() -> TestApp.nextScreen(read));
        Activity reader = Robolectric.buildActivity(TestApp.activityClass(readerIntent), readerIntent).setup().get();
        // The reader shows the file's contents, which were written to the temp file.
        await(() -> TestApp.findText(TestApp.layoutTall(reader), "党章学习笔记"));
    }

    @Test
    public void publishACentralGroupStudyToTwoAndOpenItAsTheOther() throws Exception {
        Activity study = TestApp.openModule("中心组学习");
        ((TabLayout) study.findViewById(R.id.tl_tabLayout)).getTabAt(1).select();
        // settle lets tab 1 attach, whose add button opens the form.
        TestApp.settle(study);
        study.findViewById(R.id.iv_more).performClick();
        Intent formIntent = TestApp.nextScreen(study);
        Activity form = Robolectric.buildActivity(TestApp.activityClass(formIntent), formIntent).setup().get();
        // The form names its receivers' field.
        assertNotNull(TestApp.findText(form.getWindow().getDecorView(), "接收人"));
        form.findViewById(R.id.tv_commit).performClick();
        // A missing title is refused first.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // idle runs the toast's work before the next step.
        idle();
        String title = "学习新修订的党章 " + System.nanoTime();
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        form.findViewById(R.id.tv_commit).performClick();
        // With a title but no content, the content is refused next.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) form.findViewById(R.id.et_content)).setText("中心组集中学习党章，每人交流学习体会");
        ViewGroup people = TestApp.layoutTall(form).findViewById(R.id.rv_people);
        // The add tile opens the picker, answered with both members, so the study goes to two
        // people.
        answerPeoplePicker(form, people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header), PICKED_ZHANGMING_AND_LIHUA);
        // pickFiles returns the temp name the detail will list.
        String file = pickFiles(form, "党章学习辅导")[0];
        form.findViewById(R.id.tv_commit).performClick();
        await(form::isFinishing);
        // The toast confirms the study was kept and published in one step.
        assertEquals("保存并发布成功", ShadowToast.getTextOfLatestToast());

        // Two seconds of looper time let the list's first refresh settle before it is pulled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The received list, under its own refresh layout id, is pulled down.
        TestApp.pullDown((SmartRefreshLayout) study.findViewById(R.id.smart_reforesh_received));
        View row = await(() -> TestApp.findText(TestApp.layoutTall(study), title));
        // The row's parent text shows the publisher's name.
        assertTrue(TestApp.textOf((View) row.getParent()).contains("张明"));
        // found by part of its title from the search of what I published
        Activity search = Member.open(study, study.findViewById(R.id.iv_icon2));
        ((EditText) search.findViewById(R.id.edit_name)).setText("新修订的党章");
        // Committing searches for part of the title, and the result list must show the whole
        // title.
        search.findViewById(R.id.tv_commit).performClick();
        await(() -> TestApp.findText(TestApp.layoutTall(search).findViewById(R.id.recycler_query), title));

        // 李华 finds it among what she received, and its detail names its two people and its file
        Activity received = Member.openModule("lihua", "中心组学习");
        // The second member's received list is read directly by id.
        View list = received.findViewById(R.id.recycler_forehead_view);
        // Returns null until a layout pass has happened, then searches the received list for the
        // title.
        View mine = await(() -> TestApp.layoutTall(received) == null ? null : TestApp.findText(list, title));
        // Climbs to the tappable row.
        while (!mine.hasOnClickListeners()) {
            mine = (View) mine.getParent();
        }
        Activity detail = Member.open(received, mine);
        // The detail's title is awaited before its counts.
        await(() -> title.contentEquals(((TextView) detail.findViewById(R.id.tv_notice_title)).getText()));
        // Two participants, the two picked.
        await(() -> "参与人(2)".contentEquals(((TextView) detail.findViewById(R.id.tv_participation)).getText()));
        // One document, the file picked.
        assertEquals("文档(1)", ((TextView) detail.findViewById(R.id.tv_file)).getText().toString());
        // The file's temp name must be listed.
        assertTrue(TestApp.findText(TestApp.layoutTall(detail), file) != null);

        // its publisher opens it from 发起学习, in the detail that reports, forwards and supervises it
        Activity again = TestApp.openModule("中心组学习");
        // startedStudies selects tab 2 and pulls the started list down.
        View started = startedStudies(again);
        // Returns null until a layout pass, then searches that page for the title.
        View published = await(() -> TestApp.layoutTall(again) == null ? null : TestApp.findText(started, title));
        // Climbs to the tappable row.
        while (!published.hasOnClickListeners()) {
            published = (View) published.getParent();
        }
        // The row opens the publisher's detail screen.
        Activity publicity = Member.open(again, published);
        await(() -> title.contentEquals(((TextView) publicity.findViewById(R.id.tv_notice_title)).getText()));
        // The publisher's detail has its commit button reading 汇报 and a visible supervise button.
        assertEquals("汇报", ((TextView) publicity.findViewById(R.id.tv_commit)).getText().toString());
        assertEquals(View.VISIBLE, publicity.findViewById(R.id.tv_supervise).getVisibility());
    }

    /** 发起学习 holds the studies I started: 张明's study sent to 李华 alone and his draft (opening in its form); 李华's, her own draft but neither of his. */
    @Test
    public void myStartedStudiesHoldMyStudySentToAnotherAndMyDraftButNotHers() throws Exception {
        // Unique titles keep the two studies apart from any others.
        String sent = "学习党的二十大报告 " + System.nanoTime();
        String kept = "学习纪律处分条例 " + System.nanoTime();
        Activity mine = TestApp.openModule("中心组学习");
        // sentAndKept returns the kept study's row, which opens its form.
        Activity edit = Member.open(mine, sentAndKept(mine, sent, kept, kept));
        // The form shows the kept title, proving the draft opens in its form.
        await(() -> kept.contentEquals(((TextView) edit.findViewById(R.id.et_title)).getText()));

        String herOwn = "学习党章 " + System.nanoTime();
        // The second member keeps a draft of her own, with no people picked.
        keepDraft(Member.openModule("lihua", "中心组学习"), herOwn, null);
        Activity hers = Member.openModule("lihua", "中心组学习");
        // Her started list is pulled down once tab 2 is shown.
        View herStarted = startedStudies(hers);
        // Her own draft is awaited first, so the absences below are from a loaded list.
        await(() -> TestApp.layoutTall(hers) == null ? null : TestApp.findText(herStarted, herOwn));
        assertNull(TestApp.findText(herStarted, sent));
        // Neither of the default account's studies may be in her started list.
        assertNull(TestApp.findText(herStarted, kept));
    }

    /**
     * 李华 holds a meeting (添加会议) on the study 张明 sent her, opened from 学习公告; 张明 reaches it through his study's
     * 督办, where its 心得收集 gathers from his studies sent, not his draft.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void experienceCollectedFromAStudysMeetingListsMyStudySentButNotMyDraft() throws Exception {
        String sent = "学习党内法规 " + System.nanoTime();
        String kept = "学习廉洁准则 " + System.nanoTime();
        // The sent study is named, but only the two studies matter here.
        sentAndKept(TestApp.openModule("中心组学习"), sent, kept, sent);
        // herStudysMeetings opens the sent study from the second member's announcements, and then
        // its meetings screen.
        Activity meetings = herStudysMeetings(sent);
        // tv_commit on the meetings screen opens the add form.
        Activity add = Member.open(meetings, meetings.findViewById(R.id.tv_commit));
        fillClass(add, "党内法规学习交流会", null);
        add.findViewById(R.id.tv_publish).performClick();
        // The meeting form finishes once published.
        await(add::isFinishing);

        // The module is opened as the default account's login, so the supervision below is his.
        Activity mine = Member.openModule("zhangming", "中心组学习");
        View started = startedStudies(mine);
        // Returns null until a layout pass, then searches his started page.
        View row = await(() -> TestApp.layoutTall(mine) == null ? null : TestApp.findText(started, sent));
        // Climbs to the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Activity detail = Member.open(mine, row);
        // The supervise button is awaited, then opened.
        Activity supervision = Member.open(detail, awaitShown(detail, R.id.tv_supervise));
        // The meeting held on the study is listed in supervision.
        View meeting = await(() -> TestApp.findText(TestApp.layoutTall(supervision), "党内法规学习交流会"));
        // Climbs to the tappable meeting row.
        while (!meeting.hasOnClickListeners()) {
            meeting = (View) meeting.getParent();
        }
        Activity supervised = Member.open(supervision, meeting);
        // The meeting's experience collection button opens the collected list.
        Activity collected = Member.open(supervised, supervised.findViewById(R.id.tv_experience_collection));
        // The sent study is listed there.
        await(() -> TestApp.findText(TestApp.layoutTall(collected), sent));
        // The kept draft is not.
        assertNull(TestApp.findText(collected.getWindow().getDecorView(), kept));
    }

    /** A meeting 李华 holds on a study (添加会议) with an end time chosen keeps it: its form, opened as 复制 opens it, shows that end time. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aStudysMeetingKeepsTheEndTimeChosenForItsCopy() throws Exception {
        String sent = "学习党的章程 " + System.nanoTime();
        // The study is kept with the second member picked, then reopened from the list as a draft.
        Activity form = openDraft(keepDraft(sent, PICKED_LIHUA), sent);
        // tv_commit publishes the draft, and the form finishes.
        form.findViewById(R.id.tv_commit).performClick();
        await(form::isFinishing);
        // The second member opens the meetings screen of that study.
        Activity meetings = herStudysMeetings(sent);
        Activity add = Member.open(meetings, meetings.findViewById(R.id.tv_commit));
        fillClass(add, "党章学习交流会", null);
        touch(add, "结束时间");
        // The end time dialog is the latest dialog after touching its label.
        Dialog picker = ShadowDialog.getLatestDialog();
        // The year wheel is dragged to the next year, so the end time differs from any default.
        dragToNextYear(picker);
        clickText(picker, "确定");
        // The end time text is read after confirming. It is the value the copy must show.
        String end = ((TextView) add.findViewById(R.id.tv_end_time)).getText().toString();
        add.findViewById(R.id.tv_publish).performClick();
        await(add::isFinishing);

        // The meetings list is pulled down, and the new meeting's row is tapped.
        TestApp.pullDown(meetings.findViewById(R.id.srl_refreshLayout));
        Member.row(meetings, meetings.findViewById(R.id.rv_list), "党章学习交流会").performClick();
        // The row's tap starts the meeting's screen, and its "id" extra is the meeting's id.
        String meetingId = await(() -> TestApp.nextScreen(meetings)).getStringExtra("id");
        // The add form's own opener is called with that id, in the way the copy button opens it.
        com.taldedor.intelligentparty.view.thought.activity.AddMeetingActivity.open(meetings, null, meetingId, "5", "1", true);
        Intent copyIntent = await(() -> TestApp.nextScreen(meetings));
        // The copy form is built from the started intent.
        Activity copy = Robolectric.buildActivity(TestApp.activityClass(copyIntent), copyIntent).setup().get();
        // The copy form must show the end time chosen.
        await(() -> end.contentEquals(((TextView) copy.findViewById(R.id.tv_end_time)).getText()));
    }

    /** 李华's meetings (添加会议) of the study sent her, opened from her 学习公告. */
    private static Activity herStudysMeetings(String sent) throws Exception {
        // The module is opened as the second member.
        Activity hers = Member.openModule("lihua", "中心组学习");
        ((TabLayout) hers.findViewById(R.id.tl_tabLayout)).getTabAt(3).select();
        // settle lets tab 3 attach before its page is fetched by class.
        TestApp.settle(hers);
        View received = page(hers, StudyAnnouncementFragment.class);
        // The announcements are pulled down, so the sent study is listed.
        TestApp.pullDown(received.findViewById(R.id.srl_refreshLayout));
        // Member.row waits for the sent study's row, and Member.open opens it.
        Activity study = Member.open(hers, Member.row(hers, received, sent));
        // The add-meeting button is awaited until shown, then opened.
        Activity meetings = Member.open(study, awaitShown(study, R.id.tv_add_meet));
        return meetings;
    }

    /**
     * 张明 sends one study to 李华 and keeps another as a draft; once the study module's 发起学习 page lists both, the
     * tappable row of the one named.
     */
    private static View sentAndKept(Activity study, String sent, String kept, String named) throws Exception {
        // The sent study is kept and reopened from the list, then committed, which publishes it to
        // the second member.
        Activity form = openDraft(keepDraft(sent, PICKED_LIHUA), sent);
        form.findViewById(R.id.tv_commit).performClick();
        // The form finishes once published.
        await(form::isFinishing);
        // The second study is kept only.
        keepDraft(kept, PICKED_LIHUA);
        View started = startedStudies(study);
        // The wait ends only when both titles are listed. It then returns the named one's text
        // view.
        View row = await(() -> TestApp.layoutTall(study) == null || TestApp.findText(started, sent) == null
                || TestApp.findText(started, kept) == null ? null : TestApp.findText(started, named));
        // Climbs from the text to the row with the click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The study module's 发起学习 page, pulled down once shown. */
    private static View startedStudies(Activity study) throws Exception {
        ((TabLayout) study.findViewById(R.id.tl_tabLayout)).getTabAt(2).select();
        // settle lets tab 2 attach before its fragment is found by class.
        TestApp.settle(study);
        View started = page(study, com.taldedor.intelligentparty.view.thought.fragment.StartStudyFragment.class);
        // The started page is pulled down, so its list is fresh.
        TestApp.pullDown(started.findViewById(R.id.srl_refreshLayout));
        return started;
    }

    @Test
    public void aCentralGroupStudyKeptAsDraftReopensInItsForm() throws Exception {
        String title = "学习党史学习教育材料 " + System.nanoTime();
        // openDraft waits until the form shows the title, which is the check this test makes.
        openDraft(keepDraft(title, null), title);
    }

    @Test
    public void aCentralGroupStudyDraftEditedKeepsTheFilesNotRemoved() throws Exception {
        String title = "学习党史文件 " + System.nanoTime();
        // The draft is kept with the second member picked, so it can later be published to her.
        Activity study = keepDraft(title, PICKED_LIHUA);
        // the draft, opened again, is given two files and kept; opened once more, it loses the first and gains a third
        Activity draft = openDraft(study, title);
        // Two files are picked on the reopened draft, and their temp names are kept.
        String[] files = pickFiles(draft, "第一讲", "第二讲");
        // Saving again keeps the draft with both files.
        draft.findViewById(R.id.tv_save).performClick();
        await(draft::isFinishing);
        Activity edit = openDraft(study, title);
        // Reopened, the first file is listed in the laid-out form.
        View first = await(() -> TestApp.findText(TestApp.layoutTall(edit), files[0]));
        ((View) first.getParent()).findViewById(R.id.tv_delete).performClick();
        // A third file is picked after the first was removed.
        String third = pickFiles(edit, "第三讲")[0];
        // Commit publishes the draft, and the form finishes.
        edit.findViewById(R.id.tv_commit).performClick();
        await(edit::isFinishing);

        // 李华 reads it published with the second and third files
        Activity received = Member.openModule("lihua", "中心组学习");
        // The second member's received list is searched only after a layout pass.
        View mine = await(() -> TestApp.layoutTall(received) == null ? null : TestApp.findText(received.findViewById(R.id.recycler_forehead_view), title));
        // Climbs to the tappable row.
        while (!mine.hasOnClickListeners()) {
            mine = (View) mine.getParent();
        }
        Activity detail = Member.open(received, mine);
        // Two documents, the second and the third.
        await(() -> "文档(2)".contentEquals(((TextView) detail.findViewById(R.id.tv_file)).getText()));
        View shown = TestApp.layoutTall(detail);
        // Both remaining files must be listed.
        assertTrue(TestApp.findText(shown, files[1]) != null && TestApp.findText(shown, third) != null);
    }

    /** Keeps a central group study of this title as a draft (to these people, if any) from 我发布的, which it returns. */
    private static Activity keepDraft(String title, String people) throws Exception {
        // The module is opened as the default account, then the study is kept there.
        return keepDraft(TestApp.openModule("中心组学习"), title, people);
    }

    /** Keeps a study as keepDraft does, in the study module open as its member. */
    private static Activity keepDraft(Activity study, String title, String people) throws Exception {
        ((TabLayout) study.findViewById(R.id.tl_tabLayout)).getTabAt(1).select();
        // settle lets tab 1 attach, so iv_more opens the form.
        TestApp.settle(study);
        Activity form = Member.open(study, study.findViewById(R.id.iv_more));
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText("中心组成员自学党史材料");
        // With no people given, the receivers are left empty.
        if (people != null) {
            ViewGroup picked = TestApp.layoutTall(form).findViewById(R.id.rv_people);
            // The last child of the people list is the add tile. Its header opens the picker.
            answerPeoplePicker(form, picked.getChildAt(picked.getChildCount() - 1).findViewById(R.id.iv_header), people);
        }
        // Save keeps the study as a draft, and the form finishes.
        form.findViewById(R.id.tv_save).performClick();
        await(form::isFinishing);
        return study;
    }

    /** Opens my draft of this title from 我发布的, in its form, once the form shows it. */
    private static Activity openDraft(Activity study, String title) throws Exception {
        // Two seconds of looper time let the list's first refresh settle before pulling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The published list, under its own refresh layout id, is pulled down.
        TestApp.pullDown((SmartRefreshLayout) study.findViewById(R.id.smart_reforesh_received));
        // The title is searched in the laid-out screen.
        View row = await(() -> TestApp.findText(TestApp.layoutTall(study), title));
        // Climbs to the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Activity draft = Member.open(study, row);
        // The form is ready once its title box shows the draft's title.
        await(() -> title.contentEquals(((TextView) draft.findViewById(R.id.et_title)).getText()));
        return draft;
    }

    /** Picks files of these names from the phone for the form and returns the names they have there. */
    private static String[] pickFiles(Activity form, String... names) throws Exception {
        // tv_select_file is the form's usual file button.
        return pickFiles(form, form.findViewById(R.id.tv_select_file), names);
    }

    /** Taps the view that opens the file picker (on this screen), picks files of these names and returns their names there. */
    private static String[] pickFiles(Activity form, View tapped, String... names) throws Exception {
        tapped.performClick();
        // The file picker is started for a result, and this is its intent.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        String[] kept = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            // createTempFile adds random digits and .txt to each name, so the returned names are
            // the temp names.
            java.io.File file = java.io.File.createTempFile(names[i], ".txt");
            // Each file holds its own name, encoded as UTF-8.
            java.nio.file.Files.write(file.toPath(), names[i].getBytes(java.nio.charset.StandardCharsets.UTF_8));
            picked.add(file.getPath());
            // The temp file's name, not the given name, is what the form lists.
            kept[i] = file.getName();
        }
        // The picked paths go back to the form under SELECTED_DOCS.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        // idle lets the form show the files before the names are returned.
        idle();
        return kept;
    }

    @Test
    public void addAMeetingSetItsAssistantAndCancelIt() throws Exception {
        Activity meetings = TestApp.openModule("会议系统");
        ((SlidingTabLayout) meetings.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        // settle lets tab 1 attach, whose more button starts a new meeting.
        TestApp.settle(meetings);
        // newMeeting picks the topic meeting type and builds its form.
        Activity add = newMeeting(meetings);
        assertEquals("发起专题会议", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        // fillAndPublishMeeting publishes and sets startTime, used by the row check below.
        String title = fillAndPublishMeeting(add);

        // Two seconds of looper time let the list settle before pulling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Each attached publish fragment is pulled down.
        for (androidx.fragment.app.Fragment page : ((FragmentActivity) meetings).getSupportFragmentManager().getFragments()) {
            if (page instanceof PublishMeetSystemFragment) {
                TestApp.pullDown((SmartRefreshLayout) page.getView().findViewById(R.id.srl_refreshLayout));
            }
        }
        // the meeting system's lists hold its meetings only, not the party classes (a seeded one)
        View row = await(() -> TestApp.findText(TestApp.layoutTall(meetings), "党的历史专题党课") == null
                ? TestApp.findText(TestApp.layoutTall(meetings), title) : null);
        // The row shows the start picked on the form, after its label.
        assertTrue(TestApp.textOf((View) row.getParent()).contains("会议时间:" + startTime));

        // its organiser sets 李华 to assist, which the meeting shows when opened again
        Activity detail = openPublishedMeeting(meetings, title);
        ((SlidingTabLayout) detail.findViewById(R.id.tl_tabLayout)).setCurrentTab(1);
        // settle lets tab 1, the helper page, attach.
        TestApp.settle(detail);
        View helper = page(detail, MeetSelectHelperFragment.class);
        // The helper picker is answered with the second member.
        answerPeoplePicker(detail, helper.findViewById(R.id.ll_select_helper), PICKED_LIHUA);
        helper.findViewById(R.id.tv_confirm).performClick();
        // The adjustment is awaited by its toast.
        await(() -> "调整成功".equals(ShadowToast.getTextOfLatestToast()));
        // Opening the meeting again shows whether the helper was kept.
        Activity again = openPublishedMeeting(meetings, title);
        ((SlidingTabLayout) again.findViewById(R.id.tl_tabLayout)).setCurrentTab(1);
        TestApp.settle(again);
        // The helper's name is awaited on the reopened meeting's helper page.
        await(() -> "李华".contentEquals(((TextView) page(again, MeetSelectHelperFragment.class).findViewById(R.id.tv_helper_name)).getText()));

        // 李华 made a participant too (参与人调整: 张明, saved with the meeting, is there), the meeting opened again lists both
        ((SlidingTabLayout) again.findViewById(R.id.tl_tabLayout)).setCurrentTab(4);
        // settle lets tab 4 attach.
        TestApp.settle(again);
        View adjust = null;
        // The people change fragment whose attendeeType argument is "2" is picked, and the last
        // match wins.
        for (androidx.fragment.app.Fragment tab : ((FragmentActivity) again).getSupportFragmentManager().getFragments()) {
            adjust = tab instanceof MeetPeopleChangeFragment && "2".equals(tab.getArguments().getString("attendeeType")) ? tab.getView() : adjust;
        }
        // A final copy lets the lambdas below capture the page.
        View adjusting = adjust;
        // The list is returned once the default account shows in it, so the picker's add tile
        // belongs to a loaded list.
        ViewGroup people = await(() -> TestApp.layoutTall(again) != null && TestApp.findText(adjusting, "张明") != null
                ? (ViewGroup) adjusting.findViewById(R.id.rv_people_list) : null);
        // The add tile's header opens the picker, answered with both members.
        answerPeoplePicker(again, people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header), PICKED_ZHANGMING_AND_LIHUA);
        ShadowToast.reset(); // the assistant set before it was told 调整成功 too
        // The change is confirmed, and success is awaited by the toast reset above.
        adjusting.findViewById(R.id.tv_confirm_change).performClick();
        await(() -> "调整成功".equals(ShadowToast.getTextOfLatestToast()));
        // The meeting is opened again to read its info tab.
        Activity adjusted = openPublishedMeeting(meetings, title);
        // page finds the info fragment by class.
        View info = page(adjusted, MeetDetailMeetInfoFragment.class);
        // The participant count must read two, and the second member must be in the participant
        // list.
        await(() -> TestApp.layoutTall(adjusted) != null && "参与人(2)".contentEquals(((TextView) info.findViewById(R.id.tv_participant)).getText())
                && TestApp.findText(info.findViewById(R.id.rv_participant_people), "李华") != null);

        // put off (会议延期), the publish list shows it at its new start
        ((SlidingTabLayout) again.findViewById(R.id.tl_tabLayout)).setCurrentTab(6);
        // settle lets tab 6, postpone, attach.
        TestApp.settle(again);
        View postpone = page(again, MeetSystemPostponeFragment.class);
        // Each call moves the year one ahead and sets the hour. The end, the new start and the
        // sign-in time all move to the next year.
        pickTime(again, postpone, R.id.ll_plan_end_time, 12);
        pickTime(again, postpone, R.id.ll_select_new_time, 10);
        pickTime(again, postpone, R.id.ll_sign_time, 8);
        // The new start's text is read after picking.
        String later = ((TextView) postpone.findViewById(R.id.tv_new_time)).getText().toString();
        // The new start must be non-empty and differ from startTime. The value itself is the
        // failure message.
        assertFalse(later, later.isEmpty() || later.equals(startTime));
        ShadowToast.reset(); // the adjustments before it were told 调整成功 too
        // Confirming the postponement is awaited by its toast.
        postpone.findViewById(R.id.tv_confirm_change).performClick();
        await(() -> "调整成功".equals(ShadowToast.getTextOfLatestToast()));
        // The publish list is pulled down to load the new start.
        View list = page(meetings, PublishMeetSystemFragment.class);
        TestApp.pullDown(list.findViewById(R.id.srl_refreshLayout));
        await(() -> {
            // Returns null until a layout pass, then searches the list for the title.
            View moved = TestApp.layoutTall(meetings) == null ? null : TestApp.findText(list, title);
            // The row's text must show the new start after its label.
            return moved != null && TestApp.textOf((View) moved.getParent()).contains("会议时间:" + later);
        });

        // cancelled with a reason, the meeting leaves the publish list
        ((SlidingTabLayout) again.findViewById(R.id.tl_tabLayout)).setCurrentTab(7);
        // settle lets tab 7, cancel, attach.
        TestApp.settle(again);
        View cancel = page(again, MeetSystemCancelFragment.class);
        ((EditText) cancel.findViewById(R.id.et_content)).setText("与集团会议冲突，取消");
        // Cancelling needs the reason typed above.
        cancel.findViewById(R.id.tv_cancel).performClick();
        await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // The publish list is pulled down again, and the wait ends once the title is gone.
        TestApp.pullDown(list.findViewById(R.id.srl_refreshLayout));
        await(() -> TestApp.layoutTall(meetings) != null && TestApp.findText(list, title) == null);
    }

    @Test
    public void aMeetingEndedReadsEndedInTheListsOfBothMembers() throws Exception {
        Activity meetings = TestApp.openModule("会议系统");
        ((SlidingTabLayout) meetings.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        // settle lets tab 1 attach before starting a new meeting.
        TestApp.settle(meetings);
        // The meeting is begun now, so it can be ended.
        String title = fillAndPublishMeeting(newMeeting(meetings), true);
        // Two seconds of looper time let the list settle, then it is pulled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestApp.pullDown(page(meetings, PublishMeetSystemFragment.class).findViewById(R.id.srl_refreshLayout));

        // under way, its organiser ends it (会议结束) at the time the picker offers
        Activity detail = openPublishedMeeting(meetings, title);
        // The organiser's more button, once shown, opens the end form.
        Activity end = Member.open(detail, awaitShown(detail, R.id.iv_more));
        // The end time row opens a picker, which is confirmed as offered.
        end.findViewById(R.id.ll_end_time).performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        // Confirming the end finishes the form.
        end.findViewById(R.id.tv_confirm_end).performClick();
        await(end::isFinishing);

        // 会议列表 and 发布列表 mark it 已结束 for its organiser, 会议列表 for 李华
        for (String member : new String[]{TestApp.ACCOUNT, "lihua"}) {
            // Each account opens the module afresh.
            Activity lists = Member.openModule(member, "会议系统");
            // The second member checks tab 0 only, and the organiser checks tabs 0 and 1.
            for (int tab = 0; tab < (member.equals("lihua") ? 1 : 2); tab++) {
                ((SlidingTabLayout) lists.findViewById(R.id.stl_tab_layout)).setCurrentTab(tab);
                TestApp.settle(lists);
                // Tab 0 is the meeting list, and tab 1 is the publish list.
                View list = page(lists, tab == 0 ? MeetSystemListFragment.class : PublishMeetSystemFragment.class);
                // The row's status image is read once Member.row finds the title.
                ImageView state = Member.row(lists, list, title).findViewById(R.id.iv_status);
                // The drawable must have been made from the ended-state resource, and the account
                // name is the failure message.
                assertEquals(member, R.mipmap.icon_yijieshu, shadowOf(state.getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** 李华's 发布列表 holds her meetings (党委扩大会议) and none of 张明's, which it would open as hers to end. */
    @Test
    public void aMembersPublishListHoldsHerMeetingsAlone() throws Exception {
        Activity meetings = TestApp.openModule("会议系统");
        ((SlidingTabLayout) meetings.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        TestApp.settle(meetings);
        // The meeting published is the default account's.
        String title = fillAndPublishMeeting(newMeeting(meetings));
        Activity hers = Member.openModule("lihua", "会议系统");
        ((SlidingTabLayout) hers.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        // settle lets the second member's tab 1 attach.
        TestApp.settle(hers);
        View list = page(hers, PublishMeetSystemFragment.class);
        // Her own seeded meeting is awaited, so the list is loaded.
        Member.row(hers, list, "党委扩大会议");
        // Neither the new meeting nor the other seeded one may be in her publish list.
        assertNull(TestApp.findText(list, title));
        assertNull(TestApp.findText(list, "党委理论学习中心组会议"));
    }

    @Test
    public void writeTheSummaryDecisionsAndReportOfAnEndedMeeting() throws Exception {
        // findPublishedMeeting searches for the ended seeded meeting as its organiser and opens
        // it.
        Activity detail = findPublishedMeeting("党委扩大会议");
        // Unique texts prove that what is read later was written now.
        String[] written = {"会议纪要：部署下半年党建工作 " + System.nanoTime(), "决议：各支部九月底前完成自查 " + System.nanoTime()};
        // Index i pairs each text with the tab fragment that edits it.
        Class<?>[] tabs = {MeetSummaryEditFragment.class, MeetDecisionEditFragment.class};
        for (int i = 0; i < 2; i++) {
            ((SlidingTabLayout) detail.findViewById(R.id.tl_tabLayout)).setCurrentTab(i + 1);
            TestApp.settle(detail);
            View edit = page(detail, tabs[i]);
            ((EditText) edit.findViewById(R.id.et_content)).setText(written[i]);
            // Each is confirmed, and success is awaited by its toast.
            edit.findViewById(R.id.tv_confirm).performClick();
            await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
            // The toast is reset, so the next wait does not see this success.
            ShadowToast.reset();
        }
        // the report sent to 张明 and 李华
        ((SlidingTabLayout) detail.findViewById(R.id.tl_tabLayout)).setCurrentTab(4);
        // settle lets tab 4, the report, attach.
        TestApp.settle(detail);
        // page finds the report fragment by class.
        View report = page(detail, MeetSystemPublishReportFragment.class);
        String title = "党委扩大会议情况报告 " + System.nanoTime();
        ((EditText) report.findViewById(R.id.et_title)).setText(title);
        ((EditText) report.findViewById(R.id.et_content)).setText("会议研究部署了下半年党建工作");
        // The people list is returned only when it has children, so the add tile exists.
        ViewGroup people = await(() -> {
            TestApp.layoutTall(detail);
            ViewGroup list = report.findViewById(R.id.rv_people_list);
            return list.getChildCount() > 0 ? list : null;
        });
        // The add tile's header opens the picker, answered with both members.
        answerPeoplePicker(detail, people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header), PICKED_ZHANGMING_AND_LIHUA);
        // Publishing the report is awaited by its toast.
        report.findViewById(R.id.tv_confirm_publish).performClick();
        await(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));

        // opened again, the meeting shows what was written; the report is among the meeting reports
        Activity again = findPublishedMeeting("党委扩大会议");
        // Each tab is reopened on a fresh detail, and its box must show what was written there.
        for (int i = 0; i < 2; i++) {
            ((SlidingTabLayout) again.findViewById(R.id.tl_tabLayout)).setCurrentTab(i + 1);
            TestApp.settle(again);
            View edit = page(again, tabs[i]);
            // A local copy lets the lambda capture the expected text.
            String expected = written[i];
            await(() -> expected.contentEquals(((TextView) edit.findViewById(R.id.et_content)).getText()));
        }
        // The meeting system module opens on the organiser's account.
        Activity meetings = TestApp.openModule("会议系统");
        ((SlidingTabLayout) meetings.findViewById(R.id.stl_tab_layout)).setCurrentTab(2);
        // settle lets tab 2, the meeting reports, attach.
        TestApp.settle(meetings);
        View reports = page(meetings, MeetSystemReportFragment.class);
        // The reports are pulled down, and the title is awaited.
        TestApp.pullDown(reports.findViewById(R.id.srl_refreshLayout));
        await(() -> TestApp.layoutTall(meetings) != null && TestApp.findText(reports, title) != null);

        // the branches' meeting reports (支部会议 会议报告) hold it too, and it opens in its detail
        Activity branch = TestApp.openModule("支部会议");
        ((TabLayout) branch.findViewById(R.id.tl_tabLayout)).getTabAt(2).select();
        // settle lets tab 2, the branch reports, attach.
        TestApp.settle(branch);
        // Fragment index 2 is the branch reports page.
        View branchReports = ((FragmentActivity) branch).getSupportFragmentManager().getFragments().get(2).getView();
        TestApp.pullDown((SmartRefreshLayout) branchReports.findViewById(R.id.srl_refreshLayout));
        // Returns null until a layout pass, then searches that page.
        View row = await(() -> TestApp.layoutTall(branch) == null ? null : TestApp.findText(branchReports, title));
        // Climbs to the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Activity read = Member.open(branch, row);
        // The report's detail shows its title.
        await(() -> title.contentEquals(((TextView) read.findViewById(R.id.tv_notice_title)).getText()));
        // The branch module's search finds the report by part of its title.
        searchFinds(branch, "党委扩大会议情况", title);
    }

    /** Opens the meeting system as 李华, finds the meeting she published by its title (the list's search) and opens it. */
    private static Activity findPublishedMeeting(String title) throws Exception {
        // The module is opened as the second member, the seeded meeting's organiser.
        Activity meetings = Member.openModule("lihua", "会议系统");
        ((SlidingTabLayout) meetings.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        // settle lets tab 1, the publish list, attach.
        TestApp.settle(meetings);
        meetings.findViewById(R.id.iv_icon2).performClick();
        // The search screen is started for a result, and its intent is kept to return it.
        ShadowActivity.IntentForResult searching = shadowOf(meetings).getNextStartedActivityForResult();
        Activity search = Robolectric.buildActivity(TestApp.activityClass(searching.intent), searching.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_title)).setText(title);
        // Committing sets the search result, which goes back to the meeting list below.
        search.findViewById(R.id.tv_commit).performClick();
        shadowOf(meetings).receiveResult(searching.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        View list = page(meetings, PublishMeetSystemFragment.class);
        // The other seeded meeting vanishing shows that the search was applied to the list.
        await(() -> TestApp.layoutTall(meetings) != null && TestApp.findText(list, "党委理论学习中心组会议") == null);
        return openPublishedMeeting(meetings, title);
    }

    @Test
    public void aMeetingSavedOpensInItsFormAndOneSentForAuditInTheAuditScreen() throws Exception {
        Activity meetings = TestApp.openModule("会议系统");
        ((SlidingTabLayout) meetings.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        TestApp.settle(meetings);
        Activity add = newMeeting(meetings);
        // fillMeeting fills without publishing, and this form is saved.
        String saved = fillMeeting(add);
        add.findViewById(R.id.tv_save).performClick();
        // The form finishes once saved.
        await(add::isFinishing);

        Activity sent = newMeeting(meetings);
        // A second meeting is filled, to be sent for audit.
        String audited = fillMeeting(sent);
        // auditScreen commits, confirms, and opens the audit screen.
        Activity audit = auditScreen(sent);
        audit.findViewById(R.id.tv_commit).performClick();
        // Committing with no auditor is refused.
        assertEquals("请选择提交审核人", ShadowToast.getTextOfLatestToast());
        // idle runs the toast's work before the picker.
        idle();
        // The auditor picker is answered with the second member.
        answerPeoplePicker(audit, page(audit, MeetAuditInfoFragment.class).findViewById(R.id.ll_audit_people), PICKED_LIHUA);
        audit.findViewById(R.id.tv_commit).performClick();
        // The audit screen finishes once sent.
        await(audit::isFinishing);
        assertEquals("提交审核成功", ShadowToast.getTextOfLatestToast());

        // the saved one opens in its form to edit; the one sent for audit opens in the audit screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The publish list is pulled down to load both meetings.
        View list = page(meetings, PublishMeetSystemFragment.class);
        TestApp.pullDown(list.findViewById(R.id.srl_refreshLayout));
        Activity form = openRow(meetings, saved);
        // The saved meeting opens in its form, showing its title.
        await(() -> saved.contentEquals(((TextView) form.findViewById(R.id.et_title)).getText()));
        Activity auditing = openRow(meetings, audited);
        // The audited meeting opens in the audit screen, whose info page shows its title.
        await(() -> audited.contentEquals(((TextView) page(auditing, MeetAuditInfoFragment.class).findViewById(R.id.tv_meet_title)).getText()));

        // 李华 rejects it in the audit system (审核系统 待审核 → 审核); its organiser's row shows it rejected, its trail her reason
        audit(audited, R.id.ll_reject, "与党委会时间冲突");
        // The organiser opens the module afresh after the rejection.
        Activity organiser = TestApp.openModule("会议系统");
        ((SlidingTabLayout) organiser.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        // settle lets tab 1 attach.
        TestApp.settle(organiser);
        // The row's text must mark the meeting rejected.
        assertTrue(TestApp.textOf(Member.row(organiser, page(organiser, PublishMeetSystemFragment.class), audited)).contains("已驳回"));
        // Opening the rejected row gives the audit screen again.
        Activity rejected = openRow(organiser, audited);
        ((SlidingTabLayout) rejected.findViewById(R.id.tl_tabLayout)).setCurrentTab(1);
        // Its trail shows who rejected it and the reason given.
        await(() -> TestApp.findText(TestApp.layoutTall(rejected), "李华审核驳回：与党委会时间冲突"));
        // sent again (提交 → 会议审核) to 李华, who passes it; the row shows it passed and opens it to publish
        rejected.findViewById(R.id.tv_commit).performClick();
        // Committing starts the re-audit screen for a result.
        Intent againIntent = await(() -> shadowOf(rejected).getNextStartedActivityForResult()).intent;
        Activity again = Robolectric.buildActivity(TestApp.activityClass(againIntent), againIntent).setup().get();
        // idle lets the re-audit screen set itself up.
        idle();
        // The auditor picker on the rejected audit page is answered with the second member.
        answerPeoplePicker(again, page(again, MeetRejectAuditInfoFragment.class).findViewById(R.id.ll_audit_people), PICKED_LIHUA);
        again.findViewById(R.id.tv_commit).performClick();
        // The re-audit screen finishes once sent.
        await(again::isFinishing);
        // The second member passes it.
        audit(audited, R.id.ll_pass, "同意召开");
        // The organiser opens the module afresh.
        Activity mine = TestApp.openModule("会议系统");
        ((SlidingTabLayout) mine.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        // settle lets tab 1 attach.
        TestApp.settle(mine);
        // The row's text must mark the meeting passed.
        assertTrue(TestApp.textOf(Member.row(mine, page(mine, PublishMeetSystemFragment.class), audited)).contains("审核通过"));
        Activity pass = openRow(mine, audited);
        // The passed meeting opens in the publish form, showing its title.
        await(() -> audited.contentEquals(((TextView) pass.findViewById(R.id.tv_meet_title)).getText()));
        // published (发布), it opens in the meeting's detail
        pass.findViewById(R.id.tv_publish).performClick();
        // Publishing finishes the form.
        await(pass::isFinishing);
        // The publish list is pulled down.
        TestApp.pullDown(page(mine, PublishMeetSystemFragment.class).findViewById(R.id.srl_refreshLayout));
        // The row's audit status is hidden once published.
        await(() -> Member.row(mine, page(mine, PublishMeetSystemFragment.class), audited).findViewById(R.id.tv_audit_status).getVisibility() == View.GONE);
        // The published row now opens the meeting system detail screen.
        assertEquals(MeetSystemDetailActivity.class, openRow(mine, audited).getClass());
    }

    /** A meeting sent for audit as urgent (紧急) reopens in the audit screen with the urgent badge alone. */
    @Test
    public void aMeetingSentForAuditAsUrgentReopensWithItsBadge() throws Exception {
        Activity meetings = TestApp.openModule("会议系统");
        ((SlidingTabLayout) meetings.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        TestApp.settle(meetings);
        Activity sent = newMeeting(meetings);
        // fillMeeting gives the title, which is used to reopen the meeting.
        String title = fillMeeting(sent);
        // auditScreen builds the audit screen after confirming.
        Activity audit = auditScreen(sent);
        View info = page(audit, MeetAuditInfoFragment.class);
        // The auditor is the second member.
        answerPeoplePicker(audit, info.findViewById(R.id.ll_audit_people), PICKED_LIHUA);
        info.findViewById(R.id.ll_urgency_status).performClick();
        // The urgency screen is started for a result.
        Intent urgency = shadowOf(audit).getNextStartedActivityForResult().intent;
        // It is answered with urgencyStatus 2, as that screen would answer.
        shadowOf(audit).receiveResult(urgency, Activity.RESULT_OK, new Intent().putExtra("urgencyStatus", 2));
        // idle lets the audit screen show the chosen urgency.
        idle();
        audit.findViewById(R.id.tv_commit).performClick();
        // The audit screen finishes once sent.
        await(audit::isFinishing);
        // Two seconds of looper time let the list settle, then it is pulled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestApp.pullDown(page(meetings, PublishMeetSystemFragment.class).findViewById(R.id.srl_refreshLayout));
        // openRow reopens the meeting in the audit screen, whose info page is read.
        View shown = page(openRow(meetings, title), MeetAuditInfoFragment.class);
        // The urgency label is awaited.
        await(() -> "紧急".contentEquals(((TextView) shown.findViewById(R.id.tv_urgency_status)).getText()));
        // The normal badge is hidden.
        assertEquals(View.GONE, shown.findViewById(R.id.fl_normal).getVisibility());
    }

    /** A meeting copied (复制) and sent for audit (审核) is a new one: the original stays beside it in the publish list. */
    @Test
    public void aCopiedMeetingSentForAuditStandsBesideItsOriginal() throws Exception {
        Activity meetings = TestApp.openModule("会议系统");
        ((SlidingTabLayout) meetings.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        TestApp.settle(meetings);
        // The original is published first.
        String title = fillAndPublishMeeting(newMeeting(meetings));
        // Two seconds of looper time let the list settle, then it is pulled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View list = page(meetings, PublishMeetSystemFragment.class);
        TestApp.pullDown(list.findViewById(R.id.srl_refreshLayout));
        Activity original = openPublishedMeeting(meetings, title);
        // The copy button is awaited, then opened.
        Activity copy = Member.open(original, awaitShown(original, R.id.tv_copy));
        EditText copyTitle = copy.findViewById(R.id.et_title);
        // The copy form arrives with the original title.
        await(() -> title.contentEquals(copyTitle.getText()));
        String copied = title + " 第二次";
        copyTitle.setText(copied);
        // Committing asks for confirmation, which is accepted.
        copy.findViewById(R.id.tv_commit).performClick();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        // The audit screen is started for a result, and its intent is awaited.
        Intent auditIntent = await(() -> shadowOf(copy).getNextStartedActivityForResult()).intent;
        Activity audit = Robolectric.buildActivity(TestApp.activityClass(auditIntent), auditIntent).setup().get();
        // idle lets the audit screen set itself up.
        idle();
        // The auditor is the second member.
        answerPeoplePicker(audit, page(audit, MeetAuditInfoFragment.class).findViewById(R.id.ll_audit_people), PICKED_LIHUA);
        audit.findViewById(R.id.tv_commit).performClick();
        // The audit screen finishes once sent.
        await(audit::isFinishing);

        // The list is pulled down.
        TestApp.pullDown(list.findViewById(R.id.srl_refreshLayout));
        // Both the copy and the original must be listed.
        await(() -> TestApp.layoutTall(meetings) != null && TestApp.findText(list, copied) != null && TestApp.findText(list, title) != null);
    }

    /** As 李华, opens the meeting waiting for her in the audit system (审核系统 待审核) and passes or rejects it with this opinion. */
    private static void audit(String meeting, int verdict, String opinion) throws Exception {
        // The audit module opens as the second member.
        Activity waiting = Member.openModule("lihua", "审核系统");
        // The meeting's row is found within the audit ViewPager.
        View item = Member.row(waiting, waiting.findViewById(R.id.vp_viewPager), meeting);
        // ll_label_view opens the audit screen.
        Activity toAudit = Member.open(waiting, item.findViewById(R.id.ll_label_view));
        // Page 2 of the audit screen holds the verdict buttons.
        View page = Member.page(toAudit, R.id.vp_viewPager, 2);
        // The verdict is a view id, either the pass button or the reject button.
        page.findViewById(verdict).performClick();
        // idle lets the verdict register before typing.
        idle();
        ((EditText) page.findViewById(R.id.et_content)).setText(opinion);
        // Saving the opinion finishes the screen.
        page.findViewById(R.id.tv_save).performClick();
        await(toAudit::isFinishing);
    }

    /** Taps the publish list's 发布 and picks 专题会议: the new meeting's form. */
    private static Activity newMeeting(Activity meetings) throws Exception {
        // The publish list's more button shows the meeting type dialog.
        meetings.findViewById(R.id.iv_more).performClick();
        // The dialog's decor view is searched for the type.
        View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View type = await(() -> {
            // The dialog is measured at 720 px wide and at most 1280 tall, then laid out on every
            // try, so late-arriving type items are laid out before the search.
            types.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            types.layout(0, 0, 720, types.getMeasuredHeight());
            return TestApp.findText(types, "专题会议");
        });
        // Climbs to the type row with the click listener.
        while (!type.hasOnClickListeners()) {
            type = (View) type.getParent();
        }
        type.performClick();
        // The new meeting's form is built from the started intent.
        Intent addIntent = TestApp.nextScreen(meetings);
        return Robolectric.buildActivity(TestApp.activityClass(addIntent), addIntent).setup().get();
    }

    /** Opens the row of that title in the meeting system's publish list. */
    private static Activity openRow(Activity meetings, String title) throws Exception {
        // page finds the publish fragment by class.
        View list = page(meetings, PublishMeetSystemFragment.class);
        // Returns null until a layout pass, then searches the list.
        View row = await(() -> TestApp.layoutTall(meetings) == null ? null : TestApp.findText(list, title));
        // Climbs to the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = TestApp.nextScreen(meetings);
        // The screen the row started is built and returned.
        return Robolectric.buildActivity(TestApp.activityClass(next), next).setup().get();
    }

    /** The view of the screen's first page of that kind. */
    private static View page(Activity screen, Class<?> kind) {
        // Every attached fragment is checked in the manager's order, and the first of that kind is
        // returned.
        for (androidx.fragment.app.Fragment page : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.getView();
            }
        }
        // If no fragment of that kind exists, an AssertionError names the class.
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /** Opens the meeting of that title from the meeting system's publish list, once its tabs are there. */
    private static Activity openPublishedMeeting(Activity meetings, String title) throws Exception {
        Activity detail = openRow(meetings, title);
        // The detail is ready once its ViewPager holds a page.
        await(() -> ((ViewGroup) detail.findViewById(R.id.vp_viewPager)).getChildCount() > 0);
        return detail;
    }

    /** The form of a new 支部委员会, from 支部会议's 发布 tab and its "more" menu. */
    private static Activity addBranchMeeting(Activity branch) throws Exception {
        ((TabLayout) branch.findViewById(R.id.tl_tabLayout)).getTabAt(1).select();
        // settle lets tab 1 attach before the more button.
        TestApp.settle(branch);
        // The more button shows a popup, whose list item 0 starts the branch meeting form.
        branch.findViewById(R.id.iv_more).performClick();
        ((ListView) latestPopup().getContentView().findViewById(R.id.lv_msg)).performItemClick(null, 0, 0);
        Intent addIntent = TestApp.nextScreen(branch);
        // The new form is built from the started intent.
        return Robolectric.buildActivity(TestApp.activityClass(addIntent), addIntent).setup().get();
    }

    @Test
    public void addABranchMeetingAndSeeItAmongThePublished() throws Exception {
        Activity branch = TestApp.openModule("支部会议");
        Activity add = addBranchMeeting(branch);
        assertEquals("发起支部委员会", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        // The branch meeting is published.
        String title = fillAndPublishMeeting(add);

        // Two seconds of looper time let the list settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Fragment index 1 is the publish tab.
        View published = ((FragmentActivity) branch).getSupportFragmentManager().getFragments().get(1).getView();
        TestApp.pullDown((SmartRefreshLayout) published.findViewById(R.id.srl_refreshLayout));
        // The title must be listed.
        await(() -> TestApp.findText(TestApp.layoutTall(branch), title));
        // not in 李华's 发布, which would open it as hers (会议结束)
        Activity hers = Member.openModule("lihua", "支部会议");
        ((TabLayout) hers.findViewById(R.id.tl_tabLayout)).getTabAt(1).select();
        // settle lets the second member's tab 1 attach.
        TestApp.settle(hers);
        // finishWork lets her list load, so its absence is not just a list still loading.
        TestApp.finishWork();
        // Her publish tab must not hold the meeting.
        assertNull(TestApp.findText(TestApp.layoutTall(hers), title));
    }

    /** A 支部委员会 meeting I attend is in 支部会议's 会议列表, and leaves it once the filter picks another type (党委会). */
    @Test
    public void theBranchMeetingListKeepsTheTypeItsFilterPicks() throws Exception {
        Activity branch = TestApp.openModule("支部会议");
        // A branch meeting is published first.
        String title = fillAndPublishMeeting(addBranchMeeting(branch));
        ((TabLayout) branch.findViewById(R.id.tl_tabLayout)).getTabAt(0).select();
        // Fragment index 0 is the meeting list, pulled down.
        SmartRefreshLayout list = ((FragmentActivity) branch).getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.srl_refreshLayout);
        TestApp.pullDown(list);
        // The title must be listed before filtering.
        await(() -> TestApp.findText(TestApp.layoutTall(branch), title));

        branch.findViewById(R.id.iv_icon2).performClick();
        // The filter screen is started for a result.
        ShadowActivity.IntentForResult filtering = shadowOf(branch).getNextStartedActivityForResult();
        Activity filter = Robolectric.buildActivity(TestApp.activityClass(filtering.intent), filtering.intent).setup().get();
        // The type row opens the type picker for a result.
        filter.findViewById(R.id.ll_type).performClick();
        ShadowActivity.IntentForResult typing = shadowOf(filter).getNextStartedActivityForResult();
        Activity types = Robolectric.buildActivity(TestApp.activityClass(typing.intent), typing.intent).setup().get();
        // The wanted type's text is awaited in the laid-out picker.
        View type = await(() -> TestApp.findText(TestApp.layoutTall(types), "党委会"));
        // Climbs to the clickable view, which here marks it as clickable rather than giving it a
        // listener.
        while (!type.isClickable()) {
            type = (View) type.getParent();
        }
        type.performClick();
        types.findViewById(R.id.tv_commit).performClick();
        // The type picker's result goes back to the filter.
        shadowOf(filter).receiveResult(typing.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        filter.findViewById(R.id.tv_commit).performClick();
        // The filter's result goes back to the branch module.
        shadowOf(branch).receiveResult(filtering.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The list is pulled down, and settle lets it reload.
        TestApp.pullDown(list);
        TestApp.settle(branch);
        // The meeting of the other type must be gone.
        assertNull(TestApp.findText(TestApp.layoutTall(branch), title));
    }

    @Test
    public void askLeaveFromAMeetingIAmInAndSeeItKept() throws Exception {
        Activity meetings = TestApp.openModule("会议系统");
        // openMine opens the seeded meeting from my meetings.
        Activity detail = openMine(meetings, "党委理论学习中心组会议");
        // The leave button is awaited until shown.
        View askLeave = awaitShown(detail, R.id.tv_ask_leave);

        askLeave.performClick();
        // The leave form is built from the started intent.
        Intent leaveIntent = TestApp.nextScreen(detail);
        Activity leave = Robolectric.buildActivity(TestApp.activityClass(leaveIntent), leaveIntent).setup().get();
        // idle lets the form set itself up.
        idle();
        leave.findViewById(R.id.tv_commit).performClick();
        // Committing with no content is refused.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // idle runs the toast's work.
        idle();
        ((EditText) leave.findViewById(R.id.et_content)).setText("参加集团党建培训");
        // ll_select opens the approver picker, answered with the second member.
        answerPeoplePicker(leave, leave.findViewById(R.id.ll_select), PICKED_LIHUA);
        leave.findViewById(R.id.tv_commit).performClick();
        // The form finishes once sent.
        await(leave::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // the leave asked is kept: opened again, it shows the reason and the approver
        askLeave.performClick();
        // The leave form opens again, pre-filled.
        Intent againIntent = TestApp.nextScreen(detail);
        Activity again = Robolectric.buildActivity(TestApp.activityClass(againIntent), againIntent).setup().get();
        // The reason is shown once loaded.
        await(() -> "参加集团党建培训".contentEquals(((TextView) again.findViewById(R.id.et_content)).getText()));
        // The approver is the second member.
        assertEquals("李华", ((TextView) again.findViewById(R.id.tv_name)).getText().toString());

        // the meeting opened anew shows my state: the leave awaits its approver
        Activity reopened = openMine(meetings, "党委理论学习中心组会议");
        // On a fresh detail, the leave button is awaited until shown.
        awaitShown(reopened, R.id.tv_ask_leave).performClick();
        // Its tap reports the pending state instead of opening the form.
        assertEquals("请假待审", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWhoSignsInForMeAtAMeeting() throws Exception {
        Activity detail = openMine(TestApp.openModule("会议系统"), "党委理论学习中心组会议");
        // The proxy sign-in button is awaited until shown.
        View helpSign = awaitShown(detail, R.id.tv_help_sign);
        helpSign.performClick();
        // The form is built from the started intent.
        Intent formIntent = TestApp.nextScreen(detail);
        Activity form = Robolectric.buildActivity(TestApp.activityClass(formIntent), formIntent).setup().get();
        // idle lets the form set itself up.
        idle();
        // ll_select opens the picker, answered with the second member.
        answerPeoplePicker(form, form.findViewById(R.id.ll_select), PICKED_LIHUA);
        form.findViewById(R.id.tv_confirm).performClick();
        // The form finishes once set.
        await(form::isFinishing);
        // The toast confirms the setting.
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // Tapped again, the form opens pre-filled.
        helpSign.performClick();
        Intent againIntent = TestApp.nextScreen(detail);
        Activity again = Robolectric.buildActivity(TestApp.activityClass(againIntent), againIntent).setup().get();
        // The proxy's name is awaited.
        await(() -> "李华".contentEquals(((TextView) again.findViewById(R.id.tv_name)).getText()));
    }

    @Test
    public void giveTheReasonINeverJoinedAnEndedMeeting() throws Exception {
        // The ended seeded meeting is opened from my meetings.
        Activity detail = openMine(TestApp.openModule("会议系统"), "党委扩大会议");
        // An ended meeting offers the not-joined reason button.
        View reason = awaitShown(detail, R.id.tv_not_join_reason);
        // An ended meeting hides the leave button.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_ask_leave).getVisibility());
        reason.performClick();
        Intent formIntent = TestApp.nextScreen(detail);
        // The reason form is built from the started intent.
        Activity form = Robolectric.buildActivity(TestApp.activityClass(formIntent), formIntent).setup().get();
        // idle lets the form set itself up.
        idle();
        form.findViewById(R.id.tv_commit).performClick();
        // Committing with no content is refused.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // idle runs the toast's work.
        idle();
        ((EditText) form.findViewById(R.id.et_content)).setText("当天在外地参加专项检查");
        form.findViewById(R.id.tv_commit).performClick();
        // The form finishes once sent.
        await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        reason.performClick();
        // Tapped again, the form opens pre-filled.
        Intent againIntent = TestApp.nextScreen(detail);
        Activity again = Robolectric.buildActivity(TestApp.activityClass(againIntent), againIntent).setup().get();
        // The reason is shown once loaded.
        await(() -> "当天在外地参加专项检查".contentEquals(((TextView) again.findViewById(R.id.et_content)).getText()));

        // found among its organiser 李华's published, its sign-in statistics list me as not signed in, with my reason
        Activity stats = findPublishedMeeting("党委扩大会议");
        ((SlidingTabLayout) stats.findViewById(R.id.tl_tabLayout)).setCurrentTab(3);
        // settle lets tab 3, the sign-in statistics, attach.
        TestApp.settle(stats);
        View me = await(() -> {
            // The sign-in list is null until built, and null keeps the wait going.
            View people = TestApp.layoutTall(stats).findViewById(R.id.rv_sign_people);
            return people == null ? null : TestApp.findText(people, "张明");
        });
        // Climbs to the row that opens the reason.
        while (!me.hasOnClickListeners()) {
            me = (View) me.getParent();
        }
        me.performClick();
        // The reason screen is built from the started intent.
        Intent readIntent = TestApp.nextScreen(stats);
        Activity read = Robolectric.buildActivity(TestApp.activityClass(readIntent), readIntent).setup().get();
        // The reason must be the one given.
        assertEquals("当天在外地参加专项检查", ((TextView) read.findViewById(R.id.tv_reason)).getText().toString());
    }

    /** The form that the ended meeting's detail opens from its tab of this position (its iv_more). */
    private static Activity formOnTab(Activity detail, int tab) throws Exception {
        // The tabs must exist before one is selected.
        await(() -> ((ViewGroup) detail.findViewById(R.id.vp_viewPager)).getChildCount() > 0);
        ((SlidingTabLayout) detail.findViewById(R.id.tl_tabLayout)).setCurrentTab(tab);
        // settle lets the tab attach, so iv_more opens its form.
        TestApp.settle(detail);
        detail.findViewById(R.id.iv_more).performClick();
        Intent formIntent = TestApp.nextScreen(detail);
        // The form is built from the started intent.
        return Robolectric.buildActivity(TestApp.activityClass(formIntent), formIntent).setup().get();
    }

    @Test
    public void writeFeedbackOnAnEndedMeetingAndReadIt() throws Exception {
        Activity detail = openMine(TestApp.openModule("会议系统"), "党委扩大会议");
        // Tab 1 is feedback.
        Activity form = formOnTab(detail, 1);
        form.findViewById(R.id.tv_save_publish).performClick();
        // Publishing with no content is refused.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // idle runs the toast's work.
        idle();
        ((EditText) form.findViewById(R.id.et_content)).setText("会议精神已在支部传达学习");
        form.findViewById(R.id.tv_save_publish).performClick();
        // The form finishes once published.
        await(form::isFinishing);
        // The toast confirms it was kept and published.
        assertEquals("保存并发布成功", ShadowToast.getTextOfLatestToast());

        // back on my feedback the user pulls the list down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The first feedback fragment is kept, because the null check stops later ones from
        // replacing it.
        View mine = null;
        for (androidx.fragment.app.Fragment page : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            mine = mine == null && page instanceof MeetSystemFeedbackFragment ? page.getView() : mine;
        }
        // A final copy lets the lambdas capture the page.
        View list = mine;
        // The feedback list is pulled down.
        TestApp.pullDown(list.findViewById(R.id.srl_refreshLayout));
        // The detail is laid out each try, then the list is searched.
        View row = await(() -> {
            TestApp.layoutTall(detail);
            return TestApp.findText(list, "张明的反馈");
        });
        // Climbs to the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent readIntent = TestApp.nextScreen(detail);
        // The read screen is built from the started intent.
        Activity read = Robolectric.buildActivity(TestApp.activityClass(readIntent), readIntent).setup().get();
        // The author's name is awaited.
        await(() -> "张明".contentEquals(((TextView) read.findViewById(R.id.tv_name)).getText()));
        // The content is loaded into the WebView as data. The last HTML passed to
        // loadDataWithBaseURL must contain the text.
        assertTrue(shadowOf((android.webkit.WebView) read.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data
                .contains("会议精神已在支部传达学习"));
    }

    @Test
    public void writeAnExperienceOnAnEndedMeetingAndSeeItInMineAndAll() throws Exception {
        Activity detail = openMine(TestApp.openModule("会议系统"), "党委扩大会议");
        // Tab 3 is experiences.
        Activity form = formOnTab(detail, 3);
        ((EditText) form.findViewById(R.id.et_content)).setText("会后结合岗位抓好落实");
        form.findViewById(R.id.tv_save_publish).performClick();
        // The form finishes once published.
        await(form::isFinishing);

        // my experiences (我的心得) and all of them (全部心得), pulled down, each list it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Counts the experience pages found.
        int lists = 0;
        for (androidx.fragment.app.Fragment page : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            // Each experience fragment is pulled down and must list the experience.
            if (page instanceof com.taldedor.intelligentparty.view.meet.fragment.MeetSystemExperienceFragment) {
                View list = page.getView();
                TestApp.pullDown(list.findViewById(R.id.srl_refreshLayout));
                // Returns null until a layout pass, then searches the page.
                await(() -> TestApp.layoutTall(detail) != null ? TestApp.findText(list, "张明的心得") : null);
                lists++;
            }
        }
        // Exactly two experience pages, mine and all of them, must list it.
        assertEquals(2, lists);

        // its row opens the experience: its author and its text
        View row = TestApp.findText(TestApp.layoutTall(detail), "张明的心得");
        // Climbs to the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Activity read = Member.open(detail, row);
        // The author's name is awaited.
        await(() -> "张明".contentEquals(((TextView) read.findViewById(R.id.tv_name)).getText()));
        // The WebView's last loaded data must contain the text.
        assertTrue(shadowOf((android.webkit.WebView) read.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data
                .contains("会后结合岗位抓好落实"));
    }

    @Test
    public void findAMeetingAmongAllByTitleAndOpenIt() throws Exception {
        Activity all = TestApp.openModule("全部会议");
        // Both seeded meetings must be listed before searching, so the later absence shows the
        // search took effect.
        await(() -> TestApp.findText(TestApp.layoutTall(all), "党委理论学习中心组会议") != null
                && TestApp.findText(TestApp.layoutTall(all), "年度安全生产专题会议") != null);
        all.findViewById(R.id.iv_icon2).performClick();
        // The search screen is started for a result.
        ShadowActivity.IntentForResult searching = shadowOf(all).getNextStartedActivityForResult();
        Activity search = Robolectric.buildActivity(TestApp.activityClass(searching.intent), searching.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_title)).setText("中心组");
        // Committing sets the search result.
        search.findViewById(R.id.tv_commit).performClick();
        // The search result goes back to the all meetings list.
        shadowOf(all).receiveResult(searching.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The row is taken only once the other meeting has left the list.
        View row = await(() -> TestApp.findText(TestApp.layoutTall(all), "年度安全生产专题会议") == null
                ? TestApp.findText(TestApp.layoutTall(all), "党委理论学习中心组会议") : null);
        // The row's text shows the seeded meeting's start.
        assertTrue(TestApp.textOf((View) row.getParent()).contains("会议时间:2027-01-12 09:00"));

        // Climbs to the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = TestApp.nextScreen(all);
        // The detail is built from the started intent.
        Activity detail = Robolectric.buildActivity(TestApp.activityClass(next), next).setup().get();
        // The detail's title names the meeting state.
        assertEquals("会议详情(未开始)", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The meeting title is awaited.
        await(() -> "党委理论学习中心组会议".contentEquals(((TextView) detail.findViewById(R.id.tv_meet_title)).getText()));
        // The planned end is the seeded one.
        assertEquals("2027-01-12 11:00", ((TextView) detail.findViewById(R.id.tv_plan_end_time)).getText().toString());
    }

    @Test
    public void aMeetingPublishedWithTwoFilesListsThemByNameAmongAllMeetings() throws Exception {
        Activity meetings = TestApp.openModule("会议系统");
        ((SlidingTabLayout) meetings.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        // settle lets tab 1 attach.
        TestApp.settle(meetings);
        Activity add = newMeeting(meetings);
        // The files are picked before the form is filled.
        add.findViewById(R.id.tv_upload_file).performClick();
        AuditAndIssueTest.pickFile(add, "会议议程.txt", "参会须知.txt");
        // The meeting is published with the files.
        String title = fillAndPublishMeeting(add);

        Activity all = TestApp.openModule("全部会议");
        // The row's ll_layout child opens the detail.
        Activity detail = Member.open(all, Member.row(all, all.getWindow().getDecorView(), title).findViewById(R.id.ll_layout));
        // The file list is read by id.
        View files = detail.findViewById(R.id.rv_file);
        // Both file names must be listed in a laid-out detail.
        await(() -> TestApp.layoutTall(detail) != null && TestApp.findText(files, "会议议程.txt") != null
                && TestApp.findText(files, "参会须知.txt") != null);
        // The document count reads two.
        assertEquals("文档(2)", ((TextView) detail.findViewById(R.id.tv_file)).getText().toString());
    }

    @Test
    public void publishAMajorMeetingNoticeToTwoAndReadTheReplyOfOne() throws Exception {
        Activity manage = TestApp.openModule("重要会议");
        ((TabLayout) manage.findViewById(R.id.tl_tabLayout)).getTabAt(1).select();
        // settle lets tab 1 attach, so iv_more opens the form.
        TestApp.settle(manage);
        manage.findViewById(R.id.iv_more).performClick();
        Intent addIntent = TestApp.nextScreen(manage);
        // The add form is built from the started intent.
        Activity add = Robolectric.buildActivity(TestApp.activityClass(addIntent), addIntent).setup().get();
        add.findViewById(R.id.tv_commit).performClick();
        // A missing title is refused first.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // idle runs the toast's work.
        idle();
        String title = "关于召开年度党建工作会议的通知 " + System.nanoTime();
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_content)).setText("请各支部书记按时参加");
        ViewGroup people = TestApp.layoutTall(add).findViewById(R.id.rv_people);
        // The list's last child itself opens the picker, which is answered with both members.
        answerPeoplePicker(add, people.getChildAt(people.getChildCount() - 1), PICKED_ZHANGMING_AND_LIHUA);
        // Two files are picked, and their temp names are kept.
        String[] files = pickFiles(add, "会议议程", "参会须知");
        add.findViewById(R.id.tv_commit).performClick();
        // The form finishes once published.
        await(add::isFinishing);
        // The toast confirms it was kept and published.
        assertEquals("保存并发布成功", ShadowToast.getTextOfLatestToast());

        // Two seconds of looper time let the list settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // openNotice opens the notice from tab 1, published.
        Activity detail = openNotice(manage, 1, title);
        // Its title is awaited.
        await(() -> title.contentEquals(((TextView) detail.findViewById(R.id.tv_notice_title)).getText()));
        // Two participants.
        await(() -> "参与人(2)".contentEquals(((TextView) detail.findViewById(R.id.tv_participation)).getText()));
        // Two documents.
        assertEquals("文档(2)", ((TextView) detail.findViewById(R.id.tv_file)).getText().toString());

        // 李华 reads its two files and replies to the notice she received; its organiser finds her reply among its feedback
        Activity received = openNotice(Member.openModule("lihua", "重要会议"), 0, title);
        // The second member's received notice lists both files.
        await(() -> TestApp.findText(TestApp.layoutTall(received), files[0]) != null && TestApp.findText(received.getWindow().getDecorView(), files[1]) != null);
        // The feedback button opens the reply form.
        received.findViewById(R.id.tv_feedback).performClick();
        Intent replyIntent = TestApp.nextScreen(received);
        Activity reply = Robolectric.buildActivity(TestApp.activityClass(replyIntent), replyIntent).setup().get();
        // idle lets the form set itself up.
        idle();
        ((EditText) reply.findViewById(R.id.et_title)).setText("李华的回复");
        ((EditText) reply.findViewById(R.id.et_content)).setText("第一党支部将准时参加");
        reply.findViewById(R.id.tv_feedback).performClick();
        // The reply form finishes once sent.
        await(reply::isFinishing);
        Activity meetings = TestApp.openModule("重要会议");
        // The organiser opens the notice from tab 1.
        Activity organised = openNotice(meetings, 1, title);
        // The feedback list button shows once the notice has loaded.
        await(() -> organised.findViewById(R.id.tv_feedback_list).getVisibility() == View.VISIBLE);
        // its organiser's own report (上报), which 上报 reopens, is not among the feedback
        Activity report = Member.open(organised, organised.findViewById(R.id.tv_report));
        ((EditText) report.findViewById(R.id.et_title)).setText("张明的会议报告");
        ((EditText) report.findViewById(R.id.et_content)).setText("会议按期召开");
        // The organiser's report is saved, and its form finishes.
        report.findViewById(R.id.tv_save).performClick();
        await(report::isFinishing);
        // The report button now opens the saved report.
        Activity reopened = Member.open(organised, organised.findViewById(R.id.tv_report));
        // It shows the saved title.
        await(() -> "张明的会议报告".contentEquals(((TextView) reopened.findViewById(R.id.et_title)).getText()));
        // The feedback list is built from the started intent.
        organised.findViewById(R.id.tv_feedback_list).performClick();
        Intent listIntent = TestApp.nextScreen(organised);
        Activity feedback = Robolectric.buildActivity(TestApp.activityClass(listIntent), listIntent).setup().get();
        // The reply is found in the laid-out list.
        View replied = await(() -> TestApp.findText(TestApp.layoutTall(feedback), "李华的回复"));
        // The reply's row names its author.
        assertEquals("李华", ((TextView) ((View) replied.getParent()).findViewById(R.id.tv_name)).getText().toString());
        // The organiser's own report is not among the feedback.
        assertNull(TestApp.findText(feedback.findViewById(R.id.rv_list), "张明的会议报告"));

        // the meetings called under the notice (会议情况): none of the others, then the one added from there
        organised.findViewById(R.id.tv_meeting).performClick();
        // The meetings screen is built from the started intent.
        Intent calledIntent = TestApp.nextScreen(organised);
        Activity called = Robolectric.buildActivity(TestApp.activityClass(calledIntent), calledIntent).setup().get();
        // settle lets the list load.
        TestApp.settle(called);
        // No other meeting is listed under the notice.
        assertNull(TestApp.findText(TestApp.layoutTall(called), "党委理论学习中心组会议"));
        // tv_commit opens the meeting form.
        called.findViewById(R.id.tv_commit).performClick();
        Intent formIntent = TestApp.nextScreen(called);
        Activity form = Robolectric.buildActivity(TestApp.activityClass(formIntent), formIntent).setup().get();
        String meeting = "学习贯彻年度党建工作会议精神 " + System.nanoTime();
        // fillClass fills the meeting form.
        fillClass(form, meeting, null);
        form.findViewById(R.id.tv_publish).performClick();
        // The form finishes once published.
        await(form::isFinishing);
        // The list is pulled down.
        TestApp.pullDown(called.findViewById(R.id.srl_refreshLayout));
        // The new meeting is listed.
        await(() -> TestApp.findText(TestApp.layoutTall(called), meeting));
        // the notice is found by part of its title
        searchFinds(meetings, "年度党建工作", title);

        // 李华 reads 张明's report from 会议报告 with none of the organiser's buttons (提交, 反馈, 复制, 反馈列表, 会议情况, 上报)
        assertEquals(View.VISIBLE, organised.findViewById(R.id.tv_copy).getVisibility());
        // The second member opens the report from tab 2.
        Activity read = openNotice(Member.openModule("lihua", "重要会议"), 2, "张明的会议报告");
        // Its title is awaited.
        await(() -> "张明的会议报告".contentEquals(((TextView) read.findViewById(R.id.tv_notice_title)).getText()));
        // Every organiser button must be GONE for her.
        for (int button : new int[]{R.id.tv_commit, R.id.tv_feedback, R.id.tv_copy, R.id.tv_feedback_list, R.id.tv_meeting, R.id.tv_report}) {
            assertEquals(View.GONE, read.findViewById(button).getVisibility());
        }
    }

    /** 重要会议's 发布会议 lists to each member the notice he published (each to both), not the other's. */
    @Test
    public void eachMembersMajorMeetingPublishTabListsTheNoticeHePublishedAlone() throws Exception {
        // Each account publishes one notice to both.
        String his = publishMajorMeetingNotice(TestApp.openModule("重要会议"));
        String hers = publishMajorMeetingNotice(Member.openModule("lihua", "重要会议"));
        // Her publish tab lists her notice and not his.
        assertNull(TestApp.findText(publishTab(Member.openModule("lihua", "重要会议"), hers), his));
        // His publish tab lists his notice and not hers.
        assertNull(TestApp.findText(publishTab(TestApp.openModule("重要会议"), his), hers));
    }

    /** Publishes a notice from 发布会议's 添加 to 张明 and 李华; gives its title. */
    private static String publishMajorMeetingNotice(Activity manage) throws Exception {
        ((TabLayout) manage.findViewById(R.id.tl_tabLayout)).getTabAt(1).select();
        // settle lets tab 1 attach, so iv_more opens the form.
        TestApp.settle(manage);
        Activity add = Member.open(manage, manage.findViewById(R.id.iv_more));
        // The title is unique for each call.
        String title = "重要会议通知 " + System.nanoTime();
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_content)).setText("请各支部书记按时参加");
        ViewGroup people = TestApp.layoutTall(add).findViewById(R.id.rv_people);
        // The list's last child opens the picker, answered with both members.
        answerPeoplePicker(add, people.getChildAt(people.getChildCount() - 1), PICKED_ZHANGMING_AND_LIHUA);
        add.findViewById(R.id.tv_commit).performClick();
        // The form finishes once published.
        await(add::isFinishing);
        return title;
    }

    /** 重要会议's 发布会议 page, once it lists the title. */
    private static View publishTab(Activity manage, String title) throws Exception {
        ((TabLayout) manage.findViewById(R.id.tl_tabLayout)).getTabAt(1).select();
        // page finds the publish fragment by class.
        View list = page(manage, MeetingPublishFragment.class);
        // Member.row waits until the title is listed.
        Member.row(manage, list, title);
        return list;
    }

    /** Opens the screen's search (iv_icon2), searches for the words and waits for the title among the results. */
    private static void searchFinds(Activity host, String words, String title) throws Exception {
        host.findViewById(R.id.iv_icon2).performClick();
        // The search screen is built from the started intent.
        Intent next = TestApp.nextScreen(host);
        Activity search = Robolectric.buildActivity(TestApp.activityClass(next), next).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(words);
        // The search button runs the search.
        search.findViewById(R.id.tv_search).performClick();
        // The title is awaited in the laid-out result list.
        await(() -> TestApp.findText(TestApp.layoutTall(search).findViewById(R.id.recycle), title));
    }

    /** Publishes an integrity notice, calls a meeting of that title under it (发起会议: begun now, or a year on) and opens it; gives the notice's meetings and the meeting. */
    private static Activity[] callMeeting(String meeting, boolean begun) throws Exception {
        Activity publish = TestApp.openModule("廉洁文化建设");
        // iv_more opens the notice form.
        Activity noticeForm = Member.open(publish, publish.findViewById(R.id.iv_more));
        String noticeTitle = "廉洁文化建设专题会通知 " + System.nanoTime();
        ((EditText) noticeForm.findViewById(R.id.et_title)).setText(noticeTitle);
        ((EditText) noticeForm.findViewById(R.id.et_content)).setText("各支部召开廉洁文化建设专题会");
        ViewGroup receivers = TestApp.layoutTall(noticeForm).findViewById(R.id.rv_people);
        // Here the first child's header opens the picker, answered with the second member.
        answerPeoplePicker(noticeForm, receivers.getChildAt(0).findViewById(R.id.iv_header), PICKED_LIHUA);
        noticeForm.findViewById(R.id.tv_commit).performClick();
        // Success is awaited by its toast.
        await(() -> "保存并发布成功".equals(ShadowToast.getTextOfLatestToast()));

        // The module is opened afresh, so its lists include the notice.
        Activity integrity = TestApp.openModule("廉洁文化建设");
        ((androidx.viewpager.widget.ViewPager) integrity.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // idle lets page 1 attach.
        idle();
        View organised = await(() -> {
            // Fragment index 1 is the page of notices organised.
            View page = ((FragmentActivity) integrity).getSupportFragmentManager().getFragments().get(1).getView();
            // null until a layout pass and a page exist, then the page is searched.
            return TestApp.layoutTall(integrity) == null || page == null ? null : TestApp.findText(page, noticeTitle);
        });
        // Climbs to the clickable view.
        while (!organised.isClickable()) {
            organised = (View) organised.getParent();
        }
        Activity notice = Member.open(integrity, organised);
        // The send meeting button is awaited until shown.
        View send = await(() -> notice.findViewById(R.id.tv_sendMeeting).getVisibility() == View.VISIBLE ? notice.findViewById(R.id.tv_sendMeeting) : null);
        Activity called = Member.open(notice, send);
        // settle lets the list load.
        TestApp.settle(called);
        // No other meeting is listed under the notice.
        assertNull(TestApp.findText(TestApp.layoutTall(called), "党委理论学习中心组会议"));
        // tv_commit opens the meeting form.
        Activity form = Member.open(called, called.findViewById(R.id.tv_commit));
        // fillClass fills it, begun or a year on.
        fillClass(form, meeting, null, begun);
        form.findViewById(R.id.tv_publish).performClick();
        // The form finishes once published.
        await(form::isFinishing);

        // the meeting is among the notice's meetings
        TestApp.pullDown(called.findViewById(R.id.srl_refreshLayout));
        // The meeting is awaited in the laid-out list.
        View row = await(() -> TestApp.findText(TestApp.layoutTall(called), meeting));
        // Climbs to the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Activity detail = Member.open(called, row);
        // The detail is ready once its content frame holds a child.
        await(() -> ((ViewGroup) detail.findViewById(R.id.fl_content)).getChildCount() > 0);
        // Index 0 is the meetings screen and index 1 is the detail.
        return new Activity[]{called, detail};
    }

    @Test
    public void askLeaveFromAMeetingCalledUnderAnIntegrityNoticeAndPutItOff() throws Exception {
        String meeting = "廉洁从业专题会 " + System.nanoTime();
        // The meeting starts a year on.
        Activity[] opened = callMeeting(meeting, false);
        Activity called = opened[0];
        Activity detail = opened[1];
        // there I, a participant, ask leave
        ((BottomNavigationBar) detail.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        // The leave button is awaited until shown.
        View leave = awaitShown(detail, R.id.tv_leave);
        leave.performClick();
        // The leave dialog is the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("参加上级巡察");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Success is awaited by its toast.
        await(() -> "请假成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The leave button hides afterwards.
        await(() -> leave.getVisibility() != View.VISIBLE);

        // 李华 set to assist (协办), the attendance tab lists her among the assistants
        ((BottomNavigationBar) detail.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(0);
        // The assistant button is awaited.
        View assist = await(() -> detail.findViewById(R.id.tv_set_ass_people));
        Activity assistants = Member.open(detail, assist);
        ViewGroup people = TestApp.layoutTall(assistants).findViewById(R.id.rv_people);
        // The add tile's header opens the picker, answered with the second member.
        answerPeoplePicker(assistants, people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header), PICKED_LIHUA);
        assistants.findViewById(R.id.tv_commit).performClick();
        // The form finishes once set.
        await(assistants::isFinishing);
        // The row's parent in the meetings list, still laid out, opens a fresh detail.
        Activity reopened = Member.open(called, (View) TestApp.findText(TestApp.layoutTall(called), meeting).getParent());
        // The fresh detail's content frame is awaited.
        await(() -> ((ViewGroup) reopened.findViewById(R.id.fl_content)).getChildCount() > 0);
        ((BottomNavigationBar) reopened.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        await(() -> {
            // The assistant list must name her.
            View list = TestApp.layoutTall(reopened).findViewById(R.id.rv_assist_list);
            return list != null && TestApp.findText(list, "李华") != null;
        });

        // put off (延期), it shows at its new start among the notice's meetings
        ((BottomNavigationBar) detail.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(0);
        // The postpone button is awaited until shown.
        View delay = awaitShown(detail, R.id.tv_delay);
        delay.performClick();
        // The date screen is started for a result.
        Intent dateIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity date = Robolectric.buildActivity(TestApp.activityClass(dateIntent), dateIntent).setup().get();
        // The new hour is anotherHour(), and pickTime also moves the year one ahead.
        pickTime(date, R.id.ll_column, anotherHour());
        // The new start's text is read.
        String later = ((TextView) date.findViewById(R.id.tv_column_name)).getText().toString();
        date.findViewById(R.id.tv_commit).performClick();
        // The date screen finishes once sent.
        await(date::isFinishing);
        // The meetings list is pulled down.
        TestApp.pullDown(called.findViewById(R.id.srl_refreshLayout));
        await(() -> {
            View moved = TestApp.findText(TestApp.layoutTall(called), meeting);
            // The row's text must show the new start.
            return moved != null && TestApp.textOf((View) moved.getParent()).contains(later);
        });
    }

    @Test
    public void reportOnAMeetingCalledUnderANoticeAndReadTheReport() throws Exception {
        // The meeting is begun now, so its report button shows.
        Activity[] opened = callMeeting("廉洁从业专题会 " + System.nanoTime(), true);
        Activity detail = opened[1];
        // The report button is awaited until shown.
        View report = awaitShown(detail, R.id.tv_report);
        report.performClick();
        // started skips other screens to reach the report form.
        Intent formIntent = started(detail, "AddMeetReportActivity");
        Activity form = Robolectric.buildActivity(TestApp.activityClass(formIntent), formIntent).setup().get();
        ((EditText) form.findViewById(R.id.et_title)).setText("廉洁会报告");
        ((EditText) form.findViewById(R.id.et_content)).setText("会议按期召开，全体参加");
        // The add tile's header opens the picker, answered with the second member.
        ViewGroup people = TestApp.layoutTall(form).findViewById(R.id.rv_people);
        answerPeoplePicker(form, people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header), PICKED_LIHUA);
        form.findViewById(R.id.tv_save).performClick();
        // The form finishes once saved.
        await(form::isFinishing);

        // 上报 again opens the report written, not an empty form
        idle();
        // The report button is tapped again.
        report.performClick();
        // started now skips to the report detail.
        Intent readIntent = started(detail, "MeetReportDetailActivity");
        Activity read = Robolectric.buildActivity(TestApp.activityClass(readIntent), readIntent).setup().get();
        // The detail's text must include the report's title.
        await(() -> TestApp.textOf(TestApp.layoutTall(read)).contains("廉洁会报告"));
        // sent to 李华 (its eList), it names her among its people
        await(() -> TestApp.textOf(TestApp.layoutTall(read)).contains("参与人(1)"));

        // another meeting under the notice has none yet: its 上报 opens the form
        Activity called = opened[0];
        // tv_commit opens a new meeting form under the notice.
        Activity add = Member.open(called, called.findViewById(R.id.tv_commit));
        String other = "廉洁从业第二次专题会 " + System.nanoTime();
        // The second meeting is begun now too.
        fillClass(add, other, null, true);
        add.findViewById(R.id.tv_publish).performClick();
        // The form finishes once published.
        await(add::isFinishing);
        // The list is pulled down.
        TestApp.pullDown(called.findViewById(R.id.srl_refreshLayout));
        // The new meeting is awaited.
        View row = await(() -> TestApp.findText(TestApp.layoutTall(called), other));
        // Climbs to the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Activity second = Member.open(called, row);
        // Its report button is awaited until shown.
        View secondReport = awaitShown(second, R.id.tv_report);
        secondReport.performClick();
        // started must reach the report form, since no report exists yet.
        started(second, "AddMeetReportActivity");
    }

    /** Opens the meeting notice of that title from the tab (0 received, 1 published) of the major meetings screen. */
    private static Activity openNotice(Activity manage, int tab, String title) throws Exception {
        ((TabLayout) manage.findViewById(R.id.tl_tabLayout)).getTabAt(tab).select();
        // settle lets the tab attach.
        TestApp.settle(manage);
        // Fragment index equals the tab index.
        View list = ((FragmentActivity) manage).getSupportFragmentManager().getFragments().get(tab).getView();
        // The list is pulled down.
        TestApp.pullDown((SmartRefreshLayout) list.findViewById(R.id.srl_refreshLayout));
        // null until a layout pass, then the list is searched.
        View row = await(() -> TestApp.layoutTall(manage) == null ? null : TestApp.findText(list, title));
        // Climbs to the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = TestApp.nextScreen(manage);
        // The short class name has everything up to its last dot removed, leaving only the simple
        // name.
        assertEquals("MeetingManageDetailActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The detail is built from the started intent.
        return Robolectric.buildActivity(TestApp.activityClass(next), next).setup().get();
    }

    /** Opens a meeting from my meetings (the first tab), which lists only the meetings I am in. */
    private static Activity openMine(Activity meetings, String title) throws Exception {
        // The last meeting list fragment wins.
        View mine = null;
        for (androidx.fragment.app.Fragment page : ((FragmentActivity) meetings).getSupportFragmentManager().getFragments()) {
            mine = page instanceof MeetSystemListFragment ? page.getView() : mine;
        }
        // A final copy lets the lambda capture it.
        View list = mine;
        View row = await(() -> {
            TestApp.layoutTall(meetings);
            // The row is taken only while the other seeded meeting is absent. A list that showed
            // it keeps the wait going until it times out.
            return TestApp.findText(list, "年度安全生产专题会议") == null ? TestApp.findText(list, title) : null;
        });
        // Climbs to the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = TestApp.nextScreen(meetings);
        // The detail is built from the started intent.
        return Robolectric.buildActivity(TestApp.activityClass(next), next).setup().get();
    }

    /** Fills the add-meeting form as a user does (the times on the picker's wheels, next year) and publishes it. */
    private static String fillAndPublishMeeting(Activity add) throws Exception {
        // The meeting is not begun: every time moves a year on.
        return fillAndPublishMeeting(add, false);
    }

    /** As fillAndPublishMeeting, begun now with 张明 and 李华 attending when begun. */
    private static String fillAndPublishMeeting(Activity add, boolean begun) throws Exception {
        // fillMeeting fills and sets startTime when not begun.
        String title = fillMeeting(add, begun);
        add.findViewById(R.id.tv_save_publish).performClick();
        // A timeout from await becomes an error that names the latest toast.
        try {
            await(add::isFinishing);
        } catch (AssertionError notPublished) {
            throw new AssertionError("not published: " + ShadowToast.getTextOfLatestToast());
        }
        // The toast confirms it was kept and published.
        assertEquals("保存并发布成功", ShadowToast.getTextOfLatestToast());
        return title;
    }

    /** Fills the add-meeting form as a user does (the times on the picker's wheels, next year); gives its title. */
    /** The audit screen (会议审核) a filled meeting form's 提交 opens, once confirmed. */
    private static Activity auditScreen(Activity sent) throws Exception {
        // Committing asks for confirmation, which is accepted.
        sent.findViewById(R.id.tv_commit).performClick();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        // The audit screen is started for a result.
        Intent auditIntent = await(() -> shadowOf(sent).getNextStartedActivityForResult()).intent;
        Activity audit = Robolectric.buildActivity(TestApp.activityClass(auditIntent), auditIntent).setup().get();
        // idle lets the audit screen set itself up.
        idle();
        return audit;
    }

    private static String fillMeeting(Activity add) throws Exception {
        // The meeting is not begun.
        return fillMeeting(add, false);
    }

    /** As fillMeeting, begun (its start the next minute, the form left until it has come) with 张明 and 李华 attending when begun. */
    private static String fillMeeting(Activity add, boolean begun) throws Exception {
        // The title is unique for each call.
        String title = "学习贯彻全会精神专题会 " + System.nanoTime();
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_content)).setText("传达学习全会精神，研究贯彻措施");
        if (begun) {
            // the form takes a start from now on, by the minute: the next one (the minute wheel turned, within this hour)
            if (java.time.LocalTime.now().getMinute() == 59 || 60000 - System.currentTimeMillis() % 60000 < 5000) {
                Thread.sleep(60000 - System.currentTimeMillis() % 60000);
            }
            // The start row opens the picker.
            add.findViewById(R.id.ll_start_time).performClick();
            idle();
            Dialog picker = ShadowDialog.getLatestDialog();
            List<NumberPicker> wheels = new ArrayList<>();
            // collect gathers the picker's NumberPicker wheels in tree order.
            collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
            // Wheel 4 is the minute wheel, turned one ahead.
            turn(wheels.get(4), wheels.get(4).getValue() + 1);
            // Confirming sets the start to the next minute.
            clickText(picker, "确定");
            // the meeting is saved once its start has come, which the form allows until that minute ends
            Thread.sleep(60000 - System.currentTimeMillis() % 60000);
        } else {
            // Not begun: the year moves one ahead and the hour is set to 9. startTime keeps the
            // row's text.
            startTime = pickTime(add, R.id.ll_start_time, 9);
        }
        // Publishing without an end time is refused with a toast.
        add.findViewById(R.id.tv_save_publish).performClick();
        // This confirms the end time is required.
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // idle runs the toast's work.
        idle();
        // End at hour 11, and sign-in at hour 8, both a year on.
        pickTime(add, R.id.ll_plan_end_time, 11);
        pickTime(add, R.id.ll_sign_time, 8);
        // The department row shows a popup list.
        add.findViewById(R.id.ll_create_dept).performClick();
        // The list is awaited until it has items.
        ListView depts = await(() -> {
            ListView list = TestApp.find(latestPopup().getContentView(), ListView.class);
            return list != null && list.getAdapter().getCount() > 0 ? list : null;
        });
        // Item 0 is picked.
        depts.performItemClick(null, 0, 0);
        // idle lets the form take in the department.
        idle();
        // layoutTall lays the form out, so each people list's add tile exists.
        View form = TestApp.layoutTall(add);
        // For each people list, its last child is the add tile.
        for (int people : new int[]{R.id.rv_compere_people, R.id.rv_summary_people, R.id.rv_join_people}) {
            ViewGroup list = form.findViewById(people);
            list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_header).performClick();
            // The picker is started for a result.
            Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
            // The join list gets both members when begun, and every other case gets a one-member
            // JSON.
            shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select", begun && people == R.id.rv_join_people
                    ? PICKED_ZHANGMING_AND_LIHUA : "[{\"deptId\":\"2001\",\"userId\":\"10001\",\"userName\":\"张明\"}]"));
            // idle lets the form show the pick.
            idle();
        }
        return title;
    }

    /** Taps a time row, turns the picker's year wheel one ahead and its hour wheel to the hour, confirms; gives the time the row shows first. */
    private static String pickTime(Activity form, int row, int hour) throws Exception {
        // The row is searched in the whole window.
        return pickTime(form, form.getWindow().getDecorView(), row, hour);
    }

    /** An hour other than this one, at which a class published a year on starts: its new start differs. */
    private static int anotherHour() {
        // The hour after this one, with 23 wrapping to 0.
        return (java.time.LocalTime.now().getHour() + 1) % 24;
    }

    /** As pickTime, for a row of a part (a tab's page) of the screen. */
    private static String pickTime(Activity form, View part, int row, int hour) throws Exception {
        // The row opens the picker.
        part.findViewById(row).performClick();
        // idle lets the dialog show.
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // collect gathers the wheels in tree order.
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        // Wheel 0 is the year, moved one ahead.
        turn(wheels.get(0), wheels.get(0).getValue() + 1);
        // Wheel 3 is the hour.
        turn(wheels.get(3), hour);
        clickText(picker, "确定");
        // The row's first child is its text. null if that child is not a TextView.
        View shown = ((ViewGroup) part.findViewById(row)).getChildAt(0);
        return shown instanceof TextView ? ((TextView) shown).getText().toString() : null;
    }

    /** Turns the picker's wheel to the value, as a finger does (the picker hears of it). */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        // setValueInternal is a private NumberPicker method, reached by reflection.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        // true is its notify flag, so listeners hear of the change as they would from a finger.
        turn.invoke(wheel, value, true);
    }

    /** Drags the picker's first wheel (the year) up until the next year shows, as a finger does, and lets it settle. */
    static void dragToNextYear(Dialog picker) throws Exception {
        List<com.calrira.timeselector.PickerView> wheels = new ArrayList<>();
        // The wheels are gathered in tree order.
        collect(picker.getWindow().getDecorView(), com.calrira.timeselector.PickerView.class, wheels);
        // Wheel 0 is the year.
        com.calrira.timeselector.PickerView year = wheels.get(0);
        // The year shown is kept, to detect the change.
        Object shown = year.getSelectItem();
        // All events share one timestamp.
        long time = android.os.SystemClock.uptimeMillis();
        // The drag starts at y 1000.
        float y = 1000;
        year.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        // Each move goes 5 px up until the selected year changes.
        while (shown.equals(year.getSelectItem())) {
            y -= 5;
            year.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // The finger is lifted where the change happened.
        year.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_UP, 10, y, 0));
        // the wheel springs back into place and then reports the year picked
        java.lang.reflect.Field springing = com.calrira.timeselector.PickerView.class.getDeclaredField("scrollTask");
        // scrollTask is a private field, reached by reflection.
        springing.setAccessible(true);
        // null means the wheel has stopped springing back.
        await(() -> springing.get(year) == null);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // A matching view is added and its children are not searched.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            // Children are searched depth-first, in their order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The start time picked on the last form. */
    private static String startTime;

    /** Publishes a party class from the manage screen's publish tab and returns to the list; gives its title. */
    private static String publishPartyClass(Activity manage) throws Exception {
        // The class is not begun.
        return publishPartyClass(manage, false);
    }

    /** As publishPartyClass, begun now when begun. */
    static String publishPartyClass(Activity manage, boolean begun) throws Exception {
        // No people override.
        return publishPartyClass(manage, begun, null);
    }

    /** As publishPartyClass, to these people (else to the participant fillClass picks). */
    private static String publishPartyClass(Activity manage, boolean begun, String people) throws Exception {
        ((TabLayout) manage.findViewById(R.id.tl_tabLayout)).getTabAt(1).select();
        // settle lets tab 1 attach, so iv_more opens the type popup.
        TestApp.settle(manage);
        manage.findViewById(R.id.iv_more).performClick();
        // The type list is kept, so fillClass's department wait skips it.
        ListView types = latestPopup().getContentView().findViewById(R.id.lv_msg);
        // Item 0 is the type picked.
        types.performItemClick(null, 0, 0);
        Intent addIntent = TestApp.nextScreen(manage);
        // The add form is built from the started intent.
        Activity add = Robolectric.buildActivity(TestApp.activityClass(addIntent), addIntent).setup().get();

        // The title is unique for each call.
        String title = "学习党章专题党课 " + System.nanoTime();
        fillClass(add, title, types, begun);
        if (people != null) {
            // The join people picked in fillClass are replaced with these.
            answerPeoplePicker(add, add.findViewById(R.id.ll_join_people), people);
        }
        add.findViewById(R.id.tv_publish).performClick();
        // A timeout from await becomes an error that names the latest toast.
        try {
            await(add::isFinishing);
        } catch (AssertionError notPublished) {
            throw new AssertionError("not published: " + ShadowToast.getTextOfLatestToast());
        }
        // the time a user spends on the form: the list's first refresh has settled when they come back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // back on the list, the user pulls the publish tab down to refresh it
        View publishTab = ((FragmentActivity) manage).getSupportFragmentManager().getFragments().get(1).getView();
        // The publish tab is pulled down.
        TestApp.pullDown((SmartRefreshLayout) publishTab.findViewById(R.id.srl_refreshLayout));
        return title;
    }

    /** Fills a class's (or a meeting's) form: title, content, department, compere and participant 张明, the start a year on. */
    static void fillClass(Activity add, String title, ListView types) throws Exception {
        // The class is not begun.
        fillClass(add, title, types, false);
    }

    /** As fillClass, starting now when begun (the minute the picker offers). */
    static void fillClass(Activity add, String title, ListView types, boolean begun) throws Exception {
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_content)).setText("全体党员学习党章");
        // idle lets the form take in the text.
        idle();
        // The department row shows a popup list.
        add.findViewById(R.id.ll_my_dept).performClick();
        ListView depts = await(() -> {
            ListView list = TestApp.find(latestPopup().getContentView(), ListView.class);
            // The wait skips the type list and waits for items.
            return list != null && list != types && list.getAdapter().getCount() > 0 ? list : null;
        });
        // Item 0 is picked.
        depts.performItemClick(null, 0, 0);
        // pickPeople answers with one person.
        pickPeople(add, R.id.ll_compere);
        // The join people are picked the same way.
        pickPeople(add, R.id.ll_join_people);
        // the start time: the picker offers the current minute, which the user drags a year on
        if (begun) {
            // the form takes the minute until it ends: a few seconds before, wait for the next one
            long left = 60000 - System.currentTimeMillis() % 60000;
            // With under 5 s left in the minute, sleep to the next one.
            if (left < 5000) {
                Thread.sleep(left);
            }
        }
        // touch taps the label as a finger would.
        touch(add, "开始时间");
        // The start picker is the latest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        if (!begun) {
            // Not begun: drag to the next year.
            dragToNextYear(picker);
        }
        // Confirming sets the start.
        clickText(picker, "确定");
        // The start must be non-empty, or the latest toast is shown as the failure message.
        assertTrue("no start time: " + ShadowToast.getTextOfLatestToast(), ((TextView) add.findViewById(R.id.tv_start_time)).getText().length() > 0);
        // startTime keeps the start shown.
        startTime = ((TextView) add.findViewById(R.id.tv_start_time)).getText().toString();
    }

    /** Publishes a party class and opens it from the publish list. */
    private static ActivityController<? extends Activity> openPublished(Activity manage) throws Exception {
        // The class is not begun.
        return openPublished(manage, false);
    }

    /** As openPublished, the class begun now when begun. */
    private static ActivityController<? extends Activity> openPublished(Activity manage, boolean begun) throws Exception {
        // The class is published, and the list is pulled.
        String title = publishPartyClass(manage, begun);
        // The title is awaited in the laid-out list.
        View row = await(() -> TestApp.findText(TestApp.layoutTall(manage), title));
        // Climbs to the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = TestApp.nextScreen(manage);
        // The controller is built and set up, and it is returned to allow pause and resume.
        ActivityController<? extends Activity> detail = Robolectric.buildActivity(TestApp.activityClass(next), next).setup();
        // the tabs come with the meeting's detail, the first one showing the class's code
        await(() -> ((ViewGroup) detail.get().findViewById(R.id.fl_content)).getChildCount() > 0);
        // The code image is awaited.
        await(() -> ((ImageView) detail.get().findViewById(R.id.iv_qrcode)).getDrawable() != null);
        return detail;
    }

    /** Waits for the screen's view of this id to be built and shown. */
    private static View awaitShown(Activity screen, int viewId) throws Exception {
        return await(() -> {
            // null until built and shown keeps the wait going.
            View view = screen.findViewById(viewId);
            return view != null && view.getVisibility() == View.VISIBLE ? view : null;
        });
    }

    /** Waits as TestApp.waitFor does, letting the clock run so that animated refreshes start. */
    private static <T> T await(Callable<T> condition) throws Exception {
        return TestApp.waitFor(() -> {
            // The looper runs 50 ms for each try, so delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition decides; null or false keeps the wait going.
            return condition.call();
        });
    }

    /**
     * A picker answer: JSON with deptId, userId and userName for one member.
     */
    private static final String PICKED_LIHUA = "[{\"deptId\":\"2001\",\"userId\":\"10002\",\"userName\":\"李华\"}]";
    /**
     * The same shape, with two members.
     */
    private static final String PICKED_ZHANGMING_AND_LIHUA = "[{\"deptId\":\"2001\",\"userId\":\"10001\",\"userName\":\"张明\"},{\"deptId\":\"2001\",\"userId\":\"10002\",\"userName\":\"李华\"}]";

    /** Taps the view that opens the people picker (on this screen) and hands back the people picked. */
    private static void answerPeoplePicker(Activity screen, View tapped, String pickedPeople) {
        // The tapped view starts the picker.
        tapped.performClick();
        // The answer goes back.
        answerPeoplePicker(screen, pickedPeople);
    }

    /** Hands back the people picked to the people picker this screen opened. */
    private static void answerPeoplePicker(Activity screen, String pickedPeople) {
        // The picker is started for a result.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The answer goes under "select".
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select", pickedPeople));
        // idle lets the screen show the pick.
        idle();
    }

    /** The people picker answers with the one person picked (the picker is the people module's). */
    private static void pickPeople(Activity form, int row) {
        // The row opens the picker.
        form.findViewById(row).performClick();
        // The picker is started for a result.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // The answer carries one member and an extra company field.
        Intent picked = new Intent().putExtra("select",
                "[{\"deptId\":\"2001\",\"userId\":\"10001\",\"userName\":\"张明\",\"companyname\":\"示例集团公司\"}]");
        // The answer goes back.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, picked);
        // idle lets the form show the pick.
        idle();
    }

    /** Touches the word on the form as a finger does, down and up on it. */
    private static void touch(Activity form, String word) {
        int[] at = new int[2];
        // The word's position in the window is read from the laid-out form.
        TestApp.findText(TestApp.layoutTall(form), word).getLocationInWindow(at);
        // Down then up, 10 px in from the word's corner, sent to the decor view so whatever lies
        // under the word takes the touch.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            form.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + 10, at[1] + 10, 0));
        }
        // idle lets the touch's posted work run.
        idle();
    }

    private static PopupWindow latestPopup() {
        // Robolectric's shadow of the application keeps the latest popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void clickText(Dialog dialog, String text) {
        // The text is searched in the dialog's view tree.
        View button = TestApp.findText(dialog.getWindow().getDecorView(), text);
        // A missing text fails with the text as the message.
        assertTrue(text, button != null);
        button.performClick();
        // idle lets the click's posted work run.
        idle();
    }

    private static void idle() {
        // Runs all posted main-looper work that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
