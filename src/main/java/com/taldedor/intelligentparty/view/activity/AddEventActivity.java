/*
 * Adds or edits one calendar schedule entry. initView prepares the shared date-time format, reads
 * the selected day from the intent and builds a single time picker whose callback tells start from
 * end by the id of the row it was shown for. initData then either loads an EventsBean passed as
 * "event" (edit mode) or fills a default start of now and an end 50 minutes later (add mode).
 * Every picked time is checked so the end stays strictly after the start. Submitting validates the
 * title and content, sends the entry through PartyApiService.saveSchedule, posts "update_schedule"
 * on success and closes.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.EventsBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.SpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Retrofit;
import unnamed.ContactsManager;
import unnamed.EventBusHelper;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class AddEventActivity extends BaseActivity {
    /**
     * Non-null only in edit mode; its startTitme and endTime are overwritten as the user picks
     * times and are sent on update.
     */
    private EventsBean editingEvent;
    /**
     * Created in initView and read by initData and the picker callback, so initView must run
     * before either of them.
     */
    private SimpleDateFormat dateTimeFormat;
    private TimePickerView timePicker;
    /**
     * The day string passed as "select_date"; setStartTime and setEndTime treat its presence as
     * add mode and otherwise read the times from editingEvent.
     */
    private String selectedDate;
    /**
     * Last accepted picker values in add mode; each stays null until the user confirms a pick, so
     * the pickers open on the default times.
     */
    private String newStartTime;
    private String newEndTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_add_title)
    EditText txtTitle;
    @BindView(R.id.txt_add_start_time)
    TextView txtStartTime;
    @BindView(R.id.txt_add_start_date)
    TextView txtStartDate;
    @BindView(R.id.txt_add_end_time)
    TextView txtEndTime;
    @BindView(R.id.txt_add_end_date)
    TextView txtEndDate;
    @BindView(R.id.txt_add_address)
    EditText txtAddress;
    @BindView(R.id.txt_add_content)
    EditText txtContent;
    @BindView(R.id.btn_add_add)
    Button btnAdd;
    @BindView(R.id.btn_add_cancel)
    Button btnCancel;
    @BindView(R.id.ll_add_start_time)
    LinearLayout ll_add_start_time;
    @BindView(R.id.ll_add_end_time)
    LinearLayout ll_add_end_time;
    ContactsManager pickerDialog;

    @OnClick({R.id.iv_back})
    public void close() {
        finish();
    }

    @Override
    public void initData() {
        // The extra is cast to EventsBean, so it must be that type or absent.
        editingEvent = (EventsBean) getIntent().getSerializableExtra("event");
        if (editingEvent != null) {
            //修改日程，编辑模式
            tvTitle.setText("修改日程");
            setTitle("查看事件");
            btnAdd.setText("修改");

            txtTitle.setText(editingEvent.title == null ? "" : editingEvent.title);
            txtAddress.setText(editingEvent.address == null ? "" : editingEvent.address);
            txtContent.setText(editingEvent.content == null ? "" : editingEvent.content);

            Log.e("addevent", "start_time" + editingEvent.startTitme + "       end_time" + editingEvent.endTime);
            Date startTime = null;
            try {
                // Both stored strings must match yyyy-MM-dd HH:mm; if either fails, the fields
                // keep their layout text and the error is only printed.
                startTime = dateTimeFormat.parse(editingEvent.startTitme);
                Date endTime = dateTimeFormat.parse(editingEvent.endTime);
                showDateTime(startTime, endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            //添加新日程
            tvTitle.setText("添加日程");
            Date date = new Date();
            // 50 * 60 * 1000 = 3,000,000 ms, so the default end is 50 minutes after now.
            Date date2 = new Date(date.getTime() + 50 * 60 * 1000);
            showDateTime(date, date2);
            // The start date takes the selected day while the times keep today's clock; the end
            // date follows the 50-minute offset from that start.
            txtStartDate.setText(selectedDate);
            try {
                // Example: with selected day D and a start field showing 23:30, start is D 23:30
                // and start plus 50 minutes is 00:20, so the end date becomes the day after D,
                // matching the 00:20 end time already shown.
                Date start = dateTimeFormat.parse(selectedDate + " " + txtStartTime.getText().toString());
                txtEndDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(start.getTime() + 50 * 60 * 1000)));
            } catch (ParseException e) {
                // If the combined string cannot be parsed, the end date falls back to the selected
                // day unchanged.
                txtEndDate.setText(selectedDate);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_event;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        selectedDate = getIntent().getStringExtra("select_date");
        pickerDialog = new ContactsManager(this, "zh_cn");
        // One picker serves both rows: show(view) passes the row, and onTimeSelect receives it
        // back as v.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateTime = dateTimeFormat.format(date);
                // The formatted value splits on its single space into a date part and an HH:mm
                // part.
                String[] dateTimeArray = dateTime.split(" ");

                switch (v.getId()) {
                    case R.id.ll_add_start_time: {
                        // The new start is compared with the end currently displayed; a rejected
                        // pick changes nothing, and isTimeRangeValid shows the toast.
                        boolean isRangeValid = isTimeRangeValid(dateTimeArray[0] + " " + dateTimeArray[1], txtEndDate.getText().toString() + " " + txtEndTime.getText().toString());
                        if (isRangeValid) {

                            txtStartDate.setText(dateTimeArray[0]);
                            txtStartTime.setText(dateTimeArray[1]);
                            // Edit mode writes into the bean directly, while add mode records the
                            // value so the next opening of the picker starts from it.
                            if (editingEvent != null) {
                                editingEvent.startTitme = dateTimeArray[0] + " " + dateTimeArray[1];
                            } else {
                                newStartTime = dateTimeArray[0] + " " + dateTimeArray[1];
                            }
                        }
                    }
                    break;

                    case R.id.ll_add_end_time: {
                        // Mirrors the start case: the displayed start is checked against the
                        // picked end.
                        boolean isRangeValid = isTimeRangeValid(txtStartDate.getText().toString() + " " + txtStartTime.getText().toString(), dateTimeArray[0] + " " + dateTimeArray[1]);
                        if (isRangeValid) {
                            txtEndDate.setText(dateTimeArray[0]);
                            txtEndTime.setText(dateTimeArray[1]);
                            if (editingEvent != null) {
                                editingEvent.endTime = dateTimeArray[0] + " " + dateTimeArray[1];
                            } else {
                                newEndTime = dateTimeArray[0] + " " + dateTimeArray[1];
                            }
                        }
                    }
                    break;

                    default:
                        break;
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Splits each Date into the separate date and time fields using the device's default time
     * zone.
     */
    private void showDateTime(Date startTime, Date endTime) {
        SimpleDateFormat pDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat pTimeFormat = new SimpleDateFormat("HH:mm");
        txtStartTime.setText(pTimeFormat.format(startTime));
        txtStartDate.setText(pDateFormat.format(startTime));

        txtEndTime.setText(pTimeFormat.format(endTime));
        txtEndDate.setText(pDateFormat.format(endTime));
    }

    @OnClick({R.id.ll_add_start_time})
    public void setStartTime(View v) {
        if (selectedDate != null) {
            try {
                // Without an accepted pick, the picker opens on the selected day at the current
                // clock time; otherwise it opens on the last accepted start.
                if (newStartTime == null) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                    String time = timeFormat.format(new Date());
                    long date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(selectedDate + " " + time).getTime();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(date);
                    timePicker.setDate(calendar);
                } else {
                    long date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(newStartTime).getTime();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(date);
                    timePicker.setDate(calendar);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Edit-mode path: this needs editingEvent, since no select_date was passed. If
            // startTitme fails to parse, the calendar stays at now.
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(dateTimeFormat.parse(editingEvent.startTitme));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            timePicker.setDate(calendar);
        }
        timePicker.show(ll_add_start_time);

    }

    @OnClick(R.id.ll_add_end_time)
    public void setEndTime(View v) {
        if (selectedDate != null) {
            try {
                if (newEndTime == null) {
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                    String time = timeFormat.format(new Date());
                    long date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(selectedDate + " " + time).getTime();
                    Calendar calendar = Calendar.getInstance();
                    // The default end opens 50 minutes after the selected day at the current time,
                    // e.g. 14:10 becomes 15:00, matching the initial end that initData shows.
                    calendar.setTime(new Date(date + 50 * 60 * 1000));
                    timePicker.setDate(calendar);
                } else {
                    long date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(newEndTime).getTime();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(date));
                    timePicker.setDate(calendar);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(dateTimeFormat.parse(editingEvent.endTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            timePicker.setDate(calendar);
        }
        timePicker.show(ll_add_end_time);
    }

    /**
     * Both strings must be yyyy-MM-dd HH:mm. Equal times fail because after is strict, so 09:00 to
     * 09:00 is rejected with the toast; an unparseable string returns false without a toast.
     */
    private boolean isTimeRangeValid(String startTime, String endTime) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date start = dateFormatter.parse(startTime);
            Date end = dateFormatter.parse(endTime);
            boolean isValid = end.after(start);
            if (!isValid) {
                Toast.makeText(this, "开始时间必须早于结束时间", Toast.LENGTH_SHORT).show();
            }
            return isValid;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    @OnClick({R.id.btn_add_add})
    public void submitContent(View v) {
        // The mode is decided only by whether an event was passed in.
        if (editingEvent == null) {
            saveNewEvent();
        } else {
            updateEvent();
        }
    }

    private void saveNewEvent() {
        EventsBean eventsBean = new EventsBean();
        eventsBean.title = txtTitle.getText().toString().trim();

        // The title and content are trimmed first, so input that is only whitespace is rejected
        // too.
        if (eventsBean.title != null && TextUtils.isEmpty(eventsBean.title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // Start and end are rebuilt from the displayed date and time fields, not from newStartTime
        // or newEndTime, giving yyyy-MM-dd HH:mm.
        eventsBean.startTitme = txtStartDate.getText().toString() + " " + txtStartTime.getText().toString();
        eventsBean.endTime = txtEndDate.getText().toString() + " " + txtEndTime.getText().toString();

        eventsBean.address = txtAddress.getText().toString().trim();
        eventsBean.content = txtContent.getText().toString().trim();
        if (eventsBean.content != null && TextUtils.isEmpty(eventsBean.content)) {
            Toast.makeText(this, "请输入事件内容", Toast.LENGTH_SHORT).show();
            return;
        }
        String mStartTime = eventsBean.startTitme;
        String mEndTime = eventsBean.endTime;
        String title = eventsBean.title;
        String address = eventsBean.address;
        String content = eventsBean.content;

        // A missing token or sid falls back to an empty string and is sent as is.
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        Log.e("addschedule", "开始时间" + mStartTime + "           结束时间" + mEndTime + "         标题" + title + "    地址" + address + "     内容" + content);


        final String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");

        // For each submit, a copy of the shared Retrofit client is rebuilt with the base URL
        // stored under "Url_question_url".
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // A new entry is sent with null id and group id and an alert value of 1; the update path
        // sends the bean's own values instead.
        service.saveSchedule(token, sid, null,
                null, mStartTime, mEndTime, title, 1, address, content)
                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {

                        // Listeners of the "update_schedule" string get the notice before this
                        // screen closes.
                        EventBusHelper.getInstance().post("update_schedule");

                        AddEventActivity.this.toast("添加成功");
                        AddEventActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The screen stays open on failure, keeping the typed input.
                        Toast.makeText(AddEventActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    private void updateEvent() {
        String title = txtTitle.getText().toString().trim();
        // The title is checked before anything is written back, but the content check below runs
        // after editingEvent has been updated, so a rejected submit still leaves the edited values
        // on the bean.
        if (title.equals("")) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        editingEvent.title = txtTitle.getText().toString().trim();
        editingEvent.startTitme = txtStartDate.getText().toString() + " " + txtStartTime.getText().toString();
        editingEvent.endTime = txtEndDate.getText().toString() + " " + txtEndTime.getText().toString();
        editingEvent.address = txtAddress.getText().toString().trim();
        editingEvent.content = txtContent.getText().toString().trim();
        if (TextUtils.isEmpty(editingEvent.content)) {
            Toast.makeText(this, "请输入事件内容", Toast.LENGTH_SHORT).show();
            return;
        }

        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        Log.e("参数", "id:" + editingEvent._id + "     start_time:" + editingEvent.startTitme + "    end_time:" + editingEvent.endTime + "    alert:" + editingEvent.preAlert + "     address:" + editingEvent.address + "     content:" + editingEvent.content);


        final String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // Sending _id and groupId through the same saveSchedule call makes this an edit of the
        // existing entry.
        service.saveSchedule(token, sid, editingEvent._id, editingEvent.groupId,
                editingEvent.startTitme, editingEvent.endTime, editingEvent.title, editingEvent.preAlert, editingEvent.address, editingEvent.content)
                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {

                        Toast.makeText(MyApplication.getmContext(), "修改成功", Toast.LENGTH_SHORT).show();
                        EventBusHelper.getInstance().post("update_schedule");
                        AddEventActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with the edits in place.
                        Toast.makeText(MyApplication.getmContext(), "修改失败", Toast.LENGTH_SHORT).show();
                    }
                }));


    }

    @OnClick({R.id.btn_add_cancel})
    public void cancelEvent(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ContactsManager created in initView.
        pickerDialog.release();

    }
}
