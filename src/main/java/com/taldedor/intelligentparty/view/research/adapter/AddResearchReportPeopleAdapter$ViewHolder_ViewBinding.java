/*
 * Connects a report-person row's ViewHolder to its layout. The constructor finds the header image,
 * the delete image and the name text by id and stores them on the holder. unbind nulls all three
 * and clears the holder reference.
 */
package com.taldedor.intelligentparty.view.research.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddResearchReportPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddResearchReportPeopleAdapter.ViewHolder holder;

  public AddResearchReportPeopleAdapter$ViewHolder_ViewBinding(AddResearchReportPeopleAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    holder.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddResearchReportPeopleAdapter.ViewHolder holder = this.holder;
    // A second unbind finds holder already null and throws, so bindings can be cleared only once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivHeader = null;
    holder.ivDelete = null;
    holder.tvName = null;
  }
}
