/*
 * Shows a paginated, pull-to-refresh list of published reports of one of two types. Each resume
 * triggers autoRefresh, which leads to onRefresh and a reload from page 1, while load-more
 * advances the page. getReportList results replace the list for page 1 and are appended for later
 * pages. An empty-state text is shown whenever the combined list is empty, and the adapter is
 * given MeetReportDetailActivity.class.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.meeting_manage.activity.MeetReportDetailActivity;
import com.taldedor.intelligentparty.view.company_plan.adapter.EventNotificationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 功能描述：报道 发布列表
 **/
public class MeetSystemReportFragment extends AbstractLazyLoadFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Starts at 1. onRefresh() resets it to 1 and onLoadMore() increments it before loading.
     */
    private int pageNum = 1;
    private EventNotificationAdapter reportAdapter;
    private List<NoticeBean2.Data> reportList;

    /**
     * Argument "1" or "2" selects one of two report codes. Any other value, or no argument, leaves
     * reportType null.
     */
    private String jumpType;
    private String reportType;

    @Override
    public void initView(View view) {
        // Passes this fragment, which implements OnRefreshLoadMoreListener, to the refresh layout, so onLoadMore() and onRefresh() are
        // called back from it.
        srlRefreshLayout.setOnRefreshLoadMoreListener(this);

        if (getArguments() != null) {
            jumpType = getArguments().getString("jumpType");
        }

        if ("1".equals(jumpType)) {
            reportType = "44";
        } else if ("2".equals(jumpType)) {
            reportType = "51";
        }

        reportList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        reportAdapter = new EventNotificationAdapter(getContext(), reportList, MeetReportDetailActivity.class);
        rvList.setAdapter(reportAdapter);
    }

    // next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        loadReports();
    }

    // reload from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadReports();
    }

    @Override
    public void onFragmentResume() {
        // autoRefresh starts the refresh indicator and calls onRefresh, so every resume reloads
        // from page 1.
        srlRefreshLayout.autoRefresh();
    }

    public void loadReports() {
        // Fetches one page with the second question base URL, passing the fixed value 2,
        // reportType and the current pageNum.
        RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class)
                .getReportList(Constants.getToken(),
                        Constants.getSid(),
                        2,
                        reportType,
                        pageNum)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> datas) {
                        handleReports(datas);
                    }

                    @Override
                    public void onCompleted() {
                        // Whichever indicator started this request is stopped, whether it was a
                        // refresh or a load-more.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // A failed load-more rolls pageNum back so the next attempt asks for
                            // the same page. For example, loading page 3 fails, pageNum returns to
                            // 2, and the next load-more requests 3 again.
                            pageNum--;
                            srlRefreshLayout.finishLoadMore();
                        }

                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleReports(List<NoticeBean2.Data> datas) {
                        // Page 1 replaces the list, and later pages append to it.
                        if (pageNum == 1) {
                            reportList.clear();
                        }

                        if (datas != null) {
                            reportList.addAll(datas);
                        }

                        // The empty state depends on the whole list, so an empty later page keeps
                        // the earlier rows visible.
                        if (reportList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }

                        reportAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_system_list;
    }
}
