/*
 * Shows the vote counts of one question as a percentage pie chart. initView parses the JSON from
 * the "list" extra into questions and configures the chart. initData uses only the first question,
 * turning each option into a slice sized by its selection count and labelled by its title in the
 * legend.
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

import com.jaeger.library.StatusBarUtil;

public class DemocraticAppraisalVoteStatisticsActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pc_statistics)
    PieChart pcStatistics;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Null when the "list" extra is absent, in which case initData draws nothing.
     */
    private List<VoteRealtimeStatisticsBean.QuestionnaireQuestion> questions;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        tvTitle.setText("统计结果");

        String list = getIntent().getStringExtra("list");
        if (list != null) {
            questions = GsonUtils.fromJsonList(list, VoteRealtimeStatisticsBean.QuestionnaireQuestion.class);
        }

        // With percent values the chart shows each slice as its share of the total;
        // PercentFormatter adds the percent sign.
        pcStatistics.setUsePercentValues(true);
        // Slice labels are hidden, so option titles appear only in the legend, which wraps long
        // entries.
        pcStatistics.setDrawEntryLabels(false);
        pcStatistics.getDescription().setEnabled(false);
        pcStatistics.getLegend().setWordWrapEnabled(true);
    }

    @Override
    public void initData() {
        // A null or empty list leaves the chart without data and the name unchanged.
        if (questions != null && questions.size() > 0) {
            if(questions.get(0).question_title!=null){
                tvName.setText(questions.get(0).question_title);
            }
            List<VoteRealtimeStatisticsBean.QuestionOption> options = questions.get(0).question_options;
            List<PieEntry> pieValues = new ArrayList<>();
            if (options != null) {
                for (int i = 0; i < options.size(); i++) {
                    // Example: selection sums 3 and 1 give slices shown as 75% and 25%.
                    PieEntry pieEntry = new PieEntry(options.get(i).option_selection_sum,
                            options.get(i).option_title);
                    pieValues.add(pieEntry);
                }
            }
            // Four colours are set; with more options than colours the chart reuses them in order.
            int[] colors = new int[]{
                    Color.parseColor("#D48265"), Color.parseColor("#C23531"),
                    Color.parseColor("#2F4554"), Color.parseColor("#61A0A8")
            };

            // The empty label keeps the data set from adding its own name.
            PieDataSet dataSet = new PieDataSet(pieValues, ""); // add entries to dataset
            dataSet.setColors(colors);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//饼图之外显示value项
            PieData pieData = new PieData(dataSet);
            pieData.setValueFormatter(new PercentFormatter());
            pcStatistics.setData(pieData);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_democratic_appraisal_vote_statistics;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
