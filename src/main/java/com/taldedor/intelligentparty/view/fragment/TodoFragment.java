/*
 * Shows a month calendar above a list of the schedule entries for the selected day, which are
 * fetched from the server. initView reads the token and sid, then initCalendar subscribes to two
 * event-bus streams, sets up the calendar and loads today's schedule. Tapping a day posts a type 1
 * DateEvent, updates selectedDate and reloads the list. A type 0 DateEvent from the bus moves the
 * calendar to another month, and the string "update_schedule" reloads the current day.
 * selectedDate is shared by the loaders, the bus handlers and the add button, and onDestroyView
 * releases every subscription.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.AllScheduleBean;
import com.taldedor.intelligentparty.util.HighlightWeekendsDecorator;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.AddEventActivity;
import com.taldedor.intelligentparty.view.adapter.SpecifiedScheduleAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.schedulers.Schedulers;

import rx.functions.Action1;
import unnamed.DateEvent;
import unnamed.EventBusHelper;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.TodoPresenter;

public class TodoFragment extends BaseFragment implements OnDateSelectedListener, OnMonthChangedListener {
    private View emptyView;
    /**
     * Read once in initView and sent, together with the token, with every schedule request.
     */
    private String token;
    private String sessionId;

    private int selectedYear;
    private int selectedMonth;
    /**
     * Day of month, used by jumpToDate to keep the same day when the shown month changes; it is
     * seeded with today's day in initCalendar.
     */
    private int selectedDay;
    /**
     * The date string that is shown, requested and passed to AddEventActivity. Today's value is
     * zero-padded (day 5 is "05"), while a tapped day is not (day 5 is "5").
     */
    private String selectedDate;
    private int currentDay;
    /** The bus subscriptions and the day's request, released when the view goes. */
    private Subscription dateSubscription, updateSubscription, scheduleSubscription;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_todo;
    }

    @Override
    public BasePresenter loadPresenter() {
        return createPresenter();
    }

    @Override
    public void initView() {
        ivAdd.setVisibility(View.VISIBLE);
        // token and sessionId must be read before initCalendar, because initCalendar ends by
        // calling loadSchedule, which sends them.
        token= SpUtils.getString(getContext(),"token","");
        sessionId= SpUtils.getString(getContext(),"sid","");
        initCalendar();
        emptyView = View.inflate(getContext(),R.layout.no_date,null);
    }

    /**
     * 初始化日历********************************************************************
     */
    @BindView(R.id.calendarView)
    MaterialCalendarView calendar;
    @BindView(R.id.lv_main_events)
    ListView eventsListView;
    /**
     * 选择的时间
     */
    @BindView(R.id.txt_main_show_select_day)
    TextView selectDay;

    @BindView(R.id.layout_no_data)
    View noDataView;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Replaced by the data of each successful response; it is the list that the current adapter
     * shows.
     */
    private List<AllScheduleBean.DataBean> scheduleData;
    private SpecifiedScheduleAdapter scheduleAdapter;


    /**
     * Uses the bound calendar and selectDay views, so it has to run after view binding.
     */
    public void initCalendar() {
        // Delivered on the main thread because the handler moves the calendar widget.
        dateSubscription = EventBusHelper.getInstance().toObservable(DateEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DateEvent>() {
                    @Override
                    public void call(DateEvent data) {
                        jumpToDate(data);
                    }

                    public void jumpToDate(DateEvent event) {
                        // onDateSelected posts type 1 events, so the fragment's own posts are
                        // ignored here and only type 0 moves the calendar.
                        if (event.type == 0) {
                            Calendar calendar1 = Calendar.getInstance();
                            // The event month is 1-based but Calendar months are 0-based, so month
                            // 3 becomes Calendar month 2.
                            // The selected day is kept, or the month's last day where the month is shorter.
                            calendar1.set(event.year, event.month - 1, 1);
                            calendar1.set(Calendar.DAY_OF_MONTH, Math.min(selectedDay, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH)));
                            // calendar here is the widget field, because the local Calendar named
                            // calendar is declared further down in initCalendar and is not in
                            // scope. setCurrentDate switches the shown month and setSelectedDate
                            // marks the day.
                            calendar.setCurrentDate(calendar1);
                            calendar.setSelectedDate(calendar1);

                        }
                    }

                });

        updateSubscription = EventBusHelper.getInstance().toObservable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        handleEvent(data);
                    }

                    public void handleEvent(String date) {
                        // Only this exact string triggers a reload, and the reload uses whatever
                        // selectedDate currently holds; other String posts are ignored.
                        if (date.equals("update_schedule")) {
                            loadSchedule(selectedDate);
                        }
                    }

                });

        // 设置日历显示的日期范围
        Calendar beginCalendar = Calendar.getInstance();
        // The selectable range runs from 30 years before to 30 years after the moment the view is
        // built.
        beginCalendar.add(Calendar.YEAR, -30);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 30);
        calendar.state().edit()
                .setMinimumDate(beginCalendar.getTime())
                .setMaximumDate(endCalendar.getTime())
                .commit();

        // 添加周末背景
        calendar.addDecorators(new HighlightWeekendsDecorator());

        // 重新获取最新的系统时间
        Calendar calendar = Calendar.getInstance();
        // The local Calendar declared just above shadows the widget field, hence this.calendar.
        this.calendar.setOnDateChangedListener(this);
        this.calendar.setOnMonthChangedListener(this);
        this.calendar.setCurrentDate(calendar);
        this.calendar.setSelectedDate(calendar);
        // currentDay and selectedDay both start as today's day of month.
        currentDay = selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        this.calendar.setTileHeightDp(24);

        this.calendar.setTopbarVisible(false);

        // 默认显示当天的日程
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // Formatted with zero-padded month and day, unlike the strings that onDateSelected builds.
        selectedDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        selectDay.setText(selectedDate);
        // Fills the list with today's entries as soon as the fragment opens.
        loadSchedule(selectedDate);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void otherViewClick(View view) {

    }

    /**
     * CalendarDay months are 0-based here (the code adds 1), so month index 2 is posted, stored
     * and shown as 3.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        DateEvent eve = new DateEvent(1, date.getYear(), (date.getMonth() + 1));
        EventBusHelper.getInstance().post(eve);

        selectedYear = date.getYear();
        selectedMonth = date.getMonth() + 1;
        selectedDay = date.getDay();
        // Built without zero padding, so day 5 of month index 2 becomes "<year>年3月5日".
        selectedDate = selectedYear + "年" + selectedMonth + "月" + selectedDay + "日";

        // Produces the same text as selectedDate; it is used for the label and as the request key.
        String date2 = date.getYear() + "年" + (selectedMonth) + "月" + date.getDay() + "日";
        selectDay.setText(date2);
        // 获取这一天的日程
        loadSchedule(date2);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

    }

    /**
     * 加载日程
     * @param date
     */
    private void loadSchedule(String date) {
        Log.e("日程", date);
        // The base URL is read from SpUtils on every call, and a Retrofit instance is built for it
        // each time.
        String url= SpUtils.getString(MyApplication.getmContext(),"Base_url_net","");
        // Each call replaces scheduleSubscription, so onDestroyView cancels only the most recent
        // request.
        scheduleSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(url)
                .build()
                .create(PartyApiService.class)
                .getScheduleListByTime(token,sessionId,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the no-data view; the list adapter is left as it was.
                        Log.e("error",e.toString()) ;
                        noDataView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The API call is typed as Object, so the result is cast here.
                        handleSchedules((AllScheduleBean) o);
                    }

                    public void handleSchedules(AllScheduleBean scheduleBean) {
                        // 根据返回结果做出响应
                        Log.e("todofragment", scheduleBean.code + scheduleBean.msg);
                        // Only code 0 changes the view; any other code is just logged. A null data
                        // field leaves the view as it was.
                        if (scheduleBean.code==0) {
                            scheduleData = scheduleBean.data;
                            Log.e("size",(scheduleData == null ? 0 : scheduleData.size())+"");
                            if (scheduleData != null ) {
                                if (scheduleData.size()>0){
                                    Log.e("bean",scheduleData.get(0).toString());
                                    noDataView.setVisibility(View.GONE);
                                    // A new adapter is built for each response rather than the old
                                    // one being updated.
                                    scheduleAdapter = new SpecifiedScheduleAdapter(getContext(), scheduleData);
                                    eventsListView.setAdapter(scheduleAdapter);
                                }else {
                                    noDataView.setVisibility(View.VISIBLE);
                                    // An empty day clears the list and shows the no-data view.
                                    eventsListView.setAdapter(null);
                                }

                            }
                        }
                    }
                });

    }
    /**
     * 添加日程
     * @param view
     */
    @OnClick(R.id.iv_add)
    public void addSchedule(View view){
        Intent intent = new Intent(getActivity(), AddEventActivity.class);
        // Before any tap this is today's zero-padded date; after a tap it is the unpadded form.
        intent.putExtra("select_date",selectedDate);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Both bus subscriptions are always set in initCalendar, so they need no null check.
        // scheduleSubscription is checked because it is set only by a request.
        dateSubscription.unsubscribe();
        updateSubscription.unsubscribe();
        if (scheduleSubscription != null) {
            scheduleSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    protected TodoPresenter createPresenter() {
        return null;
    }
}
