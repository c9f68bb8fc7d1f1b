/*
 * Attaches the three view fields of a file-row holder from its layout by id, and clears them in
 * unbind, which throws if called twice.
 */
package com.taldedor.intelligentparty.view.meet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetSystemFeedbackDetailFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetSystemFeedbackDetailFileAdapter.ViewHolder holder;

  public MeetSystemFeedbackDetailFileAdapter$ViewHolder_ViewBinding(
      MeetSystemFeedbackDetailFileAdapter.ViewHolder holder, View source) {
    // Stored so unbind can null the same holder's fields.
    this.holder = holder;

    holder.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A missing view for any of these ids throws when the row is created, since each lookup is
    // required.
    holder.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetSystemFeedbackDetailFileAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivImg = null;
    holder.tvName = null;
    holder.ll_layout = null;
  }
}
