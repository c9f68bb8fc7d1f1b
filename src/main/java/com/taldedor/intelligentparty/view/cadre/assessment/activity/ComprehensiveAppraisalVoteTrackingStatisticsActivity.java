/*
 * Shows a pie chart of per-question vote totals that arrive as a JSON list in the "list" intent
 * extra. initView parses that extra into questionList and sets up the chart. initData reads
 * questionList to build the slices, so initView must run before it. With no extra, questionList
 * stays null and the chart gets a data set with no entries. The back icon only finishes the
 * activity.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteRealtimeStatisticsBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.jaeger.library.StatusBarUtil;

public class ComprehensiveAppraisalVoteTrackingStatisticsActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pc_statistics)
    PieChart pcStatistics;

    /**
     * Null until initView finds the "list" extra. initData treats null the same as an empty list.
     */
    private List<VoteRealtimeStatisticsBean.QuestionnaireQuestion> questionList;

    @Override
    public int getLayout() {
        return R.layout.activity_comprehensive_appraisal_vote_tracking_statistics;
    }

    @Override
    public void initView() {
        String questionList_json;
        tvTitle.setText("统计结果");
        questionList_json = getIntent().getStringExtra("list");
        if (questionList_json != null){
            // Each element must match the QuestionnaireQuestion shape, since its question_sum and
            // question_title feed the slices in initData.
            questionList = GsonUtils.fromJsonList(questionList_json,VoteRealtimeStatisticsBean.QuestionnaireQuestion.class);
        }
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // Percent mode makes the chart show each slice as its share of the total. For example,
        // sums 3 and 1 show as 75 and 25, and PercentFormatter adds the percent sign.
        pcStatistics.setUsePercentValues(true);
        // Entry labels are off, so question titles appear only in the legend. Word wrap keeps long
        // titles in the legend readable.
        pcStatistics.setDrawEntryLabels(false);
        pcStatistics.getDescription().setEnabled(false);
        pcStatistics.getLegend().setWordWrapEnabled(true);

    }

    @Override
    public void initData() {
        List<PieEntry> entries = new ArrayList<>();
        if (questionList != null){
            for (int i= 0; i < questionList.size(); i++){
                // Each question becomes one slice: question_sum sets its size and question_title
                // sets its legend label.
                entries.add(new PieEntry(Integer.valueOf(questionList.get(i).question_sum),questionList.get(i).question_title));
            }
        }

        PieDataSet pieDataSet = new PieDataSet(entries,"");
        ArrayList<Integer> colors = new ArrayList<>();
        // a random color for each slice
        for (int i =0;i < entries.size() ; i++) {
            // Each channel is drawn from 0 to 255 with a fresh generator, so slice colors change
            // every time the screen loads.
            Random rnd = new Random(); int color = Color.rgb(rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            colors.add(color);
        }

        pieDataSet.setColors(colors);
        // Values are drawn outside the slices, so small slices still show a readable percentage.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pcStatistics.setData(pieData);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
