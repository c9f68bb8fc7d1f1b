/*
 * Shows one year's publicity and study statistics. These are a center-group study count and rate,
 * a line chart of study counts per quarter, and manuscript totals with a grouped bar chart per
 * department. Three separate requests fill these parts. They start on first visibility and again
 * whenever a year is picked, and each cancels its own earlier call. Charts animate when they
 * scroll into view: two flags record whether a chart was already animated while visible, and the
 * flags are reset when the chart leaves the screen or the fragment pauses.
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
import com.taldedor.intelligentparty.view.big_data.bean.BigDataCenterGroupStudyQuarterStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryCenterGroupStudyStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryManuscriptStatisticsBean;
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

public class BigDataPartyCommitteeSecretaryPublicityThoughtStatisticsFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.tv_meet_num)
    TextView tvMeetNum;
    @BindView(R.id.tv_meet_rate)
    TextView tvMeetRate;
    @BindView(R.id.lc_study_count)
    LineChart lcStudyCount;
    @BindView(R.id.bc_manuscript_num)
    BarChart bcManuscriptNum;
    @BindView(R.id.tv_should_receive_manuscript)
    TextView tvShouldReceiveManuscript;
    @BindView(R.id.tv_real_receive_manuscript)
    TextView tvRealReceiveManuscript;
    @BindView(R.id.tv_manuscript_complete_rate)
    TextView tvManuscriptCompleteRate;
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_year)
    TextView tvYear;

    private int year;
    private Calendar calendar;
    private TimePickerView timePicker;

    /**
     * One rect is reused for every visibility check, so scrolling creates no new objects.
     */
    private Rect visibleRect = new Rect();
    private int animDuration = 1000;
    /**
     * Read once in initView. All three requests are built on this value, even if the setting
     * changes later.
     */
    private String baseUrl;
    /**
     * One subscription per request, so a reload or view destruction can cancel just that call.
     */
    private Subscription centerGroupStudySubscription;
    private Subscription studyQuartersSubscription;
    private Subscription manuscriptSubscription;

    @Override
    public void initView(View inflate) {
        baseUrl = UrlUtil.getBigDataBaseUrl();

        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);

        initTimePicker();

        tvYear.setText(String.valueOf(year));
        tvYear.append("年");

        // The line chart hides its legend because it has only one unnamed set. The bar chart keeps
        // its legend to tell its two sets apart.
        lcStudyCount.setNoDataText("暂无数据");
        lcStudyCount.getDescription().setEnabled(false);
        lcStudyCount.getLegend().setEnabled(false);

        bcManuscriptNum.setNoDataText("暂无数据");
        bcManuscriptNum.getDescription().setEnabled(false);

        // Every scroll step rechecks which charts are on screen.
        scrollView.setOnScrollChangeListener(this);
    }

    /**
     * The scroll offsets are ignored; only the charts' current visibility matters.
     */
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
        animateVisibleCharts();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_committee_secretary_publicity_thought_statistics;
    }

    @Override
    public void onFragmentResume() {
        // The flags were cleared on pause, so every chart on screen replays its animation on
        // resume.
        animateVisibleCharts();
    }

    @Override
    public void onFragmentPause() {
        studyChartAnimated = false;
        barChartAnimated = false;
    }

    @Override
    public void onDestroyView() {
        // Cancels all three calls so that none of them reaches the views after destruction.
        if (centerGroupStudySubscription != null) {
            centerGroupStudySubscription.unsubscribe();
        }
        if (studyQuartersSubscription != null) {
            studyQuartersSubscription.unsubscribe();
        }
        if (manuscriptSubscription != null) {
            manuscriptSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Loading waits for first visibility, so a fragment that is never shown makes no requests.
     */
    @Override
    public void onFragmentFirstVisible() {
        loadCenterGroupStudy();
        loadStudyQuarters();
        loadManuscriptStats();
    }

    @OnClick({R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                // Sets the calendar to the chosen year so the picker opens on it. This is skipped
                // if year is still 0.
                if (year != 0) {
                    calendar.set(Calendar.YEAR, year);
                }
                timePicker.setDate(calendar);
                timePicker.show(tvYear);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a picker with only the year column. Its callback updates the year, then the label,
     * then all three loads.
     */
    private void initTimePicker() {
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (v.getId()) {
                    case R.id.tv_year:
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
        loadCenterGroupStudy();
        loadStudyQuarters();
        loadManuscriptStats();
    }

    /**
     * A flag is true while its chart is on screen and has already animated. It becomes false when
     * the chart leaves the screen or the fragment pauses.
     */
    private boolean studyChartAnimated;
    private boolean barChartAnimated;

    // Animates each chart once every time it comes into view
    private void animateVisibleCharts() {
        // getLocalVisibleRect returns true when any part of the chart is on screen. The bar chart
        // is checked before the line chart, using the same rect.
        visibleRect.setEmpty();
        scrollView.getHitRect(visibleRect);
        if (bcManuscriptNum.getLocalVisibleRect(visibleRect)) {
            // For example, when the chart scrolls out, its flag goes false. When it scrolls back,
            // it animates once and sets the flag, and further scrolling while it stays visible
            // does nothing.
            if (!barChartAnimated) {
                bcManuscriptNum.animateY(animDuration);
                barChartAnimated = true;
            }
        } else {
            barChartAnimated = false;
        }
        if (lcStudyCount.getLocalVisibleRect(visibleRect)) {
            if (!studyChartAnimated) {
                lcStudyCount.animateY(animDuration);
                studyChartAnimated = true;
            }
        } else {
            studyChartAnimated = false;
        }
    }

    /**
     * Skips the request when no big-data base URL is set. The call itself uses the base URL stored
     * in initView.
     */
    private void loadManuscriptStats() {
        if (TextUtils.isEmpty(UrlUtil.getBigDataBaseUrl())) {
            return;
        }
        if (manuscriptSubscription != null) {
            manuscriptSubscription.unsubscribe();
        }
        manuscriptSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class).getSecretaryManuscriptStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        deliverManuscript((BigDataPartyCommitteeSecretaryManuscriptStatisticsBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void deliverManuscript(BigDataPartyCommitteeSecretaryManuscriptStatisticsBean s) {
                        showManuscriptStats(s);
                    }
                });
    }

    private void showManuscriptStats(BigDataPartyCommitteeSecretaryManuscriptStatisticsBean manuscriptStatistics) {
        if (manuscriptStatistics == null) {
            return;
        }
        // The values from getYsgj, getSsgj and getWcl fill the three summary texts, and the third
        // gets a percent sign.
        tvShouldReceiveManuscript.setText(String.valueOf(manuscriptStatistics.getYsgj()));
        tvRealReceiveManuscript.setText(String.valueOf(manuscriptStatistics.getSsgj()));
        tvManuscriptCompleteRate.setText(String.valueOf(manuscriptStatistics.getWcl()) + "%");

        List<BigDataPartyCommitteeSecretaryManuscriptStatisticsBean.DeptManuscript> deptManuscripts = manuscriptStatistics.getGjtjYsSs();
        // With no departments, the summary texts are updated and the chart shows none of the
        // year before.
        if (deptManuscripts == null || deptManuscripts.size() == 0) {
            bcManuscriptNum.clear();
            return;
        }
        Legend chartLegend = bcManuscriptNum.getLegend();
        chartLegend.setTextColor(getResources().getColor(R.color.white));
        // Small legend text in the top-right corner keeps the legend clear of the bars.
        chartLegend.setTextSize(6);
        chartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        chartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        List<BarEntry> values1 = new ArrayList<>();
        List<BarEntry> values2 = new ArrayList<>();
        // Department i is placed at x = i, with one entry in each of the two sets, so index i in
        // both lists refers to the same department.
        for (int i = 0; i < deptManuscripts.size(); i++) {
            values1.add(new BarEntry(i, deptManuscripts.get(i).getReceiveTouGaoCountToInt()));
            values2.add(new BarEntry(i, deptManuscripts.get(i).getReceiveYueGaoCountToInt()));
        }
        BarDataSet dataSet1 = new BarDataSet(values1, "实收稿件");
        dataSet1.setDrawValues(false);
        dataSet1.setColor(Color.parseColor("#0A8CD6"));
        BarDataSet dataSet2 = new BarDataSet(values2, "应收稿件");
        dataSet2.setColor(Color.parseColor("#114ABD"));
        dataSet2.setDrawValues(false);
        // BarData keeps the sets in the order given, so in each group dataSet2's bar is placed
        // before dataSet1's.
        BarData data = new BarData(dataSet2, dataSet1);
        data.setDrawValues(false);
        XAxis xAxis = bcManuscriptNum.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // -0.5 is where the first department's group starts; its two bars sit either side of
        // x = 0.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        YAxis lAxis = bcManuscriptNum.getAxisLeft();
        lAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        lAxis.setDrawGridLines(false);
        lAxis.setAxisMinimum(0);
        YAxis rAxis = bcManuscriptNum.getAxisRight();
        rAxis.setEnabled(false);
        // The label at a whole-number x is the name of that department. The modulo keeps the index
        // inside the list; for example, with three departments x = 2 reads index 2.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0) {
                    return deptManuscripts.get((int) (value % deptManuscripts.size())).getDeptName();
                }
                return "";
            }
        });
        data.setBarWidth(0.4f);
        // With two sets, 0.2 + 2 × (0.4 + 0) = 1.0 per group, so department i's bars span
        // i - 0.5 to i + 0.5.
        data.groupBars(-0.5f, 0.2f, 0f);
        bcManuscriptNum.setData(data);
        // At most four x units show at once, so with more departments the user must drag to see
        // the rest.
        bcManuscriptNum.setVisibleXRangeMaximum(4);
        bcManuscriptNum.invalidate();
        // An animation plays only if the bar chart is on screen and its flag is false. If it
        // already animated while visible, the new data appears without one.
        animateVisibleCharts();
    }

    /**
     * Skips the request when no big-data base URL is set. The call uses the stored base URL.
     */
    private void loadStudyQuarters() {
        if (TextUtils.isEmpty(UrlUtil.getBigDataBaseUrl())) {
            return;
        }
        if (studyQuartersSubscription != null) {
            studyQuartersSubscription.unsubscribe();
        }
        studyQuartersSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class).getCenterGroupStudyQuarterStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw result is cast to a list of quarter beans.
                        deliverStudyQuarters((List<BigDataCenterGroupStudyQuarterStatisticsBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void deliverStudyQuarters(List<BigDataCenterGroupStudyQuarterStatisticsBean> s) {
                        showStudyQuarters(s);
                    }
                });
    }

    private void showStudyQuarters(List<BigDataCenterGroupStudyQuarterStatisticsBean> quarters) {
        // A null or empty list shows none of the year before.
        if (quarters == null || quarters.size() == 0) {
            lcStudyCount.clear();
            return;
        }
        // Item i is plotted at x = i + 1, so the first quarter sits at 1, which matches the axis
        // range from 0.5 to 4.5 set below.
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < quarters.size(); i++) {
            values.add(new Entry(i + 1, quarters.get(i).getCount()));
        }
        LineDataSet dataSet = new LineDataSet(values, "");
        dataSet.setDrawValues(false);
        LineData lineData = new LineData(dataSet);

        YAxis rAxis = lcStudyCount.getAxisRight();
        rAxis.setEnabled(false);
        YAxis lAxis = lcStudyCount.getAxisLeft();

        lAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        lAxis.setDrawGridLines(false);
        lAxis.setAxisMinimum(0);

        XAxis xAxis = lcStudyCount.getXAxis();
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // x = 1 labels item 0 and x = 3 labels item 2. The label text is the quarter name
                // from the server; slots past the last quarter, such as x = 4 with three quarters,
                // get an empty label.
                if (value >= 1 && value <= quarters.size()) {
                    return quarters.get((int) (value - 1)).getQuarterName();
                }
                return "";
            }
        });
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // The range from 0.5 to 4.5 gives four slots one unit wide, so up to four quarters fit
        // with half a slot of padding at each end.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(4.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextColor(getResources().getColor(R.color.white));

        lcStudyCount.setData(lineData);
        lcStudyCount.setVisibleXRangeMaximum(4);
        lcStudyCount.invalidate();
        // Animates the line chart only if it is on screen and has not yet animated while visible.
        animateVisibleCharts();
    }

    /**
     * Unlike the other two loads, this one checks the stored baseUrl instead of asking UrlUtil
     * again.
     */
    private void loadCenterGroupStudy() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        if (centerGroupStudySubscription != null) {
            centerGroupStudySubscription.unsubscribe();
        }
        centerGroupStudySubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class).getSecretaryCenterGroupStudyStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        deliverCenterGroupStudy((BigDataPartyCommitteeSecretaryCenterGroupStudyStatisticsBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void deliverCenterGroupStudy(BigDataPartyCommitteeSecretaryCenterGroupStudyStatisticsBean s) {
                        showCenterGroupStudy(s);
                    }
                });
    }

    /**
     * A null result leaves the old texts. Otherwise the count is shown as is and the rate gets a
     * percent sign; for example, 90 becomes "90%".
     */
    private void showCenterGroupStudy(BigDataPartyCommitteeSecretaryCenterGroupStudyStatisticsBean s) {
        if (s == null) {
            return;
        }
        tvMeetNum.setText(String.valueOf(s.getCount()));
        tvMeetRate.setText(String.valueOf(s.getRate()) + "%");
    }
}
