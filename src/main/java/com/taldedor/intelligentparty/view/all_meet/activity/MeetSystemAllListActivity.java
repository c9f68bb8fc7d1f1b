/*
 * Lists all meetings one page at a time, with pull-to-refresh and load-more, and lets the user
 * narrow the list through a search screen. initData starts an automatic refresh, which resets
 * pageNum to 1 and calls loadMeetings. Load-more raises pageNum first. loadMeetings sends the
 * paged query with the current title and time filters, and showMeetings merges the result into the
 * meetings list given to the adapter, clearing it only for page 1. The search screen returns its
 * filters through onActivityResult, which stores them and refreshes again. openSearch sends the
 * stored filters back to the search screen as extras.
 */
package com.taldedor.intelligentparty.view.all_meet.activity;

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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;
import com.taldedor.intelligentparty.view.all_meet.adapter.AllPublishMeetSystemAdapter;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SearchBranchConstructionManageSpecialManageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeetSystemAllListActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * These search filters stay null until the search screen returns them, and they then apply to
     * every later refresh and page.
     */
    private String title, startTime, endTime;

    /**
     * pageNum is a one-based page index, and each request asks for pageSize rows.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    private List<MeetingListBean> meetings;

    private AllPublishMeetSystemAdapter adapter;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("全部会议");
        ivSearch.setImageResource(R.mipmap.icon_sousuo);
        ivSearch.setVisibility(View.VISIBLE);

        String jumpType = getIntent().getStringExtra("jumpType");

        rvList.setLayoutManager(new LinearLayoutManager(this));
        meetings = new ArrayList<>();
        adapter = new AllPublishMeetSystemAdapter(this, meetings, jumpType);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // onLoadMore moves to the next page and onRefresh restarts at page 1. showMeetings clears
                // the list only when pageNum is 1.
                pageNum++;
                loadMeetings();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                pageNum = 1;
                loadMeetings();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires onRefresh on the listener set in initListener, so the first page loads
        // through the same path as a manual pull.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                openSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from request code 1 that carries data updates the filters. Each field is
        // overwritten, so a missing extra clears that filter. A cancelled search changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            title = data.getStringExtra("title");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");

            srlRefreshLayout.autoRefresh();
        }
    }

    private void openSearch() {
        Intent intent = new Intent(this, SearchBranchConstructionManageSpecialManageActivity.class);
        // Null filters are left out of the intent, so the first search opens with no values passed
        // in.
        if (title != null) {
            intent.putExtra("searchName", title);
        }

        if (startTime != null) {
            intent.putExtra("startTime", startTime);
        }

        if (endTime != null) {
            intent.putExtra("endTime", endTime);
        }

        startActivityForResult(intent, 1);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_meet_system_all_list;
    }

    private void loadMeetings() {
        // The service is rebuilt from the shared Retrofit client with the meeting base URL on
        // every load.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class);
        // Apart from token and sid, the arguments taken from fields are the page, the page size
        // and the three filters. The rest are constants.
        apiService.getMeetingList(Constants.getToken(), Constants.getSid(), null, "2", pageNum, pageSize, title, startTime, endTime, 1, null, 0)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<MeetingListBean>>() {
                    @Override
                    public void onNext(List<MeetingListBean> meetingListBeans) {
                        // unbind sets the view fields to null, so a reply that arrives after that
                        // is dropped instead of touching cleared views.
                        if (tvNoData != null) {
                            showMeetings(meetingListBeans);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // This stops whichever of the refresh or load-more indicators is running,
                        // and the null check covers a reply that arrives after unbind.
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
                        // This undoes the load-more increment so that the next load-more asks for
                        // the same page again. For example, with pageNum at 2, a load-more makes
                        // it 3, and a failure sets it back to 2. A failed refresh leaves it at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showMeetings(List<MeetingListBean> data) {
        // Page 1 replaces the list and later pages append to it, so a refresh after new filters
        // drops the rows from the old query.
        if (pageNum == 1) {
            meetings.clear();
        }
        if (data != null && data.size() > 0) {
            meetings.addAll(data);
        }
        // The empty-state text follows the whole list, not the last page. An empty page 3 after
        // two full pages keeps it hidden.
        if (meetings.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

}
