/*
 * Shows a start and an end time passed in as "startTime" and "endTime" extras and lets the user
 * replace either through one shared year-to-minute picker. Tapping a row opens the picker for that
 * row, and the picked date is written back to the matching TextView. Every exit, by back arrow,
 * confirm text or system back key, returns both displayed texts with RESULT_OK.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.DateUtil;

import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

public class PlanSelectTimeActivity extends BaseActivity {

    public Context mContext;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_icon_right_text)
    TextView tv_icon_right_text;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;
    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;

    /**
     * Shared by both rows; the view passed to show comes back as v in onTimeSelect, which decides
     * the row to update.
     */
    private TimePickerView timePicker;//选择时间

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_select_time;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        tvTitle.setText("计划时间管理");
        tv_icon_right_text.setText("确定");
        tv_icon_right_text.setVisibility(View.VISIBLE);
        // Missing extras are null, which TextView shows as empty text, so collectResult then
        // returns empty strings.
        String startTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");
        setTimes(startTime, endTime);
        // Must be created before any row is tapped, since selectTime calls show on it.
        initTimePicker();
        init();
    }

    private void setTimes(String startTime, String endTime) {
        tv_start_time.setText(startTime);
        tv_end_time.setText(endTime);
    }

    @OnClick({R.id.iv_back})
    public void back(View view) {
        collectResult();
        finish();
    }

    @OnClick({R.id.tv_icon_right_text})
    public void add(View view) {
        collectResult();
        finish();
    }

    @OnClick({R.id.ll_start_time, R.id.ll_end_time})
    public void selectTime(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                timePicker.show(ll_start_time);
                break;
            case R.id.ll_end_time:
                timePicker.show(ll_end_time);
                break;
        }
    }

    private void collectResult() {
        Intent intent = new Intent();
        // Returns whatever text is shown, so unchanged values go back as they were displayed.
        intent.putExtra("startTime", tv_start_time.getText().toString());
        intent.putExtra("endTime", tv_end_time.getText().toString());
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onBackPressed() {
        collectResult();
        super.onBackPressed();
    }

    private void initTimePicker() {
        timePicker = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatting comes from DateUtil, and the same string is what collectResult later
                // returns.
                String nowTime = DateUtil.getCurrentDateYMRHM(date);
                // v is the row passed to show, so the row's id, not the TextView's, picks the
                // field.
                switch (v.getId()) {
                    case R.id.ll_end_time:
                        tv_end_time.setText(nowTime);
                        break;
                    case R.id.ll_start_time:
                        tv_start_time.setText(nowTime);
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();// 年月日时分
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
    }

    private void init() {
    }



}
