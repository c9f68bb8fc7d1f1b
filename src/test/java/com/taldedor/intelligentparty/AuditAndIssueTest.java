package com.taldedor.intelligentparty;

import android.app.Activity;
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

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void anAuditSentToLiHuaWithAFileIsHersToPassAndFinishedForItsSenderWithHerOpinion() throws Exception {
        Activity audits = TestApp.openModule("审核系统");
        writeAnAuditForLiHua(audits, "党员活动室改造经费审核", "活动室桌椅更换", "经费预算.txt", R.id.tv_commit_audit);

        Activity waiting = Member.openModule("lihua", "审核系统");
        TestApp.settle(waiting);
        Activity item = Member.open(waiting, row(waiting, 0, "党员活动室改造经费审核"));
        // she reads who sent it and its file, and her own 我发布的 does not hold it
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(item)).contains("由 张明 提交"));
        TestApp.waitFor(() -> TestApp.findText(item.getWindow().getDecorView(), "附件(1)"));
        tab(waiting, 1);
        TestApp.settle(waiting);
        org.junit.Assert.assertFalse(TestApp.textOf(page(waiting, 1)).contains("党员活动室改造经费审核"));
        tab(item, 2);
        View audit = page(item, 2);
        audit.findViewById(R.id.ll_pass).performClick();
        idle();
        ((EditText) audit.findViewById(R.id.et_content)).setText("同意更换");
        audit.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(item::isFinishing);

        Activity mine = TestApp.openModule("审核系统");
        tab(mine, 2);
        Activity finished = Member.open(mine, row(mine, 2, "党员活动室改造经费审核"));
        tab(finished, 1);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(finished), "李华审核通过：同意更换"));

        // a search (搜索) in 我发布的 keeps the items whose title holds the word
        tab(mine, 1);
        row(mine, 1, "党员活动室改造经费审核");
        mine.findViewById(R.id.iv_icon2).performClick();
        Intent search = shadowOf(mine).getNextStartedActivityForResult().intent;
        shadowOf(mine).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("name", "讲稿"));
        TestApp.settle(mine);
        TestApp.layoutTall(mine);
        org.junit.Assert.assertNull(TestApp.findText(page(mine, 1), "党员活动室改造经费审核"));
    }

    /** From 我发布的 (⊕): an audit item with this title, content and file, for 李华 to audit, sent (tv_commit_audit) or saved (tv_save). */
    private static void writeAnAuditForLiHua(Activity audits, String title, String content, String fileName, int button) throws Exception {
        tab(audits, 1);
        audits.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(audits));
        type(form, R.id.et_title, title);
        type(form, R.id.et_content, content);
        form.findViewById(R.id.ll_audit_people).performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select", LI_HUA));
        idle();
        form.findViewById(R.id.tv_upload_file).performClick();
        pickFile(form, fileName);
        form.findViewById(button).performClick();
        TestApp.waitFor(form::isFinishing);
    }

    /** An item saved unpublished reopens from 我发布的 in its form, with its auditor and file; edited and saved it shows once, with its new title. */
    @Test
    public void anAuditSavedThenEditedShowsOnceWithItsNewTitle() throws Exception {
        Activity audits = TestApp.openModule("审核系统");
        writeAnAuditForLiHua(audits, "团日活动方案审核", "五四团日活动安排", "活动方案.txt", R.id.tv_save);

        Activity mine = open(audits.getIntent());
        tab(mine, 1);
        row(mine, 1, "团日活动方案审核").performClick();
        Activity edit = open(TestApp.nextScreen(mine));
        TestApp.waitFor(() -> TestApp.findText(edit.findViewById(R.id.tv_audit_header), "李华"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(edit), "活动方案.txt"));
        type(edit, R.id.et_title, "团日活动方案审核二稿");
        edit.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(edit::isFinishing);

        Activity again = open(audits.getIntent());
        tab(again, 1);
        row(again, 1, "团日活动方案审核二稿");
        org.junit.Assert.assertNull(TestApp.findText(page(again, 1), "团日活动方案审核"));
    }

    /** Hands a file of this name back from the file picker the screen started last. */
    static void pickFile(Activity activity, String name) throws Exception {
        java.io.File file = new java.io.File(java.nio.file.Files.createTempDirectory("picked").toFile(), name);
        java.nio.file.Files.write(file.toPath(), name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(file.getPath());
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        idle();
    }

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
        Fragment page = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(position);
        return page.getView();
    }

    /** The clickable row that shows this text, once the list of that tab shows it. */
    private static View row(Activity activity, int tab, String text) throws Exception {
        View row = TestApp.waitFor(() -> TestApp.layoutTall(activity) == null ? null : TestApp.findText(page(activity, tab), text));
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        return row;
    }
}
