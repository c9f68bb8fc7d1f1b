/*
 * Binds ivSelect, tvQuarter and llLayout of MainDutySelectAnnualAdapter.ViewHolder to their views
 * by id, and nulls them again in unbind. A missing view or a view of the wrong class throws at
 * construction.
 */
package com.taldedor.intelligentparty.view.main_duty.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainDutySelectAnnualAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainDutySelectAnnualAdapter.ViewHolder target;

  public MainDutySelectAnnualAdapter$ViewHolder_ViewBinding(
      MainDutySelectAnnualAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainDutySelectAnnualAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvQuarter = null;
    target.llLayout = null;
  }
}
