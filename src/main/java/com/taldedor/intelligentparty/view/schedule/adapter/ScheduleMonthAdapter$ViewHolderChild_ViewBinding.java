/*
 * Binds the start time, end time, title and address text views of
 * ScheduleMonthAdapter.ViewHolderChild from a schedule row view and clears them on unbind. Each
 * lookup throws if the id is missing or the view is not a TextView. After the first unbind the
 * target is null, so calling unbind again throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.schedule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleMonthAdapter$ViewHolderChild_ViewBinding implements Unbinder {
  private ScheduleMonthAdapter.ViewHolderChild target;

  public ScheduleMonthAdapter$ViewHolderChild_ViewBinding(ScheduleMonthAdapter.ViewHolderChild target,
      View source) {
    this.target = target;

    target.task_start_date = Utils.findRequiredViewAsType(source, R.id.task_start_date, "field 'task_start_date'", TextView.class);
    target.task_end_date = Utils.findRequiredViewAsType(source, R.id.task_end_date, "field 'task_end_date'", TextView.class);
    target.task_title = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'task_title'", TextView.class);
    target.task_address = Utils.findRequiredViewAsType(source, R.id.task_address, "field 'task_address'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleMonthAdapter.ViewHolderChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.task_start_date = null;
    target.task_end_date = null;
    target.task_title = null;
    target.task_address = null;
  }
}
