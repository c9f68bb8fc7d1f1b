/*
 * Binds ExamScoreSummaryActivity's list, title, refresh layout, empty-state text and search button
 * to views in a source view. It routes the search button to search and the back view to close.
 * Every lookup is required, so a missing id or a wrong view type fails during construction. unbind
 * clears the fields and both listeners and throws on a second call.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamScoreSummaryActivity_ViewBinding implements Unbinder {
  private ExamScoreSummaryActivity target;

  /**
   * Held only so unbind can remove the search button's click listener.
   */
  private View viewCommit;

  private View viewBack;

  public ExamScoreSummaryActivity_ViewBinding(final ExamScoreSummaryActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The search button is one view used twice: it is cast into tvCommit and also given the click
    // listener, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'search'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ExamScoreSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.tvNoData = null;
    target.tvCommit = null;

    // Each listener is removed before its handle is nulled, because nulling the handle first would
    // lose the only reference to that view.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
