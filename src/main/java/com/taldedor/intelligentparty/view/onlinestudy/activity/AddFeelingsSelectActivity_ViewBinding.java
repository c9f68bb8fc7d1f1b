/*
 * Connects AddFeelingsSelectActivity's title, list, refresh layout and empty label to the layout
 * by id. It routes debounced back-button clicks to the activity's no-argument onViewClicked.
 * unbind clears the target before anything else, so a repeat call throws, then nulls the four
 * fields and detaches the back listener.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddFeelingsSelectActivity_ViewBinding implements Unbinder {
  private AddFeelingsSelectActivity target;

  /**
   * Kept so unbind can remove the listener from the back view.
   */
  private View backView;

  public AddFeelingsSelectActivity_ViewBinding(final AddFeelingsSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The refresh layout must exist in the layout and be a SmartRefreshLayout, or binding throws
    // here.
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddFeelingsSelectActivity target = this.target;
    // Fails fast on a second unbind instead of working with fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
