/*
 * Binds a VoteActivity's text views and list from the inflated source view onto its fields, and
 * routes clicks on the back, vote and waiver views to its close, vote and waiver methods. The
 * constructor must run before the activity reads any of these fields. unbind undoes both and may
 * be called only once. The listeners are ButterKnife's DebouncingOnClickListener, which drops
 * further clicks that arrive in quick succession.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class VoteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VoteActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View ivBackView;

  private View tvVoteView;

  private View tvWaiverView;

  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // class, so a layout mismatch fails here at bind time rather than later on first use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvVoteRule = Utils.findRequiredViewAsType(source, R.id.tv_vote_rule, "field 'tvVoteRule'", TextView.class);
    target.tvVoteDes = Utils.findRequiredViewAsType(source, R.id.tv_vote_des, "field 'tvVoteDes'", TextView.class);
    // The description string is used only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote, "method 'vote'");
    tvVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vote();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waiver, "method 'waiver'");
    tvWaiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.waiver();
      }
    });
  }

  @Override
  public void unbind() {
    VoteActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDeadline = null;
    target.rvList = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvVoteRule = null;
    target.tvVoteDes = null;

    // Listeners are removed before the references are dropped, so a click arriving after unbind
    // cannot call into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvVoteView.setOnClickListener(null);
    tvVoteView = null;
    tvWaiverView.setOnClickListener(null);
    tvWaiverView = null;
  }
}
