/*
 * Shows one year of per-department statistics in two charts: a bar chart of counts and a line
 * chart of attendance rates. A year label opens a picker that offers only the year. initView sets
 * up the calendar, the year and the picker. The first visible callback and each picked year run
 * loadMeetData, and its single request feeds both charts through updateCharts. The calendar and
 * year fields are shared between the click handler and the picker listener, and meetSubscription
 * holds the one request in flight so that a new load or onDestroyView can cancel it.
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
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerMeetStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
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

public class BigDataPartyCommitteeWorkerPoliticalConstructionStatisticsFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.bc_meet_count)
    BarChart bcMeetCount;
    @BindView(R.id.lc_meet_attention)
    LineChart lcMeetAttention;
    private TimePickerView timePicker;
    /**
     * Shared by onClick, which positions the picker on the shown year, and by the picker listener,
     * which reads the picked year back out of it.
     */
    private Calendar calendar;
    /**
     * Year sent with each request and shown in tvYear; it starts as the current year in initView
     * and changes only through the picker.
     */
    private int year;
    private String baseUrl;
    /**
     * Sent with the request and also sets the scrolling window: setVisibleXRangeMaximum(limit - 1)
     * lets 4 x-units show at once when this is 5.
     */
    private int limit = 5;
    /**
     * Milliseconds for the Y animation that onFragmentResume replays on both charts.
     */
    private int animDuration = 1000;
    /**
     * Request in flight, if any; each load replaces it and onDestroyView cancels it.
     */
    private Subscription meetSubscription;

    @Override
    public void initView(View view) {
        // Captured once here; loadMeetData does nothing while this is empty.
        baseUrl = UrlUtil.getBigDataBaseUrl();
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        initTimePicker();
        // The label is the year number followed by 年, the same form the picker listener writes.
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");
        // Shown while a chart has no data set, which lasts until the first non-empty reply
        // arrives.
        bcMeetCount.setNoDataText("暂无数据");
        lcMeetAttention.setNoDataText("暂无数据");
        lcMeetAttention.getDescription().setEnabled(false);
    }

    @Override
    public void onFragmentFirstVisible() {
        // Only the current year is fetched here; other years are fetched when they are picked.
        loadMeetData();
    }

    @Override
    public void onFragmentResume() {
        // Replays the grow-in animation of both charts over animDuration ms each time the fragment
        // resumes.
        bcMeetCount.animateY(animDuration);
        lcMeetAttention.animateY(animDuration);
    }

    /**
     * Only the first of the six type flags is set, so the picker offers a year alone; a pick
     * updates calendar, year and tvYear and then reloads.
     */
    private void initTimePicker() {
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker is shown with tvYear as its anchor, which comes back here as v, so
                // only picks opened from the label are applied.
                if (v.getId() == R.id.tv_year) {
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    tvYear.setText(String.valueOf(year));
                    tvYear.append("年");
                    // The charts keep showing the old year until the reply for the new one
                    // arrives.
                    onYearChanged();
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }

    /**
     * 选择年份后重新加载数据
     */
    private void onYearChanged() {
        loadMeetData();
    }

    @OnClick(R.id.tv_year)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_year) {
            // Copies the shown year into calendar so the picker opens on it.
            if (year != 0) {
                calendar.set(Calendar.YEAR, year);
            }
            timePicker.setDate(calendar);
            timePicker.show(tvYear);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending request before the view goes, so its reply cannot update the charts
        // of a destroyed view.
        if (meetSubscription != null) {
            meetSubscription.unsubscribe();
            meetSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_committee_worker_political_construction_statistics;
    }

    private void loadMeetData() {
        // With no big-data base URL nothing is requested and the charts keep their current state.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // A service bound to the big-data base URL, derived from the shared Retrofit client's
        // builder on every call.
        PartyApiService bigDataApiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBigDataBaseUrl())
                .build().create(PartyApiService.class);
        // Cancels the previous request so that a slower reply for an earlier year cannot overwrite
        // the charts after a newer one.
        if (meetSubscription != null) {
            meetSubscription.unsubscribe();
        }
        // One request fills both charts; onError only shows the message, leaving the charts as
        // they were.
        meetSubscription = bigDataApiService.getDeptCountJoinStat(year, limit)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerMeetStatisticsBean>>() {
                    @Override
                    public void onNext(List<BigDataPartyCommitteeWorkerMeetStatisticsBean> list) {
                        updateCharts(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void updateCharts(List<BigDataPartyCommitteeWorkerMeetStatisticsBean> list) {
        // A null or empty reply returns before either chart is touched, so the previous year's
        // charts stay on screen.
        if (list == null || list.size() == 0) {
            return;
        }
        //会议次数柱状图
        updateCountChart(list);
        //出勤率折线图
        updateAttentionChart(list);
    }

    private void updateAttentionChart(final List<BigDataPartyCommitteeWorkerMeetStatisticsBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        YAxis left = lcMeetAttention.getAxisLeft();
        XAxis xAxis = lcMeetAttention.getXAxis();
        // Point i sits at x = i + 1, so the axis reaches half a step past each end; with 3
        // departments it runs from 0.5 to 3.5 and every point is centred in its slot.
        xAxis.setAxisMinimum(0.5f);
        //X轴尾部留出半格
        xAxis.setAxisMaximum(list.size() + 0.5f);
        xAxis.setGranularity(1f);
        lcMeetAttention.getLegend().setEnabled(false);
        YAxis right = lcMeetAttention.getAxisRight();
        right.setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        // Labels x = 1..size with the matching department name (x 2 gives list index 1) and leaves
        // every other position blank, including the 0.5 and size + 0.5 ends.
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 1 && value <= list.size()) {
                    return list.get((int) (value - 1)).getDeptName();
                }
                return "";
            }
        });
        // Rates are drawn from a zero baseline rather than from the lowest value.
        left.setAxisMinimum(0f);
        left.setTextColor(getResources().getColor(R.color.color0995DD));
        left.setDrawGridLines(false);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new Entry(i + 1, list.get(i).getAttendanceRate()));//数据框从 1 开始
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawValues(false);
        LineData data = new LineData(dataSet);
        lcMeetAttention.setData(data);
        //最大限制的框数，多出就要滑动
        lcMeetAttention.setVisibleXRangeMaximum(limit - 1);
        // Redraws with the new data; animation is left to onFragmentResume.
        lcMeetAttention.invalidate();
    }

    private void updateCountChart(final List<BigDataPartyCommitteeWorkerMeetStatisticsBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Bars sit at x = i + 1, the same positions as the line chart's points.
            entries.add(new BarEntry(i + 1, list.get(i).getCount()));//数据框从 1 开始
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#1CE2E0"));
        dataSet.setDrawValues(false);
        BarData data = new BarData(dataSet);
        XAxis xAxis = bcMeetCount.getXAxis();
        // Only the left end is fixed; no maximum is set, so the right end follows the chart's own
        // range for the bars.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#00CCFF"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // x 1 maps to list index 0, x 2 to index 1, and so on; positions below 1, such as
                // the 0.5 start, get no label.
                return (int) value >= 1 ? list.get((int) (value - 1)).getDeptName() : "";
            }
        });
        YAxis left = bcMeetCount.getAxisLeft();
        left.setAxisMinimum(0f);
        left.setTextColor(getResources().getColor(R.color.white));
        left.setDrawGridLines(false);
        Legend legend = bcMeetCount.getLegend();
        legend.setEnabled(false);
        YAxis right = bcMeetCount.getAxisRight();
        right.setEnabled(false);
        Description description = bcMeetCount.getDescription();
        description.setEnabled(false);
        // Each bar takes 0.3 of its one-unit slot.
        data.setBarWidth(0.3f);
        bcMeetCount.setData(data);
        // Same window width as the line chart: limit - 1 x-units at a time.
        bcMeetCount.setVisibleXRangeMaximum(limit - 1);
        bcMeetCount.invalidate();
    }

}
