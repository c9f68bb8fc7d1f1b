/*
 * Lists the current user's exam score summaries page by page in a pull-to-refresh list and opens a
 * search screen from a header button. initView reads the stored server address and user id and
 * attaches the adapter to dataList. initData starts an automatic refresh, which sets pageNum to 1
 * and calls loadScores; pulling up increments pageNum and loads the next page. loadScores passes
 * each response to showScores, which replaces the list on page 1 and appends otherwise, while
 * onError rolls back a failed page number. dataList is handed to the adapter, and every change to
 * it is followed by notifyDataSetChanged.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExamScoreSummaryAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.ReportExamBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ExamScoreSummaryActivity extends BaseActivity2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private String baseUrl;
    private String userId;
    /**
     * This is the page number of the current or most recent request, starting at 1. A refresh
     * resets it to 1, and load-more increments it before the request.
     */
    private int pageNum = 1;
    /**
     * This is the requested page size; a page may come back shorter.
     */
    private int pageSize = 10;
    private List<ReportExamBean.AaDataBean> dataList;
    private ExamScoreSummaryAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_exam_score_summary;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        tvTitle.setText("成绩汇总");

        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("搜索");

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));

        // The stored server address with a fixed path appended becomes the base for every request
        // from this screen.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        userId = SpUtils.getString(this, "user_id", "");

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataList = new ArrayList<>();
        // The cast holds only because dataList was just created as an ArrayList; changing its
        // declared type would make this line fail at runtime.
        adapter = new ExamScoreSummaryAdapter(this, (ArrayList<ReportExamBean.AaDataBean>) dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is incremented before the call so loadScores asks for the next
                // page; onError undoes the step if the request fails.
                pageNum++;
                loadScores();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadScores();
            }
        });
    }

    @Override
    public void initData() {
        // This shows the refresh header and fires onRefresh, which makes the first request;
        // without it the list would stay empty until the user pulls down.
        smartRefreshLayout.autoRefresh();
    }

    private void loadScores() {
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Passes null where the search screen passes its typed keyword.
        apiService.getReportExamPaperList(userId, null, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showScores((ReportExamBean) o);
                    }

                    public void showScores(ReportExamBean data) {
                        // Only the indicator that started this request is running. Checking first
                        // avoids finishing an indicator that is not active.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                        }
                        // Page 1 means a refresh, so the old rows are dropped; later pages are
                        // appended. Example: after pages 1 and 2 of ten rows each, dataList holds
                        // 20 rows, and a refresh then clears it and holds the first 10 again.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        // A null response or a null row list adds nothing, but the notify call and
                        // the empty-state check below still run.
                        if (data != null && data.aaData != null) {
                            dataList.addAll(data.aaData);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty state is based on the whole accumulated list, so an empty
                        // later page keeps the earlier rows visible and the placeholder hidden.
                        if (dataList.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (smartRefreshLayout.isLoading()) {
                            // Only a failed load-more steps back, so the next pull retries the
                            // same page. Example: a request for page 3 fails, pageNum becomes 2,
                            // and the next pull asks for page 3 again. The floor of 1 prevents a
                            // page 0.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            smartRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void search() {
        startActivity(new Intent(this, ExamScoreSummarySearchActivity.class));
    }
}
