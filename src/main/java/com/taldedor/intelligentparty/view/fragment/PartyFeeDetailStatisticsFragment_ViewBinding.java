/*
 * Wires the detail fragment's date text and list fields to their views and sends clicks on the
 * date text to showDate through a debouncing listener. The date view is kept in viewTvDate so that
 * unbind can remove that click listener after nulling the fields. Unbind throws if it is called a
 * second time.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyFeeDetailStatisticsFragment_ViewBinding implements Unbinder {
  private PartyFeeDetailStatisticsFragment target;

  private View viewTvDate;

  public PartyFeeDetailStatisticsFragment_ViewBinding(final PartyFeeDetailStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error message for a missing
    // view names both.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'showDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDate();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartyFeeDetailStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rvList = null;

    // Detaching the listener drops its reference to the fragment, and the view is then forgotten
    // so it is not reused.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
  }
}
