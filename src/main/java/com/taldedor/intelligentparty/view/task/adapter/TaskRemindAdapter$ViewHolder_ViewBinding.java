/*
 * Looks up the select icon, name text and row layout of one reminder row by id and stores them in
 * a TaskRemindAdapter.ViewHolder; unbind clears them once.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskRemindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskRemindAdapter.ViewHolder holder;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view is not of the expected
   * type.
   */
  public TaskRemindAdapter$ViewHolder_ViewBinding(TaskRemindAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskRemindAdapter.ViewHolder holder = this.holder;
    // A second unbind finds a null holder and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivSelect = null;
    holder.tvName = null;
    holder.linearLayout = null;
  }
}
