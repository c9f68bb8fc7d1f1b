/*
 * Shows a paged, pull-to-refresh list of notices that loadNotices fills by calling getNoticeList.
 * Resuming the fragment or pulling down sets pageNum to 1, and pulling up increments it before the
 * request. The subscriber empties the shared notices list on page 1 and appends on later pages,
 * then shows or hides the no-data text and redraws. Both completion and error end the running
 * refresh or load-more animation, and an error also shows a toast.
 */
package com.taldedor.intelligentparty.view.to_be_first.fragment;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.view.to_be_first.adapter.PublicityAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.ApiService;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 发布公示
 */
public class PublicityFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private PublicityAdapter adapter;
    /**
     * The adapter is built on this instance, so it must not be replaced, only cleared and
     * refilled.
     */
    private List<NoticeBean2.Data> notices;
    /**
     * The 1-based page of the latest request; refresh sets it to 1, load-more adds one, and a
     * failed load-more takes one back.
     */
    private int pageNum = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        notices = new ArrayList<>();
        adapter = new PublicityAdapter(getContext(), notices);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadNotices();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadNotices();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh plays the header animation and calls onRefresh, so each return to the screen
        // reloads page 1.
        srlRefreshLayout.autoRefresh();
    }

    /**
     * 加载公示列表
     */
    public void loadNotices() {
        // Builds a derived Retrofit with another base URL from the shared one; the shared instance
        // keeps its own URL.
        ApiService api = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(ApiService.class);
        // The token, sid, two fixed arguments and pageNum form the request, and its stream goes
        // through SchedulerTransformer.
        api.getNoticeList(Constants.getToken(), Constants.getSid(), 2, "46",
                pageNum).compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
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
                            // Only a failed load-more steps back; e.g. page 4 failing leaves
                            // pageNum at 3, so the next pull-up requests 4 again.
                            pageNum--;
                            srlRefreshLayout.finishLoadMore();
                        }

                        // The toast uses the application-wide context from MyApplication, not the
                        // fragment's.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        updateNotices((List<NoticeBean2.Data>) o);
                    }

                    /**
                     * 根据条件加载列表
                     *
                     * @param data
                     */
                    private void updateNotices(List<NoticeBean2.Data> data) {
                        // Only page 1 clears, so later pages append: 8 rows plus a page of 8 gives
                        // 16, and a refresh replaces them.
                        if (pageNum == 1) {
                            notices.clear();
                        }
                        if (data != null) {
                            notices.addAll(data);
                        }

                        // Counts the whole list, not just this page, so an empty later page keeps
                        // the existing rows visible.
                        if (notices.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
