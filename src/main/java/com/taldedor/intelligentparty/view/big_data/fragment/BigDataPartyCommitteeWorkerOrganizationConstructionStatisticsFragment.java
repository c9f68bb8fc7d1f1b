/*
 * Shows four bar charts of party-committee statistics for a chosen year on one scrolling page.
 * Each chart has a loadX method that builds a Retrofit client on the big-data base URL, cancels
 * that chart's previous request and subscribes to a new one. Each response goes to a setXData
 * method, which fills and styles the chart. All four charts load when the fragment first becomes
 * visible, and picking a year reloads the three charts that depend on the year.
 * animateVisibleCharts runs after scrolls, on resume and after each data update; one flag per
 * chart lets it play the chart's Y animation once each time that chart comes into view.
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
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeDemocraticAppraisalCountStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerBranchPeopleStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerThemeActivityCountStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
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

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class BigDataPartyCommitteeWorkerOrganizationConstructionStatisticsFragment extends AbstractLazyLoadFragment
        implements NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;
    @BindView(R.id.bc_branch_people)
    BarChart bcBranchPeople;
    @BindView(R.id.bc_democratic_appraisal)
    BarChart bcDemocraticAppraisal;
    @BindView(R.id.tv_year)
    TextView tvYear;
    /**
     * Read once in initView. When it is empty, no loadX method sends a request, so the charts keep
     * their no-data text.
     */
    private String baseUrl;
    private TimePickerView timePicker;
    private Calendar calendar;
    /**
     * The year sent to the year-based requests and shown in tvYear. It starts as the current year
     * and changes only through the picker.
     */
    private int year;
    @BindView(R.id.bc_party_dues)
    BarChart bcPartyDues;
    @BindView(R.id.bc_theme_activity)
    BarChart bcThemeActivity;
    /**
     * Scratch rectangle reused by every visibility check, so scroll events don't allocate a new
     * one each time.
     */
    private Rect visibleRect = new Rect();
    /**
     * Each flag is true while its chart is on screen and has already animated. It is reset when
     * the chart leaves view or the fragment pauses, so the chart animates again the next time it
     * appears.
     */
    private boolean branchPeopleAnimated;
    private boolean partyDuesAnimated;
    private boolean themeActivityAnimated;
    private boolean democraticAppraisalAnimated;
    /**
     * Y-animation length in milliseconds, shared by all four charts.
     */
    private int animationDuration = 1000;
    /**
     * Each chart has its own subscription, so a reload cancels only that chart's pending request.
     */
    private Subscription branchPeopleSubscription;
    private Subscription partyDuesSubscription;
    private Subscription themeActivitySubscription;
    private Subscription democraticAppraisalSubscription;

    /**
     * Skips null subscriptions and ones already unsubscribed, so it can be called before any
     * request or several times.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests before the views go away, so no late response tries to fill a
        // chart that is being torn down.
        unsubscribe(branchPeopleSubscription);
        unsubscribe(partyDuesSubscription);
        unsubscribe(themeActivitySubscription);
        unsubscribe(democraticAppraisalSubscription);
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_committee_worker_organization_construction_statistics;
    }

    @Override
    public void initView(View view) {
        baseUrl = UrlUtil.getBigDataBaseUrl();
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Starting year comes from the device clock. The picker and the first requests both use
        // it.
        year = calendar.get(Calendar.YEAR);
        initTimePicker();
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");
        // Each chart shows this text until it receives data.
        bcBranchPeople.setNoDataText("暂无数据");
        bcPartyDues.setNoDataText("暂无数据");
        bcThemeActivity.setNoDataText("暂无数据");
        bcDemocraticAppraisal.setNoDataText("暂无数据");
        // Scroll events trigger the visibility check, so charts animate as they scroll into view.
        scrollView.setOnScrollChangeListener(this);
    }

    /**
     * Runs on every scroll step. The per-chart flags stop a chart from restarting its animation
     * while it stays in view.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        animateVisibleCharts();
    }

    /**
     * Requests start the first time the fragment becomes visible rather than when the view is
     * created. Later updates come only from the year picker.
     */
    @Override
    public void onFragmentFirstVisible() {
        // 基层党组织人数统计
        loadBranchPeople();
        // 党费收缴情况
        loadPartyDues();
        // 主题党日活动统计
        loadThemeActivity();
        // 民主评议统计
        loadDemocraticAppraisal();
    }

    /**
     * onFragmentPause cleared every flag, so charts already on screen when the fragment returns
     * animate again.
     */
    @Override
    public void onFragmentResume() {
        animateVisibleCharts();
    }

    @Override
    public void onFragmentPause() {
        branchPeopleAnimated = false;
        themeActivityAnimated = false;
        democraticAppraisalAnimated = false;
        partyDuesAnimated = false;
    }

    private void animateVisibleCharts() {
        visibleRect.setEmpty();
        scrollView.getHitRect(visibleRect);
        // getLocalVisibleRect writes the chart's own visible area into the rectangle and returns
        // whether any part of the chart is currently on screen.
        if (bcDemocraticAppraisal.getLocalVisibleRect(visibleRect)) {
            if (!democraticAppraisalAnimated) {
                bcDemocraticAppraisal.animateY(animationDuration);
                democraticAppraisalAnimated = true;
            }
        } else {
            // Leaving view re-arms the animation for this chart's next appearance.
            democraticAppraisalAnimated = false;
        }
        if (bcPartyDues.getLocalVisibleRect(visibleRect)) {
            if (!partyDuesAnimated) {
                bcPartyDues.animateY(animationDuration);
                partyDuesAnimated = true;
            }
        } else {
            partyDuesAnimated = false;
        }
        if (bcThemeActivity.getLocalVisibleRect(visibleRect)) {
            if (!themeActivityAnimated) {
                bcThemeActivity.animateY(animationDuration);
                themeActivityAnimated = true;
            }
        } else {
            themeActivityAnimated = false;
        }
        if (bcBranchPeople.getLocalVisibleRect(visibleRect)) {
            if (!branchPeopleAnimated) {
                bcBranchPeople.animateY(animationDuration);
                branchPeopleAnimated = true;
            }
        } else {
            branchPeopleAnimated = false;
        }
    }

    private void initTimePicker() {
        // The boolean array enables only the year column of the picker, so only the year of the
        // chosen date is used.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The view passed to show() comes back here, so only a selection opened from
                // tvYear changes the year.
                if (view.getId() == R.id.tv_year) {
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    tvYear.setText(String.valueOf(year));
                    tvYear.append("年");
                    // Reloads only after year is updated, so each new request is built with the
                    // chosen year.
                    reloadData();
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();// 只选择年份
    }

    @OnClick({R.id.tv_year})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_year) {
            // Puts the last chosen year into the calendar so the picker opens on it instead of on
            // a year picked earlier and cancelled.
            if (year != 0) {
                calendar.set(Calendar.YEAR, year);
            }
            timePicker.setDate(calendar);
            timePicker.show(tvYear);
        }
    }

    /**
     * Branch people is not reloaded because its request takes no year, so a year change would not
     * alter it.
     */
    private void reloadData() {
        // 党费收缴统计
        loadPartyDues();
        // 主题党日活动统计
        loadThemeActivity();
        // 民主评议统计
        loadDemocraticAppraisal();
    }

    private void loadDemocraticAppraisal() {
        if (!TextUtils.isEmpty(baseUrl)) {
            // Each request derives a new Retrofit instance from the shared client, switching only
            // its base URL to the big-data service.
            Retrofit newRetrofit = RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(UrlUtil.getBigDataBaseUrl())
                    .build();
            // The previous request is cancelled first. Otherwise a slow response for an earlier
            // year could arrive later and overwrite the chart for the newly chosen year.
            unsubscribe(democraticAppraisalSubscription);
            democraticAppraisalSubscription = newRetrofit.create(PartyApiService.class)
                    .getDemocraticAppraisalCountStatistics(year)
                    .compose(new Result2SchedulerTransformer<List<BigDataPartyCommitteeDemocraticAppraisalCountStatisticsBean>>())
                    .subscribe(new Subscriber<List<BigDataPartyCommitteeDemocraticAppraisalCountStatisticsBean>>() {
                        @Override
                        public void onNext(List<BigDataPartyCommitteeDemocraticAppraisalCountStatisticsBean> beans) {
                            onDataLoaded(beans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error a toast shows the throwable's message and the chart keeps
                            // whatever it displayed before.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void onDataLoaded(List<BigDataPartyCommitteeDemocraticAppraisalCountStatisticsBean> data) {
                            setDemocraticAppraisalData(data);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }


    }

    /**
     * Null or empty data clears the chart, so it shows the no-data text instead of an earlier
     * year's results.
     */
    private void setDemocraticAppraisalData(List<BigDataPartyCommitteeDemocraticAppraisalCountStatisticsBean> data) {
        if (data != null && data.size() != 0) {
            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Bars are placed at x = 1..n, so row i goes to x = i + 1; for example, three rows
                // give bars at 1, 2 and 3.
                barEntries.add(new BarEntry(i + 1, data.get(i).getCnt()));
            }
            // The data set label is empty because the legend for this chart is disabled below.
            BarDataSet dataSet = new BarDataSet(barEntries, "");
            dataSet.setColor(Color.parseColor("#1CE2E0"));
            dataSet.setDrawValues(false);

            BarData barData = new BarData(dataSet);

            XAxis xAxis = bcDemocraticAppraisal.getXAxis();
            // The axis starts half a unit before the first bar at x = 1, so that bar is not cut
            // off at the left edge.
            xAxis.setAxisMinimum(1 - 0.5f);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(getResources().getColor(R.color.white));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);// 设置X轴坐标之间的最小间隔
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Truncation maps an axis position back to its row: x = 2 gives data.get(1).
                    // Position 0 has no row, so it gets an empty label instead of indexing -1.
                    int i = (int) value;
                    if (i == 0) {
                        return "";
                    }
                    return data.get(i - 1).getDeptName();
                }
            });
            YAxis axisLeft = bcDemocraticAppraisal.getAxisLeft();
            // The Y axis is pinned at 0, so bar heights stay proportional to the counts.
            axisLeft.setAxisMinimum(0);
            axisLeft.setDrawGridLines(false);
            axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
            bcDemocraticAppraisal.getLegend().setEnabled(false);
            bcDemocraticAppraisal.getAxisRight().setEnabled(false);
            bcDemocraticAppraisal.getDescription().setEnabled(false);
            // A width of 0.3 of the one-unit spacing leaves gaps between neighbouring bars.
            barData.setBarWidth(0.3f);
            bcDemocraticAppraisal.setData(barData);
            // At most four x units are visible at once; further departments are reached by
            // dragging the chart sideways.
            bcDemocraticAppraisal.setVisibleXRangeMaximum(4);
            bcDemocraticAppraisal.invalidate();
            // If the chart is already on screen when its data first arrives, it animates now. If
            // its flag is still set from an earlier animation, the new data appears without one.
            animateVisibleCharts();
        } else {
            bcDemocraticAppraisal.clear();
        }
    }

    private void loadThemeActivity() {
        if (!TextUtils.isEmpty(baseUrl)) {
            Retrofit newRetrofit = RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(UrlUtil.getBigDataBaseUrl())
                    .build();
            unsubscribe(themeActivitySubscription);
            themeActivitySubscription = newRetrofit.create(PartyApiService.class)
                    .getThemeActivityCountStatistics(year)
                    .compose(new Result2SchedulerTransformer<List<BigDataPartyCommitteeWorkerThemeActivityCountStatisticsBean>>())
                    .subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerThemeActivityCountStatisticsBean>>() {
                        @Override
                        public void onNext(List<BigDataPartyCommitteeWorkerThemeActivityCountStatisticsBean> beans) {
                            onDataLoaded(beans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void onDataLoaded(List<BigDataPartyCommitteeWorkerThemeActivityCountStatisticsBean> data) {
                            setThemeActivityData(data);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }


    }

    /**
     * Fills the chart the same way as setDemocraticAppraisalData, with one bar per row at x = i +
     * 1 labelled by department name, but uses each row's count.
     */
    private void setThemeActivityData(List<BigDataPartyCommitteeWorkerThemeActivityCountStatisticsBean> data) {
        if (data != null && data.size() != 0) {
            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                barEntries.add(new BarEntry(i + 1, data.get(i).getCount()));
            }
            BarDataSet dataSet = new BarDataSet(barEntries, "");
            dataSet.setColor(Color.parseColor("#1CE2E0"));
            dataSet.setDrawValues(false);

            BarData barData = new BarData(dataSet);

            XAxis xAxis = bcThemeActivity.getXAxis();
            xAxis.setAxisMinimum(1 - 0.5f);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(getResources().getColor(R.color.white));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);// 设置X轴坐标之间的最小间隔
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int i = (int) value;
                    if (i == 0) {
                        return "";
                    }
                    return data.get(i - 1).getDeptName();
                }
            });
            YAxis axisLeft = bcThemeActivity.getAxisLeft();
            axisLeft.setAxisMinimum(0);
            axisLeft.setDrawGridLines(false);
            axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
            bcThemeActivity.getLegend().setEnabled(false);
            bcThemeActivity.getAxisRight().setEnabled(false);
            bcThemeActivity.getDescription().setEnabled(false);
            barData.setBarWidth(0.3f);
            bcThemeActivity.setData(barData);
            bcThemeActivity.setVisibleXRangeMaximum(4);
            bcThemeActivity.invalidate();
            animateVisibleCharts();
        }
    }

    /**
     * This request takes no year argument, so the chart loads once on first visibility and is not
     * refreshed by the year picker.
     */
    private void loadBranchPeople() {
        if (!TextUtils.isEmpty(baseUrl)) {
            Retrofit newRetrofit = RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(UrlUtil.getBigDataBaseUrl())
                    .build();
            unsubscribe(branchPeopleSubscription);
            branchPeopleSubscription = newRetrofit.create(PartyApiService.class)
                    .getBranchPeopleStatistics()
                    .compose(new Result2SchedulerTransformer<List<BigDataPartyCommitteeWorkerBranchPeopleStatisticsBean>>())
                    .subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerBranchPeopleStatisticsBean>>() {
                        @Override
                        public void onNext(List<BigDataPartyCommitteeWorkerBranchPeopleStatisticsBean> beans) {
                            onDataLoaded(beans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void onDataLoaded(List<BigDataPartyCommitteeWorkerBranchPeopleStatisticsBean> data) {
                            setBranchPeopleData(data);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });

        }


    }

    private void setBranchPeopleData(List<BigDataPartyCommitteeWorkerBranchPeopleStatisticsBean> data) {
        if (data != null && data.size() != 0) {
            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                barEntries.add(new BarEntry(i + 1, data.get(i).getCount()));
            }
            BarDataSet dataSet = new BarDataSet(barEntries, "");
            dataSet.setColor(Color.parseColor("#1CE2E0"));
            dataSet.setDrawValues(false);

            BarData barData = new BarData(dataSet);
            XAxis xAxis = bcBranchPeople.getXAxis();
            xAxis.setAxisMinimum(1 - 0.5f);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(getResources().getColor(R.color.white));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);// 设置X轴坐标之间的最小间隔
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int i = (int) value;
                    if (i == 0) {
                        return "";
                    }
                    // Labels here come from each row's name rather than a department-name getter.
                    return data.get(i - 1).getName();
                }
            });
            YAxis axisLeft = bcBranchPeople.getAxisLeft();
            axisLeft.setAxisMinimum(0);
            axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
            axisLeft.setDrawGridLines(false);
            bcBranchPeople.getLegend().setEnabled(false);
            bcBranchPeople.getAxisRight().setEnabled(false);
            bcBranchPeople.getDescription().setEnabled(false);
            barData.setBarWidth(0.3f);
            bcBranchPeople.setData(barData);
            bcBranchPeople.setVisibleXRangeMaximum(4);
            bcBranchPeople.invalidate();
            animateVisibleCharts();
        }
    }

    private void loadPartyDues() {
        if (!TextUtils.isEmpty(baseUrl)) {
            Retrofit newRetrofit = RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(UrlUtil.getBigDataBaseUrl())
                    .build();
            unsubscribe(partyDuesSubscription);
            partyDuesSubscription = newRetrofit.create(PartyApiService.class)
                    .getPartyDuesDeptStatistics(year)
                    .compose(new Result2SchedulerTransformer<List<BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean>>())
                    .subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean>>() {
                        @Override
                        public void onNext(List<BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean> beans) {
                            onDataLoaded(beans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void onDataLoaded(List<BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean> data) {
                            setPartyDuesData(data);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });

        }


    }

    private void setPartyDuesData(List<BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean> data) {
        if (data != null && data.size() != 0) {
            bcPartyDues.setNoDataText("暂无数据");
            Description description = bcPartyDues.getDescription();
            description.setEnabled(false);
            // The legend stays on for this chart because it is the only chart in this fragment
            // with two series, and it shows their data set labels.
            Legend legend = bcPartyDues.getLegend();
            legend.setTextColor(getResources().getColor(R.color.white));
            legend.setTextSize(6f);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            List<BarEntry> sumyList = new ArrayList<>();
            List<BarEntry> sumsList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Unlike the other charts, x starts at 0 here. Both series for department i are
                // grouped side by side around x = i.
                sumyList.add(new BarEntry(i, data.get(i).getSumy()));
                sumsList.add(new BarEntry(i, data.get(i).getSums()));
            }
            BarDataSet sumyBarDataSet = new BarDataSet(sumyList, "应缴党费");
            sumyBarDataSet.setDrawValues(false);
            sumyBarDataSet.setColor(Color.parseColor("#0A8CD6"));
            BarDataSet sumsBarDataSet = new BarDataSet(sumsList, "实缴党费");
            sumsBarDataSet.setDrawValues(false);
            sumsBarDataSet.setColor(Color.parseColor("#114ABD"));
            // sumsBarDataSet is passed first, so groupBars draws its bar on the left within each
            // department's pair.
            BarData barData = new BarData(sumsBarDataSet, sumyBarDataSet);
            barData.setDrawValues(false);
            XAxis xAxis = bcPartyDues.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);
            // Matches the groupBars start of -0.5, so the first group is not clipped at the left
            // edge.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(getResources().getColor(R.color.white));
            YAxis axisLeft = bcPartyDues.getAxisLeft();
            axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
            axisLeft.setAxisMinimum(0);
            axisLeft.setDrawGridLines(false);
            YAxis axisRight = bcPartyDues.getAxisRight();
            axisRight.setEnabled(false);

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Written as a negated test so that NaN, as well as negative positions, gets
                    // an empty label.
                    if (!(value >= 0)) {
                        return "";
                    }
                    // The modulo keeps the index inside the list; with three rows, x = 4 maps to
                    // data.get(1) and x = 1.9 maps to data.get(1).
                    return data.get((int) (value % data.size())).getDeptName();
                }
            });
            // The bar width must be set before groupBars, which uses it to place the bars.
            barData.setBarWidth(0.4f);
            // With bar width 0.4, bar space 0 and group space 0.2, each group is 2 × 0.4 + 0.2 =
            // 1.0 wide. Starting at -0.5, group i spans i - 0.5 to i + 0.5, so each pair is
            // centred on its x = i label.
            barData.groupBars(-0.5f, 0.2f, 0f);
            bcPartyDues.setData(barData);
            bcPartyDues.setVisibleXRangeMaximum(4);
            bcPartyDues.invalidate();
            animateVisibleCharts();
        }
    }
}
