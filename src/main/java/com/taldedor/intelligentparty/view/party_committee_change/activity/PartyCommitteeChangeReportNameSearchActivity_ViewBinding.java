/*
 * Connects the search screen to its layout. The constructor finds the title label, confirm button,
 * text field and back icon in source, and stores the first three in the target. Clicks on confirm
 * and back are routed to target.onViewClicked through debouncing listeners. unbind clears the
 * target's fields and both listeners, and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.party_committee_change.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyCommitteeChangeReportNameSearchActivity_ViewBinding implements Unbinder {
  private PartyCommitteeChangeReportNameSearchActivity target;

  private View viewTvCommit;

  private View viewIvBack;

  public PartyCommitteeChangeReportNameSearchActivity_ViewBinding(
      final PartyCommitteeChangeReportNameSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once because it is both a stored field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // The debouncing listener ignores a fast second tap, so confirm does not run setResult and
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyCommitteeChangeReportNameSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;

    // Detaching the listeners stops these views from calling back into a target that has been
    // released.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
