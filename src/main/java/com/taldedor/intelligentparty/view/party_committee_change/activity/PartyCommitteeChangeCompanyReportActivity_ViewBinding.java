/*
 * Connects the report list screen to its layout. The constructor looks up each required view in
 * source, stores it in the target's fields, and routes clicks on the back and search icons to
 * target.onViewClicked. unbind reverses this by clearing the target's view fields and detaching
 * both click listeners. It can succeed once; a second call finds target null and throws.
 */
package com.taldedor.intelligentparty.view.party_committee_change.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartyCommitteeChangeCompanyReportActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; that null marks the bindings as already
   * cleared.
   */
  private PartyCommitteeChangeCompanyReportActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View viewIvMore;

  private View viewIvBack;

  public PartyCommitteeChangeCompanyReportActivity_ViewBinding(
      final PartyCommitteeChangeCompanyReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The same view is both stored in ivMore and wired for clicks, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The back icon has no field on the target; it is looked up only to attach the click handler.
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
    PartyCommitteeChangeCompanyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
