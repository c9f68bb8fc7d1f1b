/*
 * Binds TeamworkFragment's list view and empty-label view from the source view into the fragment,
 * and clears both fields on unbind.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TeamworkFragment_ViewBinding implements Unbinder {
  private TeamworkFragment target;

  public TeamworkFragment_ViewBinding(TeamworkFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamworkFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
  }
}
