/*
 * Binds the three views of an attachment row to the ViewHolder's fields when it is built, and
 * clears them again in unbind. Each lookup is required, so a row layout without one of these ids
 * fails at construction instead of leaving a null field.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddEnclosureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddEnclosureAdapter.ViewHolder target;

  public AddEnclosureAdapter$ViewHolder_ViewBinding(AddEnclosureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddEnclosureAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.llLayout = null;
  }
}
