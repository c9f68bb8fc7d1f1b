/*
 * Binds six view fields of SavedExamTestQuestionActivity from a root view. It wires five clickable
 * views (commit label, previous, next, jump and back) to the activity's handlers through
 * debouncing listeners. Each clickable view is kept in its own field so that unbind can detach its
 * listener. unbind then clears the activity's fields, and it may run only once.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SavedExamTestQuestionActivity_ViewBinding implements Unbinder {
  private SavedExamTestQuestionActivity target;

  private View viewCommit;

  private View viewLast;

  private View viewNext;

  private View viewJumpPage;

  private View viewBack;

  public SavedExamTestQuestionActivity_ViewBinding(final SavedExamTestQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from source or the view has the wrong
    // type, so the layout must contain all of them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvPageInfo = Utils.findRequiredViewAsType(source, R.id.tv_page_info, "field 'tvPageInfo'", TextView.class);
    target.etPage = Utils.findRequiredViewAsType(source, R.id.et_page, "field 'etPage'", EditText.class);
    // tv_commit is both a field and a click target, so it is found once, cast for the field, and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'changeShowStatus'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeShowStatus();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    // The previous, next and jump views have no field in the activity. They are looked up only so
    // listeners can be attached to them.
    view = Utils.findRequiredView(source, R.id.tv_last, "method 'clickLast'");
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLast();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'clickNext'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_page, "method 'jumpPage'");
    viewJumpPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpPage();
      }
    });
    // The back view likewise only gets a listener, which calls close.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SavedExamTestQuestionActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity with no references to the bound views.
    target.tvTitle = null;
    target.rvList = null;
    target.tvPageInfo = null;
    target.etPage = null;
    target.tvCommit = null;
    target.scrollView = null;

    // Each listener captures the activity, so detaching it drops the view's reference to the
    // activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewJumpPage.setOnClickListener(null);
    viewJumpPage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
