/*
 * Shows the tally for one cadre-inspection vote. initView reads the vote id from the launching
 * intent and attaches empty lists to two recycler views; initData requests the summary for that
 * id, and showStatistics fills the screen from the response. The response drives title and
 * deadline text, the option list, a three-slice pie of vote participation, and one bar per option
 * labelled A, B, C by toColumnLabel. Both lists are shared with their adapters, so they are filled
 * in place and the adapter is notified rather than replaced. The voter list is shown only when the
 * response's anonymous value equals 1.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.VoteStatisticsBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.VoteStatisticsContentAdapter;
import com.taldedor.intelligentparty.view.adapter.VoteStatisticsPeopleAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 干部考察 统计结果界面
 */
public class CadreAssessmentVoteStatisticsActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.pc_participation)
    PieChart pcParticipation;
    @BindView(R.id.bc_result)
    BarChart bcResult;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    @BindView(R.id.ll_people_layout)
    LinearLayout llPeopleLayout;

    /**
     * Taken from the intent extra "id" and passed unchanged to the summary request; it is null if
     * the extra is missing.
     */
    private String voteId;

    /**
     * The same list instance is held by contentAdapter, so it is filled in place and never
     * reassigned; peopleList follows the same rule with peopleAdapter.
     */
    private List<VoteStatisticsBean.OptionResult> optionList;
    private VoteStatisticsContentAdapter contentAdapter;

    private List<VoteStatisticsBean.PeopleResult> peopleList;
    private VoteStatisticsPeopleAdapter peopleAdapter;

    @Override
    public void initView() {
        tvTitle.setText("统计结果");
        voteId = getIntent().getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setNestedScrollingEnabled(false);
        optionList = new ArrayList<>();
        contentAdapter = new VoteStatisticsContentAdapter(this, optionList);
        rvList.setAdapter(contentAdapter);

        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPeopleList.setNestedScrollingEnabled(false);
        peopleList = new ArrayList<>();
        peopleAdapter = new VoteStatisticsPeopleAdapter(this, peopleList);
        rvPeopleList.setAdapter(peopleAdapter);
    }

    @Override
    public void initData() {
        loadStatistics();
    }

    @OnClick({R.id.iv_back})
    public void close() {
        finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_assessment_vote_statistics;
    }

    private void loadStatistics() {
        // Builds a one-off service from the shared Retrofit instance with a different base URL;
        // newBuilder copies the configuration and leaves the shared instance unchanged.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);

        // Token and sid from Constants accompany the vote id. On success the body goes to
        // showStatistics; on error the message only appears in a short toast and the screen stays
        // unfilled.
        apiService.getVoteSummary(Constants.getToken(), Constants.getSid(), voteId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<VoteStatisticsBean>(CadreAssessmentVoteStatisticsActivity.this, new ResultCallback<VoteStatisticsBean>() {
                    @Override
                    public void onNext(VoteStatisticsBean voteStatisticsBean) {
                        showStatistics(voteStatisticsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showStatistics(VoteStatisticsBean voteStatisticsBean) {
        // A null body leaves every view as initView set it.
        if (voteStatisticsBean == null) {
            return;
        }
        if (voteStatisticsBean.title != null) {
            tvName.setText(voteStatisticsBean.title);
        }
        if (voteStatisticsBean.deadline != null) {
            // Parsing and re-formatting with one pattern normalises the text.
            // SimpleDateFormat.parse ignores trailing characters, so a value carrying seconds is
            // shown cut to minutes. Text not starting in this pattern throws ParseException, and
            // the deadline view then keeps its previous text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                tvDeadline.setText(sdf.format(sdf.parse(voteStatisticsBean.deadline)) + " 截止");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (voteStatisticsBean.option != null) {
            // Appends rather than replaces, so each call adds the options again; this screen loads
            // once, from initData.
            optionList.addAll(voteStatisticsBean.option);
            contentAdapter.notifyDataSetChanged();
        }
        // The pie always has these three slices in this order, and the three colours below are
        // matched to them by position.
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(voteStatisticsBean.alreadycount, "已投票"));
        entries.add(new PieEntry(voteStatisticsBean.notcount, "未投票"));
        entries.add(new PieEntry(voteStatisticsBean.waivercount, "弃权"));
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setColors(Color.parseColor("#CA2DB9"), Color.parseColor("#4599FD"), Color.parseColor("#FF8D1F"));
        PieData pieData = new PieData(pieDataSet);
        // Chart values are floats, so slice labels are cut to whole numbers; for example, 12.0 is
        // drawn as 12.
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.valueOf((int) value);
            }
        });
        pcParticipation.setDrawEntryLabels(false);
        pcParticipation.getDescription().setEnabled(false);
        pcParticipation.setData(pieData);
        pcParticipation.invalidate();

        List<BarEntry> entries2 = new ArrayList<>();
        if (voteStatisticsBean.option != null) {
            for (int i = 0; i < voteStatisticsBean.option.size(); i++) {
                // X starts at 1, not 0, so toColumnLabel maps the first option's bar to A and the
                // second to B.
                entries2.add(new BarEntry(i + 1, voteStatisticsBean.option.get(i).option_selection_sum));
            }
        }
        XAxis xAxis = bcResult.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole positions, so each bar gets one letter and no
        // fractional position such as 1.5 is formatted.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        YAxis rightAxis = bcResult.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = bcResult.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // The count axis starts at zero and steps in whole numbers, matching the integer labels
        // drawn on the bars.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return toColumnLabel((int) value);
            }
        });
        BarDataSet set1 = new BarDataSet(entries2, "投票结果统计");
        BarData barData = new BarData(set1);
        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.valueOf((int) value);
            }
        });
        bcResult.getDescription().setEnabled(false);
        bcResult.setDrawGridBackground(false);
        bcResult.setData(barData);
        bcResult.invalidate();

        // The people section shows only when anonymous equals 1; any other value hides it and
        // leaves peopleList untouched.
        if (voteStatisticsBean.anonymous == 1) {
            llPeopleLayout.setVisibility(View.VISIBLE);
            if (voteStatisticsBean.vote_emp != null) {
                peopleList.addAll(voteStatisticsBean.vote_emp);
            }
            peopleAdapter.notifyDataSetChanged();
        } else {
            llPeopleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Converts a 1-based index into a spreadsheet-style column label (1 -> A, 27 -> AA).
     */
    private String toColumnLabel(int col) {
        if (col > 0) {
            StringBuilder columnLabel = new StringBuilder();
            // Shifting to 0-based makes each letter a digit from 0 to 25. Trace for 28: col
            // becomes 27 and mod 1 gives B. col then becomes (27-1)/26 - 1 = 0, and mod 0 puts A
            // in front. col becomes -1 and the loop ends, giving AB.
            col--;
            int mod;
            while (col >= 0) {
                mod = col % 26;
                // 65 is the char code of 'A', so mod 0 to 25 maps to A through Z. Each letter is
                // inserted in front because the loop yields the least significant letter first.
                columnLabel.insert(0, (char) (65 + mod));
                col = (col - mod) / 26;
                col--;
            }
            return columnLabel.toString();
        } else {
            // Zero and negative positions have no letter and yield null.
            return null;
        }
    }
}
