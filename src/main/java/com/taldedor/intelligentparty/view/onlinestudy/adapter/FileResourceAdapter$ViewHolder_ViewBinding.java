/*
 * Binds the seven views of a FileResourceAdapter row holder and clears them again. The constructor
 * finds each view by id in the row's root and assigns it to the matching holder field. unbind
 * nulls every field and may run only once; a second call throws because target is already null.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FileResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FileResourceAdapter.ViewHolder target;

  public FileResourceAdapter$ViewHolder_ViewBinding(FileResourceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. The
    // row layout must therefore contain all seven ids.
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
    FileResourceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails at the null check.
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
