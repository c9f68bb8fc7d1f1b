/*
 * Connects the task feedback activity's fields to its layout and sends back and search clicks to
 * onViewClicked. The constructor binds everything, and unbind clears it once, throwing on a second
 * call.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchConstructionManageSpecialManageDetailReceiveTaskActivity_ViewBinding implements Unbinder {
  private BranchConstructionManageSpecialManageDetailReceiveTaskActivity target;

  /**
   * Kept only so unbind can remove the click listener from these views.
   */
  private View viewMore;

  private View viewBack;

  public BranchConstructionManageSpecialManageDetailReceiveTaskActivity_ViewBinding(
      final BranchConstructionManageSpecialManageDetailReceiveTaskActivity target, View source) {
    this.target = target;

    View view;
    // These lookups fail with the quoted description if an id is missing from the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The search icon is both a field and a click target. It is found once and the same view is
    // used for both.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back gets only a debounced click handler, which ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BranchConstructionManageSpecialManageDetailReceiveTaskActivity target = this.target;
    // The nulled target stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
    target.ivMore = null;

    // Removing the listeners means a tap after unbind cannot call the torn-down activity.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
