/*
 * Binds the activity's view fields to layout views by id and sends clicks on upload, reply
 * settings, back, save and save-and-publish to onViewClicked. The constructor needs the inflated
 * layout root, and each required lookup throws if an id is missing or has the wrong type. unbind
 * clears the fields and detaches the listeners so the views can be released.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.ios.button.IosLikeToggleButton;

public class AddPartyBuildNoticeActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null to mark the bindings as cleared.
     */
    private AddPartyBuildNoticeActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewBack;
    private View viewSave;
    private View viewUploadFile;
    private View viewReplyLayout;
    private View viewSavePublish;

    public AddPartyBuildNoticeActivity_ViewBinding(final AddPartyBuildNoticeActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field name if the view is absent or not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        // This view is both a bound field and a click source, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        viewUploadFile = view;
        // The debouncing listener ignores a second click that lands within the same event frame,
        // so a double tap does not run a save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
        target.tvReplyType = Utils.findRequiredViewAsType(source, R.id.tv_reply_type, "field 'tvReplyType'", TextView.class);
        target.llPeopleLayout = Utils.findRequiredViewAsType(source, R.id.ll_people_layout, "field 'llPeopleLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_reply_layout, "field 'llReplyLayout' and method 'onViewClicked'");
        target.llReplyLayout = Utils.castView(view, R.id.ll_reply_layout, "field 'llReplyLayout'", LinearLayout.class);
        viewReplyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tbStatus = Utils.findRequiredViewAsType(source, R.id.tb_status, "field 'tbStatus'", IosLikeToggleButton.class);
        // Back has no field, so it is only looked up and given a click listener.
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
        view = Utils.findRequiredView(source, R.id.tv_save_publish, "method 'onViewClicked'");
        viewSavePublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddPartyBuildNoticeActivity target = this.target;
        // A second unbind throws rather than failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;
        target.rvPeopleList = null;
        target.tvReplyType = null;
        target.llPeopleLayout = null;
        target.llReplyLayout = null;
        target.tvStatus = null;
        target.tbStatus = null;

        // Detaching the listeners ends the references from the views to the activity.
        viewUploadFile.setOnClickListener(null);
        viewUploadFile = null;
        viewReplyLayout.setOnClickListener(null);
        viewReplyLayout = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewSavePublish.setOnClickListener(null);
        viewSavePublish = null;
    }
}
