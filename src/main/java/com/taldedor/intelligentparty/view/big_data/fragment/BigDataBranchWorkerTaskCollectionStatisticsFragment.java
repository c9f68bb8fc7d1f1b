/*
 * Shows yearly statistics for a branch: a pie chart of unpaid versus paid dues next to a reported
 * amount, and three manuscript counts. initView reads the base URL, sets year to the current year
 * and builds a year-only picker. The first time the fragment becomes visible, both datasets are
 * loaded for that year. Tapping the year label opens the picker, and choosing a year updates the
 * label and reloads both. Each loader unsubscribes its previous request before starting a new one,
 * and onDestroyView cancels both, so responses are dropped once the view is gone. The shared year
 * field decides what both requests ask for.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerDuesStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerManuscriptCompleteStatisticsBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 大数据-支部班子-任务统筹统计
 */
public class BigDataBranchWorkerTaskCollectionStatisticsFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.pc_party_dues)
    PieChart pcPartyDues;
    @BindView(R.id.tv_report_money)
    TextView tvReportMoney;
    @BindView(R.id.tv_down_send_manuscript)
    TextView tvDownSendManuscript;
    @BindView(R.id.tv_receive_manuscript)
    TextView tvReceiveManuscript;
    @BindView(R.id.tv_report_manuscript)
    TextView tvReportManuscript;

    /**
     * Shared by the picker callback and onClick. It carries the selected date between them.
     */
    private Calendar calendar;
    /**
     * Year sent with both requests and shown in tvYear. It is set in initView before any load can
     * run.
     */
    private int year;
    /**
     * Pie chart Y-axis animation length in milliseconds. It is used on every data update and on
     * every resume.
     */
    private int animDuration = 1000;
    /**
     * Read once in initView. If it is empty, both loaders return without a request and the chart
     * keeps its no-data text.
     */
    private String baseUrl;

    private TimePickerView timePicker;
    private Subscription duesSubscription;
    private Subscription manuscriptSubscription;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_branch_worker_task_collection_statistics;
    }

    @Override
    public void initView(View view) {
        // The URL is cached here, so a change to it takes effect only when the view is created
        // again.
        this.baseUrl = UrlUtil.getBigDataBaseUrl();

        this.calendar = Calendar.getInstance();
        this.calendar.setTime(new Date());
        this.year = calendar.get(Calendar.YEAR);
        // The picker is built here but shown only from onClick.
        this.showTimePicker();
        // The label is the year followed by 年, for example 2023 becomes "2023年". The picker
        // callback formats it the same way.
        this.tvYear.setText(String.valueOf(year));
        this.tvYear.append("年");
        this.pcPartyDues.setNoDataText("暂无数据");
        this.pcPartyDues.getDescription().setEnabled(false);
    }

    private void showTimePicker() {
        this.timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view passed to timePicker.show. onClick passes tvYear, so this check
                // matches and other views are ignored.
                if (v.getId() == R.id.tv_year) {
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    //选择年
                    BigDataBranchWorkerTaskCollectionStatisticsFragment.this.tvYear.setText(String.valueOf(year));
                    BigDataBranchWorkerTaskCollectionStatisticsFragment.this.tvYear.append("年");
                    // Both datasets are refetched for the newly chosen year.
                    reloadData();
                }
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .build();
    }

    @Override
    public void onFragmentFirstVisible() {
        this.loadDues();
        this.loadManuscripts();
    }

    @Override
    public void onFragmentResume() {
        // The chart animation replays each time the fragment resumes, not only when data arrives.
        this.pcPartyDues.animateY(this.animDuration);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super.onDestroyView keeps late responses from calling showDues or
        // showManuscript on views that are being released.
        if (duesSubscription != null) {
            duesSubscription.unsubscribe();
            duesSubscription = null;
        }
        if (manuscriptSubscription != null) {
            manuscriptSubscription.unsubscribe();
            manuscriptSubscription = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.tv_year})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_year) {
            // Seeds the picker with the year currently shown, so it opens on that year rather than
            // on whatever date the calendar last held.
            if (year != 0) {
                calendar.set(Calendar.YEAR, year);
            }
            timePicker.setDate(calendar);
            timePicker.show(tvYear);
        }
    }

    private void reloadData() {
        this.loadDues();
        this.loadManuscripts();
    }

    private void loadDues() {
        if (TextUtils.isEmpty(baseUrl)){
            return;
        }
        //党费收缴统计
        if (duesSubscription != null) {
            duesSubscription.unsubscribe();
        }
        // A separate Retrofit instance is derived from the shared client so requests go to the
        // big-data base URL.
        duesSubscription = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(this.baseUrl)
                .build()
                .create(PartyApiService.class)
                .getDuesIncomeAnalysis(this.year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataBranchWorkerDuesStatisticsBean>() {
                    @Override
                    public void onNext(BigDataBranchWorkerDuesStatisticsBean bigDataBranchWorkerDuesStatisticsBean) {
                        showDues(bigDataBranchWorkerDuesStatisticsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context, so the toast does not depend on the
                        // fragment still being attached.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void showDues(BigDataBranchWorkerDuesStatisticsBean statisticsBean){
        // A null bean leaves the views unchanged.
        if (statisticsBean == null){
            return;
        }
        this.tvReportMoney.setText(String.valueOf(statisticsBean.getShangBao()));
        // The reported amount is shown even when both parts are zero. In that case the chart is
        // cleared and shows its no-data text, not an earlier year's slices.
        if (statisticsBean.getWeiJiao() == 0 && statisticsBean.getShiJiao() == 0){
            this.pcPartyDues.clear();
            return;
        }
        // Entry order fixes the colors: unpaid takes the first color, paid the second.
        List<PieEntry> defaultData = new ArrayList<>();
        defaultData.add(new PieEntry(statisticsBean.getWeiJiao(), "未缴", "未缴"));
        defaultData.add(new PieEntry(statisticsBean.getShiJiao(), "实缴", "实缴"));
        PieDataSet dataSet = new PieDataSet(defaultData, "");
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(Color.parseColor("#87BAF8"));
        dataSet.setValueTextColor(getResources().getColor(R.color.white));
        dataSet.setColors(new int[]{Color.parseColor("#90FB60"), Color.parseColor("#0FC5FE")});
        // The entry's data string is prefixed to the value and 元 is appended. An unpaid value of
        // 120 shows as "未缴120.0元".
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return entry.getData().toString() + value + "元";
            }
        });
        PieData pieData = new PieData(dataSet);
        this.pcPartyDues.setEntryLabelTextSize(4);
        this.pcPartyDues.setRotationEnabled(false);
        this.pcPartyDues.setTransparentCircleColor(Color.parseColor("#1CE2E0"));
        Legend legend = this.pcPartyDues.getLegend();
        legend.setTextColor(getResources().getColor(R.color.white));
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        this.pcPartyDues.setHoleColor(Color.parseColor("#201CE2E0"));
        this.pcPartyDues.setData(pieData);
        this.pcPartyDues.invalidate();
        // Data is set and the chart invalidated before animating, so the animation draws the new
        // slices.
        this.pcPartyDues.animateY(this.animDuration);
    }

    private void loadManuscripts() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        //稿件完成统计
        if (manuscriptSubscription != null) {
            // Same cancellation rule as loadDues, for the manuscript request.
            manuscriptSubscription.unsubscribe();
        }
        manuscriptSubscription = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(this.baseUrl)
                .build()
                .create(PartyApiService.class)
                .getZbRwhzStat(this.year)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataBranchWorkerManuscriptCompleteStatisticsBean>() {
                    @Override
                    public void onNext(BigDataBranchWorkerManuscriptCompleteStatisticsBean bigDataBranchWorkerManuscriptCompleteStatisticsBean) {
                        showManuscript(bigDataBranchWorkerManuscriptCompleteStatisticsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * A null bean leaves the previous counts on screen.
     */
    private void showManuscript(BigDataBranchWorkerManuscriptCompleteStatisticsBean bean){
        if (bean == null){
            return;
        }
        // Mapping from bean to views: release count goes to the sent row, YueGao count to the
        // received row, TouGao count to the report row.
        this.tvDownSendManuscript.setText(String.valueOf(bean.getReleaseNum()));
        this.tvReceiveManuscript.setText(String.valueOf(bean.getYueGaoNum()));
        this.tvReportManuscript.setText(String.valueOf(bean.getTouGaoNum()));
    }
}
