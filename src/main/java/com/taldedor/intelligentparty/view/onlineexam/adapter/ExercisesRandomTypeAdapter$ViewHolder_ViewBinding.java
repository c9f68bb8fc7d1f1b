/*
 * Butter Knife binding for ExercisesRandomTypeAdapter's row holder. It resolves the name label,
 * selection icon and row layout from the view, and unbind() releases them a single time.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExercisesRandomTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * A null target after unbind() makes any further unbind() throw IllegalStateException.
   */
  private ExercisesRandomTypeAdapter.ViewHolder target;

  public ExercisesRandomTypeAdapter$ViewHolder_ViewBinding(
      ExercisesRandomTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The ids are those of the shared group-row layout that this adapter also inflates.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExercisesRandomTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.ivSelect = null;
    target.llLayout = null;
  }
}
