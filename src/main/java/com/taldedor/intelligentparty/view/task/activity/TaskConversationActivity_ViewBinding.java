/*
 * Connects TaskConversationActivity's title and more-icon fields to their views and routes taps on
 * the back and more icons to onViewClicked. unbind undoes this once, clearing the fields and both
 * listeners.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskConversationActivity_ViewBinding implements Unbinder{
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private TaskConversationActivity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewIvMore;

  @UiThread
  public TaskConversationActivity_ViewBinding(final TaskConversationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The more icon is both a field and a click target, so it is looked up once and the same view
    // is cast and given the listener; the back icon gets only a listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    // The debouncing listener drops a tap that follows another too quickly, then forwards the
    // tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskConversationActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;

    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
