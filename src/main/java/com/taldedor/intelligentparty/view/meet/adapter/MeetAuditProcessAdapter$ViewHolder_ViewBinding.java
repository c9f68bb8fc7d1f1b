/*
 * Fills the six view fields of a MeetAuditProcessAdapter row holder from its item view. Each view
 * is looked up by id and checked for type, so a row layout missing any of these ids fails when the
 * holder is created. No click listeners are set. unbind nulls the fields and may be called only
 * once.
 */
package com.taldedor.intelligentparty.view.meet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.fang.dashview.DashView;

public class MeetAuditProcessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetAuditProcessAdapter.ViewHolder target;

  public MeetAuditProcessAdapter$ViewHolder_ViewBinding(MeetAuditProcessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The two dashed-line fields must be DashView instances in the row layout, or the typed lookup
    // fails.
    target.viewImaginaryLine = Utils.findRequiredViewAsType(source, R.id.view_imaginary_line, "field 'viewImaginaryLine'", DashView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.dvLast = Utils.findRequiredViewAsType(source, R.id.dv_last, "field 'dvLast'", DashView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetAuditProcessAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so repeating the call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewImaginaryLine = null;
    target.ivIcon = null;
    target.dvLast = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvReason = null;
  }
}
