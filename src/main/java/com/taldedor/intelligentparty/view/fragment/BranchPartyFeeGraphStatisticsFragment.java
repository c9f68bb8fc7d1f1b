/*
 * Shows one branch's party-fee statistics for a chosen year as two bar charts: one of monthly paid
 * amounts, and one of paid versus unpaid member counts per month. initView reads the department id
 * and name from the arguments and fills the date label with the current year plus the 年 suffix.
 * initData then calls reload, which fetches that year's rows and passes them to showCharts. The
 * date label is the only place the selected year is kept: the picker writes it, and both
 * loadStatistics and selectDate parse it back. Each chart's touch listener marks a tap as pending
 * only when the finger lifts where it went down, and the value-selected listener opens the
 * paid-detail screen for the tapped month only while that mark is set.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BranchStatisticsDetailBean;
import com.taldedor.intelligentparty.util.DecimalUtil;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.BranchPeoplePaidDetailActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class BranchPartyFeeGraphStatisticsFragment extends BaseFragment2 {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.bc_money)
    BarChart bcMoney;
    @BindView(R.id.bc_people)
    BarChart bcPeople;

    private TimePickerView datePicker;

    private String deptId;
    private String deptName;
    //touch event 产生后 用户可能是移动了手指，而不是点击了屏幕。所以需要控制
    private float peopleTouchX;
    private float peopleTouchY;
    /**
     * Set true by the people chart's touch listener only when ACTION_UP lands at exactly the
     * ACTION_DOWN point, and cleared once a detail screen opens, so a drag or pinch that also
     * selects a bar starts nothing.
     */
    private boolean peopleClickPending =false;
    private float moneyTouchX;
    private float moneyTouchY;
    /**
     * Same rule as peopleClickPending, for the money chart.
     */
    private boolean moneyClickPending =false;

    /**
     * Last rows received from the server; each row becomes one bar position in both charts, in
     * list order.
     */
    private List<BranchStatisticsDetailBean> details;
    @Override
    public int getLayout() {
        return R.layout.fragment_branch_party_fee_graph_statistics;
    }


    @Override
    public void initView() {
        // Without arguments, deptId and deptName stay null and are sent that way in the request
        // and in the detail intents.
        Bundle arguments = getArguments();
        if (arguments != null){
            deptId = arguments.getString("deptId");
            deptName = arguments.getString("deptName");
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the arrow is sized
        // here to a 10dp square.
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_down_arrows);
        rightDrawable.setBounds(0, 0, DimensionUtil.dip2px(getContext(),10), DimensionUtil.dip2px(getContext(),10));
        tvDate.setCompoundDrawables(null, null, rightDrawable, null);

        // The label must be the year digits followed by exactly one character, because
        // loadStatistics drops the last character and selectDate parses the label with the pattern
        // yyyy年.
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
        tvDate.setText(yearFormat.format(new Date())+"年");
    }

    @Override
    public void initListener() {
        bcMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eAction = event.getAction();
                float fx;
                float fy;
                switch (eAction) {
                    case MotionEvent.ACTION_DOWN:
                        moneyTouchX = event.getX();
                        moneyTouchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        fx = event.getX();
                        fy = event.getY();
                        // 判断DOWN和UP是否在同一位置
                        if (moneyTouchX == fx && moneyTouchY == fy) {
                            // Cleared before the chart sees the tap, else a tap on the bar still highlighted
                            // from the last one takes the highlight away and opens nothing.
                            bcMoney.highlightValues(null);
                            // The flag is set before the chart handles the tap, because this
                            // listener returns false and the chart's own touch handling runs
                            // afterwards and fires onValueSelected.
                            moneyClickPending =true;
                            // The listener is re-registered on every release; only the pending
                            // flag decides whether a selection opens a screen.
                            setMoneyChartListener();
                        }else {
                            moneyClickPending =false;
                            setMoneyChartListener();
                        }
                    default:
                        break;
                }
                // Returning false leaves the event to the chart's own handling, which does the
                // highlighting, dragging and scaling.
                return false;
            }
        });

        bcPeople.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eAction = event.getAction();
                float fx;
                float fy;
                switch (eAction) {
                    case MotionEvent.ACTION_DOWN:
                        peopleTouchX = event.getX();
                        peopleTouchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        fx = event.getX();
                        fy = event.getY();
                        // 判断DOWN和UP是否在同一位置
                        if (peopleTouchX == fx && peopleTouchY == fy) {
                            // Clears the highlight so that a second tap on the same bar selects it
                            // again instead of deselecting it.
                            bcPeople.highlightValues(null);
                            peopleClickPending =true;
                            setPeopleChartListener();
                        }else {
                            peopleClickPending =false;
                            setPeopleChartListener();
                        }
                    default:
                        break;
                }
                return false;
            }
        });

        // Only the first picker field, the year, is enabled. show(tvDate) passes the label as the
        // view, which is why onTimeSelect switches on tv_date.
        datePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                switch (v.getId()){
                    case R.id.tv_date:
                        tvDate.setText(yearFormat.format(date)+"年");
                        reload();
                        break;
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .build();
    }

    private void reload() {
        loadStatistics();
    }

    private void loadStatistics() {
        String time = tvDate.getText().toString().trim();
        // Removes the trailing 年. For example, a five-character label of four digits plus 年
        // becomes substring(0, 4), which is only the digits.
        String year = time.substring(0, time.length() - 1);
        String BaseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "");
        // The path segment ends in a slash because Retrofit rejects a base URL whose path does not
        // end in one.
        String url = "cspwii/";
        // newBuilder keeps the shared Retrofit configuration and changes only the base URL.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(BaseUrl+url).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);

        apiService.A(deptId,year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        List<BranchStatisticsDetailBean> users= (List<BranchStatisticsDetailBean>) o;
                        setDetails(users);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the error message is shown and both charts keep whatever data
                        // they already had.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void setPeopleChartListener() {
        bcPeople.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (peopleClickPending){
                    Intent intent = new Intent(getContext(), BranchPeoplePaidDetailActivity.class);
                    // After groupBars, the first month's two bars sit at x 0.77 and 1.23, both
                    // within half a unit of 1. The value passed on is therefore the 1-based list
                    // position rather than the row's month field.
                    double month = DecimalUtil.roundHalfUp(String.valueOf(e.getX()), 0);
                    intent.putExtra("deptId", deptId);
                    intent.putExtra("deptName", deptName);
                    intent.putExtra("month", month);
                    startActivity(intent);
                    peopleClickPending =false;
                    bcPeople.invalidate();
                }
                }
            @Override
            public void onNothingSelected() {

            }
        });
    }
    private void setMoneyChartListener() {
        bcMoney.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (moneyClickPending){
                    e.getX();
                    // Money bars sit at exactly x = i + 1, so this yields the 1-based list
                    // position. For example, the third row gives 3.
                    double month = DecimalUtil.roundHalfUp(String.valueOf(e.getX()), 0);
                    Intent intent = new Intent(getContext(), BranchPeoplePaidDetailActivity.class);
                    intent.putExtra("deptId", deptId);
                    intent.putExtra("deptName", deptName);
                    intent.putExtra("month", month);
                    startActivity(intent);
                    moneyClickPending =false;
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void initData() {
        reload();
    }

    private void  setDetails(List<BranchStatisticsDetailBean> details){
        this.details = details;
        showCharts(details);
    }
    /**
     * Bars start at x 1 so that x 0 can stay an empty label, which both axis formatters depend on.
     */
    private void showCharts(List<BranchStatisticsDetailBean> details) {
        // add data
        bcMoney.animateX(1000);
        bcMoney.animateY(1000);

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < details.size(); i++) {
            float val = details.get(i).payFee;
            BarEntry entry = new BarEntry(i+1f, val);
            values.add(entry);
        }

        XAxis xAxis = bcMoney.getXAxis();
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Without this, value 0 would make the lookup below read index -1.
                if (value == 0) return "";
                // Turns the bar position back into a list index, e.g. x 3 reads
                // details.get(2).month.
                return details.get((int) value-1).month+"月";
            }
        });
        xAxis.setGranularity(1f);
        //去除图例
        bcMoney.getLegend().setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bcMoney.getDescription().setEnabled(false);
        //禁止右轴
        bcMoney.getAxisRight().setEnabled(false);
        // Anchors the value axis at zero instead of letting it start at the smallest amount.
        bcMoney.getAxisLeft().setAxisMinimum(0);

        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(Color.parseColor("#D92C25"));
        BarData barData = new BarData(barDataSet);

        bcMoney.setFitBars(true);// make the x-axis fit exactly all bars
        bcMoney.setData(barData);
        bcMoney.invalidate();

        //人数
        // add data
        bcPeople.animateX(1000);
        bcPeople.animateY(1000);

        ArrayList<BarEntry> values2 = new ArrayList<>();
        ArrayList<BarEntry> values3 = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            // Both sets use the same x values here; groupBars below moves them apart.
            values2.add(new BarEntry(i+1f, details.get(i).payNum));
            values3.add(new BarEntry(i+1f, details.get(i).notPayNum));
        }

        bcPeople.getAxisRight().setEnabled(false);
        bcPeople.getDescription().setEnabled(false);
        bcPeople.setScaleEnabled(true);
        bcPeople.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        bcPeople.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        bcPeople.getAxisLeft().setAxisMinimum(0);
        XAxis xAxis1 = bcPeople.getXAxis();
        // Starting the axis at 0 leaves room for the first group, which begins at 0.5.
        xAxis1.setAxisMinimum(0);
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value == 0) return "";
                // Labels show the bar position followed by 月, not the row's month field.
                return (int) value+"月";
            }
        });
        //实例化一个数据集
        BarDataSet set1 = new BarDataSet(values2, "已缴人数");
        set1.setColor(Color.parseColor("#D92C25"));
        BarDataSet set2 = new BarDataSet(values3, "未缴人数");
        set2.setColor(Color.parseColor("#1978DA"));
        BarData data = new BarData(set1, set2);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Shows counts as whole numbers instead of the default decimal form.
                return ""+(int) value;
            }
        });
        // Group width is 2 × (0.4 + 0.06) + 0.08 = 1.0. Starting at 0.5, each month therefore
        // fills one unit centred on 1, 2, 3 and so on, under the integer labels.
        data.setBarWidth(0.4f);
        float groupSpace = 0.08f;
        float barSpace = 0.06f; // x2 dataset
        xAxis1.setGranularity(1f);
        bcPeople.setData(data);
        // groupBars needs the data set first, so it must come after setData.
        bcPeople.groupBars(0.5f, groupSpace, barSpace);
        bcPeople.invalidate();
    }

    /**
     * Parses the label back into a Calendar so the picker opens on the displayed year. If parsing
     * fails, the picker keeps its previous date and still opens.
     */
    @OnClick(R.id.tv_date)
    public void selectDate(){
        String timeStr = tvDate.getText().toString().trim();
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");

        Calendar instance = null;
        try {
            instance = Calendar.getInstance();
            instance.setTime(yearFormat.parse(timeStr)); // 转化成Date
            datePicker.setDate(instance);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.show(tvDate);
    }
}
