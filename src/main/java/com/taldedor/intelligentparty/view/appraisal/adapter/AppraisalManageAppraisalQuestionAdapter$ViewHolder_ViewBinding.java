/*
 * Connects the six view fields of the question adapter's ViewHolder to views in an inflated row,
 * and releases them on unbind, which may run only once.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraisalManageAppraisalQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private AppraisalManageAppraisalQuestionAdapter.ViewHolder target;

  public AppraisalManageAppraisalQuestionAdapter$ViewHolder_ViewBinding(
      AppraisalManageAppraisalQuestionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, if the id is missing
    // from source or its view is not of the given class.
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.llProofLayout = Utils.findRequiredViewAsType(source, R.id.ll_proof_layout, "field 'llProofLayout'", LinearLayout.class);
    target.tvProofContent = Utils.findRequiredViewAsType(source, R.id.tv_proof_content, "field 'tvProofContent'", TextView.class);
    target.rvProofList = Utils.findRequiredViewAsType(source, R.id.rv_proof_list, "field 'rvProofList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppraisalManageAppraisalQuestionAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder keeps no references to the row's views after this.
    target.tvQuestionTitle = null;
    target.rvOptionList = null;
    target.tvScore = null;
    target.llProofLayout = null;
    target.tvProofContent = null;
    target.rvProofList = null;
  }
}
