/*
 * Shows a pull-to-refresh, paged list of results for one activity, whose id comes from the
 * launching Intent's "id" extra. initView creates an empty list and hands that same instance to
 * the adapter. initListener ties refresh and load-more to the page counter, and initData starts
 * the first refresh. Each load sends the current page to one remote endpoint. The subscriber in
 * loadData merges the response into the shared list, shows or hides the empty-state label, and
 * closes whichever indicator is open.
 */
package com.taldedor.intelligentparty.view.theme_activity.activity;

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
import com.taldedor.intelligentparty.view.theme_activity.adapter.ThemeActivityResultAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class ThemeActivityResultActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * 1-based page sent with every request. Refresh resets it to 1, load-more advances it before
     * requesting, and a failed load-more undoes the advance.
     */
    private int page = 1;
    /**
     * Shared by reference with the adapter, so it is changed in place and never replaced. The
     * adapter only redraws after notifyDataSetChanged.
     */
    private List<NoticeBean2.Data> notices;
    private String activityId;
    private ThemeActivityResultAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_supervise;
    }

    @Override
    public void initView() {
        // Null if the extra is missing; it is passed to every request unchanged.
        activityId = getIntent().getStringExtra("id");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("开展结果");
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Must exist before the adapter is built so both refer to the same list.
        notices = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ThemeActivityResultAdapter(this, notices);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before loading, so after page 1 is shown the next load-more asks for
                // page 2.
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
        // autoRefresh fires onRefresh, so the first load takes the same path as a pull, with page
        // reset to 1.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    private void loadData() {
        // A fresh Retrofit instance with a different base URL is derived from the shared client on
        // every call; only page and activityId vary between requests.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getThemeActivityResults(Constants.getToken(), Constants.getSid(), "19", page, 10
                        , activityId, "1", true)
                .compose(new SchedulerTransformer())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast of the response; a null list is handled in showNotices.
                        showNotices((List<NoticeBean2.Data>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // One subscriber serves both refresh and load-more, so each indicator is
                        // checked and only the active one is closed.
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
                            // Undoes the earlier increment: if page 3 fails it returns to 2, and
                            // the next load-more asks for 3 again. A failed refresh leaves page at
                            // 1.
                            page--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showNotices(List<NoticeBean2.Data> data) {
                        // Page 1 means a refresh, so old rows are dropped; later pages append.
                        if (page == 1) {
                            notices.clear();
                        }
                        // A null page still reaches the empty check below, so a refresh with no
                        // data empties the list and shows the label.
                        if (data != null) {
                            notices.addAll(data);
                        }
                        // Judged on the whole list, so an empty later page keeps the label hidden
                        // while earlier rows remain.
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
