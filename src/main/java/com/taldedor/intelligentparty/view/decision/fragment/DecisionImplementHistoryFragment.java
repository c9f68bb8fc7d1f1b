/*
 * Shows one commit type's history as a pull-to-refresh list that loads page by page from the
 * service at UrlUtil.getQuestionUrl2. initView builds the adapter over the items list,
 * initListener maps refresh to page 1 and load-more to the next page, and onResume starts a
 * refresh so the list reloads from page 1 on every resume. Each loadData sends the token, sid,
 * ctype and page, and updateList merges the result into items.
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
import com.taldedor.intelligentparty.view.decision.adapter.DecisionImplementHistoryAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class DecisionImplementHistoryFragment extends BaseFragment2 {
    private String listType;
    private int kaoqinItem;
    private String commitType;
    private String pagerTab;
    private DecisionImplementHistoryAdapter adapter;
    /**
     * Filled and cleared in place after initView, so the adapter created over it keeps seeing the
     * current rows.
     */
    private List<NoticeBean2.Data> items;
    /**
     * Page of the latest request, counted from 1; load-more raises it before the request is sent.
     */
    private int page = 1;
    /**
     * Holds only the latest request, which onDestroy unsubscribes so no callback arrives
     * afterwards.
     */
    private Subscription subscription;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    public void initView() {
        if (getArguments() != null){
            listType = getArguments().getString("type");
            kaoqinItem = getArguments().getInt("kaoqin_item");
            commitType = getArguments().getString("ctype");
            pagerTab = getArguments().getString("pagerTab");
        }
        items = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // pagerTab comes from the parent, which passes "2" to this page.
        adapter = new DecisionImplementHistoryAdapter(getContext(), items, pagerTab);
        rvList.setAdapter(adapter);
    }
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after pages 1 and 2, load-more requests page 3 and updateList appends
                // it.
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
        // autoRefresh fires onRefresh above, so page returns to 1 and the list is reloaded.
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


    public void loadData(){
        // Builds a copy of the shared Retrofit with the base URL replaced on every call, then
        // subscribes through SchedulerTransformer.
        subscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getImplementHistoryList(Constants.getToken(), Constants.getSid(), null,commitType,
                page).compose(new SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The raw Subscriber gets an Object; the cast checks only that it is a List.
                updateList((List<NoticeBean2.Data>) o);
            }

            @Override
            public void onCompleted() {
                // One subscriber serves both refresh and load-more, so whichever indicator is
                // running is stopped.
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
                // A failed load-more steps page back, so the next attempt asks for the same page
                // again.
                if (srlRefreshLayout.isLoading()){
                    page--;
                    srlRefreshLayout.finishLoadMore();
                }
                // Uses the application context, which stays valid after this fragment is gone.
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
                // Example: a refresh that returns null or an empty list clears items and shows the
                // no-data text.
                if (items.size() == 0){
                    tvNoData.setVisibility(View.VISIBLE);
                }else {
                    tvNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

        });
    }
}
