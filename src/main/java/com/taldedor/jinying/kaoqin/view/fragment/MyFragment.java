/*
 * Shows one user's attendance summary for a chosen month. initViews binds the widgets and clicks;
 * loadData and the month picker both fetch a month through loadWorkData, and handleResult fills
 * the day counts and passes them to showPieChart. Requests run on the io scheduler and deliver on
 * the main thread, and they are held in one subscription set so onDestroyView can cancel them
 * before the widgets go. The month label timeText is shared state: it seeds the picker and is
 * passed as the month to the detail screen.
 */
package com.taldedor.jinying.kaoqin.view.fragment;

import rx.Subscriber;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.MyWorkBean;
import com.taldedor.jinying.kaoqin.bean.PieChartBean;
import com.taldedor.jinying.kaoqin.view.activity.AddLeaveActivity;
import com.taldedor.jinying.kaoqin.view.activity.CollectDetails2Activity;
import com.taldedor.jinying.kaoqin.view.activity.KaoQInMainActivity;
import com.calrira.base.BaseLibApp;
import com.calrira.timeselector.TimeSelector;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.ApiClient2;
import unnamed.AbstractComponent;
import unnamed.UserInfoUtils;
import unnamed.DateUtils3;
import unnamed.ToastUtils;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import rx.android.schedulers.AndroidSchedulers;

public class MyFragment extends AbstractComponent implements View.OnClickListener {

    PieChartView pieChart;
    Button leaveButton;
    Button punchCardButton;
    LinearLayout timeLayout;
    TextView timeText;
    TextView normalDayText;
    TextView abnormalDayText;//异常天数
    TextView absenteeismDayText;//旷工天数
    TextView overtimeText;

    LinearLayout personDetailLayout;

    /**
     * Chart data built by the latest showPieChart call that had nonzero counts.
     */
    private PieChartData pieData;
    /** The month requests under way, cancelled at onDestroyView: the next view loads its own. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void initViews() {
        // Widgets are looked up from rootView, so this needs the layout from getLayoutId already
        // inflated; all four clickable views route through onClick.
        pieChart = (PieChartView) rootView.findViewById(R.id.chart);
        leaveButton = (Button) rootView.findViewById(R.id.bt_leave);
        punchCardButton = (Button) rootView.findViewById(R.id.bt_pundch_card);
        timeLayout = (LinearLayout) rootView.findViewById(R.id.linear_time);
        timeText = (TextView) rootView.findViewById(R.id.tv_time);
        normalDayText = (TextView) rootView.findViewById(R.id.tv_normal);
        abnormalDayText = (TextView) rootView.findViewById(R.id.tv_abnormal);
        absenteeismDayText = (TextView) rootView.findViewById(R.id.tv_absenteeism);
        overtimeText = (TextView) rootView.findViewById(R.id.tv_overtime);
        personDetailLayout = (LinearLayout) rootView.findViewById(R.id.linear_person_detail);
        leaveButton.setOnClickListener(this);
        punchCardButton.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        personDetailLayout.setOnClickListener(this);
        pieChart.setViewportCalculationEnabled(true);
        pieChart.setChartRotationEnabled(false);
        // The label starts at the current month, the same value loadData fetches, so label and
        // figures agree on first show.
        timeText.setText(DateUtils3.getCurrentYearMonth());
    }

    @Override
    public void loadData() {
        loadWorkData(DateUtils3.getCurrentYearMonth());
    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_leave:
                startActivity(new Intent(getActivity(), AddLeaveActivity.class));
                break;
            case R.id.bt_pundch_card://打卡
                ((KaoQInMainActivity) getActivity()).startPushCard();
                break;
            case R.id.linear_time:
                // The picker's result both relabels and reloads, so the label names the month last
                // requested.
                TimeSelector timeSelector = new TimeSelector(getActivity(), new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        timeText.setText(time);
                        loadWorkData(time);
                    }
                }, "1900-01-01 00:00", "2100-12-31 00:00");
                // Year-month mode only; the picker opens on the month now shown.
                timeSelector.setMode(TimeSelector.MODE.YM);
                timeSelector.setTime(timeText.getText().toString());
                timeSelector.show();
                break;
            case R.id.linear_person_detail:
                Intent intent = new Intent(getActivity(), CollectDetails2Activity.class);
                // The detail screen gets the shown month text as is, not a parsed date.
                intent.putExtra("selectedData", timeText.getText().toString());
                intent.putExtra("user_id", UserInfoUtils.getUserId(getActivity()));
                startActivity(intent);
                break;
        }
    }


    /**
     * 加载工作数据
     *
     * @param month 月份
     */
    private void loadWorkData(String month) {
        // Credentials are read on each call, so a changed login applies to the next request.
        String token = UserInfoUtils.getToken(getActivity());
        String sid = UserInfoUtils.getSid(getActivity());
        String account_id = UserInfoUtils.getUserId(getActivity());
        // Adding to the set lets onDestroyView cancel it; a second pick while one is pending does
        // not cancel the first, so replies can land in either order and the last to arrive sets
        // the views.
        subscriptions.add(ApiClient2.getApiService().getMyAttendance(
                token,
                sid,
                month,
                account_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MyWorkBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the same generic message and leaves the previous
                        // figures in place.
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    @Override
                    public void onNext(BaseHttpResult<MyWorkBean> baseHttpResult) {
                        handleResult(baseHttpResult);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Clearing before the parent call stops a late reply from writing to views being torn
        // down.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kaoqin_my;
    }

    private void handleResult(BaseHttpResult<MyWorkBean> baseHttpResult) {
        // Code 0 marks success; any other code keeps the old figures and chart and only shows the
        // no-data toast.
        if (baseHttpResult.getCode() == 0) {
            MyWorkBean data = baseHttpResult.getData();
            // Empty or null fields show as 0, and overtime gets an h suffix, e.g. "12" becomes
            // "12h".
            normalDayText.setText(TextUtils.isEmpty(data.normal_day) ? "0" : data.normal_day);
            abnormalDayText.setText(TextUtils.isEmpty(data.abnormal_day) ? "0" : data.abnormal_day);
            absenteeismDayText.setText(TextUtils.isEmpty(data.absenteeism_day) ? "0" : data.absenteeism_day);
            overtimeText.setText(TextUtils.isEmpty(data.overtime) ? "0h" : data.overtime + "h");
            List<PieChartBean> beanList = new ArrayList<>();
            // Same empty-to-0 rule as the labels; a non-numeric string makes Integer.valueOf throw
            // NumberFormatException. Overtime is shown as text but not charted.
            beanList.add(new PieChartBean(Integer.valueOf(TextUtils.isEmpty(data.normal_day) ? "0" : data.normal_day), "正常"));
            beanList.add(new PieChartBean(Integer.valueOf(TextUtils.isEmpty(data.abnormal_day) ? "0" : data.abnormal_day), "异常"));
            beanList.add(new PieChartBean(Integer.valueOf(TextUtils.isEmpty(data.absenteeism_day) ? "0" : data.absenteeism_day), "旷工"));
            showPieChart(beanList);
        } else {
            ToastUtils.show(getActivity(), "无此月份数据");
        }
    }

    private void showPieChart(List<PieChartBean> list) {
        // The old chart is cleared first, so a null list or all-zero counts leave the chart empty
        // instead of showing the previous month.
        if (pieChart != null) {
            pieChart.setPieChartData(null);
        }
        if (list == null) {
            return;
        }
        // With every count zero the total would be 0 and no slice would remain, so it returns
        // early.
        boolean isZero = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).count != 0) {
                isZero = false;
            }
        }
        if (isZero) {
            return;
        }

        //计算总数和比例
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            total += list.get(i).count;
        }
        List<SliceValue> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each value is count times total over 100, so every slice is scaled by the same
            // factor and the pie keeps the counts' proportions; e.g. counts 20, 2, 1 give total 23
            // and values 4.6, 0.46, 0.23.
            Float per = (float) list.get(i).count * total / 100f;
            // Zero counts get no slice, so the pie can have fewer than three parts.
            if (per == 0) {
                continue;
            }
            // The color comes from ChartUtils.nextColor, so this code does not fix a color per
            // category.
            SliceValue sliceValue = new SliceValue(per, ChartUtils.nextColor());
            // The label shows the raw count, not the scaled value, e.g. "正常 20".
            sliceValue.setLabel(list.get(i).name + " " + list.get(i).count);
            values.add(sliceValue);
        }

        pieData = new PieChartData(values);
        pieData.setHasLabels(true);
        pieData.setHasLabelsOnlyForSelected(false);
        pieData.setSlicesSpacing(1);
        // The font file must be present in the app's assets, or createFromAsset throws.
        pieData.setValueLabelTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Italic.ttf"));
        // The dimension in pixels is converted to sp using the screen's scaled density.
        pieData.setValueLabelTextSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity,
                (int) getResources().getDimension(R.dimen.pie_chart_text1_size)));
        pieChart.setPieChartData(pieData);

    }
}
