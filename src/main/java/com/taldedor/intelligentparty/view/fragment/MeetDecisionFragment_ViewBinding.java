/*
 * Connects MeetDecisionFragment's two annotated fields to views in its inflated layout, and clears
 * them again on unbind.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.h.widget.pulltorefresh.PullToRefreshListView;

public class MeetDecisionFragment_ViewBinding implements Unbinder {
  private MeetDecisionFragment target;

  public MeetDecisionFragment_ViewBinding(MeetDecisionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view has another type,
    // naming the field in the message.
    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetDecisionFragment target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshListView = null;
    target.linear_empty = null;
  }
}
