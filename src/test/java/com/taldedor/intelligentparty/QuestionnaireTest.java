/*
 * Drives the questionnaire module end to end under Robolectric. One account creates a
 * questionnaire with a single-choice question and a written-answer question, sends it to the whole
 * branch and publishes it. A second account answers it, and the first account then reads the
 * written answer in the questionnaire's statistics. A second test checks that the form's
 * validation toasts come in order: title, then a question, then two options. Before each test the
 * server is started; after each one the main looper is drained and the router is torn down, so
 * nothing carries over to the next test.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Questionnaires: create, publish, answer as a participant, see the statistics. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    @Before
    public void setUp() throws Exception {
        // Every step of these tests goes through the server started here, so it must run before
        // any module is opened.
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debounce re-enable itself before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // ARouter is destroyed after each test so the next test starts with no router state left
        // from this one.
        ARouter.getInstance().destroy();
    }

    @Test
    public void questionnairePublishedIsAnsweredByAParticipantAndCounted() throws Exception {
        // Tab 1 of this module's pager later holds the questionnaires this account made and tab 0
        // those it takes part in. The ⊕ icon on the list opens the add form.
        Activity list = Member.openModule(TestApp.ACCOUNT, "问卷管理");
        Activity add = Member.open(list, list.findViewById(R.id.iv_more));
        // Tapping the title opens a text dialog; answerDialog fills it and confirms it.
        add.findViewById(R.id.tv_name).performClick();
        answerDialog("党员学习需求调查");

        // A single-choice question with two options, then a question answered in words.
        add.findViewById(R.id.tv_add_questionnaire).performClick();
        RecyclerView questions = add.findViewById(R.id.rv_list);
        // The first question's row exists only after row() has idled the looper and laid out the
        // screen.
        View first = row(add, questions, 0);
        ((EditText) first.findViewById(R.id.et_name)).setText("最想学习的内容");
        first.findViewById(R.id.tv_add_option).performClick();
        // The row is looked up again for the second tap instead of reusing the first reference.
        // The two taps give the two options a single-choice question needs; the second test shows
        // that one option is rejected.
        row(add, questions, 0).findViewById(R.id.tv_add_option).performClick();
        // Each child of ll_options is a ViewGroup whose first child is that option's EditText.
        LinearLayout options = row(add, questions, 0).findViewById(R.id.ll_options);
        ((EditText) ((ViewGroup) options.getChildAt(0)).getChildAt(0)).setText("党章党规");
        ((EditText) ((ViewGroup) options.getChildAt(1)).getChildAt(0)).setText("党史");
        shadowOf(Looper.getMainLooper()).idle();
        // The second question is added after idling, and its row sits at position 1. Checking
        // rb_answer makes it a written-answer question, labelled (解答) in the statistics.
        add.findViewById(R.id.tv_add_questionnaire).performClick();
        View second = row(add, questions, 1);
        ((EditText) second.findViewById(R.id.et_name)).setText("对支部学习的建议");
        ((RadioButton) second.findViewById(R.id.rb_answer)).setChecked(true);

        Member.pickWholeBranch(add, R.id.rv_select_people);
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        Activity mine = Member.openModule(TestApp.ACCOUNT, "问卷管理");
        // The publish control sits on the row in tab 1, where this account's own questionnaires
        // are listed; it opens a dialog, which is confirmed on the next line.
        Member.row(mine, Member.page(mine, R.id.vp_viewPager, 1), "党员学习需求调查").findViewById(R.id.tv_publish).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> "发布成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The participant answers both questions.
        Activity joined = Member.openModule("lihua", "问卷管理");
        // This is the participant's side: tab 0 lists the questionnaires this account takes part
        // in, and tapping the row's ll_layout opens the answer screen.
        Activity answer = Member.open(joined, Member.row(joined, Member.page(joined, R.id.vp_viewPager, 0), "党员学习需求调查").findViewById(R.id.ll_layout));
        View choice = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(answer), "党史"));
        // The option's text view is not the clickable part, so the walk goes up through its
        // parents to the enclosing ll_layout, which takes the choice.
        while (choice.getId() != R.id.ll_layout) {
            choice = (View) choice.getParent();
        }
        choice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView answers = answer.findViewById(R.id.rv_list);
        TestApp.layoutTall(answer);
        // Child 1 is the written-answer question. Its answer field opens a text dialog instead of
        // taking typing directly.
        answers.getChildAt(1).findViewById(R.id.tv_short_answer_content).performClick();
        answerDialog("多组织参观学习");
        answer.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The publisher's statistics show the written answer under its question.
        Activity again = Member.openModule(TestApp.ACCOUNT, "问卷管理");
        Activity statistics = Member.open(again, Member.row(again, Member.page(again, R.id.vp_viewPager, 1), "党员学习需求调查").findViewById(R.id.tv_statistics));
        // The statistics screen is polled until the written answer appears, then both question
        // headers are checked with their number and type labels.
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(statistics)).contains("多组织参观学习"));
        String shown = TestApp.textOf(TestApp.layoutTall(statistics));
        assertTrue(shown, shown.contains("1. 最想学习的内容(单选)") && shown.contains("2. 对支部学习的建议(解答)"));
    }

    @Test
    public void questionnaireNeedsATitleAndAQuestion() throws Exception {
        Activity list = Member.openModule(TestApp.ACCOUNT, "问卷管理");
        Activity add = Member.open(list, list.findViewById(R.id.iv_more));
        add.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入试卷标题", ShadowToast.getTextOfLatestToast());
        // Idling between commits lets each toast settle, so the next assertion reads the toast of
        // the next commit.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_name).performClick();
        answerDialog("空问卷");
        add.findViewById(R.id.tv_commit).performClick();
        assertEquals("请添加题目", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_add_questionnaire).performClick();
        // A new question starts as a choice question, so a single option is enough to hit the rule
        // of at least two options.
        row(add, add.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_add_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_commit).performClick();
        assertEquals("单选题或多选题选项最少2项", ShadowToast.getTextOfLatestToast());
    }

    private static void answerDialog(String text) {
        // Takes the most recently shown dialog, which is assumed to be the text dialog the last
        // tap opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity activity, RecyclerView list, int position) {
        // Idling and laying out the activity first makes the RecyclerView create its child views;
        // without it getChildAt would return null.
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.layoutTall(activity);
        return list.getChildAt(position);
    }

    /** Participants: the whole branch, picked in the people picker. */

    /** The row of the questionnaire with this title in the list of the tab at this position. */


    /** Logs in as this member and opens the module from the module menu. */
}
