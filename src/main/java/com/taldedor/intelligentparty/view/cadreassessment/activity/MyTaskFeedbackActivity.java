/*
 * Shows a paged list of feedback entries for the notice whose id arrives in the intent extra "id",
 * fetched with getNoticeList and shown through MyTaskFeedbackAdapter. Each onResume calls
 * autoRefresh, which reaches the listener's onRefresh; that resets page to 1 and calls loadData.
 * Pulling up for more increments page and calls loadData again. The subscriber's showNotices
 * replaces the notices list on page 1 and appends to it otherwise, then shows tvNoData when
 * nothing is held. The more icon opens a screen for adding feedback to the same notice.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreassessment.adapter.MyTaskFeedbackAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的反馈列表
 */
public class MyTaskFeedbackActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private MyTaskFeedbackAdapter adapter;
    private List<NoticeBean2.Data> notices;
    /**
     * Read once in initView. It is null when the launching intent had no "id" extra, and is then
     * passed as null to the adapter, the request and the add-feedback screen.
     */
    private String noticeId;
    /** The list request under way, cancelled at onDestroy, before the views are unbound. */
    private Subscription listSubscription;

    @Override
    public int getLayout() {
        return R.layout.activity_publish_task;
    }

    @Override
    public void initView() {
        tvTitle.setText("反馈列表");
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivMore.setVisibility(View.VISIBLE);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        notices = new ArrayList<>();
        // The adapter gets the same notices list that showNotices later clears and fills in place,
        // so this field must keep pointing at that one instance. The adapter learns of changes
        // only through notifyDataSetChanged.
        adapter = new MyTaskFeedbackAdapter(this, notices,noticeId);

        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    /**
     * The 1-based page last requested. Refresh sets it to 1 and load-more increments it before the
     * request, so loadData always reads the page wanted.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The increment comes before loadData so that the request is for the next page.
                // onError undoes it if that load fails.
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
        // This also runs when the add-feedback screen closes, so the list is refetched from page
        // 1.
        srlRefreshLayout.autoRefresh();
    }

    private void loadData() {
         // Builds a client from the shared Retrofit with getQuestionUrl2 as its base URL. It sends
         // token, sid, page, pageSize and noticeId together with the fixed arguments "30", "1" and
         // false. Each call replaces listSubscription, so onDestroy cancels only the latest
         // request.
         listSubscription = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class).getNoticeList(Constants.getToken(), Constants.getSid(), "30", page, pageSize, noticeId, "1", false)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> notices) {
                        showNotices(notices);
                    }
                    @Override
                    public void onCompleted() {
                        // One subscriber serves both refresh and load-more, so only the indicator
                        // that is showing is finished.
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
                            // Rolls back the load-more increment so the next pull asks for the
                            // same page again. For example, page 2 becomes 3 for the request, the
                            // request fails, page returns to 2, and the next pull requests 3
                            // again. The guard keeps page from dropping below 1.
                            if (page > 1) {
                                page--;
                            }
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    public void showNotices(List<NoticeBean2.Data> notices){
                        // On page 1 the old items are dropped before new ones are added, so a
                        // refresh replaces the list while later pages append. A null result on
                        // page 1 therefore leaves the list empty and shows tvNoData.
                        if (page == 1) {
                            MyTaskFeedbackActivity.this.notices.clear();
                        }
                        if (notices != null) {
                            MyTaskFeedbackActivity.this.notices.addAll(notices);
                        }
                        if (MyTaskFeedbackActivity.this.notices.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen destroyed before any refresh reached loadData.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The id read from the extra "id" is passed on under the different key "noticeId".
                Intent intent = new Intent(MyTaskFeedbackActivity.this, AddCadreAssessmentTaskFeedbackActivity.class);
                intent.putExtra("noticeId",noticeId);
                startActivity(intent);
                break;
        }
    }
}
