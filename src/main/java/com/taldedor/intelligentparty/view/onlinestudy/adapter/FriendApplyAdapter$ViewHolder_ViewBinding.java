/*
 * Binds the five views of a FriendApplyAdapter row holder: avatar, name, sex, department and
 * status. The constructor looks each one up by id in the row's root view. unbind nulls them all
 * and throws if it has already been called.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FriendApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as released.
   */
  private FriendApplyAdapter.ViewHolder target;

  public FriendApplyAdapter$ViewHolder_ViewBinding(FriendApplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendApplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvDept = null;
    target.tvStatus = null;
  }
}
