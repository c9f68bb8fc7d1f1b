/*
 * Shows one commit type's notices as a pull-to-refresh list, loaded page by page from the service
 * at UrlUtil.getQuestionUrl2. ctype and pagerTab come from the arguments set by the parent;
 * initListener maps refresh to page 1 and load-more to the next page, and onResume starts a
 * refresh each time. loadData sends the token, sid, ctype and page, and updateList merges the rows
 * into the items list the adapter shares.
 */
package com.taldedor.intelligentparty.view.decision.fragment;

import rx.Subscriber;
import rx.Subscription;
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
import com.taldedor.intelligentparty.view.decision.adapter.DecisionImplementNoticeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class DecisionImplementNoticeFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Without arguments it stays null and is sent as null in each request.
     */
    private String ctype;
    private String pagerTab;
    private DecisionImplementNoticeAdapter adapter;
    private List<NoticeBean2.Data> items;
    /**
     * Counted from 1; refresh resets it and load-more raises it before each request.
     */
    private int page = 1;
    /**
     * Only the latest request is kept, and onDestroy unsubscribes it before super.onDestroy.
     */
    private Subscription subscription;

    @Override
    public void initView() {
        if (getArguments() != null){
            ctype = getArguments().getString("ctype");
            pagerTab = getArguments().getString("pagerTab");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter keeps this list; later loads mutate it in place rather than replacing it.
        items = new ArrayList<>();
        // pagerTab is "1" when this page is created by the tab host.
        adapter = new DecisionImplementNoticeAdapter(getContext(), items, pagerTab);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after page 2, load-more requests page 3, which updateList appends.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Triggers onRefresh, so every resume reloads from page 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initData() {

    }

    public void loadData(){
        // A Retrofit copy with the base URL replaced is built on every call.
        subscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getImplementNoticeList(Constants.getToken(), Constants.getSid(), null,ctype,
                page).compose(new SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The cast checks only that the payload is a List.
                updateList((List<NoticeBean2.Data>) o);
            }

            @Override
            public void onCompleted() {
                // Stops whichever of the two indicators is running.
                if (srlRefreshLayout.isRefreshing()){
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()){
                    srlRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (srlRefreshLayout.isRefreshing()){
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()){
                    srlRefreshLayout.finishLoadMore();
                }
                // Steps back after a failed page 2 or later so the next load-more retries it; page
                // never drops below 1 here.
                if (page > 1){
                    page--;
                }
                Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            public void updateList(List<NoticeBean2.Data> temp){
                // The first page replaces the list, later pages are appended
                if (page == 1){
                    items.clear();
                }
                if (temp != null){
                    items.addAll(temp);
                }
                if (items.size() == 0){
                    // When items ends up empty, for example page 1 returned null or no rows, the
                    // no-data text shows.
                    tvNoData.setVisibility(View.VISIBLE);
                }else {
                    tvNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

        });
    }
}
