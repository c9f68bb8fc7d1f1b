/*
 * Wires the title text, time text and clickable layout of a meeting-summary row to its holder, and
 * nulls them again on unbind. The constructor must run before unbind, and unbind succeeds only
 * once.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingSummarizeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingSummarizeListAdapter.ViewHolder holder;

  public MeetingSummarizeListAdapter$ViewHolder_ViewBinding(MeetingSummarizeListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws when the id is missing from the source view or belongs to another view
    // type, and the message names the field.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingSummarizeListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder reference first makes any second unbind call throw instead of clearing
    // the fields twice.
    this.holder = null;

    holder.tvTitle = null;
    holder.tvTime = null;
    holder.ll_layout = null;
  }
}
