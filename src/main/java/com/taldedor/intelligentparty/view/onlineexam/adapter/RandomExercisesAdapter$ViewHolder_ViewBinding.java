/*
 * Binds each view field of RandomExercisesAdapter.ViewHolder to its child view in the question
 * item layout, and clears those fields again on unbind. The constructor looks up every id under
 * the source view and casts it to the field's type. unbind drops the holder reference before
 * nulling the fields, so a second call finds no target and throws.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class RandomExercisesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RandomExercisesAdapter.ViewHolder target;

  @UiThread
  public RandomExercisesAdapter$ViewHolder_ViewBinding(RandomExercisesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so the layout must hold all seven views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    // llLayout is filled from the ll_collect id, not from an id that matches its name.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomExercisesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvOptionList = null;
    target.tvAnswer = null;
    target.llBottom = null;
    target.tvCollect = null;
    target.ivCollect = null;
    target.llLayout = null;
  }
}
