/*
 * Connects QuestionnaireStatisticsActivity's four view fields and its back button to a layout, and
 * undoes those links on unbind. The constructor looks each view up by id in source. The back view
 * is kept in a field so that unbind can remove its click listener.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionnaireStatisticsActivity_ViewBinding implements Unbinder {
  private QuestionnaireStatisticsActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View viewIvBack;

  public QuestionnaireStatisticsActivity_ViewBinding(final QuestionnaireStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if source lacks the id or the view has the wrong type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewIvBack = view;
    // The debouncing listener drops a click that arrives right after another before calling close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionnaireStatisticsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvNoData = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the view's reference to the activity held through target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
