/*
 * Shows a paged list of issues of one type, fetched ten per page and filtered by an optional
 * search title. A pull-to-refresh resets `pageNum` to 1 and a load-more raises it by one. Both
 * then call `requestList`, whose reply goes to `showList`: page 1 replaces `issuesList` and later
 * pages are appended to it. Event-bus notifications and the page becoming visible call
 * `autoRefresh`, which SmartRefreshLayout turns into an `onRefresh` call. `searchTitle` is shared
 * state read by every request, so it must be set before that refresh starts. `viewSubscriptions`
 * holds the event-bus subscription and each request until `onDestroy` clears them.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.activity.IssuesCollectionActivity;
import com.taldedor.intelligentparty.view.issues.adapter.IssuesCollectionAdapter;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionListBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionListNotifyBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 议题收集页面
 */
public class IssuesCollectionFragment extends BaseFragment2 {
    /**
     * Filled in by the generated view binding from the layout returned by `getLayout`.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * If arguments exist but lack `issuesType`, `Bundle.getInt` returns 0 and replaces this
     * default of 1.
     */
    private int issuesType = 1;//议题类型
    private IssuesCollectionAdapter issuesAdapter;
    private List<IssuesCollectionListBean.PageDataBean> issuesList;
    /**
     * One-based page of the next request; 1 also means the reply replaces the list instead of
     * extending it.
     */
    private int pageNum = 1;
    /** The list's refreshes asked for by other screens and its requests, while this page lives. */
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();
    private String searchTitle;

    @Override
    public int getLayout() {
        return R.layout.fragment_issues_collection;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Runs before the list is set up, so every request uses the type given by the host.
        if (getArguments() != null){
            issuesType = getArguments().getInt("issuesType");
        }

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter keeps this same list instance, so `showList` mutates it in place and only
        // notifies.
        issuesList = new ArrayList<>();
        issuesAdapter = new IssuesCollectionAdapter(getContext(), issuesList);
        rvList.setAdapter(issuesAdapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载更多
                // The page is raised before the request; `onError` steps it back if the load
                // fails.
                pageNum++;
                requestList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新
                pageNum = 1;
                requestList();
            }
        });

        // Kept in `viewSubscriptions` so that `onDestroy` stops notifications to views that are
        // gone.
        viewSubscriptions.add(EventBusHelper.getInstance().toObservable(IssuesCollectionListNotifyBean.class)
                .subscribe(new Action1<IssuesCollectionListNotifyBean>() {
                    @Override
                    public void call(IssuesCollectionListNotifyBean issuesCollectionListNotifyBean) {
                        handleNotify(issuesCollectionListNotifyBean);
                    }

                    public void handleNotify(IssuesCollectionListNotifyBean bean){
                        // Only filter notifications change `searchTitle`; any other code refreshes
                        // with the current title.
                        if (bean.code == IssuesCollectionListNotifyBean.CODE_FILTER_NOTIFY){//通过名称搜索
                            searchTitle = bean.title;
                        }
                        srlRefreshLayout.autoRefresh();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // `clear` unsubscribes all held subscriptions, so no reply or notification reaches the
        // views after this.
        viewSubscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);

        // On each show, the page takes the host activity's current search title and reloads from
        // page 1.
        if (visible){//该页面可见
            if (getActivity() != null) {
                if (getActivity() instanceof IssuesCollectionActivity){
                    searchTitle = ((IssuesCollectionActivity) getActivity()).getSearchTitle();
                }
            }
            srlRefreshLayout.autoRefresh();
        }
    }

    /**
     * 获取列表数据
     */
    private void requestList() {
        String userId = Constants.getUserId();
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        // Ten rows per page; the type, page and title are read from the fields at call time.
        viewSubscriptions.add(retrofit.create(PartyApiService.class)
                .getIssueList(userId, issuesType, pageNum, 10, searchTitle)
                .compose(new Result2SchedulerTransformer<IssuesCollectionListBean>())
                .subscribe(new Subscriber<IssuesCollectionListBean>() {
                    @Override
                    public void onNext(IssuesCollectionListBean issuesCollectionListBean) {
                        handleList(issuesCollectionListBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both are finished because either a refresh or a load-more may have
                        // started this request.
                        srlRefreshLayout.finishLoadMore();
                        srlRefreshLayout.finishRefresh();
                        // Undoes the increment from `onLoadMore`: if loading page 3 fails,
                        // `pageNum` returns to 2, and the next load-more asks for page 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleList(IssuesCollectionListBean bean){
                        srlRefreshLayout.finishLoadMore();
                        srlRefreshLayout.finishRefresh();
                        showList(bean);
                    }
                }));
    }

    private void showList(IssuesCollectionListBean bean){
        // Page 1 always clears first, so a refresh that returns nothing leaves an empty list.
        if (pageNum == 1){
            issuesList.clear();
        }
        // A null reply or an empty page adds no rows but still updates the empty-state view below.
        if (bean != null && bean.pageData != null && bean.pageData.size() > 0){

            issuesList.addAll(bean.pageData);
        }
        // The "no data" text depends on the whole list, not on this page, so an empty later page
        // keeps it hidden.
        if (issuesList.size() == 0){
            tvNoData.setVisibility(View.VISIBLE);
        }else {
            tvNoData.setVisibility(View.GONE);
        }
        issuesAdapter.notifyDataSetChanged();
    }
}
