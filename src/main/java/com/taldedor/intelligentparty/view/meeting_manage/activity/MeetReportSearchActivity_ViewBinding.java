/*
 * Butter Knife binding for a search screen. It finds the search field, result label, no-data label
 * and list, and routes taps on the search button and the back icon to the activity's
 * onViewClicked. unbind nulls the fields and detaches both click handlers, and a second call
 * throws.
 */
package com.taldedor.intelligentparty.view.meeting_manage.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CustomEditText;

public class MeetReportSearchActivity_ViewBinding implements Unbinder {
  private MeetReportSearchActivity target;

  /**
   * Kept so that unbind can remove the back icon's click handler, since the activity has no field
   * for that view.
   */
  private View viewIvBack;

  private View viewTvSearch;

  public MeetReportSearchActivity_ViewBinding(final MeetReportSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomEditText.class);
    // Looked up as a plain View first, so the same reference can carry the listener and also be
    // cast into the activity's TextView field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The search button and back icon share this one method, which must tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetReportSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.tvSearchResult = null;
    target.tvNoData = null;
    target.recycle = null;

    // Listeners are removed before the references are dropped, so after unbind the views no longer
    // call back into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
