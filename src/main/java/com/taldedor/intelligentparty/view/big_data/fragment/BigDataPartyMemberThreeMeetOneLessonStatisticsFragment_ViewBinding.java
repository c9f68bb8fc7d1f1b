/*
 * Binds the year label, the four bar charts and the scroll view from the layout into the
 * fragment's fields. It also sends clicks on the year label to the fragment's onClick. unbind
 * clears those fields and the listener.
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

public class BigDataPartyMemberThreeMeetOneLessonStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataPartyMemberThreeMeetOneLessonStatisticsFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewTvYear;

  public BigDataPartyMemberThreeMeetOneLessonStatisticsFragment_ViewBinding(final BigDataPartyMemberThreeMeetOneLessonStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string is used in that
    // message.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    viewTvYear = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bcPartyGroup = Utils.findRequiredViewAsType(source, R.id.bc_party_group, "field 'bcPartyGroup'", BarChart.class);
    target.bcBranchCommittee = Utils.findRequiredViewAsType(source, R.id.bc_branch_committee, "field 'bcBranchCommittee'", BarChart.class);
    target.bcPartyMemberConference = Utils.findRequiredViewAsType(source, R.id.bc_party_member_conference, "field 'bcPartyMemberConference'", BarChart.class);
    target.bcPartyClass = Utils.findRequiredViewAsType(source, R.id.bc_party_class, "field 'bcPartyClass'", BarChart.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    BigDataPartyMemberThreeMeetOneLessonStatisticsFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.bcPartyGroup = null;
    target.bcBranchCommittee = null;
    target.bcPartyMemberConference = null;
    target.bcPartyClass = null;
    target.nestedScrollView = null;

    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
  }
}
