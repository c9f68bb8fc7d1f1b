/*
 * Shows a paged list of results for the notice whose id arrives in the "id" intent extra. initView
 * builds the empty list and adapter, and initListener wires pull-to-refresh and load-more.
 * initData calls autoRefresh, which starts the first load through onRefresh. Both gestures change
 * the shared page counter and call loadData. Its subscriber replaces or extends dataList depending
 * on that counter, toggles the no-data text and stops whichever indicator is running. The adapter
 * holds the same dataList instance, so changes appear after notifyDataSetChanged.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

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
import com.taldedor.intelligentparty.view.four_good_group_build.adapter.FGGBResultAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FGGBResultActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * One-based page counter shared by the refresh listener and the request subscriber; a value of
     * 1 means the next result replaces the list.
     */
    private int page = 1;
    /**
     * The same list object is handed to the adapter in initView, so it has to be changed in place
     * and not reassigned.
     */
    private List<NoticeBean2.Data> dataList;

    private FGGBResultAdapter adapter;
    private String noticeId;

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_result;
    }

    @Override
    public void initView() {
        // getStringExtra gives null when the extra is absent; the value is passed to the request
        // as it is.
        noticeId = getIntent().getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("评选结果");

        MaterialHeader headerView = new MaterialHeader(this);
        srlRefreshLayout.setRefreshHeader(headerView);

        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FGGBResultAdapter(this, dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after the first page, load-more sets page to 2 and the result is
                // appended; if that request fails, onError sets it back to 1.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading so the subscriber clears the old rows instead of appending
                // to them.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires the onRefresh callback above, so the first load goes through the same
        // page reset as a manual pull.
        srlRefreshLayout.autoRefresh();
    }

    /**
     * Takes no parameter, so the binding calls it without the tapped view.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadData() {
        // newBuilder starts from the shared Retrofit setup and only swaps the base URL; the shared
        // instance itself is left as it was.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getSid(), ("23"), page, 10, noticeId, "1", true)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        // The emitted value is treated as a list of NoticeBean2.Data and handed to
                        // onDataReceived.
                        onDataReceived((List<NoticeBean2.Data>) o);
                    }

                    public void onDataReceived(List<NoticeBean2.Data> data) {
                        // Page 1 covers both the first load and a refresh, so all earlier pages
                        // are dropped before the new rows go in.
                        if (page == 1) {
                            dataList.clear();
                        }
                        // A null page adds nothing but still updates the placeholder and redraws.
                        if (data != null) {
                            dataList.addAll(data);
                        }
                        // Tested on the whole list, not on the new page. An empty load-more keeps
                        // the earlier rows and leaves the placeholder hidden.
                        if (dataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                        // One subscriber serves both gestures, so it checks which indicator is
                        // active and finishes only that one.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same cleanup as onCompleted, so a failed request does not leave the
                        // indicator running. A failed load-more also steps page back.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            if (page > 1) {
                                page--;
                            }
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }
}
