/*
 * Binds the nested image grid, the title and the "more" link of a two-column row into
 * TwoImageViewHolder, and nulls them in unbind(). Each field is looked up and cleared on its own,
 * so the order of these lines does not affect the result.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainPageContentListAdapter$TwoImageViewHolder_ViewBinding implements Unbinder {
  private MainPageContentListAdapter.TwoImageViewHolder target;

  public MainPageContentListAdapter$TwoImageViewHolder_ViewBinding(MainPageContentListAdapter.TwoImageViewHolder target,
      View source) {
    this.target = target;

    // The adapter attaches a 2-span decoration and a grid layout manager to this list once the
    // holder exists, so a missing id makes row creation fail.
    target.rvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'rvImageList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  public void unbind() {
    MainPageContentListAdapter.TwoImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImageList = null;
    target.tvTitle = null;
    target.tv_more = null;
  }
}
