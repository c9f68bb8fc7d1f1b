/*
 * Fills the four view fields of a SelectDeptMyDeptAdapter row holder by looking up each id in the
 * inflated row. Every lookup is required, so a missing id fails when the holder is built rather
 * than on first use. unbind sets those fields back to null and works only once.
 */
package com.taldedor.intelligentparty.view.dept.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptMyDeptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDeptMyDeptAdapter.ViewHolder target;

  public SelectDeptMyDeptAdapter$ViewHolder_ViewBinding(SelectDeptMyDeptAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectDeptMyDeptAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of repeating the
    // work.
    this.target = null;

    target.ivSelectIcon = null;
    target.tvDeptName = null;
    target.viewLine = null;
    target.llLayout = null;
  }
}
