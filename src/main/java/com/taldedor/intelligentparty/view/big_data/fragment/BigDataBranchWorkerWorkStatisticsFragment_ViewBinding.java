/*
 * Connects the work statistics fragment to its layout. The constructor stores a nested scroll
 * view, four bar charts, two line charts, a pie chart and the year label into the fragment's
 * fields. The year label is the only view given a click listener, and it forwards the clicked view
 * to the fragment's onClick. unbind nulls all nine fields and detaches that listener. Like the
 * other bindings, it throws if called a second time.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class BigDataBranchWorkerWorkStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataBranchWorkerWorkStatisticsFragment target;

  /**
   * Kept only so unbind can remove the year label's listener.
   */
  private View yearView;

  public BigDataBranchWorkerWorkStatisticsFragment_ViewBinding(
      final BigDataBranchWorkerWorkStatisticsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its ID is missing from the source view or has another type,
    // naming the field in the message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    target.bcMeetCount = Utils.findRequiredViewAsType(source, R.id.bc_meet_count, "field 'bcMeetCount'", BarChart.class);
    target.bcAttentionRate = Utils.findRequiredViewAsType(source, R.id.bc_attention_rate, "field 'bcAttentionRate'", BarChart.class);
    target.bcPartyDuesCollect = Utils.findRequiredViewAsType(source, R.id.bc_party_dues_collect, "field 'bcPartyDuesCollect'", BarChart.class);
    target.lcPartyDuesCollectRate = Utils.findRequiredViewAsType(source, R.id.lc_party_dues_collect_rate, "field 'lcPartyDuesCollectRate'", LineChart.class);
    target.bcExamPeopleNum = Utils.findRequiredViewAsType(source, R.id.bc_exam_people_num, "field 'bcExamPeopleNum'", BarChart.class);
    target.lcExamAttentionRate = Utils.findRequiredViewAsType(source, R.id.lc_exam_attention_rate, "field 'lcExamAttentionRate'", LineChart.class);
    target.pcManuscriptComplete = Utils.findRequiredViewAsType(source, R.id.pc_manuscript_complete, "field 'pcManuscriptComplete'", PieChart.class);
    View view;
    // One lookup fills tvYear and also becomes the click target, so the ID must exist and be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    yearView = view;
    // Repeated taps are debounced before reaching onClick. The listener holds the fragment until
    // it is detached in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BigDataBranchWorkerWorkStatisticsFragment target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.bcMeetCount = null;
    target.bcAttentionRate = null;
    target.bcPartyDuesCollect = null;
    target.lcPartyDuesCollectRate = null;
    target.bcExamPeopleNum = null;
    target.lcExamAttentionRate = null;
    target.pcManuscriptComplete = null;
    target.tvYear = null;

    // The listener is removed before yearView is nulled, so the label no longer keeps the fragment
    // reachable.
    yearView.setOnClickListener(null);
    yearView = null;
  }
}
