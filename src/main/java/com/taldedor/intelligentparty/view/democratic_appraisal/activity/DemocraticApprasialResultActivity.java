/*
 * Shows a paged, pull-to-refresh list of NoticeBean2.Data items fetched through
 * getNoticeListByReply for the id passed in the launching intent. initView reads the id and
 * attaches the adapter to dataList. initListener sets refresh to reset page to 1 and load-more to
 * advance it, and both then call loadData. initData's autoRefresh loads data only through that
 * refresh listener. The response callbacks replace the list on page 1, append it on later pages,
 * toggle the empty-state label and stop whichever indicator is running.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.activity;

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

import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class DemocraticApprasialResultActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Page number starting at 1; page 1 means the next result replaces the list. Load-more
     * increments it before the request, and a failed load-more undoes that increment.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so it is only changed in place (clear/addAll) followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<NoticeBean2.Data> dataList;
    private InviteManuscriptsResultAdapter adapter;
    /**
     * Taken from the "id" intent extra and sent unchanged with every list request; it is null if
     * the extra is missing.
     */
    private String id;

    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_result;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvTitle.setText("开展结果");

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));

        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new InviteManuscriptsResultAdapter(this, dataList);
        rvList.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before loadData so the request asks for the next page: with page
                // 1 shown, load-more sends page 2.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes refreshList clear the old items instead of appending.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh starts the refresh header, and its onRefresh callback makes the first
        // request.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    private void loadData() {
        // A Retrofit instance with UrlUtil's base URL is built on every call, and page is read at
        // this point, so the value just set by onRefresh or onLoadMore is the one sent.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getNoticeListByReply(Constants.getToken(), Constants.getSid(), "12", page, 10, id, "1", true)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> dataBeans) {
                        refreshList(dataBeans);
                    }

                    @Override
                    public void onCompleted() {
                        // Both indicators are checked because the same callback serves refresh and
                        // load-more, and only the active one is stopped.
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
                            // A failed load-more rolls the page back so the next attempt asks for
                            // the same page again: page 3 fails, page goes back to 2, and the next
                            // load-more sends 3. The page > 1 guard keeps it at least 1.
                            if (page > 1) {
                                page--;
                            }
                            srlRefreshLayout.finishLoadMore();
                        }
                        // The error message is shown through the application context rather than
                        // this activity.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void refreshList(List<NoticeBean2.Data> list) {
                        // page is read when the result arrives: on page 1 the list is replaced, on
                        // any later page the items are appended.
                        if (page == 1) {
                            dataList.clear(); //刷新
                        }
                        // A null result counts as an empty page, so nothing is added.
                        if (list != null) {
                            dataList.addAll(list);
                        }

                        // The empty label depends on the whole list, so an empty page 2 leaves
                        // earlier items visible and the label hidden.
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
