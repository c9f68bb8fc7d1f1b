/*
 * Shows one party member's study statistics for a chosen year on a scrolling page. The page has
 * study-time totals and averages as text, three bar charts per learning column (amount studied,
 * score gained, conversion rate) and a list of study records. When the fragment first becomes
 * visible it starts three separate network requests. Picking a new year reloads only the duration
 * and chart data, because the records request does not take the year. Each reply arrives through
 * an RxJava subscriber that fills the views, and each chart plays its rise animation when it comes
 * into view, tracked by per-chart flags that scrolling, pausing and resuming update.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.adapter.BigDataPartyMemberMyStudyAdapter;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberMyStudyBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberStudyColumnStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberStudyDurationBean;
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

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Implements the scroll listener itself so every scroll of the page can check which charts have
 * come into view.
 */
public class BigDataPartyMemberMyStudyStatisticsFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener {


    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_study_day)
    TextView tvStudyDay;
    @BindView(R.id.tv_study_hour)
    TextView tvStudyHour;
    @BindView(R.id.bc_column_piece)
    BarChart bcColumnPiece;//学习量
    @BindView(R.id.bc_column_score)
    BarChart bcColumnScore;//得分
    @BindView(R.id.bc_column_conversion_rate)
    BarChart bcConversionRate;//转化率
    @BindView(R.id.rv_study_data)
    RecyclerView rvStudyData;//学习记录
    @BindView(R.id.tv_day_hour)
    TextView tvDayHour;//日均学习时长
    @BindView(R.id.tv_week_hour)
    TextView tvWeekHour;//周均学习时长
    @BindView(R.id.tv_month_hour)
    TextView tvMonthHour;//月均学习时长
    @BindView(R.id.tv_quarter_hour)
    TextView tvQuarterHour;//季均学习时长
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;
    /**
     * Shows only a year column; its selection callback updates year and calendar and reloads that
     * year's statistics.
     */
    private TimePickerView timePicker;//统计日期
    /**
     * Shared by initView, the picker callback and onClick, so the picker opens on the year
     * currently shown.
     */
    private Calendar calendar;
    private BigDataPartyMemberMyStudyAdapter studyAdapter;
    /**
     * Backing list handed to the adapter; updateStudyList replaces its contents in place rather
     * than the reference, so the adapter keeps seeing the same list.
     */
    private List<BigDataPartyMemberMyStudyBean> studyList;
    /**
     * Read once in initView; when it is empty, every load method returns at once and the views
     * keep their initial state.
     */
    private String baseUrl;
    /**
     * Year sent to the duration and column requests; starts at the current calendar year.
     */
    private int year;
    /**
     * One handle per request, so a new request for the same data can cancel one still running, and
     * onDestroyView can cancel all three.
     */
    private Subscription durationSubscription, columnSubscription, recordsSubscription;
    /**
     * Passed with the user id to the study records request.
     */
    private int pageSize = 30;

    /**
     * True while the matching chart is on screen and has already played its animation; reset when
     * it leaves view or the fragment pauses, so the animation plays again on its next appearance.
     */
    private boolean pieAnimated, scoreAnimated, conversionAnimated;
    /**
     * Reused scratch rectangle, so scroll callbacks do not allocate a new one each time.
     */
    private Rect visibleRect = new Rect();
    /**
     * Length of each bar rise animation, in milliseconds as animateY takes it.
     */
    private int animDuration = 1000;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_my_study_statistics;
    }

    @Override
    public void initView(View view) {
        // All three load methods build their Retrofit client from this address.
        baseUrl = UrlUtil.getBigDataBaseUrl();
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The page starts on the current year, and tvYear shows it with the year suffix appended.
        year = calendar.get(Calendar.YEAR);
        initTimePicker();
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");

        bcColumnPiece.setNoDataText("暂无数据");
        bcColumnScore.setNoDataText("暂无数据");
        bcConversionRate.setNoDataText("暂无数据");

        // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
        // scrolling by itself.
        rvStudyData.setNestedScrollingEnabled(false);
        rvStudyData.setLayoutManager(new LinearLayoutManager(getContext()));
        studyList = new ArrayList<>();
        studyAdapter = new BigDataPartyMemberMyStudyAdapter(getContext(), studyList);
        rvStudyData.setAdapter(studyAdapter);
        scrollView.setOnScrollChangeListener(this);
    }

    private void initTimePicker() {
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The callback only acts when the picker was shown from tvYear, the view onClick
                // passes to show(); it then stores the picked year and reloads.
                if (v.getId() == R.id.tv_year) {
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    tvYear.setText(String.valueOf(year));
                    tvYear.append("年");
                    loadStatistics();
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false})//年月日时分秒,对应boolean数组
                .build();
    }

    @Override
    public void onFragmentFirstVisible() {
        // Loading starts here rather than in initView, so no request is made until the page is
        // first visible; the three run in parallel and fill their views in whatever order replies
        // arrive.
        loadStudyDuration();
        loadColumnData();
        loadStudyRecords();
    }

    @OnClick({R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                // Puts the displayed year back into the shared calendar so the picker opens on it;
                // the guard skips this while year is zero.
                if (year != 0) {
                    calendar.set(Calendar.YEAR, year);
                }
                timePicker.setDate(calendar);
                timePicker.show(tvYear);
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        animateChartsIfVisible();
    }

    @Override
    public void onFragmentResume() {
        // Resuming replays the animation for charts already on screen, since onFragmentPause
        // cleared their flags.
        animateChartsIfVisible();
    }

    @Override
    public void onFragmentPause() {
        pieAnimated = false;
        scoreAnimated = false;
        conversionAnimated = false;
    }

    @Override
    public void onDestroyView() {
        // Cancels requests still in flight so no reply reaches the view fields after the view is
        // destroyed.
        unsubscribe(durationSubscription);
        unsubscribe(columnSubscription);
        unsubscribe(recordsSubscription);
        super.onDestroyView();
    }

    private void unsubscribe(Subscription subscription) {
        // The null check covers a request that was never started, for example when baseUrl is
        // empty.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void animateChartsIfVisible() {
        visibleRect.setEmpty();
        // getHitRect fills the rectangle with the scroll view's bounds, but each
        // getLocalVisibleRect call below overwrites it with the part of that chart now on screen
        // and returns whether any part is visible.
        scrollView.getHitRect(visibleRect);
        // Example: scrolling the first chart into view runs animateY once and sets pieAnimated;
        // later scrolls while it stays visible do nothing, and scrolling it fully off screen
        // clears the flag so its next appearance animates again.
        if (bcColumnPiece.getLocalVisibleRect(visibleRect)) {
            if (!pieAnimated) {
                bcColumnPiece.animateY(animDuration);
                pieAnimated = true;
            }
        } else {
            pieAnimated = false;
        }
        if (bcColumnScore.getLocalVisibleRect(visibleRect)) {
            if (!scoreAnimated) {
                bcColumnScore.animateY(animDuration);
                scoreAnimated = true;
            }
        } else {
            scoreAnimated = false;
        }
        if (bcConversionRate.getLocalVisibleRect(visibleRect)) {
            if (!conversionAnimated) {
                bcConversionRate.animateY(animDuration);
                conversionAnimated = true;
            }
        } else {
            conversionAnimated = false;
        }
    }

    /**
     * 加载统计信息
     */
    private void loadStatistics() {
        // Only duration and chart data depend on the year, so the records list is not reloaded.
        loadStudyDuration();
        loadColumnData();
    }

    /**
     * 加载学习时长
     */
    private void loadStudyDuration() {
        if (TextUtils.isEmpty(baseUrl)) return;
        // Cancels any earlier duration request so a late reply for a previous year cannot
        // overwrite this one.
        unsubscribe(durationSubscription);
        // Copies the shared Retrofit setup with the big data base url and creates the API service
        // on each call.
        durationSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class)
                .getStudyDuration(Constants.getUserId(), year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataPartyMemberStudyDurationBean>() {
                    @Override
                    public void onNext(BigDataPartyMemberStudyDurationBean bean) {
                        showDuration(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only shown as a toast with the exception message through the
                        // application context; the views keep their previous values.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void showDuration(BigDataPartyMemberStudyDurationBean bean) {
        // A null reply leaves the previous figures on screen.
        if (bean == null)
            return;
        tvStudyDay.setText(String.valueOf(bean.getCountDay()));
        tvStudyHour.setText(String.valueOf(bean.getYearTotalInHour()));
        tvDayHour.setText(String.valueOf(bean.getPerDayInHour()));
        tvWeekHour.setText(String.valueOf(bean.getPerWeekInHour()));
        tvMonthHour.setText(String.valueOf(bean.getPerMonthInHour()));
        tvQuarterHour.setText(String.valueOf(bean.getPerQuarterInHour()));
    }

    /**
     * 加载列表==》学习数量统计
     */
    private void loadColumnData() {
        if (TextUtils.isEmpty(baseUrl)) return;
        // Same cancel-then-request pattern as the duration load, keyed on the chosen year.
        unsubscribe(columnSubscription);
        columnSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class)
                .getStudyColumnStatistics(Constants.getUserId(), year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyMemberStudyColumnStatisticsBean>>() {
                    @Override
                    public void onNext(List<BigDataPartyMemberStudyColumnStatisticsBean> list) {
                        showColumnCharts(list);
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

    private void showColumnCharts(List<BigDataPartyMemberStudyColumnStatisticsBean> list) {
        // A null or empty list clears all three charts, so they show the no-data text.
        if (list == null || list.size() == 0) {
            bcColumnPiece.clear();
            bcColumnScore.clear();
            bcConversionRate.clear();
            return;
        }
        // All three charts use the same list, so bar i in each chart belongs to the same column,
        // list.get(i).
        setupLearnCountChart(bcColumnPiece, list);
        setupScoreChart(bcColumnScore, list);
        setupConversionChart(bcConversionRate, list);
        // Animates only charts that are visible and whose flag is clear; a chart that has already
        // animated and is still in view shows the new data without animation.
        animateChartsIfVisible();
    }

    //柱状图==》学习数量统计
    private void setupLearnCountChart(BarChart pieLineChart, List<BigDataPartyMemberStudyColumnStatisticsBean> list) {
        if (list == null || list.size() == 0)
            return;

        List<BarEntry> yValues = new ArrayList<>(); //表格中的数据
        for (int i = 0; i < list.size(); i++) {
            // Each column becomes one bar at x equal to its list index, with its learn count as
            // the height.
            yValues.add(new BarEntry(i, list.get(i).getLearnCount()));
        }

        BarDataSet barDataSet = new BarDataSet(yValues, "");
        barDataSet.setColor(Color.parseColor("#1CE2E0"));
        barDataSet.setDrawValues(false);
        BarData barData = new BarData(barDataSet);

        XAxis xAxis = pieLineChart.getXAxis();
        // Bars are centred on whole x values and are 0.4 wide, so starting the axis at -0.5 keeps
        // the first bar fully inside the chart rather than cut at the left edge.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 puts labels only on whole x values, one per bar, which the formatter turns
        // back into list indexes.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates toward zero, so 2.0 gives index 2 and the label
                // list.get(2).getName(); values of -1 or below give an empty label.
                int a = (int) value;
                if (a >= 0) {
                    return list.get(a).getName();
                } else {
                    return "";
                }
            }
        });

        YAxis yAxisLeft = pieLineChart.getAxisLeft();
        yAxisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        yAxisLeft.setDrawGridLines(false);
        // The y axis starts at zero so all bar heights are measured from a common base.
        yAxisLeft.setAxisMinimum(0);
        pieLineChart.getLegend().setEnabled(false);
        pieLineChart.getAxisRight().setEnabled(false);
        pieLineChart.getDescription().setEnabled(false);
        barData.setBarWidth(0.4f); //设置自定义条形宽度
        pieLineChart.setData(barData);
        // At most four x units show at once; with the minimum at -0.5 the first view covers bars 0
        // to 3, and later columns are reached by dragging the chart.
        pieLineChart.setVisibleXRangeMaximum(4);
        pieLineChart.invalidate();
    }

    //柱状图==》得分统计
    private void setupScoreChart(BarChart pieLineChart, List<BigDataPartyMemberStudyColumnStatisticsBean> list) {
        if (list == null || list.size() == 0)
            return;
        List<BarEntry> yValues = new ArrayList<>(); //表格中的数据
        for (int i = 0; i < list.size(); i++) {
            // Same layout as the learn count chart, with each column's gained score as the bar
            // height.
            yValues.add(new BarEntry(i, list.get(i).getGainScore()));
        }

        BarDataSet barDataSet = new BarDataSet(yValues, "");
        barDataSet.setColor(Color.parseColor("#114ABD"));
        barDataSet.setDrawValues(false);
        BarData barData = new BarData(barDataSet);

        XAxis xAxis = pieLineChart.getXAxis();
        // Same axis setup as the learn count chart; only the data and bar colour differ.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int a = (int) value;
                if (a >= 0) {
                    return list.get(a).getName();
                } else {
                    return "";
                }
            }
        });

        YAxis yAxisLeft = pieLineChart.getAxisLeft();
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        pieLineChart.getLegend().setEnabled(false);
        pieLineChart.getAxisRight().setEnabled(false);
        pieLineChart.getDescription().setEnabled(false);
        barData.setBarWidth(0.4f); //设置自定义条形宽度
        pieLineChart.setData(barData);
        pieLineChart.setVisibleXRangeMaximum(4);
        pieLineChart.invalidate();
    }

    //柱状图==》转化率统计
    private void setupConversionChart(BarChart pieLineChart, List<BigDataPartyMemberStudyColumnStatisticsBean> list) {
        if (list == null || list.size() == 0)
            return;
        List<BarEntry> yValues = new ArrayList<>(); //表格中的数据
        for (int i = 0; i < list.size(); i++) {
            // Bar height is each column's conversion rate; the axes match the other two charts.
            yValues.add(new BarEntry(i, list.get(i).getConversionRate()));
        }

        BarDataSet barDataSet = new BarDataSet(yValues, "");
        barDataSet.setColor(Color.parseColor("#7751F0"));
        barDataSet.setDrawValues(false);
        BarData barData = new BarData(barDataSet);

        XAxis xAxis = pieLineChart.getXAxis();
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int a = (int) value;
                if (a >= 0) {
                    return list.get(a).getName();
                } else {
                    return "";
                }
            }
        });

        YAxis yAxisLeft = pieLineChart.getAxisLeft();
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        pieLineChart.getLegend().setEnabled(false);
        pieLineChart.getAxisRight().setEnabled(false);
        pieLineChart.getDescription().setEnabled(false);
        barData.setBarWidth(0.4f); //设置自定义条形宽度
        pieLineChart.setMaxVisibleValueCount(4);
        pieLineChart.setData(barData);
        pieLineChart.setVisibleXRangeMaximum(4);
        pieLineChart.invalidate();
    }

    /**
     * 加载列表==》学习记录统计
     */
    private void loadStudyRecords() {
        if (TextUtils.isEmpty(baseUrl)) return;
        // This request ignores year and sends pageSize, and it runs only on first visibility.
        unsubscribe(recordsSubscription);
        recordsSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class)
                .getMyStudyList(Constants.getUserId(), pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyMemberMyStudyBean>>() {
                    @Override
                    public void onNext(List<BigDataPartyMemberMyStudyBean> list) {
                        updateStudyList(list);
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

    private void updateStudyList(List<BigDataPartyMemberMyStudyBean> list) {
        // The list is cleared even when the reply is null or empty, so stale records disappear and
        // the no-data image shows.
        studyList.clear();
        if (list != null && list.size() > 0) {
            studyList.addAll(list);
        }
        if (studyList.size() == 0) {
            ivNoData.setVisibility(View.VISIBLE);
        } else {
            ivNoData.setVisibility(View.GONE);
        }
        // Uses a full refresh, since the whole contents may have changed.
        studyAdapter.notifyDataSetChanged();
    }
}
