/*
 * Attaches the reply page's title and input fields and wires the back and send views to
 * onViewClicked; unbind detaches them and throws if called a second time.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

/**
 * 整改任务完成审核批复页面的视图绑定。
 */
public class CorrectTaskCompleteAuditReplyActivity_ViewBinding implements Unbinder {
    private CorrectTaskCompleteAuditReplyActivity target;

    private View viewIvBack;
    private View viewTvSend;

    public CorrectTaskCompleteAuditReplyActivity_ViewBinding(final CorrectTaskCompleteAuditReplyActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The input is looked up as VoiceEditText, so the layout must declare that type under
        // et_content.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        viewTvSend = view;
        // Debouncing here keeps a fast double tap on send from starting two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CorrectTaskCompleteAuditReplyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are reset, so a repeat unbind fails at the check
        // above instead of reaching the already-nulled views.
        this.target = null;

        target.tvTitle = null;
        target.etContent = null;

        // Removing the listeners drops their references to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
    }
}
