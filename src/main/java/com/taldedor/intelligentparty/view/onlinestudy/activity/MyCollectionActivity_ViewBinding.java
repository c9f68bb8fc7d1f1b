/*
 * Binds MyCollectionActivity's five view fields from a root view and sends taps on tv_commit and
 * iv_back through DebouncingOnClickListener to onViewClicked, passing the tapped view so its
 * switch can tell them apart. unbind clears the fields and both listeners and may run only once.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private MyCollectionActivity target;

  private View viewBack;

  private View viewCommit;

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // iv_back is only a click source, so the view is kept here just to remove its listener later.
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
    MyCollectionActivity target = this.target;
    // A second call throws instead of unbinding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvNoData = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click handlers.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
