/*
 * Connects CertificatesApplyApplyLettersActivity to its layout. The constructor fills the four
 * TextView fields by id and gives the commit text, the back icon and the people row debounced
 * click handlers. Each handler forwards to target.onViewClicked with the clicked view. unbind
 * clears the fields and listeners and throws if it is called again.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CertificatesApplyApplyLettersActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check in unbind relies on this.
   */
  private CertificatesApplyApplyLettersActivity target;

  private View commitView;

  private View peopleSelectView;

  private View backView;

  public CertificatesApplyApplyLettersActivity_ViewBinding(
      final CertificatesApplyApplyLettersActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the id is missing, so layout ids
    // and these calls must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit serves as both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // Debouncing drops clicks that follow too closely, which helps against sending the request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSeletePeopleHint = Utils.findRequiredViewAsType(source, R.id.tv_selete_people_hint, "field 'tvSeletePeopleHint'", TextView.class);
    target.tvSelectPeople = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tvSelectPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_people_select, "method 'onViewClicked'");
    peopleSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertificatesApplyApplyLettersActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvSeletePeopleHint = null;
    target.tvSelectPeople = null;

    // Removing the listeners lets the views drop their references to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    peopleSelectView.setOnClickListener(null);
    peopleSelectView = null;
  }
}
