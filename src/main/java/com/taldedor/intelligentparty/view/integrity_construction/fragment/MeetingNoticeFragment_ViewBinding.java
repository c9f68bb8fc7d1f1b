/*
 * Assigns MeetingNoticeFragment's three view fields from an inflated layout, and clears them again
 * on unbind.
 */
package com.taldedor.intelligentparty.view.integrity_construction.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingNoticeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; nulling it marks the binding as already released.
   */
  private MeetingNoticeFragment target;

  public MeetingNoticeFragment_ViewBinding(MeetingNoticeFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the class given; the quoted
    // field name goes into the error raised when a required view is missing.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingNoticeFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
