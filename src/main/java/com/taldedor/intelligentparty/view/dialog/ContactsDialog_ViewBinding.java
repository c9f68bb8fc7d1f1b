/*
 * Connects ContactsDialog's six TextView fields and its three click handlers to views in the
 * inflated layout, and unbind undoes this. Clicks on the close, call and message views pass
 * through debouncing listeners to closeDialog, callPhone and sendMessage. Those three views are
 * stored so their listeners can be detached later. ButterKnife.bind in the dialog builds this
 * object, and all ids must be present in source.
 */
package com.taldedor.intelligentparty.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ContactsDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null means the bindings were cleared.
   */
  private ContactsDialog target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View closeView;

  private View callPhoneView;

  private View messageView;

  public ContactsDialog_ViewBinding(final ContactsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or refers to something other than a TextView; the
    // quoted text names the field in the message.
    target.dialog_name = Utils.findRequiredViewAsType(source, R.id.dialog_name, "field 'dialog_name'", TextView.class);
    target.dialog_header = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'dialog_header'", TextView.class);
    target.dialog_phone = Utils.findRequiredViewAsType(source, R.id.dialog_phone, "field 'dialog_phone'", TextView.class);
    target.dialog_tel = Utils.findRequiredViewAsType(source, R.id.dialog_tel, "field 'dialog_tel'", TextView.class);
    target.dialog_email = Utils.findRequiredViewAsType(source, R.id.dialog_email, "field 'dialog_email'", TextView.class);
    target.dialog_address = Utils.findRequiredViewAsType(source, R.id.dialog_address, "field 'dialog_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_contacts_dialog_close, "method 'closeDialog'");
    closeView = view;
    // The debouncing listener drops clicks that arrive before it is re-enabled on the main thread,
    // so a double tap runs closeDialog once.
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
    ContactsDialog target = this.target;
    // unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to the bound views.
    target.dialog_name = null;
    target.dialog_header = null;
    target.dialog_phone = null;
    target.dialog_tel = null;
    target.dialog_email = null;
    target.dialog_address = null;

    // Each listener is cleared before its view reference is dropped, so the view cannot call back
    // into the target.
    closeView.setOnClickListener(null);
    closeView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
