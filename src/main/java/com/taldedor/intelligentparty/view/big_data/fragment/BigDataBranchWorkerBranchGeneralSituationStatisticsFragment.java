/*
 * Shows one branch's summary statistics: member counts, the previous and next change dates, a
 * gender pie chart, an age bar chart and a three-column grid of members with a party birthday. On
 * first visibility it sends three independent requests to the big-data base URL. Each request is
 * kept as a Subscription that onDestroyView cancels, and each result goes to a matching show
 * method that fills its views. Chart animation runs through animateChartsIfVisible, which is
 * called on scroll, on resume and after either chart gets data; two flags make each chart animate
 * once per appearance. A year-only picker updates the year label.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.adapter.BigDataPartyMemberPartyBirthdayAdapter;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerBranchInfoBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataChangeTeamOfficeStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserBasicInfoBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Description： 支部工作者 支部概况统计
 */
public class BigDataBranchWorkerBranchGeneralSituationStatisticsFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_party_member_num)
    TextView tvPartyMemberNum;
    @BindView(R.id.tv_ready_num)
    TextView tvReadyNum;
    @BindView(R.id.tv_active_num)
    TextView tvActiveNum;
    @BindView(R.id.tv_pre_change_time)
    TextView tvPreChangeTime;
    @BindView(R.id.tv_next_change_time)
    TextView tvNextChangeTime;
    @BindView(R.id.tv_branch_people_num)
    TextView tvBranchPeopleNum;
    @BindView(R.id.pc_male_female_ratio)
    PieChart pcMaleFemaleRatio;
    @BindView(R.id.bc_age_statistics)
    BarChart bcAgeStatistics;
    @BindView(R.id.rv_party_member_month_party_birthday)
    RecyclerView rvPartyMemberMonthPartyBirthday;

    /**
     * Shared by initView, the picker callback and onClick; it holds the last chosen date, and the
     * year is read from it.
     */
    private Calendar calendar;
    /**
     * Starts as the current year; onClick writes it back into calendar so the picker opens on the
     * year that is shown.
     */
    private int year;
    private Rect hitRect = new Rect(); // 专门作可见区域判定用
    /**
     * Set once a chart has played its Y animation while in view. It is cleared when the chart
     * leaves the view or the fragment pauses, so the next appearance plays the animation again.
     */
    private boolean barAnimated, pieAnimated; // 图表动画是否已执行

    /**
     * Read once in initView; when it is empty, all three loaders return without sending a request.
     */
    private String baseUrl;// 大数据基础url

    // 党员过党日生日部分
    private BigDataPartyMemberPartyBirthdayAdapter adapter;
    /**
     * Backs the birthday grid; showPartyMemberList clears and refills it in place instead of
     * replacing it.
     */
    private List<BigDataUserBasicInfoBean> userList;
    private TimePickerView timePicker; // 时间选择器
    /**
     * One subscription per request, so onDestroyView can cancel any of them that are still
     * running.
     */
    private Subscription branchInfoSubscription;
    private Subscription changeTimesSubscription;
    private Subscription partyMemberListSubscription;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_branch_worker_branch_general_situation_statistics;
    }

    @Override
    public void initView(View view) {
        baseUrl = UrlUtil.getBigDataBaseUrl();
        // 默认年份
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        initTimePicker();
        // The label is the year digits with 年 appended; the picker callback rebuilds it the same
        // way.
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");

        // 男女比例设置MARK
        pcMaleFemaleRatio.setNoDataText("暂无数据");

        // 年龄统计柱状图设置MARK
        bcAgeStatistics.setNoDataText("暂无数据");

        // 近一月生日党员列表
        rvPartyMemberMonthPartyBirthday.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Three members per row; the list starts empty and is filled when the birthday request
        // returns.
        userList = new ArrayList<>();
        adapter = new BigDataPartyMemberPartyBirthdayAdapter(getContext(), userList);
        rvPartyMemberMonthPartyBirthday.setAdapter(adapter);
        // The fragment listens to scrolling itself, so every scroll checks again whether a chart
        // has come into view.
        scrollView.setOnScrollChangeListener(this);
    }

    // 图表动画只在尚未执行且可见时触发
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        animateChartsIfVisible();
    }

    @Override
    public void onFragmentFirstVisible() {
        // The three requests are independent and may return in any order; a failure in one shows
        // its message as a toast and leaves the other sections alone.
        loadBranchInfo();
        loadChangeTimes();
        loadPartyMemberList();
    }

    @Override
    public void onFragmentResume() {
        // Returning to the fragment checks visibility again, because onFragmentPause cleared both
        // animation flags.
        animateChartsIfVisible();
    }

    @Override
    public void onFragmentPause() {
        // 重置动画状态，再次可见时重新执行
        barAnimated = false;
        pieAnimated = false;
    }

    /**
     * Cancels only a request that was started and is still active; null covers a loader that
     * returned early because the base URL was empty.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before the view goes away, so a late response no longer
        // reaches the show methods.
        unsubscribe(branchInfoSubscription);
        unsubscribe(changeTimesSubscription);
        unsubscribe(partyMemberListSubscription);
        super.onDestroyView();
    }

    // 开始图表动画并标记状态
    private void animateChartsIfVisible() {
        // getLocalVisibleRect writes the chart's own visible part into hitRect and returns true
        // when any part is on screen, so both checks reuse this one Rect.
        hitRect.setEmpty();
        scrollView.getHitRect(hitRect);// 可见区域
        // Example: the pie is in view with its flag false, so it animates and the flag is set;
        // later scrolls while it stays visible do nothing; once it is fully out of view the flag
        // clears, so scrolling back plays the animation again.
        if (pcMaleFemaleRatio.getLocalVisibleRect(hitRect)) {// 有一部分可见
            if (!pieAnimated) {
                pcMaleFemaleRatio.animateY(animDuration); // 饼图
                pieAnimated = true;
            }
        } else {// 都不可见 就重置，标记为未执行
            pieAnimated = false;
        }
        if (bcAgeStatistics.getLocalVisibleRect(hitRect)) {// 可见
            if (!barAnimated) {
                bcAgeStatistics.animateY(animDuration);
                barAnimated = true;
            }
        } else {
            barAnimated = false; // 不可见则重置
        }
    }

    /**
     * Length of the Y animation in milliseconds, shared by both charts.
     */
    private int animDuration = 1000;

    private void initTimePicker() {
        // 时间选择器，只选年份
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // onClick calls show(tvYear), which passes tvYear through as v, so this check
                // matches selections opened from the year label.
                if (v.getId() == R.id.tv_year) {
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    tvYear.setText(String.valueOf(year));
                    tvYear.append("年");
                    onYearChanged();
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }

    private void onYearChanged() {

    }

    @OnClick({R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                // Puts the shown year back into calendar so the picker opens on it; the zero check
                // keeps the calendar's own year when no year has been set.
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

    private void loadPartyMemberList() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // A Retrofit instance is built from the shared client with the big-data base URL, and the
        // call passes through Result2SchedulerTransformer before onNext receives the list.
        partyMemberListSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class)
                .getPartyBirthdayUserList()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataUserBasicInfoBean>>() {
                    @Override
                    public void onNext(List<BigDataUserBasicInfoBean> data) {
                        showPartyMemberList(data);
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
     * Clearing before adding makes each response replace the grid's contents; a null or empty list
     * leaves the grid empty instead of keeping old entries.
     */
    private void showPartyMemberList(List<BigDataUserBasicInfoBean> list) {
        userList.clear();
        if (list != null && list.size() > 0) {
            userList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    private void loadChangeTimes() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // Built the same way as the other loaders; the single bean carries both change timestamps.
        changeTimesSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class)
                .getChangeTeamOfficeStatistics()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataChangeTeamOfficeStatisticsBean>() {
                    @Override
                    public void onNext(BigDataChangeTeamOfficeStatisticsBean data) {
                        showChangeTimes(data);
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

    private void showChangeTimes(BigDataChangeTeamOfficeStatisticsBean data) {
        if (data == null) {
            return;
        }
        // Each date is formatted on its own. A null timestamp or a null formatting result leaves
        // that label's current text. new Date(long) reads the value as milliseconds since the
        // epoch.
        if (data.getNextTime() != null) {
            String date = DateUtil.dateToString(new Date(data.getNextTime()), "yyyy-MM-dd");
            if (date != null) {
                tvNextChangeTime.setText(date);
            }
        }
        if (data.getPrevsTime() != null) {
            String date = DateUtil.dateToString(new Date(data.getPrevsTime()), "yyyy-MM-dd");
            if (date != null) {
                tvPreChangeTime.setText(date);
            }
        }
    }

    private void loadBranchInfo() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        branchInfoSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class)
                .getBranchWorkerBranchInfo()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataBranchWorkerBranchInfoBean>() {
                    @Override
                    public void onNext(BigDataBranchWorkerBranchInfoBean data) {
                        showBranchInfo(data);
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

    private void showBranchInfo(BigDataBranchWorkerBranchInfoBean data) {
        if (data == null) {
            return;
        }
        // The four counts go straight into their labels, and both charts are then rebuilt from the
        // same bean.
        tvPartyMemberNum.setText(String.valueOf(data.getOffical()));
        tvReadyNum.setText(String.valueOf(data.getProbationary()));
        tvActiveNum.setText(String.valueOf(data.getActivist()));
        tvBranchPeopleNum.setText(String.valueOf(data.getAll()));
        showGenderChart(pcMaleFemaleRatio, data);
        showAgeChart(data.getAgeList());
    }

    private void showAgeChart(List<BigDataBranchWorkerBranchInfoBean.Age> ages) {
        // With no age groups the chart is left untouched and keeps its no-data text.
        if (ages == null || ages.size() == 0) {
            return;
        }

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < ages.size(); i++) {
            // Bars sit at x = 1..n, one per age group in list order; for example, three groups
            // give bars at 1, 2 and 3.
            entries.add(new BarEntry(i + 1, ages.get(i).getCount()));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(new int[]{Color.parseColor("#1CE2E0")});
        dataSet.setDrawValues(false);

        BarData data = new BarData(dataSet);

        XAxis xAxis = bcAgeStatistics.getXAxis();
        // Starting the axis at 0.5 leaves half a slot before the first bar at x = 1, so that bar
        // is not cut off at the left edge.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#00CCFF"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, so each label matches one bar.
        xAxis.setGranularity(1f); // 最小间隔
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis value back to its group: value 2.0 gives index 1, the second
                // group's label; values below 1, such as the 0.5 axis start, get no label.
                if ((int) value >= 1) {
                    return ages.get((int) (value - 1f)).getAgeGroup();
                }
                return "";
            }
        });
        YAxis yAxis = bcAgeStatistics.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.white));
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawGridLines(false);
        bcAgeStatistics.getLegend().setEnabled(false);

        bcAgeStatistics.getAxisRight().setEnabled(false);
        bcAgeStatistics.getDescription().setEnabled(false);
        // Width is in x units, so each bar covers 0.3 of its one-unit slot, from 0.85 to 1.15 for
        // the first bar.
        data.setBarWidth(0.3f); // 柱子宽度
        bcAgeStatistics.setData(data);
        bcAgeStatistics.invalidate();
        // Checks visibility now that the chart has data, because it may already be on screen with
        // no scroll to follow.
        animateChartsIfVisible();
    }

    // 男女饼图
    private void showGenderChart(PieChart pieChart, BigDataBranchWorkerBranchInfoBean data) {
        // When both counts are zero, the chart is left untouched and keeps its no-data text.
        if (data.getBoy() == 0 && data.getGirl() == 0) {
            return;
        }
        int[] colors = new int[]{
                Color.parseColor("#01E295"),
                Color.parseColor("#FF414A")
        };
        List<PieEntry> entries = new ArrayList<PieEntry>();
        // Slices are sized by their share of the total, so 3 and 1 give 75% and 25%; colours apply
        // in entry order, the first to 男 and the second to 女.
        entries.add(new PieEntry(data.getBoy(), "男"));
        entries.add(new PieEntry(data.getGirl(), "女"));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);

        pieChart.setEntryLabelTextSize(4f);
        pieChart.setRotationEnabled(false);
        pieChart.setTransparentCircleColor(Color.parseColor("#1CE2E0"));

        Legend legend = pieChart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setTextColor(getResources().getColor(R.color.white));
        // Slice labels and values are hidden, so the legend on the right is the only place the
        // names 男 and 女 appear.
        pieChart.setDrawEntryLabels(false);
        pieChart.setHoleColor(Color.parseColor("#201CE2E0"));

        pieChart.setData(pieData);
        pieChart.invalidate();
        animateChartsIfVisible();
    }
}
