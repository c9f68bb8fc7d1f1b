/*
 * Attaches the views of a file form row to its FileViewHolder. The constructor looks up the
 * attachment grid, the file-picking area and the add icon by id in the row view and stores them in
 * the holder, and unbind later clears them.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class JoinPartyFlowStepFormAdapter$FileViewHolder_ViewBinding implements Unbinder {
  private JoinPartyFlowStepFormAdapter.FileViewHolder target;

  public JoinPartyFlowStepFormAdapter$FileViewHolder_ViewBinding(JoinPartyFlowStepFormAdapter.FileViewHolder target,
      View source) {
    this.target = target;

    target.rvAddEnclosure = Utils.findRequiredViewAsType(source, R.id.rv_add_enclosure, "field 'rvAddEnclosure'", RecyclerView.class);
    target.llSelectFile = Utils.findRequiredViewAsType(source, R.id.ll_select_file, "field 'llSelectFile'", LinearLayout.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    JoinPartyFlowStepFormAdapter.FileViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddEnclosure = null;
    target.llSelectFile = null;
    target.iv_add = null;
  }
}
