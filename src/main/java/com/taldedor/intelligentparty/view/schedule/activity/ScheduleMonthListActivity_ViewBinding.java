/*
 * Binds ScheduleMonthListActivity's list, title and two header icons, and sends back-arrow clicks
 * to onBackClicked through a debounced listener. The back view is kept here only so its listener
 * can be removed. unbind nulls the four fields and that listener, and throws if it is called
 * again.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleMonthListActivity_ViewBinding implements Unbinder {
  private ScheduleMonthListActivity target;

  private View ivBackView;

  public ScheduleMonthListActivity_ViewBinding(final ScheduleMonthListActivity target, View source) {
    this.target = target;

    View view;
    target.month_lv = Utils.findRequiredViewAsType(source, R.id.month_lv, "field 'month_lv'", ExpandableListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_search_red = Utils.findRequiredViewAsType(source, R.id.iv_search_red, "field 'iv_search_red'", ImageView.class);
    target.iv_add_red = Utils.findRequiredViewAsType(source, R.id.iv_add_red, "field 'iv_add_red'", ImageView.class);
    // iv_back has no field on the activity, so only its click handler is wired here, and it calls
    // a back method that takes no view argument.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleMonthListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.month_lv = null;
    target.tvTitle = null;
    target.iv_search_red = null;
    target.iv_add_red = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
