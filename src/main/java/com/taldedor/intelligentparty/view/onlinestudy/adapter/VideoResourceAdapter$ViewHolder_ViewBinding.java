/*
 * Fills the eight view fields of a VideoResourceAdapter.ViewHolder when the holder's constructor
 * calls ButterKnife.bind, and clears them in unbind. These fields include the clickable row
 * container bound from ll_layout. The only state is the target reference, which unbind nulls
 * before the fields, so a second call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class VideoResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoResourceAdapter.ViewHolder target;

  public VideoResourceAdapter$ViewHolder_ViewBinding(VideoResourceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view is of another class. The layout and these ids must therefore stay in step.
    target.ivVideoImage = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'ivVideoImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPlayCont = Utils.findRequiredViewAsType(source, R.id.tv_play_cont, "field 'tvPlayCont'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.ivIconJf = Utils.findRequiredViewAsType(source, R.id.iv_icon_jf, "field 'ivIconJf'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoResourceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoImage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvScore = null;
    target.tvPlayCont = null;
    target.linearLayout = null;
    target.ivHot = null;
    target.ivIconJf = null;
  }
}
