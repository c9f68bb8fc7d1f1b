/*
 * Connects AddVoteActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each required view by id and casts it into the matching activity field. For
 * clickable views it installs a listener that calls the matching activity method, and it keeps
 * those views in its own fields so unbind can detach their listeners later. unbind clears the
 * activity's view fields and those listeners, and works only once.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.jaygoo.widget.RangeSeekBar;

public class AddVoteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private AddVoteActivity target;

  /**
   * Each clickable view is held so unbind can remove its listener; tv_add_option and iv_back have
   * no activity field and are held only here.
   */
  private View viewVoteTitle;

  private View viewVoteRule;

  private View viewVoteType;

  private View viewDeadline;

  private View viewCommit;

  private View viewAddOption;

  private View viewBack;

  /**
   * findRequiredView throws when an id is missing from source, so the layout must contain every id
   * bound here; the description strings go into that error message.
   */
  public AddVoteActivity_ViewBinding(final AddVoteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vote_title, "field 'tvVoteTitle' and method 'voteTitle'");
    target.tvVoteTitle = Utils.castView(view, R.id.tv_vote_title, "field 'tvVoteTitle'", TextView.class);
    viewVoteTitle = view;
    // The debouncing listener ignores a click that follows another in quick succession, so a fast
    // double tap runs the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voteTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote_rule, "field 'tvVoteRule' and method 'voteRule'");
    target.tvVoteRule = Utils.castView(view, R.id.tv_vote_rule, "field 'tvVoteRule'", TextView.class);
    viewVoteRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voteRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote_type, "field 'tvVoteType' and method 'selectVoteType'");
    target.tvVoteType = Utils.castView(view, R.id.tv_vote_type, "field 'tvVoteType'", TextView.class);
    viewVoteType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectVoteType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deadline, "field 'tvDeadline' and method 'selectDeadline'");
    target.tvDeadline = Utils.castView(view, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    viewDeadline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDeadline();
      }
    });
    target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
    target.tvSelectPeople = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tvSelectPeople'", TextView.class);
    target.rvSelectPeople = Utils.findRequiredViewAsType(source, R.id.rv_select_people, "field 'rvSelectPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.rsb_rangeSeekBar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.tvOptionalNum = Utils.findRequiredViewAsType(source, R.id.tv_optional_num, "field 'tvOptionalNum'", TextView.class);
    // Bound only for its click; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_add_option, "method 'addOption'");
    viewAddOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    AddVoteActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVoteTitle = null;
    target.tvVoteRule = null;
    target.tvVoteType = null;
    target.tvDeadline = null;
    target.rvOptionList = null;
    target.tvSelectPeople = null;
    target.rvSelectPeople = null;
    target.tvCommit = null;
    target.rangeSeekBar = null;
    target.tvOptionalNum = null;

    // Removing the listeners drops the views' references to target, so these views no longer call
    // into the activity.
    viewVoteTitle.setOnClickListener(null);
    viewVoteTitle = null;
    viewVoteRule.setOnClickListener(null);
    viewVoteRule = null;
    viewVoteType.setOnClickListener(null);
    viewVoteType = null;
    viewDeadline.setOnClickListener(null);
    viewDeadline = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewAddOption.setOnClickListener(null);
    viewAddOption = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
