/*
 * Shows a year's integrity statistics in three charts: a line chart with a running total, a pie
 * chart of report types with received, handled and rate figures, and a pie chart with a total
 * count. When the fragment is first visible it starts three independent network requests, and each
 * response goes to its show method, which fills the chart and then calls animateVisibleCharts.
 * Picking a year in the year picker changes currentYear and repeats only the two requests that
 * take a year. Scrolling, resuming and pausing share three per-chart flags, so each chart animates
 * once each time it comes into view. The three subscriptions are kept in fields so that later
 * loads and onDestroyView can cancel them.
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
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryPartyIntegrityMeetStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryPartyIntegrityReportStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryPartyIntegrityTalkStatisticsBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Acts as the scroll listener for its own scroll view, so scroll events can trigger the chart
 * animations.
 */
public class BigDataPartyCommitteeSecretaryPartyIntegrityStatisticsFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_meet_count)
    TextView tvMeetCount;
    @BindView(R.id.lc_meet_num)
    LineChart lcMeetNum;
    @BindView(R.id.tv_receive_report)
    TextView tvReceiveReport;
    @BindView(R.id.tv_handle_report)
    TextView tvHandleReport;
    @BindView(R.id.tv_handle_rate)
    TextView tvHandleRate;
    @BindView(R.id.pc_report)
    PieChart pcReport;
    @BindView(R.id.tv_talk_count)
    TextView tvTalkCount;
    @BindView(R.id.pc_talk)
    PieChart pcTalk;
    /**
     * Read once in initView; while it is empty every load method returns without sending a
     * request.
     */
    private String baseUrl;
    /**
     * Shared by the year picker and onClick: it holds the last picked date, and its year is reset
     * to currentYear before the picker opens.
     */
    private Calendar calendar;
    /**
     * Year sent with the meet and talk requests; it starts at the device's current year and each
     * picker selection replaces it.
     */
    private int currentYear;
    /**
     * Scratch rectangle reused on every scroll event rather than allocated each time.
     */
    private Rect visibleRect = new Rect();
    /**
     * One handle per request kind, so a newer request can cancel an older one and onDestroyView
     * can cancel all of them.
     */
    private Subscription meetSubscription;
    private Subscription reportSubscription;
    private Subscription talkSubscription;

    /**
     * Milliseconds passed to animateY for each chart.
     */
    private int animDuration = 1000;
    /**
     * True while a chart is on screen and has already animated; it is cleared when the chart
     * leaves the screen or the fragment pauses, so the next appearance animates again.
     */
    private boolean meetChartAnimated;
    private boolean reportChartAnimated;
    private boolean talkChartAnimated;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_committee_secretary_party_integrity_statistics;
    }

    @Override
    public void initView(View view) {
        baseUrl = UrlUtil.getBigDataBaseUrl();
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Only the year is kept; the label and requests use currentYear, not the full date.
        currentYear = calendar.get(Calendar.YEAR);
        initYearPicker();
        tvYear.setText(String.valueOf(currentYear));
        tvYear.append("年");
        // Legend and right axis are hidden because the line chart holds a single unnamed series.
        lcMeetNum.setNoDataText("暂无数据");
        lcMeetNum.getLegend().setEnabled(false);
        lcMeetNum.getAxisRight().setEnabled(false);
        pcReport.setNoDataText("暂无数据");
        pcTalk.setNoDataText("暂无数据");
        scrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        animateVisibleCharts();
    }

    // Plays each chart's animation once when it comes into view; resets when it leaves.
    private void animateVisibleCharts() {
        visibleRect.setEmpty();
        scrollView.getHitRect(visibleRect);
        // getLocalVisibleRect returns true when any part of the chart is on screen and writes that
        // part into visibleRect.
        if (lcMeetNum.getLocalVisibleRect(visibleRect)) {
            // Scroll events arrive continuously, so this flag stops the animation from restarting
            // on every pixel scrolled.
            if (!meetChartAnimated) {
                lcMeetNum.animateY(animDuration);
                meetChartAnimated = true;
            }
        } else {
            // Reset while off screen so scrolling the chart back into view plays the animation
            // again.
            meetChartAnimated = false;
        }

        if (pcReport.getLocalVisibleRect(visibleRect)) {
            if (!reportChartAnimated) {
                pcReport.animateY(animDuration);
                reportChartAnimated = true;
            }
        } else {
            reportChartAnimated = false;
        }

        if (pcTalk.getLocalVisibleRect(visibleRect)) {
            if (!talkChartAnimated) {
                pcTalk.animateY(animDuration);
                talkChartAnimated = true;
            }
        } else {
            talkChartAnimated = false;
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        // The requests are independent, so their responses may arrive and be shown in any order.
        loadMeetStatistics();
        loadReportStatistics();
        loadTalkStatistics();
    }

    @Override
    public void onFragmentResume() {
        // onFragmentPause cleared the flags, so charts already in view animate again on return.
        animateVisibleCharts();
    }

    @Override
    public void onFragmentPause() {
        meetChartAnimated = false;
        reportChartAnimated = false;
        talkChartAnimated = false;
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the view goes away, so no callback tries to fill
        // charts afterwards.
        if (meetSubscription != null) {
            meetSubscription.unsubscribe();
        }
        if (reportSubscription != null) {
            reportSubscription.unsubscribe();
        }
        if (talkSubscription != null) {
            talkSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private TimePickerView yearPicker;
    private void initYearPicker() {
        yearPicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // show(tvYear) passes tvYear in, and it comes back here as v, so this case matches
                // picker selections.
                switch (v.getId()) {
                    case R.id.tv_year:
                        calendar.setTime(date);
                        currentYear = calendar.get(Calendar.YEAR);
                        tvYear.setText(String.valueOf(currentYear));
                        tvYear.append("年");
                        // Refreshes the two year-based charts.
                        reloadStatistics();
                        break;
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }

    /**
     * The report request takes no year argument, so a year change does not repeat it.
     */
    private void reloadStatistics() {
        loadMeetStatistics();
        loadTalkStatistics();
    }

    @OnClick(R.id.tv_year)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                // Moves the calendar back to the displayed year, so the picker opens on the year
                // currently shown.
                if (currentYear != 0) {
                    calendar.set(Calendar.YEAR, currentYear);
                }
                yearPicker.setDate(calendar);
                yearPicker.show(tvYear);
                break;
        }
    }

    private void loadMeetStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // Cancelling the earlier request stops a slow response for a previously picked year from
        // overwriting the newer one.
        if (meetSubscription != null) {
            meetSubscription.unsubscribe();
        }
        // Each call builds a copy of the shared Retrofit client pointed at the big-data base URL,
        // then requests the meet data for currentYear.
        meetSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBigDataBaseUrl()).build().create(PartyApiService.class).getPartyIntegrityMeetStats(currentYear)
                .compose(new Result2SchedulerTransformer<>()).subscribe(new Subscriber<List<BigDataPartyCommitteeSecretaryPartyIntegrityMeetStatisticsBean>>() {
            @Override
            public void onNext(List<BigDataPartyCommitteeSecretaryPartyIntegrityMeetStatisticsBean> list) {
                showMeetStatistics(list);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the exception message is shown as a short toast, and the chart keeps
                // whatever it showed before.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Turns the meet list into one line-chart point per item and shows the sum of the counts above
     * the chart.
     */
    private void showMeetStatistics(final List<BigDataPartyCommitteeSecretaryPartyIntegrityMeetStatisticsBean> meets) {
        // On null or empty data the chart and total are cleared.
        if (meets == null || meets.size() == 0) {
            lcMeetNum.clear();
            tvMeetCount.setText("0");
            return;
        }

        // Item i is placed at x = i + 1. For example, counts 2, 0 and 5 give the points (1,2),
        // (2,0) and (3,5) and a total of 7.
        List<Entry> values = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < meets.size(); i++) {
            count += meets.get(i).getCount();
            values.add(new Entry(i + 1, meets.get(i).getCount()));
        }
        tvMeetCount.setText(String.valueOf(count));
        LineDataSet dataSet = new LineDataSet(values, "");
        dataSet.setDrawValues(false);
        LineData data = new LineData(dataSet);
        lcMeetNum.getAxisRight().setEnabled(false);
        YAxis leftAxis = lcMeetNum.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        // Pins the y-axis at zero so a series of small counts is not drawn as if it started from a
        // higher baseline.
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(false);
        XAxis xAxis = lcMeetNum.getXAxis();
        // A granularity of 1 keeps x labels on whole positions, which the formatter below maps
        // back to list items.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Reverses the x = i + 1 mapping: the value 3 reads item index 2. Positions
                // outside 1..size get an empty label.
                if (value >= 1 && value <= meets.size()) {
                    return meets.get((int) (value - 1)).getQuarterName();
                } else {
                    return "";
                }
            }
        });
        // Half a unit of padding on each side keeps the end points off the edges. Three items give
        // a range of 0.5 to 3.5.
        xAxis.setAxisMinimum(1 - 0.5f);
        xAxis.setAxisMaximum(meets.size() + 0.5f);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        lcMeetNum.setData(data);
        // Called after setData because the visible range is worked out from the chart's current
        // data. At most four x units show at once, and the rest can be scrolled to.
        lcMeetNum.setVisibleXRangeMaximum(4f);
        lcMeetNum.invalidate();

        // Animates the new data only if the chart is visible and has not yet animated during this
        // appearance.
        animateVisibleCharts();
    }


    private void loadReportStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // Requests the overall report statistics, with no year argument.
        reportSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBigDataBaseUrl()).build().create(PartyApiService.class).getIntegrityReportStat()
                .compose(new Result2SchedulerTransformer<>()).subscribe(new Subscriber<BigDataPartyCommitteeSecretaryPartyIntegrityReportStatisticsBean>() {
            @Override
            public void onNext(BigDataPartyCommitteeSecretaryPartyIntegrityReportStatisticsBean bean) {
                showReportStatistics(bean);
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

    /**
     * A null bean leaves every report view as it was.
     */
    private void showReportStatistics(BigDataPartyCommitteeSecretaryPartyIntegrityReportStatisticsBean bean) {
        if (bean == null) {
            return;
        }

        // The totals are set before the type list is checked, so they update even when no pie data
        // follows.
        tvReceiveReport.setText(String.valueOf(bean.getTotalCount()));
        tvHandleReport.setText(String.valueOf(bean.getYhfCount()));
        // The rate is multiplied by 100 and joined with a percent sign.
        tvHandleRate.setText(String.valueOf(bean.getHfl() * 100 + "%"));

        List<BigDataPartyCommitteeSecretaryPartyIntegrityReportStatisticsBean.ReportType> typeVOList = bean.getTypeVOList();
        // A missing or empty type list returns early and leaves the earlier pie contents in place;
        // it does not clear the chart.
        if (typeVOList == null || typeVOList.size() == 0) {
            return;
        }

        List<PieEntry> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // One slice per type, sized by its count and labelled with its type name. Colors are
        // random, so they change on every load.
        for (int i = 0; i < typeVOList.size(); i++) {
            values.add(new PieEntry(typeVOList.get(i).getCount(), typeVOList.get(i).getTypeName()));
            colors.add(randomColor());
        }

        PieDataSet pieDataSet = new PieDataSet(values, "");
        // Slice values are hidden; the entry labels and the vertical legend on the right identify
        // the slices.
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(colors);

        PieData data = new PieData(pieDataSet);
        pcReport.setEntryLabelTextSize(4f);
        pcReport.setRotationEnabled(false);
        pcReport.setTransparentCircleColor(Color.parseColor("#1CE2E0"));
        Legend legend = pcReport.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        // The leading 20 is the alpha byte, giving a translucent version of the ring color for the
        // hole.
        pcReport.setHoleColor(Color.parseColor("#201CE2E0"));
        pcReport.setData(data);
        pcReport.invalidate();

        animateVisibleCharts();
    }


    private void loadTalkStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        if (talkSubscription != null) {
            talkSubscription.unsubscribe();
        }
        // Same request pattern as the meet load, filtered by currentYear.
        talkSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBigDataBaseUrl()).build().create(PartyApiService.class).getPartyIntegrityTalkStats(currentYear)
                .compose(new Result2SchedulerTransformer<>()).subscribe(new Subscriber<List<BigDataPartyCommitteeSecretaryPartyIntegrityTalkStatisticsBean>>() {
            @Override
            public void onNext(List<BigDataPartyCommitteeSecretaryPartyIntegrityTalkStatisticsBean> list) {
                showTalkStatistics(list);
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

    private void showTalkStatistics(final List<BigDataPartyCommitteeSecretaryPartyIntegrityTalkStatisticsBean> list) {
        // Null or empty data clears the pie and resets the total to zero.
        if (list == null || list.size() == 0) {
            pcTalk.clear();
            tvTalkCount.setText("0");
            return;
        }

        List<PieEntry> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int count = 0;
        // Sums getResourceCount across the items while building one slice per item. For example,
        // items of 3 and 4 give two slices and a total of 7.
        for (int i = 0; i < list.size(); i++) {
            count += list.get(i).getResourceCount();
            values.add(new PieEntry(list.get(i).getResourceCount(), list.get(i).getName()));
            colors.add(randomColor());
        }

        tvTalkCount.setText(String.valueOf(count));
        PieDataSet pieDataSet = new PieDataSet(values, "");
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(colors);

        PieData data = new PieData(pieDataSet);
        pcTalk.setEntryLabelTextSize(4f);
        pcTalk.setRotationEnabled(false);
        pcTalk.setTransparentCircleColor(Color.parseColor("#1CE2E0"));
        Legend legend = pcTalk.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        pcTalk.setHoleColor(Color.parseColor("#201CE2E0"));
        pcTalk.setData(data);
        pcTalk.invalidate();

        animateVisibleCharts();
    }


    // Random fully opaque RGB color.
    private int randomColor() {
        // A new Random is created on each call.
        Random random = new Random();
        // OR-ing in 0xff000000 sets full alpha over a random 24-bit RGB value from nextInt.
        return 0xff000000 | random.nextInt(0xffffff);
    }


}
