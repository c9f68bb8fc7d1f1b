/*
 * Links the title TextView of a multi-select row to its MultiSelectViewHolder.
 * findRequiredViewAsType fails when the row view has no tv_form_title of type TextView, and unbind
 * nulls the field and forgets the holder so it cannot be unbound twice.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinPartyFlowStepFormAdapter$MultiSelectViewHolder_ViewBinding implements Unbinder {
  private JoinPartyFlowStepFormAdapter.MultiSelectViewHolder target;

  public JoinPartyFlowStepFormAdapter$MultiSelectViewHolder_ViewBinding(JoinPartyFlowStepFormAdapter.MultiSelectViewHolder target,
      View source) {
    this.target = target;

    target.tvFormTitle = Utils.findRequiredViewAsType(source, R.id.tv_form_title, "field 'tvFormTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinPartyFlowStepFormAdapter.MultiSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFormTitle = null;
  }
}
