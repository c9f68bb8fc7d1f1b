/*
 * Attaches the answer screen's title, answer and question-title text views and its back-button
 * handler to the layout, and detaches them in unbind. Lookups throw if an id is missing or has the
 * wrong type. The back view is stored so its listener can be cleared. unbind nulls the target
 * before clearing fields, so a second call throws.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyBuildAnswerActivity_ViewBinding implements Unbinder {
  private PartyBuildAnswerActivity target;

  /**
   * Held so unbind can remove the back-button listener.
   */
  private View backView;

  public PartyBuildAnswerActivity_ViewBinding(final PartyBuildAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.tv_question_title = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tv_question_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
    backView = view;
    // Repeat taps arriving in quick succession are dropped before closeActivity runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivity(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyBuildAnswerActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_answer = null;
    target.tv_question_title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
