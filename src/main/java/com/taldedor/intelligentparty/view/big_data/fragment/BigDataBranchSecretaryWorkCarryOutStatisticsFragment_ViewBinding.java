/*
 * Binds views for the work carry-out statistics fragment. The constructor assigns the fragment its
 * year label, scroll view, bar charts and summary text fields from the source layout. Only the
 * year label gets a click listener, and that listener forwards to the fragment's onClick. unbind
 * nulls every bound field and detaches that listener, and it can run only once: a second call
 * throws IllegalStateException.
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

public class BigDataBranchSecretaryWorkCarryOutStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataBranchSecretaryWorkCarryOutStatisticsFragment target;

  /**
   * The year view is held only so unbind can remove its click listener.
   */
  private View yearView;

  public BigDataBranchSecretaryWorkCarryOutStatisticsFragment_ViewBinding(
      final BigDataBranchSecretaryWorkCarryOutStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // The year label serves both as a field and as a click source, so it is found once as a plain
    // View and then cast for the field, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    yearView = view;
    // Debounced forwarding to the fragment's onClick, which filters rapid repeat taps on the year
    // label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each remaining view is required: a missing id or a wrong type fails the whole bind, and the
    // error names the field in quotes.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    target.bcThemeActivity = Utils.findRequiredViewAsType(source, R.id.bc_theme_activity, "field 'bcThemeActivity'", BarChart.class);
    target.bcBigMeetCount = Utils.findRequiredViewAsType(source, R.id.bc_big_meet_count, "field 'bcBigMeetCount'", BarChart.class);
    target.bcBigMeetAttention = Utils.findRequiredViewAsType(source, R.id.bc_big_meet_attention, "field 'bcBigMeetAttention'", BarChart.class);
    target.bcBranchCommitteeCount = Utils.findRequiredViewAsType(source, R.id.bc_branch_committee_count, "field 'bcBranchCommitteeCount'", BarChart.class);
    target.bcBranchCommitteeAttention = Utils.findRequiredViewAsType(source, R.id.bc_branch_committee_attention, "field 'bcBranchCommitteeAttention'", BarChart.class);
    target.bcPartyGroupCount = Utils.findRequiredViewAsType(source, R.id.bc_party_group_count, "field 'bcPartyGroupCount'", BarChart.class);
    target.bcPartyGroupAttention = Utils.findRequiredViewAsType(source, R.id.bc_party_group_attention, "field 'bcPartyGroupAttention'", BarChart.class);
    target.bcPartyClassCount = Utils.findRequiredViewAsType(source, R.id.bc_party_class_count, "field 'bcPartyClassCount'", BarChart.class);
    target.bcPartyClassAttention = Utils.findRequiredViewAsType(source, R.id.bc_party_class_attention, "field 'bcPartyClassAttention'", BarChart.class);
    target.tvBranchRank = Utils.findRequiredViewAsType(source, R.id.tv_branch_rank, "field 'tvBranchRank'", TextView.class);
    target.tvPeopleAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_people_average_score, "field 'tvPeopleAverageScore'", TextView.class);
    target.tvExamAttentionRate = Utils.findRequiredViewAsType(source, R.id.tv_exam_attention_rate, "field 'tvExamAttentionRate'", TextView.class);
    target.tvSendManuscriptNum = Utils.findRequiredViewAsType(source, R.id.tv_send_manuscript_num, "field 'tvSendManuscriptNum'", TextView.class);
    target.tvPublishManuscriptNum = Utils.findRequiredViewAsType(source, R.id.tv_publish_manuscript_num, "field 'tvPublishManuscriptNum'", TextView.class);
    target.bcManuscript = Utils.findRequiredViewAsType(source, R.id.bc_manuscript, "field 'bcManuscript'", BarChart.class);
  }

  @Override
  public void unbind() {
    BigDataBranchSecretaryWorkCarryOutStatisticsFragment target = this.target;
    // Clearing the target before the fields makes any later unbind call throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor set is nulled, so the fragment keeps no references to views
    // from the destroyed layout.
    target.tvYear = null;
    target.scrollView = null;
    target.bcThemeActivity = null;
    target.bcBigMeetCount = null;
    target.bcBigMeetAttention = null;
    target.bcBranchCommitteeCount = null;
    target.bcBranchCommitteeAttention = null;
    target.bcPartyGroupCount = null;
    target.bcPartyGroupAttention = null;
    target.bcPartyClassCount = null;
    target.bcPartyClassAttention = null;
    target.tvBranchRank = null;
    target.tvPeopleAverageScore = null;
    target.tvExamAttentionRate = null;
    target.tvSendManuscriptNum = null;
    target.tvPublishManuscriptNum = null;
    target.bcManuscript = null;

    // Only the year view had a listener, so it is the only one detached.
    yearView.setOnClickListener(null);
    yearView = null;
  }
}
