/*
 * Fills the view fields of a SelectDeptStep2Adapter row holder, which are the selection icon, the
 * name text, the divider and the row layout, from the inflated row by id. A missing required id
 * fails when the holder is created. unbind sets the fields back to null and refuses to run a
 * second time.
 */
package com.taldedor.intelligentparty.view.dept.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptStep2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectDeptStep2Adapter.ViewHolder target;

  public SelectDeptStep2Adapter$ViewHolder_ViewBinding(SelectDeptStep2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectDeptStep2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.ivSelectIcon = null;
    target.tvDeptName = null;
    target.viewLine = null;
    target.llLayout = null;
  }
}
