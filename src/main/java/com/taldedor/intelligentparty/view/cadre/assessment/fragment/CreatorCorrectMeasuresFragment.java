/*
 * Shows the correction measures of one record: the responsible users in a list, the submit
 * deadline, and a pie chart counting passed, uncommitted, submitted and rejected entries. initView
 * reads the record id and content from the arguments and wires the adapter to the shared
 * userTables list. initData then fetches the detail, and bindDetail refills that list and the
 * chart. Tapping audit on a row opens the audit screen, and a successful result from it fetches
 * the detail again so the list and chart reflect the change.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CorrectMeasuresAuditActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CorrectMeasuresAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskDetailBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

//纠错措施
public class CreatorCorrectMeasuresFragment extends BaseFragment2 {
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.pc_progress_statistics)
    PieChart pcProgressStatistics;
    /**
     * userTables is handed to the adapter at construction, so bindDetail clears and refills this
     * same list instead of assigning a new one.
     */
    private CorrectMeasuresAdapter adapter;
    private List<CorrectTaskDetailBean.UserTable> userTables;
    private String recordId;
    private int selectedPosition;
    /**
     * taskId stays null until the first detail load sets it; it is sent to the audit screen and
     * passed to the adapter via setTaskId.
     */
    private String taskId;
    private String content;
    private String note;

    @Override
    public void initView() {
        if (getArguments() != null) {
            recordId = getArguments().getString("id");
            content = getArguments().getString("content");
        }
        pcProgressStatistics.setNoDataText("暂无数据");
        pcProgressStatistics.getDescription().setEnabled(false);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        userTables = new ArrayList<>();
        // taskId is still null here; bindDetail pushes the real value into the adapter once the
        // detail arrives.
        adapter = new CorrectMeasuresAdapter(getContext(), userTables, taskId, content, note);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnAuditListener(new CorrectMeasuresAdapter.OnAuditListener() {
            @Override
            public void onAudit(int position) {
                selectedPosition = position;
                Intent intent = new Intent(getContext(), CorrectMeasuresAuditActivity.class);
                intent.putExtra("userName", userTables.get(position).responsibleUserName);
                intent.putExtra("userId", userTables.get(position).responsibleUserId);
                intent.putExtra("id", recordId);
                intent.putExtra("taskId", taskId);
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed audit that returns result data triggers a reload; a cancel or back
        // press leaves the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // Builds a client on the Java base URL and fetches the detail for recordId; success goes
        // to bindDetail, while failure shows the error message as a short toast and leaves the
        // current list and chart unchanged.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getCorrectTaskDetail(recordId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<CorrectTaskDetailBean>() {
                    @Override
                    public void onNext(CorrectTaskDetailBean bean) {
                        bindDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void bindDetail(CorrectTaskDetailBean bean) {
        // A null body returns before clearing, so the previous rows stay visible.
        if (bean == null) return;
        // Rows are cleared first so a reload after an audit replaces rather than appends; if
        // userTableList is null or empty the list ends up empty.
        userTables.clear();
        if (bean.taskDetails != null) {
            if (bean.taskDetails.submitDeadline != null) {
                // submitDeadline is taken as milliseconds since the epoch and shown to the minute;
                // when it is null the deadline text keeps whatever it showed before.
                String deadline = DateUtil.dateToString(new Date(bean.taskDetails.submitDeadline), "yyyy-MM-dd HH:mm");
                if (deadline != null) {
                    tvDeadline.setText(deadline);
                }
            }
            taskId = bean.taskDetails.taskId;
            adapter.setTaskId(bean.taskDetails.taskId);
            adapter.setCorrectContent(bean.taskDetails.title);
        }
        if (bean.userTableList != null && bean.userTableList.size() > 0) {
            userTables.addAll(bean.userTableList);
        }
        adapter.notifyDataSetChanged();
        // Without progressOf the chart is left as it was, which on first load means its no-data
        // text.
        if (bean.progressOf != null) {
            //设置图表数据
            pcProgressStatistics.setDrawEntryLabels(false);
            pcProgressStatistics.setUsePercentValues(true);
            List<PieEntry> pieEntries = new ArrayList<PieEntry>();
            // The four entries are added in this order and take the four colours below by
            // position, so reordering one list without the other swaps the colours. With percent
            // values on, each slice shows its share of the total, e.g. counts 3, 1, 0, 0 give 75%
            // and 25%.
            PieEntry pm1 = new PieEntry(bean.progressOf.throughNumber, "通过");
            PieEntry pm2 = new PieEntry(bean.progressOf.uncommittedNumber, "未提交");
            PieEntry pm3 = new PieEntry(bean.progressOf.submitNumber, "已提交");
            PieEntry pm4 = new PieEntry(bean.progressOf.rejectedNumber, "驳回");

            pieEntries.add(pm1);
            pieEntries.add(pm2);
            pieEntries.add(pm3);
            pieEntries.add(pm4);
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            pieDataSet.setValueLinePart1OffsetPercentage(80.f);
            pieDataSet.setValueLinePart1Length(0.3f); //图形到标签的线长
            pieDataSet.setValueLinePart2Length(0.4f); //折线长度

            pieDataSet.setValueLineColor(Color.BLACK);
            pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieDataSet.setColors(Color.parseColor("#D48265"),
                    Color.parseColor("#C23531"),
                    Color.parseColor("#2F4554"),
                    Color.parseColor("#61A0A8"));

            PieData pieData = new PieData(pieDataSet);
            pieData.setDrawValues(true);
            pieData.setValueFormatter(new PercentFormatter());//显示为百分比
            pcProgressStatistics.setData(pieData);
            pcProgressStatistics.invalidate();//刷新图表
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_creator_correct_measures;
    }
}
