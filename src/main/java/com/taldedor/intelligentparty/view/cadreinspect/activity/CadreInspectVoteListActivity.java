/*
 * Lists votes page by page inside a pull-to-refresh layout. Each onResume calls autoRefresh, which
 * triggers onRefresh: page is reset to 1 and the list reloads. Reaching the bottom triggers
 * onLoadMore, which advances page before requesting. handleVotes merges each response into
 * voteList, the list shared with the adapter. Page 1 replaces its contents and later pages append
 * to it. After a failed load-more, the page counter is stepped back so the next load-more asks for
 * the same page again. The toolbar opens a create screen or the search screen, and both receive
 * the id this screen was launched with.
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
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.VoteListBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreinspect.adapter.CadreInspectVoteListAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CadreInspectVoteListActivity extends BaseActivity2 {
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Id from the launching intent. It is sent as the list filter and forwarded to the create
     * screen.
     */
    private String voteId;

    private List<VoteListBean> voteList;
    private CadreInspectVoteListAdapter adapter;
    /**
     * The page being requested, counting from 1. It changes before each request, and handleVotes
     * reads it to choose between replacing and appending.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_inspect_vote_list;
    }

    @Override
    public void initView() {
        voteId = getIntent().getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("投票列表");

        ivMore.setVisibility(View.VISIBLE);
        // The second toolbar icon becomes the search button handled in onViewClicked.
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        voteList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CadreInspectVoteListAdapter(this, voteList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request. If page 3 fails, onError steps
                // back to 2, so the next load-more asks for 3 again.
                page = page + 1;
                loadVotes();
            }

            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleVotes clear the old items before adding the fresh
                // first page.
                page = 1;
                loadVotes();
            }
        });
    }

    /**
     * Nothing loads here; the first load comes from autoRefresh in onResume.
     */
    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                Intent intent = new Intent(this, AddCadreInspectVoteActivity.class);
                // The create screen gets jump_type "1" and receives the id under the key
                // "noticeId", not "id".
                intent.putExtra("jump_type", "1");
                intent.putExtra("noticeId", voteId);
                startActivity(intent);
                break;
            case R.id.iv_icon2:
                // The search screen gets this screen's id as its "id" extra.
                startActivity(new Intent(this, CadreInspectVoteListSearchActivity.class).putExtra("id", voteId));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen comes back into view, for instance after the create screen
        // closes, so the list is reloaded from page 1 each time.
        srlRefreshLayout.autoRefresh();
    }

    // 分页加载投票列表
    private void loadVotes() {
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class);
        // The fixed "1" and voteId match the search screen's request. Only page and pageSize
        // differ, and the title: none here, so every vote is listed.
        Observable<BaseHttpResult<List<VoteListBean>>> observable = apiService.getMyVoteCreateList(Constants.getToken(), Constants.getSid(), voteId, "1", page, pageSize, null);
        // A plain Subscriber shows no progress dialog; the refresh header or footer is the only
        // loading indicator.
        observable.compose(new SchedulerTransformer<>()).subscribe(new Subscriber<List<VoteListBean>>() {
            @Override
            public void onNext(List<VoteListBean> voteListBeans) {
                // tvNoData becomes null when the view bindings are released, and this check then
                // skips the update.
                if (tvNoData != null) {
                    handleVotes(voteListBeans);
                }
            }

            @Override
            public void onCompleted() {
                // The same callback serves both refresh and load-more, so both indicators are
                // checked. Each check is null-guarded for the same reason as in onNext.
                if (srlRefreshLayout != null && srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout != null && srlRefreshLayout.isLoading()) {
                    srlRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only pages above 1 are stepped back; a failed refresh stays on page 1.
                if (page > 1) {
                    page = page - 1;
                }
                if (srlRefreshLayout != null && srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout != null && srlRefreshLayout.isLoading()) {
                    srlRefreshLayout.finishLoadMore();
                }
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append to it. With pageSize 10, a refresh returning
     * 10 items followed by a load-more returning 4 leaves 14 items. A null batch adds nothing but
     * still updates the empty label and the adapter.
     */
    private void handleVotes(List<VoteListBean> votes) {
        if (page == 1) {
            voteList.clear();
        }
        if (votes != null) {
            voteList.addAll(votes);
        }

        // The empty label depends on the whole list, not on the last batch. An empty later page
        // keeps the existing items and keeps the label hidden.
        if (voteList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }
}
