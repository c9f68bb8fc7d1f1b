/*
 * ButterKnife view binding for the report screen. The constructor looks up each required view,
 * assigns it to the activity's fields, and routes clicks on the select-file, back and report views
 * to onViewClicked through debounced listeners. unbind reverses this by clearing the fields and
 * detaching the listeners. The three stored view references exist only so those listeners can be
 * removed.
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

public class AddDemocracyLiveReportActivity_ViewBinding implements Unbinder {
  private AddDemocracyLiveReportActivity target;

  private View selectFileView;

  private View backView;

  private View reportView;

  public AddDemocracyLiveReportActivity_ViewBinding(final AddDemocracyLiveReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    selectFileView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDemocracyLiveReportActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFile = null;
    target.tvSelectFile = null;

    selectFileView.setOnClickListener(null);
    selectFileView = null;
    backView.setOnClickListener(null);
    backView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
