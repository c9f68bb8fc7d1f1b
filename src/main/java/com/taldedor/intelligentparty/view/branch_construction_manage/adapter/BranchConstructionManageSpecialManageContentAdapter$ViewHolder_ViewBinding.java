/*
 * Fills the seven view fields of a content-list ViewHolder from one inflated row and later clears
 * them. ButterKnife.bind, called in that holder's constructor, finds this class by the holder's
 * binary name plus the _ViewBinding suffix. The constructor therefore runs once per holder, and
 * unbind drops every reference again.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BranchConstructionManageSpecialManageContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchConstructionManageSpecialManageContentAdapter.ViewHolder target;

  public BranchConstructionManageSpecialManageContentAdapter$ViewHolder_ViewBinding(BranchConstructionManageSpecialManageContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field named in its message, when
    // the row layout lacks that id or holds a view of another type. A layout edit that drops an id
    // therefore fails as soon as a holder is created.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchConstructionManageSpecialManageContentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.llLayout = null;
    target.llDelete = null;
    target.tvDelete = null;
  }
}
