/*
 * Displays a statistics list that it receives ready-made, as a JSON string in the "list" extra,
 * and makes no network request. initView parses that string into statisticsList, sets the no-data
 * label and attaches the adapter; initData and initListener do nothing. A missing extra or an
 * unparsable result leaves the list empty and shows the no-data label.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.ComprehensiveAppraisalVoteTrackingQuestionStatisticsAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteRealtimeStatisticsBean;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

public class ComprehensiveAppraisalVoteTrackingQuestionStatisticsActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Filled once in initView and handed to the adapter; nothing changes it afterwards.
     */
    private List<VoteRealtimeStatisticsBean.StatisticsList> statisticsList;
    private ComprehensiveAppraisalVoteTrackingQuestionStatisticsAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_comprehensive_appraisal_vote_tracking_question_statistics;
    }

    @Override
    public void initView() {
        tvTitle.setText("跟踪统计");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);

        String data = getIntent().getStringExtra("list");
        statisticsList = new ArrayList<>();
        // A missing extra and a null parse result are both treated as an empty list rather than as
        // errors.
        if(data != null){
            List<VoteRealtimeStatisticsBean.StatisticsList> dataList = GsonUtils.fromJsonList(data, VoteRealtimeStatisticsBean.StatisticsList.class);
            if(dataList != null){
                statisticsList.addAll(dataList);
            }
        }
        // The no-data label is decided before the adapter is attached, since the list does not
        // change after this point.
        if(statisticsList.size() == 0){
            tvNoData.setVisibility(View.VISIBLE);
        }else{
            tvNoData.setVisibility(View.GONE);
        }
        rvList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new ComprehensiveAppraisalVoteTrackingQuestionStatisticsAdapter(this,statisticsList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
