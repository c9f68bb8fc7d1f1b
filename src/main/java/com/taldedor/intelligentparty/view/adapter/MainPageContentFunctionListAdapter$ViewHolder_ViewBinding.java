/*
 * Resolves the icon, title and unread-dot views of MainPageContentFunctionListAdapter.ViewHolder
 * from a function tile and releases them in unbind(). The adapter later switches ivUnreadDot
 * between VISIBLE and GONE and puts a click listener on ivImage, so these fields must be bound
 * before onBindViewHolder runs.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainPageContentFunctionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainPageContentFunctionListAdapter.ViewHolder target;

  @UiThread
  public MainPageContentFunctionListAdapter$ViewHolder_ViewBinding(MainPageContentFunctionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUnreadDot = Utils.findRequiredViewAsType(source, R.id.iv_unread_dot, "field 'ivUnreadDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageContentFunctionListAdapter.ViewHolder target = this.target;
    // Because target is cleared first, unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.ivUnreadDot = null;
  }
}
