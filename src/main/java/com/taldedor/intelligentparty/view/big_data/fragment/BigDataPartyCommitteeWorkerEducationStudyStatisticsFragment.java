/*
 * Shows yearly education and study statistics as five charts inside a scroll view: average study
 * hours per department, average scores per branch, study headcounts per column, meeting and
 * attendee counts per department, and attendance rates. On first visibility four network requests
 * start. Each successful request hands its list to a show method that rebuilds one chart, or two
 * charts for the meeting request, and each show method that draws data then calls
 * animateVisibleCharts. The year picker changes the shared year field and reruns the three
 * requests that take a year. The per-chart animated flags make each chart animate once for each
 * stretch it spends on screen.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchAverageScoreBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerMeetStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class BigDataPartyCommitteeWorkerEducationStudyStatisticsFragment extends AbstractLazyLoadFragment
        implements NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.bc_average_duration_statistics)
    BarChart bcAverageDurationStatistics;
    @BindView(R.id.bc_average_score_statistics)
    BarChart bcAverageScoreStatistics;
    @BindView(R.id.bc_column_people_num)
    BarChart bcColumnPeopleNum;
    @BindView(R.id.bc_party_class)
    BarChart bcPartyClass;
    @BindView(R.id.lc_attention_rate)
    LineChart lcAttentionRate;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;
    /**
     * Year whose statistics are requested. It is set from the current date in initView and from
     * the picker, and it is sent with every request that takes a year.
     */
    private int year;
    /**
     * Shared by initView, the picker callback and onClick, so it carries the last chosen date
     * between them.
     */
    private Calendar calendar;
    private TimePickerView timePicker;
    private String baseUrl;
    /**
     * Sent with the year to the meeting-statistics request. Nothing in this class changes it.
     */
    private int topCount = 4;

    /**
     * Reused for every chart check in animateVisibleCharts, so no Rect is allocated on each scroll
     * event.
     */
    private Rect visibleRect = new Rect();
    /**
     * Length in milliseconds of each chart's vertical entrance animation.
     */
    private int animDuration = 1000;

    /** 各图表在当前可见期间是否已执行过入场动画 */
    private boolean averageDurationAnimated, averageScoreAnimated, columnPeopleAnimated, partyClassAnimated, attentionRateAnimated;
    /**
     * One slot per request. A reload unsubscribes the previous request first, so an older response
     * can't overwrite a newer chart, and onDestroyView cancels whatever is still pending.
     */
    private Subscription averageScoreSubscription;
    private Subscription columnPeopleSubscription;
    private Subscription averageDurationSubscription;
    private Subscription meetStatisticsSubscription;

    @Override
    public void initView(View view) {
        // When this is empty, every load method returns at once and the charts keep their no-data
        // text.
        baseUrl = UrlUtil.getBigDataBaseUrl();

        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        initTimePicker();
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");

        bcAverageDurationStatistics.setNoDataText("暂无数据");
        bcAverageScoreStatistics.setNoDataText("暂无数据");
        bcColumnPeopleNum.setNoDataText("暂无数据");
        bcPartyClass.setNoDataText("暂无数据");
        bcPartyClass.getDescription().setEnabled(false);
        lcAttentionRate.setNoDataText("暂无数据");
        lcAttentionRate.getDescription().setEnabled(false);

        // Every scroll rechecks which charts are on screen, so charts that have just been revealed
        // play their animation.
        scrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onScrollChange(@androidx.annotation.NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        animateVisibleCharts();
    }

    @Override
    public void onFragmentFirstVisible() {
        // Runs on first visibility only. Later year changes go through reloadData instead.
        loadAverageDuration();
        loadAverageScore();
        loadColumnPeople();
        loadMeetStatistics();
    }

    @Override
    public void onFragmentResume() {
        // Charts already on screen animate again after a pause, because onFragmentPause cleared
        // their flags.
        animateVisibleCharts();
    }

    /**
     * Accepts null and subscriptions that are already finished, so it can be called for a request
     * that never started or has already completed.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // All requests are cancelled before super runs, so no pending response reaches a show
        // method and touches chart views while the view is being destroyed.
        unsubscribe(averageScoreSubscription);
        unsubscribe(columnPeopleSubscription);
        unsubscribe(averageDurationSubscription);
        unsubscribe(meetStatisticsSubscription);
        super.onDestroyView();
    }

    @Override
    public void onFragmentPause() {
        // Clearing every flag makes each visible chart replay its animation when onFragmentResume
        // calls animateVisibleCharts.
        averageDurationAnimated = false;
        averageScoreAnimated = false;
        columnPeopleAnimated = false;
        partyClassAnimated = false;
        attentionRateAnimated = false;
    }

    /**
     * Each chart follows the same two-state rule. The first check that finds the chart on screen
     * animates it and sets its flag, and a check that finds it off screen clears the flag.
     * Scrolling the party-class chart away and back therefore animates it twice, while scrolling
     * within its visible area does not.
     */
    private void animateVisibleCharts() {
        visibleRect.setEmpty();
        scrollView.getHitRect(visibleRect);

        // getLocalVisibleRect fills visibleRect with the chart's visible part and returns true if
        // any of the chart is on screen.
        if (bcAverageDurationStatistics.getLocalVisibleRect(visibleRect)) {
            if (!averageDurationAnimated) {
                bcAverageDurationStatistics.animateY(animDuration);
                averageDurationAnimated = true;
            }
        } else {
            averageDurationAnimated = false;
        }

        if (bcAverageScoreStatistics.getLocalVisibleRect(visibleRect)) {
            if (!averageScoreAnimated) {
                bcAverageScoreStatistics.animateY(animDuration);
                averageScoreAnimated = true;
            }
        } else {
            averageScoreAnimated = false;
        }

        if (bcColumnPeopleNum.getLocalVisibleRect(visibleRect)) {
            if (!columnPeopleAnimated) {
                bcColumnPeopleNum.animateY(animDuration);
                columnPeopleAnimated = true;
            }
        } else {
            columnPeopleAnimated = false;
        }

        if (bcPartyClass.getLocalVisibleRect(visibleRect)) {
            if (!partyClassAnimated) {
                bcPartyClass.animateY(animDuration);
                partyClassAnimated = true;
            }
        } else {
            partyClassAnimated = false;
        }

        if (lcAttentionRate.getLocalVisibleRect(visibleRect)) {
            if (!attentionRateAnimated) {
                lcAttentionRate.animateY(animDuration);
                attentionRateAnimated = true;
            }
        } else {
            attentionRateAnimated = false;
        }
    }

    /**
     * Builds a picker that shows only the year column: the boolean array enables year and disables
     * month, day, hour, minute and second.
     */
    private void initTimePicker() {
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker reports the view that was passed to show, which onClick sets to
                // tvYear, so only a selection made from that label changes the year.
                if (v.getId() == R.id.tv_year) {
                    calendar.setTime(date);
                    BigDataPartyCommitteeWorkerEducationStudyStatisticsFragment.this.year = calendar.get(Calendar.YEAR);
                    tvYear.setText(String.valueOf(BigDataPartyCommitteeWorkerEducationStudyStatisticsFragment.this.year));
                    tvYear.append("年");
                    // The reload runs after the year field is updated, because every load reads
                    // year when it builds its request.
                    reloadData();
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }

    @OnClick({R.id.tv_year})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_year) {
            // Seeds the picker with the year shown in the label, so reopening the picker starts at
            // the last chosen year.
            if (year != 0) {
                calendar.set(Calendar.YEAR, year);
            }
            timePicker.setDate(calendar);
            timePicker.show(tvYear);
        }
    }


    /**
     * Skips the average-score request, which takes no year, so the score chart keeps its data
     * across year changes.
     */
    private void reloadData() {
        loadAverageDuration();
        loadColumnPeople();
        loadMeetStatistics();
    }

    /**
     * 加载各支部平均分统计
     */
    private void loadAverageScore() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }

        unsubscribe(averageScoreSubscription);
        // Builds a client on the big-data base URL for each call. The subscriber acts only in
        // onNext and onError, because completion changes nothing on screen.
        averageScoreSubscription = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getBranchAverageScoreStatistics()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataBranchAverageScoreBean>>() {

                    @Override
                    public void onNext(List<BigDataBranchAverageScoreBean> result) {
                        showAverageScore(result);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows the exception message in a toast. The chart keeps
                        // whatever it showed before.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    private void showAverageScore(final List<BigDataBranchAverageScoreBean> scores) {
        // A null or empty list leaves the chart untouched, so it keeps its no-data text or the
        // bars it drew earlier.
        if (scores == null || scores.size() == 0) {
            return;
        }

        List<BarEntry> entries = new ArrayList<>();

        for (int i = 0; i < scores.size(); i++) {
            // Bars start at x = 1, so bar k maps to list index k - 1. With three branches the bars
            // sit at 1, 2 and 3.
            entries.add(new BarEntry(i + 1, scores.get(i).getAverageScore()));
        }

        BarDataSet dataSets = new BarDataSet(entries, "");
        dataSets.setColor(Color.parseColor("#507751F0"));
        dataSets.setDrawValues(false);
        BarData data = new BarData(dataSets);

        XAxis xAxis = bcAverageScoreStatistics.getXAxis();
        // A minimum of 0.5 leaves half a slot before the first bar at x = 1.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 只显示整数
        xAxis.setGranularity(1f);
        // Turns an axis value back into a list index: value 2.0 becomes index 1, the second
        // branch's name. Values below 1, such as the 0.5 minimum, get an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 1) {
                    return scores.get(index - 1).getName();
                } else {
                    return "";
                }
            }

        });

        YAxis yAxis = bcAverageScoreStatistics.getAxisLeft();
        yAxis.setAxisMinimum(0);
        yAxis.setDrawGridLines(false);
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));

        Legend legend = bcAverageScoreStatistics.getLegend();
        legend.setEnabled(false);

        bcAverageScoreStatistics.getAxisRight().setEnabled(false);
        bcAverageScoreStatistics.getDescription().setEnabled(false);
        // Each bar takes 0.3 of its one-unit slot, which leaves gaps between neighbouring bars.
        data.setBarWidth(0.3f);
        bcAverageScoreStatistics.setData(data);
        // At most four slots show at once. With more entries the chart scrolls horizontally. The
        // call follows setData because the range is applied to the data already set.
        bcAverageScoreStatistics.setVisibleXRangeMaximum(4);
        bcAverageScoreStatistics.invalidate();

        // Animates the chart now if it is on screen and has not yet animated during its current
        // visible stretch.
        animateVisibleCharts();
    }

    /**
     * 加载栏目学习人数统计
     */
    private void loadColumnPeople() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }

        unsubscribe(columnPeopleSubscription);
        columnPeopleSubscription = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getColumnStudyPeopleStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean>>() {

                    @Override
                    public void onNext(List<BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean> result) {
                        showColumnPeople(result);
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

    private void showColumnPeople(final List<BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean> statistics) {
        // A year without column study shows none of the year before: no bars.
        if (statistics == null || statistics.size() == 0) {
            bcColumnPeopleNum.clear();
            return;
        }

        List<BarEntry> entries = new ArrayList<>();

        for (int i = 0; i < statistics.size(); i++) {
            // Each bar's height is getViewUserCount. x starts at 1, as in the score chart.
            entries.add(new BarEntry(i + 1, statistics.get(i).getViewUserCount()));
        }

        BarDataSet dataSets = new BarDataSet(entries, "");
        dataSets.setColor(Color.parseColor("#7751F0"));
        dataSets.setDrawValues(false);
        BarData data = new BarData(dataSets);

        XAxis xAxis = bcColumnPeopleNum.getXAxis();
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 只显示整数
        xAxis.setGranularity(1f);
        // Uses the same index mapping as the score chart: value 4 labels the fourth column.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index >= 1) {
                    return statistics.get(index - 1).getName();
                } else {
                    return "";
                }
            }

        });

        YAxis yAxis = bcColumnPeopleNum.getAxisLeft();
        yAxis.setAxisMinimum(0);
        yAxis.setDrawGridLines(false);
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));

        Legend legend = bcColumnPeopleNum.getLegend();
        legend.setEnabled(false);

        bcColumnPeopleNum.getAxisRight().setEnabled(false);
        bcColumnPeopleNum.getDescription().setEnabled(false);
        data.setBarWidth(0.3f);
        bcColumnPeopleNum.setData(data);
        bcColumnPeopleNum.setVisibleXRangeMaximum(4);
        bcColumnPeopleNum.invalidate();

        animateVisibleCharts();
    }


    /**
     * 加载各部门人均学习时长统计
     */
    private void loadAverageDuration() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }

        unsubscribe(averageDurationSubscription);
        averageDurationSubscription = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getDeptPeopleAverageDurationStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean>>() {

                    @Override
                    public void onNext(List<BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean> result) {
                        showAverageDuration(result);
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

    private void showAverageDuration(final List<BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean> statistics) {
        // A year without study time shows none of the year before: no bars.
        if (statistics == null || statistics.size() == 0) {
            bcAverageDurationStatistics.clear();
            return;
        }

        List<BarEntry> entries = new ArrayList<>();

        for (int i = 0; i < statistics.size(); i++) {
            // Bar heights come from getPersonAvgInHour. x again starts at 1, so the label lookup
            // subtracts one.
            entries.add(new BarEntry(i + 1, statistics.get(i).getPersonAvgInHour()));
        }

        BarDataSet dataSets = new BarDataSet(entries, "");
        dataSets.setColor(Color.parseColor("#1CE2E0"));
        dataSets.setDrawValues(false);
        BarData data = new BarData(dataSets);

        XAxis xAxis = bcAverageDurationStatistics.getXAxis();
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 只显示整数
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                // Labels any nonzero whole value. The 0.5 axis minimum truncates to 0 and gets an
                // empty label.
                if (index != 0) {
                    return statistics.get(index - 1).getDeptName();
                } else {
                    return "";
                }
            }

        });

        YAxis yAxis = bcAverageDurationStatistics.getAxisLeft();
        yAxis.setAxisMinimum(0);
        yAxis.setDrawGridLines(false);
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));

        Legend legend = bcAverageDurationStatistics.getLegend();
        legend.setEnabled(false);

        bcAverageDurationStatistics.getAxisRight().setEnabled(false);
        bcAverageDurationStatistics.getDescription().setEnabled(false);
        data.setBarWidth(0.3f);
        bcAverageDurationStatistics.setData(data);
        bcAverageDurationStatistics.setVisibleXRangeMaximum(4);
        bcAverageDurationStatistics.invalidate();

        animateVisibleCharts();
    }


    /**
     * 加载会议统计，用于党课图表与出勤率图表
     */
    private void loadMeetStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }

        unsubscribe(meetStatisticsSubscription);
        meetStatisticsSubscription = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBigDataBaseUrl())
                .build()
                .create(PartyApiService.class)
                .getMeetStatistics(year,topCount)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerMeetStatisticsBean>>() {

                    @Override
                    public void onNext(List<BigDataPartyCommitteeWorkerMeetStatisticsBean> result) {
                        // One response drives both the grouped bar chart and the line chart, so
                        // the two charts always show the same year.
                        showPartyClass(result);
                        showAttendanceRate(result);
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

    private void showAttendanceRate(final List<BigDataPartyCommitteeWorkerMeetStatisticsBean> statistics) {
        if (statistics == null) {
            lcAttentionRate.clear();
            return;
        }
        List<Entry> entries = new ArrayList<>();

        for (int i = 0; i < statistics.size(); i++) {
            // Points sit at x = 1 to n, one per department, and each point's height is its
            // attendance rate.
            entries.add(new Entry(i + 1, statistics.get(i).getAttendanceRate()));
        }

        LineDataSet dataSets = new LineDataSet(entries, "");
        LineData data = new LineData(dataSets);
        dataSets.setCircleColor(Color.parseColor("#FDC01A"));
        XAxis xAxis = lcAttentionRate.getXAxis();
        Legend legend = lcAttentionRate.getLegend();
        legend.setEnabled(false);
        xAxis.setDrawGridLines(false);

        xAxis.setGranularity(1f);
        // The axis spans 0.5 to n + 0.5. With three departments it runs from 0.5 to 3.5, which
        // gives every point half a slot on each side.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(statistics.size() + 0.5f);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The range check stops the half-slot edges and any out-of-range tick from
                // indexing the list. Value 2 maps to index 1.
                if (value >= 1 && value <= statistics.size()) {
                    return statistics.get((int) (value - 1)).getDeptName();
                } else {
                    return "";
                }
            }

        });

        lcAttentionRate.getAxisRight().setEnabled(false);
        YAxis yAxis = lcAttentionRate.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        yAxis.setAxisMinimum(0);
        yAxis.setDrawGridLines(false);

        lcAttentionRate.setData(data);
        lcAttentionRate.setVisibleXRangeMaximum(4);
        lcAttentionRate.invalidate();

        animateVisibleCharts();
    }

    private void showPartyClass(final List<BigDataPartyCommitteeWorkerMeetStatisticsBean> statistics) {
        // A year without meetings shows none of the year before: no bars.
        if (statistics == null || statistics.size() == 0) {
            bcPartyClass.clear();
            return;
        }

        XAxis xAxis = bcPartyClass.getXAxis();
        xAxis.setGranularity(1);
        // Labels are drawn centred between axis positions, so they line up with the grouped bar
        // pairs.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        bcPartyClass.getAxisLeft().setDrawGridLines(false);
        bcPartyClass.getAxisRight().setEnabled(false);
        Legend legend = bcPartyClass.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        YAxis yAxis = bcPartyClass.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        yAxis.setAxisMinimum(0);
        yAxis.setDrawGridLines(false);

        xAxis.setTextSize(6);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        // The axis starts at -0.5, the same point that groupBars below uses as the start of the
        // first group.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(statistics.size() - 0.5f);
        xAxis.setAxisMaximum(statistics.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to a list index counted from 0, which matches entries
                // placed at x = i. Values above n - 0.5 get an empty label.
                if (value >= 0 && value <= statistics.size() - 0.5f) {
                    return statistics.get((int) value).getDeptName();
                } else {
                    return "";
                }
            }

        });

        List<IBarDataSet> sets = new ArrayList<>();
        List<BarEntry> counts = new ArrayList<>();
        List<BarEntry> realJoins = new ArrayList<>();

        for (int i = 0; i < statistics.size(); i++) {
            // Both series share x = i until groupBars moves them side by side.
            float x = i;
            counts.add(new BarEntry(x, statistics.get(i).getCount()));
            realJoins.add(new BarEntry(x, statistics.get(i).getRealJoin()));
        }

        // These two labels appear in the legend, which this chart keeps enabled, unlike the
        // others.
        BarDataSet countSets = new BarDataSet(counts, "召开次数");
        BarDataSet realJoinSets = new BarDataSet(realJoins, "参会人数");
        countSets.setColor(Color.parseColor("#5014A5AE"));
        countSets.setDrawValues(false);
        realJoinSets.setColor(Color.parseColor("#500854BC"));
        realJoinSets.setDrawValues(false);
        sets.add(countSets);
        sets.add(realJoinSets);
        BarData data = new BarData(sets);
        data.setBarWidth(0.35f);
        bcPartyClass.setData(data);
        bcPartyClass.setVisibleXRangeMaximum(4);

        float x = -0.5f;
        // groupBars(fromX, groupSpace, barSpace) gives each group a width of 2 × (0.35 + 0) + 0.3
        // = 1.0. Group i therefore covers -0.5 + i to 0.5 + i and is centred on x = i, where the
        // formatter reads index i. The call works on the data just set, so it must come after
        // setData.
        bcPartyClass.groupBars(x, 0.3f, 0f);
        bcPartyClass.invalidate();

        animateVisibleCharts();
    }

    /**
     * Layout that holds the views bound by the annotated fields above.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_committee_worker_education_study_statistics;
    }
}
