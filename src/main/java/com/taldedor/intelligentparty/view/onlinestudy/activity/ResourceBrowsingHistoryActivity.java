/*
 * Lists the current user's resource browsing history page by page. initView sets a light white
 * status bar, the title, and the RecyclerView with an adapter over historyList. initData starts a
 * refresh, and the refresh and load-more listener calls loadHistory with pageNum, handing the
 * response to showHistory. pageNum is reset to 1 on refresh, advanced before each load-more, and
 * stepped back when that load fails. tvNoData is shown whenever the list ends up empty.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.ResourceBrowsingHistoryAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceBrowsingHistoryBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class ResourceBrowsingHistoryActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Shared with the adapter by reference and changed in place, so each change is followed by
     * notifyDataSetChanged.
     */
    private List<ResourceBrowsingHistoryBean.PageDataBean> historyList;
    private ResourceBrowsingHistoryAdapter adapter;
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public int getLayout() {
        // The layout must provide every id that ResourceBrowsingHistoryActivity_ViewBinding looks
        // up, or binding fails.
        return R.layout.activity_video_resource;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("浏览历史");
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        historyList = new ArrayList<>();
        adapter = new ResourceBrowsingHistoryAdapter(this, historyList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // autoRefresh fires onRefresh, so the first page is loaded through the listener set in
        // initListener.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 this requests page 3, and if that fails,
                // onError sets pageNum back to 2.
                pageNum++;
                loadHistory();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadHistory();
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // The id check keeps any other id later added to @OnClick from closing the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Requests page pageNum, of pageSize rows, for Constants.getUserId(). A response is cast to
     * ResourceBrowsingHistoryBean and passed to showHistory.
     */
    private void loadHistory() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getResourceBrowsingHistory(Constants.getUserId(), pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResourceBrowsingHistoryBean bean = (ResourceBrowsingHistoryBean) o;
                        showHistory(bean);
                    }

                    @Override
                    public void onCompleted() {
                        // Each indicator is finished only if it is running, because the same
                        // subscriber serves both gestures.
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
                            pageNum--;
                        }

                        // Matches the empty view to what is still listed: a failed first load
                        // shows it, while a failed later page keeps the earlier rows visible.
                        if (historyList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void showHistory(ResourceBrowsingHistoryBean bean) {
        if (bean == null) return;
        // A response without pageData changes neither the list nor the empty view, even on page 1.
        if (bean.pageData != null) {
            // Page 1 replaces the old rows, and later pages append to them.
            if (pageNum == 1) {
                historyList.clear();
            }
            historyList.addAll(bean.pageData);

            if (historyList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();
        }
    }

}
