/*
 * Connects SelectDeptStep3Activity to its layout. The constructor looks up the title, the commit
 * button and the list by id and assigns them to the activity's fields. Clicks on the commit button
 * and on the back icon both go to close, which uses the view id to choose between finishing and
 * confirming. unbind releases everything once.
 */
package com.taldedor.intelligentparty.view.dept.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptStep3Activity_ViewBinding implements Unbinder {
  private SelectDeptStep3Activity target;

  private View tvCommitView;

  private View ivBackView;

  public SelectDeptStep3Activity_ViewBinding(final SelectDeptStep3Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit view is both a field and a click source, so it is looked up once and cast, then
    // kept in tvCommitView for later removal of its listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'close'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a double tap cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    target.rvDeptList = Utils.findRequiredViewAsType(source, R.id.rv_dept_list, "field 'rvDeptList'", RecyclerView.class);
    // The back icon has only a click handler and no field, so this binding alone keeps its
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDeptStep3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind throws at the check above and does not reach
    // views that are already cleared.
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvDeptList = null;

    // Detaching the listeners removes their references to the activity from these views.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
