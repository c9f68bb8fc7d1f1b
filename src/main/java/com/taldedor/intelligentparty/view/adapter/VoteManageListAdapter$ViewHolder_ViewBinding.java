/*
 * Binds the nine views of one vote-management row into the fields of
 * VoteManageListAdapter.ViewHolder and nulls them all in unbind. The row's outer container has the
 * id ll_layout but is stored in the field named layout. The operation buttons and their container
 * are bound separately, so the adapter can hide the container and each button on its own. Every
 * lookup is required, so a row layout lacking any of these ids fails at construction.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class VoteManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteManageListAdapter.ViewHolder target;

  public VoteManageListAdapter$ViewHolder_ViewBinding(VoteManageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvVoteName = Utils.findRequiredViewAsType(source, R.id.tv_vote_name, "field 'tvVoteName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
    target.llOperateLayout = Utils.findRequiredViewAsType(source, R.id.ll_operate_layout, "field 'llOperateLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VoteManageListAdapter.ViewHolder target = this.target;
    // The stored target is nulled first, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoteName = null;
    target.tvType = null;
    target.tvDeadline = null;
    target.tvModify = null;
    target.tvPublish = null;
    target.tvDelete = null;
    target.tvStatistics = null;
    target.llOperateLayout = null;
    target.layout = null;
  }
}
