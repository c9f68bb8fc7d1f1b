/*
 * Connects AddPeople2Activity's view fields to views in the given root by id and routes clicks on
 * the add button and the back image to the activity's click method. Each lookup is required, so a
 * missing view or one of the wrong type fails during construction, and the click listeners are
 * debounced. unbind nulls the fields and removes both listeners, and it may be called only once.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class AddPeople2Activity_ViewBinding implements Unbinder {
  private AddPeople2Activity target;

  /**
   * Kept so unbind can remove the listener after the activity's field is cleared.
   */
  private View btnAddAddView;

  private View imgBackView;

  public AddPeople2Activity_ViewBinding(final AddPeople2Activity target, View source) {
    this.target = target;

    View view;
    // The string argument only names the field and method in the error raised when the view is
    // missing.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.lv_person = Utils.findRequiredViewAsType(source, R.id.lv_person, "field 'lv_person'", ListView.class);
    target.lv_dept = Utils.findRequiredViewAsType(source, R.id.lv_dept, "field 'lv_dept'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_add, "field 'btn_add_add' and method 'click'");
    target.btn_add_add = Utils.castView(view, R.id.btn_add_add, "field 'btn_add_add'", Button.class);
    btnAddAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPeople2Activity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.lv_person = null;
    target.lv_dept = null;
    target.btn_add_add = null;
    target.tv_title = null;
    target.linear_empty = null;

    btnAddAddView.setOnClickListener(null);
    btnAddAddView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
