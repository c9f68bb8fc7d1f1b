/*
 * Robolectric tests that drive the task, plan, annual work plan, personal project and target
 * modules by tapping through their screens as a user would, against the server TestApp starts
 * before each test. Each test opens a module through TestApp.openModule and builds each following
 * screen with open() from the intent the previous screen started. Where a screen must answer its
 * caller, the test hands the result back with receiveResult. Private helpers wrap the repeated
 * flows: adding a task or plan, turning a detail to a tab, and picking a person or a value.
 * Asynchronous loads are awaited by polling through TestApp.waitFor, and ARouter is torn down
 * after each test.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldedor.intelligentparty.view.activity.MainActivity;
import com.taldedor.intelligentparty.view.company_plan.activity.ReceiverCompanyPlanResultActivity;
import com.taldedor.intelligentparty.view.company_plan.activity.ReplyCompanyPlanActivity;
import com.taldedor.intelligentparty.view.company_plan.fragment.EventNotificationFragment;
import com.taldedor.intelligentparty.view.company_plan.fragment.OrganizeActivitiesFragment;
import com.taldedor.intelligentparty.view.plan.activity.PlanDetailsActivity;
import com.taldedor.intelligentparty.view.plan.activity.PlanMainActivity;
import com.taldedor.intelligentparty.view.plan.fragment.AddEditFragment;
import com.taldedor.intelligentparty.view.plan.fragment.AllPlanFragment;
import com.taldedor.intelligentparty.view.plan.fragment.DetailsJoinPeopleFragment;
import com.taldedor.intelligentparty.view.plan.fragment.DetailsPlanCancelFragment;
import com.taldedor.intelligentparty.view.plan.fragment.DetailsPlanDelayFragment;
import com.taldedor.intelligentparty.view.plan.fragment.DetailsPlanManagerFragment;
import com.taldedor.intelligentparty.view.targetmanage.fragment.TargetBasicInfoFragment;
import com.taldedor.intelligentparty.view.targetmanage.fragment.TargetQuarterCommitFragment;
import com.taldedor.intelligentparty.view.targetmanage.fragment.TargetQuarterFragment;
import com.taldedor.intelligentparty.view.task.activity.TaskSystemActivity;
import com.taldedor.intelligentparty.view.task.fragment.EditTaskFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskAssociatedFileFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskAssociatedPlanFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskCancelFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskContentFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskDelayFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskOperationHistoryFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskDetailFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskMilestoneManageFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskShareFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskStatisticsFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskWorkMemoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The party-building tools' task system and plan system, opened from the module menu as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskAndPlanTest {

    /**
     * Runs before every test, so the first module a test opens already has the server to load
     * from.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    /**
     * Runs after every test, whether it passed or not.
     */
    @After
    public void tearDown() {
        // ARouter is a process-wide singleton; destroying it here keeps one test's router state
        // from carrying into the next test in the same process.
        ARouter.getInstance().destroy();
    }

    @Test
    public void aNewTaskShowsInMyTasks() throws Exception {
        // openModule opens a module by its menu label; the 任务管理 entry must land on
        // TaskSystemActivity, because the view ids used below belong to that screen.
        Activity tasks = TestApp.openModule("任务管理");
        assertTrue(tasks instanceof TaskSystemActivity);
        // a tab further on first, whose page the pager then takes away (the save reloads every tab)
        showBottomTab(tasks, 1);
        // Task tab type 3 is turned to before addTask switches back to type 0, so the post-save
        // reload reaches a tab whose page may already be gone.
        myTaskTab(tasks, 3);
        addTask(tasks, "整理支部台账");
        // The title is searched in the whole laid-out screen text, so it passes whichever tab's
        // list shows it.
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(tasks)).contains("整理支部台账"));
        // settle lets every tab's reload finish before the toast check; a failure toast posted
        // after an earlier check would be missed.
        TestApp.settle(tasks);
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // no page's reload failed
    }

    /** My tasks, their screen gone, take no more of the events other screens post: a task added after ends nothing. */
    @Test
    public void myTasksLeftTakeNoTaskAddedAfter() throws Exception {
        // This first instance is only used to be destroyed; the later add goes through a new
        // instance built from its intent.
        Activity left = TestApp.openModule("任务管理");
        showBottomTab(left, 1);
        myTaskTab(left, 0);
        // open() keeps no controller, so the activity's own performDestroy is called reflectively,
        // and the destroy path takes its fragments down with it.
        ReflectionHelpers.callInstanceMethod(Activity.class, left, "performDestroy"); // left, and gone with its pages
        addTask(open(left.getIntent()), "整理支部台账"); // opened again
        // No assertion follows: the test passes if the queued work, including the task-added
        // event, runs to its end without throwing.
        TestApp.finishWork();
    }

    /** Adds a task I lead through the form my tasks' add button opens. */
    private static void addTask(Activity tasks, String title) throws Exception {
        // No reminder and no files: the files varargs is left empty, so neither optional branch of
        // the full helper runs.
        addTask(tasks, title, null);
    }

    /** Adds a task I lead through the form my tasks' add button opens, with the reminder (null: none) and files picked. */
    private static void addTask(Activity tasks, String title, String reminder, String... files) throws Exception {
        // The helper always starts from bottom tab 1 and its first task tab (type 0), whose
        // iv_more is the add button, whatever tab the caller left showing.
        showBottomTab(tasks, 1);
        myTaskTab(tasks, 0);
        tasks.findViewById(R.id.iv_more).performClick();
        // nextScreen gives the intent the add button started; the form is built from it, because
        // Robolectric does not start it on its own.
        Activity form = open(TestApp.nextScreen(tasks));
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText("按季度整理支部会议台账");
        // The leader is set without building the people picker: pickMe feeds back a selection
        // holding only the logged-in user.
        pickMe(form, form.findViewById(R.id.ll_leader));
        // Start takes offset 1 and end takes offset 2, so the end comes after the start; other
        // tests read offset 1 as next year.
        TestApp.pickTime(form.findViewById(R.id.ll_start_time), 1);
        TestApp.pickTime(form.findViewById(R.id.ll_end_time), 2);
        if (reminder != null) {
            // The reminder screen is built from the intent the form started, and the row holding
            // the reminder text is tapped once its list shows.
            form.findViewById(R.id.ll_select_remind).performClick();
            Intent remindIntent = shadowOf(form).getNextStartedActivity();
            Activity remind = open(remindIntent);
            tapTheRowHolding(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(remind), reminder)));
            // The reminder screen's result code and data are handed back to the form by hand, as
            // Robolectric returns no results between activities.
            shadowOf(form).receiveResult(remindIntent, shadowOf(remind).getResultCode(), shadowOf(remind).getResultIntent());
            // idle lets the form apply the returned reminder before the next click reads the
            // form's fields.
            idle();
        }
        // With files given, the upload row opens the picker, which AuditAndIssueTest's helper
        // answers with those file names.
        if (files.length > 0) {
            form.findViewById(R.id.tv_upload_file).performClick();
            AuditAndIssueTest.pickFile(form, files);
        }
        // Commit sends the task; the form finishing is the sign that the save was taken, so the
        // helper waits on isFinishing instead of a toast.
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
    }

    /** A task made with two files picked: its detail lists them by name and names its 创建人 and its time. */
    @Test
    public void aNewTasksDetailListsItsFilesAndNamesItsCreatorAndTime() throws Exception {
        // Two files are attached here, which the detail's tv_file header must then count as 附件(2).
        addTask(TestApp.openModule("任务管理"), "汇总支部学习材料", null, "学习计划.txt", "学习体会.txt");
        // Opened from 参与任务 rather than 任务管控, so the task led by the user must be listed there as
        // well.
        Activity detail = openManaged(TestApp.openModule("参与任务"), "汇总支部学习材料");
        View page = page(detail, "任务详情", TaskDetailFragment.class);
        // Each poll lays the screen out first, then compares the file header, so a half-built page
        // does not pass.
        TestApp.waitFor(() -> TestApp.layoutTall(detail) != null && "附件(2)".contentEquals(((TextView) page.findViewById(R.id.tv_file)).getText()));
        // Both file names must appear in the page's text, not just the count.
        assertTrue(TestApp.textOf(page).contains("学习计划.txt") && TestApp.textOf(page).contains("学习体会.txt"));
        // The creator must equal the logged-in user's name from Constants, as the task was made in
        // this session.
        assertEquals(Constants.getUserName(), ((TextView) page.findViewById(R.id.tv_task_creator)).getText().toString());
        // Only non-empty is checked for the time, since its value depends on when the server
        // stored the task.
        assertTrue(((TextView) page.findViewById(R.id.tv_time)).length() > 0);
    }

    /** A task's file still downloading when its detail is gone (turned, say) is let be: the app goes on. */
    @Test
    public void aTaskFileDownloadedAfterItsDetailIsGoneLeavesTheAppRunning() throws Exception {
        addTask(TestApp.openModule("任务管理"), "汇总支部学习材料", null, "学习计划.txt");
        Activity detail = openManaged(TestApp.openModule("参与任务"), "汇总支部学习材料");
        View page = page(detail, "任务详情", TaskDetailFragment.class);
        // The file's row is tapped only once the detail has laid out and lists the file by name.
        tapTheRowHolding(TestApp.waitFor(() -> TestApp.layoutTall(detail) == null ? null : TestApp.findText(page, "学习计划.txt")));
        // idle lets the confirmation dialog show, so getLatestDialog finds it.
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the confirm alone: the download starts
        // Destroying the screen before any further main-looper task runs makes the download's
        // answer arrive after its screen is gone.
        ReflectionHelpers.callInstanceMethod(Activity.class, detail, "performDestroy");
        // the download ends, and its answer reaches the fragment its screen took away
        okhttp3.OkHttpClient downloads = ReflectionHelpers.getStaticField(com.androidnetworking.common.ANRequest.class, "client");
        // ANRequest's static client is the OkHttpClient behind the app's requests; a running-call
        // count of zero means the download's call has ended.
        TestApp.waitFor(() -> downloads.dispatcher().runningCallsCount() == 0);
        // idle delivers whatever callback the finished call posted to the main thread; the test
        // passes if that raises nothing.
        idle();
    }

    @Test
    public void aTaskILeadIsMarkedComplete() throws Exception {
        // The seeded task 学习党章党规 is led by the user, so no task is added first.
        Activity tasks = TestApp.openModule("任务管理");
        showBottomTab(tasks, 1);
        // pickColumn chooses the column of that title for task tab 0; the tab's header
        // tv_task_column must then read the same title.
        View list = pickColumn(tasks, 0, "学习党章党规");
        TestApp.waitFor(() -> "学习党章党规".contentEquals(((TextView) list.findViewById(R.id.tv_task_column)).getText()));
        // The row is sought inside rv_list only, so the header text with the same title is not
        // taken for the row.
        View row = TestApp.waitFor(() -> TestApp.layoutTall(tasks) == null ? null : TestApp.findText(list.findViewById(R.id.rv_list), "学习党章党规"));
        ((View) row.getParent()).performClick();
        // The detail screen is built from the intent the row click started on the task screen.
        Activity detail = open(TestApp.nextScreen(tasks));
        TextView commit = detail.findViewById(R.id.tv_commit);
        // For a task the user leads that is not yet done, the detail's commit button offers
        // 提交任务完成.
        assertEquals("提交任务完成", commit.getText().toString());
        commit.performClick();
        // The detail finishing shows that the completion was taken.
        TestApp.waitFor(detail::isFinishing);

        // A new module instance reloads from the server, so 已完成 found there comes from the stored
        // state, not from the old screen.
        Activity again = TestApp.openModule("任务管理");
        showBottomTab(again, 1);
        View completed = pickColumn(again, 0, "学习党章党规");
        TestApp.waitFor(() -> TestApp.layoutTall(again) != null && TestApp.findText(completed, "已完成") != null);
    }

    @Test
    public void aTaskCompletedFromTaskManagementIsAmongMyCompletedTasksUntilItsCompletionIsRevoked() throws Exception {
        Activity tasks = TestApp.openModule("任务管理");
        // Two tasks are added so the completed list can be checked to hold only the one that is
        // completed.
        addTask(tasks, "筹备七一活动");
        addTask(tasks, "整理党员档案");
        // The completion is made from 任务管控 and then read in 任务管理, so both modules must share the
        // task's state.
        Activity manage = TestApp.openModule("任务管控");
        Activity detail = openManaged(manage, "整理党员档案");
        TextView commit = detail.findViewById(R.id.tv_commit);
        assertEquals("提交任务完成", commit.getText().toString());
        commit.performClick();
        TestApp.waitFor(detail::isFinishing);

        Activity again = TestApp.openModule("任务管理");
        showBottomTab(again, 1);
        // Task tab type 5 is the completed tasks' tab, and its list must show the task completed
        // above.
        View completed = myTaskTab(again, 5);
        TestApp.waitFor(() -> TestApp.layoutTall(again) != null && TestApp.findText(completed.findViewById(R.id.rv_list), "整理党员档案") != null);
        // Cleared so that the next started activity is the column picker's, not one left from
        // earlier taps.
        shadowOf(again).clearNextStartedActivities();
        ((View) TestApp.findText(completed, "栏目").getParent()).performClick();
        // The column picker also lists tasks; it must hold the completed task and not the open
        // one.
        Activity columns = open(shadowOf(again).getNextStartedActivity());
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(columns), "整理党员档案"));
        assertFalse(TestApp.textOf(columns.getWindow().getDecorView()).contains("筹备七一活动"));

        Activity revoke = openManaged(TestApp.openModule("任务管控"), "整理党员档案");
        TextView button = revoke.findViewById(R.id.tv_commit);
        // Once the task is completed, the same button reads 撤销完成状态; after tapping it, the task
        // reopened offers 提交任务完成 again.
        assertEquals("撤销完成状态", button.getText().toString());
        button.performClick();
        TestApp.waitFor(revoke::isFinishing);
        // A third detail is opened, so the button text comes from the reloaded task and not from
        // the screen that was just used.
        TextView reopened = openManaged(TestApp.openModule("任务管控"), "整理党员档案").findViewById(R.id.tv_commit);
        assertEquals("提交任务完成", reopened.getText().toString());
    }

    @Test
    public void aTaskCancelledFromTaskManagementShowsItsCancellationAndLeavesItsHistory() throws Exception {
        addTask(TestApp.openModule("任务管理"), "布置党建展板");
        Activity manage = TestApp.openModule("任务管控");
        Activity detail = openManaged(manage, "布置党建展板");
        // page() taps the 取消任务 tab and returns TaskCancelFragment's view once it is built.
        View cancel = page(detail, "取消任务", TaskCancelFragment.class);
        // The cancel time is picked with offset 0, unlike the later offsets used for start and end
        // times.
        TestApp.pickTime(cancel.findViewById(R.id.ll_cancel_time), 0);
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("展板改由工会布置");
        cancel.findViewById(R.id.tv_cancel).performClick();
        // A cancellation reports success by a toast; it does not finish the detail screen.
        TestApp.waitFor(() -> "取消任务成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = openManaged(TestApp.openModule("任务管控"), "布置党建展板");
        // A cancelled task offers no commit button at all: tv_commit is GONE.
        assertEquals(View.GONE, again.findViewById(R.id.tv_commit).getVisibility());
        View reason = page(again, "取消任务", TaskCancelFragment.class);
        // Reopened, the cancel page fills its reason field with the stored reason, which is
        // awaited until it loads.
        TestApp.waitFor(() -> "展板改由工会布置".equals(((EditText) reason.findViewById(R.id.et_reason)).getText().toString()));
        View history = page(again, "操作日志", TaskOperationHistoryFragment.class);
        // The history line joins the action and the reason with a full-width colon.
        TestApp.waitFor(() -> TestApp.layoutTall(again) != null && TestApp.textOf(history).contains("取消任务：展板改由工会布置"));
    }

    @Test
    public void theTaskStatisticsCountTheTasksKept() throws Exception {
        Activity tasks = TestApp.openModule("任务管理");
        // Bottom tab 2 is the user's own statistics; pc_status_statistics1 is its status pie.
        showBottomTab(tasks, 2);
        com.github.mikephil.charting.charts.PieChart mine = tasks.findViewById(R.id.pc_status_statistics1);
        // A Y-value sum of at least 1 passes once any task is counted; the seeded task is enough,
        // so none is added first.
        TestApp.waitFor(() -> mine.getData() != null && mine.getData().getYValueSum() >= 1);

        Activity manage = TestApp.openModule("任务管控");
        ((androidx.viewpager.widget.ViewPager) manage.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // settle lets the pager build page 1 before its chart is looked up; the chart may still be
        // missing, hence the wait on findViewById.
        TestApp.settle(manage);
        com.github.mikephil.charting.charts.PieChart all = TestApp.waitFor(() -> manage.findViewById(R.id.pc_status_statistics1));
        // The all-tasks chart of 任务管控 must likewise count at least one task.
        TestApp.waitFor(() -> all.getData() != null && all.getData().getYValueSum() >= 1);
    }

    /** 任务统计's 我创建的 page counts the task made by its state, and its slice tapped lists the tasks counted. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTaskStatisticsPageCountsTheTasksMadeAndTheSliceTappedListsThem() throws Exception {
        Activity tasks = TestApp.openModule("任务管理");
        addTask(tasks, "走访困难党员");
        showBottomTab(tasks, 2);
        // TaskStatisticsFragment is found among the activity's fragments by class, since its page
        // has no id of its own to look up.
        androidx.fragment.app.Fragment statistics = ((androidx.fragment.app.FragmentActivity) tasks).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof TaskStatisticsFragment).findFirst().get();
        ((TabLayout) statistics.getView().findViewById(R.id.tl_tabLayout)).getTabAt(2).select();
        // Tab index 2 is 我创建的; its child fragment carries type 2 in its arguments, and the wait
        // ends once that child has a view.
        View page = TestApp.waitFor(() -> statistics.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("type") == 2).map(f -> f.getView()).findFirst().orElse(null));
        PieChart pie = page.findViewById(R.id.pc_task_statistics);
        // the slice of the tasks not done (未完成, drawn in its colour) is tapped
        TestApp.tapSlice(tasks, pie, Color.parseColor("#FBA012"));
        // Entry 1 of the data set is read as the count behind the tapped slice.
        float open = pie.getData().getDataSet().getEntryForIndex(1).getY();
        // The page is laid out again after the tap, before its list is counted.
        TestApp.layoutTall(tasks);
        assertTrue(open >= 1);
        // The list must hold exactly as many rows as the slice counts: a slice of 3 lists 3 tasks.
        assertEquals((int) open, ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertTrue(TestApp.textOf(page).contains("走访困难党员"));
    }

    /** Turns my tasks to the tab of this type and returns its page once built. */
    private static View myTaskTab(Activity tasks, int type) throws Exception {
        ((androidx.viewpager.widget.ViewPager) tasks.findViewById(R.id.vp_viewPager)).setCurrentItem(type);
        // idle lets the pager create the page for the new item before the search below.
        idle();
        // Tab pages are children of the activity's top fragments, so each child fragment manager
        // is searched; taskType in the arguments tells the tabs apart.
        return TestApp.waitFor(() -> ((androidx.fragment.app.FragmentActivity) tasks).getSupportFragmentManager().getFragments()
                .stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof TaskContentFragment && f.getArguments().getInt("taskType") == type && f.getView() != null
                        && ((TextView) f.getView().findViewById(R.id.tv_task_column)).length() > 0) // its first column came
                .findFirst().map(f -> TestApp.layoutTall(tasks) == null ? null : f.getView()).orElse(null));
    }

    /** Picks the column of this title for my tasks' tab of this type, as its column picker offers it. */
    private static View pickColumn(Activity tasks, int type, String title) throws Exception {
        // The tab is turned to first, so the 栏目 bar found next belongs to that tab's page.
        View tab = myTaskTab(tasks, type);
        // Cleared so that getNextStartedActivity returns the picker's intent and not an older one.
        shadowOf(tasks).clearNextStartedActivities();
        ((View) TestApp.findText(tab, "栏目").getParent()).performClick(); // the page's bar, not a row's ll_layout in its list
        Intent intent = shadowOf(tasks).getNextStartedActivity();
        Activity picker = open(intent);
        // The picker's rows are scanned child by child, and the matched row itself is kept,
        // because its tv_select is what gets tapped.
        ViewGroup rows = picker.findViewById(R.id.rv_list);
        View column = TestApp.waitFor(() -> {
            // The picker is laid out on each poll, so rows loaded since the last poll become
            // children that the scan can see.
            TestApp.layoutTall(picker);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (TestApp.findText(rows.getChildAt(i), title) != null) {
                    return rows.getChildAt(i);
                }
            }
            return null;
        });
        // tv_select marks the column and tv_commit confirms it; the picker's result is only read
        // after the confirm.
        column.findViewById(R.id.tv_select).performClick();
        picker.findViewById(R.id.tv_commit).performClick();
        // The picker's result is handed back to the task screen by hand, with the intent that
        // started the picker.
        shadowOf(tasks).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // The page from before the pick is returned; callers wait on it for the list to change.
        return tab;
    }

    @Test
    public void progressSubmittedOnATaskShowsInMyTasks() throws Exception {
        Activity tasks = TestApp.openModule("任务管理");
        addTask(tasks, "收集学习体会");
        // The new task's title is looked up anywhere on screen; its parent is the clickable row.
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(tasks), "收集学习体会"));
        ((View) row.getParent()).performClick();
        Activity detail = open(TestApp.nextScreen(tasks));
        // The progress field is awaited, as the detail builds it only once the task has loaded.
        EditText progress = TestApp.waitFor(() -> detail.findViewById(R.id.et_total_progress));
        // A new task starts at 0; reading that back before overwriting it shows the field was
        // filled from the server.
        TestApp.waitFor(() -> "0".equals(progress.getText().toString()));
        progress.setText("60");
        detail.findViewById(R.id.tv_confirm_total_progress).performClick();
        // A progress change reports success by a toast, leaving the detail open.
        TestApp.waitFor(() -> "修改进度成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = TestApp.openModule("任务管理");
        showBottomTab(again, 1);
        // The row in a new module instance must show 60% within the same parent as the title.
        TestApp.waitFor(() -> {
            View title = TestApp.findText(TestApp.layoutTall(again), "收集学习体会");
            return title != null && TestApp.textOf((View) title.getParent()).contains("60%");
        });
    }

    @Test
    public void aWorkMemoSavedOnATaskIsThereWhenItOpensAgain() throws Exception {
        Activity tasks = TestApp.openModule("任务管理");
        addTask(tasks, "准备支部学习");
        // memoPage opens the task just added and turns its detail to 工作备忘.
        View memo = memoPage(tasks);
        ((EditText) memo.findViewById(R.id.et_memo)).setText("周五前收齐学习体会");
        memo.findViewById(R.id.tv_save).performClick();
        // A memo save reports success by a toast.
        TestApp.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // A second detail screen is built from the same list, so the memo it shows comes back from
        // the server.
        View again = memoPage(tasks);
        TestApp.waitFor(() -> "周五前收齐学习体会".equals(((EditText) again.findViewById(R.id.et_memo)).getText().toString()));
    }

    /** Opens my task from my tasks and turns its detail to the 工作备忘 tab. */
    private static View memoPage(Activity tasks) throws Exception {
        // Only 准备支部学习 is looked for, the title the one test using this helper adds.
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(tasks), "准备支部学习"));
        ((View) row.getParent()).performClick();
        return page(open(TestApp.nextScreen(tasks)), "工作备忘", TaskWorkMemoFragment.class);
    }

    @Test
    public void myProjectTasksAreListedAndFilteredByName() throws Exception {
        // 个人任务 lists the user's seeded project tasks.
        Activity tasks = TestApp.openModule("个人任务");
        View list = tasks.findViewById(R.id.rv_personal_tasks);
        TestApp.waitFor(() -> {
            String shown = TestApp.textOf(TestApp.layoutTall(tasks));
            // Each task shows its name, then its project on the next line, its module path joined
            // by >, and its state 未完成.
            return shown.contains("需求调研\n党建信息平台\n") && shown.contains("党建信息平台>学习模块>积分统计")
                    && shown.contains("未完成");
        });

        // iv_add opens a filter on the same screen: et_item_name and tv_confirm are looked up on
        // this activity, not on a new one.
        tasks.findViewById(R.id.iv_add).performClick();
        idle();
        ((EditText) tasks.findViewById(R.id.et_item_name)).setText("接口");
        tasks.findViewById(R.id.tv_confirm).performClick();
        idle();
        // After idle and layout, only tasks whose name holds 接口 remain: 学习积分接口 stays and 需求调研
        // goes.
        TestApp.layoutTall(tasks);
        assertTrue(TestApp.textOf(list).contains("学习积分接口"));
        assertFalse(TestApp.textOf(list).contains("需求调研"));
    }

    @Test
    public void aPersonalTaskSubmittedReadsAsDoneWhenTheTasksOpenAgain() throws Exception {
        Activity tasks = TestApp.openModule("个人任务");
        // Both tasks are submitted, each through its own row's tv_commit and confirmation.
        for (String task : new String[]{"积分规则评审", "学习积分接口"}) {
            // Each name is awaited in the freshly laid-out list, since the list may reload after
            // the previous submit.
            View name = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(tasks), task));
            submitConfirmed(((View) name.getParent()).findViewById(R.id.tv_commit));
        }

        Activity again = TestApp.openModule("个人任务");
        TestApp.waitFor(() -> {
            // A new module instance reads 已完成 on the row, so the state comes from the server.
            View row = TestApp.findText(TestApp.layoutTall(again), "积分规则评审");
            return row != null && TestApp.textOf((View) row.getParent()).contains("已完成");
        });

        // the module and function tasks done count: 2 of the project's 3 tasks, both of the module's, my one module and function
        Activity progress = TestApp.openModule("进度汇总");
        // (?s) lets .* cross line breaks; the project shows 67% because 2 of 3 is 66.7, rounded
        // up, and the module shows 100% for 2 of 2.
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(progress)).matches("(?s).*党建信息平台\n.*67%.*党建信息平台>学习模块.*100%.*"));
        Activity counts = TestApp.openModule("任务完成统计");
        TestApp.waitFor(() -> {
            View person = TestApp.findText(TestApp.layoutTall(counts), "张明");
            // The row must read exactly name, project, then the module count 1/1 and the function
            // count 1/1, each on its own line.
            return person != null && TestApp.textOf((View) person.getParent()).equals("张明\n党建信息平台\n1/1\n1/1\n");
        });
    }

    @Test
    public void aProjectItemCommittedLeavesTheItemsToCommit() throws Exception {
        Activity commit = TestApp.openModule("进度提交");
        View item = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(commit), "党建信息平台>学习模块>积分统计"));
        // In 进度提交 the row's submit button is iv_commit, not tv_commit.
        submitConfirmed(((View) item.getParent()).findViewById(R.id.iv_commit));

        Activity again = TestApp.openModule("进度提交");
        TestApp.waitFor(() -> {
            String shown = TestApp.textOf(TestApp.layoutTall(again));
            // The project's line stays, while the committed item's name is gone.
            return shown.contains("党建信息平台\n") && !shown.contains("积分统计");
        });
    }

    @Test
    public void aTaskPutOffFromTaskManagementShowsItsDelayWhenItOpensAgain() throws Exception {
        Activity manage = TestApp.openModule("任务管控");
        // Without a title, openManaged opens the seeded task 学习党章党规.
        Activity detail = openManaged(manage);
        View delay = page(detail, "任务延期", TaskDelayFragment.class);
        TextView delayTime = delay.findViewById(R.id.tv_delay_time);
        // a time picked before the page has the task's end time is not taken: the user picks it again
        TestApp.waitFor(() -> {
            // The time is picked again on each poll until tv_delay_time shows a value.
            if (delayTime.length() == 0) {
                TestApp.pickTime(delay.findViewById(R.id.ll_delay_time), 3);
            }
            return delayTime.length() > 0;
        });
        ((EditText) delay.findViewById(R.id.et_reason)).setText("等待上级文件");
        // The delay reports success by a toast and leaves the detail open.
        delay.findViewById(R.id.tv_delay).performClick();
        TestApp.waitFor(() -> "延期成功".equals(ShadowToast.getTextOfLatestToast()));

        // openManaged is called again on the same 任务管控 screen, which builds a new detail.
        View again = page(openManaged(manage), "任务延期", TaskDelayFragment.class);
        // A delay time that starts with the current year plus 3 shows that offset 3 was stored as
        // three years ahead.
        TestApp.waitFor(() -> "等待上级文件".equals(((EditText) again.findViewById(R.id.et_reason)).getText().toString())
                && TestApp.textOf(again.findViewById(R.id.tv_delay_time)).startsWith(
                String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 3)));
    }

    @Test
    public void aMilestoneAddedToATaskIsListedInItsMilestones() throws Exception {
        Activity manage = TestApp.openModule("任务管控");
        // The milestones page of the seeded task opens first; ll_add_milestone opens the milestone
        // form.
        View milestones = page(openManaged(manage), "里程碑管理", TaskMilestoneManageFragment.class);
        milestones.findViewById(R.id.ll_add_milestone).performClick();
        Activity form = open(TestApp.nextScreen(manage));
        ((EditText) form.findViewById(R.id.et_title)).setText("完成学习体会初稿");
        ((EditText) form.findViewById(R.id.et_number)).setText("1");
        // The start is picked with offset 1 and the end with offset 2, so the end comes after the
        // start.
        TestApp.pickTime(form.findViewById(R.id.ll_start_time), 1);
        TestApp.pickTime(form.findViewById(R.id.ll_end_time), 2);
        ((EditText) form.findViewById(R.id.et_content)).setText("每人一篇");
        form.findViewById(R.id.tv_commit).performClick();
        // The form finishing shows that the milestone was saved.
        TestApp.waitFor(form::isFinishing);

        Activity detail = openManaged(manage);
        View again = page(detail, "里程碑管理", TaskMilestoneManageFragment.class);
        // A row counts only if its parent's text shows #1, the number typed into et_number.
        View row = TestApp.waitFor(() -> {
            View title = TestApp.layoutTall(detail) == null ? null : TestApp.findText(again, "完成学习体会初稿");
            return title != null && TestApp.textOf((View) title.getParent()).contains("#1") ? title : null;
        });
        tapTheRowHolding(row);
        // The milestone screen is built from the intent the detail started when the row was
        // tapped.
        Activity milestone = open(shadowOf(detail).getNextStartedActivity());
        TestApp.waitFor(() -> "完成学习体会初稿".contentEquals(((TextView) milestone.findViewById(R.id.tv_milestone_title)).getText()));
        // Deleting finishes the milestone screen, which the wait uses as the sign that the delete
        // was taken.
        milestone.findViewById(R.id.tv_delete_milestone).performClick();
        TestApp.waitFor(milestone::isFinishing);

        Activity after = openManaged(manage);
        View list = page(after, "里程碑管理", TaskMilestoneManageFragment.class);
        // settle first, so a list that is still loading cannot pass as one without the milestone.
        TestApp.settle(after);
        TestApp.waitFor(() -> TestApp.layoutTall(after) != null && TestApp.findText(list, "完成学习体会初稿") == null);
    }

    /** A task's 里程碑管理 left with back while its milestones still load lets their answer go. */
    @Test
    public void aTasksMilestonesLeftWhileTheyLoadLetTheirAnswerGo() throws Exception {
        Activity manage = TestApp.openModule("任务管控");
        tapTheRowHolding(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(manage), "学习党章党规")));
        Intent intent = TestApp.nextScreen(manage);
        // The detail is built through a kept ActivityController rather than open(), so that the
        // controller can be handed to leaveWhileItLoads.
        ActivityController<?> detail = Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup();
        // Turning to 里程碑管理 starts the milestones' load that the screen is then left during.
        page(detail.get(), "里程碑管理", TaskMilestoneManageFragment.class);
        TestApp.leaveWhileItLoads(detail);
    }

    @Test
    public void aTaskSharedWithSomeoneListsThemAmongItsShares() throws Exception {
        Activity manage = TestApp.openModule("任务管控");
        Activity detail = openManaged(manage);
        // tv_share on the 分享任务 page opens the share form.
        page(detail, "分享任务", TaskShareFragment.class).findViewById(R.id.tv_share).performClick();
        Intent shareIntent = shadowOf(detail).getNextStartedActivity();
        Activity share = open(shareIntent);
        // The user is picked as the person to share with through the form's ll_people_select.
        pickMe(share, share.findViewById(R.id.ll_people_select));
        share.findViewById(R.id.tv_commit).performClick();
        // The share form finishing shows that the share was taken.
        TestApp.waitFor(share::isFinishing);

        Activity again = openManaged(manage);
        View shares = page(again, "分享任务", TaskShareFragment.class);
        // The user's name must appear on the share page of a new detail.
        TestApp.waitFor(() -> TestApp.layoutTall(again) != null && TestApp.findText(shares, Constants.getUserName()) != null);
    }

    @Test
    public void aPlanLinkedToATaskShowsAmongItsPlans() throws Exception {
        Activity manage = TestApp.openModule("任务管控");
        Activity detail = openManaged(manage);
        // tv_associate on the 相关计划 page opens the plan picker.
        page(detail, "相关计划", TaskAssociatedPlanFragment.class).findViewById(R.id.tv_associate).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        Activity plans = open(pick);
        // The plan picked is a seeded one, listed by the picker once its list loads.
        View plan = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(plans), "2027年度支部工作计划"));
        tapTheRowHolding(plan);
        // The plan row is selected first and the picker's tv_commit then confirms it.
        plans.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(plans::isFinishing);

        Activity again = openManaged(manage);
        View linked = page(again, "相关计划", TaskAssociatedPlanFragment.class);
        // The linked plan's title must show on 相关计划 in a new detail.
        TestApp.waitFor(() -> TestApp.layoutTall(again) != null && TestApp.findText(linked, "2027年度支部工作计划") != null);
    }

    @Test
    public void aFileUploadedToATaskShowsAmongItsFiles() throws Exception {
        Activity manage = TestApp.openModule("任务管控");
        Activity detail = openManaged(manage);
        // tv_upload_file opens the file picker; idle lets its start be recorded.
        page(detail, "关联文件", TaskAssociatedFileFragment.class).findViewById(R.id.tv_upload_file).performClick();
        idle();
        // The request is read with getNextStartedActivityForResult, so its intent can be matched
        // by receiveResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        // A real temp file with content is used, so the upload has bytes to send; its generated
        // name is what the list is later searched for.
        java.io.File minutes = java.io.File.createTempFile("meeting-minutes", ".txt");
        java.nio.file.Files.write(minutes.toPath(), "支部会议记录".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(minutes.getPath());
        // The picker screen is never built: its OK result, with the path under SELECTED_DOCS, is
        // delivered straight to the detail.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        TestApp.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = openManaged(manage);
        View files = page(again, "关联文件", TaskAssociatedFileFragment.class);
        // minutes.getName() includes the random part createTempFile added, so only this upload's
        // row can match.
        TestApp.waitFor(() -> TestApp.layoutTall(again) != null && TestApp.findText(files, minutes.getName()) != null);
    }

    /** 李华, added to 张明's group from its information, finds it in her 团队协作 without its 删除 and + 添加, and leaves it (退出群组); it stays his until he quits. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPersonAddedToAGroupFindsItAmongHerGroupsAndLeavesIt() throws Exception {
        // groupWithLihua makes the group and adds the member logged in as lihua, returning the
        // host's info screen.
        Activity info = groupWithLihua("入户走访组");
        View cells = info.findViewById(R.id.rv_list);
        // he removes her, not himself: he leaves through 退出群组
        assertFalse(((View) TestApp.findText(cells, "张明").getParent()).findViewById(R.id.tv_delete).isShown());
        // The host's info shows a tv_delete for the member only.
        assertTrue(((View) TestApp.findText(cells, "李华").getParent()).findViewById(R.id.tv_delete).isShown());

        // Member.openModule opens the module logged in as lihua, who then reaches the same group's
        // info.
        Activity hers = groupInfo(Member.openModule("lihua", "任务管理"), "入户走访组");
        // The host's name is awaited, so the member list has loaded before the checks.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(hers), "张明"));
        // not its host: she neither removes nor adds
        assertFalse(TestApp.findText(TestApp.layoutTall(hers), "删除").isShown());
        // A non-host sees no + 添加 at all.
        assertEquals(null, TestApp.findText(TestApp.layoutTall(hers), "+ 添加"));
        // The rename row is ll_teamwork_layout, the one the next test taps as this member.
        assertEquals(hers.findViewById(R.id.ll_teamwork_layout), TestApp.findText(TestApp.layoutTall(hers), "修改协同组名称").getParent());
        // She quits as a plain member, which leaves the group in place.
        quitGroup(hers);
        Activity herGroups = Member.openModule("lihua", "任务管理");
        // finishWork runs the pending loads, so her list is final before the group's absence is
        // asserted.
        TestApp.finishWork();
        assertEquals(null, TestApp.findText(TestApp.layoutTall(herGroups), "入户走访组"));

        Activity again = groupInfo(TestApp.openModule("任务管理"), "入户走访组");
        // The host's info is reopened, and his own name marks the member list as loaded.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "张明"));
        TestApp.finishWork();
        // After she quits, her name is gone from his member list.
        assertEquals(null, TestApp.findText(TestApp.layoutTall(again), "李华"));
        // its host quitting dissolves it
        quitGroup(again);
        Activity hisGroups = TestApp.openModule("任务管理");
        TestApp.finishWork();
        // After the host quits, the group is gone from his list.
        assertEquals(null, TestApp.findText(TestApp.layoutTall(hisGroups), "入户走访组"));
    }

    /** 李华 renames 张明's group from its information (修改协同组名称): both find it under its new name, he still hosts it, and her 退出群组 leaves it his. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGroupRenamedByAMemberStaysItsHostsAfterSheLeavesIt() throws Exception {
        groupWithLihua("入户走访组");
        Activity hers = groupInfo(Member.openModule("lihua", "任务管理"), "入户走访组");
        // ll_teamwork_layout is the rename row; tapping it opens the name form.
        hers.findViewById(R.id.ll_teamwork_layout).performClick();
        Activity rename = open(shadowOf(hers).getNextStartedActivity());
        ((EditText) rename.findViewById(R.id.et_value)).setText("邻里互助组");
        rename.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(rename::isFinishing);

        // The host finds the group under its new name, and it still shows + 添加, which the previous
        // test showed only the host sees.
        Activity his = groupInfo(TestApp.openModule("任务管理"), "邻里互助组");
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(his), "+ 添加"));
        // She reaches the group under its new name and quits it.
        quitGroup(groupInfo(Member.openModule("lihua", "任务管理"), "邻里互助组"));
        Activity hisGroups = TestApp.openModule("任务管理");
        // After she quits, the group stays in the host's list.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(hisGroups), "邻里互助组"));
    }

    /** 张明 makes a group from the task system's more (+) and adds 李华 on its information, which it returns. */
    private static Activity groupWithLihua(String name) throws Exception {
        Activity tasks = TestApp.openModule("任务管理");
        // On the bottom tab the module first shows, iv_more opens the new-group form, unlike tab
        // 1, where addTask uses it for a task.
        tasks.findViewById(R.id.iv_more).performClick();
        Activity add = open(shadowOf(tasks).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.et_value)).setText(name);
        add.findViewById(R.id.tv_commit).performClick();
        // The group form finishing shows that the group was made.
        TestApp.waitFor(add::isFinishing);

        // A new module instance is opened, so its list holds the new group.
        Activity info = groupInfo(TestApp.openModule("任务管理"), name);
        View addPeople = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(info), "+ 添加"));
        // + 添加 opens the people picker; only the picker's intent is used.
        tapTheRowHolding(addPeople);
        Intent picker = shadowOf(info).getNextStartedActivity();
        // The picker's answer is a JSON array of users with userId and userName, here user 10002.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select",
                "[{\"userId\":\"10002\",\"userName\":\"李华\"}]"));
        // The member's name showing confirms that the add was taken.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(info), "李华"));
        return info;
    }

    /** 退出群组 on a group's information, confirmed. */
    private static void quitGroup(Activity info) throws Exception {
        info.findViewById(R.id.tv_quit_teamwork).performClick();
        // idle lets the confirmation dialog show, so getLatestDialog finds it.
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The info screen finishing shows that the quit was taken.
        TestApp.waitFor(info::isFinishing);
    }

    /** Taps the group in the task system's 团队协作 and its conversation's more: the group's information (群组信息). */
    private static Activity groupInfo(Activity tasks, String name) throws Exception {
        // The group's row in 团队协作 is tapped by its name.
        tapTheRowHolding(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(tasks), name)));
        Activity chat = open(TestApp.nextScreen(tasks));
        // The conversation's title must be the group's name, which shows that the right group
        // opened.
        assertEquals(name, ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        chat.findViewById(R.id.iv_more).performClick();
        Activity info = open(shadowOf(chat).getNextStartedActivity());
        // The info screen must name the same group.
        assertEquals(name, ((TextView) info.findViewById(R.id.tv_teamwork_name)).getText().toString());
        return info;
    }

    /** On a phone, its creator's detail reads each of its ten tab words whole; 修改任务 shows the task's leader. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTaskOpenedToBeEditedShowsItsLeader() throws Exception {
        // The seeded task's detail is opened from 任务管控, where its creator sees every tab.
        Activity detail = openManaged(TestApp.openModule("任务管控"));
        View edit = page(detail, "修改任务", EditTaskFragment.class);
        TabLayout tabs = detail.findViewById(R.id.tl_tabLayout);
        // Each tab's TextView must lay out on one line with nothing ellipsized on its first line
        // at the 360dp width.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView word = TestApp.find(tabs.getTabAt(i).view, TextView.class);
            assertTrue(word.getText() + " cut", word.getLineCount() == 1 && word.getLayout().getEllipsisCount(0) == 0);
        }
        // The leader name is awaited, as the edit page fills it only once the task has loaded.
        TestApp.waitFor(() -> "张明".contentEquals(((TextView) edit.findViewById(R.id.tv_leader_name)).getText()));
    }

    /** The reminder picked when the task is made (提前2天) is the one its edit form (修改任务) shows. */
    @Test
    public void aTasksReminderShowsInItsEditForm() throws Exception {
        // The reminder 提前2天 is picked when the task is added.
        addTask(TestApp.openModule("任务管理"), "整理支部台账", "提前2天");
        View edit = page(openManaged(TestApp.openModule("任务管控"), "整理支部台账"), "修改任务", EditTaskFragment.class);
        // The edit page's tv_is_remind must read the same reminder once it loads.
        TestApp.waitFor(() -> "提前2天".contentEquals(((TextView) edit.findViewById(R.id.tv_is_remind)).getText()));
    }

    @Test
    public void aTaskITakePartInOpensWithItsDetailFromParticipationTasks() throws Exception {
        // The seeded task is opened from 参与任务, since the user takes part in it.
        Activity detail = openManaged(TestApp.openModule("参与任务"));
        View page = page(detail, "任务详情", TaskDetailFragment.class);
        // The detail page must show the task's title once it has laid out.
        TestApp.waitFor(() -> TestApp.layoutTall(detail) != null && TestApp.textOf(page).contains("学习党章党规"));
    }

    /** Taps the seeded task in the task management list and builds the screen it opens. */
    private static Activity openManaged(Activity manage) throws Exception {
        // Uses the seeded task's title, so callers that need no task of their own get a detail.
        return openManaged(manage, "学习党章党规");
    }

    private static Activity openManaged(Activity manage, String title) throws Exception {
        // The row is found by its title in the laid-out list, and then tapped through its
        // clickable ancestor.
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(manage), title));
        tapTheRowHolding(row);
        return open(TestApp.nextScreen(manage));
    }

    /** Taps the tab of this title and returns the page the tab shows once it is built. */
    private static View page(Activity detail, String title, Class<?> pageClass) throws Exception {
        // The tab is looked up only inside tl_tabLayout, so the same text elsewhere on screen
        // cannot match it.
        View tab = TestApp.waitFor(() -> TestApp.layoutTall(detail) == null ? null
                : TestApp.findText(detail.findViewById(R.id.tl_tabLayout), title));
        // The tab's text is not clickable itself, so its clickable tab view is tapped.
        tapTheRowHolding(tab);
        idle();
        // The first fragment of the given class that has a view is returned; pages of other
        // classes do not interfere.
        return TestApp.waitFor(() -> ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager()
                .getFragments().stream().filter(pageClass::isInstance).findFirst().map(f -> f.getView()).orElse(null));
    }

    @Test
    public void aNewPlanShowsInMyPlans() throws Exception {
        // The 计划系统 entry must open PlanMainActivity, whose views the plan helpers use.
        Activity plans = TestApp.openModule("计划系统");
        assertTrue(plans instanceof PlanMainActivity);
        addPlan(plans, "下季度党课计划");
        // The new plan's title must show in the screen's laid-out text.
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(plans)).contains("下季度党课计划"));
    }

    @Test
    public void aPlanDelayedFromItsDetailShowsItsDelayWhenOpenedAgain() throws Exception {
        Activity plans = TestApp.openModule("计划系统");
        addPlan(plans, "支部书记培训计划");
        Activity detail = openPlan(plans, "支部书记培训计划");
        View delay = page(detail, "计划延期", DetailsPlanDelayFragment.class);
        // The delay time is picked with offset 3, which the reopened page must show as three years
        // ahead.
        TestApp.pickTime(delay.findViewById(R.id.ll_time), 3);
        ((EditText) delay.findViewById(R.id.et_content)).setText("培训场地调整");
        delay.findViewById(R.id.tv_submit).performClick();
        // Submitting a delay finishes the plan's detail.
        TestApp.waitFor(detail::isFinishing);

        View again = page(openPlan(plans, "支部书记培训计划"), "计划延期", DetailsPlanDelayFragment.class);
        // The reopened delay page must show the stored reason and a start time in the year three
        // ahead.
        TestApp.waitFor(() -> "培训场地调整".equals(((EditText) again.findViewById(R.id.et_content)).getText().toString())
                && TestApp.textOf(again.findViewById(R.id.tv_start_time)).startsWith(String.valueOf(
                Calendar.getInstance().get(Calendar.YEAR) + 3)));
    }

    @Test
    public void feedbackOnAPushedPlanShowsUnderMyName() throws Exception {
        // loginToMain comes first, so MainActivity is opened by a logged-in user.
        TestApp.loginToMain();
        // The push extra is JSON carrying code 200 and plan id 801; MainActivity starts the plan
        // screen from it.
        Intent pushed = new Intent().putExtra("push", "{\"code\":\"200\",\"id\":\"801\"}");
        Activity main = Robolectric.buildActivity(MainActivity.class, pushed).setup().get();
        // The plan screen's intent is awaited, as MainActivity may start it only after its own
        // setup.
        Activity plan = open(TestApp.waitFor(() -> TestApp.nextScreen(main)));
        TestApp.waitFor(() -> "2027年度支部工作计划".contentEquals(((TextView) plan.findViewById(R.id.tv_plan_title)).getText()));
        // The creator line carries the 创建人： prefix before the name.
        assertEquals("创建人：张明", ((TextView) plan.findViewById(R.id.tv_creater)).getText().toString());

        ((EditText) plan.findViewById(R.id.et_feedback)).setText("已组织支部学习");
        plan.findViewById(R.id.btn_feedback).performClick();
        TestApp.waitFor(() -> {
            // The feedback row is found by the user's name, and its parent must hold the feedback
            // text.
            View name = TestApp.findText(TestApp.layoutTall(plan), Constants.getUserName());
            return name != null && TestApp.textOf((View) name.getParent()).contains("反馈内容：已组织支部学习");
        });
    }

    @Test
    public void aSavedAnnualWorkPlanShowsInPlansWhenOpenedAgain() throws Exception {
        Activity plans = TestApp.openModule("年度工作规划");
        // iv_more opens the new annual work plan form.
        plans.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(plans));

        ((EditText) form.findViewById(R.id.et_title)).setText("年度党建工作规划");
        ((EditText) form.findViewById(R.id.et_content)).setText("全年重点任务清单");
        // The last child of rv_people is the add-person cell; its iv_header opens the picker.
        ViewGroup people = (ViewGroup) TestApp.layoutTall(form).findViewById(R.id.rv_people);
        pickMe(form, people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header));
        // The file picker is answered with one temp file's path under SELECTED_DOCS, without
        // building its screen.
        form.findViewById(R.id.tv_select_file).performClick();
        java.io.File file = java.io.File.createTempFile("plan", ".txt");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", new java.util.ArrayList<>(java.util.Arrays.asList(file.getPath()))));
        // idle lets the form take in the file before the save.
        idle();
        form.findViewById(R.id.tv_save).performClick();
        // The form finishing shows that the plan was saved.
        TestApp.waitFor(form::isFinishing);

        Activity again = TestApp.openModule("年度工作规划");
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(again)).contains("年度党建工作规划"));

        // found by a word of its title, from the tab that lists it (发布, mine)
        ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // idle lets the pager build tab 1 before its search icon is used.
        idle();
        // iv_icon2 opens the search screen.
        again.findViewById(R.id.iv_icon2).performClick();
        Activity search = open(TestApp.nextScreen(again));
        ((EditText) search.findViewById(R.id.et_search)).setText("党建工作");
        search.findViewById(R.id.tv_search).performClick();
        // A search by a word of the title must list the whole title.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(search), "年度党建工作规划"));

        // opened from 发布 it shows its receiver, and once published it is reported on (汇报)
        Activity detail = openPublishedTab(again, "年度党建工作规划");
        // 参与人(1) counts the one person picked, and 文档(1) counts the one file picked.
        TestApp.waitFor(() -> "参与人(1)".contentEquals(((TextView) detail.findViewById(R.id.tv_participation)).getText()));
        assertEquals("文档(1)", ((TextView) detail.findViewById(R.id.tv_file)).getText().toString());
        TextView publish = detail.findViewById(R.id.tv_commit);
        // An unpublished plan offers 发布 to its publisher.
        assertEquals("发布", publish.getText().toString());
        publish.performClick();
        TestApp.waitFor(detail::isFinishing);
        // Reopened from a new module instance, the published plan offers 汇报 instead.
        Activity published = openPublishedTab(TestApp.openModule("年度工作规划"), "年度党建工作规划");
        TestApp.waitFor(() -> "汇报".contentEquals(((TextView) published.findViewById(R.id.tv_commit)).getText()));
    }

    /** A plan kept as a draft and one published, both for 李华: mine under 发布, hers (the published one) under her 规划与计划. */
    @Test
    public void plansShowUnderPublishedForTheirPublisherAndOnlyOncePublishedToTheirReceiver() throws Exception {
        // The first plan is kept as a draft through tv_save, and the second is published through
        // tv_commit.
        addPlanForLihua("支部标准化建设规划", R.id.tv_save);
        addPlanForLihua("党员教育培训规划", R.id.tv_commit);

        Activity mine = TestApp.openModule("年度工作规划");
        // The publisher's 发布 tab, OrganizeActivitiesFragment, lists both the draft and the
        // published plan.
        TestApp.waitFor(() -> tabText(mine, OrganizeActivitiesFragment.class).contains("支部标准化建设规划")
                && tabText(mine, OrganizeActivitiesFragment.class).contains("党员教育培训规划"));
        // settle before the negative check, so a late load cannot add a plan after the check.
        TestApp.settle(mine);
        // EventNotificationFragment is the received tab; neither plan shows there for its
        // publisher.
        String received = tabText(mine, EventNotificationFragment.class);
        assertFalse(received, received.contains("支部标准化建设规划") || received.contains("党员教育培训规划"));

        Activity hers = Member.openModule("lihua", "年度工作规划");
        // As lihua, the received tab lists the published plan only, never the draft.
        TestApp.waitFor(() -> tabText(hers, EventNotificationFragment.class).contains("党员教育培训规划"));
        assertFalse(tabText(hers, EventNotificationFragment.class).contains("支部标准化建设规划"));
    }

    /** Adds an annual work plan for 李华, kept as a draft (tv_save) or published (tv_commit). */
    private static void addPlanForLihua(String title, int button) throws Exception {
        Activity plans = TestApp.openModule("年度工作规划");
        plans.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(plans));
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText("各支部每季度汇报进展");
        ViewGroup people = (ViewGroup) TestApp.layoutTall(form).findViewById(R.id.rv_people);
        // The last rv_people child is the add cell; tapping its iv_header starts the picker whose
        // result is handed back below.
        people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header).performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        // The picker's answer names user 10002 in department 2001 with an empty userHead.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select",
                "[{\"userId\":\"10002\",\"userName\":\"李华\",\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userHead\":\"\"}]"));
        idle();
        // button is the id of the form's draft or publish button.
        form.findViewById(button).performClick();
        // The form finishing shows that the plan was kept.
        TestApp.waitFor(form::isFinishing);
    }

    /** What the annual work plans' tab of this kind shows. */
    private static String tabText(Activity plans, Class<?> tab) {
        // The screen is laid out first, so the tab's text is current.
        TestApp.layoutTall(plans);
        // An empty string is returned when the tab is not built, so the caller's contains checks
        // fail and its waitFor tries again.
        return ((androidx.fragment.app.FragmentActivity) plans).getSupportFragmentManager().getFragments().stream()
                .filter(f -> tab.isInstance(f) && f.getView() != null).map(f -> TestApp.textOf(f.getView())).findFirst().orElse("");
    }

    @Test
    public void aReportOnAPlanReceivedShowsInItsReportsAndToItsPublisher() throws Exception {
        addPlanForLihua("基层党建提升规划", R.id.tv_save);
        // The plan is added as a draft and published from its detail, so its receiver gets it.
        Activity draft = openPublishedTab(TestApp.openModule("年度工作规划"), "基层党建提升规划");
        TestApp.waitFor(() -> "发布".contentEquals(((TextView) draft.findViewById(R.id.tv_commit)).getText()));
        draft.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(draft::isFinishing);

        // 李华 reports on it from the plans she received (规划与计划 → 进度汇报 → +)
        Activity received = openTab(Member.openModule("lihua", "年度工作规划"), EventNotificationFragment.class, "基层党建提升规划");
        // A receiver sees 转发 on tv_commit.
        TestApp.waitFor(() -> "转发".contentEquals(((TextView) received.findViewById(R.id.tv_commit)).getText()));
        for (int button : new int[]{R.id.tv_supervise, R.id.tv_copy}) { // its publisher's
            assertEquals(View.GONE, received.findViewById(button).getVisibility());
        }
        // tv_replay opens the plan's reports.
        received.findViewById(R.id.tv_replay).performClick();
        Activity reports = open(TestApp.nextScreen(received));
        // iv_more on the reports screen opens the report form.
        reports.findViewById(R.id.iv_more).performClick();
        Activity report = open(TestApp.nextScreen(reports));
        ((EditText) report.findViewById(R.id.et_title)).setText("一季度进展");
        ((EditText) report.findViewById(R.id.et_content)).setText("完成支部书记轮训");
        report.findViewById(R.id.tv_commit).performClick();
        // A report reports success by a toast and leaves the form open.
        TestApp.waitFor(() -> "汇报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reports list is pulled down to refresh, so the new report shows.
        TestApp.pullDown((SmartRefreshLayout) reports.findViewById(R.id.srl_refreshLayout));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(reports), "一季度进展"));

        // 张明 sees it in the plan's supervision (督办)
        Activity mine = openPublishedTab(TestApp.openModule("年度工作规划"), "基层党建提升规划");
        // its detail has come (汇报), with the people 督办 hands to its picker
        TestApp.waitFor(() -> "汇报".contentEquals(((TextView) mine.findViewById(R.id.tv_commit)).getText()));
        // tv_supervise opens the plan's supervision (督办).
        mine.findViewById(R.id.tv_supervise).performClick();
        Activity supervised = open(TestApp.nextScreen(mine));
        // The supervision list must show her report before it is filtered.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(supervised), "一季度进展"));

        // filtered to her (选择人员), her report opens with what she wrote
        supervised.findViewById(R.id.rl_selete_person).performClick();
        // The person picker's intent is kept, so its result can be handed back to the supervision
        // screen.
        Intent pick = TestApp.nextScreen(supervised);
        Activity people = open(pick);
        View her = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(people), "李华"));
        tapTheRowHolding(her);
        people.findViewById(R.id.tv_commit).performClick();
        // The picker's result is handed back by hand, after which tv_person must name her.
        shadowOf(supervised).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertEquals("李华", ((TextView) supervised.findViewById(R.id.tv_person)).getText().toString());
        // settle lets the filtered list reload before her report is searched for.
        TestApp.settle(supervised);
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(supervised), "一季度进展"));
        tapTheRowHolding(row);
        Activity opened = open(TestApp.nextScreen(supervised));
        // The opened report must show the content she wrote.
        TestApp.waitFor(() -> "完成支部书记轮训".contentEquals(((TextView) opened.findViewById(R.id.tv_content)).getText()));
    }

    /** A report on a plan keeps the people picked for it: opened again to edit, it shows them. */
    @Test
    public void aPlanReportKeepsThePeoplePickedForIt() throws Exception {
        // The company-plan screens are used: reports through ReceiverCompanyPlanResultActivity and
        // the form through ReplyCompanyPlanActivity.
        Activity edit = reportPickingLihua(ReceiverCompanyPlanResultActivity.class, ReplyCompanyPlanActivity.class);
        // The people picked must show in the reopened form.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(edit), "李华"));
    }

    /** So does a report on a party committee's arrangement (党委专项安排). */
    @Test
    public void anArrangementReportKeepsThePeoplePickedForIt() throws Exception {
        // The party_arrange package's screens of the same names are used, so the same flow is
        // checked there.
        Activity edit = reportPickingLihua(com.taldedor.intelligentparty.view.party_arrange.activity.ReceiverCompanyPlanResultActivity.class,
                com.taldedor.intelligentparty.view.party_arrange.activity.ReplyCompanyPlanActivity.class);
        // Again, the person picked must show in the reopened form.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(edit), "李华"));
    }

    /** Reports on a plan from its reports (+) with 李华 picked, published, and opens that report again to edit (renoticeid). */
    private static Activity reportPickingLihua(Class<?> reportsClass, Class<?> formClass) throws Exception {
        TestApp.loginToMain();
        // The reports screen is built straight from its class with id 8801, without going through
        // a menu.
        Activity reports = open(new Intent(RuntimeEnvironment.getApplication(), reportsClass).putExtra("id", "8801"));
        reports.findViewById(R.id.iv_more).performClick();
        Activity report = open(TestApp.nextScreen(reports));
        ((EditText) report.findViewById(R.id.et_title)).setText("二季度进展");
        ((EditText) report.findViewById(R.id.et_content)).setText("完成党员轮训");
        ViewGroup people = (ViewGroup) TestApp.layoutTall(report).findViewById(R.id.rv_people);
        // The last rv_people cell opens the people picker.
        people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header).performClick();
        // The picker's answer names user 10002 in department 2001.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("select",
                "[{\"userId\":\"10002\",\"userName\":\"李华\",\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userHead\":\"\"}]"));
        // idle lets the form take in the picked person before commit.
        idle();
        report.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(report::isFinishing);
        // A pull-down refreshes the reports, so the new report can be found.
        TestApp.pullDown((SmartRefreshLayout) reports.findViewById(R.id.srl_refreshLayout));
        tapTheRowHolding(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(reports), "二季度进展")));
        // The tapped row's intent carries the report's id under id; the edit form is built with
        // that value as renoticeid.
        return open(new Intent(RuntimeEnvironment.getApplication(), formClass).putExtra("renoticeid", TestApp.nextScreen(reports).getStringExtra("id")));
    }

    /** A plan's supervision (督办) filtered to 李华 stays hers when its person picker is opened again and left without a choice. */
    @Test
    public void aSupervisionFilteredToAPersonStaysSoWhenItsPickerIsLeftWithoutAChoice() throws Exception {
        // The plan is published straight away, so it has supervision.
        addPlanForLihua("支部书记轮训规划", R.id.tv_commit);
        Activity mine = openPublishedTab(TestApp.openModule("年度工作规划"), "支部书记轮训规划");
        TestApp.waitFor(() -> "汇报".contentEquals(((TextView) mine.findViewById(R.id.tv_commit)).getText()));
        mine.findViewById(R.id.tv_supervise).performClick();
        Activity supervised = open(TestApp.nextScreen(mine));
        // settle lets the supervision list load before the filter is used.
        TestApp.settle(supervised);
        supervised.findViewById(R.id.rl_selete_person).performClick();
        Intent pick = TestApp.nextScreen(supervised);
        Activity people = open(pick);
        // She is picked and the choice confirmed; her name then shows in tv_person.
        tapTheRowHolding(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(people), "李华")));
        people.findViewById(R.id.tv_commit).performClick();
        shadowOf(supervised).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        // settle lets the filter apply before the picker is opened again.
        TestApp.settle(supervised);

        // The picker is opened a second time.
        supervised.findViewById(R.id.rl_selete_person).performClick();
        Intent again = TestApp.nextScreen(supervised);
        Activity left = open(again);
        // Back leaves the picker with no choice; whatever result code and data it holds are handed
        // back, and tv_person must still read the earlier pick.
        left.onBackPressed();
        shadowOf(supervised).receiveResult(again, shadowOf(left).getResultCode(), shadowOf(left).getResultIntent());
        TestApp.settle(supervised);
        assertEquals("李华", ((TextView) supervised.findViewById(R.id.tv_person)).getText().toString());
    }

    /** A plan 李华 received and forwards (规划与计划 → the plan → 转发) to 张明 reaches his 规划与计划. */
    @Test
    public void aPlanForwardedByItsReceiverShowsAmongThePlansTheForwardedPersonReceived() throws Exception {
        // The plan is published for lihua, who then forwards it.
        addPlanForLihua("党支部换届工作规划", R.id.tv_commit);
        Activity received = openTab(Member.openModule("lihua", "年度工作规划"), EventNotificationFragment.class, "党支部换届工作规划");
        TestApp.waitFor(() -> "转发".contentEquals(((TextView) received.findViewById(R.id.tv_commit)).getText()));
        // tv_commit reads 转发 for a receiver and opens the forward form.
        received.findViewById(R.id.tv_commit).performClick();
        Activity forward = open(TestApp.nextScreen(received));
        forward.findViewById(R.id.ll_people_select).performClick();
        // The forward goes to user 10001, whose received tab the default session's module then
        // shows.
        shadowOf(forward).receiveResult(shadowOf(forward).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("select",
                "[{\"userId\":\"10001\",\"userName\":\"张明\",\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userHead\":\"\"}]"));
        // idle lets the form take in the chosen person before commit.
        idle();
        forward.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(forward::isFinishing);

        Activity mine = TestApp.openModule("年度工作规划");
        // The forwarded plan must appear on the received tab of the default session.
        TestApp.waitFor(() -> tabText(mine, EventNotificationFragment.class).contains("党支部换届工作规划"));
    }

    /** Opens the plan of this title from the annual work plans' 发布 tab. */
    private static Activity openPublishedTab(Activity plans, String title) throws Exception {
        // OrganizeActivitiesFragment is the 发布 tab.
        return openTab(plans, OrganizeActivitiesFragment.class, title);
    }

    /** Opens the plan of this title from the annual work plans' tab of this kind. */
    private static Activity openTab(Activity plans, Class<?> tab, String title) throws Exception {
        // Every fragment of the tab's class that has a view is searched for the title after
        // layout, and the first row found is taken.
        View row = TestApp.waitFor(() -> ((androidx.fragment.app.FragmentActivity) plans).getSupportFragmentManager().getFragments()
                .stream().filter(f -> tab.isInstance(f)
                        && f.getView() != null).map(f -> TestApp.layoutTall(plans) == null ? null : TestApp.findText(f.getView(), title))
                .filter(v -> v != null).findFirst().orElse(null));
        tapTheRowHolding(row);
        Activity detail = open(TestApp.nextScreen(plans));
        // settle lets the detail's load end before callers read its buttons.
        TestApp.settle(detail);
        return detail;
    }

    @Test
    public void aNewTargetIndexShowsInTheIndexList() throws Exception {
        Activity targets = TestApp.openModule("目标管理");
        // Bottom tab 2 lists the target indexes; its iv_more opens the add form.
        showBottomTab(targets, 2);
        targets.findViewById(R.id.iv_more).performClick();
        // The add intent is kept, so the form's result can be handed back to the targets screen.
        Intent add = TestApp.nextScreen(targets);
        Activity form = open(add);

        ((EditText) form.findViewById(R.id.et_title)).setText("发展党员完成率");
        ((EditText) form.findViewById(R.id.et_des)).setText("年度发展党员计划的完成比例");
        form.findViewById(R.id.tv_save).performClick();
        // The form finishing shows that the index was saved.
        TestApp.waitFor(form::isFinishing);
        // The form's result is handed back to the targets screen, as a finished child's result
        // would be.
        shadowOf(targets).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        // the index opens in its form to be edited
        tapTheRowHolding(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(targets), "发展党员完成率")));
        // The tapped index's intent opens it in its edit form.
        Intent edit = TestApp.nextScreen(targets);
        Activity editForm = open(edit);
        EditText title = editForm.findViewById(R.id.et_title);
        // The form's title is awaited until it is loaded from the server, so the change below is
        // not overwritten by the load.
        TestApp.waitFor(() -> "发展党员完成率".equals(title.getText().toString()));
        title.setText("年度发展党员完成率");
        editForm.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(editForm::isFinishing);
        // The edit form's result is handed back in the same way as the add form's.
        shadowOf(targets).receiveResult(edit, shadowOf(editForm).getResultCode(), shadowOf(editForm).getResultIntent());
        // The new name must be present and the old name no longer found anywhere in the window.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(targets), "年度发展党员完成率") != null
                && TestApp.findText(targets.getWindow().getDecorView(), "发展党员完成率") == null);

        // searched by part of its name, without the seeded index (发展党员)
        targets.findViewById(R.id.iv_icon2).performClick();
        Activity search = open(TestApp.nextScreen(targets));
        ((EditText) search.findViewById(R.id.et_name)).setText("年度");
        // tv_commit runs the search by the typed part of the name.
        search.findViewById(R.id.tv_commit).performClick();
        // The renamed index stays and the seeded index 发展党员 is gone from the window.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(targets), "年度发展党员完成率") != null
                && TestApp.findText(targets.getWindow().getDecorView(), "发展党员") == null);
    }

    @Test
    public void aPlanCompletedIsListedAmongCompletedPlansAndCountedInTheStatistics() throws Exception {
        Activity plans = TestApp.openModule("计划系统");
        addPlan(plans, "党员冬训计划");
        Activity detail = openPlan(plans, "党员冬训计划");
        // The 进度管理 page takes the plan's progress.
        View progress = page(detail, "进度管理", DetailsPlanManagerFragment.class);
        ((EditText) progress.findViewById(R.id.et_progress)).setText("100");
        // 100 is submitted as the progress, and a toast confirms the update.
        progress.findViewById(R.id.tv_confirm_progress).performClick();
        TestApp.waitFor(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = TestApp.openModule("计划系统");
        TabLayout tabs = again.findViewById(R.id.tl_tabLayout);
        // Tab index 4 is the completed plans' tab, and planTab(again, 4) finds its page by the
        // type argument.
        tabs.getTabAt(4).select();
        TestApp.waitFor(() -> {
            String shown = TestApp.textOf(planTab(again, 4));
            // The plan's title on its own line, its 100%, and the seeded plan's absence are all
            // checked.
            return shown.contains("党员冬训计划\n") && shown.contains("100%") && !shown.contains("2027年度支部工作计划");
        });
        // back on all plans (its page is built again), filtered by a word of the title
        tabs.getTabAt(0).select();
        // The seeded plan must show again on all plans, as the tab's page is built anew.
        TestApp.waitFor(() -> TestApp.textOf(planTab(again, 0)).contains("2027年度支部工作计划"));
        // iv_icon2 opens the filter screen.
        again.findViewById(R.id.iv_icon2).performClick();
        Activity filter = open(TestApp.nextScreen(again));
        ((EditText) filter.findViewById(R.id.et_name)).setText("冬训");
        filter.findViewById(R.id.tv_submit).performClick();
        // After the filter by 冬训, only the matching plan remains listed.
        TestApp.waitFor(() -> {
            String shown = TestApp.textOf(planTab(again, 0));
            return shown.contains("党员冬训计划") && !shown.contains("2027年度支部工作计划");
        });

        // Bottom tab 1 holds the plan statistics pie.
        showBottomTab(again, 1);
        com.github.mikephil.charting.charts.PieChart pie = again.findViewById(R.id.pie_chart);
        // Entry 1 of the pie must count at least one plan.
        TestApp.waitFor(() -> pie.getData() != null && pie.getData().getDataSet().getEntryForIndex(1).getY() >= 1);
    }

    @Test
    public void aPlansPeopleAndTimesShowInItsDetailAndItsCancellationWhenItOpensAgain() throws Exception {
        Activity plans = TestApp.openModule("计划系统");
        addPlan(plans, "红色教育基地参观计划");
        Activity detail = openPlan(plans, "红色教育基地参观计划");
        View people = page(detail, "参与人员", DetailsJoinPeopleFragment.class);
        // The header counts the participants picked in addPlan: one, the user.
        TestApp.waitFor(() -> "参与人员（已选1人）".contentEquals(((TextView) people.findViewById(R.id.tv_title)).getText()));
        View edit = page(detail, "修改计划", AddEditFragment.class);
        // tv_name shows the responsible person, who was picked on ll_name.
        assertEquals(Constants.getUserName(), ((TextView) edit.findViewById(R.id.tv_name)).getText().toString());
        // The start time begins with next year, matching the offset 1 that addPlan picked.
        assertTrue(((TextView) edit.findViewById(R.id.tv_start_time)).getText().toString().startsWith(
                String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1)));
        View cancel = page(detail, "计划取消", DetailsPlanCancelFragment.class);
        // The cancel time is picked with offset 1, and the reason is typed below.
        TestApp.pickTime(cancel.findViewById(R.id.ll_time), 1);
        ((EditText) cancel.findViewById(R.id.et_content)).setText("基地闭馆维修");
        cancel.findViewById(R.id.tv_submit).performClick();
        // Submitting a cancellation finishes the plan's detail.
        TestApp.waitFor(detail::isFinishing);

        View again = page(openPlan(plans, "红色教育基地参观计划"), "计划取消", DetailsPlanCancelFragment.class);
        // The stored reason is read at once, without waiting, on the cancel page of a new detail.
        assertEquals("基地闭馆维修", ((EditText) again.findViewById(R.id.et_content)).getText().toString());
    }

    /** A plan starting next year with a reminder (1天), its title alone changed in 修改计划, is saved so and keeps its reminder. */
    @Test
    public void aPlansTitleChangedInItsEditFormIsSavedAndItKeepsItsReminder() throws Exception {
        Activity plans = TestApp.openModule("计划系统");
        // The plan is added with the reminder 1天 picked.
        addPlan(plans, "党员志愿服务计划", "1天");
        Activity detail = openPlan(plans, "党员志愿服务计划");
        View edit = page(detail, "修改计划", AddEditFragment.class);
        ((EditText) edit.findViewById(R.id.et_title)).setText("党员志愿服务月计划");
        // Toasts are cleared, so the toast awaited is the save's.
        ShadowToast.reset();
        edit.findViewById(R.id.tv_save).performClick();
        // The latest toast text is awaited and must be 修改成功.
        assertEquals("修改成功", TestApp.waitFor(ShadowToast::getTextOfLatestToast));
        // The list is refreshed, so the plan can be found under its new title.
        TestApp.pullDown((SmartRefreshLayout) plans.findViewById(R.id.srl_refreshLayout));
        View again = page(openPlan(plans, "党员志愿服务月计划"), "修改计划", AddEditFragment.class);
        // The reminder picked when adding, 1天, is still there after a save that changed only the
        // title.
        assertEquals("1天", ((TextView) again.findViewById(R.id.tv_alert)).getText().toString());
    }

    /** The page of my plans' tab of this type, once built. */
    private static View planTab(Activity plans, int type) {
        // Tab pages are children of each top fragment's child manager; the one AllPlanFragment
        // with this type and a view is taken.
        for (androidx.fragment.app.Fragment main : ((androidx.fragment.app.FragmentActivity) plans).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment tab : main.getChildFragmentManager().getFragments()) {
                if (tab instanceof AllPlanFragment && tab.getArguments().getInt("type") == type && tab.getView() != null) {
                    // The screen is laid out before the page is returned, so callers read current
                    // text.
                    TestApp.layoutTall(plans);
                    return tab.getView();
                }
            }
        }
        // Null when the tab's page is not built yet, which makes textOf's caller retry.
        return null;
    }

    /** Adds a plan through the form the list's add button opens and waits for the list to show it. */
    private static void addPlan(Activity plans, String title) throws Exception {
        // No reminder is picked, so the reminder branch of the full helper is skipped.
        addPlan(plans, title, null);
    }

    /** Adds a plan with the reminder (null: none) picked, through the form the list's add button opens. */
    private static void addPlan(Activity plans, String title, String reminder) throws Exception {
        plans.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(plans));
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText("每月一次专题党课");
        // ll_name sets the responsible person to the user.
        pickMe(form, form.findViewById(R.id.ll_name));
        ViewGroup people = (ViewGroup) TestApp.layoutTall(form).findViewById(R.id.rv_people);
        // The participant list's last cell adds people, and the user is picked as the only
        // participant.
        pickMe(form, people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header));
        // The start is picked with offset 1 and the end with offset 2, so the end comes after the
        // start.
        TestApp.pickTime(form.findViewById(R.id.ll_start_time), 1);
        TestApp.pickTime(form.findViewById(R.id.ll_end_time), 2);
        if (reminder != null) {
            form.findViewById(R.id.ll_alert).performClick();
            Intent remindIntent = shadowOf(form).getNextStartedActivity();
            Activity remind = open(remindIntent);
            tapTheRowHolding(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(remind), reminder)));
            // The plan's reminder screen is confirmed through its right-hand title text, which the
            // task's reminder screen does not need.
            remind.findViewById(R.id.tv_icon_right_text).performClick();
            // The reminder screen's result is handed back to the form by hand.
            shadowOf(form).receiveResult(remindIntent, shadowOf(remind).getResultCode(), shadowOf(remind).getResultIntent());
            idle();
        }
        form.findViewById(R.id.tv_save).performClick();
        // The form finishing shows that the plan was saved.
        TestApp.waitFor(form::isFinishing);
        // The plans list is pulled down, so it shows the new plan.
        TestApp.pullDown((SmartRefreshLayout) plans.findViewById(R.id.srl_refreshLayout));
    }

    /** Taps the plan's row in the list and waits for its detail to load. */
    private static Activity openPlan(Activity plans, String title) throws Exception {
        // The plan's row is found by its title in the laid-out list.
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(plans), title));
        tapTheRowHolding(row);
        // The cast holds because rows of this list open PlanDetailsActivity.
        PlanDetailsActivity detail = (PlanDetailsActivity) open(TestApp.nextScreen(plans));
        // getPlanDetailBean stays null until the detail has loaded, so this wait holds callers
        // until then.
        TestApp.waitFor(() -> detail.getPlanDetailBean());
        return detail;
    }

    /** A completion entered on each quarter's first month (2 to 5) is kept: the target table shows the first's and the last's. */
    @Test
    public void completionSubmittedForATargetShowsInTheTargetTable() throws Exception {
        Activity targets = TestApp.openModule("目标管理");
        // Tapping the branch's name itself opens its completion screen.
        View name = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(targets), "第一党支部"));
        name.performClick();
        Intent commitIntent = TestApp.nextScreen(targets);
        Activity commit = open(commitIntent);
        // The index row 发展党员 is awaited, so the quarter pages have data before they are used.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(commit), "发展党员"));
        String[] quarters = {"第一季度", "第二季度", "第三季度", "第四季度"};
        // Quarter q gets q + 1 in its first month: 2, 3, 4 and 5.
        for (int q = 1; q <= 4; q++) {
            // Each quarter's tab is turned to before its page is looked up.
            page(commit, quarters[q - 1], TargetQuarterCommitFragment.class);
            // q is copied into a local that does not change, so the lambda can capture it.
            int item = q;
            // The quarter's page is the TargetQuarterCommitFragment whose kaoqin_item equals q.
            View quarter = ((androidx.fragment.app.FragmentActivity) commit).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof TargetQuarterCommitFragment && f.getArguments().getInt("kaoqin_item") == item)
                    .findFirst().get().getView();
            // ll_month_complete1 is the quarter's first month and opens the value screen.
            quarter.findViewById(R.id.ll_month_complete1).performClick();
            Intent valueIntent = shadowOf(commit).getNextStartedActivity();
            Activity value = open(valueIntent);
            ((EditText) value.findViewById(R.id.et_value)).setText(String.valueOf(q + 1));
            value.findViewById(R.id.tv_commit).performClick();
            // The value screen's result is handed back to the completion screen by hand.
            shadowOf(commit).receiveResult(valueIntent, shadowOf(value).getResultCode(), shadowOf(value).getResultIntent());
            idle();
        }
        // tv_commit submits all four quarters together.
        commit.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(commit::isFinishing);
        // The completion screen's result is handed back to the targets screen.
        shadowOf(targets).receiveResult(commitIntent, shadowOf(commit).getResultCode(), shadowOf(commit).getResultIntent());

        // 2 done in January (its target 1) and in the first quarter (its target 3), 5 in the fourth (its target 3), each with its 完成率
        TestApp.waitFor(() -> {
            View row = TestApp.findText(TestApp.layoutTall(targets), "第一党支部");
            // 2 against 3 is 66.7%, shown as 67%; 2 against 1 is 200%; 5 against 3 is 166.7%,
            // shown as 167%.
            return row != null && TestApp.textOf((View) row.getParent()).startsWith("第一党支部\n2.0\n3.0\n67%\n")
                    && TestApp.textOf((View) row.getParent()).contains("\n2.0\n1.0\n200%\n")
                    && TestApp.textOf((View) row.getParent()).contains("\n5.0\n3.0\n167%\n");
        });
    }

    @Test
    public void aPersonalTargetSetAndPublishedShowsAmongTheTargetsSet() throws Exception {
        Activity targets = TestApp.openModule("目标管理");
        // targetForm returns the intent of the add form, which is kept so its result can be handed
        // back.
        Intent add = targetForm(targets, "添加个人目标");
        Activity form = open(add);
        // iv_add on 基本信息 adds the target's person, who is the user.
        pickMe(form, page(form, "基本信息", TargetBasicInfoFragment.class).findViewById(R.id.iv_add));
        // Entry 1 publishes the target.
        saveTarget(targets, add, form, 1);
        TestApp.waitFor(() -> {
            View name = TestApp.findText(TestApp.layoutTall(targets), "张明");
            // its first quarter's target (after its completion, none yet) the sum of its months
            return name != null && TestApp.textOf((View) name.getParent()).startsWith("已发布\n张明\n\n7.0\n");
        });

        // searched by its year, without the seeded target of another year (第一党支部)
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(targets), "第一党支部"));
        // iv_icon2 opens the target search.
        targets.findViewById(R.id.iv_icon2).performClick();
        Activity search = open(TestApp.nextScreen(targets));
        // The search year is next year, the year saveTarget gave.
        pick(search, search.findViewById(R.id.ll_target_time), String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1), null);
        search.findViewById(R.id.tv_commit).performClick();
        // The user's target stays, and the seeded target of another year is gone from the window.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(targets), "张明") != null
                && TestApp.findText(targets.getWindow().getDecorView(), "第一党支部") == null);
    }

    @Test
    public void aDepartmentTargetSetAndPublishedShowsAmongTheTargetsSet() throws Exception {
        Activity targets = TestApp.openModule("目标管理");
        Intent add = targetForm(targets, "添加部门目标");
        Activity form = open(add);
        // The department is set to 第二党支部 before the save.
        pickTheSecondBranch(form);
        // Entry 1 publishes the target.
        saveTarget(targets, add, form, 1);
        TestApp.waitFor(() -> {
            View name = TestApp.findText(TestApp.layoutTall(targets), "第二党支部");
            // Any text may come between the name and 7.0, which is the quarter target 7 typed in
            // saveTarget.
            return name != null && TestApp.textOf((View) name.getParent()).matches("(?s)已发布\n第二党支部\n.*7\\.0\n.*");
        });
    }

    /** A department target kept unpublished (保存) opens again from the targets set with its department. */
    @Test
    public void aDepartmentTargetSavedOpensAgainWithItsDepartment() throws Exception {
        Activity targets = TestApp.openModule("目标管理");
        Intent add = targetForm(targets, "添加部门目标");
        Activity form = open(add);
        pickTheSecondBranch(form);
        // Entry 0 saves the target without publishing it.
        saveTarget(targets, add, form, 0);
        tapTheRowHolding(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(targets), "第二党支部")));
        Activity edit = open(TestApp.nextScreen(targets));
        View basic = page(edit, "基本信息", TargetBasicInfoFragment.class);
        // The basic page's rv_list must show the department once the target has loaded.
        TestApp.waitFor(() -> TestApp.layoutTall(edit) == null ? null : TestApp.findText(basic.findViewById(R.id.rv_list), "第二党支部"));
    }

    /** Taps the basic page's departments row and picks 第二党支部 through the department search. */
    private static void pickTheSecondBranch(Activity form) throws Exception {
        // ll_type_operate on the 基本信息 page opens the department list.
        page(form, "基本信息", TargetBasicInfoFragment.class).findViewById(R.id.ll_type_operate).performClick();
        Activity departments = open(shadowOf(form).getNextStartedActivity());
        // ll_search opens the department search.
        departments.findViewById(R.id.ll_search).performClick();
        Activity search = open(shadowOf(departments).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.et_search_content)).setText("第二");
        View branch = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(search), "第二党支部"));
        // Climbs from the matched text to the first ancestor holding iv_select_icon; findViewById
        // checks the view itself too, so a row holding the icon is taken as is.
        while (branch.findViewById(R.id.iv_select_icon) == null) {
            branch = (View) branch.getParent();
        }
        branch.findViewById(R.id.iv_select_icon).performClick();
        search.findViewById(R.id.tv_commit).performClick();
        // The search's result goes to the departments screen, and then the departments' result
        // goes to the form, in that order; each is matched by the intent its screen was built
        // with.
        shadowOf(departments).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
        shadowOf(form).receiveResult(departments.getIntent(), shadowOf(departments).getResultCode(), shadowOf(departments).getResultIntent());
        idle();
    }

    /** Opens the add menu of the targets set (设置目标) and taps the kind of target to add. */
    private static Intent targetForm(Activity targets, String kind) throws Exception {
        // Bottom tab 1 is 设置目标, whose iv_more opens the add menu.
        showBottomTab(targets, 1);
        targets.findViewById(R.id.iv_more).performClick();
        idle();
        // The add menu is a PopupWindow, taken as the application's latest, and its entry is found
        // by text.
        View item = TestApp.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView(), kind);
        tapTheRowHolding(item);
        return TestApp.nextScreen(targets);
    }

    /** Gives the target its index, next year, a unit and a month's value, and saves it by its menu's entry (0 保存, 1 保存并发布). */
    private static void saveTarget(Activity targets, Intent add, Activity form, int entry) throws Exception {
        View basic = page(form, "基本信息", TargetBasicInfoFragment.class);
        // The index 发展党员 is chosen from a list.
        pick(form, basic.findViewById(R.id.ll_target_index), "发展党员", null);
        pick(form, basic.findViewById(R.id.ll_target_time), String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1), null);
        // The unit 人 is typed rather than chosen.
        pick(form, basic.findViewById(R.id.ll_target_unit), null, "人");
        View firstQuarter = page(form, "第一季度", TargetQuarterFragment.class);
        // 7 is typed as the target of the first quarter's first month.
        pick(form, firstQuarter.findViewById(R.id.ll_month_target1), null, "7");
        form.findViewById(R.id.iv_more).performClick();
        idle();
        // The menu ListView is the parent of the 保存并发布 item; entry is used as both the position
        // and the id.
        ListView menu = (ListView) TestApp.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView(), "保存并发布").getParent();
        menu.performItemClick(menu.getChildAt(entry), entry, entry);
        // The form finishing shows that the target was saved.
        TestApp.waitFor(form::isFinishing);
        // The form's result is handed back to the targets screen with the add intent.
        shadowOf(targets).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** Taps the form's row and, in the screen it opens, taps the choice or types the value, confirms, and hands it back. */
    private static void pick(Activity form, View row, String choice, String value) throws Exception {
        row.performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        Activity picker = open(intent);
        // A choice taps a listed item; otherwise the value is typed into et_value. Each caller
        // passes one of the two and leaves the other null.
        if (choice != null) {
            View item = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(picker), choice));
            tapTheRowHolding(item);
        } else {
            ((EditText) picker.findViewById(R.id.et_value)).setText(value);
        }
        // idle lets the tap or typing take effect before the confirm.
        idle();
        picker.findViewById(R.id.tv_commit).performClick();
        // The picker's result is handed back to the form by hand.
        shadowOf(form).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Taps the clickable row that holds this shown view. */
    private static void tapTheRowHolding(View shown) {
        // Climbs parents until a clickable view is reached; the shown view itself is tapped when
        // it is clickable.
        while (!shown.isClickable()) {
            shown = (View) shown.getParent();
        }
        shown.performClick();
    }

    /** Turns the module to its bottom tab of this position and lets its lists load. */
    private static void showBottomTab(Activity module, int tab) throws Exception {
        ((BottomNavigationBar) module.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(tab);
        // settle lets the newly shown tab's lists load before callers look at them.
        TestApp.settle(module);
    }

    /** Taps a row's submit button, confirms the question it asks and waits for the submission to be taken. */
    private static void submitConfirmed(View submit) throws Exception {
        ShadowToast.reset(); // a row submitted before it was told 提交成功 too
        submit.performClick();
        // idle lets the confirmation dialog show, so getLatestDialog finds it.
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast 提交成功 marks the submission as taken.
        TestApp.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Activity open(Intent intent) throws Exception {
        // Robolectric's controller creates, starts, resumes and shows the activity; activityClass
        // supplies the class for the intent.
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now, such as the results and dialogs
        // that clicks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the people row (or add button) and picks the logged-in user in the people picker. */
    private static void pickMe(Activity form, View tap) {
        // Only the picker's start is recorded; its screen is never built.
        tap.performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        // A one-entry JSON array with the logged-in user's id and name from Constants and an empty
        // userHead.
        String me = "[{\"userId\":\"" + Constants.getUserId() + "\",\"userName\":\"" + Constants.getUserName()
                + "\",\"userHead\":\"\"}]";
        // The selection goes back as an OK result under select, as the picker would return it.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select", me));
        idle();
    }
}
