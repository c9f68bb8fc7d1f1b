/*
 * Binds the three views of an appraisal type row onto the matching ViewHolder fields and clears
 * them on unbind. A second unbind throws.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectAppraisalTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAppraisalTypeAdapter.ViewHolder target;

  public SelectAppraisalTypeAdapter$ViewHolder_ViewBinding(SelectAppraisalTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested class; the quoted name only
    // labels that error.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectAppraisalTypeAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvType = null;
    target.llLayout = null;
  }
}
