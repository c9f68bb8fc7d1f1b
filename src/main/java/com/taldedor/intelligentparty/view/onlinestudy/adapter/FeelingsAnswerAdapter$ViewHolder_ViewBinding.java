/*
 * Holds the four view references of a FeelingsAnswerAdapter.ViewHolder. The constructor looks each
 * one up by id in the row view, and unbind nulls them once; a second call throws.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FeelingsAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeelingsAnswerAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or has another widget type. The
   * row layout must provide all four ids.
   */
  public FeelingsAnswerAdapter$ViewHolder_ViewBinding(FeelingsAnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    FeelingsAnswerAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
