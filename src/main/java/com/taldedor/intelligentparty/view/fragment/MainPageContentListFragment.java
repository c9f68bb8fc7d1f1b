/*
 * Shows a paged list of content for one column id, with pull-to-refresh and load-more. initView
 * reads "unId" from the arguments and sets up the RecyclerView over contentList and the refresh
 * listeners; onFragmentFirstVisible starts the first load. loadData builds the request URL for the
 * current pageIndex and serves it from the ACache entry keyed by that URL when one exists.
 * Otherwise it fetches getColumnContent on an io thread and passes the reply to handleResponse,
 * which caches it and updates the list. pageIndex and contentList are state shared by all these
 * calls: page 1 replaces the list, later pages append to it.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.ColumnContentBean;
import com.taldedor.intelligentparty.util.ACache;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.MainPageContentListAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;

public class MainPageContentListFragment extends BaseFragment2 {
    @BindView(R.id.rv_content_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;


    private String unitId;
    /**
     * 1-based page number. Refresh resets it to 1, load-more increments it before the request, and
     * a failed request steps it back.
     */
    private int pageIndex = 1;
    private MainPageContentListAdapter adapter;
    /**
     * The adapter is built over this same list object, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ColumnContentBean> contentList = new ArrayList<>();


    private ACache cache; // 缓存集合

    @Override
    public int getLayout() {
        return R.layout.fragment_main_page_content_list;
    }

    @Override
    public void initView() {
        cache = ACache.get(getActivity());
        if (getArguments() != null) {
            unitId = getArguments().getString("unId");
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new MainPageContentListAdapter(getContext(), contentList);
        rv_list.setAdapter(adapter);

        // 下拉刷新
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {   //上拉加载
                // Incremented before loadData so that both the cache key and the request use the
                // new page.
                pageIndex += 1;
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadData(false);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    private void loadData(boolean hasCache) {

        String java_url = SpUtils.getString(MyApplication.getmContext(),
                "BASE_URL_java", "") + "cspwii/";

        String url = java_url + "appportalscolumn/columnContent.action?columnId="
                + unitId + "&page=" + pageIndex + "&funFlag=2";
        // The key is the full URL including columnId and page, so each page of each column has its
        // own cache entry; page 2 of a column never reuses page 1's entry.
        final String cacheKey = url;
        final String cacheResult = cache.getAsString(cacheKey);

        // A cache hit finishes both the refresh and load-more indicators at once and returns
        // without any network request.
        if (cacheResult != null) {
            if (this.refreshLayout != null) {
                this.refreshLayout.finishRefresh();
                this.refreshLayout.finishLoadMore();
            }

            List<ColumnContentBean> loadDataList = GsonUtils.fromJsonList(cacheResult, ColumnContentBean.class);
            // Same rule as in handleResponse: a cached page 1 also resets the list before
            // appending.
            if (pageIndex == 1) {
                contentList.clear();
            }
            contentList.addAll(loadDataList);

            if (contentList.size() == 0) {
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                tv_no_data.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        RetrofitClient.getRetrofit().newBuilder().baseUrl(java_url).build().create(PartyApiService.class)
                .getColumnContent(unitId, pageIndex, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult2<List<ColumnContentBean>>>() {
                    @Override
                    public void onCompleted() {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", e.toString());
                        // Example: at page 3, load-more sets pageIndex to 4; if that request
                        // fails, it goes back to 3, so the next load-more asks for page 4 again.
                        // Page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (refreshLayout != null) {
                            // Passing false reports the refresh or load-more to the layout as
                            // failed.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onNext(BaseHttpResult2 baseHttpResult) {
                        handleResponse(cacheKey, baseHttpResult);
                    }
                });
    }

    private void handleResponse(String url, BaseHttpResult2<List<ColumnContentBean>> baseHttpResult) {
        // A non-zero status changes nothing and caches nothing; onCompleted still finishes the
        // indicators.
        if (baseHttpResult.status == 0) {

            // Whatever data holds, including an empty list, is stored as JSON under the URL key
            // for 1800 seconds, so within that time the same page is served from loadData's cache
            // branch.
            cache.put(url, GsonUtils.toJson(baseHttpResult.data), 1800);//缓存 30分钟

            if (pageIndex == 1) {
                contentList.clear();
            }
            // Empty or null data on page 1 leaves the list empty, so tv_no_data is shown; on a
            // later page it shows a "no more" toast and keeps the rows already listed.
            if (baseHttpResult.data != null && baseHttpResult.data.size() > 0) {
                contentList.addAll(baseHttpResult.data);
            } else if (pageIndex != 1 && getContext() != null) {
                Toast.makeText(getContext(), "没有更多了", Toast.LENGTH_SHORT).show();
            }

            // tv_no_data and adapter are null-checked because the reply can arrive after the views
            // are unbound.
            if (tv_no_data != null) {
                if (contentList.size() == 0) {
                    tv_no_data.setVisibility(View.VISIBLE);
                } else {
                    tv_no_data.setVisibility(View.GONE);
                }
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        // autoRefresh only drives the refresh header here; the explicit loadData call is what
        // requests the first page.
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
        loadData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshLayout != null)
            refreshLayout.clearAnimation();
    }
}
