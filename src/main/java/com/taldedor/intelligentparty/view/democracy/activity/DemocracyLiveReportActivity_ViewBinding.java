/*
 * Finds the report screen's title, list, refresh layout and no-data text in the given root view
 * and stores them straight into the activity's fields. It also makes taps on the back icon call
 * the activity's onViewClicked() through a debouncing click listener. unbind clears those fields
 * and the back listener, and may run only once.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DemocracyLiveReportActivity_ViewBinding implements Unbinder {
  private DemocracyLiveReportActivity target;

  /**
   * Kept only so unbind can detach the listener set on it.
   */
  private View viewIvBack;

  public DemocracyLiveReportActivity_ViewBinding(final DemocracyLiveReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The back icon is looked up only to attach the click handler; the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DemocracyLiveReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing means a second unbind call fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
