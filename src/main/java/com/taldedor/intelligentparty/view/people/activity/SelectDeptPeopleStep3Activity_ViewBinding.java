/*
 * Connects SelectDeptPeopleStep3Activity to its layout: the constructor finds the required views
 * in source, stores them in the activity's fields and routes clicks on tv_commit and iv_back to
 * the same target.close method. Both views are kept here so that unbind can later detach their
 * listeners. unbind nulls the activity fields and listeners, and a second call throws because
 * target is already null.
 */
package com.taldedor.intelligentparty.view.people.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptPeopleStep3Activity_ViewBinding implements Unbinder {
  private SelectDeptPeopleStep3Activity target;

  private View commitView;

  private View backView;

  public SelectDeptPeopleStep3Activity_ViewBinding(final SelectDeptPeopleStep3Activity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit fills a field and also gets a click handler, so it is looked up once and then
    // cast, and the same view is reused for both.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'close'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // iv_back has no field in the activity; it is only found so its click can go to close, which
    // picks the action by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeptPeopleStep3Activity target = this.target;
    // Clearing target first makes unbind single-use: any later call lands here and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
