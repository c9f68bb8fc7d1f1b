package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Suggestion collections, democratic-life meetings, invited manuscripts, meeting issues and news manuscripts,
 * each opened from the module menu as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionAndManuscriptTest {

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

    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aSuggestionCollectionPublishedGetsAMembersReplyThatItsPublisherReads() throws Exception {
        Activity collect = TestApp.openModule("意见建议征集");
        ((ViewPager) collect.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        idle();
        collect.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(collect));
        type(form, R.id.et_title, "关于改进支部工作的意见征集");
        type(form, R.id.et_content, "请各位党员提出意见建议");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        backTo(collect);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(collect), "关于改进支部工作的意见征集"));
        DemocracyAndCadreTest.search(collect, "改进支部", "关于改进支部工作的意见征集");

        Activity received = Member.openModule("lihua", "意见建议征集");
        TestApp.settle(received);
        Activity collection = Member.open(received, row(received, 0, "关于改进支部工作的意见征集"));
        TestApp.waitFor(() -> TestApp.textOf(collection.findViewById(R.id.tv_notice_title)).contains("关于改进支部工作的意见征集"));
        for (int button : new int[]{R.id.tv_supervise, R.id.tv_copy}) { // its publisher's
            assertEquals(View.GONE, collection.findViewById(button).getVisibility());
        }
        Activity reply = Member.open(collection, collection.findViewById(R.id.tv_reply));
        type(reply, R.id.et_title, "建议每月开展一次支部学习");
        type(reply, R.id.et_content, "学习后交流心得");
        reply.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(reply::isFinishing);

        Activity mine = TestApp.openModule("意见建议征集");
        ((ViewPager) mine.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        idle();
        Activity published = Member.open(mine, row(mine, 1, "关于改进支部工作的意见征集"));
        TestApp.waitFor(() -> TestApp.findText(published.getWindow().getDecorView(), "已发布的"));
        assertEquals(View.GONE, published.findViewById(R.id.tv_reply).getVisibility()); // 回复 is for a received one
        Activity replies = Member.open(published, published.findViewById(R.id.tv_supervise));
        View answer = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(replies), "建议每月开展一次支部学习"));
        Activity read = Member.open(replies, (View) answer.getParent());
        TestApp.waitFor(() -> TestApp.textOf(read.findViewById(R.id.tv_content)).contains("学习后交流心得")
                && TestApp.textOf(read.findViewById(R.id.tv_name)).contains("李华"));
    }

    /** A collection kept as a draft (保存) reopens in its form; edited and saved, it shows once, with its new title. */
    @Test
    public void aCollectionDraftEditedShowsOnceWithItsNewTitle() throws Exception {
        Activity issues = TestApp.openModule("会议议题征集");
        issues.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(issues));
        type(form, R.id.et_issues_title, "支部换届议题草稿");
        type(form, R.id.et_content, "换届工作安排");
        TestApp.pickTime(form.findViewById(R.id.ll_end_time), 1);
        firstRow(form, R.id.rv_people).findViewById(R.id.iv_header).performClick();
        pickLiHua(form);
        form.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(form::isFinishing);

        Activity again = open(issues.getIntent());
        row(again, "支部换届议题草稿").performClick();
        Activity edit = open(TestApp.nextScreen(again));
        EditText title = edit.findViewById(R.id.et_issues_title);
        TestApp.waitFor(() -> title.getText().toString().equals("支部换届议题草稿"));
        title.setText("支部换届议题");
        edit.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(edit::isFinishing);
        Activity edited = open(issues.getIntent());
        row(edited, "支部换届议题");
        org.junit.Assert.assertNull(TestApp.findText(page(edited, 0), "支部换届议题草稿"));
    }

    /** The clickable row that shows this text, once the list of the first tab shows it. */
    private static View row(Activity activity, String text) throws Exception {
        return row(activity, 0, text);
    }

    /** The clickable row that shows this text, once the list of that tab shows it. */
    private static View row(Activity activity, int tab, String text) throws Exception {
        View row = TestApp.waitFor(() -> TestApp.layoutTall(activity) == null ? null : TestApp.findText(page(activity, tab), text));
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Brings the screen back to the front, as closing the screen above it does. */
    private static void backTo(Activity activity) {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test"));
        idle();
    }

    @Test
    public void anIssueSubmittedToACollectionIsScreenedAndPassedInDeliberation() throws Exception {
        Activity issues = TestApp.openModule("会议议题征集");
        // the list is on its fourth tab, which drops the first two tabs' views, when the collection is published
        ((ViewPager) issues.findViewById(R.id.vp_viewPager)).setCurrentItem(3);
        idle();
        issues.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(issues));
        type(form, R.id.et_issues_title, "关于年度党建工作要点的议题");
        type(form, R.id.et_content, "请各支部提交议题");
        TestApp.pickTime(form.findViewById(R.id.ll_end_time), 1);
        firstRow(form, R.id.rv_people).findViewById(R.id.iv_header).performClick();
        pickLiHua(form);
        form.findViewById(R.id.tv_upload_file).performClick();
        AuditAndIssueTest.pickFile(form, "议题说明.txt");
        form.findViewById(R.id.tv_save_publish).performClick();
        TestApp.waitFor(form::isFinishing);
        ((ViewPager) issues.findViewById(R.id.vp_viewPager)).setCurrentItem(0);
        idle();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(issues), "关于年度党建工作要点的议题"));

        Activity joined = Member.openModule("lihua", "会议议题征集");
        TestApp.settle(joined);
        Activity toJoin = Member.open(joined, row(joined, "关于年度党建工作要点的议题"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(toJoin), "附件(1)"));
        View submit = tab(toJoin, "提交议题");
        ((EditText) submit.findViewById(R.id.et_content)).setText("建议讨论发展党员工作计划");
        submit.findViewById(R.id.tv_save_publish).performClick();
        TestApp.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity mine = TestApp.openModule("会议议题征集");
        Activity collection = Member.open(mine, row(mine, "关于年度党建工作要点的议题"));
        View screen = tab(collection, "议题筛选");
        Activity submitted = Member.open(collection, screen.findViewById(R.id.ll_collect_detail));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(submitted), "建议讨论发展党员工作计划"));
        Activity one = Member.open(submitted, Member.row(submitted, submitted.getWindow().getDecorView(), "建议讨论发展党员工作计划"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(one), "李华的议题"));
        ((EditText) screen.findViewById(R.id.et_content)).setText("发展党员工作计划提交审议");
        ((RecyclerView) screen.findViewById(R.id.rv_people)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_header).performClick();
        pickLiHua(collection);
        screen.findViewById(R.id.tv_save_publish).performClick();
        TestApp.waitFor(() -> "提交审核成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity deliberating = Member.openModule("lihua", "会议议题征集");
        TestApp.settle(deliberating);
        ((ViewPager) deliberating.findViewById(R.id.vp_viewPager)).setCurrentItem(5);
        idle();
        View deliberation = tab(Member.open(deliberating, row(deliberating, 5, "关于年度党建工作要点的议题")), "议题审议");
        ((EditText) deliberation.findViewById(R.id.et_opinion)).setText("同意列入会议议程");
        deliberation.findViewById(R.id.tv_finish_deliberation).performClick();
        TestApp.waitFor(() -> "完成审核".equals(ShadowToast.getTextOfLatestToast()));

        Activity done = TestApp.openModule("会议议题征集");
        ((ViewPager) done.findViewById(R.id.vp_viewPager)).setCurrentItem(4);
        idle();
        View passed = row(done, 4, "关于年度党建工作要点的议题");
        TestApp.waitFor(() -> TestApp.textOf(passed).contains("审议通过"));

        // its creator changes the passed issue (变更议题) with a file, which the change reopens with
        Activity passedIssue = Member.open(done, passed);
        View change = tab(passedIssue, "变更议题");
        ((EditText) change.findViewById(R.id.et_content)).setText("会期调整");
        change.findViewById(R.id.tv_upload_file).performClick();
        AuditAndIssueTest.pickFile(passedIssue, "变更说明.txt");
        change.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        View changed = tab(Member.open(done, passed), "变更议题");
        TestApp.waitFor(() -> TestApp.findText(changed, "变更说明.txt"));
        // and ends it, which then reads as ended
        tab(passedIssue, "结束议题").findViewById(R.id.tv_finish).performClick();
        TestApp.waitFor(() -> "结束议题成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity ended = TestApp.openModule("会议议题征集");
        ((ViewPager) ended.findViewById(R.id.vp_viewPager)).setCurrentItem(4);
        idle();
        TestApp.waitFor(() -> TestApp.textOf(row(ended, 4, "关于年度党建工作要点的议题")).contains("结束"));
    }

    @Test
    public void aDepartmentsManuscriptTaskLoadSetShowsInTheTable() throws Exception {
        setTaskLoad(TestApp.openModule("设置任务量"), "12");

        Activity again = TestApp.openModule("设置任务量");
        View set = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "第二党支部"));
        TestApp.waitFor(() -> TestApp.findText((View) set.getParent(), "12"));
    }

    /** A task load sent, and the screen left before its answer comes, the answer reaches nothing (no message shows). */
    @Test
    public void aTaskLoadScreenLeftWhileItsLoadIsSentShowsNothingAfter() throws Exception {
        Intent intent = TestApp.openModule("设置任务量").getIntent();
        org.robolectric.android.controller.ActivityController<?> load =
                Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup();
        setTaskLoad(load.get(), "12");
        ShadowToast.reset();
        TestApp.leaveWhileItLoads(load);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the second branch's row of the task load screen and sends this load from its dialog. */
    private static void setTaskLoad(Activity load, String count) throws Exception {
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(load), "第二党支部"));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
        View dialog = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) load)
                .getSupportFragmentManager().findFragmentByTag("task_set")).getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_task)).setText(count);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void theFileLibraryAndManuscriptStatisticsOpenFromTheModuleMenu() throws Exception {
        for (String module : new String[]{"文件库", "稿件统计", "人员投稿统计"}) {
            Activity screen = TestApp.openModule(module);
            TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(screen), module));
        }
    }

    /** Hands 李华 back from the people picker the screen started last. */
    private static void pickLiHua(Activity activity) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select", LI_HUA));
        idle();
    }

    /** The page of the tab with this title, once the screen has its tabs, as a tap on the tab shows it. */
    static View tab(Activity activity, String title) throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tl_tabLayout);
        int position = TestApp.waitFor(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (title.contentEquals(tabs.getTabAt(i).getText())) {
                    return i;
                }
            }
            return null;
        });
        ViewPager pager = activity.findViewById(R.id.vp_viewPager);
        pager.setCurrentItem(position);
        idle();
        TestApp.settle(activity);
        return TestApp.waitFor(() -> page(activity, position));
    }

    /** The page the screen's pager shows at this position, or null while it has none there. */
    private static View page(Activity activity, int position) {
        return page((ViewPager) activity.findViewById(R.id.vp_viewPager), position);
    }

    /** The page this pager shows at this position, or null while it has none there. */
    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ((int) ReflectionHelpers.getField(pager.getChildAt(i).getLayoutParams(), "position") == position) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aDemocraticLifeMeetingNoticePublishedShowsInTheNotices() throws Exception {
        Activity democracy = TestApp.openModule("民主生活会");
        democracy.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(democracy));
        type(form, R.id.et_title, "2026年度民主生活会通知");
        type(form, R.id.et_content, "围绕主题开展批评与自我批评");
        TestApp.layoutTall(form);
        RecyclerView people = form.findViewById(R.id.rv_people);
        people.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select", LI_HUA));
        idle();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        backTo(democracy);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(democracy), "2026年度民主生活会通知"));
    }

    @Test
    public void aManuscriptInvitationPublishedShowsInTheReleasedTasks() throws Exception {
        Activity invite = TestApp.openModule("约稿");
        ((ViewPager) invite.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        idle();
        invite.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(invite));
        type(form, R.id.et_title, "七一专题约稿");
        form.findViewById(R.id.ll_unit).performClick();
        Intent units = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(units, Activity.RESULT_OK, new Intent().putExtra("unit", "第一党支部"));
        idle();
        TestApp.pickTime(firstRow(form, R.id.rv_plan).findViewById(R.id.tv_start_time_click), 0);
        TestApp.pickTime(firstRow(form, R.id.rv_plan).findViewById(R.id.tv_end_time_click), 1);
        firstRow(form, R.id.rv_plan).findViewById(R.id.tv_plan_title_click).performClick();
        AlertDialog amount = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.et_search)).setText("两篇");
        amount.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        form.findViewById(R.id.tv_select_file).performClick();
        AuditAndIssueTest.pickFile(form, "约稿要求.txt");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        backTo(invite);
        // saved and published (保存并发布), it opens published, with the file picked
        row(invite, 1, "七一专题约稿").performClick();
        Activity detail = open(TestApp.nextScreen(invite));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "已发布的"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "约稿要求.txt"));
    }

    @Test
    public void anInvitationsFileRemovedInAnEditIsGoneFromIt() throws Exception {
        TestApp.openModule("约稿");
        Activity form = editInvitation();
        form.findViewById(R.id.tv_select_file).performClick();
        AuditAndIssueTest.pickFile(form, "约稿要求.txt");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        Activity edit = editInvitation();
        TestApp.waitFor(() -> ((RecyclerView) edit.findViewById(R.id.rv_file)).getAdapter().getItemCount() == 1);
        firstRow(edit, R.id.rv_file).findViewById(R.id.tv_delete).performClick();
        edit.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(edit::isFinishing);
        assertEquals(0, ((RecyclerView) editInvitation().findViewById(R.id.rv_file)).getAdapter().getItemCount());
    }

    /** The seeded invitation (党建宣传月约稿) opened in its edit form, once loaded. */
    private static Activity editInvitation() throws Exception {
        Activity form = open(new Intent(RuntimeEnvironment.getApplication(),
                com.taldedor.intelligentparty.view.invite_manuscripts.activity.AddEditActivity.class).putExtra("id", "6102"));
        TestApp.waitFor(() -> TestApp.findText(form.findViewById(R.id.tv_unit_title), "第一党支部"));
        return form;
    }

    @Test
    public void myTextManuscriptPassedInAuditIsContributedToTheManagersNewManuscripts() throws Exception {
        String title = "第一党支部开展主题党日活动";
        assertEquals("0", branchContributions());
        Activity manuscripts = TestApp.openModule("新闻稿件");
        Activity detail = openManuscript(manuscripts, title);
        operate(detail, "提交审核");
        pickAuditorLiHua(detail);
        TestApp.waitFor(detail::isFinishing);
        backTo(manuscripts);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(manuscripts), "审核中"));

        // 李华 passes it from her manuscripts to audit (待审核); it is then through audit for its author
        Activity auditing = Member.openModule("lihua", "新闻稿件");
        ((BottomNavigationBar) auditing.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        TestApp.settle(auditing);
        Activity toAudit = openManuscript(auditing, title);
        TestApp.settle(toAudit);
        operate(toAudit, "审核");
        Activity opinion = open(TestApp.nextScreen(toAudit));
        ((EditText) opinion.findViewById(R.id.et_opinion)).setText("同意刊发");
        ((android.widget.CheckBox) opinion.findViewById(R.id.cb_check)).setChecked(true);
        opinion.findViewById(R.id.tv_commit_auditor).performClick();
        TestApp.waitFor(opinion::isFinishing);
        Activity mine = TestApp.openModule("新闻稿件");
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(mine), "审核完成"));

        // its author contributes it (投稿) to 李华, whose new manuscripts (稿件管理, 新投稿件) hold it and open it
        Activity done = openManuscript(mine, title);
        TestApp.settle(done);
        operate(done, "投稿");
        pickAuditorLiHua(done);
        TestApp.waitFor(() -> "投稿成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity contributed = openManuscript(managedByLiHua(), title);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(contributed), "张明"));

        // the contribution counts in 张明's figures (人员投稿统计: sent 1)
        Activity figures = TestApp.openModule("人员投稿统计");
        View person = Member.row(figures, figures.getWindow().getDecorView(), "张明");
        TestApp.waitFor(() -> "1".contentEquals(((android.widget.TextView) person.findViewById(R.id.tv_send_manuscript)).getText()));
        // and in the branch's year (大数据, 支部工作者's 任务汇总: 投稿 1)
        assertEquals("1", branchContributions());
        submittedByLiHua(title);
    }

    /** The branch's contributions of the year on 张明's big data dashboard (支部工作者's 任务汇总), once shown. */
    private static String branchContributions() throws Exception {
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "支部工作者");
        View page = TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, 2));
        android.widget.TextView sent = page.findViewById(R.id.tv_report_manuscript);
        return TestApp.waitFor(() -> sent.getText().length() > 0 ? sent.getText().toString() : null);
    }

    @Test
    public void myPictureManuscriptDeletedLeavesMyManuscripts() throws Exception {
        Activity manuscripts = myManuscripts(1);
        Activity detail = openManuscript(manuscripts, "支部志愿服务活动图集");
        TestApp.settle(detail);
        operate(detail, "删除");
        TestApp.waitFor(detail::isFinishing);

        Activity again = myManuscripts(1);
        org.junit.Assert.assertNull(shownText(TestApp.layoutTall(again), "支部志愿服务活动图集"));
    }

    /** My picture manuscript sent for audit (提交审核) to 李华 is under audit in my list and waits in hers (待审核). */
    @Test
    public void myPictureManuscriptSentForAuditIsUnderAuditAndWaitsForItsAuditor() throws Exception {
        Activity manuscripts = myManuscripts(1);
        Activity detail = openManuscript(manuscripts, "支部志愿服务活动图集");
        TestApp.settle(detail);
        operate(detail, "提交审核");
        pickAuditorLiHua(detail);
        TestApp.waitFor(detail::isFinishing);

        Activity again = myManuscripts(1);
        TestApp.waitFor(() -> shownText(TestApp.layoutTall(again), "审核中"));
        Activity auditing = Member.openModule("lihua", "新闻稿件");
        ((BottomNavigationBar) auditing.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        TestApp.settle(auditing);
        TestApp.waitFor(() -> shownText(TestApp.layoutTall(auditing), "支部志愿服务活动图集"));
    }

    /** 李华 rejects my picture manuscript from her audit screen (驳回), then passes it sent again: my list reads each outcome. */
    @Test
    public void myPictureManuscriptIsRejectedThenPassedByItsAuditor() throws Exception {
        auditedByLiHua(1, "支部志愿服务活动图集", R.id.tv_reject, "审核驳回");
        auditedByLiHua(1, "支部志愿服务活动图集", R.id.tv_commit_auditor, "审核完成");
    }

    /** My video manuscript sent for audit is passed by 李华 from her audit screen, and my list of videos reads it done. */
    @Test
    public void myVideoManuscriptIsPassedByItsAuditor() throws Exception {
        auditedByLiHua(2, "支部书记讲党课视频", R.id.tv_commit_auditor, "审核完成");
    }

    /**
     * My picture manuscript through audit and contributed (投稿) to 李华 waits in her new manuscripts (稿件管理, 新投稿件) as a
     * text one does; her 提交审核 (to herself, the one auditor offered) moves it to her history (历史稿件), and it waits in
     * her 待审核: opened there as that contribution and passed, it joins the picture she passed in her 审核历史 and reads
     * 审核完成 in her 历史稿件.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myPictureManuscriptContributedIsSubmittedByItsManagerFromNewToHistory() throws Exception {
        String title = "支部志愿服务活动图集";
        auditedByLiHua(1, title, R.id.tv_commit_auditor, "审核完成");
        Activity done = openManuscript(myManuscripts(1), title);
        TestApp.settle(done);
        operate(done, "投稿");
        pickAuditorLiHua(done);
        TestApp.waitFor(() -> "投稿成功".equals(ShadowToast.getTextOfLatestToast()));
        submittedByLiHua(title);

        answeredByLiHua(title, R.id.tv_commit_auditor);
        Activity auditing = Member.openModule("lihua", "新闻稿件");
        ((BottomNavigationBar) auditing.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        TestApp.settle(auditing);
        ViewPager audited = tapTab(auditing, "审核历史");
        TestApp.waitFor(() -> page(audited, 1) != null
                && TestApp.find(page(audited, 1), RecyclerView.class).getAdapter().getItemCount() == 2); // and the picture
        ViewPager managed = tapTab(managedByLiHua(), "历史稿件");
        TestApp.waitFor(() -> page(managed, 1) != null && shownText(page(managed, 1), "审核完成") != null);
    }

    /** 李华 opens the contribution of this title from her 新投稿件 and sends it on (提交审核): it leaves them for her 历史稿件. */
    private static void submittedByLiHua(String title) throws Exception {
        Activity contributed = openManuscript(managedByLiHua(), title);
        TestApp.settle(contributed);
        operate(contributed, "提交审核");
        pickAuditorLiHua(contributed);
        TestApp.waitFor(contributed::isFinishing);
        ViewPager pages = tapTab(managedByLiHua(), "历史稿件");
        TestApp.waitFor(() -> page(pages, 1) != null && shownText(page(pages, 1), title) != null);
        org.junit.Assert.assertNull(shownText(page(pages, 0), title));
    }

    /** Taps the tab of this title on the screen and returns the pager it turns. */
    private static ViewPager tapTab(Activity screen, String title) throws Exception {
        View tab = TestApp.waitFor(() -> shownText(TestApp.layoutTall(screen), title));
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        View tabs = tab;
        while (!(tabs instanceof TabLayout)) {
            tabs = (View) tabs.getParent();
        }
        return ((View) tabs.getParent()).findViewById(R.id.vp_viewPager);
    }

    /** 李华's 稿件管理 (新闻稿件's second tab), once its lists have answered. */
    private static Activity managedByLiHua() throws Exception {
        Activity managing = Member.openModule("lihua", "新闻稿件");
        ((BottomNavigationBar) managing.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        TestApp.settle(managing);
        return managing;
    }

    /**
     * Sends my manuscript of this title, on this tab of my manuscripts (0 texts, 1 pictures, 2 videos), to 李华 (提交审核);
     * she answers it on her audit screen by this tap, and my list reads this outcome.
     */
    private static void auditedByLiHua(int tab, String title, int tap, String outcome) throws Exception {
        Activity detail = openManuscript(myManuscripts(tab), title);
        TestApp.settle(detail);
        operate(detail, "提交审核");
        pickAuditorLiHua(detail);
        TestApp.waitFor(detail::isFinishing);
        answeredByLiHua(title, tap);
        Activity mine = myManuscripts(tab);
        TestApp.waitFor(() -> shownText(TestApp.layoutTall(mine), outcome));
    }

    /** 李华 opens the picture or video of this title from her 待审核 and answers it on her audit screen by this tap. */
    private static void answeredByLiHua(String title, int tap) throws Exception {
        Activity auditing = Member.openModule("lihua", "新闻稿件");
        ((BottomNavigationBar) auditing.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        TestApp.settle(auditing);
        Activity toAudit = openManuscript(auditing, title);
        operate(toAudit, "提交审核");
        Activity opinion = open(TestApp.nextScreen(toAudit));
        TestApp.waitFor(() -> TestApp.textOf(opinion.findViewById(R.id.tv_manuscript_title)).contains(title));
        ((EditText) opinion.findViewById(R.id.et_opinion)).setText("请补充说明");
        ((android.widget.CheckBox) opinion.findViewById(R.id.cb_check)).setChecked(true);
        opinion.findViewById(tap).performClick();
        TestApp.waitFor(opinion::isFinishing);
    }

    /** 新闻稿件 on this tab of my manuscripts. */
    static Activity myManuscripts(int tab) throws Exception {
        Activity manuscripts = TestApp.openModule("新闻稿件");
        ((ViewPager) manuscripts.findViewById(R.id.vp_viewPager)).setCurrentItem(tab);
        TestApp.settle(manuscripts);
        return manuscripts;
    }

    /** Opens the manuscript of this title from the list the screen shows. */
    static Activity openManuscript(Activity list, String title) throws Exception {
        View row = TestApp.waitFor(() -> shownText(TestApp.layoutTall(list), title));
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        Activity detail = Member.open(list, row);
        TestApp.waitFor(() -> TestApp.textOf(detail.findViewById(R.id.tv_manuscript_title)).contains(title));
        return detail;
    }

    /** The view on show (not in a hidden tab) that shows exactly this text, or null. */
    private static View shownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the detail's 操作 and chooses this entry of its menu. */
    static void operate(Activity detail, String option) throws Exception {
        // the menu opens once the detail has loaded what it offers
        Object before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.PopupWindow popup = TestApp.waitFor(() -> {
            detail.findViewById(R.id.tv_commit).performClick();
            idle();
            android.widget.PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return latest != before ? latest : null;
        });
        ListView menu = TestApp.find(popup.getContentView(), ListView.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (option.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /** Picks 李华 in the auditor dialog the detail shows. */
    static void pickAuditorLiHua(Activity detail) throws Exception {
        View auditors = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View auditor = TestApp.waitFor(() -> TestApp.findText(laidOut(auditors), "李华"));
        while (!auditor.isClickable()) {
            auditor = (View) auditor.getParent();
        }
        auditor.performClick();
        auditors.findViewById(R.id.tv_confirm).performClick();
    }

    /** The dialog's window laid out, so that its list shows its rows. */
    private static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        return root;
    }

    /** The first row of a list on the screen, as it shows now. */
    private static View firstRow(Activity activity, int list) {
        TestApp.layoutTall(activity);
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(0).itemView;
    }
}
