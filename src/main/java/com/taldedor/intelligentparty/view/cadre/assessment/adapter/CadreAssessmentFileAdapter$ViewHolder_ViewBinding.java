/*
 * Fills a file row's ViewHolder from its inflated view and clears it again. The constructor
 * resolves the type icon, the file name text and the clickable row container by id and type, and
 * unbind nulls all three fields, after which a second call throws.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreAssessmentFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CadreAssessmentFileAdapter.ViewHolder target;

  public CadreAssessmentFileAdapter$ViewHolder_ViewBinding(CadreAssessmentFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    // The field named linearLayout is read from the ll_layout id.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CadreAssessmentFileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFileType = null;
    target.tvFileName = null;
    target.linearLayout = null;
  }
}
