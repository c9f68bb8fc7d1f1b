/*
 * Binds the view fields of a FeelingsListAdapter.ViewHolder to the matching views inside one
 * inflated row, and clears them again in unbind. The constructor keeps the holder so that unbind
 * can find it later.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FeelingsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeelingsListAdapter.ViewHolder holder;

  public FeelingsListAdapter$ViewHolder_ViewBinding(FeelingsListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws, naming the field in its message, when source lacks the id or
    // the view there is of another class, so the row layout must contain all ten ids.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvResourceName = Utils.findRequiredViewAsType(source, R.id.tv_resource_name, "field 'tvResourceName'", TextView.class);
    holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    holder.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    holder.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    holder.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    holder.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    holder.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    // The field name and the id differ here: tvPublish is bound to tv_publisher.
    holder.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublish'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local so the field can be nulled before the views are. A second
    // call then finds null and throws, which makes unbind a one-time call.
    FeelingsListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder first means this binding no longer refers to it, even though the view
    // fields below are still being cleared.
    this.holder = null;

    holder.tvTitle = null;
    holder.tvResourceName = null;
    holder.tvDate = null;
    holder.tvReport = null;
    holder.tvEdit = null;
    holder.tvDelete = null;
    holder.llReport = null;
    holder.llEdit = null;
    holder.llDelete = null;
    holder.tvPublish = null;
  }
}
