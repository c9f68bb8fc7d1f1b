/*
 * Binds the seven view fields of MainDutyCommitReportAdapter.ViewHolder to their views by id in
 * the constructor and clears them again in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType with the field's description string. A missing id or a view of the
 * wrong class therefore throws when the holder is built, rather than later when text is set.
 */
package com.taldedor.intelligentparty.view.main_duty.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainDutyCommitReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder. It is set to null by unbind, which marks the binding
   * as cleared.
   */
  private MainDutyCommitReportAdapter.ViewHolder target;

  public MainDutyCommitReportAdapter$ViewHolder_ViewBinding(
      MainDutyCommitReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    MainDutyCommitReportAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvPeopleName = null;
    target.tvTime = null;
    target.llLayout = null;
    target.llDelete = null;
    target.tvDelete = null;
  }
}
