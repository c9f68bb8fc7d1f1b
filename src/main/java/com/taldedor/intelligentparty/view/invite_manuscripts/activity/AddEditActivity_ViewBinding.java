/*
 * Connects AddEditActivity's view fields to the views in a layout and sends clicks on six views to
 * its single onViewClicked handler. The constructor looks up each view by id and casts it where a
 * field needs a specific type. Each clickable view is kept in a private field and given a
 * debouncing listener. unbind should be called once, when the activity is done with its views; it
 * clears the activity's fields and detaches all six listeners so the views no longer hold the
 * activity.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private AddEditActivity target;

  /**
   * Kept only so unbind can remove the listener later; each of these six view fields pairs with
   * one listener set in the constructor.
   */
  private View viewCommit;

  private View viewSelectFile;

  private View viewDelete;

  private View viewUnit;

  private View viewBack;

  private View viewSave;

  public AddEditActivity_ViewBinding(final AddEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, optionally cast into an activity
    // field, then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted string names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    viewSelectFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_plan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rv_plan'", RecyclerView.class);
    // The click target here is a LinearLayout, so the whole unit row forwards clicks, not just its
    // title text.
    view = Utils.findRequiredView(source, R.id.ll_unit, "field 'll_unit' and method 'onViewClicked'");
    target.ll_unit = Utils.castView(view, R.id.ll_unit, "field 'll_unit'", LinearLayout.class);
    viewUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_unit_title = Utils.findRequiredViewAsType(source, R.id.tv_unit_title, "field 'tv_unit_title'", TextView.class);
    // Back and save get listeners but no activity field, so these private references are the only
    // handles unbind has on them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.rvFile = null;
    target.tvSelectFile = null;
    target.rvPeople = null;
    target.tvDelete = null;
    target.rv_plan = null;
    target.ll_unit = null;
    target.tv_unit_title = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity, from
    // the views.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewSelectFile.setOnClickListener(null);
    viewSelectFile = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewUnit.setOnClickListener(null);
    viewUnit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
