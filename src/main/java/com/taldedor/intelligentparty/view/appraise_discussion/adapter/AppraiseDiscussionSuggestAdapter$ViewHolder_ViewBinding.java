/*
 * Finds the name label, content label and divider of one advice row by their resource ids and
 * stores them in the holder. unbind sets those fields to null and drops the holder reference.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AppraiseDiscussionSuggestAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as released.
   */
  private AppraiseDiscussionSuggestAdapter.ViewHolder target;

  @UiThread
  public AppraiseDiscussionSuggestAdapter$ViewHolder_ViewBinding(AppraiseDiscussionSuggestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSuggestName = Utils.findRequiredViewAsType(source, R.id.tv_suggest_name, "field 'tvSuggestName'", TextView.class);
    target.tvSuggestContent = Utils.findRequiredViewAsType(source, R.id.tv_suggest_content, "field 'tvSuggestContent'", TextView.class);
    // The divider is kept as a plain View, so no type check is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    AppraiseDiscussionSuggestAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggestName = null;
    target.tvSuggestContent = null;
    target.viewLine = null;
  }
}
