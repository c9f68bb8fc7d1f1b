/*
 * Builds the statistics screen for one study column. It reads the column id from the launching
 * intent and starts two independent requests with it. One returns per-branch rows that fill a
 * vertical list, with a no-data label when that list is empty. The other returns score totals,
 * drawn as a bar chart with one bar per entry, labelled by name. initData's requests depend on
 * columnId, branchDetails and adapter being set in initView. Each failure only shows the exception
 * message in a toast and leaves its part of the screen unchanged.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import rx.Subscriber;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.ColumnStudyDetailAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.BranchDetailStatisticsBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.StudyScoreStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class ColumnStudyDetailActivity extends BaseActivity2 {


    /**
     * Built in initView over the branchDetails instance, so showBranchDetails can fill that list
     * in place and then notify this adapter; replacing the list object would leave the adapter out
     * of step.
     */
    private ColumnStudyDetailAdapter adapter;
    /**
     * Taken from the "id" intent extra and passed unchanged to both requests; it is null if the
     * extra is absent.
     */
    private String columnId;
    private List<BranchDetailStatisticsBean> branchDetails;
    @BindView(R.id.tv_column_name)
    TextView tvColumnName;
    @BindView(R.id.tv_party_member_num)
    TextView tvPartyMemberNum;
    @BindView(R.id.bc_column_score)
    BarChart bcColumnScore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    @Override
    public int getLayout() {
        return R.layout.activity_column_study_detail;
    }

    @Override
    public void initView() {
        // llLayout is the view the status bar library offsets, with alpha 0 for the translucent
        // bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, llLayout);
        columnId = getIntent().getStringExtra("id");
        // With nested scrolling off, the list does not scroll on its own and leaves scroll
        // gestures to its parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list must exist before the adapter is built on it, and both must be ready before any
        // response arrives.
        branchDetails = new ArrayList<>();
        adapter = new ColumnStudyDetailAdapter(this, branchDetails);
        rvList.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The two requests are not chained, so their responses can arrive in either order; the
        // list and the chart are updated independently.
        loadBranchDetails(); //加载支部详情
        loadScoreStatistics(); //加载积分统计
    }

    private void loadScoreStatistics() {

        // A new Retrofit instance is derived from the shared client for each call, pointed at the
        // Java base URL.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        // The emitted value is cast unchecked to a list of score beans; any other type fails at
        // the cast in onNext.
        partyApiService.getDeptScoreByResourceColumn(columnId, "DW").compose(new Result2SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleScores((List<StudyScoreStatisticsBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                // Uses the application context, so the toast does not hold a reference to this
                // activity.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }

            public void handleScores(List<StudyScoreStatisticsBean> resultList) {
                renderChart(resultList);
            }
        });
    }

    /**
     * Maps each entry at index i to a bar at x = i and to labels[i], so the axis formatter can
     * turn an x position back into a name.
     */
    private void renderChart(List<StudyScoreStatisticsBean> resultList) {
        // A null result leaves the chart untouched and unconfigured.
        if (resultList == null) return;
        bcColumnScore.getDescription().setEnabled(false);//不设置描述文本
        bcColumnScore.setDrawGridBackground(false);//表格内背景
        bcColumnScore.getLegend().setEnabled(false);//不显示图例
        List<BarEntry> barEntryList = new ArrayList<>();
        final List<String> labels = new ArrayList<>();//X轴的标记
        for (int i = 0; i < resultList.size(); i++) {
            barEntryList.add(new BarEntry(i, resultList.get(i).score));
            labels.add(resultList.get(i).name);
        }
        BarDataSet dataSet = new BarDataSet(barEntryList, "");
        BarData data = new BarData(dataSet);
        XAxis xAxis = bcColumnScore.getXAxis();//x轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴在底部
        // A granularity of 1 keeps the axis from labelling fractional positions such as 0.5, which
        // would truncate to index 0 and repeat a name.
        xAxis.setGranularity(1f);//1个间隔单位granularity
        /*格式化x轴刻度，把原本的0,1,2数字替换为字符串标签*/
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // The cast truncates the axis value, so 2.0 reads labels[2].
                    return labels.get((int) (value));
                } catch (IndexOutOfBoundsException e) {
                    // A position outside the labels, such as -1 or labels.size(), turns
                    // granularity off on the axis, and no label text is returned for it.
                    axis.setGranularityEnabled(false);
                }
                return null;
            }
        });
        xAxis.setDrawAxisLine(false);//不显示坐标轴
        xAxis.setDrawGridLines(false);//不显示网格线
        // Tilting labels by -60 degrees lets long branch names fit under narrow bars.
        xAxis.setLabelRotationAngle(-60);//角度倾斜
        // The horizontal zoom grows with every eight labels: 20 labels give ceil(20/8.0) =
        // ceil(2.5) = 3, so the chart is stretched three times and about a third of the bars show
        // at once.
        bcColumnScore.zoom((float)Math.ceil(labels.size()/8d),1f,0,0);//在坐标图（无缩放的情况）显示不全的情况放大坐标
        // Data is set after the axis is configured, and invalidate then forces a redraw with the
        // new bars.
        bcColumnScore.setData(data);  //把整装数据给统计图
        bcColumnScore.invalidate();   //刷新统计数据

    }


    @Override
    public void initListener() {

    }


    /**
     * The back arrow just closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    // 加载支部统计
    private void loadBranchDetails() {
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        // The column id is sent with a null second argument, and the result is cast unchecked to a
        // list of branch beans in onNext.
        partyApiService.getUserCountByResourceColumnAndDept(columnId, null).compose(new Result2SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleBranchDetails((List<BranchDetailStatisticsBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }

            public void handleBranchDetails(List<BranchDetailStatisticsBean> resultList) {
                showBranchDetails(resultList);
            }
        });
    }

    private void showBranchDetails(List<BranchDetailStatisticsBean> resultList) {
        // A null result changes nothing, so the no-data label keeps whatever visibility the layout
        // gave it.
        if (resultList == null) return;
        // Rows are appended, not replaced, so the list holds whatever was already in it plus this
        // result.
        branchDetails.addAll(resultList);
        // An empty result shows the no-data label; any rows hide it.
        if (branchDetails.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }


}
