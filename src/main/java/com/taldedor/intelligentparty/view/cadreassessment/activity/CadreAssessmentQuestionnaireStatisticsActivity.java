/*
 * Shows statistics for the questionnaire whose id arrives in the "id" intent extra, with
 * pull-to-refresh. Data is loaded only through the refresh listener set in initListener: initData
 * calls autoRefresh, and each refresh calls loadStatistics. On success, showData replaces the
 * list; on failure, a toast shows the error and the rows from the previous load stay. Both paths
 * stop the refresh animation and set the no-data text from the number of rows held.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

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
import com.taldedor.intelligentparty.bean.QuestionnaireStatisticsBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.QuestionnaireStatisticsAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CadreAssessmentQuestionnaireStatisticsActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private String surveyId;
    /**
     * The adapter holds this same list, so showData clears and refills it in place.
     */
    private List<QuestionnaireStatisticsBean.QuestionnaireQuestionBean> questionList;
    private QuestionnaireStatisticsAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_questionnaire_statistics;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvTitle.setText("统计结果");
        surveyId = getIntent().getStringExtra("id");
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        questionList = new ArrayList<>();
        // The list was just created, so this branch always shows the no-data text until a load
        // brings in rows.
        if (questionList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
        adapter = new QuestionnaireStatisticsAdapter(this, questionList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // This fetches data only if the refresh listener is registered; loadStatistics is never
        // called directly.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadStatistics();
            }
        });
    }

    private void loadStatistics() {
        // A Retrofit builder is derived on each refresh to point at the base URL from
        // UrlUtil.getQuestionUrl2().
        ApiService service = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class);

        service.getQuestionnaireStatistics(Constants.getToken(), Constants.getSid(),
                        surveyId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<QuestionnaireStatisticsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        //关闭刷新动画
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // On failure the list keeps its previous rows, so the no-data text stays
                        // hidden if an earlier load succeeded.
                        if (questionList.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(QuestionnaireStatisticsBean response) {
                        //关闭刷新动画
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // The refresh animation is stopped before the data is shown, even when the
                        // response turns out to be null.
                        showData(response);
                    }
                }));
    }

    private void showData(QuestionnaireStatisticsBean response) {
        if (response == null) {
            return;
        }
        // A null question list leaves the previous rows and the no-data state as they were. A
        // non-null list replaces everything; for example, 5 rows followed by an empty list leaves
        // 0 rows and shows the no-data text.
        if (response.questionnaire_questions != null) {
            questionList.clear();
            questionList.addAll(response.questionnaire_questions);
            if (questionList.size() > 0) {
                tvNoData.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

}
