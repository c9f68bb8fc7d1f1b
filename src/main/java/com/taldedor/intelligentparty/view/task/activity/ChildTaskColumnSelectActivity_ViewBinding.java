/*
 * Binds a ChildTaskColumnSelectActivity's views to its fields and routes taps on the commit and
 * back views to the activity's onViewClicked. The constructor looks each view up by id in source.
 * The two click views are kept in fields so that unbind() can remove their listeners.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ChildTaskColumnSelectActivity_ViewBinding implements Unbinder {
  private ChildTaskColumnSelectActivity target;

  private View viewCommit;

  private View viewBack;

  public ChildTaskColumnSelectActivity_ViewBinding(final ChildTaskColumnSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once and used both as the tvCommit field and as the click target; the description
    // names both uses, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The back view has no field on the activity; only its listener is bound, and viewBack keeps
    // the view so the listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChildTaskColumnSelectActivity target = this.target;
    // Calling unbind() a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvList = null;
    target.tvNoData = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer hold the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
