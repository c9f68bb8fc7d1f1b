/*
 * Draws two bar charts of study scores, one per column and one per branch, each loaded by its own
 * request during view setup. Bar i holds the score of reply item i and is labelled with that
 * item's name. Tapping a bar opens the detail screen for that item's id. A touch listener tells
 * taps from drags: it records the touch-down point and, on touch-up, sets a clicked flag only if
 * the finger did not move. It then installs a value-selected listener that acts only while the
 * flag is set. Each reply list is kept in a field so the x value of a selected bar can be mapped
 * back to its item.
 */
package com.taldedor.intelligentparty.view.onlinestudy.fragment;

import rx.Subscriber;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.activity.BranchStudyDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.ColumnStudyDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.StudyScoreStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class ColumnStatisticsFragment extends BaseFragment2 {
    @BindView(R.id.bc_column)
    BarChart bcColumn;
    @BindView(R.id.bc_branch)
    BarChart bcBranch;
    /**
     * The last reply for each chart. Each is null until its reply arrives, and the selection
     * listeners do nothing while it is null. Bar x positions are indices into these lists.
     */
    private List<StudyScoreStatisticsBean> columnStatistics;
    private List<StudyScoreStatisticsBean> branchStatistics;

    /**
     * Set on touch-up when the gesture was a tap. The selection listener reads the flag and clears
     * it after opening a screen, so a highlight caused by a drag opens nothing.
     */
    private boolean columnClicked = false;
    private boolean branchClicked = false;

    /**
     * The touch-down point of the current gesture, compared against the touch-up point.
     */
    private float touchColumnX, touchColumnY;
    private float touchBranchX, touchBranchY;

    @Override
    public int getLayout() {
        return R.layout.fragment_column_statistics;
    }

    @Override
    public void initView() {
        // Both requests start here and run independently. Either reply can arrive first, and each
        // one renders only its own chart.
        loadColumnChart();
        loadBranchChart();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Returning false lets the chart still receive the event for highlighting and scrolling;
        // this listener only observes it.
        bcColumn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchColumnX = event.getX();
                        touchColumnY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        // The comparison uses exact float equality, so any movement counts as a
                        // drag. For example, down at (120.0, 300.0) and up at (120.0, 300.5) sets
                        // the flag to false.
                        if (touchColumnX == x && touchColumnY == y) {
                            // Cleared before the chart sees the tap, else a tap on the bar still
                            // highlighted from the last one takes the highlight away and opens nothing.
                            bcColumn.highlightValues(null);
                            columnClicked = true;
                            // The selection listener is installed again on every touch-up. It
                            // reads the flag when the chart reports a selection, and the chart
                            // handles this same event only after this listener returns.
                            bindColumnSelection();
                        } else {
                            columnClicked = false;
                            // With the flag false, the listener ignores any selection that a drag
                            // causes.
                            bindColumnSelection();
                        }
                        break;
                }
                return false;
            }
        });

        // Uses the same tap test as the column chart, but with its own flag and coordinates, so
        // the two charts never affect each other.
        bcBranch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchBranchX = event.getX();
                        touchBranchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (touchBranchX == x && touchBranchY == y) {
                            bcBranch.highlightValues(null);
                            branchClicked = true;
                            bindBranchSelection();
                        } else {
                            branchClicked = false;
                            bindBranchSelection();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Installing a new listener replaces the old one, so each chart has one listener. It checks
     * columnClicked when a selection happens, not when it is installed.
     */
    private void bindColumnSelection() {
        bcColumn.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (!columnClicked) {
                    return;
                }

                if (columnStatistics == null) {
                    return;
                }
                // Entry x is the bar's index as set in renderColumnChart. For example, the third
                // bar has x 2.0 and maps to columnStatistics.get(2).
                float x = e.getX();

                Intent intent = new Intent(getContext(), ColumnStudyDetailActivity.class);
                intent.putExtra("id", columnStatistics.get((int) x).id);
                startActivity(intent);
                // Cleared so that a later selection without a fresh tap is ignored.
                columnClicked = false;
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void bindBranchSelection() {
        bcBranch.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (!branchClicked) {
                    return;
                }

                if (branchStatistics == null) {
                    return;
                }

                // Maps the bar back to its item the same way, since renderBranchChart sets x to
                // the list index.
                float x = e.getX();

                Intent intent = new Intent(getContext(), BranchStudyDetailActivity.class);
                intent.putExtra("id", branchStatistics.get((int) x).id);
                startActivity(intent);
                branchClicked = false;
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Requests branch scores with the fixed "DW" argument and draws the reply in
     * renderBranchChart. A failure only shows a toast and leaves this chart without data; nothing
     * retries.
     */
    private void loadBranchChart() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getDeptStudyScore("DW")
                .compose(new Result2SchedulerTransformer<List<StudyScoreStatisticsBean>>())
                .subscribe(new Subscriber<List<StudyScoreStatisticsBean>>() {
                    @Override
                    public void onNext(List<StudyScoreStatisticsBean> statisticsBeans) {
                        renderBranchChart(statisticsBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * The column counterpart of loadBranchChart: same argument and error handling, with the reply
     * drawn by renderColumnChart.
     */
    private void loadColumnChart() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getResourceColumnScore("DW")
                .compose(new Result2SchedulerTransformer<List<StudyScoreStatisticsBean>>())
                .subscribe(new Subscriber<List<StudyScoreStatisticsBean>>() {
                    @Override
                    public void onNext(List<StudyScoreStatisticsBean> statisticsBeans) {
                        renderColumnChart(statisticsBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void renderBranchChart(List<StudyScoreStatisticsBean> statisticsBeans) {
        // A reply that comes after the views were unbound (the screen left) is dropped.
        if (statisticsBeans == null || bcBranch == null) {
            return;
        }

        // Stored before drawing, so a selection on the new bars maps to the new list.
        branchStatistics = statisticsBeans;

        Description description = bcBranch.getDescription();
        description.setEnabled(false);

        bcBranch.setDrawGridBackground(false);
        Legend l = bcBranch.getLegend();
        l.setEnabled(false);

        final List<String> names = new ArrayList<>();
        List<BarEntry> values = new ArrayList<>();
        // Bar i gets x = i, so the x value also serves as an index into both names and
        // branchStatistics.
        for (int i = 0; i < statisticsBeans.size(); i++) {
            values.add(new BarEntry(i, statisticsBeans.get(i).score));
            names.add(statisticsBeans.get(i).name);
        }
        BarDataSet dataSet = new BarDataSet(values, "");
        BarData data = new BarData(dataSet);

        XAxis xAxis = bcBranch.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, one per bar. Fractional values would
        // truncate to the same index and repeat a name.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String className;
                try {
                    className = names.get((int) value);
                } catch (IndexOutOfBoundsException e) {
                    axis.setGranularityEnabled(false);
                    className = null;
                }
                return className;
            }
        });
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // Labels are tilted so long names fit under narrow bars.
        xAxis.setLabelRotationAngle(-60);
        // Zooms along x by one step per eight bars, rounded up, so about eight bars fill the
        // screen. For example, 20 bars give ceil(2.5) = 3, and 8 bars give 1, which means no zoom.
        bcBranch.zoom((float) Math.ceil(names.size() / 8d), 1, 0, 0);

        bcBranch.setData(data);
        bcBranch.invalidate();
    }

    private void renderColumnChart(List<StudyScoreStatisticsBean> statisticsBeans) {
        // Drops the reply when the views are already unbound, just as renderBranchChart does.
        if (statisticsBeans == null || bcColumn == null) {
            return;
        }
        // This chart allows ten bars per screen before zooming. For example, 25 columns give
        // ceil(2.5) = 3.
        bcColumn.zoom((float) Math.ceil(statisticsBeans.size() / 10d), 1, 0, 0);
        columnStatistics = statisticsBeans;
        Description description = bcColumn.getDescription();
        description.setEnabled(false);

        bcColumn.setDrawGridBackground(false);
        Legend l = bcColumn.getLegend();
        l.setEnabled(false);

        final List<String> names = new ArrayList<>();
        List<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < statisticsBeans.size(); i++) {
            values.add(new BarEntry(i, statisticsBeans.get(i).score));
            names.add(statisticsBeans.get(i).name);
        }
        BarDataSet dataSet = new BarDataSet(values, "");
        BarData data = new BarData(dataSet);

        XAxis xAxis = bcColumn.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Looks up labels the same way as the branch chart, but reads this chart's own names list.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String className;
                try {
                    className = names.get((int) value);
                } catch (IndexOutOfBoundsException e) {
                    axis.setGranularityEnabled(false);
                    className = null;
                }
                return className;
            }
        });
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-60);

        // The chart redraws with the new bars only after invalidate.
        bcColumn.setData(data);
        bcColumn.invalidate();
    }
}
