/*
 * Binds the five views of a process record row into AuditSystemProcessAdapter.ViewHolder and
 * clears them on unbind. The line view is found as a plain View with findRequiredView. The icon,
 * both text views and the DashView are also checked for type, so a missing id or mismatched type
 * throws during binding.
 */
package com.taldedor.intelligentparty.view.audit_system.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.fang.dashview.DashView;

public class AuditSystemProcessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuditSystemProcessAdapter.ViewHolder target;

  public AuditSystemProcessAdapter$ViewHolder_ViewBinding(AuditSystemProcessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.viewImaginaryLine = Utils.findRequiredView(source, R.id.view_imaginary_line, "field 'viewImaginaryLine'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.dvLast = Utils.findRequiredViewAsType(source, R.id.dv_last, "field 'dvLast'", DashView.class);
  }

  @Override
  public void unbind() {
    AuditSystemProcessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of clearing the fields again.
    this.target = null;

    target.viewImaginaryLine = null;
    target.ivIcon = null;
    target.tvTime = null;
    target.tvContent = null;
    target.dvLast = null;
  }
}
