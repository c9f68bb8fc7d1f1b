/*
 * Connects the report-type row holder to its layout: the constructor finds the select icon, name
 * text and row container by id and stores them in the holder's fields, and unbind clears them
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

public class SelectImpeachReportTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectImpeachReportTypeAdapter.ViewHolder target;

  public SelectImpeachReportTypeAdapter$ViewHolder_ViewBinding(SelectImpeachReportTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, and the
    // quoted field name appears in that error.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectImpeachReportTypeAdapter.ViewHolder target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvName = null;
    target.llLayout = null;
  }
}
