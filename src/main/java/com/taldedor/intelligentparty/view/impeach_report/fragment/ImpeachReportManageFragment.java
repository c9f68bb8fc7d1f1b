/*
 * Shows a paged, pull-to-refresh list fetched from getDisciplineProsecutionList with a fixed
 * status filter, and opens a row in ImpeachReportDetailActivity on tap. Refresh and load-more both
 * go through loadReports, which reads the shared pageNo. Callers set pageNo before the call, and
 * the result handler uses it to decide whether to replace pageDataList or append to it. The
 * adapter is handed the same list object, so changes appear through its notify calls. When the
 * detail screen returns RESULT_OK, the row remembered in clickedPosition is marked as replied in
 * place, without reloading.
 */
package com.taldedor.intelligentparty.view.impeach_report.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.impeach_report.activity.ImpeachReportDetailActivity;
import com.taldedor.intelligentparty.view.impeach_report.adapter.ImpeachReportManageAdapter;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportManageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ImpeachReportManageFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ImpeachReportManageAdapter adapter;
    /**
     * The same object is given to the adapter in initView and is afterwards changed only in place
     * with clear and addAll, so the adapter keeps seeing the current rows.
     */
    private List<ImpeachReportManageBean.PageDataBean> pageDataList;
    /**
     * One-based index of the last page requested. Load-more raises it before the request and
     * onError steps it back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Fixed filter value sent with every list request.
     */
    private String status = "1";
    /**
     * Index of the row last opened; onActivityResult reads it to update that row.
     */
    private int clickedPosition;//点击的position


    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        pageDataList = new ArrayList<>();
        // The adapter is created here, and initListener registers the row click on it, so initView
        // has to run before initListener.
        adapter = new ImpeachReportManageAdapter(getContext(), pageDataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_impeach_report_manage;
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advance first so loadReports fetches the next page. For example, with pages 1
                // and 2 shown, pageNo becomes 3 and the response is appended.
                pageNo++;
                loadReports();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset to page 1 so showReports clears the list before adding the fresh results.
                pageNo = 1;
                loadReports();
            }
        });

        adapter.setOnJumpDetailListener(new ImpeachReportManageAdapter.OnJumpDetailListener() {
            @Override
            public void onJumpDetail(int position) {
                // Remember the row so the detail screen's result can be mapped back to it. Request
                // code 1 is what onActivityResult checks.
                clickedPosition = position;
                Intent intent = new Intent(getContext(), ImpeachReportDetailActivity.class);
                intent.putExtra("id", pageDataList.get(position).id);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The view may not be bound yet. autoRefresh goes through the onRefresh callback set in
        // initListener, so the first page loads the first time the fragment is visible rather than
        // in initData.
        if (srlRefreshLayout != null) {
            srlRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 1 marks the row. The reply status text is changed in
        // place and only that row is redrawn; nothing is reloaded from the server.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            pageDataList.get(clickedPosition).isReply="已回复";
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    private void loadReports() {
        // Each call derives a new Retrofit instance from the shared client, pointed at the Java
        // base URL, before creating the service.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // On success RxJava delivers onNext and then onCompleted; on failure only onError runs.
        // Both paths therefore stop the refresh and load-more indicators themselves.
        service.getDisciplineProsecutionList(pageNo, pageSize, status)
                .compose(new Result2SchedulerTransformer<ImpeachReportManageBean>())
                .subscribe(new Subscriber<ImpeachReportManageBean>() {
                    @Override
                    public void onNext(ImpeachReportManageBean response) {
                        showReports(response);
                    }

                    @Override
                    public void onCompleted() {
                        // The fragment's views may already be unbound when the response arrives,
                        // hence the null check.
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undo the increment from onLoadMore so the next load-more asks for the
                        // same page again: a failed request for page 4 leaves pageNo at 3. Page 1
                        // is never stepped lower, and a failed refresh keeps the rows already
                        // shown.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void showReports(ImpeachReportManageBean response) {
                        // Page 1 means a refresh, so old rows are dropped; later pages are
                        // appended.
                        if (pageNo == 1) {
                            pageDataList.clear();
                        }
                        // A null response or null pageData adds nothing. On page 1 that leaves the
                        // list empty and shows the no-data text.
                        if (response != null && response.pageData != null) {
                            pageDataList.addAll(response.pageData);
                        }
                        if (pageDataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        // Full redraw, because rows may have been both removed and added.
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
