/*
 * Binds the manuscript list activity's title bar, list, total label and no-data label by ID.
 * Clicks on ll_back are forwarded to activity.onClick through a debouncing listener. The back view
 * is kept so unbind can detach its listener, and unbind also clears the four view fields and the
 * activity reference.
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

public class BigDataManuscriptStatisticsListActivity_ViewBinding implements Unbinder {
  private BigDataManuscriptStatisticsListActivity activity;

  private View backView;

  /**
   * Each lookup fails with its quoted description if the layout lacks that ID or the view has a
   * different type.
   */
  public BigDataManuscriptStatisticsListActivity_ViewBinding(
      final BigDataManuscriptStatisticsListActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    activity.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    activity.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    activity.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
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
    BigDataManuscriptStatisticsListActivity activity = this.activity;
    // Calling unbind a second time fails here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.flTitle = null;
    activity.rvList = null;
    activity.tvNoData = null;
    activity.tvTotalNum = null;

    // Detaching the listener releases the anonymous class that refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
