/*
 * Shows a paged list of task entries for one notice, whose id arrives in the launching Intent's
 * "id" extra. The pull-to-refresh layout drives paging: a refresh resets pageNum to 1 and a
 * load-more raises it, and both then call loadData. loadData fetches that page with a fixed
 * businessType of 49 and stateType of 1. showNotices replaces the list for page 1 and appends for
 * later pages. dataList is the same instance the adapter was given, so a notifyDataSetChanged call
 * is enough to redraw. The add button opens an add screen for the same notice and starts a refresh
 * when that screen returns OK with data.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.taldedor.intelligentparty.view.branch_construction_manage.adapter.BranchConstructionManageSpecialManageDetailTaskAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BranchConstructionManageSpecialManageDetailTaskActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivAdd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * One-based page index. It is changed before loadData runs, so showNotices and onError see the
     * page that was requested.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int businessType = 49;
    private int stateType = 1;
    private BranchConstructionManageSpecialManageDetailTaskAdapter adapter;
    /**
     * The adapter holds this same list object from initView on, so it must be changed in place
     * (clear/addAll), never reassigned, or the adapter would keep drawing the old list.
     */
    private List<NoticeBean2.Data> dataList;
    private String noticeId;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("任务提交");
        ivAdd.setVisibility(View.VISIBLE);
        // Null if the extra is missing; it is passed on unchanged to the adapter and to the add
        // screen.
        noticeId = getIntent().getStringExtra("id");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new BranchConstructionManageSpecialManageDetailTaskAdapter(this, dataList);
        adapter.setNoticeId(noticeId);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first page is loaded through the refresh listener set in initListener rather than by
        // calling loadData directly, so the pageNum reset and the refresh indicator come with it.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadData();
            }

            // reload from first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // Each call derives a fresh Retrofit from the shared client's builder, changing only the
        // base URL, so the shared client itself is left as it was.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getRenoticeList(Constants.getToken(), Constants.getSid(),
                noticeId, businessType, stateType, pageNum, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        showNotices(data);
                    }

                    @Override
                    public void onCompleted() {
                        // The binding's unbind sets srlRefreshLayout to null, so a response that
                        // arrives after unbind must not touch it.
                        if (srlRefreshLayout != null) {
                            // Only one of refresh or load-more is normally active, so each is
                            // finished only if it is the one running.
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
                        // Rolls back the page that failed so the next load-more asks for it again.
                        // Example: pageNum 3 fails, drops to 2, and the next pull raises it to 3
                        // again. Page 1 is never lowered to 0.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showNotices(List<NoticeBean2.Data> data) {
        // A refresh replaces the list. Example: 30 items shown, a refresh sets pageNum to 1, and a
        // 10-item reply leaves 10 items rather than 40.
        if (pageNum == 1) {
            this.dataList.clear();
        }
        // A null or empty page adds nothing, so an empty later page leaves earlier items in place.
        if (data != null && data.size() > 0) {
            this.dataList.addAll(data);
        }
        // The empty label depends on the whole list, not on this page, so it shows only when
        // nothing at all has been loaded.
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_branch_construction_manage_special_manage_detail_task;
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The add screen receives the id under "noticeId", while this screen reads it from
                // "id".
                Intent intent = new Intent(this, AddBranchConstructionManageSpecialManageDetailTaskActivity.class);
                intent.putExtra("noticeId", noticeId);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 pairs with the add screen started in onViewClicked. A result with
        // RESULT_OK but no Intent does not refresh.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.autoRefresh();
                }
            }
        }
    }
}
