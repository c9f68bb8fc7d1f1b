/*
 * Binds BranchChangeCompanyReportActivity's views by id from source into its fields and routes
 * clicks on the more and back icons to onViewClicked; unbind nulls those fields and removes the
 * listeners. A missing id makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.branch_change.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchChangeCompanyReportActivity_ViewBinding implements Unbinder {
  private BranchChangeCompanyReportActivity target;

  private View ivMoreView;

  /**
   * The back icon has no activity field, so this reference is what unbind uses to detach its
   * listener.
   */
  private View ivBackView;

  public BranchChangeCompanyReportActivity_ViewBinding(
      final BranchChangeCompanyReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // Repeat clicks are dropped until the main thread re-enables the listener, so a double tap
    // starts the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the method clear this.target first and still null the
    // activity's fields.
    BranchChangeCompanyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    // Nulling tvNoData here is what makes the activity's response handler skip showReports after
    // unbind.
    target.tvNoData = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
