/*
 * Holds the nine view references of a FeelingsAdapter.ViewHolder. The constructor looks up each
 * one by resource id in the row view, and unbind later clears them. The lookups must happen before
 * the holder is bound to data, and unbind works only once per instance.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FeelingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeelingsAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws with the quoted field name if source has no view with that id or
   * the view is not of the requested class. The item layout must therefore contain all nine ids
   * with matching widget types.
   */
  public FeelingsAdapter$ViewHolder_ViewBinding(FeelingsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFeelingsName = Utils.findRequiredViewAsType(source, R.id.tv_feelings_name, "field 'tvFeelingsName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeelingsAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.tvComment = null;
    target.tvDept = null;
    target.tvTime = null;
    target.tvFeelingsName = null;
    target.llLayout = null;
  }
}
