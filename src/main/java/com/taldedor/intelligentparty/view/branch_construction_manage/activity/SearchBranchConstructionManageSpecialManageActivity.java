/*
 * Search form for the special-manage list. It shows a title field and a start/end time range,
 * prefilled from the launching intent's extras, and returns the entered values to the caller in a
 * result intent. One time picker serves both time fields; the view it is shown for decides which
 * field receives the chosen date. Times picked on this screen are also kept as milliseconds, so a
 * new start is rejected if it is later than the picked end, and the reverse. The picker exists
 * only after initListener has run, and the click handlers use it.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class SearchBranchConstructionManageSpecialManageActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    private TimePickerView timePicker;
    /**
     * Zero means no time has been picked on this screen yet. Times prefilled from the intent leave
     * these fields at zero, so the range check ignores them until the user picks a new time.
     */
    private long startTimeMillis, endTimeMillis;

    @Override
    public int getLayout() {
        return R.layout.activity_search_branch_construction_manage_special_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("搜索");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // The caller passes the previous query under searchName, while submitSearch returns it
        // under title.
        String title = intent.getStringExtra("searchName");
        String startTime = intent.getStringExtra("startTime");
        String endTime = intent.getStringExtra("endTime");

        if (title != null) {
            etTitle.setText(title);
        }
        if (startTime != null) {
            tvStartTime.setText(startTime);
        }
        if (endTime != null) {
            tvEndTime.setText(endTime);
        }
    }

    @Override
    public void initListener() {
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This is the same pattern onViewClicked uses to parse a field back into the
                // picker's starting date, so the two must change together.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // v is the TextView that was passed to show(), so its id tells which field was
                // being edited.
                switch (v.getId()) {
                    case R.id.tv_start_time:
                        // Example: end picked at 10:00 and start chosen as 11:00. A toast is shown
                        // and the old start text and millis are kept. Equal times pass, because
                        // the test is strictly greater.
                        if (endTimeMillis != 0 && date.getTime() > endTimeMillis) {
                            Toast.makeText(SearchBranchConstructionManageSpecialManageActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                        } else {
                            startTimeMillis = date.getTime();
                            tvStartTime.setText(sdf.format(date));
                        }
                        break;
                    case R.id.tv_end_time:
                        // This mirrors the start case. An end earlier than the picked start is
                        // refused; an end equal to the start is accepted.
                        if (startTimeMillis != 0 && startTimeMillis > date.getTime()) {
                            Toast.makeText(SearchBranchConstructionManageSpecialManageActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                        } else {
                            endTimeMillis = date.getTime();
                            tvEndTime.setText(sdf.format(date));
                        }
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_start_time, R.id.ll_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitSearch();
                break;
            case R.id.ll_start_time:
                // The keyboard is hidden first so it does not cover the picker that opens below.
                hideSoftInput(etTitle);
                // The picker opens on the current time when the field is empty; otherwise it opens
                // on the time already shown in the field.
                Calendar calendar = Calendar.getInstance();
                String startTimeStr = tvStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(startTimeStr)) {
                    calendar.setTime(DateUtil.string2date(startTimeStr, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar);
                // Passing the field here is what lets onTimeSelect route the result back to it.
                timePicker.show(tvStartTime);
                break;
            case R.id.ll_end_time:
                hideSoftInput(etTitle);
                Calendar calendars = Calendar.getInstance();
                String endTimeStr = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(endTimeStr)) {
                    calendars.setTime(DateUtil.string2date(endTimeStr, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendars);
                timePicker.show(tvEndTime);
                break;
        }
    }

    private void submitSearch() {
        String title = etTitle.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        Intent intent = new Intent();
        // Empty fields are left out of the result, so the caller sees a missing extra rather than
        // an empty string.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (!TextUtils.isEmpty(startTime)) {
            intent.putExtra("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            intent.putExtra("endTime", endTime);
        }
        // RESULT_OK is sent even when all three fields are empty, so an intent with no extras is a
        // valid result.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput(View v) {
        // getSystemService may return null, hence the check. The flag value 0 asks for no special
        // hide behaviour.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
