/*
 * Fills the eight view fields of the pending-notice list's ViewHolder from the item view and nulls
 * them on unbind. The target is kept only so unbind can clear it; a second unbind call finds it
 * null and throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.notice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class WaitHandleNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaitHandleNoticeAdapter.ViewHolder target;

  public WaitHandleNoticeAdapter$ViewHolder_ViewBinding(WaitHandleNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the layout or its view cannot be
    // cast to the named class, with the quoted field name in the message, so every one of these
    // ids must exist in the item layout.
    target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_reply_status, "field 'tvReplyStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitHandleNoticeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectIcon = null;
    target.ivStar = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvReplyStatus = null;
    target.tvName = null;
    target.tvTime = null;
    target.llLayout = null;
  }
}
