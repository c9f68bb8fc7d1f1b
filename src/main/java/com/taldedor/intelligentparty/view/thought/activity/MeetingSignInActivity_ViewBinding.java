/*
 * Binds MeetingSignInActivity's scanner view and title by id, and routes back-button clicks to
 * close through a debouncing listener. unbind nulls those fields and removes the listener, and
 * throws if it is called twice.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.taldedor.intelligentparty.R;

public class MeetingSignInActivity_ViewBinding implements Unbinder {
  private MeetingSignInActivity target;

  private View closeView;

  /**
   * Missing ids or wrong view types make the required lookups throw.
   */
  public MeetingSignInActivity_ViewBinding(final MeetingSignInActivity target, View source) {
    this.target = target;

    View view;
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", QRCodeView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back view is used only for its click, so it is kept just to clear the listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingSignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.tv_title = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
