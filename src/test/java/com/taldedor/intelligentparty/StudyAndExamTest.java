package com.taldedor.intelligentparty;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Study and exams: online study from the home grid, online exams. */
@RunWith(RobolectricTestRunner.class)
public class StudyAndExamTest {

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

    /** Taps the view showing this text, or the nearest clickable view holding it. */
    private static void tap(Activity activity, String text) throws Exception {
        View view = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(activity), text));
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void onlineStudyFromTheHomeGridOpensAFileResourceAndShowsTheFile() throws Exception {
        Activity main = TestApp.loginToMain();
        View tile = TestApp.findText(main.findViewById(R.id.rv_module_list), "在线学习");
        ((View) tile.getParent()).findViewById(R.id.iv_image).performClick();
        Activity study = open(shadowOf(main).getNextStartedActivity());

        tap(study, "文件资料");
        Activity files = open(shadowOf(study).getNextStartedActivity());
        tap(files, "党员教育学习读本");
        Activity detail = open(shadowOf(files).getNextStartedActivity());
        TestApp.waitFor(() -> "党员教育学习读本".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
        assertEquals("党员日常学习材料", ((TextView) detail.findViewById(R.id.tv_des)).getText().toString());

        detail.findViewById(R.id.iv_file_img).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        if (confirm instanceof AlertDialog && confirm.isShowing()) {
            ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Intent viewer = TestApp.waitFor(() -> shadowOf(detail).getNextStartedActivity());
        String text = new String(Files.readAllBytes(new File(viewer.getStringExtra("url")).toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.startsWith("第一章 党员"));
    }

    @Test
    public void anExamTakenIsMarkedAndItsScoreShows() throws Exception {
        Activity exams = TestApp.openModule("在线考试");
        ListView papers = TestApp.waitFor(() -> exams.findViewById(R.id.listview_exam_paper_list));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(exams), "党章知识测试"));
        shadowOf(papers).performItemClick(0);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestApp.findText(dialog, "确定").performClick();

        Activity answer = open(TestApp.waitFor(() -> shadowOf(exams).getNextStartedActivity()));
        tap(answer, "实现共产主义");
        answer.findViewById(R.id.tv_commit).performClick();
        tap(answer, "党的地方各级委员会");
        TextView commit = answer.findViewById(R.id.tv_commit);
        assertEquals("提交", commit.getText().toString());
        commit.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(answer::isFinishing);

        ((ViewPager) exams.findViewById(R.id.viewpager_contents)).setCurrentItem(1);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(exams), "得分 5 / 10"));
        assertTrue(TestApp.textOf(TestApp.layoutTall(exams)).contains("排名 1"));
    }
}
