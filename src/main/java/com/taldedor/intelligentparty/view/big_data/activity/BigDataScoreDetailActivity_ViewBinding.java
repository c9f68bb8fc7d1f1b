/*
 * Binds the score detail activity's title bar, list and no-data label by ID, and forwards clicks
 * on ll_back to activity.onClick through a debouncing listener. unbind clears those fields,
 * detaches the back listener and drops the activity reference.
 */
package com.taldedor.intelligentparty.view.big_data.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BigDataScoreDetailActivity_ViewBinding implements Unbinder {
  private BigDataScoreDetailActivity activity;

  private View backView;

  /**
   * Each lookup fails with its quoted description when the layout lacks the ID or the view has a
   * different type.
   */
  public BigDataScoreDetailActivity_ViewBinding(final BigDataScoreDetailActivity activity,
      View source) {
    this.activity = activity;

    View view;
    activity.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    activity.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    activity.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigDataScoreDetailActivity activity = this.activity;
    // A second unbind fails here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.flTitle = null;
    activity.rvList = null;
    activity.tvNoData = null;

    // Removing the listener releases the anonymous class that holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
