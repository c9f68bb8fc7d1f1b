/*
 * Fills the three view fields of an UnlearnPeopleAdapter.ViewHolder during ButterKnife.bind, and
 * nulls them in unbind. Each lookup throws if its id is missing or the view is of another class.
 * The target is cleared first, so a second unbind throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class UnlearnPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnlearnPeopleAdapter.ViewHolder target;

  public UnlearnPeopleAdapter$ViewHolder_ViewBinding(UnlearnPeopleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
  }

  @Override
  public void unbind() {
    UnlearnPeopleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvDeptName = null;
  }
}
