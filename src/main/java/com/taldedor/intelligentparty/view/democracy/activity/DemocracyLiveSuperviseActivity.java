/*
 * Shows a paged list of meetings for the id passed in the "id" extra, with pull-to-refresh and
 * load-more. initData calls autoRefresh, which leads to onRefresh; that resets pageIndex to 1 and
 * calls loadMeetings. Load-more raises pageIndex first and then calls loadMeetings. The response
 * handler stops whichever animation is running, then replaces or extends the meetings list shared
 * with the adapter depending on pageIndex, and toggles the no-data text. A failed load-more steps
 * pageIndex back so the same page is asked for again.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

import android.view.View;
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
import com.taldedor.intelligentparty.view.democracy.adapter.SuperviseAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 会议情况列表
 */
public class DemocracyLiveSuperviseActivity extends BaseActivity2
{
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Sent as the page number. At 1 the list is replaced by the response; above 1 the response
     * is appended.
     */
    private int pageIndex = 1;
    private SuperviseAdapter superviseAdapter;
    /**
     * The same instance is given to SuperviseAdapter, so it is changed in place and then notified.
     */
    private List<MeetingListBean> meetings;
    /**
     * Null when the "id" extra is missing, and sent as is.
     */
    private String meetingId;

    @Override
    public int getLayout()
    {
        return R.layout.activity_supervise;
    }

    @Override
    public void initView()
    {
        meetingId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("会议情况");

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        meetings = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        superviseAdapter = new SuperviseAdapter(this, meetings);
        rvList.setAdapter(superviseAdapter);
    }

    @Override
    public void initListener()
    {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshlayout)
            {
                // Incremented before the request, so handleMeetings appends rather than replaces.
                // A failed load-more steps it back in onError.
                pageIndex++;
                loadMeetings();
            }

            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                // Resetting to 1 makes handleMeetings clear the list before adding the response.
                pageIndex = 1;
                loadMeetings();
            }
        });
    }

    @Override
    public void initData()
    {
        // autoRefresh shows the header and fires onRefresh, so the first page loads through the
        // same path as a manual pull.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked()
    {
        finish();
    }

    private void loadMeetings()
    {
        // A separate Retrofit instance aimed at the meeting base URL. The "2" argument is fixed
        // for every page; pageIndex names the page.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .getMeetingList(Constants.getToken(), Constants.getSid(), meetingId, "2", pageIndex)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object res) {
                        handleMeetings((List<MeetingListBean>) res);
                    }

                    public void handleMeetings(List<MeetingListBean> data) {
                        // Both animations are checked because this one handler serves refresh and
                        // load-more alike.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Example: page 1 returns 10 meetings; a load-more sets pageIndex to 2,
                        // and 8 more make 18. A later pull resets to 1 and shows only page 1's
                        // rows.
                        if (pageIndex == 1) {
                            meetings.clear();
                        }
                        // A null response adds nothing; after a refresh that leaves the list
                        // empty, so the no-data text shows.
                        if (data != null) {
                            meetings.addAll(data);
                        }
                        if (meetings.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        superviseAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Example: a load-more moves from page 2 to 3; if it fails, pageIndex
                            // returns to 2, so the next load-more requests 3 again. A failed
                            // refresh keeps the old rows, because the list is cleared only on
                            // success.
                            pageIndex--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
