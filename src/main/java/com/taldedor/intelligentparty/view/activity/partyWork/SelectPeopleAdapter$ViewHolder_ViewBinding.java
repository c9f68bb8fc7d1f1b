/*
 * Fills the avatar, name and row-layout fields of a SelectPeopleAdapter.ViewHolder from an
 * inflated row, and clears them on unbind. A second unbind is refused with an exception.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPeopleAdapter.ViewHolder target;

  public SelectPeopleAdapter$ViewHolder_ViewBinding(SelectPeopleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row layout must define all three ids with these view types, or building the holder
    // fails.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectPeopleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.ll_layout = null;
  }
}
