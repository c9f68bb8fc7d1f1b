/*
 * Shows the signed-in user's attendance statistics for one year as four bar charts, one per
 * meeting type, with five bars each. Picking a year on the year label sets year and calls
 * loadStatistics again. That call cancels any request still running, and showStatistics clears
 * every chart before sending each bean to a chart by its type. Each chart replays its Y animation
 * when it scrolls into view, and the four animated flags record which charts have already played
 * since they last became visible. initView must run before any picker or scroll callback, because
 * it creates the calendar and the picker.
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

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberThreeMeetOneLessonBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class BigDataPartyMemberThreeMeetOneLessonStatisticsFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.bc_party_group)
    BarChart bcPartyGroup;
    @BindView(R.id.bc_branch_committee)
    BarChart bcBranchCommittee;
    @BindView(R.id.bc_party_member_conference)
    BarChart bcPartyMemberConference;
    @BindView(R.id.bc_party_class)
    BarChart bcPartyClass;
    @BindView(R.id.nsv_view)
    NestedScrollView nestedScrollView;
    private TimePickerView timePicker;
    /**
     * The year sent to the statistics request. initView sets it from today's date and the picker's
     * callback replaces it.
     */
    private int year;
    private Calendar calendar;
    /**
     * Each flag is true while its chart is on screen and has already animated. It is cleared when
     * the chart leaves view or the fragment pauses, so the chart animates again the next time it
     * is seen.
     */
    private boolean conferenceAnimated;
    private boolean classAnimated;
    private boolean groupAnimated;
    private boolean branchAnimated;
    /**
     * The order must match x positions 1 to 5 in setupChart and the order of chartColors. The bar
     * at x = n is labelled statusLabels[n - 1].
     */
    final String[] statusLabels = {"应参", "实参", "缺勤", "请假", "会后心得"};
    int[] chartColors = {
            Color.parseColor("#3EC319"),  // 应参
            Color.parseColor("#FF3626"),  // 实参
            Color.parseColor("#FCBB0C"),  // 缺勤
            Color.parseColor("#0E9EDF"),  // 请假
            Color.parseColor("#9B4DE1")   // 会后心得
    };
    /**
     * Reused by animateVisibleCharts, which runs on every scroll callback.
     */
    private Rect visibleRect = new Rect();
    /**
     * In milliseconds, as passed to animateY.
     */
    private int animDuration = 1000;
    private Subscription statisticsSubscription;

    @Override
    public void initView(View rootView) {
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");
        bcBranchCommittee.setNoDataText("暂无数据");
        bcPartyMemberConference.setNoDataText("暂无数据");
        bcPartyClass.setNoDataText("暂无数据");
        bcPartyGroup.setNoDataText("暂无数据");
        initYearPicker();
        nestedScrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        animateVisibleCharts();
    }

    /**
     * For each chart, getLocalVisibleRect returns true when any part of the chart is on screen. A
     * visible chart that is not yet flagged animates and is flagged. A chart off screen is
     * unflagged, so scrolling while it stays in view does not replay it.
     */
    private void animateVisibleCharts() {
        // 重用 Rect 对象，避免重复创建
        visibleRect.setEmpty();
        nestedScrollView.getHitRect(visibleRect);
        // 检查支部党员大会
        if (bcPartyMemberConference.getLocalVisibleRect(visibleRect)) {
            if (!conferenceAnimated) {
                bcPartyMemberConference.animateY(animDuration);
                conferenceAnimated = true;
            }
        } else {
            conferenceAnimated = false;
        }
        // 检查支委会
        if (bcBranchCommittee.getLocalVisibleRect(visibleRect)) {
            if (!branchAnimated) {
                bcBranchCommittee.animateY(animDuration);
                branchAnimated = true;
            }
        } else {
            branchAnimated = false;
        }
        // 检查党课
        if (bcPartyClass.getLocalVisibleRect(visibleRect)) {
            if (!classAnimated) {
                bcPartyClass.animateY(animDuration);
                classAnimated = true;
            }
        } else {
            classAnimated = false;
        }
        // 检查党小组会
        if (bcPartyGroup.getLocalVisibleRect(visibleRect)) {
            if (!groupAnimated) {
                bcPartyGroup.animateY(animDuration);
                groupAnimated = true;
            }
        } else {
            groupAnimated = false;
        }
    }

    @Override
    public void onFragmentResume() {
        // onFragmentPause cleared every flag, so charts already on screen animate again when the
        // fragment returns.
        animateVisibleCharts();
    }

    @Override
    public void onFragmentPause() {
        conferenceAnimated = false;
        branchAnimated = false;
        classAnimated = false;
        groupAnimated = false;
    }

    private void initYearPicker() {
        // setType enables only the first (year) column of the picker, so only the year is chosen.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The view here is the one passed to show(), which is tvYear in onClick, so this
                // check matches only year selections.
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

    private void reloadData() {
        loadStatistics();
    }

    @Override
    public void onFragmentFirstVisible() {
        loadStatistics();
    }

    @OnClick({R.id.tv_year})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_year:
                // Moves the shared calendar to the selected year so the picker opens on it rather
                // than on the last picked date.
                if (year != 0) {
                    calendar.set(Calendar.YEAR, year);
                }
                timePicker.setDate(calendar);
                timePicker.show(tvYear);
                break;
        }
    }

    private void loadStatistics() {
        String bigDataBaseUrl = UrlUtil.getBigDataBaseUrl();
        // With no base URL nothing is requested and the charts keep whatever they show.
        if (TextUtils.isEmpty(bigDataBaseUrl)) {
            return;
        }
        // Cancels the request for a previously selected year, so a slower older response cannot
        // overwrite the charts for the newer year.
        if (statisticsSubscription != null) {
            statisticsSubscription.unsubscribe();
        }
        // Builds a client for the big-data base URL on each call and requests the statistics for
        // year and the current user id. onNext casts the result to a list of beans.
        statisticsSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(bigDataBaseUrl)
                .build().create(PartyApiService.class)
                .getMyJoinStat(year, Constants.getUserId()).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object bean) {
                        handleList((List<BigDataPartyMemberThreeMeetOneLessonBean>) bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only a toast is shown, and the charts are left as they were.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleList(List<BigDataPartyMemberThreeMeetOneLessonBean> list) {
                        showStatistics(list);
                    }
                });
    }

    /**
     * All charts are cleared first, so a null or empty result, or a missing type, shows the no-data
     * text instead of a previously selected year's data.
     */
    private void showStatistics(List<BigDataPartyMemberThreeMeetOneLessonBean> list) {
        bcPartyMemberConference.clear();
        bcBranchCommittee.clear();
        bcPartyGroup.clear();
        bcPartyClass.clear();
        if (list == null || list.size() == 0) {
            return;
        }
        // Null beans are skipped. If two beans share a type, the later one's data replaces the
        // earlier one, because setupChart calls setData on the same chart.
        for (int i = 0; i < list.size(); i++) {
            BigDataPartyMemberThreeMeetOneLessonBean bean = list.get(i);
            if (bean == null) {
                continue;
            }
            // Types 1 to 4 select conference, branch committee, party group and party class. Any
            // other type is ignored and that chart keeps its no-data text.
            switch (bean.getType()) {
                case 1:
                    setupChart(bcPartyMemberConference, bean);
                    break;
                case 2:
                    setupChart(bcBranchCommittee, bean);
                    break;
                case 3:
                    setupChart(bcPartyGroup, bean);
                    break;
                case 4:
                    setupChart(bcPartyClass, bean);
                    break;
            }
        }
    }

    /**
     * Replaces the chart's data with five bars at x = 1..5, styles its axes, then gives the chart
     * a chance to animate if it is visible.
     */
    private void setupChart(BarChart chart, BigDataPartyMemberThreeMeetOneLessonBean bean) {
        // 准备数据
        List<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(1, bean.getShouldJoin()));
        entries.add(new BarEntry(2, bean.getRealJoin()));
        entries.add(new BarEntry(3, bean.getNotJoin()));
        entries.add(new BarEntry(4, bean.getLeave()));
        entries.add(new BarEntry(5, bean.getHeartFeel()));

        // 创建数据集
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(chartColors); // 设置颜色
        dataSet.setDrawValues(false);
        // 创建BarData对象
        BarData barData = new BarData(dataSet);

        // 配置X轴
        XAxis xAxis = chart.getXAxis();
        // With a bar width of 0.5, the first bar at x = 1 spans 0.75 to 1.25, so a minimum of 0.5
        // leaves a margin before it.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false); //隐藏X轴网格线
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // X轴在底部
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels fall on whole numbers because the granularity is 1. For example, value 3
                // gives index 3 and the label statusLabels[2], "缺勤". A value below 1, such as 0.5,
                // truncates to 0 and gets an empty label.
                int index = (int) value;
                return index == 0 ? "" : statusLabels[index - 1];
            }
        });
        // 配置Y轴
        YAxis leftAxis = chart.getAxisLeft();
        // 设置 Y 轴标签颜色
        leftAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        leftAxis.setDrawGridLines(false);
        // Starting the Y axis at 0 keeps bar heights proportional to the counts.
        leftAxis.setAxisMinimum(0f);
        chart.getLegend().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);  // 不显示描述文本

        barData.setBarWidth(0.5f); // 设置柱状图宽度

        // 更新图表
        chart.setData(barData);
        // If this chart is visible and already flagged, a reload for a new year redraws it without
        // animating, because the flag stays set.
        chart.invalidate();
        animateVisibleCharts();
    }

    @Override
    public void onDestroyView() {
        // Stops the callback from touching the charts after the views are released.
        if (statisticsSubscription != null) {
            statisticsSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_member_three_meet_one_lesson_statistics;
    }
}
