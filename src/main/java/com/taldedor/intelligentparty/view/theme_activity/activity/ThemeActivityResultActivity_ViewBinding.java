/*
 * Links ThemeActivityResultActivity's four view fields and its back-button click to views found
 * under a root view, and detaches them again. The constructor looks up each id and casts it,
 * failing if a view is missing or of another type. It routes back-button clicks through a
 * debouncing listener to onViewClicked. unbind works once; a second call throws
 * IllegalStateException because the target reference is already cleared.
 */
package com.taldedor.intelligentparty.view.theme_activity.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThemeActivityResultActivity_ViewBinding implements Unbinder {
  private ThemeActivityResultActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewIvBack;

  public ThemeActivityResultActivity_ViewBinding(final ThemeActivityResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Debouncing drops rapid repeat taps, so finish is not triggered several times in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ThemeActivityResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above instead of touching the
    // activity.
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
