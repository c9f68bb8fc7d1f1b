/*
 * Connects AddAssistPeopleActivity's annotated fields to views found under the source view. Taps
 * on tv_commit and iv_back are routed to onViewClicked through debouncing listeners. unbind
 * reverses all of this, clearing the fields and removing both listeners.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddAssistPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then throws.
   */
  private AddAssistPeopleActivity target;

  /**
   * Kept only so unbind can detach its click listener later.
   */
  private View commitView;

  private View backView;

  public AddAssistPeopleActivity_ViewBinding(final AddAssistPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so a double tap on
    // confirm does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSeleteSssistPeople = Utils.findRequiredViewAsType(source, R.id.tv_selete_assist_people, "field 'tvSeleteSssistPeople'", TextView.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddAssistPeopleActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvSeleteSssistPeople = null;
    target.rvPeople = null;

    // Detaching the listeners drops their references to the activity once bindings are cleared.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
