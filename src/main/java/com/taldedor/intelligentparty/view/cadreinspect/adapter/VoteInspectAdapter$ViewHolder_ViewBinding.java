/*
 * Binds the five views of a vote-list row holder. The constructor looks each view up by id in the
 * row view and stores it in the holder's fields, and unbind clears those fields again.
 */
package com.taldedor.intelligentparty.view.cadreinspect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class VoteInspectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteInspectAdapter.ViewHolder target;

  public VoteInspectAdapter$ViewHolder_ViewBinding(VoteInspectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view has another type. A
    // layout change therefore fails when the row is created, not later when it is bound.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoteInspectAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.linearLayout = null;
  }
}
