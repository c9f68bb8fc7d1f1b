/*
 * Binds and releases the row views of ComprehensiveAppraisalCategoryContentAdapter.ViewHolder. The
 * constructor finds nine views in the inflated row by resource id and stores each one, with its
 * type, into the matching field of the holder. unbind clears those same fields to null. The
 * holder's constructor starts this binding through ButterKnife.bind, so the ids used here must
 * match both the row layout and the holder's @BindView annotations.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ComprehensiveAppraisalCategoryContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which lets a second call be
   * detected.
   */
  private ComprehensiveAppraisalCategoryContentAdapter.ViewHolder target;

  public ComprehensiveAppraisalCategoryContentAdapter$ViewHolder_ViewBinding(ComprehensiveAppraisalCategoryContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view found is not of
    // the given class, so a row layout missing any of these nine ids fails at construction. The
    // quoted field name is used in that error message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvMoveUp = Utils.findRequiredViewAsType(source, R.id.tv_move_up, "field 'tvMoveUp'", TextView.class);
    target.llMoveUp = Utils.findRequiredViewAsType(source, R.id.ll_move_up, "field 'llMoveUp'", LinearLayout.class);
    target.tvMoveDown = Utils.findRequiredViewAsType(source, R.id.tv_move_down, "field 'tvMoveDown'", TextView.class);
    target.llMoveDown = Utils.findRequiredViewAsType(source, R.id.ll_move_down, "field 'llMoveDown'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.llSetContent = Utils.findRequiredViewAsType(source, R.id.ll_set_content, "field 'llSetContent'", LinearLayout.class);
    target.llSetScore = Utils.findRequiredViewAsType(source, R.id.ll_set_score, "field 'llSetScore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComprehensiveAppraisalCategoryContentAdapter.ViewHolder target = this.target;
    // A second call to unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvScore = null;
    target.tvMoveUp = null;
    target.llMoveUp = null;
    target.tvMoveDown = null;
    target.llMoveDown = null;
    target.llDelete = null;
    target.llSetContent = null;
    target.llSetScore = null;
  }
}
