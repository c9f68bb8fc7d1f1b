/*
 * Loads a questionnaire by the id from the "id" intent extra and shows its title, publisher,
 * publish time and questions. The tv_commit button is reused as a statistics button that opens
 * CadreAssessmentQuestionnaireStatisticsActivity with the same id. initData uses taskId and
 * questionList, which are set in initView, so initView has to run first. A failed load shows the
 * exception message in a toast and leaves the screen as it was.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.QuestionnaireResponseBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreassessment.adapter.CadreAssessmentQuestionnaireDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class CadreAssessmentQuestionnaireDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_publish_name)
    TextView tvPublishName;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    private String taskId;
    /**
     * The adapter holds this same list, so bindData adds to it in place and then notifies the
     * adapter.
     */
    private List<QuestionnaireResponseBean.ExaminationListBean> questionList;
    private CadreAssessmentQuestionnaireDetailAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_questionnaire_response;
    }

    @Override
    public void initView() {
        tvTitle.setText("问卷调查");
        // The layout's commit button is made visible and relabelled as the entry to the statistics
        // screen.
        tv_commit.setVisibility(View.VISIBLE);
        tv_commit.setText("统计");
        // Null if the extra is missing; it is used for both the detail request and the statistics
        // screen.
        taskId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        questionList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setNestedScrollingEnabled(false);
        adapter = new CadreAssessmentQuestionnaireDetailAdapter(this, questionList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        ApiService service = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class);

        // The request is sent once, from initData; this screen has no refresh.
        service.getQuestionnaireDetail(Constants.getToken(), Constants.getSid(), taskId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<QuestionnaireResponseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(QuestionnaireResponseBean response) {
                        bindData(response);
                    }
                }));
    }

    private void bindData(QuestionnaireResponseBean response) {
        // A null response changes nothing on screen.
        if (response == null) {
            return;
        }
        // Each text is set only when its value is non-null, so a missing value leaves the layout's
        // text in place.
        if (response.examination_title != null) {
            tvName.setText(response.examination_title);
        }
        if (response.creat_time != null) {
            tvPublishTime.setText("发布时间:" + response.creat_time);
        }
        if (response.publisher != null) {
            tvPublishName.setText("发布人:" + response.publisher);
        }
        if (response.examination_list != null) {
            // Questions are appended without clearing. The list starts empty in initView, so the
            // single load shows exactly the questions returned.
            questionList.addAll(response.examination_list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        // The same id is passed under "id", which the statistics screen reads as its survey id.
        Intent intent = new Intent(this, CadreAssessmentQuestionnaireStatisticsActivity.class);
        intent.putExtra("id", taskId);
        startActivity(intent);
    }

}
