/*
 * Connects an AddChildTaskFragment to its inflated layout. The constructor looks up each view by
 * id under the source view and stores it in the matching fragment field. It also gives seven of
 * those views a click listener, and every one of these listeners calls the fragment's single
 * click(View) method. The binding keeps the fragment and those seven clickable views in its own
 * fields so unbind can release them later. The constructor must run after the layout is inflated
 * and before the fragment reads any bound field. unbind may run only once, and afterwards every
 * bound field on the fragment is null.
 */
package com.taldedor.intelligentparty.view.task.fragment;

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

public class AddChildTaskFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value here means the binding has already been
     * released.
     */
    private AddChildTaskFragment target;

    /**
     * Each of these keeps one view that has a listener, so unbind can detach it. They are kept
     * apart from the fragment's fields because unbind nulls those fields before it removes the
     * listeners.
     */
    private View viewSelectRemind;
    private View viewUrgencyStatus;
    private View viewEndTime;
    private View viewUploadFile;
    private View viewStartTime;
    private View viewLeader;
    private View viewSave;

    /**
     * source is the root of the inflated layout. Every lookup is required, so a missing id or a
     * view of the wrong class stops binding with an IllegalStateException. The message of that
     * exception names the field through the description string passed with the lookup.
     */
    public AddChildTaskFragment_ViewBinding(final AddChildTaskFragment target, View source) {
        this.target = target;

        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // view is reused for each clickable entry. The view is found once, cast into the
        // fragment's field, saved for unbind, and only then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'click'");
        target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        viewEndTime = view;
        // The debouncing listener ignores a click that arrives before the next frame after an
        // earlier one, so a quick double tap calls click once. Every listener passes the tapped
        // view itself, so click has to tell the seven entries apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'click'");
        target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvUrgencyStatus = Utils.findRequiredViewAsType(source, R.id.tv_urgency_status, "field 'tvUrgencyStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_urgency_status, "field 'llUrgencyStatus' and method 'click'");
        target.llUrgencyStatus = Utils.castView(view, R.id.ll_urgency_status, "field 'llUrgencyStatus'", LinearLayout.class);
        viewUrgencyStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        // Unlike the other clickable entries, tv_upload_file is cast to TextView. The layout must
        // therefore use a TextView or a subclass of it there.
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'click'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        viewUploadFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        target.tvRemindType = Utils.findRequiredViewAsType(source, R.id.tv_remind_type, "field 'tvRemindType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_remind, "field 'llSelectRemind' and method 'click'");
        target.llSelectRemind = Utils.castView(view, R.id.ll_select_remind, "field 'llSelectRemind'", LinearLayout.class);
        viewSelectRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The three toggles are only stored here and get no listeners. How their state is read is
        // left to the fragment.
        target.tbCreateRemind = Utils.findRequiredViewAsType(source, R.id.tb_create_remind, "field 'tbCreateRemind'", IosLikeToggleButton.class);
        target.tbLeaderRemind = Utils.findRequiredViewAsType(source, R.id.tb_leader_remind, "field 'tbLeaderRemind'", IosLikeToggleButton.class);
        target.tbParticipationRemind = Utils.findRequiredViewAsType(source, R.id.tb_participation_remind, "field 'tbParticipationRemind'", IosLikeToggleButton.class);
        // These frames are bound without listeners, so any click or visibility handling for them
        // happens in the fragment.
        target.flNormal = Utils.findRequiredViewAsType(source, R.id.fl_normal, "field 'flNormal'", FrameLayout.class);
        target.flUrgency = Utils.findRequiredViewAsType(source, R.id.fl_urgency, "field 'flUrgency'", FrameLayout.class);
        target.flVeryUrgency = Utils.findRequiredViewAsType(source, R.id.fl_very_urgency, "field 'flVeryUrgency'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_leader, "field 'llLeader' and method 'click'");
        target.llLeader = Utils.castView(view, R.id.ll_leader, "field 'llLeader'", LinearLayout.class);
        viewLeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The save button goes through the same click method as the other entries, so saving is
        // one more branch on the view id inside click.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'click'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled right away. A second unbind then
        // sees null and fails with IllegalStateException instead of clearing the fragment again.
        AddChildTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old views be collected once the layout is gone.
        // Fragment code that runs after unbind must not use any of these fields.
        target.etTitle = null;
        target.ivHeader = null;
        target.tvLeaderName = null;
        target.tvEndTime = null;
        target.llEndTime = null;
        target.tvStartTime = null;
        target.llStartTime = null;
        target.tvUrgencyStatus = null;
        target.llUrgencyStatus = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;
        target.tvPeople = null;
        target.rvPeople = null;
        target.tvRemindType = null;
        target.llSelectRemind = null;
        target.tbCreateRemind = null;
        target.tbLeaderRemind = null;
        target.tbParticipationRemind = null;
        target.flNormal = null;
        target.flUrgency = null;
        target.flVeryUrgency = null;
        target.llLeader = null;
        target.tvSave = null;

        // Each listener is an anonymous class that captures the fragment. Removing it means a view
        // that outlives the binding no longer keeps the fragment reachable. The saved views are
        // then dropped too.
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewUrgencyStatus.setOnClickListener(null);
        viewUrgencyStatus = null;
        viewUploadFile.setOnClickListener(null);
        viewUploadFile = null;
        viewSelectRemind.setOnClickListener(null);
        viewSelectRemind = null;
        viewLeader.setOnClickListener(null);
        viewLeader = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
