/*
 * Binds the four views of one vote-option row into the fields of VoteAdapter.ViewHolder when
 * constructed, and clears those fields in unbind. Each lookup through findRequiredViewAsType fails
 * with an exception if the id is missing from the row or the view has another type.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class VoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteAdapter.ViewHolder target;

  public VoteAdapter$ViewHolder_ViewBinding(VoteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_not_check, "field 'ivNotCheck'", ImageView.class);
    target.rlChecked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoteAdapter.ViewHolder target = this.target;
    // Because the first unbind sets target to null, a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotCheck = null;
    target.rlChecked = null;
    target.tvOptionName = null;
    target.llLayout = null;
  }
}
