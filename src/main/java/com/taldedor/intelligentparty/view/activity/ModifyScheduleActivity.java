/*
 * Shows a form for a schedule entry (title, start and end date and time, address and content) with
 * modify and cancel buttons. initData reads the saved token and the "id" extra from the starting
 * intent. initView binds the views and creates a ContactsManager with this activity and "zh_cn".
 * Cancel closes the screen, and onDestroy releases that ContactsManager after the base teardown.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.SpUtils;

import unnamed.ContactsManager;

/**
 * 安排活动
 */
public class ModifyScheduleActivity extends BaseActivity {
    @BindView(R.id.txt_modify_title)
    EditText txtModifyTitle;
    @BindView(R.id.txt_modify_start_time)
    TextView txtModifyStartTime;
    @BindView(R.id.txt_modify_start_date)
    TextView txtModifyStartDate;
    @BindView(R.id.ll_modify_start_time)
    LinearLayout llModifyStartTime;
    @BindView(R.id.txt_modify_end_time)
    TextView txtModifyEndTime;
    @BindView(R.id.txt_modify_end_date)
    TextView txtModifyEndDate;
    @BindView(R.id.ll_modify_end_time)
    LinearLayout llModifyEndTime;
    @BindView(R.id.txt_modify_address)
    EditText txtModifyAddress;
    @BindView(R.id.txt_modify_content)
    EditText txtModifyContent;
    @BindView(R.id.btn_modify_modify)
    Button btnModify;
    @BindView(R.id.btn_modify_cancel)
    Button btnCancel;
    @BindView(R.id.activity_modify_event)
    LinearLayout activityModifyEvent;

    /**
     * token falls back to an empty string when nothing is stored; scheduleId is null when the
     * intent carries no "id" extra.
     */
    private String token, scheduleId;
    ContactsManager dateTimePicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_schedule;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        token = SpUtils.getString(ModifyScheduleActivity.this, "token", "");
        Intent intent = getIntent();
        scheduleId = intent.getStringExtra("id");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The @BindView fields and @OnClick handlers stay unset until this call, so it must run
        // before any of them is used.
        ButterKnife.bind(this);
        dateTimePicker = new ContactsManager(ModifyScheduleActivity.this, "zh_cn");
    }

    @OnClick(R.id.btn_modify_cancel)
    public void cancel(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release() depends on dateTimePicker having been created in initView.
        dateTimePicker.release();
    }

    @OnClick(R.id.btn_modify_modify)
    public void confirmModify(View view) {
    }
}
