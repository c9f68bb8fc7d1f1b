/*
 * Wires the five widgets of a feedback row into the fields of
 * DecisionImplementFeedbackAdapter.ViewHolder and clears them again. The constructor runs when the
 * holder calls ButterKnife.bind, and unbind releases the references.
 */
package com.taldedor.intelligentparty.view.decision.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DecisionImplementFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DecisionImplementFeedbackAdapter.ViewHolder target;

  public DecisionImplementFeedbackAdapter$ViewHolder_ViewBinding(DecisionImplementFeedbackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds another widget type, and the quoted
    // field name appears in that error, so a layout change fails at row creation instead of
    // leaving a null field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DecisionImplementFeedbackAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.linearLayout = null;
  }
}
