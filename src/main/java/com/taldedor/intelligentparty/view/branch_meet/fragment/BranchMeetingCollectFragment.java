/*
 * Shows a paged, pull-to-refresh list of meetings fetched through getMyMeetingList. The public
 * filter fields are set by the host activity and are sent on every load, together with pageNum, a
 * fixed 3 and the types array as JSON. A refresh resets pageNum to 1 and replaces the list, while
 * a load-more advances pageNum and appends to it. A failed load-more steps pageNum back. initData
 * and every onResume trigger an auto refresh.
 */
package com.taldedor.intelligentparty.view.branch_meet.fragment;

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
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;
import com.taldedor.intelligentparty.view.meet.adapter.MeetSystemListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BranchMeetingCollectFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private MeetSystemListAdapter adapter;
    private List<MeetingListBean> meetings;
    /**
     * Filter values written directly by BranchMeetManageActivity.applyFilter; a null value is
     * passed through to the request unchanged.
     */
    public String typeId;
    public String typeName;
    public String startTime;
    public String endTime;
    public String searchStr;
    private int pageNum = 1;
    /**
     * Sent with every request as JSON text of this list.
     */
    private Integer[] types = new Integer[]{1, 2, 3};

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        meetings = new ArrayList<>();
        // showMeetings updates meetings and then calls notifyDataSetChanged on this adapter.
        adapter = new MeetSystemListAdapter(getContext(), meetings, "1");
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // onLoadMore() advances to the next page and onRefresh() restarts from page 1. Both load through
        // loadMeetings.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadMeetings();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadMeetings();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, so filter values set while another
        // screen was open take effect here.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        srlRefreshLayout.autoRefresh();
    }

    public void loadMeetings() {
        // A Retrofit instance with the meeting base URL is built on each call. The response is
        // delivered on whatever threads SchedulerTransformer selects.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build()
                .create(PartyApiService.class).getMyMeetingList(Constants.getToken(), Constants.getSid(), typeId, pageNum, searchStr, startTime, endTime, 3, GsonUtils.toJson(Arrays.asList(types)))
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        // Subscriber delivers Object, so the cast assumes the response is a
                        // list of MeetingListBean.
                        showMeetings((List<MeetingListBean>) o);
                    }

                    // Stops whichever indicator, refresh or load-more, started this request.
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
                        // Undoes the load-more increment. For example, a failed load of page 3
                        // leaves pageNum at 2, so the next load-more asks for page 3 again; a
                        // failed refresh keeps the value at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // On page 1 the response replaces the list; later pages are appended. A null
                    // response adds nothing, and an empty result shows the no-data text.
                    public void showMeetings(List<MeetingListBean> meetings) {
                        if (pageNum == 1) {
                            BranchMeetingCollectFragment.this.meetings.clear();
                        }
                        if (meetings != null) {
                            BranchMeetingCollectFragment.this.meetings.addAll(meetings);
                        }
                        if (BranchMeetingCollectFragment.this.meetings.size() == 0) {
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
        // The shared layout must provide rv_list, srl_refreshLayout and tv_no_data for the
        // ViewBinding class.
        return R.layout.fragment_decision_implement_notice;
    }
}
