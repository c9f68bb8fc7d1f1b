/*
 * Binds the title, position label and show-more icon of a sub-item row to the holder's fields, and
 * sets them to null in unbind. The tv_num id is also bound by the header row, but here it is
 * looked up inside the sub-item's own view.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinPartyAdapter$SmallViewHolder_ViewBinding implements Unbinder {
  private JoinPartyAdapter.SmallViewHolder target;

  public JoinPartyAdapter$SmallViewHolder_ViewBinding(JoinPartyAdapter.SmallViewHolder target,
      View source) {
    this.target = target;

    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ivShowMore = Utils.findRequiredViewAsType(source, R.id.imageview_show_more, "field 'ivShowMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    JoinPartyAdapter.SmallViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSmallTitle = null;
    target.tv_num = null;
    target.ivShowMore = null;
  }
}
