/*
 * Shows one person's attendance for a month on a swipeable calendar and lists the records of the
 * selected day. initView reads the intent extras, fills the user header, builds the record
 * adapter, sets selectedDate to today in showToday and wires the calendar pager; initData then
 * fetches that month through loadDetails. Each successful response replaces workList, marks
 * calendar days from num_status and re-filters the list through onDateSelected. Swiping to another
 * month sets selectedDate to that month's seed date and fetches again, while firstLoad keeps the
 * "no data" toast quiet and picks today on the first response.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import rx.Subscriber;
import rx.Subscription;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.MyDetailWorkBean;
import com.taldedor.jinying.kaoqin.view.calendar.CustomDayView;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.squareup.picasso.Picasso;
import com.calrira.base.BaseLibApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.CheckInRecordAdapter;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import unnamed.UserInfoUtils;
import unnamed.CircleTransform;
import unnamed.DateUtils3;
import unnamed.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;

public class CollectDetails2Activity extends BaseActivity {
    TextView yearView;
    TextView monthView;
    MonthPager monthPager;
    RecyclerView recyclerView;
    ImageView headerImage;
    TextView userNameView;

    CheckInRecordAdapter adapter;
    private Context context;
    private CalendarViewAdapter calendarAdapter;//日历控件日期adapter
    private OnSelectDateListener calendarListener;
    private ArrayList<Calendar> calendars = new ArrayList<>();
    /**
     * Written on every page selection so it tracks the pager index last shown.
     */
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate selectedDate;
    private String selectedData, userId, userName,userHeader;
    private List<MyDetailWorkBean> workList = new ArrayList<>();
    private Subscription detailSubscription;
    /**
     * Stays true until the first successful response with data; until then onDateSelected shows no
     * "no data" toast, and that first response selects today rather than selectedDate.
     */
    private boolean firstLoad = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_details2;
    }

    @Override
    public void initView() {
        yearView = findViewById(R.id.show_year_view);
        monthView = findViewById(R.id.show_month_view);
        monthPager = findViewById(R.id.calendar_view);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        headerImage = findViewById(R.id.img_header);
        userNameView = findViewById(R.id.tv_username);

        context = this;
        selectedData = getIntent().getStringExtra("selectedData");
        userId = getIntent().getStringExtra("user_id");
        userName = getIntent().getStringExtra("userName");
        userHeader = getIntent().getStringExtra("userHeader");
        initTitleBar("考勤详情",R.id.titlebar);

        // The pager height is fixed at 270dp, converted to pixels for this device.
        monthPager.setViewHeight(DimensionUtil.dip2px(context, 270));


        recyclerView.setHasFixedSize(true);//使RecyclerView保持固定的大小
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//创建默认的线性LayoutManager

        // An empty extra becomes null so Picasso falls back to the placeholder; a value that
        // contains no "http" is taken as a relative path and prefixed with the image base URL,
        // e.g. "a/b.png" becomes base + "a/b.png".
        String headerurl = TextUtils.isEmpty(userHeader) ? null : userHeader;
        if (!TextUtils.isEmpty(headerurl) && !headerurl.contains("http")) {
            headerurl = UrlUtil.getJavaImgUrl() + userHeader;
        }
        Picasso.with(context).load(headerurl)
                .transform(new CircleTransform())
                .error(R.drawable.defalt_header_male)
                .placeholder(R.drawable.defalt_header_male)
                .into(headerImage);
        if (!TextUtils.isEmpty(userName)){
            userNameView.setText(userName);
        }
        // Both header views are hidden only when neither a picture nor a name was passed; a name
        // alone still shows the default avatar.
        if (TextUtils.isEmpty(userHeader)&&TextUtils.isEmpty(userName)){
            headerImage.setVisibility(View.INVISIBLE);
            userNameView.setVisibility(View.INVISIBLE);
        }
        adapter = new CheckInRecordAdapter(context, workList, R.layout.item_collect_detail);
        recyclerView.setAdapter(adapter);
        // showToday must run here because initData builds its month key from selectedDate, which
        // is still null until this call.
        showToday();
        setupCalendar();
    }
    @Override
    public void initData() {
        // The key is year and month joined with "-" and no zero padding, so March gives "yyyy-3".
        loadDetails(selectedDate.getYear() + "-" + selectedDate.getMonth());
    }

    private void showToday() {
        selectedDate = new CalendarDate();
        yearView.setText(selectedDate.getYear() + "年");
        monthView.setText(selectedDate.getMonth() + "");
    }

    //初始化日历控件
    private void setupCalendar() {

        createCalendarListener();
        CustomDayView customDayView = new CustomDayView(context, R.layout.custom_day);

        calendarAdapter = new CalendarViewAdapter(context, calendarListener, CalendarAttr.CalendarType.MONTH, CalendarAttr.WeekArrayType.Monday, customDayView);
        // When the calendar switches between month and week layout, the record list scrolls back
        // to its top.
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                recyclerView.scrollToPosition(0);
            }
        });
        setupMonthPager();
    }
    private void setMarkedDays(HashMap<String,String> list) {
        calendarAdapter.setMarkData(list);
    }

    private void createCalendarListener() {
        calendarListener = new OnSelectDateListener() {

            @Override
            public void onSelectDate(CalendarDate calendarDate) {
                onDateSelected(calendarDate);
            }

            @Override
            public void onSelectOtherMonth(int position) {
                monthPager.selectOtherMonth(position);
            }
        };
    }

    /**
     * Rebuilds the visible list from workList for one day: the list is hidden and cleared, and
     * shown again only if at least one record matches. A record matches when its normalized date
     * equals "year-month-day" built from ints with no padding, and its status is not exactly ",";
     * e.g. date "yyyy/3/5 0:00:00" becomes "yyyy-3-5" and matches day 5 of March.
     */
    private void onDateSelected(CalendarDate calendarDate) {
        selectedDate = calendarDate;
        yearView.setText(calendarDate.getYear() + "年");
        monthView.setText(calendarDate.getMonth() + "");
        recyclerView.setVisibility(View.INVISIBLE);
        adapter.clear();
        boolean isData = false;
        for (int i = 0; i < workList.size(); i++) {
            String date = TextUtils.isEmpty(workList.get(i).date) ? "" : formatDate(workList.get(i).date);
            String selected = selectedDate.getYear() + "-" + selectedDate.getMonth() + "-" + selectedDate.getDay();
            if (!TextUtils.isEmpty(workList.get(i).date) && date.equals(selected) && !",".equals(workList.get(i).status)) {
                adapter.add(workList.get(i));
                recyclerView.setVisibility(View.VISIBLE);
                isData = true;
            }
        }
        // The toast is suppressed on the first load so opening the screen on an empty day stays
        // quiet.
        if (!isData&&!firstLoad){
            ToastUtils.show(context, "无此日考勤数据");
        }
    }
    private void setupMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages fade with their distance from the centre: alpha is 1 at position 0 and 0.5
                // at position 0.75.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;

                calendars = calendarAdapter.getCalendars();
                // The pager index is reduced modulo the number of calendar views the adapter
                // keeps, so the same few views serve every month.
                if (calendars.get(position % calendars.size()) != null) {
                    CalendarDate date = calendars.get(position % calendars.size()).getSeedDate();
                    // The page's seed date becomes selectedDate, so the next response re-filters
                    // for that day rather than the one tapped before the swipe.
                    selectedDate = date;
                    yearView.setText(date.getYear() + "年");
                    monthView.setText(date.getMonth() + "");
                    loadDetails(date.getYear() + "-" + date.getMonth());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    public void onClickBackToDayBtn() {
        goToToday();
    }
    /**
     * Passes today's date to the calendar adapter and resets the header text, without changing
     * selectedDate or fetching data.
     */
    private void goToToday() {
        CalendarDate date = new CalendarDate();
        calendarAdapter.notifyDataChanged(date);
        yearView.setText(date.getYear() + "年");
        monthView.setText(date.getMonth() + "");
    }
    /**
     * Makes the jump to today happen only on the first time the window gains focus; later focus
     * changes leave the calendar alone.
     */
    private boolean focusHandled = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !focusHandled) {
            goToToday();
            focusHandled = true;
        }
    }

    /**
     * 获取详细日考勤
     */
    private void loadDetails(String time) {
        // A loading dialog is shown per request and closed on error, on a null list or at the end
        // of handleResult. Each call overwrites detailSubscription, so onDestroy unsubscribes only
        // the most recent request.
        showDialog();
        String token = UserInfoUtils.getToken(this);
        String sid = UserInfoUtils.getSid(this);
        detailSubscription = ApiClient2.getApiService().getAttendanceDetail(token, sid, userId, time).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<MyDetailWorkBean>>>() {
                    @Override
                    public void onNext(BaseHttpResult<List<MyDetailWorkBean>> workBeans) {
                        handleResult(workBeans);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context for the error toast instead of this
                        // activity.
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                        closeDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }


                    public void handleResult(BaseHttpResult<List<MyDetailWorkBean>> result) {

                        // Any non-zero code leaves workList, the marks and the list untouched and
                        // only closes the dialog.
                        if (result.getCode() == 0) {
                            workList = result.getData();
                            // With no data the method returns early, so the calendar marks and the
                            // shown list keep their previous state.
                            if (workList == null) {
                                closeDialog();
                                return;
                            }
                            HashMap<String,String> map = new HashMap<>();
                            for (int i = 0; i < workList.size(); i++) {
                                if (!TextUtils.isEmpty(workList.get(i).num_status)) {
                                    // Day marks: a num_status containing "1,1" gives "1"; any
                                    // other non-empty value without "0,0" gives "0"; one
                                    // containing "0,0" gets no mark. E.g. "1,1" gives "1", "1,0"
                                    // gives "0", "0,0" gives nothing.
                                    if (workList.get(i).num_status.contains("1,1")) {
                                        map.put(formatDate(workList.get(i).date),"1");
                                    }else if(!TextUtils.isEmpty(workList.get(i).num_status)&&!workList.get(i).num_status.contains("0,0")){
                                        map.put(formatDate(workList.get(i).date),"0");
                                    }

                                }
                            }
                            setMarkedDays(map);

                            // The first response picks today from DateUtils3's year, month and day
                            // strings parsed as ints; later responses re-filter for selectedDate.
                            if (firstLoad){
                                CalendarDate date = new CalendarDate(Integer.parseInt(DateUtils3.getYear()), Integer.parseInt(DateUtils3.getMonth()), Integer.parseInt(DateUtils3.getDay()));
                                onDateSelected(date);
                                firstLoad = false;
                            } else {
                                onDateSelected(selectedDate);
                            }

                        }
                        closeDialog();
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The pending request is cancelled before teardown so its callbacks don't touch views of a
        // destroyed activity.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    //日期格式化
    private String formatDate(String date) {
        // Normalizes a server date to the unpadded "y-m-d" form that onDateSelected compares
        // against: the midnight time is removed, slashes become dashes and the spaces left behind
        // are trimmed.
        if (date.contains("0:00:00")) {
            date = date.replace("0:00:00", "");
        }
        return date.replace("/", "-").trim();
    }
}
