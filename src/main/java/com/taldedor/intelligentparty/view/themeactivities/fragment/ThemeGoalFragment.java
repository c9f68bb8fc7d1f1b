/*
 * Draws a pie chart of task counts per status and lists the tasks of whichever slice is tapped.
 * onFragmentResume calls loadData, which fetches the task tree through Retrofit. onNext hands the
 * result to showChart, which keeps the pie list in pieList and builds one slice per pie entry,
 * sized by that entry's task count. A tap maps the slice's label back to a status number through
 * xData, and showTaskList copies the matching entry's tasks into taskList and redraws the
 * RecyclerView.
 */
package com.taldedor.intelligentparty.view.themeactivities.fragment;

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

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;

public class ThemeGoalFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.pc_task_statistics)
    PieChart pcTaskStatistics;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * The same list instance is given to the adapter in initView, and showTaskList clears and
     * refills it in place rather than replacing it.
     */
    private List<TaskTreeBean.TaskList> taskList;
    private TaskGoalContentAdapter adapter;
    /**
     * Positional slice labels: pie entry i gets xData[i] as both label and data, and a tapped
     * label at index i maps back to status i + 1; colors pairs with it by the same index.
     */
    private String[] xData = {"已完成", "未完成", "延期", "", "超期"};
    private Integer[] colors = {Color.parseColor("#E31C0F"),
            Color.parseColor("#FBA012"),
            Color.parseColor("#F7EF10"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#1978DA")};
    /**
     * The pie list most recently drawn by showChart; it is null until the first successful load,
     * and showTaskList then shows an empty list.
     */
    private List<TaskTreeBean.PieBean> pieList;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_theme_goal_fragment;
    }

    @Override
    public void initView(View rootView) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setNestedScrollingEnabled(false);
        taskList = new ArrayList<>();
        adapter = new TaskGoalContentAdapter(getContext(), taskList);
        rvList.setAdapter(adapter);


        pcTaskStatistics.setNoDataText("暂无数据");
        // With percent values on, each slice shows its share of the total; for counts 3, 1, 0, 0,
        // 1 the slices read 60%, 20%, 0%, 0%, 20%.
        pcTaskStatistics.setUsePercentValues(true);    //设置是否使用百分百
        pcTaskStatistics.getDescription().setEnabled(false);      //设置描述
    }

    @Override
    public void initListener() {
        pcTaskStatistics.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // showChart stores xData[i] as each entry's data, so this cast holds for every
                // slice built there.
                String data = (String) e.getData();
                //未匹配时默认为第一个状态
                int status = 1;
                // Example: a tap on the slice labelled xData[2] gives status 3, while a label not
                // found in xData leaves status at 1.
                for (int i = 0; i < xData.length; i++) {
                    if (xData[i].equals(data)) {
                        status = i + 1;
                        break;
                    }
                }
                showTaskList(status);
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
        // Derives a client from the shared Retrofit with its base URL set to
        // UrlUtil.getQuestionUrl(). It then requests the task tree with the stored token and sid,
        // 6 and "5", leaving the other arguments null.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .getTaskTree(Constants.getToken(), Constants.getSid(), null, 6, null,
                        null, "5", null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<TaskTreeBean>() {

                    @Override
                    public void onNext(TaskTreeBean taskTreeBean) {
                        showChart(taskTreeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context, so the toast does not depend on the
                        // fragment still being attached.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showChart(TaskTreeBean taskTreeBean) {
        // A null body or pie list returns before clear(), so the chart keeps what it last showed.
        if (taskTreeBean == null || taskTreeBean.pie == null) {
            return;
        }
        pcTaskStatistics.clear();
        pieList = taskTreeBean.pie;
        List<PieEntry> list = new ArrayList<>();
        for (int i = 0; i < taskTreeBean.pie.size(); i++) {
            // A null task list counts as zero; labels are indexed by position, so pie must hold no
            // more than five entries.
            PieEntry pieEntry = new PieEntry(taskTreeBean.pie.get(i).list == null ? 0 : taskTreeBean.pie.get(i).list.size(), xData[i], xData[i]);
            list.add(pieEntry);
        }
        //设置数据
        PieDataSet pieDataSet = new PieDataSet(list, "");
        //设置颜色
        List<Integer> colorList = Arrays.asList(colors);
        pieDataSet.setColors(colorList);
        PieData pieData = new PieData(pieDataSet);

        pieData.setValueFormatter(new PercentFormatter());
        pcTaskStatistics.setData(pieData);

        //设置原点中是否显示文字
        pcTaskStatistics.setDrawEntryLabels(false);
        pcTaskStatistics.invalidate();
    }

    private void showTaskList(int status) {
        // Clearing first means a null pieList, or no matching status, leaves the list empty.
        taskList.clear();
        if (pieList != null) {
            for (int i = 0; i < pieList.size(); i++) {
                // Only the first pie entry with the matching status is used, and a match with a
                // null list adds nothing.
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
