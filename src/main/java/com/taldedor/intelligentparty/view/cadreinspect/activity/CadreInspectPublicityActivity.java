/*
 * Lists the publicity entries for one notice in pages, with pull-to-refresh and load-more.
 * initData loads nothing; onResume calls autoRefresh, which reaches onRefresh, resets pageNo to 1
 * and calls loadNotices, so each return to this screen reloads from the first page. loadNotices
 * requests the page in pageNo, and its subscriber appends the result to notices, clearing the list
 * first on page 1. The search and add buttons open other screens for the same notice id.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreinspect.adapter.CadreInspectPublicityAdapter;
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

public class CadreInspectPublicityActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;

    /**
     * Notice id from the intent. It is sent with each page request, given to the adapter and
     * passed to the search and add screens.
     */
    private String id;

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_inspect_publicity;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivMore.setVisibility(View.VISIBLE);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);
        //下拉刷新
        MaterialHeader header = new MaterialHeader(this);
        srlRefreshLayout.setRefreshHeader(header);

        tvTitle.setText("公示");
        rvList.setLayoutManager(new LinearLayoutManager(CadreInspectPublicityActivity.this, RecyclerView.VERTICAL, false));
        notices = new ArrayList<>();
        // The adapter is built on notices, which showNotices fills and then notifies.
        adapter = new CadreInspectPublicityAdapter(this, notices, id);
        rvList.setAdapter(adapter);
    }

    /**
     * 1-based page number shared by the listener and the subscriber. It is advanced before a
     * load-more request and stepped back if that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private List<NoticeBean2.Data> notices;

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after page 1 brings 10 entries, pulling up sets pageNo to 2 and the
                // next 10 are appended, giving 20.
                pageNo++;
                loadNotices();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes showNotices clear the list before adding the new first
                // page.
                pageNo = 1;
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
        // This also runs on first start, since initData loads nothing.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_icon2,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:// 搜索
                Intent intent = new Intent(this, CadreInspectPublicitySearchActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.iv_more://添加公示
                Intent intent1 = new Intent(this, AddCadreInspectPublicityActivity.class);
                // The add screen gets the id under "noticeId", while the search screen gets it as
                // "id".
                intent1.putExtra("noticeId",id);
                startActivity(intent1);
                break;
        }
    }

    private CadreInspectPublicityAdapter adapter;

    private void loadNotices() {
        ApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(ApiService.class);
        // pageNo and pageSize are read when the call is built, so the page set by the listener
        // just before is the one requested.
        apiService.getNoticeListByReply(Constants.getToken(), Constants.getSid(), "43", pageNo, pageSize, id, "2",false)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        showNotices(data);
                    }

                    @Override
                    public void onCompleted() {
                        // Both indicators are checked because one subscriber serves both refresh
                        // and load-more.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    // In RxJava onCompleted does not follow onError, so this handler has to close
                    // the indicators as well.
                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Undoing the increment makes the next load-more ask for the same page
                            // again; a failed refresh leaves pageNo at 1.
                            pageNo--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showNotices(List<NoticeBean2.Data> data) {
                        // The check is on pageNo, not on the gesture that started the load, so any
                        // page-1 result replaces the list.
                        if (pageNo == 1) notices.clear();
                        if (data != null) {
                            notices.addAll(data);
                        }
                        // A null or empty first page shows the no-data text. A later empty page
                        // keeps the existing entries and leaves the text hidden.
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
