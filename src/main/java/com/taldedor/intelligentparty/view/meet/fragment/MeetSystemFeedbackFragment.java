/*
 * Shows a paged, pull-to-refresh list of feedback items for one meeting, filtered by the meeting
 * id, isMine flag and feedback status passed as fragment arguments. The refresh and load-more
 * callbacks set pageNum to 1 or raise it by one, then call loadData. loadData requests that page
 * of meeting summaries with the current search filters, and showList clears the list on page 1 and
 * appends on later pages. The search screen opened by startSearch hands back filters in
 * onActivityResult, which triggers a refresh. pageNum is shared between the request and the
 * response handler, and onError lowers it again when a load-more fails.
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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeBean;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SearchBranchConstructionManageSpecialManageActivity;
import com.taldedor.intelligentparty.view.meet.adapter.MeetSystemFeedbackAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 功能描述：会议体系反馈事项fragment
 */
public class MeetSystemFeedbackFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    /**
     * These are fixed by the arguments in initView and sent with every request.
     */
    private String meetingId;
    private int isMine;
    private String feedbackStatus;
    private String searchTitle;
    private String searchStartTime;
    private String searchEndTime;
    private int pageNum = 1;
    /**
     * Pages start at 1, and showList treats page 1 as a replacement of the list.
     */
    private int pageSize = 20;

    /**
     * This list is shared with the adapter by reference, so it is only cleared and appended to,
     * never reassigned.
     */
    private List<MeetingSummarizeBean> feedbackList;
    private MeetSystemFeedbackAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_system_feedback;
    }

    @Override
    public void initView(View view) {
        // Without arguments the filters stay null and isMine stays 0, which is also what getInt
        // returns for a missing key.
        if (getArguments() != null) {
            meetingId = getArguments().getString("id");
            isMine = getArguments().getInt("isMine");
            feedbackStatus = getArguments().getString("feedbackStatus");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        feedbackList = new ArrayList<>();
        adapter = new MeetSystemFeedbackAdapter(getContext(), feedbackList, isMine);
        rvList.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum is raised before the call so loadData requests the next page, and
                // onError undoes this on failure.
                pageNum = pageNum + 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    /**
     * fragment 恢复刷新界面
     */
    @Override
    public void onFragmentResume() {
        // Resuming runs the same path as a pull-down, so the list reloads from page 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request 1, the code that startSearch uses, changes the
        // filters.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Absent extras come back as null, which clears that filter for the next refresh.
            searchTitle = data.getStringExtra("title");
            searchStartTime = data.getStringExtra("startTime");
            searchEndTime = data.getStringExtra("endTime");
            srlRefreshLayout.autoRefresh();
        }
    }

    public void startSearch() {
        Intent intent = new Intent(getContext(), SearchBranchConstructionManageSpecialManageActivity.class);
        // Current filters are passed to the search screen only when they are set.
        if (searchTitle!=null) intent.putExtra("searchName", searchTitle);
        if (searchStartTime!=null) intent.putExtra("startTime", searchStartTime);
        if (searchEndTime!=null) intent.putExtra("endTime", searchEndTime);
        startActivityForResult(intent, 1);
    }

    private void loadData() {
        // The service is rebuilt with the meeting base URL for each request.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class);
        // The feedback status argument is sent in the status position of this request.
        apiService.getMeetingSummaryList(Constants.getToken(), Constants.getSid(), meetingId,
                searchTitle, searchStartTime, searchEndTime,
                isMine, feedbackStatus,
                pageNum, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object obj) {
                        // After unbind this field is null, and the late result is ignored instead
                        // of touching released views.
                        if (tvNoData == null) return;
                        showList((List<MeetingSummarizeBean>) obj);
                    }

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout == null) return;
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout != null && srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout != null && srlRefreshLayout.isLoading()) {
                            // When a load-more fails, the page goes back one so that a retry
                            // requests the same page. A failed refresh stays on page 1.
                            pageNum--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showList(List<MeetingSummarizeBean> data) {
        // On page 1 the old rows are dropped. Otherwise, for example, 20 existing rows plus 8 new
        // ones give 28.
        if (pageNum == 1) {
            feedbackList.clear();
        }
        if (data != null && data.size() > 0) {
            feedbackList.addAll(data);
        }
        // The empty view depends on the total, so an empty later page does not hide rows already
        // shown.
        if (feedbackList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
