/*
 * Lists meeting reports as NoticeBean2.Data rows, fetched with getNoticeRecordList from the
 * question base URL using fixed arguments 2 and "44". Unlike the other tabs, it extends
 * BaseFragment2 and calls autoRefresh from both initData and onResume, which reloads page 1
 * through onRefresh. Load-more increments pageNum, and handleList clears dataList for page 1 and
 * appends otherwise. The adapter is given MeetReportDetailActivity.class along with the list.
 */
package com.taldedor.intelligentparty.view.meeting_manage.fragment;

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
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.meeting_manage.activity.MeetReportDetailActivity;
import com.taldedor.intelligentparty.view.company_plan.adapter.EventNotificationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class MeetingReportFragment extends BaseFragment2 {
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Page to request. 1 means the rows are replaced.
     */
    private int pageNum = 1;
    /**
     * The adapter holds this same instance, so it is only cleared and appended to.
     */
    private List<NoticeBean2.Data> dataList;
    private EventNotificationAdapter adapter;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initView() {
        // Created before the adapter, which receives this same list.
        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new EventNotificationAdapter(getContext(), dataList, MeetReportDetailActivity.class);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented first so loadData fetches the following page.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset so handleList clears the old rows before adding page 1.
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh shows the header and fires onRefresh, which loads page 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so coming back to this screen refetches the reports.
        srlRefreshLayout.autoRefresh();
    }

    public void loadData() {
        // No filter values are sent, so the request depends only on pageNum and the fixed
        // arguments.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeRecordList(Constants.getToken(), Constants.getSid(), 2, "44", pageNum)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> t) {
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
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Undoes the load-more increment so the same page is requested next.
                            // For example, a failed page 3 sets pageNum back to 2.
                            pageNum--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleList(List<NoticeBean2.Data> t) {
                        // Page 1 replaces the rows and later pages append. A null page adds
                        // nothing.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        if (t != null) {
                            dataList.addAll(t);
                        }
                        // Decided on the accumulated list, so an empty later page keeps earlier
                        // rows visible.
                        if (dataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
