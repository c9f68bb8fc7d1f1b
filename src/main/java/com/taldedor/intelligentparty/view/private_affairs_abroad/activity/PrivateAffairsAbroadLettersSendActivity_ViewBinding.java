/*
 * Connects PrivateAffairsAbroadLettersSendActivity's @BindView fields to views in the given layout
 * and sends clicks on the commit, upload and back views to its onViewClicked. The constructor
 * looks up each view and throws if a required id is missing; unbind clears the fields and
 * listeners and may run only once.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PrivateAffairsAbroadLettersSendActivity_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind, where it doubles as the guard against a second unbind.
     */
    private PrivateAffairsAbroadLettersSendActivity target;

    private View tvCommitView;
    private View tvUploadFileView;
    private View ivBackView;

    public PrivateAffairsAbroadLettersSendActivity_ViewBinding(final PrivateAffairsAbroadLettersSendActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_commit is both a bound field and a click source, so it is looked up once, then cast
        // and stored.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another
        // one, which keeps a double tap from starting two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        tvUploadFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_back has only a click handler and no field, so it is kept only so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrivateAffairsAbroadLettersSendActivity target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.rvFileList = null;
        target.tvUploadFile = null;

        // Removing the listeners drops their references to the activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvUploadFileView.setOnClickListener(null);
        tvUploadFileView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
