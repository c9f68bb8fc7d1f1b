/*
 * Butter Knife binding for AddCadreAssessmentQuestionnaireActivity. The constructor finds required
 * views in source, assigns them to the activity's fields and attaches debounced click listeners
 * that call showName, commit, addQuestionnaire and close. It keeps each clicked view so that
 * unbind can remove every listener and null every field. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddCadreAssessmentQuestionnaireActivity_ViewBinding implements Unbinder {
  private AddCadreAssessmentQuestionnaireActivity target;

  private View tvNameView;

  private View tvCommitView;

  private View addQuestionnaireView;

  private View backView;

  @UiThread
  public AddCadreAssessmentQuestionnaireActivity_ViewBinding(
      final AddCadreAssessmentQuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field or method in the error raised when a required view is
    // missing from the layout.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_name is both a bound field and a click target, so it is looked up once and then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'showName'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so showName does not open several
    // dialogs from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // tv_add_questionnaire and iv_back only trigger methods, so they are not stored on the
    // activity, only kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_questionnaire, "method 'addQuestionnaire'");
    addQuestionnaireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addQuestionnaire();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are released, so any later unbind call hits the null
    // check and throws.
    AddCadreAssessmentQuestionnaireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvCommit = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    addQuestionnaireView.setOnClickListener(null);
    addQuestionnaireView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
