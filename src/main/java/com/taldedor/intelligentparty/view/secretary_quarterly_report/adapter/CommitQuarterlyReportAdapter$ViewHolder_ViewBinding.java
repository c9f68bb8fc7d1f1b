/*
 * Wires the seven view fields of a commit-report row holder to views found by id in the row
 * layout, and clears them again on unbind. The constructor does every lookup at once when the
 * holder is bound. After that, unbind may be called once, and then the holder no longer references
 * any view.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CommitQuarterlyReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommitQuarterlyReportAdapter.ViewHolder target;

  public CommitQuarterlyReportAdapter$ViewHolder_ViewBinding(CommitQuarterlyReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches under source by id and casts to the stated class; the quoted field name
    // goes into the error raised when a view is missing or of the wrong type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    CommitQuarterlyReportAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvPeopleName = null;
    target.tvTime = null;
    target.llLayout = null;
    target.llDelete = null;
    target.tvDelete = null;
  }
}
