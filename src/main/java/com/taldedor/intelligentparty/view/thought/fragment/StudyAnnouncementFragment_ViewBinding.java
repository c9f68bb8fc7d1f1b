/*
 * Binds the announcement fragment's list, refresh layout and empty-state text fields by id from
 * the source view, where findRequiredViewAsType errors out on a missing or mistyped view, and
 * clears them in unbind.
 */
package com.taldedor.intelligentparty.view.thought.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyAnnouncementFragment_ViewBinding implements Unbinder {
  private StudyAnnouncementFragment target;

  public StudyAnnouncementFragment_ViewBinding(StudyAnnouncementFragment target, View source) {
    this.target = target;

    // The string argument identifies the field in the error message if the view is absent.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyAnnouncementFragment target = this.target;
    // Only one unbind is allowed; target is nulled next, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
  }
}
