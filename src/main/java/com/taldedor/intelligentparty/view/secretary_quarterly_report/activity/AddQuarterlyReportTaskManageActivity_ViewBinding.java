/*
 * Connects AddQuarterlyReportTaskManageActivity's annotated fields to views found by id in source,
 * and routes clicks on the commit, back, year, quarter and add-people views to its onViewClicked.
 * Each lookup is required, so an id missing from the layout fails during construction instead of
 * leaving a null field. unbind reverses both steps.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddQuarterlyReportTaskManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null marks the bindings as already cleared.
   */
  private AddQuarterlyReportTaskManageActivity target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View commitView;

  private View backView;

  private View yearView;

  private View quarterView;

  private View addPeopleView;

  public AddQuarterlyReportTaskManageActivity_ViewBinding(final AddQuarterlyReportTaskManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a field and a click target, so one lookup serves both through castView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap on publish triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quarter, "method 'onViewClicked'");
    quarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_people, "method 'onViewClicked'");
    addPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddQuarterlyReportTaskManageActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds references to the views.
    target.tvTitle = null;
    target.tvCommit = null;
    target.tvYear = null;
    target.tvQuarter = null;
    target.tvPeopleNum = null;
    target.rvPeopleList = null;

    // Each listener is removed before its view reference is dropped; the listeners capture target.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    quarterView.setOnClickListener(null);
    quarterView = null;
    addPeopleView.setOnClickListener(null);
    addPeopleView = null;
  }
}
