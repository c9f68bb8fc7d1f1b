/*
 * Binds the five views of a people-appraisal row onto the matching ViewHolder fields and later
 * clears them again. The constructor looks up each view by id inside the inflated row and casts
 * it. unbind releases the holder and every field, and can succeed only once per binding.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraisalManagePeopleAppraisalPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here; it is set to null by unbind, and that null is what
   * marks the binding as already released.
   */
  private AppraisalManagePeopleAppraisalPeopleAdapter.ViewHolder target;

  public AppraisalManagePeopleAppraisalPeopleAdapter$ViewHolder_ViewBinding(
      AppraisalManagePeopleAppraisalPeopleAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another
    // class; the quoted field name is used only in that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppraisalManagePeopleAppraisalPeopleAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvPost = null;
    target.llLayout = null;
  }
}
