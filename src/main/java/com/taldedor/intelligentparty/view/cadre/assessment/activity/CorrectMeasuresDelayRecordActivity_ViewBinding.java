/*
 * Connects the delay record activity to its layout. The constructor fills the title, name, record
 * list and no-data fields from the source view and sends back-icon taps to onViewClicked through a
 * debouncing listener. unbind nulls those four fields and detaches the listener, and a second call
 * throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CorrectMeasuresDelayRecordActivity_ViewBinding implements Unbinder {
  private CorrectMeasuresDelayRecordActivity target;

  /**
   * Kept only so unbind can detach the back icon's click listener.
   */
  private View ivBackView;

  public CorrectMeasuresDelayRecordActivity_ViewBinding(
      final CorrectMeasuresDelayRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The back icon has no field in the activity, only this click binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    CorrectMeasuresDelayRecordActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.rvRecordList = null;
    target.tvNoData = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
