/*
 * Connects the party building study filter screen to its activity. The constructor fills the
 * title, commit button, voice name input, column label, type layout and type label fields. Taps on
 * back, column, type and commit go through debouncing listeners to the activity's
 * onViewClicked(View), which gets the tapped view. unbind can run once; it nulls the fields and
 * detaches all four listeners.
 */
package com.taldedor.intelligentparty.view.party_building_study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class PartyBuildingStudyFilterActivity_ViewBinding implements Unbinder {
  private PartyBuildingStudyFilterActivity target;

  /**
   * The view* fields keep the clickable views only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewLlColumn;

  private View viewTvCommit;

  private View viewLlType;

  public PartyBuildingStudyFilterActivity_ViewBinding(final PartyBuildingStudyFilterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a field and a click target, so it is found once, cast into tvCommit and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // Debounced, so a quick double tap on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if the view with this id is missing from the layout or is not a VoiceEditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", VoiceEditText.class);
    target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
    // ll_type_layout is bound only as a field; the clickable view is ll_type, bound below.
    target.llTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_layout, "field 'llTypeLayout'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The back button gets a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The column row is clickable only; the chosen column is shown in tvColumnName.
    view = Utils.findRequiredView(source, R.id.ll_column, "method 'onViewClicked'");
    viewLlColumn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type row is clickable only; tvType holds its label.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    viewLlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyBuildingStudyFilterActivity target = this.target;
    // Copies the target to a local and fails if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.etName = null;
    target.tvColumnName = null;
    target.llTypeLayout = null;
    target.tvType = null;

    // Detaching the listeners stops the views from calling the target after unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewLlColumn.setOnClickListener(null);
    viewLlColumn = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    viewLlType.setOnClickListener(null);
    viewLlType = null;
  }
}
