package com.taldedor.intelligentparty;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.viewpager.widget.ViewPager;

import com.taldedor.intelligentparty.view.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import stubs.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the stand-in server on a free loopback port (one per JVM: the sub-app
 * client keeps the address it first reads), the app pointed at it, and logging in as a user does.
 */
public final class TestApp {

    public static final String ACCOUNT = "zhangming";
    public static final String PASSWORD = "123456";
    /** The year of the seed's dues records of this year's months (PersonalPaid: 李华's October and November, 张明's November). */
    public static final int DUES_YEAR = 2026;

    private static int port;
    private static Object testedApp;
    private static final java.util.Set<Object> working = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private TestApp() {
    }

    /**
     * Starts the server once and points the app's one server setting at it; each test (a new application) starts from
     * the seeded records, whatever the tests before it kept.
     */
    public static int startServer() throws Exception {
        if (port == 0) {
            port = StubServer.start(0);
            // the app's work off the main thread (its server calls, through RxJava), kept until it has run
            rx.plugins.RxJavaHooks.setOnScheduleAction(action -> {
                rx.functions.Action0 counted = new rx.functions.Action0() {
                    @Override
                    public void call() {
                        try {
                            action.call();
                        } finally {
                            working.remove(this);
                        }
                    }
                };
                working.add(counted);
                return counted;
            });
        } else if (RuntimeEnvironment.getApplication() != testedApp) {
            StubServer.reset();
        }
        testedApp = RuntimeEnvironment.getApplication();
        System.setProperty(LoginActivity.SERVER_ADDRESS, "127.0.0.1:" + port);
        // A ButterKnife click turns clicks off until the main looper runs again; a test that ended right
        // after one would leave every click of the next test ignored.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // The app's event bus lives as long as the process: a new one per test, so the screens of earlier tests don't
        // take the events of this one.
        org.robolectric.util.ReflectionHelpers.setStaticField(unnamed.EventBusHelper.class, "instance", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return port;
    }

    /** Runs the main looper until the condition holds (server replies come back on other threads). */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Lets the app's work off the main thread end and its answers reach the screens (for at most a few seconds), at a
     * test's end: a screen built last then gets its answer in its own test. Left for the next test, the answer reached
     * the screen there, left over, and laid it out in the next test's frames (a meeting's detail added its first tab
     * twice: Fragment already added).
     */
    public static void finishWork() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            boolean done = working.isEmpty();
            shadowOf(Looper.getMainLooper()).idle();
            if (done && working.isEmpty()) {
                return;
            }
            Thread.sleep(20);
        }
        working.clear();
    }

    /**
     * Pulls a list screen down (a screen with no list: takes it as it opens, its first requests out), leaves it by its
     * back arrow while the request is out, and fails if the answer, come after the screen is gone, ends the app.
     */
    public static void leaveWhileItLoads(ActivityController<?> screen) throws Exception {
        if (screen.get().findViewById(R.id.srl_refreshLayout) != null) {
            settle(screen.get());
            pullDown(screen.get().findViewById(R.id.srl_refreshLayout));
            shadowOf(Looper.getMainLooper()).runOneTask(); // the pull: its request goes out
        }
        screen.get().findViewById(R.id.iv_back).performClick();
        screen.pause().stop().destroy();
        // what a device ends the app with: an exception the main thread's work let through
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> {
            throw new AssertionError(crash);
        });
        try {
            finishWork();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /** Shows a page of the screen's pager, which asks for its figures, leaves it for the first before they come, and fails if an error shows. */
    public static void leavePageWhileItLoads(Activity screen, int page) throws Exception {
        ViewPager pager = screen.findViewById(R.id.vp_viewPager);
        waitFor(() -> pager.getAdapter() != null);
        finishWork();
        pager.setCurrentItem(page);
        layoutTall(screen); // the page shows and asks for its figures
        pager.setCurrentItem(0);
        layoutTall(screen); // and is left before they come
        finishWork();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Types the account and password into the login screen and taps login. */
    public static void typeLogin(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        // the main screen comes with the server's answer: waited for, it is the screen started after the tap
        forgetStartedScreens();
        login.findViewById(R.id.tv_login_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with the seeded account and returns the main screen the login opens. */
    public static Activity loginToMain() throws Exception {
        startServer();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        typeLogin(login.get(), ACCOUNT, PASSWORD);
        Intent main = waitFor(() -> shadowOf(login.get()).getNextStartedActivity());
        return Robolectric.buildActivity(activityClass(main), main).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        assertNotNull(intent);
        assertNotNull(intent.toString(), intent.getComponent());
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Logs in, opens the module menu (MoreActivity, the full list from the server), taps the module of that
     * name as a user would, and builds the screen it opens (an ARouter route or an Intent).
     */
    public static Activity openModule(String moduleName) throws Exception {
        loginToMain();
        Activity more = Robolectric.buildActivity(com.taldedor.intelligentparty.view.activity.MoreActivity.class).setup().get();
        View item = waitFor(() -> findText(layoutTall(more), moduleName));
        while (!item.isClickable() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ARouter runs its interceptors on a pool thread before it starts the screen, which the menu gives the module's
        // name; a screen an earlier step started through the app, come later, is not the module's
        Intent next = waitFor(() -> {
            for (Intent started; (started = nextScreen(more)) != null; ) {
                if (moduleName.equals(started.getStringExtra("name"))) {
                    return started;
                }
            }
            return null;
        });
        Activity module = Robolectric.buildActivity(activityClass(next), next).setup().get();
        settle(module);
        return module;
    }

    /**
     * Lets the lists that the screen loads on opening get their first answer (for at most a few seconds), as a user
     * would wait before tapping on: a refresh asked for while the first load still runs is dropped.
     */
    public static void settle(Activity activity) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (busy(activity.getWindow().getDecorView()) && System.currentTimeMillis() < end);
    }

    /** Pulls a list down to refresh it, as a user does once its last load has answered (a pull during a load is dropped). */
    public static void pullDown(com.scwang.smartrefresh.layout.SmartRefreshLayout list) throws Exception {
        waitFor(() -> !list.isRefreshing() && !list.isLoading());
        list.autoRefresh();
    }

    private static boolean busy(View view) {
        if (view instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout) {
            com.scwang.smartrefresh.layout.SmartRefreshLayout layout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) view;
            if (layout.isRefreshing() || layout.isLoading()) {
                return true;
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (busy(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Forgets the screens started so far, before a tap whose screen the app starts later (with a server's answer, once a
     * download is done). Robolectric keeps every start in one list and hands out the latest first, a start taken for
     * its result included (its copy in the list stays): a wait for the later screen would take one of those instead.
     */
    public static void forgetStartedScreens() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The next screen the activity (or the app, for ARouter routes) started. */
    public static Intent nextScreen(Activity from) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the slice drawn in this colour on a pie (above its legend), once the pie has its data. */
    public static void tapSlice(Activity activity, com.github.mikephil.charting.charts.PieChart pie, int colour) throws Exception {
        int[] point = waitFor(() -> {
            layoutTall(activity);
            if (pie.getData() == null) {
                return null;
            }
            Bitmap drawn = Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), Bitmap.Config.ARGB_8888);
            pie.draw(new Canvas(drawn));
            for (int x = drawn.getWidth() / 2 - drawn.getHeight() / 2; x < drawn.getWidth() / 2 + drawn.getHeight() / 2; x += 4) {
                for (int y = 0; y < drawn.getHeight() / 2; y += 4) {
                    if (drawn.getPixel(x, y) == colour) {
                        return new int[]{x, y};
                    }
                }
            }
            return null;
        });
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, action, point[0], point[1], 0);
            pie.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the window out as a tall screen, so that a long list shows all its rows. */
    public static View layoutTall(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 20000);
        return root;
    }

    /** The view that shows exactly this text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the time row, turns the picker's year wheel ahead by so many years (as a scroll does) and confirms. */
    public static void pickTime(View row, int yearsAhead) {
        pickOnYearWheel(row, shown -> shown + yearsAhead);
    }

    /**
     * Once the screen's answers have come, taps its time row, turns the picker's year wheel to this year (as a scroll
     * does) and confirms; then lets the answers of that year come.
     */
    public static void pickYear(View row, int year) throws Exception {
        finishWork();
        pickOnYearWheel(row, shown -> year);
        finishWork();
    }

    private static void pickOnYearWheel(View row, java.util.function.IntUnaryOperator turned) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = find(picker, NumberPicker.class);
        ReflectionHelpers.callInstanceMethod(year, "setValueInternal",
                ClassParameter.from(int.class, turned.applyAsInt(year.getValue())),
                ClassParameter.from(boolean.class, true));
        findText(picker, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of this type in the tree (the view itself, then its children, depth first), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** All the text a list shows on screen. */
    public static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            text.append(((android.widget.TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(textOf(group.getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
