/*
 * Finds the feedback text, the name label and the avatar image by id in the row view and assigns
 * them to the holder. A missing id or a view of the wrong type makes the lookup fail. unbind
 * clears all three references and may run only once.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PlanDetailFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlanDetailFeedbackAdapter.ViewHolder target;

  public PlanDetailFeedbackAdapter$ViewHolder_ViewBinding(
      PlanDetailFeedbackAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'", TextView.class);
    target.plan_name = Utils.findRequiredViewAsType(source, R.id.plan_name, "field 'plan_name'", TextView.class);
    target.plan_header = Utils.findRequiredViewAsType(source, R.id.plan_header, "field 'plan_header'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlanDetailFeedbackAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeedbackContent = null;
    target.plan_name = null;
    target.plan_header = null;
  }
}
