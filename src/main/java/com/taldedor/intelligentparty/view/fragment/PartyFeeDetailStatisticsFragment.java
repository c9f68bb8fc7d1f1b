/*
 * Shows a per-branch fee payment breakdown for one month picked by the user. The month lives as
 * yyyy-MM text in tvDate: initView sets it to the current month, the picker overwrites it, and
 * loadData reads it back as the request parameter. Each successful response replaces the contents
 * of the one dataList the adapter was built with and then refreshes the adapter, so the list
 * object itself is not swapped. Tapping the date text seeds the picker with the shown month before
 * opening it, which needs initListener to have created the picker first.
 */
package com.taldedor.intelligentparty.view.fragment;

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
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.AllBranchPaidDetailBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.PartyFeeDetailStatisticsAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.Result2SchedulerTransformer;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.RetrofitClient;

public class PartyFeeDetailStatisticsFragment extends BaseFragment2 {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private TimePickerView datePicker;
    private List<AllBranchPaidDetailBean> dataList;
    private PartyFeeDetailStatisticsAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_party_fee_detail_statistics;
    }

    @Override
    public void initView() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_arrows);// 这里是你要显示在上下左右的图片Id
        // The arrow is sized to a 10 dp square converted to pixels, so on a density-2 screen its
        // bounds are 0, 0, 20, 20.
        drawable.setBounds(0, 0,  DimensionUtil.dip2px(getContext(), 10),  DimensionUtil.dip2px(getContext(), 10));// 这里必须要做,否则不会显示
        // 就是这句设图片
        tvDate.setCompoundDrawables(null/*左边*/,null/*上边*/,drawable/*右边*/,null/*下边*/);

        // Uses the same year-dash-month pattern that loadData sends to the server and showDate
        // parses back.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String nowDate = sdf.format(new Date());
        tvDate.setText(nowDate);

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // This list is shared by reference with the adapter created below, and fillList changes it
        // in place so the adapter sees the new rows.
        dataList = new ArrayList<>();
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusableInTouchMode(false);
        adapter = new PartyFeeDetailStatisticsAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Only the year and month columns are enabled through the first two setType flags. The
        // callback acts only when the picker was shown from tvDate, which is the view showDate
        // passes. It writes the chosen month back into tvDate and reloads, so the text stays the
        // one source of the query month.
        datePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                int id = v.getId();
                if (id == R.id.tv_date) {
                    tvDate.setText(sdf.format(date));
                    loadData();
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).build();
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        // The query month is read from the displayed text, so it must already hold a yyyy-MM value
        // set by initView or by the picker.
        String date = tvDate.getText().toString().trim();
        // The base address is read from shared preferences on every load and gets "cspwii/"
        // appended. A Retrofit instance is derived from the shared client for each call, so this
        // base applies only to this request.
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "");
        baseUrl = baseUrl + "cspwii/";
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getAllBranchPaidDetail(date)
                .compose(new Result2SchedulerTransformer<List<AllBranchPaidDetailBean>>())
                .subscribe(new ProgressSubscriber<List<AllBranchPaidDetailBean>>(getActivity(), new ResultCallback<List<AllBranchPaidDetailBean>>() {
                    @Override
                    public void onNext(List<AllBranchPaidDetailBean> list) {
                        fillList(list);
                    }

                    private void fillList(List<AllBranchPaidDetailBean> list) {
                        // Clearing and refilling, rather than assigning a new list, keeps the
                        // reference the adapter holds valid.
                        dataList.clear();
                        dataList.addAll(list);
                        adapter.refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the throwable's message is shown as a short toast, and the
                        // rows already on screen stay as they were.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @OnClick(R.id.tv_date)
    public void showDate() {
        // If the text cannot be parsed as yyyy-MM, the stack trace is printed and the picker opens
        // at whatever date it last held.
        String date = tvDate.getText().toString().trim();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            datePicker.setDate(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.show(tvDate);
    }
}
