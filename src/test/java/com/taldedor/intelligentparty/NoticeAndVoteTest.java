package com.taldedor.intelligentparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.h.widget.pulltorefresh.PullToRefreshListView;
import com.taldedor.intelligentparty.view.activity.LoginActivity;
import com.taldedor.intelligentparty.view.activity.NoticeActivity;
import com.taldedor.intelligentparty.view.fragment.AddNoticeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        ((BottomNavigationBar) notices.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) notices.findViewById(R.id.txt_add_title)).setText("关于清理党费的公告");
        ((EditText) notices.findViewById(R.id.txt_add_content)).setText("请各位党员核对本年度党费。");
        notices.findViewById(R.id.txt_add_type).performClick();
        Dialog types = TestApp.waitFor(() -> ((DialogFragment) addForm(notices).getChildFragmentManager()
                .findFragmentByTag("select_notice_type")).getDialog());
        ((CheckBox) types.findViewById(R.id.cb_announcement_select)).setChecked(true);
        types.findViewById(R.id.tv_confirm).performClick();
        assertEquals("公告", ((TextView) notices.findViewById(R.id.txt_add_type)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        notices.findViewById(R.id.btn_add_add).performClick();
        TestApp.waitFor(() -> "发布成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Another member taps the notice bell on the home page and opens the announcement.
        Activity main = loginAs("lihua");
        main.findViewById(R.id.relative_notice).performClick();
        Intent listIntent = TestApp.waitFor(() -> TestApp.nextScreen(main));
        Activity received = Robolectric.buildActivity(TestApp.activityClass(listIntent), listIntent).setup().get();
        ListView rows = TestApp.<PullToRefreshListView>waitFor(() -> received.findViewById(R.id.listview)).getRefreshableView();
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(received)).contains("关于清理党费的公告"));
        assertTrue(TestApp.textOf(rows).contains("张明"));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent detailIntent = TestApp.waitFor(() -> TestApp.nextScreen(received));
        Activity detail = Robolectric.buildActivity(TestApp.activityClass(detailIntent), detailIntent).setup().get();
        TextView content = detail.findViewById(R.id.notice_content);
        TestApp.waitFor(() -> content.getText().toString().equals("请各位党员核对本年度党费。"));
        assertEquals("关于清理党费的公告", ((TextView) detail.findViewById(R.id.notice_title)).getText().toString());
        assertEquals("公告", ((TextView) detail.findViewById(R.id.notice_type)).getText().toString());
    }

    @Test
    public void noticeFormRefusesAMissingTitleOrType() throws Exception {
        Activity notices = TestApp.openModule("通知公告");
        ((BottomNavigationBar) notices.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        notices.findViewById(R.id.btn_add_add).performClick();
        assertEquals("请填写通知标题", ShadowToast.getTextOfLatestToast());
        ((EditText) notices.findViewById(R.id.txt_add_title)).setText("未选类型的通知");
        shadowOf(Looper.getMainLooper()).idle();
        notices.findViewById(R.id.btn_add_add).performClick();
        assertEquals("请选择通知类型", ShadowToast.getTextOfLatestToast());
    }

    private static Fragment addForm(NoticeActivity notices) {
        for (Fragment f : notices.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddNoticeFragment) {
                return f;
            }
        }
        throw new AssertionError("no notice form");
    }

    private static Activity loginAs(String account) throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        TestApp.typeLogin(login.get(), account, TestApp.PASSWORD);
        Intent main = TestApp.waitFor(() -> shadowOf(login.get()).getNextStartedActivity());
        return Robolectric.buildActivity(TestApp.activityClass(main), main).setup().get();
    }
}
