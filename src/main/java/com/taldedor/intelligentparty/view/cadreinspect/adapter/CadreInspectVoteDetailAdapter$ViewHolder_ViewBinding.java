/*
 * Binds the three view fields of a CadreInspectVoteDetailAdapter.ViewHolder by id from its row
 * view, and nulls them again on unbind.
 */
package com.taldedor.intelligentparty.view.cadreinspect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreInspectVoteDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CadreInspectVoteDetailAdapter.ViewHolder target;

  public CadreInspectVoteDetailAdapter$ViewHolder_ViewBinding(
      CadreInspectVoteDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the row lacks one of these ids or the view is of another type.
    target.ivNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_not_check, "field 'ivNotCheck'", ImageView.class);
    target.rlChecked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
  }

  @Override
  public void unbind() {
    CadreInspectVoteDetailAdapter.ViewHolder target = this.target;
    // Guards against a second unbind by throwing IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotCheck = null;
    target.rlChecked = null;
    target.tvOptionName = null;
  }
}
