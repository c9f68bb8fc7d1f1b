/*
 * Lists the replies for one notice page by page and lets the user add, open or filter them. A
 * SmartRefreshLayout drives loadData: pull-to-refresh resets pageNum to 1, load-more increments
 * it, and showList replaces or appends the result. Tapping an item opens
 * DivideWorkReportDetailActivity or AddDivideWorkReportDetailReplyActivity, depending on its
 * status. The add screen (request 1) and the search screen (request 2) return through
 * onActivityResult, which stores any new filters and starts a fresh refresh.
 */
package com.taldedor.intelligentparty.view.divide_work_report.activity;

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

import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class DivideWorkReportReplyActivity extends BaseActivity2 {

    /**
     * Slot iv_icon2 is used as the search button and iv_more as the add button; the field names
     * follow that use.
     */
    @BindView(R.id.iv_icon2)
    ImageView ivSearch;
    @BindView(R.id.iv_more)
    ImageView ivAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private DivideWorkReportDetailReplyResultAdapter replyAdapter;
    private List<NoticeBean2.Data> dataList;
    /**
     * Notice id from the "id" extra. It filters the list, is given to the adapter through
     * setCategory, and is sent to the add screen as "noticeId".
     */
    private String noticeId;
    /**
     * One-based page index. A value of 1 means the next result replaces the list; anything larger
     * means it is appended.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * businessType and subType are fixed values sent unchanged with every list request.
     */
    private int businessType = 55;
    private int subType = 1;
    /**
     * Filters returned by the search screen. They are null until a search is done and are sent as
     * they are with each request.
     */
    private String searchName;
    private String startTime;
    private String endTime;


    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setTransparent(this);
        tvTitle.setText("批复");

        ivAdd.setVisibility(View.VISIBLE);

        ivSearch.setImageResource(R.mipmap.icon_sousuo);
        ivSearch.setVisibility(View.VISIBLE);

        noticeId = getIntent().getStringExtra("id");

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dataList = new ArrayList<>();
        replyAdapter = new DivideWorkReportDetailReplyResultAdapter(this, dataList);
        replyAdapter.setCategory(noticeId);
        rvList.setAdapter(replyAdapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always goes back to page 1, so showList clears the old items.
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. onError undoes this, so a failed load-more asks
                // for the same page next time.
                pageNum++;
                loadData();
            }
        });

        replyAdapter.setOnLayoutClickListener(new DivideWorkReportDetailReplyResultAdapter.OnLayoutClickListener() {
            @Override
            public void onLayoutClick(int index) {
                // Status 1 opens the item's detail screen with its id. Any other status opens the
                // add screen with request code 1, carrying both the item id and the notice id, so
                // a successful return refreshes the list.
                if (dataList.get(index).status == 1) {
                    Intent intent = new Intent(DivideWorkReportReplyActivity.this, DivideWorkReportDetailActivity.class);
                    intent.putExtra("id", dataList.get(index).id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DivideWorkReportReplyActivity.this, AddDivideWorkReportDetailReplyActivity.class);
                    intent.putExtra("id", dataList.get(index).id);
                    intent.putExtra("noticeId", noticeId);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void loadData() {
        // Base URL from UrlUtil.getQuestionUrl, then getRenoticeListFiltered with the token, sid,
        // notice id, the fixed type values, paging, a false flag and the three filters.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getRenoticeListFiltered(Constants.getToken(),
                        Constants.getSid(),
                        noticeId,
                        businessType,
                        subType,
                        pageNum,
                        pageSize,
                        false,
                        searchName,
                        startTime,
                        endTime)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The cast expects the emitted item to be a list of NoticeBean2.Data.
                        showList((List<NoticeBean2.Data>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // The null check avoids failing if the field is null when the callback
                        // runs. Both indicators are finished, so whichever gesture started the
                        // load stops.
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
                        // Example: with pages 1 and 2 shown, load-more sets pageNum to 3. On
                        // failure it goes back to 2, so the next load-more asks for 3 again. Page
                        // 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }

                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showList(List<NoticeBean2.Data> list) {
        // A first page, whether from a pull or from autoRefresh, replaces the list; later pages
        // are appended. A null or empty list adds nothing.
        if (pageNum == 1) {
            dataList.clear();
        }

        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }

        if (tvNoData != null) {
            // The empty message depends on the whole list, not the last page, so an empty later
            // page keeps the existing items visible.
            if (dataList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }

        replyAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // autoRefresh triggers the refresh listener, so the first load takes the same path as a
        // pull.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_branch_construction_manage_special_manage_detail_task;
    }

    @OnClick({R.id.iv_more, R.id.iv_icon2, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                Intent intent = new Intent(this, AddDivideWorkReportDetailReplyActivity.class);
                intent.putExtra("noticeId", noticeId);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_icon2:
                intent = new Intent(this, SearchBranchConstructionManageSpecialManageActivity.class);
                // The current filters are passed to the search screen only when they are set.
                if(searchName != null){
                    intent.putExtra("searchName", searchName);
                }
                if(startTime != null){
                    intent.putExtra("startTime", startTime);
                }
                if(endTime != null){
                    intent.putExtra("endTime", endTime);
                }
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches need RESULT_OK and a non-null intent. A cancelled screen leaves the list
        // and filters unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.autoRefresh();
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // The search screen returns the name under "title". A missing extra becomes null,
                // which clears that filter.
                searchName = data.getStringExtra("title");
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");

                if (srlRefreshLayout != null) {
                    srlRefreshLayout.autoRefresh();
                }
            }
        }
    }
}
