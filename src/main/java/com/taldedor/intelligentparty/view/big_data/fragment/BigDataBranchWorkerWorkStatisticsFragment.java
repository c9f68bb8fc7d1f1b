/*
 * Shows a branch's yearly work figures as seven charts on one scroll view: meeting counts per
 * meeting type, meeting attendance rate, monthly dues collected against dues owed with a
 * collection-rate line, exam participants against expected participants with a participation-rate
 * line, and a pie of three manuscript counts. Five requests run when the fragment first becomes
 * visible and again whenever a year is picked, and all of them read the shared year field. Each
 * request keeps its own subscription, which is cancelled before it is replaced and when the view
 * is destroyed. Each response handler rebuilds its chart or charts and then calls
 * animateVisibleCharts. That method plays a Y animation once per chart as the chart comes into
 * view, using one flag per chart.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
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
import com.taldedor.intelligentparty.view.big_data.activity.BigDataPartyDuesMonthCollectionActivity;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerExamStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerGroupMeetAttentionRateStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerManuscriptCompleteStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerMeetCountStatisticsBean;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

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
 * 支部-工作统计
 */
public class BigDataBranchWorkerWorkStatisticsFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener {
    /**
     * Shows the chosen year followed by 年, and a tap on it opens the year picker through onClick.
     */
    @BindView(R.id.tv_year)
    TextView tvYear;
    /**
     * Built once in initTimePicker. onClick hands it the calendar, and its listener reports back
     * only for taps that started from tvYear.
     */
    private TimePickerView timePicker;
    /**
     * Shared by initView, the picker listener and onClick. It holds the last picked date, and only
     * its year field is adjusted before the picker opens.
     */
    private Calendar calendar;
    /**
     * The one year that all five requests send and that a dues bar tap passes to the month screen.
     * It starts as the current year in initView.
     */
    private int year;
    @BindView(R.id.bc_meet_count)
    BarChart bcMeetCount;
    @BindView(R.id.bc_attention_rate)
    BarChart bcAttentionRate;
    @BindView(R.id.bc_party_dues_collect)
    BarChart bcPartyDuesCollect;
    @BindView(R.id.lc_party_dues_collect_rate)
    LineChart lcPartyDuesCollectRate;
    @BindView(R.id.bc_exam_people_num)
    BarChart bcExamPeopleNum;
    @BindView(R.id.lc_exam_attention_rate)
    LineChart lcExamAttentionRate;
    @BindView(R.id.pc_manuscript_complete)
    PieChart pcManuscriptComplete;
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;
    /**
     * One flag per chart. True means the chart has already animated since it last came into view.
     * animateVisibleCharts clears a flag when its chart leaves the viewport, and onFragmentPause
     * clears all seven.
     */
    private boolean meetCountAnimated, attentionRateAnimated, partyDuesCollectAnimated,
            partyDuesRateAnimated,
            examPeopleAnimated, examAttentionAnimated, manuscriptAnimated;
    /**
     * Read once in initView. While it is empty, every load method returns before building a
     * request, and the charts keep their no-data text or their earlier contents.
     */
    private String baseUrl;
    /**
     * One subscription per request kind, so a request for a newly picked year cancels the one
     * still pending for the earlier year, and a late response cannot redraw a chart with stale
     * figures.
     */
    private Subscription meetCountSubscription;
    private Subscription attentionSubscription;
    private Subscription partyDuesSubscription;
    private Subscription examSubscription;
    private Subscription manuscriptSubscription;

    /**
     * Runs before any data is requested. Requests wait for onFragmentFirstVisible. The no-data
     * text set here is what each chart falls back to when its setter calls clear() on an empty
     * response.
     */
    @Override
    public void initView(View rootView) {
        baseUrl = UrlUtil.getBigDataBaseUrl();

        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");
        bcMeetCount.setNoDataText("暂无数据");
        bcAttentionRate.setNoDataText("暂无数据");
        bcPartyDuesCollect.setNoDataText("暂无数据");
        lcPartyDuesCollectRate.setNoDataText("暂无数据");
        bcExamPeopleNum.setNoDataText("暂无数据");
        lcExamAttentionRate.setNoDataText("暂无数据");
        pcManuscriptComplete.setNoDataText("暂无数据");

        initTimePicker();
        scrollView.setOnScrollChangeListener(this);
        // Both dues data sets put a month's bars at the same x, so a tap on either the owed bar or
        // the collected bar yields the same month number.
        bcPartyDuesCollect.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // a month's bar (x 0 for January) opens that month's dues collection, of the year shown
                startActivity(new Intent(getContext(), BigDataPartyDuesMonthCollectionActivity.class).putExtra("month", (int) e.getX() + 1).putExtra("year", year));
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Every scroll step rechecks all seven charts, so a chart starts its animation as soon as any
     * part of it scrolls into view.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        animateVisibleCharts();
    }

    /**
     * The null check covers a request never started, for example while baseUrl is empty. The
     * isUnsubscribed check skips one that has already finished or been cancelled. Because of both
     * checks it may be called on any of the five fields at any time.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Cancelling all five before super returns keeps response handlers from touching chart views
     * that belong to a destroyed view.
     */
    @Override
    public void onDestroyView() {
        unsubscribe(meetCountSubscription);
        unsubscribe(attentionSubscription);
        unsubscribe(partyDuesSubscription);
        unsubscribe(examSubscription);
        unsubscribe(manuscriptSubscription);
        super.onDestroyView();
    }

    /**
     * Data loads only on first visibility and uses the year set in initView, so a fragment that is
     * never shown sends no requests.
     */
    @Override
    public void onFragmentFirstVisible() {
        loadMeetCount();
        loadGroupMeetAttention();
        loadPartyDues();
        loadExamStatistics();
        loadManuscriptStatistics();
    }

    @Override
    public void onFragmentResume() {
        // Back from a month's screen, its bar is no longer selected, so a tap on it opens it again
        // instead of taking the highlight away.
        bcPartyDuesCollect.highlightValues(null);
        // onFragmentPause cleared every flag, so each chart on screen now replays its animation on
        // return.
        animateVisibleCharts();
    }

    /**
     * Clearing the flags here lets onFragmentResume animate again every chart that is visible when
     * the user comes back.
     */
    @Override
    public void onFragmentPause() {
        meetCountAnimated = false;
        attentionRateAnimated = false;
        partyDuesCollectAnimated = false;
        partyDuesRateAnimated = false;
        examPeopleAnimated = false;
        examAttentionAnimated = false;
        manuscriptAnimated = false;
    }

    /**
     * Length of every chart's Y animation, in milliseconds as animateY takes it.
     */
    private int animDuration = 1000;

    /**
     * One rect reused on every scroll event and data update instead of a new allocation each call.
     */
    private Rect visibleRect = new Rect();

    /**
     * Runs on scroll, on resume and after each chart's data is set. It checks the seven charts in
     * layout order, and each check is independent of the others.
     */
    private void animateVisibleCharts() {
        visibleRect.setEmpty();
        scrollView.getHitRect(visibleRect);
        // getLocalVisibleRect is true when any part of the chart is on screen. When the chart is
        // visible and not yet flagged, it animates and is flagged. When it is off screen, the flag
        // clears so it animates again on re-entry. A chart that is already flagged and still on
        // screen does not replay when its data is replaced.
        if (bcMeetCount.getLocalVisibleRect(visibleRect)) {
            if (!meetCountAnimated) {
                bcMeetCount.animateY(animDuration);
                meetCountAnimated = true;
            }
        } else {
            meetCountAnimated = false;
        }
        if (bcAttentionRate.getLocalVisibleRect(visibleRect)) {
            if (!attentionRateAnimated) {
                bcAttentionRate.animateY(animDuration);
                attentionRateAnimated = true;
            }
        } else {
            attentionRateAnimated = false;
        }
        if (bcPartyDuesCollect.getLocalVisibleRect(visibleRect)) {
            if (!partyDuesCollectAnimated) {
                bcPartyDuesCollect.animateY(animDuration);
                partyDuesCollectAnimated = true;
            }
        } else {
            partyDuesCollectAnimated = false;
        }
        if (lcPartyDuesCollectRate.getLocalVisibleRect(visibleRect)) {
            if (!partyDuesRateAnimated) {
                lcPartyDuesCollectRate.animateY(animDuration);
                partyDuesRateAnimated = true;
            }
        } else {
            partyDuesRateAnimated = false;
        }
        if (bcExamPeopleNum.getLocalVisibleRect(visibleRect)) {
            if (!examPeopleAnimated) {
                bcExamPeopleNum.animateY(animDuration);
                examPeopleAnimated = true;
            }
        } else {
            examPeopleAnimated = false;
        }
        if (lcExamAttentionRate.getLocalVisibleRect(visibleRect)) {
            if (!examAttentionAnimated) {
                lcExamAttentionRate.animateY(animDuration);
                examAttentionAnimated = true;
            }
        } else {
            examAttentionAnimated = false;
        }
        if (pcManuscriptComplete.getLocalVisibleRect(visibleRect)) {
            if (!manuscriptAnimated) {
                pcManuscriptComplete.animateY(animDuration);
                manuscriptAnimated = true;
            }
        } else {
            manuscriptAnimated = false;
        }
    }

    /**
     * The type array turns on only the first field, year, so the picker returns a date whose year
     * alone is used.
     */
    private void initTimePicker() {
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // v is the view that onClick passed to show(), and tvYear is the only one, so a
                // selection always takes this branch.
                if (v.getId() == R.id.tv_year) {
                    // Keeping the picked date in calendar means the next onClick opens on the same
                    // year.
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    tvYear.setText(String.valueOf(year));
                    tvYear.append("年");
                    // A new year refetches all five statistics. A chart whose new response is
                    // empty shows its no-data text.
                    reloadData();
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }

    /**
     * Before showing the picker, the calendar's year is set to the year on display so the wheel
     * opens there. The set is skipped only while year is still 0, and the calendar then stays as
     * it is.
     */
    @OnClick({R.id.tv_year})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_year) {
            if (year != 0) {
                calendar.set(Calendar.YEAR, year);
            }
            timePicker.setDate(calendar);
            timePicker.show(tvYear);
        }
    }

    /**
     * Same order as the first load. Each load cancels its own pending request before it starts a
     * new one, so quick repeated picks leave only the last year's requests alive.
     */
    private void reloadData() {
        loadMeetCount();
        loadGroupMeetAttention();
        loadPartyDues();
        loadExamStatistics();
        loadManuscriptStatistics();
    }

    /**
     * 支部-- 投稿约稿发布统计（饼图）
     */
    private void loadManuscriptStatistics() {
        // The same guard opens all five loads: with no base URL nothing is requested, and the pie
        // keeps whatever it last showed.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // newBuilder copies the shared Retrofit setup and swaps only the base URL. A new service
        // is built on every load call.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl)
                .build().create(PartyApiService.class);
        // The previous manuscript request is cancelled before the field is reassigned, so it
        // cannot deliver after the new one.
        unsubscribe(manuscriptSubscription);
        // The subscriber is raw, so onNext receives Object and casts it. The service has to emit a
        // single manuscript bean here, whereas the other four loads cast to lists.
        manuscriptSubscription = service.getManuscriptCompleteStatistics(year).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object result) {
                        onManuscriptLoaded((BigDataBranchWorkerManuscriptCompleteStatisticsBean) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only a toast is shown. The pie is not cleared, so it keeps the
                        // figures it showed before the failed request.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    public void onManuscriptLoaded(BigDataBranchWorkerManuscriptCompleteStatisticsBean result) {
                        setManuscriptPieData(pcManuscriptComplete, result);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Three slices in a fixed order: requested, submitted, published. Each is tagged with 1, 2 or
     * 3 as entry data so the value formatter can name it, and the three colours follow the same
     * order.
     */
    private void setManuscriptPieData(PieChart pieChart, BigDataBranchWorkerManuscriptCompleteStatisticsBean result) {
        // When there are no counts, or all three are zero, the pie is cleared to its no-data text,
        // so neither an empty pie nor an earlier year's slices are shown.
        if (result == null || result.getYueGaoNum() == 0 && result.getTouGaoNum() == 0 && result.getReleaseNum() == 0) {
            pieChart.clear();
            return;
        }
        List<PieEntry> entries = new ArrayList<>();
        // The second PieEntry argument is the entry's data object, autoboxed to Integer, which is
        // what the formatter's instanceof check reads.
        entries.add(new PieEntry(result.getYueGaoNum(), 1));
        entries.add(new PieEntry(result.getTouGaoNum(), 2));
        entries.add(new PieEntry(result.getReleaseNum(), 3));
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        // The label is built from the tag and the float value. For example, an entry tagged 2 with
        // value 5 reads 投稿件数：5.0, because the float is concatenated as it stands.
        pieDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                if (entry.getData() instanceof Integer) {
                    if (((Integer) entry.getData()) == 1)
                        return "约稿件数：" + value;
                    else if (((Integer) entry.getData()) == 2)
                        return "投稿件数：" + value;
                    else if (((Integer) entry.getData()) == 3)
                        return "发布件数：" + value;
                }
                // An entry with no Integer tag, or a tag other than 1 to 3, gets an empty label.
                return "";
            }
        });
        pieDataSet.setValueTextColor(getResources().getColor(R.color.white));
        // setColors assigns colours in entry order, so the first colour goes to the slice tagged
        // 1.
        pieDataSet.setColors(Color.parseColor("#0FC5FE"), Color.parseColor("#E650E1"), Color.parseColor("#90FB60"));

        PieData data = new PieData(pieDataSet);
        pieChart.setEntryLabelTextSize(4);
        pieChart.setRotationEnabled(false);
        pieChart.setTransparentCircleColor(Color.parseColor("#1CE2E0"));
        // The legend is off because each slice's value label already names its count.
        pieChart.getLegend().setEnabled(false);
        pieChart.setHoleColor(Color.parseColor("#201CE2E0"));
        pieChart.setData(data);
        pieChart.invalidate();

        // Without this call, a pie already on screen would stay static until the next scroll.
        animateVisibleCharts();
    }

    /**
     * 支部-- 考试参与人数统计
     */
    private void loadExamStatistics() {
        // One exam response feeds two charts, a bar chart of participants and a line of
        // participation rate.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl)
                .build().create(PartyApiService.class);
        unsubscribe(examSubscription);
        examSubscription = service.getExamStatistics(year).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object result) {
                        onExamLoaded((List<BigDataBranchWorkerExamStatisticsBean>) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Both setters get the same list, so x = i means the same exam paper in the
                    // bar chart and in the line chart.
                    public void onExamLoaded(List<BigDataBranchWorkerExamStatisticsBean> result) {
                        setExamBarData(result);
                        setExamLineData(lcExamAttentionRate, result);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * One point per exam at x = index with y = participation rate. The x range runs from -0.5 to n
     * - 0.5, so the first and last points sit half a step in from the edges. With 3 exams the
     * range is -0.5 to 2.5.
     */
    private void setExamLineData(LineChart lineChart, List<BigDataBranchWorkerExamStatisticsBean> items) {
        // A year without figures shows none of the year before: the no-data text.
        if (items == null || items.size() == 0) {
            lineChart.clear();
            return;
        }
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            values.add(new Entry(i, items.get(i).getParticipateRate()));
        }
        LineDataSet dataSet = new LineDataSet(values, "");
        dataSet.setCircleColor(Color.parseColor("#FDC01A"));
        dataSet.setDrawFilled(false);
        dataSet.setColor(Color.parseColor("#1CE2E0"));
        LineData data = new LineData(dataSet);
        data.setDrawValues(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(items.size() - 0.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setDrawGridLines(false);
        // Labels come only for values from 0 to n - 0.5, and the float is truncated to an index.
        // With granularity 1, labels fall on whole values, so 2.0 names items[2], and the edge
        // value -0.5 gets a blank label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0 && value <= items.size() - 0.5f) {
                    return items.get((int) value).getExaminationPaperName();
                }
                return "";
            }
        });
        lineChart.getAxisRight().setEnabled(false);
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0);
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        lineChart.setData(data);
        // At most four exams fit the view, and a longer list scrolls horizontally.
        lineChart.setVisibleXRangeMaximum(4);
        lineChart.invalidate();
        animateVisibleCharts();
    }

    /**
     * Two bar sets per exam at the same x = i: expected participants and actual participants.
     * Expected is passed first in BarData, so the actual bar is drawn after it.
     */
    private void setExamBarData(List<BigDataBranchWorkerExamStatisticsBean> items) {
        // A year without figures shows none of the year before: the no-data text.
        if (items == null || items.size() == 0) {
            bcExamPeopleNum.clear();
            return;
        }
        bcExamPeopleNum.setNoDataText("暂无数据");
        bcExamPeopleNum.getDescription().setEnabled(false);
        Legend legend = bcExamPeopleNum.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setTextSize(6);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

        List<BarEntry> values1 = new ArrayList<>();
        List<BarEntry> values2 = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            values1.add(new BarEntry(i, items.get(i).getRealAttendNumber()));
            values2.add(new BarEntry(i, items.get(i).getShouldAttendNumber()));
        }

        BarDataSet dataSet1 = new BarDataSet(values1, "实参");
        dataSet1.setColor(Color.parseColor("#0A8CD6"));

        BarDataSet dataSet2 = new BarDataSet(values2, "应参");
        dataSet2.setColor(Color.parseColor("#114ABD"));

        BarData data = new BarData(dataSet2, dataSet1);
        data.setDrawValues(false);

        XAxis xAxis = bcExamPeopleNum.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));

        YAxis axisLeft = bcExamPeopleNum.getAxisLeft();
        axisLeft.setAxisMinimum(0);
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        axisLeft.setDrawGridLines(false);
        bcExamPeopleNum.getAxisRight().setEnabled(false);

        // The value is truncated and wrapped by the item count. With 5 items, a label at 6.0 reads
        // items[1]. Negative values get a blank label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0) {
                    return items.get((int) (value % (items.size()))).getExaminationPaperName();
                }
                return "";
            }
        });
        data.setBarWidth(0.2f);
        bcExamPeopleNum.setData(data);
        // Four exam positions are visible at a time, and the rest scroll.
        bcExamPeopleNum.setVisibleXRangeMaximum(4);
        bcExamPeopleNum.invalidate();

        animateVisibleCharts();
    }

    /**
     * 支部-- 月党费收支情况
     */
    private void loadPartyDues() {
        // One dues response feeds the bar chart of owed versus collected and the collection-rate
        // line.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl)
                .build().create(PartyApiService.class);
        unsubscribe(partyDuesSubscription);
        partyDuesSubscription = service.getMonthPartyDuesStatistics(year).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object result) {
                        onPartyDuesLoaded((List<BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean>) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Bars are set before the line, and both read the same list, so index i is the
                    // same month in both charts.
                    public void onPartyDuesLoaded(List<BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean> result) {
                        setPartyDuesBarData(result);
                        setPartyDuesLineData(result);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * One point per item at x = index with y = the collection rate from getJnl. Unlike the bar
     * chart, labels come from each item's own month number and not from its position.
     */
    private void setPartyDuesLineData(List<BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean> items) {
        // A year without figures shows none of the year before: the no-data text.
        if (items == null || items.size() == 0) {
            lcPartyDuesCollectRate.clear();
            return;
        }
        lcPartyDuesCollectRate.getAxisRight().setEnabled(false);
        lcPartyDuesCollectRate.getDescription().setEnabled(false);
        lcPartyDuesCollectRate.getLegend().setEnabled(false);
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            values.add(new Entry(i, items.get(i).getJnl()));
        }
        String[] months = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
                "十月", "十一月", "十二月"};

        LineDataSet dataSet = new LineDataSet(values, "");
        dataSet.setCircleColor(Color.parseColor("#FDC01A"));
        dataSet.setColor(Color.parseColor("#1CE2E0"));
        LineData data = new LineData(dataSet);
        data.setDrawValues(false);
        XAxis xAxis = lcPartyDuesCollectRate.getXAxis();
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(items.size() - 0.5f);
        xAxis.setGranularity(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setDrawGridLines(false);
        // The item's month number picks the name, where 1 gives 一月 and 3 gives 三月. So each item's
        // month has to be between 1 and 12 for the index to fall inside the twelve names.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0 && value <= items.size() - 0.5f) {
                    return months[items.get((int) value).getWmouth() - 1];
                }
                return "";
            }
        });
        lcPartyDuesCollectRate.getAxisRight().setEnabled(false);
        YAxis axisLeft = lcPartyDuesCollectRate.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0);
        axisLeft.setDrawGridLines(false);
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        lcPartyDuesCollectRate.setData(data);
        // At most four months are visible, and the rest scroll.
        lcPartyDuesCollectRate.setVisibleXRangeMaximum(4);
        lcPartyDuesCollectRate.invalidate();
        animateVisibleCharts();
    }

    /**
     * Two bar sets per month at the same x = i: dues owed and dues collected. As with the exam
     * bars, the owed set is passed first.
     */
    private void setPartyDuesBarData(List<BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean> items) {
        // A year without figures shows none of the year before: the no-data text.
        if (items == null || items.size() == 0) {
            bcPartyDuesCollect.clear();
            return;
        }
        bcPartyDuesCollect.getDescription().setEnabled(false);
        Legend legend = bcPartyDuesCollect.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setTextSize(6);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

        List<BarEntry> values1 = new ArrayList<>();
        List<BarEntry> values2 = new ArrayList<>();
        final String[] months = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月",
                "十月", "十一月", "十二月"};
        // One bar per item, reading items 0 to 11 as January to December. A year still under way
        // may hold fewer than twelve months.
        for (int i = 0; i < items.size(); i++) {
            values1.add(new BarEntry(i, items.get(i).getSums()));
            values2.add(new BarEntry(i, items.get(i).getSumy()));
        }

        BarDataSet dataSet1 = new BarDataSet(values1, "实收党费");
        dataSet1.setColor(Color.parseColor("#0A8CD6"));

        BarDataSet dataSet2 = new BarDataSet(values2, "应收党费");
        dataSet2.setColor(Color.parseColor("#114ABD"));

        BarData data = new BarData(dataSet2, dataSet1);
        data.setDrawValues(false);

        XAxis xAxis = bcPartyDuesCollect.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));

        YAxis axisLeft = bcPartyDuesCollect.getAxisLeft();
        axisLeft.setAxisMinimum(0);
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        axisLeft.setDrawGridLines(false);
        bcPartyDuesCollect.getAxisRight().setEnabled(false);

        // The label comes from the x position wrapped by twelve and not from the item. For
        // example, x 13.0 reads 二月. Negative values get a blank label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0) {
                    return months[(int) (value % months.length)];
                }
                return "";
            }
        });
        data.setBarWidth(0.4f);
        bcPartyDuesCollect.setData(data);
        // Eight months fit the view at once, so a full year scrolls by four months.
        bcPartyDuesCollect.setVisibleXRangeMaximum(8);
        bcPartyDuesCollect.invalidate();

        animateVisibleCharts();
    }

    /**
     * 支部-- 组织生活会出勤率
     */
    private void loadGroupMeetAttention() {
        // Attendance rate has a single bar chart, and its response goes only to
        // setAttentionBarData.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl)
                .build().create(PartyApiService.class);
        unsubscribe(attentionSubscription);
        attentionSubscription = service.getGroupMeetAttentionRateStatistics(year).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object result) {
                        onAttentionLoaded((List<BigDataBranchWorkerGroupMeetAttentionRateStatisticsBean>) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onAttentionLoaded(List<BigDataBranchWorkerGroupMeetAttentionRateStatisticsBean> result) {
                        setAttentionBarData(result);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Bars are placed from 1 at x = i + 1, with the axis starting at 0.5, so the first bar keeps
     * half a step of room on its left. Labels map back by subtracting one.
     */
    private void setAttentionBarData(List<BigDataBranchWorkerGroupMeetAttentionRateStatisticsBean> items) {
        // A year without figures shows none of the year before: the no-data text.
        if (items == null || items.size() == 0) {
            bcAttentionRate.clear();
            return;
        }
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            entries.add(new BarEntry(i + 1, items.get(i).getAttendanceRate()));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#1CE2E0"));
        dataSet.setDrawValues(false);
        BarData barData = new BarData(dataSet);

        XAxis xAxis = bcAttentionRate.getXAxis();
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                // The value is truncated to an index. A label at 2.0 reads items[1].getName(), and
                // values below 1 give a blank label.
                int index = (int) value;
                if (index >= 1) {
                    return items.get(index - 1).getName();
                } else {
                    return "";
                }
            }
        });
        YAxis axisLeft = bcAttentionRate.getAxisLeft();
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0);

        bcAttentionRate.getLegend().setEnabled(false);
        bcAttentionRate.getAxisRight().setEnabled(false);
        bcAttentionRate.getDescription().setEnabled(false);
        barData.setBarWidth(0.2f);
        bcAttentionRate.setData(barData);
        // At most four bars are visible, and the rest scroll.
        bcAttentionRate.setVisibleXRangeMaximum(4);
        bcAttentionRate.invalidate();

        animateVisibleCharts();
    }

    /**
     * 支部-- 会议场次统计
     */
    private void loadMeetCount() {
        // Meeting count also has a single bar chart, and it fills in through setMeetCountBarData.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl)
                .build().create(PartyApiService.class);
        unsubscribe(meetCountSubscription);
        meetCountSubscription = service.getBranchMeetCountStatistics(year).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object result) {
                        onMeetCountLoaded((List<BigDataBranchWorkerMeetCountStatisticsBean>) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onMeetCountLoaded(List<BigDataBranchWorkerMeetCountStatisticsBean> result) {
                        setMeetCountBarData(result);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * The layout is the same 1-based one as the attendance chart: x = i + 1 and the axis starts at
     * 0.5. The label is the item's meeting-type code turned into a name, where 1 to 5 map to the
     * five meeting kinds below.
     */
    private void setMeetCountBarData(List<BigDataBranchWorkerMeetCountStatisticsBean> items) {
        // A year without figures shows none of the year before: the no-data text.
        if (items == null || items.size() == 0) {
            bcMeetCount.clear();
            return;
        }
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            entries.add(new BarEntry(i + 1, items.get(i).getCount()));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#1CE2E0"));
        dataSet.setDrawValues(false);
        BarData barData = new BarData(dataSet);

        XAxis xAxis = bcMeetCount.getXAxis();
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                // The value is truncated, then moved back to a 0-based item. A type code outside 1
                // to 5 falls through the switch to a blank label, as does any value below 1.
                int index = (int) value;
                if (index >= 1) {
                    switch (items.get(index - 1).getType()) {
                        case 1:
                            return "党员大会";
                        case 2:
                            return "支部委员会";
                        case 3:
                            return "党小组会";
                        case 4:
                            return "党课";
                        case 5:
                            return "重要会议";
                    }
                }
                return "";
            }
        });
        YAxis axisLeft = bcMeetCount.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0);
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        bcMeetCount.getLegend().setEnabled(false);
        bcMeetCount.getAxisRight().setEnabled(false);
        bcMeetCount.getDescription().setEnabled(false);
        barData.setBarWidth(0.2f);
        bcMeetCount.setData(barData);
        // Four meeting types fit the view at once, and more scroll sideways.
        bcMeetCount.setVisibleXRangeMaximum(4);
        bcMeetCount.invalidate();
        animateVisibleCharts();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_branch_worker_work_statistics;
    }
}
