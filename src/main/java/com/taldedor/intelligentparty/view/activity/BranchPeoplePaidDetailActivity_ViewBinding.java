/*
 * Wires a BranchPeoplePaidDetailActivity to its layout. The constructor finds the list, title and
 * date views under source and stores them in the activity's fields, and sends clicks on the date
 * view to selectDate and clicks on the back view to close. unbind undoes all of this and may run
 * only once per binding. The two clickable views are kept in fields only so that their listeners
 * can be removed at that point.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BranchPeoplePaidDetailActivity_ViewBinding implements Unbinder {
  private BranchPeoplePaidDetailActivity target;

  private View viewTvDate;

  private View viewIvBack;

  public BranchPeoplePaidDetailActivity_ViewBinding(final BranchPeoplePaidDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The date view is both a field and a click target. It is fetched untyped once and then cast,
    // and the description names both uses so a missing-view error tells which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'selectDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    BranchPeoplePaidDetailActivity target = this.target;
    // A second unbind fails here instead of running into the listener fields, which were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvDate = null;

    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
