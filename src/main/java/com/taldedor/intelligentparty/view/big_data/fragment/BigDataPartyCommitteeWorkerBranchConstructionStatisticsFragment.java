/*
 * Shows four yearly bar charts inside a nested scroll view, each fed by its own request for the
 * selected year. The first time the fragment becomes visible, and again whenever a new year is
 * picked, each load method fetches its data through the shared Retrofit client and passes the
 * result to a matching show method, which configures the axes, legend and data sets. Two of the
 * charts group several series per department and two show a single series. The year, the calendar
 * and the picker are shared state: picking a year rewrites the year and the label, then reloads
 * all four charts. Each chart plays a Y animation once each time it comes into view, tracked by a
 * per-chart flag, and the four subscriptions are cancelled when the view is destroyed.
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
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryManuscriptStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerDeptExamCountStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerMeetCountStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 大数据大屏-基层党组织建设统计
 */
public class BigDataPartyCommitteeWorkerBranchConstructionStatisticsFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener {
    /**
     * Built once in initView and shown when the year text is tapped; its callback is the only
     * place the year changes after startup.
     */
    private TimePickerView timePicker;
    /**
     * Seeded with today's date, overwritten by each picker selection, and used to preset the
     * picker when it opens.
     */
    private Calendar calendar;
    /**
     * Sent with every statistics request; starts as the current calendar year.
     */
    private int year;
    /**
     * Captured once in initView; when it is empty, all four load methods return without sending
     * any request.
     */
    private String baseUrl;

    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;
    /**
     * Reused on every scroll event; getLocalVisibleRect overwrites it for each chart in turn.
     */
    private Rect visibleRect = new Rect();
    @BindView(R.id.bc_meet_statistics)
    BarChart bcMeetStatistics;
    @BindView(R.id.bc_party_dues)
    BarChart bcPartyDues;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.bc_exam)
    BarChart bcExam;
    @BindView(R.id.bc_manuscript)
    BarChart bcManuscript;

    /**
     * True once the chart has played its entry animation while in view; it is cleared when the
     * chart leaves view or the fragment pauses, so the animation replays on return.
     */
    private boolean meetAnimated;
    private boolean duesAnimated;
    private boolean examAnimated;
    private boolean manuscriptAnimated;
    /**
     * Duration in milliseconds passed to animateY for every chart.
     */
    private int animDuration = 1000;
    /**
     * Holds the latest request for each chart; each load replaces it after cancelling the old one,
     * and onDestroyView cancels all four.
     */
    private Subscription meetStatisticsSubscription;
    private Subscription partyDuesStatisticsSubscription;
    private Subscription examStatisticsSubscription;
    private Subscription manuscriptStatisticsSubscription;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_committee_worker_branch_construction_statistics;
    }

    @Override
    public void initView(View view) {
        baseUrl = UrlUtil.getBigDataBaseUrl();

        calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        // The initial year comes from the current date, so the first load requests this year's
        // statistics.
        year = calendar.get(Calendar.YEAR);

        // The picker must exist before any tap on the year text reaches onClick.
        initYearPicker();

        // The label is the year number followed by a suffix character, and the picker callback
        // rebuilds it the same way.
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");

        // Every chart gets the same no-data text with no description, because the show methods
        // return early on an empty list and leave the chart showing this text.
        bcMeetStatistics.setNoDataText("暂无数据");
        bcMeetStatistics.getDescription().setEnabled(false);

        bcPartyDues.setNoDataText("暂无数据");
        bcPartyDues.getDescription().setEnabled(false);

        bcExam.setNoDataText("暂无数据");
        bcExam.getDescription().setEnabled(false);

        bcManuscript.setNoDataText("暂无数据");
        bcManuscript.getDescription().setEnabled(false);

        // The fragment itself receives scroll changes so that charts scrolled into view can start
        // their animation.
        scrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Visibility is re-checked on every scroll offset change, however small.
        animateVisibleCharts();
    }

    @Override
    public void onFragmentFirstVisible() {
        // The four requests are independent and may finish in any order; each show method triggers
        // its own animation check when its data arrives.
        loadMeetStatistics();
        loadPartyDuesStatistics();
        loadExamStatistics();
        loadManuscriptStatistics();
    }

    @Override
    public void onFragmentResume() {
        // Because onFragmentPause clears all flags, every chart on screen animates again when the
        // fragment comes back.
        animateVisibleCharts();
    }

    @Override
    public void onFragmentPause() {
        // Resetting here makes the next resume replay the animation even for charts that never
        // left view.
        manuscriptAnimated = false;
        examAnimated = false;
        duesAnimated = false;
        meetAnimated = false;
    }

    private void unsubscribe(Subscription subscription) {
        // Skips a chart that never loaded (null) and a request that already finished or was
        // cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView stops late responses from reaching the show
        // methods and the chart views after the view hierarchy is torn down.
        unsubscribe(meetStatisticsSubscription);
        unsubscribe(partyDuesStatisticsSubscription);
        unsubscribe(examStatisticsSubscription);
        unsubscribe(manuscriptStatisticsSubscription);
        super.onDestroyView();
    }

    private void animateVisibleCharts() {
        // getLocalVisibleRect only writes into the rect; it is passed in here purely as an output
        // holder.
        visibleRect.setEmpty();
        scrollView.getHitRect(visibleRect);

        // getLocalVisibleRect returns true when any part of the chart is on screen. The first true
        // result animates the chart, later scroll events while it stays visible do nothing, and a
        // false result re-arms the animation. The other three charts follow the same pattern.
        if (bcMeetStatistics.getLocalVisibleRect(visibleRect)) {
            if (!meetAnimated) {
                //执行自定义效果
                bcMeetStatistics.animateY(animDuration);
                meetAnimated = true;
            }
        } else {
            meetAnimated = false;
        }
        if (bcPartyDues.getLocalVisibleRect(visibleRect)) {
            if (!duesAnimated) {
                //执行自定义效果
                bcPartyDues.animateY(animDuration);
                duesAnimated = true;
            }
        } else {
            duesAnimated = false;
        }
        if (bcExam.getLocalVisibleRect(visibleRect)) {
            if (!examAnimated) {
                //执行自定义效果
                bcExam.animateY(animDuration);
                examAnimated = true;
            }
        } else {
            examAnimated = false;
        }
        if (bcManuscript.getLocalVisibleRect(visibleRect)) {
            if (!manuscriptAnimated) {
                //执行自定义效果
                bcManuscript.animateY(animDuration);
                manuscriptAnimated = true;
            }
        } else {
            manuscriptAnimated = false;
        }
    }

    private void initYearPicker() {
        // Creates a year-only picker, since only the first column in the setType array is enabled.
        // On selection, the year is read from the chosen date and all data is reloaded.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker hands back the view that was passed to show, which is tvYear, so this
                // check matches the year text.
                int id = v.getId();
                if (id == R.id.tv_year) {
                    // Only the YEAR field of the chosen date matters; the other calendar fields
                    // are not read.
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    tvYear.setText(String.valueOf(year));
                    tvYear.append("年");
                    // Each load method cancels its own older request first, so a response for the
                    // previous year cannot overwrite the new one.
                    reloadData();
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .build();
    }

    @OnClick({R.id.tv_year})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_year) {
            // Moves the calendar to the currently selected year so the picker opens on it rather
            // than on the date last stored in the calendar.
            if (year != 0) {
                calendar.set(Calendar.YEAR, year);
            }
            timePicker.setDate(calendar);
            // The view passed here is the one the picker later returns to onTimeSelect.
            timePicker.show(tvYear);
        }
    }

    /**
     * Fires the same four requests as the first visible load, using the updated year.
     */
    private void reloadData() {
        loadMeetStatistics();
        loadPartyDuesStatistics();
        loadExamStatistics();
        loadManuscriptStatistics();
    }

    /**
     * 加载会议统计
     */
    private void loadMeetStatistics() {
        // The empty check uses the value captured in initView, while the Retrofit below reads the
        // base URL again.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // Derives a client from the shared Retrofit instance with the statistics base URL and
        // creates a new service for each load.
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBigDataBaseUrl())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // Cancelling the previous request for this chart keeps an earlier, slower response from
        // drawing over newer data.
        unsubscribe(meetStatisticsSubscription);
        meetStatisticsSubscription = service.getMeetCountStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerMeetCountStatisticsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the exception message in a short toast; the chart
                        // keeps whatever data it already had.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<BigDataPartyCommitteeWorkerMeetCountStatisticsBean> meetCountStatisticsBeans) {
                        showMeetStatistics(meetCountStatisticsBeans);
                    }
                });
    }

    /**
     * 显示会议统计图
     */
    private void showMeetStatistics(List<BigDataPartyCommitteeWorkerMeetCountStatisticsBean> meetList) {
        // A null or empty result leaves the chart unchanged, showing the no-data text on first
        // load.
        if (meetList == null || meetList.size() == 0) {
            return;
        }

        bcMeetStatistics.getAxisRight().setEnabled(false);//隐藏右侧坐标轴轴
        YAxis axisLeft = bcMeetStatistics.getAxisLeft();
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        axisLeft.setDrawGridLines(false);
        // Bars grow from zero, so small counts are not hidden by an auto-scaled minimum.
        axisLeft.setAxisMinimum(0f);

        Legend legend = bcMeetStatistics.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setTextColor(getResources().getColor(R.color.white));

        XAxis xAxis = bcMeetStatistics.getXAxis();
        //设置x轴字体大小
        xAxis.setTextSize(6f);
        xAxis.setGranularity(1f);
        // Starting half a unit left of zero leaves room for the group centred at x = 0 after
        // groupBars.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(meetList.size() - 0.5f);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setAxisMaximum(meetList.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//去掉网格线
        // Maps an axis position to a department name. With 3 departments, 1.0 gives department 1,
        // while -0.5 and 2.6 give empty labels. The index truncates toward zero, so 1.4 also gives
        // department 1.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                if (value < 0) {
                    return "";
                }
                if (value > meetList.size() - 0.5f) {
                    return "";
                }
                int index = (int) value;
                return meetList.get(index).getDeptName();
            }
        });

        List<IBarDataSet> dataSets = new ArrayList<>();

        List<BarEntry> d1_y = new ArrayList<>();
        List<BarEntry> d2_y = new ArrayList<>();
        List<BarEntry> d3_y = new ArrayList<>();
        List<BarEntry> d4_y = new ArrayList<>();

        // 按会议类型分组：1 党员大会，2 支委会，3 党小组会，4 党课
        for (int i = 0; i < meetList.size(); i++) {
            // getList may be null or empty, in which case that department gets zero-height bars.
            List<BigDataPartyCommitteeWorkerMeetCountStatisticsBean.MeetCount> list = meetList.get(i).getList();
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    // Entries with any type outside 1 to 4 are dropped; each other entry becomes a
                    // bar at x = i for that type's series.
                    if (list.get(j).getType() == 1) {
                        d1_y.add(new BarEntry(i, list.get(j).getCount()));
                    } else if (list.get(j).getType() == 2) {
                        d2_y.add(new BarEntry(i, list.get(j).getCount()));
                    } else if (list.get(j).getType() == 3) {
                        d3_y.add(new BarEntry(i, list.get(j).getCount()));
                    } else if (list.get(j).getType() == 4) {
                        d4_y.add(new BarEntry(i, list.get(j).getCount()));
                    }
                }
            }
            // Pads each series so that after department i every list has an entry at x = i. For
            // example, if department 0 reports only types 1 and 3, then series 2 and 4 each get a
            // zero bar at x = 0. With one count per type per department, each list ends with
            // exactly one entry per department.
            if (d1_y.size() <= i) d1_y.add(new BarEntry(i, 0));
            if (d2_y.size() <= i) d2_y.add(new BarEntry(i, 0));
            if (d3_y.size() <= i) d3_y.add(new BarEntry(i, 0));
            if (d4_y.size() <= i) d4_y.add(new BarEntry(i, 0));
        }

        // first set
        BarDataSet d1 = new BarDataSet(d1_y, "党员大会");
        // All four series share the left axis, and their values are not drawn on the bars.
        d1.setAxisDependency(YAxis.AxisDependency.LEFT);
        d1.setDrawValues(false);

        // second set
        BarDataSet d2 = new BarDataSet(d2_y, "支委会");
        d2.setDrawValues(false);
        d2.setAxisDependency(YAxis.AxisDependency.LEFT);

        // third set
        BarDataSet d3 = new BarDataSet(d3_y, "党小组会");
        d3.setDrawValues(false);
        d3.setAxisDependency(YAxis.AxisDependency.LEFT);

        // fourth set
        BarDataSet d4 = new BarDataSet(d4_y, "党课");
        d4.setDrawValues(false);
        d4.setAxisDependency(YAxis.AxisDependency.LEFT);

        // colors
        d1.setColor(Color.parseColor("#0FBFFB"));
        d2.setColor(Color.parseColor("#FCA323"));
        d3.setColor(Color.parseColor("#0E98DA"));
        d4.setColor(Color.parseColor("#FF414A"));

        dataSets.add(d1);//分组1
        dataSets.add(d2);//添加第二个分组
        dataSets.add(d3);//添加第三个分组
        dataSets.add(d4);//添加第四个分组

        BarData cd = new BarData(dataSets);
        // The group width is 4 × 0.15 bar width + 0.4 group space + 0 bar space = 1.0, so each
        // department's group fills exactly one x unit.
        cd.setBarWidth(0.15f);//设置柱状图宽度

        bcMeetStatistics.setData(cd);
        // At most four x units are shown at once; the rest of the departments are reached by
        // dragging horizontally.
        bcMeetStatistics.setVisibleXRangeMaximum(4f);
        // Must follow setData. Starting at -0.5 with one-unit groups places department i's four
        // bars across [i - 0.5, i + 0.5], centred under label i.
        bcMeetStatistics.groupBars(-0.5f, 0.4f, 0f);
        bcMeetStatistics.invalidate();

        // If the chart is on screen and its flag is not yet set, the newly set data animates now
        // rather than on the next scroll.
        animateVisibleCharts();
    }

    /**
     * 加载党费统计
     */
    private void loadPartyDuesStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBigDataBaseUrl())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // Cancels this chart's previous request before sending a new one, as in the meeting load.
        unsubscribe(partyDuesStatisticsSubscription);
        partyDuesStatisticsSubscription = service.getPartyDuesDeptStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean> partyDuesDeptStatisticsBeans) {
                        showPartyDuesStatistics(partyDuesDeptStatisticsBeans);
                    }
                });
    }

    /**
     * 显示党费统计
     */
    private void showPartyDuesStatistics(List<BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean> duesList) {
        // A null or empty result leaves the chart unchanged.
        if (duesList == null || duesList.size() == 0) {
            return;
        }

        bcPartyDues.getDescription().setEnabled(false);
        Legend legend = bcPartyDues.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setTextColor(getResources().getColor(R.color.white));

        List<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < duesList.size(); i++) {
            // One bar per department at x = list index, with height getSums.
            barEntries.add(new BarEntry(i, duesList.get(i).getSums()));
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, "实收党费");
        barDataSet.setDrawValues(false);
        barDataSet.setColor(Color.parseColor("#1CE2E0"));

        BarData barData = new BarData(barDataSet);
        barData.setDrawValues(false);
        XAxis xAxis = bcPartyDues.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // With a bar width of 0.4, the axis starting at -0.5 leaves margin around the bar at x =
        // 0.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        YAxis axisLeft = bcPartyDues.getAxisLeft();
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(false);
        bcPartyDues.getAxisRight().setEnabled(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels wrap with the modulo, so with 4 departments a value of 5.0 gives index 1.
                // Negative positions get an empty label.
                if (value >= 0) {
                    int index = (int) (value % duesList.size());
                    return duesList.get(index).getDeptName();
                }
                return "";
            }
        });
        barData.setBarWidth(0.4f);//设置柱状图宽度
        bcPartyDues.setData(barData);
        // Limits the view to four departments at a time, with horizontal scrolling for the rest.
        bcPartyDues.setVisibleXRangeMaximum(4f);
        bcPartyDues.invalidate();

        animateVisibleCharts();
    }

    /**
     * 加载考试统计
     */
    private void loadExamStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBigDataBaseUrl())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // Cancels the previous exam request so that only the latest year's response is shown.
        unsubscribe(examStatisticsSubscription);
        examStatisticsSubscription = service.getDeptExamCountStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerDeptExamCountStatisticsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<BigDataPartyCommitteeWorkerDeptExamCountStatisticsBean> examCountStatisticsBeans) {
                        showExamStatistics(examCountStatisticsBeans);
                    }
                });
    }

    /**
     * 显示考试统计
     */
    private void showExamStatistics(List<BigDataPartyCommitteeWorkerDeptExamCountStatisticsBean> examList) {
        // A null or empty result leaves the chart unchanged.
        if (examList == null || examList.size() == 0) {
            return;
        }
        // x 从 1 开始，标签取 examList 中的第 x-1 项
        List<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < examList.size(); i++) {
            int value = i + 1;
            barEntries.add(new BarEntry(value, examList.get(i).getNumber()));
        }
        // The empty label is harmless because this chart's legend is disabled below.
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setDrawValues(false);
        barDataSet.setColor(Color.parseColor("#1CE2E0"));
        barDataSet.setValueTextColor(Color.parseColor("#00CCFF"));

        BarData barData = new BarData(barDataSet);
        XAxis xAxis = bcExam.getXAxis();
        // With a bar width of 0.5, the first bar at x = 1 spans 0.75 to 1.25, so the axis starts a
        // quarter unit before it.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the position and shifts it by one: 3.0 gives examList.get(2), and
                // position 0 gives an empty label.
                int position = (int) value;
                if (position == 0) {
                    return "";
                } else {
                    return examList.get(position - 1).getDeptName();
                }
            }
        });
        YAxis axisLeft = bcExam.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(false);
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        Legend legend = bcExam.getLegend();
        legend.setEnabled(false);
        bcExam.getAxisRight().setEnabled(false);
        bcExam.getDescription().setEnabled(false);

        // Each bar takes half an x unit, leaving half a unit of gap between departments.
        barData.setBarWidth(0.5f);
        bcExam.setData(barData);
        // Shows at most four departments at once, as in the other charts.
        bcExam.setVisibleXRangeMaximum(4f);

        bcExam.invalidate();

        animateVisibleCharts();
    }

    /**
     * 加载约稿投稿统计
     */
    private void loadManuscriptStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBigDataBaseUrl())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // Cancels the previous manuscript request before the reload.
        unsubscribe(manuscriptStatisticsSubscription);
        manuscriptStatisticsSubscription = service.getManuscriptStatistics(year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataPartyCommitteeSecretaryManuscriptStatisticsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other three loads, the error message here stays up as a long
                        // toast.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(BigDataPartyCommitteeSecretaryManuscriptStatisticsBean bigDataPartyCommitteeSecretaryManuscriptStatisticsBean) {
                        // A null response is ignored; otherwise the per-department list from
                        // getGjtjYsSs is drawn.
                        if (bigDataPartyCommitteeSecretaryManuscriptStatisticsBean != null) {
                            showManuscriptStatistics(bigDataPartyCommitteeSecretaryManuscriptStatisticsBean.getGjtjYsSs());
                        }
                    }
                });
    }

    /**
     * 显示约稿投稿统计图
     */
    private void showManuscriptStatistics(List<BigDataPartyCommitteeSecretaryManuscriptStatisticsBean.DeptManuscript> manuscriptList) {
        // A null or empty list leaves the chart unchanged.
        if (manuscriptList == null || manuscriptList.size() == 0) {
            return;
        }

        bcManuscript.getAxisRight().setEnabled(false);//隐藏右侧坐标轴轴
        YAxis axisLeft = bcManuscript.getAxisLeft();
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0f);

        Legend legend = bcManuscript.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setTextColor(getResources().getColor(R.color.white));

        XAxis xAxis = bcManuscript.getXAxis();
        //设置x轴字体大小
        xAxis.setTextSize(6f);
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(manuscriptList.size() - 0.5f);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setAxisMaximum(manuscriptList.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);//去掉网格线
        // Uses the same label rule as the meeting chart: in-range positions truncate to a
        // department index, and values below 0 or above size - 0.5 get an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                if (value < 0) {
                    return "";
                }
                if (value > manuscriptList.size() - 0.5f) {
                    return "";
                }
                int index = (int) value;
                return manuscriptList.get(index).getDeptName();
            }
        });

        List<IBarDataSet> dataSets = new ArrayList<>();

        List<BarEntry> d1_y = new ArrayList<>();//约稿
        List<BarEntry> d2_y = new ArrayList<>();//投稿

        for (int i = 0; i < manuscriptList.size(); i++) {
            // Each department gets two bars at the same x, one per series, from the ToInt getters;
            // groupBars later spreads them apart.
            d1_y.add(new BarEntry(i, manuscriptList.get(i).getReceiveYueGaoCountToInt()));
            d2_y.add(new BarEntry(i, manuscriptList.get(i).getReceiveTouGaoCountToInt()));
        }

        BarDataSet d1 = new BarDataSet(d1_y, "约稿");
        d1.setDrawValues(false);

        BarDataSet d2 = new BarDataSet(d2_y, "投稿");
        d2.setDrawValues(false);

        d1.setColor(Color.parseColor("#01E295"));
        d2.setColor(Color.parseColor("#FCA323"));

        dataSets.add(d1);//分组1
        dataSets.add(d2);//添加第二个分组

        BarData cd = new BarData(dataSets);
        // The group width is 2 × 0.3 + 0.4 group space = 1.0, so each department's pair fills one
        // x unit.
        cd.setBarWidth(0.3f);//设置柱状图宽度

        bcManuscript.setData(cd);
        bcManuscript.setVisibleXRangeMaximum(4f);
        // After setData, this places department i's two bars across [i - 0.5, i + 0.5], matching
        // the labels.
        bcManuscript.groupBars(-0.5f, 0.4f, 0f);
        bcManuscript.invalidate();

        // Animates the new data right away if the chart is already visible and has not played its
        // animation yet.
        animateVisibleCharts();
    }
}
