/*
 * Fills the five view fields of a CadreInspectPublicityAdapter.ViewHolder by id from its item
 * view, and clears them again on unbind. The holder's constructor triggers this through
 * ButterKnife.bind, so the holder's fields are usable right after construction.
 */
package com.taldedor.intelligentparty.view.cadreinspect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreInspectPublicityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CadreInspectPublicityAdapter.ViewHolder target;

  public CadreInspectPublicityAdapter$ViewHolder_ViewBinding(CadreInspectPublicityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the item view lacks the id or the id holds a different view type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CadreInspectPublicityAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.linearLayout = null;
  }
}
