/*
 * Fills ivHeader and tvName of a NoticeDetailParticipationAdapter.ViewHolder from an item view by
 * resource id, throwing if either view is missing or of the wrong class. unbind clears both
 * fields.
 */
package com.taldedor.intelligentparty.view.decision.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class NoticeDetailParticipationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeDetailParticipationAdapter.ViewHolder target;

  public NoticeDetailParticipationAdapter$ViewHolder_ViewBinding(
      NoticeDetailParticipationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailParticipationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind throw above instead of silently
    // passing.
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
  }
}
