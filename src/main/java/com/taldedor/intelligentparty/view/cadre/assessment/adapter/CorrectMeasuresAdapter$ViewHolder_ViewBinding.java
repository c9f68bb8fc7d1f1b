/*
 * Implements ButterKnife's Unbinder for the correction-measures row holder: the constructor fills
 * eight holder fields from the row view, and unbind() nulls all eight once. viewLine is looked up
 * with findRequiredView and stays a plain View, while the others are checked as TextView or
 * LinearLayout.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CorrectMeasuresAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CorrectMeasuresAdapter.ViewHolder target;

  @UiThread
  public CorrectMeasuresAdapter$ViewHolder_ViewBinding(CorrectMeasuresAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // There is no type check here because the holder field is declared as View, so a view of any
    // type with id view_line is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llTaskDelay = Utils.findRequiredViewAsType(source, R.id.ll_task_delay, "field 'llTaskDelay'", LinearLayout.class);
    target.tvTaskDelay = Utils.findRequiredViewAsType(source, R.id.tv_task_delay, "field 'tvTaskDelay'", TextView.class);
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectMeasuresAdapter.ViewHolder target = this.target;
    // A second unbind() reaches this throw, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvRecord = null;
    target.llRecord = null;
    target.tvStatus = null;
    target.viewLine = null;
    target.llTaskDelay = null;
    target.tvTaskDelay = null;
    target.tvAudit = null;
  }
}
