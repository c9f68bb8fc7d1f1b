/*
 * Wires AddBranchConstructionManageSpecialManageDetailTaskActivity to its inflated layout: it
 * fills the title, content, file-list and upload fields and sends clicks on the more, upload and
 * back views to target.onViewClicked, which switches on the view id. unbind clears those fields,
 * then detaches and drops the three listeners, and it may run only once.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddBranchConstructionManageSpecialManageDetailTaskActivity_ViewBinding implements Unbinder {
    private AddBranchConstructionManageSpecialManageDetailTaskActivity target;
    /**
     * These references exist only so that unbind can detach the listeners; back has no activity
     * field, so this is its only reference.
     */
    private View ivMoreView;
    private View tvUploadFileView;
    private View ivBackView;

    public AddBranchConstructionManageSpecialManageDetailTaskActivity_ViewBinding(AddBranchConstructionManageSpecialManageDetailTaskActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup feeds both the typed field and the listener; the description string only
        // appears in the exception thrown when the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        // The debouncing listener ignores a repeated click that arrives before the previous one is
        // handled, so a double tap on save cannot open two menus.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        tvUploadFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Back is bound for clicks only, so no cast and no field assignment happen.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        AddBranchConstructionManageSpecialManageDetailTaskActivity target = this.target;
        // Guards against a second unbind: target is null once bindings have been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding stops
        // holding the activity first.
        this.target = null;

        target.tvTitle = null;
        target.ivMore = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;

        // Removing the listeners releases the anonymous classes that capture target, so the views
        // no longer keep the activity alive.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvUploadFileView.setOnClickListener(null);
        tvUploadFileView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
