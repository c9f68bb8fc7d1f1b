/*
 * Binds an IssuesFinishFragment's content editor and two tappable views, tv_finish and tv_cancel,
 * to views found under the given root, and undoes that binding in unbind. Both taps go to the same
 * target.onViewClicked, so that method has to tell them apart by the clicked view's id.
 * DebouncingOnClickListener wraps each tap. The constructor expects the layout to be inflated
 * already, and unbind may run only once.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class IssuesFinishFragment_ViewBinding implements Unbinder {
    private IssuesFinishFragment target;

    /**
     * The clickable views are kept here only so unbind can detach their listeners.
     */
    private View viewTvFinish;
    private View viewTvCancel;

    public IssuesFinishFragment_ViewBinding(final IssuesFinishFragment target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
        viewTvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IssuesFinishFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;

        // Removing the listeners stops the views from holding the anonymous listener, which
        // captures the fragment.
        viewTvFinish.setOnClickListener(null);
        viewTvFinish = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
