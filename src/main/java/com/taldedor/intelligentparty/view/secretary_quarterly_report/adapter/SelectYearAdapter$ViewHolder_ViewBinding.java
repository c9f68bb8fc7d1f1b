/*
 * Connects a SelectYearAdapter.ViewHolder to the views in its row layout. The constructor looks up
 * the select icon, the year text and the clickable row container by id and stores them in the
 * holder's fields, and unbind() later clears those fields. Each lookup throws if the view is
 * missing or has another type.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectYearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectYearAdapter.ViewHolder target;

  public SelectYearAdapter$ViewHolder_ViewBinding(SelectYearAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectYearAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvYear = null;
    target.llLayout = null;
  }
}
