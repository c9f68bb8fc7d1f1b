/*
 * Butter Knife binding that finds a fragment's refresh layout, list and no-data label in the given
 * root view and assigns them to its fields. unbind clears the fields again. findRequiredViewAsType
 * throws if an id is missing or has the wrong type, so the layout must contain all three views.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldedor.intelligentparty.R;

public class MeetSystemDecisionFeedbackFragment_ViewBinding implements Unbinder {
  private MeetSystemDecisionFeedbackFragment target;

  public MeetSystemDecisionFeedbackFragment_ViewBinding(final MeetSystemDecisionFeedbackFragment target, View source) {
    this.target = target;

    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetSystemDecisionFeedbackFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefreshLayout = null;
    target.rvList = null;
    target.tvNoData = null;
  }
}
