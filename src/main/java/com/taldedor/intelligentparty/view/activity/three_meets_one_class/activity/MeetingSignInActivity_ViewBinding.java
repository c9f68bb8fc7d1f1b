/*
 * Binds the scanner view and title into MeetingSignInActivity and routes debounced clicks on
 * iv_back to close(). unbind nulls both fields and removes the back listener. A second call throws
 * IllegalStateException because target is already null.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.taldedor.intelligentparty.R;

public class MeetingSignInActivity_ViewBinding implements Unbinder {
  private MeetingSignInActivity target;

  /**
   * The back view has no field in the activity; this reference lets unbind remove its listener.
   */
  private View viewBack;

  public MeetingSignInActivity_ViewBinding(final MeetingSignInActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails with an error naming the field if either id is missing from the layout or has
    // another type.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", QRCodeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.tvTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
