/*
 * Shows one paged list of published notices from getPublishNoticeList, with category argument "6",
 * on the same layout and paging rules as the collection list. Loading starts differently: initData
 * does nothing, and onResume resets page and calls loadData directly rather than through
 * autoRefresh. Because of that, the refresh header is not shown for the resume load, and neither
 * isRefreshing nor isLoading is set during it. Pull-to-refresh and load-more still go through the
 * listener set in initListener.
 */
package com.taldedor.intelligentparty.view.meeting.fragment;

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
import com.taldedor.intelligentparty.view.meeting.adapter.MeetingPublishAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * @Description　议题发布
 */

public class MeetingPublishFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * 1-based page number sent to the server; load-more increments it before the request and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Filled in place by updateList, with notifyDataSetChanged after each change; it is not
     * reassigned after initView.
     */
    private List<NoticeBean2.Data>  list;
    private MeetingPublishAdapter adapter;
    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        list = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        adapter = new MeetingPublishAdapter(getContext(),list);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    /**
     * newBuilder keeps the shared Retrofit configuration but points it at the question service,
     * then asks for the current page with the token and user id from Constants.
     */
    public void loadData() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getPublishNoticeList(Constants.getToken(), Constants.getUserId(),2,"6",page)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        updateList(data);
                    }
                    // After a load started by onResume, both checks are false and nothing is
                    // finished; after a gesture, only the running animation is finished.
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
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Only a failed load-more can leave page above 1 here, and stepping it
                        // back makes the next pull retry that page; for example, a failure on page
                        // 2 returns page to 1.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Page 1 replaces the rows and later pages append. A null response adds
                    // nothing, and the no-data text shows only when the merged list ends up empty.
                    public void updateList(List<NoticeBean2.Data> data) {
                        if (page == 1) {
                            list.clear();
                        }
                        if (data!=null){
                            list.addAll(data);
                        }
                        if (list.size()==0){
                            tvNoData.setVisibility(View.VISIBLE);
                        }else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initListener() {
        // Refresh restarts at page 1 and load-more moves to the next page; loadData reads page
        // only when it builds the request.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets page to 1 so a resume rebuilds the list instead of appending a page again.
        page = 1;
        loadData();
    }
}
