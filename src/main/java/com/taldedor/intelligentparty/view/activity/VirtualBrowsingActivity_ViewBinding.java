/*
 * Assigns the WebView, title and waiting-layout fields of VirtualBrowsingActivity from views under
 * a root, and clears them on unbind. No click handlers are bound, so unbind only resets fields,
 * and a second call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class VirtualBrowsingActivity_ViewBinding implements Unbinder {
  private VirtualBrowsingActivity target;

  @UiThread
  public VirtualBrowsingActivity_ViewBinding(VirtualBrowsingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type.
    target.wvVR = Utils.findRequiredViewAsType(source, R.id.wv_vr, "field 'wvVR'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_vb_title, "field 'tvTitle'", TextView.class);
    target.llWaiting = Utils.findRequiredViewAsType(source, R.id.ll_vr_browsing_waiting, "field 'llWaiting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualBrowsingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvVR = null;
    target.tvTitle = null;
    target.llWaiting = null;
  }
}
