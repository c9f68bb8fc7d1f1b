/*
 * Wires an EditTaskFragment to its inflated layout. It assigns the fragment's view fields by id
 * from the source view and attaches a click listener to seven entries, all of which call the
 * fragment's onViewClicked(View). The binding holds the fragment and those seven views in its own
 * fields, which gives unbind what it needs to undo everything. Binding must happen once the layout
 * exists and before the fragment uses its fields. A single unbind call then nulls every field it
 * set and removes every listener it added.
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

public class EditTaskFragment_ViewBinding implements Unbinder {
    /**
     * A non-null target means the binding is live. unbind sets it to null, and a null target
     * blocks any further unbind.
     */
    private EditTaskFragment target;

    /**
     * These fields keep the seven listened views so their listeners can be removed in unbind. The
     * fragment's own references to the same views are cleared before these are used.
     */
    private View viewUrgencyStatus;
    private View viewUploadFile;
    private View viewLeader;
    private View viewStartTime;
    private View viewEndTime;
    private View viewSave;
    private View viewSelectRemind;

    /**
     * source must contain every id looked up below. If an id is missing or a view has the wrong
     * class, an IllegalStateException is thrown, and its message uses the quoted field description
     * to point at the failing binding.
     */
    public EditTaskFragment_ViewBinding(final EditTaskFragment target, View source) {
        this.target = target;

        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvUrgencyStatus = Utils.findRequiredViewAsType(source, R.id.tv_urgency_status, "field 'tvUrgencyStatus'", TextView.class);
        // The listener is set after the fragment field is assigned. A click can therefore only
        // reach onViewClicked once llUrgencyStatus already holds the view.
        View view =
                Utils.findRequiredView(source, R.id.ll_urgency_status, "field 'llUrgencyStatus' and method 'onViewClicked'");
        target.llUrgencyStatus = Utils.castView(view, R.id.ll_urgency_status, "field 'llUrgencyStatus'", LinearLayout.class);
        viewUrgencyStatus = view;
        // Clicks are debounced, so a second tap that arrives before the next frame is dropped. The
        // handler receives the view that was tapped, and onViewClicked must branch on its id to
        // know which of the seven entries was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        // The upload entry is a TextView, not a LinearLayout like most other clickable entries.
        // The cast fails if the layout places another view type at tv_upload_file.
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        viewUploadFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        // This field is tvIsRemind, found at tv_is_remind. The fragment must declare a field with
        // that exact name and a compatible type.
        target.tvIsRemind = Utils.findRequiredViewAsType(source, R.id.tv_is_remind, "field 'tvIsRemind'", TextView.class);
        // The remind toggles get no listener here. Reading or reacting to their state is done by
        // the fragment.
        target.tbCreateRemind = Utils.findRequiredViewAsType(source, R.id.tb_create_remind, "field 'tbCreateRemind'", IosLikeToggleButton.class);
        target.tbLeaderRemind = Utils.findRequiredViewAsType(source, R.id.tb_leader_remind, "field 'tbLeaderRemind'", IosLikeToggleButton.class);
        target.tbParticipationRemind = Utils.findRequiredViewAsType(source, R.id.tb_participation_remind, "field 'tbParticipationRemind'", IosLikeToggleButton.class);
        // The three urgency frames are stored without click handling.
        target.flNormal = Utils.findRequiredViewAsType(source, R.id.fl_normal, "field 'flNormal'", FrameLayout.class);
        target.flUrgency = Utils.findRequiredViewAsType(source, R.id.fl_urgency, "field 'flUrgency'", FrameLayout.class);
        target.flVeryUrgency = Utils.findRequiredViewAsType(source, R.id.fl_very_urgency, "field 'flVeryUrgency'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_leader, "field 'llLeader' and method 'onViewClicked'");
        target.llLeader = Utils.castView(view, R.id.ll_leader, "field 'llLeader'", LinearLayout.class);
        viewLeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Start time, end time, save and remind selection are all bound after the toggles, and
        // each uses the same debounced call into onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
        target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
        target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_remind, "field 'llSelectRemind' and method 'onViewClicked'");
        target.llSelectRemind = Utils.castView(view, R.id.ll_select_remind, "field 'llSelectRemind'", LinearLayout.class);
        viewSelectRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is taken into a local and the field is cleared before any work. A repeated
        // unbind then finds null and throws instead of running twice.
        EditTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor, tvIsRemind included, is nulled here. Fragment code
        // running after unbind must therefore not touch these views.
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
        target.llLeader = null;
        target.llStartTime = null;
        target.llEndTime = null;
        target.tvSave = null;
        target.llSelectRemind = null;

        // The listeners capture the fragment, so each one is detached before its saved view is
        // dropped. A view kept alive elsewhere then no longer holds the fragment in memory.
        viewUrgencyStatus.setOnClickListener(null);
        viewUrgencyStatus = null;
        viewUploadFile.setOnClickListener(null);
        viewUploadFile = null;
        viewLeader.setOnClickListener(null);
        viewLeader = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewSelectRemind.setOnClickListener(null);
        viewSelectRemind = null;
    }
}
