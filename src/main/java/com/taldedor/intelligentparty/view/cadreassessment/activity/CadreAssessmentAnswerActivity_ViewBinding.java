/*
 * Connects CadreAssessmentAnswerActivity to its inflated layout. The constructor looks up six
 * views in source and stores them in the activity's fields; Utils reports a required view that is
 * missing or of the wrong type. It also attaches debounced click listeners that call commit and
 * onViewClicked. unbind clears those fields and listeners and can succeed only once.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreAssessmentAnswerActivity_ViewBinding implements Unbinder {
  private CadreAssessmentAnswerActivity target;

  /**
   * Kept only so unbind can remove the listener it set on this view.
   */
  private View viewCommit;

  private View viewBack;

  public CadreAssessmentAnswerActivity_ViewBinding(final CadreAssessmentAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // tv_commit is both a bound field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CadreAssessmentAnswerActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvPublishName = null;
    target.tvPublishTime = null;
    target.rvList = null;
    target.tvCommit = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
