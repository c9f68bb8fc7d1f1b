/*
 * Connects the guide screen's views to its activity. The title and content text views are looked
 * up in the source view and stored in the activity's fields, and a debouncing click listener on
 * the back button calls the activity's no-argument onViewClicked. unbind undoes this by clearing
 * the fields and detaching the listener, and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ImpeachReportGuideActivity_ViewBinding implements Unbinder {
  private ImpeachReportGuideActivity target;

  private View ivBackView;

  public ImpeachReportGuideActivity_ViewBinding(final ImpeachReportGuideActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImpeachReportGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
