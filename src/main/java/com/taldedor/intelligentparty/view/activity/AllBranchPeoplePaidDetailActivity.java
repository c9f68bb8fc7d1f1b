/*
 * Shows the fee payment records of the people in every branch for one year-month, with a summary
 * line of totals above the list. initView fills the date label from the current year and the
 * "month" intent extra. loadData then sends that label's text as the query date to the party API,
 * whose base URL comes from shared preferences. Each reply clears the shared list, recomputes the
 * summary and refills the list the adapter draws. Tapping the date opens a year-and-month picker,
 * and a pick rewrites the label and reloads, so the label is always the query date.
 */
package com.taldedor.intelligentparty.view.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.AllBranchPeoplePaidDetailBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.view.adapter.AllBranchPeoplePaidDetailAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.Result2SchedulerTransformer;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class AllBranchPeoplePaidDetailActivity extends BaseActivity2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    /**
     * Month number from the intent, 1 when the extra is absent; it is read only once, to build the
     * first date label.
     */
    private double month;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, never replaced, so
     * the adapter always sees the same instance.
     */
    private List<AllBranchPeoplePaidDetailBean> beanList;
    private AllBranchPeoplePaidDetailAdapter adapter;
    /**
     * Built in initListener and used by selectDate, so it is null until initListener has run.
     */
    private TimePickerView timePicker;

    @Override
    public int getLayout() {
        return R.layout.activity_all_branch_people_paid_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("各支部人员缴费详情");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        month = getIntent().getDoubleExtra("month", 1);

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_arrows);
        // Explicit 10dp bounds are needed because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
        drawable.setBounds(0, 0, DimensionUtil.dip2px(this, 10), DimensionUtil.dip2px(this, 10));
        tvDate.setCompoundDrawables(null, null, drawable, null);
        // Only the year part of today's yyyy-MM text is kept; the month always comes from the
        // extra, never from today.
        String year = StringUtils.getStrBySplit(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()), "-", 0);
        tvDate.setText(String.format("%s-%s", year, StringUtils.formatMonth(month)));

        // The list does not take part in nested scrolling and does not take focus in touch mode.
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusableInTouchMode(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        beanList = new ArrayList<>();
        adapter = new AllBranchPeoplePaidDetailAdapter(this, beanList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initListener() {
        // setType turns on only the year and month wheels; day, hour, minute and second are off.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same yyyy-MM pattern that selectDate parses, so a picked value round-trips
                // through the label.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                // Reacts only when the picker was shown for tvDate, the view passed to show() in
                // selectDate.
                if (v.getId() == R.id.tv_date) {
                    tvDate.setText(format.format(date));
                    loadData();
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
    }

    private void loadData() {
        // Base URL is the stored BASE_URL_java value plus cspwii/; with nothing stored it is only
        // the relative path, which Retrofit's baseUrl refuses with an exception.
        String base_url = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        // The label text is the query date, so initView must have set it before the first call.
        String date = tvDate.getText().toString().trim();

        // newBuilder keeps the shared client's settings and swaps only the base URL, so each load
        // follows the currently stored value.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(base_url)
                .build()
                .create(PartyApiService.class)
                .getAllBranchPeoplePaidDetail(date)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        // The reply arrives untyped and is cast to the bean list.
                        onData((List<AllBranchPeoplePaidDetailBean>) object);
                    }

                    public void onData(List<AllBranchPeoplePaidDetailBean> list) {
                        // Old rows are cleared first so a reload replaces rather than appends, and
                        // the summary is computed from the incoming list before it is copied in.
                        beanList.clear();
                        showStatistics(list);
                        beanList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the previous rows and summary stay on screen; only the error
                        // message is shown, through the application context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Counts every person across all branches and splits them by isPay: 1 means paid and adds
     * payFee to the total, and any other value counts as unpaid. Example: branches holding (paid
     * 50, unpaid) and (paid 30) give 3 people, 2 paid, 1 unpaid and a total of 80.0.
     */
    private void showStatistics(List<AllBranchPeoplePaidDetailBean> beanList) {
        int all = 0, payCount = 0, noPayCount = 0;
        float payFee = 0;
        for (int i = 0; i < beanList.size(); i++) {
            // An empty userPayFeeList adds zero people; a null one throws a NullPointerException
            // here.
            all += beanList.get(i).userPayFeeList.size();
            for (int j = 0; j < beanList.get(i).userPayFeeList.size(); j++) {
                if (beanList.get(i).userPayFeeList.get(j).isPay == 1) {
                    payCount = payCount + 1;
                    payFee = payFee + beanList.get(i).userPayFeeList.get(j).payFee;
                } else noPayCount = noPayCount + 1;
            }
        }

        // The float total is printed as Java formats it, so a whole sum keeps a trailing .0, such
        // as 80.0.
        String statistics = "共" + all + "人 缴费" + payCount + "人 未缴费" + noPayCount + "人 缴费共" + payFee + "元";
        tvStatistics.setText(statistics);
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @OnClick(R.id.tv_date)
    public void selectDate() {
        // Parses the current label so the picker opens on the shown month; if the text is not
        // yyyy-MM, the ParseException is only logged, setDate is skipped and the picker is still
        // shown.
        String date = tvDate.getText().toString().trim();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            timePicker.setDate(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timePicker.show(tvDate);
    }
}
