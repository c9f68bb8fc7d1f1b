/*
 * Shows the current user's friend applications in a pull-to-refresh, load-more list. initData
 * starts an automatic refresh. Refresh resets page to 1 and load-more increments it, and both then
 * call loadData, which requests that page of pageSize entries for Constants.getUserId() and passes
 * the result to renderList. renderList replaces the contents of pageList on page 1 and appends to
 * it on later pages, then notifies the adapter that wraps that same list.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FriendApplyAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FriendApplyListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class FriendApplyActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_icon_right_text)
    TextView tvIconRightText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * This is the same list object handed to the adapter in initView, so it is changed in place
     * and never reassigned.
     */
    private List<FriendApplyListBean.PageData> pageList;
    private FriendApplyAdapter adapter;
    /**
     * One-based number of the page being requested; renderList treats 1 as a full reload.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public int getLayout() {
        return R.layout.activity_friend_apply;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("新朋友");
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        pageList = new ArrayList<>();
        adapter = new FriendApplyAdapter(this, pageList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // One listener drives both gestures; for example, after a refresh page is 1, and two
        // load-mores then request pages 2 and 3.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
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

    private void loadData() {
        // A Retrofit instance is rebuilt on every call from the shared client, using the Java base
        // URL from UrlUtil.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class);
        apiService.getFriendApplyList(Constants.getUserId(), page, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Only the indicator that is spinning gets stopped, so the same callback
                        // serves both refresh and load-more.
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
                            // A failed load-more steps page back, so the next load-more asks for
                            // the same page again; for example, a failure on page 3 leaves page at
                            // 2.
                            page--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The emitted item is cast to FriendApplyListBean; an item of any other
                        // type would throw ClassCastException here.
                        FriendApplyListBean bean = (FriendApplyListBean) o;
                        renderList(bean);
                    }
                });
    }

    private void renderList(FriendApplyListBean bean) {
        // A null result leaves both the list and the empty-state text as they were.
        if (bean == null) return;
        // Page 1 means a refresh, so the old entries are dropped before the new ones are added.
        if (page == 1) {
            pageList.clear();
        }
        if (bean.pageData != null) {
            pageList.addAll(bean.pageData);
        }
        adapter.notifyDataSetChanged();
        // The empty-state text shows only when no entries remain after merging, for example after
        // a refresh that returns no pageData.
        if (pageList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Starts the first load through the refresh listener, which sets page to 1.
        srlRefreshLayout.autoRefresh();

    }

    @OnClick({R.id.iv_back, R.id.ll_right_layout})
    public void onViewClicked(View view) {
        // Both click targets share this handler, so the view id decides between closing the screen
        // and opening AddFriendActivity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_right_layout:
                startActivity(new Intent(this, AddFriendActivity.class));
                break;
        }
    }
}
