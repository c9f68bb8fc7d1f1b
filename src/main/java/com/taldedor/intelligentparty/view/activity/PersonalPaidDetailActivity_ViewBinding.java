/*
 * Connects the activity's fields and click handlers to views found under the given root view. Two
 * views become typed fields only, tv_date is both a field and the trigger for selectDate, and
 * iv_back only gets a listener that calls close. unbind clears all of these exactly once.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PersonalPaidDetailActivity_ViewBinding implements Unbinder {
  private PersonalPaidDetailActivity target;

  private View viewTvDate;

  private View viewIvBack;

  public PersonalPaidDetailActivity_ViewBinding(final PersonalPaidDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description text names both the field and the method, so a missing tv_date view produces
    // an error that mentions both.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'selectDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps opens the year
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalPaidDetailActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvDate = null;

    // Clearing the listeners stops the retained views from calling back into the finished
    // activity.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
