/*
 * Connects ColumnSelectActivity to its layout. It finds the title, confirm and list views, sends
 * clicks on the confirm and back views to onViewClicked, and on unbind clears those fields and
 * listeners; a second unbind throws.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ColumnSelectActivity_ViewBinding implements Unbinder {
  private ColumnSelectActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvCommitView;

  private View ivBackView;

  public ColumnSelectActivity_ViewBinding(final ColumnSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The confirm view is both a field and a click target, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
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
    ColumnSelectActivity target = this.target;
    // The target is nulled on the first unbind, so this check turns a repeated unbind into an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvList = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
