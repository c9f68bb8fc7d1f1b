/*
 * Connects the report detail screen to its layout. The constructor finds each required view in
 * source and assigns it to the target's fields. It also sends back-icon clicks to
 * target.onViewClicked through a debouncing listener that drops quick repeat clicks. unbind clears
 * those fields and the back listener, and throws if called again once target is null.
 */
package com.taldedor.intelligentparty.view.party_committee_change.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyCommitteeChangeReportDetailActivity_ViewBinding implements Unbinder {
  private PartyCommitteeChangeReportDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener, since the back icon has no field on the
   * target.
   */
  private View viewIvBack;

  public PartyCommitteeChangeReportDetailActivity_ViewBinding(
      final PartyCommitteeChangeReportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFileNum = Utils.findRequiredViewAsType(source, R.id.tv_file_num, "field 'tvFileNum'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyCommitteeChangeReportDetailActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReportTitle = null;
    target.tvTime = null;
    target.tvFileNum = null;
    target.rvFileList = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
