/*
 * Binds the three views of a FeelingsReportAdapter row holder and later clears them. The
 * constructor looks up each view by id in the row's root view and assigns it to the holder. unbind
 * must follow construction and may run only once, because a second call finds target already null
 * and throws.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FeelingsReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private FeelingsReportAdapter.ViewHolder target;

  public FeelingsReportAdapter$ViewHolder_ViewBinding(FeelingsReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeelingsReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDept = null;
    target.llLayout = null;
  }
}
