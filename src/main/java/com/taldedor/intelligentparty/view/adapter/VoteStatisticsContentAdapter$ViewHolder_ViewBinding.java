/*
 * Binds the single option-title text view of a statistics row into
 * VoteStatisticsContentAdapter.ViewHolder and clears it in unbind. The lookup fails if tv_name is
 * missing or is not a TextView.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class VoteStatisticsContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteStatisticsContentAdapter.ViewHolder target;

  public VoteStatisticsContentAdapter$ViewHolder_ViewBinding(
      VoteStatisticsContentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteStatisticsContentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
