/*
 * Binds the four views of an appraisal-target row onto the matching ViewHolder fields and clears
 * them on unbind. The field linearLayout is filled from the view with id ll_layout. A second
 * unbind throws.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MyAppraisalPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAppraisalPeopleAdapter.ViewHolder target;

  public MyAppraisalPeopleAdapter$ViewHolder_ViewBinding(MyAppraisalPeopleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted name is
    // used only in that error.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAppraisalStatus = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_status, "field 'tvAppraisalStatus'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAppraisalPeopleAdapter.ViewHolder target = this.target;
    // A second call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvName = null;
    target.tvAppraisalStatus = null;
    target.linearLayout = null;
  }
}
