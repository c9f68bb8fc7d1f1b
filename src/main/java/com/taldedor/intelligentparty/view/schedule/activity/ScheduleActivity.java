/*
 * Screen of to-do items under a month calendar. initView sets up the item list and reads token and
 * sid from preferences. initData sets currentDate, builds the calendar adapter and month pager,
 * registers item clicks, and requests the current day's items and the month's marked days. Tapping
 * a date or swiping to another page reloads only the day list. The month marks are requested only
 * from initData, and their keys build up in markedDates. Header buttons open the search, create
 * and month-list screens.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import com.taldedor.intelligentparty.util.DimensionUtil;
import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.jinying.kaoqin.view.calendar.CustomDayView;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.schedule.bean.MonthScheduleBean;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.BaseListAdapter;
import com.ldf.calendar.component.CalendarViewAdapter;
import unnamed.DividerItemDecoration;
import com.ldf.calendar.interf.OnSelectDateListener;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ScheduleListAdapter;

public class ScheduleActivity extends BaseActivity {
    /**
     * 控件定义
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search_red)
    ImageView iv_search_red;
    @BindView(R.id.iv_add_red)
    ImageView iv_add_red;
    @BindView(R.id.show_year_view)
    TextView tvYear;
    @BindView(R.id.show_month_view)
    TextView tvMonth;
    @BindView(R.id.calendar_view)
    MonthPager monthPager;
    @BindView(R.id.list)
    RecyclerView rvToDoList;
    @BindView(R.id.schedule_month_size)
    TextView schedule_month_size;

    /**
     * Set to this activity in initView and used as the Context for preferences, adapters and
     * intents.
     */
    public Context mContext;

    /**
     * 点击监听
     */
    private OnSelectDateListener dateListener;

    /**
     * Both are read once in initView, with "" as the default, and sent with every day and month
     * request.
     */
    private String token;
    private String sid;
    /**
     * 时间参数
     */
    private CalendarDate currentDate;

    //是否已首次获得焦点
    private boolean hasFocused = false;
    /**
     * Starts at the same MonthPager.CURRENT_DAY_INDEX value that setupMonthPager uses as the pager's first item.
     */
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Replaced by the adapter's list on every page change. The empty list from the constructor
     * only covers the time before the first change.
     */
    private ArrayList<Calendar> calendars;
    private CalendarViewAdapter calendarAdapter;
    private ScheduleListAdapter scheduleAdapter;
    private List<ScheduleBean> scheduleList = new ArrayList<>();
    //标记日历集合
    private List<MonthScheduleBean> monthScheduleList = new ArrayList<>();
    //标记日历显示的DOT//Key格式为2016-5-13
    HashMap<String, String> markedDates = new HashMap<>();
    //月待办事项请求的年和月
    private int markYear;
    private int markMonth;

    public ScheduleActivity() {
        calendars = new ArrayList<Calendar>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_task;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        tvTitle.setText("待办任务");
        iv_add_red.setVisibility(View.VISIBLE);
        iv_search_red.setVisibility(View.VISIBLE);
        token = SpUtils.getString(mContext, "token", "");
        sid = SpUtils.getString(mContext, "sid", "");
        //设置月视图的高度
        monthPager.setViewHeight(DimensionUtil.dip2px(mContext, 270.0F));
        //todo待办任务列表
        rvToDoList.setHasFixedSize(true);
        rvToDoList.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.divider_color)));
        rvToDoList.setLayoutManager(new LinearLayoutManager(this));
        scheduleAdapter = new ScheduleListAdapter(mContext, scheduleList, R.layout.activity_schedule_item);
        rvToDoList.setAdapter(scheduleAdapter);
        rvToDoList.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        // initCurrentDate must run first because the two loads below read currentDate.
        // initCalendar must also run before any month reply, since markSchedules writes into
        // calendarAdapter.
        initCurrentDate();
        initCalendar();
        bindItemClick();
        //查看每天的待办事项
        loadTodoList(currentDate.getYear(), currentDate.getMonth(), currentDate.getDay());
        ////查看月待办事项(月待办任务)
        loadMonthSchedules(currentDate.getYear(), currentDate.getMonth());

    }

    /**
     * 点击监听
     */
    private void bindItemClick() {
        scheduleAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<ScheduleBean>() {
            @Override
            public void onItemClick(View itemView, int position, ScheduleBean data) {
                // Looks up the row in scheduleList, the list given to the adapter, and passes it
                // as the "schedule" extra. This requires ScheduleBean to be Serializable or
                // Parcelable for putExtra.
                ScheduleBean data1 = scheduleList.get(position);
                Intent intent = new Intent(ScheduleActivity.this, ScheduleCreateActivity.class);
                intent.putExtra("schedule", data1);
                startActivity(intent);
            }
        });

    }

    @OnClick(R.id.iv_search_red)
    public void search(View view) {
        startActivity(new Intent(mContext, ScheduleSearchActivity.class));
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.iv_add_red)
    public void add(View view) {
        //打开创建待办的页面
        startActivity(new Intent(mContext, ScheduleCreateActivity.class));
    }

    /**
     * 点击打开月待办任务列表
     */
    @OnClick(R.id.date_linear)
    public void sheduleMonthData(View view) {
        // Strips the 年 suffix that the labels are given, so only the year digits are passed. The
        // month label already holds a bare number.
        String year = tvYear.getText().toString().replace("年", "").trim();
        String month = tvMonth.getText().toString();
        ScheduleMonthListActivity.startActivity(mContext, year, month);
    }

    /**
     * 日历相关操作
     */
    private void initCurrentDate() {
        // The labels are written as "<year>年" and "<month>", the same format that onPageSelected
        // and resetToToday use.
        currentDate = new CalendarDate();
        tvYear.setText(currentDate.getYear() + "年");
        tvMonth.setText(currentDate.getMonth() + "");
    }

    private void initCalendar() {
        // 初始化日期的点击监听
        createCalendarListener();
        // 引用自定义日历
        CustomDayView cdv = new CustomDayView(this, R.layout.custom_day);

        // 初始化自定义的日历
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                dateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday,
                cdv);

        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                // When the calendar switches between types, the to-do list is scrolled back to its
                // first row.
                rvToDoList.scrollToPosition(0);
                Log.e("tag", "onCalendarTypeChanged--" + type.name());
            }
        });
        setupMonthPager();
    }

    private void createCalendarListener() {
        // 日期的点击监听事件
        dateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                Log.e("tag", "onSelectDate--" + date.toString());
                Log.e("tag", "onSelectDate-年--" + currentDate.getYear() + "--月--" + currentDate.getMonth() + "--日--" + currentDate.getDay());
                loadTodoList(date.getYear(), date.getMonth(), date.getDay());
            }

            @Override
            public void onSelectOtherMonth(int position) {
                monthPager.selectOtherMonth(position);
            }
        };
    }

    private void setMarkedDates(HashMap<String, String> markedDates) {
        calendarAdapter.setMarkData(markedDates);
    }

    private void setupMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Starts the pager at CURRENT_DAY_INDEX, the same value currentPosition starts with.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);

        //翻页透明度动画
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {
                // Fades pages by their offset: position 0 gives alpha 1, ±0.75 gives sqrt(0.25) =
                // 0.5, and ±1 gives 0.
                float alpha = (float) Math.sqrt(1 - Math.abs(position));
                page.setAlpha(alpha);
            }
        });
        //当页面发生切换
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                calendars = calendarAdapter.getCalendars();
                // The modulo maps a pager position onto the adapter's calendar list. For example,
                // with 3 calendars, position 1000 maps to index 1.
                if (calendars.get(position % calendars.size()) != null) {
                    CalendarDate seedDate = calendars.get(position % calendars.size()).getSeedDate();
                    // currentDate follows the page's seed date. Only the day list reloads here,
                    // not the month markers.
                    currentDate = seedDate;
                    tvYear.setText(seedDate.getYear() + "年");
                    tvMonth.setText(seedDate.getMonth() + "");
                    Log.e("tag", "onPageSelected-年--" + currentDate.getYear() + "--月--" + currentDate.getMonth() + "--日--" + currentDate.getDay());
                    loadTodoList(currentDate.getYear(), currentDate.getMonth(), currentDate.getDay());
                }
            }

            @Override
            public void onPageScrolled(int positionOffset, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 控件加载完以后
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only on the first gain of focus. Later focus changes leave the calendar where the
        // user put it.
        if (hasFocus && !hasFocused) {
            resetToToday();
            hasFocused = true;
        }
    }

    private void resetToToday() {
        CalendarDate today = new CalendarDate();
        // Passes a new CalendarDate to the calendar adapter and rewrites both labels in the same
        // format.
        calendarAdapter.notifyDataChanged(today);
        tvYear.setText(today.getYear() + "年");
        tvMonth.setText(today.getMonth() + "");
    }

    /**
     * 查看每天的待办事项
     */
    private void loadTodoList(int year, int month, int day) {
        Log.e("tag", "baseUtl--" + UrlUtil.getBaseUrlJava());
        // Requests run on the io scheduler and deliver on the main thread, so handleTodoResult can
        // touch views directly.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getScheduleList(token, sid, year, month, day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleTodoResult((BaseHttpResult2<List<ScheduleBean>>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. The list and the count label keep their previous
                        // contents.
                        Log.e("tag", e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    void handleTodoResult(BaseHttpResult2<List<ScheduleBean>> scheduleBaseBean) {
                        Log.e("tag", "获取每天的待办事项--" + GsonUtils.toJson(scheduleBaseBean));
                        // Clearing first means a null or empty reply leaves an empty list and the
                        // label "待办事项(0)个". A reply of 3 items gives "待办事项(3)个".
                        scheduleList.clear();
                        int size = 0;
                        if (scheduleBaseBean.data != null && scheduleBaseBean.data.size() > 0) {
                            size = scheduleBaseBean.data.size();
                            scheduleList.addAll(scheduleBaseBean.data);
                        }
                        schedule_month_size.setText("待办事项(" + size + ")个");
                        scheduleAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 查看月待办事项(月待办任务)
     */
    private void loadMonthSchedules(final int year, final int month) {
        Log.e("tag", "baseUtl--" + UrlUtil.getBaseUrlJava());
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getMonthScheduleList(token, sid, year, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleMonthResult((BaseHttpResult2<List<MonthScheduleBean>>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    void handleMonthResult(BaseHttpResult2<List<MonthScheduleBean>> scheduleBaseBean) {
                        Log.e("tag", "获取月待办事项--" + GsonUtils.toJson(scheduleBaseBean));
                        if (monthScheduleList != null && monthScheduleList.size() > 0) {
                            monthScheduleList.clear();
                        }

                        // Items are added only when status is 0. Otherwise the list stays empty,
                        // but markSchedules still runs and earlier keys stay in markedDates,
                        // because nothing removes them.
                        if (scheduleBaseBean.status == 0) {
                            if (scheduleBaseBean.data != null && scheduleBaseBean.data.size() > 0) {
                                monthScheduleList.addAll(scheduleBaseBean.data);
                            }
                        }
                        // year and month come from the final parameters captured by this
                        // subscriber, not from whatever page is showing now.
                        markYear = year;
                        markMonth = month;
                        markSchedules();
                    }
                });
    }

    /**
     * 标记待办事项
     */
    private void markSchedules() {
        // Each item's day becomes one key, so items on the same day overwrite a single entry. The
        // whole accumulated map is then handed to the adapter.
        for (int i = 0; i < monthScheduleList.size(); i++) {
            markedDates.put(markYear + "-" + markMonth + "-" + monthScheduleList.get(i).day, "0");
        }
        setMarkedDates(markedDates);
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

}
