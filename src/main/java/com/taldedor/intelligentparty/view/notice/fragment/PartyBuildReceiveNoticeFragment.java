/*
 * Shows one page-by-page notice list filtered by status, noticeTypes and receiveSendType taken
 * from the fragment arguments, with local selection for marking notices read. Refresh and
 * load-more set pageNum and call loadNotices, whose reply showNotices merges into the notices list
 * the adapter was built with. Public methods let callers switch edit mode, select all loaded
 * notices, reload, open search and mark the selection read. markSelectedAsRead collects the ids of
 * selected notices, sends them to markNoticesRead, and on success reloads the list and asks a
 * PartyBuildReceiveNoticeActivity host to call getUnreadNum.
 */
package com.taldedor.intelligentparty.view.notice.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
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
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class PartyBuildReceiveNoticeFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * From the arguments; 0 when the key or the arguments are missing.
     */
    private int status;
    private int pageNum = 1;
    private int pageSize = 10;
    private String searchName;
    private String startTime;
    private String endTime;
    /**
     * From the arguments; null when they are absent.
     */
    private String noticeTypes;
    /**
     * Created in initView and passed to the adapter; showNotices and selectAll change its entries,
     * then notify the adapter.
     */
    private List<PartyBuildNoticeBean> notices;
    private WaitHandleNoticeAdapter adapter;
    /**
     * 9999 when the arguments lack the key, but 0 when there are no arguments at all; it picks the
     * empty-selection message and the type sent to markNoticesRead.
     */
    private int receiveSendType;
    /**
     * Sent unchanged as the read-status filter.
     */
    private int readStatus = 1;
    /**
     * Stored edit-mode flag; the adapter only sees it through onFragmentResume or applySelectMode.
     */
    private boolean selectMode;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_party_build_receive_notice;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            // Filters are read before the adapter is built, because the adapter receives
            // receiveSendType at construction.
            status = getArguments().getInt("status");
            noticeTypes = getArguments().getString("noticeTypes");
            receiveSendType = getArguments().getInt("receiveSendType", 9999);
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        notices = new ArrayList<>();
        adapter = new WaitHandleNoticeAdapter(getContext(), notices, receiveSendType);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before requesting; onError rolls it back on failure.
                pageNum += 1;
                loadNotices();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to 1 so showNotices replaces the list.
                pageNum = 1;
                loadNotices();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 from openSearch with an OK result and data updates the filters.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            searchName = data.getStringExtra("title");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // Fires onRefresh, reloading page 1 with the new filters.
            srlRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFragmentResume() {
        // Pushes the stored mode to the adapter before reloading, so a mode set through
        // setSelectMode takes effect on resume.
        adapter.setEditMode(selectMode);
        srlRefreshLayout.autoRefresh();
    }

    public void setSelectMode(boolean select) {
        // Only stores the flag; call applySelectMode or wait for the next resume for the adapter
        // to see it.
        this.selectMode = select;
    }

    public void applySelectMode() {
        // adapter is null until initView runs, so an early call does nothing.
        if (adapter != null) {
            adapter.setEditMode(selectMode);
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshList() {
        // Skipped when the views are not bound.
        if (srlRefreshLayout != null) {
            srlRefreshLayout.autoRefresh();
        }
    }

    public void openSearch() {
        Intent intent = new Intent(getContext(), SearchBranchConstructionManageSpecialManageActivity.class);
        intent.putExtra("searchName", searchName);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        startActivityForResult(intent, 1);
    }

    /**
     * Selects only rows already loaded; nothing reaches the server until markSelectedAsRead.
     */
    public void selectAll() {
        for (int i = 0; i < notices.size(); i++) {
            notices.get(i).setSelectLocal(true);
        }
        adapter.notifyDataSetChanged();
    }

    public void markSelectedAsRead() {
        List<String> noticeIds = new ArrayList<>();
        for (int i = 0; i < notices.size(); i++) {
            // Selected notices without an id are skipped.
            if (notices.get(i).isSelectLocal() && notices.get(i).getNoticeId() != null) {
                noticeIds.add(notices.get(i).getNoticeId());
            }
        }
        // With nothing selected, shows a prompt worded for announcements when receiveSendType is 2
        // and for notices otherwise, and sends no request.
        if (noticeIds.size() == 0) {
            if (receiveSendType == 2) {
                Toast.makeText(MyApplication.getmContext(), "请选择要标记为已读的公告", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MyApplication.getmContext(), "请选择要标记为已读的通知", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The local shadows the field: 2 stays 2 and any other value, e.g. 9999 or 0, is sent as
        // 1.
        int receiveSendType = 2;
        if (this.receiveSendType != 2) {
            receiveSendType = 1;
        }
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .markNoticesRead(Constants.getToken(), Constants.getSid(), receiveSendType, GsonUtils.toJson(noticeIds))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean o) {
                        // Reloads from page 1 so the list reflects the change; the layout may
                        // already be unbound when the reply arrives.
                        if (srlRefreshLayout != null) {
                            srlRefreshLayout.autoRefresh();
                        }
                        Toast.makeText(MyApplication.getmContext(), "标记成功", Toast.LENGTH_SHORT).show();
                        // Only a PartyBuildReceiveNoticeActivity host is asked to call
                        // getUnreadNum; any other host is left alone.
                        if (getActivity() instanceof PartyBuildReceiveNoticeActivity) {
                            ((PartyBuildReceiveNoticeActivity) getActivity()).getUnreadNum();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Builds a Retrofit instance on the question base URL, sends token, sid, paging and the
     * argument and search filters to getNoticeList, and applies SchedulerTransformer before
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
                        // This class has no llNoData field, so tvNoData serves as the check that
                        // views are still bound.
                        if (tvNoData != null) {
                            showNotices(partyBuildNoticeBeans);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout == null) {
                            return;
                        }
                        // Stops whichever indicator is running, since the request serves both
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
                        // Refresh sets pageNum to 1, so only a failed load-more is rolled back
                        // here; e.g. 3 becomes 2 and the next load-more retries 3.
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        if (srlRefreshLayout != null && srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout != null && srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Application context, so the toast needs no attached fragment.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Page 1 replaces the list and later pages append; e.g. 10 rows then a load-more of 2 gives
     * 12. Here tvNoData itself is shown or hidden, visible only when the whole list is empty.
     */
    private void showNotices(List<PartyBuildNoticeBean> partyBuildNoticeBeans) {
        if (pageNum == 1) {
            notices.clear();
        }
        if (partyBuildNoticeBeans != null && partyBuildNoticeBeans.size() > 0) {
            notices.addAll(partyBuildNoticeBeans);
        }
        if (notices.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
