/*
 * Binds the views of a task-editing layout to the fragment's fields and wires up its save button.
 * The constructor looks up each view by id in the given root, checks its type, and stores it
 * directly in the target's fields. It keeps the save view so that its click listener can be
 * removed later. unbind undoes all of this: it clears the target reference first, nulls every
 * bound field and detaches the save listener, so each instance is built once and unbound once.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.ios.button.IosLikeToggleButton;

public class ModifyTheTaskFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound and becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private ModifyTheTaskFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it; the other views need nothing
   * beyond being nulled.
   */
  private View saveView;

  public ModifyTheTaskFragment_ViewBinding(final ModifyTheTaskFragment target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing from the layout or the
    // view has another type, so the layout and the fields must stay in step.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvUrgencyStatus = Utils.findRequiredViewAsType(source, R.id.tv_urgency_status, "field 'tvUrgencyStatus'", TextView.class);
    target.llUrgencyStatus = Utils.findRequiredViewAsType(source, R.id.ll_urgency_status, "field 'llUrgencyStatus'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
    target.tvUploadFile = Utils.findRequiredViewAsType(source, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    target.tvIsRemind = Utils.findRequiredViewAsType(source, R.id.tv_is_remind, "field 'tvIsRemind'", TextView.class);
    target.tbCreateRemind = Utils.findRequiredViewAsType(source, R.id.tb_create_remind, "field 'tbCreateRemind'", IosLikeToggleButton.class);
    target.tbLeaderRemind = Utils.findRequiredViewAsType(source, R.id.tb_leader_remind, "field 'tbLeaderRemind'", IosLikeToggleButton.class);
    target.tbParticipationRemind = Utils.findRequiredViewAsType(source, R.id.tb_participation_remind, "field 'tbParticipationRemind'", IosLikeToggleButton.class);
    target.flNormal = Utils.findRequiredViewAsType(source, R.id.fl_normal, "field 'flNormal'", FrameLayout.class);
    target.flUrgency = Utils.findRequiredViewAsType(source, R.id.fl_urgency, "field 'flUrgency'", FrameLayout.class);
    target.flVeryUrgency = Utils.findRequiredViewAsType(source, R.id.fl_very_urgency, "field 'flVeryUrgency'", FrameLayout.class);
    // The save button is not stored on the fragment. Only its click is routed to onViewClicked,
    // which receives the clicked view.
    View view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTheTaskFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.ivHeader = null;
    target.tvLeaderName = null;
    target.tvEndTime = null;
    target.tvStartTime = null;
    target.tvUrgencyStatus = null;
    target.llUrgencyStatus = null;
    target.etContent = null;
    target.rvFileList = null;
    target.tvUploadFile = null;
    target.tvPeople = null;
    target.rvPeople = null;
    target.tvIsRemind = null;
    target.tbCreateRemind = null;
    target.tbLeaderRemind = null;
    target.tbParticipationRemind = null;
    target.flNormal = null;
    target.flUrgency = null;
    target.flVeryUrgency = null;

    // Removing the listener releases the anonymous callback, which captures the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
