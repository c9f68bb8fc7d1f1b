/*
 * Shows a paged, pull-to-refresh list of NoticeBean2.Data items fetched for the notice id passed
 * in the launching intent. initView builds an empty list that the adapter shares by reference.
 * initListener maps refresh to page 1 and load-more to the next page, and initData starts the
 * first refresh. Each load goes through loadData, whose subscriber merges results into the shared
 * list, toggles the empty-state text and closes whichever refresh or load-more indicator is
 * active.
 */
package com.taldedor.intelligentparty.view.collect_suggest.activity;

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
import com.taldedor.intelligentparty.view.collect_suggest.adapter.DemocraticApprasialResultAdapter3;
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

public class DemocraticApprasialResultActivity3 extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Backing list handed to the adapter in initView; showList changes it in place and then
     * notifies the adapter, so it must keep the same instance.
     */
    private List<NoticeBean2.Data> dataList;
    private DemocraticApprasialResultAdapter3 adapter;
    /**
     * Read from the "id" intent extra and sent with every page request; it is null if the extra is
     * absent.
     */
    private String noticeId;
    /**
     * One-based number of the last requested page; page 1 also means the list is replaced rather
     * than appended to.
     */
    private int page = 1;

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("查看回复");
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));

        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DemocraticApprasialResultAdapter3(this, dataList);
        rvList.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; if the request fails, onError steps it
                // back so the next load-more retries the same page, e.g. 2 becomes 1 again.
                page++;

                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // Triggers the onRefresh callback, which resets page to 1 and performs the first load.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_result3;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Derives a Retrofit instance with a different base URL from the shared client on each
        // call, then requests 10 items of the current page for noticeId.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getNoticeListByReply(Constants.getToken(), Constants.getSid(), "48", page, 10,
                        noticeId, "1", true)
                .compose(new SchedulerTransformer())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showList((List<NoticeBean2.Data>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // The same subscriber serves both refresh and load-more, so only the
                        // indicator that is active is closed.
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
                            page--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    void showList(List<NoticeBean2.Data> list) {
                        // A first page replaces earlier content and later pages append; e.g. after
                        // pages 1 and 2 with 10 items each, a refresh leaves only the 10 items of
                        // the new page 1.
                        if (page == 1) {
                            dataList.clear();
                        }
                        if (list != null) {
                            dataList.addAll(list);
                        }
                        // The empty text shows only when nothing at all is loaded, so an empty
                        // later page keeps the existing rows visible.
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
