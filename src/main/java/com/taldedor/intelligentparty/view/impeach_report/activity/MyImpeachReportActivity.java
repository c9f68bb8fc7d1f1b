/*
 * Shows the user's own reports as a paged list with pull-to-refresh and load-more, and opens the
 * add screen from the more button. Refresh resets pageNo to 1 and load-more raises it, then
 * loadData requests that page. showData replaces or extends dataList, which the adapter shares.
 * The network callbacks end whichever refresh or load-more animation is running. A RESULT_OK
 * return from the add screen (request code 1) starts a new refresh.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.impeach_report.adapter.MyImpeachReportAdapter;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportManageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class MyImpeachReportActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * The same list instance is handed to the adapter in initView. It is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<ImpeachReportManageBean.PageDataBean> dataList;
    private MyImpeachReportAdapter adapter;
    /**
     * pageNo is the next page to request, starting at 1. pageSize is sent unchanged with every
     * request.
     */
    private int pageNo = 1, pageSize = 10;
    private String status = "1";//接口状态

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        ivMore.setVisibility(View.VISIBLE);//显示添加按钮
        tvTitle.setText("我的举报");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new MyImpeachReportAdapter(this, dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_impeach_report;
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, which makes showData clear the
                // list.
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onError steps it back if that page fails.
                pageNo++;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // The first page is loaded through the refresh listener set in initListener, not by
        // calling loadData directly.
        srlRefreshLayout.autoRefresh();//刷新加载数据
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                //添加
                Intent intent = new Intent(this, AddMyImpeachReportActivity.class);
                // Request code 1 is matched in onActivityResult to reload the list after an add.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only a RESULT_OK return reloads; any other result code leaves the list as it is.
                if (resultCode == RESULT_OK) {
                    //刷新数据
                    if (srlRefreshLayout != null) {
                        srlRefreshLayout.autoRefresh();
                    }
                }
                break;
        }
    }

    private void loadData() {
        //加载数据
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        // Every call builds a new Retrofit from the shared client with the Java base URL. The page
        // number, page size and status are the only request arguments.
        partyApiService.getMyImpeachReportList(pageNo, pageSize, status)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<ImpeachReportManageBean>() {
                    @Override
                    public void onNext(ImpeachReportManageBean bean) {
                        //显示数据
                        showData(bean);
                    }

                    // The same request serves both refresh and load-more, so only the animation
                    // that is actually running is ended. The null check covers the binding's
                    // unbind having already set the layout field to null.
                    @Override
                    public void onCompleted() {
                        //结束加载数据
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                //结束刷新
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                //结束加载更多
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //结束加载数据
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                //结束刷新
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                // The page was not loaded, so the next load-more asks for it again.
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                //结束加载更多
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    private void showData(ImpeachReportManageBean bean) {
        // Page 1 replaces the list and later pages append. A refresh returning 10 rows followed by
        // a load-more returning 4 leaves 14 rows.
        if (pageNo == 1) {
            dataList.clear();
        }
        if (bean != null && bean.pageData != null) {
            dataList.addAll(bean.pageData);
        }
        // The empty hint depends on the whole list. An empty later page keeps the earlier rows
        // visible and the hint hidden.
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
