/*
 * Connects MeasuresCommitRemindTimeActivity's title, commit button and time input to its layout,
 * and sends commit and back taps to its onViewClicked. The constructor fills the fields and
 * attaches the listeners. unbind clears both and can run only once.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeasuresCommitRemindTimeActivity_ViewBinding implements Unbinder {
  private MeasuresCommitRemindTimeActivity target;

  private View commitView;

  private View backView;

  /**
   * Each ButterKnife Utils lookup throws with the quoted description if the id is missing from
   * source. A layout without tv_title, tv_commit, et_time or iv_back therefore fails here rather
   * than later.
   */
  public MeasuresCommitRemindTimeActivity_ViewBinding(final MeasuresCommitRemindTimeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    // The back arrow has no field on the activity. backView keeps it only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeasuresCommitRemindTimeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running on views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTime = null;

    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
