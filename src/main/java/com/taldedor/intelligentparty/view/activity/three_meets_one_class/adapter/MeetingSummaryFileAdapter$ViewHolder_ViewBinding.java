/*
 * Looks up the four views of an attachment row (type icon, name, delete icon and clickable layout)
 * and assigns them to the holder. unbind nulls them, releases the holder and may be called only
 * once.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingSummaryFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingSummaryFileAdapter.ViewHolder holder;

  public MeetingSummaryFileAdapter$ViewHolder_ViewBinding(MeetingSummaryFileAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // A missing id or a view of another type makes findRequiredViewAsType throw, with the field
    // named in its message.
    holder.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    holder.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingSummaryFileAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so a repeat call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivType = null;
    holder.tvName = null;
    holder.iv_delete = null;
    holder.ll_layout = null;
  }
}
