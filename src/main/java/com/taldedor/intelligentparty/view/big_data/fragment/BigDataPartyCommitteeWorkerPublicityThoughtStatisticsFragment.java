/*
 * Shows one year of statistics in two charts, each filled by its own request: a bar chart of
 * per-department counts and a line chart of attendance rates. initView sets up the year, the
 * calendar and a picker that offers only the year. First visibility and each picked year call
 * loadStudyCount and loadAttentionRate, and each of these cancels only its own earlier request
 * through its own Subscription field. The update methods clear their chart on an empty reply and
 * redraw and animate it when data arrives. onDestroyView cancels both subscriptions.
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

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerCentreGroupStudyAttentionRateBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerCentreGroupStudyCountBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class BigDataPartyCommitteeWorkerPublicityThoughtStatisticsFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.bc_count_statistics)
    BarChart bcCountStatistics;
    @BindView(R.id.lc_attention_rate)
    LineChart lcAttentionRate;
    /**
     * Milliseconds for the Y animation, which runs after each data load and again on every resume.
     */
    private int animDuration = 1000;
    private TimePickerView timePicker;
    private Calendar calendar;
    /**
     * Year sent with both requests and shown in tvYear; initView sets it to the current year and
     * only the picker changes it afterwards.
     */
    private int year;
    private String baseUrl;
    /**
     * Each chart has its own pending request, so reloading one chart never cancels the other's
     * request.
     */
    private Subscription attentionRateSubscription;
    private Subscription studyCountSubscription;

    @Override
    public void initView(View view) {
        // Captured once; both loaders do nothing while it is empty.
        baseUrl = UrlUtil.getBigDataBaseUrl();
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        initTimePicker();
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");
        // Shown until a chart first receives data, and again after an empty reply clears it.
        bcCountStatistics.setNoDataText("暂无数据");
        lcAttentionRate.setNoDataText("暂无数据");
        lcAttentionRate.getDescription().setEnabled(false);
    }

    @Override
    public void onFragmentFirstVisible() {
        // The two requests run independently, so either chart may fill first, and one failing
        // leaves the other unaffected.
        loadStudyCount();
        loadAttentionRate();
    }

    @Override
    public void onFragmentResume() {
        // Replays the grow-in on resume; the update methods also animate each chart when its data
        // arrives.
        bcCountStatistics.animateY(animDuration);
        lcAttentionRate.animateY(animDuration);
    }

    private void initTimePicker() {
        // Only the first of the six type flags is set, so the picker offers a year alone.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // tvYear is passed to show() and comes back here as v, so only picks opened from
                // the label take effect.
                if (v.getId() == R.id.tv_year) {
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    tvYear.setText(String.valueOf(year));
                    tvYear.append("年");
                    reloadData();
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }

    /**
     * Both charts reload for the newly picked year. Neither is cleared first, so a failed reply
     * keeps the previous year's chart; an empty one clears it.
     */
    private void reloadData() {
        loadStudyCount();
        loadAttentionRate();
    }

    @OnClick(R.id.tv_year)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_year) {
            // Makes the picker open on the year now shown.
            if (year != 0) {
                calendar.set(Calendar.YEAR, year);
            }
            timePicker.setDate(calendar);
            timePicker.show(tvYear);
        }
    }

    @Override
    public void onDestroyView() {
        // Both requests are cancelled before the view goes, so no reply reaches the charts of a
        // destroyed view.
        if (attentionRateSubscription != null) {
            attentionRateSubscription.unsubscribe();
            attentionRateSubscription = null;
        }
        if (studyCountSubscription != null) {
            studyCountSubscription.unsubscribe();
            studyCountSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_committee_worker_publicity_thought_statistics;
    }

    private void loadAttentionRate() {
        // No request is made without a base URL, and the chart keeps whatever it shows.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // Derived from the shared Retrofit client on every call, bound to the big-data base URL.
        PartyApiService bigDataApiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBigDataBaseUrl())
                .build().create(PartyApiService.class);
        // Cancels only this chart's earlier request, so an older year's rates cannot land after a
        // newer year's.
        if (attentionRateSubscription != null) {
            attentionRateSubscription.unsubscribe();
        }
        // A failure only shows a long toast; the line chart keeps its previous data.
        attentionRateSubscription = bigDataApiService.getCentreGroupAttendanceRate(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerCentreGroupStudyAttentionRateBean>>() {
                    @Override
                    public void onNext(List<BigDataPartyCommitteeWorkerCentreGroupStudyAttentionRateBean> list) {
                        updateAttentionChart(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void updateAttentionChart(final List<BigDataPartyCommitteeWorkerCentreGroupStudyAttentionRateBean> list) {
        if (list == null || list.size() == 0) {
            // Removes the old year's line so that the no-data text shows instead.
            lcAttentionRate.clear();
            return;
        }
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new Entry(i + 1, list.get(i).getAttendanceRate()));//数据框从 1 开始
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        LineData data = new LineData(dataSet);
        YAxis left = lcAttentionRate.getAxisLeft();
        left.setTextColor(getResources().getColor(R.color.color0995DD));
        XAxis xAxis = lcAttentionRate.getXAxis();
        // x = 1..size shows the matching department name (x 3 gives index 2); any other position,
        // such as the 0.5 and size + 0.5 ends, is blank.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 1 && value <= list.size()) {
                    return list.get((int) (value - 1)).getDeptName();
                }
                return "";
            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Points sit at 1..size, so the axis reaches half a unit past each end; 4 departments give
        // an axis from 0.5 to 4.5.
        xAxis.setAxisMinimum(0.5f);
        //X轴尾部留出半格
        xAxis.setAxisMaximum(list.size() + 0.5f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        left.setAxisMinimum(0f);
        left.setDrawGridLines(false);
        lcAttentionRate.getLegend().setEnabled(false);
        lcAttentionRate.getAxisRight().setEnabled(false);
        lcAttentionRate.setData(data);
        //最大限制的框数，多出就要滑动
        lcAttentionRate.setVisibleXRangeMaximum(4);
        lcAttentionRate.invalidate();
        // Animates each time new data lands, in addition to the animation on resume.
        lcAttentionRate.animateY(animDuration);

    }

    private void loadStudyCount() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService bigDataApiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBigDataBaseUrl())
                .build().create(PartyApiService.class);
        // Same cancel-and-replace as the rates request, kept on this chart's own subscription.
        if (studyCountSubscription != null) {
            studyCountSubscription.unsubscribe();
        }
        // Errors show a toast and leave the bar chart as it was.
        studyCountSubscription = bigDataApiService.getCentreGroupStudyCount(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerCentreGroupStudyCountBean>>() {
                    @Override
                    public void onNext(List<BigDataPartyCommitteeWorkerCentreGroupStudyCountBean> list) {
                        updateCountChart(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void updateCountChart(final List<BigDataPartyCommitteeWorkerCentreGroupStudyCountBean> list) {
        if (list == null || list.size() == 0) {
            // Clears the bars, so the no-data text replaces the previous year's counts.
            bcCountStatistics.clear();
            return;
        }
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Bars sit at x = i + 1, lining up with the line chart's department positions.
            entries.add(new BarEntry(i + 1, list.get(i).getCount()));//数据框从 1 开始
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#1CE2E0"));
        dataSet.setDrawValues(false);
        BarData data = new BarData(dataSet);
        XAxis xAxis = bcCountStatistics.getXAxis();
        // Only the left end is fixed; the right end follows the chart's own range for the bars.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // x 1 maps to list index 0; x 0 gets no label.
                return (int) value == 0 ? "" : list.get((int) (value - 1)).getDeptName();
            }
        });
        YAxis left = bcCountStatistics.getAxisLeft();
        left.setAxisMinimum(0f);
        left.setDrawGridLines(false);
        left.setTextColor(getResources().getColor(R.color.color0995DD));
        bcCountStatistics.getLegend().setEnabled(false);
        bcCountStatistics.getAxisRight().setEnabled(false);
        bcCountStatistics.getDescription().setEnabled(false);
        // Each bar fills half of its one-unit slot.
        data.setBarWidth(0.5f);
        bcCountStatistics.setData(data);
        // Same 4-unit window as the line chart, so both scroll through the departments at the same
        // width.
        bcCountStatistics.setVisibleXRangeMaximum(4);
        bcCountStatistics.invalidate();
        bcCountStatistics.animateY(animDuration);
    }
}
