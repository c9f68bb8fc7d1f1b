/*
 * Looks up the icon, label and row layout of a month-selection ViewHolder in its row view and
 * stores them in the holder. unbind clears them, and a repeated unbind is refused.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectMonthAdapter.ViewHolder target;

  public SelectMonthAdapter$ViewHolder_ViewBinding(SelectMonthAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type throws at this point, with the field name in the message.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectMonthAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvQuarter = null;
    target.llLayout = null;
  }
}
