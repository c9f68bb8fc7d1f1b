/*
 * Copies view references out of an inflated option row into the fields of
 * ExamHistoryOptionAdapter.ViewHolder and clears them again on unbind. The constructor runs once
 * per holder, entered through ButterKnife.bind in the holder's constructor.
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

public class ExamHistoryOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamHistoryOptionAdapter.ViewHolder target;

  public ExamHistoryOptionAdapter$ViewHolder_ViewBinding(ExamHistoryOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result. ButterKnife's Utils throws when the
    // view is absent or has another type, so the row layout must contain all four ids.
    target.ivNotCheck = Utils.findRequiredViewAsType(source, R.id.iv_not_check, "field 'ivNotCheck'", ImageView.class);
    target.rlChecked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamHistoryOptionAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotCheck = null;
    target.rlChecked = null;
    target.tvOptionName = null;
    target.llLayout = null;
  }
}
