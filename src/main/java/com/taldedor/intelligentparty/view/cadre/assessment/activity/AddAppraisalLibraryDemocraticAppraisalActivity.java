/*
 * Creates a democratic appraisal entry for one assessed person. The user types a title and opens a
 * people picker, passing the current selection as JSON. The first person returned becomes the only
 * entry of selectedPeople, and their avatar, name and post are shown. On confirm, submit checks
 * the title and the selection, builds a questionnaire description and a one-question list from
 * that person, and sends both to the question service. On success it returns the new id, the title
 * and the person as JSON to the caller.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.AddQuestionResultBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.DemocraticAppraisalQuestionCommitBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.QuestionCommitBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 添加考核库-民主考评
 */
public class AddAppraisalLibraryDemocraticAppraisalActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_post_name)
    TextView tvPostName;



    /**
     * Holds at most one person. onActivityResult clears it and adds only the first pick, and
     * submit reads index 0 only after checking that the list is not empty.
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private RequestOptions headerOptions;

    @Override
    public int getLayout() {
        return R.layout.activity_add_appraisal_library_democratic_appraisal;
    }

    @Override
    public void initView() {
        tvTitle.setText("添加考评题目");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        // Shared Glide options: every avatar load is cropped to a circle and shows the default
        // header image as placeholder.
        headerOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_header)
        ;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_select_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submit();
                break;
            case R.id.ll_select_people:
                Intent intent = new Intent(AddAppraisalLibraryDemocraticAppraisalActivity.this,
                        SelectDeptPeopleStep1Activity.class);
                // The current selection goes to the picker as JSON under "select", and the reply
                // is read back from the same key.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Clearing comes before the reply is parsed, so an OK result with no data, no "select"
            // extra or an empty list leaves no one selected, and submit will then refuse.
            selectedPeople.clear();
            if (data != null) {
                String select = data.getStringExtra("select");
                if (select != null) {
                    List<BaseSelectPeopleBean> beans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                    if (beans != null && beans.size() > 0) {
                        selectedPeople.add(beans.get(0));
                        // With several people picked, only the first is kept and a prompt says so;
                        // for example, picking three keeps the first and drops the other two.
                        if (beans.size() > 1) {
                            Toast.makeText(AddAppraisalLibraryDemocraticAppraisalActivity.this, "选择多人默认将第一个选择的人作为被考核人", Toast.LENGTH_SHORT).show();
                        }
                        // The avatar source is chosen three ways. A null head loads the bundled
                        // default image. A value containing the configured scheme is loaded as a
                        // full address. Anything else is treated as a relative path and appended
                        // to the header image base URL.
                        String head = selectedPeople.get(0).userHead;
                        if (head == null) {
                            Glide.with(AddAppraisalLibraryDemocraticAppraisalActivity.this)
                                    .load(R.drawable.default_header)
                                    .apply(headerOptions)
                                    .into(ivHeader)
                            ;
                        } else {
                            if (head.contains(Constants.getScheme())) {
                                Glide.with(AddAppraisalLibraryDemocraticAppraisalActivity.this)
                                        .load(head)
                                        .apply(headerOptions)
                                        .into(ivHeader)
                                ;
                            } else {
                                Glide.with(AddAppraisalLibraryDemocraticAppraisalActivity.this)
                                        .load(UrlUtil.getHeaderImgBaseUrl()+head)
                                        .apply(headerOptions)
                                        .into(ivHeader)
                                ;
                            }
                        }
                        // Name and post are written only when non-null, so a missing value leaves
                        // the view's earlier text in place.
                        if (selectedPeople.get(0).userName != null) {
                            tvName.setText(selectedPeople.get(0).userName);
                        }
                        if (selectedPeople.get(0).postName != null) {
                            tvPostName.setText(selectedPeople.get(0).postName);
                        }
                    }
                }
            }
        }
    }

    /**
     * Validates, then sends; each failed check shows a prompt and returns before any request is
     * built.
     */
    private void submit() {
        // final so the success callback below can put the trimmed title into the result.
        final String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(AddAppraisalLibraryDemocraticAppraisalActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedPeople.size() == 0) {
            Toast.makeText(AddAppraisalLibraryDemocraticAppraisalActivity.this, "请选择被考核人", Toast.LENGTH_SHORT).show();
            return;
        }

        DemocraticAppraisalQuestionCommitBean commitBean = new DemocraticAppraisalQuestionCommitBean();
        // The description title joins the person's name and post; a null name or post shows up as
        // the text "null" through string concatenation.
        commitBean.title = "被考核人:" + selectedPeople.get(0).userName + ",职务:" + selectedPeople.get(0).postName;
        commitBean.userId = selectedPeople.get(0).userId;
        commitBean.userName = selectedPeople.get(0).userName;
        commitBean.postName = selectedPeople.get(0).postName;
        // postList carries a single post built from the selected person's post id and post name.
        commitBean.postList = new ArrayList<>();
        DemocraticAppraisalQuestionCommitBean.Post post = new DemocraticAppraisalQuestionCommitBean.Post();
        post.id = selectedPeople.get(0).postId;
        post.title = selectedPeople.get(0).postName;
        commitBean.postList.add(post);
        String commitBeanJson = GsonUtils.toJson(commitBean);

        // The question list holds one question of type "1" whose title describes the person; it is
        // serialized apart from the description.
        List<QuestionCommitBean> beans = new ArrayList<>();
        QuestionCommitBean questionCommitBean = new QuestionCommitBean();
        questionCommitBean.title = "被考核人" + selectedPeople.get(0).userName + ",职务:" + selectedPeople.get(0).postName;
        questionCommitBean.type = "1";
        beans.add(questionCommitBean);
        String questions = GsonUtils.toJson(beans);

        Retrofit retrofit2 = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build();
        PartyApiService service2 = retrofit2.create(PartyApiService.class);
        // Token and sid come from Constants. The description JSON and the question JSON are sent
        // as separate string arguments.
        service2.editQuestionnaire(Constants.getToken(), Constants.getSid(), null,
                commitBeanJson, questions, 1, 2, 1)
                .compose(new SchedulerTransformer<AddQuestionResultBean>())
                .subscribe(new ProgressSubscriber(AddAppraisalLibraryDemocraticAppraisalActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleResult((AddQuestionResultBean) data);

                    }

                    public void handleResult(AddQuestionResultBean result) {

                        Intent intent = new Intent();
                        // The response's qid is returned as resultId, with the trimmed title and
                        // the chosen person serialized again as JSON.
                        intent.putExtra("resultId", result.qid);
                        intent.putExtra("title", title);
                        intent.putExtra("people", GsonUtils.toJson(selectedPeople.get(0)));
                        AddAppraisalLibraryDemocraticAppraisalActivity.this.setResult(RESULT_OK, intent);
                        AddAppraisalLibraryDemocraticAppraisalActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show the exception message and leave the screen open with its
                        // title and selection unchanged.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
