/*
 * Screen for adding a meeting decision. The time row opens a date-time picker that writes the
 * chosen time into txt_start_time, and the people row opens AddPeople2Activity and shows the
 * returned names in txt_end_people. The add and cancel buttons and the back icon each just finish
 * the activity; the chosen values are kept only in views and fields of this class.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 添加会议决议
 */
public class AddMeetDecisionActivity extends BaseActivity {
    private Context context;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_end_people)
    TextView txt_end_people;
    @BindView(R.id.linear_time)
    LinearLayout linear_time;
    @BindView(R.id.txt_start_time)
    TextView txt_start_time;

    private String peopleName;
    private String peopleIds;
    private TimePickerView timePicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_meet_decision;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        tvTitle.setText("添加决议");
        // Any pick is written straight to txt_start_time, with no range check, whichever view
        // opened the picker.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time[] = DateUtil.dateToStr(date);
                txt_start_time.setText(time[0] + time[1]);
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }

    @OnClick(R.id.linear_time)
    public void addTime(View view) {
        // Resets the wheel to the current time on each opening.
        timePicker.setDate(Calendar.getInstance());//在弹出选择器时重新设置为当前时间
        timePicker.show(linear_time);
    }

    @OnClick(R.id.btn_add_add)
    public void addDecision(View view) {
        finish();
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View view) {
        finish();
    }

    @OnClick(R.id.linear_people)
    public void addPeople(View view) {
        // Request code 2 is sent, but onActivityResult does not check it.
        startActivityForResult(new Intent(context, AddPeople2Activity.class), 2);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as a people pick: ids and names are stored, and only the names are
        // shown.
        if (resultCode == RESULT_OK) {
            peopleIds = data.getStringExtra("userid");
            peopleName = data.getStringExtra("userName");
            String[] pArrays = peopleIds.split(",");
            txt_end_people.setText(peopleName);
        }
    }
}
