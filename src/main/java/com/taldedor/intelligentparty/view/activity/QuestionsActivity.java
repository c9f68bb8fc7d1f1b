/*
 * Steps through a fixed set of questions and answers read from two string array resources, one
 * pair at a time. index picks the pair. showQuestion writes the 1-based number, the question and
 * the answer, then hides the answer until bt_show_answer is pressed. The left and right buttons
 * move index within the array bounds and show a toast at either end.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;

/**
 * 党建1000问
 */
public class QuestionsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Index into both arrays; it starts at 0 and the button checks keep it between 0 and
     * questions.length - 1.
     */
    private int index;

    /**
     * questions[i] pairs with answers[i], so both arrays are read with the same index.
     */
    private String[] questions;
    private String[] answers;
    private Context context;

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_questions;
    }

    @Override
    public void initData() {
        questions = getResources().getStringArray(R.array.questions);
        answers = getResources().getStringArray(R.array.answers);
        showQuestion();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        tvTitle.setText("党建1000问");
    }

    @OnClick({R.id.img_back, R.id.bt_left, R.id.bt_show_answer, R.id.bt_rignt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.bt_left:
                if (index == 0) {
                    toast("已经是第一题");
                } else {
                    index--;
                    showQuestion();
                }
                break;
            case R.id.bt_rignt:
                // Stops at the last index; with 10 questions, index 9 is the end.
                if (index == questions.length - 1) {
                    toast("已经是最后一题");
                } else {
                    index++;
                    showQuestion();
                }
                break;
            case R.id.bt_show_answer:
                tv_content.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showQuestion() {
        // Shows index + 1, so index 0 appears as 1.
        tv_count.setText(index + 1 + "");
        tv_question.setText(questions[index]);
        tv_content.setText(answers[index]);
        // Every move hides the answer again, so it has to be revealed separately for each
        // question.
        tv_content.setVisibility(View.INVISIBLE);
    }
}
