/*
 * Binds the views of a statistics fragment to its fields: the constructor looks up each view by id
 * in the source view, casts it and stores it in the target, and attaches a click listener to the
 * year text that forwards to target.onClick. unbind reverses this: it clears every bound field and
 * removes that click listener. unbind may run only once per binding, because a second call throws.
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

public class BigDataPartyCommitteeSecretaryPublicityThoughtStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private BigDataPartyCommitteeSecretaryPublicityThoughtStatisticsFragment target;

  /**
   * Kept only so unbind can detach the click listener from the year view.
   */
  private View tvYearView;

  public BigDataPartyCommitteeSecretaryPublicityThoughtStatisticsFragment_ViewBinding(
      final BigDataPartyCommitteeSecretaryPublicityThoughtStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so only one
    // onClick reaches the target per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMeetNum = Utils.findRequiredViewAsType(source, R.id.tv_meet_num, "field 'tvMeetNum'", TextView.class);
    target.tvMeetRate = Utils.findRequiredViewAsType(source, R.id.tv_meet_rate, "field 'tvMeetRate'", TextView.class);
    target.lcStudyCount = Utils.findRequiredViewAsType(source, R.id.lc_study_count, "field 'lcStudyCount'", LineChart.class);
    target.tvShouldReceiveManuscript = Utils.findRequiredViewAsType(source, R.id.tv_should_receive_manuscript, "field 'tvShouldReceiveManuscript'", TextView.class);
    target.tvRealReceiveManuscript = Utils.findRequiredViewAsType(source, R.id.tv_real_receive_manuscript, "field 'tvRealReceiveManuscript'", TextView.class);
    target.tvManuscriptCompleteRate = Utils.findRequiredViewAsType(source, R.id.tv_manuscript_complete_rate, "field 'tvManuscriptCompleteRate'", TextView.class);
    target.bcManuscriptNum = Utils.findRequiredViewAsType(source, R.id.bc_manuscript_num, "field 'bcManuscriptNum'", BarChart.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    BigDataPartyCommitteeSecretaryPublicityThoughtStatisticsFragment target = this.target;
    // A second unbind call fails here instead of silently touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvMeetNum = null;
    target.tvMeetRate = null;
    target.lcStudyCount = null;
    target.tvShouldReceiveManuscript = null;
    target.tvRealReceiveManuscript = null;
    target.tvManuscriptCompleteRate = null;
    target.bcManuscriptNum = null;
    target.scrollView = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
