/*
 * Connects the two view fields of ForeheadDetailParticipationAdapter.ViewHolder to the row's views
 * by id, and clears them again on unbind.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ForeheadDetailParticipationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ForeheadDetailParticipationAdapter.ViewHolder target;

  public ForeheadDetailParticipationAdapter$ViewHolder_ViewBinding(ForeheadDetailParticipationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is not of the expected
    // type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ForeheadDetailParticipationAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
  }
}
