/*
 * Binds a person row's avatar image and name text from the row view into the holder's fields, and
 * unbind() clears them, throwing on a second call.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskDetailPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskDetailPeopleAdapter.ViewHolder target;

  public TaskDetailPeopleAdapter$ViewHolder_ViewBinding(TaskDetailPeopleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing or refers to a view of another type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDetailPeopleAdapter.ViewHolder target = this.target;
    // Once the target is nulled, any later unbind() call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
  }
}
