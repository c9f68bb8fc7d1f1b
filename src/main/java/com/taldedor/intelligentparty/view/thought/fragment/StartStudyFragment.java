/*
 * Shows a paged list of notice entries with pull-to-refresh and load-more. initView builds the
 * list and its adapter, and initListener makes a refresh reset pageNum to 1 and a load-more
 * advance it. Each of these then calls loadData, as do initData (through an automatic refresh) and
 * onResume. The response handler replaces the rows on page 1 or appends them otherwise, toggles
 * the empty-state text and finishes whichever indicator is running.
 */
package com.taldedor.intelligentparty.view.thought.fragment;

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
import com.taldedor.intelligentparty.view.thought.adapter.StartStudyAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;

public class StartStudyFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Created once in initView and passed to the adapter; the response handler only clears and
     * appends to this same instance before calling notifyDataSetChanged.
     */
    private List<NoticeBean2.Data> dataList;
    /**
     * Page number sent with each request, counted from 1; it stays 0 until a refresh or onResume
     * sets it.
     */
    private int pageNum;
    private StartStudyAdapter adapter;

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new StartStudyAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // a: load the next page, b: reload from the first page
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so that it asks for the next page: after page 1, a
                // load-more requests page 2.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();

            }
        });
    }

    @Override
    public void initData() {
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets pageNum to 1 so a resume rebuilds the list instead of appending a page again.
        pageNum = 1;
        loadData();
    }

    public void loadData() {
        // Requests page pageNum with the token, the sid and the constants 2 and "13", using a
        // Retrofit rebuilt on the question base URL; the raw Subscriber receives each result as
        // Object and casts it.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).getNoticeList(Constants.getToken(), Constants.getSid(), 2, "13", pageNum)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        List<NoticeBean2.Data> data = (List<NoticeBean2.Data>) o;
                        onDataLoaded(data);
                    }

                    @Override
                    public void onCompleted() {
                        // One subscriber serves refresh, load-more and onResume loads, so each
                        // indicator is finished only if it is the one running.
                        if (srlRefreshLayout.isRefreshing())
                            srlRefreshLayout.finishRefresh();
                        if (srlRefreshLayout.isLoading())
                            srlRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing())
                            srlRefreshLayout.finishRefresh();
                        // A failed load-more undoes its increment, so a failure on page 3 leaves
                        // pageNum at 2 and the next load-more asks for page 3 again; the guard
                        // keeps it at 1 or above.
                        if (srlRefreshLayout.isLoading() && pageNum > 1)
                            pageNum--;
                        if (srlRefreshLayout.isLoading())
                            srlRefreshLayout.finishLoadMore();
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onDataLoaded(List<NoticeBean2.Data> data) {
                        // Page 1 replaces the rows and later pages append: 10 items from a refresh
                        // plus 10 from one load-more give 20 rows.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        if (data != null) {
                            dataList.addAll(data);
                        }
                        // Follows the whole accumulated list, so an empty later page keeps the
                        // text hidden, while an empty or null first page shows it.
                        if (dataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }
}
