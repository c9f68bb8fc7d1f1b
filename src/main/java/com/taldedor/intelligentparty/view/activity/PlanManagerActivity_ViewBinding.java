/*
 * Binds PlanManagerActivity's view fields to views found by id under a source view. Clicks on the
 * back and add images are routed to closeActivity and addPlan, with the clicked view passed along.
 * Those two views are also kept here, so unbind, which may run only once, can detach their
 * listeners after nulling the target and its fields.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.h.widget.pulltorefresh.PullToRefreshListView;

public class PlanManagerActivity_ViewBinding implements Unbinder {
  private PlanManagerActivity target;

  private View backView;

  private View addView;

  public PlanManagerActivity_ViewBinding(final PlanManagerActivity target, View source) {
    this.target = target;

    View view;
    // The clicked view v is passed through, which lets closeActivity compare its id with img_back.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'closeActivity'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ptrlvPlan = Utils.findRequiredViewAsType(source, R.id.lv_plan, "field 'ptrlvPlan'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'addPlan'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap does not start
    // AddProjectPlanActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPlan(v);
      }
    });
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlanManagerActivity target = this.target;
    // The target is nulled before anything else, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.ptrlvPlan = null;
    target.ivAdd = null;
    target.img_empty = null;

    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
