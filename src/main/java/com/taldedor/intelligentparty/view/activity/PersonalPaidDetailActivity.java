/*
 * Lists one member's fee payments for a chosen year. The user id and name come from intent extras.
 * The date label, a four-digit year followed by 年, is the only record of the selected year: the
 * year picker writes the label and then reloads, and loadPaidDetails reads the year back from it.
 * Each response replaces the contents of the list the adapter was built with, and the adapter is
 * then refreshed. Tapping the label opens a year-only picker preset from the label's text.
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
import com.taldedor.intelligentparty.bean.PersonalEachMonthPaidDetailBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.PersonalPaidDetailAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class PersonalPaidDetailActivity extends BaseActivity2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * This is the same list instance that was handed to the adapter. It is only cleared and
     * refilled, never reassigned, so the adapter keeps seeing current data.
     */
    private List<PersonalEachMonthPaidDetailBean> paidList;
    private PersonalPaidDetailAdapter paidAdapter;
    private TimePickerView datePicker;
    /**
     * Taken from the "userId" extra and sent unchanged with every request.
     */
    private String userId;

    @Override
    public int getLayout() {
        return R.layout.activity_personal_paid_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        userId = getIntent().getStringExtra("userId");
        String userName = getIntent().getStringExtra("userName");
        tvTitle.setText(userName + "缴费详情");

        Drawable titleLeftDrawable = getResources().getDrawable(R.mipmap.icon_down_arrows);
        // setCompoundDrawables uses the drawable's bounds as given, so a 10dp square is set first;
        // the arrow sits to the right of the text.
        titleLeftDrawable.setBounds(0, 0, DimensionUtil.dip2px(this, 10), DimensionUtil.dip2px(this, 10));
        tvDate.setCompoundDrawables(null, null, titleLeftDrawable, null);
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // The label starts at the current year, and the first load reads its year from here.
        tvDate.setText(format.format(new Date()) + "年");

        // With nested scrolling off, an enclosing scrolling parent handles the scroll gestures
        // instead of this list.
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusableInTouchMode(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        paidList = new ArrayList<>();
        paidAdapter = new PersonalPaidDetailAdapter(this, paidList);
        rvList.setAdapter(paidAdapter);
    }

    @Override
    public void initListener() {
        // The boolean array enables only the first column, the year, and hides month, day, hour,
        // minute and second.
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy");
                // v is the view that was passed to show(). selectDate passes tvDate, so this case
                // runs for picks made from the date label.
                switch (v.getId()) {
                    case R.id.tv_date:
                        tvDate.setText(format.format(date) + "年");
                        //加载数据
                        loadPaidDetails();
                        break;

                    default:
                        break;
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }

    private void loadPaidDetails() {
        String time = tvDate.getText().toString().trim();
        // Drops the trailing 年. A five-character label such as four digits plus 年 becomes
        // substring(0, 4), the bare year sent to the server. The label must not be empty at this
        // point.
        time = time.substring(0, time.length() - 1);

        String basrUrlJava = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        // A separate Retrofit copy is built from the shared client so this call uses the stored
        // Java base URL plus "cspwii/", while the shared instance keeps its own base URL.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(basrUrlJava).build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        partyApiService.getPersonalPaidDetail(userId, time)
                .compose(new Result2SchedulerTransformer<List<PersonalEachMonthPaidDetailBean>>())
                .subscribe(new ProgressSubscriber(PersonalPaidDetailActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The transformer is typed for a list of beans, so the untyped result is
                        // cast back to that list.
                        addRecords((List<PersonalEachMonthPaidDetailBean>) o);
                    }

                    public void addRecords(List<PersonalEachMonthPaidDetailBean> bean) {
                        // 切换年份时替换上一年的记录
                        paidList.clear();
                        paidList.addAll(bean);
                        paidAdapter.refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the throwable's message as a short toast, using
                        // the application context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void initData() {
        // Loads whatever year the label currently holds.
        loadPaidDetails();
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @OnClick(R.id.tv_date)
    public void selectDate() {
        // The label is parsed back with the same "yyyy年" pattern to preselect its year. If parsing
        // fails, the stack trace is printed and the picker still opens with its previous date.
        String date = tvDate.getText().toString().trim();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            datePicker.setDate(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Passing tvDate here makes it the v that onTimeSelect receives, which is the id its
        // switch checks.
        datePicker.show(tvDate);
    }
}
