/*
 * Shows a paged list of appraisals from getPingList, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. Refresh resets pageNo to 1 and load-more increments it; both then call
 * loadPages. applyPageData merges each response into the single pageList, clearing it on page 1
 * and appending otherwise, before notifying the adapter. The list is reloaded each time the
 * fragment becomes visible and whenever an AddAppraisalSuccessNotifyBean event arrives on the
 * event bus. That subscription is released in onDestroy.
 */
package com.taldedor.intelligentparty.view.appraisal.fragment;

import rx.Subscriber;
import rx.Subscription;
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
import com.taldedor.intelligentparty.view.appraisal.adapter.AppraisalManageAdapter;
import com.taldedor.intelligentparty.view.appraisal.bean.AddAppraisalSuccessNotifyBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalManageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import rx.functions.Action1;

public class AppraisalManageFragment extends BaseFragment2 {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * 1-based index of the last requested page; rolled back after a failed load-more so the next
     * attempt asks for the same page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Keyword and time-range filters sent with every list request.
     */
    private String startTime, endTime, keyword;
    private List<AppraisalManageBean.PageData> pageList;
    private AppraisalManageAdapter adapter;
    /**
     * Held so onDestroy can unsubscribe, stopping bus events from reaching this fragment after it
     * is destroyed.
     */
    private Subscription addSuccessSubscription;

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        pageList = new ArrayList<>();
        adapter = new AppraisalManageAdapter(getContext(), pageList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, load-more requests page 3, and
                // applyPageData appends its items to the existing ones.
                pageNo += 1;
                loadPages();
            }

            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes applyPageData clear the list first, so a refresh
                // replaces items rather than duplicating them.
                pageNo = 1;
                loadPages();
            }
        });
        // A successful add posted elsewhere triggers autoRefresh, which runs onRefresh and reloads
        // from page 1.
        addSuccessSubscription = EventBusHelper.getInstance().toObservable(AddAppraisalSuccessNotifyBean.class).subscribe(new Action1<AddAppraisalSuccessNotifyBean>() {
            @Override
            public void call(AddAppraisalSuccessNotifyBean data) {
                srlRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            srlRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        if (addSuccessSubscription != null) {
            addSuccessSubscription.unsubscribe();
            addSuccessSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_appraisal_manage;
    }

    private void loadPages() {
        // A Retrofit instance with the base URL from UrlUtil.getBaseUrlJava is built on every
        // call, and then one page is requested.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getPingList(
                keyword, null, pageNo, pageSize, startTime, endTime).compose(new Result2SchedulerTransformer<AppraisalManageBean>()).subscribe(new Subscriber<AppraisalManageBean>() {
            @Override
            public void onNext(AppraisalManageBean value) {
                // The spinner of whichever gesture started the load is stopped before the data is
                // applied.
                if (srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()) {
                    srlRefreshLayout.finishLoadMore();
                }
                applyPageData(value);
            }

            @Override
            public void onError(Throwable throwable) {
                if (srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()) {
                    srlRefreshLayout.finishLoadMore();
                }
                // Undoes the increment from onLoadMore, so a retried load-more asks for the failed
                // page again; a failed page-1 refresh leaves pageNo at 1.
                if (pageNo > 1)
                    pageNo -= 1;
                // The error message is shown through the application context.
                Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void applyPageData(AppraisalManageBean data) {
        // Example: page 1 with 10 items gives 10 rows, and page 2 with 4 gives 14. A refresh that
        // returns nothing clears the list and shows the no-data text, because visibility is judged
        // on the merged list.
        if (pageNo == 1)
            pageList.clear();
        if (data != null && data.pageData != null && data.pageData.size() > 0)
            pageList.addAll(data.pageData);
        if (pageList.size() == 0)
            tvNoData.setVisibility(View.VISIBLE);
        else
            tvNoData.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }


}
