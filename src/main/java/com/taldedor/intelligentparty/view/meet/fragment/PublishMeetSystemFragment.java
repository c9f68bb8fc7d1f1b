/*
 * Shows a paged list of meetings fetched from the meeting service, with pull-to-refresh, load-more
 * and a search filter. Refresh and load-more both set pageNumber and call loadMeetings, whose
 * subscriber passes the returned page to showMeetings. Page 1 replaces the contents of the shared
 * meetings list and later pages append to it, and the adapter built in initView reads that same
 * list. Every resume, and every accepted search result, calls autoRefresh, so the current search
 * title and time range go with each request.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import rx.Subscriber;
import android.app.Activity;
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
import com.taldedor.intelligentparty.view.meet.adapter.PublishMeetSystemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PublishMeetSystemFragment extends AbstractLazyLoadFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Stays null when the fragment has no arguments; it is passed on to the adapter unchanged.
     */
    private String jumpType;
    private PublishMeetSystemAdapter adapter;
    private List<MeetingListBean> meetings;
    /**
     * Pages are 1-based, with 20 rows requested per page.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * These filters are null until a search result comes back, and they are sent with every
     * request as they stand.
     */
    private String searchTitle;
    private String startTime;
    private String endTime;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_publish_meet_system;
    }

    @Override
    public void initView(View rootView) {
        srlRefreshLayout.setOnRefreshLoadMoreListener(this);
        if (getArguments() != null) {
            jumpType = getArguments().getString("jumpType");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is created once and handed to the adapter, and showMeetings only changes it in
        // place; assigning a new list here later would leave the adapter showing the old one.
        meetings = new ArrayList<>();
        adapter = new PublishMeetSystemAdapter(getContext(), meetings, jumpType);
        rvList.setAdapter(adapter);
    }

    // Load more: next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request and is rolled back in onError if the request fails.
        pageNumber++;
        loadMeetings();
    }

    // Refresh: back to the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        loadMeetings();
    }


    @Override
    public void onFragmentResume() {
        // autoRefresh ends up in onRefresh, so every resume reloads from page 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the search screen started in openSearch()
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null!=data){
            searchTitle=data.getStringExtra("title");
            startTime=data.getStringExtra("startTime");
            endTime=data.getStringExtra("endTime");
            srlRefreshLayout.autoRefresh();
        }
    }

    /**
     * Only filters already set are passed, so the search screen starts from the current search;
     * its answer comes back through onActivityResult with request code 1.
     */
    public void openSearch() {
        Intent intent = new Intent(getContext(), SearchBranchConstructionManageSpecialManageActivity.class);
        if (searchTitle != null) {
            intent.putExtra("searchName", searchTitle);
        }
        if (startTime != null) {
            intent.putExtra("startTime", startTime);
        }
        if (endTime != null) {
            intent.putExtra("endTime", endTime);
        }
        startActivityForResult(intent, 1);
    }

    private void loadMeetings() {
        // Apart from the token, sid, paging values and the three filters, every argument in this
        // request is a fixed null or 1.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class).getCustomMeetingListWithStatus(Constants.getToken(), Constants.getSid(), null, null, pageNumber, pageSize, searchTitle, startTime, endTime, 1, null,1).compose(new SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onMeetingsLoaded((List) o);
            }

            @Override
            public void onCompleted() {
                // The views may already have been unbound when the response arrives, so the layout
                // is only touched while it is still set.
                if (srlRefreshLayout != null) {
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
                // For example, a load-more from page 2 to 3 that fails puts pageNumber back to 2,
                // so the next load-more asks for page 3 again; a failed refresh leaves it at 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                if (srlRefreshLayout != null) {
                    if (srlRefreshLayout.isRefreshing()) {
                        srlRefreshLayout.finishRefresh();
                    }
                    if (srlRefreshLayout.isLoading()) {
                        srlRefreshLayout.finishLoadMore();
                    }
                    // The error message is only shown while the refresh layout is still bound.
                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            public void onMeetingsLoaded(List<MeetingListBean> list) {
                showMeetings(list);
            }
        });
    }

    private void showMeetings(List<MeetingListBean> data) {
        // For example, a refresh returning 5 rows shows 5, and a following page 2 of 20 rows
        // brings the list to 25.
        if (pageNumber == 1) {
            meetings.clear();
        }
        if (data != null) {
            meetings.addAll(data);
        }
        // The empty message depends on the whole list, not on the latest page, so a later page
        // that comes back empty keeps the earlier rows and the message stays hidden.
        if (tvNoData != null && meetings.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else if (tvNoData != null) {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
