/*
 * Puts the activity's view fields and click handlers in place after its layout is inflated, and
 * removes them on unbind. The constructor looks up five views into the activity's fields. It
 * attaches a DebouncingOnClickListener to four views, each forwarding to onViewClicked, and keeps
 * those views so unbind can detach them. unbind clears everything once; a second call throws
 * IllegalStateException.
 */
package com.taldedor.intelligentparty.view.party_committee_change.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class UpdatePartyCommitteeChangeInfoActivity_ViewBinding implements Unbinder {
  private UpdatePartyCommitteeChangeInfoActivity target;

  private View commitView;

  private View backView;

  private View leaderView;

  private View selectDateView;

  public UpdatePartyCommitteeChangeInfoActivity_ViewBinding(
      final UpdatePartyCommitteeChangeInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws when source lacks the id, and the description string names the field or
    // method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // Kept so unbind can remove its listener.
    commitView = view;
    // Once a click is handled, further clicks are ignored until a reset posted to the main thread
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leader, "method 'onViewClicked'");
    leaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePartyCommitteeChangeInfoActivity target = this.target;
    // Reading and then nulling target makes any repeat call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvLeaderName = null;
    target.tvNextTime = null;
    target.ivHeader = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    leaderView.setOnClickListener(null);
    leaderView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
  }
}
