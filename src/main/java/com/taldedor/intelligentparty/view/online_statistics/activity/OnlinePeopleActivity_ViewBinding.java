/*
 * Wires OnlinePeopleActivity's title, list, refresh layout and empty-state text to views found by
 * id, and routes clicks on the back image to onViewClicked. unbind undoes both, following
 * ButterKnife's Unbinder contract. The constructor must run once per inflated layout before the
 * fields are used, and unbind may be called only once.
 */
package com.taldedor.intelligentparty.view.online_statistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlinePeopleActivity_ViewBinding implements Unbinder {
  private OnlinePeopleActivity target;

  /**
   * Kept so unbind can remove the click listener that was set here.
   */
  private View backView;

  public OnlinePeopleActivity_ViewBinding(final OnlinePeopleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // findRequiredView throws with a message naming onViewClicked if the back view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnlinePeopleActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    // Removes the anonymous listener that holds the activity, so the back view no longer refers to
    // it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
