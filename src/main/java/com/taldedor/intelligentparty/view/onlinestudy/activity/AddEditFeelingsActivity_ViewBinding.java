/*
 * Binds the add/edit form's views to AddEditFeelingsActivity. The constructor looks up each
 * required view in the given root, stores twelve of them in the activity's fields, and gives nine
 * clickable views a debounced listener that calls onViewClicked. It keeps its own reference to
 * each clickable view so unbind can later remove those listeners and null the activity's fields.
 * unbind may be called only once.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddEditFeelingsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private AddEditFeelingsActivity target;

    /**
     * Held only for unbind. The back button and the four layout rows have no activity field, so
     * these are their only references here.
     */
    private View viewCommit;
    private View viewUpload;
    private View viewDelete;
    private View viewBack;
    private View viewFeelingsType;
    private View viewSelectColumn;
    private View viewSelectResource;
    private View viewContent;
    private View viewPublicType;

    public AddEditFeelingsActivity_ViewBinding(final AddEditFeelingsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is missing from the
        // layout or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A view that is both a field and a click target is found once, then cast for the field
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        // DebouncingOnClickListener suppresses a click that follows another too closely. Every
        // listener here forwards the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFeelingsType = Utils.findRequiredViewAsType(source, R.id.tv_feelings_type, "field 'tvFeelingsType'", TextView.class);
        target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
        target.tvResourceName = Utils.findRequiredViewAsType(source, R.id.tv_resource_name, "field 'tvResourceName'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvContentSize = Utils.findRequiredViewAsType(source, R.id.tv_content_size, "field 'tvContentSize'", TextView.class);
        target.tvWordName = Utils.findRequiredViewAsType(source, R.id.tv_word_name, "field 'tvWordName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
        target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        viewUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPublicType = Utils.findRequiredViewAsType(source, R.id.tv_public_type, "field 'tvPublicType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button is only a click target, so it is looked up without a type check and not
        // stored in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feelings_type, "method 'onViewClicked'");
        viewFeelingsType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_column, "method 'onViewClicked'");
        viewSelectColumn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_resource, "method 'onViewClicked'");
        viewSelectResource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
        viewContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_public_type, "method 'onViewClicked'");
        viewPublicType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddEditFeelingsActivity target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.tvTitle = null;
        target.tvCommit = null;
        target.tvFeelingsType = null;
        target.tvColumnName = null;
        target.tvResourceName = null;
        target.etTitle = null;
        target.tvContent = null;
        target.tvContentSize = null;
        target.tvWordName = null;
        target.tvUpload = null;
        target.tvPublicType = null;
        target.tvDelete = null;

        // Removing each listener breaks the link from the views back to the activity, which the
        // anonymous listener classes hold through the captured target.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewUpload.setOnClickListener(null);
        viewUpload = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFeelingsType.setOnClickListener(null);
        viewFeelingsType = null;
        viewSelectColumn.setOnClickListener(null);
        viewSelectColumn = null;
        viewSelectResource.setOnClickListener(null);
        viewSelectResource = null;
        viewContent.setOnClickListener(null);
        viewContent = null;
        viewPublicType.setOnClickListener(null);
        viewPublicType = null;
    }
}
