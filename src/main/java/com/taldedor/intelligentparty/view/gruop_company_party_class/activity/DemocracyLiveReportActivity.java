/*
 * Shows a paged list of reports for one notice, whose id and category come from the "id" and
 * "ctype" extras. initData calls autoRefresh, and the refresh callback resets pageNo to 1 and
 * calls loadReports; load-more advances pageNo and calls it again. Page 1 replaces the list and
 * later pages are appended. An empty-state text appears when nothing is shown, and a failed
 * load-more steps pageNo back.
 */
package com.taldedor.intelligentparty.view.gruop_company_party_class.activity;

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

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class DemocracyLiveReportActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;

    private ThemeActivityResultAdapter reportAdapter;
    private List<NoticeBean2.Data> reports;
    /**
     * One-based page counter, shared by the refresh listener and the load callbacks.
     */
    private int pageNo = 1;
    private String noticeId;// 通知id
    private String category;// ctype

    @Override
    public int getLayout() {
        return R.layout.activity_report_meeting;
    }

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("id");
        category = getIntent().getStringExtra("ctype");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("汇报列表");
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        reports = new ArrayList<>();
        // The adapter gets the list by reference, plus SuperviseReportDetailActivity.class.
        reportAdapter = new ThemeActivityResultAdapter(this, reports, SuperviseReportDetailActivity.class);
        rvList.setAdapter(reportAdapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                loadReports();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadReports();
            }
        });
    }

    @Override
    public void initData() {
        // Starts the first load through the refresh listener, so it runs with pageNo 1.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    //获取汇报列表
    private void loadReports() {
        // Requests page pageNo at 9 items per page, for category and noticeId; the result is cast
        // to a list of NoticeBean2.Data.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class).getNoticeListByReply(Constants.getToken(), Constants.getSid(), category, pageNo, 9, noticeId, "1", true).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object o) {
                onReportsLoaded((List<NoticeBean2.Data>) o);
            }

            public void onReportsLoaded(List<NoticeBean2.Data> list) {
                // Both indicators are finished, whichever gesture started the load.
                if (srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()) {
                    srlRefreshLayout.finishLoadMore();
                }
                // Page 1 replaces what is shown and later pages append. For example, a refresh
                // after three pages clears up to 27 items before adding the new first page.
                if (pageNo == 1) {
                    reports.clear();
                }
                if (list != null) {
                    reports.addAll(list);
                }
                if (reports.size() == 0) {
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
                    // Only a failed load-more undoes its increment. After page 2, load-more sets
                    // 3; a failure returns it to 2, so the next pull asks for page 3 again. A
                    // failed refresh leaves pageNo at 1.
                    pageNo--;
                }
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
