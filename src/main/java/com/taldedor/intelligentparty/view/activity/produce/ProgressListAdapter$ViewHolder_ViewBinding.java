/*
 * Fills the six TextView fields of a ProgressListAdapter.ViewHolder from the inflated item row
 * passed as source, and throws at bind time if any id is absent or is not a TextView. unbind nulls
 * the fields again and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ProgressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProgressListAdapter.ViewHolder target;

  public ProgressListAdapter$ViewHolder_ViewBinding(ProgressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted strings only name the field in the exception raised when a lookup fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tvBelong'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above and throws.
    this.target = null;

    target.tvName = null;
    target.tvBelong = null;
    target.tvLeader = null;
    target.tvProgress = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
