/*
 * Binds the three views of DetailsJoinPeopleFragment from its inflated layout into the fragment's
 * fields and clears them again. The constructor fails if any of the three ids is missing from
 * source. unbind can run only once: a second call throws because target has already been set to
 * null.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailsJoinPeopleFragment_ViewBinding implements Unbinder {
  private DetailsJoinPeopleFragment target;

  public DetailsJoinPeopleFragment_ViewBinding(DetailsJoinPeopleFragment target, View source) {
    this.target = target;

    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvPeople'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsJoinPeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail fast.
    this.target = null;

    target.rvPeople = null;
    target.srlRefreshLayout = null;
    target.tv_title = null;
  }
}
