/*
 * Butter Knife binding for the numbered-list row holder of ExercisesOrderAdapter. It fills the
 * separator, number and title fields from the row view, and unbind() releases them again.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExercisesOrderAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private ExercisesOrderAdapter.ListViewHolder target;

  public ExercisesOrderAdapter$ListViewHolder_ViewBinding(
      ExercisesOrderAdapter.ListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id. For the typed lookups, it also throws if the
    // view is not of the requested class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExercisesOrderAdapter.ListViewHolder target = this.target;
    // Guards against a second unbind(), because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvNum = null;
    target.tvTitle = null;
  }
}
