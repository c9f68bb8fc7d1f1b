/*
 * Finds the search screen's input box, result count, no-data text, search button and list, and
 * stores them into the activity's fields. Taps on both the search text and the back icon go to the
 * single onViewClicked(View), which tells them apart by view id. unbind clears the fields and
 * removes both listeners, and a second call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomEditText;

public class DemocracyLiveSearchActivity_ViewBinding implements Unbinder {
  private DemocracyLiveSearchActivity target;

  /**
   * Held only so unbind can remove the back icon's listener.
   */
  private View viewIvBack;

  private View viewTvSearch;

  public DemocracyLiveSearchActivity_ViewBinding(final DemocracyLiveSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomEditText.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The search view is fetched once and then cast, because it is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The back icon gets a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DemocracyLiveSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.etSearch = null;
    target.tvSearchResult = null;
    target.tvNoData = null;
    target.tvSearch = null;
    target.recycle = null;

    // The listeners are removed before the references are dropped, so neither view still calls
    // into the released activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
