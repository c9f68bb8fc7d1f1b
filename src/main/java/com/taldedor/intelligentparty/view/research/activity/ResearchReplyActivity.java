/*
 * Shows a paged list of replies for one record, taking the record id and content type from the
 * launching intent. Pulls on the refresh layout set pageNum before each getList call. getList
 * fetches a page from the service at the question base URL, and its subscriber writes the rows
 * into dataList, which the adapter shares, clearing it first on page 1. Completion or failure
 * closes whichever refresh or load-more animation is active, and a failed load-more steps pageNum
 * back so the same page is requested again.
 */
package com.taldedor.intelligentparty.view.research.activity;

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
import com.taldedor.intelligentparty.view.research.adapter.ResearchReplyAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ResearchReplyActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private ResearchReplyAdapter adapter;
    /**
     * The same list instance the adapter was built with, so changes here appear after
     * notifyDataSetChanged; reassigning it would detach it from the adapter.
     */
    private List<NoticeBean2.Data> dataList;
    /**
     * One-based page number sent with each request, where 1 means a fresh list.
     */
    private int pageNum = 1;
    private String contentType;
    private String recordId;

    @Override
    public void initView() {
        // Both extras are passed to the service request as they are; a missing extra leaves the
        // field null.
        recordId = getIntent().getStringExtra("id");
        contentType = getIntent().getStringExtra("ctype");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        tvTitle.setText("回复列表");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new ResearchReplyAdapter(this, dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request is made; onError steps it back if this load fails.
                pageNum++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getList();
            }

        });
    }

    @Override
    public void initData() {
        // Fires the refresh listener, so the first page loads through the same path as a manual
        // pull.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取列表
     */
    public void getList() {
        // Builds a Retrofit instance from the shared client with a different base URL, then sends
        // token, sid, content type, the current page and the record id.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(ApiService.class)
                .getNoticeListByReply(Constants.getToken(), Constants.getSid(),contentType, pageNum, 10, recordId, "1", true)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        updateList(data);
                    }

                    @Override
                    public void onCompleted() {
                        // Both checks are needed because one subscriber serves refresh and
                        // load-more, and only the active animation should be closed.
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
                            // Undoes the increment from onLoadMore; a failed request for page 3
                            // leaves pageNum at 2, so the next pull asks for page 3 again.
                            pageNum--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    public void updateList(List<NoticeBean2.Data> data) {
                        // Page 1 replaces the list, and later pages append to it.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        if (data != null) {
                            dataList.addAll(data);
                        }
                        // The empty message depends on the whole list rather than the last page,
                        // so an empty later page keeps earlier rows visible.
                        if (dataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    public int getLayout() {
        return R.layout.activity_research_reply;
    }
}
