/*
 * Shows cadre statistics in two pie charts, a bar chart and text fields inside a NestedScrollView,
 * and reloads the training counts when a year is picked. Both loads start on first visibility;
 * each builds a Retrofit service for the big-data base URL and renders results on success or shows
 * a toast on error. Each chart has a flag that plays its Y animation once per appearance.
 * Scrolling, resuming and every new data set re-check which charts are visible. Leaving the view,
 * pausing or loading new data clears a flag so that chart animates again.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryCadreStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryCadreTrainStatisticsBean;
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
import java.util.Random;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * <p>Title BigDataPartyCommitteeSecretaryCadreTalentsStatisticsFragment</p>
 * <p>Description 党委书记干部人才统计</p>
 **/

public class BigDataPartyCommitteeSecretaryCadreTalentsStatisticsFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener {


    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_cadre_num)
    TextView tvCadreNum;
    @BindView(R.id.pc_male_female_ratio)
    PieChart pcMaleFemaleRatio;
    @BindView(R.id.bc_age_statistics)
    BarChart bcAgeStatistics;
    @BindView(R.id.pc_cadre_structure)
    PieChart pcCadreStructure;
    @BindView(R.id.tv_special_study)
    TextView tvSpecialStudy;
    @BindView(R.id.tv_exam)
    TextView tvExam;
    @BindView(R.id.tv_exam_attention_rate)
    TextView tvExamAttentionRate;
    /**
     * Duration in milliseconds passed to each chart's animateY.
     */
    private int animDuration = 1000;

    private TimePickerView timePickerView;
    private Calendar calendar;
    private int year;
    /**
     * Read once in initView; both loaders stop when it is empty, though the request itself uses a
     * fresh UrlUtil value.
     */
    private String baseUrl;
    /**
     * Kept so a new year's request can cancel the one still pending, and so onDestroyView can
     * cancel it.
     */
    private Subscription trainSubscription;

    /**
     * True once a chart has animated since it last came into view; reset when it leaves view, when
     * the fragment pauses, or when new data is set.
     */
    private boolean maleFemaleAnimated;
    private boolean structureAnimated;
    private boolean ageAnimated;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_committee_secretary_cadre_talents_statistics;
    }

    /**
     * Reused on every scroll event so no Rect is allocated per call.
     */
    private Rect visibleRect = new Rect();

    @Override
    public void initView(View view) {
        baseUrl = UrlUtil.getBigDataBaseUrl();
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The year defaults to the current one and is sent with training requests.
        year = calendar.get(Calendar.YEAR);
        initTimePicker();
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");
        pcMaleFemaleRatio.setNoDataText("暂无数据");
        bcAgeStatistics.setNoDataText("暂无数据");
        pcCadreStructure.setNoDataText("暂无数据");
        // Every scroll step re-checks chart visibility so a chart animates as it enters the
        // viewport.
        scrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        animateVisibleCharts();
    }

    // Animates each chart once when it scrolls into view
    private void animateVisibleCharts(){
        // Each getLocalVisibleRect call overwrites visibleRect with that chart's visible area and
        // returns whether any of it is on screen.
        visibleRect.setEmpty();
        scrollView.getHitRect(visibleRect);
        // Example: when the bar chart scrolls into view it animates and ageAnimated turns true.
        // Later scrolls while it stays visible do nothing. Once it is fully off screen the flag
        // resets, so it animates again when it reappears.
        if (bcAgeStatistics.getLocalVisibleRect(visibleRect)) {
            if (!ageAnimated) {
                bcAgeStatistics.animateY(animDuration);
                ageAnimated = true;
            }
        } else {
            ageAnimated = false;
        }

        if (pcMaleFemaleRatio.getLocalVisibleRect(visibleRect)) {
            if (!maleFemaleAnimated) {
                pcMaleFemaleRatio.animateY(animDuration);
                maleFemaleAnimated = true;
            }
        } else {
            maleFemaleAnimated = false;
        }

        if (pcCadreStructure.getLocalVisibleRect(visibleRect)) {
            if (!structureAnimated) {
                pcCadreStructure.animateY(animDuration);
                structureAnimated = true;
            }
        } else {
            structureAnimated = false;
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        // Both requests are sent only here; the training request is also sent again when a year is
        // picked, but the cadre request is not.
        loadCadreStatistics();
        loadTrainStatistics();
    }

    @Override
    public void onFragmentResume() {
        // onFragmentPause cleared the flags, so charts already on screen animate again on return.
        animateVisibleCharts();
    }

    @Override
    public void onFragmentPause() {
        // Clears every flag so each chart animates again when the fragment comes back.
        maleFemaleAnimated = false;
        structureAnimated = false;
        ageAnimated = false;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a pending training response from reaching onNext and writing to
        // views that are being torn down.
        if (trainSubscription != null) {
            trainSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void initTimePicker() {
        // The type array shows only the year column. The callback acts only when the view passed
        // to show() is tvYear, which is what onClick passes.
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (v.getId() == R.id.tv_year) {
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    tvYear.setText(String.valueOf(year));
                    tvYear.append("年");
                    // Only the training statistics depend on the year, so only they are reloaded.
                    refreshData();
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }

    private void refreshData() {
        loadTrainStatistics();
    }

    @OnClick(R.id.tv_year)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                // Moves the calendar to the displayed year before opening the picker, so the
                // picker starts on the current choice.
                if (year != 0) {
                    calendar.set(Calendar.YEAR, year);
                }
                timePickerView.setDate(calendar);
                timePickerView.show(tvYear);
                break;

        }
    }

    //学习培训统计
    private void loadTrainStatistics() {
        // An empty base URL skips the request, leaving the text views as they are.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // Builds a copy of the shared Retrofit client with the big-data base URL on every call.
        PartyApiService service = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBigDataBaseUrl())
                .build()
                .create(PartyApiService.class);
        // Cancels the previous year's request so its late response cannot overwrite the newer
        // year's figures.
        if (trainSubscription != null) {
            trainSubscription.unsubscribe();
        }
        trainSubscription = service.getCadreTrainStatistics(year)
                .compose(new Result2SchedulerTransformer<BigDataPartyCommitteeSecretaryCadreTrainStatisticsBean>())
                .subscribe(new Subscriber<BigDataPartyCommitteeSecretaryCadreTrainStatisticsBean>() {
                    @Override
                    public void onNext(BigDataPartyCommitteeSecretaryCadreTrainStatisticsBean trainStatisticsBean) {
                        showTrainStatistics(trainStatisticsBean);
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

    private void showTrainStatistics(BigDataPartyCommitteeSecretaryCadreTrainStatisticsBean statisticsBean) {
        tvSpecialStudy.setText(String.valueOf(statisticsBean.getLearningCount()));
        tvExam.setText(String.valueOf(statisticsBean.getTrainingCount()));
        // The rate is shown with a percent sign, for example a rate of 12.5 becomes "12.5%".
        tvExamAttentionRate.setText(statisticsBean.getTrainingRate() + "%");
    }

    private void loadCadreStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService service = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBigDataBaseUrl())
                .build()
                .create(PartyApiService.class);
        service.getCadreStatistics()
                .compose(new Result2SchedulerTransformer<BigDataPartyCommitteeSecretaryCadreStatisticsBean>())
                .subscribe(new Subscriber<BigDataPartyCommitteeSecretaryCadreStatisticsBean>() {
                    @Override
                    public void onNext(BigDataPartyCommitteeSecretaryCadreStatisticsBean bean) {
                        showCadreStatistics(bean);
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

    private void showCadreStatistics(BigDataPartyCommitteeSecretaryCadreStatisticsBean bean) {
        // A null result leaves every view unchanged.
        if (bean == null) {
            return;
        }
        tvCadreNum.setText(String.valueOf(bean.getAll()));
        showMaleFemalePie(bean);
        showAgeBar(bean.getAgeList());
        showMajorPie(bean.getMajor());
    }

    private void showMajorPie(List<BigDataPartyCommitteeSecretaryCadreStatisticsBean.MajorStatistics> major) {
        // A null or empty list leaves the chart showing its no-data text.
        if (major == null || major.size() == 0) {
            return;
        }
        List<PieEntry> pieEntries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < major.size(); i++) {
            pieEntries.add(new PieEntry(major.get(i).getCount(), major.get(i).getName()));
            // Each slice gets a fresh random color, so colors change on every load and may repeat
            // within one chart.
            colors.add(randomColor());
        }
        PieDataSet set = new PieDataSet(pieEntries, "");
        set.setDrawValues(false);
        set.setColors(colors);
        PieData data = new PieData(set);

        pcCadreStructure.setEntryLabelTextSize(4f);
        // The height in dp grows with the slice count, using integer division: for 10 slices, 150
        // + 10 * 15 / 4 = 150 + 37 = 187 dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dip2px(getContext(), 150 + major.size() * 15 / 4));
        pcCadreStructure.setLayoutParams(layoutParams);
        pcCadreStructure.setRotationEnabled(false);
        pcCadreStructure.setTransparentCircleColor(Color.parseColor("#1CE2E0"));
        Legend pieChartLegend = pcCadreStructure.getLegend();
        pieChartLegend.setTextColor(getResources().getColor(R.color.white));
        pieChartLegend.setWordWrapEnabled(true);
        pcCadreStructure.setHoleColor(Color.parseColor("#201CE2E0"));
        pcCadreStructure.setDrawEntryLabels(false);
        pcCadreStructure.setData(data);
        pcCadreStructure.invalidate();
        // Clears the flag and re-checks visibility so the new data animates at once if the chart
        // is on screen.
        structureAnimated = false;
        animateVisibleCharts();
    }

    private void showAgeBar(List<BigDataPartyCommitteeSecretaryCadreStatisticsBean.AgeStatistics> ageList) {
        if (ageList == null || ageList.size() == 0) {
            return;
        }
        List<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < ageList.size(); i++) {
            // Bars sit at x = 1..n, so entry i is at x = i + 1. The axis formatter reverses this
            // with index - 1.
            barEntries.add(new BarEntry(i + 1, ageList.get(i).getCount()));
        }
        BarDataSet set = new BarDataSet(barEntries, "");
        set.setColor(Color.parseColor("#114ABD"));
        set.setDrawValues(false);
        BarData data = new BarData(set);
        XAxis xAxis = bcAgeStatistics.getXAxis();
        // A minimum of 0.5 keeps the first bar whole: with a width of 0.5 it spans 0.75 to 1.25.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // A granularity of 1 gives integer label positions. Example: value 3.0 gives index
                // 3 and the label of ageList.get(2). Position 0 has no bar and gets an empty
                // label.
                int index = (int) value;
                if (index == 0) {
                    return "";
                }
                return ageList.get(index - 1).getAgeGroup();
            }
        });
        YAxis axisLeft = bcAgeStatistics.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        bcAgeStatistics.getLegend().setEnabled(false);
        bcAgeStatistics.getAxisRight().setEnabled(false);
        bcAgeStatistics.getDescription().setEnabled(false);
        data.setBarWidth(0.5f);
        bcAgeStatistics.setData(data);
        bcAgeStatistics.invalidate();
        ageAnimated = false;
        animateVisibleCharts();
    }

    private void showMaleFemalePie(BigDataPartyCommitteeSecretaryCadreStatisticsBean bean) {
        if (bean == null) {
            return;
        }
        // If both counts are zero the pie has no total to draw, so the chart keeps its no-data
        // text.
        if (bean.getBoy() == 0 && bean.getGirl() == 0) {
            return;
        }
        List<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(bean.getBoy(), "男"));
        pieEntries.add(new PieEntry(bean.getGirl(), "女"));
        PieDataSet set = new PieDataSet(pieEntries, "");
        set.setDrawValues(false);
        // Colors apply in entry order: the first to the male slice and the second to the female
        // slice.
        set.setColors(new int[]{Color.parseColor("#01E295"), Color.parseColor("#FF414A")});
        PieData data = new PieData(set);

        pcMaleFemaleRatio.setEntryLabelTextSize(4f);
        pcMaleFemaleRatio.setRotationEnabled(false);
        pcMaleFemaleRatio.setTransparentCircleColor(Color.parseColor("#1CE2E0"));
        Legend pieChartLegend = pcMaleFemaleRatio.getLegend();
        pieChartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        pieChartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        pieChartLegend.setTextColor(getResources().getColor(R.color.white));
        pieChartLegend.setOrientation(Legend.LegendOrientation.VERTICAL);
        pcMaleFemaleRatio.setDrawEntryLabels(false);
        pcMaleFemaleRatio.setHoleColor(Color.parseColor("#201CE2E0"));
        pcMaleFemaleRatio.setData(data);
        pcMaleFemaleRatio.invalidate();
        maleFemaleAnimated = false;
        animateVisibleCharts();
    }

    // Random opaque color
    private int randomColor() {
        // nextInt(0xffffff) yields 0 to 0xfffffe as the RGB part, and the OR sets the alpha byte
        // to full. Example: 0x12AB34 becomes 0xFF12AB34.
        Random random = new Random();
        int color = random.nextInt(0xffffff);
        return color | 0xff000000;
    }

}
