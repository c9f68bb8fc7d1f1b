/*
 * Assigns the four TextViews of a TaskCompleteCollectionAdapter.ViewHolder from its item row when
 * the holder is created, and unbind clears them again. Each lookup throws if its id is missing or
 * the view is not a TextView.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskCompleteCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskCompleteCollectionAdapter.ViewHolder target;

  public TaskCompleteCollectionAdapter$ViewHolder_ViewBinding(
      TaskCompleteCollectionAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted strings are used only in the message of the exception thrown when a lookup fails.
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tvBelong'", TextView.class);
    target.tvCompleteModule = Utils.findRequiredViewAsType(source, R.id.tv_complete_module, "field 'tvCompleteModule'", TextView.class);
    target.tvCompleteFunction = Utils.findRequiredViewAsType(source, R.id.tv_complete_function, "field 'tvCompleteFunction'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskCompleteCollectionAdapter.ViewHolder target = this.target;
    // Once target is null, every further unbind call fails here, so unbinding twice is an error
    // rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPeopleName = null;
    target.tvBelong = null;
    target.tvCompleteModule = null;
    target.tvCompleteFunction = null;
  }
}
