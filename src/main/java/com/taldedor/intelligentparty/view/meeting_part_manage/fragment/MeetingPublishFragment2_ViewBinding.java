/*
 * Assigns MeetingPublishFragment2's list, refresh layout and empty-text views from a layout, and
 * releases them on unbind. Each lookup throws if the id is missing or the view has another type.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingPublishFragment2_ViewBinding implements Unbinder {
  private MeetingPublishFragment2 target;

  public MeetingPublishFragment2_ViewBinding(MeetingPublishFragment2 target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingPublishFragment2 target = this.target;
    // Calling unbind twice fails here, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;

    this.target = null;
  }
}
