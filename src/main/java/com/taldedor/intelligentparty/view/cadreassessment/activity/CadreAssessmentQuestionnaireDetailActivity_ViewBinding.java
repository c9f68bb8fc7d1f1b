/*
 * Binds the five display views and the commit button of the questionnaire detail screen into
 * fields of the activity, and connects two click handlers. Taps on tv_commit go to commit() and
 * taps on iv_back go to onViewClicked(). Both clickable views are kept in this binding's own
 * fields so unbind can remove their listeners. unbind clears every field and throws
 * IllegalStateException if it runs a second time.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreAssessmentQuestionnaireDetailActivity_ViewBinding implements Unbinder {
  private CadreAssessmentQuestionnaireDetailActivity target;

  private View viewTvCommit;

  private View viewIvBack;

  public CadreAssessmentQuestionnaireDetailActivity_ViewBinding(
      final CadreAssessmentQuestionnaireDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // This view is both a field and a click target, so it is looked up once and then type-checked
    // with castView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'commit'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewTvCommit = view;
    // Debouncing drops a repeated tap that comes before the previous one has been handled, so one
    // tap starts a single statistics screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    // iv_back has no field in the activity; only its listener is attached, and viewIvBack keeps
    // the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CadreAssessmentQuestionnaireDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvPublishName = null;
    target.tvPublishTime = null;
    target.rvList = null;
    target.tv_commit = null;

    // Listeners are removed through the views kept here, since the target's fields have just been
    // cleared.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
