/*
 * Connects the correction-measure audit activity to its layout. The constructor fills the six view
 * fields from the source view. Taps on the commit text and the back icon both go to
 * onViewClicked(View), which switches on the view id, and both pass through debouncing listeners.
 * unbind nulls every field, detaches both listeners, and throws IllegalStateException if called
 * again.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class CorrectMeasuresAuditActivity_ViewBinding implements Unbinder {
  private CorrectMeasuresAuditActivity target;

  /**
   * Held so unbind can remove the commit listener. The same view also fills tvCommit.
   */
  private View tvCommitView;

  private View ivBackView;

  public CorrectMeasuresAuditActivity_ViewBinding(final CorrectMeasuresAuditActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit view serves both as a field and as a click source. It is found once as a View and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    // The back icon has no field, only the click binding, so it is kept solely in ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CorrectMeasuresAuditActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvCommitTime = null;
    target.tvName = null;
    target.rvList = null;
    target.etContent = null;

    // Listeners are removed as well as the fields, so the views no longer call into the activity
    // after unbind.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
