/*
 * Binds the title and list views to TaskRemindActivity and calls its onViewClicked when the back
 * icon is tapped; unbind clears these once.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskRemindActivity_ViewBinding implements Unbinder{
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private TaskRemindActivity target;

  private View viewIvBack;

  @UiThread
  public TaskRemindActivity_ViewBinding(final TaskRemindActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The back icon has no field, and onViewClicked takes no View, so the tapped view is not
    // passed on.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskRemindActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;

    // Removing the listener keeps the back icon from calling into the unbound activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
