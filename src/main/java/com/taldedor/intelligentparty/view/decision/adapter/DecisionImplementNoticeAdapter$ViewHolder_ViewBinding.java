/*
 * Fills the view fields of a DecisionImplementNoticeAdapter.ViewHolder from an inflated item view,
 * and clears them later. The constructor looks up each field by resource id in the source view.
 * unbind drops the target and nulls the same five fields, so both lists must change together when
 * a field is added or removed.
 */
package com.taldedor.intelligentparty.view.decision.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DecisionImplementNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value marks the bindings as already cleared.
   */
  private DecisionImplementNoticeAdapter.ViewHolder target;

  public DecisionImplementNoticeAdapter$ViewHolder_ViewBinding(DecisionImplementNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DecisionImplementNoticeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.linearLayout = null;
  }
}
