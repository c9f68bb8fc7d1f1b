/*
 * Fills the four view fields of a report-info row holder from views found by id in the row layout.
 * On unbind it sets them back to null so the holder stops referencing the views.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class QuarterlyReportInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuarterlyReportInfoAdapter.ViewHolder target;

  public QuarterlyReportInfoAdapter$ViewHolder_ViewBinding(QuarterlyReportInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view that is missing or of another type causes an error naming the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuarterlyReportInfoAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPeopleName = null;
    target.tvTime = null;
    target.llLayout = null;
  }
}
