/*
 * Shows a paged, pull-to-refresh list of company standard resources from the server, with a filter
 * screen that narrows it. initView sets up the adapter over resourceList, the one list that the
 * adapter and the request callbacks share. initListener maps refresh to page 1 and load-more to
 * the next page, and every resume starts an automatic refresh. loadList is the single request
 * path: its callbacks close the refresh or load-more animation, replace or append items, and show
 * or hide the empty-data label. Filter choices come back through onActivityResult, are kept in
 * fields and go with each later request.
 */
package com.taldedor.intelligentparty.view.company_standard;

import rx.Subscriber;
import android.app.Activity;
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
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.company_standard.adapter.CompanyStandardAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CompanyStandardActivity extends BaseActivity2 {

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

    /**
     * Read once in initView from shared preferences, empty string when absent, and sent with every
     * list request.
     */
    private String userId;
    /**
     * 1-based page index: onRefresh resets it, onLoadMore raises it before the request, and a
     * failed load-more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Filter fields start null and are set only from the filter screen's result; keyword is never
     * assigned in this class, so it stays null.
     */
    private String columnId;
    private String name;
    private String keyword;
    /**
     * Handed to the adapter by reference and only cleared or appended in place, so the adapter
     * always sees this same instance.
     */
    private List<ResourceListBean.AaDataBean> resourceList;

    private CompanyStandardAdapter adapter;
    private String columnName;

    @Override
    public int getLayout() {
        return R.layout.activity_video_resource;
    }

    @Override
    public void initView() {

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE,0);

        tvTitle.setText("企业标准");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("筛选");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));


        userId = SpUtils.getString(this, "user_id", "");
        refreshLayout.setRefreshHeader(new MaterialHeader(this));

        resourceList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CompanyStandardAdapter(this, resourceList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The page is advanced before the request; onError undoes the step if this
                // load-more fails.
                pageNum++;
                loadList();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at the first page, and onNext clears the list whenever pageNum
                // is 1.
                pageNum = 1;
                loadList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Plays the refresh header and fires onRefresh, so the list reloads from page 1 each time
        // the screen returns to the foreground.
        refreshLayout.autoRefresh();
    }

    /**
     * One request serves refresh, load-more and filter changes; what the response does to the list
     * depends only on pageNum when onNext runs.
     */
    private void loadList() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getResourceList(userId, columnId, name, "2", keyword, "5", pageNum, pageSize).compose(new Result2SchedulerTransformer<ResourceListBean>())
                .subscribe(new Subscriber<ResourceListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both animations are checked because the failure can come from either a
                        // pull-to-refresh or a load-more.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                            // Restores the page so the next pull-up asks for it again; e.g.
                            // loading page 3 fails, pageNum goes back to 2, and the next
                            // onLoadMore requests 3 again.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                        // The label reflects items already held, so a failed load-more keeps
                        // earlier pages visible and hides the label.
                        if (resourceList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResourceListBean bean) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        // A null body or null aaData leaves the list, the label and the adapter
                        // untouched; only the animations are closed.
                        if (bean != null && bean.aaData != null) {
                            // Page 1 replaces the contents and any later page appends; e.g. a
                            // refresh with 10 items then a load-more with 4 gives 14.
                            if (pageNum == 1) {
                                resourceList.clear();
                            }

                            resourceList.addAll(bean.aaData);
                            if (resourceList.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Opens the filter screen with request code 200, the code onActivityResult checks;
                // type is always "2", and each current filter value goes along only when set.
                Intent intent = new Intent(this, CompanyStandardFilterActivity.class);
                intent.putExtra("type", "2");
                if (columnId != null) {
                    intent.putExtra("columnId", columnId);
                }
                if (name != null) {
                    intent.putExtra("name", name);
                }
                if (columnName != null) {
                    intent.putExtra("columnName", columnName);
                }

                startActivityForResult(intent, 200);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled filter screen are ignored. Any extra missing from
        // the result becomes null and clears that filter, then the list reloads from page 1.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                columnName = data.getStringExtra("columnName");
                columnId = data.getStringExtra("columnId");
                name = data.getStringExtra("name");
                pageNum = 1;
                loadList();
            }
        }
    }
}
