/*
 * ButterKnife binding for CorrectDetailFragment. The constructor assigns the fragment's six view
 * fields from the inflated layout, and unbind clears them again.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CorrectDetailFragment_ViewBinding implements Unbinder {
  private CorrectDetailFragment target;

  /**
   * Utils.findRequiredViewAsType fails with an exception when a view id is missing from the layout
   * or has the wrong type. Binding therefore stops at the first bad id instead of leaving a null
   * field.
   */
  public CorrectDetailFragment_ViewBinding(CorrectDetailFragment target, View source) {
    this.target = target;

    target.tvCorrectTitle = Utils.findRequiredViewAsType(source, R.id.tv_correct_title, "field 'tvCorrectTitle'", TextView.class);
    target.tvRemindCycle = Utils.findRequiredViewAsType(source, R.id.tv_remind_cycle, "field 'tvRemindCycle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    target.rvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'rvContentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CorrectDetailFragment target = this.target;
    // unbind may run only once per binding. A second call throws, because target was cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCorrectTitle = null;
    target.tvRemindCycle = null;
    target.tvTime = null;
    target.wvContent = null;
    target.rvFileList = null;
    target.rvContentList = null;
  }
}
