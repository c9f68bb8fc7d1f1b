/*
 * Connects the statistics fragment to its layout. The constructor looks up the date label and the
 * two charts in the source view, stores them in the fragment's fields, and routes a debounced
 * click on the label to selectDate. unbind reverses this once.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;

public class BranchPartyFeeGraphStatisticsFragment_ViewBinding implements Unbinder {
  private BranchPartyFeeGraphStatisticsFragment target;

  private View viewTvDate;

  public BranchPartyFeeGraphStatisticsFragment_ViewBinding(
      final BranchPartyFeeGraphStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description text goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'selectDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    target.bcMoney = Utils.findRequiredViewAsType(source, R.id.bc_money, "field 'bcMoney'", BarChart.class);
    target.bcPeople = Utils.findRequiredViewAsType(source, R.id.bc_people, "field 'bcPeople'", BarChart.class);
  }

  @Override
  public void unbind() {
    BranchPartyFeeGraphStatisticsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.bcMoney = null;
    target.bcPeople = null;

    // Detaching the listener drops its reference to the fragment.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
  }
}
