/*
 * Binds the views of InviteManuscriptsResultActivity to its fields by resource id and wires the
 * back button, and unbind undoes both. The constructor looks up each required view in source and
 * assigns it to the matching field of target. The back view is kept in viewIvBack so that unbind
 * can detach its listener. unbind may run once only: a second call finds target already null and
 * throws.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteManuscriptsResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null here means the bindings are gone.
   */
  private InviteManuscriptsResultActivity target;

  private View viewIvBack;

  public InviteManuscriptsResultActivity_ViewBinding(final InviteManuscriptsResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Calls the activity's no-argument onViewClicked, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteManuscriptsResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
