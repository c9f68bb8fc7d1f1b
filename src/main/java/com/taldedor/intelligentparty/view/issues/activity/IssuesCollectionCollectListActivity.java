/*
 * Shows the paged list of results collected for one issue, with pull-to-refresh and load-more, and
 * offers an urge action for some issue states. initView reads the issue id and status from the
 * launching intent and binds an adapter to pageList. initData starts an automatic refresh; through
 * the listener from initListener, this resets pageNumber to 1 and calls loadList. loadList fetches
 * one page of pageSize rows and stops whichever refresh or load-more animation is running.
 * showList then merges the page into pageList, which the adapter reads directly. The commit button
 * sends the urge request for the same issue id and shows the outcome in a toast.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import rx.Subscriber;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.IssuesCollectionResultListAdapter;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionCollectResultListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jaeger.library.StatusBarUtil;

public class IssuesCollectionCollectListActivity extends BaseActivity2 {
    private IssuesCollectionResultListAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private String issueId;
    /**
     * One-based page index shared by refresh, load-more and the error path. Refresh sets it to 1,
     * and load-more increments it before requesting.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * The same list instance is handed to the adapter, so it is cleared and filled in place, never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<IssuesCollectionCollectResultListBean.PageDataBean> pageList;
    @Override
    public int getLayout() {
        return R.layout.activity_issues_collection_collect_list;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("征集详情");

        issueId = getIntent().getStringExtra("id");
        // Defaults to -1 when the caller passes no status, which falls into the branch that hides
        // the urge button.
        int issueStatus = getIntent().getIntExtra("status", -1);
        // The urge button is only offered for statuses 2 and 9
        if (issueStatus == 2 || issueStatus == 9) {
            tvCommit.setText("催办");
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setVisibility(View.VISIBLE);
        } else {
            tvCommit.setVisibility(View.GONE);
        }


        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        pageList = new ArrayList<>();
        adapter = new IssuesCollectionResultListAdapter(this, pageList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // autoRefresh shows the header and fires the registered refresh listener, so the first
        // page is requested with pageNumber 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError rolls it back if the request
                // fails, so the next load-more asks for the same page again.
                pageNumber++;
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadList();
            }

        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();
    }

    private void loadList() {
        // A service bound to the Java base URL is built from the shared Retrofit instance on each
        // call.
        PartyApiService retrofitService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        retrofitService.getCollectResultList(issueId, pageNumber, pageSize)
                .compose(new Result2SchedulerTransformer<IssuesCollectionCollectResultListBean>())
                .subscribe(new Subscriber<IssuesCollectionCollectResultListBean>() {
                    @Override
                    public void onNext(IssuesCollectionCollectResultListBean o) {
                        handleResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from onLoadMore. After a failed refresh the page is
                        // already 1 and stays there.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        // Either animation may be running, depending on whether refresh or
                        // load-more started this request. The null checks cover fields that unbind
                        // has already cleared.
                        if (srlRefreshLayout != null && srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout != null && srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void handleResult(IssuesCollectionCollectResultListBean data) {
                        if (srlRefreshLayout != null && srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout != null && srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        showList(data);
                    }
                });
    }

    private void showList(IssuesCollectionCollectResultListBean data) {
        // A first-page result replaces the list, and later pages append. For example, a refresh
        // returning 10 rows and then a load-more returning 4 leaves 14 rows in pageList.
        if (pageNumber == 1) {
            pageList.clear();
        }
        if (data.pageData != null && data.pageData.size() > 0) {
            pageList.addAll(data.pageData);
        }
        // The empty-state text depends on the merged list, not on this page alone, so an empty
        // later page keeps the existing rows visible.
        if (pageList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }
    /**
     * Handles both the back icon and the commit button, telling them apart by view id; only
     * tv_commit sends the urge request.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitCommit();
                break;
        }
    }

    private void submitCommit() {
        Log.e("tag", UrlUtil.getBaseUrlJava());
        PartyApiService retrofitService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        // Sends the urge for the current issue with the user id from Constants. ProgressSubscriber
        // receives this activity and the callback.
        retrofitService.urgeIssueCollection(issueId, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean o) {
                        showSubmitResult(o);
                    }

                    private void showSubmitResult(NoDataBean o) {
                        // The response body is not read, so any onNext leads to the success toast.
                        Toast.makeText(MyApplication.getmContext(), "催办成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
                ));
    }
}
