/*
 * Binds ScheduleFeedBackActivity's six view fields to the layout. Clicks on the back arrow, the
 * save text and the progress row are routed to back, add and feedback, each through a debounced
 * listener. The three clickable views are also held here so unbind can detach their listeners;
 * unbind clears every field once and throws if called again.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleFeedBackActivity_ViewBinding implements Unbinder {
  private ScheduleFeedBackActivity target;

  private View ivBackView;

  private View tvIconRightTextView;

  private View relFeedbackView;

  public ScheduleFeedBackActivity_ViewBinding(ScheduleFeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right-hand text is wired to add, which starts the feedback submission.
    view = Utils.findRequiredView(source, R.id.tv_icon_right_text, "field 'tv_icon_right_text' and method 'add'");
    target.tv_icon_right_text = Utils.castView(view, R.id.tv_icon_right_text, "field 'tv_icon_right_text'", TextView.class);
    tvIconRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add(v);
      }
    });
    // Taps anywhere on the whole row, not only on the text inside it, open the progress picker.
    view = Utils.findRequiredView(source, R.id.rel_feedback, "field 'rel_feedback' and method 'feedback'");
    target.rel_feedback = Utils.castView(view, R.id.rel_feedback, "field 'rel_feedback'", RelativeLayout.class);
    relFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback(v);
      }
    });
    target.feedback_text = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedback_text'", TextView.class);
    // The reason field is looked up as an EditText, so a different element type under this id
    // fails here rather than when the reason is read.
    target.feedback_reason = Utils.findRequiredViewAsType(source, R.id.feedback_reason, "field 'feedback_reason'", EditText.class);
  }

  @Override
  public void unbind() {
    ScheduleFeedBackActivity target = this.target;
    // A null target means unbind has already run, so the method cannot be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tvTitle = null;
    target.tv_icon_right_text = null;
    target.rel_feedback = null;
    target.feedback_text = null;
    target.feedback_reason = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvIconRightTextView.setOnClickListener(null);
    tvIconRightTextView = null;
    relFeedbackView.setOnClickListener(null);
    relFeedbackView = null;
  }
}
