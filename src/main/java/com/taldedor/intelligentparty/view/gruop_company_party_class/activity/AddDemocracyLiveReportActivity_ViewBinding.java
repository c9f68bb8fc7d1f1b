/*
 * Connects AddDemocracyLiveReportActivity's layout to its fields and click handler. The
 * constructor looks up each required view by id, stores it on the target, and attaches debounced
 * listeners that send tv_select_file, iv_back and tv_report clicks to onViewClicked. unbind
 * reverses this by nulling the target's fields and removing the three listeners; a second call
 * throws IllegalStateException because target is already null.
 */
package com.taldedor.intelligentparty.view.gruop_company_party_class.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddDemocracyLiveReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; a null value marks the bindings as cleared.
   */
  private AddDemocracyLiveReportActivity target;

  /**
   * Clickable views are kept so that unbind can detach their listeners.
   */
  private View backView;

  private View reportView;

  private View selectFileView;

  public AddDemocracyLiveReportActivity_ViewBinding(final AddDemocracyLiveReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    // The lookup throws when the id is missing from source; the message names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    selectFileView = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddDemocracyLiveReportActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFile = null;
    target.tvSelectFile = null;

    // Listeners are cleared so the views no longer reference the activity.
    selectFileView.setOnClickListener(null);
    selectFileView = null;
    backView.setOnClickListener(null);
    backView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
