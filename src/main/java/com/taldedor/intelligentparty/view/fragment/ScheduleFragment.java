/*
 * Shows a calendar with a mark on each day that has a schedule, plus the schedule list for the
 * selected day, and starts AddEventActivity for that day. selectedDate holds the day as yyyy-MM-dd
 * text; it starts at today and changes in onDateSelected. That text goes to the server request, to
 * the adapter as its keyword, and to AddEventActivity. onResume reloads both the marks
 * (loadSchemeDates) and the selected day's list (loadSchedules), and a deletion reported by the
 * adapter drops the item locally and reloads the marks.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.AllScheduleBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.AddEventActivity;
import com.taldedor.intelligentparty.view.adapter.ScheduleFragmentAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class ScheduleFragment extends BaseFragment2 implements CalendarView.OnDateSelectedListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_lunar)
    TextView tvLunar;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.list)
    RecyclerView rvToDoList;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    /**
     * Backing list shared with the adapter. It is only changed in place and never reassigned after
     * initData.
     */
    private List<AllScheduleBean.DataBean> schedules;
    private ScheduleFragmentAdapter adapter;
    /**
     * Selected day as yyyy-MM-dd; for example, month 3, day 7 of year Y gives Y-03-07.
     */
    private String selectedDate;
    private String token;
    private String sid;

    @Override
    public int getLayout() {
        return R.layout.fragment_schedule;
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.ll_add_schedule)
    public void addSchedule() {
        Intent intent = new Intent(getActivity(), AddEventActivity.class);
        intent.putExtra("select_date", selectedDate);
        startActivity(intent);
    }

    @Override
    public void initView() {
        long l = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in the same yyyy-MM-dd form that onDateSelected builds, so the first load
        // and later selections match.
        selectedDate = sdf.format(new Date(l));
        // Read once here and reused by every later request.
        token = SpUtils.getString(getContext(), "token", "");
        sid = SpUtils.getString(getContext(), "sid", "");

        rvToDoList.setHasFixedSize(true);
        rvToDoList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The calendar scrolls before the listener is registered, so the header texts below are
        // filled in by hand instead of through onDateSelected.
        calendarView.scrollToCurrent();
        calendarView.setOnDateSelectedListener(this);
        tvYear.setText(String.valueOf(calendarView.getCurYear()));
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        tvLunar.setText("今日");
    }

    @Override
    public void initData() {
        schedules = new ArrayList<>();
        adapter = new ScheduleFragmentAdapter(getContext(), schedules, selectedDate);
        // The adapter reports the position it removed. The entry is dropped from the shared list,
        // and the marks are fetched again from the server.
        adapter.setListener(new ScheduleFragmentAdapter.ScheduleDeleteListener() {
            @Override
            public void onItemDeleted(int pos) {
                schedules.remove(pos);
                loadSchemeDates();
                adapter.notifyDataSetChanged();
            }
        });
        rvToDoList.setAdapter(adapter);
        loadSchedules(selectedDate);
    }

    private void loadSchedules(String time) {
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getScheduleDataListByTime(token, sid, time)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        // This local name shadows the field; handleSchedules copies the result
                        // into the field's list.
                        List<AllScheduleBean.DataBean> schedules = (List<AllScheduleBean.DataBean>) obj;
                        handleSchedules(schedules);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a toast appears and the list is emptied.
                        Toast.makeText(MyApplication.getmContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        schedules.clear();
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSchemeDates();
        loadSchedules(selectedDate);
    }

    private void loadSchemeDates() {
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");
        // Unlike loadSchedules, this stream has no progress subscriber. It runs on the io
        // scheduler, delivers on the main thread, and ignores errors and completion, so a failed
        // request leaves the current marks as they are.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getScheduleByEid(token, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object object) {
                        BaseHttpResult<List<AllScheduleBean.DataBean>> dataModelResult = (BaseHttpResult<List<AllScheduleBean.DataBean>>) object;
                        handleSchemeDates(dataModelResult);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    // Marks every day that has a schedule on the calendar
    private void handleSchemeDates(BaseHttpResult<List<AllScheduleBean.DataBean>> dataModelResult) {
        // Only a result code of 0 changes the calendar; any other code keeps the marks already
        // shown.
        if (dataModelResult.getCode() == 0) {
            // Old marks are cleared first, so a day that no longer has a schedule loses its mark.
            calendarView.clearSchemeDate();
            Map<String, Calendar> schemeDates = new HashMap<>();
            for (int i = 0; i < dataModelResult.getData().size(); i++) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String start_time = dataModelResult.getData().get(i).start_time;
                // start_time is cut at its first space, so a value in the form yyyy-MM-dd HH:mm
                // keeps only its yyyy-MM-dd part.
                int index1 = start_time.indexOf(" ");
                String substring1 = start_time.substring(0, index1);
                String format = null;
                try {
                    // Parsing and then formatting with the same pattern zero-pads month and day
                    // (month 3 becomes 03), so the split below gives three numeric parts. A parse
                    // failure leaves format null, and that entry is skipped.
                    format = sdf.format(simpleDateFormat.parse(substring1));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (format != null) {
                    String[] split = format.split("-");
                    try {
                        // Year, month and day become a red scheme Calendar with empty scheme text,
                        // stored under the string form of an equal Calendar. If a part fails to
                        // convert, the error is printed and only that entry is skipped.
                        schemeDates.put(createScheme(Integer.valueOf(split[0]),
                                Integer.valueOf(split[1]),
                                Integer.valueOf(split[2]),
                                Color.RED,
                                "").toString(), createScheme(Integer.valueOf(split[0]),
                                Integer.valueOf(split[1]),
                                Integer.valueOf(split[2]),
                                Color.RED,
                                ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            calendarView.setSchemeDate(schemeDates);
        }
    }

    private Calendar createScheme(int year, int month, int day, int color, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        return calendar;
    }

    /**
     * Replaces the contents of the shared list in place instead of assigning a new list.
     */
    private void handleSchedules(List<AllScheduleBean.DataBean> s) {
        schedules.clear();
        schedules.addAll(s);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Makes the year and lunar texts visible and replaces the initial today label with the
        // picked day's lunar text.
        tvLunar.setVisibility(View.VISIBLE);
        tvYear.setVisibility(View.VISIBLE);
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        tvYear.setText(String.valueOf(calendar.getYear()));
        tvLunar.setText(calendar.getLunar());
        // Pads month and day to two digits: month 3, day 7 gives -03-07, and month 11, day 12
        // gives -11-12, which matches the format used for today in initView.
        if (calendar.getMonth() > 9) {
            selectedDate = calendar.getYear() + "-" + calendar.getMonth();
        } else {
            selectedDate = calendar.getYear() + "" + "-" + "0" + calendar.getMonth();
        }
        if (calendar.getDay() > 9) {
            selectedDate = selectedDate + "-" + calendar.getDay();
        } else {
            selectedDate = selectedDate + "-" + "0" + calendar.getDay();
        }
        adapter.setKeyword(selectedDate);
        loadSchedules(selectedDate);
    }
}
