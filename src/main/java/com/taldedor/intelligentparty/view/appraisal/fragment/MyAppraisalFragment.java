/*
 * Shows a paged list of appraisals from getMyAppraisal, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. Refresh sets pageNo to 1 and load-more increments it before loadPages runs.
 * applyPageData then clears the list on page 1, appends the response and toggles the no-data text.
 * The list is reloaded when the fragment becomes visible and on either of two event-bus events, an
 * added appraisal or a committed one. Both subscriptions are released in onDestroy.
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
import com.taldedor.intelligentparty.view.appraisal.adapter.MyAppraisalAdapter;
import com.taldedor.intelligentparty.view.appraisal.bean.AddAppraisalSuccessNotifyBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalCommitSuccessNotifyBean;
import com.taldedor.intelligentparty.view.appraisal.bean.MyAppraisalBean;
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

public class MyAppraisalFragment extends BaseFragment2 {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * 1-based index of the last requested page; decremented after a failed load-more so a retry
     * asks for the same page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Keyword filter sent with every request.
     */
    private String keyword;
    private List<MyAppraisalBean.PageData> pageList;
    private MyAppraisalAdapter adapter;
    /**
     * Both subscriptions are kept so onDestroy can release them and stop bus events from reaching
     * a destroyed fragment.
     */
    private Subscription addSubscription;
    private Subscription commitSubscription;

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        pageList = new ArrayList<>();
        adapter = new MyAppraisalAdapter(getContext(), pageList);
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
                // Example: after pages 1 and 2 have loaded, load-more requests page 3, whose items
                // are appended.
                pageNo += 1;
                loadPages();
            }

            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes applyPageData clear old items first, so a refresh
                // replaces the list instead of duplicating it.
                pageNo = 1;
                loadPages();
            }
        });
        // Adding an appraisal or committing one posts an event; either event restarts loading from
        // page 1 through autoRefresh.
        addSubscription = EventBusHelper.getInstance().toObservable(AddAppraisalSuccessNotifyBean.class).subscribe(new Action1<AddAppraisalSuccessNotifyBean>() {
            @Override
            public void call(AddAppraisalSuccessNotifyBean data) {
                srlRefreshLayout.autoRefresh();
            }
        });
        commitSubscription = EventBusHelper.getInstance().toObservable(AppraisalCommitSuccessNotifyBean.class).subscribe(new Action1<AppraisalCommitSuccessNotifyBean>() {
            @Override
            public void call(AppraisalCommitSuccessNotifyBean data) {
                srlRefreshLayout.autoRefresh();
            }
        });

    }

    @Override
    public void onDestroy() {
        if (addSubscription != null) {
            addSubscription.unsubscribe();
            addSubscription = null;
        }
        if (commitSubscription != null) {
            commitSubscription.unsubscribe();
            commitSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            srlRefreshLayout.autoRefresh();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_appraisal;
    }

    private void loadPages() {
        // A Retrofit instance with the base URL from UrlUtil.getBaseUrlJava is built for each
        // request, which carries the keyword and the paging values.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getMyAppraisal(
                keyword, pageNo, pageSize).compose(new Result2SchedulerTransformer<MyAppraisalBean>()).subscribe(new Subscriber<MyAppraisalBean>() {
            @Override
            public void onNext(MyAppraisalBean value) {
                // unbind sets srlRefreshLayout to null, so this check skips stopping the spinners
                // when a response arrives after the views are released.
                if (srlRefreshLayout != null) {
                    if (srlRefreshLayout.isLoading()) {
                        srlRefreshLayout.finishLoadMore();
                    }
                    if (srlRefreshLayout.isRefreshing()) {
                        srlRefreshLayout.finishRefresh();
                    }
                }
                applyPageData(value);
            }

            @Override
            public void onError(Throwable throwable) {
                if (srlRefreshLayout != null) {
                    if (srlRefreshLayout.isLoading()) {
                        srlRefreshLayout.finishLoadMore();
                    }
                    if (srlRefreshLayout.isRefreshing()) {
                        srlRefreshLayout.finishRefresh();
                    }
                }
                // Undoes the increment from onLoadMore; a failed page-1 refresh leaves pageNo at
                // 1.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                // The error message is shown through the application context.
                Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void applyPageData(MyAppraisalBean data) {
        // Example: page 1 with 10 items gives 10 rows, and page 2 with 4 gives 14. A refresh
        // returning nothing clears the list, and the no-data text appears.
        if (pageNo == 1)
            pageList.clear();
        if (data != null && data.pageData != null && data.pageData.size() > 0)
            pageList.addAll(data.pageData);
        // Visibility is judged on the merged list rather than this response, so an empty later
        // page still shows earlier items.
        if (pageList.size() > 0)
            tvNoData.setVisibility(View.GONE);
        else
            tvNoData.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }


}
