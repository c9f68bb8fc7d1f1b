/*
 * Looks up the six child views of one question row by id and stores them in the holder's fields,
 * then clears them again on unbind. The constructor fails at once, through findRequiredViewAsType,
 * if an id is absent or the view has the wrong type. Unbind may run only once per binding, because
 * it drops its own target reference first.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AppraisalDetailQuestionCommitAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private AppraisalDetailQuestionCommitAdapter.ViewHolder target;

  public AppraisalDetailQuestionCommitAdapter$ViewHolder_ViewBinding(
      AppraisalDetailQuestionCommitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_proof_content, "field 'etContent'", VoiceEditText.class);
    target.rvProofList = Utils.findRequiredViewAsType(source, R.id.rv_proof_list, "field 'rvProofList'", RecyclerView.class);
    target.llProofLayout = Utils.findRequiredViewAsType(source, R.id.ll_proof_layout, "field 'llProofLayout'", LinearLayout.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so the views can still be released after this binding lets go
    // of its target.
    AppraisalDetailQuestionCommitAdapter.ViewHolder target = this.target;
    // A second call finds a null target and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.rvOptionList = null;
    target.etContent = null;
    target.rvProofList = null;
    target.llProofLayout = null;
    target.etScore = null;
  }
}
