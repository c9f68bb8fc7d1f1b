/*
 * Looks up the AddSonFragment layout's views in the source hierarchy, stores them in the
 * fragment's fields and sends clicks from seven views to the fragment's single click(View) method.
 * unbind reverses this. The constructor finds each view by resource id and casts it to the field's
 * type. For each clickable view it also keeps the View in a private field, so unbind can detach
 * that listener later. unbind works only once: it drops the target, nulls every bound field and
 * then removes each listener, and a second call throws.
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

/**
 * Connects one AddSonFragment instance to one inflated view tree. The fragment holds the returned
 * Unbinder and must call unbind when that view tree goes away.
 */
public class AddSonFragment_ViewBinding implements Unbinder {
    private AddSonFragment target;

    /**
     * Holds the seven clickable views so unbind can remove their listeners. ll_leader and tv_save
     * have no fragment field, so these references are the only handle kept on them.
     */
    private View viewLeader;
    private View viewEndTime;
    private View viewStartTime;
    private View viewUrgencyStatus;
    private View viewUploadFile;
    private View viewSelectRemind;
    private View viewSave;

    public AddSonFragment_ViewBinding(final AddSonFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is absent from source or the view has another type. A layout change therefore
        // fails here at bind time, not later as a null field.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // The lookup and the cast are two steps so the same View can go into the fragment field
        // and also into viewEndTime for listener removal.
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'click'");
        target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        viewEndTime = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first one is
        // handled, so a quick double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same target.click(v), so the fragment has to tell
                // them apart by v.getId().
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
        target.tbCreateRemind = Utils.findRequiredViewAsType(source, R.id.tb_create_remind, "field 'tbCreateRemind'", IosLikeToggleButton.class);
        target.tbLeaderRemind = Utils.findRequiredViewAsType(source, R.id.tb_leader_remind, "field 'tbLeaderRemind'", IosLikeToggleButton.class);
        target.tbParticipationRemind = Utils.findRequiredViewAsType(source, R.id.tb_participation_remind, "field 'tbParticipationRemind'", IosLikeToggleButton.class);
        target.flNormal = Utils.findRequiredViewAsType(source, R.id.fl_normal, "field 'flNormal'", FrameLayout.class);
        target.flUrgency = Utils.findRequiredViewAsType(source, R.id.fl_urgency, "field 'flUrgency'", FrameLayout.class);
        target.flVeryUrgency = Utils.findRequiredViewAsType(source, R.id.fl_very_urgency, "field 'flVeryUrgency'", FrameLayout.class);
        // ll_leader is bound for its click only, and the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_leader, "method 'click'");
        viewLeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // tv_save is bound the same way: click only, no field.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'click'");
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
        // target is copied to a local and the field cleared before any other work. A repeated
        // unbind then fails at the null check instead of touching the fragment a second time.
        AddSonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, the fragment no longer points at the destroyed view tree,
        // and any later access to them sees null.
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

        // Each listener captured target, so it is removed here; otherwise the old views would keep
        // the fragment reachable.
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
