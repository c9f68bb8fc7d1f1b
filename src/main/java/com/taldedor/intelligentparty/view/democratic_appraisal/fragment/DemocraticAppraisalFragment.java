/*
 * Shows a paged, pull-to-refresh list of NoticeBean2.Data items fetched through PartyApiService. A
 * pull-down refresh resets the page to 1, and a pull-up load-more moves to the next page. Both
 * paths go through loadData. Its subscriber appends or replaces items in the list the adapter
 * shares, closes whichever refresh indicator is running, and rolls the page counter back when a
 * load-more request fails. A refresh starts automatically from initData and again on every
 * onResume.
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
import com.taldedor.intelligentparty.view.democratic_appraisal.adapter.DemocraticAppraisalAdapter;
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

public class DemocraticAppraisalFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The adapter is built over this same list instance, so showItems changes it in place and then
     * calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<NoticeBean2.Data> items;
    private DemocraticAppraisalAdapter adapter;

    /**
     * One-based page number. onRefresh sets it to 1, and onLoadMore raises it before the request
     * is sent, so loadData always asks for the current value.
     */
    private int pageIndex = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new DemocraticAppraisalAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and onError undoes the step if that
                // request fails.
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
        // autoRefresh runs the onRefresh listener, which resets pageIndex to 1 and calls loadData.
        srlRefreshLayout.autoRefresh();
    }

    public void loadData() {
        // A Retrofit instance is derived on each call from the shared client, with its base URL
        // replaced by UrlUtil.getQuestionUrl2().
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        // Captures the page this request was started for, so onError can tell whether pageIndex
        // has been changed by a later refresh or load-more before the failure arrived.
        final int requestPage = pageIndex;
        retrofit.create(PartyApiService.class)
                .getDemocraticAppraisalList(Constants.getToken(), Constants.getSid(), 2, "12", pageIndex)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object response) {

                        List<NoticeBean2.Data> data = (List<NoticeBean2.Data>) response;
                        showItems(data);
                    }

                    @Override
                    public void onCompleted() {
                        // Only the indicator that is actually running is finished, so one
                        // completion handler serves both refresh and load-more.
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
                        // Example: a load-more moves pageIndex from 2 to 3 and fails, so it drops
                        // back to 2 and the next load-more asks for page 3 again. If a refresh had
                        // already reset pageIndex to 1, then 3 != 1 and nothing is rolled back.
                        if (requestPage > 1 && pageIndex == requestPage) {
                            pageIndex--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void showItems(List<NoticeBean2.Data> data) {
                        // Page 1 replaces the list and later pages append to it. A null response
                        // adds nothing, and the no-data label shows only when the combined list
                        // ends up empty.
                        if (pageIndex == 1) {
                            items.clear();
                        }
                        if (data != null) {
                            items.addAll(data);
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

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment reloads from page 1, dropping any pages loaded earlier.
        srlRefreshLayout.autoRefresh();
    }
}
