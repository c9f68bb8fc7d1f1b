/*
 * Connects the task-collection statistics fragment to its layout. The constructor stores the year
 * label, the dues pie chart and four TextViews into the fragment's fields. The year label is the
 * only click target, and its listener forwards to the fragment's onClick. unbind clears the
 * target, nulls the fields and detaches that listener. It can run only once.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class BigDataBranchWorkerTaskCollectionStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataBranchWorkerTaskCollectionStatisticsFragment target;

  /**
   * Kept only so unbind can remove the year label's click listener.
   */
  private View yearView;

  public BigDataBranchWorkerTaskCollectionStatisticsFragment_ViewBinding(
      final BigDataBranchWorkerTaskCollectionStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both as the tvYear field and as the click target. The description
    // names both so a missing ID is reported for each.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    // castView checks that the view found is a TextView before it is assigned.
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    yearView = view;
    // The listener captures the fragment through the final target until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pcPartyDues = Utils.findRequiredViewAsType(source, R.id.pc_party_dues, "field 'pcPartyDues'", PieChart.class);
    target.tvReportMoney = Utils.findRequiredViewAsType(source, R.id.tv_report_money, "field 'tvReportMoney'", TextView.class);
    target.tvDownSendManuscript = Utils.findRequiredViewAsType(source, R.id.tv_down_send_manuscript, "field 'tvDownSendManuscript'", TextView.class);
    target.tvReceiveManuscript = Utils.findRequiredViewAsType(source, R.id.tv_receive_manuscript, "field 'tvReceiveManuscript'", TextView.class);
    target.tvReportManuscript = Utils.findRequiredViewAsType(source, R.id.tv_report_manuscript, "field 'tvReportManuscript'", TextView.class);
  }

  @Override
  public void unbind() {
    BigDataBranchWorkerTaskCollectionStatisticsFragment target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.pcPartyDues = null;
    target.tvReportMoney = null;
    target.tvDownSendManuscript = null;
    target.tvReceiveManuscript = null;
    target.tvReportManuscript = null;

    // Detaching the listener releases the captured fragment reference held by the year label.
    yearView.setOnClickListener(null);
    yearView = null;
  }
}
