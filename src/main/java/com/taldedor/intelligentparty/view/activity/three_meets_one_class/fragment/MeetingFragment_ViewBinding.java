/*
 * Binds MeetingFragment's three annotated view fields to views found by id in the inflated root.
 * Each lookup fails if the view is missing or has the wrong type. unbind sets those fields back to
 * null and detaches the binder from the fragment.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingFragment_ViewBinding implements Unbinder {
  private MeetingFragment target;

  public MeetingFragment_ViewBinding(MeetingFragment target, View source) {
    this.target = target;

    target.rv_meeting_list = Utils.findRequiredViewAsType(source, R.id.rv_meeting_list, "field 'rv_meeting_list'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetingFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_meeting_list = null;
    target.tv_no_data = null;
    target.smartRefreshLayout = null;
  }
}
