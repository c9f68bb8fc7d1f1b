/*
 * Fills the four view fields of a CadreInspectVoteAdapter.ViewHolder by id from its row view, and
 * nulls them on unbind so the holder no longer points at those views.
 */
package com.taldedor.intelligentparty.view.cadreinspect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreInspectVoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CadreInspectVoteAdapter.ViewHolder target;

  public CadreInspectVoteAdapter$ViewHolder_ViewBinding(CadreInspectVoteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // iv_not_check and rl_checked are the two alternating check-state views; a row without either
    // id throws here.
    target.ivNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_not_check, "field 'ivNotCheck'", ImageView.class);
    target.rlChecked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CadreInspectVoteAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotCheck = null;
    target.rlChecked = null;
    target.tvOptionName = null;
    target.llLayout = null;
  }
}
