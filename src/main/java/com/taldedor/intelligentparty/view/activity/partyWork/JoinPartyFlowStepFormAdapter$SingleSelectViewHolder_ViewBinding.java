/*
 * Fills a SingleSelectViewHolder with the title TextView and the TextView that shows and opens the
 * chosen option, both found by id in the row view; unbind sets both back to null.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinPartyFlowStepFormAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private JoinPartyFlowStepFormAdapter.SingleSelectViewHolder target;

  public JoinPartyFlowStepFormAdapter$SingleSelectViewHolder_ViewBinding(JoinPartyFlowStepFormAdapter.SingleSelectViewHolder target,
      View source) {
    this.target = target;

    target.tvFormTitle = Utils.findRequiredViewAsType(source, R.id.tv_form_title, "field 'tvFormTitle'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinPartyFlowStepFormAdapter.SingleSelectViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFormTitle = null;
    target.tvSelect = null;
  }
}
