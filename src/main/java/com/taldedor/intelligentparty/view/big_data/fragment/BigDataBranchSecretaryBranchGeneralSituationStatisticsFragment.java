/*
 * Shows a branch overview screen with member counts, term-change dates, a grid of members with
 * party birthdays, a gender pie chart and an age bar chart. From onFragmentFirstVisible, three
 * independent Rx requests start against a base URL from UrlUtil, and each hands its result to a
 * show method that fills the views. The chart show methods then call animateChartsIfVisible, which
 * scrolling and resume also call. That method uses the pieAnimated and barAnimated flags so each
 * chart animates once per appearance on screen. The three subscriptions are kept in fields so
 * onDestroyView can cancel any request still running.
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
import java.util.Date;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;

/**
 * 大数据-支部书屐-- 支部概况
 */

public class BigDataBranchSecretaryBranchGeneralSituationStatisticsFragment extends AbstractLazyLoadFragment
        implements NestedScrollView.OnScrollChangeListener {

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
    @BindView(R.id.rv_party_member_month_party_birthday)
    RecyclerView rvPartyMemberMonthPartyBirthday;

    @BindView(R.id.tv_branch_people_num)
    TextView tvBranchPeopleNum;
    @BindView(R.id.pc_male_female_ratio)
    PieChart pcMaleFemaleRatio;
    @BindView(R.id.bc_age_statistics)
    BarChart bcAgeStatistics;

    private BigDataPartyMemberPartyBirthdayAdapter adapter;

    /**
     * Scratch rect reused on every visibility check rather than allocated on each scroll event.
     */
    private Rect visibleRect = new Rect();
    /**
     * True once a chart has animated during its current stay on screen; reset when it leaves view
     * or the fragment pauses, so it animates again on return.
     */
    private boolean pieAnimated, barAnimated;
    /**
     * Length of each animateY run, in milliseconds.
     */
    private int animDuration = 1000;

    /**
     * Each loader checks this value and makes no request when it is empty, leaving its views in
     * their initial state.
     */
    private String baseUrl;

    /**
     * showMembers clears and refills this same instance, the one given to the adapter, before
     * notifying the adapter.
     */
    private List<BigDataUserBasicInfoBean> userList;//党员生日
    /**
     * Held so onDestroyView can cancel a request still in flight.
     */
    private Subscription branchInfoSubscription;
    private Subscription termChangesSubscription;
    private Subscription memberBirthdaysSubscription;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_branch_secretary_branch_general_situation_statistics;
    }

    @Override
    public void initView(View view) {
        baseUrl = UrlUtil.getBigDataBaseUrl();
        // Each chart shows this text until setData is called, which also covers an empty age list
        // or an all-zero gender count.
        pcMaleFemaleRatio.setNoDataText("暂无数据");
        bcAgeStatistics.setNoDataText("暂无数据");

        //党员生日
        rvPartyMemberMonthPartyBirthday.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter starts on this empty list; birthdays arrive later through showMembers.
        userList = new ArrayList<>();
        adapter = new BigDataPartyMemberPartyBirthdayAdapter(getContext(), userList);
        rvPartyMemberMonthPartyBirthday.setAdapter(adapter);

        // Every scroll step rechecks chart visibility, so an off-screen chart animates when it is
        // scrolled into view.
        scrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
        // Scroll offsets are ignored; visibility is measured from the chart views themselves.
        animateChartsIfVisible();
    }

    /**
     * The three requests run independently and may complete in any order; each show method writes
     * only to its own views.
     */
    @Override
    public void onFragmentFirstVisible() {
        /**
         * 党员基本概况  -- 支部信息
         */
        loadBranchInfo();

        /**
         * 党员基本概况  -- 换届时间
         */
        loadTermChanges();

        /**
         * 党员基本概况  -- 支部概况   -- 党员生日
         */
        loadMemberBirthdays();
    }

    @Override
    public void onFragmentResume() {
        // Covers charts that are already on screen when the fragment comes back, since no scroll
        // event would fire then.
        animateChartsIfVisible();
    }

    @Override
    public void onFragmentPause() {
        // Clearing both flags makes the next resume replay the animations.
        barAnimated = pieAnimated = false;
    }

    /**
     * The null check covers loaders that returned early on an empty base URL and never assigned
     * their subscription.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view is torn down, so a late response cannot reach the show methods
        // afterwards.
        unsubscribe(branchInfoSubscription);
        unsubscribe(termChangesSubscription);
        unsubscribe(memberBirthdaysSubscription);
        super.onDestroyView();
    }

    /**
     * getLocalVisibleRect fills the rect with the on-screen part of the chart and returns false
     * when none of it is visible, so a partly shown chart counts as visible. A chart animates only
     * when it is visible, has not yet animated and holds data. A chart without data keeps its flag
     * false, so the call made right after setData can still animate it. Leaving the screen clears
     * the flag.
     */
    private void animateChartsIfVisible() {

        visibleRect.setEmpty();
        scrollView.getHitRect(visibleRect);

        if (pcMaleFemaleRatio.getLocalVisibleRect(visibleRect)) {
            if (!pieAnimated && pcMaleFemaleRatio.getData() != null) {
                pcMaleFemaleRatio.animateY(animDuration);
                pieAnimated = true;
            }
        } else {
            pieAnimated = false;
        }

        if (bcAgeStatistics.getLocalVisibleRect(visibleRect)) {
            if (!barAnimated && bcAgeStatistics.getData() != null) {
                bcAgeStatistics.animateY(animDuration);
                barAnimated = true;
            }
        } else {
            barAnimated = false;
        }
    }

    /**
     * 党员基本概况  -- 支部信息
     */
    private void loadBranchInfo() {

        // Without a base URL no request is made; the count views and both charts keep their
        // initial state.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }

        // A new Retrofit instance is built from the shared client's builder with the big-data base
        // URL; the shared instance keeps its own URL.
        branchInfoSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class).getBranchInfo()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataBranchWorkerBranchInfoBean>() {
                    @Override
                    public void onNext(BigDataBranchWorkerBranchInfoBean bigDataBranchWorkerBranchInfoBean) {
                        showBranchInfo(bigDataBranchWorkerBranchInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the exception message as a toast, using the
                        // application context; the views stay as they were.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * 党员基本概况  -- 支部信息
     */
    private void showBranchInfo(BigDataBranchWorkerBranchInfoBean branchWorkerBranchInfoBean) {

        // A null result leaves all count views and both charts untouched.
        if (null == branchWorkerBranchInfoBean) {
            return;
        }

        tvPartyMemberNum.setText(String.valueOf(branchWorkerBranchInfoBean.getOffical()));  //党员
        tvReadyNum.setText(String.valueOf(branchWorkerBranchInfoBean.getProbationary()));//预备
        tvActiveNum.setText(String.valueOf(branchWorkerBranchInfoBean.getActivist()));// 积极分子
        tvBranchPeopleNum.setText(String.valueOf(branchWorkerBranchInfoBean.getAll()));

        //性别比例
        showGenderChart(pcMaleFemaleRatio,branchWorkerBranchInfoBean);

        //年龄分布统计
        showAgeChart(branchWorkerBranchInfoBean.getAgeList());
    }

    /**
     * 党员基本概况  -- 换届时间
     */
    private void loadTermChanges() {

        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }

        termChangesSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class).getDeptChangeTeam()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataChangeTeamOfficeStatisticsBean>() {
                    @Override
                    public void onNext(BigDataChangeTeamOfficeStatisticsBean bigDataChangeTeamOfficeStatisticsBean) {
                        showTermTimes(bigDataChangeTeamOfficeStatisticsBean);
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
     * 党员基本概况  -- 换届时间
     */
    private void showTermTimes(BigDataChangeTeamOfficeStatisticsBean changeTeamOfficeStatisticsBean) {

        // A null result leaves both date views untouched.
        if (null == changeTeamOfficeStatisticsBean) {
            return;
        }

        // new Date reads the value as milliseconds since the epoch, and the result is shown as
        // yyyy-MM-dd. A null time, or a null from DateUtil, leaves the view's existing text in
        // place.
        if (null != changeTeamOfficeStatisticsBean.getNextTime()) {
            String nextTime = DateUtil.dateToString(new Date(changeTeamOfficeStatisticsBean.getNextTime()), "yyyy-MM-dd");
            if (null != nextTime) {
                tvNextChangeTime.setText(nextTime);
            }
        }

        if (null != changeTeamOfficeStatisticsBean.getPrevsTime()) {
            String prevTime = DateUtil.dateToString(new Date(changeTeamOfficeStatisticsBean.getPrevsTime()), "yyyy-MM-dd");
            if (null != prevTime) {
                tvPreChangeTime.setText(prevTime);
            }
        }

    }

    /**
     * 党员基本概况  -- 支部信息   -- 党员生日
     */
    private void loadMemberBirthdays() {

        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }

        memberBirthdaysSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class).getPoliticalBirthdayList()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataUserBasicInfoBean>>() {
                    @Override
                    public void onNext(List<BigDataUserBasicInfoBean> bigDataUserBasicInfoBeanList) {
                        showMembers(bigDataUserBasicInfoBeanList);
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
     * 党员基本概况  -- 支部信息   -- 党员生日
     */
    private void showMembers(List<BigDataUserBasicInfoBean> bigDataUserBasicInfoBeanList) {
        // Clearing first makes a null or empty response empty the grid instead of keeping the
        // previous birthdays; notifyDataSetChanged runs in every case.
        userList.clear();
        if (null != bigDataUserBasicInfoBeanList && bigDataUserBasicInfoBeanList.size() > 0) {
            userList.addAll(bigDataUserBasicInfoBeanList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     *  支部信息     --  年龄分布统计
     */
    private void showAgeChart(List<BigDataBranchWorkerBranchInfoBean.Age> ageList) {

        // With no age groups the bar chart keeps its no-data text and is never animated.
        if (null == ageList || ageList.size() == 0) {
            return;
        }

        List<BarEntry> entries = new ArrayList<>();
        //X轴数值对应索引，只能是自然数。
        for (int i = 0; i < ageList.size(); i++) {
            // Bars sit at x = 1..n, so list item i becomes entry i+1; for example, three age
            // groups give bars at 1, 2 and 3.
            entries.add(new BarEntry(i + 1, ageList.get(i).getCount()));
        }

        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColors(new int[]{Color.parseColor("#1CE2E0")});
        barDataSet.setDrawValues(false);

        BarData barData = new BarData(barDataSet);

        XAxis xAxis = bcAgeStatistics.getXAxis();
        // Starting the axis at 0.5 leaves half a slot of space before the first bar at x = 1.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole numbers, so each label lines up with one bar.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis value back to its list index: value 3 gives index 2 and that
                // group's label. Values below 1, such as the 0.5 axis start, get an empty label.
                if ((int) value >= 1) {
                    return ageList.get((int) (value - 1)).getAgeGroup();
                }
                return "";
            }
        });

        YAxis yAxis = bcAgeStatistics.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        // The Y axis starts at 0, so bar heights are proportional to the counts.
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawGridLines(false);

        bcAgeStatistics.getLegend().setEnabled(false);
        bcAgeStatistics.getAxisRight().setEnabled(false);
        bcAgeStatistics.getDescription().setEnabled(false);

        // Width is in x units, so each bar takes 0.4 of the 1.0 spacing between neighbouring bars.
        barData.setBarWidth(0.4f);
        bcAgeStatistics.setData(barData);
        // At most four bars show at once; further age groups are reached by dragging the chart.
        bcAgeStatistics.setVisibleXRangeMaximum(4);
        bcAgeStatistics.invalidate();

        // Animates at once if the chart is already on screen when the data arrives; otherwise a
        // later scroll or resume triggers it.
        animateChartsIfVisible();
    }

    /**
     * 饼图性别比例
     */
    private void showGenderChart(PieChart pieChart, BigDataBranchWorkerBranchInfoBean branchWorkerBranchInfoBean) {
        // With both counts zero there is nothing to draw, so the chart keeps its no-data text. The
        // caller has already ruled out a null bean.
        if (branchWorkerBranchInfoBean.getBoy() == 0 && branchWorkerBranchInfoBean.getGirl() == 0) {
            return;
        }

        // Colours are applied in entry order: the first to the boy entry, the second to the girl
        // entry.
        int[] colors = new int[]{Color.parseColor("#01E295"), Color.parseColor("#FF414A")};

        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(branchWorkerBranchInfoBean.getBoy(), "男"));
        entries.add(new PieEntry(branchWorkerBranchInfoBean.getGirl(), "女"));

        PieDataSet pieDataSet = new PieDataSet(entries, "");
        // Slice values here and entry labels below are both hidden, so the vertical legend on the
        // right is the only text naming the slices.
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);

        pieChart.setEntryLabelTextSize(4f);
        //设置是否能旋转
        pieChart.setRotationEnabled(false);
        //文字或数字描述外部的圆环是什么颜色什么形状
        pieChart.setTransparentCircleColor(Color.parseColor("#1CE2E0"));

        Legend legend = pieChart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setTextColor(getResources().getColor(R.color.white));

        //设置颜色遮盖范围颜色
        pieChart.setHoleColor(Color.parseColor("#201CE2E0"));
        //不显示扇区标签
        pieChart.setDrawEntryLabels(false);
        pieChart.setData(pieData);
        pieChart.invalidate();

        // Same visibility check as the bar chart, so the pie animates at once if its data arrives
        // while it is on screen.
        animateChartsIfVisible();
    }
}
