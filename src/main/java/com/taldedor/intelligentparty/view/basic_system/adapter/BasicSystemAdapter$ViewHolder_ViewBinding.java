/*
 * Fills a BasicSystemAdapter.ViewHolder's seven view fields from one row view and clears them
 * again on unbind(). The holder's constructor runs this binding, so a row layout that lacks any of
 * these ids fails as soon as the holder is created. unbind() can run only once; a second call
 * throws.
 */
package com.taldedor.intelligentparty.view.basic_system.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BasicSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which lets it detect a repeated call.
   */
  private BasicSystemAdapter.ViewHolder target;

  public BasicSystemAdapter$ViewHolder_ViewBinding(BasicSystemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name if the row has no such id or the view has another type.
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ivHotIcon = Utils.findRequiredViewAsType(source, R.id.iv_hot_icon, "field 'ivHotIcon'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.ivIconJf = Utils.findRequiredViewAsType(source, R.id.iv_icon_jf, "field 'ivIconJf'", ImageView.class);
  }

  @Override
  public void unbind() {
    BasicSystemAdapter.ViewHolder target = this.target;
    // Refuses a second unbind rather than clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileType = null;
    target.tvTitle = null;
    target.tvFileSize = null;
    target.tvScore = null;
    target.ivHotIcon = null;
    target.rlLayout = null;
    target.ivIconJf = null;
  }
}
