/*
 * Shows a list of statistics items for one department and year, with a year-only picker on tvDate
 * and a tap on an item that opens a detail screen for that month. deptId and deptName come from
 * the fragment arguments. tvDate's text, in the form "yyyy年", holds the chosen year; selectDate
 * and loadStatistics both read it. loadStatistics sets selectedYear only when a load succeeds, and
 * item clicks combine that year with the item's month.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.content.Intent;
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
import com.taldedor.intelligentparty.bean.BranchStatisticsDetailBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.BranchPeoplePaidDetailActivity;
import com.taldedor.intelligentparty.view.adapter.BranchPartyFeeDetailStatisticsAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class BranchPartyFeeDetailStatisticsFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Built in initListener and shown by selectDate.
     */
    private TimePickerView timePicker;
    private String deptId, deptName;
    private List<BranchStatisticsDetailBean> statisticsList;
    private BranchPartyFeeDetailStatisticsAdapter statisticsAdapter;
    /**
     * Year string of the last successful load, for example "2024". It is null until the first load
     * succeeds.
     */
    private String selectedYear;

    @Override
    public int getLayout() {
        return R.layout.fragment_branch_party_fee_detail_statistics;
    }

    @Override
    public void initView() {

        // Without arguments, deptId and deptName stay null and are still sent in requests and
        // extras.
        if (getArguments() != null) {
            deptId = getArguments().getString("deptId");
            deptName =getArguments().getString("deptName");
        }

        // setCompoundDrawables uses the drawable's own bounds, so they are set to a 10dp square
        // first. Without bounds the arrow to the right of the text would not appear.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_arrows);
        drawable.setBounds(0, 0, DimensionUtil.dip2px(getContext(), 10.0F), DimensionUtil.dip2px(getContext(), 10.0F));
        tvDate.setCompoundDrawables(null, null, drawable, null);
        // The label starts as the current year plus 年, for example "2024年". loadStatistics later
        // strips that last character.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date date = new Date();
        tvDate.setText(formatter.format(date)+"年");

        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusableInTouchMode(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Created once here and only refilled in updateStatistics, which keeps the same object
        // given to the adapter.
        statisticsList = new ArrayList<>();
        statisticsAdapter = new BranchPartyFeeDetailStatisticsAdapter(getContext(), statisticsList);
        rvList.setAdapter(statisticsAdapter);

    }

    @Override
    public void initListener() {
        // Relies on statisticsAdapter created in initView.
        statisticsAdapter.setOnSelectListener(new BranchPartyFeeDetailStatisticsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), BranchPeoplePaidDetailActivity.class);
                intent.putExtra("deptId", deptId);
                intent.putExtra("deptName", deptName);
                // Months are zero-padded to two digits: month 3 gives "2024-03", month 11 gives
                // "2024-11". selectedYear is set by the last successful loadStatistics call.
                if(statisticsList.get(position).month > 9){
                    intent.putExtra("date", selectedYear + "-" + statisticsList.get(position).month);
                }else{
                    intent.putExtra("date", selectedYear + "-0" + statisticsList.get(position).month);
                }

                startActivity(intent);
            }
        });
        // The six flags of setType stand for year through second, so only the year wheel is shown.
        // The v passed to onTimeSelect is the view given to show, which selectDate always passes
        // as tvDate.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
                switch (v.getId()) {
                    case R.id.tv_date:
                        // The label is updated before loading because loadStatistics reads the
                        // year back from tvDate.
                        tvDate.setText(formatter.format(date)+"年");
                        loadStatistics();

                        break;
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }

    @Override
    public void initData() {
        loadStatistics();
    }

    @OnClick({R.id.tv_date})
    public void selectDate(){
        // Parses the current label so the picker opens on the displayed year. On a ParseException
        // the trace is printed and the picker opens on whatever date it already held.
        String time = tvDate.getText().toString().trim();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年");
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(time));
            timePicker.setDate(cal);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timePicker.show(tvDate);
    }

    private void loadStatistics() {
        String dateStr = tvDate.getText().toString().trim();
        // Drops the trailing 年: "2024年" becomes "2024". year is final so the callback can record
        // it.
        final String year = dateStr.substring(0, dateStr.length() - 1);
        // Base URL is the "BASE_URL_java" preference plus "cspwii/". Retrofit requires a base URL
        // that ends in a slash.
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        // Calls A with deptId and year through Result2SchedulerTransformer. Errors show the
        // exception message as a short toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class).A(deptId, year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<List<BranchStatisticsDetailBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<BranchStatisticsDetailBean> statisticsDetailBeans) {
                        // After a failed load, the label shows the newly picked year while the
                        // list and selectedYear still belong to the previous successful year.
                        selectedYear = year;
                        updateStatistics(statisticsDetailBeans);
                    }

                    // Clears and refills the existing list, then notifies the adapter to redraw.
                    public void updateStatistics(List<BranchStatisticsDetailBean> statisticsDetailBeans) {
                        statisticsList.clear();
                        statisticsList.addAll(statisticsDetailBeans);
                        statisticsAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
