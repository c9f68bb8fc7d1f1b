/*
 * Copies nine view references from an inflated exam-result row into
 * ExamResultPeopleListAdapter.ViewHolder and clears them again on unbind. The constructor is
 * entered through ButterKnife.bind in the holder's constructor. Each lookup throws when its id is
 * absent from the row or the view has another type, so the layout must define every id used here.
 * unbind drops target first, so a second call throws instead of repeating the clearing.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExamResultPeopleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamResultPeopleListAdapter.ViewHolder target;

  public ExamResultPeopleListAdapter$ViewHolder_ViewBinding(
      ExamResultPeopleListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The rank is shown either as an image or as text, so both views are bound and the adapter
    // toggles between them.
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivIsParty = Utils.findRequiredViewAsType(source, R.id.iv_is_party, "field 'ivIsParty'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExamResultPeopleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNum = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvScore = null;
    target.tvDept = null;
    target.llLayout = null;
    target.ivHeader = null;
    target.ivIsParty = null;
  }
}
