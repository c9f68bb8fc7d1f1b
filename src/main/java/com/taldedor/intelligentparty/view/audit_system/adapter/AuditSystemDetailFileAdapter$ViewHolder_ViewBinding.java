/*
 * Finds the file icon, file name and row layout views by id in a file row and stores them in
 * AuditSystemDetailFileAdapter.ViewHolder; a missing id or wrong view type throws. unbind nulls
 * the three fields and throws IllegalStateException on a second call.
 */
package com.taldedor.intelligentparty.view.audit_system.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AuditSystemDetailFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuditSystemDetailFileAdapter.ViewHolder target;

  public AuditSystemDetailFileAdapter$ViewHolder_ViewBinding(
      AuditSystemDetailFileAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuditSystemDetailFileAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are, so any repeat call lands on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileType = null;
    target.tvFileName = null;
    target.linearLayout = null;
  }
}
