/*
 * Connects AuditSystemDetailFragment to its inflated layout by looking up seven views by id into
 * the fragment's fields; no listeners are attached. unbind clears those fields and throws if
 * called a second time, since target is nulled on the first call.
 */
package com.taldedor.intelligentparty.view.audit_system.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AuditSystemDetailFragment_ViewBinding implements Unbinder {
  private AuditSystemDetailFragment target;

  public AuditSystemDetailFragment_ViewBinding(AuditSystemDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type.
    target.tvAuditTitle = Utils.findRequiredViewAsType(source, R.id.tv_audit_title, "field 'tvAuditTitle'", TextView.class);
    target.tvAuditType = Utils.findRequiredViewAsType(source, R.id.tv_audit_type, "field 'tvAuditType'", TextView.class);
    target.tvAuditPriority = Utils.findRequiredViewAsType(source, R.id.tv_audit_priority, "field 'tvAuditPriority'", TextView.class);
    target.tvCommitInfo = Utils.findRequiredViewAsType(source, R.id.tv_commit_info, "field 'tvCommitInfo'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditSystemDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast.
    this.target = null;

    target.tvAuditTitle = null;
    target.tvAuditType = null;
    target.tvAuditPriority = null;
    target.tvCommitInfo = null;
    target.wvContent = null;
    target.rvFileList = null;
    target.tvFile = null;
  }
}
