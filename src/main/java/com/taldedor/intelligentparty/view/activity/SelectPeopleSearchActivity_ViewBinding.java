/*
 * Connects SelectPeopleSearchActivity's six view fields and its three click handlers to views in
 * source, and undoes that in unbind. tv_select_type and tv_confirm_select are each looked up once
 * and serve both as a field and as a click target, routed to select and confirmSelect; iv_back has
 * only a click, routed to close. The three clicked views are kept so unbind can clear their
 * listeners after nulling the fields.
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

public class SelectPeopleSearchActivity_ViewBinding implements Unbinder {
  private SelectPeopleSearchActivity target;

  private View selectTypeView;

  private View confirmSelectView;

  private View backView;

  public SelectPeopleSearchActivity_ViewBinding(final SelectPeopleSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    // The view is fetched once, cast to TextView for the field, and reused for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'select'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    selectTypeView = view;
    // Debouncing collapses rapid repeated taps into one select call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_select, "field 'tvConfirmSelect' and method 'confirmSelect'");
    target.tvConfirmSelect = Utils.castView(view, R.id.tv_confirm_select, "field 'tvConfirmSelect'", TextView.class);
    confirmSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmSelect();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPeopleSearchActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchResult = null;
    target.tvSelectType = null;
    target.rvList = null;
    target.etSearchContent = null;
    target.tvConfirmSelect = null;
    target.tvTitle = null;

    // Listeners are removed so the views no longer hold the activity.
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;
    confirmSelectView.setOnClickListener(null);
    confirmSelectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
