/*
 * Shows vote tracking for one cadre assessment: its title, type and deadline, a per-person
 * statistics list, and a force-finish link when status is "4". initView reads the "id" and
 * "status" arguments and sets up the list. initData sends two requests through Observable.zip and
 * merges them into one TrackingStatisticsBean. showStatistics fills the header and picks an
 * adapter by assessment type. Tapping the force-finish link ends voting on the server, posts a
 * NotifyCadreAssessmentListBean on the event bus and closes the host activity.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.DemocraticAppraisalVoteTrackingPeopleStatisticsAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.TrackingStatisticsBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteRealtimeStatisticsBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import rx.Observable;
import rx.functions.Func2;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

/**
 * 干部考评投票跟踪统计
 */
public class TrackingStatisticsFragment extends BaseFragment2 {
    @BindView(R.id.tv_appraisal_title)
    TextView tvAppraisalTitle;
    @BindView(R.id.tv_appraisal_type)
    TextView tvAppraisalType;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_force_finish)
    TextView tvForceFinish;

    // 考评id
    private String assessmentId;

    /**
     * Assessment status taken from the arguments; only "4" shows the force-finish link.
     */
    private String status;
    /**
     * Set from the detail response; it stays null if the detail part failed, and showStatistics
     * then attaches no adapter.
     */
    private String appraisalType;

    // 民主测评统计对象集合
    private List<VoteRealtimeStatisticsBean.StatisticsList> statisticsList;
    // 综合考评对象集合
    private List<VoteRealtimeStatisticsBean> voteList;
    // 考评对象适配器
    private DemocraticAppraisalVoteTrackingPeopleStatisticsAdapter democraticAdapter;
    private ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter comprehensiveAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_tracking_statistics;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            assessmentId = getArguments().getString("id");
            status = getArguments().getString("status");
        }

        // Turns off nested scrolling so the list does not handle nested scroll events itself.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Created here rather than in showStatistics because the democratic branch appends into
        // it.
        statisticsList = new ArrayList<>();
        // The orientation value 1 is DividerItemDecoration.VERTICAL, which draws a divider between
        // stacked rows.
        rvList.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        if ("4".equals(status)) {
            // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint's existing flags and adds an
            // underline.
            tvForceFinish.getPaint().setFlags(tvForceFinish.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvForceFinish.setVisibility(View.VISIBLE);
        } else {
            tvForceFinish.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        Observable<BaseHttpResult2<CadreAssessmentDetailBean>> infoCall = partyApiService.getCadreAssessmentInfo(assessmentId);
        Observable<BaseHttpResult2<List<VoteRealtimeStatisticsBean>>> statisticsCall = partyApiService.getAssessmentVoteList(assessmentId);
        // zip waits until each request has emitted, then pairs the two results in this function.
        // An error from either request goes straight to onError instead of passing through here.
        Observable.zip(infoCall, statisticsCall, new Func2<BaseHttpResult2<CadreAssessmentDetailBean>, BaseHttpResult2<List<VoteRealtimeStatisticsBean>>, BaseHttpResult2<TrackingStatisticsBean>>() {
                    @Override
                    public BaseHttpResult2<TrackingStatisticsBean> call(BaseHttpResult2<CadreAssessmentDetailBean> result1, BaseHttpResult2<List<VoteRealtimeStatisticsBean>> result2) {
                        BaseHttpResult2 result = new BaseHttpResult2();
                        TrackingStatisticsBean trackingStatisticsBean = new TrackingStatisticsBean();
                        // Each part is kept only when its own status is 0; otherwise that field of
                        // the merged bean stays null.
                        if (result1 != null && result1.status == 0) {
                            trackingStatisticsBean.detailBean = result1.data;
                        }
                        if (result2 != null && result2.status == 0) {
                            trackingStatisticsBean.statisticsList = result2.data;
                        }
                        result.data = trackingStatisticsBean;
                        // The merged result counts as a success when either part succeeded, so a
                        // failed statistics call still lets the header show, and the reverse. Only
                        // when both fail, or both are null, does it carry status 101 and a failure
                        // message.
                        if ((result1 != null && result1.status == 0) || (result2 != null && result2.status == 0)) {
                            result.status = 0;
                        } else {
                            result.status = 101;
                            result.msg = "获取失败";
                        }
                        return result;
                    }
                })
                .compose(new Result2SchedulerTransformer<TrackingStatisticsBean>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<TrackingStatisticsBean>() {
                    @Override
                    public void onNext(TrackingStatisticsBean bean) {
                        showStatistics(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showStatistics(TrackingStatisticsBean bean) {
        if (bean == null) {
            return;
        }

        // The title is set only when present, leaving the TextView unchanged otherwise.
        if (bean.detailBean != null) {
            if (bean.detailBean.title != null) {
                tvAppraisalTitle.setText(bean.detailBean.title);
            }
        }

        if (bean.detailBean != null) {
            appraisalType = bean.detailBean.type;
            // Type "1" gets the democratic evaluation label and any other value the comprehensive
            // label. Only "1" and "2" get an adapter further down.
            if ("1".equals(appraisalType)) {
                tvAppraisalType.setText("民主测评");
            } else {
                tvAppraisalType.setText("综合考评");
            }

            // effectiveTime is read as epoch milliseconds and formatted as yyyy-MM-dd HH:mm; the
            // deadline label is set only when formatting returns non-null.
            String effectiveTimeLocal = DateUtil.dateToString(new Date(bean.detailBean.effectiveTime), "yyyy-MM-dd HH:mm");
            if (effectiveTimeLocal != null) {
                tvDeadline.setText("截止时间：" + effectiveTimeLocal);
            }
        }

        // For the democratic type only the first statistics element's inner list is shown, and
        // elements after index 0 are ignored. Example: a response with two elements holding 5 and
        // 3 people shows 5 rows. The adapter is attached only when statisticsList is non-null.
        if ("1".equals(appraisalType)) {
            if (bean.statisticsList != null) {
                if (bean.statisticsList.size() > 0) {
                    if (bean.statisticsList.get(0).list != null) {
                        statisticsList.addAll(bean.statisticsList.get(0).list);
                    }
                }

                democraticAdapter = new DemocraticAppraisalVoteTrackingPeopleStatisticsAdapter(getContext(), statisticsList);
                rvList.setAdapter(democraticAdapter);
            }
        } else if ("2".equals(appraisalType)) {
            // The comprehensive type shows every returned element, one per row. It always gets an
            // adapter, which is empty if the statistics part failed.
            voteList = new ArrayList<>();

            if (bean.statisticsList != null) {
                voteList.addAll(bean.statisticsList);
            }

            comprehensiveAdapter = new ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter(getContext(), voteList);
            rvList.setAdapter(comprehensiveAdapter);
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_force_finish)
    public void onViewClicked() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        // Ends voting for this assessment on the server; the Integer payload of the response is
        // not used.
        partyApiService.forceEndVotes(assessmentId)
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        Toast.makeText(MyApplication.getmContext(), "结束成功", Toast.LENGTH_SHORT).show();

                        // Posts the event to event bus subscribers of
                        // NotifyCadreAssessmentListBean before this screen closes.
                        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());

                        // getActivity returns null once the fragment is detached, so the finish
                        // call is skipped if the response arrives after that.
                        if (TrackingStatisticsFragment.this.getActivity() != null) {
                            TrackingStatisticsFragment.this.getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
