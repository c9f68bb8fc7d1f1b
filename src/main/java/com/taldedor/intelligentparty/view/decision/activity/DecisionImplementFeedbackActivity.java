/*
 * Lists feedback for one notice in pages of ten inside a SmartRefreshLayout. initData starts an
 * automatic refresh; pull-to-refresh resets pageNum to 1 and load-more increments it, and each
 * then calls getList with the notice id and ctype from the Intent. Results go to handleList, which
 * replaces the list for page 1, appends for later pages and toggles the empty-state text. Both
 * subscriber endings stop whichever refresh or load animation is running, and a failed load-more
 * undoes its page increment.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import rx.Subscriber;
import android.view.View;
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
import com.taldedor.intelligentparty.view.decision.adapter.DecisionImplementFeedbackAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class DecisionImplementFeedbackActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * 1-based page number; the listeners change it before each request, and handleList reads it to
     * decide whether to clear.
     */
    private int pageNum = 1;
    /**
     * Shared with the adapter, which also receives noticeId.
     */
    private List<NoticeBean2.Data> dataList;
    private DecisionImplementFeedbackAdapter adapter;
    private String noticeId;
    private String ctype;

    @Override
    public int getLayout() {
        return R.layout.activity_decision_implement_feedback;
    }

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("id");
        ctype = getIntent().getStringExtra("ctype");
        StatusBarUtil.setLightMode(this);
        //修改状态栏颜色
        StatusBarUtil.setColor(DecisionImplementFeedbackActivity.this, getResources().getColor(R.color.white), 0);
        // MaterialHeader is the pull-down indicator drawn during refresh.
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        tvTitle.setText("反馈列表");
        rvList.setLayoutManager(new LinearLayoutManager(DecisionImplementFeedbackActivity.this, LinearLayoutManager.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new DecisionImplementFeedbackAdapter(DecisionImplementFeedbackActivity.this, dataList, noticeId);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onError decrements it again if loading fails, so
                // after pages 1 and 2, a failed attempt at page 3 returns the count to 2 and the
                // next load-more asks for 3 again.
                pageNum++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so handleList clears the old rows when the
                // response arrives.
                pageNum = 1;
                getList();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh runs the refresh listener, so the first page loads through onRefresh rather
        // than a direct getList call.
        srlRefreshLayout.autoRefresh();
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    public void getList() {
        // Sends token, sid, ctype, the page number, page size 10, the notice id, and the fixed
        // values "1" and true.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getFeedbackList(Constants.getToken(), Constants.getSid(), ctype, pageNum, 10, noticeId, "1", true)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the indicator that is active is stopped, so one subscriber serves
                        // both refresh and load-more.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Rolls back the page number only for load-more; a refresh is already
                            // at 1.
                            pageNum--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        handleList(data);
                    }

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void handleList(List<NoticeBean2.Data> data) {
        // Page 1 replaces the list; later pages are appended.
        if (pageNum == 1) {
            dataList.clear();
        }
        // A null page adds nothing but still updates the empty-state text and the adapter.
        if (data != null) {
            dataList.addAll(data);
        }
        // The empty message depends on the whole list, so an empty later page after a non-empty
        // first page keeps the list visible.
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }


}
