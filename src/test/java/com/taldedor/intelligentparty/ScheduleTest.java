package com.taldedor.intelligentparty;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.view.activity.LoginActivity;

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
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debounce re-enable itself before the next test.
        shadowOf(Looper.getMainLooper()).idle();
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
        create.findViewById(R.id.tv_icon_right_text).performClick();
        TestApp.waitFor(() -> "待办事项添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        return create;
    }

    /** In the search results: taps the first day, then its first to-do, and builds the screen that opens it. */
    private static Activity openFirstResult(Activity search) throws Exception {
        ExpandableListView results = search.findViewById(R.id.search_lv);
        TestApp.layoutTall(search);
        results.performItemClick(results.getChildAt(0), 0, results.getItemIdAtPosition(0));
        TestApp.layoutTall(search);
        results.performItemClick(results.getChildAt(1), 1, results.getItemIdAtPosition(1));
        Intent editIntent = TestApp.waitFor(() -> TestApp.nextScreen(search));
        return Robolectric.buildActivity(TestApp.activityClass(editIntent), editIntent).setup().get();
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
        String today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "号";
        ExpandableListView days = month.findViewById(R.id.month_lv);
        View todayRow = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(month), today));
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
        assertEquals("事件发生时", ((TextView) detail.findViewById(R.id.remind_text)).getText().toString());
    }

    @Test
    public void toDoFoundBySearchIsChangedFromTheResults() throws Exception {
        Activity main = toDoTab();
        createToDo(main, "走访困难党员", "社区服务中心");

        shadowOf(Looper.getMainLooper()).idle();
        Activity search = open(main, R.id.tv_search_red);
        ((EditText) search.findViewById(R.id.schedule_search_content)).setText("困难党员");
        TextView count = search.findViewById(R.id.schedule_search_result);
        TestApp.waitFor(() -> "搜索结果(1条)".contentEquals(count.getText()));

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
            if (results.getCount() > 0 && !results.isGroupExpanded(0)) {
                results.performItemClick(results.getChildAt(0), 0, results.getItemIdAtPosition(0));
            }
            return TestApp.findText(TestApp.layoutTall(search), "党员活动室") != null;
        });
        assertEquals("搜索结果(1条)", count.getText().toString());
    }

    @Test
    public void toDoDeletedFromItsScreenIsNoLongerFound() throws Exception {
        Activity main = toDoTab();
        createToDo(main, "取消的支部会议", "三楼会议室");

        shadowOf(Looper.getMainLooper()).idle();
        Activity search = open(main, R.id.tv_search_red);
        ((EditText) search.findViewById(R.id.schedule_search_content)).setText("取消的支部");
        TextView count = search.findViewById(R.id.schedule_search_result);
        TestApp.waitFor(() -> "搜索结果(1条)".contentEquals(count.getText()));
        Activity edit = openFirstResult(search);
        edit.findViewById(R.id.linear_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(edit::isFinishing);

        ((EditText) search.findViewById(R.id.schedule_search_content)).setText("取消的支部会");
        TestApp.waitFor(() -> "搜索结果(0条)".contentEquals(count.getText()));
    }

    @Test
    public void pushedPlanOpensAtLoginWithItsDetail() throws Exception {
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("push", "{\"code\":\"200\",\"id\":\"801\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, tapped).setup().get();
        TestApp.typeLogin(login, TestApp.ACCOUNT, TestApp.PASSWORD);
        Intent mainIntent = TestApp.waitFor(() -> TestApp.nextScreen(login));
        Activity main = Robolectric.buildActivity(TestApp.activityClass(mainIntent), mainIntent).setup().get();
        Intent planIntent = TestApp.waitFor(() -> TestApp.nextScreen(main));
        Activity plan = Robolectric.buildActivity(TestApp.activityClass(planIntent), planIntent).setup().get();
        TextView title = plan.findViewById(R.id.tv_plan_title);
        TestApp.waitFor(() -> "2027年度支部工作计划".contentEquals(title.getText()));
        assertEquals("创建人：张明", ((TextView) plan.findViewById(R.id.tv_creater)).getText().toString());
    }

    @Test
    public void toDoWithoutAPlaceIsRefused() throws Exception {
        Activity create = open(toDoTab(), R.id.tv_add_red);
        ((EditText) create.findViewById(R.id.activ_create_title)).setText("没有地点的待办");
        create.findViewById(R.id.tv_icon_right_text).performClick();
        assertEquals("请输入待办事项地点", ShadowToast.getTextOfLatestToast());
        assertTrue(!create.isFinishing());
    }
}
