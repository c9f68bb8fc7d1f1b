/*
 * Draws two bar charts of branch fee data for a month the user picks and opens a detail screen
 * when a bar is tapped. loadData sends two requests with the same base address. One sends the full
 * yyyy-MM text and gets paid amounts per branch, which are drawn in bcMoney and kept in moneyList.
 * The other sends only the year and gets paid and unpaid head counts, which are drawn as grouped
 * bars in bcPeople. Each chart's touch listener tells a tap from a drag by comparing the down and
 * up coordinates, sets a pending flag and re-registers a value-selected listener that opens the
 * next screen only while that flag is set.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.AllBranchPaidMoneyBean;
import com.taldedor.intelligentparty.bean.AllBranchPaidPeopleNumBean;
import com.taldedor.intelligentparty.util.DecimalUtil;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.AllBranchPeoplePaidDetailActivity;
import com.taldedor.intelligentparty.view.activity.BranchPartyFeeStatisticsActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.Result2SchedulerTransformer;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.RetrofitClient;

public class PartyFeeGraphStatisticsFragment extends BaseFragment2 {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.bc_money)
    BarChart bcMoney;
    @BindView(R.id.bc_people)
    BarChart bcPeople;

    private TimePickerView datePicker;
    /**
     * Holds the last amount response so that a tapped bar's x value can be mapped back to a branch
     * id and name. It stays null until the first amount response arrives.
     */
    private List<AllBranchPaidMoneyBean> moneyList;

    /**
     * The amount and people charts each keep the coordinates from their last ACTION_DOWN, which
     * are compared exactly with the ACTION_UP position to decide whether the gesture was a tap.
     */
    private float moneyTouchX;
    private float moneyTouchY;
    /**
     * Set on a tap release and cleared once a screen has been opened, so that selections caused by
     * drags or zooms do nothing.
     */
    private boolean peopleClickPending = false;
    private boolean moneyClickPending = false;
    private float peopleTouchX;
    private float peopleTouchY;
    boolean loaded = false;

    @Override
    public int getLayout() {
        return R.layout.fragment_party_fee_graph_statistics;
    }
    @Override
    public void initView() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_arrows);// 这里是你要显示在上下左右的图片Id
        drawable.setBounds(0, 0,  DimensionUtil.dip2px(getContext(), 10),  DimensionUtil.dip2px(getContext(), 10));// 这里必须要做,否则不会显示
        // 就是这句设图片
        tvDate.setCompoundDrawables(null/*左边*/,null/*上边*/,drawable/*右边*/,null/*下边*/);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String nowDate = sdf.format(new Date());
        tvDate.setText(nowDate);
        // Starts the amount chart zoomed eight times horizontally and not vertically, anchored at
        // the origin, so only a slice of the branch bars shows at once.
        bcMoney.zoom(8f, 1f, 0f, 0f);


    }

    @Override
    public void initListener() {
        bcMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down and up actions are handled here, and moves and other actions fall
                // through unchanged.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        moneyTouchX = event.getX();
                        moneyTouchY = event.getY();
                        break;

                    // The exact float comparison counts any movement, even a fraction of a pixel,
                    // between down and up as a drag.
                    case MotionEvent.ACTION_UP:
                        //抬起时和按下时的坐标相同（没有移动过），视为点击
                        if (moneyTouchX == event.getX() && moneyTouchY == event.getY()){
                            // Cleared before the chart sees the tap, else a tap on the bar still highlighted
                            // from the last one takes the highlight away and opens nothing.
                            bcMoney.highlightValues(null);
                            moneyClickPending = true;
                            // A fresh value-selected listener replaces the previous one on every
                            // release, and it reads the flag only when the chart later reports a
                            // selection.
                            setMoneyChartListener();
                            break;
                        }else{
                            //当移动时，置为false，只移动图表
                            moneyClickPending = false;
                            setMoneyChartListener();
                            break;
                        }
                }
                // Returning false leaves the event unconsumed, so the chart's own touch handling
                // still runs and can report the selection after the flag has been set.
                return false;
            }
        });
        bcPeople.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        peopleTouchX = event.getX();
                        peopleTouchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        //抬起时和按下时的坐标相同（没有移动过），视为点击
                        if (peopleTouchX == event.getX() && peopleTouchY == event.getY()){
                            bcPeople.highlightValues(null);
                            peopleClickPending = true;
                            setPeopleChartListener();
                            break;
                        }else{
                            //当移动时，置为false，只移动图表
                            peopleClickPending = false;
                            setPeopleChartListener();
                            break;
                        }
                }
                return false;
            }
        });
        // This picker has the same year-and-month setup as the detail screen. A pick rewrites
        // tvDate and reloads both charts, so the year for the people chart follows the chosen
        // month.
        datePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                int id = v.getId();
                if (id == R.id.tv_date) {
                    tvDate.setText(sdf.format(date));
                    loadData();
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
    }


    private void setMoneyChartListener(){
        bcMoney.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Amount bars sit at x = index + 1, so a tapped bar maps back to moneyList entry x
                // - 1. For example, the third bar has x 3.0 and reads entry 2. If moneyList is
                // still null, the activity starts without the branch extras.
                if(moneyClickPending) {
                    float x = e.getX();
                    Intent intent = new Intent(getContext(), BranchPartyFeeStatisticsActivity.class);
                    if(moneyList != null) {
                        intent.putExtra("deptId", moneyList.get((int) x-1).deptId);
                        intent.putExtra("deptName", moneyList.get((int) x-1).deptName);
                    }
                    startActivity(intent);
                    moneyClickPending = false;
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void setPeopleChartListener(){
        bcPeople.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if(peopleClickPending) {
                    // groupBars moves each people bar off its i + 1 position, so x is rounded half
                    // up to the whole group number, which the axis labels as a month. The result
                    // is passed as a double extra.
                    double month = DecimalUtil.roundHalfUp(String.valueOf(e.getX()), 0);
                    Intent i = new Intent();
                    i.putExtra("month", month); //值为12.0时，拿到月份12
                    i.setClass(getContext(), AllBranchPeoplePaidDetailActivity.class);
                    startActivity(i);
                    peopleClickPending = false;
                    // Redraws the chart after the flag has been cleared.
                    bcPeople.invalidate();
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        // Splitting the yyyy-MM text on the dash leaves the year as element 0, which is all the
        // head-count request sends.
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "");
        baseUrl = baseUrl+"cspwii/";
        String date = tvDate.getText().toString().trim();
        String[] yearAndMonth = date.split("-");
        // The two requests are subscribed one after the other, and each callback updates only its
        // own chart, so one failing leaves the other chart as drawn.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getAllBranchPaidMoney(date)
                .compose(new Result2SchedulerTransformer<List<AllBranchPaidMoneyBean>>())
                .subscribe(new ProgressSubscriber<List<AllBranchPaidMoneyBean>>(getActivity(), new ResultCallback<List<AllBranchPaidMoneyBean>>() {
                    @Override
                    public void onNext(List<AllBranchPaidMoneyBean> list) {
                        fillMoneyList(list);
                    }

                    private void fillMoneyList(List<AllBranchPaidMoneyBean> list) {
                        // Unlike the people data, the amount list is kept, because the tap handler
                        // needs it to look up the branch behind a bar.
                        moneyList = list;
                        drawMoneyChart(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getAllBranchPaidPeopleNum(yearAndMonth[0])
                .compose(new Result2SchedulerTransformer<List<AllBranchPaidPeopleNumBean>>())
                .subscribe(new ProgressSubscriber<List<AllBranchPaidPeopleNumBean>>(getActivity(), new ResultCallback<List<AllBranchPaidPeopleNumBean>>() {
                    @Override
                    public void onNext(List<AllBranchPaidPeopleNumBean> list) {
                        fillPeopleList(list);
                    }

                    private void fillPeopleList(List<AllBranchPaidPeopleNumBean> list) {
                        drawPeopleChart(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void drawPeopleChart(List<AllBranchPaidPeopleNumBean> list) {
        bcPeople.setNoDataText("无数据");
        bcPeople.animateX(1000);
        bcPeople.animateY(1000);
        List<BarEntry> entries1 = new ArrayList<>();
        // 创建第二个Bar数据的Entry集合
        List<BarEntry> entries2 = new ArrayList<>();
        // Each response item adds one entry to each of the two sets, both at x = i + 1, before
        // groupBars positions them side by side.
        for (int i = 0; i < list.size(); i++) {
            entries1.add(new BarEntry(i+1, list.get(i).payNum)); // 第一组数据：已缴人数
        }
        for (int i = 0; i < list.size(); i++) {
            entries2.add(new BarEntry(i+1, list.get(i).notPayNum)); // 第二组数据：未缴人数
        }
        // 设置图表样式
        bcPeople.getAxisRight().setEnabled(false);
        bcPeople.getDescription().setEnabled(false);
        bcPeople.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        bcPeople.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); // 将图例移到右上侧
        bcPeople.setScaleEnabled(true); // 启用缩放

        // 设置X轴标签格式
        XAxis xAxis = bcPeople.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 将X轴放在下方
        // The label is the integer part of the axis value plus the month suffix, so the value 3
        // shows as month 3.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // 将Bar的值转换为月份
                int month = (int) value;
                return month + "月";
            }
        });
        // 设置左侧Y轴最小值为0
        bcPeople.getAxisLeft().setAxisMinimum(0f);


        BarDataSet barDataSet1 = new BarDataSet(entries1, "已缴人数");
        barDataSet1.setColor(Color.parseColor("#D92C25")); // 设置第一组Bar的颜色
        BarDataSet barDataSet2 = new BarDataSet(entries2, "未缴人数");
        barDataSet2.setColor(Color.parseColor("#1978DA")); // 设置第二组Bar的颜色
        // 创建BarData对象并添加所有BarDataSet对象
        BarData barData = new BarData(barDataSet1, barDataSet2);
        // 设置Bar宽度
        float barWidth = 0.4f; // 每个条形的宽度
        // This bar width is one of the three inputs to the group width that groupBars uses below.
        barData.setBarWidth(barWidth);
        // With granularity 1, axis labels fall only on whole numbers, matching one label per
        // group.
        xAxis.setGranularity(1f); // 设置X轴的最小间隔为1

        bcPeople.setData(barData); // 设置数据
        // Each group spans 2 × (0.4 + 0.06) + 0.08 = 1.0, so group k covers 0.5 + k to 1.5 + k,
        // and its bars land at 0.77 + k and 1.23 + k, both of which round to k + 1. The call comes
        // after setData because the chart groups the data it already holds.
        bcPeople.groupBars(0.5f, 0.08f, 0.06f); // 从X=0.5开始分组，设置组间隔和条形间隔
        bcPeople.invalidate(); // 重绘图表
    }

    /**
     * Draws one bar per branch with its paid fee as the height, which is the layout the tap
     * handler assumes when it maps x back to a list index.
     */
    private void drawMoneyChart(List<AllBranchPaidMoneyBean> list) { // 绘制图表的方法
        bcMoney.setNoDataText("无数据");
        bcMoney.animateX(1000);
        bcMoney.animateY(1000);

        // The first branch goes at x 1, not 0, which is why the axis formatter below subtracts one
        // and leaves the value 0 blank.
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new BarEntry(i+1, list.get(i).payFee));
        }
        XAxis xAxis = bcMoney.getXAxis();
        xAxis.setGranularity(1f); // 设置X轴的最小间隔为1
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置X轴的位置为底部
        bcMoney.getDescription().setEnabled(false);//去除图表描述
        bcMoney.getLegend().setEnabled(false);//去除图例
        bcMoney.getAxisRight().setEnabled(false);//去除右侧轴
        bcMoney.getAxisLeft().setAxisMinimum(0f);// 设置Y轴最小值为0

        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColor(Color.parseColor("#D92C25")); // 设置Bar颜色

        BarData barData = new BarData(barDataSet);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // 检查是否是0
                if (value == 0) {
                    // No branch sits at x 0, so that tick gets no label.
                    return ""; // 返回空字符串表示不显示
                }
                // Undoes the i + 1 placement, so the value 3 reads list entry 2, and a value past
                // the last branch gets an empty label.
                int index = (int) (value - 1);
                // 检查索引是否在列表范围内
                if (index < list.size()) {
                    return list.get(index).deptName; // 返回对应的支部名称
                } else {
                    return ""; // 如果索引超出范围，返回空字符串表示不显示
                }
            }
        });
        // A bar width of 0.3 takes up less than a third of the one-unit spacing between
        // neighbouring branch bars.
        barData.setBarWidth(0.3f);
        bcMoney.setData(barData);
        bcMoney.invalidate(); // 重绘图表
    }
    @OnClick(R.id.tv_date)
    public void selectDate() {
        // If the shown text cannot be parsed, the stack trace is printed and the picker opens at
        // its previous date.
        String date = tvDate.getText().toString().trim();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            datePicker.setDate(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.show(tvDate);
    }
}
