package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Democratic life and cadres: democratic-life reports, democratic appraisals, cadre work, as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class DemocracyAndCadreTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the next screen the activity started. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = TestApp.waitFor(() -> TestApp.nextScreen(from));
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    /** Taps the view showing this text, or the nearest clickable view holding it. */
    private static void tap(Activity activity, String text) throws Exception {
        View view = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(activity), text));
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aDemocraticLifeReportFiledOnANoticeOpensAgainWithWhatWasSent() throws Exception {
        Activity democracy = TestApp.openModule("民主生活会");
        tap(democracy, "关于召开2026年度民主生活会的通知");
        Activity detail = next(democracy);
        TestApp.waitFor(() -> "各支部按要求召开并报送情况".equals(text(detail, R.id.tv_content)));
        detail.findViewById(R.id.tv_report).performClick();
        Activity form = next(detail);
        ((EditText) form.findViewById(R.id.et_title)).setText("第一党支部民主生活会情况");
        form.findViewById(R.id.tv_report).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) form.findViewById(R.id.et_content)).setText("会前谈心谈话全覆盖");
        form.findViewById(R.id.tv_report).performClick();
        TestApp.waitFor(form::isFinishing);
        assertEquals("汇报成功", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.tv_report).performClick();
        Activity again = next(detail);
        TestApp.waitFor(() -> "第一党支部民主生活会情况".equals(text(again, R.id.et_title)));
        assertEquals("会前谈心谈话全覆盖", text(again, R.id.et_content));
    }
}
