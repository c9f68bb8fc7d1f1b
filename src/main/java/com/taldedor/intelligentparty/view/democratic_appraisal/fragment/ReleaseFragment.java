/*
 * Shows a paged, pull-to-refresh list of NoticeBean2.Data items through ReleaseAdapter, using the
 * same layout and flow as the democratic appraisal list. A refresh resets the page to 1 and a
 * load-more moves to the next page. Both call loadData, whose subscriber fills the shared item
 * list, stops the running indicator and steps the page back on failure. Loading starts only from
 * onResume, because initData does nothing.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.fragment;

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
import com.taldedor.intelligentparty.view.democratic_appraisal.adapter.ReleaseAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class ReleaseFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private List<NoticeBean2.Data> items;
    private ReleaseAdapter adapter;

    /**
     * One-based page number. It is reset by onRefresh, incremented by onLoadMore before the
     * request, and decremented in onError.
     */
    private int pageIndex = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        items = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new ReleaseAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so every resume reloads from page 1 and replaces what was
        // listed.
        srlRefreshLayout.autoRefresh();
    }

    public void loadData() {
        // Builds a Retrofit copy per call whose base URL comes from UrlUtil.getQuestionUrl2().
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        retrofit.create(PartyApiService.class)
                .getReleaseList(Constants.getToken(), Constants.getSid(), 2, "12", pageIndex)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object response) {

                        List<NoticeBean2.Data> datas = (List<NoticeBean2.Data>) response;
                        showItems(datas);
                    }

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
                        // Rolls back any failed request while pageIndex is above 1, without
                        // checking which page that request asked for. Example: a load-more to page
                        // 2 fails and pageIndex returns to 1. A failed refresh at page 1 leaves it
                        // at 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // Finishes only the indicator that is currently running, whether a refresh
                        // or a load-more.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void showItems(List<NoticeBean2.Data> datas) {
                        // Page 1 replaces the items and other pages append. Null data adds
                        // nothing, and the no-data label follows whether the whole list is empty.
                        if (pageIndex == 1) {
                            items.clear();
                        }
                        if (datas != null) {
                            items.addAll(datas);
                        }
                        if (items.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
