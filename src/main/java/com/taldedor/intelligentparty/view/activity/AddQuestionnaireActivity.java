/*
 * Screen for composing a questionnaire: a title, a list of questions with options, and a set of
 * participants, all saved in one request. The jumpType extra picks the mode, and in edit mode
 * (value "2") initData calls loadDetail. loadDetail passes the response to fillData, which copies
 * it into the same questionnaires and selectedPeople lists that the two RecyclerView adapters
 * display. Participants come back from SelectDeptPeopleStep1Activity as a JSON list under the
 * "select" extra and replace the current selection. commit checks the title and each question,
 * serialises questions and participants to JSON strings, posts them to the question server with
 * the stored token and sid, and closes the screen on success.
 */
package com.taldedor.intelligentparty.view.activity;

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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.AddQuestionnaireBean;
import com.taldedor.intelligentparty.bean.AddQuestionnaireCommitBean;
import com.taldedor.intelligentparty.bean.AddQuestionnaireCommitPeopleBean;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.QuestionnaireDetailBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.AddQuestionnaireAdapter;
import com.taldedor.intelligentparty.view.adapter.AddQuestionnaireSelectPeopleAdapter;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 添加问卷（支持新增与修改）
 * jumpType 1：添加；2：修改
 */
public class AddQuestionnaireActivity extends BaseActivity2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;
    @BindView(R.id.rv_select_people)
    RecyclerView rvSelectPeople;

    /**
     * questionUrl, token and sid come from shared preferences with "" as the default. jumpType and
     * questionnaireId come from the launching intent and are null when those extras are absent.
     */
    private String questionUrl, token, sid, jumpType, questionnaireId;
    /**
     * Backing list for questionnaireAdapter. fillData and addQuestionnaire change it in place and
     * then notify the adapter, so the list object itself must never be replaced.
     */
    private List<AddQuestionnaireBean> questionnaires;
    private AddQuestionnaireAdapter questionnaireAdapter;
    /**
     * Backing list for selectPeopleAdapter, shared with the add and delete callbacks and with
     * onActivityResult. It is only changed in place (add, remove, clear, addAll) so the adapter
     * keeps seeing the same list.
     */
    private List<BaseSelectPeopleBean> selectedPeople;
    private AddQuestionnaireSelectPeopleAdapter selectPeopleAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_add_questionnaire;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        // The question server address is read through the application context, while token and sid
        // are read through this activity.
        questionUrl = SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");
        selectedPeople = new ArrayList<>();

        jumpType = getIntent().getStringExtra("jumpType");
        questionnaireId = getIntent().getStringExtra("id");
        // Any jumpType other than "1", including null, is treated as edit mode here. initData and
        // handleCommitResult make the same split.
        if ("1".equals(jumpType)) {
            tvTitle.setText("添加问卷");
        } else {
            tvTitle.setText("修改问卷");
        }

        tvCommit.setText("提交");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        questionnaires = new ArrayList<>();
        questionnaireAdapter = new AddQuestionnaireAdapter(this, questionnaires);
        rvList.setAdapter(questionnaireAdapter);

        rvSelectPeople.setNestedScrollingEnabled(false);
        // Participants are laid out two per row.
        rvSelectPeople.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        selectPeopleAdapter = new AddQuestionnaireSelectPeopleAdapter(this, selectedPeople);
        rvSelectPeople.setAdapter(selectPeopleAdapter);
        // The "参与人 (n人)" label is rebuilt in four places (here, onDelete, fillData,
        // onActivityResult), and each one must refresh it whenever selectedPeople changes.
        tvSelectPeople.setText("参与人 (" + selectedPeople.size() + "人)");

    }

    @Override
    public void initListener() {

        // Relies on initView having already created selectPeopleAdapter and selectedPeople.
        selectPeopleAdapter.setOnAddPeopleListener(new AddQuestionnaireSelectPeopleAdapter.AddPeopleListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(AddQuestionnaireActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection is passed as JSON so the picker can start from it. Request
                // code 100 must match the check in onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });

        selectPeopleAdapter.setOnDeletePeopleListener(new AddQuestionnaireSelectPeopleAdapter.DeletePeopleListener() {
            @Override
            public void onDelete(int position) {

                // position indexes selectedPeople directly. The whole list is redrawn with
                // notifyDataSetChanged rather than a single-item removal.
                selectedPeople.remove(position);
                selectPeopleAdapter.notifyDataSetChanged();

                tvSelectPeople.setText("参与人 (" + selectedPeople.size() + "人)");
            }
        });
    }

    @Override
    public void initData() {
        // Only edit mode fetches existing content; add mode starts with both lists empty.
        if ("2".equals(jumpType)) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // A Retrofit instance is derived from the shared client with the question server as its
        // base URL, and it is rebuilt on every call. commit builds it the same way.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(questionUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getQuestionnaireDetail(token, sid, questionnaireId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<QuestionnaireDetailBean>(this, new ResultCallback<QuestionnaireDetailBean>() {
                    @Override
                    public void onNext(QuestionnaireDetailBean questionnaireDetailBean) {
                        fillData(questionnaireDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show the throwable's message, and the screen stays open with
                        // whatever was already loaded.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Appends to the current lists without clearing them; its only caller is loadDetail.
     */
    private void fillData(QuestionnaireDetailBean bean) {
        if (bean == null) {
            return;
        }

        if (bean.title!=null) {
            tvName.setText(bean.title);
        }

        if (bean.problem!=null) {
            for (int i = 0; i < bean.problem.size(); i++) {
                // Loaded questions are built with the constructor flag false, while
                // addQuestionnaire builds new ones with true.
                AddQuestionnaireBean questionnaireBean = new AddQuestionnaireBean(false);
                // The server field title maps to name, and each option string becomes one
                // QuestionnaireOptionBean. For example, options ["A","B"] give an optionList of
                // two beans named "A" and "B".
                questionnaireBean.name = bean.problem.get(i).title;
                questionnaireBean.type = bean.problem.get(i).type;
                List<String> tempOptions = bean.problem.get(i).option;
                if (tempOptions != null && tempOptions.size() > 0) {
                    for (int k = 0; k < tempOptions.size(); k++) {
                        AddQuestionnaireBean.QuestionnaireOptionBean optionBean = new AddQuestionnaireBean.QuestionnaireOptionBean();
                        optionBean.name = tempOptions.get(k);
                        questionnaireBean.optionList.add(optionBean);
                    }
                }
                questionnaires.add(questionnaireBean);
            }

            questionnaireAdapter.notifyDataSetChanged();
        }

        // Each server participant is copied field by field onto a BaseSelectPeopleBean (eid to
        // userId, ename to userName, imgpath to userHead). commit applies the reverse mapping.
        if (bean.cafe_emp!=null) {
            for (int i = 0; i < bean.cafe_emp.size(); i++) {
                BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                selectPeopleBean.userId = bean.cafe_emp.get(i).eid;
                selectPeopleBean.userName = bean.cafe_emp.get(i).ename;
                selectPeopleBean.userHead = bean.cafe_emp.get(i).imgpath;
                selectPeopleBean.deptId = bean.cafe_emp.get(i).deptId;
                selectPeopleBean.deptName = bean.cafe_emp.get(i).deptName;
                selectPeopleBean.company = bean.cafe_emp.get(i).company;
                selectPeopleBean.companyname = bean.cafe_emp.get(i).companyname;
                selectedPeople.add(selectPeopleBean);
            }

            selectPeopleAdapter.notifyDataSetChanged();
            tvSelectPeople.setText("参与人 (" + selectedPeople.size() + "人)");
        }
    }

    @OnClick(R.id.tv_add_questionnaire)
    public void addQuestionnaire() {
        // Both branches append a new question built with true; when questions already exist, each
        // one first has isFold set to false. For example, with 3 questions all three get isFold
        // false and a fourth is appended, giving 4 rows after the notify.
        int size = questionnaires.size();
        if (size == 0) {
            questionnaires.add(new AddQuestionnaireBean(true));
        } else {
            for (int i = 0; i < questionnaires.size(); i++) {
                questionnaires.get(i).isFold = false;
            }
            questionnaires.add(new AddQuestionnaireBean(true));
        }
        questionnaireAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_name)
    public void showName() {
        // The dialog reuses the short-answer layout and its et_content field, prefilled with the
        // current trimmed title.
        View view = LayoutInflater.from(this).inflate(R.layout.questionnaire_response_short_answer_layout, null);
        final EditText editText = view.findViewById(R.id.et_content);
        editText.setText(tvName.getText().toString().trim());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 确认按钮事件
                        hideKeyboard(editText);

                        // The keyboard is hidden before the text is read. The trimmed value, which
                        // may be empty, replaces the title, and commit rejects an empty one.
                        String name = editText.getText().toString().trim();
                        tvName.setText(name);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消按钮事件
                        hideKeyboard(editText);
                    }
                })
                .show();
    }

    /**
     * Uses the given view's window token, so the view must be attached to a window; here it is the
     * dialog's EditText.
     */
    private void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        // Questions are read through the adapter's getData rather than the questionnaires field,
        // and a null result aborts without a message.
        List<AddQuestionnaireBean> result = questionnaireAdapter.getData();
        if (result==null) {
            return;
        }
        // Checks run in order (title, then question count, then each question) and stop at the
        // first failure with a toast.
        String name = tvName.getText().toString().trim();
        boolean empty = TextUtils.isEmpty(name);
        if (empty) {
            Toast.makeText(this, "请输入试卷标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.size() == 0) {
            Toast.makeText(this, "请添加题目", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each question is flattened to its title, type and plain option strings.
        List<AddQuestionnaireCommitBean> commitBeans = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            AddQuestionnaireCommitBean bean = new AddQuestionnaireCommitBean();
            bean.title = result.get(i).name;
            bean.type = result.get(i).type;
            for (int k = 0; k < result.get(i).optionList.size(); k++) {
                bean.option.add(result.get(i).optionList.get(k).name);
            }
            commitBeans.add(bean);
        }
        // Types "1" and "2" need at least two options; any other type needs a non-empty title.
        // Every option of every type must also be non-empty. For example, a type "2" question with
        // options ["A",""] passes the count check, then fails on the empty second option.
        for (int i = 0; i < commitBeans.size(); i++) {
            if ("1".equals(commitBeans.get(i).type) || "2".equals(commitBeans.get(i).type)) {
                if (commitBeans.get(i).option.size() < 2) {
                    Toast.makeText(this, "单选题或多选题选项最少2项", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (commitBeans.get(i).title==null || TextUtils.isEmpty(commitBeans.get(i).title)) {
                    Toast.makeText(this, "解答题标题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            for (int k = 0; k < commitBeans.get(i).option.size(); k++) {
                if (TextUtils.isEmpty(commitBeans.get(i).option.get(k))) {
                    Toast.makeText(this, "选项不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Questions and participants are each sent as a JSON string parameter.
        String problems = GsonUtils.toJson(commitBeans);

        // Reverses fillData's mapping: userId goes back to eid, userName to ename, userHead to
        // imgpath, plus the dept and company fields.
        List<AddQuestionnaireCommitPeopleBean> commitPeopleBeans = new ArrayList<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            AddQuestionnaireCommitPeopleBean bean = new AddQuestionnaireCommitPeopleBean();
            bean.eid = selectedPeople.get(i).userId;
            bean.ename = selectedPeople.get(i).userName;
            bean.imgpath = selectedPeople.get(i).userHead;
            bean.deptId = selectedPeople.get(i).deptId;
            bean.deptName = selectedPeople.get(i).deptName;
            bean.company = selectedPeople.get(i).company;
            bean.companyname = selectedPeople.get(i).companyname;
            commitPeopleBeans.add(bean);
        }
        String cafe_emp = GsonUtils.toJson(commitPeopleBeans);

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(questionUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // questionnaireId is sent in both modes; in add mode it is whatever the intent carried,
        // possibly null.
        apiService.saveQuestionnaire(token, sid, questionnaireId, name, problems, cafe_emp)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        handleCommitResult(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * The response body is not inspected. Reaching onNext counts as success, and the screen closes
     * after the toast.
     */
    private void handleCommitResult(NoDataBean result) {
        if ("1".equals(jumpType)) {
            Toast.makeText(MyApplication.getmContext(), "添加成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MyApplication.getmContext(), "修改成功", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK and a non-null intent is handled; any other result
        // leaves the selection unchanged.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String select = data.getStringExtra("select");
                    try {
                        // A null parse result or any exception while parsing leaves the current
                        // selection untouched; otherwise the selection is replaced wholesale.
                        List<BaseSelectPeopleBean> result = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                        if (result != null) {
                            selectedPeople.clear();
                            selectedPeople.addAll(result);
                            tvSelectPeople.setText("参与人 (" + selectedPeople.size() + "人)");
                            selectPeopleAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
    }
}
