/*
 * Draws a pie chart of the user's tasks grouped by status and, when a slice is tapped, lists that
 * status's tasks underneath. Each time the fragment becomes visible, it fetches the task tree for
 * the user id read from shared preferences. showPieChart keeps the response's pie groups in
 * pieBeans and draws one slice per group. Tapping a slice turns the slice's label back into a
 * status number, and filterByStatus refills the taskList that initView handed to the adapter.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.adapter.TaskStatisticsContentAdapter;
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

public class DivisionFragment extends BaseFragment2 {
    /**
     * statusLabels and statusColors are parallel arrays indexed by slice position, and position i
     * stands for status i + 1. For example, "延期" sits at index 2 and maps to status 3. The empty
     * label at index 3 is drawn in white.
     */
    private String [] statusLabels = {"已完成","未完成","延期","","超期"};
    private Integer[] statusColors={Color.parseColor("#E31C0F"),Color.parseColor("#FBA012"),Color.parseColor("#F7EF10"),Color.parseColor("#ffffff"),Color.parseColor("#1978DA")};
    @BindView(R.id.pc_task_statistics)
    PieChart pcTaskStatistics;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private String userId;
    private List<TaskTreeBean.PieBean> pieBeans;
    private List<TaskTreeBean.TaskList> taskList;
    private TaskStatisticsContentAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_division_fragment;
    }


    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        rvList.setNestedScrollingEnabled(false);
        taskList = new ArrayList<>();
        // The adapter keeps this list object, and filterByStatus edits it in place. Replacing
        // taskList with a new list would leave the adapter showing stale data.
        adapter  = new TaskStatisticsContentAdapter(getContext(),taskList);
        rvList.setAdapter(adapter);
        pcTaskStatistics.setNoDataText("暂无数据");
        // 设置是否显示百分比
        pcTaskStatistics.setUsePercentValues(true);
        // 不显示描述文本
        pcTaskStatistics.getDescription().setEnabled(false);
        SharedPreferences preferences = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        userId = preferences.getString("id", "");

    }

    @Override
    public void initListener() {
        pcTaskStatistics.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // 获取标签（即状态名称）
                String label = (String) e.getData();
                // 未匹配到时按状态 1 处理
                int p = 1;
                // Matches the tapped slice's label against statusLabels. For example, "超期" is
                // found at index 4, giving status 5. A slice labelled with the empty string
                // matches index 3 and gives status 4.
                for (int i = 0; i < statusLabels.length; i++) {
                    if (statusLabels[i].equals(label)) {
                        p = i + 1;
                        break;
                    }
                }
                filterByStatus(p);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if(isVisible){
            // Reloads on every change to visible, so the chart refreshes each time the page is
            // shown, not only on the first load.
            loadData();
        }
    }

    private void loadData() {
        // Each load builds a new Retrofit instance from the shared client but with the question
        // base URL.
        RetrofitClient
                .getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getTaskRelationList(Constants.getToken(),Constants.getSid(),userId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        // The cast assumes getTaskRelationList yields a TaskTreeBean; any other
                        // result type throws ClassCastException here.
                        TaskTreeBean bean = (TaskTreeBean) result;
                        handleBean(bean);
                    }

                    public void handleBean(TaskTreeBean taskTreeBean) {
                        showPieChart(taskTreeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    private void showPieChart(TaskTreeBean bean) {
        // A null response or null pie list returns early and leaves the chart as it was.
        if (bean==null||bean.pie==null){
            return;
        }
        pcTaskStatistics.clear();
        pieBeans = bean.pie;
        List<PieEntry> entryList = new ArrayList<>();
        for (int i = 0; i < bean.pie.size(); i++) {
            // A slice's value is the number of tasks in its group, and a null list counts as 0.
            // The label is passed twice, as label and as data, because onValueSelected reads it
            // back through getData. bean.pie must hold at most five groups, since group i takes
            // statusLabels[i].
            PieEntry entry = new PieEntry(bean.pie.get(i).list == null ? 0 : bean.pie.get(i).list.size(), statusLabels[i],statusLabels[i]);
            entryList.add(entry);
        }
        PieDataSet dataSet = new PieDataSet(entryList, "");
        // Colors are applied in list order, so slice i gets statusColors[i].
        dataSet.setColors(Arrays.asList(statusColors));

        PieData pieData = new PieData(dataSet);
        // Because initView turned on percent values, slices are shown as shares. For example,
        // counts 3 and 1 display as 75% and 25%.
        pieData.setValueFormatter(new PercentFormatter());
        pcTaskStatistics.setData(pieData);
        pcTaskStatistics.setDrawEntryLabels(false); //去掉默认的标签文本
        pcTaskStatistics.invalidate(); // 刷新图表
    }

    private void filterByStatus(int status) {
        // The list is cleared first, so an unmatched status or a null pieBeans leaves it empty.
        taskList.clear();
        if(pieBeans!=null){
            for (int i = 0; i < pieBeans.size(); i++) {
                // Groups are matched by their status field, not their position, and only the first
                // group with that status is used.
                if(pieBeans.get(i).status == status){
                    if(pieBeans.get(i).list != null){
                        taskList.addAll(pieBeans.get(i).list);
                    }
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
