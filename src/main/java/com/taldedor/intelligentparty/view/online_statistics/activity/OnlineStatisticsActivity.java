/*
 * Shows online-user statistics: four counters fetched once, and a line chart of counts over a date
 * range picked in two date fields. initView sets the range to one month ago through today and
 * caches today's year, month and day and this month's last day. initListener builds one shared
 * date picker; its callback checks the pick, writes it into the matching field and reloads the
 * chart. loadStatistics reads the range from those text fields, so the fields hold the query
 * range. Clicking a counter row opens OnlinePeopleActivity with a title, an isOnline value and,
 * for the today and month rows, a time window.
 */
package com.taldedor.intelligentparty.view.online_statistics.activity;

import rx.Subscriber;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.online_statistics.bean.OnlinePeopleNumBean;
import com.taldedor.intelligentparty.view.online_statistics.bean.OnlineStatisticsBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 上线统计
 */
public class OnlineStatisticsActivity extends BaseActivity2 {
    @BindView(R.id.tv_all_user_num)
    TextView tvAllUserNum;
    @BindView(R.id.tv_not_online_num)
    TextView tvNotOnlineNum;
    @BindView(R.id.tv_today_online_num)
    TextView tvTodayOnlineNum;
    @BindView(R.id.tv_month_online_num)
    TextView tvMonthOnlineNum;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.line_chart)
    LineChart lineChart;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * One picker serves both date fields. The view passed to show() comes back as v in
     * onTimeSelect and decides which field is updated.
     */
    private TimePickerView timePicker;
    private String startTimeText;
    private String endTimeText;
    /**
     * Starts at the current time in initView. Each date-row click then overwrites it with the date
     * in that field, so it holds the picker's start position, not today.
     */
    private Calendar calendar;
    /**
     * The current month's last day as yyyy-MM-dd. It is computed once in initView and ends the
     * month window.
     */
    private String lastDayOfMonth;
    private int currentYear;
    /**
     * 1-based month, because Calendar.MONTH counts from 0; hence the +1 in initView.
     */
    private int currentMonth;
    private int currentDay;

    @Override
    public void initView() {
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        tvStartTime.setText(getMonthAgo(new Date()));
        // Unlike the yyyy-MM-dd strings, this concatenation is not zero-padded: month 3, day 5
        // gives "-3-5".
        tvEndTime.setText(currentYear + "-" + currentMonth + "-" + currentDay);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH)); //当月最后一天
        lastDayOfMonth = dateFormat.format(ca.getTime());

        tvTitle.setText("上线统计");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        // MPAndroidChart shows this text until data is set. drawChart returns early on an empty
        // result, so an empty first response leaves this text on screen.
        lineChart.setNoDataText("暂无数据");
        //隐藏右Y轴
        lineChart.getAxisRight().setEnabled(false);
        //不显示描述
        lineChart.getDescription().setEnabled(false);
        //不显示图例
        lineChart.getLegend().setEnabled(false);
    }

    @Override
    public void initListener() {
        // The callback runs when the user confirms a date, and time holds the pick as yyyy-MM-dd.
        // setType below shows only the year, month and day wheels.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                switch (v.getId()) {
                    case R.id.tv_start_time:
                        String endTime = tvEndTime.getText().toString();
                        // The order check is skipped when the other field is empty. It is also
                        // skipped when either string fails to parse, because null maps to 0; the
                        // pick is then accepted.
                        if (!TextUtils.isEmpty(endTime)) {
                            Date endDate = DateUtil.string2date(endTime, "yyyy-MM-dd");
                            Date startDate = DateUtil.string2date(time, "yyyy-MM-dd");
                            long longEndTime = endDate != null ? endDate.getTime() : 0;
                            long longStartTime = startDate != null ? startDate.getTime() : 0;
                            if (longStartTime != 0 && longEndTime != 0 && longStartTime > longEndTime) {
                                Toast.makeText(OnlineStatisticsActivity.this,
                                        "查询开始时间不能大于查询结束时间", Toast.LENGTH_SHORT).show();
                                // Returning here leaves the field unchanged and skips the reload.
                                return;
                            }
                        }
                        tvStartTime.setText(time);
                        loadStatistics();
                        break;
                    case R.id.tv_end_time:
                        String startTime = tvStartTime.getText().toString();
                        if (!TextUtils.isEmpty(startTime)) {
                            // In this branch endDate holds the current start field and startDate
                            // holds the new end pick. The test therefore rejects an end earlier
                            // than the start, while equal dates pass.
                            Date endDate = DateUtil.string2date(startTime, "yyyy-MM-dd");
                            Date startDate = DateUtil.string2date(time, "yyyy-MM-dd");
                            long longEndTime = endDate != null ? endDate.getTime() : 0;
                            long longStartTime = startDate != null ? startDate.getTime() : 0;
                            if (longEndTime != 0 && longStartTime != 0 && longEndTime > longStartTime) {
                                Toast.makeText(OnlineStatisticsActivity.this,
                                        "查询开始时间不能大于查询结束时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        tvEndTime.setText(time);
                        loadStatistics();
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();

    }

    // 获取指定时间的前一个月
    public static String getMonthAgo(Date date){
        // Calendar.add clamps the day when the previous month is shorter: the 31st of a month that
        // follows a 30-day month becomes the 30th. The result is zero-padded yyyy-MM-dd.
        String dateString;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        dateString = format.format(calendar.getTime());
        return dateString;
    }

    @Override
    public void initData() {
        // The two requests are independent and may finish in either order. Each one updates only
        // its own views.
        loadPeopleNum();
        loadStatistics();
    }

    /**
     * Handles the seven clickable rows. The four counter rows launch OnlinePeopleActivity, the two
     * date rows open the shared picker, and the back icon finishes.
     */
    @OnClick({R.id.iv_back, R.id.ll_all_user, R.id.ll_start_time, R.id.ll_end_time,
            R.id.ll_today_online, R.id.ll_month_online, R.id.ll_not_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_all_user:
                Intent allIntent = new Intent(this, OnlinePeopleActivity.class);
                // The isOnline value passes unchanged to OnlinePeopleActivity. This row sends no
                // time window.
                allIntent.putExtra("isOnline", 9999);
                allIntent.putExtra("title", "总用户统计");
                startActivity(allIntent);
                break;
            case R.id.ll_not_online:
                Intent notOnlineIntent = new Intent(this, OnlinePeopleActivity.class);
                notOnlineIntent.putExtra("isOnline", 0);
                notOnlineIntent.putExtra("title", "未上线统计");
                startActivity(notOnlineIntent);
                break;
            case R.id.ll_today_online:
                Intent todayIntent = new Intent(this, OnlinePeopleActivity.class);
                // The window uses the day cached in initView. If the screen stays open past
                // midnight, it still sends the earlier day, unpadded and with 00:00 and 23:59
                // bounds.
                String todayStartTime = currentYear + "-" + currentMonth + "-" + currentDay + " 00:00";
                String todayEndTime = currentYear + "-" + currentMonth + "-" + currentDay + " 23:59";
                todayIntent.putExtra("startTime", todayStartTime);
                todayIntent.putExtra("endTime", todayEndTime);
                todayIntent.putExtra("title", "今日上线统计");
                todayIntent.putExtra("isOnline", 1);
                startActivity(todayIntent);
                break;
            case R.id.ll_month_online:
                Intent monthIntent = new Intent(this, OnlinePeopleActivity.class);
                // The window runs from the 1st at 00:00 to lastDayOfMonth at 23:59. The start is
                // built from unpadded numbers, while the end is in yyyy-MM-dd form.
                String monthStartTime = currentYear + "-" + currentMonth + "-" + "01 00:00";
                String monthEndTime = lastDayOfMonth + " 23:59";
                monthIntent.putExtra("startTime", monthStartTime);
                monthIntent.putExtra("endTime", monthEndTime);
                monthIntent.putExtra("title", "本月上线统计");
                monthIntent.putExtra("isOnline", 1);
                startActivity(monthIntent);
                break;
            case R.id.ll_start_time:
                startTimeText = tvStartTime.getText().toString().trim();
                if(!TextUtils.isEmpty(startTimeText)) {
                    // Positions the picker at the date shown in the field. If the field is empty,
                    // calendar keeps its previous value.
                    calendar.setTime(DateUtil.string2date(startTimeText, "yyyy-MM-dd"));
                }
                timePicker.setDate(calendar);
                // Passing the field as the view routes the confirmed date back to the start-time
                // branch of onTimeSelect.
                timePicker.show(tvStartTime);
                break;
            case R.id.ll_end_time:
                endTimeText = tvEndTime.getText().toString().trim();
                if(!TextUtils.isEmpty(endTimeText)) {
                    calendar.setTime(DateUtil.string2date(endTimeText, "yyyy-MM-dd"));
                }
                timePicker.setDate(calendar);
                timePicker.show(tvEndTime);
                break;
        }
    }

    private void loadPeopleNum() {
        // Each call builds a new service from the shared Retrofit instance, using the base URL
        // from UrlUtil.
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build().create(PartyApiService.class);
        apiService.getOnlineCount(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast through the application context, and the
                        // counters keep their old text.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers Object, so this cast assumes the response is
                        // an OnlinePeopleNumBean.
                        applyPeopleNum((OnlinePeopleNumBean) o);
                    }

                    public void applyPeopleNum(OnlinePeopleNumBean bean) {
                        showPeopleNum(bean);
                    }
                });

    }

    private void showPeopleNum(OnlinePeopleNumBean bean) {
        // A null bean leaves all four counters unchanged.
        if (bean != null) {
            tvAllUserNum.setText(String.valueOf(bean.getAllCount()));
            tvNotOnlineNum.setText(String.valueOf(bean.getNotOnLineCount()));
            tvTodayOnlineNum.setText(String.valueOf(bean.getOnlineDayCount()));
            tvMonthOnlineNum.setText(String.valueOf(bean.getOnlineMonthCount()));
        }
    }

    private void loadStatistics() {
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        // Whole-day bounds: the start date gets 00:00 and the end date gets 23:59. An empty field
        // becomes null and is passed to the API as null.
        if(!TextUtils.isEmpty(startTime)) {
            startTime = startTime + " 00:00";
        } else {
            startTime = null;
        }
        if(!TextUtils.isEmpty(endTime)) {
            endTime = endTime + " 23:59";
        } else {
            endTime = null;
        }
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build().create(PartyApiService.class);
        apiService.getOnlineStatistics(Constants.getToken(), Constants.getSid(), startTime, endTime)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast, and the chart keeps what it last drew.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: this assumes the response is a list of
                        // OnlineStatisticsBean.
                        applyStatistics((List<OnlineStatisticsBean>) o);
                    }

                    public void applyStatistics(List<OnlineStatisticsBean> newStatistics) {
                        drawChart(newStatistics);
                    }
                });
    }

    private void drawChart(List<OnlineStatisticsBean> statisticsList) {
        // A null or empty result returns before the chart is touched, so the previous chart stays
        // on screen.
        if (statisticsList == null || statisticsList.size() == 0) {
            return;
        }
        //点集合
        List<Entry> entries = new ArrayList<>();
        //点个数
        int pointCount = statisticsList.size();
        for (int i = 0; i < pointCount; i++) {
            // X is the list index, not a time value, and the formatter below supplies each index's
            // label. Y is the entry's count.
            entries.add(new Entry(i, statisticsList.get(i).getCount()));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setCircleColor(Color.parseColor("#FC6054"));
        lineDataSet.setDrawFilled(false);
        lineDataSet.setColor(Color.parseColor("#D03A28"));
        LineData lineData = new LineData(lineDataSet);
        lineData.setDrawValues(false);


        XAxis xAxis = lineChart.getXAxis();
        //设置x轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Half a unit of padding on each side keeps the first and last points off the edges: 3
        // entries give an axis from -0.5 to 2.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(statisticsList.size() - 0.5f);
        // Granularity 1 keeps labels on whole numbers, which the formatter maps to list indices.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values outside the data get an empty label. With 5 entries the upper limit is
                // 4.5, and (int) turns 4.0 into index 4.
                if (value >= 0 && value <= statisticsList.size() - 0.5f) {
                    return statisticsList.get((int) value).getTime();
                }
                return "";
            }
        });
        //隐藏右Y轴
        lineChart.getAxisRight().setEnabled(false);
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setAxisMinimum(0);
        yAxis.setTextColor(Color.parseColor("#666666"));
        lineChart.setData(lineData);
        // Equal maximum and minimum hold the visible window at 4 x units, so a longer series
        // scrolls sideways rather than being squeezed.
        lineChart.setVisibleXRangeMaximum(4);
        lineChart.setVisibleXRangeMinimum(4f);
        lineChart.invalidate();
        // The data is redrawn while the Y values grow into place over 1000 ms.
        lineChart.animateY(1000);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_online_statistics;
    }
}
