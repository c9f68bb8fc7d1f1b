/*
 * Shows a paged list of meetings fetched from the meeting service, with pull to refresh and load
 * more. The public filter fields are read on every request, so a caller sets them and then
 * triggers a refresh. pageNum is the shared cursor: refresh resets it to 1, load more raises it,
 * and a failed request lowers it again. Results replace the list on page 1 and are appended on
 * later pages. autoRefresh runs on the first data load and on each resume.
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

public class MeetingPublishFragment2 extends BaseFragment2{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Page to request next; starts at 1 and is kept in step with the pages actually loaded.
     */
    private int pageNum = 1;
    /**
     * Shared with the adapter, which is notified after each change.
     */
    private List<MeetingListBean> meetings;
    private MeetingCollectionAdapter2 adapter;

    /**
     * Filters are read when the request is built, so changes take effect on the next refresh or
     * load more.
     */
    public String meetingState;
    public String startTime;
    public String endTime;
    public String keyword;
    public String categoryId;
    /** Name of the chosen category, kept for the manage screen's filter screen. */
    public String typeName;

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        meetings = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter is built over the same meetings list, so later clear and addAll calls show
        // up after notifyDataSetChanged.
        adapter = new MeetingCollectionAdapter2(getContext(), meetings, 2);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                loadMeetings();
            }

            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadMeetings();
            }
        });
    }

    @Override
    public void initData() {
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume reloads page 1, so changes made on other screens appear when
        // the user returns.
        srlRefreshLayout.autoRefresh();
    }

    public void loadMeetings() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .getMeetingList(Constants.getToken(), Constants.getSid(), keyword, pageNum, meetingState, startTime, endTime, 2, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Both spinner states are checked because the same request path serves
                        // both refresh and load more.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Undoes the increment from onLoadMore so the same page is retried.
                        // Example: a failed load of page 3 puts pageNum back to 2, and the next
                        // load more asks for page 3 again; page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleMeetings((List<MeetingListBean>) o);
                    }

                    public void handleMeetings(List<MeetingListBean> data) {
                        // Page 1 replaces the list and later pages append to it; a null page adds
                        // nothing.
                        if (pageNum == 1) {
                            meetings.clear();
                        }
                        if (data != null) {
                            meetings.addAll(data);
                        }
                        // The no-data text tracks the whole list, so an empty later page keeps the
                        // earlier items showing.
                        if (meetings.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }
}
