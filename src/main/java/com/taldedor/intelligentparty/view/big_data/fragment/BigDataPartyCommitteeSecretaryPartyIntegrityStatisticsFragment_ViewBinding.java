/*
 * Connects the fragment's annotated fields and click handler to views in the inflated layout,
 * following the ButterKnife Unbinder pattern. The constructor looks up each view by id, stores it
 * in the matching field of the target, and routes clicks on tv_year through a debouncing listener
 * to target.onClick. unbind clears the target reference, nulls every bound field and removes the
 * click listener. A second call to unbind throws, because the target has already been cleared.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class BigDataPartyCommitteeSecretaryPartyIntegrityStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataPartyCommitteeSecretaryPartyIntegrityStatisticsFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View viewTvYear;

  public BigDataPartyCommitteeSecretaryPartyIntegrityStatisticsFragment_ViewBinding(
      final BigDataPartyCommitteeSecretaryPartyIntegrityStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    viewTvYear = view;
    // The debouncing listener filters out repeated clicks that arrive together before forwarding
    // one to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looks up each remaining view and casts it to the field's type. A missing view or a wrong
    // type fails with the field name in the message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    target.tvMeetCount = Utils.findRequiredViewAsType(source, R.id.tv_meet_count, "field 'tvMeetCount'", TextView.class);
    target.lcMeetNum = Utils.findRequiredViewAsType(source, R.id.lc_meet_num, "field 'lcMeetNum'", LineChart.class);
    target.tvReceiveReport = Utils.findRequiredViewAsType(source, R.id.tv_receive_report, "field 'tvReceiveReport'", TextView.class);
    target.tvHandleReport = Utils.findRequiredViewAsType(source, R.id.tv_handle_report, "field 'tvHandleReport'", TextView.class);
    target.tvHandleRate = Utils.findRequiredViewAsType(source, R.id.tv_handle_rate, "field 'tvHandleRate'", TextView.class);
    target.pcReport = Utils.findRequiredViewAsType(source, R.id.pc_report, "field 'pcReport'", PieChart.class);
    target.tvTalkCount = Utils.findRequiredViewAsType(source, R.id.tv_talk_count, "field 'tvTalkCount'", TextView.class);
    target.pcTalk = Utils.findRequiredViewAsType(source, R.id.pc_talk, "field 'pcTalk'", PieChart.class);
  }

  @Override
  public void unbind() {
    BigDataPartyCommitteeSecretaryPartyIntegrityStatisticsFragment target = this.target;
    // A null target means unbind has already run, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy.
    target.tvYear = null;
    target.scrollView = null;
    target.tvMeetCount = null;
    target.lcMeetNum = null;
    target.tvReceiveReport = null;
    target.tvHandleReport = null;
    target.tvHandleRate = null;
    target.pcReport = null;
    target.tvTalkCount = null;
    target.pcTalk = null;

    // Removing the listener drops its hold on the target fragment.
    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
  }
}
