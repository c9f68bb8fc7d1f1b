/*
 * Links ModuleSearchActivity's list, search label and name field to the layout and routes clicks
 * on the label to onClick. It keeps the label view so unbind can detach that listener after
 * clearing the three fields.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ModuleSearchActivity_ViewBinding implements Unbinder {
  private ModuleSearchActivity target;

  private View viewTvSearch;

  public ModuleSearchActivity_ViewBinding(final ModuleSearchActivity target, View source) {
    this.target = target;

    View view;
    target.rvModuleList = Utils.findRequiredViewAsType(source, R.id.rv_module_list, "field 'rvModuleList'", RecyclerView.class);
    // tv_search is found once and used for both the field and the listener; castView fails, naming
    // the field, if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearchName = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'etSearchName'", EditText.class);
  }

  @Override
  public void unbind() {
    ModuleSearchActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvModuleList = null;
    target.tvSearch = null;
    target.etSearchName = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
