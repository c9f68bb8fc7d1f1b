/*
 * Shows a paged, pull-to-refresh list of resources for the fragment's title, fetched from the Java
 * backend and drawn by VideoResourceAdapter. The resources list created in initView is the one the
 * adapter reads, so updates happen in place and are followed by notifyDataSetChanged. Refresh
 * resets pageNum to 1, load-more advances it, and onResume starts a refresh on every resume.
 * loadResources sends "1" where FileResourceFragment sends "2". Its subscriber either closes the
 * indicators and passes the page to updateList, or ends the indicators and steps back a failed
 * load-more.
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
import com.taldedor.intelligentparty.view.online_course_management.adapter.VideoResourceAdapter;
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

public class VideoResourceFragment extends BaseFragment2 {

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
     * 1-based page index; onRefresh sets it to 1, onLoadMore adds one before fetching, and onError
     * may step it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Shared with the adapter and only ever modified in place.
     */
    private List<ResourceListBean.AaDataBean> resources;
    private VideoResourceAdapter adapter;
    private String userId;

    @Override
    public void initView() {
        userId = SpUtils.getString(getActivity(), "user_id", "");


        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        resources = new ArrayList<>();
        adapter = new VideoResourceAdapter(getActivity(),resources);
        rvList.setAdapter(adapter);
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_ocm_video_resource;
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
        // Every resume triggers onRefresh, so the list is reloaded from page 1 and earlier pages
        // are replaced.
        refreshLayout.autoRefresh();
    }

    private void loadResources(){
        // One page of pageSize items from the Java base URL, with the public title field as the
        // search text.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getNormalResourceListWithModule(userId,null,title,"1",classId,"7",pageNum,pageSize)
                .compose(new Result2SchedulerTransformer<ResourceListBean>())
                .subscribe(new Subscriber<ResourceListBean>() {
                    @Override
                    public void onNext(ResourceListBean o) {
                        handleResult(o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves resources untouched. pageNum is stepped back only above
                        // 1, so a failed load-more from page 2 to 3 returns to 2, and the index
                        // never drops below 1.
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()){
                            refreshLayout.finishLoadMore();
                            if (pageNum > 1){
                                pageNum--;
                            }
                        }
                        // Keeps the empty-state text in step with the rows still shown after the
                        // failure.
                        if (resources.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleResult(ResourceListBean response) {
                        // Indicators close before updateList, so the spinner stops even when the
                        // response is null and updateList returns early.
                        if (refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()){
                            refreshLayout.finishLoadMore();
                        }
                        updateList(response);
                    }
                });
    }

    private void updateList(ResourceListBean response){
        // A null response changes nothing, leaving the current rows and empty-state text as they
        // were.
        if (response == null){
            return;
        }
        // Page 1 is cleared before aaData is checked, so a refresh whose response has no aaData
        // empties the list and shows the no-data text.
        if (pageNum == 1){
            resources.clear();
        }
        if (response.aaData != null){
            resources.addAll(response.aaData);
        }

        if (response.aaData != null && response.aaData.size()>0){
        }

        // Example with pageSize 10: two loaded pages give 20 rows, and a third page with empty
        // aaData keeps 20 rows and the text hidden.
        if (resources.size() == 0){
            tvNoData.setVisibility(View.VISIBLE);
        }else{
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
