/*
 * Shows a paged list of meetings fetched with getMyMeetingList inside a SmartRefreshLayout.
 * Pull-to-refresh sets pageNum to 1 and load-more increments it, and both then call loadData. Each
 * response goes to handleList, which clears meetingList for page 1 and appends otherwise, then
 * notifies the adapter that was built around that same list. The public filter fields are written
 * by MeetingConvokeManageFragment and read when the next request is built. initView must create
 * the list and adapter before the listener can start any load.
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

public class MeetingCollectFragment2 extends AbstractLazyLoadFragment {
    /**
     * Optional value from the "meetType" argument. It is sent with every request, and when it is
     * non-empty it switches listType from 1 to 3.
     */
    private String meetType;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Page to request. 1 means the rows are replaced; higher values append. Load-more raises it
     * before the call, and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    private MeetingCollectionAdapter2 adapter;
    /**
     * The adapter holds this same instance, so it is only cleared and appended to, never
     * reassigned.
     */
    private List<MeetingListBean> meetingList;
    /**
     * Written by MeetingConvokeManageFragment after the filter screen returns. typeName is kept so
     * the filter screen can be refilled and is not part of the request.
     */
    public String typeId, typeName;
    public String startTime, endTime, searchStr;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Mode sent to the server: 1 by default, 3 when a non-empty meetType argument was passed.
     */
    private int listType = 1;

    @Override
    public void initView(View view) {
        // Without arguments, meetType stays null and listType stays 1.
        if (getArguments() != null) {
            meetType = getArguments().getString("meetType");
        }
        // TextUtils.isEmpty counts both null and "" as empty, so only a real value selects mode 3.
        if (!TextUtils.isEmpty(meetType)) {
            listType = 3;
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Must exist before the adapter is built, because the adapter receives this instance.
        meetingList = new ArrayList<>();
        adapter = new MeetingCollectionAdapter2(getContext(), meetingList);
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
                // Incremented first so loadData asks for the following page. For example, with
                // pages 1 and 2 shown, load-more requests page 3.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleList drop the old rows before adding the fresh first
                // page.
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void onFragmentResume() {
        // autoRefresh shows the header and fires onRefresh, so each resume reloads page 1 with the
        // current filters.
        srlRefreshLayout.autoRefresh();
    }

    public void loadData() {
        // Derives a client from the shared Retrofit instance with the meeting base URL. The filter
        // fields are read at this moment, so changes apply from the next call.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build()
                .create(PartyApiService.class)
                .getMyMeetingList(Constants.getToken(), Constants.getSid(), typeId, pageNum, searchStr, startTime, endTime, listType, meetType)
                .compose(new SchedulerTransformer<List<MeetingListBean>>())
                .subscribe(new Subscriber<List<MeetingListBean>>() {
                    @Override
                    public void onNext(List<MeetingListBean> t) {
                        handleList(t);
                    }

                    @Override
                    public void onCompleted() {
                        // One subscriber serves both refresh and load-more, so only the indicator
                        // that is running gets closed.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Undoes the load-more increment so the next attempt asks for the same
                            // page. For example, a failed page 3 puts pageNum back to 2. The guard
                            // keeps it at 1 or above.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    public void handleList(List<MeetingListBean> meetings) {
                        // Page 1 replaces the rows and later pages append. A null response adds
                        // nothing but still updates the empty-state text.
                        if (pageNum == 1) {
                            meetingList.clear();
                        }
                        if (meetings != null) {
                            meetingList.addAll(meetings);
                        }
                        // Decided on the accumulated list, so an empty later page leaves earlier
                        // rows and hides the empty text.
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
