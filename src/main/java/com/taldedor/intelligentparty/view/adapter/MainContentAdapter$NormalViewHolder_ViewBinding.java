/*
 * Fills the image, title and description fields of MainContentAdapter.NormalViewHolder from the
 * item view and empties them again in unbind(). The three ids are the same ones bound for
 * ReverseViewHolder, and each holder reads them from its own inflated layout.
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

public class MainContentAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private MainContentAdapter.NormalViewHolder target;

  @UiThread
  public MainContentAdapter$NormalViewHolder_ViewBinding(MainContentAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainContentAdapter.NormalViewHolder target = this.target;
    // target is taken and nulled before the fields are cleared, so only the first unbind()
    // succeeds and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvDes = null;
  }
}
