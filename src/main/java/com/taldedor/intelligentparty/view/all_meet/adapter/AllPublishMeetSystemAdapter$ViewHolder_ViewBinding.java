/*
 * Wires the six annotated views of an AllPublishMeetSystemAdapter.ViewHolder to the widgets of its
 * item layout, then clears them on unbind. The constructor looks up each id in the source view and
 * casts it to the field's type. unbind drops the holder reference first and then nulls every view
 * field, so the holder no longer keeps the widgets reachable.
 */
package com.taldedor.intelligentparty.view.all_meet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AllPublishMeetSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllPublishMeetSystemAdapter.ViewHolder target;

  /**
   * Each lookup is required: Butter Knife throws if the id is absent from source or the widget has
   * another type, and the message names the field.
   */
  public AllPublishMeetSystemAdapter$ViewHolder_ViewBinding(
      AllPublishMeetSystemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllPublishMeetSystemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivStatus = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvAuditStatus = null;
    target.llLayout = null;
  }
}
