/*
 * Robolectric tests that carry audit items and meeting-issue collections through their steps. The
 * default member goes through TestApp and the second member through Member, and each step is
 * checked where the other member reads it. Pickers are never built: the tests fire their start and
 * answer it with receiveResult, people as a JSON list in "select" and files as paths in
 * "SELECTED_DOCS". Tab pages are ViewPager positions whose views are read from the fragment
 * manager by index. The issue tests build on each other: screenedIssue publishes and screens a
 * collection, passedIssue also passes it, and the publicity and meeting tests start from that
 * passed collection.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The audit system's audit steps and the meeting issues' steps, each taken by the member whose part it is, and seen
 * where the other members read it.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditAndIssueTest {

    /** What the people picker hands back when one member, 李华, is picked. */
    private static final String LI_HUA =
            "[{\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userId\":\"10002\",\"userName\":\"李华\",\"userHead\":\"\"}]";

    /**
     * Runs before every test, so each test starts with a server in place.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    /**
     * Only the router is reset. Screens built in this file are never paused or destroyed.
     */
    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void anAuditSentToLiHuaWithAFileIsHersToPassAndFinishedForItsSenderWithHerOpinion() throws Exception {
        Activity audits = TestApp.openModule("审核系统");
        // R.id.tv_commit_audit sends the item for audit straight away instead of saving it.
        writeAnAuditForLiHua(audits, "党员活动室改造经费审核", "活动室桌椅更换", "经费预算.txt", R.id.tv_commit_audit);

        Activity waiting = Member.openModule("lihua", "审核系统");
        // Lets the second member's waiting list load before its row is looked up.
        TestApp.settle(waiting);
        // Tab 0 lists the items waiting for this member to audit.
        Activity item = Member.open(waiting, row(waiting, 0, "党员活动室改造经费审核"));
        // she reads who sent it and its file, and her own 我发布的 does not hold it
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(item)).contains("由 张明 提交"));
        TestApp.waitFor(() -> TestApp.findText(item.getWindow().getDecorView(), "附件(1)"));
        // The second member's own published tab, which must not list an item that someone else
        // sent.
        tab(waiting, 1);
        TestApp.settle(waiting);
        org.junit.Assert.assertFalse(TestApp.textOf(page(waiting, 1)).contains("党员活动室改造经费审核"));
        // Page 2 of the item holds the audit controls.
        tab(item, 2);
        View audit = page(item, 2);
        audit.findViewById(R.id.ll_pass).performClick();
        // Idles so that choosing pass has shown the opinion field and save button before they are
        // used.
        idle();
        ((EditText) audit.findViewById(R.id.et_content)).setText("同意更换");
        audit.findViewById(R.id.tv_save).performClick();
        // A saved audit closes the item's screen.
        TestApp.waitFor(item::isFinishing);

        // Back as the sender, tab 2 lists the finished items.
        Activity mine = TestApp.openModule("审核系统");
        tab(mine, 2);
        Activity finished = Member.open(mine, row(mine, 2, "党员活动室改造经费审核"));
        // Tab 1 of the finished item shows its audit trail, where the auditor's verdict and
        // opinion appear.
        tab(finished, 1);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(finished), "李华审核通过：同意更换"));

        // a search (搜索) in 我发布的 keeps the items whose title holds the word
        tab(mine, 1);
        // Waits until the published list has loaded and shows the item, so the search below has a
        // non-empty list to filter.
        row(mine, 1, "党员活动室改造经费审核");
        // The search icon starts the search screen for a result. The search term is handed back in
        // the "name" extra.
        mine.findViewById(R.id.iv_icon2).performClick();
        Intent search = shadowOf(mine).getNextStartedActivityForResult().intent;
        // The term given does not occur in the item's title, so the filtered list must drop the
        // item.
        shadowOf(mine).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("name", "讲稿"));
        TestApp.settle(mine);
        // Lays the screen out again, so that the filtered page is measured before it is searched.
        TestApp.layoutTall(mine);
        org.junit.Assert.assertNull(TestApp.findText(page(mine, 1), "党员活动室改造经费审核"));
    }

    /** 李华 picks another auditor under 通过, then turns to 驳回: her rejection is sent, and its sender finds it finished. */
    @Test
    public void anAuditRejectedAfterAnotherAuditorWasPickedReachesItsSenderRejected() throws Exception {
        Activity audits = TestApp.openModule("审核系统");
        writeAnAuditForLiHua(audits, "宣传栏更新审核", "更新宣传栏内容", "宣传栏.txt", R.id.tv_commit_audit);

        Activity waiting = Member.openModule("lihua", "审核系统");
        Activity item = Member.open(waiting, row(waiting, 0, "宣传栏更新审核"));
        tab(item, 2);
        View audit = page(item, 2);
        audit.findViewById(R.id.ll_pass).performClick();
        idle();
        // Under pass, this row starts the picker for a further auditor.
        audit.findViewById(R.id.ll_select_audit_layout).performClick();
        Intent picker = shadowOf(item).getNextStartedActivityForResult().intent;
        // Swapping the userId and the name in the one-member JSON gives the same entry as
        // ZHANG_MING: userId 10001 with the other name.
        shadowOf(item).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select", LI_HUA.replace("10002", "10001").replace("李华", "张明")));
        idle();
        // Switching to reject after the pick must still send a rejection.
        audit.findViewById(R.id.ll_reject).performClick();
        idle();
        ((EditText) audit.findViewById(R.id.et_content)).setText("内容需修改");
        audit.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(item::isFinishing);

        Activity mine = TestApp.openModule("审核系统");
        tab(mine, 2);
        Activity finished = Member.open(mine, row(mine, 2, "宣传栏更新审核"));
        tab(finished, 1);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(finished), "李华审核驳回：内容需修改"));
    }

    /** A file without an extension on an audit downloads and opens for its auditor from the item's detail. */
    @Test
    public void anAuditFileWithoutAnExtensionOpensForItsAuditor() throws Exception {
        Activity audits = TestApp.openModule("审核系统");
        // The file name has no extension, so the viewer is reached only through the download
        // confirmation below.
        writeAnAuditForLiHua(audits, "办公用品采购审核", "采购打印纸", "采购清单", R.id.tv_commit_audit);

        Activity waiting = Member.openModule("lihua", "审核系统");
        Activity item = Member.open(waiting, row(waiting, 0, "办公用品采购审核"));
        View file = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(item), "采购清单"));
        // Climbs until it reaches a view with a click listener, the row that starts the download,
        // rather than the nearest clickable view.
        while (!file.hasOnClickListeners()) {
            file = (View) file.getParent();
        }
        // Drops earlier started screens so that the next started activity read below is the
        // viewer.
        TestApp.forgetStartedScreens();
        file.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent viewer = TestApp.waitFor(() -> shadowOf(item).getNextStartedActivity());
        // pickFile wrote each file's name as its UTF-8 content, so the downloaded file must read
        // exactly the name.
        org.junit.Assert.assertEquals("采购清单", new String(java.nio.file.Files.readAllBytes(new java.io.File(viewer.getData().getPath()).toPath()), "UTF-8"));
    }

    /** From 我发布的 (⊕): an audit item with this title, content and file, for 李华 to audit, sent (tv_commit_audit) or saved (tv_save). */
    private static void writeAnAuditForLiHua(Activity audits, String title, String content, String fileName, int button) throws Exception {
        // Tab 1 is the member's published list. Its more icon opens the form for a new item.
        tab(audits, 1);
        audits.findViewById(R.id.iv_more).performClick();
        // The form is built from the intent the module screen fired and is not tracked for
        // teardown.
        Activity form = open(TestApp.nextScreen(audits));
        type(form, R.id.et_title, title);
        type(form, R.id.et_content, content);
        form.findViewById(R.id.ll_audit_people).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // Answers the auditor picker with the one-member list, without building the picker.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select", LI_HUA));
        idle();
        form.findViewById(R.id.tv_upload_file).performClick();
        pickFile(form, fileName);
        // The caller picks the button, either sending the item or saving it unpublished.
        form.findViewById(button).performClick();
        // The form closes only once the server has accepted the item.
        TestApp.waitFor(form::isFinishing);
    }

    /** An item saved unpublished reopens from 我发布的 in its form, with its auditor and file; edited and saved it shows once, with its new title. */
    @Test
    public void anAuditSavedThenEditedShowsOnceWithItsNewTitle() throws Exception {
        Activity audits = TestApp.openModule("审核系统");
        writeAnAuditForLiHua(audits, "团日活动方案审核", "五四团日活动安排", "活动方案.txt", R.id.tv_save);

        // Rebuilding the module from its own intent gives a fresh screen that loads the list
        // again.
        Activity mine = open(audits.getIntent());
        tab(mine, 1);
        row(mine, 1, "团日活动方案审核").performClick();
        Activity edit = open(TestApp.nextScreen(mine));
        // The reopened form shows the saved auditor in its header and the saved file in its body.
        TestApp.waitFor(() -> TestApp.findText(edit.findViewById(R.id.tv_audit_header), "李华"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(edit), "活动方案.txt"));
        type(edit, R.id.et_title, "团日活动方案审核二稿");
        edit.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(edit::isFinishing);

        Activity again = open(audits.getIntent());
        tab(again, 1);
        row(again, 1, "团日活动方案审核二稿");
        // The page must not show the old title as a row of its own next to the new one.
        org.junit.Assert.assertNull(TestApp.findText(page(again, 1), "团日活动方案审核"));
    }

    /** A screening's file (议题筛选) is read by its deliberator (议题审议). */
    @Test
    public void anIssueScreenedWithAFileShowsItsDeliberatorTheFile() throws Exception {
        // Finds the page by its tab label and waits for the screening's file to be listed there.
        View deliberation = SuggestionAndManuscriptTest.tab(screenedIssue("ID组织生活会议题"), "议题审议");
        TestApp.waitFor(() -> TestApp.findText(deliberation, "筛选说明.txt"));
    }

    /** A passed issue's publicity (公示结果) reaches 李华 with its text and file. */
    @Test
    public void aPassedIssuesPublicityReachesItsReceiverWithItsTextAndFile() throws Exception {
        Activity passed = passedIssue("IP发展党员议题");
        View publicity = SuggestionAndManuscriptTest.tab(passed, "公示结果");
        ((EditText) publicity.findViewById(R.id.et_title)).setText("IP议题公示");
        ((EditText) publicity.findViewById(R.id.et_content)).setText("发展党员工作计划已审议通过");
        // Adds the receiver through the first tile of the people list.
        addPeople(passed, publicity.findViewById(R.id.rv_people), LI_HUA);
        publicity.findViewById(R.id.tv_upload_file).performClick();
        pickFile(passed, "公示材料.txt");
        // Publishing is confirmed only by the toast, and that toast is awaited.
        publicity.findViewById(R.id.tv_publish).performClick();
        TestApp.waitFor(() -> "发布公示结果成功".equals(ShadowToast.getTextOfLatestToast()));

        // The second member sees the publicity on the screen shown right after login.
        Activity hers = Member.loginAs("lihua", TestApp.PASSWORD);
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(hers), "IP议题公示"));
        // Climbs to the clickable row around the title and opens it.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        Activity notice = Member.open(hers, row);
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(notice)).contains("发展党员工作计划已审议通过"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(notice), "公示材料.txt"));
    }

    /** A meeting published from a passed issue (发布会议) opens with its department, type and file. */
    @Test
    public void aMeetingPublishedFromAPassedIssueShowsItsDepartmentTypeAndFile() throws Exception {
        Activity passed = passedIssue("IM支部建设议题");
        View meeting = SuggestionAndManuscriptTest.tab(passed, "发布会议");
        ((EditText) meeting.findViewById(R.id.et_title)).setText("IM议题审议会");
        ((EditText) meeting.findViewById(R.id.et_content)).setText("审议支部建设议题");
        meeting.findViewById(R.id.ll_start_time).performClick();
        // a start time ahead: the form turns down the minute it opened on once that minute's 59th second has come
        MeetingTest.dragToNextYear(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        TestApp.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
        meeting.findViewById(R.id.ll_dept_select).performClick();
        // The department choice opens a popup window whose list is searched in its content view.
        android.widget.ListView depts = Member.findList(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        TestApp.waitFor(() -> depts.getCount() > 0);
        // Takes the first department once the popup's list has loaded.
        depts.performItemClick(null, 0, 0);
        // The same member is added both as host and as participant.
        addPeople(passed, meeting.findViewById(R.id.rv_compere_people), ZHANG_MING);
        addPeople(passed, meeting.findViewById(R.id.rv_join_people), ZHANG_MING);
        meeting.findViewById(R.id.tv_upload_file).performClick();
        pickFile(passed, "会议材料.txt");
        // Saves and publishes at once. The toast confirms both.
        meeting.findViewById(R.id.tv_save_publish).performClick();
        TestApp.waitFor(() -> "保存并发布成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity meetings = TestApp.openModule("会议系统");
        View row = Member.row(meetings, meetings.getWindow().getDecorView(), "IM议题审议会");
        // The row shows the meeting type next to the title.
        org.junit.Assert.assertTrue(TestApp.textOf(row).contains("党委会"));
        View title = TestApp.findText(row, "IM议题审议会");
        // Climbs from the title to the view with a click listener, which opens the meeting's
        // detail.
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        Activity detail = Member.open(meetings, title);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail).findViewById(R.id.tv_create_dept), "第一党支部"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "会议材料.txt"));
    }

    private static final String ZHANG_MING =
            "[{\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userId\":\"10001\",\"userName\":\"张明\",\"userHead\":\"\"}]";

    /**
     * 张明 publishes an issue collection of this title to 李华, screens it (议题筛选) with a file and sends it to himself
     * to deliberate; gives the collection as it then opens from 所有议题.
     */
    private static Activity screenedIssue(String title) throws Exception {
        Activity issues = TestApp.openModule("会议议题征集");
        // Tab 3 is the member's own collections. Its more icon opens the form for a new one.
        tab(issues, 3);
        issues.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(issues));
        type(form, R.id.et_issues_title, title);
        type(form, R.id.et_content, "请各支部提交议题");
        // Sets an end time through TestApp's time picker helper.
        TestApp.pickTime(form.findViewById(R.id.ll_end_time), 1);
        addPeople(form, form.findViewById(R.id.rv_people), LI_HUA);
        form.findViewById(R.id.tv_save_publish).performClick();
        TestApp.waitFor(form::isFinishing);

        // Opens the collection from tab 0, where it shows once it has been published.
        Activity collection = openIssue(title);
        View screen = SuggestionAndManuscriptTest.tab(collection, "议题筛选");
        ((EditText) screen.findViewById(R.id.et_content)).setText("发展党员工作计划提交审议");
        // The member adds himself as deliberator, so the next step is his to take.
        addPeople(collection, screen.findViewById(R.id.rv_people), ZHANG_MING);
        screen.findViewById(R.id.tv_upload_file).performClick();
        pickFile(collection, "筛选说明.txt");
        screen.findViewById(R.id.tv_save_publish).performClick();
        TestApp.waitFor(() -> "提交审核成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reopened so that the returned screen shows the collection after its screening.
        return openIssue(title);
    }

    /** The collection screened as above, passed by 张明 in its deliberation (议题审议), as it then opens. */
    private static Activity passedIssue(String title) throws Exception {
        View deliberation = SuggestionAndManuscriptTest.tab(screenedIssue(title), "议题审议");
        ((EditText) deliberation.findViewById(R.id.et_opinion)).setText("同意");
        // Finishing the deliberation with an opinion passes the issue, which is confirmed by its
        // toast.
        deliberation.findViewById(R.id.tv_finish_deliberation).performClick();
        TestApp.waitFor(() -> "完成审核".equals(ShadowToast.getTextOfLatestToast()));
        // Reopened so that the screen shows the passed state and the tabs for publicity and
        // meetings.
        return openIssue(title);
    }

    private static Activity openIssue(String title) throws Exception {
        // Builds a fresh module screen on each call, so the collection's row reflects its current
        // state.
        Activity issues = TestApp.openModule("会议议题征集");
        return Member.open(issues, row(issues, 0, title));
    }

    /** Taps the "+" of a people list (the first tile) and hands these people back from the picker. */
    private static void addPeople(Activity screen, View list, String people) {
        // Lays the screen out so that the RecyclerView has bound its first holder; otherwise
        // findViewHolderForAdapterPosition(0) would return null.
        TestApp.layoutTall(screen);
        ((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_header).performClick();
        // The "+" tile starts the picker for a result, which is answered with the given JSON list.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select", people));
        idle();
    }

    /** Hands files of these names back from the file picker the screen started last. */
    static void pickFile(Activity activity, String... names) throws Exception {
        // A new temporary folder per call, so files with the same name in different calls do not
        // collide.
        java.io.File folder = java.nio.file.Files.createTempDirectory("picked").toFile();
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        for (String name : names) {
            java.io.File file = new java.io.File(folder, name);
            // Each file's content is its own name in UTF-8, which lets a later check recognise the
            // downloaded file.
            java.nio.file.Files.write(file.toPath(), name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            picked.add(file.getPath());
        }
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The paths go back under "SELECTED_DOCS" as a string list, answering the file picker the
        // screen started last.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        idle();
    }

    /**
     * Builds and sets up the screen the intent names. The screen is not tracked or destroyed after
     * the test.
     */
    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tab(Activity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.vp_viewPager)).setCurrentItem(position);
        idle();
    }

    private static View page(Activity activity, int position) {
        // Takes the fragment at this index of the manager's list as the page, which relies on the
        // fragments having been added in page order.
        Fragment page = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(position);
        return page.getView();
    }

    /** The clickable row that shows this text, once the list of that tab shows it. */
    private static View row(Activity activity, int tab, String text) throws Exception {
        // Polls until the screen is laid out and the tab's page shows the text, then climbs to its
        // clickable row.
        View row = TestApp.waitFor(() -> TestApp.layoutTall(activity) == null ? null : TestApp.findText(page(activity, tab), text));
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        return row;
    }
}
