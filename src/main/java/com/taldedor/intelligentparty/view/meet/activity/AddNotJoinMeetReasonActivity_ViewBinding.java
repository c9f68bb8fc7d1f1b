/*
 * Binds AddNotJoinMeetReasonActivity's title, commit and content views. Clicks on commit and back
 * both go to onViewClicked, and unbind detaches those listeners and clears the fields, throwing if
 * it is called twice.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddNotJoinMeetReasonActivity_ViewBinding implements Unbinder {
  private AddNotJoinMeetReasonActivity target;

  private View viewCommit;

  private View viewBack;

  public AddNotJoinMeetReasonActivity_ViewBinding(final AddNotJoinMeetReasonActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a bound field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // The debouncing listener drops repeat clicks that come in quick succession, which keeps a
    // double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNotJoinMeetReasonActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etContent = null;

    // Listeners are cleared before the view references are dropped, so these views stop calling
    // into the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
