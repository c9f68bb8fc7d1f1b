/*
 * Binds the report list screen's views into the activity's fields. Clicks on both the more button
 * and the back button go to the same onViewClicked(View) through debouncing listeners, so the
 * activity tells them apart by view id. unbind clears every bound field, detaches both listeners
 * and throws if the bindings were already cleared.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyImpeachReportActivity_ViewBinding implements Unbinder {
  private MyImpeachReportActivity target;

  private View ivMoreView;

  private View ivBackView;

  public MyImpeachReportActivity_ViewBinding(final MyImpeachReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_more is both a field and a click target, so it is found once and then cast to ImageView
    // for the field.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // The raw views are kept so that unbind can remove their listeners after the activity's fields
    // are set to null.
    ivMoreView = view;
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
    MyImpeachReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
