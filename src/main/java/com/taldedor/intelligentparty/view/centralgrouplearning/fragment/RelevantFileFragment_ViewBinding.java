/*
 * Generated view binding for RelevantFileFragment. The constructor fills the list, empty-state
 * text, upload button and refresh layout fields, and routes upload-button clicks to click(View).
 * unbind nulls those fields and removes the click listener it installed.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelevantFileFragment_ViewBinding implements Unbinder {
  private RelevantFileFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's own field has been cleared.
   */
  private View uploadView;

  public RelevantFileFragment_ViewBinding(final RelevantFileFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'click'");
    target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    uploadView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a double tap
    // starts only one permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.smartRelevant = Utils.findRequiredViewAsType(source, R.id.smart_relevant, "field 'smartRelevant'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RelevantFileFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
    target.tvUploadFile = null;
    target.smartRelevant = null;

    // Removing the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
