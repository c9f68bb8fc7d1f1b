/*
 * Connects the activity's annotated fields and click handler to views in its inflated layout. The
 * constructor looks up each required view by id, assigns it to the matching activity field, and
 * routes back-arrow and commit clicks through debouncing listeners to onViewClicked. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AppraiseDiscussionSystemAppraiseDiscussionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private AppraiseDiscussionSystemAppraiseDiscussionActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewTvCommit;

  private View viewIvBack;

  public AppraiseDiscussionSystemAppraiseDiscussionActivity_ViewBinding(
      final AppraiseDiscussionSystemAppraiseDiscussionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit view is both a field and a click source, so it is looked up once, then cast and
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one quick double tap does not
    // call submitScore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAppraiseDiscussionTitle = Utils.findRequiredViewAsType(source, R.id.tv_appraise_discussion_title, "field 'tvAppraiseDiscussionTitle'", TextView.class);
    target.tvByAppraiseDiscussion = Utils.findRequiredViewAsType(source, R.id.tv_by_appraise_discussion, "field 'tvByAppraiseDiscussion'", TextView.class);
    target.rvAppraiseDiscussionList = Utils.findRequiredViewAsType(source, R.id.rv_appraise_discussion_list, "field 'rvAppraiseDiscussionList'", RecyclerView.class);
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    target.etSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'etSuggest'", VoiceEditText.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.rvSuggestList = Utils.findRequiredViewAsType(source, R.id.rv_suggest_list, "field 'rvSuggestList'", RecyclerView.class);
    // The back arrow has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every bound field and detaches both listeners, so the views no longer point back to the
   * activity.
   */
  @Override
  public void unbind() {
    AppraiseDiscussionSystemAppraiseDiscussionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.tvAppraiseDiscussionTitle = null;
    target.tvByAppraiseDiscussion = null;
    target.rvAppraiseDiscussionList = null;
    target.llSuggest = null;
    target.etSuggest = null;
    target.etScore = null;
    target.llScore = null;
    target.rvSuggestList = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
