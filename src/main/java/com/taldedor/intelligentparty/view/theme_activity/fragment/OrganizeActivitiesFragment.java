/*
 * Shows a paged, pull-to-refresh list of organised activities loaded through
 * getOrganizeActivityList. It uses the same layout as the notice list. Both gestures set the
 * shared pageIndex and call loadActivities, and the response handler reads pageIndex again to
 * decide between replacing and appending rows in dataList. onResume calls autoRefresh, so each
 * return to the foreground reloads page 1. initView must have created dataList and adapter before
 * any response is handled.
 */
package com.taldedor.intelligentparty.view.theme_activity.fragment;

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
import com.taldedor.intelligentparty.view.theme_activity.adapter.OrganizeActivitiesAdapter;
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
 * @function 组织活动
 */
public class OrganizeActivitiesFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The page for the next request, counting from 1. Example: after a refresh it is 1, and a
     * load-more makes it 2. If that load-more fails, onError sets it back to 1 so the same page is
     * requested next time.
     */
    private int pageIndex = 1;

    /**
     * Assigned once in initView and only cleared or appended to afterwards, so it stays the same
     * object that was handed to the adapter.
     */
    private List<NoticeBean2.Data> dataList;
    private OrganizeActivitiesAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter needs dataList, which is created two lines above.
        adapter = new OrganizeActivitiesAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both gestures lead to loadActivities; they differ only in how they set pageIndex first.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadActivities();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadActivities();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Triggers the refresh gesture in code, which reaches onRefresh and resets pageIndex to 1
        // before loading.
        srlRefreshLayout.autoRefresh();
    }

    public void loadActivities() {
        // Copies the shared Retrofit configuration with a different base URL for each call, so the
        // shared client itself is left unchanged.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        // Only pageIndex changes between calls. Token and sid come from Constants, and 2 and "19"
        // are passed unchanged.
        partyApiService.getOrganizeActivityList(Constants.getToken(), Constants.getSid(), 2, "19", pageIndex)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override public void onNext(List<NoticeBean2.Data> data) {
                        showData(data);
                    }

                    // Closes whichever indicator started this request, checking each state so an
                    // idle indicator is left alone.
                    @Override public void onCompleted() {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }

                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }

                        // The rollback happens only on the load-more path, since a refresh always
                        // restarts at page 1 anyway. The toast below shows the error's message in
                        // both cases.
                        if (srlRefreshLayout.isLoading()) {
                            pageIndex--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showData(List<NoticeBean2.Data> data) {
                        // Page 1 replaces the list; higher pages are added to the end of what is
                        // already shown.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        // A null result is skipped without error, but the label and notify below
                        // still run. A null first page therefore shows the no-data text.
                        if (data != null) {
                            dataList.addAll(data);
                        }
                        if (dataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        // The whole list is redrawn after every response instead of inserting only
                        // the new rows.
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
