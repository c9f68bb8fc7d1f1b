/*
 * Paged list of notices for the id passed in the intent. Pull-to-refresh reloads page 1 and
 * load-more fetches the next page of 10, both through loadData. pageNo is the shared page cursor:
 * page 1 results replace the list, later pages append, and a failed load-more moves the cursor
 * back. The first load starts in initData by triggering the refresh header.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.view.to_be_first.adapter.FGGBResultAdapter2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class FGGBResultActivity2 extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Held by reference by the adapter; each change is followed by notifyDataSetChanged.
     */
    private List<NoticeBean2.Data> dataList;
    private FGGBResultAdapter2 resultAdapter;
    private String dataId;
    /**
     * 1-based page to request next, or last requested.
     */
    private int pageNo = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_result2;
    }

    @Override
    public void initView() {
        this.dataId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("材料列表");

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));

        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        resultAdapter = new FGGBResultAdapter2(this, dataList);
        rvList.setAdapter(resultAdapter);
    }

    @Override
    public void initListener() {
        //刷新加载
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before loading; onError steps it back if the request fails.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from the first page, which onListLoaded treats as a full
                // replacement.
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // Shows the refresh header and fires onRefresh, which performs the first load.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadData() {
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Fixed type code 46 and page size 10, with dataId from the intent passed alongside.
        apiService.getNoticeList(Constants.getToken(), Constants.getSid(), "46", pageNo, 10, dataId, "1", true)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing())
                            srlRefreshLayout.finishRefresh();
                        // The page is rolled back before finishLoadMore, because isLoading reads
                        // false once loading is finished; e.g. a failed request for page 3 leaves
                        // pageNo at 2, so the next load-more asks for page 3 again.
                        if (srlRefreshLayout.isLoading() && pageNo > 1)
                            pageNo--;
                        if (srlRefreshLayout.isLoading())
                            srlRefreshLayout.finishLoadMore();
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        // Ends whichever indicator started this request; on success this runs
                        // after onNext.
                        if (srlRefreshLayout.isRefreshing())
                            srlRefreshLayout.finishRefresh();
                        if (srlRefreshLayout.isLoading())
                            srlRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        onListLoaded(data);
                    }

                    private void onListLoaded(List<NoticeBean2.Data> data) {
                        // Page 1 replaces the list, so a refresh drops stale entries; later pages
                        // append.
                        if (pageNo == 1) {
                            dataList.clear();
                        }
                        if (data != null) dataList.addAll(data);
                        // The empty label reflects the whole list, not just this page.
                        if (dataList.size() == 0)
                            tvNoData.setVisibility(View.VISIBLE);
                        else
                            tvNoData.setVisibility(View.GONE);
                        resultAdapter.notifyDataSetChanged();
                    }
                });

    }

}
