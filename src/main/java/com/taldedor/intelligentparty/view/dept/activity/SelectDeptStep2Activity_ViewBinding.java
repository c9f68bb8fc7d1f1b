/*
 * Connects SelectDeptStep2Activity to its inflated layout. The constructor finds the title text,
 * the commit button and the department list by id and stores them in the activity's fields. It
 * then sends clicks on the commit button and on the back icon to the activity's close method,
 * which tells them apart by view id. unbind undoes all of this and may run only once.
 */
package com.taldedor.intelligentparty.view.dept.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptStep2Activity_ViewBinding implements Unbinder {
  private SelectDeptStep2Activity target;

  private View tvCommitView;

  private View ivBackView;

  public SelectDeptStep2Activity_ViewBinding(final SelectDeptStep2Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is also kept in
    // tvCommitView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'close'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener ignores a click that comes in while an earlier one is still
    // pending, so a fast double tap does not call close twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    target.rvDeptList = Utils.findRequiredViewAsType(source, R.id.rv_dept_list, "field 'rvDeptList'", RecyclerView.class);
    // The back icon has no field in the activity, so it is kept only here for unbind.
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
    SelectDeptStep2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a second unbind fail at the check above instead of
    // touching views that are already released.
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvDeptList = null;

    // The listeners hold the activity, so detaching them lets it be freed even if these views live
    // longer.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
