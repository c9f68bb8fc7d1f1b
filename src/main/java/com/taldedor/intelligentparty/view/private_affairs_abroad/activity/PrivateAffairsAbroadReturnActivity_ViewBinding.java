/*
 * Connects PrivateAffairsAbroadReturnActivity's fields for the title, commit, return time and
 * remark views, and sends clicks on commit, back and the return-time row to onViewClicked. The
 * constructor fails if any required view is missing from the layout; unbind clears everything and
 * may be called only once.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class PrivateAffairsAbroadReturnActivity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private PrivateAffairsAbroadReturnActivity target;

    private View tvCommitView;
    private View ivBackView;
    private View llReturnTimeView;

    public PrivateAffairsAbroadReturnActivity_ViewBinding(final PrivateAffairsAbroadReturnActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The commit view is looked up once and used both as a field and as a click target.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // ButterKnife's debouncing listener ignores a click that follows right after another, so
        // one tap on save sends only one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ll_return_time row only forwards clicks; it has no field, because the activity
        // writes the picked time into tvReturnTime instead.
        view = Utils.findRequiredView(source, R.id.ll_return_time, "method 'onViewClicked'");
        llReturnTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrivateAffairsAbroadReturnActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvReturnTime = null;
        target.etContent = null;

        // Clearing the listeners removes their references to the activity before the stored views
        // are dropped.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llReturnTimeView.setOnClickListener(null);
        llReturnTimeView = null;
    }
}
