/*
 * Robolectric tests that drive the themed-study screens as a user would: open a module through the
 * login and module menu, fill a form, submit it, then reopen lists and detail tabs and poll until
 * the server's answer shows. The flows go through the shared helpers here (addTask, published,
 * subtask, writeThemeActivity, pickPerson, sendToLihua, detailTab) and the TestApp ones, which
 * build each started screen from the Intent Robolectric recorded for the tap. A tap must therefore
 * be followed by its nextScreen read before another tap records a newer start. Pickers are never
 * run: the test answers the picker's start with receiveResult and a JSON "select" extra. No field
 * holds state between tests; setUp and tearDown reset the process-wide parts.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.MyDistributionActivity;
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.MyDistributionExamineActivity;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.OperationLogFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.ScheduleSubmittedFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.WorkingMemoFragment;
import com.taldedor.intelligentparty.view.onlinestudy2.FileResourceFragment;
import com.taldedor.intelligentparty.view.onlinestudy2.VideoResourceFragment;
import com.taldedor.intelligentparty.view.SpecialStudy.fragment.SpecialFragmentGoal;
import com.taldedor.intelligentparty.view.theme_activity.fragment.EventNotificationFragment;
import com.taldedor.intelligentparty.view.themeactivities.fragment.ThemeDistrbutionFragment;
import com.taldedor.intelligentparty.view.themeactivities.fragment.ThemeGoalFragment;
import com.taldedor.intelligentparty.view.theme_activity.fragment.OrganizeActivitiesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Themed study: theme activities, special study and their study tasks, online study, video watching, feelings. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStudyTest {

    /**
     * Runs before every test, each of which gets a new application, so the server goes back to its
     * seeded records. Two tests can therefore both create a task titled 学习党的纪律建设 without one
     * finding the other's.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    /**
     * ARouter's launcher is a process-wide singleton. Destroying it at each test's end keeps the
     * next test's new application from routing through the instance set up for this one.
     */
    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /**
     * A published theme task opens in MyDistributionExamineActivity, the read-only screen, and its
     * header shows none of the list screen's icons.
     */
    @Test
    public void aPublishedThemeActivityTaskIsListedAndOpensReadOnly() throws Exception {
        // openModule logs in first, so Constants holds the seeded user by the time addTask reads
        // it.
        Activity themes = TestApp.openModule("主题活动");
        Activity form = addTask(themes, "开展红色教育主题活动", "组织党员参观革命纪念馆");
        // text_publish_commit publishes the task. The next test's tv_commit keeps it unpublished,
        // and that difference decides which screen a row opens.
        form.findViewById(R.id.text_publish_commit).performClick();
        // The method reference returns a Boolean, and waitFor keeps polling while it is FALSE. It
        // ends only once the form has finished on the server's reply.
        TestApp.waitFor(form::isFinishing);

        ((SmartRefreshLayout) themes.findViewById(R.id.swipe_special_layout)).autoRefresh();
        // The window is laid out again on every poll so the refreshed list binds its rows;
        // findText stays null until the row exists.
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(themes), "开展红色教育主题活动"));
        tapRow(row);
        // Read right after the tap, since nextScreen hands out the latest start recorded on this
        // screen.
        Intent next = TestApp.nextScreen(themes);
        assertEquals(MyDistributionExamineActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = open(next);
        // contentEquals compares the field's CharSequence by content; equals on a String against
        // an Editable would never match.
        TestApp.waitFor(() -> "组织党员参观革命纪念馆".contentEquals(((TextView) detail.findViewById(R.id.et_content)).getText()));
        // isShown is false if the view or any of its ancestors is not visible. Each id must exist
        // in the layout, or findViewById returns null and the test stops with a
        // NullPointerException.
        for (int unused : new int[]{R.id.iv_more, R.id.iv_icon2, R.id.iv_right_icon, R.id.ll_right_layout, R.id.iv_add_red, R.id.iv_search_red}) {
            assertFalse(detail.findViewById(unused).isShown()); // no empty box
        }
    }

    /**
     * An unpublished task keeps its delete button in the list, and a delete removes it from the
     * list after a reload.
     */
    @Test
    public void aThemeActivityTaskKeptUnpublishedIsDeletedFromTheList() throws Exception {
        Activity themes = TestApp.openModule("主题活动");
        Activity form = addTask(themes, "整理活动台账", "汇总全年活动材料");
        // tv_commit saves without publishing, which is why the row still offers
        // text_receiver_delete.
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // Kept in a local because the list is refreshed twice: once to show the task and once
        // after the delete.
        SmartRefreshLayout list = themes.findViewById(R.id.swipe_special_layout);
        list.autoRefresh();
        // The title's parent is the row, which holds that task's own delete button.
        View title = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(themes), "整理活动台账"));
        ((View) title.getParent()).findViewById(R.id.text_receiver_delete).performClick();
        TestApp.waitFor(() -> "删除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Any load still running is waited out first; an autoRefresh asked for during a load is
        // dropped, and the absence check below would then read the stale rows.
        TestApp.settle(themes);
        list.autoRefresh();
        // Passes only when the polled condition turns true, that is once a reload no longer binds
        // the deleted row.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(themes), "整理活动台账") == null);
    }

    /**
     * A saved special study task opens its hand-out form from the list; once handed out there, it
     * opens read-only and loses its delete button.
     */
    @Test
    public void aSavedSpecialStudyTaskIsHandedOutFromItsFormAndThenOpensReadOnly() throws Exception {
        Activity special = TestApp.openModule("专项学习");
        Activity form = addTask(special, "学习新修订的纪律处分条例", "逐章学习并交流体会");
        // A save without publishing, so the row leads to MyDistributionActivity rather than the
        // read-only screen.
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // swipe_special_layout is the same refresh id the theme activity list uses; the same
        // lookup serves both modules.
        SmartRefreshLayout list = special.findViewById(R.id.swipe_special_layout);
        list.autoRefresh();
        // tapRow climbs from the title's TextView to the first clickable ancestor, the row itself.
        tapRow(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(special), "学习新修订的纪律处分条例")));
        Intent next = TestApp.nextScreen(special);
        // An unpublished task routes to the hand-out form; the published one below routes to
        // MyDistributionExamineActivity.
        assertEquals(MyDistributionActivity.class.getName(), next.getComponent().getClassName());
        Activity handOut = open(next);
        // the saved task comes back with its people, so it can be handed out as it is
        TestApp.waitFor(() -> "学习新修订的纪律处分条例".contentEquals(((TextView) handOut.findViewById(R.id.et_title)).getText())
                && TestApp.textOf(handOut.findViewById(R.id.tv_leader_name)).contains(Constants.getUserName()));
        // text_publish_commit on the hand-out form publishes the saved task with the people it
        // came back with.
        handOut.findViewById(R.id.text_publish_commit).performClick();
        TestApp.waitFor(handOut::isFinishing);

        // Settled before the refresh so the pull is not swallowed by a load the module started on
        // its own.
        TestApp.settle(special);
        list.autoRefresh();
        // listed as published: it can no longer be deleted
        tapRow(TestApp.waitFor(() -> {
            // A title is only returned once its row's delete button is GONE, so waitFor keeps
            // refreshing the layout until the list shows the published state, not the earlier
            // saved one.
            View title = TestApp.findText(TestApp.layoutTall(special), "学习新修订的纪律处分条例");
            return title != null && ((View) title.getParent()).findViewById(R.id.text_receiver_delete).getVisibility() == View.GONE
                    ? title : null;
        }));
        // The variable is reused. The second route's check proves that publishing changed where
        // the row leads.
        next = TestApp.nextScreen(special);
        assertEquals(MyDistributionExamineActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A leader (负责人) picked on a new special study task shows on its form and is the saved task's leader. */
    @Test
    public void aLeaderPickedForASpecialStudyTaskShowsOnItsFormAndIsSavedWithIt() throws Exception {
        // The leader picker is answered for member 10002, and the choice must survive the save and
        // show again on the hand-out form.
        Activity special = TestApp.openModule("专项学习");
        Activity form = addTask(special, "学习党的纪律建设", "逐条学习");
        // ll_leader starts a picker screen. The test takes its recorded Intent and answers it
        // without ever building the picker.
        form.findViewById(R.id.ll_leader).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("select", "[{\"userId\":\"10002\",\"userName\":\"李华\"}]"));
        // receiveResult posts the result to the form, and idling the main looper lets
        // onActivityResult fill tv_leader_name before the assertion.
        idle();
        assertEquals("李华", ((TextView) form.findViewById(R.id.tv_leader_name)).getText().toString());
        // A save, not a publish, so the row below opens the hand-out form where the leader is read
        // back.
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        ((SmartRefreshLayout) special.findViewById(R.id.swipe_special_layout)).autoRefresh();
        tapRow(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(special), "学习党的纪律建设")));
        // The route is not asserted here; the previous test already checks that a saved task opens
        // the hand-out form.
        Activity handOut = open(TestApp.nextScreen(special));
        TestApp.waitFor(() -> "李华".contentEquals(((TextView) handOut.findViewById(R.id.tv_leader_name)).getText()));
    }

    /** A special study task only saved is its author's alone: in his 发布任务, in neither 李华's nor those she takes part in. */
    @Test
    public void aSavedSpecialStudyTaskReachesNobodyElse() throws Exception {
        // The form is filled as the logged-in user by addTask, then a second participant, member
        // 10002, is added through the same picker.
        Activity form = addTask(TestApp.openModule("专项学习"), "专项学习草稿乙", "待定");
        // rv_people is laid out tall first so its last child, the one whose iv_header starts the
        // people picker, is bound and can be tapped.
        ViewGroup people = (ViewGroup) TestApp.layoutTall(form).findViewById(R.id.rv_people);
        // As in addTask, the people list's last row is the one that starts the picker; the others
        // are people already added.
        people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("select", "[{\"userId\":\"10002\",\"userName\":\"李华\"}]"));
        // The picker's answer reaches the form only once the main looper runs.
        idle();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        // The module is opened again through Member for the author's own account. The saved draft
        // appears in that account's 发布任务 list.
        Activity mine = Member.openModule(TestApp.ACCOUNT, "专项学习");
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(mine), "专项学习草稿乙"));

        // The same module is opened again through Member for the lihua account, which must not
        // list the draft.
        Activity hers = Member.openModule("lihua", "专项学习");
        // Absence cannot be polled for, since the very first poll would pass. All pending loads
        // are drained first so the list is final before the assertNull.
        TestApp.finishWork();
        assertNull(TestApp.findText(TestApp.layoutTall(hers), "专项学习草稿乙"));
        ((TabLayout) hers.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The second tab's list is a child fragment of the tab's page, so childView searches child
        // fragment managers.
        View taking = TestApp.waitFor(() -> childView(hers, com.taldedor.intelligentparty.view.SpecialStudy.fragment.MySpecialDistributionFragment.class));
        // The child list makes its own first request when it appears, and it too is drained before
        // checking for absence.
        TestApp.finishWork();
        TestApp.layoutTall(hers);
        assertNull(TestApp.findText(taking, "专项学习草稿乙"));
    }

    /**
     * A special study task I take part in, reported (汇报) to 李华 from its 分享任务 tab, lists her there and opens from her
     * 分配, naming its 创建人 and creation time.
     */
    @Test
    public void aSpecialStudyTaskReportedFromItsShareTabListsWhomItWentToAndOpensFromTheirTasks() throws Exception {
        // The task is reported to member 10002 from its 分享任务 tab, and that member then opens it
        // from her own list.
        Activity special = published("学习党史专项学习", "每周学习一章");
        // R.id.tv_report chooses the 汇报 path; aTaskChangedIsOnItsOperationLogWithWhoAndWhen passes
        // tv_trusteeship for the other one.
        sendToLihua(special, "学习党史专项学习", R.id.tv_report);
        // shareTab opens a fresh detail screen, so this reads the share list as the server now
        // returns it.
        View again = shareTab(special, "学习党史专项学习");
        // layoutTall returns the decor view and is never null. The first clause only forces a
        // layout on each poll, and the second clause decides the wait.
        TestApp.waitFor(() -> TestApp.layoutTall((Activity) again.getContext()) != null && TestApp.findText(again, "李华") != null);
        // fromTasksITakePartIn works on whichever module screen it is given, here the one opened
        // for lihua.
        Activity hers = fromTasksITakePartIn(Member.openModule("lihua", "专项学习"), "学习党史专项学习");
        TestApp.waitFor(() -> "学习党史专项学习".contentEquals(((TextView) hers.findViewById(R.id.tv_task_title)).getText()));
        assertEquals("张明", ((TextView) hers.findViewById(R.id.tv_task_creator)).getText().toString());
        // The pattern matches four digits, a dash, two digits, a dash, two digits, a space, then
        // two digits, a colon and two digits. Seconds or a missing time both fail.
        assertTrue(((TextView) hers.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    /** Pulled up for more, the tasks I take part in still list each task once. */
    @Test
    public void theSpecialStudyTasksIAmInListEachTaskOnceWhenMoreAreLoaded() throws Exception {
        // The load-more must not add rows that are already listed.
        Activity special = published("学习党的宗旨专项学习", "逐条学习");
        ((TabLayout) special.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Settled once the tab is selected so the module's own loads are over before the child
        // list is looked up.
        TestApp.settle(special);
        View taking = TestApp.waitFor(() -> childView(special, com.taldedor.intelligentparty.view.SpecialStudy.fragment.MySpecialDistributionFragment.class));
        // smart_pulished is the refresh layout of the child list, not of the module screen.
        SmartRefreshLayout list = taking.findViewById(R.id.smart_pulished);
        // pullDown waits until the list is neither refreshing nor loading, because a pull during a
        // load is dropped.
        TestApp.pullDown(list);
        TestApp.waitFor(() -> TestApp.layoutTall(special) == null ? null : TestApp.findText(taking, "学习党的宗旨专项学习"));
        // Asks for the next page; settle then waits until no refresh layout in the window is still
        // loading.
        list.autoLoadMore();
        TestApp.settle(special);
        TestApp.layoutTall(special);
        // textOf gathers each TextView's text in tree order, one per line, so a task listed twice
        // shows its title twice.
        String shown = TestApp.textOf(taking);
        // The first and last index of the title agree only if it occurs once. Listed twice, the
        // lastIndexOf is larger and the assertion prints the whole shown text as its message.
        assertEquals(shown, shown.indexOf("学习党的宗旨专项学习"), shown.lastIndexOf("学习党的宗旨专项学习"));
    }

    /** A special study task of this title and content, published from its form (me as participant). */
    private static Activity published(String title, String content) throws Exception {
        // The module screen is returned, not the form, because callers continue from the module's
        // lists.
        Activity special = TestApp.openModule("专项学习");
        Activity form = addTask(special, title, content);
        // Published rather than saved, so the task appears on the 分配 tab of the tasks the user
        // takes part in, which the detail helpers open it from.
        form.findViewById(R.id.text_publish_commit).performClick();
        // The helper returns only after the form has finished on the server's reply, so the task
        // exists before callers look for it.
        TestApp.waitFor(form::isFinishing);
        return special;
    }

    /** The task of this title reported (汇报, tv_report) or entrusted (托管, tv_trusteeship) to 李华 from its 分享任务 tab. */
    private static void sendToLihua(Activity special, String title, int kind) throws Exception {
        // Each call opens a new detail screen for the task through its 分配 row.
        View shares = shareTab(special, title);
        // kind is the id of the button on the share tab, tv_report or tv_trusteeship.
        shares.findViewById(kind).performClick();
        // The share tab's view was inflated with the detail activity as its context, so the cast
        // yields the screen whose recorded starts hold the share screen.
        Activity share = open(TestApp.nextScreen((Activity) shares.getContext()));
        share.findViewById(R.id.ll_people_select).performClick();
        // The people picker is answered with one member, user id 10002, in the "select" JSON the
        // app reads.
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("select", "[{\"userId\":\"10002\",\"userName\":\"李华\"}]"));
        idle();
        // The share is committed, and the wait on isFinishing holds the test until the server has
        // taken it.
        share.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(share::isFinishing);
    }

    /**
     * A subtask added (添加子任务) to a task is listed under it (分级下达, from its 发布任务, its list filling the window below
     * its bar) and on its 操作日志; reported to 李华, her detail names its 创建人 and creation time.
     */
    @Test
    public void aSubtaskIsListedUnderItsTaskAndNamesItsCreatorAndTimeToWhomItIsReported() throws Exception {
        // A subtask added from the task's 添加子任务 tab then shows in three places: the task's list
        // screen, its operation log, and the detail of the member it is reported to.
        Activity special = published("学习党章专项学习", "逐章学习");
        // subtask leaves the form filled but unsaved; tv_save is tapped here, once for the
        // logged-in user as the subtask's member.
        subtask(special, "学习党章专项学习", "学习党章总纲", "写读书笔记", Constants.getUserId(), Constants.getUserName())
                .findViewById(R.id.tv_save).performClick();
        // 添加成功 is the toast that marks a saved subtask; the wait ends only once the server has
        // answered.
        TestApp.waitFor(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A second module screen in the same application, so the task list is loaded again from
        // the server.
        Activity mine = TestApp.openModule("专项学习");
        tapRow(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(mine), "学习党章专项学习")));
        Activity task = open(TestApp.nextScreen(mine));
        // On this task screen tv_save starts the screen of the tasks handed down under it, not a
        // save.
        task.findViewById(R.id.tv_save).performClick();
        Activity below = open(TestApp.nextScreen(task));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(below), "学习党章总纲"));
        // Both heights come from the last layoutTall. Equal heights mean the list fills its
        // container below the bar.
        assertEquals(below.findViewById(R.id.fl_container).getHeight(), below.findViewById(R.id.recycler_receive_view).getHeight());
        // Tab 2 holds OperationLogFragment; detailTab waits for that class, so a change in tab
        // order shows up as a timeout.
        View log = detailTab(special, "学习党章专项学习", 2, OperationLogFragment.class);
        TestApp.waitFor(() -> TestApp.layoutTall((Activity) log.getContext()) == null ? null : TestApp.findText(log, "添加子任务：学习党章总纲"));

        // The subtask is listed by its own title on the 分配 tab, so it is shared the same way as a
        // task.
        sendToLihua(special, "学习党章总纲", R.id.tv_report);
        Activity hers = fromTasksITakePartIn(Member.openModule("lihua", "专项学习"), "学习党章总纲");
        // Both the creator's name and the time format are checked in one poll, because they arrive
        // in the same reply.
        TestApp.waitFor(() -> "张明".contentEquals(((TextView) hers.findViewById(R.id.tv_task_creator)).getText())
                && ((TextView) hers.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    /** A subtask saved with no leader picked has its creator as leader, as its 修改任务 shows. */
    @Test
    public void aSubtaskSavedWithNoLeaderPickedHasItsCreatorAsLeader() throws Exception {
        // The subtask is saved with the logged-in user picked as its member but no leader picked,
        // so its leader must come from its creator.
        subtask(published("学习党的作风建设", "分专题学习"), "学习党的作风建设", "学习八项规定", "写学习心得", Constants.getUserId(),
                Constants.getUserName()).findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Tab 8 holds ModifyTheTaskFragment. The task is found by the subtask's title in a freshly
        // opened module screen.
        View edit = detailTab(TestApp.openModule("专项学习"), "学习八项规定", 8,
                com.taldedor.intelligentparty.view.centralgrouplearning.fragment.ModifyTheTaskFragment.class);
        // The edit tab fills its fields from the server; the loaded content shows that reply has
        // arrived before the leader is read.
        TestApp.waitFor(() -> "写学习心得".contentEquals(((TextView) edit.findViewById(R.id.et_content)).getText()));
        assertEquals("张明", ((TextView) edit.findViewById(R.id.tv_leader_name)).getText().toString());
    }

    /** A subtask added (添加子任务) with two files for 李华: opened from her 分配, its 修改任务 lists the files by name. */
    @Test
    public void filesPickedForASubtaskShowByNameToTheMemberItIsFor() throws Exception {
        // The subtask is for member 10002. The files must reach that member's view of it, not only
        // the author's.
        View son = subtask(published("学习党的二十大报告", "分章节学习"), "学习党的二十大报告", "撰写报告学习体会", "每人一篇", "10002", "李华");
        son.findViewById(R.id.tv_upload_file).performClick();
        // The upload's file picker was started by the detail activity, so it is the activity
        // handed to the picking helper along with the two file names.
        AuditAndIssueTest.pickFile((Activity) son.getContext(), "报告学习提纲.txt", "参考书目.txt");
        // Saved only after both files are picked, so they go out with the subtask.
        son.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The lihua account opens the subtask from its own 分配 tab, on the edit tab at position 8.
        View edit = detailTab(Member.openModule("lihua", "专项学习"), "撰写报告学习体会", 8,
                com.taldedor.intelligentparty.view.centralgrouplearning.fragment.ModifyTheTaskFragment.class);
        // Only the file names are checked, each as the exact text of some view on the edit tab.
        TestApp.waitFor(() -> TestApp.layoutTall((Activity) edit.getContext()) != null
                && TestApp.findText(edit, "报告学习提纲.txt") != null && TestApp.findText(edit, "参考书目.txt") != null);
    }

    /** On the 添加子任务 tab of the task of this title: a subtask of this title and content for one member, ahead in time. */
    private static View subtask(Activity special, String task, String title, String content, String userId, String userName)
            throws Exception {
        // Tab 1 holds AddSonFragment, the page where a subtask is written.
        View son = detailTab(special, task, 1, com.taldedor.intelligentparty.view.centralgrouplearning.fragment.AddSonFragment.class);
        // The page's context is the detail activity, which records the picker starts made from the
        // page.
        Activity detail = (Activity) son.getContext();
        ((EditText) son.findViewById(R.id.et_title)).setText(title);
        ((EditText) son.findViewById(R.id.et_content)).setText(content);
        ViewGroup people = (ViewGroup) TestApp.layoutTall(detail).findViewById(R.id.rv_people);
        people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header).performClick();
        // The picker is answered on the detail activity, where its start was recorded, with the
        // member of this id and name.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("select",
                "[{\"userId\":\"" + userId + "\",\"userName\":\"" + userName + "\"}]"));
        // Each pick turns the year wheel ahead of the year it shows. If the wheel shows year Y,
        // the start becomes Y+1 and the end Y+2, so the end is always after the start.
        TestApp.pickTime(son.findViewById(R.id.ll_start_time), 1);
        TestApp.pickTime(son.findViewById(R.id.ll_end_time), 2);
        // The form is returned unsaved so callers can add files before tapping tv_save.
        return son;
    }

    /** A memo saved on a task's 工作备忘 reads back when the task is opened again. */
    @Test
    public void aWorkMemoSavedOnATaskReadsBackWhenItIsOpenedAgain() throws Exception {
        // A memo saved on tab 5 must come back from the server, not from the page's own state.
        Activity special = published("学习廉洁自律准则", "对照检查");
        // Tab 5 holds WorkingMemoFragment; the task is reached through the 分配 tab like the other
        // detail tabs.
        View memo = detailTab(special, "学习廉洁自律准则", 5, WorkingMemoFragment.class);
        ((EditText) memo.findViewById(R.id.edit_title_working)).setText("周五前交对照检查材料");
        // button_task_save sends the memo; 成功 is the toast its save shows.
        memo.findViewById(R.id.button_task_save).performClick();
        TestApp.waitFor(() -> "成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A new module screen and a new detail screen, so the field can only be filled by the
        // server's copy of the memo.
        View again = detailTab(Member.openModule(TestApp.ACCOUNT, "专项学习"), "学习廉洁自律准则", 5, WorkingMemoFragment.class);
        TestApp.waitFor(() -> "周五前交对照检查材料".contentEquals(((TextView) again.findViewById(R.id.edit_title_working)).getText()));
    }

    /** A task changed (修改任务) is on its 操作日志, with who changed it and when, also for 李华 it is entrusted to. */
    @Test
    public void aTaskChangedIsOnItsOperationLogWithWhoAndWhen() throws Exception {
        // After a change from tab 8, the operation log on tab 2 names who made it and when, also
        // as seen by the member the task is entrusted to.
        Activity special = published("学习党的组织原则", "分专题学习");
        View edit = detailTab(special, "学习党的组织原则", 8, com.taldedor.intelligentparty.view.centralgrouplearning.fragment.ModifyTheTaskFragment.class);
        // The field is edited only once its loaded text has arrived, so the typed text replaces it
        // rather than going into a field still waiting for its reply.
        TestApp.waitFor(() -> "分专题学习".contentEquals(((TextView) edit.findViewById(R.id.et_content)).getText()));
        ((EditText) edit.findViewById(R.id.et_content)).setText("分专题学习并交流");
        // tv_save on the edit tab sends the change; 修改成功 is its toast.
        edit.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(() -> "修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // R.id.tv_trusteeship entrusts the task, which gives lihua the task to open on her 分配 tab.
        sendToLihua(special, "学习党的组织原则", R.id.tv_trusteeship);
        View log = detailTab(Member.openModule("lihua", "专项学习"), "学习党的组织原则", 2, OperationLogFragment.class);
        // The wait returns the log's 修改任务 text view; its parent row holds the name and time views
        // read below.
        View line = (View) TestApp.waitFor(() -> TestApp.layoutTall((Activity) log.getContext()) == null ? null
                : TestApp.findText(log, "修改任务")).getParent();
        // The logged-in author made the change, so that account's name must be the one logged.
        assertEquals("张明", ((TextView) line.findViewById(R.id.text_name_opertion_view)).getText().toString());
        assertTrue(((TextView) line.findViewById(R.id.text_time_opertion_view)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    /** Progress reported on a task (进度提交) is what it still shows after the task is changed from its 修改任务. */
    @Test
    public void aTasksProgressStaysAsReportedWhenTheTaskIsChanged() throws Exception {
        // Progress set to 40 on tab 0 must still read 40 after a save from the edit tab sends the
        // task again.
        Activity special = published("学习党的群众路线", "分阶段学习");
        View report = detailTab(special, "学习党的群众路线", 0, ScheduleSubmittedFragment.class);
        // Waiting for the loaded "0" means the tab has filled its field before the test types over
        // it.
        TestApp.waitFor(() -> "0".contentEquals(((TextView) report.findViewById(R.id.et_total_progress)).getText()));
        ((EditText) report.findViewById(R.id.et_total_progress)).setText("40");
        // tv_confirm_total_progress sends the new total; 修改进度成功 is its toast.
        report.findViewById(R.id.tv_confirm_total_progress).performClick();
        TestApp.waitFor(() -> "修改进度成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The edit tab is opened on a fresh detail screen, so it loads the task as the server
        // holds it after the progress change.
        View edit = detailTab(special, "学习党的群众路线", 8, com.taldedor.intelligentparty.view.centralgrouplearning.fragment.ModifyTheTaskFragment.class);
        TestApp.waitFor(() -> "分阶段学习".contentEquals(((TextView) edit.findViewById(R.id.et_content)).getText()));
        // The task is saved unchanged. The check is that this save does not send a progress of its
        // own over the reported 40.
        edit.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(() -> "修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A third detail screen, so the progress field comes from the server once more.
        View again = detailTab(special, "学习党的群众路线", 0, ScheduleSubmittedFragment.class);
        TestApp.waitFor(() -> "40".contentEquals(((TextView) again.findViewById(R.id.et_total_progress)).getText()));
    }

    /** 李华 deleted from a task's 分享任务 is not listed when the tab opens again. */
    @Test
    public void aPersonDeletedFromASharedTaskIsNotListedWhenItsShareTabOpensAgain() throws Exception {
        // A person deleted from a task's share list stays gone when the list is loaded again.
        Activity special = published("学习党的纪律建设", "每周一次");
        sendToLihua(special, "学习党的纪律建设", R.id.tv_report);
        View shares = shareTab(special, "学习党的纪律建设");
        // The wait returns the text view with the member's name; its parent row holds that
        // person's ll_delete button.
        View her = TestApp.waitFor(() -> TestApp.layoutTall((Activity) shares.getContext()) == null ? null : TestApp.findText(shares, "李华"));
        ((View) her.getParent()).findViewById(R.id.ll_delete).performClick();
        // The delete asks for confirmation first, and the dialog shows only once the main looper
        // runs.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 删除成功 confirms the server took the delete before the tab is opened again.
        TestApp.waitFor(() -> "删除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A new detail screen, so its share list is loaded again from the server.
        View again = shareTab(special, "学习党的纪律建设");
        TestApp.finishWork();
        TestApp.layoutTall((Activity) again.getContext());
        assertNull(TestApp.findText(again, "李华"));
    }

    /** The task of this title opened from the tasks I take part in (the 分配 tab), on its 分享任务 tab. */
    private static View shareTab(Activity special, String title) throws Exception {
        // Position 9 of the detail pager holds ShareTheTaskFragment.
        return detailTab(special, title, 9, com.taldedor.intelligentparty.view.centralgrouplearning.fragment.ShareTheTaskFragment.class);
    }

    /** The task of this title opened from the tasks I take part in (the 分配 tab), on its tab of this position. */
    private static View detailTab(Activity special, String title, int tab, Class<? extends Fragment> page) throws Exception {
        // Every call opens its own detail screen. Tests that call it twice read the second tab
        // from the server, not from the first screen.
        Activity detail = fromTasksITakePartIn(special, title);
        ((ViewPager) detail.findViewById(R.id.tab_viewpager)).setCurrentItem(tab);
        // The pager creates the page's fragment as the main looper runs after setCurrentItem.
        idle();
        // The pager also keeps pages next to the current one added, so the page is found by its
        // class rather than by position. A page that is added but has no view yet is skipped until
        // it has one.
        return TestApp.waitFor(() -> ((FragmentActivity) detail).getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).map(Fragment::getView).findFirst().orElse(null));
    }

    /** The task of this title opened from the tasks I take part in (the 分配 tab). */
    private static Activity fromTasksITakePartIn(Activity special, String title) throws Exception {
        ((TabLayout) special.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Settled after the tab switch so the module's loads do not drop the child list's refresh
        // below.
        TestApp.settle(special);
        // The 分配 list lives in a child fragment of the tab's page.
        View taking = TestApp.waitFor(() -> childView(special, com.taldedor.intelligentparty.view.SpecialStudy.fragment.MySpecialDistributionFragment.class));
        ((SmartRefreshLayout) taking.findViewById(R.id.smart_pulished)).autoRefresh();
        // The ternary only forces a layout each poll; the row is looked for in the child list's
        // view only.
        tapRow(TestApp.waitFor(() -> TestApp.layoutTall(special) == null ? null : TestApp.findText(taking, title)));
        // The tapped row starts the detail screen on the module's activity, so nextScreen reads it
        // there.
        return open(TestApp.nextScreen(special));
    }

    /**
     * A published theme task the user takes part in shows on the participation tab and is counted
     * in the goal chart.
     */
    @Test
    public void aThemeActivityTaskIAmInIsListedAmongThoseIParticipateIn() throws Exception {
        // The 主题活动 module uses the same add form and list ids as special study, which is why
        // addTask serves both.
        Activity themes = TestApp.openModule("主题活动");
        Activity form = addTask(themes, "讲述身边榜样主题活动", "每名党员讲述一个身边榜样的故事");
        form.findViewById(R.id.text_publish_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        ((TabLayout) themes.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The first settle lets the selected tab build its page and start loading.
        TestApp.settle(themes);
        // ThemeDistrbutionFragment is a child of the tab's page, not a top-level fragment of the
        // screen.
        View mine = TestApp.waitFor(() -> childView(themes, ThemeDistrbutionFragment.class));
        // The second settle waits out the child list's own first load, because the autoRefresh
        // below would be dropped during it.
        TestApp.settle(themes);
        ((SmartRefreshLayout) mine.findViewById(R.id.smart_pulished)).autoRefresh();
        // The layout inside the lambda runs on every poll, so rows bound after any reply are
        // found.
        TestApp.waitFor(() -> {
            TestApp.layoutTall(themes);
            return TestApp.findText(mine, "讲述身边榜样主题活动");
        });

        // its goal chart (目标) counts the tasks I take part in by their state
        TestApp.<View>waitFor(() -> themes.findViewById(R.id.home_index)).performClick();
        // Idling lets the tap on home_index switch to the goal page and attach its fragment.
        idle();
        // ThemeGoalFragment is searched among child fragments, the same way as the list page.
        View goal = TestApp.waitFor(() -> childView(themes, ThemeGoalFragment.class));
        PieChart chart = goal.findViewById(R.id.pc_task_statistics);
        // At least one counted task means the chart's slices sum to 1 or more; an empty chart or
        // no data keeps the wait going.
        TestApp.waitFor(() -> chart.getData() != null && chart.getData().getYValueSum() >= 1);
    }

    /**
     * NATIVE graphics is what makes the pie drawn into a bitmap have real pixel colours for
     * tapSlice to find; without it the colour search finds nothing and the wait times out.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSpecialStudyTaskIAmInIsChartedAsNotDoneAndListedFromItsSlice() throws Exception {
        // The task is published with the user as participant, and it has not been finished, so it
        // counts as not done.
        Activity special = published("通读党章专项学习", "通读党章并写读书笔记");

        ((TabLayout) special.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Settled after the tab switch so the goal icon's page is built from a quiet screen.
        TestApp.settle(special);
        // The goal icon may not exist until the tab's page has inflated, so it is polled for
        // before the tap.
        TestApp.<View>waitFor(() -> special.findViewById(R.id.home_index)).performClick();
        idle();
        // SpecialFragmentGoal is the special study module's counterpart of ThemeGoalFragment,
        // found among child fragments.
        View goal = TestApp.waitFor(() -> childView(special, SpecialFragmentGoal.class));
        PieChart chart = goal.findViewById(R.id.pc_task_statistics);
        // the slice of the tasks not done (未完成, drawn in its colour) is tapped, and lists them
        TestApp.tapSlice(special, chart, Color.parseColor("#FBA012"));
        // After the slice tap the task list shows inside the goal page, so the title is looked for
        // in that page's view.
        TestApp.waitFor(() -> {
            TestApp.layoutTall(special);
            return TestApp.findText(goal, "通读党章专项学习");
        });
    }

    /** On my activities' organised tab (1): the add form (⊕) with this title and content typed. */
    static Activity writeThemeActivity(Activity mine, String title, String content) throws Exception {
        ((ViewPager) mine.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // Idling lets the pager build the organised tab before its add icon is tapped.
        idle();
        // iv_more is the add icon in the screen's bar; the form it starts is read back with
        // nextScreen.
        mine.findViewById(R.id.iv_more).performClick();
        // The form is built with the Intent the tap started, so extras the icon sets reach the
        // form.
        Activity form = open(TestApp.nextScreen(mine));
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText(content);
        // Title and content are typed but nothing is submitted; callers choose tv_commit to
        // publish or tv_save to keep a draft.
        return form;
    }

    /** The view of the page of this type under a tab that holds pages of its own. */
    private static View childView(Activity activity, Class<? extends Fragment> type) {
        // Only added fragments are asked for their child managers, because getChildFragmentManager
        // throws on a fragment that is not attached. The first child of the type that already has
        // a view is returned, or null so waitFor keeps polling.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.isAdded() ? f.getChildFragmentManager().getFragments().stream() : java.util.stream.Stream.empty())
                .filter(type::isInstance).map(Fragment::getView).filter(v -> v != null).findFirst().orElse(null);
    }

    /**
     * A theme activity published from 我的活动 opens from the organised list and is found by searching
     * for part of its title.
     */
    @Test
    public void aThemeActivityPublishedIsAmongMyOrganisedActivitiesAndOpens() throws Exception {
        // 我的活动 holds both the notices the user receives and the activities the user organises.
        Activity mine = TestApp.openModule("我的活动");
        Activity form = writeThemeActivity(mine, "重温入党誓词主题活动", "全体党员在党旗下重温入党誓词");
        // On this form tv_commit publishes; aThemeActivityKeptAsDraftIsPublishedFromItsDetail uses
        // tv_save to keep a draft.
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // openOrganised refreshes the organised list before looking for the title, so the new
        // activity is loaded.
        Activity detail = openOrganised(mine, "重温入党誓词主题活动");
        TestApp.waitFor(() -> "重温入党誓词主题活动".contentEquals(((TextView) detail.findViewById(R.id.tv_notice_title)).getText()));

        // found by part of its title from the activities' search
        mine.findViewById(R.id.iv_icon2).performClick();
        // iv_icon2 is the search icon; the search screen it starts is read from the activity's
        // recorded starts.
        Activity search = open(TestApp.nextScreen(mine));
        ((EditText) search.findViewById(R.id.et_search)).setText("重温入党");
        // The query "重温入党" is only the start of the title, so the result shows the search matches
        // on part of it.
        search.findViewById(R.id.tv_search).performClick();
        // Rows are looked for inside the search screen's recycle list only, not in the search box.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(search).findViewById(R.id.recycle), "重温入党誓词主题活动"));
    }

    /**
     * A draft's detail offers 发布; once published, the same button reads 汇报.
     */
    @Test
    public void aThemeActivityKeptAsDraftIsPublishedFromItsDetail() throws Exception {
        Activity mine = TestApp.openModule("我的活动");
        Activity form = writeThemeActivity(mine, "学习先进典型主题活动", "观看先进典型事迹报告");
        // tv_save keeps the activity as a draft instead of publishing it.
        form.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(form::isFinishing);

        Activity draft = openOrganised(mine, "学习先进典型主题活动");
        TextView commit = draft.findViewById(R.id.tv_commit);
        // The button's label is set from the loaded detail; 发布 shows that the server holds the
        // activity as a draft.
        TestApp.waitFor(() -> "发布".contentEquals(commit.getText()));
        commit.performClick();
        // The detail finishes once the publish is answered, so the list reloaded below sees the
        // new state.
        TestApp.waitFor(draft::isFinishing);

        // Opened again from a refreshed list, the button's label comes from the server's copy
        // after publishing.
        Activity published = openOrganised(mine, "学习先进典型主题活动");
        TestApp.waitFor(() -> "汇报".contentEquals(((TextView) published.findViewById(R.id.tv_commit)).getText()));
    }

    /**
     * A report written by the member the activity reaches shows among the organiser's results for
     * it.
     */
    @Test
    public void aReportOnAThemeActivityIsAmongItsResults() throws Exception {
        Activity mine = TestApp.openModule("我的活动");
        Activity form = writeThemeActivity(mine, "参观红色教育基地主题活动", "组织党员参观红色教育基地");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // the activity as its notice reaches 李华: she reports on it
        reportOn(Member.openModule("lihua", "我的活动"), "参观红色教育基地主题活动", "红色教育基地参观汇报", "全支部十二名党员参加，重温入党誓词");

        // its organiser reads the report among the activity's results (开展结果)
        Activity organiser = Member.openModule(TestApp.ACCOUNT, "我的活动");
        ((ViewPager) organiser.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // The organised tab is built before openOrganised looks up OrganizeActivitiesFragment.
        idle();
        // The organiser opens the same activity from the organised side, where the results button
        // shows.
        Activity organised = openOrganised(organiser, "参观红色教育基地主题活动");
        // The organiser's buttons are shown once the detail has loaded; tv_replay, the receiver's
        // report button, must stay GONE.
        TestApp.waitFor(() -> organised.findViewById(R.id.tv_supervise).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, organised.findViewById(R.id.tv_copy).getVisibility());
        assertEquals(View.GONE, organised.findViewById(R.id.tv_replay).getVisibility());
        // tv_supervise starts the results list screen.
        organised.findViewById(R.id.tv_supervise).performClick();
        Activity results = open(TestApp.nextScreen(organised));
        // The report's title is its row in the results list.
        tapRow(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(results), "红色教育基地参观汇报")));
        Activity read = open(TestApp.nextScreen(results));
        // Both the report's content and its author's name come in the same reply, so both are
        // checked in one poll.
        TestApp.waitFor(() -> "全支部十二名党员参加，重温入党誓词".contentEquals(((TextView) read.findViewById(R.id.tv_content)).getText())
                && "李华".contentEquals(((TextView) read.findViewById(R.id.tv_name)).getText()));
    }

    /** A report on a theme activity keeps the people picked for it: opened again, it shows them. */
    @Test
    public void aReportOnAThemeActivityKeepsThePeoplePickedForIt() throws Exception {
        // The report form is opened straight from an Intent carrying the id extra, not through a
        // list.
        TestApp.loginToMain();
        Intent form = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.taldedor.intelligentparty.view.theme_activity.activity.ReplyThemeActivityActivity.class).putExtra("id", "8803");
        // open builds the report screen from the same Intent that is used again at the end of the
        // test.
        Activity report = open(form);
        ((EditText) report.findViewById(R.id.et_title)).setText("主题活动汇报");
        ((EditText) report.findViewById(R.id.et_content)).setText("李华带队参观");
        // The picked member is user id 10002, and pickPerson sends it with a department as well.
        pickPerson(report, "10002", "李华");
        // tv_save sends the report; the screen finishes once the server has answered.
        report.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(report::isFinishing);
        // The same Intent builds a second report screen for the same id, which must load the saved
        // people again.
        Activity again = open(form);
        // The member's name is looked for anywhere in the laid-out window.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "李华"));
    }

    /** A theme activity reaches the people picked for it alone, and its detail lists them and its file. */
    @Test
    public void aThemeActivityReachesThePeoplePickedAloneAndListsThemAndItsFile() throws Exception {
        // Two activities go to two different members; the lihua account must see only the one
        // picked for it.
        Activity mine = TestApp.openModule("我的活动");
        Activity toHim = writeThemeActivity(mine, "张明的主题活动", "只发给张明");
        // Member 10001 gets the first activity; its title must not reach member 10002.
        pickPerson(toHim, "10001", "张明");
        toHim.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(toHim::isFinishing);
        Activity toHer = writeThemeActivity(mine, "李华的主题活动", "只发给李华");
        pickPerson(toHer, "10002", "李华");
        // tv_select_file starts the file picker on the form, which the picking helper answers with
        // one file name.
        toHer.findViewById(R.id.tv_select_file).performClick();
        AuditAndIssueTest.pickFile(toHer, "活动方案.txt");
        toHer.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(toHer::isFinishing);

        // The lihua account opens 我的活动, where received activities show on the notices page.
        Activity hers = Member.openModule("lihua", "我的活动");
        // get() throws if the notices page is missing, so a change of pages fails here rather than
        // inside a wait.
        Fragment notices = ((FragmentActivity) hers).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EventNotificationFragment).findFirst().get();
        // Settled first so the autoRefresh below is not dropped during the page's first load.
        TestApp.settle(hers);
        ((SmartRefreshLayout) notices.getView().findViewById(R.id.srl_refreshLayout)).autoRefresh();
        // The layout is done inside the poll; the title is looked for only in the notices page's
        // own view.
        View row = TestApp.waitFor(() -> TestApp.layoutTall(hers) != null ? TestApp.findText(notices.getView(), "李华的主题活动") : null);
        // Checked only after the wanted row has shown, so the list has loaded and the absence
        // means something.
        assertNull(TestApp.findText(notices.getView(), "张明的主题活动"));
        tapRow(row);
        Activity detail = open(TestApp.nextScreen(hers));
        // One participant and one file: the counts show the activity went to the one member picked
        // and carries the one file.
        TestApp.waitFor(() -> "参与人(1)".contentEquals(((TextView) detail.findViewById(R.id.tv_participation)).getText())
                && "文档(1)".contentEquals(((TextView) detail.findViewById(R.id.tv_file)).getText()));
    }

    /** In a theme activity's form: the people picker hands back this one member. */
    private static void pickPerson(Activity form, String userId, String name) {
        // Laid out tall first so the people list's last row is bound and tappable.
        ViewGroup people = (ViewGroup) TestApp.layoutTall(form).findViewById(R.id.rv_people);
        people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header).performClick();
        // Read through the for-result list of starts, unlike the other pickers, which read the
        // plain list.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // The answer carries a department id and name with the member, unlike the picker answers
        // elsewhere in this class.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select",
                "[{\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userId\":\"" + userId + "\",\"userName\":\"" + name + "\"}]"));
        // The picked member is added to the form only once the main looper delivers the result.
        idle();
    }

    /** The theme activity of this title, as its notice reaches me in 我的活动: I report on it (汇报). */
    static void reportOn(Activity mine, String activity, String title, String content) throws Exception {
        ((ViewPager) mine.findViewById(R.id.vp_viewPager)).setCurrentItem(0);
        // The notices page is a top-level fragment of 我的活动; get() fails at once if it is missing.
        Fragment notices = ((FragmentActivity) mine).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EventNotificationFragment).findFirst().get();
        // Settled before the refresh so the pull is not lost to the page's first load.
        TestApp.settle(mine);
        ((SmartRefreshLayout) notices.getView().findViewById(R.id.srl_refreshLayout)).autoRefresh();
        // The notice is looked for in the notices page's view, without a tall layout, so it must
        // fit the current layout.
        tapRow(TestApp.waitFor(() -> TestApp.findText(notices.getView(), activity)));
        Activity notice = open(TestApp.nextScreen(mine));
        // tv_replay shows only once the notice's detail has loaded; the absence checks below are
        // read after that.
        TestApp.waitFor(() -> notice.findViewById(R.id.tv_replay).getVisibility() == View.VISIBLE);
        // a receiver gets none of the organiser's buttons (督办, 复制)
        assertEquals(View.GONE, notice.findViewById(R.id.tv_supervise).getVisibility());
        assertEquals(View.GONE, notice.findViewById(R.id.tv_copy).getVisibility());
        notice.findViewById(R.id.tv_replay).performClick();
        // tv_replay starts the report form from the notice screen.
        Activity report = open(TestApp.nextScreen(notice));
        ((EditText) report.findViewById(R.id.et_title)).setText(title);
        ((EditText) report.findViewById(R.id.et_content)).setText(content);
        report.findViewById(R.id.tv_save).performClick();
        // The wait needs both the form finishing and the 汇报成功 toast, so the report is stored
        // before the organiser looks for it.
        TestApp.waitFor(() -> report.isFinishing() && "汇报成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Each branch's theme activities of the year (大数据, 党委工作者's 组织建设): one published now is one more of my branch's. */
    @Test
    public void aThemeActivityPublishedCountsAmongItsBranchsActivitiesOfTheYear() throws Exception {
        // The bar is read before and after, so the test does not depend on how many seeded
        // activities the branch already has.
        float before = branchThemeActivities("第一党支部");
        Activity form = writeThemeActivity(TestApp.openModule("我的活动"), "重走长征路主题活动", "组织党员重走长征路");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        // A delta of 0 asks for an exact match: one published activity adds exactly 1 to the
        // branch's bar.
        assertEquals(before + 1, branchThemeActivities("第一党支部"), 0);
    }

    /** The branch's bar of the party committee worker's 主题党日活动统计 of this year. */
    private static float branchThemeActivities(String branch) throws Exception {
        // Each read logs in again and opens the 党委工作者 dashboard through Member, so the second read
        // loads the chart afresh.
        Activity analysis = Member.dashboard(TestApp.loginToMain(), "党委工作者");
        // Page 2 of that dashboard's pager holds the theme activity bar chart.
        com.github.mikephil.charting.charts.BarChart chart = TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, 2)).findViewById(R.id.bc_theme_activity);
        // Returns null until the chart has data and a label matching the branch, so waitFor keeps
        // polling.
        return TestApp.waitFor(() -> {
            // The x axis labels are read at x from 1 up to the entry count. With three entries, x
            // runs 1, 2, 3.
            for (int i = 1; chart.getData() != null && i <= chart.getData().getEntryCount(); i++) {
                if (branch.equals(chart.getXAxis().getValueFormatter().getFormattedValue(i, chart.getXAxis()))) {
                    // The entry at index x minus 1 of the first data set is that label's bar. A
                    // branch labelled at x 2 gives the Y of entry 1.
                    return chart.getData().asDataSet(chart.getData().getDataSetByIndex(0)).getEntryForIndex(i - 1).getY();
                }
            }
            return null;
        });
    }

    /** The organised activities of 我的活动, pulled down to load again, and the one of this title opened. */
    private static Activity openOrganised(Activity mine, String title) throws Exception {
        // OrganizeActivitiesFragment is found among the screen's top-level fragments; get() fails
        // if it is missing.
        Fragment organised = ((FragmentActivity) mine).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrganizeActivitiesFragment).findFirst().get();
        // Settled before the pull, because a refresh during the page's first load is dropped.
        TestApp.settle(mine);
        ((SmartRefreshLayout) organised.getView().findViewById(R.id.srl_refreshLayout)).autoRefresh();
        // The title is looked for across the whole window, laid out tall so every row is bound.
        tapRow(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(mine), title)));
        // The row starts the detail on the module screen, where nextScreen reads it.
        return open(TestApp.nextScreen(mine));
    }

    /**
     * The video tab lists videos only and the file tab lists files only.
     */
    @Test
    public void onlineStudyListsVideosAndFilesEachOnItsTab() throws Exception {
        // The cast is needed to reach the support fragment manager for the pages.
        FragmentActivity study = (FragmentActivity) TestApp.openModule("在线学习");
        // Read once at the start; the video page is the pager's first page.
        View videos = fragmentView(study, VideoResourceFragment.class);
        // The video's title must show and the file's title must not be in the video page.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(study), "党史学习教育专题片") != null
                && TestApp.findText(videos, "党员教育学习读本") == null);
        ((ViewPager) study.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // The file page's view exists only once the pager has built it, so it is polled for.
        View files = TestApp.waitFor(() -> fragmentView(study, FileResourceFragment.class));
        // The file's title must show and the video's title must not be in the file page.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(study), "党员教育学习读本") != null
                && TestApp.findText(files, "党史学习教育专题片") == null);
    }

    /**
     * A video played to the playing state is recorded in the browsing history.
     */
    @Test
    public void aVideoPlayedIsInTheBrowsingHistory() throws Exception {
        // Online study is opened from the home grid rather than through the module menu.
        Activity study = openStudy();
        Activity videos = tapText(study, "视频资料");
        // Only the Intent is taken here; the player screen is built after the media is registered,
        // so the player finds its stream when it sets it up.
        Intent watch = tapTextFor(videos, "党史学习教育专题片");
        // the device's media: this video's stream plays and shows its first frame a moment in, and the screen gives
        // the player its surface
        ShadowMediaPlayer.MediaInfo stream = new ShadowMediaPlayer.MediaInfo(300000, 0);
        // A MediaInfo of 300000 ms duration with no preparation delay, with a rendering-start info
        // sent 100 ms into playback.
        stream.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Registered under the URL the screen is expected to play: the image base URL from UrlUtil
        // followed by the video's path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(UrlUtil.getJavaImgUrl() + "video/party-history.m3u8"), stream);
        // The controller is kept so the screen can be paused, stopped and destroyed after playing.
        ActivityController<? extends Activity> watching = Robolectric.buildActivity(TestApp.activityClass(watch), watch).setup();
        Activity detail = watching.get();
        TestApp.waitFor(() -> "党史学习教育专题片".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        // A surface of 720 by 405, a 16:9 frame, is handed to the player's manager as the screen's
        // texture view would.
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 405);
        // Each poll moves the main looper's clock 100 ms, so the info scheduled at 100 ms is
        // delivered and the player can reach the playing state.
        TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return JzvdMgr.getCurrentJzvd().currentState == Jzvd.CURRENT_STATE_PLAYING;
        });
        // the user leaves the video, which lets its player go
        watching.pause().stop().destroy();

        // History is opened from the same online study screen once the video screen is destroyed.
        Activity history = tapText(study, "浏览历史");
        // pulled down again until the watch, kept as the video started, is listed
        TestApp.waitFor(() -> {
            // The history screen is pulled again on each poll until the watch shows.
            SmartRefreshLayout refresh = history.findViewById(R.id.srl_refreshLayout);
            // Only pulled when not already refreshing, since a pull asked for during a refresh is
            // dropped.
            if (!refresh.isRefreshing()) {
                refresh.autoRefresh();
            }
            // The history row is matched by the video's exact title.
            return TestApp.findText(TestApp.layoutTall(history), "党史学习教育专题片");
        });
    }

    /**
     * A comment published from a feeling's dialog shows under it on the same screen.
     */
    @Test
    public void aCommentOnAFeelingShowsUnderIt() throws Exception {
        // From online study to the file list, then to the file's own screen, each tap building the
        // screen it starts.
        Activity file = tapText(tapText(openStudy(), "文件资料"), "党员教育学习读本");
        // The feeling is a row on the file's screen; tapping it opens that feeling.
        Activity feeling = tapText(file, "读《党员教育学习读本》有感");
        // ll_add_comment opens a dialog on the same screen, not a new activity, so the dialog is
        // read from ShadowDialog.
        feeling.findViewById(R.id.ll_add_comment).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("说得好，一起落实到工作中。");
        // tv_publish sends the comment from the dialog.
        dialog.findViewById(R.id.tv_publish).performClick();
        // Both the toast and the comment's text on the feeling screen are checked, so the list
        // must reload after the server's answer.
        TestApp.waitFor(() -> "评论成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
                && TestApp.findText(TestApp.layoutTall(feeling), "说得好，一起落实到工作中。") != null);
    }

    /** Online study from the home grid, as a user opens it. */
    private static Activity openStudy() throws Exception {
        // Logs in and builds the main screen the login opens.
        Activity main = TestApp.loginToMain();
        // The tile is found by its label within rv_module_list only.
        View tile = TestApp.findText(main.findViewById(R.id.rv_module_list), "在线学习");
        ((View) tile.getParent()).findViewById(R.id.iv_image).performClick();
        // The grid's start is read from the main screen's own recorded starts.
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Taps the row showing this text once it shows, and builds the screen it opens. */
    private static Activity tapText(Activity activity, String text) throws Exception {
        // Builds the screen that the tapped row started.
        return open(tapTextFor(activity, text));
    }

    /**
     * Waits for the row, taps it, and returns the Intent without building it, for callers that
     * must prepare first.
     */
    private static Intent tapTextFor(Activity activity, String text) throws Exception {
        // The layout runs on each poll so rows bound after a reply are found.
        tapRow(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(activity), text)));
        // The Intent comes from the activity's recorded starts, or the application's when the
        // route went through ARouter.
        return TestApp.nextScreen(activity);
    }

    /**
     * Searches only the top-level fragments, unlike childView, and returns null while the page has
     * no view yet.
     */
    private static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .map(Fragment::getView).filter(v -> v != null).findFirst().orElse(null);
    }

    /** From a task list's add icon: the task form filled in with me as participant and a time range ahead. */
    static Activity addTask(Activity list, String title, String content) throws Exception {
        // iv_more is the add icon of both the theme and the special study lists.
        list.findViewById(R.id.iv_more).performClick();
        // The form is built from the Intent the icon started.
        Activity form = open(TestApp.nextScreen(list));
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText(content);
        // Laid out tall so the people list's last row, the one that starts the picker, is bound.
        ViewGroup people = (ViewGroup) TestApp.layoutTall(form).findViewById(R.id.rv_people);
        people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header).performClick();
        // The plain list of starts holds the picker's Intent right after the tap.
        Intent picker = shadowOf(form).getNextStartedActivity();
        // The one-member JSON is built from Constants, which holds the logged-in user once a test
        // has logged in.
        String me = "[{\"userId\":\"" + Constants.getUserId() + "\",\"userName\":\"" + Constants.getUserName() + "\"}]";
        // The form is answered as if the picker returned that member.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select", me));
        // The form adds the member once the main looper delivers the result.
        idle();
        // Start one year ahead of the wheel's shown year, end two years ahead, so the range lies
        // after the start.
        TestApp.pickTime(form.findViewById(R.id.ll_start_time), 1);
        TestApp.pickTime(form.findViewById(R.id.ll_end_time), 2);
        // The form is returned unsubmitted; callers tap tv_commit, text_publish_commit or tv_save.
        return form;
    }

    /**
     * Taps the first clickable view from this one up through its parents.
     */
    private static void tapRow(View view) {
        // Stops at the first clickable ancestor. If none is clickable, the climb ends at the
        // topmost view that still has a View parent chain.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // The click starts its screen or dialog, which idling then lets run.
        view.performClick();
        idle();
    }

    /**
     * Builds and sets up the activity named in the Intent with that Intent, so its extras reach
     * it.
     */
    private static Activity open(Intent intent) throws Exception {
        // activityClass fails the test if the Intent is null or names no component.
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    /**
     * Runs the main looper's due tasks without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
