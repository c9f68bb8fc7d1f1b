/*
 * Fills the four views of a people-list row from its item view and nulls them again on unbind. The
 * first unbind clears the target, so a second call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.online_statistics.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OnlinePeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlinePeopleAdapter.ViewHolder target;

  public OnlinePeopleAdapter$ViewHolder_ViewBinding(OnlinePeopleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks one of these ids or holds a view of another type there.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tvOnlineTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlinePeopleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDeptName = null;
    target.tvOnlineTime = null;
    target.llLayout = null;
  }
}
