/*
 * Binds the avatar, name, nested option list, option caption and divider of one voter row into
 * VoteStatisticsPeopleAdapter.ViewHolder, and nulls them in unbind. All lookups are required, so a
 * missing id fails at bind time.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class VoteStatisticsPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteStatisticsPeopleAdapter.ViewHolder target;

  public VoteStatisticsPeopleAdapter$ViewHolder_ViewBinding(
      VoteStatisticsPeopleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    // findRequiredView returns a plain View with no type check, matching the untyped line field.
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
  }

  @Override
  public void unbind() {
    VoteStatisticsPeopleAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.rvOptionList = null;
    target.tvOption = null;
    target.line = null;
  }
}
