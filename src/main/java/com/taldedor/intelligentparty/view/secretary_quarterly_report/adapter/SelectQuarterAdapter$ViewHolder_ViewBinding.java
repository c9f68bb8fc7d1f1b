/*
 * Connects the select icon, quarter label and row layout of a quarter-choice row holder to views
 * found by id, and clears them on unbind.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectQuarterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectQuarterAdapter.ViewHolder target;

  public SelectQuarterAdapter$ViewHolder_ViewBinding(SelectQuarterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectQuarterAdapter.ViewHolder target = this.target;
    // Nulling target first means a repeated unbind fails here; the holder's fields are then set to
    // null so it no longer keeps the row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvQuarter = null;
    target.llLayout = null;
  }
}
