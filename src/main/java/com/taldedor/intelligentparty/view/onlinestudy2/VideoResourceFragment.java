/*
 * Loads a paged list of video resources, request type "1", into a pull-to-refresh RecyclerView.
 * Refresh sets pageNum to 1 and load-more increments it, and both call loadResources. Its
 * subscriber closes the active indicator and passes the response to handleResourceList, or on
 * error closes it, rolls back a failed page, updates the empty-state text and toasts the message.
 * resourceList is shared with the adapter and only changed in place before the adapter is
 * notified. columnId, name and columnName are public filter values set by OnlineStudy2Activity and
 * read on every request.
 */
package com.taldedor.intelligentparty.view.onlinestudy2;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.VideoResourceAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class VideoResourceFragment extends BaseFragment2 {

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The adapter holds this same list, so it must not be reassigned after initView.
     */
    private List<ResourceListBean.AaDataBean> resourceList;
    private VideoResourceAdapter adapter;
    private String userId;
    /**
     * One-based: page 1 replaces the shown rows, and higher pages append to them.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    public String columnId;
    public String name;
    public String columnName;
    private String keyword;

    @Override
    public void initView() {
        // An empty string is used when no user id has been saved.
        userId = SpUtils.getString(getActivity(), "user_id", "");
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        resourceList = new ArrayList<>();
        adapter = new VideoResourceAdapter(getActivity(), resourceList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                loadResources();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadResources();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs onRefresh, so each resume reloads page 1 with whatever filter values
        // the activity has set.
        refreshLayout.autoRefresh();
    }

    private void loadResources() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getNormalResourceList(userId, columnId, name, "1", keyword, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            // Restores the page number the failed load-more had advanced. For
                            // example, pageNum 2 becomes 3 in onLoadMore, the request fails, and
                            // it is set back to 2 so the next pull retries page 3.
                            pageNum--;
                            refreshLayout.finishLoadMore();
                        }
                        if (resourceList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The indicators are closed before parsing, so even a null body ends the
                        // animation.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        // The raw subscriber delivers Object, so a response of any other type
                        // throws ClassCastException here.
                        ResourceListBean resourceListBean = (ResourceListBean) o;
                        handleResourceList(resourceListBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void handleResourceList(ResourceListBean bean) {
        // A null body leaves the list and the empty-state text unchanged.
        if (bean == null)return;
        // A response whose aaData is null on page 1 still empties the list and shows the
        // empty-state text, unlike a null body.
        if (pageNum == 1){
            resourceList.clear();
        }
        if (bean.aaData != null){
            resourceList.addAll(bean.aaData);
        }
        int allSize = bean.aaData == null ? 0 : bean.aaData.size();
        // The text shows only when no rows remain: page 1 returning zero items shows it, while a
        // later page returning zero keeps the earlier rows and hides it.
        if (resourceList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_video_resource;
    }
}
