/*
 * Shows one employee's login history on a month calendar. Each time the shown month changes, it
 * requests that month's records from the first day to the last, marks every day that has a record,
 * and lists one day's login times below the calendar. loadData captures the requested year and
 * month, and showData only runs if selectedCalendar still holds them, so a late reply for a month
 * the user has left is dropped. loginTimes is the same list given to PersonalOnlineTimeAdapter, so
 * it is cleared and refilled in place before notifyDataSetChanged. initView must run before
 * loadData, since it sets selectedCalendar and creates that list.
 */
package com.taldedor.intelligentparty.view.online_statistics.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.online_statistics.adapter.PersonalOnlineTimeAdapter;
import com.taldedor.intelligentparty.view.online_statistics.bean.PersonalOnlineSituationBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 *  个人上线情况
 */
public class PersonalOnlineSituationActivity extends BaseActivity2 implements CalendarView.OnDateSelectedListener,
        CalendarView.OnMonthChangeListener {

    /**
     * Read from the "eId" intent extra and sent as the query's employee parameter; it is null if
     * the extra is absent.
     */
    private String employeeId;
    private String endDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.show_year_view)
    TextView tvYear;
    @BindView(R.id.show_month_view)
    TextView tvMonth;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.list)
    RecyclerView rvList;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    /**
     * Records of the last loaded month, each carrying its date in getTime; null until the first
     * reply arrives, and while null a day tap shows nothing.
     */
    private List<PersonalOnlineSituationBean.LoginRecord> loginRecords;//登录信息
    /**
     * Same instance the adapter reads, so it must be changed in place and never reassigned.
     */
    private List<PersonalOnlineSituationBean.LoginTimeRecord> loginTimes;//登录时间
    /**
     * Taken from the calendar view at start; onMonthChange overwrites its year and month, and
     * loadData and showData read them to build the query and the day keys.
     */
    private com.haibin.calendarview.Calendar selectedCalendar;
    private PersonalOnlineTimeAdapter timeAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_personal_online_situation;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(PersonalOnlineSituationActivity.this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(PersonalOnlineSituationActivity.this);

        // These keys match the extras OnlinePeopleAdapter puts when a person row is tapped.
        employeeId = getIntent().getStringExtra("eId");
        String eName = getIntent().getStringExtra("eName");

        //标题
        if (eName != null) {
            tvTitle.setText(eName + "的上线情况");
        }

        selectedCalendar = calendarView.getSelectedCalendar();
        //设置默认年份
        setYearMonthText("" + calendarView.getCurYear(), "" + calendarView.getCurMonth());
        calendarView.scrollToCalendar(selectedCalendar.getYear(),
                selectedCalendar.getMonth(),
                selectedCalendar.getDay());

        //初始化dataList
        rvList.setLayoutManager(new LinearLayoutManager(this));
        loginTimes = new ArrayList<>();
        timeAdapter = new PersonalOnlineTimeAdapter(this, loginTimes);
        rvList.setAdapter(timeAdapter);
    }

    @Override
    public void initListener() {
        // Runs before the listeners are set, so this jump reaches neither onDateSelected nor
        // onMonthChange.
        calendarView.scrollToCurrent();
        //设置日期点击监听
        calendarView.setOnDateSelectedListener(this);
        //设置月份改变监听
        calendarView.setOnMonthChangeListener(this);
    }

    @Override
    public void initData() {
        loadData();
    }

    @OnClick({R.id.iv_back, R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The arrows only move the calendar; any reload happens in onMonthChange.
            case R.id.iv_left:
                calendarView.scrollToPre();
                break;
            case R.id.iv_right:
                calendarView.scrollToNext();
                break;
        }
    }

    /**
     *  获取员工登录日志
     */
    private void loadData() {
        // Captured so the callback can tell whether the user moved to another month before the
        // reply came.
        final int reqYear = selectedCalendar.getYear();
        final int reqMonth = selectedCalendar.getMonth();
        // First day of the month, with the month not zero-padded, e.g. month 5 gives year-5-01.
        String start = selectedCalendar.getYear() + "-"
                + selectedCalendar.getMonth() + "-" + "01";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // 查询截止到所选月份的最后一天
        cal.set(selectedCalendar.getYear(), selectedCalendar.getMonth() - 1, 1);
        cal.set(java.util.Calendar.DAY_OF_MONTH, cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        String datetime = sdf.format(cal.getTime());
        // last is the full yyyy-MM-dd text of that last day and is sent as the query's end date.
        String last = datetime;
        endDate = selectedCalendar.getYear()+ "-"
                +selectedCalendar.getMonth()+ "-"+last;

        // A Retrofit is built on every load from the shared client with the base URL from UrlUtil.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlNet())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getLogonLogByEmployee(Constants.getToken(),
                Constants.getSid(),
                employeeId,start,last)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<PersonalOnlineSituationBean>() {
                    @Override
                    public void onNext(PersonalOnlineSituationBean bean) {
                        // Drops the reply if the month changed while it was in flight; otherwise a
                        // slow reply could mark days in the wrong month.
                        if (reqYear == selectedCalendar.getYear()
                                && reqMonth == selectedCalendar.getMonth()) {
                            showData(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the throwable's message using the application context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 显示数据
     */
    private void showData(PersonalOnlineSituationBean bean){
        // A null bean changes nothing, not even the time list.
        if (bean == null) return;
        loginRecords = bean.getList();
        // When the reply has no list, only the time list is emptied and the day marks stay as they
        // were.
        loginTimes.clear();
        if (loginRecords != null) {
            //给每一个包含上线记录的天标记颜色点
            String current = selectedCalendar.getYear()+"";
            int month = selectedCalendar.getMonth();
            current += "-";
            if (month<10) {
                current += "0";// 月份 使用2位展示
            }
            current += month;
            current += "-";
            int day = selectedCalendar.getDay();
            if (day<10) {
                current += "0";// 日 使用2位展示
            }
            current += day;

            //统计当天的上线时间安
            for (int i = 0; i < loginRecords.size(); i++) {
                if (current.equals(loginRecords.get(i).getTime())){
                    if (loginRecords.get(i).getList() != null)
                        loginTimes.addAll(loginRecords.get(i).getList());
                    break;
                }
            }

            //将有上线记录的添加提示
            Map<String, Calendar> map = new HashMap<>(loginRecords.size());
            for (int i=0;i<loginRecords.size();i++){
                String recordTime = loginRecords.get(i).getTime();
                int recordDay;
                // The day is the last dash-separated part, e.g. a time ending in -07 gives 7; a
                // null time gives day 0, and a non-numeric last part makes parseInt throw
                // NumberFormatException.
                if (recordTime != null) {
                    String[] strings = recordTime.split("-");
                    if (strings.length >0 ) {
                        recordDay = Integer.parseInt(strings[strings.length-1]);
                    } else {
                        recordDay = 0;
                    }
                } else {
                    recordDay = 0;
                }
                // A separate calendar is built for the record day, so the selected calendar keeps
                // its own day.
                Calendar scheme = createScheme(selectedCalendar.getYear(),
                        selectedCalendar.getMonth(),
                        recordDay);
                // The key is the record calendar's text, so each record day
                // gets its own entry.
                map.put(scheme.toString(), scheme);
            }
            // Replaces the calendar's marks with this month's map.
            calendarView.setSchemeDate(map);
        }

        timeAdapter.notifyDataSetChanged();
    }

    //需标记的
    private com.haibin.calendarview.Calendar createScheme(int year, int month, int day) {
        com.haibin.calendarview.Calendar calendar  = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // Every day with a record gets the same red mark.
        calendar.setSchemeColor(Color.RED);//如果单独标记颜色、则会使用这个颜色
        return calendar;
    }

    /**
     * 日期点击事件
     * @param calendar
     * @param isClick
     */
    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // The header follows the tapped date, but selectedCalendar is not updated here.
        setYearMonthText("" + calendar.getYear(), "" + calendar.getMonth());

        //统计当天的上线时间安
        loginTimes.clear();
        // Only the loaded month's records are searched, so a date outside that month finds nothing
        // and the list stays empty.
        if (loginRecords != null) {
            // Same padded yyyy-MM-dd key as in showData.
            String current = calendar.getYear() + "";
            int month = calendar.getMonth();
            current += "-";
            if (month < 10) {
                current += "0";// 月份 使用2位展示
            }
            current += month;
            current += "-";
            int day = calendar.getDay();
            if (day < 10) {
                current += "0";// 日 使用2位展示
            }
            current += day;

            for (int i = 0; i < loginRecords.size(); i++) {
                if (current.equals(loginRecords.get(i).getTime())) {
                    List<PersonalOnlineSituationBean.LoginTimeRecord> times = loginRecords.get(i).getList();
                    if (times  != null) {
                        loginTimes.addAll(times);
                    }
                    break;
                }
            }
        }

        timeAdapter.notifyDataSetChanged();
    }

    /**
     * 月份改变事件
     * @param year
     * @param month
     */
    @Override
    public void onMonthChange(int year, int month) {
        //切换月份，加载数据
        selectedCalendar.setYear(year);
        // Year and month are written before loadData, which reads them for the query and for the
        // month check in its callback.
        selectedCalendar.setMonth(month);
        setYearMonthText("" + year, "" + month);

        loadData();
    }

    //修改顶部显示的日期
    private void setYearMonthText(String year, String month) {
        tvYear.setText(year);
        tvMonth.setText(month);
    }
}
