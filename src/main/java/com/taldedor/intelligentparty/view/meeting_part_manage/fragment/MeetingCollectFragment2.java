/*
 * Shows a paged, pull-to-refresh list of meeting records fetched from the meeting server, using
 * the filters held in its public fields. A refresh resets the page counter to 1 and a load-more
 * advances it; both then call loadData. Its subscriber appends the returned items to the meetings
 * list, clearing the list first when the page is 1. The adapter holds that same list object, so
 * each change needs only notifyDataSetChanged. Entering the fragment and every resume both start
 * an automatic refresh, so the first page is reloaded whenever the fragment comes back into view.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;
import com.taldedor.intelligentparty.view.meeting_manage.adapter.MeetingCollectionAdapter2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MeetingCollectFragment2 extends BaseFragment2 {

    /**
     * keyword, partyId, meetingType and state go into every list request. Nothing in this class
     * assigns them, so a caller sets them and then refreshes to apply them.
     */
    public String keyword;
    public String year;
    public String partyId;
    public String meetingType;
    public String state;
    /** Filter values the manage screen keeps here to show again in its filter screen. */
    public String typeName, startTime, endTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;

    private List<MeetingListBean> meetings;
    private MeetingCollectionAdapter2 adapter;

    /**
     * Page of the last request, counted from 1. loadData reads it to build the request, and again
     * when results arrive, to decide between replacing and appending.
     */
    private int page = 1;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        meetings = new ArrayList<>();
        adapter = new MeetingCollectionAdapter2(getContext(), meetings);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance before loading. If this request fails, onError steps back, so the same
                // page is requested again next time.
                page++;
                loadData();
            }

            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes showMeetings clear the list
                // before adding the new results.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh through the listener set in initListener, which sets page to
        // 1 and loads.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayout() {
        // This layout must contain rv_list, srl_refreshLayout and tv_no_data, because the binding
        // requires all three.
        return R.layout.fragment_decision_implement_notice;
    }

    public void loadData() {
        // Builds a Retrofit service against the meeting base URL on every call. The literal 2 and
        // null arguments are sent unchanged with each request.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .getMeetingCollectList(Constants.getToken(), Constants.getSid(), keyword, page, state, partyId, meetingType, 2, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showMeetings((List<MeetingListBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Only the indicator that is actually running is stopped, because one
                        // subscriber serves both refresh and load-more.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Undoes the increment from onLoadMore. If page 3 fails, page goes
                            // back to 2 and the next load-more requests 3 again. A failed refresh
                            // leaves page at 1.
                            page--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showMeetings(List<MeetingListBean> response) {
                        // Example: a refresh returns 10 items (list holds 10), then a load-more
                        // for page 2 returns 10 more (list holds 20); a later refresh clears the
                        // list and refills it from page 1.
                        if (page == 1) {
                            meetings.clear();
                        }
                        // A null response adds nothing; on page 1 this leaves the list empty and
                        // shows the no-data text.
                        if (response != null) {
                            meetings.addAll(response);
                        }
                        if (meetings.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
