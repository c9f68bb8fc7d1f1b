/*
 * Connects AddMyImpeachReportActivity's fields to views in its layout and routes clicks on five
 * views to its onViewClicked(View). The constructor looks up each view by id and casts it where a
 * field has a type. ButterKnife's Utils throws with the quoted description if a required view is
 * missing. A reference to every clicked view is kept so unbind can detach its listener. unbind
 * then nulls the target's fields and can run only once.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.ios.button.IosLikeToggleButton;

public class AddMyImpeachReportActivity_ViewBinding implements Unbinder {
    private AddMyImpeachReportActivity target;

    /**
     * Kept only so unbind can clear their listeners. tv_commit and tv_upload_file also fill target
     * fields; the other three only get a click listener.
     */
    private View viewIvBack;
    private View viewTvCommit;
    private View viewTvUploadFile;
    private View viewLlType;
    private View viewTvAdd;

    public AddMyImpeachReportActivity_ViewBinding(final AddMyImpeachReportActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click handler: the view is cast into tvCommit
        // and also given the listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        // DebouncingOnClickListener ignores a click that comes before the previous click's
        // re-enable has run. A quick double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        viewTvUploadFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tbIsAnonymity = Utils.findRequiredViewAsType(source, R.id.tb_is_anonymity, "field 'tbIsAnonymity'", IosLikeToggleButton.class);
        // iv_back, ll_type and tv_add have no field in the activity; only their listeners are
        // bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
        viewLlType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddMyImpeachReportActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvType = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;
        target.tbIsAnonymity = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewTvUploadFile.setOnClickListener(null);
        viewTvUploadFile = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlType.setOnClickListener(null);
        viewLlType = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
    }
}
