/*
 * Connects the activity's views and click handlers for ButterKnife: the constructor finds each
 * required view in the given root, stores it in the activity's fields and routes five clickable
 * views to onViewClicked, and unbind undoes all of it. A required lookup throws if its id is
 * missing from the layout, and each DebouncingOnClickListener swallows rapid repeat clicks. unbind
 * can run only once, because it clears target first and a second call then throws.
 */
package com.taldedor.intelligentparty.view.morality_classroom.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddDemocracyLiveActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which also uses its null value to tell that bindings were already cleared.
   */
  private AddDemocracyLiveActivity target;

  /**
   * Click views are held separately so unbind can detach their listeners; iv_back and tv_save have
   * no activity field of their own.
   */
  private View viewIvBack;

  private View viewTvCommit;

  private View viewTvSave;

  private View viewTvSelectFile;

  private View viewTvDelete;

  public AddDemocracyLiveActivity_ViewBinding(final AddDemocracyLiveActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a field and a click source, so it is found as a plain view for the
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    viewTvSelectFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDemocracyLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFile = null;
    target.tvSelectFile = null;
    target.rvPeople = null;
    target.tvDelete = null;

    // Listeners are removed so the views no longer hold a reference to the unbound activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvSelectFile.setOnClickListener(null);
    viewTvSelectFile = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
