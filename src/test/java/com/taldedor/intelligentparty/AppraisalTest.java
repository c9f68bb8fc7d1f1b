package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Appraisals: party member appraisal, four-good group selection. */
@RunWith(RobolectricTestRunner.class)
public class AppraisalTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    @Test
    public void fourGoodGroupSelectionPublishedShowsInTheReleaseList() throws Exception {
        Activity fggb = TestApp.openModule("四好班子");
        ((ViewPager) fggb.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        fggb.findViewById(R.id.iv_more).performClick();
        Activity form = open(shadowOf(fggb).getNextStartedActivity());
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) form.findViewById(R.id.et_title)).setText("2026年度四好班子评选");
        ((EditText) form.findViewById(R.id.et_content)).setText("各单位按标准推荐");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        assertEquals("保存并发布成功", ShadowToast.getTextOfLatestToast());

        Activity again = open(fggb.getIntent());
        ((ViewPager) again.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "2026年度四好班子评选"));
        assertTrue(row.isShown());
    }
}
