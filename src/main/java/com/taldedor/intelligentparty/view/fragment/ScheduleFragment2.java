/*
 * Shows a month calendar with a list of the selected day's schedule items below it, and fetches
 * both from the party API. A month change reloads the red markers on days that have items, and a
 * date selection reloads the day list. Both loads also run on every fragment resume. The shared
 * currentCalendar holds the displayed month, and the month loader checks it to drop responses for
 * a month the user has already scrolled away from. Clicks on the header, arrows, search and add
 * either scroll the calendar or open other schedule screens.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.schedule.activity.ScheduleCreateActivity;
import com.taldedor.intelligentparty.view.schedule.activity.ScheduleMonthListActivity;
import com.taldedor.intelligentparty.view.schedule.activity.ScheduleSearchActivity;
import com.taldedor.intelligentparty.view.schedule.adapter.ScheduleDay2Adapter;
import com.taldedor.intelligentparty.view.schedule.bean.MonthScheduleBean;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

import unnamed.DividerItemDecoration;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the calendar's month-change and date-selection listener itself; both are registered in
 * initListener.
 */
public class ScheduleFragment2 extends AbstractLazyLoadFragment implements CalendarView.OnMonthChangeListener, CalendarView.OnDateSelectedListener {
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.show_month_view)
    TextView tvMonth;
    @BindView(R.id.show_year_view)
    TextView tvYear;
    private ScheduleDay2Adapter adapter;
    @BindView(R.id.list)
    RecyclerView rvToDoList;
    @BindView(R.id.tv_add_red)
    TextView tv_add_red;
    @BindView(R.id.tv_search_red)
    TextView tv_search_red;
    @BindView(R.id.schedule_month_size)
    TextView schedule_month_size;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * This is the backing list handed to the adapter. Loads never replace this instance: they
     * clear and refill it, then call notifyDataSetChanged.
     */
    private List<ScheduleBean> scheduleList = new ArrayList<>();
    public Context context;
    /**
     * Holds the year and month on display. It is taken from the selection at startup and updated
     * by onMonthChange. The month loader overwrites its day while building markers, so its day
     * carries no meaning.
     */
    private Calendar currentCalendar;

    @Override
    public void initView(View view) {
        context = getContext();
        tv_add_red.setCompoundDrawablePadding(0);
        tv_search_red.setCompoundDrawablePadding(0);

        // Runs after context is set, because the divider and adapter need it. It also runs before
        // initListener, which attaches the item click listener to the adapter created here.
        setupRecyclerView();
        currentCalendar = calendarView.getSelectedCalendar();
        showYearMonth(calendarView.getCurYear() + "", calendarView.getCurMonth() + "");
        calendarView.scrollToCalendar(currentCalendar.getYear(), currentCalendar.getMonth(), currentCalendar.getDay());

        // Listeners are attached only after currentCalendar is assigned, because onMonthChange
        // writes into it.
        initListener();

    }

    private void setupRecyclerView() {
        rvToDoList.setHasFixedSize(true);
        rvToDoList.addItemDecoration(new DividerItemDecoration(
                context, LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.divider_color)));
        rvToDoList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ScheduleDay2Adapter(context, scheduleList);
        rvToDoList.setAdapter(adapter);
        rvToDoList.setVisibility(View.VISIBLE);
    }

    private void showYearMonth(String year, String month) {
        tvYear.setText(year);
        tvMonth.setText(month);
    }

    @Override
    public void initListener() {
        calendarView.scrollToCurrent();
        calendarView.setOnDateSelectedListener(this);
        calendarView.setOnMonthChangeListener(this);

        adapter.setOnItemClickListener(new ScheduleDay2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int posion, ScheduleBean bean) {
                Intent intent = new Intent(context, ScheduleCreateActivity.class);
                // Opens the create screen with the tapped item under the "schedule" extra; add()
                // opens the same screen with no extra.
                intent.putExtra("schedule", bean);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the marker for one day. 0xffff0000 is opaque red in ARGB, the colour used for days
     * that have items.
     */
    private Calendar createScheme(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xffff0000);
        return calendar;
    }

    @Override
    public void onFragmentResume() {
        // Both lists reload on every resume, so changes made on the screens opened from here show
        // once the fragment is back. The day comes from the calendar's selection and the month
        // from currentCalendar.
        Calendar selectedCalendar = calendarView.getSelectedCalendar();
        loadDaySchedules(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay());
        loadMonthSchemes(currentCalendar.getYear(), currentCalendar.getMonth());
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Updates currentCalendar before loading, because the month loader compares each response
        // against it.
        currentCalendar.setYear(year);
        currentCalendar.setMonth(month);
        showYearMonth(year + "", month + "");
        loadMonthSchemes(year, month);
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // The header follows the selected date as well as month scrolls.
        showYearMonth(calendar.getYear() + "", calendar.getMonth() + "");
        loadDaySchedules(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    @OnClick(R.id.date_linear)
    void sheduleMonthData() {
        // Passes the header text as shown, which is the year and month from the latest selection
        // or month change.
        String tvYearS = tvYear.getText().toString();
        String tvMonthS = tvMonth.getText().toString();
        ScheduleMonthListActivity.startActivity(context, tvYearS, tvMonthS);
    }

    @OnClick(R.id.iv_left)
    void sheduleMonthLeft() {
        // Only scrolls the calendar; no data is loaded here.
        calendarView.scrollToPre();
    }

    @OnClick(R.id.iv_right)
    void sheduleMonthRight() {
        calendarView.scrollToNext();
    }

    @OnClick(R.id.tv_search_red)
    public void search() {
        startActivity(new Intent(context, ScheduleSearchActivity.class));
    }

    @OnClick(R.id.tv_add_red)
    public void add() {
        startActivity(new Intent(context, ScheduleCreateActivity.class));
    }

    /**
     * Fetches the items for one date and replaces the list contents. Each call builds a new
     * Retrofit instance from the shared one, using the UrlUtil base URL.
     */
    private void loadDaySchedules(int year, int month, int day) {

        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getDayScheduleList(
                        Constants.getToken(),
                        Constants.getSid(),
                        year,
                        month,
                        day
                )
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        handleResult((BaseHttpResult2<List<ScheduleBean>>) response);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", "----");
                        // On failure the list and count are reset to empty, so the previous day's
                        // items do not stay on screen.
                        scheduleList.clear();
                        schedule_month_size.setText("待办事项(0)个");
                        adapter.notifyDataSetChanged();
                    }

                    public void handleResult(BaseHttpResult2<List<ScheduleBean>> result) {
                        Log.e("tag", "获取每天的待办事项--" + GsonUtils.toJson(result));
                        int size = 0;
                        // Clearing first means a null or empty data field gives an empty list and
                        // a count of 0. For example, three returned items give size 3 and a label
                        // count of 3.
                        scheduleList.clear();
                        if (result.data != null && result.data.size() > 0) {
                            size = result.data.size();
                            scheduleList.addAll(result.data);
                        }
                        schedule_month_size.setText("待办事项(" + size + ")个");
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onCompleted() {

                    }

                });
    }

    private void loadMonthSchemes(int year, int month) {
        // Markers are cleared before the request, so the old month's marks disappear even when
        // this request fails or its response is discarded.
        calendarView.clearSchemeDate();
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getMonthScheduleList(
                        Constants.getToken(),
                        Constants.getSid(),
                        year,
                        month
                )
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        handleResult((BaseHttpResult2<List<MonthScheduleBean>>) response);
                    }


                    public void handleResult(BaseHttpResult2<List<MonthScheduleBean>> result) {
                        // Discards a stale response. If month 5 was requested and the user
                        // scrolled to month 6 before it arrived, currentCalendar now holds 6, so
                        // the month-5 days are not marked.
                        if (year != currentCalendar.getYear() || month != currentCalendar.getMonth()) {
                            return;
                        }
                        // Only a status of 0 with a non-empty list changes the markers. Any other
                        // result leaves the calendar with the marks already cleared before the
                        // request.
                        if (result.status == 0) {
                            if (result.data != null && result.data.size() > 0) {
                                Map<String, Calendar> map = new HashMap<>();
                                for (int i = 0; i < result.data.size(); i++) {
                                    // the current calendar is reused to build the scheme key of each day
                                    currentCalendar.setDay(result.data.get(i).day);
                                    // The key is the calendar's string form once its day is set,
                                    // so it names the same date as the scheme built on the next
                                    // line.
                                    String key = currentCalendar.toString();
                                    // A day that appears twice gives the same key, so days 3, 3
                                    // and 17 produce two map entries. After the loop,
                                    // currentCalendar's day is left at the last entry's day.
                                    Calendar schedule = createScheme(currentCalendar.getYear(), currentCalendar.getMonth(), result.data.get(i).day);
                                    map.put(key, schedule);
                                }
                                // Hands the whole map to the calendar in one call after the loop.
                                calendarView.setSchemeDate(map);
                            }

                        }

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_schedule_task;
    }


}
