/*
 * Binds the type selection screen's title, confirm button and type list into the activity's
 * fields. Clicks on the confirm and back buttons go to the activity's onViewClicked(View) through
 * debouncing listeners, and the view id picks the action. unbind reverses these steps and throws
 * if the bindings are already cleared.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectImpeachReportTypeActivity_ViewBinding implements Unbinder {
  private SelectImpeachReportTypeActivity target;

  private View tvCommitView;

  private View ivBackView;

  public SelectImpeachReportTypeActivity_ViewBinding(
      final SelectImpeachReportTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is looked up once as a plain view and then cast to TextView for the field. The
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTypeList = Utils.findRequiredViewAsType(source, R.id.rv_type_list, "field 'rvTypeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectImpeachReportTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvTypeList = null;

    // The fields are set to null first, then both listeners are detached from the kept views.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
