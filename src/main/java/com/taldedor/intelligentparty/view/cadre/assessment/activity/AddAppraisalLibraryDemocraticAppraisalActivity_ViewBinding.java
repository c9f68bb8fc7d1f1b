/*
 * Binds the democratic appraisal activity's title, commit button, title input, header image, name
 * and post-name views from its layout. Clicks on the commit button, back arrow and people selector
 * all go through debouncing listeners to the activity's single onViewClicked handler. The three
 * clickable views are kept in fields only so that unbind can detach their listeners. unbind may
 * run once, and after it the activity's bound fields are null.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddAppraisalLibraryDemocraticAppraisalActivity_ViewBinding implements Unbinder {
  private AddAppraisalLibraryDemocraticAppraisalActivity target;

  private View tvCommitView;

  private View ivBackView;

  private View llSelectPeopleView;

  public AddAppraisalLibraryDemocraticAppraisalActivity_ViewBinding(
      final AddAppraisalLibraryDemocraticAppraisalActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit view is both an activity field and a click target, so it is looked up once as a
    // plain View and then cast, with the cast's description naming the field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Repeated clicks that arrive together are collapsed into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPostName = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tvPostName'", TextView.class);
    // The back arrow and people selector get only listeners and no activity field, so this class
    // keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_people, "method 'onViewClicked'");
    llSelectPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAppraisalLibraryDemocraticAppraisalActivity target = this.target;
    // The target reference is the only marker that the bindings are live, so a second unbind
    // throws instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvPostName = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectPeopleView.setOnClickListener(null);
    llSelectPeopleView = null;
  }
}
