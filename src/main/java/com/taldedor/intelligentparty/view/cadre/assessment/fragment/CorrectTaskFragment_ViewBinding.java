/*
 * ButterKnife binding for CorrectTaskFragment. It fills the five view fields from the layout on
 * construction and sets them back to null in unbind.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CorrectTaskFragment_ViewBinding implements Unbinder {
  private CorrectTaskFragment target;

  /**
   * Each lookup requires the id to exist in the layout with the stated view type, and fails at
   * bind time otherwise.
   */
  public CorrectTaskFragment_ViewBinding(CorrectTaskFragment target, View source) {
    this.target = target;

    target.tvCorrectTitle = Utils.findRequiredViewAsType(source, R.id.tv_correct_title, "field 'tvCorrectTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.rvCorrectList = Utils.findRequiredViewAsType(source, R.id.rv_correct_list, "field 'rvCorrectList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CorrectTaskFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCorrectTitle = null;
    target.tvType = null;
    target.tvTime = null;
    target.wvContent = null;
    target.rvCorrectList = null;
  }
}
