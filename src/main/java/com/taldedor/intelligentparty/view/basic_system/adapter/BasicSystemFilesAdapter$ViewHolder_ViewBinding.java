/*
 * Fills a BasicSystemFilesAdapter.ViewHolder's title and row layout from one row view and clears
 * both on unbind(). A second unbind() call throws.
 */
package com.taldedor.intelligentparty.view.basic_system.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BasicSystemFilesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BasicSystemFilesAdapter.ViewHolder target;

  public BasicSystemFilesAdapter$ViewHolder_ViewBinding(BasicSystemFilesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name if the row lacks the id or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BasicSystemFilesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlLayout = null;
  }
}
