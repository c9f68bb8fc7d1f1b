/*
 * Connects ManuscriptAuditorActivity's view fields and its click handler to the views of an
 * inflated layout, and undoes that connection in unbind. The constructor finds each view by id,
 * checks and casts it to the field's type, and writes it straight into the activity's
 * package-visible fields. It sends clicks from four views to onViewClicked through debouncing
 * listeners. unbind may be called only once: it nulls the fields and removes the listeners.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ManuscriptAuditorActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so a second unbind finds it null and throws.
     */
    private ManuscriptAuditorActivity target;

    /**
     * These four views are held only so that unbind can remove their click listeners.
     */
    private View viewNextName;
    private View viewBack;
    private View viewCommitAuditor;
    private View viewReject;

    public ManuscriptAuditorActivity_ViewBinding(final ManuscriptAuditorActivity target, View source) {
        this.target = target;

        // Reused as a scratch reference for each clickable view before its listener is attached.
        View view;
        // A view that is missing or of the wrong type makes the lookup fail, so the layout must
        // contain every id listed here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvManuscriptTitle = Utils.findRequiredViewAsType(source, R.id.tv_manuscript_title, "field 'tvManuscriptTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLastName'", TextView.class);
        target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
        // tv_next_name is both a bound field and a click source, so it is found once, then cast
        // for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_next_name, "field 'tvNextName' and method 'onViewClicked'");
        target.tvNextName = Utils.castView(view, R.id.tv_next_name, "field 'tvNextName'", TextView.class);
        viewNextName = view;
        // DebouncingOnClickListener drops a click that arrives on the heels of another, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.llNextLayout = Utils.findRequiredViewAsType(source, R.id.ll_next_layout, "field 'llNextLayout'", LinearLayout.class);
        // iv_back, tv_commit_auditor and tv_reject only take clicks; none of them is stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit_auditor, "method 'onViewClicked'");
        viewCommitAuditor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
        viewReject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ManuscriptAuditorActivity target = this.target;
        // The check makes unbind single-use; the local copy lets the fields be cleared after
        // this.target is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvManuscriptTitle = null;
        target.tvType = null;
        target.tvDeptName = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvLastName = null;
        target.etOpinion = null;
        target.tvNextName = null;
        target.cbCheck = null;
        target.llNextLayout = null;

        // Removing the listeners drops the anonymous classes' references to the old activity.
        viewNextName.setOnClickListener(null);
        viewNextName = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCommitAuditor.setOnClickListener(null);
        viewCommitAuditor = null;
        viewReject.setOnClickListener(null);
        viewReject = null;
    }
}
