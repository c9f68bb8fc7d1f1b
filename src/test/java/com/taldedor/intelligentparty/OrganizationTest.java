/*
 * Robolectric tests that drive the organisation screens the way a user would: each opens a module
 * through TestApp, taps views, fills fields and then waits on a toast or on list text. A screen
 * that another screen starts is built by hand from the intent it was started with. Pickers and
 * search screens started for a result hand their result code and data back to their opener through
 * receiveResult. The development-plan tests chain helpers: sendPlanForAudit creates a plan and
 * sends it for audit, then agree or a rejection acts as another account through Member.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Organisation modules (dues, branch and committee changes, development, manuscripts) and the party big data,
 * as a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        // Empties the application's record of started activities before each test, so intents
        // queued by an earlier test are not left in it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // Destroys the ARouter instance after each test, so routing state does not carry over into
        // the next test.
        ARouter.getInstance().destroy();
    }

    private static void tap(View view) {
        // Text views inside a list row are often not clickable themselves, so this climbs to the
        // nearest clickable ancestor. If none is found, the climb stops at the root and the click
        // lands on that root.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets posted and delayed main-thread work, such as adapter updates, navigation or toasts,
        // run for one simulated second after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Activity next(Activity from) throws Exception {
        // Polls until `from` has started a screen, then builds that screen's activity class with
        // the same intent. setup() takes it through create, start and resume, so its views can be
        // found.
        Intent intent = TestApp.waitFor(() -> TestApp.nextScreen(from));
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    @Test
    public void aPublishedMoralityClassroomShowsInItsList() throws Exception {
        Activity classroom = TestApp.openModule("道德讲堂");
        tap(classroom.findViewById(R.id.iv_more));
        Activity form = next(classroom);
        ((EditText) form.findViewById(R.id.et_title)).setText("身边的好人好事");
        ((EditText) form.findViewById(R.id.et_content)).setText("请各支部组织党员观看并交流");
        RecyclerView people = form.findViewById(R.id.rv_people);
        // Lays the form out first, because a RecyclerView has no child views before layout and
        // getChildAt(0) would return null.
        TestApp.layoutTall(form);
        // The people list's first child is the view that opens the picker, and the picked branch
        // comes back as the form's result.
        pickBranch(form, people.getChildAt(0));
        tap(form.findViewById(R.id.tv_commit));
        TestApp.waitFor(() -> "保存并发布成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = TestApp.openModule("道德讲堂");
        TestApp.waitFor(() -> {
            // Idles on each poll, so the list's asynchronous load can finish before its text is
            // checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return TestApp.textOf(TestApp.layoutTall(again)).contains("身边的好人好事");
        });
    }

    @Test
    public void aChangeOfTermTaskTakesItsNewLeaderAndDate() throws Exception {
        Activity change = TestApp.openModule("党委换届");
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(change), "第二党支部"));
        // findText returns the view that shows the branch name, so this climbs to the row that
        // also holds that task's edit button.
        while (row.findViewById(R.id.tv_edit) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.tv_edit));
        Activity form = next(change);

        pickBranch(form, form.findViewById(R.id.ll_leader));
        tap(form.findViewById(R.id.ll_select_date));
        // Confirms the date dialog with its preset date, then reads back whatever date the form
        // now shows, so the later check does not depend on which date that is.
        tap(TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        String nextDate = ((TextView) form.findViewById(R.id.tv_next_time)).getText().toString();
        tap(form.findViewById(R.id.tv_commit));
        TestApp.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = TestApp.openModule("党委换届");
        TestApp.waitFor(() -> {
            View task = TestApp.findText(TestApp.layoutTall(again), "第二党支部");
            // The list may not be loaded yet, so task can be null. It then yields "" and the wait
            // keeps polling until the new leader and the date appear.
            while (task != null && task.findViewById(R.id.tv_edit) == null) {
                task = (View) task.getParent();
            }
            String shown = task == null ? "" : TestApp.textOf(task);
            return shown.contains("张明") && shown.contains(nextDate);
        });
    }

    @Test
    public void mediaPublicityListsTheReportsOfItsColumn() throws Exception {
        Activity media = TestApp.openModule("媒体宣传");
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String shown = TestApp.textOf(TestApp.layoutTall(media));
            // Checks three things: the column heading is shown, a report of that column is shown,
            // and a title of another column is absent.
            return shown.contains("媒体报道") && shown.contains("集团党建工作获央视报道") && !shown.contains("党员教育学习读本");
        });
    }

    /** Taps the view that opens the form's people picker, picks the whole first branch there and hands it back. */
    static void pickBranch(Activity form, View tapped) throws Exception {
        tap(tapped);
        Intent pickerIntent = TestApp.waitFor(() -> TestApp.nextScreen(form));
        Activity picker = Robolectric.buildActivity(TestApp.activityClass(pickerIntent), pickerIntent).setup().get();
        View branch = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(picker), "第一党支部"));
        ((View) branch.getParent()).findViewById(R.id.iv_select_icon).performClick();
        tap(picker.findViewById(R.id.tv_commit));
        // Hands the picker's result code and intent to the form's onActivityResult, as the system
        // would when the picker finishes.
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aDevelopmentPlanSentForAuditIsAgreedByItsAuditorsPublishedAndReportedOnByItsReceivers() throws Exception {
        sendPlanForAudit();

        // each auditor of the branch agrees (同意) from 我审核的; then it waits to be published, and published it reaches
        // its receivers (我接收的)
        agree(TestApp.ACCOUNT);
        // Both accounts of the first branch were picked as auditors, and only after both agree
        // does the creator's list show it as waiting to be published.
        agree("lihua");
        Activity plans = Member.openModule(TestApp.ACCOUNT, "组织发展");
        // Page 1 of the creator's pager lists the plans they wrote, and page 0 of a receiver's
        // pager lists the plans they received.
        View plan = Member.row(plans, Member.page(plans, R.id.vp_viewPager, 1), "2027年发展党员计划");
        assertEquals("待发布", ((TextView) plan.findViewById(R.id.tv_status)).getText().toString());
        tap(plan.findViewById(R.id.tv_publish));
        TestApp.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // the receiver reports what the objective achieved, and sees it again with its rate of the goal
        Activity receiver = Member.openModule("lihua", "组织发展");
        View received = Member.row(receiver, Member.page(receiver, R.id.vp_viewPager, 0), "2027年发展党员计划");
        Activity complete = Member.open(receiver, received.findViewById(R.id.ll_layout));
        View objective = Member.row(complete, complete.findViewById(R.id.rv_index_list), "发展党员人数");
        ((EditText) objective.findViewById(R.id.et_complete_value)).setText("3");
        tap(complete.findViewById(R.id.tv_commit));
        // Submitting finishes the completion screen, so this waits for that before opening the
        // plan again from the same row.
        TestApp.waitFor(complete::isFinishing);
        Activity reopened = Member.open(receiver, received.findViewById(R.id.ll_layout));
        View reported = Member.row(reopened, reopened.findViewById(R.id.rv_index_list), "发展党员人数");
        assertEquals("3.0", ((TextView) reported.findViewById(R.id.et_complete_value)).getText().toString());
        // The target set in sendPlanForAudit is 5, so a completed value of 3 gives 3 / 5 × 100 =
        // 60.0. The value comes back shown as 3.0.
        assertEquals("完成率:60.0%", ((TextView) reported.findViewById(R.id.tv_complete_rate)).getText().toString());
    }

    @Test
    public void aDevelopmentPlanRejectedByAnAuditorGoesBackUnsentWithTheRejectionInItsAuditRecords() throws Exception {
        sendPlanForAudit();
        Activity develop = Member.openModule("lihua", "组织发展");
        View row = Member.row(develop, Member.page(develop, R.id.vp_viewPager, 2), "2027年发展党员计划");
        Activity detail = Member.open(develop, row.findViewById(R.id.ll_layout));
        // Page 2 of the detail pager holds the audit form with its comment field and its agree and
        // reject buttons.
        View audit = Member.page(detail, R.id.vp_viewPager, 2);
        ((EditText) audit.findViewById(R.id.et_content)).setText("发展人数偏少");
        tap(audit.findViewById(R.id.tv_reject));
        TestApp.waitFor(() -> "驳回成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity audited = Member.openModule("lihua", "组织发展");
        View rejected = Member.row(audited, Member.page(audited, R.id.vp_viewPager, 2), "2027年发展党员计划");
        assertEquals("审核驳回", ((TextView) rejected.findViewById(R.id.tv_status)).getText().toString());
        Activity records = Member.open(audited, rejected.findViewById(R.id.ll_layout));
        // Page 1 of the detail pager lists the audit records, and one of them must read 驳回.
        Member.row(records, Member.page(records, R.id.vp_viewPager, 1), "驳回");
        Activity plans = Member.openModule(TestApp.ACCOUNT, "组织发展");
        View plan = Member.row(plans, Member.page(plans, R.id.vp_viewPager, 1), "2027年发展党员计划");
        // After a rejection, the creator sees the plan as not submitted again rather than as under
        // audit.
        assertEquals("未提交", ((TextView) plan.findViewById(R.id.tv_status)).getText().toString());

        // the plans searched (搜索) by part of a name keep those whose name holds it
        searchPlans(plans, "党员计划");
        Member.row(plans, Member.page(plans, R.id.vp_viewPager, 1), "2027年发展党员计划");
        searchPlans(plans, "年度总结");
        // Runs layoutTall for its layout, then waits until page 1 no longer shows the plan for a
        // term its name does not hold.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(plans) == null ? null : Member.page(plans, R.id.vp_viewPager, 1), "2027年发展党员计划") == null);
    }

    /** Delete tapped twice on a plan's objective, before its row has gone, takes that objective only. */
    @Test
    public void anObjectiveDeletedWithADoubleTapTakesOnlyItsOwnRow() throws Exception {
        Activity develop = TestApp.openModule("组织发展");
        tap(develop.findViewById(R.id.iv_more));
        Activity form = next(develop);
        tap(form.findViewById(R.id.tv_add_index));
        tap(form.findViewById(R.id.tv_add_index));
        RecyclerView indexes = form.findViewById(R.id.rv_index_list);
        TestApp.layoutTall(form);
        ((EditText) indexes.getChildAt(0).findViewById(R.id.et_name)).setText("发展党员人数");
        ((EditText) indexes.getChildAt(1).findViewById(R.id.et_name)).setText("培养入党积极分子人数");
        View delete = indexes.getChildAt(0).findViewById(R.id.tv_delete);
        // A direct click followed by tap fires delete twice on the same view before the list has
        // been laid out again. This is the double tap being tested.
        delete.performClick();
        tap(delete);
        // Lays the list out again, so the child count reflects the adapter after both clicks.
        TestApp.layoutTall(form);
        assertEquals(1, indexes.getChildCount());
        assertEquals("培养入党积极分子人数", ((EditText) indexes.getChildAt(0).findViewById(R.id.et_name)).getText().toString());
    }

    private static void searchPlans(Activity plans, String name) throws Exception {
        tap(plans.findViewById(R.id.iv_icon2));
        // The search screen is started for a result, so its intent comes from the list of
        // activities started for a result rather than from nextScreen.
        Intent asked = shadowOf(plans).getNextStartedActivityForResult().intent;
        Activity search = Robolectric.buildActivity(TestApp.activityClass(asked), asked).setup().get();
        ((EditText) search.findViewById(R.id.et_name)).setText(name);
        tap(search.findViewById(R.id.tv_commit));
        // Returns the search screen's result to the plan list, and settle then lets the filtered
        // reload finish before rows are checked.
        shadowOf(plans).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestApp.settle(plans);
    }

    /** 张明 writes a development plan for next year (receivers and auditors: the first branch) and sends it for audit. */
    private static void sendPlanForAudit() throws Exception {
        Activity develop = TestApp.openModule("组织发展");
        tap(develop.findViewById(R.id.iv_more));
        Activity form = next(develop);
        ((EditText) form.findViewById(R.id.et_title)).setText("2027年发展党员计划");
        ((EditText) form.findViewById(R.id.et_content)).setText("全年发展党员五名");

        tap(form.findViewById(R.id.ll_year));
        Intent yearIntent = TestApp.waitFor(() -> TestApp.nextScreen(form));
        Activity years = Robolectric.buildActivity(TestApp.activityClass(yearIntent), yearIntent).setup().get();
        // The year picker offers years labelled with a 年 suffix. The form is expected to show only
        // the digits of the year picked, which is the current year plus one.
        int nextYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1;
        tap(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(years), nextYear + "年")));
        tap(years.findViewById(R.id.tv_commit));
        shadowOf(form).receiveResult(yearIntent, shadowOf(years).getResultCode(), shadowOf(years).getResultIntent());
        assertEquals(String.valueOf(nextYear), ((TextView) form.findViewById(R.id.tv_year)).getText().toString());

        pickBranch(form, form.findViewById(R.id.iv_add_receive_people));
        // The same first branch becomes both the receivers and the auditors, which is why lihua
        // can later audit the plan and receive it.
        pickBranch(form, form.findViewById(R.id.iv_add_audit_people));
        tap(form.findViewById(R.id.tv_add_index));
        RecyclerView indexes = form.findViewById(R.id.rv_index_list);
        TestApp.layoutTall(form);
        ((EditText) indexes.getChildAt(0).findViewById(R.id.et_name)).setText("发展党员人数");
        ((EditText) indexes.getChildAt(0).findViewById(R.id.et_target)).setText("5");

        tap(form.findViewById(R.id.iv_more));
        ListView menu = TestApp.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // Picks the second item of the popup menu, the one that saves the plan and sends it.
        menu.performItemClick(null, 1, 1);
        TestApp.waitFor(() -> "保存并发布成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = TestApp.openModule("组织发展");
        // The plan list sits under the 组织发展计划 entry, so that entry is opened before its rows are
        // polled.
        tap(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "组织发展计划")));
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String shown = TestApp.textOf(TestApp.layoutTall(again));
            return shown.contains("2027年发展党员计划") && shown.contains("审核中");
        });
    }

    /** As this auditor: opens the plan from 我审核的, sees it and its audit records (未审核), and agrees to it. */
    private static void agree(String auditor) throws Exception {
        Activity develop = Member.openModule(auditor, "组织发展");
        // Page 2 of the auditor's pager is the 我审核的 list, where an unaudited plan shows 未审核.
        View row = Member.row(develop, Member.page(develop, R.id.vp_viewPager, 2), "2027年发展党员计划");
        assertEquals("未审核", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        Activity detail = Member.open(develop, row.findViewById(R.id.ll_layout));
        // Waits for the detail's content to load, so the plan opened is the one written in
        // sendPlanForAudit.
        TestApp.waitFor(() -> "全年发展党员五名".equals(((TextView) detail.findViewById(R.id.tv_content)).getText().toString()));
        Member.row(detail, Member.page(detail, R.id.vp_viewPager, 1), "未审核");
        View audit = Member.page(detail, R.id.vp_viewPager, 2);
        ((EditText) audit.findViewById(R.id.et_content)).setText("同意");
        ShadowToast.reset(); // the auditor before was told 同意成功 too
        tap(audit.findViewById(R.id.tv_agree));
        // Because the toasts were reset just before, only this auditor's own agreement can end the
        // wait.
        TestApp.waitFor(() -> "同意成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
