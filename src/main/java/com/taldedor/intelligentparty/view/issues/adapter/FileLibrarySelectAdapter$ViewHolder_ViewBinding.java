/*
 * Connects a FileLibrarySelectAdapter.ViewHolder to the five views of its row: the select mark,
 * file type icon, file name, creator name and time. Every lookup is required, so a layout without
 * one of these ids fails when the binding is created. unbind sets all five fields to null and
 * throws if called a second time, because the holder reference is cleared on the first call.
 */
package com.taldedor.intelligentparty.view.issues.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FileLibrarySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FileLibrarySelectAdapter.ViewHolder holder;

  public FileLibrarySelectAdapter$ViewHolder_ViewBinding(FileLibrarySelectAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    holder.ivSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    holder.ivFileType = Utils.findRequiredViewAsType(view, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    holder.tvFileName = Utils.findRequiredViewAsType(view, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    holder.tvCreateName = Utils.findRequiredViewAsType(view, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FileLibrarySelectAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivSelect = null;
    holder.ivFileType = null;
    holder.tvFileName = null;
    holder.tvCreateName = null;
    holder.tvTime = null;
  }
}
