/*
 * Connects OnlineStatisticsActivity to its layout. The constructor finds eight views by id and
 * stores them in the activity's fields. It then attaches click listeners to seven rows, all
 * forwarding to onViewClicked, and keeps its own references to those rows. unbind uses the
 * references to clear the activity's fields and detach the listeners, and it may run only once.
 */
package com.taldedor.intelligentparty.view.online_statistics.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.LineChart;

public class OnlineStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null marks this binding as released.
   */
  private OnlineStatisticsActivity target;

  /**
   * Held here, not in the activity, so that unbind can remove this view's click listener. The six
   * fields below serve the same purpose for the other rows.
   */
  private View viewIvBack;

  private View viewLlAllUser;

  private View viewLlNotOnline;

  private View viewLlTodayOnline;

  private View viewLlMonthOnline;

  private View viewLlStartTime;

  private View viewLlEndTime;

  public OnlineStatisticsActivity_ViewBinding(final OnlineStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or has another type. A
    // layout change therefore fails at bind time instead of causing a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAllUserNum = Utils.findRequiredViewAsType(source, R.id.tv_all_user_num, "field 'tvAllUserNum'", TextView.class);
    target.tvNotOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_not_online_num, "field 'tvNotOnlineNum'", TextView.class);
    target.tvTodayOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_today_online_num, "field 'tvTodayOnlineNum'", TextView.class);
    target.tvMonthOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_month_online_num, "field 'tvMonthOnlineNum'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is handled. A
    // double tap therefore does not open OnlinePeopleActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each row forwards the clicked view, and onViewClicked tells the rows apart by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_user, "method 'onViewClicked'");
    viewLlAllUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_online, "method 'onViewClicked'");
    viewLlNotOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_online, "method 'onViewClicked'");
    viewLlTodayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month_online, "method 'onViewClicked'");
    viewLlMonthOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    viewLlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    viewLlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineStatisticsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a repeated call is caught by the check above.
    this.target = null;

    // Clearing these fields stops the activity from holding on to the views once unbinding is
    // done.
    target.tvTitle = null;
    target.tvAllUserNum = null;
    target.tvNotOnlineNum = null;
    target.tvTodayOnlineNum = null;
    target.tvMonthOnlineNum = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.lineChart = null;

    // Removing each listener drops the anonymous object that captures target, so these views no
    // longer reference the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlAllUser.setOnClickListener(null);
    viewLlAllUser = null;
    viewLlNotOnline.setOnClickListener(null);
    viewLlNotOnline = null;
    viewLlTodayOnline.setOnClickListener(null);
    viewLlTodayOnline = null;
    viewLlMonthOnline.setOnClickListener(null);
    viewLlMonthOnline = null;
    viewLlStartTime.setOnClickListener(null);
    viewLlStartTime = null;
    viewLlEndTime.setOnClickListener(null);
    viewLlEndTime = null;
  }
}
