/*
 * Shows one person's study detail: a bar chart of per-column scores and a paged list of browsing
 * history, both fetched for the id in the starting intent. loadHistory requests pages by page and
 * pageSize and hands each page to showHistory, which resets or appends to pageDataList, the list
 * the adapter holds. loadScores hands the score list to showScoreChart, which keeps it in
 * scoreList so a tapped bar's x index can pick the column id to open. A touch listener and
 * columnSelected together decide whether a chart selection was a tap that should navigate.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.MotionEvent;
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
import com.taldedor.intelligentparty.view.onlinestudy.adapter.PeopleStudyDetailAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceBrowsingHistoryBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.StudyScoreStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class PeopleStudyDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_people_name)
    TextView tvPeopleName;
    @BindView(R.id.tv_total_rank)
    TextView tvTotalRank;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.bc_column_score)
    BarChart bcColumnScore;
    @BindView(R.id.ll_column_score)
    LinearLayout llColumnScore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    private PeopleStudyDetailAdapter adapter;
    private String studyId;
    /**
     * 1-based page index, raised before a load-more request and lowered again if that request
     * fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * This is the same list instance the adapter holds, so it is cleared and appended in place and
     * never replaced.
     */
    private List<ResourceBrowsingHistoryBean.PageDataBean> pageDataList;
    /**
     * Null until the score request succeeds; a bar's x position indexes into it.
     */
    private List<StudyScoreStatisticsBean> scoreList;
    private float touchDownX, touchDownY;
    /**
     * True only from a tap's ACTION_UP until the selection callback that uses it.
     */
    private boolean columnSelected = false;

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, llLayout);
        // Used as the person's id in both the history and score requests.
        studyId = getIntent().getStringExtra("id");
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pageDataList = new ArrayList<>();
        // The adapter takes the list built on the line above, so initData's loads depend on this
        // having run first.
        adapter = new PeopleStudyDetailAdapter(this, pageDataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request. On failure onError lowers it, so from page 2
                // a failed load goes back to 1 and the next load-more asks for 2 again.
                page++;
                //item加载
                loadHistory();
            }
        });
        //按下与抬起位置相同(点击而非滑动)时才允许跳转详情
        bcColumnScore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only down and up are handled; move and cancel events fall through unchanged.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = motionEvent.getX();
                        touchDownY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP: {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();

                        // Exact equality means any movement between down and up, however small,
                        // counts as a drag.
                        if (touchDownX == x && touchDownY == y) {
                            // Cleared before the chart sees the tap, else a tap on the bar still highlighted
                            // from the last one takes the highlight away and opens nothing.
                            bcColumnScore.highlightValues(null);
                            columnSelected = true;
                            // The selection listener is set again on every release, and each call
                            // replaces the previous one with the same behaviour.
                            setupChartSelection();
                        } else {
                            // A drag clears the flag, so a selection made while dragging across
                            // bars does not navigate.
                            columnSelected = false;
                            setupChartSelection();
                        }
                        break;
                    }
                }
                // Returning false leaves the touch to the chart's own handling, and that handling
                // fires onValueSelected.
                return false;
            }
        });
    }

    private void setupChartSelection() {
        bcColumnScore.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only a selection that follows a tap navigates, and the flag is cleared after one
                // navigation.
                if (columnSelected) {
                    float x = e.getX();
                    if (scoreList == null) {
                        return;
                    }
                    Intent intent = new Intent(PeopleStudyDetailActivity.this, ColumnStudyDetailActivity.class);
                    // Bar i was built from scoreList element i, so an entry at x 2.0 maps back to
                    // index 2.
                    intent.putExtra("id",scoreList.get((int) x).id);
                    startActivity(intent);
                    columnSelected = false;
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void initData() {
        //加载item
        loadHistory();
        //加载柱状图数据
        loadScores();
    }

    /**
     * 加载柱状图数据
     */
    private void loadScores() {
        // Each call builds its own Retrofit from the shared one with the Java base URL.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.getUserColumnScore(studyId).compose(new Result2SchedulerTransformer<List<StudyScoreStatisticsBean>>()).subscribe(new Subscriber<List<StudyScoreStatisticsBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(List<StudyScoreStatisticsBean> response) {
                showScoreChart(response);
            }

            @Override
            public void onError(Throwable e) {
                // A failure only shows a toast; the chart stays empty and scoreList stays null, so
                // taps do nothing.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Keeps the list, builds one bar per entry with its index as x and its score as height, and
     * labels each x with the matching name.
     */
    private void showScoreChart(List<StudyScoreStatisticsBean> scoreList) {
        if (scoreList == null) {
            return;
        }
        this.scoreList = scoreList;
        //隐藏描述
        bcColumnScore.getDescription().setEnabled(false);
        //不绘制网格背景
        bcColumnScore.setDrawGridBackground(false);
        //隐藏Legend
        bcColumnScore.getLegend().setEnabled(false);
        final List<String> names = new ArrayList<>();
        List<BarEntry> entries = new ArrayList<BarEntry>();
        for (int i = 0; i < scoreList.size(); i++) {
            entries.add(new BarEntry(i, scoreList.get(i).score));
            names.add(scoreList.get(i).name);
        }
        //一个BarDataSet代表一组柱状图
        BarDataSet set = new BarDataSet(entries, "");
        //data装载所有要显示的数据
        BarData data = new BarData(set);
        XAxis xAxis = bcColumnScore.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole indexes, one per bar.
        xAxis.setGranularity(1.0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String name = null;
                try {
                    // Label values are truncated to an index. A value outside names gives a null
                    // label and turns granularity off for this axis.
                    name = names.get((int) value);
                } catch (IndexOutOfBoundsException e) {
                    axis.setGranularityEnabled(false);
                }
                return name;
            }
        });
        //隐藏X轴轴线和网格线
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-60.0f);
        //每屏显示8条数据,缩放倍数向上取整
        bcColumnScore.zoom((float) Math.ceil(names.size() / 8.0), 1, 0, 0);
        //把整个数据添加进图表
        bcColumnScore.setData(data);
        //刷新图表
        bcColumnScore.invalidate();
    }

    /**
     * 加载item
     */
    private void loadHistory() {
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.getBrowsingHistoryList(studyId, page, pageSize).compose(new Result2SchedulerTransformer<ResourceBrowsingHistoryBean>()).subscribe(new Subscriber<ResourceBrowsingHistoryBean>() {
            @Override
            public void onCompleted() {
                // Stops whichever indicator, refresh or load-more, started this request.
                if (srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()) {
                    srlRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(ResourceBrowsingHistoryBean response) {
                showHistory(response);
            }

            @Override
            public void onError(Throwable e) {
                if (srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()) {
                    srlRefreshLayout.finishLoadMore();
                }
                // The failed page is undone so page again matches the last page actually appended.
                if (page > 1) {
                    page--;
                }
                // The empty message depends on what is already loaded, so a failed later page
                // keeps earlier rows shown.
                if (pageDataList.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Page 1 replaces the list's contents and later pages append. A null pageData adds nothing but
     * still updates the empty message and refreshes the adapter, while a null history changes
     * nothing.
     */
    private void showHistory(ResourceBrowsingHistoryBean history) {
        if (history == null) {
            return;
        }
        if (page == 1) {
            pageDataList.clear();
        }
        if (history.pageData != null) {
            pageDataList.addAll(history.pageData);
        }
        if (pageDataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_people_study_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
