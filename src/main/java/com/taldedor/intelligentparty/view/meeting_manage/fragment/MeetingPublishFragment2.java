/*
 * Shows a paged list of published meetings from getPublishMeetingList. It uses the same refresh
 * and load-more flow as the meeting-list tab: refresh sets pageNum to 1, load-more increments it,
 * and handleList clears meetingList for page 1 or appends to it. Its public filter fields are
 * written by MeetingConvokeManageFragment while this is the second tab, and they take effect on
 * the next loadData. The adapter is built with an extra argument, unlike the list tab.
 */
package com.taldedor.intelligentparty.view.meeting_manage.fragment;

import rx.Subscriber;
import android.text.TextUtils;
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
import com.taldedor.intelligentparty.view.meeting_manage.adapter.MeetingCollectionAdapter2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class MeetingPublishFragment2 extends AbstractLazyLoadFragment {
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Page to request. On any error it is stepped back by one, unless it is already 1.
     */
    private int pageNum = 1;
    /**
     * The adapter holds this same instance, so it is cleared and appended to in place.
     */
    private List<MeetingListBean> meetingList;
    private MeetingCollectionAdapter2 adapter;
    private Integer[] defaultTypes = {5};
    /**
     * Filter values set by MeetingConvokeManageFragment. typeName is kept for refilling the filter
     * screen and is not sent.
     */
    public String typeId;
    public String typeName;
    public String startTime, endTime, searchStr;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private String meetType;
    /**
     * 1 by default, 3 when a non-empty meetType argument was passed.
     */
    private int listType = 1;

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            meetType = getArguments().getString("meetType");
        }
        // Null and empty both leave listType at 1.
        if (!TextUtils.isEmpty(meetType)) {
            listType = 3;
        }
        meetingList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new MeetingCollectionAdapter2(getContext(), meetingList, 2);
        rvList.setAdapter(adapter);
        initListener();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented first so the request asks for the next page. For example, with page
                // 1 shown, load-more fetches page 2.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void onFragmentResume() {
        // autoRefresh fires onRefresh, so each resume reloads page 1 with the current filters.
        srlRefreshLayout.autoRefresh();
    }

    public void loadData() {
        // Uses the same base URL and parameters as the list tab, with a different endpoint. The
        // filter fields are read at call time.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build()
                .create(PartyApiService.class)
                .getPublishMeetingList(Constants.getToken(), Constants.getSid(), typeId, pageNum, searchStr, startTime, endTime, listType, meetType)
                .compose(new SchedulerTransformer<List<MeetingListBean>>())
                .subscribe(new Subscriber<List<MeetingListBean>>() {
                    @Override
                    public void onNext(List<MeetingListBean> t) {
                        handleList(t);
                    }

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This step back runs for refresh failures too, whenever pageNum is above
                        // 1. For example, a failed fetch of page 2 sets it to 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Closes only the indicator that is running, since one subscriber serves
                        // refresh and load-more.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    public void handleList(List<MeetingListBean> meetings) {
                        // Page 1 replaces the rows and later pages append. A null page adds
                        // nothing.
                        if (pageNum == 1) {
                            meetingList.clear();
                        }
                        if (meetings != null) {
                            meetingList.addAll(meetings);
                        }
                        // Decided on the whole accumulated list, not just the last page.
                        if (meetingList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
