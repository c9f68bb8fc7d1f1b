package com.taldedor.intelligentparty;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.view.activity.LoginActivity;

import java.lang.reflect.Method;
import java.util.Calendar;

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

/** To-dos from the To-do tab: create one, see it in the month's list. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Before
    public void setUp() throws Exception {
        // Each test saves and reads its to-dos through the stub server started here.
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debounce re-enable itself before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // Resets the ARouter singleton so routing state from one test does not carry into the
        // next.
        ARouter.getInstance().destroy();
    }

    private static Activity toDoTab() throws Exception {
        Activity main = TestApp.loginToMain();
        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        TestApp.waitFor(() -> main.findViewById(R.id.tv_add_red));
        return main;
    }

    /** From the To-do tab: a new to-do with this name and place, starting now. */
    private static Activity createToDo(Activity main, String name, String place) throws Exception {
        Activity create = open(main, R.id.tv_add_red);
        ((EditText) create.findViewById(R.id.activ_create_title)).setText(name);
        ((EditText) create.findViewById(R.id.activ_create_loca)).setText(place);
        // tv_icon_right_text is the form's save action; success is confirmed by the 待办事项添加成功
        // toast.
        create.findViewById(R.id.tv_icon_right_text).performClick();
        TestApp.waitFor(() -> "待办事项添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        return create;
    }

    /** In the search results: taps the first day, then its first to-do, and builds the screen that opens it. */
    private static Activity openFirstResult(Activity search) throws Exception {
        ExpandableListView results = search.findViewById(R.id.search_lv);
        TestApp.layoutTall(search);
        // Clicking group 0 expands the first day; after it is laid out again, child 1 is that
        // day's first to-do.
        results.performItemClick(results.getChildAt(0), 0, results.getItemIdAtPosition(0));
        TestApp.layoutTall(search);
        results.performItemClick(results.getChildAt(1), 1, results.getItemIdAtPosition(1));
        // The to-do screen is started through the system, so it is built here from the intent the
        // search screen sent.
        Intent editIntent = TestApp.waitFor(() -> TestApp.nextScreen(search));
        return Robolectric.buildActivity(TestApp.activityClass(editIntent), editIntent).setup().get();
    }

    /** The to-dos' search (from the To-do tab) with this key typed, once it counts one to-do found. */
    private static Activity searchFindsOne(Activity main, String key) throws Exception {
        // Runs pending main-looper work first, so clicks and loads left from creating the to-do
        // have finished before the search opens.
        shadowOf(Looper.getMainLooper()).idle();
        Activity search = open(main, R.id.tv_search_red);
        ((EditText) search.findViewById(R.id.schedule_search_content)).setText(key);
        TextView count = search.findViewById(R.id.schedule_search_result);
        // The wait ends only when the count reads exactly one result for the key.
        TestApp.waitFor(() -> "搜索结果(1条)".contentEquals(count.getText()));
        return search;
    }

    private static Activity open(Activity from, int viewId) throws Exception {
        return Member.open(from, from.findViewById(viewId));
    }

    @Test
    public void toDoCreatedFromTheToDoTabShowsInTheMonthListAndOpensItsDetail() throws Exception {
        Activity main = toDoTab();
        Activity create = createToDo(main, "整理支部党员档案", "支部办公室");
        assertTrue(create.isFinishing());

        // The month list shows one row per day; tapping today's row opens its to-dos.
        Activity month = open(main, R.id.date_linear);
        // Day rows are labelled by the day of the month plus 号: for example, the 7th reads 7号.
        String today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "号";
        ExpandableListView days = month.findViewById(R.id.month_lv);
        View todayRow = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(month), today));
        // Climbs to the direct child of the list, because getPositionForView needs the list's own
        // row view.
        while (todayRow.getParent() != days) {
            todayRow = (View) todayRow.getParent();
        }
        int position = days.getPositionForView(todayRow);
        days.performItemClick(todayRow, position, days.getItemIdAtPosition(position));
        String shown = TestApp.textOf(TestApp.layoutTall(month));
        assertTrue(shown, shown.contains("整理支部党员档案") && shown.contains("支部办公室"));

        // Tapping the to-do opens its detail, with the reminder the form set by default.
        View toDo = TestApp.findText(month.getWindow().getDecorView(), "整理支部党员档案");
        while (toDo.getParent() != days) {
            toDo = (View) toDo.getParent();
        }
        int toDoPosition = days.getPositionForView(toDo);
        days.performItemClick(toDo, toDoPosition, days.getItemIdAtPosition(toDoPosition));
        Intent detailIntent = TestApp.waitFor(() -> TestApp.nextScreen(month));
        Activity detail = Robolectric.buildActivity(TestApp.activityClass(detailIntent), detailIntent).setup().get();
        assertEquals("整理支部党员档案", ((TextView) detail.findViewById(R.id.activ_detail_title)).getText().toString());
        // A new to-do's reminder defaults to 事件发生时, since the form's reminder was never changed.
        assertEquals("事件发生时", ((TextView) detail.findViewById(R.id.remind_text)).getText().toString());
    }

    /** From the month list: today's row, then the to-do of this name, opened in its detail. */
    private static Activity openFromMonthList(Activity main, String name) throws Exception {
        Activity month = open(main, R.id.date_linear);
        ExpandableListView days = month.findViewById(R.id.month_lv);
        String today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "号";
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(month), today));
        while (row.getParent() != days) {
            row = (View) row.getParent();
        }
        // Opens today's group so its to-dos are laid out and can be found by name.
        days.performItemClick(row, days.getPositionForView(row), 0);
        View toDo = TestApp.findText(TestApp.layoutTall(month), name);
        while (toDo.getParent() != days) {
            toDo = (View) toDo.getParent();
        }
        days.performItemClick(toDo, days.getPositionForView(toDo), 0);
        Intent detail = TestApp.waitFor(() -> TestApp.nextScreen(month));
        return Robolectric.buildActivity(TestApp.activityClass(detail), detail).setup().get();
    }

    /** Turns the shown picker's first wheel (or the only one) to this value, as a finger does, and confirms. */
    private static void pick(int value) throws Exception {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = firstWheel(root);
        // NumberPicker.setValue does not notify the value-change listener; setValueInternal with
        // true does, so the dialog reacts as it does to a finger's scroll.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheel, value, true);
        // The wheel dialog must be the latest dialog; its 确定 button confirms the choice, and the
        // idle runs what that posts.
        TestApp.findText(root, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NumberPicker firstWheel(View view) {
        // A leaf view or a NumberPicker ends the search, so the children of a picker are never
        // searched.
        if (view instanceof NumberPicker || !(view instanceof android.view.ViewGroup)) {
            return view instanceof NumberPicker ? (NumberPicker) view : null;
        }
        // Searches depth-first in child order, so the first wheel in layout order is returned.
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstWheel(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void toDoDetailOpensItsFormAndKeepsItsFeedbackAndDelay() throws Exception {
        Activity main = toDoTab();
        createToDo(main, "谈心谈话", "书记办公室");

        Activity detail = openFromMonthList(main, "谈心谈话");
        Activity edit = open(detail, R.id.tv_icon_right_text);
        assertEquals("谈心谈话", ((EditText) edit.findViewById(R.id.activ_create_title)).getText().toString());

        Activity feedback = open(detail, R.id.linear_feedback);
        feedback.findViewById(R.id.rel_feedback).performClick();
        // Wheel value 2, with a reason, is later read back as 完成20% on the reopened feedback
        // screen.
        pick(2);
        ((EditText) feedback.findViewById(R.id.feedback_reason)).setText("已谈3人");
        feedback.findViewById(R.id.tv_icon_right_text).performClick();
        TestApp.waitFor(feedback::isFinishing);

        Activity delay = open(detail, R.id.linear_delay);
        delay.findViewById(R.id.rel_delay).performClick();
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // The delay's first wheel is the year; pushing it to next year must make the reopened end
        // time start with that year and 年.
        pick(nextYear);
        ((EditText) delay.findViewById(R.id.delay_reason)).setText("书记外出学习");
        delay.findViewById(R.id.tv_icon_right_text).performClick();
        TestApp.waitFor(delay::isFinishing);

        Activity reopened = openFromMonthList(main, "谈心谈话");
        String end = ((TextView) reopened.findViewById(R.id.activ_detail_end)).getText().toString();
        assertTrue(end, end.startsWith(nextYear + "年"));
        // Feedback and delay screens reopened from a reopened detail must keep what was saved:
        // 完成20% and the delay reason.
        assertEquals("完成20%", ((TextView) open(reopened, R.id.linear_feedback).findViewById(R.id.feedback_text)).getText().toString());
        assertEquals("书记外出学习", ((EditText) open(reopened, R.id.linear_delay).findViewById(R.id.delay_reason)).getText().toString());
    }

    @Test
    public void toDoFoundBySearchIsChangedFromTheResults() throws Exception {
        Activity main = toDoTab();
        createToDo(main, "走访困难党员", "社区服务中心");

        Activity search = searchFindsOne(main, "困难党员");
        TextView count = search.findViewById(R.id.schedule_search_result);

        // Tapping the day shows its to-dos; tapping the to-do opens it for changing.
        ExpandableListView results = search.findViewById(R.id.search_lv);
        Activity edit = openFirstResult(search);
        assertEquals("走访困难党员", ((EditText) edit.findViewById(R.id.activ_create_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.activ_create_loca)).setText("党员活动室");
        edit.findViewById(R.id.tv_icon_right_text).performClick();
        TestApp.waitFor(() -> "修改待办事项成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        ((EditText) search.findViewById(R.id.schedule_search_content)).setText("走访困难");
        TestApp.waitFor(() -> {
            TestApp.layoutTall(search);
            // The result list can rebuild after the to-do is changed, so group 0 is expanded again
            // on any poll where it is collapsed, until the new place shows.
            if (results.getCount() > 0 && !results.isGroupExpanded(0)) {
                results.performItemClick(results.getChildAt(0), 0, results.getItemIdAtPosition(0));
            }
            return TestApp.findText(TestApp.layoutTall(search), "党员活动室") != null;
        });
        // The changed to-do is still the only result, not a second copy.
        assertEquals("搜索结果(1条)", count.getText().toString());
    }

    @Test
    public void toDoDeletedFromItsScreenIsNoLongerFound() throws Exception {
        Activity main = toDoTab();
        createToDo(main, "取消的支部会议", "三楼会议室");

        Activity search = searchFindsOne(main, "取消的支部");
        TextView count = search.findViewById(R.id.schedule_search_result);
        Activity edit = openFirstResult(search);
        edit.findViewById(R.id.linear_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(edit::isFinishing);

        ((EditText) search.findViewById(R.id.schedule_search_content)).setText("取消的支部会");
        // After deletion, the same search finds zero to-dos.
        TestApp.waitFor(() -> "搜索结果(0条)".contentEquals(count.getText()));
    }

    @Test
    public void homeListsTodaysToDosOnly() throws Exception {
        Activity main = toDoTab();
        createToDo(main, "今日支部学习", "会议室");
        Activity create = open(main, R.id.tv_add_red);
        ((EditText) create.findViewById(R.id.activ_create_title)).setText("明年换届选举");
        ((EditText) create.findViewById(R.id.activ_create_loca)).setText("礼堂");
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // Both the end and the start are moved to next year, so this to-do does not fall on today.
        create.findViewById(R.id.rel_create_end).performClick();
        pick(nextYear);
        create.findViewById(R.id.rel_create_start).performClick();
        pick(nextYear);
        create.findViewById(R.id.tv_icon_right_text).performClick();
        TestApp.waitFor(create::isFinishing);

        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(0);
        View list = main.findViewById(R.id.rv_todo_list);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(main), "今日支部学习"));
        assertTrue(TestApp.textOf(list), !TestApp.textOf(list).contains("明年换届选举"));
    }

    @Test
    public void pushedToDoOpensAtLoginInItsForm() throws Exception {
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("push", "{\"code\":\"700\",\"id\":\"601\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, tapped).setup().get();
        TestApp.typeLogin(login, TestApp.ACCOUNT, TestApp.PASSWORD);
        Intent mainIntent = TestApp.waitFor(() -> TestApp.nextScreen(login));
        Activity main = Robolectric.buildActivity(TestApp.activityClass(mainIntent), mainIntent).setup().get();
        // After login, the main screen starts the pushed to-do's form on its own, and that form is
        // built from its intent.
        Intent toDoIntent = TestApp.waitFor(() -> TestApp.nextScreen(main));
        Activity toDo = Robolectric.buildActivity(TestApp.activityClass(toDoIntent), toDoIntent).setup().get();
        EditText title = toDo.findViewById(R.id.activ_create_title);
        // The form's fields are filled from the stub server, so the title is polled until it
        // arrives.
        TestApp.waitFor(() -> "支部委员会会议".contentEquals(title.getText()));
        assertEquals("三楼会议室", ((EditText) toDo.findViewById(R.id.activ_create_loca)).getText().toString());
    }

    /** A to-do's custom repeat of every 2 季, opened again in 自定义 and left with 完成, is kept as it was. */
    @Test
    public void aCustomQuarterlyRepeatOpenedAgainAndDoneIsKept() throws Exception {
        // Opens the new-to-do form from the To-do tab, and from it the repeat (loop) screen.
        Activity cycle = open(open(toDoTab(), R.id.tv_add_red), R.id.rel_cycle);
        TextView rule = cycle.findViewById(R.id.recycle_total_time);
        Activity define = customRepeat(cycle);
        define.findViewById(R.id.rel_rate).performClick();
        pick(3); // 季, whose count wheel then opens
        pick(1); // 2
        done(cycle, define);
        assertEquals("将每2季重复", rule.getText().toString());
        // Opening 自定义 again and pressing 完成 with no change must leave the rule as 将每2季重复.
        done(cycle, customRepeat(cycle));
        assertEquals("将每2季重复", rule.getText().toString());
    }

    /** Taps the loop screen's 自定义 and builds the screen it opens. */
    private static Activity customRepeat(Activity cycle) throws Exception {
        View custom = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(cycle), "自定义"));
        // Climbs by isClickable rather than by listeners until it reaches the row that 自定义 sits
        // in.
        while (!custom.isClickable()) {
            custom = (View) custom.getParent();
        }
        return Member.open(cycle, custom);
    }

    /** Presses 完成 on the custom repeat screen and hands its answer back to the loop screen. */
    private static void done(Activity cycle, Activity define) {
        define.findViewById(R.id.tv_icon_right_text).performClick();
        // define's own intent stands as the request intent when its result code and data are
        // delivered to the loop screen.
        shadowOf(cycle).receiveResult(define.getIntent(), shadowOf(define).getResultCode(), shadowOf(define).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toDoWithoutAPlaceIsRefused() throws Exception {
        Activity create = open(toDoTab(), R.id.tv_add_red);
        ((EditText) create.findViewById(R.id.activ_create_title)).setText("没有地点的待办");
        create.findViewById(R.id.tv_icon_right_text).performClick();
        // Saving without a place is refused with the toast 请输入待办事项地点, checked at once with no
        // wait.
        assertEquals("请输入待办事项地点", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the form open.
        assertTrue(!create.isFinishing());
    }
}
