/*
 * Binds the icon, count area, name, count text and toggle of one reminder row holder by id, and
 * clears all five on unbind. The constructor fills the fields and unbind nulls them.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.ios.button.IosLikeToggleButton;

public class AppRemindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppRemindAdapter.ViewHolder target;

  public AppRemindAdapter$ViewHolder_ViewBinding(AppRemindAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAppRemindIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_app_remind_icon, "field 'ivAppRemindIcon'", ImageView.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_app_remind_count_layout, "field 'countLayout'", LinearLayout.class);
    target.tvAppRemindName = Utils.findRequiredViewAsType(source, R.id.tv_item_app_remind_name, "field 'tvAppRemindName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_app_remind_count, "field 'tvCount'", TextView.class);
    // The toggle is the IosLikeToggleButton library view. As with the other fields, a missing id
    // or another class throws, with the field named.
    target.state = Utils.findRequiredViewAsType(source, R.id.toggle_item_app_remind_state, "field 'state'", IosLikeToggleButton.class);
  }

  @Override
  public void unbind() {
    AppRemindAdapter.ViewHolder target = this.target;
    // Only the first unbind clears; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppRemindIcon = null;
    target.countLayout = null;
    target.tvAppRemindName = null;
    target.tvCount = null;
    target.state = null;
  }
}
