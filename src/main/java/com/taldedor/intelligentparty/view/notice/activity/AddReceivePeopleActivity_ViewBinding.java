/*
 * Binds AddReceivePeopleActivity's fields to its layout views and routes clicks on send and back
 * to onViewClicked. Lookups fail immediately if a required id is missing. The two clickable views
 * are held privately so unbind() can detach their listeners; unbind() is allowed only once and
 * nulls the activity's view fields.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddReceivePeopleActivity_ViewBinding implements Unbinder {
  private AddReceivePeopleActivity target;

  private View viewTvCommit;

  private View viewIvBack;

  public AddReceivePeopleActivity_ViewBinding(final AddReceivePeopleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The send view is both a field and a click source, so one lookup serves both. The raw view is
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recipient grid, already-sent grid, header and count label are fields only and get no
    // click handler.
    target.rvReceivePeople = Utils.findRequiredViewAsType(source, R.id.rv_receive_people, "field 'rvReceivePeople'", RecyclerView.class);
    target.rvAlreadySend = Utils.findRequiredViewAsType(source, R.id.rv_already_send, "field 'rvAlreadySend'", RecyclerView.class);
    target.llAlreadySend = Utils.findRequiredViewAsType(source, R.id.ll_already_send, "field 'llAlreadySend'", LinearLayout.class);
    target.tvAlreadyPeople = Utils.findRequiredViewAsType(source, R.id.tv_already_people, "field 'tvAlreadyPeople'", TextView.class);
    // Back has only a handler, so only its listener holder is stored.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddReceivePeopleActivity target = this.target;
    // Throws if called again after bindings were cleared; target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvReceivePeople = null;
    target.rvAlreadySend = null;
    target.llAlreadySend = null;
    target.tvAlreadyPeople = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
