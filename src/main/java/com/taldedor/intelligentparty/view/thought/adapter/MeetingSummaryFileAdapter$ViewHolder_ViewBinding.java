/*
 * Connects a MeetingSummaryFileAdapter row holder to the views of its row layout. The constructor
 * finds the four required views by id, casts each to its type and stores it in the holder, and
 * unbind releases them.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingSummaryFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetingSummaryFileAdapter.ViewHolder target;

  public MeetingSummaryFileAdapter$ViewHolder_ViewBinding(MeetingSummaryFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if source has no view with that id or the view
    // has another type.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeetingSummaryFileAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvName = null;
    target.iv_delete = null;
    target.ll_layout = null;
  }
}
