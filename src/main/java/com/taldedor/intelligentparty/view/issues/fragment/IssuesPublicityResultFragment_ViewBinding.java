/*
 * Assigns the publicity fragment's title and content editors, file and people lists, and upload
 * text from views under the inflated root. Taps on tv_upload_file and tv_publish go through
 * debounced listeners to onViewClicked. unbind clears the fields and listeners, and may run only
 * once.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class IssuesPublicityResultFragment_ViewBinding implements Unbinder {
    private IssuesPublicityResultFragment target;

    private View viewTvUploadFile;
    private View viewTvPublish;

    public IssuesPublicityResultFragment_ViewBinding(final IssuesPublicityResultFragment target, View source) {
        this.target = target;

        View view;
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        // tv_upload_file is both a field and a click target, so it is found once as a View. That
        // same instance is then cast for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        // Both clickable views are held so unbind can remove their listeners.
        viewTvUploadFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
        // tv_publish has no field; it is bound only to route its tap to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
        viewTvPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IssuesPublicityResultFragment target = this.target;
        // target being null means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;
        target.rvPeople = null;

        // Clearing the listeners drops the anonymous listeners that capture the fragment.
        viewTvUploadFile.setOnClickListener(null);
        viewTvUploadFile = null;
        viewTvPublish.setOnClickListener(null);
        viewTvPublish = null;
    }
}
