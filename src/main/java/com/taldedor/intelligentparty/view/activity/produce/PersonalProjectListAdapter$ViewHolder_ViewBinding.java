/*
 * Binds the four child views of one project-list row into a PersonalProjectListAdapter.ViewHolder,
 * and unbind clears them again.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PersonalProjectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalProjectListAdapter.ViewHolder target;

  public PersonalProjectListAdapter$ViewHolder_ViewBinding(PersonalProjectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has a different type.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tvBelong'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.ivCommit = Utils.findRequiredViewAsType(source, R.id.iv_commit, "field 'ivCommit'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalProjectListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the holder's view fields so the holder no longer references the row views.
    target.tvItemName = null;
    target.tvBelong = null;
    target.tv_level = null;
    target.ivCommit = null;
  }
}
