/*
 * Builds a form that creates or edits one to-do item and sends it to the server through
 * PartyApiService, using Retrofit and RxJava. initView fills start and end with the current time
 * and takes a ScheduleBean from the intent. When an "id" extra is given, it also fetches the item,
 * and showSchedule then fills every field from the bean or sets up the default repeat rule and
 * reminder. The repeat rule (repeatData) and the reminder codes (remindValue) are edited in
 * separate screens whose results come back through onActivityResult, and one shared time picker
 * edits either start or end depending on the row clicked. The "完成" button calls addSchedule when
 * schedule has no id and updateSchedule otherwise; delete, feedback and delay act on the loaded
 * schedule.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import com.taldedor.intelligentparty.util.KeyboardUtils;
import rx.Subscriber;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.plan.util.ScrollingTextView;
import com.taldedor.intelligentparty.view.schedule.bean.Repeat;
import com.taldedor.intelligentparty.view.schedule.bean.RepeatData;
import com.taldedor.intelligentparty.view.schedule.bean.RepeatEnd;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleRecycleBean;
import com.ios.button.IosLikeToggleButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.schedulers.Schedulers;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.RepeatTextFormatter;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import com.jaeger.library.StatusBarUtil;
import unnamed.StringUtils2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.ToastUtils;

/**
 * Every request below sends the token and sid stored by initView, so initView has to run before
 * any button or network handler.
 */
public class ScheduleCreateActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_icon_right_text)
    TextView tv_icon_right_text;
    @BindView(R.id.rel_create_start)
    RelativeLayout rel_create_start;
    @BindView(R.id.rel_create_end)
    RelativeLayout rel_create_end;
    @BindView(R.id.rel_cycle)
    LinearLayout rel_cycle;
    @BindView(R.id.rel_remind)
    RelativeLayout rel_remind;
    @BindView(R.id.cycle_text_create)
    ScrollingTextView cycle_text_create;
    @BindView(R.id.describe_text_create)
    EditText describe_text_create;
    @BindView(R.id.activ_create_title)
    EditText activ_create_title;
    @BindView(R.id.activ_create_loca)
    EditText activ_create_loca;
    @BindView(R.id.remind_text_create)
    TextView remind_text_create;
    /**
     * All-day switch; its state is mirrored into allDay by the listener from setupAllDayToggle.
     */
    @BindView(R.id.schedule_create_btn)
    IosLikeToggleButton schedule_create_btn;
    @BindView(R.id.schedule_create_start)
    TextView schedule_create_start;
    @BindView(R.id.schedule_create_end)
    TextView schedule_create_end;
    /**
     * Hidden until showSchedule receives an existing bean, so the edit-only actions appear only in
     * edit mode.
     */
    @BindView(R.id.linear_editor)
    LinearLayout linear_editor;
    /**
     * Feedback row; showSchedule shows it only for items whose planId is null.
     */
    @BindView(R.id.linear_feedback)
    LinearLayout linear_feedback;
    /**
     * Read once from SpUtils in initView and passed as the first two arguments of every API call.
     */
    private String token, sid;
    /**
     * One picker serves both time rows; which text it sets is decided by the view passed to show,
     * which comes back in onTimeSelect.
     */
    private TimePickerView timePicker;
    /**
     * 1 for all-day, 0 otherwise; sent to the server as is and, while 1, blocks the time picker.
     */
    private int allDay;
    /**
     * Distinguishes the repeat screen's result in onActivityResult; the delay screen uses
     * ScheduleDelayActivity.REQUEST_CODE_DELAY instead.
     */
    private int repeatRequestCode = 1001;
    private int remindRequestCode = 1002;
    /**
     * Current repeat rule, serialized to JSON on save; it can become null after parsing an empty
     * stored rule or a result without the extra.
     */
    private RepeatData repeatData = new RepeatData();
    /**
     * Comma-separated reminder codes such as "0,2"; a new item starts with "0", and the whole
     * string is sent as the reminder field.
     */
    private StringBuffer remindValue = new StringBuffer();
    public Context mContext;
    /**
     * Item being edited; null, or a bean without id, means a new item is created on save.
     */
    private ScheduleBean schedule;
    /**
     * One pattern for the shown times, the picker's parsing and the strings sent to the server, so
     * every time has minute precision.
     */
    private String dateFormat="yyyy-MM-dd HH:mm";

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_create;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources()
                .getColor(R.color.white), 0);

        schedule_create_btn.setChecked(false);

        tvTitle.setText("添加任务");
        tv_icon_right_text.setText("完成");
        tv_icon_right_text.setVisibility(View.VISIBLE);

        // Both values default to "" when nothing is stored under the key.
        String token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        String sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");
        this.token = token;
        this.sid = sid;

        // Placeholder times; showSchedule overwrites them when a bean is present.
        schedule_create_start.setText(DateUtil.getCurrentDateYMRHM());
        schedule_create_end.setText(DateUtil.getCurrentDateYMRHM());
        // The detail request below is asynchronous, so showSchedule first runs with this intent
        // bean (or with null, giving the defaults), and a successful fetch later calls it again
        // with the server's bean.
        schedule = (ScheduleBean) getIntent().getSerializableExtra("schedule");
        // a pushed to-do comes by its id alone: it is loaded and opens to edit
        loadScheduleDetail(getIntent().getStringExtra("id"));
        // The title follows only the intent bean; a bean fetched by id does not change it.
        if (schedule != null && schedule.id != null)
            tvTitle.setText("修改任务");
        showSchedule(schedule);
    }

    /**
     * With a bean, copies every field into the form; with null, mutates repeatData into the
     * creation default (repeat type 1 with data "1", end type 3 with data "1") and appends
     * reminder code 0. It can run twice per screen, once from initView and once after the fetch.
     */
    private void showSchedule(ScheduleBean schedule) {
        //修改
        if (schedule != null) {
            activ_create_title.setText(nullToEmpty(schedule.name));
            activ_create_loca.setText(nullToEmpty(schedule.address));
            // The stored start value is turned into a string, parsed as a long and formatted with
            // dateFormat; the end time below goes the same way.
            schedule_create_start.setText(
                    nullToEmpty(DateUtil.transferLongToDate(dateFormat,
                            Long.valueOf(Long.parseLong(nullToEmpty("" + schedule.startTime))))));
            schedule_create_end.setText(
                    nullToEmpty(DateUtil.transferLongToDate(dateFormat,
                            Long.valueOf(Long.parseLong(nullToEmpty("" + schedule.endTime))))));

            // The rule is stored as JSON in repeatRegex; the parse result may be null, which both
            // branches below tolerate.
            repeatData = GsonUtils.fromJson(nullToEmpty(schedule.repeatRegex), RepeatData.class);
            Log.e("tag", "name--" + (repeatData != null ? repeatData.name : null));
            // A stored rule equal to the creation default, on an item without planId, shows the
            // first entry of ScheduleRecycleActivity.scheduleRate instead of the formatted rule
            // text.
            if (TextUtils.isEmpty(schedule.planId) && repeatData != null &&
                    repeatData.repeat.type == 1 &&
                    "1".equals(repeatData.repeat.data) &&
                    repeatData.repeatEnd.type == 3 &&
                    "1".equals(repeatData.repeatEnd.data))
                cycle_text_create.setText(ScheduleRecycleActivity.scheduleRate[0]);
            else
                updateCycleText(repeatData);

            remind_text_create.setText(remindCodesToNames(nullToEmpty(schedule.warnRegex)));
            describe_text_create.setText(nullToEmpty(schedule.description));
            linear_editor.setVisibility(View.VISIBLE);

            // Copied so that saving keeps the stored flag even if the switch is never touched.
            allDay = schedule.isAllDay;
            if (schedule.isAllDay == 0) {
                schedule_create_btn.setChecked(false);
            } else {
                schedule_create_btn.setChecked(true);
            }
            // Cleared before copying, so a second call after the fetch does not append onto "0" or
            // onto earlier codes.
            remindValue.setLength(0);
            if (!StringUtils2.isEmpty(schedule.warnRegex)) {
                remindValue.append(schedule.warnRegex);
            }

            if (schedule.planId == null) {
                linear_feedback.setVisibility(View.VISIBLE);
            } else {
                linear_feedback.setVisibility(View.GONE);
            }

        } else {
            //建立
            repeatData.name = "";
            repeatData.count = 0;

            Repeat repeatEntity = new Repeat();
            repeatEntity.data = "1";
            repeatEntity.type = 1;
            repeatData.repeat = repeatEntity;

            RepeatEnd repeatEndEntity = new RepeatEnd();
            repeatEndEntity.data = "1";
            repeatEndEntity.type = 3;
            repeatData.repeatEnd = repeatEndEntity;

            remindValue.append(0);
        }
    }

    /**
     * Maps stored reminder codes to display names: each code is looked up in Constants.remindRate
     * and the name at the same index of Constants.contentRemindRate is appended. The parameter is
     * only tested for emptiness; the codes are split from schedule.warnRegex. For "0,2" the result
     * is the name for "0", a comma, then the name for "2"; a code with no match adds nothing, but
     * its comma still appears.
     */
    private String remindCodesToNames(String remindCodes) {
        StringBuffer content = new StringBuffer();
        if (!StringUtils2.isEmpty(remindCodes)) {
            String[] split = schedule.warnRegex.split(",");
            for (int i = 0; i < split.length; i++) {
                String code = split[i];
                // The bound comes from contentRemindRate while matching uses remindRate, so the
                // two arrays are read as parallel, index for index.
                for (int j = 0; j < Constants.contentRemindRate.length; j++) {
                    if (code.equals(Constants.remindRate[j])) {
                        Log.e("tag", "remindContent -最终-" + Constants.contentRemindRate[j]);
                        content.append(Constants.contentRemindRate[j]);
                    }
                }
                // A comma follows every code except the last; the second test adds nothing, since
                // a single code is always the last.
                if (i != split.length - 1 && split.length != 1)
                    content.append(",");
            }
            Log.e("tag", "content--" + content.toString());
            // substring over the full length returns the whole string.
            return content.toString().substring(0, content.length());
        }
        return "";
    }

    /**
     * Returns "" for anything StringUtils2 counts as empty, otherwise the input unchanged.
     */
    private String nullToEmpty(String start) {
        if (StringUtils2.isEmpty(start))
            return "";
        else
            return start;
    }

    @Override
    public void initData() {
        // The picker must exist before a time row is clicked, since onViewClicked calls setDate on
        // it directly.
        initTimePicker();
        setupAllDayToggle();
    }

    /**
     * Checking the switch sets allDay to 1 and fills the whole current day; unchecking only sets
     * allDay to 0 and leaves both times as they were.
     */
    private void setupAllDayToggle() {
        schedule_create_btn.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IosLikeToggleButton tb, boolean isChecked) {
                if (isChecked) {
                    allDay = 1;
                    schedule_create_start.setText(DateUtil.getCurrentDate() + " 00:00");
                    schedule_create_end.setText(DateUtil.getCurrentDate() + " 23:59");
                } else
                    allDay = 0;
            }
        });
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter; the screen issues its requests itself below.
        return null;
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_icon_right_text)
    public void add(View view) {
        // The choice rests only on schedule.id: a bean with an id is updated, and anything else is
        // created.
        if (schedule == null || StringUtils2.isEmpty(schedule.id)) {
            addSchedule();
        } else {
            updateSchedule();
        }
    }

    @OnClick({R.id.rel_create_start, R.id.rel_create_end, R.id.rel_cycle, R.id.rel_remind,
            R.id.linear_feedback, R.id.linear_delete, R.id.linear_delay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_cycle:
                // Hands the current rule to the repeat screen; its answer comes back under
                // repeatRequestCode.
                Intent intent = new Intent(mContext, ScheduleRecycleActivity.class);
                intent.putExtra("repeatData", repeatData);
                startActivityForResult(intent, repeatRequestCode);
                break;
            case R.id.rel_remind:
                Intent in = new Intent(mContext, ScheduleRemindActivity.class);
                // Previous codes are passed only when some exist, so the remind screen can
                // preselect them.
                if (!TextUtils.isEmpty(remindValue)) {
                    //将上一页的数据传入
                    in.putExtra("remind", remindValue.toString());
                }
                startActivityForResult(in, remindRequestCode);
                break;
            case R.id.rel_create_start:
                // The picker opens at the time shown in the row, or at now when the row is empty.
                Calendar startDate = Calendar.getInstance();
                String startText = schedule_create_start.getText().toString().trim();
                if (!TextUtils.isEmpty(startText)) {
                    startDate.setTime(DateUtil.string2date(startText, dateFormat));
                }
                timePicker.setDate(startDate);
                // The clicked row is passed on so that onTimeSelect can tell start from end
                // through v.getId().
                showTimePicker(rel_create_start);
                break;
            case R.id.rel_create_end:
                Calendar endDate = Calendar.getInstance();
                String endText = schedule_create_end.getText().toString().trim();
                if (!TextUtils.isEmpty(endText)) {
                    endDate.setTime(DateUtil.string2date(endText, dateFormat));
                }
                timePicker.setDate(endDate);
                showTimePicker(rel_create_end);
                break;
            case R.id.linear_delete://删除
                deleteSchedule();
                break;
            case R.id.linear_feedback://反馈
                Intent FFintent = new Intent(mContext, ScheduleFeedBackActivity.class);
                // The extra named "id" carries the whole bean, not just its id; the delay screen
                // below gets it the same way.
                FFintent.putExtra("id", schedule);
                startActivity(FFintent);
                break;
            case R.id.linear_delay://延期
                Intent DLintent = new Intent(mContext, ScheduleDelayActivity.class);
                DLintent.putExtra("id", schedule);
                // A successful result reloads this item from the server.
                startActivityForResult(DLintent, ScheduleDelayActivity.REQUEST_CODE_DELAY);
                break;
        }
    }

    /**
     * While allDay is 1 the picker is refused with a toast; otherwise the soft keyboard opened by
     * the text fields is hidden first, so it does not stay over the picker.
     */
    private void showTimePicker(View view) {
        if (1 == allDay) {
            ToastUtils.show(this, "已选定全天,不可修改");
        } else {
            KeyboardUtils.hideSoftInput(this, getWindow().getDecorView());
            timePicker.show(view);
        }
    }

    private void initTimePicker() {
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatting and parsing back drops seconds and milliseconds, so the picked time
                // is compared at the same minute precision as the text.
                SimpleDateFormat sDateFormat = new SimpleDateFormat(dateFormat);
                switch (v.getId()) {
                    case R.id.rel_create_start:
                        try {
                            //设置开始时间
                            long current = sDateFormat.parse(sDateFormat.format(date)).getTime();
                            String endText = schedule_create_end.getText().toString().trim();
                            if (TextUtils.isEmpty(endText)) {
                                schedule_create_start.setText(DateUtil.dateToString(date, dateFormat));
                            } else {
                                // Equal times are accepted. With end 09:00, picking start 10:30
                                // gives 10:30 > 09:00, so the toast shows and the start text stays
                                // unchanged.
                                if (current > DateUtil.string2date(endText, dateFormat).getTime())
                                    Toast.makeText(mContext, "开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                                else
                                    schedule_create_start.setText(DateUtil.dateToString(date, dateFormat));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rel_create_end:
                        try {
                            //设置结束时间
                            String startText = schedule_create_start.getText().toString().trim();
                            if (TextUtils.isEmpty(startText)) {
                                schedule_create_end.setText(DateUtil.dateToString(date, dateFormat));
                            } else {
                                // Mirror of the start check: the end may equal the start but not
                                // precede it.
                                if (DateUtil.string2date(startText, dateFormat).getTime() > sDateFormat.parse(sDateFormat.format(date)).getTime()) {
                                    Toast.makeText(mContext, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                                } else {
                                    schedule_create_end.setText(DateUtil.dateToString(date, dateFormat));
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    /**
     * Gathers the form as text and posts it as a new item. Times go in dateFormat exactly as
     * shown, together with allDay and the comma-separated reminder codes.
     */
    private void addSchedule() {
        String name = activ_create_title.getText().toString();
        String address = activ_create_loca.getText().toString();
        String startTime = schedule_create_start.getText().toString();//yyyy-MM-dd HH:mm
        String endTime = schedule_create_end.getText().toString();
        String description = describe_text_create.getText().toString();
        // The repeat rule is sent as JSON. An empty string is sent only when repeatData is null,
        // as after a result without the "repeatcycle" extra or an empty stored rule.
        String repeatRegex = (repeatData != null) ? GsonUtils.toJson(repeatData) : "";
        //非空判断
        if (StringUtils2.isEmpty(name)) {
            Toast.makeText(mContext, "请输入待办事项标题", Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtils2.isEmpty(address)) {
            Toast.makeText(mContext, "请输入待办事项地点", Toast.LENGTH_LONG).show();
            return;
        }

        Log.e("tag", "上传的提醒remindValue--" + remindValue);
        //创建代办事项的接口
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .addSchedule(token, sid, name, address, allDay, startTime, endTime, repeatRegex, remindValue.toString(), description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult2) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", e.toString());
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void handleResult(BaseHttpResult2 result) {
                        Log.e("tag", "添加待办事项--" + GsonUtils.toJson(result));
                        // Status 0 closes the screen; any other status toasts the server's msg and
                        // keeps the form for another try.
                        if (result.status == 0) {
                            Toast.makeText(mContext, "待办事项添加成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 修改待办事项
     */
    private void updateSchedule() {
        String name = activ_create_title.getText().toString();
        String address = activ_create_loca.getText().toString();
        String startTime = schedule_create_start.getText().toString();//yyyy-MM-dd HH:mm
        String endTime = schedule_create_end.getText().toString();
        String description = describe_text_create.getText().toString();
        // Same rule serialization as in addSchedule.
        String repeatRegex = (repeatData != null) ? GsonUtils.toJson(repeatData) : "";
        //非空判断
        if (StringUtils2.isEmpty(name)) {
            Toast.makeText(mContext, "请输入待办事项标题", Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtils2.isEmpty(address)) {
            Toast.makeText(mContext, "请输入待办事项地点", Toast.LENGTH_LONG).show();
            return;
        }

        Log.e("tag", "上传的提醒remindValue--" + remindValue);

        //修改待办事项的接口
        String scheduleId = schedule.id;
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .updateSchedule(token, sid, schedule.id, name, address, allDay, startTime, endTime, repeatRegex, remindValue.toString(), description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult2) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", e.toString());
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void handleResult(BaseHttpResult2 result) {
                        Log.e("tag", "修改待办事项--" + GsonUtils.toJson(result));
                        if (result.status == 0) {
                            Toast.makeText(mContext, "修改待办事项成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == repeatRequestCode && resultCode == RESULT_OK && data != null) {
            // Replaces the rule even when the extra is absent; then repeatData becomes null,
            // updateCycleText leaves the label unchanged, and the next save sends "".
            repeatData = (RepeatData) data.getSerializableExtra("repeatcycle");
            updateCycleText(repeatData);
        } else if (requestCode == remindRequestCode && resultCode == RESULT_OK && data != null) {
            //提醒
            List<ScheduleRecycleBean> remindlist = (List<ScheduleRecycleBean>) data.getSerializableExtra("remind");
            setRemindList(remindlist);
        } else if (requestCode == ScheduleDelayActivity.REQUEST_CODE_DELAY && resultCode == RESULT_OK) {
            //延期
            loadScheduleDetail("" + schedule.id);//刷新待办详情
        }
    }


    /**
     * Rebuilds the label and the codes from the chosen list in step. Two entries named A and B
     * with codes "1" and "3" give the label "A,B" and remindValue "1,3"; an empty list leaves both
     * empty.
     */
    private void setRemindList(List<ScheduleRecycleBean> data) {
        StringBuffer stringBuffer = new StringBuffer();
        // Old codes are removed so that the new selection replaces them instead of adding to them.
        if (remindValue.length() > 0)
            remindValue.delete(0, remindValue.length());
        remind_text_create.setText("");

        //循环
        Log.e("tag", "初始值remindValue--" + remindValue);
        for (int i = 0; i < data.size(); i++) {
            String rateName = data.get(i).rateName;
            String countNum = data.get(i).code;
            stringBuffer.append(rateName);
            remindValue.append(countNum);
            // No separator after the last entry, so neither string ends with a comma.
            if (i == data.size() - 1 || data.size() == 1)
                continue;
            stringBuffer.append(",");
            remindValue.append(",");
        }
        Log.e("tag", "循环值--" + stringBuffer.toString() + "--remindValue.." + remindValue);
        remind_text_create.setText(stringBuffer.toString());

        Log.e("tag", "转换值remindValue--" + stringBuffer.toString() + "--remindValue.." + remindValue);
    }

    /**
     * Writes the rule label. Repeat type 1 with a name containing "一次性活动" shows that phrase. End
     * type 2 gives the repeat text plus "截止到" and the end data. End type 3 gives the repeat text,
     * "执行", the count and "次"; with end data "5" it ends in "执行5次". Other end types, or null,
     * leave the label as it was.
     */
    private void updateCycleText(RepeatData data) {
        if (data != null) {
            if (data.repeat.type == 1 && !TextUtils.isEmpty(data.name) &&
                    data.name.contains("一次性活动")) {
                cycle_text_create.setText("一次性活动");
            } else if (data.repeatEnd.type == 2) {
                String push = String.format("%s截止到%s", RepeatTextFormatter.format(data.repeat), data.repeatEnd.data);
                cycle_text_create.setText(push);
            } else if (data.repeatEnd.type == 3) {
                String push = String.format("%s执行%s次", RepeatTextFormatter.format(data.repeat), data.repeatEnd.data);
                cycle_text_create.setText(push);
            }
        }
    }

    /**
     * Asks for confirmation first; the negative button has no listener and only closes the dialog,
     * so only "确定" sends the request.
     */
    public void deleteSchedule() {
        //提示框提示是否删除
        new AlertDialog.Builder(mContext)
                .setTitle("删除待办事项")
                .setMessage("您确当要删除该项待办吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //请求删除的接口
                        requestDeleteSchedule();
                    }
                }).show();
    }

    /**
     * Deletes the item by schedule.id; failures are only logged and show no message.
     */
    private void requestDeleteSchedule() {
        Log.e("tag", "token--***--sid--***");
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .deleteSchedule(token, sid, schedule.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult2) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void handleResult(BaseHttpResult2 result) {
                        Log.e("tag", "onNext--删除待办--" + GsonUtils.toJson(result));
                        // The message is toasted for any response; the screen closes only for
                        // status 0.
                        Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                        if (result.status == 0) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Fetches one item and refills the form with it. A null or empty id sends no request; the id
     * must be numeric, because Integer.parseInt throws NumberFormatException before anything is
     * sent. A non-zero status or an error leaves the form unchanged.
     */
    private void loadScheduleDetail(String scheduleId) {
        Log.e("tag", "token--***--sid--***");
        if (!StringUtils2.isEmpty(scheduleId)) {
            int id = Integer.parseInt(scheduleId);
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build().create(PartyApiService.class)
                    .getScheduleDetail(token, sid, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((BaseHttpResult2<ScheduleBean>) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("tag", e.toString());
                        }

                        @Override
                        public void onCompleted() {
                        }

                        public void handleResult(BaseHttpResult2<ScheduleBean> result) {
                            Log.e("tag", "onNext--待办详情--" + GsonUtils.toJson(result));
                            if (result.status == 0) {
                                // Replacing schedule means a later save updates this item's id
                                // rather than creating a new one.
                                schedule = result.data;
                                showSchedule(schedule);
                            }
                        }
                    });
        }
    }
}
