/*
 * Binds the title, step number and status text views of a step header row to the holder's fields,
 * and sets them to null in unbind. Each id is required, so a header layout that lacks one of them
 * fails when the binding is built.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinPartyAdapter$BigViewHolder_ViewBinding implements Unbinder {
  private JoinPartyAdapter.BigViewHolder target;

  public JoinPartyAdapter$BigViewHolder_ViewBinding(JoinPartyAdapter.BigViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinPartyAdapter.BigViewHolder target = this.target;
    // Throws if unbind runs twice, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNum = null;
    target.tvStatus = null;
  }
}
