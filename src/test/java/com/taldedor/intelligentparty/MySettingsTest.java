/*
 * Drives the Mine tab's settings screens under Robolectric against the local test server. Each
 * test logs in through Member or TestApp, selects the third bottom tab, taps a row and builds the
 * screen it starts, then checks toasts, views or what the server returns. The helpers chain in one
 * order: main logs in and waits for the tab's rows, mineScreen opens one row's screen,
 * passwordForm picks the password row, and type fills and submits that form. The password and
 * text-size tests set their change back before returning, since other tests log in as lihua with
 * TestApp.PASSWORD.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's own screens: change password, text size, about, the avatar. */
@RunWith(RobolectricTestRunner.class)
public class MySettingsTest {

    @Before
    public void setUp() throws Exception {
        // Starts the local server every call in these tests reaches; its return value is the port,
        // which the about test compares with the shown address.
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debounce re-enable itself before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops ARouter's routing state built during this test.
        ARouter.getInstance().destroy();
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        // Inside changePassword, the new password is already shown to log in; what follows checks
        // that the old one no longer does.
        changePassword(TestApp.PASSWORD, "abc12345");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.typeLogin(login, "lihua", TestApp.PASSWORD);
        // waitFor polls until the server's refusal toast shows; String.valueOf turns a missing
        // toast into "null", so the comparison never throws.
        TestApp.waitFor(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused login starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        // Changing it back needs the new one.
        changePassword("abc12345", TestApp.PASSWORD);
    }

    @Test
    public void passwordFormRefusesMismatchAndAWrongOldPassword() throws Exception {
        // Logs in with the current password and opens the change-password form.
        Activity form = passwordForm(main("lihua", TestApp.PASSWORD));
        // The two new passwords differ, so the refusal toast is read at once, without waiting for
        // a server answer.
        type(form, TestApp.PASSWORD, "abc12345", "abc12346");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Matching new passwords with a wrong old one get past that check, so the refusal comes
        // later and is awaited.
        type(form, "wrong1", "abc12345", "abc12345");
        TestApp.waitFor(() -> "原密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The form is still open after both refusals.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void largerTextSizeStaysChosen() throws Exception {
        Activity main = TestApp.loginToMain();
        // Opens the settings screen from the Mine tab's setting row.
        Activity settings = mineScreen(main, R.id.ll_my_setting);
        settings.findViewById(R.id.rl_text_size3).performClick();
        // Runs queued main-looper work so the choice is applied before settings is reopened.
        shadowOf(Looper.getMainLooper()).idle();
        // Reopened from the same main screen, the new settings screen must show the tick on size 3
        // and not on size 1.
        Activity again = mineScreen(main, R.id.ll_my_setting);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_dui3).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.iv_dui1).getVisibility());
        // Picks the first size again so later tests start from it.
        again.findViewById(R.id.rl_text_size1).performClick();
    }

    @Test
    public void aboutShowsTheLoginServerAndThatTheAppIsUpToDate() throws Exception {
        Activity about = mineScreen(TestApp.loginToMain(), R.id.ll_my_about);
        String address = ((TextView) about.findViewById(R.id.tv_login_server_address)).getText().toString();
        // The address must start with the loopback URL on the server's port; the rest of the path
        // is not checked, and the message argument shows the actual text on failure.
        assertTrue(address, address.startsWith("登录地址:http://127.0.0.1:" + TestApp.startServer() + "/"));
        about.findViewById(R.id.btn_check_new_version).performClick();
        TestApp.waitFor(() -> "当前为最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** As lihua: Mine tab, change password, and back to login. */
    private static void changePassword(String old, String now) throws Exception {
        // Logs in with the old password and leaves the Mine tab ready.
        Activity main = main("lihua", old);
        Activity form = passwordForm(main);
        // Same new password twice, so the request reaches the server.
        type(form, old, now, now);
        TestApp.waitFor(() -> "修改成功,请重新登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Robolectric does not pass results between activities built by hand, so the form's result
        // code and intent are handed to main, which must then start the login screen.
        shadowOf(main).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(LoginActivity.class.getName(), TestApp.nextScreen(main).getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.typeLogin(login, "lihua", now);
        // Any started activity after login means the new password was accepted.
        TestApp.waitFor(() -> shadowOf(login).getNextStartedActivity());
    }

    /**
     * Fills the old and both new password fields, then taps confirm; callers read the resulting
     * toast.
     */
    private static void type(Activity form, String old, String new1, String new2) {
        ((EditText) form.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) form.findViewById(R.id.et_new_pwd1)).setText(new1);
        ((EditText) form.findViewById(R.id.et_new_pwd2)).setText(new2);
        // Runs pending UI work so the typed text is in place before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.ll_confirm).performClick();
    }

    private static Activity passwordForm(Activity main) throws Exception {
        return mineScreen(main, R.id.ll_modify_password);
    }

    /**
     * Selects the Mine tab, waits until the row view exists, taps it through Member.open and
     * returns the screen it starts.
     */
    private static Activity mineScreen(Activity main, int row) throws Exception {
        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        return Member.open(main, TestApp.<View>waitFor(() -> main.findViewById(row)));
    }

    /**
     * Logs in and waits for the Mine tab's password row, so callers get a main screen whose tab is
     * built.
     */
    private static Activity main(String account, String password) throws Exception {
        Activity main = Member.loginAs(account, password);
        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        TestApp.waitFor(() -> main.findViewById(R.id.ll_modify_password));
        return main;
    }

    @Test
    public void aNewAvatarPickedIsTheHeadTheNextLoginShows() throws Exception {
        TestApp.startServer();
        Activity main = Member.loginAs("lihua", TestApp.PASSWORD);
        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        View avatar = TestApp.waitFor(() -> main.findViewById(R.id.iv_my));
        avatar.performClick();
        // The avatar tap starts a photo picker; its intent is kept to answer it.
        android.content.Intent picker = TestApp.waitFor(() -> TestApp.nextScreen(main));
        // Writes a 60 by 60 red JPEG into the cache directory as the picked photo.
        java.io.File photo = new java.io.File(main.getCacheDir(), "head.jpg");
        android.graphics.Bitmap square = android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888);
        square.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            square.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(photo.getPath());
        // Answers the picker with RESULT_OK and the file path in the SELECTED_PHOTOS string list.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        TestApp.waitFor(() -> "修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Logs in again so the head read next comes from a fresh login.
        Member.loginAs("lihua", TestApp.PASSWORD);
        String head = Constants.getUserHead();
        assertTrue(head, head.endsWith(".jpg"));
        // The head URL must be served: a plain GET must answer 200.
        java.net.HttpURLConnection image = (java.net.HttpURLConnection) new java.net.URL(head).openConnection();
        assertEquals(200, image.getResponseCode());
    }

    /** A photo picked again as the avatar is on the server already: the loading dialog still closes. */
    @Test
    public void anAvatarPickedAgainLeavesNoLoadingDialogShown() throws Exception {
        Activity main = Member.loginAs("lihua", TestApp.PASSWORD);
        ((BottomNavigationBar) main.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(2);
        View avatar = TestApp.waitFor(() -> main.findViewById(R.id.iv_my));
        java.io.File photo = new java.io.File(main.getCacheDir(), "head.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The same file is picked both rounds, so the second upload sends a photo the server
        // already has.
        java.util.ArrayList<String> picked = new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath()));
        for (int i = 0; i < 2; i++) {
            avatar.performClick();
            android.content.Intent picker = TestApp.waitFor(() -> TestApp.nextScreen(main));
            // Clears the toast so the wait below sees this round's success and not the previous
            // one.
            ShadowToast.reset();
            shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
            TestApp.waitFor(() -> "修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        }
        // Lets pending work finish before checking for a progress dialog still showing.
        TestApp.finishWork();
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.apkfuns.xprogressdialog.XProgressDialog && d.isShowing()));
    }
}
