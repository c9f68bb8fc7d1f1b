/*
 * Pages through a notice list from the server into a RecyclerView using ResearchPublishAdapter,
 * with pull-to-refresh and load-more. initView turns the "type" argument into typeCode, sets a
 * MaterialHeader as the refresh header and binds the adapter to items. The listener resets or
 * advances page before calling loadData. initData does nothing, so the first request comes from
 * onResume, which reloads page 1 each time the fragment resumes. Results replace items on page 1,
 * are appended on later pages, and decide whether tvNoData shows.
 */
package com.taldedor.intelligentparty.view.research.fragment;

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
import com.taldedor.intelligentparty.view.research.adapter.ResearchPublishAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ResearchPublishFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private List<NoticeBean2.Data> items;
    private ResearchPublishAdapter adapter;
    /**
     * 1-based page of the latest request; onLoadMore raises it before loading and onError lowers
     * it again when it is above 1.
     */
    private int page = 1;
    private String type;
    private String typeCode;


    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // Types "1" and "2" give "8", and "3" gives "10". Anything else, or no arguments, leaves
        // typeCode null for the request.
        if ("1".equals(type)) {
            typeCode = "8";
        } else if ("2".equals(type)) {
            typeCode = "8";
        } else if ("3".equals(type)) {
            typeCode = "10";
        }

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        items = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ResearchPublishAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

            // reload from the first page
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
        // Reloads on every resume from page 1, so the result replaces the rows already shown.
        page = 1;
        loadData();
    }

    public void loadData() {
        // Each call builds a Retrofit instance from the shared client with
        // UrlUtil.getQuestionUrl2() as base URL and calls getNoticeList with token, sid, the fixed
        // 2, typeCode and page.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getSid(), 2, typeCode, page)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The item is cast to a list of NoticeBean2.Data; a null list adds no
                        // rows.
                        showData((List) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Completion and error run the same guarded finishRefresh() and finishLoadMore() calls, so the
                        // layout is left in the same state on both paths.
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
                        // Restores the page that a failed load-more advanced from. If page 4
                        // fails, page falls back to 3, so the next pull asks for 4 again; page 1
                        // is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showData(List<NoticeBean2.Data> result) {
                        // Checks page when the result arrives: on page 1 the old rows are dropped
                        // first, and on later pages the new rows go after them.
                        if (page == 1) {
                            items.clear();
                        }
                        if (result != null) {
                            items.addAll(result);
                        }

                        // tvNoData is shown only when the merged list is empty; an empty later
                        // page keeps the earlier rows and hides it.
                        if (items.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
