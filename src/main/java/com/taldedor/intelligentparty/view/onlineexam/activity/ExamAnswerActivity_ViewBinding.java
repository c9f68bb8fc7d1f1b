/*
 * Wires three controls to ExamAnswerActivity. Taps on the commit text, the card toggle and the
 * back icon call btnCommit, show and close through debouncing click listeners. The views are kept
 * so unbind can detach the listeners, and a second unbind throws because target is already null.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ExamAnswerActivity_ViewBinding implements Unbinder {
  private ExamAnswerActivity target;

  private View commitView;

  private View showView;

  private View backView;

  public ExamAnswerActivity_ViewBinding(final ExamAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id; the message names the method
    // the view was meant for.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'btnCommit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCommit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show, "method 'show'");
    showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    commitView.setOnClickListener(null);
    commitView = null;
    showView.setOnClickListener(null);
    showView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
