/*
 * Connects QuestionsActivity's four text fields and four clickable views to a layout, and removes
 * those links on unbind. Each of img_back, bt_left, bt_show_answer and bt_rignt gets its own
 * debouncing listener. That listener forwards the clicked view to onClick, where the view id
 * selects the action. The clickable views are kept in fields only so that unbind can remove their
 * listeners.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class QuestionsActivity_ViewBinding implements Unbinder {
  private QuestionsActivity target;

  /**
   * Held only so unbind can detach the listener from this view.
   */
  private View viewImgBack;

  private View viewBtLeft;

  private View viewBtShowAnswer;

  private View viewBtRight;

  public QuestionsActivity_ViewBinding(final QuestionsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if source lacks the id or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // The debouncing listener drops a click that arrives right after another before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onClick switch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_left, "method 'onClick'");
    viewBtLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_show_answer, "method 'onClick'");
    viewBtShowAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bt_rignt id is the right-hand button, kept in viewBtRight.
    view = Utils.findRequiredView(source, R.id.bt_rignt, "method 'onClick'");
    viewBtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's text fields are nulled, so any later use of them in the activity would find
    // null.
    target.tvTitle = null;
    target.tv_count = null;
    target.tv_question = null;
    target.tv_content = null;

    // Removing each listener drops that view's reference to the activity held through target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtLeft.setOnClickListener(null);
    viewBtLeft = null;
    viewBtShowAnswer.setOnClickListener(null);
    viewBtShowAnswer = null;
    viewBtRight.setOnClickListener(null);
    viewBtRight = null;
  }
}
