/*
 * Binds PartyCommitteeBranchActivity's title, list and empty-text views from a root view, routes
 * debounced back taps to onViewClicked, and undoes all of this once in unbind.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyCommitteeBranchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call throws because of that.
   */
  private PartyCommitteeBranchActivity target;

  private View viewBack;

  public PartyCommitteeBranchActivity_ViewBinding(final PartyCommitteeBranchActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The back view is looked up only to attach the listener, and it is kept in viewBack so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no arguments here, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PartyCommitteeBranchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.tvNoData = null;

    // Detaching the listener drops the handler's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
