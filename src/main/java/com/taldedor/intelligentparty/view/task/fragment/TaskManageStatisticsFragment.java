/*
 * Fetches per-status task counts through a progress subscriber and draws them as two pie charts.
 * showCharts splits the list by status: statuses 0 and 1 feed the first chart and every other
 * status feeds the second. Both charts share one color palette and hide slice values and entry
 * labels, so the legend, built from each slice's name and count, carries the numbers.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.bean.TaskStatisticsBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class TaskManageStatisticsFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.pc_status_statistics1)
    PieChart pcStatusStatistics1;
    @BindView(R.id.pc_status_statistics2)
    PieChart pcStatusStatistics2;
    /**
     * These eight slice colors are applied in order, and MPAndroidChart cycles through the list
     * when a chart has more slices than colors.
     */
    private Integer[] chartColors = new Integer[]{
            Color.parseColor("#C13530"),
            Color.parseColor("#D28367"),
            Color.parseColor("#304552"),
            Color.parseColor("#CA8720"),
            Color.parseColor("#61A0A6"),
            Color.parseColor("#93C7AE"),
            Color.parseColor("#769E85"),
            Color.parseColor("#BCA29B")
    };

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_manage_statistics;
    }

    @Override
    public void initView(View view) {
        // A chart shows this text until setData is called, which also covers the case where
        // showCharts returns early on an empty result.
        pcStatusStatistics1.setNoDataText("暂无数据");
        pcStatusStatistics1.getDescription().setEnabled(false);
        pcStatusStatistics2.setNoDataText("暂无数据");
        pcStatusStatistics2.getDescription().setEnabled(false);
        // Only the second chart wraps its legend, so a longer set of status labels can flow onto
        // more lines.
        Legend legend = pcStatusStatistics2.getLegend();
        legend.setWordWrapEnabled(true);
    }

    @Override
    public void onFragmentFirstVisible() {
        // This is the only place in the class that starts a statistics load.
        loadStatistics();
    }

    private void loadStatistics() {
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class);
        partyApiService.getTaskStatistics(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<List<TaskStatisticsBean>>())
                .subscribe(new ProgressSubscriber<List<TaskStatisticsBean>>(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        // The callback receives an Object, so the result is cast back to the list
                        // type requested above.
                        showCharts((List<TaskStatisticsBean>) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showCharts(List<TaskStatisticsBean> taskStatisticsBeans) {
        // A null or empty result leaves both charts untouched, so they keep their no-data text or
        // any earlier data.
        if (taskStatisticsBeans == null || taskStatisticsBeans.size() == 0) {
            return;
        }
        List<TaskStatisticsBean> totalSelecteds = new ArrayList<>();
        List<TaskStatisticsBean> totalNoSelecteds = new ArrayList<>();
        for (int i = 0; i < taskStatisticsBeans.size(); i++) {
            int status = taskStatisticsBeans.get(i).getStatus();
            // For example, statuses 0, 1, 2 and 3 give two slices in the first chart and two in
            // the second.
            if (status == 0 || status == 1) {
                totalSelecteds.add(taskStatisticsBeans.get(i));
            } else {
                totalNoSelecteds.add(taskStatisticsBeans.get(i));
            }
        }

        List<PieEntry> selectedValues = new ArrayList<>();
        for (int i = 0; i < totalSelecteds.size(); i++) {
            TaskStatisticsBean selected = totalSelecteds.get(i);
            // The slice size is the count, and the label appends the count to the status name, so
            // a status named Done with count 5 becomes Done(5).
            selectedValues.add(new PieEntry(selected.getCount(), selected.getStatusName() + "(" + selected.getCount() + ")"));
        }
        List<PieEntry> noSelectedValues = new ArrayList<>();
        for (int i = 0; i < totalNoSelecteds.size(); i++) {
            TaskStatisticsBean selected = totalNoSelecteds.get(i);
            noSelectedValues.add(new PieEntry(selected.getCount(), selected.getStatusName() + "(" + selected.getCount() + ")"));
        }
        PieDataSet pieDataSet1 = new PieDataSet(selectedValues, "");
        pieDataSet1.setValueTextColor(getResources().getColor(R.color.black333));
        pieDataSet1.setColors(Arrays.asList(chartColors));
        PieDataSet pieDataSet2 = new PieDataSet(noSelectedValues, "");
        pieDataSet2.setValueTextColor(getResources().getColor(R.color.black333));
        pieDataSet2.setColors(Arrays.asList(chartColors));
        //显示在比例图上
        PieData pieData1 = new PieData(pieDataSet1);
        // Values and entry labels are both turned off, which leaves the legend as the only place
        // the numbers appear.
        pieData1.setDrawValues(false);
        pcStatusStatistics1.setDrawEntryLabels(false);
        pcStatusStatistics1.setData(pieData1);
        // invalidate forces a redraw with the new data.
        pcStatusStatistics1.invalidate();

        PieData pieData2 = new PieData(pieDataSet2);
        pieData2.setDrawValues(false);
        pcStatusStatistics2.setDrawEntryLabels(false);
        pcStatusStatistics2.setData(pieData2);
        pcStatusStatistics2.invalidate();
    }
}
