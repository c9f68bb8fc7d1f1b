/*
 * Fills the five view fields of an IssuesProgressRecordAdapter.ViewHolder from its row view, and
 * clears them again on unbind. Each lookup by id fails with the quoted field description when the
 * row layout lacks that id. The typed lookups also check the class of the view they find.
 */
package com.taldedor.intelligentparty.view.issues.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class IssuesProgressRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IssuesProgressRecordAdapter.ViewHolder target;

  @UiThread
  public IssuesProgressRecordAdapter$ViewHolder_ViewBinding(
      IssuesProgressRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // viewImaginaryLine is kept as a plain View, so its lookup checks no class.
    target.viewImaginaryLine = Utils.findRequiredView(source, R.id.view_imaginary_line, "field 'viewImaginaryLine'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuesProgressRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewImaginaryLine = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
