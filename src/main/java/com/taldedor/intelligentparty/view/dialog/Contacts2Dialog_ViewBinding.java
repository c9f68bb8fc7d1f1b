/*
 * Wires Contacts2Dialog's TextView fields and click handlers to the views of an inflated layout,
 * and undoes that wiring in unbind. The constructor looks up six text views by id. It also finds
 * three clickable views whose clicks pass through debouncing listeners to closeDialog, callPhone
 * and sendMessage. The clickable views are kept so that unbind can detach their listeners.
 * ButterKnife.bind in the dialog creates this object, so every id must exist in the layout passed
 * as source.
 */
package com.taldedor.intelligentparty.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class Contacts2Dialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private Contacts2Dialog target;

  /**
   * Kept only so unbind can remove the listener that was set on it.
   */
  private View closeView;

  private View callPhoneView;

  private View messageView;

  public Contacts2Dialog_ViewBinding(final Contacts2Dialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted name appears in that error.
    target.dialog_name = Utils.findRequiredViewAsType(source, R.id.dialog_name, "field 'dialog_name'", TextView.class);
    target.dialog_header = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialog_header'", TextView.class);
    target.dialog_phone = Utils.findRequiredViewAsType(source, R.id.dialog_phone, "field 'dialog_phone'", TextView.class);
    target.dialog_tel = Utils.findRequiredViewAsType(source, R.id.dialog_tel, "field 'dialog_tel'", TextView.class);
    target.dialog_email = Utils.findRequiredViewAsType(source, R.id.dialog_email, "field 'dialog_email'", TextView.class);
    target.dialog_address = Utils.findRequiredViewAsType(source, R.id.dialog_address, "field 'dialog_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_contacts_dialog_close, "method 'closeDialog'");
    closeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_call_phone, "method 'callPhone'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callPhone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn_message, "method 'sendMessage'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage(v);
      }
    });
  }

  @Override
  public void unbind() {
    Contacts2Dialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references into the view tree it was bound to.
    target.dialog_name = null;
    target.dialog_header = null;
    target.dialog_phone = null;
    target.dialog_tel = null;
    target.dialog_email = null;
    target.dialog_address = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the cleared target.
    closeView.setOnClickListener(null);
    closeView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
