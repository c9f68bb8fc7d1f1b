/*
 * Lets the user build a custom repeat rule for a schedule and returns it to the calling screen as
 * a Repeat object plus a text summary. The rule is a frequency unit (day, week, month, quarter,
 * year or lunar year) and an interval, with extra detail for some units: a weekday for weeks, a
 * day of the month or an ordinal weekday for months, and a month and day for lunar years. Three
 * option pickers and a weekday list all write into shared index fields. They read their rows from
 * two shared option lists, which are rebuilt each time the unit or the month mode changes.
 * buildRepeat turns the current indexes into the type and data fields of repeat. An incoming rule
 * is parsed back into the same indexes when the screen opens.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.schedule.bean.Repeat;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleRecycleBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseListAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import unnamed.DividerItemDecoration;
import unnamed.RepeatTextFormatter;
import unnamed.ScheduleRateAdapter;
import com.jaeger.library.StatusBarUtil;
import unnamed.StringUtils2;

/**
 * 日程自定义频率规则
 */
public class ScheduleDefineActivity extends BaseActivity {

    /**
     * Set to this activity in initView and used wherever a Context is needed, including the lunar
     * month resources.
     */
    public Context mContext;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_icon_right_text)
    TextView tv_icon_right_text;
    @BindView(R.id.rel_rate)
    RelativeLayout rel_rate;
    @BindView(R.id.rel_rate_often)
    RelativeLayout rel_rate_often;
    @BindView(R.id.rate_text)
    TextView rate_text;
    @BindView(R.id.rate_often_text)
    TextView rate_often_text;
    @BindView(R.id.rate_total_time)
    TextView rate_total_time;
    @BindView(R.id.schedule_define_rv)
    RecyclerView schedule_define_rv;
    /**
     * Shows the seven weekday rows from weekItems and is visible only when the unit is week.
     */
    private ScheduleRateAdapter weekAdapter;

    @BindView(R.id.define_day_rel)
    RelativeLayout define_day_rel;
    @BindView(R.id.define_month_rel)
    RelativeLayout define_month_rel;
    @BindView(R.id.define_day_select)
    ImageView define_day_select;
    @BindView(R.id.define_month_select)
    ImageView define_month_select;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.define_month_linear)
    LinearLayout define_month_linear;

    /**
     * The rule passed in under the "selfRepeat" extra, or null when the screen opens with no prior
     * rule.
     */
    private Repeat selfRepeat;

    /**
     * ratePicker picks the unit, oftenPicker picks the interval, and datePicker picks the day or
     * ordinal weekday within a month. oftenPicker and datePicker both show firstOptions and
     * secondOptions.
     */
    private OptionsPickerView ratePicker, oftenPicker, datePicker;
    /**
     * Replaced in initRatePicker by a fixed-size list over rateTypeNames.
     */
    private List<String> rateTypeList = new ArrayList<>();

    /**
     * Indexed by typeIndex, so a stored Repeat.type of 1 to 6 maps to position type - 1.
     */
    private String[] rateTypeNames = {"天", "周", "月", "季", "年", "阴历年"};
    private String[] weekNames = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private String[] chineseNumbers = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
    /**
     * Zero-based unit index, 0 for day through 5 for lunar year; buildRepeat writes it back as
     * type = typeIndex + 1.
     */
    private int typeIndex;
    /**
     * Row chosen in the first column. Its meaning depends on the unit: the interval for day, week,
     * quarter and year, the day or ordinal in month mode, and the month for lunar year.
     */
    private int firstIndex;
    /**
     * Row chosen in the second column; only month ordinal-weekday mode and lunar year use it.
     */
    private int secondIndex;
    /**
     * Zero-based month interval, kept apart from firstIndex so that choosing a day in the month
     * does not overwrite the interval.
     */
    private int monthCountIndex;
    /**
     * Title for oftenPicker, set as a side effect by the setup methods.
     */
    private String unitName;

    /**
     * Shared row lists for both two-column pickers. Only setupEveryOptions, setupMonthDayOptions
     * and setupMonthWeekOptions clear them; the other setup methods only append, so their callers
     * clear first.
     */
    private List<String> firstOptions = new ArrayList<>();
    private List<String> secondOptions = new ArrayList<>();

    /**
     * Seven beans, one per weekday, with codes "1" to "7"; exactly one is selected.
     */
    private List<ScheduleRecycleBean> weekItems = new ArrayList<>();
    /**
     * Zero-based selected weekday, where 0 is Monday. It is stored in the week rule as weekIndex +
     * 1.
     */
    private int weekIndex;

    /**
     * The rule under edit, rebuilt in place by buildRepeat and sent back in the result intent.
     */
    private Repeat repeat = new Repeat();


    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_define;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Reads the incoming rule and restores its state before the adapter is created. The adapter
     * must come second because restoreRepeatState is what fills weekItems.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        selfRepeat = (Repeat) getIntent().getSerializableExtra("selfRepeat");
        tvTitle.setText("自定义");
        tv_icon_right_text.setText("完成");
        tv_icon_right_text.setVisibility(View.VISIBLE);

        schedule_define_rv.addItemDecoration(new DividerItemDecoration(mContext, 1, 1, getResources().getColor(R.color.divider_color)));
        schedule_define_rv.setLayoutManager(new LinearLayoutManager(this));

        // Must run before the adapter line below, so that weekItems already holds its seven rows
        // with the restored weekday selected.
        restoreRepeatState();
        weekAdapter = new ScheduleRateAdapter(mContext, weekItems, R.layout.activity_schedule_recycle_item);
        schedule_define_rv.setAdapter(weekAdapter);

        setItemClickListener();
        setupDailyOptions();
    }

    /**
     * Runs after initView. The pickers are built here and then refreshOptionPicker clears the
     * option lists and refills them for the restored typeIndex, so the interval picker opens on
     * the right unit.
     */
    @Override
    public void initData() {
        initRatePicker();
        initOptionPicker();
        initDatePicker();
        refreshOptionPicker();
    }

    /**
     * Parses selfRepeat back into the index fields and labels. With no rule it falls back to an
     * interval of one day. The first switch fills the option lists for the unit, because the
     * second switch reads labels out of those lists. The method always ends by building the seven
     * weekday rows.
     */
    private void restoreRepeatState() {
        if (selfRepeat != null) {
            int type = selfRepeat.type;
            // Assumes type is between 1 and 6; any other value goes past the end of rateTypeNames.
            typeIndex = type - 1;
            String data = selfRepeat.data;

            rate_text.setText(rateTypeNames[typeIndex]);
            tv_date.setText("");
            if (firstOptions.size() > 0) {
                firstOptions.clear();
            }
            if (secondOptions.size() > 0) {
                secondOptions.clear();
            }
            define_month_linear.setVisibility(View.GONE);
            schedule_define_rv.setVisibility(View.GONE);
            switch (typeIndex) {
                case 0:
                    setupDailyOptions();
                    break;
                case 1:
                    setupWeekOptions("周");
                    schedule_define_rv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    define_month_linear.setVisibility(View.VISIBLE);
                    setupEveryOptions("月");
                    break;
                case 3:
                    setupEveryOptions("季");
                    break;
                case 4:
                    setupEveryOptions("年");
                    break;
                case 5:
                    setupLunarMonthOptions();
                    break;
            }
            Log.e("tag", "dateList--" + firstOptions.size());
            rate_total_time.setText(RepeatTextFormatter.format(selfRepeat));
            // Switches on the one-based stored type, while the switch above uses the zero-based
            // typeIndex.
            switch (type) {
                case 1:
                    // A daily rule stores the interval alone. For example, "3" gives firstIndex 2
                    // and the label "3天".
                    firstIndex = Integer.parseInt(data) - 1;
                    rate_often_text.setText(String.format("%s天", data));
                    break;
                case 2:
                    // A weekly rule is "interval:weekday". For example, "2:3" gives firstIndex 1
                    // and weekIndex 2, so Wednesday is selected. Any other shape falls back to the
                    // first entries.
                    String[] split = data.split(":");
                    if (split.length == 2) {
                        firstIndex = Integer.parseInt(split[0]) - 1;
                        weekIndex = Integer.parseInt(split[1]) - 1;
                    } else {
                        firstIndex = 0;
                        weekIndex = 0;
                    }
                    rate_often_text.setText(String.format("%s周", firstOptions.get(firstIndex)));
                    break;
                case 3:
                    String[] split1 = RepeatTextFormatter.split(data, ":");
                    // Monthly data is "count:rest". When the rest is not a plain number, it is read
                    // as an "ordinal,weekday" pair and week mode is shown. Otherwise the rest is read
                    // as a day number and day mode is shown.
                    if (split1 != null && split1.length == 2 && !RepeatTextFormatter.isNumeric(split1[1])) {
                        String[] split2 = RepeatTextFormatter.split(split1[1], ",");

                        // For example, "1:2,3" gives monthCountIndex 0, firstIndex 1 as the
                        // ordinal and secondIndex 2 as the weekday.
                        monthCountIndex = Integer.parseInt(split1[0]) - 1;
                        rate_often_text.setText(String.format("%s个月", split1[0]));
                        define_month_select.setVisibility(View.VISIBLE);
                        define_day_select.setVisibility(View.GONE);

                        if (split2 != null && split2.length == 2) {
                            firstIndex = Integer.parseInt(split2[0]) - 1;
                            secondIndex = Integer.parseInt(split2[1]) - 1;
                            tv_month.setText(RepeatTextFormatter.formatOrdinal(split2[0]) + RepeatTextFormatter.formatWeekday(split2[1]));
                        } else {
                            firstIndex = 0;
                            secondIndex = 0;
                        }
                    } else if (split1 != null && split1.length == 2) {
                        monthCountIndex = Integer.parseInt(split1[0]) - 1;
                        rate_often_text.setText(String.format("%s个月", split1[0]));
                        define_month_select.setVisibility(View.GONE);
                        define_day_select.setVisibility(View.VISIBLE);
                        // The last three days of the month are stored as -3, -2 and -1. Adding 31
                        // maps them to rows 28, 29 and 30, which is the inverse of buildRepeat.
                        // For example, "2:-1" gives firstIndex 30, and "2:15" gives firstIndex 14.
                        int storedDay = Integer.parseInt(split1[1]);
                        firstIndex = storedDay < 0 ? 31 + storedDay : storedDay - 1;
                        secondIndex = 0;

                        if (firstIndex < 28) {
                            int day = Integer.parseInt(split1[1]);
                            // A day below ten gets a leading zero, so a stored 5 shows as "05日",
                            // matching the rows built by setupMonthDayOptions.
                            tv_date.setText(String.format(day < 10 ? "0%s日" : "%s日", day));
                        } else if (firstIndex == 28) {
                            tv_date.setText("月末倒数第三天");
                        } else if (firstIndex == 29) {
                            tv_date.setText("月末倒数第二天");
                        } else if (firstIndex == 30) {
                            tv_date.setText("月末倒数第一天");
                        }
                    }
                    break;
                case 4:
                    // Quarterly and yearly data may carry the "个" suffix from the option rows. It
                    // is stripped before parsing, so "3个" and "3" both give firstIndex 2.
                    firstIndex = Integer.parseInt(data.contains("个") ? data.replace("个", "") : data) - 1;
                    rate_often_text.setText(String.format("%s季", data));
                    break;
                case 5:
                    firstIndex = Integer.parseInt(data.contains("个") ? data.replace("个", "") : data) - 1;
                    rate_often_text.setText(String.format("%s年", data));
                    break;
                case 6:
                    // A lunar rule is "1:month,day". The label joins the matching month row with
                    // the matching day row from the lunar_month array.
                    String[] split3 = RepeatTextFormatter.split(data, ":");
                    if (split3 != null && split3.length == 2) {
                        String[] split4 = RepeatTextFormatter.split(split3[1], ",");
                        if (split4 != null && split4.length == 2) {
                            firstIndex = Integer.parseInt(split4[0]) - 1;
                            secondIndex = Integer.parseInt(split4[1]) - 1;
                            rate_often_text.setText(firstOptions.get(firstIndex) + secondOptions.get(secondIndex));
                        }
                    }
                    break;
            }
        } else {
            // With no incoming rule the screen shows an interval of one day. typeIndex and
            // firstIndex keep their default of 0, which matches that rule.
            repeat.data = "1";
            repeat.type = 1;
            rate_total_time.setText("将每1天重复");
            rate_text.setText("天");
            rate_often_text.setText("1天");
        }

        // Runs in both branches. With no stored weekly rule weekIndex is still 0, so Monday starts
        // selected.
        for (int i = 0; i < 7; i++) {
            ScheduleRecycleBean items = new ScheduleRecycleBean();
            if (i == weekIndex) {
                items.selected = true;
            } else {
                items.selected = false;
            }
            items.code = (i + 1) + "";
            items.rateName = weekNames[i];
            weekItems.add(items);
        }
    }

    /**
     * Weekday taps select a single day: the tapped row is selected and every other row is cleared.
     * The rule and its summary are then rebuilt at once.
     */
    private void setItemClickListener() {
        weekAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<ScheduleRecycleBean>() {
            @Override
            public void onItemClick(View view, int position, ScheduleRecycleBean scheduleBean) {
                weekIndex = position;
                for (int i = 0; i < weekItems.size(); i++) {
                    if (position == i) {
                        weekItems.get(i).selected = true;
                    } else {
                        weekItems.get(i).selected = false;
                    }
                }
                weekAdapter.notifyDataSetChanged();
                Log.e("tag", "curTypePos--" + typeIndex);
                buildRepeat();
                // The summary is built from the JSON form of repeat, while restoreRepeatState
                // passes the Repeat object itself.
                rate_total_time.setText(RepeatTextFormatter.format(GsonUtils.toJson(repeat)));
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    /**
     * Builds the current rule and returns it with the summary text. An empty summary is sent as
     * "".
     */
    @OnClick(R.id.tv_icon_right_text)
    public void add(View view) {

        buildRepeat();
        Intent intent = new Intent();
        intent.putExtra("repeat", repeat);
        intent.putExtra("desc", StringUtils2.isEmpty(rate_total_time.getText().toString()) ? "" : rate_total_time.getText().toString());
        // The "完成" button and the back key both return RESULT_CANCELED with the same extras, so
        // the result code does not tell the caller which path was taken.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @OnClick({R.id.define_day_rel, R.id.define_month_rel, R.id.rel_rate, R.id.rel_rate_often})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Day-of-month mode. Showing define_day_select is also the flag that buildRepeat reads
            // to pick the month encoding. The option lists are then swapped to the 31 day rows
            // before datePicker opens.
            case R.id.define_day_rel:
                define_day_select.setVisibility(View.VISIBLE);
                define_month_select.setVisibility(View.GONE);
                tv_month.setText("");
                setupMonthDayOptions();
                datePicker.setPicker(firstOptions, secondOptions, null);
                datePicker.show();
                break;
            // Ordinal-weekday mode: four ordinals against seven weekdays, with the lists swapped
            // in the same way as for day mode.
            case R.id.define_month_rel:
                define_day_select.setVisibility(View.GONE);
                tv_date.setText("");
                define_month_select.setVisibility(View.VISIBLE);
                setupMonthWeekOptions();
                datePicker.setPicker(firstOptions, secondOptions, null);
                datePicker.show();
                break;
            case R.id.rel_rate:
                ratePicker.show();
                break;
            // The month mode pickers overwrite the shared lists, so the month interval rows are
            // rebuilt here before oftenPicker shows them again.
            case R.id.rel_rate_often:
                if (typeIndex == 2) {
                    setupEveryOptions("月");
                }
                oftenPicker.show();
                break;
        }
    }

    /**
     * Builds the unit picker. Choosing a unit resets every index, so stale positions from the
     * previous unit's lists are never reused.
     */
    private void initRatePicker() {
        rateTypeList = Arrays.asList(rateTypeNames);

        ratePicker = new OptionsPickerBuilder(ScheduleDefineActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("tag", "选中的--" + rateTypeList.get(options1));
                // Switching frequency resets the month count and indexes and opens the interval
                // picker for the new unit at its first entry.
                typeIndex = options1;

                rate_text.setText(rateTypeList.get(options1));
                rate_often_text.setText("");
                monthCountIndex = 0;
                firstIndex = 0;
                secondIndex = 0;
                resetAndShowPicker();
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("频率")
                .setTitleSize(16)
                .setSubCalSize(19)
                .setTitleColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .build();

        ratePicker.setPicker(rateTypeList);
        ratePicker.setSelectOptions(0);
    }

    /**
     * Builds the interval picker. On confirm it stores the chosen row, rebuilds the rule, and sets
     * the label by joining both columns. For example, row 2 on the day unit gives "3" + "天" =
     * "3天", and row 1 on the month unit gives "2个月".
     */
    private void initOptionPicker() {
        oftenPicker = new OptionsPickerBuilder(ScheduleDefineActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是二个级别的选中位置
                switch (typeIndex) {
                    case 0:
                        firstIndex = options1;
                        secondIndex = 0;
                        break;
                    case 1:
                        firstIndex = options1;
                        secondIndex = 0;
                        break;
                    case 2:
                        // Only the month interval is updated for months, so a day or ordinal
                        // weekday already chosen through datePicker is kept.
                        monthCountIndex = options1;
                        break;
                    case 3:
                        firstIndex = options1;
                        secondIndex = 0;
                        break;
                    case 4:
                        firstIndex = options1;
                        secondIndex = 0;
                        break;
                    case 5:
                        firstIndex = options1;
                        secondIndex = option2;
                        break;
                }

                buildRepeat();
                rate_total_time.setText(RepeatTextFormatter.format(GsonUtils.toJson(repeat)));
                rate_often_text.setText(firstOptions.get(options1) + secondOptions.get(option2));
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(unitName)
                .setTitleSize(16)
                .setSubCalSize(19)
                .setTitleColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .build();

        // Fills from the lists as they stand at this call. refreshOptionPicker repopulates them
        // right after, in initData.
        oftenPicker.setPicker(firstOptions, secondOptions, null);
        oftenPicker.setSelectOptions(0, 0, 0);
    }

    /**
     * Builds the in-month picker. The mode label to fill is chosen by which selector icon is
     * visible. For example, rows 14 and 0 in day mode give "15日".
     */
    private void initDatePicker() {
        datePicker = new OptionsPickerBuilder(ScheduleDefineActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是二个级别的选中位置
                firstIndex = options1;
                secondIndex = option2;

                buildRepeat();
                if (define_day_select.getVisibility() == View.VISIBLE) {
                    tv_date.setText(String.format("%s%s", firstOptions.get(firstIndex), secondOptions.get(secondIndex)));
                    tv_month.setText("");
                } else if (define_month_select.getVisibility() == View.VISIBLE) {
                    tv_month.setText(String.format("%s%s", firstOptions.get(firstIndex), secondOptions.get(secondIndex)));
                    tv_date.setText("");
                }
                rate_total_time.setText(RepeatTextFormatter.format(GsonUtils.toJson(repeat)));
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(unitName)
                .setTitleSize(16)
                .setSubCalSize(19)
                .setTitleColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .build();

        datePicker.setPicker(firstOptions, secondOptions, null);
        datePicker.setSelectOptions(0, 0, 0);
    }

    /**
     * Clears both lists and refills them for the current typeIndex, showing the weekday list only
     * for weeks and the month mode rows only for months. It then resets oftenPicker to the new
     * rows without opening it.
     */
    private void refreshOptionPicker() {
        if (firstOptions.size() > 0) {
            firstOptions.clear();
        }
        if (secondOptions.size() > 0) {
            secondOptions.clear();
        }
        define_month_linear.setVisibility(View.GONE);
        schedule_define_rv.setVisibility(View.GONE);
        switch (typeIndex) {
            case 0:
                setupDailyOptions();
                break;
            case 1:
                setupWeekOptions("周");
                schedule_define_rv.setVisibility(View.VISIBLE);
                break;
            case 2:
                define_month_linear.setVisibility(View.VISIBLE);
                setupEveryOptions("月");
                break;
            case 3:
                setupEveryOptions("季");
                break;
            case 4:
                setupEveryOptions("年");
                break;
            case 5:
                setupLunarMonthOptions();
                break;
        }
        Log.e("tag", "dateList--" + firstOptions.size());
        oftenPicker.setTitleText(unitName);
        oftenPicker.setPicker(firstOptions, secondOptions, null);
        oftenPicker.setSelectOptions(0, 0, 0);
    }

    /**
     * Same rebuild as refreshOptionPicker, but it also opens the interval picker. The unit picker
     * uses it so that a new unit leads straight to choosing its interval.
     */
    private void resetAndShowPicker() {
        if (firstOptions.size() > 0) {
            firstOptions.clear();
        }
        if (secondOptions.size() > 0) {
            secondOptions.clear();
        }
        define_month_linear.setVisibility(View.GONE);
        schedule_define_rv.setVisibility(View.GONE);
        switch (typeIndex) {
            case 0:
                setupDailyOptions();
                break;
            case 1:
                setupWeekOptions("周");
                schedule_define_rv.setVisibility(View.VISIBLE);
                break;
            case 2:
                define_month_linear.setVisibility(View.VISIBLE);
                setupEveryOptions("月");
                break;
            case 3:
                setupEveryOptions("季");
                break;
            case 4:
                setupEveryOptions("年");
                break;
            case 5:
                setupLunarMonthOptions();
                break;
        }
        Log.e("tag", "dateList--" + firstOptions.size());
        oftenPicker.setTitleText(unitName);
        oftenPicker.setPicker(firstOptions, secondOptions, null);
        oftenPicker.setSelectOptions(0, 0, 0);
        oftenPicker.show();
    }

    /**
     * Appends intervals 1 to 99 with the unit "天". It does not clear the lists first.
     */
    private void setupDailyOptions() {
        unitName = "每天";
        for (int i = 1; i < 100; i++) {
            firstOptions.add("" + i);
        }
        secondOptions.add("天");
    }

    private void setupWeekOptions(String name) {
        unitName = name;
        for (int i = 1; i < 100; i++) {
            firstOptions.add("" + i);
        }
        secondOptions.add(name);
    }

    /**
     * Clears the lists itself before appending rows "1个" to "99个". Because of this, callers such
     * as the month branch of onViewClicked can use it on lists already filled.
     */
    private void setupEveryOptions(String name) {
        unitName = "每" + name;
        if (firstOptions.size() > 0) {
            firstOptions.clear();
        }
        if (secondOptions.size() > 0) {
            secondOptions.clear();
        }
        for (int i = 1; i < 100; i++) {
            firstOptions.add(i + "个");
        }
        secondOptions.add(name);
    }

    /**
     * Rows 0 to 27 are days 01 to 28, and rows 28 to 30 stand for the third-last, second-last and
     * last day. buildRepeat relies on these exact positions.
     */
    private void setupMonthDayOptions() {
        firstOptions.clear();
        if (secondOptions.size() > 0) {
            secondOptions.clear();
        }
        for (int i = 1; i < 29; i++) {
            if (i < 10) {
                firstOptions.add("0" + i);
            } else {
                firstOptions.add("" + i);
            }
        }
        firstOptions.add("月末倒数第三天");
        firstOptions.add("月末倒数第二天");
        firstOptions.add("月末最后一天");
        secondOptions.add("日");
    }

    /**
     * Builds four ordinal rows, first to fourth, against the seven weekday names. It also sets the
     * title to "每月".
     */
    private void setupMonthWeekOptions() {
        firstOptions.clear();
        if (secondOptions.size() > 0) {
            secondOptions.clear();
        }
        unitName = "每月";
        firstOptions.add("第一个");
        firstOptions.add("第二个");
        firstOptions.add("第三个");
        firstOptions.add("第四个");

        List<String> weekNames = Arrays.asList(this.weekNames);
        secondOptions.addAll(weekNames);
    }

    /**
     * Months one to twelve come from chineseNumbers, and the day column comes from the lunar_month
     * string array resource.
     */
    private void setupLunarMonthOptions() {
        unitName = "每月";
        for (int i = 0; i < 12; i++) {
            firstOptions.add(chineseNumbers[i] + "月");
        }
        List<String> monthNames = Arrays.asList(mContext.getResources().getStringArray(R.array.lunar_month));
        secondOptions.addAll(monthNames);
    }

    /**
     * Encodes the current indexes into repeat.data for the current unit. Day is the interval row,
     * week is "interval:weekday", and quarter and year are the interval number. Month is
     * "count:day" or "count:ordinal,weekday", and lunar year is "1:month,day". For example,
     * monthCountIndex 1 and firstIndex 29 in day mode give "2:-2".
     */
    private void buildRepeat() {
        String data = "";
        switch (typeIndex) {
            case 0:
                //时间选取
                data = firstOptions.get(firstIndex);
                break;
            case 1:
                //星期选取
                data = firstOptions.get(firstIndex) + ":" + (weekIndex + 1);
                break;
            case 2:
                //月内时间选取
                if (define_day_select.getVisibility() == View.VISIBLE) {
                    if (firstIndex < 28) {
                        data = (monthCountIndex + 1) + ":" + (firstIndex + 1);
                    } else if (firstIndex == 28) {
                        data = (monthCountIndex + 1) + ":-3";
                    } else if (firstIndex == 29) {
                        data = (monthCountIndex + 1) + ":-2";
                    } else if (firstIndex == 30) {
                        data = (monthCountIndex + 1) + ":-1";
                    }
                } else {
                    // For example, monthCountIndex 0, firstIndex 1 and secondIndex 2 give "1:2,3".
                    data = (monthCountIndex + 1) + ":" + (firstIndex + 1) + "," + (secondIndex + 1);
                }
                break;
            case 3:
                //季节选取
                data = String.valueOf(firstIndex + 1);
                break;
            case 4:
                //年份选取
                data = String.valueOf(firstIndex + 1);
                break;
            case 5:
                //阴历年月份选取
                data = "1:" + (firstIndex + 1) + "," + (secondIndex + 1);
                break;
        }
        // Converts the zero-based index back into the one-based stored type.
        repeat.type = typeIndex + 1;
        repeat.data = data;
    }

    /**
     * The back key also hands back the rule as currently edited, with the same extras and result
     * code as the "完成" button.
     */
    @Override
    public void onBackPressed() {
        buildRepeat();
        Intent intent = new Intent();
        intent.putExtra("repeat", repeat);
        intent.putExtra("desc", StringUtils2.isEmpty(rate_total_time.getText().toString()) ? "" : rate_total_time.getText().toString());
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }
}
