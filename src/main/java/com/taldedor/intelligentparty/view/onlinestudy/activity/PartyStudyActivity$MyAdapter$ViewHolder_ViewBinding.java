/*
 * Binds the four views of one grid cell onto a PartyStudyActivity.MyAdapter.ViewHolder, looking
 * each one up by id under the given root; unbind later drops those references.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyStudyActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyStudyActivity.MyAdapter.ViewHolder target;

  public PartyStudyActivity$MyAdapter$ViewHolder_ViewBinding(PartyStudyActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivScoreImage = Utils.findRequiredViewAsType(source, R.id.iv_score_image, "field 'ivScoreImage'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PartyStudyActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.ivScoreImage = null;
    target.frameLayout = null;
  }
}
