/*
 * Connects a file-row ViewHolder to its layout and detaches it again. The constructor looks up
 * both text views by id and stores them on the holder. unbind nulls them and drops the holder
 * reference.
 */
package com.taldedor.intelligentparty.view.research.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddResearchManageFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddResearchManageFileAdapter.ViewHolder holder;

  public AddResearchManageFileAdapter$ViewHolder_ViewBinding(AddResearchManageFileAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not a
    // TextView; the quoted field name appears in that error.
    holder.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    AddResearchManageFileAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvFileName = null;
    holder.tvDelete = null;
  }
}
