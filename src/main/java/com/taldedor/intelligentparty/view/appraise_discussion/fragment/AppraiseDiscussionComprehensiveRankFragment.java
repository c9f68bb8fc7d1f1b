/*
 * Lists the ranking entries for one business id, with pull-to-refresh. initView reads businessId
 * from the arguments and gives the adapter an empty list, and every load refills that same list in
 * place. Each time the fragment resumes, the refresh layout auto-refreshes, which fires the
 * refresh listener and so calls loadData. Only one request is live at a time: both a new load and
 * onDestroyView cancel the previous subscription.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraise_discussion.adapter.AppraiseDiscussionComprehensiveRankAdapter;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.ParticipateAppraiseDiscussionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AppraiseDiscussionComprehensiveRankFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)

    TextView tvNoData;
    /**
     * Read from the "businessId" argument. While it is null, loadData sends no request.
     */
    private String businessId;

    private AppraiseDiscussionComprehensiveRankAdapter adapter;
    /**
     * This is the same instance the adapter holds, so showData clears and refills it instead of
     * replacing it.
     */
    private List<ParticipateAppraiseDiscussionBean.TargetScoreAndRanking> rankList;
    private Subscription subscription;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_appraise_discussion_comprehensive_rank;
    }

    @Override
    public void initView(View root) {
        if (getArguments() != null) {
            businessId = getArguments().getString("businessId");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rankList = new ArrayList<>();
        adapter = new AppraiseDiscussionComprehensiveRankAdapter(getContext(), rankList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void onFragmentResume() {
        // autoRefresh shows the refresh indicator and fires the OnRefreshListener set in
        // initListener, so the request runs on every resume, not only the first.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps a late response from calling showData or touching the refresh
        // layout after the view is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }


    private void loadData() {
        if (businessId != null) {
            // Cancels an earlier request that is still in flight, so an older response cannot
            // overwrite a newer one.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            // A Retrofit client with the Java base URL is built for each call. The rank observable
            // is passed through Result2SchedulerTransformer, and each emitted page goes to
            // showData.
            subscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                    .getAppraiseDiscussionRank(businessId)
                    .compose(new Result2SchedulerTransformer<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData>())
                    .subscribe(new Subscriber<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData>() {
                        @Override
                        public void onNext(ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData data) {
                            showData(data);
                        }

                        @Override
                        public void onCompleted() {
                            // finishRefresh stops the indicator started by autoRefresh or by a
                            // pull. Both completion and error call it, so a finished request
                            // always stops the indicator.
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            // The error's message is shown in a short toast using the application
                            // context.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void showData(ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData data) {
        // The list is cleared first. A null page, or a page without rankings, leaves it empty and
        // shows the no-data label; a page with three rankings shows three rows and hides the
        // label.
        rankList.clear();
        if (data != null) {
            // evaluationId is passed on whenever the page is non-null. The title is passed on only
            // when it is non-null; otherwise the adapter keeps its earlier title.
            adapter.setEvaluationId(data.getEvaluationId());
            if (data.getTargetScoreAndRanking() != null) {
                rankList.addAll(data.getTargetScoreAndRanking());
            }
            if (data.getTitle() != null) {
                adapter.setTitle(data.getTitle());
            }
        }
        if (rankList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        }else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
