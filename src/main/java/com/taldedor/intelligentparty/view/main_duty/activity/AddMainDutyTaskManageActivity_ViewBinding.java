/*
 * Binds the AddMainDutyTaskManageActivity layout to that activity's fields and sends clicks on
 * five views to its onViewClicked method, which switches on the view id. The constructor finds
 * each view by id in source and casts it where the activity holds a field. It attaches a
 * DebouncingOnClickListener to each click target and keeps that view for later cleanup. unbind
 * nulls the seven activity fields, removes the listeners and drops the kept views. A second call
 * throws because target is already null.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddMainDutyTaskManageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is cleared by unbind, and that null marks the bindings as released.
   */
  private AddMainDutyTaskManageActivity target;

  /**
   * Kept only so unbind can detach the listeners. Back, year, quarter and add-people have no field
   * in the activity.
   */
  private View tvCommitView;

  private View ivBackView;

  private View llYearView;

  private View llQuarterView;

  private View ivAddPeopleView;

  @UiThread
  public AddMainDutyTaskManageActivity_ViewBinding(AddMainDutyTaskManageActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_commit is bound as both a field and a click target, so one untyped lookup is cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Debouncing lets only the first of a rapid series of taps through, so a double tap on publish
    // calls onViewClicked, and thus submit, once.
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
    target.tvQuarterMonth = Utils.findRequiredViewAsType(source, R.id.tv_quarter_month, "field 'tvQuarterMonth'", TextView.class);
    // These four views only receive clicks, so nothing is assigned to the activity for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
    llYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quarter, "method 'onViewClicked'");
    llQuarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_people, "method 'onViewClicked'");
    ivAddPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMainDutyTaskManageActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvYear = null;
    target.tvQuarter = null;
    target.tvPeopleNum = null;
    target.rvPeopleList = null;
    target.tvQuarterMonth = null;

    // Listeners are removed so the views no longer reference the activity through them.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llYearView.setOnClickListener(null);
    llYearView = null;
    llQuarterView.setOnClickListener(null);
    llQuarterView = null;
    ivAddPeopleView.setOnClickListener(null);
    ivAddPeopleView = null;
  }
}
