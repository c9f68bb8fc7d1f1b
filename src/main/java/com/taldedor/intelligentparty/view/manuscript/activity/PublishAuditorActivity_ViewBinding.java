/*
 * Binds the views of a PublishAuditorActivity from a source view. Six labels are looked up by id
 * and cast to TextView. Four clickable views (publish target, audit level, back and publish) get
 * debouncing click listeners that all forward to the activity's single onViewClicked(View), which
 * has to tell them apart by the clicked view. The constructor must run before the activity reads
 * any of these fields, and unbind() undoes it exactly once.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PublishAuditorActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind() sets this to null, and that is how a second
     * unbind is detected.
     */
    private PublishAuditorActivity target;
    /**
     * These four views are kept only so unbind() can detach their click listeners.
     */
    private View viewAuditLevel;
    private View viewBack;
    private View viewPublish;
    private View viewPublishTarget;

    public PublishAuditorActivity_ViewBinding(final PublishAuditorActivity target, View source) {
        this.target = target;
        // A required lookup throws if the id is absent or the view is not a TextView, and the
        // message names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvManuscriptTitle = Utils.findRequiredViewAsType(source, R.id.tv_manuscript_title, "field 'tvManuscriptTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // 选择发稿目标对象
        viewPublishTarget = Utils.findRequiredView(source, R.id.tv_publish_target, "field 'tvPublishTarget' and method 'onViewClicked'");
        // The view found just above is cast, so one view serves as both the tvPublishTarget field
        // and the click source.
        target.tvPublishTarget = Utils.castView(viewPublishTarget, R.id.tv_publish_target, "field 'tvPublishTarget'", TextView.class);
        // Debouncing drops a second click arriving immediately after the first, so a quick double
        // tap does not call onViewClicked twice.
        viewPublishTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // 选择审核级别
        viewAuditLevel = Utils.findRequiredView(source, R.id.tv_audit_level, "field 'tvAuditLevel' and method 'onViewClicked'");
        target.tvAuditLevel = Utils.castView(viewAuditLevel, R.id.tv_audit_level, "field 'tvAuditLevel'", TextView.class);
        viewAuditLevel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back and publish have no field on the activity; only their listeners are bound.
        viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewPublish = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
        viewPublish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PublishAuditorActivity target = this.target;
        // Guards against a double unbind, which would otherwise null fields that a later bind may
        // have set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else this.target = null;
        target.tvTitle = null;
        target.tvManuscriptTitle = null;
        target.tvType = null;
        target.tvDeptName = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvPublishTarget = null;
        target.tvAuditLevel = null;

        // Removing the listeners drops their reference to the activity, so the views no longer
        // keep it reachable.
        viewPublishTarget.setOnClickListener(null);
        viewPublishTarget = null;
        viewAuditLevel.setOnClickListener(null);
        viewAuditLevel = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPublish.setOnClickListener(null);
        viewPublish = null;
    }
}
