/*
 * Fills the six view fields of a PublishMeetSystemAdapter row holder by finding each view by id
 * inside the row view, and sets them back to null on unbind. The constructor does all the lookups.
 * unbind works once: a second call finds the target already cleared and throws.
 */
package com.taldedor.intelligentparty.view.meet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PublishMeetSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishMeetSystemAdapter.ViewHolder target;

  public PublishMeetSystemAdapter$ViewHolder_ViewBinding(PublishMeetSystemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the id is not found under
    // source or the view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PublishMeetSystemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind is stopped by the
    // check above.
    this.target = null;

    target.tvTitle = null;
    target.ivStatus = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvAuditStatus = null;
    target.llLayout = null;
  }
}
