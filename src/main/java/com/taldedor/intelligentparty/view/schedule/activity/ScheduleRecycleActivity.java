/*
 * Lets the user pick how a schedule entry repeats from six fixed rows and when the repetition
 * ends, then returns the choice to the caller. initView reads an optional RepeatData, and
 * loadRepeatData copies its rule and end condition into fields and marks the matching row. Row
 * clicks set selectedIndex, and applyRepeatRule turns that index into a Repeat type, a data string
 * and a display name. The custom row and the end-condition row open other screens whose results
 * arrive in onActivityResult. The done button packs repeat and deadline into repeatData and
 * finishes with RESULT_OK.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.schedule.bean.Repeat;
import com.taldedor.intelligentparty.view.schedule.bean.RepeatData;
import com.taldedor.intelligentparty.view.schedule.bean.RepeatEnd;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleRecycleBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.DividerItemDecoration;
import unnamed.RepeatTextFormatter;
import unnamed.ScheduleRateAdapter;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * 日程====循环
 *
 */

public class ScheduleRecycleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_icon_right_text)
    TextView tv_icon_right_text;

    @BindView(R.id.schedule_cycle_rv)
    RecyclerView schedule_cycle_rv;
    @BindView(R.id.recycle_total_time)
    TextView recycle_total_time;
    @BindView(R.id.rel_recycle)
    RelativeLayout rel_recycle;
    @BindView(R.id.recycle_text)
    TextView recycle_text;

    public Context mContext;

    private ScheduleRateAdapter adapter;
    /**
     * One bean per scheduleRate entry, filled once in loadRepeatData and handed to the adapter, so
     * flag changes show after notifyDataSetChanged.
     */
    private List<ScheduleRecycleBean> rateItems = new ArrayList<ScheduleRecycleBean>();

    //静态值
    public static String[] scheduleRate = {"一次性活动", "每天", "每周", "每月", "每年", "自定义"};
    //选择频率下标
    private int selectedIndex = 0;

    //截止时间
    private RepeatEnd deadline = new RepeatEnd();
    /**
     * Rule that is edited and returned; when data came in, or after the custom row is applied, it
     * is the same object as selfRepeat, so a write to one shows in the other.
     */
    private Repeat repeat = new Repeat();

    //自定义的类型
    private Repeat selfRepeat = new Repeat();

    /**
     * Its name is what tells one-time from daily, since both store repeat type 1.
     */
    private RepeatData repeatData = new RepeatData();
    private String token;
    private String sid;

    /**
     * Request codes that onActivityResult uses to tell the end-condition result from the
     * custom-rule result.
     */
    private int deadlineRequestCode = 1003;
    private int repeatRequestCode = 1004;


    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_recycle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(ScheduleRecycleActivity.this, getResources().getColor(R.color.white), 0);
        // This local shadows the field; loadRepeatData copies it into the field only when it is
        // not null.
        RepeatData repeatData = (RepeatData) getIntent().getSerializableExtra("repeatData");
        tvTitle.setText("循环");
        tv_icon_right_text.setText("完成");
        tv_icon_right_text.setVisibility(View.VISIBLE);
        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");
        schedule_cycle_rv.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL,
                1, getResources().getColor(R.color.divider_color)));
        schedule_cycle_rv.setLayoutManager(new LinearLayoutManager(this));
        //加载数据
        loadRepeatData(repeatData);
        //设置适配器
        adapter = new ScheduleRateAdapter(mContext, rateItems, R.layout.activity_schedule_recycle_item);
        // The list is filled before the adapter is attached, so the first layout already shows all
        // six rows and the preselected one.
        schedule_cycle_rv.setAdapter(adapter);
        bindItemClick();
    }

    /**
     * With incoming data, the end text comes from repeatEnd.data and the summary is the stored
     * one-time name or RepeatTextFormatter's text; without data, the end condition defaults to
     * type 3 with data "1". The loop then picks the row, e.g. type 2 named 每周 selects row 2, while
     * type 1 named 每天 skips row 0 and selects row 1.
     */
    private void loadRepeatData(RepeatData repeatData) {
        if (repeatData != null) {
            this.repeatData = repeatData;
            this.deadline = this.repeatData.repeatEnd;
            this.repeat = this.repeatData.repeat;
            recycle_text.setText(this.repeatData.repeatEnd.data);
            // Type 1 alone cannot separate one-time from daily, so the name decides, and an empty
            // name counts as one-time.
            if (repeat.type == 1 && !TextUtils.isEmpty(this.repeatData.name) && this.repeatData.name.contains("一次性活动")) {
                recycle_total_time.setText(this.repeatData.name);
            } else if (repeat.type == 1 && TextUtils.isEmpty(this.repeatData.name)) {
                recycle_total_time.setText("一次性活动");
            } else {
                recycle_total_time.setText(RepeatTextFormatter.format(this.repeat));
            }
        } else {
            this.deadline.type = 3;
            this.deadline.data = "1";
            recycle_text.setText("1");//默认显示一次
        }
        // Seeds the rule the custom screen opens with; this is the same object as repeat.
        if (repeatData != null) {
            selfRepeat = repeatData.repeat;
        }
        // 初始化频率列表
        for (int i = 0; i < 6; i++) {
            ScheduleRecycleBean item = new ScheduleRecycleBean();
            // The custom check matches row 5 on the name alone, whatever the type; yearly needs
            // its own check because it is stored as type 5. If nothing matches, no row is marked
            // and selectedIndex stays 0.
            if (repeat.type == 1 && i == 0 && TextUtils.isEmpty(this.repeatData.name)) {
                item.selected = true;
                selectedIndex = 0;
            } else if (repeat.type == 1 && !TextUtils.isEmpty(this.repeatData.name) && this.repeatData.name.contains("一次性活动") && i == 0) {
                item.selected = true;
                selectedIndex = 0;
            } else if (repeat.type == 5 && i == 4 && !TextUtils.isEmpty(this.repeatData.name) && this.repeatData.name.contains("每年")) {
                item.selected = true;
                selectedIndex = 4;
            } else if (!TextUtils.isEmpty(this.repeatData.name) && this.repeatData.name.contains("自定义") && i == 5) {
                item.selected = true;
                selectedIndex = 5;
            } else if (repeat.type == i && !TextUtils.isEmpty(this.repeatData.name) && this.repeatData.name.contains("每天")) {
                item.selected = true;
                selectedIndex = i;
            } else if (repeat.type == i && !TextUtils.isEmpty(this.repeatData.name) && this.repeatData.name.contains("每周")) {
                item.selected = true;
                selectedIndex = i;
            } else if (repeat.type == i && !TextUtils.isEmpty(this.repeatData.name) && this.repeatData.name.contains("每月")) {
                item.selected = true;
                selectedIndex = i;
            } else {
                item.selected = false;
            }
            // Codes are 1-based strings: row 0 gets "1", row 5 gets "6".
            int code = i + 1;
            item.code = "" + code;
            item.rateName = scheduleRate[i];
            rateItems.add(item);
        }
    }

    /**
     * A click marks only the tapped row. Row 5 opens the custom screen with the current custom
     * rule and blanks the summary until it returns; other rows refresh the summary at once.
     */
    private void bindItemClick() {
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<ScheduleRecycleBean>() {
            @Override
            public void onItemClick(View view, int position, ScheduleRecycleBean item) {
                selectedIndex = position;//变化的对应下标
                selectRate(position);
                adapter.notifyDataSetChanged();
                if (position == 5) {
                    Intent intent = new Intent(mContext, ScheduleDefineActivity.class);
                    if (selfRepeat != null) {
                        intent.putExtra("selfRepeat", selfRepeat);
                    }
                    startActivityForResult(intent, repeatRequestCode);
                    recycle_total_time.setText("");
                } else {
                    refreshTotalTime();
                }
            }
        });
    }

    private void selectRate(int index) {
        for (int i = 0; i < 6; i++) {
            if (i == index) {
                rateItems.get(i).selected = true;
            } else {
                rateItems.get(i).selected = false;
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }


    /**
     * Applies the selected row once more so the returned object matches the visible choice; the
     * caller reads it from the repeatcycle extra.
     */
    private void submitResult() {
        applyRepeatRule(true);
        repeatData.repeat = repeat;
        repeatData.repeatEnd = deadline;
        Intent intent = new Intent();
        intent.putExtra("repeatcycle", repeatData);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void refreshTotalTime() {
        applyRepeatRule(false);
        if (repeat.type == 1 && !TextUtils.isEmpty(repeatData.name) && repeatData.name.contains("一次性活动")) {
            recycle_total_time.setText(repeatData.name);
        } else {
            recycle_total_time.setText(RepeatTextFormatter.format(repeat));
        }
    }

    @OnClick(R.id.tv_icon_right_text)
    public void add(View view) {
        submitResult();
    }

    /**
     * Rows 1 to 3 keep the index as type, while rows 0 and 4 add one, so one-time and daily both
     * give type 1 and yearly gives type 5. Row 5 swaps in selfRepeat whole, and one-time also
     * resets the end condition to type 3 with data "1".
     */
    private void applyRepeatRule(boolean autoDeadlineCount) {
        if (selectedIndex != 5) {
            repeat.type = selectedIndex;
        }
        repeatData.name = "";
        switch (selectedIndex) {
            case 0: {
                repeat.type = selectedIndex + 1;
                repeat.data = "1";
                deadline.type = 3;
                deadline.data = "1";
                repeatData.name = "一次性活动";
                break;
            }
            case 1: {
                repeat.data = "1";
                repeatData.name = "每天";
                break;
            }
            case 2: {
                // Data is "1:" followed by what DateUtil returns, read again each time this runs,
                // including at submit.
                repeat.data = "1:" + DateUtil.getWeekOfDate();
                repeatData.name = "每周";
                break;
            }
            case 3: {
                repeat.data = "1:" + DateUtil.getDayOfDate();
                repeatData.name = "每月";
                break;
            }
            case 4: {
                repeat.type = selectedIndex + 1;
                repeat.data = "1";
                repeatData.name = "每年";
                break;
            }
            case 5: {
                // Assigns the reference, so later edits made for other rows also change
                // selfRepeat.
                repeat = selfRepeat;
                repeatData.name = "自定义";
                break;
            }
            default:
                repeat.type = selectedIndex + 1;
                repeat.data = "1";
                break;
        }
    }

    @OnClick(R.id.rel_recycle)
    public void deadline(View view) {
        // The one-time end condition is fixed in applyRepeatRule, so the end screen is not offered
        // for row 0.
        if (selectedIndex == 0) {
            ToastUtils.show(ScheduleRecycleActivity.this, "已选择一次性活动,无需选择截止时间");
            return;
        }
        Intent intent = new Intent(mContext, ScheduleDeadlineActivity.class);
        intent.putExtra("bean", deadline);
        startActivityForResult(intent, deadlineRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, not the result code. The custom
        // result replaces selfRepeat and sets the name to desc, which applyRepeatRule overwrites
        // with the custom label when row 5 is applied.
        if (requestCode == deadlineRequestCode && data != null) {
            ScheduleRecycleActivity.this.deadline = (RepeatEnd) data.getSerializableExtra("deadline");
            recycle_text.setText(deadline.data);
        } else if (requestCode == repeatRequestCode && data != null) {
            this.selfRepeat = (Repeat) data.getSerializableExtra("repeat");
            String desc = data.getStringExtra("desc");
            repeatData.name = desc;
            recycle_total_time.setText(RepeatTextFormatter.format(selfRepeat));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
