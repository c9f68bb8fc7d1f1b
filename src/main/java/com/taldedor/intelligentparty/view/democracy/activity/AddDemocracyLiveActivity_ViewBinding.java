/*
 * Butter Knife binding for AddDemocracyLiveActivity. The constructor looks up each required view
 * in the source view, casts it and stores it in the activity's fields. It also wires five
 * clickable views to onViewClicked through debouncing listeners. It keeps references to those
 * clickable views so that unbind can detach their listeners; unbind then clears every bound field
 * and may run only once.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddDemocracyLiveActivity_ViewBinding implements Unbinder {
  private AddDemocracyLiveActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View tvCommitView;

  private View tvSelectFileView;

  private View tvDeleteView;

  private View ivBackView;

  private View tvSaveView;

  public AddDemocracyLiveActivity_ViewBinding(final AddDemocracyLiveActivity target, View source
      ) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout or the view has another type; the description
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast and given its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so rapid taps
    // do not reach onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    tvSelectFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back and tv_save have no field; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddDemocracyLiveActivity target = this.target;
    // A second unbind finds target null and throws instead of running again.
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

    // Removing the listeners drops the views' hold on the activity, which each anonymous listener
    // captures through target.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvSelectFileView.setOnClickListener(null);
    tvSelectFileView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
