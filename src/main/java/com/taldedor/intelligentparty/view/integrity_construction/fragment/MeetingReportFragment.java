/*
 * Shows a paged list of report entries in a RecyclerView, with a Material-style pull-to-refresh
 * header and load-more. The listener sets the shared page counter and calls loadReports.
 * loadReports requests that page with the token and sid. Page 1 replaces the list that the adapter
 * shares, and later pages are appended to it before the adapter is notified. initData and onResume
 * both call autoRefresh, which starts loading through onRefresh, and both result paths stop the
 * refresh indicators.
 */
package com.taldedor.intelligentparty.view.integrity_construction.fragment;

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
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.integrity_construction.adapter.MeetingReportAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class MeetingReportFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Same list object the adapter renders; it is only cleared or appended to after initView
     * creates it.
     */
    private List<NoticeBean2.Data> notices;
    private MeetingReportAdapter adapter;
    /**
     * One-based page sent with each request: incremented by load-more, reset by refresh, and
     * lowered again after a failed request.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initView() {
        // Set before any refresh begins, so the autoRefresh in initData already shows this header.
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        notices = new ArrayList<>();
        // The adapter receives the list that handleReports fills, so notifying it is enough to
        // show changes.
        adapter = new MeetingReportAdapter(getContext(), notices);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request is built so loadReports sends the next page number.
                page++;
                loadReports();
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadReports();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh calls onRefresh through the listener from initListener, so that listener
        // must already be in place.
        srlRefreshLayout.autoRefresh();
    }

    public  void loadReports() {
        // Builds a Retrofit copy with another base URL on each call and reads page at this point,
        // so the request uses the value set just before by the listener.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(),Constants.getSid(), 2,"37",page)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object value) {
                        List<NoticeBean2.Data> data = (List<NoticeBean2.Data>) value;
                        handleReports(data);
                    }

                    @Override
                    public void onCompleted() {

                        // Only one of onCompleted and onError runs per subscription, so both must
                        // end the active indicator or it keeps spinning.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This runs for any failed request, not only a load-more; a refresh has
                        // already set page to 1, so it stays 1, while a failed load-more at page 4
                        // drops back to 3.
                        if (page > 1) {
                            page--;
                        }
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    public void handleReports(List<NoticeBean2.Data> data) {
                        // Example: page 1 with eight rows gives eight entries, page 2 with eight
                        // more gives sixteen, and a refresh clears them before adding.
                        if (page == 1) {
                            notices.clear();
                        }
                        // A null result adds nothing, so an empty first page leaves the list empty
                        // and shows the no-data text.
                        if(data!=null){
                            notices.addAll(data);
                        }
                        if (notices.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so any pages added by load-more are replaced when the
        // result arrives.
        srlRefreshLayout.autoRefresh();
    }
}
