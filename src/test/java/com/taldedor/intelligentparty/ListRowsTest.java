/*
 * Robolectric tests that check what list rows, a popup menu and a sign-in statistics page show:
 * the visible label in a row's field, not the raw code behind it. Each test opens a module through
 * the TestApp helpers, finds a row by its visible text, and reads the row's fields by id.
 * clickable turns a text hit into the tappable row, and publishedMeetingsPage turns a tab switch
 * into the published-meetings fragment's root view. setUp starts the server each test needs, and
 * tearDown destroys the ARouter singleton, so routing state never carries from one test into the
 * next.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldedor.intelligentparty.view.meet.fragment.PublishMeetSystemFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List rows show a code's label (as the module names it elsewhere), not the bare code. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the screens opened afterwards have a server to answer their
        // requests.
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // ARouter holds a process-wide instance, so it is destroyed after each test to keep one
        // test's routing out of the next.
        ARouter.getInstance().destroy();
    }

    /**
     * Climbs from a found view, usually the TextView holding the matched text, to the nearest
     * ancestor with a click listener. If no ancestor has one, the loop stops at the last View
     * parent and returns it, so callers always get a non-null view to tap.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void appraisalManageListShowsTheAppraisalKindAndReminder() throws Exception {
        // openModule opens the module by its menu label. Tab 1 of the bottom bar is selected, and
        // the main looper is idled so the fragment switch and its first load run before the
        // search.
        Activity appraisal = TestApp.openModule("党员评议");
        ((BottomNavigationBar) appraisal.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        // waitFor retries until the seeded appraisal title is found in the laid-out screen, so a
        // list still loading does not fail the test early.
        View title = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(appraisal), "2026年度支委互评"));
        View row = clickable(title);
        // Both fields are trimmed, because only the label text matters here, not any padding
        // spaces the row adds around it.
        assertEquals("互评", TestApp.textOf(row.findViewById(R.id.tv_ping_type)).trim());
        assertEquals("结束前提醒", TestApp.textOf(row.findViewById(R.id.tv_remind_type)).trim());
    }

    /** The meeting system's tab of the meetings published (PublishMeetSystemFragment), shown, and its page. */
    private static View publishedMeetingsPage(Activity meetings) throws Exception {
        ((SlidingTabLayout) meetings.findViewById(R.id.stl_tab_layout)).setCurrentTab(1);
        // settle lets the tab switch finish, so the published-meetings fragment is attached before
        // the manager is scanned.
        TestApp.settle(meetings);
        View published = null;
        // Every attached fragment is checked, and the last PublishMeetSystemFragment found wins.
        // If none is attached, the method returns null.
        for (Fragment page : ((FragmentActivity) meetings).getSupportFragmentManager().getFragments()) {
            published = page instanceof PublishMeetSystemFragment ? page.getView() : published;
        }
        return published;
    }

    @Test
    public void aListPulledUpForItsNextPageShowsEachRowOnce() throws Exception {
        Activity meetings = TestApp.openModule("会议系统");
        View published = publishedMeetingsPage(meetings);
        SmartRefreshLayout list = published.findViewById(R.id.srl_refreshLayout);
        RecyclerView rows = published.findViewById(R.id.rv_list);
        // The baseline is taken only once the first refresh has stopped and the adapter has rows.
        // Otherwise the count could still be zero or mid-load.
        TestApp.waitFor(() -> !list.isRefreshing() && rows.getAdapter().getItemCount() > 0);
        int shown = rows.getAdapter().getItemCount();
        // the next page (pageNumber 2) holds none of the rows shown
        list.autoLoadMore();
        // autoLoadMore asks for the next page. Waiting until loading stops, then settling, lets
        // the adapter apply whatever came back before the count is compared.
        TestApp.waitFor(() -> !list.isLoading());
        TestApp.settle(meetings);
        // An equal count means the rows already shown were not appended a second time from the
        // next page.
        assertEquals(shown, rows.getAdapter().getItemCount());
    }

    /** The organiser's published meeting (第一党支部组织生活会), opened from the meeting system. */
    private static Activity organisedMeeting() throws Exception {
        Activity meetings = TestApp.openModule("会议系统");
        View list = publishedMeetingsPage(meetings);
        // The lambda yields null until a layout pass has built the view tree, which keeps waitFor
        // retrying instead of searching an unlaid list.
        View title = TestApp.waitFor(() -> TestApp.layoutTall(meetings) != null ? TestApp.findText(list, "第一党支部组织生活会") : null);
        // clickable lifts the title to its row, which Member.open taps to build the meeting's
        // detail screen.
        Activity detail = Member.open(meetings, clickable(title));
        // The detail is treated as ready once its ViewPager holds at least one page child.
        TestApp.waitFor(() -> ((android.view.ViewGroup) detail.findViewById(R.id.vp_viewPager)).getChildCount() > 0);
        return detail;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void meetingSignInStatisticsShowEachParticipantsState() throws Exception {
        // 李华 scans the code the organiser's meeting shows, from her home page
        Activity organised = organisedMeeting();
        // The title check confirms the detail belongs to the organiser's seeded meeting before its
        // buttons are read.
        TestApp.waitFor(() -> TestApp.textOf(organised.findViewById(R.id.tv_meet_title)).contains("第一党支部组织生活会"));
        // its organiser has the code (and no 提交, the participants' sign-in)
        assertEquals(View.VISIBLE, organised.findViewById(R.id.iv_icon2).getVisibility());
        assertEquals(View.GONE, organised.findViewById(R.id.tv_commit).getVisibility());
        // Tapping the code icon shows a dialog. Its ImageView's bitmap is the QR picture handed to
        // the scan below.
        organised.findViewById(R.id.iv_icon2).performClick();
        // The NATIVE graphics mode on this test is what gives the bitmap real pixels that the
        // scanner can decode.
        Bitmap qr = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        // Logs in as the second member, and scanFromHome feeds the bitmap to the home page's
        // scanner as a camera frame.
        Activity main = Member.loginAs("lihua", TestApp.PASSWORD);
        MeetingTest.scanFromHome(main, qr);
        // the meeting she opens from there shows her none of its organiser's buttons (会议结束, its code, 提交)
        Activity read = Member.open(main, TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail)));
        TestApp.waitFor(() -> ((android.view.ViewGroup) read.findViewById(R.id.vp_viewPager)).getChildCount() > 0);
        // Each of the three organiser buttons must be GONE for a member who only reached the
        // meeting by scanning.
        for (int button : new int[]{R.id.iv_more, R.id.iv_icon2, R.id.tv_commit}) {
            assertEquals(View.GONE, read.findViewById(button).getVisibility());
        }

        // organisedMeeting opens the meeting again as the organiser, so its statistics are loaded
        // after the scan was recorded.
        Activity detail = organisedMeeting();
        ((SlidingTabLayout) detail.findViewById(R.id.tl_tabLayout)).setCurrentTab(3);
        TestApp.settle(detail);
        View person = TestApp.waitFor(() -> {
            // The recycler is null until the tab's page is built. Returning null then keeps the
            // wait going rather than throwing.
            View people = TestApp.layoutTall(detail).findViewById(R.id.rv_sign_people);
            return people == null ? null : TestApp.findText(people, "李华");
        });
        // The name's parent is the participant row, and its tv_mconfirm holds the sign-in state
        // label for that person.
        assertEquals("已签到", TestApp.textOf(((View) person.getParent()).findViewById(R.id.tv_mconfirm)).trim());
    }

    @Test
    public void bigDataManuscriptListShowsEachManuscriptsKind() throws Exception {
        Activity detail = SuggestionAndManuscriptTest.openManuscript(SuggestionAndManuscriptTest.myManuscripts(1), "支部志愿服务活动图集");
        // The first four characters of the detail's date text are parsed as the year. A date text
        // starting with four digits gives that int, and a shorter or non-numeric start throws.
        int year = Integer.parseInt(((TextView) detail.findViewById(R.id.tv_time)).getText().subSequence(0, 4).toString());
        Activity main = TestApp.loginToMain();
        // The big-data entry on the main screen opens its screen, and img_protruding opens the
        // analysis screen from there.
        Activity bigData = Member.open(main, main.findViewById(R.id.ll_big_data));
        Activity analysis = Member.open(bigData, bigData.findViewById(R.id.img_protruding));
        // Member.page returns page 1 of the analysis ViewPager once it exists, which holds the
        // manuscript figures and the year selector.
        View manuscripts = TestApp.waitFor(() -> Member.page(analysis, R.id.vp_viewPager, 1));
        // the page of the year the manuscript is of, as its detail (新闻稿件) shows its date
        TestApp.pickYear(manuscripts.findViewById(R.id.tv_year), year);
        Activity list = Member.open(analysis, manuscripts.findViewById(R.id.rl_image_text_manuscript));
        // Member.row finds the manuscript's row by title in the list screen that
        // rl_image_text_manuscript opened.
        View row = Member.row(list, list.findViewById(R.id.rv_list), "支部志愿服务活动图集");
        // The kind field must show the label, not a code.
        assertEquals("图文", TestApp.textOf(row.findViewById(R.id.tv_type)).trim());
    }

    @Test
    public void cadreAssessmentAddMenuShowsEachKindWithItsIcon() throws Exception {
        Activity assessment = TestApp.openModule("干部考核");
        // The add button shows a popup window. Robolectric's shadow of the application keeps the
        // latest one, whose content view is read here.
        assessment.findViewById(R.id.iv_more).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is measured at exactly 720 px wide and at most 1280 tall, then laid
        // out by hand, so its item views exist and have sizes before they are searched.
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 720, menu.getMeasuredHeight());
        // tv_res belongs to the item row that clickable climbs to from the matched text.
        TextView icon = clickable(TestApp.findText(menu, "民主评测")).findViewById(R.id.tv_res);
        // After trimming, the item's text is empty. Its left compound drawable (index 0) must
        // exist, so the kind is shown by an icon and not by characters.
        assertEquals("", TestApp.textOf(icon).trim());
        assertNotNull(icon.getCompoundDrawables()[0]);
        // The other assessment kind must also appear somewhere in the menu's text.
        assertTrue(TestApp.textOf(menu).contains("综合考评"));
    }
}
