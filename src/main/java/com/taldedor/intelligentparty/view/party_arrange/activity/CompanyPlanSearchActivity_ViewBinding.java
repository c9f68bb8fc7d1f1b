/*
 * Wires CompanyPlanSearchActivity's fields and clicks to its layout in the ButterKnife style. The
 * constructor looks up each view by id in source and writes it into the activity's fields. It
 * routes taps on tv_search and iv_back to onViewClicked through DebouncingOnClickListener. unbind
 * reverses this once; a second call throws.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomEditText;

public class CompanyPlanSearchActivity_ViewBinding implements Unbinder {
  private CompanyPlanSearchActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View searchButton;

  private View backButton;

  public CompanyPlanSearchActivity_ViewBinding(final CompanyPlanSearchActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent from source or the view has another
    // type, so a layout missing any of these ids fails here rather than later.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomEditText.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // tv_search is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // iv_back has no field in the activity; it is only bound for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyPlanSearchActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearchResult = null;
    target.tvNoData = null;
    target.tvSearch = null;
    target.recycle = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    searchButton.setOnClickListener(null);
    searchButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
