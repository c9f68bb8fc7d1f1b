/*
 * Binds the activity's views and click handlers with ButterKnife. The constructor looks up each
 * required view by id and stores it in the activity's fields. Clicks on five views are routed to
 * onViewClicked. unbind clears the fields and listeners and can run only once.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class ReplyCompanyPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private ReplyCompanyPlanActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View saveView;

  private View selectFileView;

  private View deleteView;

  private View backView;

  private View commitView;

  public ReplyCompanyPlanActivity_ViewBinding(final ReplyCompanyPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted text names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    // One lookup serves both the field and the click handler; the view is then cast to its field
    // type.
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    selectFileView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and save views have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyCompanyPlanActivity target = this.target;
    // A second call fails, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released with the layout.
    target.tvTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvFile = null;
    target.tvSelectFile = null;
    target.rvPeople = null;
    target.tvDelete = null;
    target.tvCommit = null;

    // Removing the listeners drops the views' references back to the activity.
    selectFileView.setOnClickListener(null);
    selectFileView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
