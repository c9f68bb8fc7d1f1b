/*
 * Shows a paged pull-to-refresh list of PartyMemberDynamicBean entries, fetched with
 * getFeedThoughtList for Constants.getUserId(). initData starts the layout's automatic refresh,
 * which reaches onRefresh and so loads the first page. Pull-down resets pageNum to 1, load-more
 * raises it, and loadData's subscriber hands the page to showData. showData clears items only when
 * pageNum is 1. The subscriber is a plain Subscriber: on success the indicators stop in
 * onCompleted, and on failure they stop in onError.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.PartyMemberDynamicAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.PartyMemberDynamicBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PartyMemberDynamicActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private PartyMemberDynamicAdapter adapter;
    /**
     * The single list behind the adapter. showData clears it and appends to it in place, and it is
     * never reassigned.
     */
    private List<PartyMemberDynamicBean.PageData> items;
    /**
     * Page number starting at 1. onRefresh sets it to 1, onLoadMore raises it before loadData, and
     * only a failed load-more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public int getLayout() {
        return R.layout.activity_party_member_dynamic;
    }

    @Override
    public void initView() {
        // 初始化沉浸式
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));

        tvTitle.setText("党员动态");
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new PartyMemberDynamicAdapter(this, items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // The first load goes through the refresh listener rather than calling loadData directly,
        // so the header shows while page 1 loads.
        srlRefreshLayout.autoRefresh();
    }

    private void loadData() {
        // Builds a Retrofit copy pointed at the Java base URL on each call, with the user id, the
        // current page and a page size of 10.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getFeedThoughtList(
                        Constants.getUserId(),
                        pageNum,
                        pageSize
                )
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the transformer delivers a PartyMemberDynamicBean.
                        onData((PartyMemberDynamicBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        // In Rx onCompleted comes after onNext, so the indicators stop only after
                        // showData has updated the list.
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
                            // Only a failed load-more rolls back the page, so a failed page 2
                            // leaves pageNum at 1. A failed refresh keeps pageNum at 1.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Rows that are already shown stay after a failure. The empty text appears
                        // only when nothing has loaded.
                        if (items.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onData(PartyMemberDynamicBean bean) {
                        showData(bean);
                    }
                });
    }

    private void showData(PartyMemberDynamicBean bean) {
        // A null bean leaves items untouched even on page 1. A bean with a null pageData still
        // clears the list on page 1.
        if (bean == null) {
            if (items.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
            return;
        }
        // 下拉刷新
        if (pageNum == 1) {
            items.clear();
        }
        if (bean.pageData != null) {
            items.addAll(bean.pageData);
        }
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        // Rebinds the whole list, because a page can both clear and append.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
