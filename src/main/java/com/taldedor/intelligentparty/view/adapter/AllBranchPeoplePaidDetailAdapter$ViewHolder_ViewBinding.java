/*
 * Binds the name text and nested list of one department row holder by id, and clears both on
 * unbind. The constructor fills the fields and unbind nulls them.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AllBranchPeoplePaidDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllBranchPeoplePaidDetailAdapter.ViewHolder target;

  public AllBranchPeoplePaidDetailAdapter$ViewHolder_ViewBinding(
      AllBranchPeoplePaidDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the asked class, naming the field in the
    // message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllBranchPeoplePaidDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvList = null;
  }
}
