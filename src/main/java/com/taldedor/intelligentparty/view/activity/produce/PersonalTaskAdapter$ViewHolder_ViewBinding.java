/*
 * Connects a PersonalTaskAdapter.ViewHolder to its row layout using ButterKnife: the constructor
 * looks up each required TextView by id and stores it in the holder's fields, and unbind clears
 * them again. A lookup fails with an exception naming the field when an id is missing from the
 * inflated view.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PersonalTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalTaskAdapter.ViewHolder target;

  public PersonalTaskAdapter$ViewHolder_ViewBinding(PersonalTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tvBelong'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalTaskAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvBelong = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tv_commit = null;
  }
}
