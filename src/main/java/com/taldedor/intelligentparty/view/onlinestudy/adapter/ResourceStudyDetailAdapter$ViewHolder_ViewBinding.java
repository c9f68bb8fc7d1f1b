/*
 * Fills the four view fields of a ResourceStudyDetailAdapter.ViewHolder from an inflated row, and
 * clears them later in unbind. The constructor runs when the holder calls ButterKnife.bind. The
 * target reference is the only state, and unbind nulls it first, so a second call to unbind throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ResourceStudyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResourceStudyDetailAdapter.ViewHolder target;

  public ResourceStudyDetailAdapter$ViewHolder_ViewBinding(ResourceStudyDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source, or the view is of another class,
    // it throws with the quoted field name in the message.
    target.tvResourceName = Utils.findRequiredViewAsType(source, R.id.tv_resource_name, "field 'tvResourceName'", TextView.class);
    target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
    target.tvUnlearnNum = Utils.findRequiredViewAsType(source, R.id.tv_unlearn_num, "field 'tvUnlearnNum'", TextView.class);
    target.ivResourceType = Utils.findRequiredViewAsType(source, R.id.iv_resource_type, "field 'ivResourceType'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResourceStudyDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResourceName = null;
    target.tvColumnName = null;
    target.tvUnlearnNum = null;
    target.ivResourceType = null;
  }
}
