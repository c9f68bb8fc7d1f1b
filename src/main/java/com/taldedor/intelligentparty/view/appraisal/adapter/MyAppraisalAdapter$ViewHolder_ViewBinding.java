/*
 * Binds the six views of an appraisal list row onto the matching ViewHolder fields, and clears
 * them on unbind. Each view is looked up by id and cast to its field's type. A second unbind
 * throws.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MyAppraisalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAppraisalAdapter.ViewHolder target;

  public MyAppraisalAdapter$ViewHolder_ViewBinding(MyAppraisalAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong class; the quoted name appears only in
    // that message.
    target.ivPublicType = Utils.findRequiredViewAsType(source, R.id.iv_public_type, "field 'ivPublicType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvAppraisalCount = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_count, "field 'tvAppraisalCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAppraisalAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPublicType = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.llLayout = null;
    target.tvAppraisalCount = null;
  }
}
