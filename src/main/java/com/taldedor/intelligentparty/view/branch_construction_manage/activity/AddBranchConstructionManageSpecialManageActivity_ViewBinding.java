/*
 * Wires AddBranchConstructionManageSpecialManageActivity to its inflated layout with ButterKnife
 * helpers. The constructor looks up each view by id, stores it in the activity's package-visible
 * fields and sends clicks on four views (more, upload file, back, add people) to the single
 * target.onViewClicked, which tells them apart by view id. unbind reverses this: it clears the
 * fields, then detaches and drops the four listeners, and it may run only once per binding.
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

public class AddBranchConstructionManageSpecialManageActivity_ViewBinding implements Unbinder {
    private AddBranchConstructionManageSpecialManageActivity target;
    /**
     * These four references exist only so that unbind can detach listeners later; back and
     * add-people have no activity field, so this class holds the only reference to them.
     */
    private View ivBackView;
    private View ivMoreView;
    private View ivAddPeopleView;
    private View tvUploadFileView;

    public AddBranchConstructionManageSpecialManageActivity_ViewBinding(AddBranchConstructionManageSpecialManageActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A single lookup serves both the field and the click listener; the description string is
        // only used in the exception ButterKnife throws when the id is absent from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so a double tap cannot fire onViewClicked twice.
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
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
        // Back is bound for clicks only, so its lookup does not cast and assigns no field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_people, "method 'onViewClicked'");
        ivAddPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        AddBranchConstructionManageSpecialManageActivity target = this.target;
        // A second unbind call, or one after a failed construction, lands here because target is
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so this binding no longer holds the activity
        // even if a later step throws.
        this.target = null;

        target.tvTitle = null;
        target.ivMore = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;
        target.tvPeopleNum = null;
        target.rvPeopleList = null;

        // Removing the listeners releases the anonymous classes that capture target, so the views
        // no longer keep the activity reachable.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvUploadFileView.setOnClickListener(null);
        tvUploadFileView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivAddPeopleView.setOnClickListener(null);
        ivAddPeopleView = null;
    }
}
