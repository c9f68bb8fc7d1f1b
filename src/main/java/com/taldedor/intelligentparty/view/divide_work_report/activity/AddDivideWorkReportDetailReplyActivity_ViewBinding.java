/*
 * Connects the reply editing activity's fields to views in its layout using ButterKnife helpers
 * and sends clicks on the back, more and upload views to its onViewClicked. The constructor fills
 * the fields and installs the listeners, and unbind undoes both and may run only once.
 */
package com.taldedor.intelligentparty.view.divide_work_report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddDivideWorkReportDetailReplyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which lets a second unbind call detect that it has already run.
     */
    private AddDivideWorkReportDetailReplyActivity target;
    /**
     * Views with click listeners are kept so unbind can remove the listeners; the back view has no
     * field in the activity, so this is its only reference here.
     */
    private View viewIvBack;
    private View viewIvMore;
    private View viewTvUploadFile;

    public AddDivideWorkReportDetailReplyActivity_ViewBinding(final AddDivideWorkReportDetailReplyActivity target,
                                                          View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Looked up once and then cast, because this view needs both the activity field and a
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        // The debouncing listener drops clicks that follow too quickly before passing the view on
        // to onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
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
        // The back view is bound only for its click, and no activity field is set.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddDivideWorkReportDetailReplyActivity target = this.target;
        // Throws on a repeated unbind because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivMore = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;

        // Removing the listeners drops the references they hold to the activity.
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewTvUploadFile.setOnClickListener(null);
        viewTvUploadFile = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
