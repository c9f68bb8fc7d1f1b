/*
 * Connects CertificatesApplyApplyCertificatesActivity to its inflated layout. The constructor
 * looks up the four TextView fields by id. It also attaches click handlers to the commit text, the
 * back icon and the people row, and each handler forwards to target.onViewClicked. unbind reverses
 * all of this and may run only once.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CertificatesApplyApplyCertificatesActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private CertificatesApplyApplyCertificatesActivity target;

  private View commitView;

  private View peopleSelectView;

  private View backView;

  public CertificatesApplyApplyCertificatesActivity_ViewBinding(
      final CertificatesApplyApplyCertificatesActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call fails with the quoted description if its id is missing from the
    // layout. Renaming an id in the layout therefore breaks this lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a field and a click source, so the view is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener drops rapid repeat clicks, which limits double submissions.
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
    CertificatesApplyApplyCertificatesActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvSeletePeopleHint = null;
    target.tvSelectPeople = null;

    // Removing the listeners means the views no longer keep references back to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    peopleSelectView.setOnClickListener(null);
    peopleSelectView = null;
  }
}
