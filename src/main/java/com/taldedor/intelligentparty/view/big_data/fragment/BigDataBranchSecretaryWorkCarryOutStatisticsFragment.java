/*
 * Shows one year of a branch secretary's work statistics in a scrolling page of ten bar charts and
 * several text fields, all fetched from the big-data server whose base URL is read in initView. On
 * first visibility the fragment starts five independent requests, and each request's subscriber
 * passes its result to a show or render method that fills text views or styles and loads a chart.
 * Picking a year in the year picker updates currentYear and reruns the four year-based loads; the
 * study-exam request takes no year and runs only on first visibility. Chart animation follows
 * visibility: animateVisibleCharts plays a one-second Y animation for each chart that is on screen
 * and not yet flagged, and clears the flag of any chart off screen. Scrolling, resuming and every
 * render call it, and pausing clears all flags.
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
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchSecretaryManuscriptQuarterStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchSecretaryQuarterMeetAttentionStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchSecretaryStudyExamStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchSecretaryThemeActivityMonthStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataMeetQuarterCountStatisticsBean;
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

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 党支部书记工作落实情况
 */
public class BigDataBranchSecretaryWorkCarryOutStatisticsFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener {

    /**
     * Monthly theme-activity counts; renderThemeActivityChart fills it from the list returned by
     * loadThemeActivityStatistics.
     */
    @BindView(R.id.bc_theme_activity)
    BarChart bcThemeActivity;

    /**
     * Per-quarter counts for type 1 records from loadMeetQuarterCount; the attention chart below
     * takes the type 1 list from loadQuarterMeetAttention. The pairs below follow the same pattern
     * for types 2, 3 and 4.
     */
    @BindView(R.id.bc_big_meet_count)
    BarChart bcBigMeetCount;
    @BindView(R.id.bc_big_meet_attention)
    BarChart bcBigMeetAttention;

    @BindView(R.id.bc_branch_committee_count)
    BarChart bcBranchCommitteeCount;
    @BindView(R.id.bc_branch_committee_attention)
    BarChart bcBranchCommitteeAttention;

    @BindView(R.id.bc_party_group_count)
    BarChart bcPartyGroupCount;
    @BindView(R.id.bc_party_group_attention)
    BarChart bcPartyGroupAttention;

    @BindView(R.id.bc_party_class_count)
    BarChart bcPartyClassCount;
    @BindView(R.id.bc_party_class_attention)
    BarChart bcPartyClassAttention;

    /**
     * Grouped two-set chart; setupManuscriptChart styles it once in initView and
     * renderManuscriptChart loads data into it after each manuscript response.
     */
    @BindView(R.id.bc_manuscript)
    BarChart bcManuscript;

    /**
     * Shows the selected year followed by the 年 suffix. It is also the click target and the anchor
     * view passed to the picker, whose select callback switches on this view's id.
     */
    @BindView(R.id.tv_year)
    TextView tvYear;

    /**
     * Filled from the study-exam bean's sort value.
     */
    @BindView(R.id.tv_branch_rank)
    TextView tvBranchRank;

    @BindView(R.id.tv_people_average_score)
    TextView tvPeopleAverageScore;

    /**
     * Filled from the bean's paper value with a percent sign appended.
     */
    @BindView(R.id.tv_exam_attention_rate)
    TextView tvExamAttentionRate;

    /**
     * Totals from the manuscript bean, separate from the per-quarter chart data.
     */
    @BindView(R.id.tv_send_manuscript_num)
    TextView tvSendManuscriptNum;

    @BindView(R.id.tv_publish_manuscript_num)
    TextView tvPublishManuscriptNum;

    /**
     * Receives this fragment as its scroll listener, so scrolling drives the chart animations.
     */
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;

    /**
     * Shared by the picker callback, which parses the chosen year from it, and by onClick, which
     * presets the picker from it. Both mutate it.
     */
    private Calendar calendar;
    private TimePickerView timePicker;
    /**
     * Year parameter for the four year-based requests. initView sets it from the clock and each
     * picker selection replaces it.
     */
    private int currentYear;


    /**
     * Read once in initView. If it is empty, every load method returns without making a request.
     */
    private String baseUrl;
    /**
     * Reused scratch rectangle, so the frequent scroll callbacks don't allocate. Each visibility
     * check overwrites it.
     */
    private Rect visibleRect = new Rect();
    /**
     * Milliseconds passed to every chart's animateY.
     */
    private int animationDuration = 1000;

    //每个图表是否已执行动画
    private boolean themeActivityAnimated;
    private boolean bigMeetCountAnimated;
    private boolean bigMeetAttentionAnimated;
    private boolean branchCommitteeCountAnimated;
    private boolean branchCommitteeAttentionAnimated;
    private boolean partyGroupCountAnimated;
    private boolean partyGroupAttentionAnimated;
    private boolean partyClassCountAnimated;
    private boolean partyClassAttentionAnimated;
    private boolean manuscriptAnimated;

    /**
     * Only the manuscript request is kept, so a newer manuscript load or onDestroyView can cancel
     * it. The other four subscriptions are not stored.
     */
    private Subscription manuscriptSubscription;

    /**
     * Index 0 colours the 投稿 set and index 1 the 约稿 set in renderManuscriptChart. Color.parseColor
     * reads eight-digit strings as ARGB, so the leading byte makes these bars partly transparent.
     */
    private int[] barColors = new int[]{Color.parseColor("#501CE2E0"), Color.parseColor("#500B6DF4")};//投稿和发表的条形颜色

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_branch_secretary_work_carry_out_statistics;
    }

    /**
     * Runs before any data arrives. It sets the year and picker, puts the no-data text on the
     * charts, styles the manuscript chart and registers the scroll listener.
     */
    @Override
    public void initView(View rootView) {
        // Later URL changes are not seen, because every load reads this field rather than calling
        // UrlUtil again.
        baseUrl = UrlUtil.getBigDataBaseUrl();

        // The calendar starts at the current moment, and currentYear is taken from it, so the
        // first loads ask for this year.
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        currentYear = calendar.get(Calendar.YEAR);

        //时间选择器
        initTimePicker();

        tvYear.setText(String.valueOf(currentYear));
        tvYear.append("年");

        // Text shown until a chart receives data. Renders that return early on empty input leave
        // it showing. The manuscript chart gets the same text inside setupManuscriptChart.
        bcThemeActivity.setNoDataText("暂无数据");
        bcBranchCommitteeAttention.setNoDataText("暂无数据");
        bcBranchCommitteeCount.setNoDataText("暂无数据");

        bcBigMeetAttention.setNoDataText("暂无数据");
        bcBigMeetCount.setNoDataText("暂无数据");

        bcPartyClassAttention.setNoDataText("暂无数据");
        bcPartyClassCount.setNoDataText("暂无数据");

        bcPartyGroupAttention.setNoDataText("暂无数据");
        bcPartyGroupCount.setNoDataText("暂无数据");

        setupManuscriptChart(bcManuscript);

        //监听scrollView滚动否则无法监听内部图表。
        scrollView.setOnScrollChangeListener(this);

    }


    /**
     * The five requests run concurrently and may finish in any order. Each render triggers its own
     * animation check, so completion order does not matter.
     */
    @Override
    public void onFragmentFirstVisible() {
        loadThemeActivityStatistics();
        loadMeetQuarterCount();
        loadQuarterMeetAttention();
        loadManuscriptStatistics();
        loadStudyExamStatistics();
    }

    /**
     * Cancels the pending manuscript request before the view is torn down, so its callback cannot
     * touch bound views afterwards.
     */
    @Override
    public void onDestroyView() {
        if (manuscriptSubscription != null) {
            manuscriptSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Every scroll step rechecks all ten charts. The flags keep a chart that stays visible from
     * replaying on each step.
     */
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        animateVisibleCharts();
    }

    /**
     * Because onFragmentPause clears every flag, charts visible on return animate again.
     */
    @Override
    public void onFragmentResume() {
        animateVisibleCharts();
    }

    /**
     * Resetting all ten flags makes each chart visible at the next resume replay its animation.
     */
    @Override
    public void onFragmentPause() {
        manuscriptAnimated = false;
        partyClassAttentionAnimated = false;
        partyClassCountAnimated = false;
        partyGroupAttentionAnimated = false;
        partyGroupCountAnimated = false;
        branchCommitteeAttentionAnimated = false;
        branchCommitteeCountAnimated = false;
        bigMeetAttentionAnimated = false;
        bigMeetCountAnimated = false;
        themeActivityAnimated = false;

    }

    //根据图表在屏幕中的可见性决定是否播放动画
    private void animateVisibleCharts() {

        // The scroll view's hit rect is loaded first, but each getLocalVisibleRect call below
        // writes that chart's own visible area into the same rectangle and returns whether any
        // part of the chart is on screen.
        visibleRect.setEmpty();
        scrollView.getHitRect(visibleRect);
        
        // Plays once per appearance. Example: the chart scrolls into view, so it animates and the
        // flag becomes true. Further scrolls while it is visible do nothing. Scrolling it off
        // clears the flag, so scrolling back replays it.
        if (bcThemeActivity.getLocalVisibleRect(visibleRect)) {
            if (!themeActivityAnimated) {
                bcThemeActivity.animateY(animationDuration);
                themeActivityAnimated = true;
            }
        } else {
            themeActivityAnimated = false;
        }

        // Each remaining chart repeats the same rule with its own flag, so charts appear and
        // replay independently of each other.
        if (bcBigMeetCount.getLocalVisibleRect(visibleRect)) {
            if (!bigMeetCountAnimated) {
                bcBigMeetCount.animateY(animationDuration);
                bigMeetCountAnimated = true;
            }
        } else {
            bigMeetCountAnimated = false;
        }

        if (bcBigMeetAttention.getLocalVisibleRect(visibleRect)) {
            if (!bigMeetAttentionAnimated) {
                bcBigMeetAttention.animateY(animationDuration);
                bigMeetAttentionAnimated = true;
            }
        } else {
            bigMeetAttentionAnimated = false;
        }

        if (bcBranchCommitteeCount.getLocalVisibleRect(visibleRect)) {
            if (!branchCommitteeCountAnimated) {
                bcBranchCommitteeCount.animateY(animationDuration);
                branchCommitteeCountAnimated = true;
            }
        } else {
            branchCommitteeCountAnimated = false;
        }

        if (bcBranchCommitteeAttention.getLocalVisibleRect(visibleRect)) {
            if (!branchCommitteeAttentionAnimated) {
                bcBranchCommitteeAttention.animateY(animationDuration);
                branchCommitteeAttentionAnimated = true;
            }
        } else {
            branchCommitteeAttentionAnimated = false;
        }

        if (bcPartyGroupCount.getLocalVisibleRect(visibleRect)) {
            if (!partyGroupCountAnimated) {
                bcPartyGroupCount.animateY(animationDuration);
                partyGroupCountAnimated = true;
            }
        } else {
            partyGroupCountAnimated = false;
        }

        if (bcPartyGroupAttention.getLocalVisibleRect(visibleRect)) {
            if (!partyGroupAttentionAnimated) {
                bcPartyGroupAttention.animateY(animationDuration);
                partyGroupAttentionAnimated = true;
            }
        } else {
            partyGroupAttentionAnimated = false;
        }

        if (bcPartyClassCount.getLocalVisibleRect(visibleRect)) {
            if (!partyClassCountAnimated) {
                bcPartyClassCount.animateY(animationDuration);
                partyClassCountAnimated = true;
            }
        } else {
            partyClassCountAnimated = false;
        }

        if (bcPartyClassAttention.getLocalVisibleRect(visibleRect)) {
            if (!partyClassAttentionAnimated) {
                bcPartyClassAttention.animateY(animationDuration);
                partyClassAttentionAnimated = true;
            }
        } else {
            partyClassAttentionAnimated = false;
        }

        if (bcManuscript.getLocalVisibleRect(visibleRect)) {
            if (!manuscriptAnimated) {
                bcManuscript.animateY(animationDuration);
                manuscriptAnimated = true;
            }
        } else {
            manuscriptAnimated = false;
        }

    }

    //初始化时间选择器
    private void initTimePicker() {
        // Built once with the fragment's context. The type array enables only the first of the
        // picker's six columns, so only a year is chosen.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The id is that of the view passed to show(), which is always tvYear from
                // onClick.
                switch (v.getId()) {
                    case R.id.tv_year:
                        // The chosen date goes through the shared calendar to extract the year.
                        // The label is rebuilt in the same form as initView, then the year-based
                        // data is reloaded.
                        calendar.setTime(date);
                        currentYear = calendar.get(Calendar.YEAR);
                        tvYear.setText(String.valueOf(currentYear));
                        tvYear.append("年");
                        reloadData();
                        break;
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .build();
    }

    /**
     * Before showing the picker it moves the calendar's year to the last chosen year, so the
     * picker opens on the year being displayed.
     */
    @OnClick({R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                if (currentYear != 0) {
                    //设置之前选中的时间
                    calendar.set(Calendar.YEAR, currentYear);
                }
                // Passing tvYear to show() is what makes the select callback's switch match
                // tvYear.
                timePicker.setDate(calendar);
                timePicker.show(tvYear);
                break;
        }
    }

    /**
     * Reruns only the requests that take currentYear. The study-exam figures come from a request
     * with no year parameter and are not refetched here.
     */
    private void reloadData() {
        loadThemeActivityStatistics();
        loadMeetQuarterCount();
        loadQuarterMeetAttention();
        loadManuscriptStatistics();
    }

    //加载学习考试统计数据
    private void loadStudyExamStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        // Builds a Retrofit instance from a copy of the shared client's builder, pointed at the
        // big-data base URL. The shared client keeps its own base URL. Every load method repeats
        // this per call.
        PartyApiService partyApiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class);
        // The returned subscription is not stored.
        partyApiService.getSameDeptScoreStat()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleStudyExam((BigDataBranchSecretaryStudyExamStatisticsBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only show the exception message as a toast, using the
                        // application context. The text fields keep their previous values.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }

                    public void handleStudyExam(BigDataBranchSecretaryStudyExamStatisticsBean bean) {
                        showStudyExamStatistics(bean);
                    }
                });
    }

    //显示学习考试统计数据
    private void showStudyExamStatistics(BigDataBranchSecretaryStudyExamStatisticsBean bean) {
        // A null bean leaves the fields unchanged.
        if (bean == null) {
            return;
        }
        tvBranchRank.setText(String.valueOf(bean.getSortValue()));
        tvPeopleAverageScore.setText(String.valueOf(bean.getScoreValue()));
        tvExamAttentionRate.setText(bean.getPaperValue() + "%");
    }

    //加载稿件统计数据
    private void loadManuscriptStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class);
        // Cancelling the previous request stops a slower response for an earlier year from
        // overwriting the chart after a newer year is chosen.
        if (manuscriptSubscription != null) {
            manuscriptSubscription.unsubscribe();
        }
        manuscriptSubscription = partyApiService.getManuscriptQuarterStatistics(currentYear)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleManuscript((BigDataBranchSecretaryManuscriptQuarterStatisticsBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }

                    public void handleManuscript(BigDataBranchSecretaryManuscriptQuarterStatisticsBean bean) {
                        showManuscriptStatistics(bean);
                    }
                });
    }

    //显示稿件数量统计（带柱状图）
    private void showManuscriptStatistics(BigDataBranchSecretaryManuscriptQuarterStatisticsBean bean) {
        if (bean == null) {
            return;
        }
        tvSendManuscriptNum.setText(String.valueOf(bean.getTdgj()));
        tvPublishManuscriptNum.setText(String.valueOf(bean.getFbgj()));
        // White x labels and themed y labels. Bar width 0.25, bar space 0 and group space 0.5 make
        // each group exactly one x unit wide (see groupBars below).
        renderManuscriptChart(bcManuscript, bean.getStatNetManuscriptZbVOS(), getResources().getColor(R.color.white), getResources().getColor(R.color.color0995DD), 0.25f, 0, 0.5f);
    }

    //设置稿件图表
    private void setupManuscriptChart(BarChart chart) {
        // Applies the styling that does not depend on data. Axis ranges, formatter and data are
        // set in renderManuscriptChart on each response.
        chart.setNoDataText("暂无数据");
        chart.getDescription().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);

        Legend legend = chart.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    }

    //渲染稿件图表
    private void renderManuscriptChart(BarChart chart, List<BigDataBranchSecretaryManuscriptQuarterStatisticsBean.QuarterStatistics> data, int xAxisTextColor, int axisLeftTextColor, float barWidth, float barSpace, float groupSpace) {
        // An empty or null list returns before setData. The chart keeps the no-data text on first
        // load, or its previous data after a reload.
        if (data == null || data.size() == 0) {
            return;
        }

        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setAxisMinimum(0f);//设置坐标轴起始点
        yAxisLeft.setTextColor(axisLeftTextColor);

        String[] quarterArr = new String[]{"第一季度", "第二季度", "第三季度", "第四季度"};

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(6f);
        xAxis.setTextColor(xAxisTextColor);
        // The axis runs from -0.5 to data.size(). With four records that is -0.5 to 4, which holds
        // four one-unit groups starting at -0.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(data.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Positions outside 0 to size - 0.5 get no label. Example: with four records the
                // axis maximum 4 exceeds 3.5 and yields "". Inside the range, the value is
                // truncated to pick the record.
                if (value < 0 || value > (data.size() - 0.5f)) {
                    return "";
                }
                // The record's quarter field is a number string from 1 to 4 mapped to a label.
                // Example: "3" → index 2 → 第三季度. An empty field gives no label.
                String quarter = data.get((int) value).getQuarter();
                if (TextUtils.isEmpty(quarter)) {
                    return "";
                }
                return quarterArr[Integer.parseInt(quarter) - 1];
            }
        });

        List<IBarDataSet> barDataSetList = new ArrayList<>();
        List<BarEntry> toucaoEntryList = new ArrayList<>();
        List<BarEntry> fabiaoEntryList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            // One entry per record at x = i. getReceiveTouGaoCount feeds the 投稿 set and
            // getReceiveYueGaoCount the set labelled 约稿.
            toucaoEntryList.add(new BarEntry((float) i, data.get(i).getReceiveTouGaoCount()));
            fabiaoEntryList.add(new BarEntry((float) i, data.get(i).getReceiveYueGaoCount()));
        }

        // The data set labels are the legend texts.
        BarDataSet toucaoBarDataSet = new BarDataSet(toucaoEntryList, "投稿");
        toucaoBarDataSet.setDrawValues(false);//不显示柱上的具体数字。

        BarDataSet fabiaoBarDataSet = new BarDataSet(fabiaoEntryList, "约稿");
        fabiaoBarDataSet.setDrawValues(false);

        toucaoBarDataSet.setColor(barColors[0]);
        fabiaoBarDataSet.setColor(barColors[1]);

        // Data set order sets the bar order inside each group and the legend order, so 约稿 sits
        // left and 投稿 right.
        barDataSetList.add(fabiaoBarDataSet);//约稿
        barDataSetList.add(toucaoBarDataSet);//投稿


        BarData barData = new BarData(barDataSetList);
        // Applies to every bar in both sets. groupBars below relies on this width.
        barData.setBarWidth(barWidth);//设置柱状图的宽度

        // groupBars works on the chart's current BarData, so the data must be set first.
        chart.setData(barData);

        float barSpace2 = barSpace;    //设置柱状图之间的间隔
        float groupSpace2 = groupSpace; //设置柱状图组之间的间距
        // Group width is (barWidth + barSpace) × 2 sets + groupSpace = (0.25 + 0) × 2 + 0.5 = 1.0.
        // Starting at -0.5, group i spans i - 0.5 to i + 0.5 and is centred on i, where the
        // formatter puts the quarter label.
        chart.groupBars(-0.5f, groupSpace2, barSpace2);

        chart.invalidate();

        // Animates the new data at once if the chart is already on screen.
        animateVisibleCharts();

    }

    //加载季度会议参会人数统计
    private void loadQuarterMeetAttention() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class);
        partyApiService.getQuarterMeetAttentionStatistics(currentYear)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleQuarterAttention((List<BigDataBranchSecretaryQuarterMeetAttentionStatisticsBean>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }

                    public void handleQuarterAttention(List<BigDataBranchSecretaryQuarterMeetAttentionStatisticsBean> data) {
                        // An empty or null response leaves all four attention charts as they were.
                        if (data == null || data.size() <= 0) {
                            return;
                        }

                        List<BigDataBranchSecretaryQuarterMeetAttentionStatisticsBean.QuarterAttention> bigMeetList = null;
                        List<BigDataBranchSecretaryQuarterMeetAttentionStatisticsBean.QuarterAttention> branchCommitteeList = null;
                        List<BigDataBranchSecretaryQuarterMeetAttentionStatisticsBean.QuarterAttention> partyGroupList = null;
                        List<BigDataBranchSecretaryQuarterMeetAttentionStatisticsBean.QuarterAttention> partyClassList = null;

                        // Records are routed by type 1 to 4 and other types are ignored. A
                        // repeated type overwrites the earlier list. A type that never appears
                        // stays null.
                        for (int i = 0; i < data.size(); i++) {
                            int type = data.get(i).getType();
                            if (type == 1) {
                                bigMeetList = data.get(i).getList();
                            } else if (type == 2) {

                                branchCommitteeList = data.get(i).getList();
                            } else if (type == 3) {
                                partyGroupList = data.get(i).getList();

                            } else if (type == 4) {

                                partyClassList = data.get(i).getList();
                            }
                        }

                        // Each chart is rendered even with a null list. The render method still
                        // applies its legend styling before returning.
                        renderQuarterAttentionChart(bcBigMeetAttention, bigMeetList);
                        renderQuarterAttentionChart(bcBranchCommitteeAttention, branchCommitteeList);
                        renderQuarterAttentionChart(bcPartyGroupAttention, partyGroupList);
                        renderQuarterAttentionChart(bcPartyClassAttention, partyClassList);

                    }
                });
    }

    //渲染季度会议参会人数统计
    private void renderQuarterAttentionChart(BarChart chart, List<BigDataBranchSecretaryQuarterMeetAttentionStatisticsBean.QuarterAttention> data) {
        // Styling comes before the data check, so a chart with no data still gets the no-data text
        // and legend settings.
        chart.setNoDataText("暂无数据");

        chart.getDescription().setEnabled(false);
        Legend legend = chart.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setTextSize(6);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);

        if (data == null || data.size() == 0) return;

        List<BarEntry> yManRenShuEntryList = new ArrayList<>();
        List<BarEntry> sManRenShuEntryList = new ArrayList<>();

        String[] quarterStr = new String[]{"第一季度", "第二季度", "第三季度", "第四季度"};

        // One pair of entries per record at x = i: the should-join count in the first set and the
        // real-join count in the second.
        for (int i = 0; i < data.size(); i++) {
            yManRenShuEntryList.add(new BarEntry((float) i, data.get(i).getShouldJoin()));
            sManRenShuEntryList.add(new BarEntry((float) i, data.get(i).getRealJoin()));
        }

        BarDataSet yManRenShuDataSet = new BarDataSet(yManRenShuEntryList, "应参人数");
        yManRenShuDataSet.setColor(Color.parseColor("#114ABD"));

        BarDataSet sManRenShuDataSet = new BarDataSet(sManRenShuEntryList, "实参人数");
        sManRenShuDataSet.setColor(Color.parseColor("#0A8CD6"));

        BarData barData = new BarData(yManRenShuDataSet,sManRenShuDataSet );
        // Turns off value labels for both data sets at once.
        barData.setDrawValues(false);

        XAxis xAxis = chart.getXAxis();
        // Starting at -0.5 keeps the first bar, 0.4 wide and centred on x = 0, fully inside the
        // chart instead of cut at the left edge.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));

        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMinimum(0f);
        yAxis.setTextColor(getResources().getColor(R.color.color0995DD));
        yAxis.setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels come from the position, not from any field of the record. A non-negative
                // value is truncated and wrapped modulo four. Example: 1.0 → 第二季度, 5.0 → 第二季度.
                // Negative positions get "".
                return value >= 0 ? quarterStr[((int) value) % quarterStr.length] : "";
            }
        });

        barData.setBarWidth(0.4f);
        chart.setData(barData);
        chart.invalidate();

        animateVisibleCharts();

    }

    //加载季度会议召开次数统计
    private void loadMeetQuarterCount() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class);
        partyApiService.getMeetQuarterCountStatistics(currentYear)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleMeetCount((List<BigDataMeetQuarterCountStatisticsBean>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }

                    public void handleMeetCount(List<BigDataMeetQuarterCountStatisticsBean> data) {
                        // An empty or null response leaves the four count charts untouched.
                        if (data == null || data.size() <= 0) {
                            return;
                        }
                        BigDataMeetQuarterCountStatisticsBean bigMeetQuarterCountData = null;
                        BigDataMeetQuarterCountStatisticsBean branchCommitteeMeetQuarterCountData = null;
                        BigDataMeetQuarterCountStatisticsBean partyGroupMeetQuarterCountData = null;
                        BigDataMeetQuarterCountStatisticsBean partyClassMeetQuarterCountData = null;

                        // Routed by type exactly as in the attention handler: the last record of
                        // each type wins, other types are ignored, and a missing type stays null.
                        for (int i = 0; i < data.size(); i++) {
                            int type = data.get(i).getType();
                            if (type == 1) {
                                bigMeetQuarterCountData = data.get(i);
                            } else if (type == 2) {
                                branchCommitteeMeetQuarterCountData = data.get(i);
                            } else if (type == 3) {
                                partyGroupMeetQuarterCountData = data.get(i);
                            } else if (type == 4) {
                                partyClassMeetQuarterCountData = data.get(i);
                            }
                        }

                        renderMeetQuarterCountChart(bcBigMeetCount, bigMeetQuarterCountData);
                        renderMeetQuarterCountChart(bcBranchCommitteeCount, branchCommitteeMeetQuarterCountData);
                        renderMeetQuarterCountChart(bcPartyGroupCount, partyGroupMeetQuarterCountData);
                        renderMeetQuarterCountChart(bcPartyClassCount, partyClassMeetQuarterCountData);
                    }
                });
    }

    //渲染季度会议召开次数统计
    private void renderMeetQuarterCountChart(BarChart chart, final BigDataMeetQuarterCountStatisticsBean data) {
        // Unlike the attention charts, a null bean returns before any styling, so the chart keeps
        // its no-data text or earlier data.
        if (data == null) {
            return;
        }

        String[] quarterStr = new String[]{"第一季度", "第二季度", "第三季度", "第四季度"};

        List<BarEntry> entryList = new ArrayList<>(4);
        // Always exactly four entries at x = 1 to 4, one per quarter getter, so bar positions line
        // up with the label array index plus one.
        entryList.add(new BarEntry(1, data.getFirstQuarter()));
        entryList.add(new BarEntry(2, data.getSecondQuarter()));
        entryList.add(new BarEntry(3, data.getThirdQuarter()));
        entryList.add(new BarEntry(4, data.getFouthQuarter()));
        // Legend is disabled below, so the empty label is never shown.
        BarDataSet barDataSet = new BarDataSet(entryList, "");
        int[] colorArr = new int[]{Color.parseColor("#1CE2E0")};
        barDataSet.setColors(colorArr);
        barDataSet.setDrawValues(false);//数据上不显示数字

        BarData barData = new BarData(barDataSet);

        XAxis xAxis = chart.getXAxis();
        // Starting at 0.5 keeps the first bar, 0.3 wide and centred on x = 1, fully visible.
        xAxis.setAxisMinimum(0.5f);//设置X轴起点数据
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Position minus one indexes the quarter labels. Example: x = 1 → 第一季度, x = 4 →
                // 第四季度. Values below 1 get no label.
                return ((int) value >= 1 ? quarterStr[(int) (value - 1)] : "");
            }
        });

        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        yAxisLeft.setAxisMinimum(0f);
        yAxisLeft.setDrawGridLines(false);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);

        barData.setBarWidth(0.3f);
        chart.setData(barData);
        chart.invalidate();

        animateVisibleCharts();

    }

    /**
     * Fetches the monthly theme-activity counts for currentYear and hands the list to
     * renderThemeActivityChart.
     */
    private void loadThemeActivityStatistics() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class);
        partyApiService.getThemeActivityMonthStatistics(currentYear)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleThemeActivity((List<BigDataBranchSecretaryThemeActivityMonthStatisticsBean>) o);

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }

                    // The list is passed on unchecked; renderThemeActivityChart handles null or
                    // empty input.
                    public void handleThemeActivity(List<BigDataBranchSecretaryThemeActivityMonthStatisticsBean> data) {
                        renderThemeActivityChart(bcThemeActivity, data);
                    }
                });
    }

    //渲染主题活动月度统计
    private void renderThemeActivityChart(BarChart chart, final List<BigDataBranchSecretaryThemeActivityMonthStatisticsBean> data) {
        // No data leaves the chart showing its no-data text or its previous data.
        if (data == null || data.size() == 0) return;

        List<BarEntry> barEntryList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Entries are placed by list position starting at x = 1, so the first record is at 1,
            // the second at 2, and so on. The formatter below relies on this offset.
            barEntryList.add(new BarEntry(i + 1, data.get(i).getCount()));
        }


        BarDataSet barDataSet = new BarDataSet(barEntryList, "");

        int[] colorArr = new int[]{Color.parseColor("#1CE2E0")};
        barDataSet.setColors(colorArr);
        barDataSet.setDrawValues(false);//矩形条上面不显示数字

        BarData barData = new BarData(barDataSet);
        XAxis xAxis = chart.getXAxis();
        // Keeps the first bar, 0.2 wide and centred on x = 1, clear of the left edge.
        xAxis.setAxisMinimum(0.5f);//设置X轴起点数据
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.white));

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);//设置X轴点之间间隔1
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Label text is the month name of the record at position minus one. Example: x = 3
                // → data.get(2).getMonthName(). Positions below 1 get "".
                return (int) value >= 1 ? data.get((int) (value - 1)).getMonthName() : "";
            }
        });
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setAxisMinimum(0f);
        yAxisLeft.setDrawGridLines(false);//左侧Y轴不显示灰色网格线
        yAxisLeft.setTextColor(getResources().getColor(R.color.color0995DD));
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        chart.getAxisRight().setEnabled(false);

        chart.getDescription().setEnabled(false);

        barData.setBarWidth(0.2f);//矩形条宽度
        chart.setData(barData);
        // At most four x units are visible at a time. With twelve monthly records, the rest are
        // reached by dragging horizontally.
        chart.setVisibleXRangeMaximum(4);
        chart.invalidate();

        // Animates right away if the chart is on screen when its data arrives.
        animateVisibleCharts();
    }


}
