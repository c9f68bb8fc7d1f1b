/*
 * Connects the vote statistics activity to its layout. The constructor looks up the title text and
 * pie chart in the source view and stores them in the activity's fields. It also routes taps on
 * the back icon to onViewClicked through a debouncing listener. unbind clears those fields and
 * removes the listener, and a second call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class ComprehensiveAppraisalVoteTrackingStatisticsActivity_ViewBinding implements Unbinder {
  private ComprehensiveAppraisalVoteTrackingStatisticsActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View ivBackView;

  public ComprehensiveAppraisalVoteTrackingStatisticsActivity_ViewBinding(
      final ComprehensiveAppraisalVoteTrackingStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is absent from the layout or the view has another
    // type. The text names the field that failed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pcStatistics = Utils.findRequiredViewAsType(source, R.id.pc_statistics, "field 'pcStatistics'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ComprehensiveAppraisalVoteTrackingStatisticsActivity target = this.target;
    // Clearing target before the fields are nulled makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pcStatistics = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
