/*
 * Lists the reports for one record in pages of ten, with pull-to-refresh and load-more. The record
 * id and ctype come from the intent. initData triggers an automatic refresh, which resets pageNo
 * to 1 and calls loadReports, while load-more increments pageNo first. A reply for page 1 replaces
 * dataList and later pages are appended. The adapter shares that list and is given
 * SuperviseReportDetailActivity as its target class.
 */
package com.taldedor.intelligentparty.view.morality_classroom.activity;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class DemocracyLiveReportActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;

    private String meetingId;
    private String ctype;
    /**
     * The page being requested, starting at 1. It is moved before each request and rolled back
     * when a load-more request fails.
     */
    private int pageNo = 1;
    /**
     * Shared with reportAdapter; only onNext changes its contents.
     */
    private List<NoticeBean2.Data> dataList;
    private ThemeActivityResultAdapter reportAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_report_meeting;
    }

    @Override
    public void initView() {
        meetingId = getIntent().getStringExtra("id");
        ctype = getIntent().getStringExtra("ctype");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("道德讲堂报告");
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataList = new ArrayList<>();
        reportAdapter = new ThemeActivityResultAdapter(this, dataList, SuperviseReportDetailActivity.class);
        rvList.setAdapter(reportAdapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, for example from 2 to 3. If page 3 fails, onError
                // returns it to 2, so the next load-more asks for page 3 again.
                pageNo++;
                loadReports();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always restarts from the first page, whatever was loaded before.
                pageNo = 1;
                loadReports();
            }
        });
    }

    @Override
    public void initData() {
        // Showing the refresh header fires onRefresh, so the first page loads through the same
        // path as a manual pull.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取列表
     */
    private void loadReports() {
        // Requests page pageNo with a size of 10, filtered by meetingId and ctype. The "1" and
        // true arguments are passed unchanged.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(ApiService.class).getNoticeListByReply(Constants.getToken(), Constants.getSid(), ctype,
                pageNo, 10, meetingId, "1", true).compose(new SchedulerTransformer<List<NoticeBean2.Data>>()).
                subscribe(new ProgressSubscriber(DemocracyLiveReportActivity.this, new ResultCallback<List<NoticeBean2.Data>>() {

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are stopped on either outcome, so the layout is not left
                        // spinning.
                        if (srlRefreshLayout.isRefreshing()) srlRefreshLayout.finishRefresh();
                        if (srlRefreshLayout.isLoading()) srlRefreshLayout.finishLoadMore();
                        // Never drops below 1, so a failed first page stays at 1.
                        if (pageNo > 1) pageNo--;
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> datas) {
                        if (srlRefreshLayout.isRefreshing()) srlRefreshLayout.finishRefresh();
                        if (srlRefreshLayout.isLoading()) srlRefreshLayout.finishLoadMore();
                        // A refresh clears the old rows only when its reply arrives, so they stay
                        // visible during the request and after a failure.
                        if (pageNo == 1) dataList.clear();
                        // A null page adds nothing but still updates the empty-state label.
                        if (datas != null)
                            dataList.addAll(datas);
                        // The empty label depends on the whole list, so an empty later page keeps
                        // it hidden while earlier rows exist.
                        if (dataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        reportAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
