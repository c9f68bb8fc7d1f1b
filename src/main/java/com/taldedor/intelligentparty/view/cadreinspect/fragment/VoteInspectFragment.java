/*
 * Shows a paged list of votes fetched with getMyVoteInvolvementList, pulled to refresh or to load
 * more. Each gesture sets page and calls loadData, and showVotes clears voteList on page 1 and
 * appends otherwise. It then redraws VoteInspectAdapter, which reads the same list. onResume calls
 * autoRefresh, so each return to the fragment reloads from page 1.
 */
package com.taldedor.intelligentparty.view.cadreinspect.fragment;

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
import com.taldedor.intelligentparty.bean.VoteListBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreinspect.adapter.VoteInspectAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class VoteInspectFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private VoteInspectAdapter adapter;
    private List<VoteListBean> voteList;
    /**
     * The page last requested, shared by the gestures, the error path and showVotes.
     */
    private int page = 1;
    /**
     * Sent with every request next to page. Nothing here ever changes it from 10.
     */
    private int pageSize = 10;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        voteList = new ArrayList<>();
        // The adapter keeps a reference to voteList, and showVotes changes only that object, so
        // the field must not be reassigned.
        adapter = new VoteInspectAdapter(getContext(), voteList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
    public void onResume() {
        super.onResume();
        // autoRefresh runs the onRefresh listener, which resets page to 1 before the load.
        srlRefreshLayout.autoRefresh();
    }

    public void loadData() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class).getMyVoteInvolvementList(Constants.getToken(), Constants.getSid(), 27, page, pageSize, null)
                .compose(new SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                showVotes((List<VoteListBean>) o);
            }

            @Override
            public void onCompleted() {
                // One subscriber serves both refresh and load more, so each animation is ended
                // only if it is running.
                if (srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()) {
                    srlRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // page steps back after any failure, not only after a failed load more, but never
                // below 1. For example, a failed request for page 4 sets page to 3, so the next
                // load more asks for 4 again.
                if (page > 1) {
                    page--;
                }
                if (srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()) {
                    srlRefreshLayout.finishLoadMore();
                }
                Toast.makeText(MyApplication.getmContext(), e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }

            // Reads page when the reply arrives, not when the request was sent, to choose between
            // replacing and appending.
            public void showVotes(List<VoteListBean> votes) {
                // the first page replaces the list, later pages are appended
                if (page == 1) {
                    voteList.clear();
                }
                if (votes != null) {
                    voteList.addAll(votes);
                }
                // The label reflects the merged list, so an empty reply on a later page leaves the
                // earlier votes shown.
                if (voteList.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
