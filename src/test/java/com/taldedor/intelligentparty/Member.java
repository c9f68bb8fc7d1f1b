package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taldedor.intelligentparty.view.activity.LoginActivity;
import com.taldedor.intelligentparty.view.activity.MoreActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of notices, votes, questionnaires, party days and the Mine tab share beside TestApp: acting as a
 * given member, opening the screen a tap starts, and finding rows as a user sees them.
 */
final class Member {

    private Member() {
    }

    /** Logs in as this member and returns the main screen. */
    static Activity loginAs(String account, String password) throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        TestApp.typeLogin(login.get(), account, password);
        Intent main = TestApp.waitFor(() -> shadowOf(login.get()).getNextStartedActivity());
        return Robolectric.buildActivity(TestApp.activityClass(main), main).setup().get();
    }

    /** Logs in as this member and opens the module from the module menu, as TestApp.openModule does. */
    static Activity openModule(String account, String module) throws Exception {
        loginAs(account, TestApp.PASSWORD);
        Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        View item = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(more), module));
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return open(more, item);
    }

    /** Taps the view and builds the screen the tap starts. */
    static Activity open(Activity from, View view) throws Exception {
        view.performClick();
        Intent next = TestApp.waitFor(() -> TestApp.nextScreen(from));
        return Robolectric.buildActivity(TestApp.activityClass(next), next).setup().get();
    }

    /** The view of the pager's page at this position, once the tab shows it. */
    static View page(Activity screen, int pagerId, int position) {
        ViewPager pager = screen.findViewById(pagerId);
        if (pager.getAdapter() == null) {
            return null; // the tabs come with the server's reply
        }
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The list row (of a RecyclerView or ListView inside root) that shows this text, once it shows. */
    static View row(Activity screen, View root, String text) throws Exception {
        View found = TestApp.waitFor(() -> TestApp.layoutTall(screen) != null ? TestApp.findText(root, text) : null);
        while (!(found.getParent() instanceof RecyclerView) && !(found.getParent() instanceof ListView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** The first ListView inside the view (a popup's or a dialog's list). */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** In a form's participant grid: taps "+ 添加" (its icon where the tile has one), picks the whole first branch in the people picker, and hands the pick back. */
    static void pickWholeBranch(Activity form, int gridId) throws Exception {
        RecyclerView people = form.findViewById(gridId);
        TestApp.layoutTall(form);
        View add = people.getChildAt(people.getChildCount() - 1);
        (add.findViewById(R.id.iv_header) != null ? add.findViewById(R.id.iv_header) : add).performClick();
        Intent pickerIntent = TestApp.nextScreen(form);
        Activity picker = Robolectric.buildActivity(TestApp.activityClass(pickerIntent), pickerIntent).setup().get();
        View branch = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(picker), "第一党支部"));
        ((View) branch.getParent()).findViewById(R.id.iv_select_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.tv_commit).performClick();
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the big data dashboard (统计分析) from the home screen, as the member logged in, under the role of this name. */
    static Activity dashboard(Activity main, String roleName) throws Exception {
        Activity bigData = open(main, main.findViewById(R.id.ll_big_data));
        Activity analysis = open(bigData, bigData.findViewById(R.id.img_protruding));
        analysis.findViewById(R.id.ll_role).performClick();
        View roles = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View role = TestApp.waitFor(() -> {
            roles.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            roles.layout(0, 0, 720, 1280);
            return TestApp.findText(roles, roleName);
        });
        while (!role.hasOnClickListeners()) {
            role = (View) role.getParent();
        }
        role.performClick();
        return analysis;
    }
}
