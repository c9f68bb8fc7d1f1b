/*
 * Shows one employee's entry and exit records as a paged list with pull-to-refresh and load-more.
 * The start method passes the employee id as the "eid" extra, and initView reads it back. A
 * refresh resets pageIndex to 1, and both gestures call loadRecords. That method fetches pages of
 * 10 records on an IO thread and handles the reply on the main thread: handleResult clears the
 * adapter for page 1, appends non-empty pages, toggles the empty view and the no-more-data flag,
 * and advances pageIndex. finishRefresh then stops whichever animation is running, after both
 * success and error.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.AccessRecordBean;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.AccessRecordAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.UserInfoUtils;

public class PersonCollectActivity extends BaseActivity {


    RecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;

    TextView emptyView;


    AccessRecordAdapter adapter;

    private String employeeId;

    // 1-based page requested next
    private int pageIndex = 1;

    List<AccessRecordBean> records;

    /**
     * Both this method and initView use the "eid" key, so they must stay in step.
     */
    public static void start(Context context, String employeeId) {
        Intent starter = new Intent(context, PersonCollectActivity.class);
        starter.putExtra("eid", employeeId);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        emptyView = findViewById(R.id.tv_empty);
        employeeId = getIntent().getStringExtra("eid");
        initTitleBar("人员出入记录", R.id.titlebar);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Starts a refresh with the header animation; the data itself comes from the refresh
        // listener registered below, which calls loadRecords.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so handleResult clears the old
                // rows before adding new ones.
                pageIndex = 1;
                loadRecords();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps pageIndex as handleResult left it, so it asks for the page after
                // the last one received.
                loadRecords();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; rows arrive only through adapter.addData in handleResult.
        adapter = new AccessRecordAdapter(this, new ArrayList<AccessRecordBean>(), R.layout.item_access_record_collect);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_peeson_collect;
    }

    /**
     * Requests page pageIndex with a page size of 10 and null for the third argument. subscribeOn
     * runs the call on an IO thread and observeOn delivers results on the main thread, where the
     * views can be touched.
     */
    private void loadRecords() {
        ApiClient2.getApiService()
                .getAccessRecords(UserInfoUtils.getToken(this), UserInfoUtils.getSid(this), null, employeeId,
                        pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult<List<AccessRecordBean>>) o);
                    }

                    @Override
                    public void onCompleted() {
                        finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                    }


                    public void handleResult(BaseHttpResult<List<AccessRecordBean>> result) {
                        // A non-zero code changes neither the list nor pageIndex, so the next
                        // load-more asks for the same page again.
                        if (result.getCode() == 0) {
                            if (pageIndex == 1) {
                                adapter.clear();
                            }
                            records = result.getData();
                            // An empty page turns on no-more-data. The empty view appears only
                            // when the first page is empty, so an empty later page keeps the rows
                            // already shown.
                            if (records == null || records.size() == 0) {
                                if (pageIndex == 1) {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                refreshLayout.setNoMoreData(true);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                refreshLayout.setNoMoreData(false);
                                adapter.addData(records);
                            }
                            // Advances after any successful reply, empty or not; for example,
                            // after pages 1 and 2 load, pageIndex is 3.
                            pageIndex++;
                        }
                    }
                });
    }

    /**
     * Runs from both onCompleted and onError, so the animation stops whether or not the request
     * succeeds. Each state check makes sure only the animation that is running gets finished.
     */
    private void finishRefresh() {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

}
