/*
 * Binds the file type icon, file name and row layout of an attachment row holder by looking each
 * up by id in the row view, and unbind drops those references again.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SecretaryQuarterlyReportDetailFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecretaryQuarterlyReportDetailFileAdapter.ViewHolder target;

  public SecretaryQuarterlyReportDetailFileAdapter$ViewHolder_ViewBinding(SecretaryQuarterlyReportDetailFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    // The field linearLayout is filled from the view with id ll_layout; the quoted name in the
    // call is the field's, used only in the error if the lookup fails.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SecretaryQuarterlyReportDetailFileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileType = null;
    target.tvFileName = null;
    target.linearLayout = null;
  }
}
