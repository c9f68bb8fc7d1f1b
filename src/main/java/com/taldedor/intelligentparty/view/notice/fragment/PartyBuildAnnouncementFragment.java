/*
 * Shows a paged, pull-to-refresh list of notices requested with receiveSendType fixed at 2, plus a
 * button into the full notice screen and a search screen whose result filters the list. Each
 * refresh or load-more sets pageNum and calls loadNotices, which sends the current filters to
 * getNoticeList. The reply goes to showNotices, which replaces or extends the notices list the
 * adapter was built with, toggles the empty-state panel and redraws. Callbacks check the bound
 * views for null because unbind clears them while a request may still be running.
 */
package com.taldedor.intelligentparty.view.notice.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SearchBranchConstructionManageSpecialManageActivity;
import com.taldedor.intelligentparty.view.notice.activity.PartyBuildReceiveNoticeActivity;
import com.taldedor.intelligentparty.view.notice.adapter.WaitHandleNoticeAdapter;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class PartyBuildAnnouncementFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.rv_wait_handle)
    RecyclerView rvWaitHandle;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Page sent with each request; 1 marks the first page, which showNotices treats as a
     * replacement rather than an append.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Sent unchanged as the status filter of every list request; nothing in this class changes it.
     */
    private int status = 9999;
    /**
     * Search filters stay null until the search screen returns; they go out with each request and
     * back to the search screen in openSearch.
     */
    private String searchName;
    private String startTime;
    private String endTime;
    /**
     * Never assigned in this class, so every request carries null for it.
     */
    private String noticeTypes;
    /**
     * Created in initView and handed to the adapter; showNotices clears and fills it in place,
     * then notifies the adapter.
     */
    private List<PartyBuildNoticeBean> notices;
    private WaitHandleNoticeAdapter adapter;
    /**
     * Fixed at 2 and passed both to the adapter and to every list request.
     */
    private int receiveSendType = 2;
    /**
     * Sent unchanged as the read-status filter.
     */
    private int readStatus = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_party_build_announcement;
    }

    @Override
    public void initView(View view) {
        // Attaching the listener here means the autoRefresh calls elsewhere reach loadNotices.
        initListener();
        // Empty-state hint that points the user to the view-all button below the list.
        tvNoData.setText("点击下方<查看所有公告>按钮查看所有公告");
        rvWaitHandle.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list must exist before the adapter is built and before any reply reaches
        // showNotices.
        notices = new ArrayList<>();
        adapter = new WaitHandleNoticeAdapter(getContext(), notices, receiveSendType);
        rvWaitHandle.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before requesting; onError rolls this back if the request fails.
                pageNum += 1;
                loadNotices();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showNotices drop old rows before adding the reply.
                pageNum = 1;
                loadNotices();
            }
        });
    }

    @OnClick(R.id.tv_all_notice)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_all_notice) {
            Intent intent = new Intent(getContext(), PartyBuildReceiveNoticeActivity.class);
            // The full notice screen gets the same receiveSendType value, 2, that this fragment
            // filters on.
            intent.putExtra("receiveSendType", 2);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one openSearch uses; a cancelled or data-less result leaves the
        // filters as they were.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The result's title extra becomes searchName; a missing extra yields null, which is
            // then sent as no filter value.
            searchName = data.getStringExtra("title");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // autoRefresh fires onRefresh, so page 1 reloads with the new filters.
            srlRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFragmentResume() {
        // Every resume reloads from page 1 through onRefresh.
        srlRefreshLayout.autoRefresh();
    }

    /**
     * Builds a Retrofit instance on the question base URL from the shared client, sends token,
     * sid, page, page size and all filter fields, and applies SchedulerTransformer before
     * subscribing.
     */
    private void loadNotices() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getSid(), pageNum, pageSize,
                        searchName, startTime, endTime, noticeTypes, status, receiveSendType, readStatus)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<PartyBuildNoticeBean>>() {
                    @Override
                    public void onNext(List<PartyBuildNoticeBean> partyBuildNoticeBeans) {
                        // llNoData is null after unbind, so a late reply is dropped instead of
                        // touching released views.
                        if (llNoData != null) {
                            showNotices(partyBuildNoticeBeans);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout == null) {
                            return;
                        }
                        // Only the running indicator is stopped, since the request may have come
                        // from either refresh or load-more.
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
                            // A failed load-more gives back the page it advanced, never going
                            // below 1; e.g. failing on page 3 leaves 2, so the next load-more asks
                            // for 3 again.
                            if (pageNum > 1) {
                                pageNum -= 1;
                            }
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Uses the application context, so the toast does not need the fragment to
                        // be attached.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Page 1 replaces the list and later pages append; e.g. a refresh returning 10 rows then a
     * load-more returning 4 leaves 14. A null or empty reply adds nothing, and the empty panel
     * shows only when the whole list is empty, so an empty later page keeps existing rows visible.
     */
    private void showNotices(List<PartyBuildNoticeBean> partyBuildNoticeBeans) {
        if (pageNum == 1) {
            notices.clear();
        }
        if (partyBuildNoticeBeans != null && partyBuildNoticeBeans.size() > 0) {
            notices.addAll(partyBuildNoticeBeans);
        }
        if (notices.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the current filters under request code 1, which onActivityResult matches; the search
     * term comes back under the title extra, not searchName.
     */
    public void openSearch() {
        Intent intent = new Intent(getContext(), SearchBranchConstructionManageSpecialManageActivity.class);
        intent.putExtra("searchName", searchName);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        startActivityForResult(intent, 1);
    }
}
