/*
 * Shows a paged, pull-to-refresh list of resources for the column whose id arrives in the fragment
 * arguments. Refresh sets pageNum to 1 and load-more raises it; both call loadData, which requests
 * that page and passes the response to showResources. showResources replaces the shared list on
 * page 1, appends on later pages, and toggles the empty-state text. The first load starts when the
 * fragment first becomes visible. A search name returned through onActivityResult (request code 1)
 * is stored and triggers another refresh, so every later page uses that filter.
 */
package com.taldedor.intelligentparty.view.talents_institution.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.incorrupt_government_talk.adapter.IncorruptGovernmentTalkAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class TalentsInstitutionFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Null until a result with request code 1 supplies one; it is sent as the name filter on every
     * request after that.
     */
    private String searchName;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and then
     * announced with notifyDataSetChanged rather than replaced.
     */
    private List<ResourceListBean.AaDataBean> resourceList;
    private IncorruptGovernmentTalkAdapter adapter;

    /**
     * One-based page index; it starts at 0, but the first load goes through onRefresh, which sets
     * it to 1 before any request.
     */
    private int pageNum;
    private int pageSize = 10;
    private String columnId;
    /**
     * Never changed in this class; every request sends 0.
     */
    private int partyType = 0;

    @Override
    public int getLayout() {
        // The layout must contain rv_list, srl_refreshLayout and tv_no_data, because the generated
        // binding requires all three.
        return R.layout.fragment_incorrupt_government_talk;
    }

    @Override
    public void initView() {
        // With no arguments, columnId stays null and the request is sent without a column.
        if (getArguments() != null) {
            columnId = getArguments().getString("columnId");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        resourceList = new ArrayList<>();
        adapter = new IncorruptGovernmentTalkAdapter(getContext(), resourceList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request. A failed page puts it back, so the
                // next load-more asks for that page again.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 is also the signal showResources uses to drop the old rows.
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first request is deferred until the fragment is shown; autoRefresh runs the refresh
        // listener, so the first page requested is 1.
        srlRefreshLayout.autoRefresh();
    }

    private void loadData() {
        // Each call derives a new Retrofit instance from the shared client with the Java base URL,
        // then requests page pageNum of size pageSize.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getResourceList(columnId, searchName, null, null, partyType,
                        pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // tvNoData is null once the views are unbound, so a response arriving
                        // after that is dropped instead of touching dead views.
                        if (tvNoData != null) {
                            showResources((ResourceListBean) o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both finish calls are guarded, so whichever gesture is running (refresh
                        // or load-more) stops its spinner.
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        // Example: load-more moves from page 3 to 4, the request fails, and
                        // pageNum returns to 3; a failed refresh leaves it at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        // On success the spinner is closed here, after onNext has already updated
                        // the list.
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    private void showResources(ResourceListBean result) {
        // With pageSize 10, page 1 leaves at most 10 rows and a full page 2 brings the list to 20.
        if (pageNum == 1) {
            resourceList.clear();
        }
        if (null != result) {
            if (result.aaData != null)
                resourceList.addAll(result.aaData);
        }
        // The empty text is decided on the merged list, so an empty later page keeps the earlier
        // rows and hides the text.
        if (resourceList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result missing the "name" extra sets searchName to null, which clears the filter for
        // the refresh.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                searchName = data.getStringExtra("name");
                // The result can arrive while the views are unbound; then the new name is kept but
                // no refresh runs.
                if (null != srlRefreshLayout) {
                    srlRefreshLayout.autoRefresh();
                }
            }
        }

    }
}
