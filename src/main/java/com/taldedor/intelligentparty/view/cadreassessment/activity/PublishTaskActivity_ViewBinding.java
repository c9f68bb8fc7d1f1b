/*
 * Attaches PublishTaskActivity's annotated view fields to views found under the given root and
 * sends clicks on iv_more and iv_back to its onViewClicked. unbind undoes this once: it nulls the
 * activity's view fields, detaches both listeners and clears target, so calling it again throws.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishTaskActivity_ViewBinding implements Unbinder {
  private PublishTaskActivity target;

  /**
   * Held so that unbind can detach the click listener. viewIvBack has the same role.
   */
  private View viewIvMore;

  private View viewIvBack;

  public PublishTaskActivity_ViewBinding(final PublishTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws when the id is not in the layout, so each id bound here must be
    // present in activity_publish_task.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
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
    PublishTaskActivity target = this.target;
    // Nulling target right after this check makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMore = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
