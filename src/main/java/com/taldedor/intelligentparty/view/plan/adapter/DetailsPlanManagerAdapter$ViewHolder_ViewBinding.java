/*
 * Fills the five view fields of a DetailsPlanManagerAdapter.ViewHolder from an item view and
 * clears them again. The constructor resolves each id inside source. It throws, naming the quoted
 * field, if a view is missing or has the wrong type. unbind nulls those same fields and may run
 * only once.
 */
package com.taldedor.intelligentparty.view.plan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DetailsPlanManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder. unbind sets it to null, which marks these bindings as cleared.
   */
  private DetailsPlanManagerAdapter.ViewHolder holder;

  public DetailsPlanManagerAdapter$ViewHolder_ViewBinding(DetailsPlanManagerAdapter.ViewHolder target,
      View source) {
    this.holder = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailsPlanManagerAdapter.ViewHolder target = this.holder;
    // Calling unbind a second time fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvProgress = null;
    target.tvTime = null;
    target.imgUser = null;
  }
}
