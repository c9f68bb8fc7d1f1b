/*
 * Connects ParticipationTaskActivity's annotated fields and click handler to the views of its
 * inflated layout. The constructor looks up each required view by id, stores it in the activity,
 * and routes clicks on the search icon and the back button to the activity's onClick. unbind
 * reverses this once, clearing the fields and detaching both listeners.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParticipationTaskActivity_ViewBinding implements Unbinder {
  private ParticipationTaskActivity target;

  private View viewSearch;

  /**
   * The back button has no field on the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View viewBack;

  public ParticipationTaskActivity_ViewBinding(final ParticipationTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoDada = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoDada'", TextView.class);
    // One lookup serves both the ivSearch field and the click binding; it fails with the quoted
    // description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_icon2, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ParticipationTaskActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.tvNoDada = null;
    target.ivSearch = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
