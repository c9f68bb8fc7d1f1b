/*
 * Binds AddNotCompanyPeopleActivity's title, its three input fields and two clickable views from
 * the layout, and sends clicks on back and commit to onViewClicked. unbind clears the activity
 * fields and the listeners, and throws if it is called a second time.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddNotCompanyPeopleActivity_ViewBinding implements Unbinder {
  private AddNotCompanyPeopleActivity target;

  private View viewBack;

  private View viewCommitPeople;

  /**
   * Each lookup is required; a missing id makes binding fail with the description string naming
   * the field or method.
   */
  public AddNotCompanyPeopleActivity_ViewBinding(final AddNotCompanyPeopleActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", VoiceEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", VoiceEditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", VoiceEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click listeners go to the same onViewClicked, which tells the two views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_people, "method 'onViewClicked'");
    viewCommitPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNotCompanyPeopleActivity target = this.target;
    // The target is nulled on the first unbind, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etRemark = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommitPeople.setOnClickListener(null);
    viewCommitPeople = null;
  }
}
