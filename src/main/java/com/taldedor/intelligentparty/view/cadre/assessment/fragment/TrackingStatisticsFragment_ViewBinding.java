/*
 * Binds the five views of TrackingStatisticsFragment from the inflated root and routes clicks on
 * tv_force_finish to onViewClicked, then undoes both on unbind. Each lookup fails with a message
 * naming the field when its id is missing. The clicked view is kept in viewForceFinish so that
 * unbind can remove its listener. A second unbind throws IllegalStateException because target was
 * already cleared.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TrackingStatisticsFragment_ViewBinding implements Unbinder {
  private TrackingStatisticsFragment target;

  private View viewForceFinish;

  public TrackingStatisticsFragment_ViewBinding(final TrackingStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvAppraisalTitle = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_title, "field 'tvAppraisalTitle'", TextView.class);
    target.tvAppraisalType = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_type, "field 'tvAppraisalType'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_force_finish, "field 'tvForceFinish' and method 'onViewClicked'");
    target.tvForceFinish = Utils.castView(view, R.id.tv_force_finish, "field 'tvForceFinish'", TextView.class);
    viewForceFinish = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread. A quick double tap therefore makes a single onViewClicked call, not two
    // force-end requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrackingStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppraisalTitle = null;
    target.tvAppraisalType = null;
    target.tvDeadline = null;
    target.rvList = null;
    target.tvForceFinish = null;

    // Removing the listener drops the fragment reference it holds through the captured target.
    viewForceFinish.setOnClickListener(null);
    viewForceFinish = null;
  }
}
