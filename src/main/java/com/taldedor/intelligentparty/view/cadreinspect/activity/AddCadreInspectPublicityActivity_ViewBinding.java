/*
 * Connects the activity's view fields and its four click targets to the inflated layout. The
 * constructor looks up each required view and throws if one is missing. Commit, select-file, back
 * and feedback each get a listener that forwards to onViewClicked, which acts according to the
 * view id. unbind may run only once: it nulls the fields and detaches every listener.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddCadreInspectPublicityActivity_ViewBinding implements Unbinder
{
    private AddCadreInspectPublicityActivity target;

    /**
     * Click views are kept here so unbind can remove their listeners. Back and feedback have no
     * field on the activity.
     */
    private View commitView;
    private View selectFileView;
    private View backView;
    private View feedbackView;

    public AddCadreInspectPublicityActivity_ViewBinding(final AddCadreInspectPublicityActivity target, View source)
    {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Looked up once and then cast, because the same view serves both as the tvCommit field
        // and as a click target.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks, so a quick double tap
        // on commit does not start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onViewClicked'");
        target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
        selectFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // Bound only for its click, since the activity declares no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddCadreInspectPublicityActivity target = this.target;
        // target is cleared on the first call, so a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFile = null;
        target.tvSelectFile = null;

        // Detaching the listeners drops their references to the activity along with the view
        // references.
        commitView.setOnClickListener(null);
        commitView = null;
        selectFileView.setOnClickListener(null);
        selectFileView = null;
        backView.setOnClickListener(null);
        backView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
