/*
 * Shows the participant list of one appraisal discussion, identified by the "businessId" argument.
 * Each resume starts the pull-to-refresh, and its listener requests the page data. The response
 * sets the adapter's title and start and end times, refills the participant list and shows or
 * hides the empty-state text. initView creates the list and adapter, so they exist before any
 * response is bound.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraise_discussion.adapter.AppraiseDiscussionListAdapter;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.ParticipateAppraiseDiscussionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 参评人列表
 */
public class AppraiseDiscussionListFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private List<ParticipateAppraiseDiscussionBean.ParticipantsEvaluationListBean> participants;
    private AppraiseDiscussionListAdapter adapter;

    /**
     * Read once from the fragment arguments in initView; while it is null, requestPageData sends
     * nothing.
     */
    private String businessId;//评议主键

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_appraise_discussion_list;
    }

    @Override
    public void initView(View inflateView) {
        if (getArguments()!=null){
            businessId=getArguments().getString("businessId");
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // bindPageData refills this same instance in place and then notifies the adapter, keeping
        // the instance passed to the adapter's constructor.
        participants=new ArrayList<>();
        adapter=new AppraiseDiscussionListAdapter(getContext(),participants);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Fires on a user pull and also on the autoRefresh call in onFragmentResume.
        srlRefreshLayout.setOnRefreshListener(refreshLayout -> {
            requestPageData();
        });
    }

    @Override
    public void onFragmentResume() {
        // autoRefresh shows the refresh header and triggers the listener set in initListener, so
        // every resume reloads the list.
        srlRefreshLayout.autoRefresh();
    }


    /**
     * 加载数据
     */
    private void requestPageData() {
        if (businessId!=null){
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build().create(PartyApiService.class).getParticipantsListDetail(businessId)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onNext(Object o) {
                            // The response is cast to the page-data type; any other type would
                            // throw ClassCastException here.
                            ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData pageData= (ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData) o;
                            onPageData(pageData);
                        }

                        @Override
                        public void onCompleted() {
                            // The header is stopped on both completion and error so the spinner
                            // does not stay visible; the isRefreshing check skips this when it has
                            // already finished.
                            if(srlRefreshLayout.isRefreshing()){
                                srlRefreshLayout.finishRefresh();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(srlRefreshLayout.isRefreshing()){
                                srlRefreshLayout.finishRefresh();
                            }
                            // On failure the list shown before stays as it was and only the error
                            // message appears.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void onPageData(ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData pageData) {
                            bindPageData(pageData);
                        }
                    });
        }
    }

    /**
     * 绑定评议讨论列表
     */
    private void bindPageData(ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData pageData) {
        // A null page leaves the current list, title and times unchanged.
        if (pageData==null){
            return;
        }
        adapter.setTitle(pageData.getTitle());
        // Times are epoch milliseconds; null or 0 counts as unset and the adapter keeps the time
        // it already had, so a start of 0 is never shown as the epoch date.
        if (pageData.getStartTime()!=null && pageData.getStartTime()!=0){
            Date startDate = new Date(pageData.getStartTime());
            String timeStr = DateUtil.dateToString(startDate, "yyyy-MM-dd HH:mm");
            adapter.setStartTime(timeStr);
        }
        if (pageData.getEndTime()!=null && pageData.getEndTime()!=0){
            Date endDate = new Date(pageData.getEndTime());
            String timeStr = DateUtil.dateToString(endDate, "yyyy-MM-dd HH:mm");
            adapter.setEndTime(timeStr);
        }
        List<ParticipateAppraiseDiscussionBean.ParticipantsEvaluationListBean>
                participantsData=pageData.getParticipantsEvaluationList();
        // Clearing first makes a reload replace the rows rather than append; a null or empty
        // server list ends as an empty list.
        participants.clear();
        if (participantsData!=null && participantsData.size()>0){
            participants.addAll(participantsData);
        }
        adapter.notifyDataSetChanged();
        // The no-data text shows whenever the list ends empty, including when the server sent no
        // list at all.
        if(participants.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }
}
