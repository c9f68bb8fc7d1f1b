/*
 * Binds the six views of a question row's holder to its fields by resource id, and clears them
 * again on unbind. The constructor looks each view up under the given source view, and unbind may
 * run only once per binding.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraiseDiscussionQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null on unbind, which is how a second unbind
   * is detected.
   */
  private AppraiseDiscussionQuestionAdapter.ViewHolder target;

  @UiThread
  public AppraiseDiscussionQuestionAdapter$ViewHolder_ViewBinding(AppraiseDiscussionQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted field name only labels that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.llEditScore = Utils.findRequiredViewAsType(source, R.id.ll_edit_score, "field 'llEditScore'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvScoreText = Utils.findRequiredViewAsType(source, R.id.tv_score_text, "field 'tvScoreText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseDiscussionQuestionAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the holder be released even though its fields are cleared
    // one by one below.
    this.target = null;

    target.tvTitle = null;
    target.rvOption = null;
    target.etScore = null;
    target.llEditScore = null;
    target.etContent = null;
    target.tvScoreText = null;
  }
}
