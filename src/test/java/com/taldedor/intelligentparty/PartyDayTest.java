/*
 * Runs party-day funding applications end to end under Robolectric. submitApplication fills the
 * form as the default account through list dialogs and text dialogs, then submits it from the
 * header's popup menu. The tests then open the module or its statistics under the approving or the
 * applying account and check lists, statuses, toasts and generated PDFs. assertReport searches a
 * PDF for given texts, declared reads a branch's application count, and pick chooses an item from
 * a field's list dialog.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Party-day funding applications: fill one in, and it waits with the approver it names. */
@RunWith(RobolectricTestRunner.class)
public class PartyDayTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Running the main looper's queue before ARouter is destroyed lets work posted by the last
        // step run first.
        shadowOf(Looper.getMainLooper()).idle();
        ARouter.getInstance().destroy();
    }

    /**
     * Each inner array holds one view id, read as FIELDS[i][0]; the order matches VALUES, so entry
     * i of one is typed into the field of the other.
     */
    private static final int[][] FIELDS = {
            {R.id.textview_party_name_and_count}, {R.id.textview_activiti_subject2}, {R.id.textview_leading_name},
            {R.id.textview_leading_mobile}, {R.id.textview_leading_postion}, {R.id.textview_activiti_rate},
            {R.id.textview_join_prople}, {R.id.textview_activiti_fee}, {R.id.textview_activiti_mind},
            {R.id.textview_activiti_description}};
    /**
     * The entry at index 1 is never typed: submitApplication puts the theme given to it there
     * instead.
     */
    private static final String[] VALUES = {"第一党支部 25人", "重温入党誓词", "张明", "13800000001", "支部书记", "80%",
            "入党积极分子 3人", "500", "不忘初心", "12月20日在党员活动室重温入党誓词"};

    @Test
    public void applicationSubmittedWaitsWithItsApproverWhoseRefusalShowsAsNotPassed() throws Exception {
        submitApplication("参观红色教育基地");

        // The approver finds it under "待办理的".
        Activity approver = Member.openModule("lihua", "主题党日");
        ((ViewPager) approver.findViewById(R.id.viewpager_contents)).setCurrentItem(1);
        // Item 1 of the pager is the to-do tab; the wait lays the screen out until the theme text
        // appears.
        View theme = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(approver), "参观红色教育基地"));
        String waiting = TestApp.textOf(TestApp.layoutTall(approver));
        // The whole screen text is the assertion message, so a failure shows what the list read.
        assertTrue(waiting, waiting.contains("第一党支部 张明") && waiting.contains("办理中"));
        // Climbs from the theme text to the ListView's direct child, the view getPositionForView
        // needs to find the row.
        while (!(theme.getParent() instanceof ListView)) {
            theme = (View) theme.getParent();
        }
        ListView rows = (ListView) theme.getParent();
        int position = rows.getPositionForView(theme);
        // performItemClick with the row, its position and its id runs the list's item-click
        // listener as a tap would.
        rows.performItemClick(theme, position, rows.getItemIdAtPosition(position));
        Intent detailIntent = TestApp.waitFor(() -> TestApp.nextScreen(approver));
        Activity detail = Robolectric.buildActivity(TestApp.activityClass(detailIntent), detailIntent).setup().get();
        TestApp.waitFor(() -> "第一党支部".contentEquals(((TextView) detail.findViewById(R.id.textview_part_name)).getText()));

        // 审批: the approver disagrees, with a reason.
        detail.findViewById(R.id.include2).findViewById(R.id.iv_add).performClick();
        // The header add icon opens a popup menu; Member.findList gets its ListView, and item 1
        // leads to the audit screen.
        Member.findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 1, 1);
        Intent examineIntent = TestApp.waitFor(() -> TestApp.nextScreen(detail));
        Activity examine = Robolectric.buildActivity(TestApp.activityClass(examineIntent), examineIntent).setup().get();
        // Auditor choice 1 of the list dialog; pick keeps tapping the field until that dialog's
        // list is there.
        pick(examine, R.id.textview_auditor_value, 1);
        examine.findViewById(R.id.textview_remark_value).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.edittext_input)).setText("经费预算过高");
        // Idle lets the accepted remark reach the screen before submit is tapped.
        remark.findViewById(R.id.button_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        examine.findViewById(R.id.button_submit).performClick();
        // Submitting finishes the examine screen, which ends the wait.
        TestApp.waitFor(examine::isFinishing);

        // The applicant sees it refused; the approver has it under "已办结".
        Activity applicant = Member.openModule(TestApp.ACCOUNT, "主题党日");
        View mine = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(applicant), "参观红色教育基地"));
        // The status view is a sibling of the theme text in the same row.
        assertEquals("未通过", ((TextView) ((View) mine.getParent()).findViewById(R.id.textview_status)).getText().toString());

        // Its report (生成文件) is a PDF of the application and its audit.
        View row = mine;
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView applications = (ListView) row.getParent();
        int at = applications.getPositionForView(row);
        applications.performItemClick(row, at, applications.getItemIdAtPosition(at));
        Intent openedIntent = TestApp.waitFor(() -> TestApp.nextScreen(applicant));
        Activity opened = Robolectric.buildActivity(TestApp.activityClass(openedIntent), openedIntent).setup().get();
        TestApp.waitFor(() -> "第一党支部".contentEquals(((TextView) opened.findViewById(R.id.textview_part_name)).getText()));
        opened.findViewById(R.id.include2).findViewById(R.id.iv_add).performClick();
        // Item 1 of the same popup opens the report viewer for the applicant; its PDF must hold
        // the theme and the refusal reason.
        Member.findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 1, 1);
        assertReport(TestApp.waitFor(() -> TestApp.nextScreen(opened)), "参观红色教育基地", "经费预算过高");
        Activity handled = Member.openModule("lihua", "主题党日");
        ((ViewPager) handled.findViewById(R.id.viewpager_contents)).setCurrentItem(2);
        // Item 2 of the approver's pager is the done tab, which must now list the theme.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(handled), "参观红色教育基地") != null);
    }

    /** As zhangming: fills in an application with this theme for the first branch, lihua to approve, and submits it. */
    private static void submitApplication(String theme) throws Exception {
        Activity list = Member.openModule(TestApp.ACCOUNT, "主题党日");
        Activity form = Member.open(list, list.findViewById(R.id.include2).findViewById(R.id.iv_add));
        // Branch choice 0 and next-auditor choice 1 come from the fields' list dialogs.
        pick(form, R.id.textview_part_name, 0);
        pick(form, R.id.textview_next_auditor, 1);
        // Each field opens a text dialog; the loop types into it, accepts it and idles so the
        // value lands before the next field. For i = 1 the theme replaces VALUES[1].
        for (int i = 0; i < FIELDS.length; i++) {
            form.findViewById(FIELDS[i][0]).performClick();
            Dialog text = ShadowDialog.getLatestDialog();
            ((EditText) text.findViewById(R.id.edittext_input)).setText(i == 1 ? theme : VALUES[i]);
            text.findViewById(R.id.button_accept).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        form.findViewById(R.id.include2).findViewById(R.id.iv_add).performClick();
        ListView menu = Member.findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Menu item 1 submits, and the form finishing marks success.
        menu.performItemClick(null, 1, 1);
        TestApp.waitFor(form::isFinishing);
    }

    @Test
    public void statisticsCountAnApplicationUnderItsBranch() throws Exception {
        // The count is taken before submitting, so the check holds whatever the server already
        // had.
        int before = declared(TestApp.openModule("党日统计"));
        submitApplication("党史知识竞赛");
        Activity statistics = TestApp.openModule("党日统计");
        assertEquals(before + 1, declared(statistics));

        // 生成统计文件: a PDF of the branches' figures.
        statistics.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Member.findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 0, 0);
        // The statistics PDF must hold the branch name and the new count, e.g. a count of 2 before
        // gives 申请 3.
        assertReport(TestApp.waitFor(() -> TestApp.nextScreen(statistics)), "第一党支部", "申请 " + (before + 1));
    }

    /** The viewer opens a PDF file that holds these texts (in the report font's encoding). */
    static void assertReport(Intent viewer, String... texts) throws Exception {
        // ISO-8859-1 maps each byte to exactly one char, so the raw file can be searched as a
        // String with no byte lost.
        String pdf = new String(java.nio.file.Files.readAllBytes(new java.io.File(viewer.getStringExtra("url")).toPath()),
                java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF"));
        for (String text : texts) {
            StringBuilder hex = new StringBuilder();
            // Each text becomes uppercase hex of its UTF-16BE bytes, the form the report font's
            // text takes in the file; in 申请 3 the space becomes 0020 and the digit becomes 0033.
            for (byte b : text.getBytes(java.nio.charset.StandardCharsets.UTF_16BE)) {
                hex.append(String.format("%02X", b));
            }
            assertTrue(text, pdf.contains(hex));
        }
    }

    /** The number of applications the statistics show for the first branch. */
    private static int declared(Activity statistics) throws Exception {
        View branch = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(statistics), "第一党支部"));
        // The count view shares a parent with the branch name; parseInt throws if it holds
        // anything but an integer.
        return Integer.parseInt(((TextView) ((View) branch.getParent()).findViewById(R.id.tv_declare)).getText().toString());
    }

    @Test
    public void applicationNeedsItsBranch() throws Exception {
        Activity list = Member.openModule(TestApp.ACCOUNT, "主题党日");
        Activity form = Member.open(list, list.findViewById(R.id.include2).findViewById(R.id.iv_add));
        // Submitting with no field filled in at all.
        form.findViewById(R.id.include2).findViewById(R.id.iv_add).performClick();
        ListView menu = Member.findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(null, 1, 1);
        // The form must refuse with the branch-name toast and stay open.
        TestApp.waitFor(() -> "[党支部名称]不能为空！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!form.isFinishing());
    }

    /** Taps the field and picks the item at this position in the list dialog it opens (once its list has loaded). */
    private static void pick(Activity form, int field, int position) throws Exception {
        // The lambda taps the field on each evaluation until the latest dialog is a showing
        // AlertDialog with a list, covering a list that loads after the first tap.
        AlertDialog dialog = TestApp.waitFor(() -> {
            form.findViewById(field).performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown instanceof AlertDialog && shown.isShowing() && ((AlertDialog) shown).getListView() != null
                    ? (AlertDialog) shown : null;
        });
        ListView items = dialog.getListView();
        // The position doubles as the item id.
        items.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }



    /** Logs in as this member and opens the module from the module menu. */
}
