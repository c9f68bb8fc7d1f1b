/*
 * Butter Knife binding for the vote screen. The constructor looks up six views by id into the
 * activity's fields and attaches debouncing click listeners: iv_back calls close, tv_vote calls
 * vote and tv_waiver calls waiver. unbind clears the fields and the three listeners, and a second
 * call throws.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CadreInspectVoteActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. unbind checks this to reject a repeated call.
   */
  private CadreInspectVoteActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewVote;

  private View viewWaiver;

  public CadreInspectVoteActivity_ViewBinding(final CadreInspectVoteActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvVoteRule = Utils.findRequiredViewAsType(source, R.id.tv_vote_rule, "field 'tvVoteRule'", TextView.class);
    // iv_back has no field in the activity, so the lookup names only the method it triggers.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // A debouncing listener filters rapid repeat taps, so a double tap on vote sends one request.
    view = Utils.findRequiredView(source, R.id.tv_vote, "method 'vote'");
    viewVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vote();
      }
    });
    // The waiver button only opens the confirmation dialog; the request is sent from the dialog's
    // positive button.
    view = Utils.findRequiredView(source, R.id.tv_waiver, "method 'waiver'");
    viewWaiver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.waiver();
      }
    });
  }

  @Override
  public void unbind() {
    CadreInspectVoteActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDeadline = null;
    target.rvList = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvVoteRule = null;

    // Dropping the listeners removes their references to the activity held through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVote.setOnClickListener(null);
    viewVote = null;
    viewWaiver.setOnClickListener(null);
    viewWaiver = null;
  }
}
