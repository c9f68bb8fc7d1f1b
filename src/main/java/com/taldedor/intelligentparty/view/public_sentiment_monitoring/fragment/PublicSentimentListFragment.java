/*
 * Shows a paged, pull-to-refresh list of NoticeBean2.Data rows from
 * PartyApiService.getPublicSentimentList, using QuarterlyReportInfoAdapter and a "no data" label
 * for an empty result. initData starts the first load through autoRefresh, which reaches
 * onRefresh; load-more and refresh both set pageNum and then call loadData. loadData sends
 * pageNum, pageSize, keyword and queryCode, and showData replaces or extends the items list that
 * the adapter shares. setFilter and event-bus events with code 2 both reload the list, and
 * onDestroy ends the event subscription.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.fragment;

import rx.Subscriber;
import rx.Subscription;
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
import com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter.QuarterlyReportInfoAdapter;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 列表展示  使用了季度信息 页面展示
 */
public class PublicSentimentListFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The same list instance is given to the adapter in initView; showData edits it in place and
     * then notifies the adapter.
     */
    private List<NoticeBean2.Data> items;
    private QuarterlyReportInfoAdapter adapter;
    /**
     * 1-based page for the next request; onError undoes a failed load-more step.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private Subscription refreshSubscription;
    /**
     * Passed unchanged as the module argument of each request.
     */
    private int moduleId = 9018;
    private String queryCode;// -为什么一定有个-，方法内自动拼接短杠
    /**
     * Keyword from the last setFilter call; null until then.
     */
    private String keyword;
    /**
     * Codes from the last setFilter call.
     */
    private int firstCode;
    private int secondCode;

    @Override
    public int getLayout() {
        return R.layout.fragment_quarterly_report_info;
    }

    @Override
    public void initView() {
        // Vertical, non-reversed list.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new QuarterlyReportInfoAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments first so loadData asks for the following page and showData appends
                // it.
                pageNum++;
                loadData();
            }

            // 刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so showData drops the current items instead of adding to them.
                pageNum = 1;
                loadData();
            }
        });
        // 刷新页面数据
        refreshSubscription = EventBusHelper.getInstance().toObservable(SecretaryQuarterlyReportAddRefreshBean.class)
                .subscribe(new Action1<SecretaryQuarterlyReportAddRefreshBean>() {
                    @Override
                    public void call(SecretaryQuarterlyReportAddRefreshBean secretaryQuarterlyReportAddRefreshBean) {
                        if (secretaryQuarterlyReportAddRefreshBean != null) {
                            int code = secretaryQuarterlyReportAddRefreshBean.getCode();
                            // Code 2 is the only value that reloads this list; a null
                            // srlRefreshLayout means the views are already unbound and the event
                            // is ignored.
                            if (code == 2 && srlRefreshLayout != null) {
                                srlRefreshLayout.autoRefresh();
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // autoRefresh calls onRefresh, so the first page loads through the same path as a
        // pull-to-refresh.
        srlRefreshLayout.autoRefresh();
    }

    /**
     * 收到筛选请求
     *
     * @param category
     * @param type
     * @param keyword
     */
    public void setFilter(int category, int type, String keyword) {
        this.firstCode = category;
        this.secondCode = type;
        this.keyword = keyword;
        // Codes equal to 0 are left out around the dash: (2, 7) gives "2-7", (2, 0) gives "2-",
        // (0, 0) gives "-".
        StringBuilder builder = new StringBuilder();

        if (firstCode != 0) {
            builder.append(firstCode);
        }
        builder.append("-");
        if (type != 0) {
            builder.append(type);
        }
        // With the dash always present this test always passes, so queryCode is replaced on every
        // call.
        if (builder.length() > 0) {
            queryCode = builder.toString();
        }
        // No reload is started while the views are unbound, but the stored filter applies to the
        // next loadData.
        if (srlRefreshLayout != null) {
            srlRefreshLayout.autoRefresh();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // A new Retrofit instance on the question base URL is built for each request, then passed
        // through SchedulerTransformer before subscribing.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getPublicSentimentList(Constants.getToken(), Constants.getSid(), moduleId, pageNum, pageSize, keyword,queryCode)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Cast to the notice list and passed on; showData handles a null list.
                        List<NoticeBean2.Data> datas = (List<NoticeBean2.Data>) o;
                        showData(datas);
                    }

                    @Override
                    public void onCompleted() {
                        //数据加载完成,收起加载动画
                        if (srlRefreshLayout != null) {
                            // Only the indicator that is active is finished, so the same code
                            // closes either a refresh or a load-more.
                            if (srlRefreshLayout.isRefreshing())
                                srlRefreshLayout.finishRefresh(); //取消刷新
                            if (srlRefreshLayout.isLoading())
                                srlRefreshLayout.finishLoadMore();//取消加载
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Undoes the load-more step so the next load-more asks for the failed page
                        // again; e.g. page 2 fails, pageNum goes back to 1, and the next load-more
                        // asks for 2. Page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing())
                                srlRefreshLayout.finishRefresh(); //取消刷新
                            if (srlRefreshLayout.isLoading())
                                srlRefreshLayout.finishLoadMore();//取消加载
                        }
                        // Shows the error text with the application context, which stays valid
                        // even if the fragment is detached.
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 展示数据
     */
    private void showData(List<NoticeBean2.Data> datas) {
        // A null tvNoData means unbind has run, so a late result is dropped without touching the
        // list.
        if (tvNoData == null) {
            return;
        }
        // The first page replaces the list and later pages append; e.g. 10 rows, then a load-more
        // of 3, gives 13.
        if (pageNum == 1) {
            items.clear();
        }
        // A null result appends nothing; if it is page 1 the list ends empty and the no-data label
        // is shown.
        if (datas != null) {
            items.addAll(datas);
        }
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        // Rebinds every row, since rows may have been both removed and added.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        if (refreshSubscription != null) {
            // Stops the event-bus subscription before the base class tears down the fragment.
            refreshSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
