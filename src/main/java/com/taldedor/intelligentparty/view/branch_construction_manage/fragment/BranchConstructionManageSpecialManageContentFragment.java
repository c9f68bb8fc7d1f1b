/*
 * Shows one paged list of special tasks, either the submitted or the published kind depending on
 * the "type" argument. The list is filtered by a title and by a start and end time picked on a
 * search screen. Pull-to-refresh restarts at page 1 and load-more advances the page. loadData
 * routes both to one of two requests that differ only in the service method, and each merges its
 * result into items through showData. A search result stores the filters and triggers an automatic
 * refresh. An event-bus subscription also refreshes the list when a
 * BranchConstructionManageAddRefreshBean with code 3 arrives.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SearchBranchConstructionManageSpecialManageActivity;
import com.taldedor.intelligentparty.view.branch_construction_manage.adapter.BranchConstructionManageSpecialManageContentAdapter;
import com.taldedor.intelligentparty.view.branch_construction_manage.bean.BranchConstructionManageAddRefreshBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import rx.functions.Action1;

/**
 * 支部建设管理-专题管理内容
 */
public class BranchConstructionManageSpecialManageContentFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * 1-based page index shared by both request kinds. Load-more raises it first, and a failed
     * request lowers it back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * From the "type" argument. 1 loads submitted tasks; any other value loads published tasks,
     * including the 0 used when there are no arguments. It is also handed to the adapter.
     */
    private int type;
    /**
     * Search filters returned by the search screen. They stay null until a search returns and are
     * sent as they are in both requests.
     */
    private String title;
    private String startTime;
    private String endTime;
    private List<NoticeBean2.Data> items;
    private BranchConstructionManageSpecialManageContentAdapter adapter;
    /**
     * Fixed module id sent with both list requests.
     */
    private int moduleId = 45;
    /**
     * Kept so onDestroy can end the event-bus subscription made in initListener.
     */
    private Subscription refreshSubscription;

    @Override
    public int getLayout() {
        return R.layout.fragment_branch_construction_manage_special_manage_content;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        items = new ArrayList<>();
        // type must be read from the arguments before this line, because the adapter receives it
        // at construction.
        adapter = new BranchConstructionManageSpecialManageContentAdapter(getContext(), items, type);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request. onError steps it back, so the next load-more asks
                // for the same page.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes showData replace the rows instead of appending.
                page = 1;
                loadData();
            }
        });
        refreshSubscription = EventBusHelper.getInstance().toObservable(BranchConstructionManageAddRefreshBean.class).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                BranchConstructionManageAddRefreshBean bean = (BranchConstructionManageAddRefreshBean) o;
                // Only code 3 reloads this list. The view check skips events that arrive once the
                // view is unbound.
                if (bean != null && bean.getCode() == 3 && srlRefreshLayout != null) {
                    srlRefreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The load runs in the onRefresh listener set in initListener, which autoRefresh fires.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Ends the bus subscription so events stop reaching this fragment once it is destroyed.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void loadData() {
        // Only the value 1 selects submitted tasks; every other type falls through to published
        // tasks.
        if (type == 1) {
            loadSubmittedTasks();
        } else {
            loadPublishedTasks();
        }
    }

    private void loadPublishedTasks() {
        // Each call builds a copy of the shared Retrofit instance with another base URL. The
        // request sends the token, user id, moduleId, paging values and the three filters.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getPublishedSpecialTaskList(Constants.getToken(), Constants.getUserId(), moduleId, page, pageSize, title, startTime, endTime)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object data) {
                        showData((List<NoticeBean2.Data>) data);
                    }

                    @Override
                    public void onCompleted() {
                        // Stops whichever indicator this request began. The null check covers a
                        // reply that arrives after the views are unbound.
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
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        // Undoes the load-more step only, so page 1 is never lowered. A failed
                        // load of page 3 leaves page at 2.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void loadSubmittedTasks() {
        // Same request shape as loadPublishedTasks; only the service method differs.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getSubmittedSpecialTaskList(Constants.getToken(), Constants.getUserId(), moduleId, page, pageSize, title, startTime, endTime)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object data) {
                        showData((List<NoticeBean2.Data>) data);
                    }

                    @Override
                    public void onCompleted() {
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
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void showData(List<NoticeBean2.Data> data) {
        // Page 1 replaces the rows and later pages append. For example, 10 rows followed by 7 more
        // gives 17.
        if (page == 1) {
            items.clear();
        }
        if (data != null) {
            items.addAll(data);
        }
        // Checked for null because a reply can arrive after the views are unbound.
        if (tvNoData != null) {
            // The empty state follows the whole list, not just the last page.
            if (items.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void openSearch() {
        Intent intent = new Intent(getContext(), SearchBranchConstructionManageSpecialManageActivity.class);
        // Only non-empty filters are sent. The current title goes under the key "searchName",
        // while onActivityResult reads the result back under "title".
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("searchName", title);
        }
        if (!TextUtils.isEmpty(startTime)) {
            intent.putExtra("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            intent.putExtra("endTime", endTime);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches openSearch. A cancelled search keeps the old filters.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // Every filter is overwritten, so a filter missing from the result becomes null rather
            // than keeping its old value. The refresh that follows restarts at page 1.
            title = data.getStringExtra("title");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            if (srlRefreshLayout != null) {
                srlRefreshLayout.autoRefresh();
            }
        }
    }
}
