/*
 * Lets the user pick a start and end date, seeded from the launching intent, through a
 * year-month-day picker on each field, then validates and returns them. initListener needs
 * initView to have run first, since the listeners attach to the text views it looks up. Commit
 * rejects an empty date, or a start after the end, with a toast and keeps the screen open.
 * Otherwise it sets RESULT_OK and finishes. Back finishes without setting a result, so the caller
 * sees RESULT_CANCELED.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calrira.timeselector.TimeSelector;
import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

/**
 * 筛选: the date range (yyyy-MM-dd) of a statistics screen. Reads "startTime" and "endTime" and
 * returns RESULT_OK with both; the start may not lie after the end.
 */
public class FilterBranchManuscriptActivity extends BaseActivity2 {
    private TextView tvStartTime;
    private TextView tvEndTime;

    @Override
    public int getLayout() {
        return R.layout.activity_date_range_filter;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("筛选");
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        // A missing extra gives null, which the TextView shows as empty, so commit would then ask
        // for both dates.
        tvStartTime.setText(getIntent().getStringExtra("startTime"));
        tvEndTime.setText(getIntent().getStringExtra("endTime"));
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(tvStartTime);
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(tvEndTime);
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    @Override
    public void initData() {
    }

    private void pickDate(final TextView target) {
        TimeSelector selector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picked text replaces the field's content, in the format the picker produces
                // in YMD mode.
                target.setText(time);
            }
        }, "1900-01-01 00:00", "2100-12-31 00:00");
        selector.setMode(TimeSelector.MODE.YMD);
        String current = target.getText().toString().trim();
        // An existing value opens the picker on that date; an empty field tells the picker to use
        // the current time instead.
        if (!TextUtils.isEmpty(current)) {
            selector.setTime(current);
        } else {
            selector.setUseCurrentTime(true);
        }
        selector.show();
    }

    private void commit() {
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        // Because of trim, a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            Toast.makeText(this, "请选择开始和结束日期", Toast.LENGTH_SHORT).show();
            return;
        }
        // yyyy-MM-dd compares in date order as text.
        if (startTime.compareTo(endTime) > 0) {
            // A start in month 03 against an end in month 02 of the same year compares greater at
            // the month digits and is rejected. Equal dates compare to 0 and pass as a one-day
            // range.
            Toast.makeText(this, "开始日期不能晚于结束日期", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        // The caller reads back the same two extra keys it passed in.
        setResult(RESULT_OK, intent);
        finish();
    }
}
