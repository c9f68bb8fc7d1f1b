/*
 * Shows one month's schedule items grouped in an expandable list, and opens the detail screen for
 * a tapped item. startActivity passes the year and month as strings; initView parses them, sets
 * the title and attaches an adapter over monthList, and initData asks the server for that month's
 * items. The response refills monthList in place. The adapter and the child click listener both
 * read that same list, so group and child positions line up with what is shown.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.schedule.adapter.ScheduleMonthAdapter;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleMonthBean;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import com.jaeger.library.StatusBarUtil;

public class ScheduleMonthListActivity extends BaseActivity2 {

    @BindView(R.id.month_lv)
    ExpandableListView month_lv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search_red)
    ImageView iv_search_red;
    @BindView(R.id.iv_add_red)
    ImageView iv_add_red;
    private String token;
    private String sid;
    private int year;
    private int month;
    private List<ScheduleMonthBean> monthList=new ArrayList<>();
    private ScheduleMonthAdapter adapter;

    /**
     * Both values travel as strings and are parsed with Integer.parseInt in initView, so they must
     * be plain decimal numbers such as "7".
     */
    public static void startActivity(Context context,String year,String month){
        Intent intent=new Intent();
        intent.putExtra("Year",year);
        intent.putExtra("Month",month);
        intent.setClass(context,ScheduleMonthListActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        year= Integer.parseInt(getIntent().getStringExtra("Year"));
        month= Integer.parseInt(getIntent().getStringExtra("Month"));
        // Formatting the ints with %s prints them without padding, so month 7 shows as "7月", not
        // "07月".
        tvTitle.setText(String.format("%s年%s月",year,month));
        iv_add_red.setVisibility(View.GONE);
        iv_search_red.setVisibility(View.GONE);
        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");
        // The adapter is handed monthList itself, so later changes to that list are what it
        // displays.
        adapter=new ScheduleMonthAdapter(this,monthList);
        month_lv.setAdapter(adapter);
    }

    private void loadMonthList(){
        // subscribeOn io runs the request off the main thread, and observeOn delivers results back
        // on it, which the toast and list updates need.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .listScheduleByYearAndMonth(token,sid,year,month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object value) {
                        // A raw Subscriber is used, so each emission is cast to BaseHttpResult2 by
                        // hand.
                        onSuccess((BaseHttpResult2) value);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(),throwable.getMessage(),Toast.LENGTH_SHORT).show();
                        Log.e("tag","onError--ScheduleMonthListActivity--"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void onSuccess(BaseHttpResult2<List<ScheduleMonthBean>> result) {
                        Log.e("tag","onNext--peopleSearchBean--"+ GsonUtils.toJson(result));
                        int status=result.status;
                        // Any nonzero status is dropped silently, which leaves the previous list
                        // and shows no message.
                        if (status!=0){
                            return;
                        }
                        // Clearing and refilling keeps the same list object that the adapter and
                        // the click listener read.
                        monthList.clear();
                        List<ScheduleMonthBean> beans=result.data;
                        monthList.addAll(beans);
                        // Setting the same adapter again makes the list redraw from the refreshed
                        // data.
                        month_lv.setAdapter(adapter);
                    }
                });
    }

    @Override
    public void initData() {
        loadMonthList();
    }

    @Override
    public void initListener() {
        // A to-do tapped in the month opens its detail.
        month_lv.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Intent intent = new Intent(this, ScheduleDetailActivity.class);
            // groupPosition picks a month group and childPosition an entry in its dayDataList; the
            // entry is passed under the "schedule" key, and returning true marks the click as
            // consumed.
            intent.putExtra("schedule", monthList.get(groupPosition).dayDataList.get(childPosition));
            startActivity(intent);
            return true;
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked(){
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_schedule_month_list;
    }
}
