/*
 * Butter Knife binding for the option row holder of ExercisesOrderOptionAdapter. It resolves the
 * unchecked icon, the checked container, the option label and the row layout from the inflated
 * view. unbind() nulls them once and throws if called again.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * Stores the holder being bound. unbind() sets it to null so a repeated call can be detected.
 */
public class ExercisesOrderOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExercisesOrderOptionAdapter.ViewHolder target;

  public ExercisesOrderOptionAdapter$ViewHolder_ViewBinding(
      ExercisesOrderOptionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the layout or the view has another class.
    target.ivNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_not_check, "field 'ivNotCheck'", ImageView.class);
    target.rlChecked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExercisesOrderOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotCheck = null;
    target.rlChecked = null;
    target.tvOptionName = null;
    target.llLayout = null;
  }
}
