/*
 * Shows the list that getMyAttentionList returns for the current user, as a pull-to-refresh,
 * load-more list with a right-hand button that opens AddFriendActivity. initData starts an
 * automatic refresh. The refresh listener resets page to 1 and load-more increments it; loadData
 * then fetches that page, and renderList clears or appends to pageList, the list the adapter
 * wraps. The latest request's Subscription is kept so that onDestroy can cancel it before the base
 * class's own teardown.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import rx.Subscriber;
import rx.Subscription;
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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.MyAttentionAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.MyAttentionListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class MyAttentionActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_icon_right_text)
    TextView tvIconRightText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * This is the same list object given to the adapter in initView; it is only changed in place.
     */
    private List<MyAttentionListBean.PageData> pageList;
    private MyAttentionAdapter adapter;
    /**
     * One-based number of the page being requested; renderList treats 1 as a full reload.
     */
    private int page = 1;
    private int pageSize = 10;
    /** The list request under way, cancelled at onDestroy, before the views are unbound. */
    private Subscription listSubscription;

    @Override
    public int getLayout() {
        return R.layout.activity_my_attention;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("我的关注");
        // The right-hand icon and its label are made visible here; tapping their enclosing layout
        // opens AddFriendActivity.
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.mipmap.icon_haoyou_hong);
        tvIconRightText.setText("添加");
        tvIconRightText.setVisibility(View.VISIBLE);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        pageList = new ArrayList<>();
        adapter = new MyAttentionAdapter(this, pageList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // For example, a refresh sets page to 1, and two load-mores then request pages 2 and 3.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // A Retrofit instance is rebuilt on every call from the shared client, using the Java base
        // URL from UrlUtil.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class);
        // Only the latest subscription is kept; starting a new load replaces the reference to the
        // earlier one.
        listSubscription = apiService.getMyAttentionList(Constants.getUserId(), page, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Only the indicator that is spinning gets stopped, so the same callback
                        // serves both refresh and load-more.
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
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Any failure past page 1 steps the counter back, whether it came from
                        // load-more or refresh; for example, a failure on page 3 leaves page 2, so
                        // the next load-more asks for page 3 again. The counter never drops below
                        // 1.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The emitted item is cast to MyAttentionListBean; an item of any other
                        // type would throw ClassCastException.
                        MyAttentionListBean bean = (MyAttentionListBean) o;
                        renderList(bean);
                    }
                });
    }

    private void renderList(MyAttentionListBean bean) {
        // A null result leaves both the list and the empty-state text unchanged.
        if (bean == null) return;
        // Page 1 means a refresh, so the old entries are dropped before the new ones are added.
        if (page == 1) {
            pageList.clear();
        }
        if (bean.pageData != null) {
            pageList.addAll(bean.pageData);
        }
        adapter.notifyDataSetChanged();
        // The empty-state text shows only when nothing remains after merging, for example after a
        // refresh that returns no pageData.
        if (pageList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Starts the first load through the refresh listener, which sets page to 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before any load has started. After
        // unsubscribe, the subscriber's callbacks no longer run.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.ll_right_layout})
    public void onViewClicked(View view) {
        // Both click targets share this handler, so the view id decides between closing the screen
        // and opening AddFriendActivity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_right_layout:
                startActivity(new Intent(this, AddFriendActivity.class));
                break;
        }
    }
}
