/*
 * Looks up the title and content TextViews of a text row by id and stores them in its
 * TextViewHolder. The adapter's text branch later writes the answer into tvContent and attaches
 * the edit dialog to it, and unbind drops both references.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinPartyFlowStepFormAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private JoinPartyFlowStepFormAdapter.TextViewHolder target;

  public JoinPartyFlowStepFormAdapter$TextViewHolder_ViewBinding(JoinPartyFlowStepFormAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    target.tvFormTitle = Utils.findRequiredViewAsType(source, R.id.tv_form_title, "field 'tvFormTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinPartyFlowStepFormAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding holds no holder, and the holder keeps no views through these fields.
    this.target = null;

    target.tvFormTitle = null;
    target.tvContent = null;
  }
}
