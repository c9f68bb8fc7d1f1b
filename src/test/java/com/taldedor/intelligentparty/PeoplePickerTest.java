/*
 * Drives the vote form's participant picker and the department target form's department picker
 * through their screens under Robolectric, checking each result by what the calling form shows.
 * Each test builds its chain of screens with formAndPicker or targetFormAndDepartmentPicker and
 * opens child screens with Member.open. Robolectric does not deliver activity results by itself,
 * so handBack passes them up the chain, innermost screen first. Clicks are followed by idling the
 * main looper so that posted work runs before the next lookup. Each test starts the test server
 * first, and ends by draining the looper and destroying the ARouter instance so routing state does
 * not carry into the next test.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The people picker of the forms (here the vote form's participants): by search, by department kind, by group; the department picker (a target's departments): by search, from the tree. */
@RunWith(RobolectricTestRunner.class)
public class PeoplePickerTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Runs the tasks still queued on the main looper while the router still exists, so none of
        // them runs after it is destroyed.
        idle();
        ARouter.getInstance().destroy();
    }

    private static void idle() {
        // Robolectric's paused main looper runs queued tasks only when asked; idle runs every task
        // due now without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The vote form (投票管理 → 我发布的 → +) and its people picker, opened from its participants' "+". */
    private static Activity[] formAndPicker() throws Exception {
        Activity votes = TestApp.openModule("投票管理");
        ((ViewPager) votes.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // Lets the page change settle before iv_more is looked up on the second page (index 1).
        idle();
        Activity form = Member.open(votes, votes.findViewById(R.id.iv_more));
        RecyclerView people = form.findViewById(R.id.rv_select_people);
        // A RecyclerView has children only once it is laid out, so layoutTall must run before the
        // last child, the "+" cell, is read.
        TestApp.layoutTall(form);
        // Index 0 is the form and index 1 its picker; every caller relies on this order.
        return new Activity[]{form, Member.open(form, people.getChildAt(people.getChildCount() - 1))};
    }

    /** Hands the result of a screen back to the one that started it, as closing it does. */
    private static void handBack(Activity to, Activity from) {
        // Delivers the result code and intent that `from` set to `to`'s onActivityResult, using
        // `from`'s own intent as the request; idling then lets `to` handle it.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static String participants(Activity form) {
        return ((TextView) form.findViewById(R.id.tv_select_people)).getText().toString();
    }

    @Test
    public void aPersonFoundBySearchIsPicked() throws Exception {
        Activity[] screens = formAndPicker();
        Activity search = Member.open(screens[1], screens[1].findViewById(R.id.ll_search));
        TextView found = search.findViewById(R.id.tv_search_result);
        // the screen first lists everyone; a key typed before that answer came would be overwritten by it
        TestApp.waitFor(() -> !"搜索结果(0人)".contentEquals(found.getText()));
        ((EditText) search.findViewById(R.id.et_search_content)).setText("李");
        search.findViewById(R.id.tv_search).performClick();
        // The search for "李" must list exactly one person before that person is selected.
        TestApp.waitFor(() -> "搜索结果(1人)".contentEquals(found.getText()));
        search.findViewById(R.id.tv_select_type).performClick();
        idle();
        search.findViewById(R.id.tv_commit).performClick();
        // The search screen's result goes to the picker before the picker's goes to the form; in
        // the other order the form would read a picker that had not yet taken the pick.
        handBack(screens[1], search);
        handBack(screens[0], screens[1]);
        assertEquals("参与人 (1人)", participants(screens[0]));
    }

    @Test
    public void aKindOfDepartmentsOfTheCompanyIsPickedWhole() throws Exception {
        Activity[] screens = formAndPicker();
        Activity kinds = Member.open(screens[1], screens[1].findViewById(R.id.ll_dept_select));
        // The lookup is retried inside waitFor until the kind's row is loaded; its select icon
        // sits beside the text, under the text's parent.
        View kind = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(kinds), "党支部"));
        ((View) kind.getParent()).findViewById(R.id.iv_select_icon).performClick();
        idle();
        kinds.findViewById(R.id.tv_commit).performClick();
        handBack(screens[1], kinds);
        handBack(screens[0], screens[1]);
        // Under the seeded data, the whole kind counts as two participants.
        assertEquals("参与人 (2人)", participants(screens[0]));
    }

    @Test
    public void aPeopleGroupMadeInThePickerPicksItsPeople() throws Exception {
        Activity[] screens = formAndPicker();
        Activity groups = Member.open(screens[1], screens[1].findViewById(R.id.ll_edit_group));
        Activity add = Member.open(groups, groups.findViewById(R.id.iv_icon2));
        add.findViewById(R.id.tv_commit).performClick();
        // Committing a new group without a name only shows this toast, and the screen stays open.
        assertEquals("请编辑分组名称", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        idle();
        Activity name = Member.open(add, add.findViewById(R.id.ll_group_name));
        ((EditText) name.findViewById(R.id.et_group_name)).setText("支委会成员");
        name.findViewById(R.id.tv_commit).performClick();
        handBack(add, name);
        Member.pickWholeBranch(add, R.id.rv_people_list);
        idle();
        add.findViewById(R.id.tv_commit).performClick();
        // The add screen finishes once its save is done, so its result is handed back only after
        // that.
        TestApp.waitFor(add::isFinishing);
        handBack(groups, add);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(groups), "支委会成员"));

        // A picker opened again from the form lists the group under 我的分组; its people are picked from it.
        RecyclerView people = screens[0].findViewById(R.id.rv_select_people);
        // A fresh picker is opened from the form, so the group list is read again instead of
        // reusing screens[1].
        Activity picker = Member.open(screens[0], people.getChildAt(people.getChildCount() - 1));
        View group = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(picker), "支委会成员"));
        // The found text view is not clickable itself, so the loop climbs to the nearest clickable
        // ancestor, the row.
        while (!group.isClickable()) {
            group = (View) group.getParent();
        }
        Activity members = Member.open(picker, group);
        members.findViewById(R.id.tv_all_select).performClick();
        idle();
        members.findViewById(R.id.tv_commit).performClick();
        handBack(picker, members);
        handBack(screens[0], picker);
        // Selecting all the group's members gives the same two participants as picking the whole
        // branch that the group was made from.
        assertEquals("参与人 (2人)", participants(screens[0]));
    }

    @Test
    public void aPeopleGroupRenamedShowsItsNewNameAndOneDeletedIsGone() throws Exception {
        Activity[] screens = formAndPicker();
        Activity groups = Member.open(screens[1], screens[1].findViewById(R.id.ll_edit_group));
        addGroup(groups, "党小组");

        // 编辑: the group opened from its row is renamed.
        Activity edit = Member.open(groups, clickable(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(groups), "党小组"))));
        Activity rename = Member.open(edit, edit.findViewById(R.id.ll_group_name));
        ((EditText) rename.findViewById(R.id.et_group_name)).setText("第一党小组");
        rename.findViewById(R.id.tv_commit).performClick();
        handBack(edit, rename);
        edit.findViewById(R.id.tv_commit).performClick();
        // The edit screen is handed back only after it finishes, when the renamed group is saved.
        TestApp.waitFor(edit::isFinishing);
        handBack(groups, edit);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(groups), "第一党小组"));

        // 删除分组 from the group's own screen: the list no longer has it.
        Activity gone = Member.open(groups, clickable(TestApp.findText(TestApp.layoutTall(groups), "第一党小组")));
        gone.findViewById(R.id.tv_delete_group).performClick();
        idle();
        // The delete asks for confirmation in a dialog; the latest shown dialog is the one being
        // confirmed.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestApp.waitFor(gone::isFinishing);
        handBack(groups, gone);
        // findText returns null once the name is no longer shown, which ends the wait.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(groups), "第一党小组") == null);
    }

    /** 排序: a group dragged above another (the drag's onMove) keeps its place when the groups are opened again. */
    @Test
    public void aPeopleGroupDraggedUpIsListedFirstWhenOpenedAgain() throws Exception {
        Activity[] screens = formAndPicker();
        Activity groups = Member.open(screens[1], screens[1].findViewById(R.id.ll_edit_group));
        addGroup(groups, "宣传小组");
        addGroup(groups, "组织小组");
        // Sorting starts only after the second group is listed, so the list has both rows to
        // reorder.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(groups), "组织小组"));
        groups.findViewById(R.id.iv_more).performClick();
        idle();
        RecyclerView list = groups.findViewById(R.id.rv_group_list);
        TestApp.layoutTall(groups);
        // The drag is simulated by calling the screen's private sortCallback directly, moving the
        // row at adapter position 1 to position 0. No touch events are involved.
        ReflectionHelpers.<androidx.recyclerview.widget.ItemTouchHelper.Callback>getField(groups, "sortCallback")
                .onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        // Committing keeps the new order; the screen finishes once it is saved.
        groups.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(groups::isFinishing);

        Activity again = Member.open(screens[1], screens[1].findViewById(R.id.ll_edit_group));
        // Waits until the list's text includes a group name, so an empty or still-loading list is
        // never read as the order.
        String order = TestApp.waitFor(() -> {
            String shown = TestApp.textOf(TestApp.layoutTall(again).findViewById(R.id.rv_group_list));
            return shown.contains("宣传小组") ? shown : null;
        });
        // The failure message prints the whole listed text, to show the order actually read.
        assertTrue(order, order.indexOf("组织小组") < order.indexOf("宣传小组"));
    }

    /** On the groups screen: 添加分组, named, with the whole branch. */
    private static void addGroup(Activity groups, String groupName) throws Exception {
        Activity add = Member.open(groups, groups.findViewById(R.id.iv_icon2));
        Activity name = Member.open(add, add.findViewById(R.id.ll_group_name));
        ((EditText) name.findViewById(R.id.et_group_name)).setText(groupName);
        name.findViewById(R.id.tv_commit).performClick();
        handBack(add, name);
        Member.pickWholeBranch(add, R.id.rv_people_list);
        idle();
        add.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(add::isFinishing);
        handBack(groups, add);
    }

    /**
     * Climbs from a view to its nearest clickable ancestor, since rows rather than their text
     * views take the clicks.
     */
    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The department target's form (目标管理 → 设置目标 → 添加部门目标) and its department picker (参与部门). */
    private static Activity[] targetFormAndDepartmentPicker() throws Exception {
        Activity targets = TestApp.openModule("目标管理");
        ((BottomNavigationBar) targets.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        // After the second tab (index 1) is selected, settle lets it load before its iv_more is
        // clicked.
        TestApp.settle(targets);
        targets.findViewById(R.id.iv_more).performClick();
        idle();
        // iv_more shows a popup window, so the entry is looked up in the latest popup's content
        // rather than in the activity.
        View kind = TestApp.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView(), "添加部门目标");
        while (!kind.isClickable()) {
            kind = (View) kind.getParent();
        }
        Activity form = Member.open(targets, kind);
        // The department field appears only after the form loads, so the lookup is retried.
        View departments = TestApp.waitFor(() -> form.findViewById(R.id.ll_type_operate));
        return new Activity[]{form, Member.open(form, departments)};
    }

    /** Ticks the row that shows this name. */
    private static void tick(Activity screen, String name) throws Exception {
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(screen), name));
        // Climbs from the name to the first ancestor that holds a select icon, the row the name
        // belongs to.
        while (row.findViewById(R.id.iv_select_icon) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_select_icon).performClick();
        idle();
    }

    @Test
    public void aKindOfDepartmentsFromTheTreeNamesTheTargetsDepartments() throws Exception {
        Activity[] screens = targetFormAndDepartmentPicker();
        Activity tree = Member.open(screens[1], screens[1].findViewById(R.id.ll_dept_select));
        tick(tree, "党支部");
        tree.findViewById(R.id.tv_commit).performClick();
        handBack(screens[1], tree);
        handBack(screens[0], screens[1]);
        // The form's text is read after the results are handed back, and is retried until it can
        // be read.
        String form = TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(screens[0])));
        // Ticking the 党支部 kind names both of its departments on the form.
        assertTrue(form, form.contains("第一党支部") && form.contains("第二党支部"));
    }
}
