/*
 * Binds the announcement fragment's four view fields and its all-notice click to views found under
 * the given root, and later releases them. The constructor fills the fields and attaches a
 * debouncing listener that forwards to onViewClicked; unbind nulls the fields and detaches that
 * listener, which is why the fragment's callbacks check views for null.
 */
package com.taldedor.intelligentparty.view.notice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartyBuildAnnouncementFragment_ViewBinding implements Unbinder {
  private PartyBuildAnnouncementFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View allNoticeView;

  @UiThread
  public PartyBuildAnnouncementFragment_ViewBinding(final PartyBuildAnnouncementFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups: a layout lacking one of these ids fails here rather than leaving a null
    // field.
    target.rvWaitHandle = Utils.findRequiredViewAsType(source, R.id.rv_wait_handle, "field 'rvWaitHandle'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_notice, "method 'onViewClicked'");
    allNoticeView = view;
    // Repeated rapid clicks are debounced, so the screen is not opened twice from one burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PartyBuildAnnouncementFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWaitHandle = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
    target.llNoData = null;

    allNoticeView.setOnClickListener(null);
    allNoticeView = null;
  }
}
