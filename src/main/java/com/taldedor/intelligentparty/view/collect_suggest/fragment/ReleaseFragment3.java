/*
 * Shows a paged, pull-to-refresh list whose entries come from getReleaseList on a remote service.
 * Refresh resets pageIndex to 1 and load-more increments it, and both then call loadData. Its
 * subscriber replaces or extends the items list shared with the adapter and toggles the no-data
 * label. initData is empty, so the visible loads start from onResume, which triggers a refresh
 * each time the fragment resumes. initView must run before any response arrives, since showNotices
 * uses items and adapter.
 */
package com.taldedor.intelligentparty.view.collect_suggest.fragment;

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
import com.taldedor.intelligentparty.view.collect_suggest.adapter.ReleaseAdapter3;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class ReleaseFragment3 extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * One-based page number. The gesture handlers change it before loadData reads it, so it names
     * the page that the pending response belongs to.
     */
    private int pageIndex = 1;
    private ReleaseAdapter3 adapter;
    /**
     * Shared by reference with the adapter. It is mutated in place and never reassigned after
     * initView.
     */
    private List<NoticeBean2.Data> items;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    /**
     * No load starts here; onResume's autoRefresh performs the first one.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        // Created before the adapter so the adapter receives the list that showNotices will fill.
        items = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new ReleaseAdapter3(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first so the request targets the next page. onError steps it back on
                // failure.
                pageIndex += 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With page 1, showNotices clears the old entries before adding the new ones.
                pageIndex = 1;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh routes through onRefresh, so each resume reloads from page 1 and discards
        // pages added by load-more.
        srlRefreshLayout.autoRefresh();
    }

    public void loadData() {
        // Builds a Retrofit instance with a different base URL from the shared client on each
        // call. It sends the token, the sid, the fixed arguments 2 and "48", and pageIndex.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getReleaseList(Constants.getToken(), Constants.getSid(), 2, "48", pageIndex)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // Stop whichever spinner started this request so the layout accepts
                        // further gestures.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Rolls back on any failure above page 1, whatever the layout state. For
                        // example, a failed page 3 returns pageIndex to 2, and a failed refresh
                        // stays at 1.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object result) {
                        // The response is cast to a list without any check of its element type.
                        showNotices((List) result);
                    }

                    @Override
                    public void onCompleted() {
                        // On success only the spinners stop. pageIndex stays at the page just
                        // loaded.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    // the first page replaces the list, later pages are appended
                    public void showNotices(List<NoticeBean2.Data> questions) {
                        if (pageIndex == 1)
                            items.clear();
                        // A null page adds nothing, so a null first page leaves the list empty and
                        // shows the label.
                        if (questions != null)
                            items.addAll(questions);
                        // The label tracks the whole list, not just this page, so an empty later
                        // page keeps it hidden.
                        if (items.size() == 0)
                            tvNoData.setVisibility(View.VISIBLE);
                        else
                            tvNoData.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
