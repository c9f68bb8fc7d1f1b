/*
 * Binds FeedbackDetailActivity's title, name and content fields to views found under source, and
 * routes back-view clicks to back. unbind clears all three fields and the listener. It throws if
 * the binding was already cleared, because target is set to null on the first call.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  private FeedbackDetailActivity target;

  private View viewIvBack;

  public FeedbackDetailActivity_ViewBinding(final FeedbackDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // Kept so that unbind can detach the listener, which would otherwise keep a reference to the
    // activity through this view.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_name = null;
    target.tv_content = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
