/*
 * Binds and releases the layout, icon and name views of one module tile for
 * PartyBranchWorkModuleAdapter.ViewHolder. It follows the same find-then-clear pattern as the
 * other row bindings.
 */
package com.taldedor.intelligentparty.view.branch_work_flow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBranchWorkModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyBranchWorkModuleAdapter.ViewHolder target;

  public PartyBranchWorkModuleAdapter$ViewHolder_ViewBinding(PartyBranchWorkModuleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // A missing or wrongly typed view makes construction fail, and the quoted field name is used
    // in the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PartyBranchWorkModuleAdapter.ViewHolder target = this.target;
    // unbind works only once, and a later call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.ivIcon = null;
    target.tvName = null;
  }
}
