/*
 * Binds the title, commit label and bottom bar of OnLineExamActivity from a root view. Taps on the
 * commit label and the back button go through debouncing listeners to btnCommit and close, and
 * unbind undoes all of this once.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;

public class OnLineExamActivity_ViewBinding implements Unbinder {
  private OnLineExamActivity target;

  private View viewCommit;

  private View viewBack;

  public OnLineExamActivity_ViewBinding(final OnLineExamActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired methods throw when the id is missing from source or the view has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'btnCommit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // The view is kept so that unbind can detach its listener.
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCommit();
      }
    });
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_bottomNavigationBar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    OnLineExamActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.bottomNavigationBar = null;

    // Removing the listeners drops the views' references to listeners that hold the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
