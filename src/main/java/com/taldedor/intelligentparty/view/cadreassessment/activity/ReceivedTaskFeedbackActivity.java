/*
 * Shows the feedback entries for the notice whose id comes in the intent extra "id", page by page
 * through getNoticeList, with PublishedTaskFeedbackAdapter. onResume calls autoRefresh, whose
 * refresh resets page to 1 and calls loadData. Pulling up increments page and loads the next one.
 * The subscriber's showNotices replaces the shared list on page 1, appends otherwise, and toggles
 * tvNoData. Unlike the sibling screens, it binds no action to iv_more and only handles back.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import rx.Subscriber;
import rx.Subscription;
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
import com.taldedor.intelligentparty.view.cadreassessment.adapter.PublishedTaskFeedbackAdapter;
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
 * 任务已反馈列表
 */
public class ReceivedTaskFeedbackActivity extends BaseActivity2 {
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

    private PublishedTaskFeedbackAdapter adapter;
    private List<NoticeBean2.Data> notices;
    /**
     * Taken from the "id" extra in initView and null if that extra is absent. It is used only in
     * the request, because this adapter is built without it.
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
        tvTitle.setText("任务反馈列表");
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        notices = new ArrayList<>();
        // showNotices clears and refills this notices list in place and then calls
        // notifyDataSetChanged, so the field must keep this instance.
        adapter = new PublishedTaskFeedbackAdapter(this, notices);

        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    /**
     * The 1-based page of the latest request. Refresh sets it to 1 and load-more increments it
     * before loadData reads it.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the next page. onError steps page back if that request fails.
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
        // Runs on every resume, so the list is reloaded from page 1 each time the screen returns
        // to the foreground.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Null if the screen is destroyed before any refresh reached loadData.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) finish();
    }

    private void loadData() {
        // Builds a client from the shared Retrofit with getQuestionUrl2 as its base URL. It sends
        // "30", "1" and true as given, along with token, sid, page, pageSize and noticeId. Each
        // call replaces listSubscription.
        listSubscription = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class).getNoticeList(Constants.getToken(), Constants.getSid(), "30", page, pageSize, noticeId, "1", true)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> notices) {
                        showNotices(notices);
                    }
                    @Override
                    public void onCompleted() {
                        // One subscriber handles both refresh and load-more, so it finishes only
                        // the indicator that is active.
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
                            // Restores the page a failed load-more had advanced past: page 3 drops
                            // back to 2, so the next pull asks for 3 again. The guard stops page
                            // from going below 1.
                            if (page > 1) {
                                page--;
                            }
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    public void showNotices(List<NoticeBean2.Data> notices){
                        // On page 1 earlier items are cleared first, so a refresh replaces the
                        // list while later pages append. A null result on page 1 leaves the list
                        // empty and shows tvNoData.
                        if (page == 1) {
                            ReceivedTaskFeedbackActivity.this.notices.clear();
                        }
                        if (notices != null) {
                            ReceivedTaskFeedbackActivity.this.notices.addAll(notices);
                        }
                        if (ReceivedTaskFeedbackActivity.this.notices.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
