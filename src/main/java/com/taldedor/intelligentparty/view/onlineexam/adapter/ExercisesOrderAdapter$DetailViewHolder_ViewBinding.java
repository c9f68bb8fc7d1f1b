/*
 * Butter Knife view binding for the detail row holder of ExercisesOrderAdapter. The constructor
 * looks up each view by id in the inflated row and stores it in the holder's package-visible
 * fields. unbind() later clears those fields so the holder no longer keeps the views. The two
 * calls must happen in that order, and unbind() may succeed only once.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * Holds the target holder between binding and unbinding. A null target marks the binding as
 * already cleared.
 */
public class ExercisesOrderAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private ExercisesOrderAdapter.DetailViewHolder target;

  public ExercisesOrderAdapter$DetailViewHolder_ViewBinding(
      ExercisesOrderAdapter.DetailViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    // This generic row view needs no cast, so it uses findRequiredView rather than
    // findRequiredViewAsType. Like the other lookups, it throws if the id is absent from the
    // layout.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ExercisesOrderAdapter.DetailViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind() call fails here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvOptionList = null;
    target.tvAnswer = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.view = null;
  }
}
