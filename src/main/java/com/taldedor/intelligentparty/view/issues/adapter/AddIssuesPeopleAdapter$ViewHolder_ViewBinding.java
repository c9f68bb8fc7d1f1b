/*
 * Connects an AddIssuesPeopleAdapter.ViewHolder to the avatar image, delete icon and name text in
 * its row view, and releases them again. Each lookup is required, so a row layout missing one of
 * these ids fails as soon as the binding is built; unbind clears the fields once and throws if
 * called again.
 */
package com.taldedor.intelligentparty.view.issues.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddIssuesPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddIssuesPeopleAdapter.ViewHolder holder;

  public AddIssuesPeopleAdapter$ViewHolder_ViewBinding(AddIssuesPeopleAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    holder.ivHeader = Utils.findRequiredViewAsType(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    holder.ivDelete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddIssuesPeopleAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivHeader = null;
    holder.ivDelete = null;
    holder.tvName = null;
  }
}
