/*
 * Looks up the five views of a single-article row (image, clickable layout, title, time and source
 * name) in the inflated view, stores them in ImageTextNoColumnTypeViewHolder, and nulls all five
 * in unbind(). The adapter's bind code uses every one of these fields without a null check, so the
 * row layout must contain each id.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainPageContentListAdapter$ImageTextNoColumnTypeViewHolder_ViewBinding implements Unbinder {
  private MainPageContentListAdapter.ImageTextNoColumnTypeViewHolder target;

  public MainPageContentListAdapter$ImageTextNoColumnTypeViewHolder_ViewBinding(MainPageContentListAdapter.ImageTextNoColumnTypeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming its field if the id is missing or the view has a
    // different type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
  }

  @Override
  public void unbind() {
    MainPageContentListAdapter.ImageTextNoColumnTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ll_layout = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCreateName = null;
  }
}
