/*
 * Binds rvList and tvDate into BranchPartyFeeDetailStatisticsFragment and makes a click on tvDate
 * call selectDate. unbind clears both fields and the listener once.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BranchPartyFeeDetailStatisticsFragment_ViewBinding implements Unbinder {
  private BranchPartyFeeDetailStatisticsFragment target;

  private View viewDate;

  public BranchPartyFeeDetailStatisticsFragment_ViewBinding(
      final BranchPartyFeeDetailStatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'selectDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewDate = view;
    // Repeated rapid taps are ignored, so the picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectDate();
      }
    });
  }

  @Override
  public void unbind() {
    BranchPartyFeeDetailStatisticsFragment target = this.target;
    // A second unbind throws rather than acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvDate = null;

    // Removing the listener stops tvDate from keeping a reference to the fragment.
    viewDate.setOnClickListener(null);
    viewDate = null;
  }
}
