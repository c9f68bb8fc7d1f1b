/*
 * Shows a paged, pull-to-refresh list of notices requested with receiveSendType fixed at 9999,
 * with a button into the full notice screen and a search screen whose result filters the list.
 * Refresh resets pageNum to 1 and load-more advances it, both calling loadNotices, which sends the
 * filters to getNoticeList. showNotices then replaces or extends the notices list held by the
 * adapter, toggles the empty-state panel and redraws. Callbacks check the bound views for null
 * because unbind clears them while a request may still be in flight.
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

public class PartyBuildNoticeFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.rv_wait_handle)
    RecyclerView rvWaitHandle;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Page sent with each request; at 1, showNotices replaces the list instead of appending.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Sent unchanged as the status filter on every request.
     */
    private int status = 9999;
    /**
     * Search filters, null until the search screen returns a result; they go out with each request
     * and back to the search screen.
     */
    private String searchName;
    private String startTime;
    private String endTime;
    /**
     * Never assigned here, so requests always carry null for it.
     */
    private String noticeTypes;
    /**
     * Created in initView and given to the adapter; showNotices edits it in place and then
     * notifies the adapter.
     */
    private List<PartyBuildNoticeBean> notices;
    private WaitHandleNoticeAdapter adapter;
    /**
     * Fixed at 9999 and passed to the adapter and to every list request.
     */
    private int receiveSendType = 9999;
    /**
     * Sent unchanged as the read-status filter.
     */
    private int readStatus = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_party_build_notice;
    }

    @Override
    public void initView(View view) {
        // Attaching the listener here lets later autoRefresh calls reach loadNotices.
        initListener();
        // Empty-state hint pointing the user to the view-all button.
        tvNoData.setText("点击下方<查看所有通知>按钮查看所有通知");
        rvWaitHandle.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list must exist before the adapter is created and before any reply arrives.
        notices = new ArrayList<>();
        adapter = new WaitHandleNoticeAdapter(getContext(), notices, receiveSendType);
        rvWaitHandle.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before requesting it; a failed request rolls it back in
                // onError.
                pageNum += 1;
                loadNotices();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to 1 so showNotices discards old rows first.
                pageNum = 1;
                loadNotices();
            }
        });
    }

    @Override
    public void onFragmentResume() {
        // Reloads from page 1 every time the fragment resumes.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_all_notice)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_all_notice) {
            // Opens the full notice screen without any receiveSendType extra.
            startActivity(new Intent(getContext(), PartyBuildReceiveNoticeActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of openSearch's request code 1 with OK status and data updates the
        // filters.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The title extra fills searchName; a missing extra leaves it null.
            searchName = data.getStringExtra("title");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // Triggers onRefresh, reloading page 1 with the new filters.
            srlRefreshLayout.autoRefresh();
        }
    }

    /**
     * Builds a Retrofit instance on the question base URL, sends token, sid, paging and all filter
     * fields to getNoticeList, and applies SchedulerTransformer before subscribing.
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
                        // A null llNoData means the views are unbound, so the reply is ignored.
                        if (llNoData != null) {
                            showNotices(partyBuildNoticeBeans);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout == null) {
                            return;
                        }
                        // Stops whichever indicator is running, since this request serves both
                        // refresh and load-more.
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
                            // Steps the page back by one so the next load-more asks for the failed
                            // page again; e.g. failing on page 2 leaves 1.
                            pageNum -= 1;
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Application context, so the toast needs no attached fragment.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Page 1 replaces the list, later pages append; e.g. 10 rows then a load-more of 3 gives 13.
     * An empty or null reply adds nothing, and the panel shows only when the whole list ends up
     * empty.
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
     * Passes current filters to the search screen under request code 1; the result returns the
     * term under the title extra.
     */
    public void openSearch() {
        Intent intent = new Intent(getContext(), SearchBranchConstructionManageSpecialManageActivity.class);
        intent.putExtra("searchName", searchName);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        startActivityForResult(intent, 1);
    }
}
