package com.taldedor.intelligentparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.h.widget.pulltorefresh.PullToRefreshListView;
import com.taldedor.intelligentparty.view.activity.MainActivity;
import com.taldedor.intelligentparty.view.activity.NoticeActivity;
import com.taldedor.intelligentparty.view.fragment.AddNoticeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices: publish, and read as a receiver; votes: create and cast. */
@RunWith(RobolectricTestRunner.class)
public class NoticeAndVoteTest {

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

    @Test
    public void announcementPublishedReachesAnotherMemberWhoReadsIt() throws Exception {
        NoticeActivity notices = (NoticeActivity) TestApp.openModule("通知公告");
        // the list fills the window from below its bar, where it had the lower half
        int[] at = new int[2];
        notices.findViewById(R.id.listview).getLocationInWindow(at);
        assertTrue(at[1] < notices.getWindow().getDecorView().getHeight() / 3);
        publishAnnouncement(notices, "关于清理党费的公告", "请各位党员核对本年度党费。");

        // Another member taps the notice bell on the home page and opens the announcement.
        NoticeActivity received = bellList(Member.loginAs("lihua", TestApp.PASSWORD)).get();
        ListView rows = ((PullToRefreshListView) received.findViewById(R.id.listview)).getRefreshableView();
        View row = Member.row(received, rows, "关于清理党费的公告");
        assertTrue(TestApp.textOf(row).contains("张明"));
        Activity detail = openRow(received, rows, row);
        TextView content = detail.findViewById(R.id.notice_content);
        TestApp.waitFor(() -> content.getText().toString().equals("请各位党员核对本年度党费。"));
        assertEquals("关于清理党费的公告", ((TextView) detail.findViewById(R.id.notice_title)).getText().toString());
        assertEquals("公告", ((TextView) detail.findViewById(R.id.notice_type)).getText().toString());
    }

    /** Read, the notice also leaves the receiver's unread count (the home page's 你有n条未读消息). */
    @Test
    public void noticeReachesOnlyTheReceiverPickedWhoReadsItAndListsItsReceiversWithTheirReadState() throws Exception {
        NoticeActivity notices = (NoticeActivity) TestApp.openModule("通知公告");
        publishNoticeToLiHua(notices, "关于报送党员信息的通知", "请于本周内报送。");

        Activity hers = Member.loginAs("lihua", TestApp.PASSWORD);
        TestApp.waitFor(() -> TestApp.textOf(hers.findViewById(R.id.tv_unread_message)).startsWith("你有3条"));
        Activity received = bellList(hers).get();
        View toRead = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(received), "关于报送党员信息的通知"));
        while (!(toRead.getParent() instanceof ListView)) {
            toRead = (View) toRead.getParent();
        }
        ListView receivedRows = (ListView) toRead.getParent();
        Activity read = openRow(received, receivedRows, toRead);
        TestApp.waitFor(() -> "请于本周内报送。".contentEquals(((TextView) read.findViewById(R.id.notice_content)).getText()));

        // The publisher is not a receiver; the notice is in the publish history, with its receivers.
        NoticeActivity own = bellList(Member.loginAs(TestApp.ACCOUNT, TestApp.PASSWORD)).get();
        ListView mine = ((PullToRefreshListView) own.findViewById(R.id.listview)).getRefreshableView();
        View empty = own.findViewById(R.id.linear_empty);
        TestApp.waitFor(() -> empty.getVisibility() == View.VISIBLE || mine.getAdapter() != null);
        assertFalse(TestApp.textOf(TestApp.layoutTall(own)).contains("关于报送党员信息的通知"));
        ((BottomNavigationBar) own.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        View history = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(own), "关于报送党员信息的通知"));
        while (!(history.getParent() instanceof ListView)) {
            history = (View) history.getParent();
        }
        ListView rows = (ListView) history.getParent();
        Activity detail = openRow(own, rows, history);
        TestApp.waitFor(() -> "请于本周内报送。".contentEquals(((TextView) detail.findViewById(R.id.notice_content)).getText()));
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_edit).performClick();
        Intent receiversIntent = TestApp.nextScreen(detail);
        Activity receivers = Robolectric.buildActivity(TestApp.activityClass(receiversIntent), receiversIntent).setup().get();
        String shown = TestApp.textOf(receivers.findViewById(R.id.rv_list));
        assertTrue(shown, shown.contains("李华") && !shown.contains("张明") && shown.contains("已读"));
        Activity again = Member.loginAs("lihua", TestApp.PASSWORD);
        TestApp.waitFor(() -> TestApp.textOf(again.findViewById(R.id.tv_unread_message)).startsWith("你有2条"));
    }

    /** 消息中心 lists the party-building notices sent to me, unread until I read them, each opening its detail. */
    @Test
    public void theMessageCentreListsTheNoticesReceived() throws Exception {
        Activity main = TestApp.loginToMain();
        Activity centre = Member.open(main, TestApp.waitFor(() -> main.findViewById(R.id.ll_notice)));
        View row = Member.row(centre, centre.getWindow().getDecorView(), "关于开展主题党日活动的通知");
        assertEquals("未读", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(TestApp.findText(TestApp.layoutTall(centre), "关于召开2026年度民主生活会的通知") == null);
        Activity notice = Member.open(centre, row.findViewById(R.id.ll_layout));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(notice), "请各支部按时组织主题党日活动。"));
    }

    /** 李华 forwards a notice sent to her alone to her branch: the forward is in its record, and 张明, added among its receivers, has it unread on his home page. */
    @Test
    public void aNoticeForwardedReachesThePeopleAddedUnread() throws Exception {
        publishNoticeToLiHua((NoticeActivity) TestApp.openModule("通知公告"), "关于做好年终总结的通知", "月底前报送。");
        Activity hers = Member.loginAs("lihua", TestApp.PASSWORD);
        // her home page lists it among its notices, not its announcements
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(hers), "年度党费收缴公告"));
        assertFalse(TestApp.textOf(hers.findViewById(R.id.rv_announcement)).contains("关于做好年终总结的通知"));
        Activity notice = Member.open(hers, homeRow(hers, "关于做好年终总结的通知"));
        View forward = TestApp.waitFor(() -> notice.findViewById(R.id.tv_commit).getVisibility() == View.VISIBLE
                ? notice.findViewById(R.id.tv_commit) : null);
        Activity form = Member.open(notice, forward);
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        Member.pickWholeBranch(form, R.id.rv_receive_people);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // the forward opened again lists it in its record (转发记录)
        Activity again = Member.open(notice, forward);
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(again).findViewById(R.id.rv_record_list)).contains("第一党支部"));

        Activity his = Member.loginAs(TestApp.ACCOUNT, TestApp.PASSWORD);
        TestApp.waitFor(() -> TestApp.textOf(his.findViewById(R.id.tv_unread_message)).startsWith("你有3条"));
        homeRow(his, "关于做好年终总结的通知");
    }

    /** A notice seeded for everyone, read by 张明, leaves his unread count and stays unread for 李华. */
    @Test
    public void aNoticeReadByOneMemberStaysUnreadForAnother() throws Exception {
        Activity main = TestApp.loginToMain();
        TestApp.waitFor(() -> TestApp.textOf(main.findViewById(R.id.tv_unread_message)).startsWith("你有2条"));
        Activity notice = Member.open(main, homeRow(main, "关于开展主题党日活动的通知"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(notice), "关于开展主题党日活动的通知"));

        Activity his = Member.loginAs(TestApp.ACCOUNT, TestApp.PASSWORD);
        TestApp.waitFor(() -> TestApp.textOf(his.findViewById(R.id.tv_unread_message)).startsWith("你有1条"));
        Activity hers = Member.loginAs("lihua", TestApp.PASSWORD);
        TestApp.waitFor(() -> TestApp.textOf(hers.findViewById(R.id.tv_unread_message)).startsWith("你有2条"));
    }

    /** The home page's row of this received notice, once it shows. */
    private static View homeRow(Activity main, String title) throws Exception {
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(main), title));
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void publishHistoryListsMySeededNoticesBesideANewOneAndIsSearchedByTitle() throws Exception {
        NoticeActivity notices = (NoticeActivity) TestApp.openModule("通知公告");
        publishAnnouncement(notices, "关于开展志愿服务的公告", "周六上午集合。");
        publishAnnouncement(notices, "关于调整学习时间的公告", "改为周四下午。");
        ((BottomNavigationBar) notices.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(notices), "关于调整学习时间的公告") != null);
        assertTrue(TestApp.findText(TestApp.layoutTall(notices), "关于开展主题党日活动的通知") != null);
        assertTrue(TestApp.findText(TestApp.layoutTall(notices), "年度党费收缴公告") != null);

        searched(notices, "志愿服务", "关于调整学习时间的公告");
        assertTrue(TestApp.findText(TestApp.layoutTall(notices), "关于开展志愿服务的公告") != null);
        assertTrue(TestApp.findText(TestApp.layoutTall(notices), "年度党费收缴公告") == null);
    }

    /** 党建公告's drafts (保存, and seeded 503) stay in its 草稿箱, out of 通知公告's 发布历史 and its search; one 保存并发布 is listed. */
    @Test
    public void publishHistoryListsAPartyBuildingNoticePublishedButNoDraft() throws Exception {
        Activity box = partyBuildAnnouncements("关于草拟学习计划的公告", "关于发布学习计划的公告");
        Member.row(box, box.findViewById(R.id.rv_list), "关于草拟学习计划的公告");

        NoticeActivity notices = (NoticeActivity) TestApp.openModule("通知公告");
        ((BottomNavigationBar) notices.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(notices), "关于发布学习计划的公告") != null);
        assertTrue(TestApp.findText(TestApp.layoutTall(notices), "关于草拟学习计划的公告") == null);
        assertTrue(TestApp.findText(TestApp.layoutTall(notices), "关于报送年度述职报告的公告") == null);

        searched(notices, "学习计划", "关于开展主题党日活动的通知");
        assertTrue(TestApp.findText(TestApp.layoutTall(notices), "关于发布学习计划的公告") != null);
        assertTrue(TestApp.findText(TestApp.layoutTall(notices), "关于草拟学习计划的公告") == null);
    }

    /** 张明's announcements published from 党建公告's form reach 李华's 我的通知 and its search; one opens there as a 公告 with its text and stays read; his draft reaches no one. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anAnnouncementPublishedFromPartyBuildingReachesMyNoticesAndStaysReadOnceOpened() throws Exception {
        partyBuildAnnouncements("关于草拟学习计划的公告", "关于发布学习计划的公告", "关于发布值班安排的公告");
        NoticeActivity hers = (NoticeActivity) Member.openModule("lihua", "通知公告");
        ListView rows = ((PullToRefreshListView) hers.findViewById(R.id.listview)).getRefreshableView();
        View row = Member.row(hers, rows, "关于发布学习计划的公告");
        Member.row(hers, rows, "关于发布值班安排的公告");
        assertTrue(TestApp.findText(TestApp.layoutTall(hers), "关于草拟学习计划的公告") == null);
        Activity detail = openRow(hers, rows, row);
        TestApp.waitFor(() -> "待补充".contentEquals(((TextView) detail.findViewById(R.id.notice_content)).getText()));
        assertEquals("公告", ((TextView) detail.findViewById(R.id.notice_type)).getText().toString());
        TestApp.finishWork();
        shadowOf(hers).receiveResult(shadowOf(hers).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        searched(hers, "学习计划", "关于发布值班安排的公告");
        TextView title = Member.row(hers, rows, "关于发布学习计划的公告").findViewById(R.id.tv_title);
        assertEquals(0xff666666, title.getCurrentTextColor());
    }

    /** Opens 党建公告's 草稿箱 as 张明 and keeps an announcement of each title from its form: 保存 where the title has 草拟, else 保存并发布; returns the box reopened. */
    private static Activity partyBuildAnnouncements(String... titles) throws Exception {
        Activity announcements = Member.openModule(TestApp.ACCOUNT, "党建公告");
        Activity drafts = Member.open(announcements, announcements.findViewById(R.id.ll_draft_box));
        for (String title : titles) {
            Activity form = Member.open(drafts, drafts.findViewById(R.id.iv_more));
            ((EditText) form.findViewById(R.id.et_title)).setText(title);
            ((EditText) form.findViewById(R.id.et_content)).setText("待补充");
            form.findViewById(title.contains("草拟") ? R.id.tv_save : R.id.tv_save_publish).performClick();
            TestApp.waitFor(form::isFinishing);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return Robolectric.buildActivity(drafts.getClass(), drafts.getIntent()).setup().get();
    }

    /** Searches the tab shown (我的通知 or 发布历史) for this word (its search screen's 确定) and waits until the title no longer listed is gone. */
    private static void searched(NoticeActivity notices, String word, String goneTitle) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Activity search = Member.open(notices, notices.findViewById(R.id.iv_icon2));
        ((EditText) search.findViewById(R.id.et_title)).setText(word);
        search.findViewById(R.id.tv_commit).performClick();
        Intent asked = shadowOf(notices).getNextStartedActivityForResult().intent;
        shadowOf(notices).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(notices), goneTitle) == null);
    }

    /** On the notice screen's publish tab: types the title and content and picks the kind (the type dialog's box of this id). */
    private static void fillThePublishForm(NoticeActivity notices, String title, String content, int kindBoxId) throws Exception {
        ((BottomNavigationBar) notices.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        TestApp.settle(notices);
        ((EditText) notices.findViewById(R.id.txt_add_title)).setText(title);
        ((EditText) notices.findViewById(R.id.txt_add_content)).setText(content);
        notices.findViewById(R.id.txt_add_type).performClick();
        Dialog types = TestApp.waitFor(() -> ((DialogFragment) addForm(notices).getChildFragmentManager()
                .findFragmentByTag("select_notice_type")).getDialog());
        ((CheckBox) types.findViewById(kindBoxId)).setChecked(true);
        types.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the notice screen's publish tab: a notice (通知) with this title and content to 李华 alone, picked inside the branch. */
    private static void publishNoticeToLiHua(NoticeActivity notices, String title, String content) throws Exception {
        fillThePublishForm(notices, title, content, R.id.cb_notice_select);

        notices.findViewById(R.id.txt_add_people).performClick();
        Intent pickerIntent = TestApp.nextScreen(notices);
        Activity picker = Robolectric.buildActivity(TestApp.activityClass(pickerIntent), pickerIntent).setup().get();
        View branch = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(picker), "第一党支部"));
        while (!(branch.getParent() instanceof RecyclerView)) {
            branch = (View) branch.getParent();
        }
        branch.performClick();
        Intent membersIntent = TestApp.nextScreen(picker);
        Activity members = Robolectric.buildActivity(TestApp.activityClass(membersIntent), membersIntent).setup().get();
        View lihua = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(members), "李华"));
        while (!(lihua.getParent() instanceof RecyclerView)) {
            lihua = (View) lihua.getParent();
        }
        lihua.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        members.findViewById(R.id.tv_commit).performClick();
        shadowOf(picker).receiveResult(membersIntent, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        shadowOf(notices).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("已选1位接收人", ((TextView) notices.findViewById(R.id.tv_select_people)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        notices.findViewById(R.id.btn_add_add).performClick();
        TestApp.waitFor(() -> "发布成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** On the notice screen's publish tab: an announcement with this title and content. */
    private static void publishAnnouncement(NoticeActivity notices, String title, String content) throws Exception {
        fillThePublishForm(notices, title, content, R.id.cb_announcement_select);
        ShadowToast.reset();
        notices.findViewById(R.id.btn_add_add).performClick();
        TestApp.waitFor(() -> "发布成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps this row of the notice list and builds the detail it opens. */
    private static Activity openRow(Activity list, ListView rows, View row) throws Exception {
        int position = rows.getPositionForView(row);
        rows.performItemClick(row, position, rows.getItemIdAtPosition(position));
        Intent detailIntent = TestApp.waitFor(() -> TestApp.nextScreen(list));
        return Robolectric.buildActivity(TestApp.activityClass(detailIntent), detailIntent).setup().get();
    }

    /** The notice list the home page's bell opens. */
    private static ActivityController<NoticeActivity> bellList(Activity main) throws Exception {
        main.findViewById(R.id.relative_notice).performClick();
        Intent listIntent = TestApp.waitFor(() -> TestApp.nextScreen(main));
        assertEquals(NoticeActivity.class, TestApp.activityClass(listIntent));
        return Robolectric.buildActivity(NoticeActivity.class, listIntent).setup();
    }

    /** A notice's detail closes back to its list, which shows it read: by its arrow (李华, 我的通知) and, after a logout and a new login, by the back key (张明, 发布历史); opened once the main screen is destroyed, it starts one. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aNoticesDetailGoesBackToItsListWhileTheMainScreenLives() throws Exception {
        publishAnnouncement((NoticeActivity) TestApp.openModule("通知公告"), "关于整理支部档案的公告", "本周五前完成。");
        Activity hers = Member.loginAs("lihua", TestApp.PASSWORD);
        readAndGoBack(bellList(hers), 0, "关于整理支部档案的公告", false);
        ((BottomNavigationBar) hers.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        TestApp.<View>waitFor(() -> hers.findViewById(R.id.tv_my_fragment_exit)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hers.isFinishing());

        Activity his = Member.loginAs(TestApp.ACCOUNT, TestApp.PASSWORD);
        Activity read = readAndGoBack(bellList(his), 1, "关于整理支部档案的公告", true);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(his);
        Activity alone = Robolectric.buildActivity(read.getClass(), read.getIntent()).setup().get();
        goBack(alone, true);
        assertEquals(MainActivity.class.getName(), TestApp.nextScreen(alone).getComponent().getClassName());
    }

    /** Opens this notice from the tab (0 我的通知, 1 发布历史), goes back (by the back key, or the arrow) and sees the list again, reloaded, with the notice read; returns the detail. */
    private static Activity readAndGoBack(ActivityController<NoticeActivity> list, int tab, String title, boolean byKey) throws Exception {
        ((BottomNavigationBar) list.get().findViewById(R.id.bnb_bottomNavigationBar)).selectTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View shown = ((ViewGroup) list.get().findViewById(R.id.fl_content)).getChildAt(tab);
        ListView rows = ((PullToRefreshListView) shown.findViewById(R.id.listview)).getRefreshableView();
        Activity detail = openRow(list.get(), rows, Member.row(list.get(), rows, title));
        TestApp.waitFor(() -> "本周五前完成。".contentEquals(((TextView) detail.findViewById(R.id.notice_content)).getText()));
        TestApp.finishWork();
        goBack(detail, byKey);
        assertTrue(detail.isFinishing());
        assertNull(TestApp.nextScreen(detail));
        list.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the list reloads half a second after it shows
        TestApp.waitFor(() -> ((TextView) Member.row(list.get(), rows, title).findViewById(R.id.tv_title)).getCurrentTextColor() == 0xff666666);
        return detail;
    }

    /** Presses back on the detail: the back key, or its arrow. */
    private static void goBack(Activity detail, boolean byKey) {
        if (byKey) {
            detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            detail.findViewById(R.id.img_back).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticeFormRefusesAMissingTitleOrType() throws Exception {
        Activity notices = TestApp.openModule("通知公告");
        ((BottomNavigationBar) notices.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        TestApp.settle(notices);
        notices.findViewById(R.id.btn_add_add).performClick();
        assertEquals("请填写通知标题", ShadowToast.getTextOfLatestToast());
        ((EditText) notices.findViewById(R.id.txt_add_title)).setText("未选类型的通知");
        shadowOf(Looper.getMainLooper()).idle();
        notices.findViewById(R.id.btn_add_add).performClick();
        assertEquals("请选择通知类型", ShadowToast.getTextOfLatestToast());
    }

    /** Of two files attached to an announcement, the one removed from the form is not published: the reader gets the other alone. */
    @Test
    public void anAttachmentRemovedFromTheNoticeFormIsNotPublished() throws Exception {
        NoticeActivity notices = (NoticeActivity) TestApp.openModule("通知公告");
        fillThePublishForm(notices, "关于学习资料的公告", "请查阅附件。", R.id.cb_announcement_select);
        notices.findViewById(R.id.tv_enclosure).performClick();
        AuditAndIssueTest.pickFile(notices, "学习提纲.txt", "参考书目.txt");
        Member.row(notices, notices.findViewById(R.id.rv_enclosure), "学习提纲.txt").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        notices.findViewById(R.id.btn_add_add).performClick();
        TestApp.waitFor(() -> "发布成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        shadowOf(Looper.getMainLooper()).idle();

        NoticeActivity received = bellList(Member.loginAs("lihua", TestApp.PASSWORD)).get();
        ListView rows = ((PullToRefreshListView) received.findViewById(R.id.listview)).getRefreshableView();
        Activity detail = openRow(received, rows, Member.row(received, rows, "关于学习资料的公告"));
        View files = detail.findViewById(R.id.recyclerview);
        TestApp.waitFor(() -> TestApp.layoutTall(detail) != null ? TestApp.findText(files, "参考书目.txt") : null);
        assertNull(TestApp.findText(files, "学习提纲.txt"));
    }

    @Test
    public void voteCreatedAndPublishedIsCastByAParticipantAndCounted() throws Exception {
        publishVote("支部活动地点");

        // A participant finds it under "我参与的" and casts a vote.
        Activity ballot = ballot("支部活动地点");
        View choice = TestApp.findText(ballot.getWindow().getDecorView(), "党员活动室");
        while (choice.getId() != R.id.ll_layout) {
            choice = (View) choice.getParent();
        }
        choice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ballot.findViewById(R.id.tv_vote).performClick();
        TestApp.waitFor(() -> "投票成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The creator's statistics show the participant's choice.
        Activity statistics = statistics("支部活动地点");
        RecyclerView voters = statistics.findViewById(R.id.rv_people_list);
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(statistics)).contains("李华"));
        String shown = TestApp.textOf(voters);
        assertTrue(shown, shown.contains("李华") && shown.contains("党员活动室") && !shown.contains("红色教育基地"));
    }

    @Test
    public void voteAbstainedByAParticipantCountsAsAnAbstention() throws Exception {
        publishVote("支部书记述职测评");
        Activity ballot = ballot("支部书记述职测评");
        ballot.findViewById(R.id.tv_waiver).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> "弃权成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The creator's participation chart: none voted, one abstained, one has not voted yet.
        PieChart participation = statistics("支部书记述职测评").findViewById(R.id.pc_participation);
        PieDataSet counts = TestApp.waitFor(() -> participation.getData() == null ? null : participation.getData().getDataSet());
        assertEquals("0 1 1", (int) counts.getEntryForIndex(0).getY() + " " + (int) counts.getEntryForIndex(1).getY()
                + " " + (int) counts.getEntryForIndex(2).getY());
    }

    /** As the creator: a named vote with this title, two places to choose from and the whole branch taking part, published. */
    private static void publishVote(String title) throws Exception {
        Activity votes = TestApp.openModule("投票管理");
        ((ViewPager) votes.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Activity add = Member.open(votes, votes.findViewById(R.id.iv_more));
        add.findViewById(R.id.tv_vote_title).performClick();
        AlertDialog titleDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) titleDialog.findViewById(R.id.et_content)).setText(title);
        titleDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The deadline: the picker opens on now; a year later is picked.
        add.findViewById(R.id.tv_deadline).performClick();
        NumberPicker year = findPicker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        year.setValue(year.getValue() + 1);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue() - 1, year.getValue());
        TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView options = add.findViewById(R.id.rv_option_list);
        TestApp.layoutTall(add);
        ((EditText) options.getChildAt(0).findViewById(R.id.et_option)).setText("党员活动室");
        ((EditText) options.getChildAt(1).findViewById(R.id.et_option)).setText("红色教育基地");

        // Participants: the whole branch, picked in the people picker.
        Member.pickWholeBranch(add, R.id.rv_select_people);
        assertEquals("参与人 (2人)", ((TextView) add.findViewById(R.id.tv_select_people)).getText().toString());

        // A named vote, so that its statistics show who chose what.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_vote_type).performClick();
        ListView types = Member.findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        types.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(add.isFinishing());

        // The draft is published from "我发布的".
        Activity mine = Member.openModule(TestApp.ACCOUNT, "投票管理");
        View row = Member.row(mine, Member.page(mine, R.id.vp_viewPager, 1), title);
        ShadowToast.reset();
        row.findViewById(R.id.tv_publish).performClick();
        TestApp.waitFor(() -> "发布成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** As a participant (李华): the vote of this title opened from "我参与的", once its options show. */
    private static Activity ballot(String title) throws Exception {
        Activity joined = Member.openModule("lihua", "投票管理");
        Activity ballot = Member.open(joined, Member.row(joined, Member.page(joined, R.id.vp_viewPager, 0), title).findViewById(R.id.ll_layout));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(ballot), "党员活动室"));
        return ballot;
    }

    /** As the creator: the statistics of the vote of this title, opened from "我发布的". */
    private static Activity statistics(String title) throws Exception {
        Activity mine = Member.openModule(TestApp.ACCOUNT, "投票管理");
        return Member.open(mine, Member.row(mine, Member.page(mine, R.id.vp_viewPager, 1), title).findViewById(R.id.tv_statistics));
    }


    /** Logs in as this member and opens the module from the module menu, as TestApp.openModule does. */

    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    private static Fragment addForm(NoticeActivity notices) {
        for (Fragment f : notices.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddNoticeFragment) {
                return f;
            }
        }
        throw new AssertionError("no notice form");
    }

}
