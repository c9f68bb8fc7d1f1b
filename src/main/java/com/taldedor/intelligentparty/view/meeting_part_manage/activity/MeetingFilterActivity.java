/*
 * Lets the user set filter values (a type, a start time, an end time and a keyword) and returns
 * them to the calling screen. initView pre-fills the fields from the launching Intent's extras.
 * Tapping the type row opens TypeSelectActivity for a result, and the time rows open pickers that
 * write formatted strings back into startTime and endTime. The confirm button checks that the
 * start is not after the end, then packs all five values into the result Intent.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class MeetingFilterActivity extends BaseActivity2 {
    public static final int REQUEST_CODE_VIDEO = 100;
    /**
     * Request code for the type selection screen, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_FILE = 200;
    public static final int REQUEST_CODE_COLLECTION = 300;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_type_layout)
    LinearLayout llTypeLayout;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Displays the startTime string, set from the Intent or by the start picker.
     */
    @BindView(R.id.tv_column_name)
    TextView tv_time;
    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    private TimePickerView columnPicker;
    private TimePickerView endTimePicker;
    /**
     * Both pickers format with this pattern and the confirm check parses with it, so times travel
     * at minute precision with no seconds.
     */
    private SimpleDateFormat dateFormat;
    private String startTime;
    private String endTime;

    /**
     * Both come in from the Intent and are replaced by a type selection; they are returned
     * unchanged if the user never picks a type.
     */
    private String typeId, typeName;
    /**
     * searchStr is only the initial value; the result uses searchKeyword, read from the text field
     * at confirm time.
     */
    private String searchStr, searchKeyword;

    @BindView(R.id.et_name)
    VoiceEditText etName;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, -1, 0);
        tvTitle.setText("党课管理筛选");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");
        typeName = getIntent().getStringExtra("typeName");
        typeId = getIntent().getStringExtra("typeId");
        startTime = getIntent().getStringExtra("startTime");
        searchStr = getIntent().getStringExtra("searchStr");

        endTime = getIntent().getStringExtra("endTime");
        if (!TextUtils.isEmpty(startTime)) {
            tv_time.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
        }
        if (!TextUtils.isEmpty(typeName)) {
            tvType.setText(typeName);
        }
        if (!TextUtils.isEmpty(searchStr)) {
            etName.setText(searchStr);
        }
        // Created in initView so it exists before any click handler formats or parses with it.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.CHINA);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_filter;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_type,R.id.ll_end_time,R.id.ll_column})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                try {
                    // Rejects a start later than the end; if either string is null or cannot be
                    // parsed, the exception is logged and the values are returned unchecked.
                    if (dateFormat.parse(startTime).getTime() > dateFormat.parse(endTime).getTime()) {
                        Toast.makeText(this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Trimmed so outer spaces do not reach the caller; an empty field gives an empty
                // string.
                searchKeyword = etName.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("typeName", typeName);
                intent.putExtra("typeId", typeId);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("searchStr", searchKeyword);
                // Values that were never set are put as null extras.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_type:
                Intent intent1 = new Intent(this, TypeSelectActivity.class);
                intent1.putExtra("typeId", typeId);
                startActivityForResult(intent1, REQUEST_CODE_FILE);
                break;
            case R.id.ll_column: {
                // Each picker is built on the first tap and reused after that.
                if (columnPicker == null) {
                    // The type flags enable year through minute and hide seconds, matching the
                    // minute-level format.
                    columnPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            startTime = dateFormat.format(date);
                            tv_time.setText(startTime);
                        }
                    }).setType(new boolean[]{true, true, true, true, true, false}).build();
                }
                if (columnPicker != null) {
                    columnPicker.show();
                }
                break;
            }
            case R.id.ll_end_time: {
                if (endTimePicker == null) {
                    endTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            endTime = dateFormat.format(date);
                            tv_end_time.setText(endTime);
                        }
                    }).setType(new boolean[]{true, true, true, true, true, false}).build();
                }
                if (endTimePicker != null) {
                    endTimePicker.show();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful selection that returns data updates the type; a cancel keeps the
        // previous choice.
        if (requestCode == REQUEST_CODE_FILE && data != null && resultCode == RESULT_OK) {
            typeId = data.getStringExtra("id");
            typeName = data.getStringExtra("name");
            // A missing name clears the label, but typeId is still overwritten with whatever id
            // came back.
            if (typeName != null) {
                tvType.setText(typeName);
            } else {
                tvType.setText("");
            }
        }
    }
}
