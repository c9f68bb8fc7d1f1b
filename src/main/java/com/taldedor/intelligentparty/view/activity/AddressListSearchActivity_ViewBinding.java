/*
 * Connects AddressListSearchActivity to its layout. The constructor stores four views found by id
 * into the activity and makes the back button call close. unbind clears those fields and the
 * listener, and a second unbind throws because target is cleared first.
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

public class AddressListSearchActivity_ViewBinding implements Unbinder {
  private AddressListSearchActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivBackView;

  public AddressListSearchActivity_ViewBinding(final AddressListSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another class.
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AddressListSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchResult = null;
    target.rvList = null;
    target.etSearchContent = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
