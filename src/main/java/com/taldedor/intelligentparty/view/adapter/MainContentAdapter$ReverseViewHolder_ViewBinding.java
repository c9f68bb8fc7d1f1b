/*
 * Binds MainContentAdapter.ReverseViewHolder to the same three ids as the normal holder, in title,
 * description and image order, and unbinds them in that order. The order does not change the
 * result, because each lookup is independent.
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

public class MainContentAdapter$ReverseViewHolder_ViewBinding implements Unbinder {
  private MainContentAdapter.ReverseViewHolder target;

  @UiThread
  public MainContentAdapter$ReverseViewHolder_ViewBinding(MainContentAdapter.ReverseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the found view to the given class, so a widget of a different type in the
    // layout fails here rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContentAdapter.ReverseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.ivImg = null;
  }
}
