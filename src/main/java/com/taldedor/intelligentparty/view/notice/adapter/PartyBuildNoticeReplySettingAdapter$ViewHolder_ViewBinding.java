/*
 * Fills the three view fields of the reply-setting list's ViewHolder from its item view and clears
 * them again on unbind. The constructor must run before unbind, and unbind may run only once per
 * instance because it nulls the stored target.
 */
package com.taldedor.intelligentparty.view.notice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBuildNoticeReplySettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyBuildNoticeReplySettingAdapter.ViewHolder target;

  public PartyBuildNoticeReplySettingAdapter$ViewHolder_ViewBinding(
      PartyBuildNoticeReplySettingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the quoted
    // field name appears in that error.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
    target.tvReplyType = Utils.findRequiredViewAsType(source, R.id.tv_reply_type, "field 'tvReplyType'", TextView.class);
  }

  @Override
  public void unbind() {
    PartyBuildNoticeReplySettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.ivSelectIcon = null;
    target.tvReplyType = null;
  }
}
