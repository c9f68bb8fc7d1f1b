/*
 * Wires the eight views of an audit list row into AuditSystemAdapter.ViewHolder and releases them
 * again. The constructor finds each view by id in the row's root view and stores it in the
 * matching holder field. ButterKnife's findRequiredViewAsType throws if an id is absent or the
 * view has another type, so the layout and the holder fields must stay in step. unbind nulls every
 * field and may run only once.
 */
package com.taldedor.intelligentparty.view.audit_system.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AuditSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null to mark the binding as released.
   */
  private AuditSystemAdapter.ViewHolder target;

  public AuditSystemAdapter$ViewHolder_ViewBinding(AuditSystemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llLabelView = Utils.findRequiredViewAsType(source, R.id.ll_label_view, "field 'llLabelView'", LinearLayout.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'ivTypeIcon'", ImageView.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditSystemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.llLabelView = null;
    target.tvPublish = null;
    target.ivTypeIcon = null;
    target.tvPriority = null;
  }
}
