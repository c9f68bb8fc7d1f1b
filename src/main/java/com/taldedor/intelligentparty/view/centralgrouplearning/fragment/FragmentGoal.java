/*
 * Draws a pie chart of task counts per status and lists the tasks of whichever slice is tapped.
 * Each time the lazy-load base class reports a resume, loadData fetches a TaskTreeBean through
 * Retrofit. showPieChart then stores its pie groups and builds one slice per group. A tap maps the
 * slice's label to a status number, and showListByStatus copies that group's tasks into taskList,
 * the same list object the adapter shows. Until a slice is selected, the list stays empty.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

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

import retrofit2.Retrofit;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;

public class FragmentGoal extends AbstractLazyLoadFragment {

    @BindView(R.id.pc_task_statistics)
    PieChart pcTaskStatistics;//任务提报统计
    @BindView(R.id.rv_list)
    RecyclerView rvList;//任务提报列表

    private TaskGoalContentAdapter adapter;
    /**
     * Label i names pie entry i and maps to status i + 1. For example, tapping "延期" (index 2) asks
     * for status 3. The other labels mean completed (已完成), not completed (未完成) and overdue (超期).
     */
    private String[] statusLabels = {"已完成", "未完成", "延期", "", "超期"};
    /**
     * Colour i paints entry i, in the same index order as statusLabels.
     */
    private Integer[] statusColors = {
            Color.parseColor("#E31C0F"),
            Color.parseColor("#FBA012"),
            Color.parseColor("#F7EF10"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#1978DA")};
    /**
     * The adapter receives this same instance, so the list is changed in place and then announced
     * with notifyDataSetChanged.
     */
    private List<TaskTreeBean.TaskList> taskList;
    /**
     * Kept from the latest reply so that slice taps can filter it without a new request.
     */
    private List<TaskTreeBean.PieBean> pieBeans;


    @Override
    public void initView(View view) {
        initListener();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Scroll gestures go to a nested-scrolling parent instead of this list.
        rvList.setNestedScrollingEnabled(false);
        taskList = new ArrayList<>();
        adapter = new TaskGoalContentAdapter(getContext(), taskList);
        rvList.setAdapter(adapter);

        pcTaskStatistics.setNoDataText("暂无数据");
        // Slice values are drawn as shares of the total. For example, counts 3 and 1 show as 75%
        // and 25%.
        pcTaskStatistics.setUsePercentValues(true);
        pcTaskStatistics.getDescription().setEnabled(false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fragment_goal;
    }

    @Override
    public void initListener() {
        pcTaskStatistics.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's data is the label string given to it in showPieChart. When no label
                // matches, status stays at 1. An entry with the empty label matches index 3 and
                // gives status 4.
                String data = (String) e.getData();
                int status = 1;
                for (int i = 0; i < statusLabels.length; i++) {
                    if (statusLabels[i].equals(data)) {
                        status = i + 1;
                        break;
                    }
                }
                showListByStatus(status);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void onFragmentResume() {
        loadData();
    }

    private void loadData() {
        String taskUrl = UrlUtil.getQuestionUrl();
        // A new Retrofit is derived from the shared client with only the base URL replaced, and it
        // is built again on each load.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(taskUrl)
                .build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        // Token and sid come from Constants, and the other arguments are fixed values.
        partyApiService.getTaskTree(Constants.getToken(), Constants.getSid(), null, 6, null, null, "6", null)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
            @Override
            public void onNext(Object o) {
                // The result is assumed to be a TaskTreeBean.
                handleResult((TaskTreeBean) o);
            }

            public void handleResult(TaskTreeBean result) {
                showPieChart(result);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 初始化饼状图
     *
     * @param data 数据
     */
    private void showPieChart(TaskTreeBean data) {
        // A null reply or a missing pie list leaves the chart and the stored pie groups unchanged.
        if (data == null || data.pie == null) {
            return;
        }

        // The chart is cleared so that old slices do not remain next to the new ones.
        pcTaskStatistics.clear();

        pieBeans = data.pie;
        List<PieEntry> pieEntries = new ArrayList<>();
        for (int i = 0; i < data.pie.size(); i++) {
            // Each slice's value is the size of its group's list, or 0 when the list is null, with
            // statusLabels[i] used as both label and data. This requires no more than five groups.
            // For example, sizes 2, 1, 0, 0, 1 show 50%, 25%, 0%, 0% and 25%.
            pieEntries.add(new PieEntry(data.pie.get(i).list == null ? 0 : data.pie.get(i).list.size(), statusLabels[i], statusLabels[i]));
        }

        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setColors(Arrays.asList(statusColors));
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());

        pcTaskStatistics.setData(pieData);
        // Slice labels are hidden, so only the percentages are drawn.
        pcTaskStatistics.setDrawEntryLabels(false);
        pcTaskStatistics.invalidate();
    }

    /**
     * 显示类型列表
     */
    private void showListByStatus(int status) {

        // The list is cleared first so that repeated taps replace its contents instead of adding
        // to them.
        taskList.clear();
        if (pieBeans != null) {
            for (int i = 0; i < pieBeans.size(); i++) {
                // The match is by the group's status field, not its position, and only the first
                // matching group is used.
                if (pieBeans.get(i).status == status) {
                    if (pieBeans.get(i).list != null) {
                        taskList.addAll(pieBeans.get(i).list);
                    }

                    break;
                }
            }
        }
        // Notification happens even when nothing matched, so the list then shows as empty.
        adapter.notifyDataSetChanged();
    }
}
