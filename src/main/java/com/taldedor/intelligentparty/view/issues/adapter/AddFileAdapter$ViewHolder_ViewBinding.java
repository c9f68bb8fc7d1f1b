/*
 * Connects an AddFileAdapter.ViewHolder to the file name and delete text views of its row view,
 * and later releases them. The constructor fills both fields; unbind clears them and may run only
 * once per binding object.
 */
package com.taldedor.intelligentparty.view.issues.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddFileAdapter.ViewHolder holder;

  public AddFileAdapter$ViewHolder_ViewBinding(AddFileAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    holder.tvFileName = Utils.findRequiredViewAsType(view, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    holder.tvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    AddFileAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind finds the holder reference already null and fails here instead of doing
      // nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvFileName = null;
    holder.tvDelete = null;
  }
}
