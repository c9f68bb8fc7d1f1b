/*
 * Shows a paged, pull-to-refresh list of appraisal-discussion summary entries for the type id
 * passed in the launching intent, with a search screen that supplies title and status filters.
 * Refresh and load-more both go through requestData, which sends typeId, pageNum, pageSize and the
 * current filters to the party API. bindPageData then replaces or extends pageDataList, which is
 * the list the adapter also holds, and shows or hides the empty-state text. The page counter is
 * the shared state: refresh resets it to 1, load-more advances it, and a failed load-more steps it
 * back.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraise_discussion.adapter.AppraiseDiscussionStatisticsAdapter;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.ParticipateAppraiseDiscussionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 评议讨论-汇总
 */
public class AppraiseDiscussionStatisticsActivity extends BaseActivity2 {
    @BindView(R.id.iv_icon2)
    ImageView ivSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private AppraiseDiscussionStatisticsAdapter adapter;

    /**
     * Read once from the launch intent in initView and sent unchanged with every page request.
     */
    private String typeId;
    /**
     * Null until the search screen returns a result; sent with every request and handed back to
     * the search screen so it reopens with the current filters.
     */
    private String searchTitle;
    private String searchStatus;

    /**
     * 1-based page to request next; bindPageData treats page 1 as a fresh list rather than an
     * append.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * The same instance is given to the adapter in initView, so it is only cleared and filled in
     * place, never reassigned.
     */
    private List<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData> pageDataList;

    @Override
    public int getLayout() {
        return R.layout.activity_appraise_discussion_statistics;
    }


    @Override
    public void initView() {
        StatusBarUtil.setLightMode(AppraiseDiscussionStatisticsActivity.this);
        StatusBarUtil.setColor(AppraiseDiscussionStatisticsActivity.this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("评议汇总");
        typeId = getIntent().getStringExtra("typeId");
        ivSearch.setImageResource(R.mipmap.icon_sousuo);
        ivSearch.setVisibility(View.VISIBLE);
        rvList.setLayoutManager(new LinearLayoutManager(AppraiseDiscussionStatisticsActivity.this));
        pageDataList = new ArrayList<>();
        adapter = new AppraiseDiscussionStatisticsAdapter(AppraiseDiscussionStatisticsActivity.this, pageDataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Both gestures set pageNum before calling requestData, so the request carries the page
        // the gesture asked for.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; onError undoes this if the page fails to load.
                pageNum++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestData();
            }
        });
    }

    @Override
    public void initData() {
        // Triggers the onRefresh callback above, which performs the first load with pageNum 1.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                Intent intent = new Intent(AppraiseDiscussionStatisticsActivity.this, AppraiseDiscussionSystemSearchActivity.class);
                intent.putExtra("title", searchTitle);
                intent.putExtra("status", searchStatus);
                // Request code 1 below is what onActivityResult checks to recognise this screen's
                // search result.
                intent.putExtra("jumpType", "2");
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from this search reapplies filters, and a result without data
        // clears both; either way autoRefresh reloads from page 1.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                searchTitle = data.getStringExtra("title");
                searchStatus = data.getStringExtra("status");
            } else {
                searchStatus = null;
                searchTitle = null;
            }
            srlRefreshLayout.autoRefresh();
        }
    }

    private void requestData() {
        // Builds the service on each call from the shared Retrofit client rebased to UrlUtil's
        // Java base URL, passing the current page and filters.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getAppraiseDiscussionStatistics(typeId, pageNum, pageSize, searchTitle, searchStatus)
                .compose(new Result2SchedulerTransformer<ParticipateAppraiseDiscussionBean>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers Object, so the result is cast back to the
                        // bean type the transformer was declared with.
                        bindPageData((ParticipateAppraiseDiscussionBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends whichever indicator is running so the layout can accept the next
                        // gesture.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Rolls back the increment from onLoadMore so the next load-more
                            // retries the same page; for example a failed request for page 3
                            // leaves pageNum at 2, and the next pull asks for 3 again. Page 1 is
                            // never decremented.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        // Success ends the indicators the same way; onNext has already bound the
                        // data by the time this runs.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void bindPageData(ParticipateAppraiseDiscussionBean bean) {
        // Page 1 means a refresh, so old rows are dropped before new ones are added; later pages
        // append. A null bean on page 1 leaves the list empty and shows the no-data text.
        if (pageNum == 1) {
            pageDataList.clear();
        }
        if (bean != null && bean.getPageData() != null) {
            pageDataList.addAll(bean.getPageData());
        }
        // Checks the whole accumulated list, not just this page, so an empty later page keeps the
        // existing rows visible.
        if (pageDataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

}
