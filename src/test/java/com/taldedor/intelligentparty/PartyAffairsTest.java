/*
 * Drives the party-affairs screens end to end under Robolectric. Each test opens a module as a
 * logged-in member and fills its forms. It answers the pickers those forms start by handing
 * results back with receiveResult, then reopens the module under another account to see the
 * outcome. The helpers at the bottom are shared: openStep taps a step title and builds the screen
 * it started, handleStep writes and saves a step's note, handInApplication submits the first join
 * step with two temp files, and build turns a captured Intent into a set-up activity. setUp starts
 * TestApp's server before each test, and tearDown ends TestApp's work and destroys ARouter.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Party committee arrangements and the join-party flow, opened from the module menu as a user does. */
@RunWith(RobolectricTestRunner.class)
public class PartyAffairsTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() throws Exception {
        TestApp.finishWork();
        // ARouter keeps a process-wide instance, so destroying it after each test leaves the next
        // test's routing to be set up again.
        ARouter.getInstance().destroy();
    }

    @Test
    public void anArrangementPublishedToABranchShowsInThePublishedTasks() throws Exception {
        Activity arrangements = TestApp.openModule("党委专项安排");
        // The more icon starts the new-arrangement form; nextScreen hands back its Intent, which
        // build turns into a created, started and resumed activity.
        arrangements.findViewById(R.id.iv_more).performClick();
        Activity form = build(TestApp.waitFor(() -> TestApp.nextScreen(arrangements)));
        ((EditText) form.findViewById(R.id.et_title)).setText("开展党风廉政建设专项检查");
        ((EditText) form.findViewById(R.id.et_content)).setText("各支部月底前完成自查");

        // The receivers: the whole first branch, picked in the people picker.
        RecyclerView people = form.findViewById(R.id.rv_people);
        // RecyclerView creates its item views only on layout, so the form is laid out before
        // getChildAt(0) is read; without this the first row would be null.
        TestApp.layoutTall(form);
        // The first person cell's header opens the people picker for a result; idle runs the main
        // looper so the start is recorded before it is read back.
        people.getChildAt(0).findViewById(R.id.iv_header).performClick();
        idle();
        // The recorded IntentForResult carries the picker's Intent, and that same Intent is passed
        // back to receiveResult so the form can match the result to its request.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = build(pick.intent);
        View branch = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(picker), "第一党支部"));
        ((View) branch.getParent()).findViewById(R.id.iv_select_icon).performClick();
        idle();
        picker.findViewById(R.id.tv_commit).performClick();
        // Nothing delivers the picker's result to the form here, so its result code and Intent are
        // read from its shadow and handed to the form by hand.
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        form.findViewById(R.id.tv_select_file).performClick();
        ArrayList<String> files = new ArrayList<>();
        files.add(File.createTempFile("check", ".txt").getPath());
        // The file chooser is answered with a SELECTED_DOCS list of one empty temp file; that
        // single file is why the detail later has to show 文档(1).
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", files));
        idle();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "保存并发布成功".equals(ShadowToast.getTextOfLatestToast()));

        // The module is opened afresh to see the new arrangement; page 1 of its pager is the tab
        // of published tasks.
        Activity again = TestApp.openModule("党委专项安排");
        TestApp.waitFor(() -> {
            // The tab is fetched and the screen laid out inside the lambda, so each check reads
            // the current page rather than one captured before it loaded.
            View published = Member.page(again, R.id.vp_viewPager, 1);
            TestApp.layoutTall(again);
            return TestApp.textOf(published).contains("开展党风廉政建设专项检查");
        });
        // its detail shows the branch's people it went to
        View row = TestApp.findText(Member.page(again, R.id.vp_viewPager, 1), "开展党风廉政建设专项检查");
        // The matched view is the title text; climbing to the first clickable ancestor reaches the
        // list row that opens the detail.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        Activity detail = Member.open(again, row);
        // The pattern accepts 参与人(n) with n at least 1 and no leading zero, e.g. 参与人(3) but not
        // 参与人(0) or 参与人(03); the newline ends the text textOf gives for the view.
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(detail).findViewById(R.id.tv_participation)).matches("参与人\\([1-9]\\d*\\)\n"));
        assertEquals("文档(1)", ((TextView) detail.findViewById(R.id.tv_file)).getText().toString());

        // 李华 of the branch reports on it (任务提交 → the task → 汇报), which shows in her reports and in its supervision (督办)
        Activity hers = Member.openModule("lihua", "党委专项安排");
        // Page 0 of the receiver's module holds the tasks sent to her; returning null while the
        // tab is missing keeps the wait going instead of failing on a page not yet created.
        View received = TestApp.waitFor(() -> {
            View tab = Member.page(hers, R.id.vp_viewPager, 0);
            TestApp.layoutTall(hers);
            return tab == null ? null : TestApp.findText(tab, "开展党风廉政建设专项检查");
        });
        while (!received.isClickable()) {
            received = (View) received.getParent();
        }
        Activity task = Member.open(hers, received);
        TestApp.settle(task);
        // tv_replay opens the list of reports on this task, whose more icon opens the report form.
        Activity reports = Member.open(task, task.findViewById(R.id.tv_replay));
        Activity report = Member.open(reports, reports.findViewById(R.id.iv_more));
        ((EditText) report.findViewById(R.id.et_title)).setText("第一党支部自查情况");
        ((EditText) report.findViewById(R.id.et_content)).setText("已完成自查，未发现问题");
        report.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "汇报成功".equals(ShadowToast.getTextOfLatestToast()));
        // Pulling the reports list down reloads it, so the newly sent report title can appear in
        // it.
        TestApp.pullDown((com.scwang.smartrefresh.layout.SmartRefreshLayout) reports.findViewById(R.id.srl_refreshLayout));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(reports), "第一党支部自查情况"));

        // Back under the default account, the published tab again; its supervise link must list
        // the report just made.
        Activity mine = TestApp.openModule("党委专项安排");
        View published = TestApp.waitFor(() -> {
            View tab = Member.page(mine, R.id.vp_viewPager, 1);
            TestApp.layoutTall(mine);
            return tab == null ? null : TestApp.findText(tab, "开展党风廉政建设专项检查");
        });
        while (!published.isClickable()) {
            published = (View) published.getParent();
        }
        Activity sent = Member.open(mine, published);
        TestApp.settle(sent);
        Activity supervised = Member.open(sent, sent.findViewById(R.id.tv_supervise));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(supervised), "第一党支部自查情况"));
    }

    /** An arrangement 李华 received and forwards (任务提交 → the task → 转发) to 张明 reaches his 任务提交. */
    @Test
    public void anArrangementForwardedByItsReceiverShowsAmongTheForwardedPersonsTasks() throws Exception {
        Activity arrangements = TestApp.openModule("党委专项安排");
        // Member.open is given the screen and the view to tap and returns the screen that tap
        // starts.
        Activity form = Member.open(arrangements, arrangements.findViewById(R.id.iv_more));
        ((EditText) form.findViewById(R.id.et_title)).setText("组织党员志愿服务");
        ((EditText) form.findViewById(R.id.et_content)).setText("各支部本月完成一次");
        RecyclerView people = form.findViewById(R.id.rv_people);
        TestApp.layoutTall(form);
        people.getChildAt(0).findViewById(R.id.iv_header).performClick();
        // The picker is not built here: its result goes straight to the form as a select extra
        // holding a JSON array of one person, userId 10002 of the first branch.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("select",
                "[{\"userId\":\"10002\",\"userName\":\"李华\",\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userHead\":\"\"}]"));
        idle();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "保存并发布成功".equals(ShadowToast.getTextOfLatestToast()));

        // The receiver's page 0 must list the new arrangement before it can be opened.
        Activity hers = Member.openModule("lihua", "党委专项安排");
        View received = TestApp.waitFor(() -> {
            View tab = Member.page(hers, R.id.vp_viewPager, 0);
            TestApp.layoutTall(hers);
            return tab == null ? null : TestApp.findText(tab, "组织党员志愿服务");
        });
        while (!received.isClickable()) {
            received = (View) received.getParent();
        }
        Activity task = Member.open(hers, received);
        // The wait holds until the task's commit button reads 转发, so the tap below opens the
        // forward screen of a loaded task.
        TestApp.waitFor(() -> "转发".contentEquals(((TextView) task.findViewById(R.id.tv_commit)).getText()));
        Activity forward = Member.open(task, task.findViewById(R.id.tv_commit));
        forward.findViewById(R.id.ll_people_select).performClick();
        // The forward target, userId 10001, is given the same way, as a one-element JSON array in
        // the select extra.
        shadowOf(forward).receiveResult(shadowOf(forward).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("select",
                "[{\"userId\":\"10001\",\"userName\":\"张明\",\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userHead\":\"\"}]"));
        idle();
        forward.findViewById(R.id.tv_commit).performClick();
        // The forward screen finishing is taken as the sign that the forward went through.
        TestApp.waitFor(forward::isFinishing);

        // TestApp.openModule opens the module under the default account, the one forwarded to; its
        // page 0 must now hold the title.
        Activity mine = TestApp.openModule("党委专项安排");
        TestApp.waitFor(() -> {
            View tab = Member.page(mine, R.id.vp_viewPager, 0);
            TestApp.layoutTall(mine);
            return tab != null && TestApp.textOf(tab).contains("组织党员志愿服务");
        });
    }

    @Test
    public void anApplicationHandedInIsTakenOnStepByStepByTheBranch() throws Exception {
        // the branch's members by kind (发展党员 of the big data): no activist yet
        assertEquals("0名", TestApp.textOf(memberKinds().findViewById(R.id.tv_active_num)).trim());
        // 李华 hands in her application, the first step, with its file.
        File[] files = handInApplication();
        // handInApplication returns the letter first and the photo second, the order they were
        // picked in.
        File letter = files[0];
        File photo = files[1];

        // The branch finds her among the people being developed and handles the step in progress, the talk.
        Activity people = Member.openModule(TestApp.ACCOUNT, "发展党员");
        // Member.row finds the list row holding this name; its ll_layout child opens her
        // join-party flow.
        Activity flow = Member.open(people, Member.row(people, people.findViewById(R.id.rv_join_party_list), "李华")
                .findViewById(R.id.ll_layout));
        // Her application's files open for the branch: the letter downloads and shows in the app's file reader with
        // what she handed in, the photo full screen; the step passed offers no 确定 or 取消.
        Activity handedIn = openStep(flow, "递交入党申请书");
        // The handed-in step is already passed, so the assertion fails if either button is shown.
        assertEquals(false, handedIn.findViewById(R.id.tv_confirm).isShown() || handedIn.findViewById(R.id.tv_cancel).isShown());
        // Tapping the letter raises an AlertDialog; its positive button starts the reader picked
        // up by nextScreen below.
        tapFile(handedIn, letter.getName());
        TestApp.forgetStartedScreens();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Activity reader = build(TestApp.waitFor(() -> TestApp.nextScreen(handedIn)));
        // The reader must show the text handInApplication wrote into the letter.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(reader), "入党申请书"));
        tapFile(handedIn, photo.getName());
        Activity image = build(TestApp.waitFor(() -> TestApp.nextScreen(handedIn)));
        // The image screen counts as shown once iv_img holds a drawable; the non-null drawable
        // ends the wait.
        TestApp.waitFor(() -> {
            TestApp.layoutTall(image);
            return ((android.widget.ImageView) image.findViewById(R.id.iv_img)).getDrawable();
        });

        // The talk is the step in progress after the application; handling it moves the flow on to
        // the activist step.
        handleStep(flow, "党组织派人谈话", "已谈话，入党动机端正");

        // Her flow: applying passed, the activist step in progress.
        Activity mine = Member.openModule("lihua", "入党申请");
        TextView applied = mine.findViewById(R.id.textview_step_status_01);
        TextView activist = mine.findViewById(R.id.textview_step_status_02);
        // Both labels are read in one check, so the wait ends only when 已通过 and 进行中 show together.
        TestApp.waitFor(() -> "已通过".contentEquals(applied.getText()) && "进行中".contentEquals(activist.getText()));

        // made an activist, she is the branch's one activist; 张明 its one party member
        Activity branch = Member.openModule(TestApp.ACCOUNT, "发展党员");
        // The flow is reopened from a fresh 发展党员 list and its activist step handled.
        handleStep(Member.open(branch, Member.row(branch, branch.findViewById(R.id.rv_join_party_list), "李华")
                .findViewById(R.id.ll_layout)), "确定入党积极分子", "支部委员会同意");
        // memberKinds logs in again, so the counts come from newly loaded figures; one activist
        // and one party member are both required.
        View kinds = memberKinds();
        TestApp.waitFor(() -> "1名".equals(TestApp.textOf(kinds.findViewById(R.id.tv_active_num)).trim())
                && "1名".equals(TestApp.textOf(kinds.findViewById(R.id.tv_party_member_num)).trim()));
    }

    /** 李华 hands in her application to join (入党申请's first step) with a letter and a photo, which it returns. */
    static File[] handInApplication() throws Exception {
        Activity applying = Member.openModule("lihua", "入党申请");
        Activity application = openStep(applying, "递交入党申请书");
        // The file row is looked up after laying the screen out and tapped once found; idle then
        // lets the picker's start be recorded.
        TestApp.<View>waitFor(() -> TestApp.layoutTall(application).findViewById(R.id.ll_select_file)).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(application).getNextStartedActivityForResult();
        // The letter holds the UTF-8 text 入党申请书, which the file reader later has to display.
        File letter = File.createTempFile("application", ".txt");
        Files.write(letter.toPath(), "入党申请书".getBytes(StandardCharsets.UTF_8));
        File photo = File.createTempFile("photo", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A blank 60 by 60 ARGB bitmap written as PNG gives a real image file for the image
            // screen; the quality 100 has no effect on lossless PNG.
            android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(letter.getPath());
        picked.add(photo.getPath());
        // Both paths go back in one SELECTED_DOCS list, letter first, so the step carries two
        // files.
        shadowOf(application).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        ShadowToast.reset(); // a paper handed in before it was told 提交成功 too
        application.findViewById(R.id.tv_confirm).performClick();
        // Only a 提交成功 raised after the reset can end this wait.
        TestApp.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        return new File[]{letter, photo};
    }

    /** The branch handles a step of the flow: writes how it was done and saves it. */
    static void handleStep(Activity flow, String title, String done) throws Exception {
        Activity step = openStep(flow, title);
        // tv_content opens an input dialog; the text confirmed there is what the step saves.
        TestApp.<View>waitFor(() -> TestApp.layoutTall(step).findViewById(R.id.tv_content)).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText(done);
        input.findViewById(R.id.tv_confirm).performClick();
        // Idle lets the dialog's confirm take effect before the step's own confirm is tapped.
        idle();
        // Resetting means a 保存成功 left by an earlier step cannot end the wait below.
        ShadowToast.reset();
        step.findViewById(R.id.tv_confirm).performClick();
        TestApp.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The 发展党员 page of 张明's big data dashboard as 支部工作者, once its figures came. */
    private static View memberKinds() throws Exception {
        // Logs in afresh as TestApp.ACCOUNT and opens the dashboard for the 支部工作者 role; page 3 of
        // its pager is the page read here.
        Activity analysis = Member.dashboard(Member.loginAs(TestApp.ACCOUNT, TestApp.PASSWORD), "支部工作者");
        View page = TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, 3));
        // Waiting for 名 in the party-member count keeps callers from reading the counts before
        // they are filled in.
        TestApp.waitFor(() -> TestApp.textOf(page.findViewById(R.id.tv_party_member_num)).contains("名"));
        return page;
    }

    /** Taps the file of this name among a step's files. */
    private static void tapFile(Activity step, String name) throws Exception {
        View file = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(step), name));
        // The name text is climbed to its first clickable ancestor, the file row.
        while (!file.isClickable()) {
            file = (View) file.getParent();
        }
        file.performClick();
    }

    /** Taps the step of this title in a join-party flow and builds the step's screen. */
    private static Activity openStep(Activity flow, String title) throws Exception {
        // Lays out the flow, waits for the step title, taps it, then builds the screen the tap
        // started.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(flow), title)).performClick();
        return build(TestApp.waitFor(() -> TestApp.nextScreen(flow)));
    }

    private static Activity build(Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and becoming visible; the
        // target class comes from TestApp.activityClass for this Intent.
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted clicks, dialogs and results take
        // effect before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
