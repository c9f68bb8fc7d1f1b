/*
 * Connects AddPeopleActivity's view fields to views in the given root by id and sends clicks on
 * the back image to closeActivity and on the add button to addPeople. Each lookup is required, so
 * a missing view or a view of the wrong type fails in the constructor, and both click listeners
 * are debounced. unbind clears the fields and removes the listeners, and a second call throws
 * because target is already null.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomEditText;
import com.taldedor.intelligentparty.ui.view.sidebar.SideBar;

public class AddPeopleActivity_ViewBinding implements Unbinder {
  private AddPeopleActivity target;

  /**
   * Held so unbind can detach the listener from this view.
   */
  private View imgBackView;

  private View btnAddAddView;

  public AddPeopleActivity_ViewBinding(final AddPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'lvContacts'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.customEditText = Utils.findRequiredViewAsType(source, R.id.school_friend_member_search_input, "field 'customEditText'", CustomEditText.class);
    // No field is bound for the back image; the view is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_add, "method 'addPeople'");
    btnAddAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPeople(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPeopleActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContacts = null;
    target.tvTitle = null;
    target.sideBar = null;
    target.dialog = null;
    target.customEditText = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnAddAddView.setOnClickListener(null);
    btnAddAddView = null;
  }
}
