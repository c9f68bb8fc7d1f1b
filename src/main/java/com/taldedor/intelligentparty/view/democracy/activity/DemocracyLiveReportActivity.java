/*
 * Shows the reports for the meeting whose id arrives in the "id" extra as a paged list with
 * pull-to-refresh. initData starts an automatic refresh, whose callback resets pageNo to 1 and
 * calls loadReports; loading more increments pageNo first. Each response replaces the list on page
 * 1 or appends to it otherwise, and shows or hides the empty-data label.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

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
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.company_plan.adapter.ThemeActivityResultAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 会议汇报列表
 */
public class DemocracyLiveReportActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * One-based page number shared by the refresh callbacks and the response handlers; it is read
     * when the request is built and again when the response arrives.
     */
    private int pageNo = 1;
    private String meetingId;
    private String reportType;
    private List<NoticeBean2.Data> reportList;
    private ThemeActivityResultAdapter reportAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_report_meeting;
    }

    @Override
    public void initView() {
        meetingId = getIntent().getStringExtra("id");
        // Read from the "ctype" extra and stored; loadReports does not send it.
        reportType = getIntent().getStringExtra("ctype");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("民主生活会报告");
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        reportList = new ArrayList<>();
        // The adapter gets the shared list and the SuperviseReportDetailActivity class; the list
        // is only changed in place, so the adapter sees each update after notifyDataSetChanged.
        reportAdapter = new ThemeActivityResultAdapter(this, reportList, SuperviseReportDetailActivity.class);
        rvList.setAdapter(reportAdapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                loadReports();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadReports();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh shows the header and calls onRefresh, so the first page loads through the
        // same path as a pull.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadReports() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(ApiService.class)
                .getReportList(Constants.getToken(), Constants.getSid(), "11", pageNo,
                        10, meetingId, "1", true).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        handleList(data);
                    }

                    private void handleList(List<NoticeBean2.Data> data) {
                        // Whichever indicator is running is stopped, so this one handler serves
                        // both refresh and load-more responses.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Page 1 replaces the list and later pages append; for example, after a
                        // refresh returns 10 items and a load-more returns 4, the list holds 14.
                        if (pageNo == 1) {
                            reportList.clear();
                        }
                        if (data != null) {
                            reportList.addAll(data);
                        }
                        // The empty label follows the whole list, so a load-more that returns
                        // nothing keeps the earlier items on screen.
                        if (reportList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        reportAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                            // A failed load-more steps pageNo back: if page 3 fails, the counter
                            // returns to 2 and the next load-more asks for page 3 again. A failed
                            // refresh leaves pageNo at 1.
                            pageNo--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
