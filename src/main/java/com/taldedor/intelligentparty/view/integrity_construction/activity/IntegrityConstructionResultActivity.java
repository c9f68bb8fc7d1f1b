/*
 * Shows a paged, pull-to-refresh list of attendees for the meeting id passed in the intent, loaded
 * once when the screen starts. Refresh and load-more gestures set pageIndex and call loadResults.
 * Its subscriber replaces or extends resultList, which the adapter renders, in onNext, and stops
 * the loading indicators in onCompleted or onError. The page size is fixed at 10.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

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

/**
 * 参会名单
 */
public class IntegrityConstructionResultActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private String meetingId;
    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged is enough to redraw.
     */
    private List<NoticeBean2.Data> resultList;
    private FGGBResultAdapter adapter;
    /**
     * 1-based page of the latest request. It is reset on refresh, advanced before a load-more and
     * stepped back if that load-more fails.
     */
    private int pageIndex = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_integrity_construction_result;
    }

    @Override
    public void initView() {
        meetingId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("参会名单");

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));

        resultList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FGGBResultAdapter(this, resultList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The list loads only once per activity creation, through the refresh listener. Unlike the
        // meeting screen, nothing reloads on resume.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadResults();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadResults();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadResults() {
        // Builds a Retrofit service from the shared client with a different base URL, created anew
        // on each call.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class);
        partyApiService.getNoticeList(Constants.getToken(), Constants.getSid(), "36", pageIndex, 10, meetingId, "1", true)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    // Indicators are stopped here, not in onNext, so they stay visible until the
                    // stream ends. On failure, onError does the same work instead.
                    @Override
                    public void onCompleted() {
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
                            // Moves back from the failed page so the next load-more requests it
                            // again. A failed refresh leaves pageIndex at 1.
                            pageIndex--;
                            srlRefreshLayout.finishLoadMore();
                        }

                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> list) {
                        // Page 1 replaces the list and later pages append. A null list adds
                        // nothing, but page 1 still clears.
                        if (pageIndex==1){
                            resultList.clear();
                        }
                        if (list!=null){
                            resultList.addAll(list);
                        }

                        // The empty message depends on the whole list, so an empty later page
                        // keeps the existing rows visible.
                        if (resultList.size()==0){
                            tvNoData.setVisibility(View.VISIBLE);
                        }else {
                            tvNoData.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
