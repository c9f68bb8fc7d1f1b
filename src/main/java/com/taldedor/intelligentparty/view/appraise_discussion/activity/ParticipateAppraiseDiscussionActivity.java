/*
 * Shows a paged list of appraisal discussions for the typeId passed in, with pull-to-refresh,
 * load-more and a search screen for filters. Refresh sets pageNum to 1 and load-more increments
 * it; both then call loadData, which requests one page with the current title and status filters.
 * bindData replaces or appends rows in dataList, which the adapter shares. The search icon opens
 * AppraiseDiscussionSystemSearchActivity with jumpType "1", and its result replaces title and
 * status and triggers a refresh. On failure, onError rolls back the page number and shows the
 * error message.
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
import com.taldedor.intelligentparty.view.appraise_discussion.adapter.ParticipateAppraiseDiscussionAdapter;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.ParticipateAppraiseDiscussionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class ParticipateAppraiseDiscussionActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private String typeId;
    /**
     * Search filters. Both stay null until the search screen returns, and both are sent with every
     * page request.
     */
    private String title;
    private String status;
    /**
     * 1-based page index. A value of 1 means the next response replaces the list instead of
     * extending it.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * The adapter holds this same list, so it must be cleared and filled in place, never
     * reassigned.
     */
    private List<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData> dataList;
    private ParticipateAppraiseDiscussionAdapter adapter;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("参加评议");
        typeId = getIntent().getStringExtra("typeId");
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
        ivIcon2.setVisibility(View.VISIBLE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        adapter = new ParticipateAppraiseDiscussionAdapter(this, dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request and is lowered again if the request
                // fails.
                pageNum++;
                loadData();
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh runs onRefresh, so the first page is fetched through the same path as a
        // pull-down.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_participate_appraise_discussion;
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                Intent intent = new Intent(this, AppraiseDiscussionSystemSearchActivity.class);
                // The current filters are passed so the search screen opens prefilled, and "1"
                // makes it use the participation status labels.
                intent.putExtra("title", title);
                intent.putExtra("status", status);
                intent.putExtra("jumpType", "1");
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // Extras the search screen left out read as null, which removes that filter from
                // the next request.
                title = data.getStringExtra("title");
                status = data.getStringExtra("status");
            } else {
                title = null;
                status = null;
            }
            // Reloads from page 1 so rows matching the new filters replace the old rows.
            srlRefreshLayout.autoRefresh();
        }
    }

    private void loadData() {
        // A Retrofit instance is built from the shared client on each call and pointed at
        // UrlUtil's Java base URL.
        PartyApiService apiService =
                RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        apiService.getParticipateAppraiseDiscussionList(typeId, pageNum, pageSize, title, status).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<ParticipateAppraiseDiscussionBean>() {
                    @Override
                    public void onNext(ParticipateAppraiseDiscussionBean bean) {
                        bindData(bean);
                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted and onError run the same isRefreshing()/finishRefresh() and isLoading()/finishLoadMore() pairs, so
                        // success and failure leave the layout alike.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from onLoadMore. If loading page 3 fails, pageNum
                        // goes back to 2 and the next load-more asks for page 3 again. The guard
                        // keeps a failed refresh at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void bindData(ParticipateAppraiseDiscussionBean data) {
        // Page 1 replaces the rows and later pages append. A 20-row first page followed by a 5-row
        // second page leaves 25 rows.
        if (pageNum == 1) {
            dataList.clear();
        }
        // A null bean or null page data adds nothing. On page 1 this leaves the list empty and
        // shows the empty label.
        if (data != null && data.getPageData() != null) {
            dataList.addAll(data.getPageData());
        }
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
