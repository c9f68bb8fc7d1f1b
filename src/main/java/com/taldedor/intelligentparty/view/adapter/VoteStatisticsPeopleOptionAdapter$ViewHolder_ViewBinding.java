/*
 * Binds the view holder's name text view to the R.id.tv_name view inside the item view, and unbind
 * drops that reference again.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class VoteStatisticsPeopleOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteStatisticsPeopleOptionAdapter.ViewHolder target;

  public VoteStatisticsPeopleOptionAdapter$ViewHolder_ViewBinding(
      VoteStatisticsPeopleOptionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteStatisticsPeopleOptionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
