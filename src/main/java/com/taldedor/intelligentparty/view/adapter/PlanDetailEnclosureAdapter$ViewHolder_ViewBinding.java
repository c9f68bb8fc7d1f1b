/*
 * Looks up the row's type icon and name label by id in the given root view and stores them in the
 * holder's fields. A missing id or a view of the wrong type fails the lookup. unbind later drops
 * both references.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PlanDetailEnclosureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlanDetailEnclosureAdapter.ViewHolder target;

  public PlanDetailEnclosureAdapter$ViewHolder_ViewBinding(
      PlanDetailEnclosureAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanDetailEnclosureAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds: it nulls target, so any later call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvName = null;
  }
}
