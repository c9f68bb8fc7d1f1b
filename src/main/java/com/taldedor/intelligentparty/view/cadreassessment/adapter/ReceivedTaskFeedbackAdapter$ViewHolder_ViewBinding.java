/*
 * Connects the five child views of one received-task-feedback row to the fields of a
 * ReceivedTaskFeedbackAdapter.ViewHolder, and later clears them. The constructor looks up each
 * view by id inside the row's root view and stores it on the holder. unbind drops its own
 * reference to the holder before nulling the fields, so a second call throws instead of running
 * again.
 */
package com.taldedor.intelligentparty.view.cadreassessment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ReceivedTaskFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceivedTaskFeedbackAdapter.ViewHolder target;

  public ReceivedTaskFeedbackAdapter$ViewHolder_ViewBinding(ReceivedTaskFeedbackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the row or the view has a different
    // type, and the message names the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceivedTaskFeedbackAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.llLayout = null;
  }
}
