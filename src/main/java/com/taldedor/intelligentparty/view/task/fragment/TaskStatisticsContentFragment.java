/*
 * Shows a pie chart for one task category, given by the "type" argument, of how that category's
 * tasks split into groups, and lists the tasks of whichever slice the user taps. Each time the
 * fragment becomes visible, loadData fetches a TaskTreeBean and renderPie turns its pie groups
 * into slices, keeping the groups in pieBeans. A tapped slice's name comes back through
 * onValueSelected, which maps it to a status number, and filterByStatus then copies that group's
 * tasks into the list the adapter shows. colorNames ties slice positions, names and status numbers
 * together.
 */
package com.taldedor.intelligentparty.view.task.fragment;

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

public class TaskStatisticsContentFragment extends BaseFragment2 {

    @BindView(R.id.pc_task_statistics)
    PieChart pcTaskStatistics;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * This is the same list object given to the adapter; filterByStatus refills it in place.
     */
    private List<TaskTreeBean.TaskList> taskLists;
    /**
     * Groups from the latest successful load. It stays null until one succeeds, so a tap before
     * then shows an empty list.
     */
    private List<TaskTreeBean.PieBean> pieBeans;
    private int type;
    private TaskStatisticsContentAdapter adapter;

    /**
     * Slice labels by position: the slice built from pie group i carries colorNames[i], and a
     * tapped name found at index i maps back to status i + 1.
     */
    private String[] colorNames = {"已完成", "未完成", "延期", "取消", "超期"};
    /**
     * Slice colours by position; the slice at index i takes colorValues[i].
     */
    private Integer[] colorValues = {Color.parseColor("#E31C0F"), Color.parseColor("#FBA012"), Color.parseColor("#F7EF10"), Color.parseColor("#25B81E"), Color.parseColor("#08C8F1"), Color.parseColor("#1978DA")};

    @Override
    public int getLayout() {
        return R.layout.fragment_task_statistics_content;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // Missing arguments leave type at 0.
            type = getArguments().getInt("type");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setNestedScrollingEnabled(false);
        taskLists = new ArrayList<>();
        adapter = new TaskStatisticsContentAdapter(getContext(), taskLists);
        rvList.setAdapter(adapter);

        pcTaskStatistics.setNoDataText("暂无数据");
        // With percent values on, together with the PercentFormatter set in renderPie, slices show
        // each group's share of the total task count rather than raw counts.
        pcTaskStatistics.setUsePercentValues(true);
        pcTaskStatistics.getDescription().setEnabled(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        pcTaskStatistics.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // renderPie stored the name as the entry's data, and that stored name is what
                // links the tapped slice back to a group.
                String name = (String) e.getData();
                // status 1 is used when the name matches nothing
                int nameNo = 1;
                for (int i = 0; i < colorNames.length; i++) {
                    if (colorNames[i].equals(name)) {
                        // For example, a tap on the slice labelled colorNames[2] gives nameNo 3,
                        // and filterByStatus then looks for the pie group whose status is 3.
                        nameNo = i + 1;
                        break;
                    }
                }
                filterByStatus(nameNo);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The data is reloaded each time the page becomes visible, so switching back to it
        // refetches and redraws the chart.
        if (isVisible) {
            loadData();
        }
    }

    private void loadData() {
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        // Only type is sent; the other three parameters are passed as null.
        service.getTaskListByType(Constants.getToken(), Constants.getSid(), null, type, null, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onTreeLoaded((TaskTreeBean) o);
                    }

                    public void onTreeLoaded(TaskTreeBean taskTreeBean) {
                        renderPie(taskTreeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    private void renderPie(TaskTreeBean taskTreeBean) {
        // A null response, or one without pie groups, leaves the chart and pieBeans from the
        // previous load untouched.
        if (taskTreeBean == null || taskTreeBean.pie == null) {
            return;
        }
        // The old data is cleared before the new set is attached.
        pcTaskStatistics.clear();
        pieBeans = taskTreeBean.pie;
        List<PieEntry> pieEntries = new ArrayList<>();
        for (int i = 0; i < taskTreeBean.pie.size(); i++) {
            List<TaskTreeBean.TaskList> groupList = taskTreeBean.pie.get(i).list;
            // Slice size is the group's task count, or 0 for a null list. For example, groups with
            // 3, 1 and no tasks give slices of 75%, 25% and 0%. The name is stored both as the
            // label and as the data that taps read back.
            PieEntry pieEntry = new PieEntry(groupList == null ? 0 : groupList.size(), colorNames[i], colorNames[i]);
            pieEntries.add(pieEntry);
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setColors(Arrays.asList(colorValues));
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pcTaskStatistics.setData(pieData);
        // Entry labels are not drawn on the slices, so only the formatted percentage values appear
        // on them.
        pcTaskStatistics.setDrawEntryLabels(false);
        pcTaskStatistics.invalidate();
    }

    private void filterByStatus(int status) {
        // The list is cleared first, so a status with no matching group, or a tap before any load,
        // leaves it empty.
        taskLists.clear();
        if (pieBeans != null) {
            for (int i = 0; i < pieBeans.size(); i++) {
                // Only the first group with a matching status is used; the loop stops there even
                // when that group's list is null.
                if (pieBeans.get(i).status == status) {
                    if (pieBeans.get(i).list != null) {
                        taskLists.addAll(pieBeans.get(i).list);
                    }
                    break;
                }
            }
        }
        adapter.refresh();
    }
}
