/*
 * Binds ShareTheTaskFragment's annotated fields to its layout and sends clicks on both action
 * views to the fragment's click method; unbind clears the fields and listeners and may run only
 * once.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ShareTheTaskFragment_ViewBinding implements Unbinder {
  private ShareTheTaskFragment target;

  private View viewReport;

  private View viewTrusteeship;

  public ShareTheTaskFragment_ViewBinding(final ShareTheTaskFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // tv_report is both a bound field and a click target, so the view is found once, cast for the
    // field, and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'click'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so click can switch on its id.
        target.click(p0);
      }
    });
    // tv_trusteeship is bound the same way and reaches the same click method.
    view = Utils.findRequiredView(source, R.id.tv_trusteeship, "field 'tvTrusteeship' and method 'click'");
    target.tvTrusteeship = Utils.castView(view, R.id.tv_trusteeship, "field 'tvTrusteeship'", TextView.class);
    viewTrusteeship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareTheTaskFragment target = this.target;
    // A second unbind throws, which is why the fragment sets its handle to null after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoData = null;
    target.tvReport = null;
    target.tvTrusteeship = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewTrusteeship.setOnClickListener(null);
    viewTrusteeship = null;
  }
}
