/*
 * Shows a paged, pull-to-refresh list of articles for one column whose id arrives in the "url"
 * intent extra. initView reads the id, sets up the RecyclerView with an adapter that shares
 * contentList, and wires pull-down to reload page 1 and pull-up to advance the page. initData
 * picks the header text from the id and starts the first load. Every load goes through loadData,
 * whose callback either replaces the list (page 1) or appends to it, toggles the empty-state text
 * and ends the refresh animations.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.ColumnContentBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.MainPageContentListAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 栏目文章列表页，标题按栏目 id 显示：企业党建、党风廉政、工会园地、青年足迹、虚拟浏览、导师带徒、专家风采
 */
public class TJXFActivity extends BaseActivity {
    @BindView(R.id.rv_content_list)
    RecyclerView rv_list;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Current page number, starting at 1. A refresh resets it, load-more increments it before the
     * request, and onError steps it back after a failed later page.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter by reference, so changes made here appear only after
     * notifyDataSetChanged.
     */
    private List<ColumnContentBean> contentList = new ArrayList<>();
    private MainPageContentListAdapter adapter;
    /**
     * Column id from the "url" intent extra. It is used both to choose the title and as the first
     * argument of getColumnContent, and it is null if the extra is absent.
     */
    private String contentUrl;
    private String token, sid;

    @Override
    public void initView(Bundle savedInstanceState) {
        contentUrl = getIntent().getStringExtra("url");
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");
        rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MainPageContentListAdapter(this, contentList);
        rv_list.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so loadData asks for the next page; after two
                // pages have been shown, it requests page 3.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset so the callback clears the list before adding the fresh first page.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tjxf;
    }

    @Override
    public void initData() {
        // The literal is on the left, so a null contentUrl just falls through. An id that is not
        // listed leaves the title text from the layout.
        if ("107".equals(contentUrl)) {
            tvTitle.setText("企业党建");
        } else if ("108".equals(contentUrl)) {
            tvTitle.setText("党风廉政");
        } else if ("109".equals(contentUrl)) {
            tvTitle.setText("工会园地");
        } else if ("110".equals(contentUrl)) {
            tvTitle.setText("青年足迹");
        } else if ("111".equals(contentUrl)) {
            tvTitle.setText("虚拟浏览");
        } else if ("40".equals(contentUrl)) {
            tvTitle.setText("导师带徒");
        } else if ("41".equals(contentUrl)) {
            tvTitle.setText("专家风采");
        }
        loadData();
    }

    private void loadData() {
        // The base URL is rebuilt on every call from the stored "BASE_URL_java" preference plus
        // "cspwii/", and a Retrofit instance with that base is derived from the shared client.
        String mBaseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(mBaseUrl)
                .build().create(PartyApiService.class)
                .getColumnContent(contentUrl, page, "2")
                .compose(new Result2SchedulerTransformer<List<ColumnContentBean>>())
                .subscribe(new ProgressSubscriber<List<ColumnContentBean>>(this, new ResultCallback<List<ColumnContentBean>>() {
                    @Override
                    public void onNext(List<ColumnContentBean> datas) {
                        // The view fields may be null if the bindings were cleared before the
                        // response arrived. Both finish calls are made because the same callback
                        // serves refresh and load-more.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Page 1 means a fresh load, so the old items are dropped before adding; a
                        // refresh with 10 stored items and 8 returned leaves 8.
                        if (page == 1) {
                            contentList.clear();
                        }
                        if (datas != null && datas.size() > 0) {
                            contentList.addAll(datas);
                        } else {
                            // An empty first page only shows the empty-state text. An empty later
                            // page shows the no-more toast, and page keeps its incremented value.
                            if (page != 1) {
                                Toast.makeText(TJXFActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                            }
                        }

                        if (tv_no_data != null) {
                            // The empty-state text depends on the whole accumulated list, not just
                            // this response.
                            if (contentList.size() == 0) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            } else {
                                tv_no_data.setVisibility(View.GONE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable error) {
                        toast(error.getMessage());
                        // A failed load-more steps page back so a retry asks for the same page.
                        if (page > 1) {
                            page--;
                        }
                        if (refreshLayout != null) {
                            // false marks the refresh or load as failed.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                }));
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        this.finish();
    }

}
