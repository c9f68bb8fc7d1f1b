/*
 * Connects the five view fields of a meeting-list row holder to its layout by id, and clears them
 * in unbind so the holder no longer references the views. Each lookup is required and checked
 * against the field's type, so a missing or mistyped view fails when the row is created.
 */
package com.taldedor.intelligentparty.view.meet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetSystemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetSystemListAdapter.ViewHolder holder;

  public MeetSystemListAdapter$ViewHolder_ViewBinding(MeetSystemListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    holder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetSystemListAdapter.ViewHolder holder = this.holder;
    // unbind works once; a second call throws because the holder was already released.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.llLayout = null;
    holder.tvTitle = null;
    holder.ivStatus = null;
    holder.tvType = null;
    holder.tvTime = null;
  }
}
