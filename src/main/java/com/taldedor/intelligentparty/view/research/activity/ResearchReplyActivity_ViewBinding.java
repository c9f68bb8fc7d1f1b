/*
 * Connects ResearchReplyActivity to its layout. The required title, list, refresh layout and
 * empty-message views are assigned to the activity's fields, and the back view is wired to
 * onViewClicked through a debouncing listener. unbind clears all of these once and throws if it is
 * called again.
 */
package com.taldedor.intelligentparty.view.research.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResearchReplyActivity_ViewBinding implements Unbinder {
  private ResearchReplyActivity target;

  /**
   * Held only so unbind can remove the back listener, since the activity keeps no field for that
   * view.
   */
  private View viewIvBack;

  public ResearchReplyActivity_ViewBinding(final ResearchReplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, because the activity's onViewClicked takes no view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResearchReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
