/*
 * Binds MediaPublicityFilterActivity's annotated view fields and routes its four clickable views
 * to onViewClicked, which dispatches on the view id. The constructor looks up each view in the
 * source hierarchy and keeps the clickable ones in private fields. unbind may run only once; it
 * uses those fields to detach the listeners and nulls every view reference it set on the activity.
 */
package com.taldedor.intelligentparty.view.media_publicity.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class MediaPublicityFilterActivity_ViewBinding implements Unbinder {
    private MediaPublicityFilterActivity target;

    private View commitView;
    private View backView;
    private View columnView;
    private View typeView;

    /**
     * Each lookup throws when the layout lacks the id, naming the field or method from the
     * description string, so a renamed or removed view fails at bind time rather than on first
     * use.
     */
    public MediaPublicityFilterActivity_ViewBinding(final MediaPublicityFilterActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_commit is both a bound field and a click target, so it is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
        // double tap on confirm does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", VoiceEditText.class);
        target.llTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_layout, "field 'llTypeLayout'", LinearLayout.class);
        // The back, column and type rows are click targets only; the activity has no field for
        // them, so these private fields are the only handle unbind has.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_column, "method 'onViewClicked'");
        columnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MediaPublicityFilterActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvColumnName = null;
        target.tvType = null;
        target.etName = null;
        target.llTypeLayout = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity, from the
        // views.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
        columnView.setOnClickListener(null);
        columnView = null;
        typeView.setOnClickListener(null);
        typeView = null;
    }
}
