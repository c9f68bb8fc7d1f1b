/*
 * Shows task counts per status as a pie chart and, when a slice is tapped, lists that status's
 * tasks below it. Each resume calls loadData, which fetches the task tree and gives it to
 * showPieChart. showPieChart stores the pie groups in pieList and draws one slice per group. A tap
 * maps the slice's label back to a status number, and filterByStatus copies the matching group's
 * tasks into taskList, the list the adapter shows.
 */
package com.taldedor.intelligentparty.view.SpecialStudy.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.centralgrouplearning.adapter.TaskGoalContentAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class SpecialFragmentGoal  extends AbstractLazyLoadFragment {
    @BindView(R.id.pc_task_statistics)
    PieChart pcTaskStatistics;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Labels pair with slices by position, and a label's index plus one is the status that a
     * tapped slice filters on; for example, the third label gives status 3. The empty fourth label
     * keeps the later indexes aligned.
     */
    private String[] pieLabels = {"已完成", "未完成", "延期", "", "超期"};
    /**
     * Slice colours pair with pieLabels by index.
     */
    private Integer[] pieColors = {Color.parseColor("#E31C0F"),
            Color.parseColor("#FBA012"),
            Color.parseColor("#F7EF10"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#1978DA")
    };
    /**
     * Kept from the last response, so taps can filter without a new request.
     */
    private List<TaskTreeBean.PieBean> pieList;
    private List<TaskTreeBean.TaskList> taskList;
    private TaskGoalContentAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_special_fragment_goal;
    }

    @Override
    public void initView(View view) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The list does not scroll by itself, so scrolling is left to the enclosing layout.
        rvList.setNestedScrollingEnabled(false);
        taskList = new ArrayList<>();
        adapter = new TaskGoalContentAdapter(getContext(), taskList);
        rvList.setAdapter(adapter);

        pcTaskStatistics.setNoDataText("暂无数据");
        // Percent mode shows each slice as a share of the total count.
        pcTaskStatistics.setUsePercentValues(true);
        pcTaskStatistics.getDescription().setEnabled(false);
        // Sets the slice listener once the chart has been configured.
        initListener();
    }

    @Override
    public void initListener() {
        pcTaskStatistics.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                // The entry's data is the label string given in showPieChart.
                String targetLabel = (String) e.getData();

                // 遍历标签，找到匹配的索引
                int status = 1;
                // A label that matches nothing leaves status at 1. The empty label matches index 3
                // and gives status 4.
                for (int i = 0; i < pieLabels.length; i++) {
                    if (pieLabels[i].equals(targetLabel)) {
                        status = i + 1;
                        break;
                    }
                }

                filterByStatus(status);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void onFragmentResume() {
        // Reloads on every resume, which redraws the chart. The task list keeps its last filter
        // until a slice is tapped again.
        loadData();
    }

    private void loadData() {
        // Requests type 6 with page size "8" and the other filters null.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getTaskTree(Constants.getToken(), Constants.getSid(), null, 6, null, null, "8", null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<TaskTreeBean>() {
                    @Override
                    public void onError(Throwable error) {
                        // A failure only shows the message, and the chart keeps whatever it last
                        // drew.
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(TaskTreeBean response) {
                        handleResult(response);
                    }

                    public void handleResult(TaskTreeBean taskTreeBean) {
                        showPieChart(taskTreeBean);
                    }
                }));
    }

    private void showPieChart(TaskTreeBean taskTreeBean) {
        // With no response or no pie data, the chart is left unchanged.
        if (taskTreeBean == null || taskTreeBean.pie == null) {
            return;
        }
        // Drops the previous data before the new set is added.
        pcTaskStatistics.clear();
        pieList = taskTreeBean.pie;
        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < taskTreeBean.pie.size(); i++) {
            // Each slice's value is its group's task count, or zero when the group's list is null;
            // groups of 3 and 1 tasks show as 75% and 25%. The label is passed twice: as the slice
            // label and as the data read back on a tap.
            entries.add(new PieEntry(taskTreeBean.pie.get(i).list == null ? 0 : taskTreeBean.pie.get(i).list.size(), pieLabels[i], pieLabels[i]));
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setColors(Arrays.asList(pieColors));
        PieData pieData = new PieData(pieDataSet);
        //设置百分比格式化器
        pieData.setValueFormatter(new PercentFormatter());
        pcTaskStatistics.setData(pieData);
        // Labels are kept off the slices, so only the percentages are drawn on them.
        pcTaskStatistics.setDrawEntryLabels(false);
        pcTaskStatistics.invalidate();
    }

    private void filterByStatus(int status) {
        // Cleared first, so a status with no matching group leaves the list empty.
        taskList.clear();
        if (pieList != null) {
            for (int i = 0; i < pieList.size(); i++) {
                // Matches on the group's status field, not its position, and stops at the first
                // match.
                if (pieList.get(i).status == status) {
                    if (pieList.get(i).list != null) {
                        taskList.addAll(pieList.get(i).list);
                    }
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

}
