/*
 * Lets the user pick how a repeating schedule stops (never, at a chosen date and time, or after a
 * typed number of times) and returns that choice to the caller. initView seeds the screen from an
 * optional RepeatEnd passed as the "bean" extra, and initData builds the time picker. The three
 * radio buttons, the picker callback and the seeding code all funnel through onViewClicked, which
 * keeps endType in step with the checked button. Tapping the right-hand text runs saveDeadline,
 * which checks the field that belongs to endType, packs a RepeatEnd into the "deadline" extra and
 * finishes.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.schedule.bean.RepeatEnd;

import java.util.Date;

import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class ScheduleDeadlineActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_icon_right_text)
    TextView tv_icon_right_text;
    @BindView(R.id.rel_always)
    RelativeLayout rel_always;
    @BindView(R.id.rel_deadline)
    RelativeLayout rel_deadline;
    @BindView(R.id.deadline_text)
    TextView deadline_text;
    @BindView(R.id.count_text)
    EditText count_text;
    @BindView(R.id.rel_count)
    RelativeLayout rel_count;
    @BindView(R.id.deadline_choice)
    RadioButton deadline_choice;
    @BindView(R.id.deadline_count_choice)
    RadioButton deadline_count_choice;
    @BindView(R.id.title_always_choice)
    RadioButton title_always_choice;

    public Context mContext;
    private TimePickerView timePicker;
    // 1: never ends, 2: ends at a date, 3: ends after a number of times
    private int endType = 3;
    /**
     * Holds the value sent back with endType; it starts as "1", is overwritten by the incoming
     * bean, and is set again on save.
     */
    private String endData = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_deadline;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // The picker must exist before the rel_deadline row is tapped, since deadline() calls
        // show() on it without a null check.
        initTimePicker();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("截止日期");
        tv_icon_right_text.setText("完成");
        tv_icon_right_text.setVisibility(View.VISIBLE);
        // The default is the current moment in the same pattern the picker writes, so choosing the
        // date option without opening the picker saves the time the screen was opened.
        deadline_text.setText(DateUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // With no bean, nothing is checked in code and endType stays 3. For example, a bean of
        // type 2 checks deadline_choice, sets endType to 2 and replaces the default time with its
        // data string; any other type leaves endType at 3 but still copies data into endData.
        RepeatEnd item = (RepeatEnd) getIntent().getSerializableExtra("bean");
        if (item != null) {
            endData = item.data;
            switch (item.type) {
                case 1:
                    // Calling the click handler directly reuses its check-one, uncheck-the-others
                    // logic instead of setting the buttons here.
                    onViewClicked(title_always_choice);
                    break;
                case 2:
                    onViewClicked(deadline_choice);
                    deadline_text.setText(endData);
                    break;
                case 3:
                    onViewClicked(deadline_count_choice);
                    count_text.setText(endData);
                    break;
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_icon_right_text)
    public void add(View view) {
        saveDeadline();
    }

    private void saveDeadline() {
        RepeatEnd repeatEnd = new RepeatEnd();
        // A failed check below returns before setResult, so nothing is sent back and the screen
        // stays open.
        repeatEnd.type = endType;
        // Type 1 carries no data, so any earlier value is replaced by an empty string.
        if (endType == 1) {
            endData = "";
        } else if (endType == 2) {
            // deadline_text is empty only when a type-2 bean supplied empty data and no time has
            // been picked since.
            if (TextUtils.isEmpty(deadline_text.getText().toString())) {
                Toast.makeText(mContext, "截止时间不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                endData = deadline_text.getText().toString();
            }
        } else if (endType == 3) {
            if (TextUtils.isEmpty(count_text.getText().toString())) {
                Toast.makeText(mContext, "限制次数不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The count text is sent as entered; only emptiness is checked.
                endData = count_text.getText().toString();
            }
        }
        repeatEnd.data = endData;

        Intent intent = new Intent();
        intent.putExtra("deadline", repeatEnd);
        // The caller must look for the "deadline" extra rather than test for RESULT_OK.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @OnClick(R.id.rel_deadline)
    public void deadline(View view) {
        timePicker.show();
    }

    @OnClick({R.id.deadline_choice, R.id.deadline_count_choice, R.id.title_always_choice})
    public void onViewClicked(View view) {
        // Each case checks one button, unchecks the other two and sets the matching endType, so
        // after any call the checked option and endType agree.
        switch (view.getId()) {
            case R.id.deadline_choice:
                deadline_choice.setChecked(true);
                title_always_choice.setChecked(false);
                deadline_count_choice.setChecked(false);
                endType = 2;
                break;
            case R.id.deadline_count_choice:
                deadline_count_choice.setChecked(true);
                title_always_choice.setChecked(false);
                deadline_choice.setChecked(false);
                endType = 3;
                break;
            case R.id.title_always_choice:
                title_always_choice.setChecked(true);
                deadline_choice.setChecked(false);
                deadline_count_choice.setChecked(false);
                endType = 1;
                break;
        }
    }

    private void initTimePicker() {
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The format matches the default set in initView, and the six true flags give the
                // picker year, month, day, hour, minute and second columns to fill it.
                String times = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm:ss");
                deadline_text.setText(times);
                // Picking a time also switches the selection to the date option, so the picked
                // value is what saveDeadline sends.
                onViewClicked(deadline_choice);
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();
    }
}
