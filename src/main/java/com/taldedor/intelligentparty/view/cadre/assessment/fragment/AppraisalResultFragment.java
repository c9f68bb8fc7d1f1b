/*
 * Shows the result of one cadre assessment. initView reads the assessment id from the arguments
 * and prepares the list, and initData calls loadData. loadData fetches the assessment detail and
 * its real-time vote statistics in parallel and merges them into one TrackingStatisticsBean.
 * showResult fills the title, type and deadline labels and picks a list adapter by the assessment
 * type. That type is kept in appraisalType and decides which of the two list and adapter pairs is
 * used.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.DemocraticAppraisalVoteTrackingPeopleStatisticsAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.TrackingStatisticsBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteRealtimeStatisticsBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import rx.functions.Func2;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.RetrofitClient;

/**
 * 测评结果
 */
public class AppraisalResultFragment extends BaseFragment2 {

    @BindView(R.id.tv_appraisal_title)
    TextView tvAppraisalTitle;
    @BindView(R.id.tv_appraisal_type)
    TextView tvAppraisalType;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.rv_list)
   RecyclerView rvList;
    //民主测评实时统计
    private DemocraticAppraisalVoteTrackingPeopleStatisticsAdapter democraticAdapter;
    /**
     * Created once in initView and filled in showResult from the first statistics entry's inner
     * list.
     */
    private List<VoteRealtimeStatisticsBean.StatisticsList> democraticList;
    //综合考评
    private List<VoteRealtimeStatisticsBean> comprehensiveList;
    /**
     * Unlike democraticList, the comprehensive list is rebuilt on every showResult call and holds
     * whole statistics entries.
     */
    private ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter comprehensiveAdapter;


    /**
     * Read from the "id" argument. It stays null when the fragment has no arguments and is then
     * sent as-is to both requests.
     */
    private String assessmentId;
    /**
     * Set only when the detail arrives. "1" selects the democratic adapter, "2" the comprehensive
     * one, and any other value shows no list.
     */
    private String appraisalType;

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_appraisal_result;
    }


    @Override
    public void initView() {
        if (getArguments() != null) {
            assessmentId = getArguments().getString("id");
        }
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        democraticList = new ArrayList<>();
        // The 1 passed here is DividerItemDecoration.VERTICAL, which matches the vertical layout
        // manager, so dividers are drawn between rows.
        rvList.addItemDecoration(new DividerItemDecoration(getContext(), 1));
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initListener() {

    }

    private void loadData() {
        // Each request rebuilds the shared Retrofit instance with the Java base URL, and both
        // requests use the same assessmentId.
        Observable<BaseHttpResult2<CadreAssessmentDetailBean>> assessmentParm = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getAssessmentDetail(assessmentId);
        Observable<BaseHttpResult2<List<VoteRealtimeStatisticsBean>>> statisticsParm = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getVoteRealtimeStatistics(assessmentId);
        // zip waits for one result from each request and combines them. A transport error in
        // either request skips the combiner and goes straight to onError.
        Observable.zip(assessmentParm,statisticsParm, new Func2<BaseHttpResult2<CadreAssessmentDetailBean>,
                BaseHttpResult2<List<VoteRealtimeStatisticsBean>>, BaseHttpResult2<TrackingStatisticsBean>>() {
            @Override
            public BaseHttpResult2<TrackingStatisticsBean> call(BaseHttpResult2<CadreAssessmentDetailBean> assessmentDetailBean, BaseHttpResult2<List<VoteRealtimeStatisticsBean>> voteRealtimeStatisticsBean) {
                BaseHttpResult2<TrackingStatisticsBean> baseHttpResult2 = new BaseHttpResult2<>();
                TrackingStatisticsBean statisticsBean = new TrackingStatisticsBean();
                // Status 0 marks success. A failed part leaves its field of statisticsBean null
                // instead of failing the whole result.
                if (assessmentDetailBean != null&&assessmentDetailBean.status==0)
                {
                    statisticsBean.detailBean = assessmentDetailBean.data;

                }
                if (voteRealtimeStatisticsBean != null&&voteRealtimeStatisticsBean.status==0)
                {
                    statisticsBean.statisticsList = voteRealtimeStatisticsBean.data;

                }
                baseHttpResult2.data = statisticsBean;
                // The merged result succeeds when at least one part did. For example, a detail
                // with status 0 and a failed statistics call give status 0 with statisticsList
                // null. Only two failures give status 101.
                if ((assessmentDetailBean != null&&assessmentDetailBean.status==0)
                        ||(voteRealtimeStatisticsBean != null&&voteRealtimeStatisticsBean.status==0))
                {
                    baseHttpResult2.status = 0;
                }
                else {
                    baseHttpResult2.status = 101;
                    baseHttpResult2.msg = "获取失败";
                }
                return baseHttpResult2;
            }
        })
                .compose(new Result2SchedulerTransformer<TrackingStatisticsBean>())
                .subscribe(new ProgressSubscriber<TrackingStatisticsBean>(getActivity(), new ResultCallback<TrackingStatisticsBean>() {
                    @Override
                    public void onNext(TrackingStatisticsBean trackingStatisticsBean) {
                        showResult(trackingStatisticsBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown as a short toast with the throwable's message, and the
                        // labels and list keep their previous content.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showResult(TrackingStatisticsBean data) {
        if (data==null)return;
        // The title is set only when present, so a missing title leaves the label's earlier text.
        if (data.detailBean!=null&&data.detailBean.title!=null){
            tvAppraisalTitle.setText(data.detailBean.title);
        }
        if (data.detailBean!=null){
            appraisalType = data.detailBean.type;
            // Any type other than "1", including null, is labelled as a comprehensive appraisal,
            // but the list below needs exactly "2".
            if ("1".equals(appraisalType)){
                tvAppraisalType.setText("民主测评");
            }
            else {
                tvAppraisalType.setText("综合考评");
            }

            // new Date reads effectiveTime as epoch milliseconds, and the value is formatted down
            // to minutes. A null from DateUtil leaves the deadline label unchanged.
            String date = DateUtil.dateToString(new Date(data.detailBean.effectiveTime), "yyyy-MM-dd HH:mm");//时间格式化成字符串
            if (date != null)
            {
                tvDeadline.setText("截止时间："+date);
            }
        }



        // appraisalType is the field, so when no detail arrives it keeps the value from an earlier
        // call, which is null at first, and no adapter is set.
        if ("1".equals(appraisalType)){//民主测评
            if (data.statisticsList!=null){
                // Only the first statistics entry's inner list is shown. The adapter is still set
                // whenever statisticsList is non-null, even if that gives an empty list.
                if (data.statisticsList.size()>0&&data.statisticsList.get(0).list!=null)
                {
                    democraticList.addAll(data.statisticsList.get(0).list);
                }
                democraticAdapter = new DemocraticAppraisalVoteTrackingPeopleStatisticsAdapter(getContext(), democraticList);
                rvList.setAdapter(democraticAdapter);
            }
        }
        else if ("2".equals(appraisalType)){//综合考评
            // Here the adapter is set even when statisticsList is null, which gives an empty list.
            comprehensiveList = new ArrayList<>();
            if (data.statisticsList!=null){
                comprehensiveList.addAll(data.statisticsList);
            }
            comprehensiveAdapter = new ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter(getContext(),comprehensiveList);
            rvList.setAdapter(comprehensiveAdapter);
        }

    }

}
