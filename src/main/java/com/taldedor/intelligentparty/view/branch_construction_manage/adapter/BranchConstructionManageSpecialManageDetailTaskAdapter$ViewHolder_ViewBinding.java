/*
 * Fills the seven view fields of a task-list ViewHolder from one inflated row and can later clear
 * them. ButterKnife.bind, called in that holder's constructor, locates this class from the
 * holder's binary name plus the _ViewBinding suffix. Each holder therefore gets exactly one
 * binding, created with it.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BranchConstructionManageSpecialManageDetailTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchConstructionManageSpecialManageDetailTaskAdapter.ViewHolder target;

  public BranchConstructionManageSpecialManageDetailTaskAdapter$ViewHolder_ViewBinding(BranchConstructionManageSpecialManageDetailTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws IllegalStateException whose message names
    // the quoted field. A broken layout therefore fails as soon as a holder is created, not at
    // first use of the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BranchConstructionManageSpecialManageDetailTaskAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes any later unbind call throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.llDelete = null;
    target.tvPeopleName = null;
    target.tvTime = null;
    target.llLayout = null;
  }
}
