/*
 * Shows a paged list of notice entries from the server in a RecyclerView, with pull-to-refresh and
 * load-more driven by a SmartRefreshLayout. The refresh listener sets the shared page counter and
 * then calls loadNotices. loadNotices sends that page number with the token and sid, and on
 * success either replaces the list (page 1) or appends to it. The adapter holds the same list
 * instance, so the fragment changes it in place and then notifies the adapter. Both initData and
 * onResume call autoRefresh, which starts loading through the listener's onRefresh.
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
import com.taldedor.intelligentparty.view.integrity_construction.adapter.MeetingNoticeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class MeetingNoticeFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Shared by reference with the adapter and never reassigned after initView, so adding or
     * clearing rows here is what the adapter displays.
     */
    private List<NoticeBean2.Data> notices;
    private MeetingNoticeAdapter adapter;
    /**
     * One-based page number read when each request is built; load-more raises it, refresh resets
     * it to 1, and a failed load-more lowers it again.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initView() {

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        notices = new ArrayList<>();
        // The adapter gets the very list that handleNotices fills later, which is why a plain
        // notifyDataSetChanged is enough to show new rows.
        adapter = new MeetingNoticeAdapter(getContext(), notices);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so loadNotices sends the next page; onError undoes
                // this if the load-more fails.
                page++;
                loadNotices();
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadNotices();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh reaches onRefresh through the listener from initListener, so no load starts
        // unless that listener is already registered.
        srlRefreshLayout.autoRefresh();
    }

    public  void loadNotices() {
        // A copy of the shared Retrofit instance is built with another base URL on every call;
        // page is read here, so later changes to it do not affect this request.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(),Constants.getSid(), 2,"35",page)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object value) {
                        List<NoticeBean2.Data> data = (List<NoticeBean2.Data>) value;
                        handleNotices(data);
                    }

                    @Override
                    public void onCompleted() {

                        // A subscription ends in either onCompleted or onError, not both, so each
                        // path ends whichever indicator is active; otherwise the header or footer
                        // keeps spinning.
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
                        // The rollback only applies to a failed load-more: page 3 set by
                        // onLoadMore goes back to 2, so the next load-more asks for page 3 again,
                        // while a failed refresh leaves page at 1.
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                            if (page > 1) {
                                page--;
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    public void handleNotices(List<NoticeBean2.Data> data) {
                        // Example: ten rows on page 1 give ten entries, ten more on page 2 give
                        // twenty, and a later refresh clears them before adding the new page 1.
                        if (page == 1) {
                            notices.clear();
                        }
                        // A null result adds nothing; on page 1 that leaves the list empty and
                        // shows the no-data text.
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

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1, so once the result arrives any extra
        // pages loaded earlier are dropped.
        srlRefreshLayout.autoRefresh();
    }
}
