/*
 * Binds the four views of the published-task list into fields of the activity and connects iv_back
 * to its no-argument onViewClicked(). Only iv_back takes clicks; it is kept in viewIvBack so
 * unbind can remove its listener. unbind clears all fields and throws IllegalStateException if it
 * is called a second time.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CadreAssessmentPublishedTaskActivity_ViewBinding implements Unbinder {
  private CadreAssessmentPublishedTaskActivity target;

  private View viewIvBack;

  public CadreAssessmentPublishedTaskActivity_ViewBinding(
      final CadreAssessmentPublishedTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The listener drops a repeated tap that comes before the previous one has been handled, so
    // finish() runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CadreAssessmentPublishedTaskActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    // iv_back has no field in the activity, so its listener can only be reached through this
    // binding's reference.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
