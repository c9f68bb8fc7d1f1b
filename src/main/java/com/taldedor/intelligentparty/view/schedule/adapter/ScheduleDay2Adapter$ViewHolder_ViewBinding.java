/*
 * Fills the four text fields and the edit container of ScheduleDay2Adapter.ViewHolder from an
 * inflated item view and clears them on unbind. Each lookup throws if the id is absent or the view
 * has another type. The target is set to null on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.schedule.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleDay2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleDay2Adapter.ViewHolder target;

  public ScheduleDay2Adapter$ViewHolder_ViewBinding(ScheduleDay2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.task_start_date = Utils.findRequiredViewAsType(source, R.id.task_start_date, "field 'task_start_date'", TextView.class);
    target.task_end_date = Utils.findRequiredViewAsType(source, R.id.task_end_date, "field 'task_end_date'", TextView.class);
    target.task_title = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'task_title'", TextView.class);
    target.task_address = Utils.findRequiredViewAsType(source, R.id.task_address, "field 'task_address'", TextView.class);
    // The field named ivToDoEdit is bound to a RelativeLayout with id rl_edit, not to an image
    // view.
    target.ivToDoEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'ivToDoEdit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleDay2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.task_start_date = null;
    target.task_end_date = null;
    target.task_title = null;
    target.task_address = null;
    target.ivToDoEdit = null;
  }
}
