/*
 * Shows one year's meeting statistics: an attendance rate, a total meeting count and a line chart
 * of the four quarterly counts. initView sets the year to the current year and builds a year-only
 * picker. The first time the fragment becomes visible, both requests start, and picking a new year
 * updates the label and starts both again. Each request sends the shared year and the fixed type
 * to the big-data base URL and passes its result to a show method that fills the views.
 * onDestroyView cancels any request still running.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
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
import com.taldedor.intelligentparty.view.big_data.bean.BigDataMeetQuarterCountStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryMeetAttendanceBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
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

public class BigDataPartyCommitteeSecretaryPoliticalConstructionStatisticsFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_meet_num)
    TextView tvMeetNum;
    @BindView(R.id.tv_meet_rate)
    TextView tvMeetRate;
    @BindView(R.id.lc_meet_num)
    LineChart lcMeetNum;

    /**
     * Fixed at 5 and sent as the second argument of both requests; nothing in this class changes
     * it.
     */
    private int type = 5;

    /**
     * The selected year sent with both requests; initView sets it and the picker callback replaces
     * it.
     */
    private int year;
    /**
     * Shared by onClick and the picker callback; it carries the date the picker opens on.
     */
    private Calendar calendar;
    private TimePickerView timePicker;
    /**
     * Both subscriptions are kept so that a new load, or destruction of the view, can cancel the
     * request still in flight.
     */
    private Subscription attendanceRateSubscription;
    private Subscription quarterCountsSubscription;

    /**
     * Length of the Y-axis animation in milliseconds, used on resume and after each redraw.
     */
    private int animDuration = 1000;

    /**
     * Labels for chart x positions 1 to 4, looked up by the axis formatter as value minus one.
     */
    private String[] quarterNames = {"第一季度", "第二季度", "第三季度", "第四季度"};

    /**
     * Dereferences tvYear and lcMeetNum, so these views must already be bound when this runs.
     */
    @Override
    public void initView(View inflate) {
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);

        // Must come before any click, because onClick calls methods on timePicker without a null
        // check.
        initTimePicker();

        tvYear.setText(String.valueOf(year));
        tvYear.append("年");
        // This text shows until drawQuarterChart sets data on the chart.
        lcMeetNum.setNoDataText("暂无数据");
    }

    /**
     * Loading waits for first visibility instead of initView, so a fragment that is never shown
     * makes no requests.
     */
    @Override
    public void onFragmentFirstVisible() {
        loadAttendanceRate();
        loadQuarterCounts();
    }

    @Override
    public void onFragmentResume() {
        // Plays the rise animation again each time the fragment resumes, using whatever data the
        // chart holds.
        lcMeetNum.animateY(animDuration);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops callbacks from writing to unbound views after destruction. The fields
        // are set to null, so a later load starts clean.
        if (attendanceRateSubscription != null) {
            attendanceRateSubscription.unsubscribe();
            attendanceRateSubscription = null;
        }
        if (quarterCountsSubscription != null) {
            quarterCountsSubscription.unsubscribe();
            quarterCountsSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_committee_secretary_political_construction_statistics;
    }

    /**
     * Sets the calendar to the chosen year before opening, so the picker opens on that year and
     * not on the last date it returned. The year != 0 guard skips this if year was never set.
     */
    @OnClick({R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                if (year != 0) {
                    calendar.set(Calendar.YEAR, year);
                }
                timePicker.setDate(calendar);
                // The picker receives tvYear as its view, and the callback uses that view's id to
                // decide what to update.
                timePicker.show(tvYear);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the picker once. Its type array turns on only the year column, so the user picks a
     * whole year.
     */
    private void initTimePicker() {
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (v.getId()) {
                    case R.id.tv_year:
                        // The selected date goes into the shared calendar first, so the year read
                        // from it matches what the picker showed. Both loads then run for the new
                        // year.
                        calendar.setTime(date);
                        year = calendar.get(Calendar.YEAR);
                        tvYear.setText(String.valueOf(year));
                        tvYear.append("年");
                        reload();
                        break;
                    default:
                        break;
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }

    private void reload() {
        loadAttendanceRate();
        loadQuarterCounts();
    }

    /**
     * Returns without a request when no big-data base URL is set, and the previous rate stays on
     * screen. The shared Retrofit client is copied with that base URL swapped in for each call.
     */
    private void loadAttendanceRate() {
        String bigDataBaseUrl = UrlUtil.getBigDataBaseUrl();
        if (TextUtils.isEmpty(bigDataBaseUrl)) {
            return;
        }
        // Cancels the earlier call, so a slow reply for the old year cannot overwrite the new one.
        if (attendanceRateSubscription != null) {
            attendanceRateSubscription.unsubscribe();
        }
        attendanceRateSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(bigDataBaseUrl).build().create(PartyApiService.class).getSecretaryMeetAttendance(year, type)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        deliverAttendance((BigDataPartyCommitteeSecretaryMeetAttendanceBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows a short toast with the exception message. It uses the
                        // application context, so it does not depend on the fragment still being
                        // attached.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void deliverAttendance(BigDataPartyCommitteeSecretaryMeetAttendanceBean bean) {
                        showAttendanceRate(bean);
                    }
                });
    }

    /**
     * A null bean leaves the old text in place. Otherwise the rate gets a percent sign; for
     * example, 85 is shown as "85%".
     */
    private void showAttendanceRate(BigDataPartyCommitteeSecretaryMeetAttendanceBean bean) {
        if (bean == null) {
            return;
        }
        tvMeetRate.setText(bean.getAttendanceRate() + "%");
    }

    private void loadQuarterCounts() {
        String bigDataBaseUrl = UrlUtil.getBigDataBaseUrl();
        if (TextUtils.isEmpty(bigDataBaseUrl)) {
            return;
        }
        if (quarterCountsSubscription != null) {
            quarterCountsSubscription.unsubscribe();
        }
        quarterCountsSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(bigDataBaseUrl).build().create(PartyApiService.class).getMeetQuarterCountStatistics(year, type)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        deliverQuarterCount((BigDataMeetQuarterCountStatisticsBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void deliverQuarterCount(BigDataMeetQuarterCountStatisticsBean s) {
                        showQuarterCount(s);
                    }
                });
    }

    private void showQuarterCount(BigDataMeetQuarterCountStatisticsBean bean) {
        if (bean == null) {
            return;
        }
        // The big number is the sum of the four quarters; for example, 3 + 5 + 0 + 2 shows 10.
        int total = bean.getFirstQuarter() + bean.getSecondQuarter() + bean.getThirdQuarter() + bean.getFouthQuarter();
        tvMeetNum.setText(String.valueOf(total));
        drawQuarterChart(lcMeetNum, bean);
    }

    /**
     * Plots quarters at x = 1 to 4, and the axis runs from 0.5 to 4.5, so each point sits in the
     * middle of a slot one unit wide. Granularity 1 keeps axis labels on whole numbers, and the
     * formatter turns them into quarter names.
     */
    private void drawQuarterChart(LineChart chart, BigDataMeetQuarterCountStatisticsBean quarterCounts) {
        List<Entry> values = new ArrayList<>();
        values.add(new Entry(1, quarterCounts.getFirstQuarter()));
        values.add(new Entry(2, quarterCounts.getSecondQuarter()));
        values.add(new Entry(3, quarterCounts.getThirdQuarter()));
        values.add(new Entry(4, quarterCounts.getFouthQuarter()));
        LineDataSet dataSet = new LineDataSet(values, "");
        dataSet.setDrawValues(false);
        LineData lineData = new LineData(dataSet);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(4.5f);
        xAxis.setLabelCount(5);
        xAxis.setGranularity(1f);

        YAxis rAxis = chart.getAxisRight();
        rAxis.setEnabled(false);
        YAxis lAxis = chart.getAxisLeft();
        chart.getLegend().setEnabled(false);
        // Starting the Y axis at 0 keeps an all-low year from being stretched to fill the chart
        // height.
        lAxis.setAxisMinimum(0);
        lAxis.setDrawGridLines(false);

        //设置X轴字体样式
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncation maps 4.0 to index 3. Any value outside 1 to under 5, such as 0 or 5,
                // gets an empty label.
                if (value >= 1 && value < 5) {
                    return quarterNames[((int) value) - 1];
                }
                return "";
            }
        });

        //设置Y轴字体样式
        lAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // invalidate redraws with the new data. The animation then replays the rise for the year
        // just loaded.
        chart.setData(lineData);
        chart.invalidate();

        chart.animateY(animDuration);
    }
}
