/*
 * Butter Knife binding for the department picker. The constructor assigns the tab layout,
 * department list and title fields from source, and wires debounced clicks on btn_add_add to add()
 * and on img_back to close(). unbind nulls those fields, detaches both listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class SelectDepartmentActivity_ViewBinding implements Unbinder {
  private SelectDepartmentActivity target;

  /**
   * Both button views are held only so that unbind can clear their listeners; neither is an
   * activity field.
   */
  private View addView;

  private View backView;

  public SelectDepartmentActivity_ViewBinding(final SelectDepartmentActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.rv_dept = Utils.findRequiredViewAsType(source, R.id.rv_dept_list, "field 'rv_dept'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found as plain views because only click handlers are bound to them.
    view = Utils.findRequiredView(source, R.id.btn_add_add, "method 'add'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SelectDepartmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rv_dept = null;
    target.tv_title = null;

    addView.setOnClickListener(null);
    addView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
