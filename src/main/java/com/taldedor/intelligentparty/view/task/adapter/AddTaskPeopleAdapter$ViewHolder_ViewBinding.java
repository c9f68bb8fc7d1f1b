/*
 * Binds the three row views of one people row to a ViewHolder's fields and clears them again on
 * unbind. The constructor runs once per holder, and unbind may follow it only once.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * Fills the row views of AddTaskPeopleAdapter.ViewHolder by id. A missing id or a different view type fails at bind
 * time.
 */
public class AddTaskPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddTaskPeopleAdapter.ViewHolder target;

  public AddTaskPeopleAdapter$ViewHolder_ViewBinding(AddTaskPeopleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before its fields are touched, so calling unbind twice throws
    // IllegalStateException instead of clearing the fields again.
    AddTaskPeopleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so binding data to that holder again would
    // throw NullPointerException.
    target.ivHeader = null;
    target.ivDelete = null;
    target.tvName = null;
  }
}
