package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TodoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TodoAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a row without one of these ids, or with another view class there,
   * fails with an error naming the field.
   */
  public TodoAdapter$ViewHolder_ViewBinding(TodoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.task_start_date = Utils.findRequiredViewAsType(source, R.id.task_start_date, "field 'task_start_date'", TextView.class);
    target.task_end_date = Utils.findRequiredViewAsType(source, R.id.task_end_date, "field 'task_end_date'", TextView.class);
    target.task_title = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'task_title'", TextView.class);
    target.task_address = Utils.findRequiredViewAsType(source, R.id.task_address, "field 'task_address'", TextView.class);
    target.ivToDoEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'ivToDoEdit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TodoAdapter.ViewHolder target = this.target;
    // A repeat unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.task_start_date = null;
    target.task_end_date = null;
    target.task_title = null;
    target.task_address = null;
    target.ivToDoEdit = null;
  }
}
