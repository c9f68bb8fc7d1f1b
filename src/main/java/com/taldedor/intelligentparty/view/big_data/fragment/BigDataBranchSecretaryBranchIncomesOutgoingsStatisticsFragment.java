/*
 * Shows one branch's dues figures for a chosen year in three charts. The pie shows the paid and
 * unpaid amounts, with the receivable total in its center. The bar chart shows received against
 * receivable dues per month, and the line chart plots one more monthly figure. On first
 * visibility, and again each time the year picker confirms a year, two independent requests fetch
 * the yearly summary and the monthly list, and their results fill the pie and then the bar and
 * line charts. Scrolling, resuming and every chart fill call animateVisibleCharts, whose per-chart
 * flags let each chart animate once each time it comes into view.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerDuesStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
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
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Description:支部经费收支统计
 */
public class BigDataBranchSecretaryBranchIncomesOutgoingsStatisticsFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener {

    /**
     * The view binding class fills these fields from the layout and nulls them on unbind, so they
     * can only be used between those two points.
     */
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;
    @BindView(R.id.pc_party_dues)
    PieChart pcPartyDues;
    @BindView(R.id.bc_party_dues)
    BarChart bcPartyDues;
    @BindView(R.id.lc_party_dues)
    LineChart lcPartyDues;
    @BindView(R.id.tv_report)
    TextView tvReport;

    //缓存父 ScrollView 的可见区域
    private Rect visibleRect = new Rect();

    /**
     * The year sent with both requests; it starts as the current year and only the picker callback
     * changes it.
     */
    private int year;
    /**
     * Read once in initView; when it is empty, both loaders return without sending a request.
     */
    private String baseUrl;

    /**
     * Built once in initView and reused by every click on the year label.
     */
    private TimePickerView timePicker;
    /**
     * Kept so that a new summary load can cancel the one still running and onDestroyView can
     * cancel it.
     */
    private Subscription duesSummarySubscription;
    /**
     * Kept for the same reasons as the summary subscription, but for the monthly list.
     */
    private Subscription monthlyStatisticsSubscription;

    /**
     * Shared by initView, the picker callback and onClick; onClick writes the selected year into
     * it before opening the picker.
     */
    private Calendar calendar;

    /**
     * Length in milliseconds of the Y-axis animation that each chart plays when it comes into
     * view.
     */
    private int animDuration = 1000;

    //标记饼状图是否已经动画
    private boolean pieAnimated;
    //标记柱状图是否已经动画
    private boolean barAnimated;
    //标记折线图是否已经动画
    private boolean lineAnimated;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_branch_secretary_branch_incomes_outgoings_statistics;
    }

    @Override
    public void initView(View mainView) {
        // Read only here, so a base URL that changes later is not picked up by this fragment.
        baseUrl = UrlUtil.getBigDataBaseUrl();

        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        //当前年份
        year = calendar.get(Calendar.YEAR);

        initTimePicker();

        // The label shows the year number followed by the year character, and the picker callback
        // keeps the same format.
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");

        // Each chart shows this text until data is set, and again after clear().
        pcPartyDues.setNoDataText("暂无数据");
        bcPartyDues.setNoDataText("暂无数据");
        lcPartyDues.setNoDataText("暂无数据");

        // Visibility is checked again on every scroll step, so a chart animates as soon as any
        // part of it scrolls on screen.
        scrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        // The two requests run independently, so either one may finish first; each fills its own
        // charts and then checks for animation.
        loadDuesSummary();
        loadMonthlyStatistics();
    }

    @Override
    public void onFragmentResume() {
        // Pausing clears all three flags, so charts on screen animate again when the fragment
        // comes back.
        animateVisibleCharts();
    }

    @Override
    public void onFragmentPause() {
        lineAnimated = false;
        pieAnimated = false;
        barAnimated = false;
    }

    @Override
    public void onDestroyView() {
        // Both requests are cancelled before the base class tears down the view, so a late
        // response does not draw into views that are gone.
        if (duesSummarySubscription != null) {
            duesSummarySubscription.unsubscribe();
            duesSummarySubscription = null;
        }
        if (monthlyStatisticsSubscription != null) {
            monthlyStatisticsSubscription.unsubscribe();
            monthlyStatisticsSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        animateVisibleCharts();
    }

    /**
     * 计算图表可见性，对可见的图表执行动画
     */
    private void animateVisibleCharts() {
        // The scroll view's hit rect is loaded into the shared rect; each getLocalVisibleRect call
        // then overwrites it with that chart's own visible part and reports whether any part is on
        // screen.
        visibleRect.setEmpty();
        scrollView.getHitRect(visibleRect);

        // Example: once the pie scrolls out, its flag drops to false; when it scrolls back in, it
        // animates and the flag turns true, and later scroll events while it stays visible do
        // nothing.
        if (pcPartyDues.getLocalVisibleRect(visibleRect)) {
            if (!pieAnimated) {
                //饼状图可见，则执行饼状图动画，并置标识为true
                pcPartyDues.animateY(animDuration);
                pieAnimated = true;
            }
        } else {
            //该图表不可见，则置标记为false
            pieAnimated = false;
        }

        // The line and bar charts follow the same flag rule as the pie.
        if (lcPartyDues.getLocalVisibleRect(visibleRect)) {
            if (!lineAnimated) {
                lcPartyDues.animateY(animDuration);
                lineAnimated = true;
            }
        } else {
            lineAnimated = false;
        }


        if (bcPartyDues.getLocalVisibleRect(visibleRect)) {
            if (!barAnimated) {
                bcPartyDues.animateY(animDuration);
                barAnimated = true;
            }
        } else {
            barAnimated = false;
        }

    }

    private void initTimePicker() {
        // Runs when the user confirms a date; v is the view passed to show(), which is always the
        // year label here.
        timePicker = new TimePickerBuilder(getContext(), (date, v) -> {
            switch (v.getId()) {
                case R.id.tv_year:
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    tvYear.setText(String.valueOf(year));
                    tvYear.append("年");
                    //查询数据
                    reloadData();
                    break;
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .build();
    }

    @OnClick({R.id.tv_year})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_year:
                // A year of 0 leaves the calendar's own year in place.
                if (year != 0) {
                    calendar.set(Calendar.YEAR, year);
                }
                // The date is set before show() so the wheel opens on the year already selected.
                timePicker.setDate(calendar);
                timePicker.show(tvYear);
                break;
        }
    }

    private void reloadData() {
        // A new year reloads both the summary and the monthly charts.
        loadDuesSummary();
        loadMonthlyStatistics();
    }

    //加载年度收支统计
    private void loadDuesSummary() {
        if (TextUtils.isEmpty(baseUrl))
            return;
        // A Retrofit instance is derived from the shared client with the big-data base URL on
        // every load.
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class);

        // The previous request is cancelled so that an answer for an earlier year cannot overwrite
        // the newer one.
        if (duesSummarySubscription != null) {
            duesSummarySubscription.unsubscribe();
        }
        duesSummarySubscription = apiService.getBranchDuesStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        // The response is cast to the summary bean, which matches the type this
                        // API method returns.
                        showDuesSummary((BigDataBranchWorkerDuesStatisticsBean) response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the message, and the charts keep what they showed
                        // before.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    //加载月度收支统计
    private void loadMonthlyStatistics() {
        if (TextUtils.isEmpty(baseUrl))
            return;
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class);
        if (monthlyStatisticsSubscription != null) {
            monthlyStatisticsSubscription.unsubscribe();
        }
        monthlyStatisticsSubscription = apiService.getBranchMonthDuesStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        // One list feeds both the bar and the line chart.
                        List<BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean> list =
                                (List<BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean>) response;
                        setupBarChart(bcPartyDues, list);
                        setupLineChart(lcPartyDues, list);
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

    //根据加载的年度收支信息显示
    private void showDuesSummary(BigDataBranchWorkerDuesStatisticsBean response) {

        // A null response leaves both the pie and the report count as they were.
        if (response == null)
            return;

        tvReport.setText(String.valueOf(response.getShangBao()));
        // The report count is shown even when both paid and unpaid are zero. In that case the pie
        // shows its no-data text.
        if (response.getShiJiao() == 0 && response.getWeiJiao() == 0) {
            pcPartyDues.clear();
            return;
        }
        // The first color goes to the paid slice and the second to the unpaid slice, following the
        // order of the entries.
        int[] colors = new int[]{Color.parseColor("#0FC5FE"), Color.parseColor("#90FB60")};
        pcPartyDues.setNoDataText("暂无数据");
        pcPartyDues.getDescription().setEnabled(false);
        pcPartyDues.getLegend().setEnabled(false);
        // The first line holds the receivable amount and the second its label. For example, an
        // amount of 300 gives "300\n" of length 4, so the first four characters are enlarged 1.5
        // times and the label from index 4 to the end is colored.
        String centerText = String.valueOf(response.getYingShou()) + "\n";
        StringBuilder sb = new StringBuilder(centerText);
        sb.append("应收党费/元");

        SpannableString spannableString = new SpannableString(sb.toString());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0C93D9")), centerText.length(), sb.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, centerText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        pcPartyDues.setCenterText(spannableString);
        pcPartyDues.setCenterTextColor(getResources().getColor(R.color.white));
        pcPartyDues.setCenterTextSize(6);
        pcPartyDues.setHoleColor(Color.parseColor("#20118EBD"));
        List<PieEntry> pieEntries = new ArrayList<>();
        // The data values 0 and 1 tag the paid and unpaid entries, and the value formatter reads
        // this tag to pick each slice's label.
        pieEntries.add(new PieEntry(response.getShiJiao(), 0));
        pieEntries.add(new PieEntry(response.getWeiJiao(), 1));
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setValueTextColor(getResources().getColor(R.color.white));
        pieDataSet.setColors(colors);
        pieDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // A paid value of 120.0 becomes "实缴120.0元"; any other tag gets an empty label.
                if ((int) entry.getData() == 0) {
                    return "实缴" + value + "元";
                } else if ((int) entry.getData() == 1) {
                    return "未缴" + value + "元";
                }
                return "";
            }
        });
        // Values are drawn outside their slices, with connector lines in the color set next.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueLineColor(Color.parseColor("#87BAF8"));
        PieData pieData = new PieData(pieDataSet);
        pcPartyDues.setData(pieData);
        pcPartyDues.invalidate();

        // Animates the pie now if it is already on screen.
        animateVisibleCharts();
    }

    //排列 bar
    private void setupBarChart(BarChart chart, List<BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean> data) {
        // A null or empty list clears the chart back to its no-data text.
        if (data == null || data.size() == 0) {
            chart.clear();
            return;
        }
        chart.getDescription().setEnabled(false);
        Legend legend = chart.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setTextSize(6);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

        List<BarEntry> barEntries1 = new ArrayList<>();
        List<BarEntry> barEntries2 = new ArrayList<>();

        BarDataSet set1;
        BarDataSet set2;
        final String[] months = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};

        // Reads the first twelve items as the months January to December, and uses the index as
        // the x position of each bar.
        for (int index = 0; index < 12; index++) {
            barEntries1.add(new BarEntry(index, data.get(index).getSums()));
            barEntries2.add(new BarEntry(index, data.get(index).getSumy()));
        }

        // set1 holds the received amounts (getSums) and set2 the receivable amounts (getSumy).
        set1 = new BarDataSet(barEntries1, "实收党费");
        set1.setColor(Color.parseColor("#0A8CD6"));
        set2 = new BarDataSet(barEntries2, "应收党费");
        set2.setColor(Color.parseColor("#114ABD"));

        // The receivable set is passed first, so the legend lists it first.
        BarData barData = new BarData(set2, set1);
        barData.setDrawValues(false);
        XAxis xAxis = chart.getXAxis();
        // Starting the axis at -0.5 leaves half a slot of margin, so the bar at x 0 is not cut
        // off.
        xAxis.setAxisMinimum(-.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps the axis labels on whole months.
        xAxis.setGranularity(1);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setAxisMinimum(0);


        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);

        // The width is in x units: each bar fills 0.4 of its one-unit month slot.
        float barWidth = 0.4f;

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The negative margin gets no label; other values map by modulo, so 13.0 gives
                // index 1, the second month.
                if (value < 0) {
                    return "";
                }
                int index = (int) (value % (months.length));
                return months[index];
            }
        });

        barData.setBarWidth(barWidth);
        chart.setData(barData);
        // At most four months are visible at once, and the rest are reached by scrolling sideways.
        chart.setVisibleXRangeMaximum(4);
        chart.invalidate();
        animateVisibleCharts();
    }

    //组装折线图
    private void setupLineChart(LineChart chart, List<BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean> data) {
        // A null or empty list clears the chart back to its no-data text.
        if (data == null || data.size() == 0) {
            chart.clear();
            return;
        }
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        final String[] months = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};

        List<Entry> entries = new ArrayList<>();
        for (int index = 0; index < 12; index++) {
            // Plots getJnl for the first twelve items, one point per month at x 0 to 11.
            entries.add(new Entry(index, data.get(index).getJnl()));
        }


        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setCircleColor(Color.parseColor("#FDC01A"));
        dataSet.setDrawFilled(false);
        dataSet.setColor(Color.parseColor("#1CE2E0"));

        LineData lineData = new LineData(dataSet);
        lineData.setDrawValues(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The range from -0.5 to 11.5 leaves half a slot on both sides, so the points at 0 and 11
        // sit inside the chart.
        xAxis.setAxisMinimum(-.5f);
        xAxis.setAxisMaximum(12 - .5f);
        xAxis.setGranularity(1);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values outside the range get an empty label; others are truncated to an index,
                // so 3.0 gives the fourth month.
                if (value < 0 || value > months.length - .5f) {
                    return "";
                }
                int index = (int) (value);
                return months[index];
            }
        });

        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);

        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setTextColor(getResources().getColor(R.color.color0995DD));

        chart.setData(lineData);
        // At most four months are visible at once, with the rest reached by scrolling sideways.
        chart.setVisibleXRangeMaximum(4);
        chart.invalidate();
        animateVisibleCharts();
    }

}
