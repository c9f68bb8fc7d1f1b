/*
 * Robolectric tests that drive the attendance, leave, car and duty-record sub-apps through their
 * real screens, against the server TestApp starts before each test. Each test logs in with
 * openSubApp and walks the tabs to a module. next builds every screen from the intent the previous
 * screen fired and records its controller in the static opened list, and tearDown pauses, stops
 * and destroys those controllers. The people picker is built for real and its result is handed
 * back with receiveResult. The location the app reads comes from a system property that each test
 * may overwrite before punching in.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.baidu.location.LocationClient;
import com.calrira.view.activity.PickContactsActivity;
import com.ldf.calendar.view.MonthPager;
import com.taldedor.intelligentparty.service.LocationService;
import com.taldedor.intelligentparty.view.activity.LoginActivity;
import com.taldedor.intelligentparty.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The attendance and car sub-apps, reached as a user does: mine tab -> more modules -> attendance / cars.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceAndCarTest {

    /**
     * Controller of the location service. It is set only when a test punches in while
     * LocationService.locationClient is still null, and tearDown destroys it.
     */
    private ServiceController<LocationService> location;
    /** The screens a test opened, closed after it as leaving them does: the car maps ask for the cars' places every 3 s until then. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> opened = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts with a server in place. The location
        // property set next is read only once the app starts locating.
        TestApp.startServer();
        // The stand-in location SDK reports this point: the first of the server's punch points.
        System.setProperty(LocationClient.PROPERTY_LOCATION, "39.9151,116.4041,中国,北京市,北京市,东城区,东长安街");
    }

    @After
    public void tearDown() {
        // Stays null in tests that never punch in, so there is nothing to destroy.
        if (location != null) {
            location.destroy();
        }
        // Walking from the end closes the most recently built screen first, the order in which
        // backing out of them would close them.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // The list is static, so without clearing it the next test would destroy controllers that
        // are already destroyed.
        opened.clear();
        // Resets the router singleton so that state left by one test's screens does not carry into
        // the next test.
        ARouter.getInstance().destroy();
    }

    /** Logs in as the given user, taps mine -> more modules and the module of that name. */
    private static Activity openSubApp(String account, String moduleName) throws Exception {
        // Tests call openSubApp several times, so this drops any started activities still queued
        // from an earlier login. Without it, the next started activity read below could be an old
        // one instead of the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.typeLogin(login, account, TestApp.PASSWORD);
        // Polls until the login screen has fired its start of the main screen, which happens only
        // once the server's login answer is handled.
        Intent mainIntent = TestApp.waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        // The login and main screens are built here rather than through next, so they are not
        // added to opened and tearDown leaves them alone.
        Activity main = Robolectric.buildActivity(TestApp.activityClass(mainIntent), mainIntent).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        // Selecting the mine tab (index 2) builds its page later, so the more-modules row is
        // awaited before it is clicked.
        TestApp.<View>waitFor(() -> main.findViewById(R.id.ll_more_module)).performClick();
        Activity modules = next(main);
        // Both the modules list and the chosen module's screen go through next, so both are
        // tracked in opened.
        return tapText(modules, moduleName);
    }

    /**
     * Waits for the intent the screen fired, builds that screen through setup, and returns the
     * activity whose controller now sits last in opened.
     */
    private static Activity next(Activity from) throws Exception {
        Intent intent = TestApp.waitFor(() -> TestApp.nextScreen(from));
        opened.add(Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    /** Taps the row that shows the text and builds the screen it opens. */
    private static Activity tapText(Activity activity, String text) throws Exception {
        View item = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(activity), text));
        // A text view is usually not clickable itself, so the loop climbs to the nearest clickable
        // ancestor. At the root it stops and clicks whatever view it has reached.
        while (!item.isClickable() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        return next(activity);
    }

    /**
     * Finds the first adapter position whose row shows the text and performs an item click there.
     * Rows are built fresh with getView(i, null, list), so rows that are scrolled off or not yet
     * laid out still count. While the adapter is null or no row matches, the lambda returns null
     * and waitFor tries again.
     */
    private static void clickRow(AdapterView<?> list, String text) throws Exception {
        int position = TestApp.waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                // A row matches either through one child view holding the text or through its
                // joined text, which also catches text split across several views.
                if (TestApp.findText(row, text) != null || TestApp.textOf(row).contains(text)) {
                    return i;
                }
            }
            return null;
        });
        // Passes the position as the item id too, so a listener that reads the id sees the same
        // number.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Picks the person in the people picker the form started, and hands the choice back to the form. */
    private static void pickPerson(Activity form, String dept, String name) throws Exception {
        // The form starts the picker for a result, so the intent is taken from the
        // started-for-result record. The assertion below checks that it is the picker.
        Intent pickIntent = TestApp.waitFor(() -> shadowOf(form).getNextStartedActivityForResult()).intent;
        assertEquals(PickContactsActivity.class.getName(), pickIntent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(PickContactsActivity.class, pickIntent).setup().get();
        // Picking the department first fills the contacts list with its people, and only then can
        // the name be found there.
        clickRow(picker.findViewById(com.calrira.R.id.lv_dept), dept);
        clickRow(picker.findViewById(com.calrira.R.id.lv_contacts), name);
        View save = TestApp.findText(picker.getWindow().getDecorView(), "保存");
        save.performClick();
        // Forwards the picker's result code and data to the form, as onActivityResult would after
        // the picker closes.
        shadowOf(form).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void punchingInCountsTodayInTheMonthSummary() throws Exception {
        Activity attendance = openSubApp(TestApp.ACCOUNT, "考勤管理");
        TextView normal = attendance.findViewById(R.id.tv_normal);
        TextView abnormal = attendance.findViewById(R.id.tv_abnormal);
        // Both counters are filled in by the month's answer, so they are awaited before they are
        // parsed.
        TestApp.waitFor(() -> normal.getText().length() > 0 && abnormal.getText().length() > 0);
        // Sum of the month's normal and abnormal days. For example, 5 + 2 gives 7, and after
        // today's punch the reopened screen must add up to 8.
        int before = Integer.parseInt(normal.getText().toString()) + Integer.parseInt(abnormal.getText().toString());

        attendance.findViewById(R.id.bt_pundch_card).performClick();
        // The screen starts the location service; the system creates it.
        startLocationService();
        // Polls until the latest dialog is a SweetAlertDialog of SUCCESS_TYPE. A dialog shown
        // while locating or uploading does not satisfy it.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() == SweetAlertDialog.SUCCESS_TYPE);
        assertEquals(attendance.getString(R.string.punchcard_success),
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());

        // Opened again, the month's figures count today.
        Activity again = openSubApp(TestApp.ACCOUNT, "考勤管理");
        TextView normal2 = again.findViewById(R.id.tv_normal);
        TextView abnormal2 = again.findViewById(R.id.tv_abnormal);
        TestApp.waitFor(() -> normal2.getText().length() > 0 && abnormal2.getText().length() > 0);
        // Comparing the sums checks that today counts once, whether it was booked as normal or
        // abnormal.
        assertEquals(before + 1, Integer.parseInt(normal2.getText().toString())
                + Integer.parseInt(abnormal2.getText().toString()));
    }

    /** The attendance left as soon as its month is picked again lets the month's answer, come after, go. */
    @Test
    public void theAttendanceLeftWhileItsMonthLoadsLetsItsAnswerGo() throws Exception {
        Activity attendance = openSubApp(TestApp.ACCOUNT, "考勤管理");
        // Lets the screen's first loads finish, so the only request still open afterwards is the
        // month request sent below.
        TestApp.finishWork();
        // Opens the month picker. Confirming it with 确定 sends the request for the chosen month.
        attendance.findViewById(R.id.linear_time).performClick();
        TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick(); // its request goes out
        // The attendance screen's controller is the last one in opened. Removing it before
        // destroying it keeps tearDown from destroying it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        // Lets the month's answer arrive after the screen is gone.
        TestApp.finishWork();
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // the answer reached nothing of it
    }

    /** The location service the attendance screen starts, created as the system would. */
    private void startLocationService() throws Exception {
        // When the static client is already set, no new start of the service is awaited and
        // nothing is created.
        if (LocationService.locationClient == null) {
            Intent service = TestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
            // Only create is called on the controller; no start command is delivered to the
            // service.
            location = Robolectric.buildService(LocationService.class, service).create();
        }
    }

    /** Punches in away from the office and takes the outside punch offered: its screen. */
    private Activity outsidePunch(Activity attendance) throws Exception {
        attendance.findViewById(R.id.bt_pundch_card).performClick();
        startLocationService();
        // Waits for the dialog whose title is the punchcard_address string, which the screen shows
        // when the punch does not succeed at the current location. The dialog itself is returned,
        // not a boolean.
        SweetAlertDialog offer = TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && attendance.getString(R.string.punchcard_address).equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText())
                ? (SweetAlertDialog) ShadowDialog.getLatestDialog() : null);
        // The outside-punch button inside that dialog opens the outside-punch screen that next
        // builds.
        tap(TestApp.findText(offer.getWindow().getDecorView(), "外勤打卡"));
        Activity outside = next(attendance);
        return outside;
    }

    @Test
    public void aPunchAwayFromTheOfficeOffersAnOutsidePunchAtTheNearbyPlace() throws Exception {
        // This point is far from the server's punch point, so the punch leads to the offer of an
        // outside punch.
        System.setProperty(LocationClient.PROPERTY_LOCATION, "31.2304,121.4737,中国,上海市,上海市,黄浦区,人民大道");
        // The other member, so that the first test's count of punched days stays its own.
        Activity attendance = openSubApp("lihua", "考勤管理");
        Activity outside = outsidePunch(attendance);

        // Nearby places show their coordinates with six decimals, so 31.2304 reads 31.230400.
        // Tapping the row chooses that place.
        tap(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(outside), "31.230400, 121.473700")));
        ((EditText) outside.findViewById(R.id.et_remark)).setText("拜访客户");
        tap(outside.findViewById(R.id.submit));
        TestApp.waitFor(() -> "外勤打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit both shows the toast and finishes the outside-punch screen.
        assertTrue(outside.isFinishing());
    }

    @Test
    public void theSummaryTabShowsMyDepartmentsRateAndMembers() throws Exception {
        Activity attendance = openSubApp(TestApp.ACCOUNT, "考勤管理");
        // The tab bar of the attendance screen. Its buttons are found by their labels.
        RadioGroup tabs = attendance.findViewById(R.id.rg_main);
        tap(TestApp.findText(tabs, "汇总"));
        // One poll checks everything together: the department name, a rate that ends in %, and a
        // member list holding both the name and the role.
        TestApp.waitFor(() -> {
            View page = TestApp.layoutTall(attendance);
            TextView dept = page.findViewById(R.id.tv_dept);
            TextView rate = page.findViewById(R.id.tv_rate);
            String shown = TestApp.textOf(page.findViewById(R.id.listview));
            return dept != null && "第一党支部".contentEquals(dept.getText()) && rate.getText().toString().endsWith("%")
                    && shown.contains("张明") && shown.contains("支部书记");
        });
    }

    /** 张明's leave form from the attendance screen, with the leave type chosen. */
    private static Activity leaveForm(String type) throws Exception {
        Activity attendance = openSubApp(TestApp.ACCOUNT, "考勤管理");
        // The leave button opens the form, which next builds and tracks.
        attendance.findViewById(R.id.bt_leave).performClick();
        Activity form = next(attendance);
        form.findViewById(R.id.linear_type).performClick();
        // The type row opens an AlertDialog with a list. The first AlertDialog that is showing is
        // returned, and its list is searched for the type.
        AlertDialog types = TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        clickRow(types.getListView(), type);
        return form;
    }

    /** Sends the leave form to 李华 for approval. */
    private static void submitToLihua(Activity form) throws Exception {
        // The last grid cell is the add tile, so clicking position count-1 starts the people
        // picker, whatever approvers are already listed.
        AdapterView<?> approvers = form.findViewById(R.id.gridview);
        approvers.performItemClick(null, approvers.getAdapter().getCount() - 1, 0);
        pickPerson(form, "第一党支部", "李华");
        form.findViewById(R.id.submit).performClick();
        // The form reports success only through this toast, and that toast is what is awaited.
        TestApp.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLeaveRequestIsAgreedByTheApproverAndClosedOnReturn() throws Exception {
        Activity form = leaveForm("病假");
        assertEquals("病假", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());
        ((Spinner) form.findViewById(R.id.sp_timeRange)).setSelection(2);
        TestApp.waitFor(() -> "1.5天".contentEquals(((EditText) TestApp.layoutTall(form)
                .findViewById(R.id.et_timeRangeDefine)).getText()));
        ((EditText) form.findViewById(R.id.et_reason)).setText("发烧就医");
        submitToLihua(form);

        // The approver sees it among their approvals and agrees.
        Activity approverScreen = openSubApp("lihua", "考勤管理");
        Activity detail = openApproval(approverScreen, "李华的病假");
        // A request that has not been answered shows the unanswered status, and only then does the
        // test enter its opinion.
        TestApp.waitFor(() -> "未批复".contentEquals(((TextView) detail.findViewById(R.id.tv_status)).getText()));
        ((EditText) detail.findViewById(R.id.et_reason)).setText("同意，注意休息");
        // bt_f is the screen's action button. Here it agrees to the request.
        detail.findViewById(R.id.bt_f).performClick();
        TestApp.waitFor(() -> "审批成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh login and a fresh walk to the list, so the status shown is the one the server
        // now holds.
        Activity again = openApproval(openSubApp("lihua", "考勤管理"), "李华的病假");
        TestApp.waitFor(() -> "通过".contentEquals(((TextView) again.findViewById(R.id.tv_status)).getText()));
        // Once the request has been agreed, the action button is hidden, so it cannot be approved
        // twice.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.bt_f).getVisibility());
        // among the contacts, 张明 is on leave today
        assertEquals("请假", contactState("张明"));

        // Back from leave, the applicant closes it from their own requests; reopened, it reads as closed.
        Button back = openMyRequest("我的病假").findViewById(R.id.bt_f);
        // On the applicant's own request the same bt_f button carries the close-leave label.
        assertEquals("销假", back.getText().toString());
        tap(back);
        TestApp.waitFor(() -> "销假成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity closed = openMyRequest("我的病假");
        // The applicant's list is reopened from scratch, so the closed status comes from the
        // server.
        TestApp.waitFor(() -> "已销假".contentEquals(((TextView) closed.findViewById(R.id.tv_status)).getText()));
        assertEquals("在岗", contactState("张明"));
    }

    @Test
    public void anApproverWhoBacksOutOfThePickerStillPassesTheLeaveOnToTheChosenPerson() throws Exception {
        Activity form = leaveForm("事假");
        ((EditText) form.findViewById(R.id.et_reason)).setText("家中有事");
        submitToLihua(form);

        // The approver passes it on to 张明, opens the picker once more and backs out of it without choosing.
        Activity detail = openApproval(openSubApp("lihua", "考勤管理"), "李华的事假");
        // The detail's grid of next approvers starts with just the add tile, so count-1 is that
        // tile.
        AdapterView<?> nextApprovers = detail.findViewById(R.id.gridview);
        nextApprovers.performItemClick(null, nextApprovers.getAdapter().getCount() - 1, 0);
        pickPerson(detail, "第一党支部", "张明");
        nextApprovers.performItemClick(null, nextApprovers.getAdapter().getCount() - 1, 0);
        // The picker's second opening is built and left with back, so the result handed back is
        // whatever back leaves on it.
        Intent pickIntent = TestApp.waitFor(() -> shadowOf(detail).getNextStartedActivityForResult()).intent;
        Activity picker = Robolectric.buildActivity(PickContactsActivity.class, pickIntent).setup().get();
        picker.onBackPressed();
        // Forwarding that result must leave the person picked before in place; the assertion below
        // checks the grid.
        shadowOf(detail).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // 张明 and the add tile
        assertEquals(2, nextApprovers.getAdapter().getCount());
        ((EditText) detail.findViewById(R.id.et_reason)).setText("同意，请张明审批");
        // Agreeing while a next approver is listed passes the request on instead of closing it.
        detail.findViewById(R.id.bt_f).performClick();
        TestApp.waitFor(() -> "审批成功".equals(ShadowToast.getTextOfLatestToast()));

        // The applicant's request waits for 张明 rather than reading as agreed.
        Activity mine = openMyRequest("我的事假");
        // The status reads in-progress rather than agreed, because a next approver still has to
        // answer.
        TestApp.waitFor(() -> "批复中".contentEquals(((TextView) mine.findViewById(R.id.tv_status)).getText()));
    }

    @Test
    public void anOutsidePunchAfterRelocatingIsKeptAtTheNewPlaceAndShownOnlyInItsMonth() throws Exception {
        System.setProperty(LocationClient.PROPERTY_LOCATION, "31.2304,121.4737,中国,上海市,上海市,黄浦区,人民大道");
        Activity attendance = openSubApp("lihua", "考勤管理");
        Activity outside = outsidePunch(attendance);
        // Chooses the first place, so the relocation below has a chosen place to drop.
        tap(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(outside), "31.230400, 121.473700")));

        // Moved on, the user relocates: the list now holds the new place, none chosen, so nothing is punched yet.
        System.setProperty(LocationClient.PROPERTY_LOCATION, "31.2397,121.4998,中国,上海市,上海市,浦东新区,世纪大道");
        // Relocating reads the location property again, which now holds the second point.
        tap(TestApp.findText(outside.getWindow().getDecorView(), "重新定位"));
        View newPlace = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(outside), "31.239700, 121.499800"));
        ((EditText) outside.findViewById(R.id.et_remark)).setText("拜访客户");
        // Sent with no place chosen, the submit is refused. After the pending work has run, the
        // screen is still open.
        tap(outside.findViewById(R.id.submit));
        TestApp.finishWork();
        assertFalse(outside.isFinishing());
        tap(newPlace);
        // With the new place chosen, the same submit succeeds.
        tap(outside.findViewById(R.id.submit));
        TestApp.waitFor(() -> "外勤打卡成功".equals(ShadowToast.getTextOfLatestToast()));

        // The detail (我的 -> person detail) shows today's punch at the new place (its address, then its name).
        attendance.findViewById(R.id.linear_person_detail).performClick();
        Activity detail = next(attendance);
        RecyclerView days = detail.findViewById(R.id.list);
        TextView address = TestApp.waitFor(() -> TestApp.layoutTall(detail).findViewById(R.id.tv_address));
        // The address view shows the place's address followed by its name. For this place both
        // read "31.239700, 121.499800", so the two are joined with nothing between them.
        assertEquals("31.239700, 121.49980031.239700, 121.499800", address.getText().toString());
        // Swiped back a month, the day list no longer shows it.
        MonthPager months = detail.findViewById(R.id.calendar_view);
        // Stepping the pager back by one page shows the previous month, which loads its own,
        // empty, day list.
        months.setCurrentItem(months.getCurrentItem() - 1);
        TestApp.finishWork();
        assertEquals(0, days.getAdapter().getItemCount());
        assertFalse(days.isShown());
    }

    /** The state of the contact of that name, searched in the contacts (值守记录's records, switched to people). */
    private static String contactState(String name) throws Exception {
        // The contacts are reached from the duty-record module: the duty tab, then a title-bar
        // action to the records, then another title-bar action to the contacts.
        Activity attendance = openSubApp(TestApp.ACCOUNT, "值守记录");
        tap(TestApp.findText(attendance.findViewById(R.id.rg_main), "值守"));
        tapTitleAction(attendance);
        Activity records = next(attendance);
        tapTitleAction(records);
        Activity contacts = next(records);
        // Typing the search term before the contacts have loaded would have nothing to search, so
        // the adapter is awaited first.
        TestApp.waitFor(() -> ((android.widget.ExpandableListView) contacts.findViewById(R.id.lv_contacts)).getAdapter() != null);
        ((EditText) contacts.findViewById(R.id.et_search)).setText(name);
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(contacts).findViewById(R.id.lv_search_contacts), name));
        // The row's parent holds the person's whole entry, including the state text next to the
        // name.
        String shown = TestApp.textOf((View) row.getParent());
        // The leave state is checked before the on-duty state. When neither appears, the whole
        // entry is returned, so a failing assertion prints what was shown.
        return shown.contains("请假") ? "请假" : shown.contains("在岗") ? "在岗" : shown;
    }

    /** Taps the last button the screen's title bar holds. */
    private static void tapTitleAction(Activity screen) {
        // The title bar keeps its action buttons in a private field, which is read through
        // reflection. The last child is the rightmost action.
        android.view.ViewGroup actions = org.robolectric.util.ReflectionHelpers.getField(screen.findViewById(R.id.titlebar), "actionsLayout");
        tap(actions.getChildAt(actions.getChildCount() - 1));
    }

    /** My own leave requests (the 请假 tab): the row that shows the text, opened. */
    private static Activity openMyRequest(String text) throws Exception {
        Activity mine = openSubApp(TestApp.ACCOUNT, "考勤管理");
        RadioGroup tabs = mine.findViewById(R.id.rg_main);
        tap(TestApp.findText(tabs, "请假"));
        // Advances the main looper's clock by one second, so that the delayed refresh of the list
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Climbs from the view showing the text to its enclosing ListView. The lambda returns
        // null, and waitFor polls again, until the text has appeared.
        ListView requests = TestApp.waitFor(() -> {
            for (View v = TestApp.findText(TestApp.layoutTall(mine), text); v != null; v = (View) v.getParent()) {
                if (v instanceof ListView) {
                    return (ListView) v;
                }
            }
            return null;
        });
        clickRow(requests, text);
        return next(mine);
    }

    /** The leave tab's approval list: the row that shows the text, opened. */
    private static Activity openApproval(Activity attendance, String text) throws Exception {
        RadioGroup tabs = attendance.findViewById(R.id.rg_main);
        tap(TestApp.findText(tabs, "请假"));
        // The approvals list is a sub-view of the leave tab. It is reached through its label after
        // the leave tab is shown.
        tap(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(attendance), "我的审批")));
        // The list refreshes half a second after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The same climb as in openMyRequest, from the row's text to its enclosing ListView.
        ListView list = TestApp.waitFor(() -> {
            for (View v = TestApp.findText(TestApp.layoutTall(attendance), text); v != null; v = (View) v.getParent()) {
                if (v instanceof ListView) {
                    return (ListView) v;
                }
            }
            return null;
        });
        clickRow(list, text);
        return next(attendance);
    }

    /**
     * Climbs to the nearest clickable ancestor and clicks it. Idling the main looper then runs
     * whatever the click posted before tap returns.
     */
    private static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The car screen's government cars, application/approval history tab. */
    private static Activity carHistory(String account) throws Exception {
        Activity cars = openSubApp(account, "车辆管理");
        // The government-cars radio button switches the car screen from its map to the car lists.
        cars.findViewById(R.id.rb_government_car).performClick();
        tap(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(cars), "申请/审批历史")));
        return cars;
    }

    /** The car's application form, opened from the government cars list and the car's screen, with a reason and 李华 as
     *  driver and approver. */
    private static Activity carForm(String carNumber) throws Exception {
        // Starts from the government cars list. The car's row is found by its number, and the
        // car's own screen opens the application form.
        Activity cars = openSubApp(TestApp.ACCOUNT, "车辆管理");
        cars.findViewById(R.id.rb_government_car).performClick();
        // The list may exist before it is shown or filled, so the poll also requires it to be
        // visible and the page text to hold the car number.
        ExpandableListView list = TestApp.waitFor(() -> {
            ExpandableListView v = cars.findViewById(R.id.lv_fire_control_car);
            return v != null && v.isShown() && TestApp.textOf(TestApp.layoutTall(cars)).contains(carNumber) ? v : null;
        });
        View car = TestApp.findText(TestApp.layoutTall(cars), carNumber);
        // getPositionForView turns the row view into the flat position the item click needs.
        list.performItemClick(car, list.getPositionForView(car), 0);
        Activity carScreen = next(cars);
        assertEquals(carNumber, ((TextView) carScreen.findViewById(R.id.tv_car_numner)).getText().toString());
        carScreen.findViewById(R.id.btn_type).performClick();
        Activity form = next(carScreen);
        ((TextView) form.findViewById(R.id.tv_use_reason)).setText("接待来访");
        // The driver field opens the same people picker. The driver is picked first, and then the
        // approver through the add tile of gv_add.
        form.findViewById(R.id.et_driver).performClick();
        pickPerson(form, "第一党支部", "李华");
        AdapterView<?> approvers = form.findViewById(R.id.gv_add);
        approvers.performItemClick(null, approvers.getAdapter().getCount() - 1, 0);
        pickPerson(form, "第一党支部", "李华");
        return form;
    }

    /** Taps the person's cell in the form's people grid and confirms the removal. */
    private static void removeFirstPerson(AdapterView<?> people) {
        // Position 0 is the first person in the grid. Clicking it asks for confirmation before
        // removing the person.
        people.performItemClick(null, 0, 0);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aCarApplicationIsAgreedByItsApprover() throws Exception {
        Activity form = carForm("京A00003");
        ((EditText) form.findViewById(R.id.et_site)).setText("市政府");
        // With the site filled in, the application is accepted, which is confirmed by the success
        // toast.
        form.findViewById(R.id.btn_apply_for).performClick();
        TestApp.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));

        // The applicant's history shows the car together with its pending status.
        Activity mine = carHistory(TestApp.ACCOUNT);
        TestApp.waitFor(() -> {
            String shown = TestApp.textOf(TestApp.layoutTall(mine).findViewById(R.id.lv_apply_for_approval));
            return shown.contains("京A00003") && shown.contains("待审批");
        });

        // The approver agrees with an opinion.
        Activity theirs = carHistory("lihua");
        ListView rows = theirs.findViewById(R.id.lv_apply_for_approval);
        clickRow(rows, "京A00003");
        Activity approval = next(theirs);
        // The agree button shows only for an application that is waiting for this approver.
        assertEquals(View.VISIBLE, approval.findViewById(R.id.btn_agree).getVisibility());
        AdapterView<?> nextApprovers = approval.findViewById(R.id.gv_add);
        // the picker closed without a choice leaves the add cell, which opens the picker again
        nextApprovers.performItemClick(null, 0, 0);
        Intent cancelled = TestApp.waitFor(() -> shadowOf(approval).getNextStartedActivityForResult()).intent;
        // A cancelled result with no data is handed back without building the picker at all.
        shadowOf(approval).receiveResult(cancelled, Activity.RESULT_CANCELED, null);
        // The count is still 1: the cancelled pick added no one and left the add cell.
        assertEquals(1, nextApprovers.getAdapter().getCount());
        nextApprovers.performItemClick(null, 0, 0);
        pickPerson(approval, "第一党支部", "张明");
        // agreeing without an opinion is refused; the next approver is taken off and the opinion given
        tap(approval.findViewById(R.id.btn_agree));
        removeFirstPerson(nextApprovers);
        ((EditText) approval.findViewById(R.id.et_opinion_idea)).setText("同意，注意安全");
        // With the next approver removed and an opinion given, agreeing is accepted.
        tap(approval.findViewById(R.id.btn_agree));
        TestApp.waitFor(() -> "审批成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity after = carHistory(TestApp.ACCOUNT);
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(after).findViewById(R.id.lv_apply_for_approval)).contains("同意"));
    }

    @Test
    public void theCarMapShowsTheCarsWhereTheyAre() throws Exception {
        Activity cars = openSubApp(TestApp.ACCOUNT, "车辆管理");
        com.baidu.mapapi.map.BaiduMap map = ((com.baidu.mapapi.map.MapView) cars.findViewById(R.id.bmapView)).getMap();
        // BaiduMap keeps its overlays in a private field, which is read through reflection. At
        // least one overlay means a car has been placed on the map.
        java.lang.reflect.Field overlays = com.baidu.mapapi.map.BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        TestApp.waitFor(() -> ((java.util.List<?>) overlays.get(map)).size() > 0);

        // one car's screen places that car
        cars.findViewById(R.id.rb_government_car).performClick();
        ExpandableListView list = TestApp.waitFor(() -> {
            ExpandableListView v = cars.findViewById(R.id.lv_fire_control_car);
            return v != null && v.isShown() && TestApp.textOf(TestApp.layoutTall(cars)).contains("京A00001") ? v : null;
        });
        View car = TestApp.findText(TestApp.layoutTall(cars), "京A00001");
        list.performItemClick(car, list.getPositionForView(car), 0);
        Activity carScreen = next(cars);
        com.baidu.mapapi.map.BaiduMap carMap = ((com.baidu.mapapi.map.MapView) carScreen.findViewById(R.id.bmapView)).getMap();
        // The same field, read on the car screen's own map, must also fill up.
        TestApp.waitFor(() -> ((java.util.List<?>) overlays.get(carMap)).size() > 0);
    }

    @Test
    public void anApproverRemovedAfterARefusedSubmitGetsNoCarApplication() throws Exception {
        Activity form = carForm("京A00003");
        AdapterView<?> approvers = form.findViewById(R.id.gv_add);
        // refused for the missing site; then the approver is taken off and the form sent again
        form.findViewById(R.id.btn_apply_for).performClick();
        removeFirstPerson(approvers);
        // Only the add tile is left in the grid once the one approver is removed.
        assertEquals(1, approvers.getAdapter().getCount());
        ((EditText) form.findViewById(R.id.et_site)).setText("市政府");
        form.findViewById(R.id.btn_apply_for).performClick();
        // Lets the second submit and its answer finish before the approver looks.
        TestApp.finishWork();

        Activity theirs = carHistory("lihua");
        ListView rows = theirs.findViewById(R.id.lv_apply_for_approval);
        // the list, loaded, holds no application for her
        assertEquals(0, TestApp.waitFor(() -> rows.getAdapter()).getCount());
    }

    @Test
    public void feedbackOnAnAccessRecordShowsInTheDutyRecords() throws Exception {
        Activity duty = openSubApp(TestApp.ACCOUNT, "值守记录");
        android.widget.RadioGroup tabs = duty.findViewById(R.id.rg_main);
        // The third tab is checked through its button's id, which switches the page to the access
        // records.
        tabs.check(tabs.getChildAt(2).getId());
        // Each poll first advances the main looper by a second and then looks for the
        // access-record fragment's ListView. It returns the list only once it holds at least one
        // row.
        ListView records = TestApp.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list refreshes after a pause
            ListView list = ((androidx.fragment.app.FragmentActivity) duty).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof unnamed.AccessRecordFragment && f.getView() != null)
                    .map(f -> listIn(f.getView())).findFirst().orElse(null);
            return list != null && list.getCount() > 0 ? list : null;
        });
        // The record is picked by its timestamp text, and clicking it opens the feedback dialog
        // fragment.
        clickRow(records, "2026-12-14 11:05:00");
        idle();
        // The dialog fragment is a child of one of the activity's fragments. The first
        // DialogFragment found among those children is taken.
        androidx.fragment.app.DialogFragment feedback = (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) duty)
                .getSupportFragmentManager().getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof androidx.fragment.app.DialogFragment).findFirst().get();
        View form = feedback.getDialog().getWindow().getDecorView();
        // Picks the third state and the first type from the lists that the two fields open.
        choose(form.findViewById(R.id.tv_state), 2);
        choose(form.findViewById(R.id.tv_type), 0);
        ((EditText) form.findViewById(R.id.et_state_des)).setText("去银行办理党费转账");
        form.findViewById(R.id.bt_submit).performClick();
        TestApp.waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        // The records refresh after a pause, so each poll advances the clock by a second before it
        // checks for the feedback text.
        TestApp.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return TestApp.textOf(TestApp.layoutTall(duty)).contains("去银行办理党费转账");
        });
    }

    /**
     * Depth-first search that returns the first ListView in pre-order, the view itself included,
     * or null when the tree holds none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the field and picks the item at this place in the list its dialog offers. */
    private static void choose(View field, int item) {
        // The field opens an AlertDialog with a list. After the click has run, the latest dialog
        // is taken as that dialog.
        field.performClick();
        idle();
        ListView items = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // The row's position is also passed as its id.
        items.performItemClick(items.getChildAt(item), item, item);
        idle();
    }

    /**
     * Runs the tasks already due on the main looper without advancing its clock.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
