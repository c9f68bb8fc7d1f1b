/*
 * Shows a scrollable dashboard of party-organization statistics for a chosen year: member counts,
 * dues amounts and rates, term-change dates, a pie chart of theme-activity status counts, two
 * quarterly bar-and-line charts and a per-department appraisal bar chart. The first time the
 * fragment becomes visible it starts seven independent Retrofit requests against the big-data base
 * URL. Each request keeps its own Subscription, cancels the previous one before starting, and
 * passes its result to a render method that fills text views or builds chart data. Picking a year
 * in the year-only picker updates `year` and repeats the five year-based requests. Scrolling,
 * resuming and every chart render call startChartAnimations, and onDestroyView cancels all pending
 * requests.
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
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataChangeTeamOfficeStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeDemocraticAppraisalStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeDeptInfoStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteePartyDuesStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeQuarterPartyDuesIncomeExpensesStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryPartyDuesCollectionStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataThemeActivityCountStatusStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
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

import retrofit2.Retrofit;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Implements the scroll listener so that the scroll view, registered in initView, reports each
 * scroll; every scroll re-checks which charts are on screen.
 */
public class BigDataPartyCommitteeSecretaryOrganizationConstructionStatisticsFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener {
    /**
     * ccOrganizationConstruction1 is filled by renderQuarterChart and ccOrganizationConstruction2
     * by renderCollectionRateChart. Both use the same four-quarter x layout, with amounts on the
     * left axis and a rate on the right.
     */
    @BindView(R.id.cc_organization_construction1)
    CombinedChart ccOrganizationConstruction1;
    @BindView(R.id.cc_organization_construction2)
    CombinedChart ccOrganizationConstruction2;
    @BindView(R.id.bc_democratic_appraisal)
    BarChart bcDemocraticAppraisal;
    @BindView(R.id.tv_dept_num)
    TextView tvDeptNum;
    @BindView(R.id.tv_party_member_num)
    TextView tvPartyMemberNum;
    @BindView(R.id.tv_active_num)
    TextView tvActiveNum;
    @BindView(R.id.tv_ready_num)
    TextView tvReadyNum;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_party_dues_should_collect)
    TextView tvPartyDuesShouldCollect;
    @BindView(R.id.tv_party_dues_real_collect)
    TextView tvPartyDuesRealCollect;
    @BindView(R.id.tv_party_dues_collect_rate)
    TextView tvPartyDuesCollectRate;
    @BindView(R.id.tv_party_dues_collect)
    TextView tvPartyDuesCollect;
    @BindView(R.id.tv_party_dues_expend)
    TextView tvPartyDuesExpend;
    @BindView(R.id.tv_party_dues_surplus_rate)
    TextView tvPartyDuesSurplusRate;
    @BindView(R.id.tv_pre_change_time)
    TextView tvPreChangeTime;
    @BindView(R.id.tv_next_change_time)
    TextView tvNextChangeTime;
    /**
     * Serves as the source of scroll events and as the frame that startChartAnimations measures
     * visibility against.
     */
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;
    @BindView(R.id.pc_theme_activity_status)
    PieChart pcThemeActivityStatus;
    @BindView(R.id.tv_theme_activity_num)
    TextView tvThemeActivityNum;
    @BindView(R.id.tv_theme_activity_attendance_rate)
    TextView tvThemeActivityAttendanceRate;
    /**
     * Shared by initView, the picker callback and onClick: onClick copies `year` into it before
     * opening the picker, and the picker writes the picked date back into it.
     */
    private Calendar calendar;
    private TimePickerView yearPicker;
    /**
     * Year sent with every year-based request; it starts as the current year and changes only
     * through the picker.
     */
    private int year;
    /**
     * Read once in initView. Every load method returns without a request while it is empty.
     */
    private String baseUrl;
    /**
     * Reused on each visibility check, so scroll events do not allocate a new Rect.
     */
    private Rect visibleRect = new Rect();
    /**
     * True while the matching chart has already animated during its current stay on screen.
     * startChartAnimations clears it when the chart leaves view, and onFragmentPause clears all
     * four flags.
     */
    private boolean animatedChart1;
    private boolean animatedChart2;
    private boolean animatedPieChart;
    private boolean animatedBarChart;
    /**
     * Duration in milliseconds passed to animateY for every chart.
     */
    private int animDuration = 1000;
    /**
     * One subscription per request type. Each load method cancels the one it is about to replace,
     * and onDestroyView cancels all of them.
     */
    private Subscription partyDuesCollectionSubscription;
    private Subscription quarterDuesSubscription;
    private Subscription deptInfoSubscription;
    private Subscription partyDuesSubscription;
    private Subscription changeTeamSubscription;
    private Subscription themeActivityStatusSubscription;
    private Subscription democraticAppraisalSubscription;

    /**
     * The null check covers a request that never started, such as a first load or an empty
     * baseUrl. The isUnsubscribed check skips subscriptions that were already cancelled.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests before the view is torn down, so no onNext callback writes to
        // views that are going away.
        unsubscribe(partyDuesCollectionSubscription);
        unsubscribe(quarterDuesSubscription);
        unsubscribe(deptInfoSubscription);
        unsubscribe(partyDuesSubscription);
        unsubscribe(changeTeamSubscription);
        unsubscribe(themeActivityStatusSubscription);
        unsubscribe(democraticAppraisalSubscription);
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_committee_secretary_organization_construction_statistics;
    }

    @Override
    public void initView(View mContentView) {
        // With an empty base URL no request is ever made, and the charts keep their no-data text.
        baseUrl = UrlUtil.getBigDataBaseUrl();
        // Starts from today's date, so the first loads and the year label use the current calendar
        // year.
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        // Must run before the user can tap tvYear, because onClick calls yearPicker without a null
        // check.
        initYearPicker();
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");
        // This text shows until a render method calls setData. The renderers return early on a
        // null or empty result, so a chart that never gets data keeps this text.
        ccOrganizationConstruction1.setNoDataText("暂无数据");
        ccOrganizationConstruction2.setNoDataText("暂无数据");
        pcThemeActivityStatus.setNoDataText("暂无数据");
        bcDemocraticAppraisal.setNoDataText("暂无数据");
        // Registers this fragment so that scrolling re-runs the visibility check in
        // onScrollChange.
        scrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        // The seven loads do not depend on each other; each one updates its own views whenever its
        // response arrives.
        loadDeptInfo();
        loadPartyDues();
        loadChangeTeam();
        loadThemeActivityStatus();
        loadDemocraticAppraisal();
        loadQuarterDues();
        loadPartyDuesCollection();

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any scroll may bring a chart into view or push it out, so every scroll change re-checks
        // all four charts.
        startChartAnimations();
    }

    @Override
    public void onFragmentResume() {
        // Runs after onFragmentPause has cleared the flags, so charts already on screen animate
        // again when the fragment returns.
        startChartAnimations();
    }

    @Override
    public void onFragmentPause() {
        // Clears every flag so that the next visibility check treats each on-screen chart as newly
        // shown.
        animatedChart1 = animatedChart2 = animatedBarChart = animatedPieChart = false;
    }

    // Animates each chart once each time it comes into the visible area of the scroll view.
    private void startChartAnimations() {
        // visibleRect is first filled with the scroll view's hit rect. Each getLocalVisibleRect
        // call then overwrites it with the visible part of that chart and returns whether any part
        // is on screen.
        visibleRect.setEmpty();
        scrollView.getHitRect(visibleRect);
        // If the chart is on screen it animates only while its flag is clear, so later scroll
        // events do not replay the animation. If it is off screen the flag is cleared, so
        // scrolling back replays it once.
        if (ccOrganizationConstruction1.getLocalVisibleRect(visibleRect)) {
            if (!animatedChart1) {
                ccOrganizationConstruction1.animateY(animDuration);
                animatedChart1 = true;
            }
        } else {
            animatedChart1 = false;
        }
        if (ccOrganizationConstruction2.getLocalVisibleRect(visibleRect)) {
            if (!animatedChart2) {
                ccOrganizationConstruction2.animateY(animDuration);
                animatedChart2 = true;
            }
        } else {
            animatedChart2 = false;
        }
        if (bcDemocraticAppraisal.getLocalVisibleRect(visibleRect)) {
            if (!animatedBarChart) {
                bcDemocraticAppraisal.animateY(animDuration);
                animatedBarChart = true;
            }
        } else {
            animatedBarChart = false;
        }
        if (pcThemeActivityStatus.getLocalVisibleRect(visibleRect)) {
            if (!animatedPieChart) {
                pcThemeActivityStatus.animateY(animDuration);
                animatedPieChart = true;
            }
        } else {
            animatedPieChart = false;
        }
    }

    private void initYearPicker() {
        // setType turns on only the first column, the year, so a pick yields a date whose only
        // meaningful field here is its year.
        yearPicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // show(tvYear) in onClick passes tvYear as `v`, so this id case is the one that
                // runs for picks made through that call.
                switch (v.getId()) {
                    case R.id.tv_year:
                        // Stores the picked date in the shared calendar and extracts its year. The
                        // label is then rebuilt in the same "number plus 年" form that initView
                        // uses.
                        calendar.setTime(date);
                        year = calendar.get(Calendar.YEAR);
                        tvYear.setText(String.valueOf(year));
                        tvYear.append("年");
                        reloadCharts();
                        break;
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .build();
    }

    /**
     * Leaves out loadDeptInfo and loadChangeTeam because those two requests take no year, so their
     * results do not change with the picker.
     */
    private void reloadCharts() {
        loadPartyDues();
        loadThemeActivityStatus();
        loadDemocraticAppraisal();
        loadQuarterDues();
        loadPartyDuesCollection();
    }

    @OnClick({R.id.tv_year})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_year:
                // Puts the selected year back into the calendar so the picker opens on it. The
                // calendar's other fields keep whatever initView or the last pick left there.
                if (year != 0) {
                    calendar.set(Calendar.YEAR, year);
                }
                yearPicker.setDate(calendar);
                yearPicker.show(tvYear);
                break;
        }
    }

    private void loadPartyDuesCollection() {
        // No base URL means no request, and the collection chart keeps its previous content or its
        // no-data text.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // Derives a builder from the shared client's Retrofit and sets the big-data base URL on
        // it, so every request here is sent to that host. This runs on each call.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Cancels the earlier request first, so a slow response for a previously picked year
        // cannot arrive after, and overwrite, the chart for the new year.
        unsubscribe(partyDuesCollectionSubscription);
        partyDuesCollectionSubscription = apiService.getPartyDuesCollectionStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyCommitteeSecretaryPartyDuesCollectionStatisticsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context, so showing the toast does not need the
                        // fragment to still be attached.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<BigDataPartyCommitteeSecretaryPartyDuesCollectionStatisticsBean> o) {
                        onDataLoaded(o);
                    }

                    public void onDataLoaded(List<BigDataPartyCommitteeSecretaryPartyDuesCollectionStatisticsBean> o) {
                        renderCollectionRateChart(o);
                    }
                });

    }

    /**
     * Draws one group per quarter: getSumy and getSums as side-by-side bars against the left axis,
     * and getJnl as a line against the right axis. The x value is the item's list position, so
     * item i is drawn at quarter i.
     */
    private void renderCollectionRateChart(List<BigDataPartyCommitteeSecretaryPartyDuesCollectionStatisticsBean> beanList) {
        // Returns before touching the chart, so a reload that brings back no items leaves the
        // previously drawn data on screen.
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        ccOrganizationConstruction2.getDescription().setEnabled(false);
        // Index i is the label for x = i, matching the list order of beanList.
        String[] vals = {"第一季度", "第二季度", "第三季度", "第四季度"};

        List<Entry> values = new ArrayList<>();
        // One item per quarter in order. A year still under way may hold fewer than four, and
        // then only those quarters are drawn.
        for (int i = 0; i < beanList.size(); i++) {
            values.add(new Entry(i, beanList.get(i).getJnl()));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "结余率");
        // Places the rate line on the right axis, so its scale is independent of the dues amounts
        // on the left.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setCircleColor(Color.parseColor("#FDC01A"));
        lineDataSet.setColor(Color.parseColor("#EE167C"));
        LineData lineData = new LineData(lineDataSet);
        // Turns off value text above points; only the axis labels show numbers.
        lineData.setDrawValues(false);

        List<BarEntry> entries1 = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            // Bars start at the same x as the line points, and groupBars below moves them sideways
            // within each quarter.
            float x = i;
            entries1.add(new BarEntry(x, beanList.get(i).getSumy()));
            entries2.add(new BarEntry(x, beanList.get(i).getSums()));
        }
        BarDataSet barDataSet1 = new BarDataSet(entries1, "应收");
        barDataSet1.setColor(Color.parseColor("#01E295"));
        BarDataSet barDataSet2 = new BarDataSet(entries2, "实收");
        barDataSet2.setColor(Color.parseColor("#0B6DF4"));

        BarData barData = new BarData(barDataSet1, barDataSet2);
        barData.setDrawValues(false);
        // Group width is groupSpace plus two times (barWidth plus barSpace): 0.4 + 2 × 0.3 = 1.0.
        // Starting at -0.5, quarter 0 spans -0.5 to 0.5, with its two bars at -0.3 to 0.0 and 0.0
        // to 0.3, so each pair is centred on the line point at x = i.
        barData.setBarWidth(0.3f);
        barData.groupBars(-0.5f, 0.4f, 0f);

        CombinedData compData = new CombinedData();
        compData.setData(barData);
        compData.setData(lineData);

        XAxis xAxis = ccOrganizationConstruction2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Starting the axis at -0.5 shows the first group in full. The range up to 4 has room for
        // all four groups, the last of which ends at 3.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(4);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Returns no label for x values outside 0 to 3, such as -0.5. For example, a label
                // at x = 2 shows vals[2].
                if (!(value >= 0 && value < vals.length)) return "";
                return vals[(int) value];
            }
        });

        YAxis axisLeft = ccOrganizationConstruction2.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0);
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, so an axis value of 12.8 is labelled "12".
                return "" + (int) value;
            }
        });

        YAxis axisRight = ccOrganizationConstruction2.getAxisRight();
        axisRight.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Also truncates, so a rate axis value of 87.6 reads "87%".
                return (int) value + "%";
            }
        });
        axisRight.setDrawGridLines(false);
        axisRight.setAxisMinimum(0);
        axisRight.setTextColor(getResources().getColor(R.color.color0995DD));

        Legend legend = ccOrganizationConstruction2.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        // setData replaces any earlier year's data and invalidate redraws. The following
        // visibility check animates the chart only if it is on screen and its flag is still clear.
        ccOrganizationConstruction2.setData(compData);
        ccOrganizationConstruction2.invalidate();
        startChartAnimations();
    }

    private void loadQuarterDues() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        unsubscribe(quarterDuesSubscription);
        quarterDuesSubscription = apiService.getQuarterPartyDuesIncomeExpensesStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyCommitteeQuarterPartyDuesIncomeExpensesStatisticsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<BigDataPartyCommitteeQuarterPartyDuesIncomeExpensesStatisticsBean> o) {
                        onDataLoaded(o);
                    }

                    public void onDataLoaded(List<BigDataPartyCommitteeQuarterPartyDuesIncomeExpensesStatisticsBean> o) {
                        renderQuarterChart(o);
                    }
                });

    }

    /**
     * Same construction as renderCollectionRateChart, applied to ccOrganizationConstruction1.
     * Items give the bar amounts getSumy and getSums and the line rate getJnl, and the line has
     * its own legend label.
     */
    private void renderQuarterChart(List<BigDataPartyCommitteeQuarterPartyDuesIncomeExpensesStatisticsBean> beanList) {
        // An empty or null result leaves this chart unchanged for the selected year.
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        ccOrganizationConstruction1.getDescription().setEnabled(false);
        String[] vals = {"第一季度", "第二季度", "第三季度", "第四季度"};

        List<Entry> values = new ArrayList<>();
        // One item per quarter in order, as in the collection chart: fewer than four draw only
        // those quarters.
        for (int i = 0; i < beanList.size(); i++) {
            values.add(new Entry(i, beanList.get(i).getJnl()));
        }
        LineDataSet lineDataSet = new LineDataSet(values, "缴纳率");

        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setCircleColor(Color.parseColor("#FDC01A"));
        lineDataSet.setColor(Color.parseColor("#EE167C"));
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);

        List<BarEntry> entries1 = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            float x = i;
            entries1.add(new BarEntry(x, beanList.get(i).getSumy()));
            entries2.add(new BarEntry(x, beanList.get(i).getSums()));
        }
        BarDataSet barDataSet1 = new BarDataSet(entries1, "应收");
        barDataSet1.setColor(Color.parseColor("#01E295"));
        BarDataSet barDataSet2 = new BarDataSet(entries2, "实收");
        barDataSet2.setColor(Color.parseColor("#0B6DF4"));

        BarData barData = new BarData(barDataSet1, barDataSet2);
        barData.setDrawValues(false);
        barData.setBarWidth(0.3f);
        // Uses the same spacing as the other quarterly chart: width 0.3, group space 0.4 and start
        // -0.5 give one-unit groups centred on x = 0 to 3.
        barData.groupBars(-0.5f, 0.4f, 0f);

        CombinedData compData = new CombinedData();
        compData.setData(barData);
        compData.setData(lineData);

        XAxis xAxis = ccOrganizationConstruction1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Same range as the other quarterly chart, so both show their four quarter labels in the
        // same places.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(4);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (!(value >= 0 && value < vals.length)) return "";
                return vals[(int) value];
            }
        });

        YAxis axisLeft = ccOrganizationConstruction1.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0);
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + (int) value;
            }
        });

        YAxis axisRight = ccOrganizationConstruction1.getAxisRight();
        axisRight.setAxisMinimum(0);
        axisRight.setDrawGridLines(false);
        axisRight.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (int) value + "%";
            }
        });
        axisRight.setTextColor(getResources().getColor(R.color.color0995DD));

        Legend legend = ccOrganizationConstruction1.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setTextColor(getResources().getColor(R.color.white));

        // Redraws with the new data, then lets the visibility check decide whether to animate.
        ccOrganizationConstruction1.setData(compData);
        ccOrganizationConstruction1.invalidate();
        startChartAnimations();
    }

    private void loadDeptInfo() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        unsubscribe(deptInfoSubscription);
        // Requested without a year, so this runs only on first visibility and is not part of
        // reloadCharts.
        deptInfoSubscription = apiService.getDeptInfoStatistics()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataPartyCommitteeDeptInfoStatisticsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BigDataPartyCommitteeDeptInfoStatisticsBean o) {
                        onDataLoaded(o);
                    }

                    public void onDataLoaded(BigDataPartyCommitteeDeptInfoStatisticsBean o) {
                        showDeptInfo(o);
                    }
                });


    }

    /**
     * Writes the four counts as plain numbers. A null result leaves the previous text in place.
     */
    private void showDeptInfo(BigDataPartyCommitteeDeptInfoStatisticsBean bean) {
        if (bean == null) {
            return;
        }
        tvDeptNum.setText(String.valueOf(bean.getDeptNum()));
        tvPartyMemberNum.setText(String.valueOf(bean.getOffical()));
        tvActiveNum.setText(String.valueOf(bean.getActivist()));
        tvReadyNum.setText(String.valueOf(bean.getProbationary()));
    }

    private void loadPartyDues() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        unsubscribe(partyDuesSubscription);
        partyDuesSubscription = apiService.getPartyDuesStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataPartyCommitteePartyDuesStatisticsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BigDataPartyCommitteePartyDuesStatisticsBean o) {
                        onDataLoaded(o);
                    }

                    public void onDataLoaded(BigDataPartyCommitteePartyDuesStatisticsBean o) {
                        showPartyDues(o);
                    }
                });
    }

    private void showPartyDues(BigDataPartyCommitteePartyDuesStatisticsBean bean) {
        if (bean == null) {
            return;
        }
        // Values are shown as String.valueOf gives them, with no unit or percent sign added, so
        // any formatting has to come from the bean's values.
        tvPartyDuesShouldCollect.setText(String.valueOf(bean.getYsdf()));
        tvPartyDuesRealCollect.setText(String.valueOf(bean.getSsdf()));
        tvPartyDuesCollectRate.setText(String.valueOf(bean.getJnl()));
        tvPartyDuesCollect.setText(String.valueOf(bean.getShourudf()));
        tvPartyDuesExpend.setText(String.valueOf(bean.getZhichudf()));
        tvPartyDuesSurplusRate.setText(String.valueOf(bean.getJyl()));
    }

    private void loadChangeTeam() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        unsubscribe(changeTeamSubscription);
        // Requested without a year, like dept info, so the dates load once and do not change with
        // the picker.
        changeTeamSubscription = apiService.getChangeTeamOfficeStatistics()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataChangeTeamOfficeStatisticsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BigDataChangeTeamOfficeStatisticsBean o) {
                        onDataLoaded(o);
                    }

                    public void onDataLoaded(BigDataChangeTeamOfficeStatisticsBean o) {
                        showChangeTeamDates(o);
                    }
                });
    }

    /**
     * Fills the previous and next term-change dates separately, so one missing date does not
     * prevent the other from being shown.
     */
    private void showChangeTeamDates(BigDataChangeTeamOfficeStatisticsBean bean) {
        if (bean == null) {
            return;
        }
        // The value is passed to new Date(long), so it is read as milliseconds since the epoch and
        // shown in yyyy-MM-dd form.
        if (bean.getPrevsTime() != null) {
            String previousChangTime = DateUtil.dateToString(new Date(bean.getPrevsTime()), "yyyy-MM-dd");
            // A null formatted string leaves the previous-date label unchanged.
            if (previousChangTime != null) {
                tvPreChangeTime.setText(previousChangTime);
            }
        }
        if (bean.getNextTime() != null) {
            String nextChangTime = DateUtil.dateToString(new Date(bean.getNextTime()), "yyyy-MM-dd");
            tvNextChangeTime.setText(nextChangTime);
        }

    }

    private void loadThemeActivityStatus() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        unsubscribe(themeActivityStatusSubscription);
        themeActivityStatusSubscription = apiService.getThemeActivityCountStatusStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataThemeActivityCountStatusStatisticsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BigDataThemeActivityCountStatusStatisticsBean o) {
                        onDataLoaded(o);
                    }

                    public void onDataLoaded(BigDataThemeActivityCountStatusStatisticsBean o) {
                        // Passes the chart as an argument. showThemeActivityStatus draws into
                        // whichever PieChart it is given.
                        showThemeActivityStatus(pcThemeActivityStatus, o);
                    }
                });

    }

    /**
     * The total count and the rate text are set before the status list is checked, so they update
     * even when the response has no per-status breakdown.
     */
    private void showThemeActivityStatus(PieChart pc, BigDataThemeActivityCountStatusStatisticsBean bean) {
        if (bean == null) {
            return;
        }
        tvThemeActivityNum.setText(String.valueOf(bean.getCount()));
        tvThemeActivityAttendanceRate.setText(String.valueOf(bean.getRate()));

        List<BigDataThemeActivityCountStatusStatisticsBean.StatusCount> statusCountList = bean.getStatusCountList();
        // With no status breakdown the pie keeps its previous data or its no-data text.
        if (statusCountList == null || statusCountList.size() == 0) {
            return;
        }
        List<PieEntry> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < statusCountList.size(); i++) {
            // Each slice's size is that status's count and its label is getId. Entry labels are
            // turned off further down, so these labels appear only in the legend.
            values.add(new PieEntry(statusCountList.get(i).getCount(), statusCountList.get(i).getId()));
            // A new random color per slice on every render, so colors change on each reload and
            // are not tied to a status.
            colors.add(randomColor());
        }
        // An empty data-set label keeps the data set's name out of the legend, leaving only the
        // per-slice labels.
        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pc.setEntryLabelTextSize(4f);
        pc.setRotationEnabled(false);
        pc.setTransparentCircleColor(Color.parseColor("#1CE2E0"));
        Legend legend = pc.getLegend();
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        pc.setDrawEntryLabels(false);
        // The eight-digit form puts the alpha byte first, so the hole is tinted with the same
        // color as the transparent circle, mostly see-through.
        pc.setHoleColor(Color.parseColor("#201CE2E0"));
        pc.setData(pieData);
        pc.invalidate();
        startChartAnimations();
    }

    private void loadDemocraticAppraisal() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        unsubscribe(democraticAppraisalSubscription);
        democraticAppraisalSubscription = apiService.getDemocraticAppraisalStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyCommitteeDemocraticAppraisalStatisticsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<BigDataPartyCommitteeDemocraticAppraisalStatisticsBean> o) {
                        onDataLoaded(o);
                    }

                    public void onDataLoaded(List<BigDataPartyCommitteeDemocraticAppraisalStatisticsBean> o) {
                        showDemocraticAppraisalChart(bcDemocraticAppraisal, o);
                    }
                });

    }

    /**
     * Draws one bar per department, showing getCnt, with the department name as the x label. Only
     * four bars fit in view at a time, and the rest can be reached by scrolling the chart
     * sideways.
     */
    private void showDemocraticAppraisalChart(BarChart bc, List<BigDataPartyCommitteeDemocraticAppraisalStatisticsBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        List<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // Shifting by one keeps x = 0 free. The formatter relies on this: it returns no label
            // at 0 and reads item x - 1 for every other label.
            float x = i + 1;
            values.add(new BarEntry(x, dataList.get(i).getCnt()));
        }
        BarDataSet dataSet = new BarDataSet(values, "");
        dataSet.setColor(Color.parseColor("#114ABD"));
        dataSet.setDrawValues(false);
        BarData barData = new BarData(dataSet);
        XAxis xAxis = bc.getXAxis();
        // With a bar width of 0.5, the first bar spans 0.75 to 1.25, so an axis starting at 0.5
        // shows it in full.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // bars start at x = 1, so label x maps to list index x - 1
                int index = (int) value;
                // x = 0 has no bar, so it gets no label.
                if (index == 0) {
                    return "";
                }
                // For example, value 3.0 gives index 3 and the name of dataList.get(2), the third
                // bar. dataList is the list captured by this render, so labels match the bars
                // drawn with it.
                return dataList.get(index - 1).getDeptName();
            }
        });

        YAxis axisLeft = bc.getAxisLeft();
        axisLeft.setAxisMinimum(0);
        axisLeft.setDrawGridLines(false);
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        bc.getLegend().setEnabled(false);
        bc.getAxisRight().setEnabled(false);
        bc.getDescription().setEnabled(false);

        // setVisibleXRangeMaximum is called after setData, so the limit applies to the data just
        // set: at most four x units, about four bars, are visible at once.
        barData.setBarWidth(0.5f);
        bc.setData(barData);
        bc.setVisibleXRangeMaximum(4);
        bc.invalidate();
        startChartAnimations();
    }

    // Random RGB value with full alpha.
    private int randomColor() {
        // The bound of nextInt is exclusive, so the RGB part ranges from 0x000000 to 0xFFFFFE.
        // OR-ing with 0xff000000 sets the alpha byte.
        return new Random().nextInt(16777215) | 0xff000000;
    }
}
