/*
 * Connects a person-row ViewHolder to its layout. The constructor finds the header image, the
 * delete image and the name text by id and stores them on the holder. unbind nulls all three and
 * clears the holder reference.
 */
package com.taldedor.intelligentparty.view.research.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddResearchManagePeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddResearchManagePeopleAdapter.ViewHolder holder;

  public AddResearchManagePeopleAdapter$ViewHolder_ViewBinding(AddResearchManagePeopleAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    holder.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddResearchManagePeopleAdapter.ViewHolder holder = this.holder;
    // Unbinding twice is rejected: the first call leaves holder null, so the second call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivHeader = null;
    holder.ivDelete = null;
    holder.tvName = null;
  }
}
