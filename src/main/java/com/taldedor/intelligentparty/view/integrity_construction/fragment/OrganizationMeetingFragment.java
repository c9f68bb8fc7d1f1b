/*
 * Shows a paged list of organization meeting entries in a RecyclerView, with pull-to-refresh and
 * load-more through a SmartRefreshLayout. Loading starts only in onResume, whose autoRefresh calls
 * onRefresh. onRefresh sets page to 1 and calls loadMeetings. loadMeetings requests that page from
 * getOrganizationMeetingList. Results for page 1 replace the list the adapter shares, and later
 * pages are appended to it. onError lowers the page again after a failed load-more.
 */
package com.taldedor.intelligentparty.view.integrity_construction.fragment;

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
import com.taldedor.intelligentparty.view.integrity_construction.adapter.OrganizationMeetingAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class OrganizationMeetingFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * One-based page read when each request is built; load-more raises it before loading, refresh
     * resets it to 1.
     */
    private int page = 1;
    private OrganizationMeetingAdapter adapter;
    /**
     * Shared by reference with the adapter; changes here followed by notifyDataSetChanged are what
     * the user sees.
     */
    private List<NoticeBean2.Data> notices;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initView() {
        // Created before the adapter so the adapter holds this exact list.
        notices = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new OrganizationMeetingAdapter(getContext(), notices);
        rvList.setAdapter(adapter);
    }

    /**
     * Left empty: the first load comes from the autoRefresh in onResume instead.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised first so loadMeetings requests the following page; onError lowers it if
                // this load fails.
                page++;
                loadMeetings();
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadMeetings();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, reloads from page 1 through onRefresh, so pages added
        // by load-more are replaced when the result arrives.
        srlRefreshLayout.autoRefresh();
    }

    public  void loadMeetings() {
        // A Retrofit copy with another base URL is built per call, and page is read here for the
        // request.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getOrganizationMeetingList(Constants.getToken(),Constants.getSid(), 2,"35",page)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object value) {
                        List<NoticeBean2.Data> data = (List<NoticeBean2.Data>) value;
                        handleMeetings(data);
                    }

                    @Override
                    public void onCompleted() {

                        // A subscription ends in either onCompleted or onError, so both paths stop
                        // the active indicator.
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
                            // Only a failed load-more lowers the page, e.g. 3 back to 2, so the
                            // next load-more retries page 3; a failed refresh keeps page 1.
                            if (page > 1) {
                                page--;
                            }
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    public void handleMeetings(List<NoticeBean2.Data> data) {
                        // Example: ten rows on page 1 give ten entries, ten more on page 2 give
                        // twenty, and a refresh clears them before adding.
                        if (page == 1) {
                            notices.clear();
                        }
                        // A null result adds nothing; if the list is then empty, the no-data text
                        // is shown.
                        if(data!=null){
                            notices.addAll(data);
                        }
                        if (notices.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }



}
