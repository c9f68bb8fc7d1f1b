/*
 * Sets the login-time text view of a time row and nulls it on unbind; a second unbind throws
 * IllegalStateException because the target is already gone.
 */
package com.taldedor.intelligentparty.view.online_statistics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PersonalOnlineTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalOnlineTimeAdapter.ViewHolder target;

  public PersonalOnlineTimeAdapter$ViewHolder_ViewBinding(PersonalOnlineTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no such view of this type.
    target.tvLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_login_time, "field 'tvLoginTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalOnlineTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginTime = null;
  }
}
