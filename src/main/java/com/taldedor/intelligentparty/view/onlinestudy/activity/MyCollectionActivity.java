/*
 * Shows the collected resources for the user id stored under "user_id" as a paged pull-to-refresh
 * list that can be filtered and whose entries can be deleted. initView builds the adapter over the
 * shared items list. initListener wires refresh, load-more, an event-bus reload and the adapter's
 * delete callback. initData fires the first load. Every reload goes through loadCollections, which
 * sends userId, the filter fields and pageNum; its callback clears items only when pageNum is 1,
 * so callers set pageNum before calling it. Filters arrive from ResourceFilterActivity in
 * onActivityResult, and deleteItem drops one entry once the server confirms.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.MyCollectionAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.CollectionResourceBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private MyCollectionAdapter adapter;
    /**
     * The one list behind the adapter. It is created once in initView and then only changed in
     * place by clear, addAll and remove, so the adapter always sees the same instance.
     */
    private List<CollectionResourceBean.PageData> items;
    /**
     * The filter fields stay null until onActivityResult fills them. They are sent to
     * searchCollectionResources and handed back to the filter screen when it is opened again.
     */
    private String columnId;
    private String columnName;
    private String searchName;
    private String typeId;
    private String typeName;
    /**
     * Page number starting at 1. Refresh, the bus reload and a new filter set it to 1, onLoadMore
     * raises it before requesting, and onError lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String userId;
    /**
     * Kept so onDestroy can end the bus subscription.
     */
    private Subscription busSubscription;

    @Override
    public int getLayout() {
        // This layout must contain every id the binding looks up, or binding fails when the screen
        // opens.
        return R.layout.activity_video_resource;
    }

    @Override
    public void initView() {
        // 初始化沉浸式
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvTitle.setText("我的收藏");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("筛选");
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        items = new ArrayList<>();
        // Read once. It falls back to an empty string when nothing is stored, and requests still
        // go out with that value.
        userId = SpUtils.getString(MyCollectionActivity.this, "user_id", "");

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter gets the same items instance that the load and delete callbacks modify, so
        // notifyDataSetChanged is enough to show their changes.
        adapter = new MyCollectionAdapter(this, items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so loadCollections asks for the next page and
                // handleResult appends instead of clearing.
                pageNum++;
                loadCollections();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page, so handleResult replaces the list instead of appending
                // to it.
                pageNum = 1;
                loadCollections();
            }
        });
        // 收到 "1" 时重新加载收藏列表
        busSubscription = EventBusHelper.getInstance().toObservable(String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String msg) {
                        // Every String posted on the bus reaches this consumer, and only "1"
                        // triggers a reload. The reload starts from the first page with the current filters.
                        if (msg.equals("1")) {
                            pageNum = 1;
                            loadCollections();
                        }
                    }

                });
        // The adapter reports a delete by position. deleteItem looks that position up in items at
        // the moment of the call.
        adapter.setNoDataListener(new MyCollectionAdapter.NoDataListener() {
            @Override
            public void onDelete(int position) {
                deleteItem(position);
            }
        });
    }

    @Override
    public void initData() {
        // First load: page 1 with every filter still null.
        loadCollections();
    }

    private void loadCollections() {
        // Builds a Retrofit copy pointed at the Java base URL on each call. The result goes
        // through Result2SchedulerTransformer, and ProgressSubscriber then routes it to onNext or
        // onError.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .searchCollectionResources(
                        userId,
                        columnId,
                        typeId,
                        searchName,
                        pageNum,
                        pageSize
                )
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes searchCollectionResources yields a
                        // CollectionResourceBean.
                        handleResult((CollectionResourceBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the raise from onLoadMore, so the next load-more asks for the
                        // same page again. For example, a failed page 3 leaves pageNum at 2. It
                        // never drops below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Only the indicator that is actually running is stopped, whether the
                        // request came from pull-down or load-more.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        // Rows that are already shown stay after a failure. The empty text appears
                        // only when nothing has loaded at all.
                        if (items.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Stops the indicators, merges the page into items, then updates the empty
                    // text and the adapter.
                    private void handleResult(CollectionResourceBean data) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        // 刷新
                        if (pageNum == 1) {
                            items.clear();
                        }
                        // A null body or null pageData adds nothing, but on page 1 the list was
                        // already cleared, so the screen shows the empty text.
                        if (data != null && data.pageData != null) {
                            items.addAll(data.pageData);
                        }
                        if (items.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        // Rebinds the whole list, because a page can both clear and append.
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * The item is read at the given position when the request starts. On success that same item
     * is removed from the list.
     */
    private void deleteItem(int position) {
        // If position is outside items, get throws here before any request is sent.
        final CollectionResourceBean.PageData item = items.get(position);
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .deleteResourceCollection(
                        item.id
                )
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleDelete((NoDataBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure items and the empty text stay unchanged.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void handleDelete(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // List.remove(Object) removes the first element equal to item and does
                        // nothing if none matches.
                        items.remove(item);
                        adapter.notifyDataSetChanged();
                        if (items.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        // Both bound views arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                Intent intent = new Intent(this, ResourceFilterActivity.class);
                // Passes a fixed "type" value of "3" to the filter screen.
                intent.putExtra("type", "3");
                // Only filters that have been set are added, so the filter screen finds no extra
                // for a field that is still null.
                if (searchName != null) {
                    intent.putExtra("name", searchName);
                }
                if (columnId != null) {
                    intent.putExtra("columnId", columnId);
                }
                if (columnName != null) {
                    intent.putExtra("columnName", columnName);
                }
                if (typeId != null) {
                    intent.putExtra("typeId", typeId);
                }
                if (typeName != null) {
                    intent.putExtra("typeName", typeName);
                }
                // Request code 300 is the one onActivityResult checks for.
                startActivityForResult(intent, 300);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored. On a match all five fields are
        // overwritten, and getStringExtra gives null for a missing key, so an absent extra clears
        // that filter.
        if (requestCode == 300 && resultCode == RESULT_OK && data != null) {
            columnId = data.getStringExtra("columnId");
            columnName = data.getStringExtra("columnName");
            searchName = data.getStringExtra("name");
            typeId = data.getStringExtra("typeId");
            typeName = data.getStringExtra("typeName");
            pageNum = 1;
            loadCollections();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends bus delivery, so a posted "1" no longer starts a load for a destroyed screen.
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
