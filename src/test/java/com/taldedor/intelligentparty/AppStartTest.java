/*
 * Robolectric tests that drive the real activities through a user's first run, login, tabs,
 * session expiry and logout. Each test starts the TestApp server first. TestApp then logs in,
 * polls with waitFor until asynchronous results appear, and captures screens. Started activities
 * are read from shadow intents and built by hand, since Robolectric does not launch them. ARouter
 * is torn down after each test so its singleton does not carry over.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.GuideActivity;
import com.taldedor.intelligentparty.view.activity.LauncherActivity;
import com.taldedor.intelligentparty.view.activity.LoginActivity;
import com.taldedor.intelligentparty.view.activity.MainActivity;
import com.taldedor.intelligentparty.view.activity.MoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user goes through it: launcher, guide on the first run, login, the main screen and its
 * three tabs, logout. README's start command runs this class; each screen it passes is saved under
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test talks to a started server.
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // ARouter keeps global state; destroying it lets the next test initialise it again.
        ARouter.getInstance().destroy();
    }

    @Test
    public void firstRunShowsTheGuideThenLogin() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // setup() runs the lifecycle up to resume. The launcher's start request is then taken from
        // its shadow, not followed.
        Intent guideIntent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        TestApp.screenshot(guide, "1-guide");
        // The skip button must both start login and clear the first-run flag. The flag's read
        // default is true, so a missing write fails at the assert below.
        guide.findViewById(R.id.tv_guide_skip).performClick();
        Intent loginIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        assertFalse(SpUtils.getBoolean("is_first_enter", true));

        // A second launcher run must go straight to login, which proves the flag is read.
        Activity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        TestApp.screenshot(Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get(), "2-login");
    }

    @Test
    public void loginWithTheSeededAccountShowsTheHomePageAndTheServersModules() throws Exception {
        Activity main = TestApp.loginToMain();
        assertTrue(main instanceof MainActivity);
        RecyclerView grid = main.findViewById(R.id.rv_module_list);
        // The module grid is checked at once, while the news list is polled because it fills in
        // later.
        assertTrue(TestApp.textOf(grid).contains("通知公告"));
        RecyclerView news = main.findViewById(R.id.rv_news_list);
        TestApp.waitFor(() -> TestApp.textOf(news).contains("集团召开年度党建工作会议"));
        TestApp.screenshot(main, "3-main");

        main.findViewById(R.id.ll_branch_work).performClick();
        Intent moreIntent = shadowOf(main).getNextStartedActivity();
        // activityClass resolves the intent's target, so the screen is built from the same intent
        // the click sent.
        Activity more = Robolectric.buildActivity(TestApp.activityClass(moreIntent), moreIntent).setup().get();
        RecyclerView modules = more.findViewById(R.id.rv_module_list);
        TestApp.waitFor(() -> TestApp.textOf(modules).contains("三会一课"));
        TestApp.screenshot(more, "4-modules");
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each call replaces both fields. The toast order shows the empty user name is checked
        // before the password.
        TestApp.typeLogin(login, "", TestApp.PASSWORD);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        TestApp.typeLogin(login, TestApp.ACCOUNT, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        TestApp.typeLogin(login, TestApp.ACCOUNT, "wrong");
        // A wrong password needs a round trip to the server, so the toast is awaited. No screen
        // may start after it.
        TestApp.waitFor(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void toDoAndMineTabsShowTheServersData() throws Exception {
        Activity main = TestApp.loginToMain();
        BottomNavigationBar bar = main.findViewById(R.id.bnb_bottomNavigationBar);
        // Tab 1 is to-do and tab 2 is mine. Their views exist only once the tab's fragment is
        // shown, hence the waits for non-null.
        bar.selectTab(1);
        TextView todoCount = TestApp.waitFor(() -> main.findViewById(R.id.schedule_month_size));
        TestApp.waitFor(() -> todoCount.getText().toString().startsWith("待办事项("));
        TestApp.screenshot(main, "5-todo");
        bar.selectTab(2);
        TextView name = TestApp.waitFor(() -> main.findViewById(R.id.tv_my_name));
        TestApp.waitFor(() -> "张明".contentEquals(name.getText()));
        TestApp.screenshot(main, "6-mine");
    }

    @Test
    public void anExpiredSessionSendsTheUserBackToLogin() throws Exception {
        Activity main = TestApp.loginToMain();
        // The saved token is replaced, and the test expects the next request from MoreActivity to
        // be refused.
        SpUtils.putString(main, "token", "expired");
        Robolectric.buildActivity(MoreActivity.class).setup();
        // The return to login is read from the application's shadow, where this test expects it to
        // be recorded.
        Intent next = TestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("未登录或凭证已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        Activity main = TestApp.loginToMain();
        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        // The exit view appears only after the mine tab loads; the explicit type argument lets
        // performClick be called on the awaited result.
        TestApp.<android.view.View>waitFor(() -> main.findViewById(R.id.tv_my_fragment_exit)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog performs the logout.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = TestApp.waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout must leave the saved main token empty.
        assertEquals("", SpUtils.getString(main, "token", ""));
    }
}
