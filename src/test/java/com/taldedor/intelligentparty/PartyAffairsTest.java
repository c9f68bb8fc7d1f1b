package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Party committee arrangements and the join-party flow, opened from the module menu as a user does. */
@RunWith(RobolectricTestRunner.class)
public class PartyAffairsTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        ARouter.getInstance().destroy();
    }

    @Test
    public void anArrangementPublishedToABranchShowsInThePublishedTasks() throws Exception {
        Activity arrangements = TestApp.openModule("党委专项安排");
        arrangements.findViewById(R.id.iv_more).performClick();
        Activity form = build(TestApp.waitFor(() -> TestApp.nextScreen(arrangements)));
        ((EditText) form.findViewById(R.id.et_title)).setText("开展党风廉政建设专项检查");
        ((EditText) form.findViewById(R.id.et_content)).setText("各支部月底前完成自查");

        // The receivers: the whole first branch, picked in the people picker.
        RecyclerView people = form.findViewById(R.id.rv_people);
        TestApp.layoutTall(form);
        people.getChildAt(0).findViewById(R.id.iv_header).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = build(pick.intent);
        View branch = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(picker), "第一党支部"));
        ((View) branch.getParent()).findViewById(R.id.iv_select_icon).performClick();
        idle();
        picker.findViewById(R.id.tv_commit).performClick();
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "保存并发布成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = TestApp.openModule("党委专项安排");
        TestApp.waitFor(() -> {
            View published = Member.page(again, R.id.vp_viewPager, 1);
            TestApp.layoutTall(again);
            return TestApp.textOf(published).contains("开展党风廉政建设专项检查");
        });
    }

    private static Activity build(Intent intent) throws Exception {
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
