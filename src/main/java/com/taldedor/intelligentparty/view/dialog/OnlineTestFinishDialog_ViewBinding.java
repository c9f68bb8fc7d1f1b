/*
 * Assigns OnlineTestFinishDialog's image and text view fields from the inflated layout and routes
 * finish-button clicks to closeDialog through a debouncing listener. unbind nulls those fields and
 * removes the listener.
 */
package com.taldedor.intelligentparty.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OnlineTestFinishDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private OnlineTestFinishDialog target;

  private View finishView;

  public OnlineTestFinishDialog_ViewBinding(final OnlineTestFinishDialog target, View source) {
    this.target = target;

    View view;
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    // The finish button is both a field and a click target. It is found once as a plain View, cast
    // to TextView for the field and kept in finishView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'closeDialog'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", TextView.class);
    finishView = view;
    // Debouncing keeps a fast double tap from calling closeDialog, and so finishActivity, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog(v);
      }
    });
    target.dialog_score = Utils.findRequiredViewAsType(source, R.id.dialog_score, "field 'dialog_score'", TextView.class);
    target.dialog_total_count = Utils.findRequiredViewAsType(source, R.id.dialog_total_count, "field 'dialog_total_count'", TextView.class);
    target.dialog_right_count = Utils.findRequiredViewAsType(source, R.id.dialog_right_count, "field 'dialog_right_count'", TextView.class);
    target.dialog_error_count = Utils.findRequiredViewAsType(source, R.id.dialog_error_count, "field 'dialog_error_count'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineTestFinishDialog target = this.target;
    // Only one unbind is allowed; a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_header = null;
    target.btn_finish = null;
    target.dialog_score = null;
    target.dialog_total_count = null;
    target.dialog_right_count = null;
    target.dialog_error_count = null;

    // The listener is detached before the reference is dropped, so the button no longer calls into
    // the dialog.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
