/*
 * Fills the seven view fields of a JoinPartyListAdapter.ViewHolder from one inflated row and nulls
 * them again on unbind. Each lookup checks that the id exists in the row and that the view has the
 * expected type, so the row layout must define all seven ids with matching view classes.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinPartyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JoinPartyListAdapter.ViewHolder target;

  public JoinPartyListAdapter$ViewHolder_ViewBinding(JoinPartyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These ids are the ones named by the holder's annotations. If any is missing from the row
    // layout, building the holder fails instead of leaving a null field.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'ivLook'", ImageView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinPartyListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running on a
    // holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvPost = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.ivLook = null;
    target.ll_layout = null;
  }
}
