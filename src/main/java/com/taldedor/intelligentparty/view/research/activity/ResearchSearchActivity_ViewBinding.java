/*
 * Connects ResearchSearchActivity's view fields and click handler to the layout. The constructor
 * looks up each required view in source, assigns it to the activity's field, and routes clicks on
 * tv_search and iv_back to onViewClicked through DebouncingOnClickListener. The two clickable
 * views are kept so unbind can detach their listeners. unbind also nulls every field and may run
 * only once.
 */
package com.taldedor.intelligentparty.view.research.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomEditText;

public class ResearchSearchActivity_ViewBinding implements Unbinder {
  private ResearchSearchActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's tvSearch field points at the same
   * view.
   */
  private View searchView;

  private View backView;

  public ResearchSearchActivity_ViewBinding(final ResearchSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomEditText.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Looked up as a plain View first because it serves both as a field and as a click target;
    // castView then converts it to TextView, naming the field in its error if the type does not
    // match.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // iv_back has no activity field, so this view is held here only as a click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResearchSearchActivity target = this.target;
    // A second call throws, so the nulling below happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearchResult = null;
    target.tvNoData = null;
    target.tvSearch = null;
    target.recycle = null;

    // Detaching the listeners drops the anonymous listeners' references to target.
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
