/*
 * Robolectric tests that drive the logged-in home screen and the screens it leads to: module
 * search, the news list, the home shortcuts, push payloads passed to the launcher or main screen,
 * the company picker reached from a form's people picker, the dues statistics and the address
 * book. Robolectric records a started Intent without launching it, so each test reads that Intent
 * and builds the next Activity itself. Results are handed back by hand through receiveResult.
 * Server answers arrive later, so they are awaited with TestApp.waitFor, and the main looper is
 * idled through its shadow.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.LauncherActivity;
import com.taldedor.intelligentparty.view.activity.MainActivity;
import com.taldedor.intelligentparty.view.activity.ModuleSearchActivity;
import com.taldedor.intelligentparty.view.activity.MoreActivity;
import com.taldedor.intelligentparty.view.activity.NoticeDetailsActivity;
import com.taldedor.intelligentparty.view.activity.QuestionnaireResponseActivity;
import com.taldedor.intelligentparty.view.activity.SelectCompanyActivity;
import com.taldedor.intelligentparty.view.activity.VoteActivity;
import com.taldedor.intelligentparty.view.big_data.activity.BigDataMainActivity;
import com.taldedor.intelligentparty.view.branch_work_flow.activity.PartyBranchWorkModuleActivity;
import com.taldedor.intelligentparty.view.partyaddress.PartyAddressActivity;
import com.taldedor.intelligentparty.view.schedule.activity.ScheduleCreateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page's own jobs: module search, the shortcuts, pushed items opened through the start, and the
 * company picker that the people pickers of forms open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndSearchTest {

    /**
     * Every test here needs the test server started first, because each screen fills its lists
     * from that server's answers.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // ARouter keeps global routing state, so it is destroyed after each test so that one
        // test's initialisation does not carry into the next.
        ARouter.getInstance().destroy();
    }

    /**
     * With no text typed, the search button finishes the screen. Once text is typed, its label
     * reads 搜索 and it runs a search instead. That first screen is finishing, so the typed search
     * needs a new one.
     */
    @Test
    public void homeSearchFindsAModuleByPartOfItsNameAndOpensIt() throws Exception {
        Activity main = TestApp.loginToMain();
        Activity search = Member.open(main, main.findViewById(R.id.ll_search));
        assertTrue(search instanceof ModuleSearchActivity);
        TextView button = search.findViewById(R.id.tv_search);
        button.performClick();
        assertTrue(search.isFinishing());

        // A new ModuleSearchActivity is built directly instead of reopening it from the main
        // screen, since only the typed search is under test now.
        search = Robolectric.buildActivity(ModuleSearchActivity.class).setup().get();
        button = search.findViewById(R.id.tv_search);
        ((EditText) search.findViewById(R.id.et_search_name)).setText("通讯录");
        assertEquals("搜索", button.getText().toString());
        button.performClick();
        RecyclerView found = search.findViewById(R.id.rv_module_list);
        Activity screen = search;
        // The matching row appears only after the search answer arrives and the list is laid out,
        // so the lookup is retried. The partial query 通讯录 must match 党组织通讯录, while 组织建设 must not
        // appear in the results.
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(screen), "党组织通讯录"));
        assertFalse(TestApp.textOf(found).contains("组织建设"));
        // findText returns the view holding the label, which is usually not clickable itself.
        // Walking up the parents reaches the row view that carries the click listener.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The tap only records the started Intent. The test checks that Intent's target class and
        // its name extra rather than building the address book.
        Intent next = TestApp.waitFor(() -> TestApp.nextScreen(screen));
        assertEquals(PartyAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("党组织通讯录", next.getStringExtra("name"));
    }

    @Test
    public void aHomeNewsArticleOpensWithItsSubtitleAndTime() throws Exception {
        Activity main = TestApp.loginToMain();
        // News rows exist only after the home screen's news answer arrives and the list is laid
        // out. The same climb to a clickable ancestor follows.
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(main).findViewById(R.id.rv_news_list), "集团召开年度党建工作会议"));
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        Activity article = Member.open(main, row);
        TextView subtitle = article.findViewById(R.id.tv_subtitle);
        // The subtitle is filled in once the article's answer arrives. contentEquals compares the
        // CharSequence that getText returns.
        TestApp.waitFor(() -> "部署来年党建重点工作".contentEquals(subtitle.getText()));
        // Only the 2026-12- prefix of the time is compared, so the day and any time part may be
        // any value.
        assertTrue(((TextView) article.findViewById(R.id.tv_time)).getText().toString().startsWith("2026-12-"));
    }

    @Test
    public void homeShortcutsOpenBigDataTheHelperAndEducationStudy() throws Exception {
        Activity main = TestApp.loginToMain();
        // Each shortcut is tapped on the same main Activity, and each opens its own screen.
        Activity bigData = Member.open(main, main.findViewById(R.id.ll_big_data));
        assertTrue(bigData instanceof BigDataMainActivity);
        assertTrue(((RadioButton) bigData.findViewById(R.id.rb_main)).isChecked());

        Activity helper = Member.open(main, main.findViewById(R.id.ll_small_helper));
        assertTrue(helper instanceof PartyBranchWorkModuleActivity);
        assertEquals("小助手", ((TextView) helper.findViewById(R.id.tv_title)).getText().toString());

        Activity study = Member.open(main, main.findViewById(R.id.ll_education_study));
        assertTrue(study instanceof MoreActivity);
        assertEquals("教育学习", ((TextView) study.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView modules = study.findViewById(R.id.rv_module_list);
        // layoutTall is called inside the condition, so the list is laid out again on every retry
        // before its text is read. The study screen must list 在线考试 but not 三会一课.
        TestApp.waitFor(() -> TestApp.layoutTall(study) != null && TestApp.textOf(modules).contains("在线考试"));
        assertFalse(TestApp.textOf(modules).contains("三会一课"));
    }

    @Test
    public void aPushedItemTappedBeforeLoginOpensItsScreenAfterLogin() throws Exception {
        // With is_first_enter set to false, the launcher's next screen is the login screen, which
        // is what the loop below expects.
        SpUtils.putBoolean("is_first_enter", false);
        // Each entry holds a push code, the pushed item's id and the class the main screen must
        // then open. For example, code 100 with id 11 must open NoticeDetailsActivity with the id
        // extra 11.
        String[][] pushes = {{"100", "11", NoticeDetailsActivity.class.getName()},
                {"500", "15", QuestionnaireResponseActivity.class.getName()},
                {"600", "16", VoteActivity.class.getName()},
                {"700", "601", ScheduleCreateActivity.class.getName()}};
        for (String[] push : pushes) {
            // The payload is written as JSON by hand. For the first entry it reads
            // {"code":"100","id":"11"}.
            Intent tapped = new Intent().putExtra("push", "{\"code\":\"" + push[0] + "\",\"id\":\"" + push[1] + "\"}");
            // The push goes through launcher, then login, then main. Each hop is built from the
            // Intent the previous screen started, and the main screen then opens the pushed
            // screen.
            Activity launcher = Robolectric.buildActivity(LauncherActivity.class, tapped).setup().get();
            Intent loginIntent = TestApp.nextScreen(launcher);
            Activity login = Robolectric.buildActivity(TestApp.activityClass(loginIntent), loginIntent).setup().get();
            TestApp.typeLogin(login, TestApp.ACCOUNT, TestApp.PASSWORD);
            Intent mainIntent = TestApp.waitFor(() -> TestApp.nextScreen(login));
            Activity main = Robolectric.buildActivity(TestApp.activityClass(mainIntent), mainIntent).setup().get();
            Intent opened = TestApp.waitFor(() -> TestApp.nextScreen(main));
            // The push code is the assertion message, so a failure names the push that reached the
            // wrong screen.
            assertEquals(push[0], push[2], opened.getComponent().getClassName());
            assertEquals(push[1], opened.getStringExtra("id"));
        }
    }

    @Test
    public void aPushedScheduleOpensOnceSoBackFromItStaysOnTheMainScreen() throws Exception {
        // Logging in first gives the directly built MainActivity the session it needs to act on
        // the push.
        TestApp.loginToMain();
        Intent pushed = new Intent().putExtra("push", "{\"code\":\"700\",\"id\":\"601\"}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, pushed).setup();
        assertEquals(ScheduleCreateActivity.class.getName(), TestApp.nextScreen(main.get()).getComponent().getClassName());
        // Clearing the recorded starts lets the check after resume see only what the resumed
        // screen starts.
        TestApp.forgetStartedScreens();
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // No new start after pause and resume means the push is handled once, so coming back from
        // the schedule screen leaves the user on the main screen.
        assertNull(TestApp.nextScreen(main.get()));
    }

    @Test
    public void theCompanyPickerOfAFormsPeoplePickerSwitchesTheCompany() throws Exception {
        Activity votes = TestApp.openModule("投票管理");
        ((ViewPager) votes.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // Idling after switching to page 1 lets the page change finish before iv_more is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Activity add = Member.open(votes, votes.findViewById(R.id.iv_more));
        RecyclerView people = add.findViewById(R.id.rv_select_people);
        // layoutTall gives the people list its children. The last child is the one that opens the
        // people picker, which shows the current company.
        TestApp.layoutTall(add);
        Activity picker = Member.open(add, people.getChildAt(people.getChildCount() - 1));
        assertEquals("示例集团公司", ((TextView) picker.findViewById(R.id.tv_company_name)).getText().toString());

        picker.findViewById(R.id.ll_select_company).performClick();
        // The company list is started from the picker and built by hand from that Intent.
        Intent companyIntent = TestApp.nextScreen(picker);
        Activity companies = Robolectric.buildActivity(TestApp.activityClass(companyIntent), companyIntent).setup().get();
        assertTrue(companies instanceof SelectCompanyActivity);
        View mine = Member.row(companies, companies.findViewById(R.id.rv_list), "示例集团公司");
        // The current company shows its tick as VISIBLE. Other companies keep theirs INVISIBLE, so
        // the space stays but nothing is drawn.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_select).getVisibility());
        View other = Member.row(companies, companies.findViewById(R.id.rv_list), "示例能源公司");
        assertEquals(View.INVISIBLE, other.findViewById(R.id.iv_select).getVisibility());
        other.findViewById(R.id.ll_layout).performClick();
        assertTrue(companies.isFinishing());
        // The result code and Intent that the company screen set before finishing are delivered to
        // the picker by hand, with the same Intent standing in for the request.
        shadowOf(picker).receiveResult(companyIntent, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("示例能源公司", ((TextView) picker.findViewById(R.id.tv_company_name)).getText().toString());
        // On the newly picked company, the section of the user's own department is hidden.
        assertEquals(View.GONE, picker.findViewById(R.id.ll_my_dept_people_layout).getVisibility());
    }

    @Test
    public void partyFeeStatisticsCountEachBranchsMembersPaidAndUnpaidInTheMonthPicked() throws Exception {
        Activity statistics = TestApp.openModule("党费统计");
        assertEquals("党费统计", ((TextView) statistics.findViewById(R.id.tv_title)).getText().toString());
        // Page 1 of the pager is the per-branch detail tab. Page 0 holds the charts.
        View detail = Member.page(statistics, R.id.vp_viewPager, 1);
        // the members' dues records of November: 张明 paid 50, 李华 has not paid
        pickMonth(detail, TestApp.DUES_YEAR, 11);
        // The row text joins the branch name, the two member counts and the sum paid. For November
        // these are 1 and 1 (张明 paid, 李华 unpaid) and 50.0. findText is checked first so the row
        // lookup only runs once the branch is listed.
        TestApp.waitFor(() -> TestApp.findText(detail, "第一党支部") != null
                && "第一党支部\n1\n1\n50.0\n".equals(TestApp.textOf(Member.row(statistics, detail, "第一党支部"))));
        // no dues record of December: no branch counted
        pickMonth(detail, TestApp.DUES_YEAR, 12);
        RecyclerView rows = detail.findViewById(R.id.rv_list);
        // December has no dues records, so the adapter ends up with no items.
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    /**
     * Once the screen's answers have come, opens the month picker of a dues statistics screen, turns its year wheel and
     * its month wheel (beside the year's) and confirms; then lets the answers of that month come.
     */
    private static void pickMonth(View tab, int year, int month) throws Exception {
        // Pending work is finished first, so the screen's first load cannot arrive after the
        // picked month's answers and replace them.
        TestApp.finishWork();
        tab.findViewById(R.id.tv_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the month picker that tv_date just opened. Its 确定 button is the
        // anchor for finding the wheels.
        View confirm = TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The confirm button's grandparent holds the wheels' container as its child at index 1.
        // Within that container, child 0 is the year wheel and child 1 is the month wheel.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) confirm.getParent().getParent()).getChildAt(1);
        for (int wheel = 0; wheel < 2; wheel++) {
            // setValueInternal is called reflectively with true as its boolean argument. Wheel 0
            // gets the year and wheel 1 the month, for example DUES_YEAR and then 11.
            ReflectionHelpers.callInstanceMethod(wheels.getChildAt(wheel), "setValueInternal",
                    ClassParameter.from(int.class, wheel == 0 ? year : month),
                    ClassParameter.from(boolean.class, true));
        }
        confirm.performClick();
        TestApp.finishWork();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void partyFeeStatisticsLeadFromAMonthsBarToABranchsMembersAndAMembersMonths() throws Exception {
        Activity statistics = TestApp.openModule("党费统计");
        View graph = Member.page(statistics, R.id.vp_viewPager, 0);
        pickMonth(graph, TestApp.DUES_YEAR, 10);
        // #D92C25 is the colour of the bars tapped. tapBar hits the first such bar on the people
        // chart and builds the month screen that the tap starts.
        Activity month = tapBar(statistics, graph.findViewById(R.id.bc_people), Color.parseColor("#D92C25"));
        // the month's screen opens on the month tapped of this year: the year of the dues records picked
        pickMonth(month.getWindow().getDecorView(), TestApp.DUES_YEAR, (int) month.getIntent().getDoubleExtra("month", 0));
        View branch = Member.row(month, month.findViewById(R.id.rv_list), "第一党支部");
        Activity members = Member.open(month, branch.findViewById(R.id.tv_name));
        assertEquals("第一党支部人员缴费详情", ((TextView) members.findViewById(R.id.tv_title)).getText().toString());
        // the branch's members open on January (the row names no month): October's dues records
        pickMonth(members.getWindow().getDecorView(), TestApp.DUES_YEAR, 10);
        View member = Member.row(members, members.findViewById(R.id.rv_list), "李华");
        // 李华's row reads name, amount 30.0 and the paid label 已缴 for October.
        assertEquals("李华\n30.0\n已缴\n", TestApp.textOf(member));

        Activity months = Member.open(members, member);
        assertEquals("李华缴费详情", ((TextView) months.findViewById(R.id.tv_title)).getText().toString());
        // The member's months screen is set to the dues year. It then lists exactly two months,
        // October paid 30.00 and November unpaid.
        TestApp.pickYear(months.findViewById(R.id.tv_date), TestApp.DUES_YEAR);
        RecyclerView list = months.findViewById(R.id.rv_list);
        TestApp.waitFor(() -> TestApp.layoutTall(months) != null && list.getChildCount() == 2);
        assertEquals("10\n30.00\n已缴\n11\n30.00\n未缴\n", TestApp.textOf(list));
    }

    /** A branch's bar of a month's dues opens its statistics, where a month of its 统计明细 opens its members of that month. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBranchsDuesStatisticsLeadFromAMonthToItsMembersOfThatMonth() throws Exception {
        Activity statistics = TestApp.openModule("党费统计");
        View graph = Member.page(statistics, R.id.vp_viewPager, 0);
        pickMonth(graph, TestApp.DUES_YEAR, 10);
        // On the money chart, the first red bar belongs to the first branch, and tapping it opens
        // that branch's own statistics.
        Activity branch = tapBar(statistics, graph.findViewById(R.id.bc_money), Color.parseColor("#D92C25"));
        assertEquals("第一党支部党费统计", ((TextView) branch.findViewById(R.id.tv_title)).getText().toString());
        View months = Member.page(branch, R.id.vp_viewPager, 1);
        TestApp.pickYear(months.findViewById(R.id.tv_date), TestApp.DUES_YEAR);
        // Page 1 of the branch's statistics lists months by number, so the row labelled 10 is
        // October.
        View october = Member.row(branch, months.findViewById(R.id.rv_list), "10");
        // October of the first branch counts 1 and 0 with 30.0 paid, which is 李华's single payment.
        assertEquals("10\n1\n0\n30.0\n", TestApp.textOf(october));

        Activity members = Member.open(branch, october);
        // The members screen opens on the month of the row tapped, so its date ends with -10.
        assertTrue(((TextView) members.findViewById(R.id.tv_date)).getText().toString().endsWith("-10"));
        assertEquals("李华\n30.0\n已缴\n", TestApp.textOf(Member.row(members, members.findViewById(R.id.rv_list), "李华")));
    }

    /** Draws the chart as it shows and taps the first bar of that colour, as a user taps a bar they see. */
    private static Activity tapBar(Activity screen, View chart, int color) throws Exception {
        // The chart is redrawn on each try. Columns are scanned from the left, and each column
        // from the bottom up, so the first hit is the lowest pixel of the leftmost bar of that
        // colour. Returning null makes waitFor try again after more of the bars' animation has
        // run.
        int[] point = TestApp.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the bars grow in
            // layoutTall gives the chart a non-zero width and height, which Bitmap.createBitmap
            // needs.
            TestApp.layoutTall(screen);
            Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
            chart.draw(new Canvas(drawn));
            for (int x = 0; x < drawn.getWidth(); x++) {
                for (int y = drawn.getHeight() - 1; y >= 0; y--) {
                    // Pixels are compared as exact ARGB values. Color.parseColor gives full alpha,
                    // so blended edge pixels never match.
                    if (drawn.getPixel(x, y) == color) {
                        return new int[]{x, y};
                    }
                }
            }
            return null;
        });
        // A DOWN then an UP at the same point, both at time 0, make a tap that the chart's own
        // touch handling reads. Each event is recycled after it is dispatched.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, point[0], point[1], 0);
            chart.dispatchTouchEvent(event);
            event.recycle();
        }
        // The tapped bar starts the next screen. That screen is built from the recorded Intent and
        // returned.
        Intent next = TestApp.waitFor(() -> TestApp.nextScreen(screen));
        return Robolectric.buildActivity(TestApp.activityClass(next), next).setup().get();
    }

    @Test
    public void theAddressBookListsMyBranchOpensAPersonAndSearchesPeople() throws Exception {
        Activity book = TestApp.openModule("党组织通讯录");
        assertEquals("党员名册", ((TextView) book.findViewById(R.id.tv_title)).getText().toString());
        TextView count = book.findViewById(R.id.tv_my_branch);
        RecyclerView contacts = book.findViewById(R.id.rv_people_list);
        // Both 李华 and 张明 must be listed before the heading count is compared.
        View contact = Member.row(book, contacts, "李华");
        assertNotNull(Member.row(book, contacts, "张明"));
        // The heading's count must equal the list's size. For example, 2 people give 我的党支部联系人(2人).
        assertEquals("我的党支部联系人(" + contacts.getAdapter().getItemCount() + "人)", count.getText().toString());
        Activity person = Member.open(book, contact);
        assertEquals("李华", ((TextView) person.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("第一党支部", ((TextView) person.findViewById(R.id.tv_dept_name)).getText().toString());
        assertEquals("lihua@example.com", ((TextView) person.findViewById(R.id.tv_mailbox)).getText().toString());

        Activity search = Member.open(book, book.findViewById(R.id.ll_search));
        TextView results = search.findViewById(R.id.tv_search_result);
        // the screen opens on everyone (its first search): typed before that answer, the answer could come last
        TestApp.waitFor(() -> "搜索结果(2人)".contentEquals(results.getText()));
        ((EditText) search.findViewById(R.id.et_search_content)).setText("李华");
        TestApp.waitFor(() -> "搜索结果(1人)".contentEquals(results.getText()));
        // The single result's row shows the role text 党员.
        assertNotNull(Member.row(search, search.findViewById(R.id.rv_list), "党员"));
        ((EditText) search.findViewById(R.id.et_search_content)).setText("");
        // Clearing the search field brings back everyone, two people. The character 王 matches
        // nobody.
        TestApp.waitFor(() -> "搜索结果(2人)".contentEquals(results.getText()));
        ((EditText) search.findViewById(R.id.et_search_content)).setText("王");
        TestApp.waitFor(() -> "搜索结果(0人)".contentEquals(results.getText()));

        // on another company (集团公司选择) my branch's heading and people are not listed
        Activity companies = Member.open(book, book.findViewById(R.id.ll_select_company));
        Member.row(companies, companies.findViewById(R.id.rv_list), "示例能源公司").findViewById(R.id.ll_layout).performClick();
        // The company list's result is handed back to the address book by hand, as with the form's
        // picker above.
        shadowOf(book).receiveResult(companies.getIntent(), shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // After the switch to 示例能源公司, neither the branch heading nor the people list is shown.
        assertFalse(count.isShown() || contacts.isShown());
    }

    /** A person's 更多 (个人信息) left with back while it still loads lets its answer go. */
    @Test
    public void aPersonsMoreInfoLeftWhileItLoadsLetsItsAnswerGo() throws Exception {
        Activity book = TestApp.openModule("党组织通讯录");
        Activity person = Member.open(book, Member.row(book, book.findViewById(R.id.rv_people_list), "李华"));
        person.findViewById(R.id.tv_more).performClick();
        // tv_more starts the person's more-info screen. Its controller, not the Activity, goes to
        // leaveWhileItLoads, which steps through the screen's lifecycle.
        Intent more = TestApp.nextScreen(person);
        TestApp.leaveWhileItLoads(Robolectric.buildActivity(TestApp.activityClass(more), more).setup());
    }

    @Test
    public void theAddressBookBrowsesMyCompanysBranchesAndTheirMembers() throws Exception {
        Activity book = TestApp.openModule("党组织通讯录");
        Activity depts = Member.open(book, book.findViewById(R.id.ll_dept_select));
        // The pager fills its pages later, so page 0 is awaited before its rows are searched.
        View branches = TestApp.waitFor(() -> Member.page(depts, R.id.vp_viewPager, 0));
        View branch = Member.row(depts, branches, "第一党支部");
        Activity members = Member.open(depts, branch);
        // The members screen's title joins the branch name and its head count of 2.
        assertEquals("第一党支部(2人)", ((TextView) members.findViewById(R.id.tv_title)).getText().toString());
        View row = Member.row(members, members.findViewById(R.id.rv_people_list), "李华");
        assertTrue(TestApp.textOf(row).contains("13800000002"));
    }
}
