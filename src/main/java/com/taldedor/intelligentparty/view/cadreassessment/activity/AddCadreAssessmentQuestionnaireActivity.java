/*
 * Lets the user build a new questionnaire or edit an existing one. The questionnaire is a title
 * held in a text view plus a list of questions edited through a RecyclerView adapter. When the
 * launching intent carries an "id", the stored questionnaire is fetched and its title and
 * questions are copied into the shared questions list before the adapter is refreshed; without an
 * id the screen starts empty. Tapping the add control appends an expanded question, and tapping
 * the title opens an edit dialog. Commit reads the adapter's data, converts and validates each
 * question, then posts the title with the questions as JSON and closes the screen on success.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.AddQuestionnaireBean;
import com.taldedor.intelligentparty.bean.AddQuestionnaireCommitBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.QuestionnaireDetailBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.AddQuestionnaireAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddCadreAssessmentQuestionnaireActivity extends BaseActivity2 {

    /**
     * These view fields are filled by AddCadreAssessmentQuestionnaireActivity_ViewBinding, and its
     * unbind sets all four to null again.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * The same list instance is given to the adapter in initView. fillQuestionnaire and
     * addQuestionnaire both change it and then call notifyDataSetChanged to redraw the list.
     */
    private List<AddQuestionnaireBean> questions;

    private AddQuestionnaireAdapter adapter;
    /**
     * Null means a new questionnaire. The value picks the screen title and the success message,
     * decides whether initData loads anything, and is sent as-is to saveQuestionnaire.
     */
    private String questionnaireId;

    /**
     * Read from the intent and only passed on unchanged to saveQuestionnaire.
     */
    private String noticeId;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // initData uses questionnaireId, set here, to decide whether to load existing data.
        questionnaireId = getIntent().getStringExtra("id");
        noticeId = getIntent().getStringExtra("noticeId");

        if (questionnaireId == null) {
            tvTitle.setText("添加问卷");
        } else {
            tvTitle.setText("修改问卷");
        }
        tvCommit.setVisibility(View.VISIBLE);

        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        questions = new ArrayList<>();
        adapter = new AddQuestionnaireAdapter(this, questions);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Only the edit case loads from the server; a new questionnaire starts with an empty
        // question list.
        if (questionnaireId != null) {
            loadQuestionnaire();
        }
    }

    /**
     * Builds a client on the question base URL for this one call and asks for the questionnaire
     * detail for the current user. onNext casts the result to QuestionnaireDetailBean, so the
     * service has to emit that type.
     */
    private void loadQuestionnaire() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getQuestionnaireDetail(Constants.getUid(), Constants.getUtype(),
                        questionnaireId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((QuestionnaireDetailBean) o);
                    }

                    public void handleResult(QuestionnaireDetailBean data) {
                        fillQuestionnaire(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the error text, and the question list stays as it
                        // was.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Copies server data into editor beans, leaving the title unchanged when it is null. Each
     * problem becomes a bean built with false, unlike the true used in addQuestionnaire. Each
     * option string becomes an option bean: a problem with options ["A","B"] yields one bean with
     * option beans named A and B. Beans are appended to questions and are not replaced.
     */
    private void fillQuestionnaire(QuestionnaireDetailBean data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            tvName.setText(data.title);
        }
        if (data.problem != null) {
            for (int i = 0; i < data.problem.size(); i++) {
                AddQuestionnaireBean questionnaireBean = new AddQuestionnaireBean(false);
                questionnaireBean.name = data.problem.get(i).title;
                questionnaireBean.type = data.problem.get(i).type;
                List<String> options = data.problem.get(i).option;
                if (options != null) {
                    if (options.size() > 0) {
                        for (int i1 = 0; i1 < options.size(); i1++) {
                            AddQuestionnaireBean.QuestionnaireOptionBean optionBean = new AddQuestionnaireBean.QuestionnaireOptionBean();
                            optionBean.name = options.get(i1);
                            questionnaireBean.optionList.add(optionBean);
                        }
                    }
                }

                questions.add(questionnaireBean);
            }
            // The list is refreshed once after all problems are appended, and not at all when
            // problem is null.
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }


    /**
     * Every existing question has isFold cleared before a bean built with true is appended; on an
     * empty list only the append happens. For example, with two questions, both get isFold false
     * and a third one is added.
     */
    @OnClick(R.id.tv_add_questionnaire)
    public void addQuestionnaire() {
        if (questions.size() == 0) {
            questions.add(new AddQuestionnaireBean(true));
        } else {
            for (int i = 0; i < questions.size(); i++) {
                questions.get(i).isFold = false;
            }
            questions.add(new AddQuestionnaireBean(true));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The dialog is prefilled with the current trimmed title. Confirm writes the trimmed input
     * back to tvName, and cancel leaves it alone. Both buttons hide the keyboard using editText's
     * window token.
     */
    @OnClick(R.id.tv_name)
    public void showName() {
        // 1. 创建AlertDialog并加载自定义布局
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // No parent is passed here because the builder attaches the view itself through setView.
        View view = LayoutInflater.from(this).inflate(R.layout.questionnaire_response_short_answer_layout, null);

        final EditText editText = view.findViewById(R.id.et_content);
        editText.setText(tvName.getText().toString().trim());
        // 2. 将自定义布局设置到Dialog
        builder.setView(view);

        // 3. 设置按钮和点击事件
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 处理确定按钮点击事件
                        hideKeyboard(editText);
                        String response = editText.getText().toString().trim();
                        tvName.setText(response);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 处理取消按钮点击事件
                        hideKeyboard(editText);

                    }
                });

        // 4. 显示Dialog
        builder.show();
    }

    /**
     * Checks run in order: title, at least one question, then each question; the first failure
     * shows a toast and stops. The questions are read through adapter.getData() and not from the
     * questions field.
     */
    @OnClick(R.id.tv_commit)
    public void commit() {
        List<AddQuestionnaireBean> data = adapter.getData();
        if (data == null) {
            return;
        }
        String problemTitle = tvName.getText().toString().trim();
        if (TextUtils.isEmpty(problemTitle)) {
            Toast.makeText(this, "请输入试卷标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (data.size() == 0) {
            Toast.makeText(this, "请添加题目", Toast.LENGTH_SHORT).show();
            return;
        }

        // Flattens each editor bean into a commit bean: title from name, type copied, and option
        // names copied in order. Options are appended to data2.option, so
        // AddQuestionnaireCommitBean must create that list itself.
        List<AddQuestionnaireCommitBean> problem = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            AddQuestionnaireCommitBean data2 = new AddQuestionnaireCommitBean();
            data2.title = data.get(i).name;
            data2.type = data.get(i).type;
            for (int i1 = 0; i1 < data.get(i).optionList.size(); i1++) {
                data2.option.add(data.get(i).optionList.get(i1).name);
            }
            problem.add(data2);
        }

        //判断校验
        for (int i = 0; i < problem.size(); i++) {
            // Types "1" and "2" need at least two options, and every other type needs a non-empty
            // title. A type "1" question with one option stops with the option message; a type "3"
            // question with an empty title stops with the title message.
            if ("1".equals(problem.get(i).type) || "2".equals(problem.get(i).type)) {
                if (problem.get(i).option.size() < 2) {
                    Toast.makeText(this, "单选题或多选题选项最少2项", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                String title = problem.get(i).title;
                if (title == null || TextUtils.isEmpty(title)) {
                    Toast.makeText(this, "解答题标题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Runs for every type: any empty option string stops the whole commit, and only the
            // first problem found is reported.
            for (int i1 = 0; i1 < problem.get(i).option.size(); i1++) {
                if (TextUtils.isEmpty(problem.get(i).option.get(i1))) {
                    Toast.makeText(this, "选项不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // All questions go as one JSON string. questionnaireId is null for a new questionnaire and
        // the existing id otherwise; noticeId is passed as it came from the intent.
        String jsonProblem = GsonUtils.toJson(problem);
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .saveQuestionnaire(Constants.getUid(), Constants.getUtype(),
                        questionnaireId, problemTitle, jsonProblem, noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NoDataBean) o);
                    }

                    public void handleResult(NoDataBean data) {
                        // The success message depends on whether an id was supplied, and then the
                        // screen closes.
                        if (questionnaireId == null) {
                            Toast.makeText(MyApplication.getmContext(), "添加成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "修改成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_cadre_assessment_questionnaire;
    }

    @Override
    public void initListener() {

    }


    @Override

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the soft keyboard attached to the given view's window; both dialog buttons call it.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
