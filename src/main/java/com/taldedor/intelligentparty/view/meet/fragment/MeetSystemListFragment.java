/*
 * Shows a paged, pull-to-refresh list of meetings that the fragment loads itself, acting as its
 * own refresh and load-more listener. onRefresh sets pageNum to 1 and onLoadMore raises it, and
 * both call loadData. loadData requests that page with the search filters and the fixed list type,
 * then hands the result to showList, which replaces the list on page 1 and appends on later pages.
 * startSearch and onActivityResult swap in new filters and trigger a refresh. The jumpType
 * argument is only passed on to the adapter.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import rx.Subscriber;
import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SearchBranchConstructionManageSpecialManageActivity;
import com.taldedor.intelligentparty.view.meet.adapter.MeetSystemListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 功能描述：会议体系fragment
 */
public class MeetSystemListFragment extends AbstractLazyLoadFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * These are null until a search returns, and null values are sent as no filter.
     */
    private String searchTitle;
    private String searchStartTime;
    private String searchEndTime;
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * This value is never changed, so every request uses list type 3.
     */
    private int listType = 3;

    /**
     * This comes from the arguments and is only handed to the adapter.
     */
    private String jumpType;
    /**
     * The adapter holds this same list, so it is updated in place and followed by
     * notifyDataSetChanged.
     */
    private List<MeetingListBean> meetingList;
    private MeetSystemListAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_system_list;
    }

    @Override
    public void initView(View view) {
        // The fragment is its own listener, and onLoadMore and onRefresh below are its callbacks.
        srlRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Without arguments jumpType stays null and reaches the adapter as null.
        if (getArguments() != null) {
            jumpType = getArguments().getString("jumpType");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        meetingList = new ArrayList<>();
        adapter = new MeetSystemListAdapter(getContext(), meetingList, jumpType);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pageNum is raised before the request, and onError lowers it if the request fails.
        pageNum = pageNum + 1;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts at the first page, and showList then clears the old rows.
        pageNum = 1;
        loadData();
    }

    /**
     * fragment 恢复刷新界面
     */
    @Override
    public void onFragmentResume() {
        // autoRefresh runs onRefresh, so resuming reloads page 1 with the current filters.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one that startSearch uses. Cancelled or unrelated results keep the
        // old filters.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // A missing extra becomes null and removes that filter.
            searchTitle = data.getStringExtra("title");
            searchStartTime = data.getStringExtra("startTime");
            searchEndTime = data.getStringExtra("endTime");
            srlRefreshLayout.autoRefresh();
        }
    }

    public void startSearch() {
        Intent intent = new Intent(getContext(), SearchBranchConstructionManageSpecialManageActivity.class);
        // Only the filters that are set are sent to the search screen.
        if (searchTitle!=null) intent.putExtra("searchName", searchTitle);
        if (searchStartTime!=null) intent.putExtra("startTime", searchStartTime);
        if (searchEndTime!=null) intent.putExtra("endTime", searchEndTime);
        startActivityForResult(intent, 1);
    }

    private void loadData() {
        // A fresh service is built on each call with the meeting base URL.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class);
        // Null is passed in the third and last positions, and the page, size, filters and list
        // type fill the others.
        apiService.getMyMeetingList(Constants.getToken(), Constants.getSid(), null,
                pageNum, pageSize, searchTitle, searchStartTime, searchEndTime, listType, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object obj) {
                        // Unlike the other handlers, this does not check the bound views first.
                        // showList guards only tvNoData.
                        showList((List<MeetingListBean>) obj);
                    }

                    @Override
                    public void onCompleted() {
                        if(srlRefreshLayout != null) {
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
                        // Any failure past page 1 lowers pageNum, whether it came from a refresh
                        // or a load-more. For example, a failed load of page 4 leaves pageNum at
                        // 3.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if(srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                            // The error toast is shown only while the refresh layout is still
                            // bound.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showList(List<MeetingListBean> data) {
        // Page 1 replaces the rows, and later pages append to them.
        if (pageNum == 1) {
            meetingList.clear();
        }
        // A null page adds nothing. An empty page is appended as no rows.
        if (data != null) {
            meetingList.addAll(data);
        }
        // The empty state reflects the whole list and is skipped once the view is unbound.
        if (tvNoData != null && meetingList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else if (tvNoData != null) {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
