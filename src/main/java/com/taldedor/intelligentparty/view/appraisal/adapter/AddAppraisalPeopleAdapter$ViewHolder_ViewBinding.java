/*
 * Connects a view holder of AddAppraisalPeopleAdapter to its row layout. The constructor looks up
 * the header image, the delete icon and the name text by id and stores them in the holder. unbind
 * nulls them and throws IllegalStateException if they are already cleared.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddAppraisalPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddAppraisalPeopleAdapter.ViewHolder target;

  public AddAppraisalPeopleAdapter$ViewHolder_ViewBinding(
      AddAppraisalPeopleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another class.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAppraisalPeopleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.ivDelete = null;
    target.tvName = null;
  }
}
