/*
 * Shows a paged list of notice results linked to the id passed in the Intent, with pull-to-refresh
 * and load-more. Refresh resets page to 1 and load-more increments it; both call loadData, which
 * fetches that page and passes it to showList. showList replaces the list on page 1 and appends
 * otherwise, and the empty-state text appears only when the whole list is empty. A failed
 * load-more steps page back so the same page is requested next time.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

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
import com.taldedor.intelligentparty.view.invite_manuscripts.adapter.InviteManuscriptsResultAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class InviteManuscriptsResultActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;


    private InviteManuscriptsResultAdapter resultAdapter;
    private List<NoticeBean2.Data> dataList;
    /**
     * Sent with every list request as a filter argument, together with the fixed values shown in
     * loadData.
     */
    private String id;

    /**
     * One-based page number, shared by the refresh and load-more callbacks and read by showList to
     * decide between replacing and appending.
     */
    private int page = 1;

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("稿件汇总");
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        resultAdapter = new InviteManuscriptsResultAdapter(this, dataList);
        rvList.setAdapter(resultAdapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request, so a failure has to undo it in
                // onError.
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
        // autoRefresh fires onRefresh, so the first load also goes through the listener with page
        // set to 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite_manuscripts_result;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Requests the current page from the swapped-URL client, using the literal arguments shown;
     * the subscriber ends whichever spinner started the request.
     */
    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2()).build().create(ApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getSid(), "14", page, 10, id, "1", true)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    // Refresh and load-more are checked separately, because the layout may be in
                    // either state when the request ends.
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
                            // Rolls the page back after a failed load-more; for example, with
                            // pages 1 and 2 shown, a failed page 3 resets page to 2 so the next
                            // attempt asks for page 3 again.
                            page--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> reviewBeans) {
                        showList(reviewBeans);
                    }
                });
    }

    private void showList(List<NoticeBean2.Data> list) {
        // Page 1 means a refresh, so the old rows are dropped; later pages append to what is
        // already there.
        if (page == 1) {
            dataList.clear();
        }
        // A null result adds nothing, but on page 1 the list has already been cleared, so the
        // empty text can appear.
        if (list != null) dataList.addAll(list);
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        resultAdapter.notifyDataSetChanged();
    }
}
