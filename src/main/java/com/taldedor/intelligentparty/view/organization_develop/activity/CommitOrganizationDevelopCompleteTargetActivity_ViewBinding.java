/*
 * Connects the detail-and-save screen's layout to its fields and clicks. The constructor looks up
 * each required view by id, assigns it to the matching field on the activity, and routes taps on
 * the save text and the back icon to onViewClicked. unbind reverses this by clearing the fields
 * and detaching both click listeners, and it may be called only once.
 */
package com.taldedor.intelligentparty.view.organization_develop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CommitOrganizationDevelopCompleteTargetActivity_ViewBinding implements Unbinder {
  private CommitOrganizationDevelopCompleteTargetActivity target;

  /**
   * Kept so unbind can remove the listener from this view. The activity's own field is cleared
   * separately.
   */
  private View tvCommitView;

  private View ivBackView;

  public CommitOrganizationDevelopCompleteTargetActivity_ViewBinding(
      final CommitOrganizationDevelopCompleteTargetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a field and a click target, so it is fetched once as a View, then cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the View to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvIndexList = Utils.findRequiredViewAsType(source, R.id.rv_index_list, "field 'rvIndexList'", RecyclerView.class);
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
    CommitOrganizationDevelopCompleteTargetActivity target = this.target;
    // A second unbind throws instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvInfoTitle = null;
    target.tvYear = null;
    target.tvCreateTime = null;
    target.tvContent = null;
    target.rvIndexList = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
