/*
 * Butter Knife view binding for the file-list row holder: the constructor finds the icon, name and
 * click-area views in the inflated row and stores them on the holder, and unbind clears them
 * again.
 */
package com.taldedor.intelligentparty.view.impeach_report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ImpeachReportDetailFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImpeachReportDetailFileAdapter.ViewHolder holder;

  public ImpeachReportDetailFileAdapter$ViewHolder_ViewBinding(
      ImpeachReportDetailFileAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the row layout lacks the id or the view has a different class, so the
    // layout must contain all three ids.
    holder.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    holder.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    holder.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImpeachReportDetailFileAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so a second call fails here. Holder is cleared
    // before its fields.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivFileType = null;
    holder.tvFileName = null;
    holder.linearLayout = null;
  }
}
