/*
 * Shows a paged, pull-to-refresh list of resources for the fragment's title, fetched from the Java
 * backend and drawn by FileResourceAdapter. initView creates the resources list and hands that
 * same instance to the adapter, so later updates change it in place and then call
 * notifyDataSetChanged. initListener maps refresh to page 1 and load-more to the next page, and
 * onResume starts a refresh each time the fragment resumes. Every fetch goes through
 * loadResources. Its subscriber closes the refresh or load-more indicator, merges the page into
 * resources and toggles the empty-state text.
 */
package com.taldedor.intelligentparty.view.online_course_management.fragment;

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
import com.taldedor.intelligentparty.view.online_course_management.adapter.FileResourceAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FileResourceFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    public String courseId;
    public String title;
    public String keyword;
    private String classId;
    /**
     * 1-based page index sent with each request; onRefresh resets it to 1 and onLoadMore
     * increments it before fetching.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Backing list shared with the adapter; it is cleared and refilled, never replaced, so the
     * adapter always reads the current rows.
     */
    private List<ResourceListBean.AaDataBean> resources;
    private FileResourceAdapter adapter;
    private String userId;

    @Override
    public void initView() {
        // The id stored under "user_id" is cached here and sent as the first argument of every
        // request.
        userId = SpUtils.getString(getActivity(), "user_id", "");


        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        resources = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        adapter = new FileResourceAdapter(getActivity(),resources);
        rvList.setAdapter(adapter);
    }
    @Override
    public int getLayout() {
        return R.layout.framgnet_ocm_video_resource2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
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
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the fragment reloads from page 1 and drops any
        // pages loaded earlier.
        refreshLayout.autoRefresh();
    }

    private void loadResources(){
        // Builds a client against the Java base URL and asks for one page of pageSize items; the
        // "2" argument is the only difference from VideoResourceFragment's request.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getNormalResourceListWithModule(userId,null,title,"2",classId,"7",pageNum,pageSize)
                .compose(new Result2SchedulerTransformer<ResourceListBean>())
                .subscribe(new Subscriber<ResourceListBean>() {
                    @Override
                    public void onNext(ResourceListBean o) {
                        updateList(o);
                    }


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends whichever indicator is running. A failed load-more steps pageNum
                        // back so the next pull-up asks for the same page: after page 2 loads,
                        // pull-up sets 3, the failure returns it to 2, and the retry requests 3
                        // again.
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()){
                            pageNum--;
                            refreshLayout.finishLoadMore();
                        }
                        // The empty-state text follows the rows already shown, so a failed
                        // load-more keeps earlier pages visible.
                        if (resources.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void updateList(ResourceListBean response) {
                        // Indicators close before the null check, so a response without aaData
                        // still stops the spinner while leaving the list untouched.
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()){
                            refreshLayout.finishLoadMore();
                        }
                        if (response != null && response.aaData != null) {
                            // Page 1 replaces the list and later pages append; with pageSize 10,
                            // three full pages give 30 rows.
                            if (pageNum == 1) {
                                resources.clear();
                            }
                            resources.addAll(response.aaData);
                            if (resources.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
