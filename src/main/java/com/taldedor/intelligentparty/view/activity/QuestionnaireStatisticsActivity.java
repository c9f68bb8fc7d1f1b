/*
 * Shows the per-question results of one questionnaire, identified by the "id" intent extra, in a
 * pull-to-refresh list. initView creates an empty list and hands that same list object to the
 * adapter. initData calls autoRefresh, and the listener set in initListener then calls
 * loadStatistics, so the first load depends on that listener being in place. The request carries
 * the stored token and sid; on success showStatistics refills the shared list in place and
 * notifies the adapter. Both the success and the error path end the spinner and switch the no-data
 * label from the list size.
 */
package com.taldedor.intelligentparty.view.activity;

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

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class QuestionnaireStatisticsActivity extends BaseActivity2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Comes from the "id" extra and is sent with the request as is, so it is null when the extra
     * is absent.
     */
    private String questionId;
    /**
     * Shared with the adapter, so after initView it is only cleared and refilled, never
     * reassigned; replacing it would leave the adapter on the old list.
     */
    private List<QuestionnaireStatisticsBean.QuestionnaireQuestionBean> questions;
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

        questionId = getIntent().getStringExtra("id");

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        questions = new ArrayList<>();
        // The list was just created, so this always shows the no-data label until the first load
        // succeeds.
        if (questions.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
        adapter = new QuestionnaireStatisticsAdapter(this, questions);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadStatistics();
            }
        });
    }

    @Override
    public void initData() {
        // Starts the refresh animation, which fires the listener set in initListener and so
        // performs the first load.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Builds a Retrofit instance on the questionnaire base URL, requests statistics for questionId
     * with the current token and sid, and routes the result to the ResultCallback below.
     */
    private void loadStatistics() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getQuestionnaireStatistics(
                        Constants.getToken(),
                        Constants.getSid(),
                        questionId
                )
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleStatistics((QuestionnaireStatisticsBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner may already have stopped, so finishRefresh runs only while
                        // it is active.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // The list still holds the last successful load, so the label reflects
                        // that data rather than the failure.
                        if (questions.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Stops the spinner before rendering, so it also ends when the bean is null
                    // and showStatistics returns early.
                    private void handleStatistics(QuestionnaireStatisticsBean questionnaireStatisticsBean) {
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        showStatistics(questionnaireStatisticsBean);
                    }
                }));
    }

    private void showStatistics(QuestionnaireStatisticsBean bean) {
        // A null bean or a null question list leaves the previous rows and label unchanged.
        if (bean == null) return;

        if (bean.questionnaire_questions != null) {
            // Clearing and refilling keeps the adapter's list reference; an empty list from the
            // server shows the no-data label.
            questions.clear();
            questions.addAll(bean.questionnaire_questions);
            if (questions.size() > 0) {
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
