/*
 * Binds the graph fragment's date text and its two bar charts to views in the layout and sends
 * debounced clicks on the date text to selectDate. The date view is kept so that unbind can detach
 * its click listener after nulling the three fields. Calling unbind again throws, because the
 * target is cleared first.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.github.mikephil.charting.charts.BarChart;

public class PartyFeeGraphStatisticsFragment_ViewBinding implements Unbinder {
  private PartyFeeGraphStatisticsFragment target;

  private View viewTvDate;

  public PartyFeeGraphStatisticsFragment_ViewBinding(
      final PartyFeeGraphStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so a missing view fails with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'selectDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDate();
      }
    });
    target.bcMoney = Utils.findRequiredViewAsType(source, R.id.bc_money, "field 'bcMoney'", BarChart.class);
    target.bcPeople = Utils.findRequiredViewAsType(source, R.id.bc_people, "field 'bcPeople'", BarChart.class);
  }

  @Override
  public void unbind() {
    PartyFeeGraphStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.bcMoney = null;
    target.bcPeople = null;

    // Removing the listener drops the view's reference to the fragment before the stored view
    // itself is forgotten.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
  }
}
