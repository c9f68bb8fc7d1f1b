/*
 * Lists the current user's exam results with pull-to-refresh and load-more paging. initData starts
 * an automatic refresh, which resets to the first page; loading more advances pageNum. Both go
 * through loadData, whose response showData appends, or uses to replace the list on the first
 * page. Both the success and error paths end whichever refresh or load indicator is active, and an
 * empty hint shows whenever the list ends up empty.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExamScoreSummaryAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.ReportExamBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 在线考试 考试成绩汇总
 */
public class OnlineExamScoreSummaryFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ExamScoreSummaryAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place and followed by a notify.
     */
    private List<ReportExamBean.AaDataBean> items;

    private int pageNum = 1;
    private int pageSize = 10;


    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        items = new ArrayList<>();
        adapter = new ExamScoreSummaryAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载下一页
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // onError rolls pageNum back when loading more fails, so the next call here
                // requests this page again.
                pageNum++;
                loadData();
            }

            // 刷新第一页
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showData clear the list before adding the response.
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // Starts the refresh through the layout rather than calling loadData directly, so the
        // refresh indicator shows and onRefresh resets pageNum.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 网络获取考试记录数据
     */
    private void loadData() {
        // Requests page pageNum of pageSize records for the user id from Constants, against the
        // base address from UrlUtil.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getExamReportList(Constants.getUserId(), null, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<ReportExamBean>() {
                    @Override
                    public void onNext(ReportExamBean data) {
                        showData(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Each state is checked separately so only the indicator that is running
                        // is ended; a refresh error leaves pageNum at 1.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (smartRefreshLayout.isLoading()) {
                            pageNum--;
                            smartRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    private void showData(ReportExamBean data) {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
        // Page 1 replaces the list and later pages append, so ten rows plus a second page of ten
        // give twenty.
        if (pageNum == 1) {
            items.clear();
        }
        // A null response or null aaData adds nothing, but the adapter is still notified. The empty hint
        // below is still updated.
        if (data != null && data.aaData != null) {
            items.addAll(data.aaData);
        }
        adapter.notifyDataSetChanged();
        // The hint reflects the whole list, so a load-more that returns nothing still keeps it
        // hidden while earlier rows remain.
        if (items.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_online_exam_score_summary;
    }

}
