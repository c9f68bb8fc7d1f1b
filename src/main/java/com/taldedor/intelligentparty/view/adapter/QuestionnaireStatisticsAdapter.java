/*
 * Shows one row per questionnaire question with its numbered title and its results. For
 * question_type "3" the row shows a nested list of text answers fed by
 * QuestionnaireStatisticsAnswerAdapter; for any other type it shows a bar chart with one bar per
 * option, whose height is that option's selection count. Bars sit at x = 1, 2, 3 and the axis
 * formatter turns those positions into letters A, B, C through toLetters. Per-holder chart and
 * list setup happens once in onCreateViewHolder, while data and visibility are reset on every
 * bind.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.QuestionnaireStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷调查统计结果
 */

public class QuestionnaireStatisticsAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder> {
    private Context context;
    private List<QuestionnaireStatisticsBean.QuestionnaireQuestionBean> questions;

    public QuestionnaireStatisticsAdapter(Context context, List<QuestionnaireStatisticsBean.QuestionnaireQuestionBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_statistics, viewGroup, false);
        ViewHolder viewHolderTwo = new ViewHolder(v);
        // The nested list needs a layout manager before it can show anything, and setting it here
        // avoids repeating it on every rebind of the same holder.
        viewHolderTwo.rvAnswer.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        viewHolderTwo.bcBarChart.getDescription().setEnabled(false);

        return viewHolderTwo;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseholder, final int position) {
        final ViewHolder holder = (ViewHolder) baseholder;
        // Title gets a 1-based number and a type label, e.g. position 0, title "Q", type "1" gives
        // "1. Q(单选)"; any type other than "1" or "2" gets the answer label.
        if (questions.get(position).question_title != null){
            if (questions.get(position).question_type.equals("1")){
                holder.tvName.setText((position + 1) + ". " + questions.get(position).question_title + "(单选)");
            }else if (questions.get(position).question_type.equals("2")){
                holder.tvName.setText((position + 1) + ". " + questions.get(position).question_title + "(多选)");
            }else {
                holder.tvName.setText((position + 1) + ". " + questions.get(position).question_title + "(解答)");
            }
        }else {
            holder.tvName.setText("");
        }

        //问答题
        if (questions.get(position).question_type.equals("3")){
            // Visibility of both views is set in each branch because a recycled holder may have
            // shown the other kind of question.
            holder.bcBarChart.setVisibility(View.GONE);
            holder.rvAnswer.setVisibility(View.VISIBLE);
            // A fresh answer adapter is attached on each bind, pointing at this question's list of
            // text answers.
            holder.rvAnswer.setAdapter(new QuestionnaireStatisticsAnswerAdapter(context,questions.get(position).question_briefanswer));
        }else { //选择题
            holder.rvAnswer.setVisibility(View.GONE);
            holder.bcBarChart.setVisibility(View.VISIBLE);
            holder.bcBarChart.setNoDataText("暂无数据");//没有数据时显示的文字
            holder.bcBarChart.getAxisRight().setEnabled(false);//不显示右边y轴
            YAxis yAxis = holder.bcBarChart.getAxisLeft();
            // Pinning the minimum to 0 keeps bars measured from zero rather than from the smallest
            // count.
            yAxis.setAxisMinimum(0f);

            //获取 x坐标模型
            XAxis xAxisBottom = holder.bcBarChart.getXAxis();
            xAxisBottom.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Granularity 1 keeps labels on whole numbers, which is where the bars sit.
            xAxisBottom.setGranularity(1f);
            xAxisBottom.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Bars start at x = 1, so positions below 1 carry no option and get a blank
                    // label.
                    if (value < 1) {
                        return "";
                    }
                    // The float position is truncated to an int, so x = 2 becomes "B".
                    return toLetters((int) value);
                }
            });

            yAxis.setGranularity(1f);
            List<BarEntry> entries = new ArrayList<>();
            List<QuestionnaireStatisticsBean.QuestionOptionBean> options = questions.get(position).question_options;
            // Option i goes to x = i + 1, so the first option is labelled "A", the second "B".
            for (int i = 0; i < options.size(); i ++){
                entries.add(new BarEntry(i + 1,Float.valueOf(options.get(i).option_selection_sum)));
            }
            // The string is the data set label shown in the chart legend.
            BarDataSet barDataSet = new BarDataSet(entries,"结果统计");

            BarData data = new BarData(barDataSet);
            holder.bcBarChart.setData(data);

            // Forces a redraw so the chart shows the data just set, not the previous question's.
            holder.bcBarChart.invalidate();
        }
    }

    /**
     * 整数转换为excel的列标
     */
    private String toLetters(int number) {
        // Zero or negative input yields null; the axis formatter above never calls with such
        // values since it filters out positions below 1.
        if(number<=0) {
            return null;
        }
        // Works in base 26 with letters as digits, building the result right to left; e.g. 28
        // gives num 27, last letter 'B', then num 1, which after the step below becomes 0 and
        // gives 'A', so "AB".
        int num=number-1;
        String result="";
        while (true) {
            // Past the first letter one is subtracted because the letters have no zero digit: 27
            // must become "AA", not "BA".
            if(result.length()>0) {
                //连续进位
                num--;
            }
            result=((char)(num%26+(int)'A'))+result;
            // Integer division of the remaining value by 26 moves on to the next letter to the
            // left.
            num=(num-num%26)/26;

            if(num<=0) {
                break;
            }
        }
        return result;
    }


    @Override
    public int getItemCount() {
        // Zero rows for a null list.
        return questions == null ? 0 : questions.size();
    }

    /**
     * Holds the title, chart and answer list found by ButterKnife in the inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.bc_barChart)
        BarChart bcBarChart;
        @BindView(R.id.rv_answer)
        RecyclerView rvAnswer;
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
