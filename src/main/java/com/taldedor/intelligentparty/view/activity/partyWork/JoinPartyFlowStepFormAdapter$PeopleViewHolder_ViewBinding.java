/*
 * Fills a PeopleViewHolder from its row view: the title TextView and the RecyclerView listing
 * chosen people are found by id. Each lookup fails with an exception naming the field if the view
 * is absent or of another type.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinPartyFlowStepFormAdapter$PeopleViewHolder_ViewBinding implements Unbinder {
  private JoinPartyFlowStepFormAdapter.PeopleViewHolder target;

  public JoinPartyFlowStepFormAdapter$PeopleViewHolder_ViewBinding(JoinPartyFlowStepFormAdapter.PeopleViewHolder target,
      View source) {
    this.target = target;

    target.tvFormTitle = Utils.findRequiredViewAsType(source, R.id.tv_form_title, "field 'tvFormTitle'", TextView.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JoinPartyFlowStepFormAdapter.PeopleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.tvFormTitle = null;
    target.rvPeople = null;
  }
}
