/*
 * Connects the file-type icon, file-name text and clickable container of a file row to
 * DecisionImplementFeedbackDetailFileAdapter.ViewHolder, and nulls those fields on unbind.
 */
package com.taldedor.intelligentparty.view.decision.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DecisionImplementFeedbackDetailFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DecisionImplementFeedbackDetailFileAdapter.ViewHolder target;

  public DecisionImplementFeedbackDetailFileAdapter$ViewHolder_ViewBinding(DecisionImplementFeedbackDetailFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched widget type in the row layout throws here, and the message
    // names the field.
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DecisionImplementFeedbackDetailFileAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileType = null;
    target.tvFileName = null;
    target.linearLayout = null;
  }
}
