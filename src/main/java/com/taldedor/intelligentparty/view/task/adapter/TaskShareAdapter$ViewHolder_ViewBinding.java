/*
 * Looks up the six child views of one share row by id and stores them in the fields of a
 * TaskShareAdapter.ViewHolder. unbind clears them again. The constructor must run before the
 * fields are read, and unbind may be called only once.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskShareAdapter.ViewHolder holder;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has another type. A
   * layout change that drops one of these ids therefore fails as soon as the row is created.
   */
  public TaskShareAdapter$ViewHolder_ViewBinding(TaskShareAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    holder.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    holder.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskShareAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind already ran, so a second call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivType = null;
    holder.tvName = null;
    holder.tvDelete = null;
    holder.llDelete = null;
    holder.tvPeopleName = null;
    holder.tvTime = null;
  }
}
