/*
 * Shows a paged list of votes with pull-to-refresh and load-more. The "type" argument chooses the
 * request: "1" fetches votes the user takes part in, any other value fetches votes the user
 * created, and a missing type fetches nothing. pageIndex is shared by the listeners and the
 * callbacks: refresh resets it to 1, load-more increments it, and a failed load-more takes it
 * back. Results go into voteList, which the adapter holds, and every onResume triggers a refresh.
 */
package com.taldedor.intelligentparty.view.fragment;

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
import com.taldedor.intelligentparty.view.adapter.VoteManageListAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class VoteManageFragment extends BaseFragment2 {

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private String voteType;
    /**
     * The same list instance is given to the adapter, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<VoteListBean> voteList;
    /**
     * Pages are 1-based; page 1 replaces the list and later pages append to it.
     */
    private int pageIndex = 1;
    private VoteManageListAdapter adapter;

    @Override
    public void initView() {
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        // Without arguments voteType stays null, and loadVotes then returns without making a
        // request.
        if (getArguments() != null){
            voteType = getArguments().getString("type");
        }

        voteList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        adapter = new VoteManageListAdapter(getContext(),voteList,voteType);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Both gestures set pageIndex first and then call loadVotes, which reads it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex ++;
                loadVotes();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadVotes();
            }
        });
    }


    private void loadVotes(){
        if (voteType == null ){
            return;
        }
        // Only the exact string "1" selects the involvement list. The two branches differ only in
        // the API method they call.
        if (voteType.equals("1")){
            // The base URL comes from UrlUtil.getQuestionUrl2, and the token and sid come from
            // Constants.
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                    .getMyVoteInvolvementList(Constants.getToken(), Constants.getSid(),pageIndex)
                    .compose(new SchedulerTransformer<List<VoteListBean>>())
                    .subscribe(new ProgressSubscriber<List<VoteListBean>>(getActivity(), new ResultCallback<List<VoteListBean>>() {
                        @Override
                        public void onNext(List<VoteListBean> votes) {
                            showVotes(votes);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Stops whichever indicator is running, because a failure can end
                            // either a refresh or a load-more.
                            if(refreshLayout != null && refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout != null && refreshLayout.isLoading()){
                                // Rolls the page back after a failed load-more: if page 3 fails,
                                // pageIndex returns to 2, so the next load-more asks for page 3
                                // again.
                                pageIndex--;
                                refreshLayout.finishLoadMore();
                            }
                            // Pages loaded earlier stay on screen, and the empty text shows only
                            // if nothing has been loaded.
                            if (voteList.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        private void showVotes(List<VoteListBean> votes) {
                            if(refreshLayout != null && refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }
                            if(refreshLayout != null && refreshLayout.isLoading()) {
                                refreshLayout.finishLoadMore();
                            }
                            // Example: a refresh clears the list and shows page 1's 10 items; a
                            // load-more of page 2 with 10 more items gives 20.
                            if (pageIndex == 1 ){
                                voteList.clear();
                            }
                            // A null result counts as an empty page.
                            if (votes != null ){
                                voteList.addAll(votes);
                            }

                            if (voteList.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }

                    }));
        }else {
            // Fetches the created-votes list; its callbacks handle results exactly as in the
            // branch above.
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                    .getMyVoteCreateList(Constants.getToken(), Constants.getSid(),pageIndex)
                    .compose(new SchedulerTransformer<List<VoteListBean>>())
                    .subscribe(new ProgressSubscriber<List<VoteListBean>>(getActivity(), new ResultCallback<List<VoteListBean>>() {
                        @Override
                        public void onNext(List<VoteListBean> votes) {
                            showVotes(votes);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(refreshLayout != null && refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout != null && refreshLayout.isLoading()){
                                pageIndex--;
                                refreshLayout.finishLoadMore();
                            }
                            if (voteList.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        private void showVotes(List<VoteListBean> votes) {
                            if(refreshLayout != null && refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }
                            if(refreshLayout != null && refreshLayout.isLoading()) {
                                refreshLayout.finishLoadMore();
                            }
                            if (pageIndex == 1 ){
                                voteList.clear();
                            }
                            if (votes != null ){
                                voteList.addAll(votes);
                            }

                            if (voteList.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }

                    }));
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts at page 1, because autoRefresh drives the onRefresh listener.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_vote_manage;
    }
}
