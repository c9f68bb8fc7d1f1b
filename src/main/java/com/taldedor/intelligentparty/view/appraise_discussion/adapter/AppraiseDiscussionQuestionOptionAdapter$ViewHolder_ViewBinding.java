/*
 * Finds the icon, label and row layout of one question option row by their resource ids and stores
 * them in the holder's fields, so the adapter can reach them directly. unbind clears those fields
 * again.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraiseDiscussionQuestionOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value marks the bindings as already
   * released.
   */
  private AppraiseDiscussionQuestionOptionAdapter.ViewHolder target;

  @UiThread
  public AppraiseDiscussionQuestionOptionAdapter$ViewHolder_ViewBinding(AppraiseDiscussionQuestionOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppraiseDiscussionQuestionOptionAdapter.ViewHolder target = this.target;
    // A second unbind call finds no target and throws, so each binding is released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectIcon = null;
    target.tvOptionName = null;
    target.llLayout = null;
  }
}
