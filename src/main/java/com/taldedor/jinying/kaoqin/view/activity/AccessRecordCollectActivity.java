/*
 * Shows a month calendar in a MonthPager above the access records for one day. Tapping a day, or
 * paging to another month, updates selectedDate and the year and month labels, then calls
 * queryRecords. queryRecords fetches that day's records on the io scheduler, handles the result on
 * the main thread and replaces the list only when the response code is 0. A progress dialog opens
 * for each query and closes when the request completes or fails. The title bar action opens
 * ContantsActivity and finishes this screen.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import com.taldedor.intelligentparty.util.DimensionUtil;
import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.AccessRecordBean;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.view.calendar.CustomDayView;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.calrira.base.BaseLibApp;
import com.calrira.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.AccessRecordAdapter;
import unnamed.ApiClient2;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import unnamed.DateUtils3;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ToastUtils;
import unnamed.UserInfoUtils;

public class AccessRecordCollectActivity extends BaseActivity {
    TextView yearView;
    TextView monthView;
    MonthPager calendarView;
    RecyclerView recyclerView;
    AccessRecordAdapter adapter;
    private CalendarDate selectedDate;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener calendarListener;
    private Context context;
    private ArrayList<Calendar> calendars = new ArrayList<>();
    /**
     * Index of the last page chosen in the pager, starting at the library's current-day index.
     */
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Guards onWindowFocusChanged so backToToday runs only the first time the window gains focus.
     */
    private boolean hasInitialized = false;
    private boolean initialFlag = true;

    @Override
    public void initView() {
        context = this;
        yearView = findViewById(R.id.show_year_view);
        monthView = findViewById(R.id.show_month_view);
        calendarView = findViewById(R.id.calendar_view);
        recyclerView = findViewById(R.id.list);
        initTitleBar("日出入记录",R.id.titlebar);
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_change) {
            @Override
            public void performAction(View v) {
                startActivity(new Intent(AccessRecordCollectActivity.this, ContantsActivity.class));
                AccessRecordCollectActivity.this.finish();
            }
        });

        // 270 dp is converted to pixels, for example 540 px at a density of 2.0.
        calendarView.setViewHeight(DimensionUtil.dip2px(context,270.0F));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccessRecordAdapter(context, new ArrayList<>(), R.layout.item_access_record_collect);
        recyclerView.setAdapter(adapter);
        // initData formats selectedDate, so initToday must set it first; initCalendar then wires
        // the pager.
        initToday();
        initCalendar();
    }

    @Override
    public void initData() {
        // The first query uses today's date, set in initToday.
        queryRecords(formatDate(selectedDate));
    }

    /**
     * Fields are not zero padded, so month 3 and day 5 give year-3-5.
     */
    private String formatDate(CalendarDate date){
        StringBuffer sb  = new StringBuffer();
        sb.append(date.getYear());
        sb.append("-");
        sb.append(date.getMonth());
        sb.append("-");
        sb.append(date.getDay());
        return sb.toString();
    }

    private void initToday() {
        selectedDate = new CalendarDate();
        yearView.setText(selectedDate.getYear() + "年");
        monthView.setText(selectedDate.getMonth()+"");
    }

    private void initCalendar() {
        initCalendarListener();
        CustomDayView customDayView = new CustomDayView(context, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(context, calendarListener, CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday, customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType newType) {
                recyclerView.scrollToPosition(0);
            }
        });

        setupPager();
    }

    private void initCalendarListener() {
        calendarListener=new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                onDateSelected(date);
            }

            @Override
            public void onSelectOtherMonth(int position) {
                // Tapping a day outside the shown month asks the pager to move to that month's
                // page.
                calendarView.selectOtherMonth(position);
            }
        };
    }

    private void onDateSelected(CalendarDate date) {
        selectedDate = date;
        yearView.setText(date.getYear()+"年");
        monthView.setText(date.getMonth()+"");
        queryRecords(formatDate(selectedDate));
    }

    private void setupPager() {
        calendarView.setAdapter(calendarAdapter);
        calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        calendarView.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The alpha fades with distance: 1 at position 0, 0.5 at ±0.75, 0 at ±1.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        calendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                calendars = calendarAdapter.getCalendars();
                // The pager index is mapped onto the adapter's reused calendar pages by modulo;
                // with 3 calendars, position 1000 maps to index 1. That page's seed date then
                // becomes selectedDate.
                if (calendars.get(position%calendars.size()) != null) {
                    CalendarDate date = calendars.get(position%calendars.size()).getSeedDate();
                    selectedDate=date;
                    yearView.setText(date.getYear() + "年");
                    monthView.setText(date.getMonth()+"");
                    // Builds the same year-month-day string as formatDate, inline.
                    queryRecords(date.getYear() + "-" + date.getMonth() + "-" + date.getDay());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    public void onClickBackToDayBtn() {
        backToToday();
    }

    private void backToToday() {
        CalendarDate today = new CalendarDate();
        // Moves the calendar back to today, but does not change selectedDate and does not query
        // records.
        calendarAdapter.notifyDataChanged(today);
        yearView.setText(today.getYear() + "年");
        monthView.setText(today.getMonth()+"");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, the first time the window gains focus.
        if (hasFocus && !hasInitialized) {
            backToToday();
            hasInitialized = true;
        }
    }

    private void queryRecords(String date){
        // Every query opens the dialog, and it is closed in onCompleted or onError.
        showDialog();
        // Page 1 with a page size of Integer.MAX_VALUE requests all of the day's records in one
        // call; the fourth argument is passed as null.
        ApiClient2.getApiService().getAccessRecords(UserInfoUtils.getToken(this),UserInfoUtils.getSid(this),
                date,null,1,Integer.MAX_VALUE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<List<AccessRecordBean>>>() {
            @Override
            public void onNext(BaseHttpResult<List<AccessRecordBean>> result) {
                handleRecords(result);
            }

            @Override
            public void onCompleted() {
                closeDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The failure toast shows the app's generic error_msg string, using the BaseLibApp
                // context rather than this activity.
                ToastUtils.show(BaseLibApp.context,BaseLibApp.context.getResources().getString(R.string.error_msg));
                closeDialog();
            }
        });
    }

    private void handleRecords(BaseHttpResult<List<AccessRecordBean>> result) {
        // Any code other than 0 leaves the previous rows on screen, with no message.
        if (result.getCode() == 0) {
            adapter.clear();
            adapter.addData(result.getData());
            CalendarDate toDay = new CalendarDate(Integer.parseInt(DateUtils3.getYear()), Integer.parseInt(DateUtils3.getMonth())
                    , Integer.parseInt(DateUtils3.getDay()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_access_record_collect;
    }
}
