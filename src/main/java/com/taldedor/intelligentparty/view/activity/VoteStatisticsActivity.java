/*
 * Shows the results of a single vote whose id comes from the "id" intent extra. initView sets up
 * two vertical lists, each with an adapter. initData requests the vote summary from the server,
 * and showResult writes it into the title, deadline, option list, a participation pie chart and a
 * per-option bar chart. The list of voters appears only when the summary's anonymous flag is 1.
 * showResult relies on initView having created the lists and adapters first, because it appends to
 * those lists and then notifies their adapters.
 */
package com.taldedor.intelligentparty.view.activity;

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

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class VoteStatisticsActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.pc_participation)
    PieChart pcParticipation;
    @BindView(R.id.bc_result)
    BarChart bcResult;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    @BindView(R.id.ll_people_layout)
    LinearLayout llPeopleLayout;

    /**
     * Read once in initView and sent unchanged with the summary request; it is null if the extra
     * was not supplied.
     */
    private String voteId;
    private VoteStatisticsContentAdapter contentAdapter;
    /**
     * showResult adds rows to this list in place and then notifies the adapter it was given to;
     * the list is never replaced.
     */
    private List<VoteStatisticsBean.OptionResult> optionResults;

    private VoteStatisticsPeopleAdapter peopleAdapter;
    private List<VoteStatisticsBean.PeopleResult> peopleResults;

    @Override
    public int getLayout() {
        return R.layout.activity_vote_statistics;
    }

    @Override
    public void initView() {
        tvTitle.setText("统计结果");
        voteId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setNestedScrollingEnabled(false);
        optionResults = new ArrayList<>();
        contentAdapter = new VoteStatisticsContentAdapter(this,optionResults);
        rvList.setAdapter(contentAdapter);

        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPeopleList.setNestedScrollingEnabled(false);
        peopleResults = new ArrayList<>();
        peopleAdapter = new VoteStatisticsPeopleAdapter(this,peopleResults);
        rvPeopleList.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        // newBuilder copies the shared client's Retrofit setup and changes only the base URL, so
        // this request goes to a different host and the shared instance is left untouched.
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // onNext casts the result to VoteStatisticsBean, so any other result type throws
        // ClassCastException inside the callback.
        apiService.getVoteSummary(Constants.getToken(), Constants.getSid(), voteId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showResult((VoteStatisticsBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the user only as a short toast showing the exception
                        // message. The views keep whatever they already showed.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showResult(VoteStatisticsBean bean) {
        // A null summary leaves every view exactly as the layout defined it.
        if (bean == null){
            return;
        }
        if (bean.title != null){
            tvName.setText(bean.title);
        }
        if (bean.deadline != null){
            // The deadline is parsed and printed with the same pattern, which normalises it. parse
            // reads only the leading match, so trailing seconds are dropped. The formatter is
            // lenient, so a minute field of 75 on hour 10 prints as 11:15. A string that cannot be
            // parsed only logs a stack trace and leaves tvDeadline unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String format = null;
            try {
                format = sdf.format(sdf.parse(bean.deadline));
                tvDeadline.setText(format + " 截止");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (bean.option != null){
            // Options are appended, not swapped in, so a second call would show each option twice.
            optionResults.addAll(bean.option);
            contentAdapter.notifyDataSetChanged();
        }

        // Three slices in a fixed order (voted, not voted, abstained). The three colours below are
        // applied in that same order.
        List<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(bean.alreadycount,"已投票"));
        pieEntries.add(new PieEntry(bean.notcount,"未投票"));
        pieEntries.add(new PieEntry(bean.waivercount,"弃权"));
        PieDataSet pieDataSet = new PieDataSet(pieEntries,"");
        pieDataSet.setColors(Color.parseColor("#CA2DB9"),Color.parseColor("#4599FD"),Color.parseColor("#FF8D1F"));
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                // Counts are printed as whole numbers by truncation, so 3.0 shows as "3" and 2.7
                // would show as "2".
                return String.valueOf((int) v);
            }
        });
        pcParticipation.setDrawEntryLabels(false);//饼图文字
        pcParticipation.getDescription().setEnabled(false);//描述
        pcParticipation.setData(pieData);
        pcParticipation.invalidate();

        List<BarEntry> yVals1 = new ArrayList<>();
        if (bean.option != null) {
            for (int i = 0; i < bean.option.size(); i++) {
                // Bars start at x = 1, not 0, so the first option's tick becomes "A" through
                // indexToLetters, which returns null for 0. With three options the bars sit at 1,
                // 2 and 3 and are labelled A, B and C.
                yVals1.add(new BarEntry(i + 1, bean.option.get(i).option_selection_sum));
            }
        }
        XAxis xAxis = bcResult.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps the axis ticks on whole numbers, so each tick maps to exactly
        // one option letter.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);//竖格线
        bcResult.getAxisRight().setEnabled(false);//隐藏右侧y轴
        YAxis axisLeft = bcResult.getAxisLeft();
        axisLeft.setDrawGridLines(false);//横格线
        axisLeft.setAxisMinimum(0f);//最小值
        axisLeft.setGranularity(1f);//每点最小值
        xAxis.setValueFormatter(new IAxisValueFormatter() {


            // 返回X值对应的数据内容
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // The float tick is truncated to int. Thanks to the granularity above, the ticks
                // are whole numbers already.
                return indexToLetters((int) value);

            }
        });

        BarDataSet barDataSet = new BarDataSet(yVals1,"投票结果统计");
        BarData barData = new BarData(barDataSet);
        barData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return String.valueOf((int) v);
            }
        });
        bcResult.getDescription().setEnabled(false);//描述
        bcResult.setDrawGridBackground(false);//背景
        bcResult.setData(barData);
        bcResult.invalidate();

        if (bean.anonymous == 1) {//0:不记名;1:记名
            llPeopleLayout.setVisibility(View.VISIBLE);
            if (bean.vote_emp != null) {
                peopleResults.addAll(bean.vote_emp);
            }
            // The adapter is notified even when vote_emp is null, and the list is appended to, not
            // replaced.
            peopleAdapter.notifyDataSetChanged();
        } else {
            // GONE also removes the block's space from the layout, not just its contents.
            llPeopleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * <pre>
     *          0 ==》 null
     *          1 ==》 A
     *          2 ==》 B
     *          3 ==》 C
     *          4 ==》 D
     *          5 ==》 E
     *          6 ==》 F
     *          ···
     *  </pre>
     * @param index 数字
     */
    private String indexToLetters(int index) {
        // Builds a bijective base-26 label: 26 gives "Z", 27 gives "AA", 53 gives "BA". Each later
        // digit is decremented again inside the loop so that no zero digit exists. Trace for 27:
        // it becomes 26, then 'A' with index 1, then 0 gives 'A', so the result is "AA".
        if (index <= 0) {
            return null;
        } else {
            String s = "";
            // Shifts to zero-based, so that 1 maps to 'A' (digit 0).
            index--;
            do {
                if (s.length() > 0) {
                    index--;
                }

                s = ((char) (index % 26 + (int) 'A')) + s;
                // Same as index / 26 once the current digit is subtracted; the loop stops when no
                // higher digit remains.
                index = (index - index % 26) / 26;

            } while (index > 0);

            return s;
        }
    }



    @OnClick(R.id.iv_back)
    public void close() {
        // Wired to the back view by the generated binding class, not by any code in this class.
        finish();
    }

}
