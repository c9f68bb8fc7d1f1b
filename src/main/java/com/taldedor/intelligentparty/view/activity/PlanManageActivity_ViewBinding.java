/*
 * Binds PlanManageActivity's four view fields to views found by id under a source view, and routes
 * clicks on the back image to close through a debouncing listener. unbind may run once: it nulls
 * the target first so a repeat call throws, then clears the fields and detaches the back listener.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanManageActivity_ViewBinding implements Unbinder {
  private PlanManageActivity target;

  /**
   * The back image has no activity field, so this is the only reference unbind can use to remove
   * its listener.
   */
  private View backView;

  public PlanManageActivity_ViewBinding(final PlanManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvPlanList = Utils.findRequiredViewAsType(source, R.id.gv_planList, "field 'gvPlanList'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    PlanManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gvPlanList = null;
    target.refreshLayout = null;
    target.tvNoData = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
