/*
 * Shows a paged, searchable list of reply results for the id passed in the launching intent,
 * loaded from a notice-list endpoint. initView creates replyList and the adapter that shows it.
 * initListener and initData then use both, so initView has to run first. Pull-to-refresh resets
 * page to 1 and load-more moves to the next page. Both call loadData, which sends the current page
 * and filters, and showList either replaces or extends replyList depending on page. The search
 * icon opens a search screen for a result, and the filters it returns are stored and trigger a
 * fresh first-page load.
 */
package com.taldedor.intelligentparty.view.divide_work_report.activity;

import rx.Subscriber;
import android.app.Activity;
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
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SearchBranchConstructionManageSpecialManageActivity;
import com.taldedor.intelligentparty.view.divide_work_report.adapter.DivideWorkReportDetailReplyResultAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 批复结果
 */
public class DivideWorkReportReplyResultActivity extends BaseActivity2 {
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

    /**
     * One-based page of the latest request. Load-more raises it before the request is sent, and
     * onError lowers it again if that request fails.
     */
    private int page = 1;
    private int pageSize = 10;
    private String sourceId;
    /**
     * category and status are fixed values sent with every request, and nothing in this class
     * changes them.
     */
    private int category = 55;
    private int status = 1;
    /**
     * Search filters stay null until the search screen returns. They are sent on every request,
     * including load-more.
     */
    private String searchName;
    private String startTime;
    private String endTime;
    /**
     * showList changes this list in place and then notifies the adapter that was built with it.
     * Item clicks index it by position.
     */
    private List<NoticeBean2.Data> replyList;
    private DivideWorkReportDetailReplyResultAdapter adapter;


    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_more:
                // The current filters are passed in so the search screen can start from them.
                // Request code 1 is the one onActivityResult matches.
                Intent intent = new Intent(this, SearchBranchConstructionManageSpecialManageActivity.class);
                if (searchName != null) {
                    intent.putExtra("searchName", searchName);
                }
                if (startTime != null) {
                    intent.putExtra("startTime", startTime);
                }
                if (endTime != null) {
                    intent.putExtra("endTime", endTime);
                }
                startActivityForResult(intent, 1);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The name comes back under "title" but goes out under "searchName". Any extra
                // that is absent reads as null, which clears that filter.
                searchName = data.getStringExtra("title");
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                // autoRefresh fires the onRefresh listener, which resets page to 1 and reloads
                // with the new filters.
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.autoRefresh();
                }
            }
        }
    }

    private void loadData() {
        // Each call builds a Retrofit instance from the shared client with the question base URL,
        // then requests one page with the stored filters.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getRenoticeListFiltered(Constants.getToken(), Constants.getSid(), sourceId, category, status, page, pageSize, true, searchName, startTime, endTime)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The response is used as a list of NoticeBean2.Data, and showList uses
                        // page to decide whether to replace or append.
                        showList((List<NoticeBean2.Data>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // A refresh and a load-more both end here, and only the indicator that is
                        // active gets finished.
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed next page is requested again on the next load more.
                        if (page > 1) {
                            page--;
                        }
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        // The toast uses the application context and shows the raw error message.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void showList(List<NoticeBean2.Data> list) {
        // On a refresh (page 1) the old items are dropped, for example 20 become at most 10. On
        // page 2, up to 10 new items are appended to the first 10.
        if (page == 1) {
            replyList.clear();
        }
        if (list != null) {
            replyList.addAll(list);
        }
        if (tvNoData != null) {
            // The empty text appears only when the whole list is empty. An empty load-more keeps
            // the earlier items and leaves the text hidden.
            if (replyList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_divide_work_report_reply_result;
    }

    @Override
    public void initView() {
        // White status bar with dark icons, to match the white title bar.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        tvTitle.setText("批复结果");
        ivMore.setImageResource(R.mipmap.icon_sousuo);
        // sourceId is sent as is on every request, and it stays null if the intent has no "id"
        // extra.
        sourceId = getIntent().getStringExtra("id");

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        replyList = new ArrayList<>();
        adapter = new DivideWorkReportDetailReplyResultAdapter(this, replyList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more: next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before loadData reads it, so the request asks for the
                // new page.
                page++;
                loadData();
            }

            // refresh: back to the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });


        adapter.setOnLayoutClickListener(new DivideWorkReportDetailReplyResultAdapter.OnLayoutClickListener() {
            @Override
            public void onLayoutClick(int position) {
                Intent intent = new Intent(DivideWorkReportReplyResultActivity.this, DivideWorkReportDetailActivity.class);
                // position indexes replyList directly, so the adapter's rows have to follow the
                // list's order.
                intent.putExtra("id",replyList.get(position).id);
                startActivity(intent);

            }
        });
    }

    @Override
    public void initData() {
        // The first load goes through the refresh listener set in initListener, so page starts at
        // 1 and the refresh indicator is shown.
        srlRefreshLayout.autoRefresh();
    }
}
