/*
 * Binds the feedback detail activity's annotated fields to views found by id in the given source
 * view and routes clicks on the back button to onViewClicked. unbind nulls every bound field,
 * detaches the listener and marks the binding as spent, so it may be called once only.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetSystemFeedbackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private MeetSystemFeedbackDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View backView;

  public MeetSystemFeedbackDetailActivity_ViewBinding(final MeetSystemFeedbackDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent from the layout or the
    // view is of another type, so the layout must contain all seven views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.tv_feedback_title, "field 'tvFeedbackTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeetSystemFeedbackDetailActivity target = this.target;
    // A second unbind throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFeedbackTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.wvContent = null;
    target.tvFile = null;
    target.rvFile = null;

    // Detaching the listener drops its reference to the activity held by the back view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
