/*
 * Shows one selected year's education and study statistics as text counters, meeting totals and
 * seven charts inside a nested scroll view. Each load method builds a PartyApiService against the
 * big-data base URL, cancels its own earlier request, and passes the response to one or two show
 * methods that fill views. All six loads run on first visibility, and the five that take a year
 * rerun when a year is picked in the year-only time picker. currentYear and calendar are shared by
 * the picker callback, the click handler and the requests. Charts animate upward when they scroll
 * into view, and one flag per chart keeps them from replaying until they leave view or the
 * fragment pauses.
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
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchAverageScoreBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryMeetAttendanceBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeStudyDataStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerMeetStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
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
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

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

/**
 * Loads read baseUrl and currentYear, which initView sets, so initView has to run before
 * onFragmentFirstVisible. Otherwise baseUrl is still null, TextUtils.isEmpty treats it as empty,
 * and every request is skipped.
 */
public class BigDataPartyCommitteeSecretaryEducationStudyStatisticsFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.tv_study_data_num)
    TextView tvStudyDataNum;
    @BindView(R.id.tv_experience_num)
    TextView tvExperienceNum;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    @BindView(R.id.bc_party_committee_party_class_attention)
    BarChart bcPartyCommitteePartyClassAttention;
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;

    @BindView(R.id.tv_party_class_count)
    TextView tvPartyClassCount;
    @BindView(R.id.tv_party_class_attention_people)
    TextView tvPartyClassAttentionPeople;
    @BindView(R.id.tv_party_class_attention_rate)
    TextView tvPartyClassAttentionRate;

    @BindView(R.id.lc_average_score)
    LineChart lcAverageScore;
    @BindView(R.id.bc_average_score_statistics)
    BarChart bcAverageScoreStatistics;
    @BindView(R.id.lc_party_committee_party_class_attention_rate)
    LineChart lcPartyCommitteePartyClassAttentionRate;
    @BindView(R.id.bc_average_duration_statistics)
    BarChart bcAverageDurationStatistics;
    @BindView(R.id.bc_column_people_num)
    BarChart bcColumnPeopleNum;


    @BindView(R.id.lc_party_class_attention)
    LineChart lcPartyClassAttention;

    @BindView(R.id.tv_year)
    TextView tvYear;

    /**
     * Built once in initView and reused for every year pick, so its callback always writes into
     * the same calendar and currentYear.
     */
    private TimePickerView timePicker;

    /**
     * Holds the date the picker opens on. onClick writes the selected year into it, and the picker
     * callback reads the chosen year back out of it.
     */
    private Calendar calendar;
    private int currentYear = 0;//选中年份

    /**
     * Assigned only in initView. When it is empty or null, each load method returns without
     * sending a request.
     */
    private String baseUrl;
    /**
     * Scratch rect reused on every scroll event, so no new Rect is allocated per event; its
     * contents are overwritten by each visibility check.
     */
    private Rect visibleRect = new Rect();
    /**
     * Duration in milliseconds passed to animateY for every chart.
     */
    private int animationDuration = 1000;
    /**
     * Each flag is true once its chart has animated since it last came into view.
     * animateVisibleCharts clears it when the chart leaves view, and onFragmentPause clears all
     * seven.
     */
    private boolean bcAverageScoreAnimated;
    private boolean bcAverageDurationAnimated;
    private boolean bcPartyCommitteeAttentionAnimated;
    private boolean bcColumnPeopleAnimated;
    private boolean lcAverageScoreAnimated;
    private boolean lcPartyClassAttentionAnimated;
    private boolean lcPartyCommitteeAttentionRateAnimated;
    /**
     * The latest request per endpoint. It is kept so a newer load of the same endpoint, or
     * onDestroyView, can cancel it.
     */
    private Subscription meetAttendanceSubscription;
    private Subscription branchAverageScoresSubscription;
    private Subscription studyDataSubscription;
    private Subscription meetStatisticsSubscription;
    private Subscription deptAverageDurationSubscription;
    private Subscription columnStudyPeopleSubscription;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_committee_secretary_education_study_statistics;
    }

    @Override
    public void initView(View view) {
        baseUrl = UrlUtil.getBigDataBaseUrl();
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The first loads ask for the current year's data, and the label and picker start on that
        // year.
        currentYear = calendar.get(Calendar.YEAR);
        // The picker's callback writes into calendar, so calendar must exist before any year can
        // be picked.
        initTimePicker();

        // The label is the year digits followed by the 年 character; onTimeSelect rebuilds it the
        // same way after each pick.
        tvYear.setText(String.valueOf(currentYear));
        tvYear.append("年");

        // The placeholder text stays until setData is called, and it shows again after a show
        // method calls clear() for an empty year.
        lcAverageScore.setNoDataText("暂无数据");
        lcAverageScore.getDescription().setEnabled(false);
        lcAverageScore.getLegend().setEnabled(false);

        lcPartyClassAttention.setNoDataText("暂无数据");
        lcPartyClassAttention.getDescription().setEnabled(false);

        bcAverageDurationStatistics.setNoDataText("暂无数据");
        bcAverageDurationStatistics.getDescription().setEnabled(false);

        bcAverageScoreStatistics.setNoDataText("暂无数据");
        bcAverageScoreStatistics.getDescription().setEnabled(false);

        bcColumnPeopleNum.setNoDataText("暂无数据");
        bcColumnPeopleNum.getDescription().setEnabled(false);

        bcPartyCommitteePartyClassAttention.setNoDataText("暂无数据");
        bcPartyCommitteePartyClassAttention.getDescription().setEnabled(false);

        lcPartyCommitteePartyClassAttentionRate.setNoDataText("暂无数据");
        lcPartyCommitteePartyClassAttentionRate.getDescription().setEnabled(false);
        lcPartyCommitteePartyClassAttentionRate.getLegend().setEnabled(false);

        // Every scroll step re-checks which charts are on screen, so a chart animates the moment
        // any part of it scrolls into view.
        scrollView.setOnScrollChangeListener(this);

    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        animateVisibleCharts();
    }

    @Override
    public void onFragmentFirstVisible() {
        // The six requests are independent subscriptions, so their replies may arrive in any
        // order; each one fills only its own views.
        loadStudyDataStatistics();
        loadBranchAverageScores();
        loadColumnStudyPeople();
        loadDeptAverageDuration();
        loadMeetStatistics();
        loadMeetAttendance();
    }

    private void initTimePicker() {
        // The listener runs when the user confirms a date. It takes only the year and then reloads
        // everything that depends on the year.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The v argument is the view passed to show(), and the only call to show passes
                // tvYear.
                if (v.getId() == R.id.tv_year) {//年
                    calendar.setTime(date);
                    currentYear = calendar.get(Calendar.YEAR);
                    tvYear.setText(String.valueOf(currentYear));
                    tvYear.append("年");
                    // The five year-based requests are reissued; each load first cancels its
                    // pending request for the old year.
                    reloadData();
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }


    /**
     * loadBranchAverageScores is left out because getBranchAverageScores takes no year. Its two
     * charts keep the data from the first load.
     */
    private void reloadData() {
        loadStudyDataStatistics();
        loadColumnStudyPeople();
        loadDeptAverageDuration();
        loadMeetStatistics();
        loadMeetAttendance();
    }

    @Override
    public void onFragmentResume() {
        // onFragmentPause cleared every flag, so any chart already on screen replays its animation
        // when the fragment resumes.
        animateVisibleCharts();
    }

    @Override
    public void onFragmentPause() {
        // Clearing the flags here lets onFragmentResume animate the charts again even though none
        // of them scrolled.
        lcAverageScoreAnimated = false;
        lcPartyClassAttentionAnimated = false;
        bcAverageDurationAnimated = false;
        bcAverageScoreAnimated = false;
        bcColumnPeopleAnimated = false;
        bcPartyCommitteeAttentionAnimated = false;
        lcPartyCommitteeAttentionRateAnimated = false;
    }

    /**
     * A null subscription (no request sent yet) and one that already ended are both skipped, so
     * this can be called before any load.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels all six pending requests before the view goes away, so no late reply tries to
        // fill views of a destroyed layout.
        unsubscribe(meetAttendanceSubscription);
        unsubscribe(branchAverageScoresSubscription);
        unsubscribe(studyDataSubscription);
        unsubscribe(meetStatisticsSubscription);
        unsubscribe(deptAverageDurationSubscription);
        unsubscribe(columnStudyPeopleSubscription);
        super.onDestroyView();
    }

    /**
     * For each chart, animateY runs only if the chart is at least partly on screen and its flag is
     * false; a chart that is off screen gets its flag cleared. For example, scrolling a chart in
     * plays the animation once, scrolling it out clears the flag, and scrolling it back in plays
     * it again.
     */
    private void animateVisibleCharts() {
        visibleRect.setEmpty();
        // getHitRect fills the rect with the scroll view's bounds. Each getLocalVisibleRect call
        // below then overwrites the rect with that chart's own visible part and returns false when
        // none of the chart is visible.
        scrollView.getHitRect(visibleRect);

        if (lcAverageScore.getLocalVisibleRect(visibleRect)) {
            if (!lcAverageScoreAnimated) {
                lcAverageScore.animateY(animationDuration);
                lcAverageScoreAnimated = true;
            }
        } else {
            // Clearing the flag here is what lets the chart animate again the next time it scrolls
            // back into view.
            lcAverageScoreAnimated = false;
        }

        if (lcPartyClassAttention.getLocalVisibleRect(visibleRect)) {
            if (!lcPartyClassAttentionAnimated) {
                lcPartyClassAttention.animateY(animationDuration);
                lcPartyClassAttentionAnimated = true;
            }
        } else {
            lcPartyClassAttentionAnimated = false;
        }

        if (lcPartyCommitteePartyClassAttentionRate.getLocalVisibleRect(visibleRect)) {
            if (!lcPartyCommitteeAttentionRateAnimated) {
                lcPartyCommitteePartyClassAttentionRate.animateY(animationDuration);
                lcPartyCommitteeAttentionRateAnimated = true;
            }
        } else {
            lcPartyCommitteeAttentionRateAnimated = false;
        }

        if (bcPartyCommitteePartyClassAttention.getLocalVisibleRect(visibleRect)) {
            if (!bcPartyCommitteeAttentionAnimated) {
                bcPartyCommitteePartyClassAttention.animateY(animationDuration);
                bcPartyCommitteeAttentionAnimated = true;
            }
        } else {
            bcPartyCommitteeAttentionAnimated = false;
        }

        if (bcAverageDurationStatistics.getLocalVisibleRect(visibleRect)) {
            if (!bcAverageDurationAnimated) {
                bcAverageDurationStatistics.animateY(animationDuration);
                bcAverageDurationAnimated = true;
            }
        } else {
            bcAverageDurationAnimated = false;
        }

        if (bcAverageScoreStatistics.getLocalVisibleRect(visibleRect)) {
            if (!bcAverageScoreAnimated) {
                bcAverageScoreStatistics.animateY(animationDuration);
                bcAverageScoreAnimated = true;
            }
        } else {
            bcAverageScoreAnimated = false;
        }

        if (bcColumnPeopleNum.getLocalVisibleRect(visibleRect)) {
            if (!bcColumnPeopleAnimated) {
                bcColumnPeopleNum.animateY(animationDuration);
                bcColumnPeopleAnimated = true;
            }
        } else {
            bcColumnPeopleAnimated = false;
        }
    }

    private void loadMeetAttendance() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // A new Retrofit instance is derived from the shared client with only the base URL swapped
        // to the big-data host.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class);
        // Cancelling first means a slow reply for an earlier year cannot arrive after, and
        // overwrite, the reply for the year now selected.
        unsubscribe(meetAttendanceSubscription);
        // Sends currentYear together with the fixed second argument 4. The single bean fills only
        // the attendee count and rate texts.
        meetAttendanceSubscription = partyApiService.getSecretaryMeetAttendance(currentYear, 4).compose(new Result2SchedulerTransformer<BigDataPartyCommitteeSecretaryMeetAttendanceBean>()).subscribe(new Subscriber<BigDataPartyCommitteeSecretaryMeetAttendanceBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Uses the application context, so the toast does not depend on the fragment still
                // being attached; the text is the exception's message.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(BigDataPartyCommitteeSecretaryMeetAttendanceBean bigDataPartyCommitteeSecretaryMeetAttendanceBean) {
                // onNext only forwards the bean; the view updates happen in showMeetAttendance.
                handleData(bigDataPartyCommitteeSecretaryMeetAttendanceBean);
            }

            public void handleData(BigDataPartyCommitteeSecretaryMeetAttendanceBean bigDataPartyCommitteeSecretaryMeetAttendanceBean) {
                showMeetAttendance(bigDataPartyCommitteeSecretaryMeetAttendanceBean);
            }
        });
    }

    private void showMeetAttendance(BigDataPartyCommitteeSecretaryMeetAttendanceBean bigDataPartyCommitteeSecretaryMeetAttendanceBean) {
        // A null reply returns early and leaves the previous year's count and rate on screen.
        if (bigDataPartyCommitteeSecretaryMeetAttendanceBean == null) {
            return;
        }
        tvPartyClassAttentionPeople.setText(String.valueOf(bigDataPartyCommitteeSecretaryMeetAttendanceBean.getRealJoin()));
        // The rate is shown with a percent sign appended, so a rate of 85 reads "85%".
        tvPartyClassAttentionRate.setText(bigDataPartyCommitteeSecretaryMeetAttendanceBean.getAttendanceRate() + "%");
    }

    @OnClick({R.id.tv_year})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_year) {//年
            // This puts the calendar on the selected year so the picker opens there. The 0 check
            // skips the step when no year has been set.
            if (currentYear != 0) {
                calendar.set(Calendar.YEAR, currentYear);
            }
            timePicker.setDate(calendar);//时间选择器根据选中日期显示
            // Passing tvYear makes it the v that onTimeSelect receives and checks by id.
            timePicker.show(tvYear);
        }
    }

    //支部平均分
    private void loadBranchAverageScores() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class);
        unsubscribe(branchAverageScoresSubscription);
        // This request takes no year. The one returned list feeds both the branch line chart and
        // the branch bar chart.
        branchAverageScoresSubscription = partyApiService.getBranchAverageScores().compose(new Result2SchedulerTransformer<List<BigDataBranchAverageScoreBean>>()).subscribe(new Subscriber<List<BigDataBranchAverageScoreBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<BigDataBranchAverageScoreBean> strings) {
                handleData(strings);
            }

            public void handleData(List<BigDataBranchAverageScoreBean> branchAverageScoreBeans) {
                // Both charts read the same list by index, so bar k and point k describe the same
                // branch.
                showBranchAverageScoreLine(branchAverageScoreBeans);
                showBranchAverageScoreBars(branchAverageScoreBeans);
            }
        });
    }

    private void showBranchAverageScoreBars(List<BigDataBranchAverageScoreBean> branchAverageScoreBeans) {
        // A null or empty reply returns without clearing, so the chart keeps whatever it showed
        // before.
        if (branchAverageScoreBeans == null || branchAverageScoreBeans.size() == 0) {
            return;
        }
        List<BarEntry> datas = new ArrayList<>();
        // The bean at index i becomes the bar at x = i + 1.
        for (int i = 0; i < branchAverageScoreBeans.size(); i++) {
            datas.add(new BarEntry((i + 1), branchAverageScoreBeans.get(i).getAverageScore()));//X轴从1开始
        }
        BarDataSet dataSet = new BarDataSet(datas, "");
        dataSet.setColor(Color.parseColor("#1CE2E0"));
        dataSet.setDrawValues(false);
        BarData data = new BarData(dataSet);
        XAxis xAxis = bcAverageScoreStatistics.getXAxis();
        // Starting the axis at 0.5 leaves half a unit of space before the first bar, which is
        // centered at x = 1.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis labels on whole x values, and each whole value maps to one
        // bean in the formatter.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // x = 0 has no bean and gets an empty label. Any other whole value k names bean k
                // − 1; with three branches, labels at 1, 2 and 3 name beans 0, 1 and 2.
                if (((int) value) == 0) {
                    return "";
                }
                return branchAverageScoreBeans.get((int) (value - 1)).getName();
            }
        });
        YAxis yAxis = bcAverageScoreStatistics.getAxisLeft();
        yAxis.setAxisMinimum(0);
        yAxis.setDrawGridLines(false);
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        bcAverageScoreStatistics.getLegend().setEnabled(false);
        bcAverageScoreStatistics.getAxisRight().setEnabled(false);
        bcAverageScoreStatistics.getDescription().setEnabled(false);
        float barWidth = 0.3f;
        // Each bar is 0.3 of one x unit wide, so neighbouring bars have 0.7 of a unit of gap
        // between them.
        data.setBarWidth(barWidth);
        bcAverageScoreStatistics.setData(data);
        // At most four x units are shown at once; further branches are reached by dragging the
        // chart sideways.
        bcAverageScoreStatistics.setVisibleXRangeMaximum(4);
        bcAverageScoreStatistics.invalidate();
        // The chart animates now only if it is on screen and its flag is still false. Otherwise it
        // animates later, when it scrolls into view.
        animateVisibleCharts();
    }

    private void showBranchAverageScoreLine(List<BigDataBranchAverageScoreBean> branchAverageScoreBeans) {
        // Like the bar version, a null or empty list leaves the chart unchanged.
        if (branchAverageScoreBeans == null || branchAverageScoreBeans.size() == 0) {
            return;
        }
        List<Entry> datas = new ArrayList<>();
        for (int i = 0; i < branchAverageScoreBeans.size(); i++) {
            datas.add(new Entry((i + 1), branchAverageScoreBeans.get(i).getAverageScore()));//X轴从1开始
        }
        LineDataSet lineDataSet = new LineDataSet(datas, "");
        lineDataSet.setDrawValues(false);
        lineDataSet.setCircleColor(Color.parseColor("#FDC01A"));
        LineData data = new LineData(lineDataSet);
        XAxis xAxis = lcAverageScore.getXAxis();
        xAxis.setAxisMinimum(0.5f);
        // The range runs from 0.5 to size + 0.5, half a unit of padding on each side of the
        // points. For three branches that is 0.5 to 3.5.
        xAxis.setAxisMaximum(branchAverageScoreBeans.size() + 0.5f);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Both ends are checked, so the padded edges at 0.5 and size + 0.5 get no label
                // and no index goes outside the list.
                if (value >= 1 && value <= branchAverageScoreBeans.size()) {
                    return branchAverageScoreBeans.get((int) (value - 1)).getName();
                }
                return "";
            }
        });
        xAxis.setDrawGridLines(false);
        YAxis rightYAxis = lcAverageScore.getAxisRight();
        rightYAxis.setEnabled(false);
        YAxis yAxis = lcAverageScore.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        yAxis.setDrawGridLines(false);
        // The y axis starts at zero so scores are drawn against a zero baseline.
        yAxis.setAxisMinimum(0);
        lcAverageScore.setData(data);
        lcAverageScore.setVisibleXRangeMaximum(4);
        lcAverageScore.invalidate();
        animateVisibleCharts();
    }

    //学习资料统计、学习心得统计、人均得分
    private void loadStudyDataStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class);
        unsubscribe(studyDataSubscription);
        // Fetches the resource total, the study-notes total and the per-person average score for
        // currentYear in one bean.
        studyDataSubscription = partyApiService.getStudyDataStatistics(currentYear).compose(new Result2SchedulerTransformer<BigDataPartyCommitteeStudyDataStatisticsBean>()).subscribe(new Subscriber<BigDataPartyCommitteeStudyDataStatisticsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures here use a long toast, where the meeting requests use a short one.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(BigDataPartyCommitteeStudyDataStatisticsBean strings) {
                handleData(strings);
            }

            public void handleData(BigDataPartyCommitteeStudyDataStatisticsBean bigDataPartyCommitteeWorkerStudyDataStatisticsBean) {
                showStudyDataStatistics(bigDataPartyCommitteeWorkerStudyDataStatisticsBean);
            }
        });
    }

    private void showStudyDataStatistics(BigDataPartyCommitteeStudyDataStatisticsBean bigDataPartyCommitteeWorkerStudyDataStatisticsBean) {
        // A null reply leaves the previous year's three numbers on screen.
        if (bigDataPartyCommitteeWorkerStudyDataStatisticsBean == null) {
            return;
        }
        tvStudyDataNum.setText(String.valueOf(bigDataPartyCommitteeWorkerStudyDataStatisticsBean.getTotalResourceCount()));
        tvExperienceNum.setText(String.valueOf(bigDataPartyCommitteeWorkerStudyDataStatisticsBean.getTotalResourceThoughtCount()));
        tvAverageScore.setText(String.valueOf(bigDataPartyCommitteeWorkerStudyDataStatisticsBean.getPersonAvgScore()));
    }

    private void loadMeetStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class);
        unsubscribe(meetStatisticsSubscription);
        // Sends currentYear with the fixed argument 4. The returned department list drives the
        // grouped bars, the meeting total and the attendance-rate line.
        meetStatisticsSubscription = partyApiService.getWorkerMeetStatistics(currentYear, 4).compose(new Result2SchedulerTransformer<List<BigDataPartyCommitteeWorkerMeetStatisticsBean>>()).subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerMeetStatisticsBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<BigDataPartyCommitteeWorkerMeetStatisticsBean> strings) {
                handleData(strings);
            }

            public void handleData(List<BigDataPartyCommitteeWorkerMeetStatisticsBean> list) {
                // Both methods handle an empty list by clearing their own chart, so switching to a
                // year without meetings empties both.
                showMeetStatisticsBars(list);
                showMeetAttendanceLine(list);
            }
        });
    }

    private void showMeetStatisticsBars(List<BigDataPartyCommitteeWorkerMeetStatisticsBean> list) {
        // A year without meetings shows none of the year before: no bars and a total of 0.
        if (list == null || list.size() == 0) {
            bcPartyCommitteePartyClassAttention.clear();
            tvPartyClassCount.setText("0");
            return;
        }
        // Unlike the single-bar charts, this one places department i at x = i, starting from 0,
        // because groupBars centers each group on a whole number.
        XAxis xAxis = bcPartyCommitteePartyClassAttention.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);

        YAxis leftYAxis = bcPartyCommitteePartyClassAttention.getAxisLeft();
        leftYAxis.setDrawGridLines(false);

        YAxis rightYAxis = bcPartyCommitteePartyClassAttention.getAxisRight();
        rightYAxis.setEnabled(false);

        Legend legend = bcPartyCommitteePartyClassAttention.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        // This is the same left axis configured above; these calls add its label colour and its
        // zero minimum.
        YAxis yAxis = bcPartyCommitteePartyClassAttention.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawGridLines(false);

        // The small text size lets department names fit under each group.
        xAxis.setTextSize(6f);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        // The axis starts half a unit before the first group's center at 0. Of the two maximum
        // calls below, the later one, list.size(), is the one that takes effect.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(list.size() - 0.5f);
        xAxis.setAxisMaximum(list.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels cover 0 up to size − 0.5, and (int) truncation gives the index. With
                // three departments, 0, 1 and 2 name departments 0 to 2, and anything past 2.5
                // gets an empty label.
                if (value < 0 || value > list.size() - 0.5f) {
                    return "";
                }
                return list.get((int) (value)).getDeptName();
            }
        });
        List<IBarDataSet> sets = new ArrayList<>();
        List<BarEntry> datas = new ArrayList<>();
        List<BarEntry> attentionDatas = new ArrayList<>();
        // The total meetings figure is the sum of every department's count, written once after the
        // loop.
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            sum += list.get(i).getCount();
            // Both entries for a department start at the same x = i; groupBars then moves them
            // side by side.
            datas.add(new BarEntry(i, list.get(i).getCount()));
            attentionDatas.add(new BarEntry(i, list.get(i).getRealJoin()));
        }
        tvPartyClassCount.setText(String.valueOf(sum));
        // These dataset labels are the text the top-right legend shows for the two bar colours.
        BarDataSet dataSet = new BarDataSet(datas, "召开次数");
        BarDataSet attentionDataSet = new BarDataSet(attentionDatas, "参会人数");
        dataSet.setColor(Color.parseColor("#5014A5AE"));
        dataSet.setDrawValues(false);
        attentionDataSet.setColor(Color.parseColor("#500854BC"));
        attentionDataSet.setDrawValues(false);
        sets.add(dataSet);
        sets.add(attentionDataSet);
        BarData data = new BarData(sets);
        data.setBarWidth(0.35f);
        bcPartyCommitteePartyClassAttention.setData(data);
        bcPartyCommitteePartyClassAttention.setVisibleXRangeMaximum(4);
        // groupBars needs the data already set. The group width is groupSpace + 2 × (barWidth +
        // barSpace) = 0.3 + 2 × 0.35 = 1.0, so group i spans i − 0.5 to i + 0.5 and is centered on
        // its label. Changing the bar width or the spaces moves groups off their labels unless the
        // sum stays 1.
        bcPartyCommitteePartyClassAttention.groupBars(-0.5f, 0.3f, 0f);
        bcPartyCommitteePartyClassAttention.invalidate();
        animateVisibleCharts();
    }

    private void showMeetAttendanceLine(List<BigDataPartyCommitteeWorkerMeetStatisticsBean> list) {
        // Clearing the chart keeps an earlier year's rates from staying on screen for a year
        // without meetings.
        if (list == null || list.size() == 0) {
            lcPartyCommitteePartyClassAttentionRate.clear();
            return;
        }
        List<Entry> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            datas.add(new Entry((i + 1f), list.get(i).getAttendanceRate()));//X轴从1开始
        }
        LineDataSet lineDataSet = new LineDataSet(datas, "");
        lineDataSet.setDrawValues(false);
        lineDataSet.setCircleColor(Color.parseColor("#FDC01A"));
        LineData data = new LineData(lineDataSet);
        XAxis xAxis = lcPartyCommitteePartyClassAttentionRate.getXAxis();
        xAxis.setAxisMinimum(0.5f);
        // The range runs from 0.5 to size + 0.5, so for four departments it is 0.5 to 4.5, a half
        // unit of padding around points 1 to 4.
        xAxis.setAxisMaximum(list.size() + 0.5f);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values outside 1 to size get no label. Value k names department k − 1, so this x
                // axis is offset by one from the grouped bar chart's.
                if (value < 1 || value > list.size()) {
                    return "";
                }
                return String.valueOf(list.get((int) (value - 1)).getDeptName());
            }
        });
        xAxis.setDrawGridLines(false);
        YAxis rightYAxis = lcPartyCommitteePartyClassAttentionRate.getAxisRight();
        rightYAxis.setEnabled(false);
        YAxis yAxis = lcPartyCommitteePartyClassAttentionRate.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        // Rates are drawn from zero, so departments with low rates are not exaggerated.
        yAxis.setAxisMinimum(0f);
        lcPartyCommitteePartyClassAttentionRate.setData(data);
        lcPartyCommitteePartyClassAttentionRate.setVisibleXRangeMaximum(4);
        lcPartyCommitteePartyClassAttentionRate.invalidate();
        animateVisibleCharts();
    }

    private void loadDeptAverageDuration() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class);
        unsubscribe(deptAverageDurationSubscription);
        // Fetches each department's average study time per person for currentYear; the list fills
        // one bar chart.
        deptAverageDurationSubscription = partyApiService.getDeptPeopleAverageDuration(currentYear).compose(new Result2SchedulerTransformer<List<BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean>>()).subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean> strings) {
                handleData(strings);
            }

            public void handleData(List<BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean> list) {
                showDeptAverageDurationBars(list);
            }
        });
    }

    private void showDeptAverageDurationBars(List<BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean> list) {
        // A year without study time shows none of the year before: no bars.
        if (list == null || list.size() == 0) {
            bcAverageDurationStatistics.clear();
            return;
        }
        List<BarEntry> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each department's per-person average in hours becomes the bar height at x = i + 1.
            datas.add(new BarEntry((i + 1), list.get(i).getPersonAvgInHour()));//X轴从1开始
        }
        BarDataSet dataSet = new BarDataSet(datas, "");
        dataSet.setColor(Color.parseColor("#1CE2E0"));
        dataSet.setDrawValues(false);
        BarData data = new BarData(dataSet);
        XAxis xAxis = bcAverageDurationStatistics.getXAxis();
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // As in the branch chart, x = 0 gets no label and whole value k names department k
                // − 1.
                if (((int) value) == 0) {
                    return "";
                }
                return list.get((int) (value - 1)).getDeptName();
            }
        });
        YAxis yAxis = bcAverageDurationStatistics.getAxisLeft();
        yAxis.setAxisMinimum(0);
        yAxis.setDrawGridLines(false);
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        bcAverageDurationStatistics.getLegend().setEnabled(false);
        bcAverageDurationStatistics.getAxisRight().setEnabled(false);
        bcAverageDurationStatistics.getDescription().setEnabled(false);
        float barWidth = 0.3f;
        data.setBarWidth(barWidth);
        bcAverageDurationStatistics.setData(data);
        // At most four departments are in view at once, and the rest are reached by dragging
        // sideways.
        bcAverageDurationStatistics.setVisibleXRangeMaximum(4);
        bcAverageDurationStatistics.invalidate();
        animateVisibleCharts();
    }

    private void loadColumnStudyPeople() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class);
        unsubscribe(columnStudyPeopleSubscription);
        // Fetches, for currentYear, how many users viewed each column; the list fills one bar
        // chart.
        columnStudyPeopleSubscription = partyApiService.getColumnStudyPeopleStatistics(currentYear).compose(new Result2SchedulerTransformer<List<BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean>>()).subscribe(new Subscriber<List<BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean> strings) {
                handleData(strings);
            }

            public void handleData(List<BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean> list) {
                showColumnStudyPeopleBars(list);
            }
        });
    }

    private void showColumnStudyPeopleBars(List<BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean> list) {
        // A year without column study shows none of the year before: no bars.
        if (list == null || list.size() == 0) {
            bcColumnPeopleNum.clear();
            return;
        }
        List<BarEntry> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The view-user count is cast to float because BarEntry heights are floats.
            datas.add(new BarEntry((i + 1), (float) list.get(i).getViewUserCount()));//X轴从1开始
        }
        BarDataSet dataSet = new BarDataSet(datas, "");
        dataSet.setColor(Color.parseColor("#7751F0"));
        dataSet.setDrawValues(false);
        BarData data = new BarData(dataSet);
        XAxis xAxis = bcColumnPeopleNum.getXAxis();
        xAxis.setAxisMinimum(0.5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Any value that truncates below 1, including the padded start at 0.5, gets an
                // empty label. Value k names column k − 1.
                if (((int) value) < 1) {
                    return "";
                }
                return list.get((int) (value - 1)).getName();
            }
        });
        YAxis yAxis = bcColumnPeopleNum.getAxisLeft();
        yAxis.setAxisMinimum(0);
        yAxis.setDrawGridLines(false);
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        bcColumnPeopleNum.getLegend().setEnabled(false);
        bcColumnPeopleNum.getAxisRight().setEnabled(false);
        bcColumnPeopleNum.getDescription().setEnabled(false);
        float barWidth = 0.3f;
        data.setBarWidth(barWidth);
        bcColumnPeopleNum.setData(data);
        bcColumnPeopleNum.setVisibleXRangeMaximum(4);
        bcColumnPeopleNum.invalidate();
        // The chart animates right away only if it is already on screen and has not animated since
        // it last came into view.
        animateVisibleCharts();
    }

}
