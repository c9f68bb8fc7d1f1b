/*
 * Binds the collect-list activity's views and clicks. The title, commit button, result list,
 * refresh layout and empty-state text are looked up in the root view and written into the
 * activity's fields. The commit button forwards clicks to onViewClicked(View), and the back icon's
 * debounced listener calls the no-argument onViewClicked and then onViewClicked(View). unbind
 * nulls every bound field and detaches both listeners, and it throws if it is called a second
 * time.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IssuesCollectionCollectListActivity_ViewBinding implements Unbinder {
  private IssuesCollectionCollectListActivity target;

  private View viewIvBack;

  /**
   * Kept so unbind can detach the commit button's listener.
   */
  private View viewTvCommit;

  public IssuesCollectionCollectListActivity_ViewBinding(
      final IssuesCollectionCollectListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is found once and used twice: it is cast into the tvCommit field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The description names both handlers and appears in the exception if iv_back is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked' and method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IssuesCollectionCollectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    // Listeners are removed through the stored views, because the activity's own fields were just
    // nulled.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
