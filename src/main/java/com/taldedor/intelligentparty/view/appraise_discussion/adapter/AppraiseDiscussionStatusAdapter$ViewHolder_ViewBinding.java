/*
 * Finds the row layout, selection icon, name label and divider of one status row by their resource
 * ids and stores them in the holder. unbind clears the same four fields so the holder drops its
 * views.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraiseDiscussionStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind sets it to null to mark the bindings as released.
   */
  private AppraiseDiscussionStatusAdapter.ViewHolder target;

  @UiThread
  public AppraiseDiscussionStatusAdapter$ViewHolder_ViewBinding(AppraiseDiscussionStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The divider is a plain View field, so no type check is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    AppraiseDiscussionStatusAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout = null;
    target.ivSelectIcon = null;
    target.tvName = null;
    target.viewLine = null;
  }
}
