/*
 * Shows a paged news list for one category, loading pages over Retrofit when the user pulls to
 * refresh or scrolls to load more. initView reads the category id, style and title from the
 * arguments and builds the adapter around tabContents, and first visibility triggers autoRefresh.
 * The listener sets pageNo and calls loadData, whose reply goes to showData, which replaces the
 * list for page 1 and appends for later pages.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.MainPageTabContentBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.MainPageTabContentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 新闻资讯版展示
 */
public class MainPageNewsFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private MainPageTabContentAdapter adapter;
    /**
     * This list is owned here but handed to the adapter, so showData changes it in place and then
     * notifies the adapter.
     */
    private List<MainPageTabContentBean.TabContent> tabContents;
    private String categoryId;

    /**
     * This one-based page counter is shared by the listener, loadData and showData, and it decides
     * whether showData replaces the list or appends to it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * style is zero when no arguments are given, because initView sets it only from a bundle that
     * is present.
     */
    private int style;

    private String title;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_main_page_news;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            categoryId = getArguments().getString("id");
            style = getArguments().getInt("style");
            title = getArguments().getString("title");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        tabContents = new ArrayList<>();
        // style and title are fixed when the adapter is built, so they must be read from the
        // arguments before this line.
        adapter = new MainPageTabContentAdapter(getContext(), tabContents, style, title);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The increment is undone if the request fails, so the next call asks for the
                // failed page again.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets to the first page, which makes showData discard the old list.
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        // autoRefresh starts the refresh animation, and the listener's onRefresh is what sets
        // pageNo to 1 and loads the data.
        srlRefreshLayout.autoRefresh();
    }

    private void loadData() {
        // Result2SchedulerTransformer turns the call into a stream of MainPageTabContentBean for
        // this subscriber.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getNewsContentList(categoryId, pageNo, pageSize)
                .compose(new Result2SchedulerTransformer<MainPageTabContentBean>())
                .subscribe(new Subscriber<MainPageTabContentBean>() {
                    @Override
                    public void onNext(MainPageTabContentBean data) {
                        showData(data);
                    }

                    @Override
                    public void onCompleted() {
                        //完成请求
                        if (srlRefreshLayout != null) {
                            // Both completion and error check isRefreshing() and isLoading() before finishing. They
                            // check for null first because unbind clears the views if the view is
                            // destroyed mid-request.
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();//刷新完成
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();//加载完成、
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        //完成请求
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();//刷新完成
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();//加载完成、
                            }
                        }

                        // Rolling back a failed load-more keeps pageNo at the last page that was
                        // shown; for example, a failed page 3 leaves pageNo at 2. Page 1 is never
                        // rolled back.
                        if (pageNo > 1) {
                            pageNo--;
                        }

                        //显示请求失败的错误信息
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showData(MainPageTabContentBean data) {

        // For pageNo 1 the old rows are removed; for later pages the new rows are appended, so a
        // page that is returned twice shows its rows twice.
        if (pageNo == 1) {
            tabContents.clear();
        }
        // A null result or a null page list adds nothing, but the empty-state text and the adapter
        // are still updated.
        if (data != null && data.getPageData() != null) {
            tabContents.addAll(data.getPageData());
        }

        if (tabContents.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
