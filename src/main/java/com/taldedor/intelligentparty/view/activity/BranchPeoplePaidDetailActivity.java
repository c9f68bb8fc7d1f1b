/*
 * Shows the payment records of the people in one branch, picked by the deptId intent extra, for a
 * single year-month. The date label comes from a "date" extra when one is present, or else from
 * the current year plus the "month" extra. loadData sends deptId and the label text to the party
 * API and refills the shared list that the adapter draws. The year-month picker rewrites the label
 * and reloads, so the label is always the query date.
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
import com.taldedor.intelligentparty.bean.BranchPaidDetailBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.view.adapter.BranchPeoplePaidDetailAdapter;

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

public class BranchPeoplePaidDetailActivity extends BaseActivity2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Read once in initView and reused unchanged for every reload.
     */
    private String deptId;
    private String deptName;
    /**
     * Shared with the adapter and refilled in place, so it is never reassigned after initView.
     */
    private List<BranchPaidDetailBean> paidDetailList;
    private BranchPeoplePaidDetailAdapter adapter;
    private TimePickerView timePicker;

    @Override
    public int getLayout() {
        return R.layout.activity_branch_people_paid_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        deptId = getIntent().getStringExtra("deptId");
        deptName = getIntent().getStringExtra("deptName");
        tvTitle.setText(deptName + "人员缴费详情");

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_arrows);
        // Bounds must be set by hand because setCompoundDrawables draws a drawable only within its
        // bounds.
        drawable.setBounds(0, 0, DimensionUtil.dip2px(this, 10), DimensionUtil.dip2px(this, 10));
        tvDate.setCompoundDrawables(null, null, drawable, null);
        // Defaults to 1 when the intent has no "month" extra; only the current year is taken from
        // today. A month row of the branch's statistics gives its month as "date" (yyyy-MM).
        double month = getIntent().getDoubleExtra("month", 1);
        // Only the year of today's date is kept.
        String year = StringUtils.getStrBySplit(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()), "-", 0);
        String date = getIntent().getStringExtra("date");
        // A "date" extra wins and is shown as given, so it must already be yyyy-MM for selectDate
        // to parse it; without it, month 3 gives the current year, a dash, then formatMonth(3).
        tvDate.setText(date != null ? date : String.format("%s-%s", year, StringUtils.formatMonth(month)));

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        paidDetailList = new ArrayList<>();
        adapter = new BranchPeoplePaidDetailAdapter(this, paidDetailList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initListener() {
        // Only the year and month wheels are enabled.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the same yyyy-MM form that selectDate parses back.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                if (v.getId() == R.id.tv_date) {
                    tvDate.setText(format.format(date));
                    loadData();
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
    }

    private void loadData() {
        String date = tvDate.getText().toString().trim();
        // Stored BASE_URL_java plus cspwii/; with nothing stored, the relative path alone is
        // refused by Retrofit's baseUrl with an exception.
        String base_url = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        // newBuilder copies the shared client's setup and changes only the base URL.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(base_url)
                .build()
                .create(PartyApiService.class)
                .getBranchPeoplePaidDetail(deptId, date)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        // The untyped reply is cast to the bean list.
                        onData((List<BranchPaidDetailBean>) object);
                    }

                    public void onData(List<BranchPaidDetailBean> list) {
                        // Cleared before refilling so a reload replaces the old rows instead of
                        // appending to them.
                        paidDetailList.clear();
                        paidDetailList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the old rows stay on screen and only the error message is
                        // shown.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @OnClick(R.id.tv_date)
    public void selectDate() {
        // Needs timePicker from initListener; if the label fails to parse, the error is logged,
        // setDate is skipped and the picker is still shown.
        String date = tvDate.getText().toString().trim();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            timePicker.setDate(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Passing tvDate makes it the view that onTimeSelect checks by id.
        timePicker.show(tvDate);
    }
}
