/*
 * Shows one paged list of notice items fetched with category argument "6" from the service at
 * UrlUtil.getQuestionUrl2(), inside a SmartRefreshLayout that drives every load. initView must run
 * before any load, because it creates the list and adapter that the subscriber fills. initData and
 * onResume only call autoRefresh, whose onRefresh callback resets page to 1 and calls loadData.
 * Pulling up for more increments page before loading, and each response either replaces the rows
 * (page 1) or appends to them. Success or failure ends whichever refresh or load-more animation is
 * running, so the layout accepts the next gesture.
 */
package com.taldedor.intelligentparty.view.meeting.fragment;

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
import com.taldedor.intelligentparty.view.meeting.adapter.MeetingCollectionAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * @Description 议题征集
 */

public class MeetingCollectFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * 1-based page number sent to the server; load-more advances it before the request, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Filled in place by updateList, with notifyDataSetChanged after each change; it is not
     * reassigned after initView.
     */
    private List<NoticeBean2.Data>  list;
    private MeetingCollectionAdapter adapter;
    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        list = new ArrayList<>();
        adapter = new MeetingCollectionAdapter(getContext(),list);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    /**
     * Retrofit.newBuilder keeps the shared client's configuration but swaps the base URL for the
     * question service, then requests the current value of page with the token and user id from
     * Constants.
     */
    public void loadData() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getUserId(),2,"6",page)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        updateList(data);
                    }
                    // One loader serves both gestures, so both flags are checked and only the
                    // animation that is actually running gets finished.
                    @Override
                    public void onCompleted() {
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
                            srlRefreshLayout.finishLoadMore();
                        }
                        // A failed load-more undoes its page++ so the next pull asks for the same
                        // page again; for example, a failure while fetching page 3 puts page back
                        // to 2. A failed refresh leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Page 1 clears the rows first and later pages append, so with 10 rows shown
                    // and page 2 returning 10 more the list holds 20. A null response adds
                    // nothing. The no-data text shows only when the merged list is empty.
                    public void updateList(List<NoticeBean2.Data> data) {
                        if (page == 1) {
                            list.clear();
                        }
                        if (data!=null){
                            list.addAll(data);
                        }
                        if (list.size()==0){
                            tvNoData.setVisibility(View.VISIBLE);
                        }else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initListener() {
        // Both gestures go through loadData, which reads page when it builds the request, so page
        // must be set before the call.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh shows the header and fires onRefresh, so each return to this fragment
        // reloads from page 1 and replaces the rows.
        srlRefreshLayout.autoRefresh();
    }
}
