/*
 * Connects AddDecisionImplementFeedbackActivity to an inflated view tree: it looks up each
 * required view by id, stores it in the activity's fields, and gives the four clickable views
 * listeners that all call onViewClicked. unbind reverses this by clearing the fields and detaching
 * the listeners, and it may run only once.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddDecisionImplementFeedbackActivity_ViewBinding implements Unbinder {
  private AddDecisionImplementFeedbackActivity target;

  /**
   * These clicked views are kept so unbind can remove their listeners; iv_back and tv_feedback
   * have no field in the activity.
   */
  private View backView;

  private View commitView;

  private View selectFileView;

  private View feedbackView;

  public AddDecisionImplementFeedbackActivity_ViewBinding(
      final AddDecisionImplementFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if source lacks the id, and the message names the field or method
    // that needed it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled,
    // which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    selectFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddDecisionImplementFeedbackActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFile = null;
    target.tvSelectFile = null;

    // Listeners are detached so the views no longer hold references to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    selectFileView.setOnClickListener(null);
    selectFileView = null;
    backView.setOnClickListener(null);
    backView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
