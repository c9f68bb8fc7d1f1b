/*
 * Finds the classify row's icon, name and clickable layout by id and stores them on the holder,
 * then sets them to null on unbind. A missing id fails at construction, and a repeated unbind
 * throws.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraisalIndexClassifySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppraisalIndexClassifySelectAdapter.ViewHolder target;

  public AppraisalIndexClassifySelectAdapter$ViewHolder_ViewBinding(
      AppraisalIndexClassifySelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraisalIndexClassifySelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind sees null and throws.
    this.target = null;

    target.ivSelect = null;
    target.tvName = null;
    target.llLayout = null;
  }
}
