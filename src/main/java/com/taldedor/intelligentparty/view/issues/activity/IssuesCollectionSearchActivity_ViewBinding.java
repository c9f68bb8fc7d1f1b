/*
 * Binds the search activity. The title text, commit button and voice edit text are found in the
 * root view and written into the activity's fields. The commit button and the back icon both get
 * debounced listeners that call onViewClicked(View), which tells them apart by view id. unbind
 * nulls the fields, removes both listeners and throws if it is called again.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class IssuesCollectionSearchActivity_ViewBinding implements Unbinder {
  private IssuesCollectionSearchActivity target;

  private View viewIvBack;

  private View viewTvCommit;

  public IssuesCollectionSearchActivity_ViewBinding(final IssuesCollectionSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    // The view found for the listener is cast and stored as tvCommit, so the field and the click
    // target are the same object.
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", VoiceEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the activity's id switch takes the back branch and finishes.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IssuesCollectionSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etName = null;

    // Listeners are detached through the stored views, because the activity's fields were just
    // cleared.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
