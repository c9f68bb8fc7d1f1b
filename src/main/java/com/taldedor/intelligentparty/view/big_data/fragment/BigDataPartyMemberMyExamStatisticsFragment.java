/*
 * Shows, for a chosen year, a grouped bar chart that compares one party member's score with the
 * average score for each exam paper. initView sets the current year, builds a year-only picker and
 * applies the fixed chart style. loadData runs on first visibility and after each picked year,
 * cancels any earlier request, and passes the returned list through setBarData to renderBarChart.
 * The X position of each bar group is the list index of its paper, and the axis formatter maps
 * that index back to the paper name. The subscription is cancelled when the view is destroyed.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberExamStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class BigDataPartyMemberMyExamStatisticsFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.bc_my_exam)
    BarChart bcMyExam;


    private TimePickerView timePicker;
    private Calendar calendar;
    /**
     * The selected year, shared by the label, the picker and the request.
     */
    private int year;

    private int animDuration = 1000;
    /**
     * Index 0 colors the average bars and index 1 the user's bars. Both are eight-digit ARGB
     * values, so both are partly transparent.
     */
    private int[] barColors = new int[]{Color.parseColor("#50E8FF23"), Color.parseColor("#500B6DF4")};
    /**
     * The only request in flight. It is replaced by each loadData and cancelled in onDestroyView.
     */
    private Subscription examSubscription;

    @Override
    public void initView(View convertView) {
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        initTimePicker();
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");
        // Style that does not depend on data is set once here. renderBarChart sets the axis parts
        // that depend on the returned list.
        initChart(bcMyExam);
    }


    private void initTimePicker() {
        // On a pick, the listener takes the year of the chosen date, updates the label and reloads
        // the scores.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (v.getId()) {
                    case R.id.tv_year:
                        calendar.setTime(date);
                        year = calendar.get(Calendar.YEAR);
                        tvYear.setText(String.valueOf(year));
                        tvYear.append("年");
                        reloadData();
                        break;
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }

    @OnClick({R.id.tv_year})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_year:
                // year is 0 only before initView sets it; the guard avoids moving the calendar to
                // year 0.
                if (year != 0)
                    calendar.set(Calendar.YEAR, year);
                timePicker.setDate(calendar);
                timePicker.show(tvYear);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_member_my_exam_statistics;
    }

    /**
     * Replays the bar growth animation on each resume.
     */
    @Override
    public void onFragmentResume() {
        bcMyExam.animateY(animDuration);
    }

    @Override
    public void onDestroyView() {
        if (examSubscription != null) {
            examSubscription.unsubscribe();
            examSubscription = null;
        }
        super.onDestroyView();
    }

    private void reloadData() {
        loadData();
    }

    /**
     * Turns off the description, the grid lines and the right axis, so only the left axis shows
     * the score scale. The legend sits top right in white and shows the two dataset labels.
     */
    private void initChart(BarChart barChart) {
        barChart.setNoDataText("暂无数据");
        barChart.getDescription().setEnabled(false);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisRight().setEnabled(false);
        Legend legend = barChart.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    }

    @Override
    public void onFragmentFirstVisible() {
        loadData();
    }

    /**
     * @methodsName: loadData
     * @description: 加载数据
     */
    private void loadData() {
        String url = UrlUtil.getBigDataBaseUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Cancelling first stops an earlier year's response from overwriting the newly picked
        // year's chart.
        if (examSubscription != null) {
            examSubscription.unsubscribe();
        }
        // This endpoint takes the user id before the year and returns a list with one element per
        // exam paper.
        examSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build()
                .create(PartyApiService.class)
                .getMyExamStatistics(Constants.getUserId(), year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyMemberExamStatisticsBean>>() {
                    @Override
                    public void onNext(List<BigDataPartyMemberExamStatisticsBean> bean) {
                        showExamStatistics(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure only a toast is shown, and the chart keeps its last data.
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void showExamStatistics(List<BigDataPartyMemberExamStatisticsBean> bean) {
                        setBarData(bean);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void setBarData(List<BigDataPartyMemberExamStatisticsBean> bean) {
        // A null or empty list shows none of the year before: the no-data text.
        if (bean != null && bean.size() > 0) {
            // The X width works out to exactly one unit per group: two datasets times (0.25 bar +
            // 0 space) plus 0.5 group space gives 1.0, which lines each group up with one index.
            renderBarChart(bcMyExam, bean, getResources().getColor(R.color.white)
                    , getResources().getColor(R.color.color0995DD),
                    0.25f, 0f, 0.5f);
        } else {
            bcMyExam.clear();
        }
    }

    /**
     * 绘制柱状图
     *
     * @param barWidth    柱子宽度
     * @param spaceForBar 柱子间隔
     * @param groupSpace  组间距
     */
    private void renderBarChart(BarChart barChart, List<BigDataPartyMemberExamStatisticsBean> beans, int xAxisColor, int yAxisColor, float barWidth, float spaceForBar, float groupSpace) {
        // An empty or null list returns before touching the chart. The caller handles that case by
        // clearing it.
        if (beans == null || beans.size() == 0) {
            return;
        }
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextColor(yAxisColor);//Y轴颜色
        // A minimum of 0 makes the bars rise from zero instead of from the lowest score.
        leftAxis.setAxisMinimum(0);
        // X轴设置显示位置在底部
        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextSize(6f);
        // A granularity of 1 keeps axis labels on whole indices, so each label maps to exactly one
        // paper.
        xAxis.setGranularity(1);
        // 设置x轴文字颜色
        xAxis.setTextColor(xAxisColor);
        // Together with groupBars starting at -0.5, group i spans i-0.5 to i+0.5 and is centered
        // on index i, where the formatter prints paper i's name.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis positions before the first paper or past the last one get no label instead
                // of an out-of-range lookup.
                if (value < 0 || value >= beans.size()) {
                    return "";
                }
                return beans.get((int) value).getExaminationPaperName();
            }
        });


        List<BarEntry> yValues = new ArrayList<>();
        List<BarEntry> yValues1 = new ArrayList<>();
        // Both datasets use the same index i for a paper, so the average and user bars of one
        // paper form one group.
        for (int i = 0; i < beans.size(); i++) {
            yValues.add(new BarEntry(i, beans.get(i).getAvgScore()));
            yValues1.add(new BarEntry(i, beans.get(i).getUserScore()));
        }
        BarDataSet barDataSet = new BarDataSet(yValues, "平均成绩");
        BarDataSet barDataSet1 = new BarDataSet(yValues1, "我的成绩");

        //设置柱形图颜色
        barDataSet.setColor(barColors[0]);
        barDataSet1.setColor(barColors[1]);

        // The average dataset is added first, so within each group its bar is drawn to the left of
        // the user's bar.
        BarData data = new BarData(barDataSet, barDataSet1);
        //设置柱形图宽度
        data.setBarWidth(barWidth);
        barChart.setData(data);
        // X 轴最多同时可见 4 个单位
        barChart.setVisibleXRangeMaximum(4);
        // groupBars runs after setData and setBarWidth because it moves every entry's X position
        // by the group width and spacing.
        barChart.groupBars(-0.5f, groupSpace, spaceForBar);
        barChart.invalidate();
        barChart.animateY(animDuration);
    }
}
