/*
 * Shows a paged, pull-to-refresh list of NoticeBean2.Data items from
 * PartyApiService.getCommitPublicSentimentList, with a "no data" label when the list is empty.
 * initData starts the first load through autoRefresh, which reaches onRefresh, resets pageNum and
 * calls loadData; load-more raises pageNum and calls loadData again. loadData sends pageNum,
 * pageSize, keyword and queryCode, and showData either replaces or appends to noticeList, the same
 * list the adapter was given in initView. setFilter changes the filter fields and reloads, an
 * event-bus subscription reloads on events with code 2, and onDestroy ends that subscription.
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
import com.taldedor.intelligentparty.view.public_sentiment_monitoring.adapter.CommitPublicSentimentAdapter;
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

public class CommitPublicSentimentFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Holds noticeList by reference, so showData changes that list in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private CommitPublicSentimentAdapter adapter;
    private List<NoticeBean2.Data> noticeList;
    /**
     * 1-based page sent with each request; onLoadMore raises it before loading and onError lowers
     * it again after a failed load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private Subscription refreshSubscription;
    /**
     * Sent unchanged as the module argument of every list request.
     */
    private int moduleId = 9018;
    /**
     * Built by setFilter from category and type; stays null, and is sent as null, until setFilter
     * is first called.
     */
    private String queryCode;
    private String keyword;
    /**
     * Hold the values last passed to setFilter.
     */
    private int firstCode;
    private int secondCode;

    @Override
    public int getLayout() {
        return R.layout.fragment_commit_quarterly_report;
    }

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        noticeList = new ArrayList<>();
        adapter = new CommitPublicSentimentAdapter(getContext(), noticeList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raising the page before the request makes loadData fetch the next page; e.g.
                // after page 1 this asks for page 2, and showData appends it.
                pageNum++;
                loadData();
            }

            // 刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 tells showData to clear the old items instead of appending to them.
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
                            // Only events with code 2 reload this list; the null check skips
                            // events that arrive after unbind has cleared the view fields.
                            if (code == 2 && srlRefreshLayout != null) {
                                srlRefreshLayout.autoRefresh();
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // autoRefresh plays the refresh animation and calls onRefresh, so the first load runs the
        // same path as a pull-to-refresh.
        srlRefreshLayout.autoRefresh();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Builds a Retrofit instance on the question base URL for each request; the transformer is
        // applied before subscribing.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getCommitPublicSentimentList(Constants.getToken(), Constants.getSid(), moduleId, pageNum,
                        pageSize, keyword, queryCode)
                .compose(new SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The emitted item is cast to a list of notice data and passed to showData as is,
                // null included.
                List<NoticeBean2.Data> dataList = (List<NoticeBean2.Data>) o;
                showData(dataList);
            }

            @Override
            public void onCompleted() {
                //数据加载完成,收起加载动画
                if (srlRefreshLayout != null) {
                    // Closes whichever indicator started this request, refresh or load-more; the
                    // other call is skipped.
                    if (srlRefreshLayout.isRefreshing())
                        srlRefreshLayout.finishRefresh(); //取消刷新
                    if (srlRefreshLayout.isLoading())
                        srlRefreshLayout.finishLoadMore();//取消加载
                }
            }

            @Override
            public void onError(Throwable t) {
                // Rolls back the load-more step so the next load-more asks for the same page
                // again; e.g. page 3 fails, pageNum returns to 2, and the next load-more requests
                // 3. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (srlRefreshLayout != null) {
                    if (srlRefreshLayout.isRefreshing())
                        srlRefreshLayout.finishRefresh(); //取消刷新
                    if (srlRefreshLayout.isLoading())
                        srlRefreshLayout.finishLoadMore();//取消加载
                }
                // Uses the application context, so the toast does not depend on the fragment still
                // being attached.
                Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 展示数据
     *
     * @param dataList
     */
    private void showData(List<NoticeBean2.Data> dataList) {
        // tvNoData is null once the binding is cleared, so a response that arrives late changes
        // neither the list nor the views.
        if (tvNoData == null) {
            return;
        }
        // Page 1 replaces the list and later pages append; e.g. a refresh with 10 items, then a
        // load-more with 4, leaves 14.
        if (pageNum == 1) {
            noticeList.clear();
        }
        // A null page adds nothing, so a null first page leaves the list empty and shows the
        // no-data label.
        if (dataList != null) {
            noticeList.addAll(dataList);
        }
        if (noticeList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 收到筛选请求
     *
     * @param category
     * @param type
     * @param keyword
     */
    public void setFilter(int category, int type, String keyword) {
        // Stored so that the next loadData request sends the new keyword.
        this.firstCode = category;
        this.secondCode = type;
        this.keyword = keyword;
        // Joins the codes around a dash, leaving out any zero: (5, 3) gives "5-3", (5, 0) gives
        // "5-", (0, 3) gives "-3", (0, 0) gives "-".
        StringBuilder builder = new StringBuilder();
        if (firstCode != 0) {
            builder.append(firstCode);
        }
        builder.append("-");
        if (type != 0) {
            builder.append(type);
        }
        // The dash is always appended, so the length is at least 1 and queryCode is replaced on
        // every call.
        if (builder.length() > 0) {
            queryCode = builder.toString();
        }
        // Before the views are bound or after unbind, no reload starts here, but the stored filter
        // is still used by the next load.
        if (srlRefreshLayout != null) {
            srlRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Ends the event-bus subscription so later refresh events no longer reach this fragment.
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
