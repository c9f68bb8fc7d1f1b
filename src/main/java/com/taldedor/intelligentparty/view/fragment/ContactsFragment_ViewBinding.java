/*
 * Wires the four views that ContactsFragment declares with @BindView to their layout ids, and
 * clears them again in unbind. Each lookup is required, so a layout missing one of these ids fails
 * at bind time with the quoted field name in the error. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomEditText;
import com.taldedor.intelligentparty.ui.view.sidebar.SideBar;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'lvContacts'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.school_friend_sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.customEditText = Utils.findRequiredViewAsType(source, R.id.school_friend_member_search_input, "field 'customEditText'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    ContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check above instead
    // of touching the fragment again.
    this.target = null;

    target.lvContacts = null;
    target.sideBar = null;
    target.dialog = null;
    target.customEditText = null;
  }
}
