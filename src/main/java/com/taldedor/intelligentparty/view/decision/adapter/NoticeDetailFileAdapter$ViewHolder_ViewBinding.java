/*
 * Fills the three view fields of a NoticeDetailFileAdapter.ViewHolder from an item view by
 * resource id, and clears them again in unbind.
 */
package com.taldedor.intelligentparty.view.decision.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class NoticeDetailFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeDetailFileAdapter.ViewHolder target;

  public NoticeDetailFileAdapter$ViewHolder_ViewBinding(NoticeDetailFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not an ImageView; the quoted name appears
    // in that error.
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeDetailFileAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileType = null;
    target.tvFileName = null;
    target.linearLayout = null;
  }
}
