/*
 * Shows a paged list with pull-to-refresh and load-more for the task whose id arrives in the "id"
 * intent extra. initView creates dataList and hands that same list to the adapter. initListener
 * makes a refresh reset to page 1 and a load-more move to the next page, and both then call
 * loadTasks. onResume starts an automatic refresh, so page 1 is loaded again each time the screen
 * comes back. showTasks writes each result into dataList. The subscriber stops whichever indicator
 * is running, and onDestroy cancels the request held in listSubscription.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import rx.Subscriber;
import rx.Subscription;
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
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreassessment.adapter.CadreAssessmentReceivedTaskAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class CadreAssessmentPublishedTaskActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * The adapter holds this same list, so it is changed in place and the adapter is then
     * notified.
     */
    private List<NoticeBean2.Data> dataList;
    private String taskId;
    private CadreAssessmentReceivedTaskAdapter adapter;
    /**
     * The page to fetch, counted from 1. It goes up before a load-more and back down if that load
     * fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /** The list request under way, cancelled at onDestroy, before the views are unbound. */
    private Subscription listSubscription;

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_assessment_published_task;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Null if the extra is missing; the value is passed to the request unchanged.
        taskId = getIntent().getStringExtra("id");
        tvTitle.setText("下发任务");
        dataList = new ArrayList<>();
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CadreAssessmentReceivedTaskAdapter(this, dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so loadTasks asks for the next page; for example,
                // with page 2 shown, the request is for page 3.
                pageIndex++;
                loadTasks();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 also makes showTasks clear the old rows before adding the
                // new ones.
                pageIndex = 1;
                loadTasks();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh starts the refresh header and calls onRefresh, so the first display and
        // every later resume load page 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // The field stays null until loadTasks has run.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadTasks() {
        // A Retrofit builder is derived on each call to point at the base URL from
        // UrlUtil.getQuestionUrl2().
        ApiService service = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class);

        // Each request replaces listSubscription, so onDestroy cancels the one started last.
        listSubscription = service.getNoticeList(Constants.getToken(), Constants.getSid(),
                        null, "29", taskId, pageIndex)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        showTasks(data);
                    }

                    @Override
                    public void onCompleted() {
                        // One subscriber handles both refresh and load-more, so each indicator is
                        // finished only if it is the one running.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Undoes the increment from onLoadMore; for example, a failed request
                            // for page 3 leaves pageIndex at 2, so the next load-more asks for 3
                            // again.
                            pageIndex--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showTasks(List<NoticeBean2.Data> data) {
                        // Page 1 replaces the list and later pages append; for example, 10 rows
                        // then a page 2 of 4 gives 14 rows.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        // A null page leaves the list as it is, but the empty-state check below
                        // still runs.
                        if (data!= null) {
                            dataList.addAll(data);
                        }
                        // The no-data text shows only when nothing at all is held, not when a
                        // single page comes back empty.
                        if (dataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
